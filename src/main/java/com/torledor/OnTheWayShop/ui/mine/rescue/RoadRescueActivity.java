/*
 * Shows a road rescue screen with a search box, four tab labels and one container, where one of
 * four fragments is visible at a time. A tab click sets tabIndex and calls checkMainTab.
 * checkMainTab shows the matching fragment through replaceFragment, posts a RoadRescueEvent with
 * the tab and the search text on the default EventBus, and bolds the chosen label. The search text
 * lives in the static addressLike, which is updated on every edit and posted again when the
 * keyboard's search action fires. onCreate binds the views, clears addressLike and posts a first
 * event for tab 0.
 */
package com.torledor.OnTheWayShop.ui.mine.rescue;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.event.RoadRescueEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 公路救援
 */
public class RoadRescueActivity extends BaseActivity {
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.tv_trailer)
    TextView tvTrailer;
    @Bind(R.id.tv_tire_change)
    TextView tvTireChange;
    /**
     * Tab number from 0 to 3, as listed for checkMainTab, and sent in every RoadRescueEvent this
     * class posts.
     */
    private int tabIndex = 0;
     @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_all)
    TextView tvAll;
    @Bind(R.id.tv_electrify)
    TextView tvElectrify;

    /**
     * fragment跳容器
     */
    @Bind(R.id.mFragmentContainer)
    FrameLayout mFragmentContainer;

    /**
     * Static, so all instances share one value and it outlives the activity, which is why onCreate
     * resets it.
     */
    public static String addressLike = "";

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_road_rescue;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Starts on the tab held in tabIndex, which is 0 (all) on a new instance.
        checkMainTab(tabIndex);
    }

    @Override
    protected void initListener() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is handled, and returning false below leaves the editor's
                // default handling in place.
                if(actionId==EditorInfo.IME_ACTION_SEARCH) {
                    addressLike=etSearch.getText().toString().trim();
                    EventBus.getDefault().post(new RoadRescueEvent(tabIndex, addressLike));
                    InputMethodManager imm = null;
                    // Below API 23 imm stays null, so the keyboard is hidden only on M and later.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    }
                    if (imm != null) {
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps addressLike in step with each edit, so a later tab switch posts the latest
                // text even if search was never pressed.
                addressLike=etSearch.getText().toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Clears text left over from an earlier visit, because the field is static.
        addressLike = "";
        EventBus.getDefault().post(new RoadRescueEvent(tabIndex, addressLike));
    }


    /**
     * Ids map to tabs as all 0, electrify 1, trailer 2, tire change 3, and the back icon finishes
     * the activity.
     */
    @OnClick({R.id.iv_back,R.id.tv_all, R.id.tv_tire_change,R.id.tv_electrify,R.id.tv_trailer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                tabIndex = 0;
                checkMainTab(tabIndex);
                break;
            case R.id.tv_electrify:
                tabIndex = 1;
                checkMainTab(tabIndex);
                break;
            case R.id.tv_trailer:
                tabIndex = 2;
                checkMainTab(tabIndex);
                break;
            case R.id.tv_tire_change:
                tabIndex = 3;
                checkMainTab(tabIndex);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 页面切换，0所有，1加电，2拖车，3换胎
     */
    private void checkMainTab(int tabIndex) {
        // Each case shows one fragment, posts the event and restyles all four labels. For example,
        // tabIndex 2 bolds tvTrailer in text_333333 and sets the other three to the normal
        // typeface in text_999999. Any index outside 0 to 3 changes nothing.
        switch (tabIndex) {
            case 0://所有
                replaceFragment(AllRescueFragment.class.getName());//0

                EventBus.getDefault().post(new RoadRescueEvent(tabIndex, addressLike));
                tvAll.setTypeface(Typeface.DEFAULT_BOLD);
                tvAll.setTextColor(getResources().getColor(R.color.text_333333));
                tvElectrify.setTypeface(Typeface.DEFAULT);
                tvElectrify.setTextColor(getResources().getColor(R.color.text_999999));
                tvTrailer.setTypeface(Typeface.DEFAULT);
                tvTrailer.setTextColor(getResources().getColor(R.color.text_999999));
                tvTireChange.setTypeface(Typeface.DEFAULT);
                tvTireChange.setTextColor(getResources().getColor(R.color.text_999999));
                break;
            case 1:
                replaceFragment(ElectrifyFragment.class.getName());//1
                EventBus.getDefault().post(new RoadRescueEvent(tabIndex, addressLike));
                tvAll.setTypeface(Typeface.DEFAULT);
                tvAll.setTextColor(getResources().getColor(R.color.text_999999));
                tvElectrify.setTypeface(Typeface.DEFAULT_BOLD);
                tvElectrify.setTextColor(getResources().getColor(R.color.text_333333));
                tvTrailer.setTypeface(Typeface.DEFAULT);
                tvTrailer.setTextColor(getResources().getColor(R.color.text_999999));
                tvTireChange.setTypeface(Typeface.DEFAULT);
                tvTireChange.setTextColor(getResources().getColor(R.color.text_999999));
                break;
            case 2://拖车
                replaceFragment(TrailerFragment.class.getName());//2
                EventBus.getDefault().post(new RoadRescueEvent(tabIndex, addressLike));
                tvAll.setTypeface(Typeface.DEFAULT);
                tvAll.setTextColor(getResources().getColor(R.color.text_999999));
                tvElectrify.setTypeface(Typeface.DEFAULT);
                tvElectrify.setTextColor(getResources().getColor(R.color.text_999999));
                tvTrailer.setTypeface(Typeface.DEFAULT_BOLD);
                tvTrailer.setTextColor(getResources().getColor(R.color.text_333333));
                tvTireChange.setTypeface(Typeface.DEFAULT);
                tvTireChange.setTextColor(getResources().getColor(R.color.text_999999));
                break;
            case 3:
                replaceFragment(TireChangeFragment.class.getName());//3
                EventBus.getDefault().post(new RoadRescueEvent(tabIndex, addressLike));
                tvAll.setTypeface(Typeface.DEFAULT);
                tvAll.setTextColor(getResources().getColor(R.color.text_999999));
                tvElectrify.setTypeface(Typeface.DEFAULT);
                tvElectrify.setTextColor(getResources().getColor(R.color.text_999999));
                tvTrailer.setTypeface(Typeface.DEFAULT);
                tvTrailer.setTextColor(getResources().getColor(R.color.text_999999));
                tvTireChange.setTypeface(Typeface.DEFAULT_BOLD);
                tvTireChange.setTextColor(getResources().getColor(R.color.text_333333));
                break;
            default:
                break;
        }

    }

    /**
     * 刷新 fragment
     */
    protected void replaceFragment(String name) {
        // Fragments are tagged with their class name, so each class is created once and found
        // again by that tag on later switches.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(name);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment == null) {
            try {
                // Reflection needs a public no-argument constructor. If creation fails, the trace
                // is printed and nothing is added, but the show/hide loop still runs.
                fragment = (Fragment) Class.forName(name).newInstance();
                transaction.add(R.id.mFragmentContainer, fragment, name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The list holds only fragments already in the manager, not one added in this uncommitted
        // transaction; a newly added fragment is visible by default.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragmentTemp = fragments.get(i);
                // Only the fragment whose tag equals name is shown, and every other fragment is
                // hidden, so their state is kept instead of being destroyed.
                if (fragmentTemp.getTag().equals(name)) {
                    transaction.show(fragmentTemp);
                } else {
                    transaction.hide(fragmentTemp);
                }
            }
        }
        // Unlike commit, this does not throw after the activity's state has been saved, but the
        // change may then be lost when the state is restored.
        transaction.commitAllowingStateLoss();
    }
}

/*
 * Screen for choosing qualification images to remove, then sending the rest back to the server.
 * init starts loading the image list and builds a RecyclerView adapter over mList, the single list
 * that every handler reads and mutates. Row taps and the select-all checkbox flip each item's
 * check flag and keep the checkbox in step with the rows. Delete joins the images that are still
 * unchecked into one comma-separated string, posts it, and closes the screen whatever the result.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.adapter.QualificaTionAdapter;
import com.torledor.OnTheWayShop.api.AttestationApi;
import com.torledor.OnTheWayShop.api.PostAdressApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dto.AttestationDto;

import java.util.ArrayList;
import java.util.List;

public class QualiEditActivity extends BaseActivity {

    @Bind(R.id.cb_all_select)
    CheckBox cbAllSelect;

    @Bind(R.id.btn_cancel)
    Button btnCancel;
    @Bind(R.id.btn_delete)
    Button btnDelete;

    @OnClick(R.id.cb_all_select)
    public void allSelect() {
        // The click has already toggled the checkbox, so isChecked is the new state, and it is
        // copied to every item; on an empty list nothing changes.
        boolean isChecked = cbAllSelect.isChecked();
        if (isChecked) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setCheck(true);
                qualificaTionAdapter.notifyDataSetChanged();
            }
        } else {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setCheck(false);
                qualificaTionAdapter.notifyDataSetChanged();
            }
        }
    }

    @Bind(R.id.mQuakificationsView)
    RecyclerView mQuakificationsView;
    /**
     * Backing list shared by the adapter and all click handlers; the adapter is built over this
     * same instance, so changes here show after a notify.
     */
    private List<AttestationDto.ImageBean> mList=new ArrayList<>();
    private QualificaTionAdapter qualificaTionAdapter;

    @Override
    protected int getViewId() {
        return R.layout.activity_quali_edit;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        getData();
        //recyclerView
        qualificaTionAdapter= new QualificaTionAdapter(this, R.layout.item_qualifications, mList);
        mQuakificationsView.setLayoutManager(new LinearLayoutManager(this));
        mQuakificationsView.setAdapter(qualificaTionAdapter);
        // The adapter reports the row's check state from before the tap, so the flag is inverted
        // here and not read back from the row.
        qualificaTionAdapter.setItemOnClick(new QualificaTionAdapter.ItemOnClick() {
            @Override
            public void setIemOnClic(int position, boolean isCheck) {
                if (isCheck) {
                    mList.get(position).setCheck(false);
                } else {
                    mList.get(position).setCheck(true);
                }
                qualificaTionAdapter.notifyDataSetChanged();
                // Select-all ends up checked only when every item is checked, for example 3 items
                // with 2 checked: tapping the third unchecked one makes all_check true.
                boolean all_check = true;
                for (AttestationDto.ImageBean image : mList) {
                    if (!image.isCheck()) {
                        all_check = false;
                        break;
                    }
                }
                cbAllSelect.setChecked(all_check);
            }
        });


    }


    @Override
    protected void initListener() {

    }


    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate so the annotated fields are filled from the activity's
        // content view.
        ButterKnife.bind(this);
    }


    private void initData() {

    }

    @OnClick({R.id.btn_cancel, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_delete:
                //删除资质
                List<String> list=new ArrayList<>();
                // Unchecked items are the ones kept, so the list collects the images that survive
                // the delete.
                for (int i = 0; i < mList.size(); i++) {
                    if (!mList.get(i).isCheck()) {
                        list.add(mList.get(i).getImage());
                    }
                }

                String image="";
                // Joins without a trailing comma, for example kept images a and b give "a,b"; if
                // every item was checked, an empty string is posted.
                for (int i=0;i<list.size();i++){
                    if (i==list.size()-1){
                        image=image+list.get(i);
                    }else {
                        image=image+list.get(i)+",";
                    }

                }

                // The remaining images are posted as the new full set, and the screen closes on
                // both success and failure after showing the message.
                Http.http.createApi(PostAdressApi.class).postImage(image).compose(context.applySchedulers()).subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String data) {
                        showMessage(data);
                        finish();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showMessage(msg);
                        finish();
                    }
                });

                break;
        }
    }

    public void getData() {
        Http.http.createApi(AttestationApi.class).getData().compose(context.<AttestationDto>applySchedulers()).subscribe(new RequestCallBack<AttestationDto>() {
            @Override
            public void success(AttestationDto data) {
                // Shows the number of images received before they are appended to the adapter.
                showMessage(data.getImage().size() + "");
                qualificaTionAdapter.addAll(data.getImage());

            }

            @Override
            public void fail(int code, String msg) {
                showMessage(msg);
            }
        });
    }
}

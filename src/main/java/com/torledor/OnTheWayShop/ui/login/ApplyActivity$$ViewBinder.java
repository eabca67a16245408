/*
 * Connects ApplyActivity's layout to its fields and click handlers. bind looks up each view by
 * resource id through the Finder, casts it to the field's type and stores it on the target. For
 * tappable views it also attaches a debounced listener that calls the matching target method.
 * unbind clears the same view fields so the activity stops holding them once the binding is
 * released. bind needs the layout with these ids already in place, since every lookup uses
 * findRequiredView.
 */
package com.torledor.OnTheWayShop.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.widget.Toolbar;

/**
 * T is ApplyActivity or a subclass, so the binder can write its package-level view fields and call
 * its handler methods directly.
 */
public class ApplyActivity$$ViewBinder<T extends ApplyActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The third argument of each find and cast call is the description the Finder puts in its
     * error when the id is absent or the view has another type. A layout change that drops one of
     * these ids therefore fails during bind rather than later with a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener must be attached right after its
        // own findRequiredView, before the next lookup overwrites the variable.
        View view;
        view = finder.findRequiredView(source, R.id.rb_shop, "field 'radioButton1'");
        target.radioButton1 = finder.castView(view, R.id.rb_shop, "field 'radioButton1'");
        view = finder.findRequiredView(source, R.id.rb_company, "field 'radioButton2'");
        target.radioButton2 = finder.castView(view, R.id.rb_company, "field 'radioButton2'");
        view = finder.findRequiredView(source, R.id.rg_shop_type, "field 'radioGroup'");
        target.radioGroup = finder.castView(view, R.id.rg_shop_type, "field 'radioGroup'");
        view = finder.findRequiredView(source, R.id.et_shop_name, "field 'editTextShopName'");
        target.editTextShopName = finder.castView(view, R.id.et_shop_name, "field 'editTextShopName'");
        // tv_address is both stored and clickable; the listener goes on the same view object that
        // was just cast into tvAddress.
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'selectAdress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        // DebouncingOnClickListener drops a second tap that arrives before the first has been
        // handled, so a quick double tap does not open the address picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectAdress();
            }
        });
        view = finder.findRequiredView(source, R.id.et_detailed_address, "field 'etDetaliedAddress'");
        target.etDetaliedAddress = finder.castView(view, R.id.et_detailed_address, "field 'etDetaliedAddress'");
        view = finder.findRequiredView(source, R.id.tv_select_date, "field 'tvSelectData'");
        target.tvSelectData = finder.castView(view, R.id.tv_select_date, "field 'tvSelectData'");
        view = finder.findRequiredView(source, R.id.rv_qualification, "field 'rvQualification'");
        target.rvQualification = finder.castView(view, R.id.rv_qualification, "field 'rvQualification'");
        view = finder.findRequiredView(source, R.id.et_real_name, "field 'editTextName'");
        target.editTextName = finder.castView(view, R.id.et_real_name, "field 'editTextName'");
        view = finder.findRequiredView(source, R.id.et_id_number, "field 'editTextNumber'");
        target.editTextNumber = finder.castView(view, R.id.et_id_number, "field 'editTextNumber'");
        // The three identity image views follow the same store-then-listen pattern. Each tap only
        // forwards to the activity, which records which image slot is being picked.
        view = finder.findRequiredView(source, R.id.iv_id_img_on, "field 'ivImageOn' and method 'setIdCard'");
        target.ivImageOn = finder.castView(view, R.id.iv_id_img_on, "field 'ivImageOn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setIdCard();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_id_img_off, "field 'ivImageOff' and method 'setIdOff'");
        target.ivImageOff = finder.castView(view, R.id.iv_id_img_off, "field 'ivImageOff'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setIdOff();
            }
        });
        view = finder.findRequiredView(source, R.id.cb_agreement, "field 'checkBox'");
        target.checkBox = finder.castView(view, R.id.cb_agreement, "field 'checkBox'");
        view = finder.findRequiredView(source, R.id.iv_id_img_handphoto, "field 'ivHandPhoto' and method 'setHandphoto'");
        target.ivHandPhoto = finder.castView(view, R.id.iv_id_img_handphoto, "field 'ivHandPhoto'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setHandphoto();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_upload_logo, "field 'tvUploadShopLogo'");
        target.tvUploadShopLogo = finder.castView(view, R.id.tv_upload_logo, "field 'tvUploadShopLogo'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'editTextPhone'");
        target.editTextPhone = finder.castView(view, R.id.et_phone, "field 'editTextPhone'");
        // The shop-logo row, date row and submit button are bound only for clicks and kept in no
        // field, which is why unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.ll_shop_log, "method 'updataSHopLogo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updataSHopLogo();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_select_data, "method 'selectData'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectData();
            }
        });
        // The debounce keeps a burst of taps on submit from calling postShop more than once from
        // the same burst.
        view = finder.findRequiredView(source, R.id.btn_submit, "method 'postShop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.postShop();
            }
        });
    }

    /**
     * Sets to null exactly the seventeen fields that bind assigned. The click listeners set in
     * bind are left on the views.
     */
    @Override
    public void unbind(T target) {
        target.radioButton1 = null;
        target.radioButton2 = null;
        target.radioGroup = null;
        target.editTextShopName = null;
        target.tvAddress = null;
        target.etDetaliedAddress = null;
        target.tvSelectData = null;
        target.rvQualification = null;
        target.editTextName = null;
        target.editTextNumber = null;
        target.ivImageOn = null;
        target.ivImageOff = null;
        target.checkBox = null;
        target.ivHandPhoto = null;
        target.tvUploadShopLogo = null;
        target.toolbar = null;
        target.editTextPhone = null;
    }
}

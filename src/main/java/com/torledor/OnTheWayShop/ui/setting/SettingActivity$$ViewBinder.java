/*
 * Binds SettingActivity's twelve view fields from its layout and sends taps on ten of them to the
 * activity's single onViewClicked, which tells them apart by view id. Each entry looks up a
 * required view in source, casts it to the field's type and stores it on target. The version text
 * and the img_right_6 image are bound but get no listener. unbind sets the same twelve fields back
 * to null, and bind must run before the activity reads any of them.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        // The single local holds the view just found, so each listener attaches to that view
        // before the next lookup replaces it.
        View view;
        // The description names both the field and the handler, and it is the text of the failure
        // raised if ll_account_manage is absent from the layout.
        view = finder.findRequiredView(source, R.id.ll_account_manage, "field 'llAccountManage' and method 'onViewClicked'");
        target.llAccountManage = finder.castView(view, R.id.ll_account_manage, "field 'llAccountManage'");

        // Every clickable row forwards through ButterKnife's debouncing listener, which filters
        // rapid repeated taps, so a quick double tap does not start the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.ll_shop_setting, "field 'llShopSetting' and method 'onViewClicked'");
        target.llShopSetting = finder.castView(view, R.id.ll_shop_setting, "field 'llShopSetting'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.ll_transaction_setting, "field 'llTransactionSetting' and method 'onViewClicked'");
        target.llTransactionSetting = finder.castView(view, R.id.ll_transaction_setting, "field 'llTransactionSetting'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.ll_logistics_setting, "field 'llLogisticsSetting' and method 'onViewClicked'");
        target.llLogisticsSetting = finder.castView(view, R.id.ll_logistics_setting, "field 'llLogisticsSetting'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onViewClicked'");
        target.llFeedback = finder.castView(view, R.id.ll_feedback, "field 'llFeedback'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });

        // The logout button shares the same handler; its confirmation dialog and the sign-out
        // steps live in onViewClicked, not here.
        view = finder.findRequiredView(source, R.id.btn_delete_exit, "field 'btnDeleteExit' and method 'onViewClicked'");
        target.btnDeleteExit = finder.castView(view, R.id.btn_delete_exit, "field 'btnDeleteExit'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });

        // The bank card, privacy policy and user agreement rows follow the same pattern: lookup,
        // cast, store, then forward taps by id.
        view = finder.findRequiredView(source, R.id.ll_bank_card, "field 'llBankCard' and method 'onViewClicked'");
        target.llBankCard = finder.castView(view, R.id.ll_bank_card, "field 'llBankCard'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.ll_privacy_policy, "field 'llPrivacyPolicy' and method 'onViewClicked'");
        target.llPrivacyPolicy = finder.castView(view, R.id.ll_privacy_policy, "field 'llPrivacyPolicy'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.ll_user_agreement, "field 'llUserAgreement' and method 'onViewClicked'");
        target.llUserAgreement = finder.castView(view, R.id.ll_user_agreement, "field 'llUserAgreement'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });

        // txt_version and img_right_6 are only bound, not made clickable; SettingActivity writes
        // the update status into txtVersion after each check.
        view = finder.findRequiredView(source, R.id.txt_version, "field 'txtVersion'");
        target.txtVersion = finder.castView(view, R.id.txt_version, "field 'txtVersion'");

        view = finder.findRequiredView(source, R.id.img_right_6, "field 'imgRight6'");
        target.imgRight6 = finder.castView(view, R.id.img_right_6, "field 'imgRight6'");

        // Tapping the update row reaches the same handler, which reads the result of the most
        // recent update check.
        view = finder.findRequiredView(source, R.id.rl_update_app, "field 'rlUpdateApp' and method 'onViewClicked'");
        target.rlUpdateApp = finder.castView(view, R.id.rl_update_app, "field 'rlUpdateApp'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields releases the activity's references to the views after unbind; the
        // click listeners set in bind remain on the views.
        target.llAccountManage = null;
        target.llShopSetting = null;
        target.llTransactionSetting = null;
        target.llLogisticsSetting = null;
        target.llFeedback = null;
        target.btnDeleteExit = null;
        target.llBankCard = null;
        target.llPrivacyPolicy = null;
        target.llUserAgreement = null;
        target.txtVersion = null;
        target.imgRight6 = null;
        target.rlUpdateApp = null;

    }
}

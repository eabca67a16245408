/*
 * Binds the views of QuerySubAccountActivity's layout to the activity's fields, and sends clicks
 * on the permission row, the delete button and the save button to its single onViewClicked
 * handler. bind looks up each view by id in source, casts it to the field's type and stores it on
 * target. unbind clears the same eight fields. bind must run before the activity touches any of
 * these fields, and each description string names the field in the error raised when its id is
 * missing.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class QuerySubAccountActivity$$ViewBinder<T extends QuerySubAccountActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        // One local is reused for every lookup, and each listener is attached right after its
        // field is set, so it always goes onto the view just found.
        View view;
        view = finder.findRequiredView(source, R.id.sw_state, "field 'swState'");
        target.swState = finder.castView(view, R.id.sw_state, "field 'swState'");

        view = finder.findRequiredView(source, R.id.et_login_name, "field 'etLoginName'");
        target.etLoginName = finder.castView(view, R.id.et_login_name, "field 'etLoginName'");

        view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
        target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");

        view = finder.findRequiredView(source, R.id.et_nickname, "field 'etNickname'");
        target.etNickname = finder.castView(view, R.id.et_nickname, "field 'etNickname'");

        view = finder.findRequiredView(source, R.id.ll_permiss_setting, "field 'llPermissSetting' and method 'onViewClicked'");
        target.llPermissSetting = finder.castView(view, R.id.ll_permiss_setting, "field 'llPermissSetting'");

        // Clicks pass through ButterKnife's debouncing listener, which filters rapid repeated taps
        // before forwarding the view to onViewClicked, where the id picks the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
        target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");

        view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
        target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field drops the activity's references to the views; the click
        // listeners set in bind stay on the views themselves.
        target.swState = null;
        target.etLoginName = null;
        target.etPassword = null;
        target.etNickname = null;
        target.llPermissSetting = null;
        target.tvState = null;
        target.btnDelete = null;
        target.btnSave = null;

    }
}

/*
 * Looks up each widget of the audit details screen in the given source by resource id and stores
 * it, cast to its declared type, in the matching field of the target activity. unbind clears those
 * fields again. bind must run before the activity touches any of its fourteen view fields, and
 * unbind lets the activity drop its view references.
 */
package com.torledor.OnTheWayShop.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torledor.OnTheWayShop.R;

/**
 * The activity's fields are package-private, so this binder must stay in the same package as the
 * activity; the bound T lets it also serve subclasses that inherit those fields.
 */
public class AuditDetailsActivitys$$ViewBinder<T extends AuditDetailsActivitys> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the quoted field when the id is missing from
        // the source, so a layout without one of these ids stops binding there instead of leaving
        // a null field.
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        // castView converts to the field's type, here TextView; a view of another class makes it
        // throw with the same field description instead of a bare ClassCastException.
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = (View) finder.findRequiredView(source, R.id.tv_data, "field 'tvData'");
        target.tvData = finder.castView(view, R.id.tv_data, "field 'tvData'");
        view = (View) finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
        target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_business_type, "field 'tvBusinessType'");
        target.tvBusinessType = finder.castView(view, R.id.tv_business_type, "field 'tvBusinessType'");
        view = (View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view = (View) finder.findRequiredView(source, R.id.tv_user_id_number, "field 'tvUserIdNumber'");
        target.tvUserIdNumber = finder.castView(view, R.id.tv_user_id_number, "field 'tvUserIdNumber'");
        view = (View) finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
        target.tvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
        // The three image fields are cast to ImageView, while btnRefuse and btnAgree below are
        // TextView fields, so any TextView subclass in the layout satisfies their cast.
        view = (View) finder.findRequiredView(source, R.id.iv_id_img_on, "field 'ivIdImgOn'");
        target.ivIdImgOn = finder.castView(view, R.id.iv_id_img_on, "field 'ivIdImgOn'");
        view = (View) finder.findRequiredView(source, R.id.iv_id_img_off, "field 'ivIdImgOff'");
        target.ivIdImgOff = finder.castView(view, R.id.iv_id_img_off, "field 'ivIdImgOff'");
        view = (View) finder.findRequiredView(source, R.id.iv_id_img, "field 'ivIdImg'");
        target.ivIdImg = finder.castView(view, R.id.iv_id_img, "field 'ivIdImg'");
        view = (View) finder.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse'");
        target.btnRefuse = finder.castView(view, R.id.btn_refuse, "field 'btnRefuse'");
        view = (View) finder.findRequiredView(source, R.id.btn_agree, "field 'btnAgree'");
        target.btnAgree = finder.castView(view, R.id.btn_agree, "field 'btnAgree'");
        view = (View) finder.findRequiredView(source, R.id.ll_edit, "field 'llEdit'");
        target.llEdit = finder.castView(view, R.id.ll_edit, "field 'llEdit'");
    }

    /**
     * Nulls every field that bind set, in the same order; no listeners are detached because bind
     * registers none for this screen.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvContent = null;
        target.tvData = null;
        target.llTitle = null;
        target.tvBusinessType = null;
        target.tvUserName = null;
        target.tvUserIdNumber = null;
        target.tvUserPhone = null;
        target.ivIdImgOn = null;
        target.ivIdImgOff = null;
        target.ivIdImg = null;
        target.btnRefuse = null;
        target.btnAgree = null;
        target.llEdit = null;
    }
}

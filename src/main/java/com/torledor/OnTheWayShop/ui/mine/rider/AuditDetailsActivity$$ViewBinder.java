/*
 * Binds the views of the audit details layout to the fields of an AuditDetailsActivity. bind looks
 * up each view by id, casts it to its field type and stores it on the target. It also gives the
 * refuse and agree buttons debounced click listeners that both forward to the activity's
 * onViewClicked. unbind nulls the same fourteen fields.
 */
package com.torledor.OnTheWayShop.ui.mine.rider;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

/**
 * Generic over T so that one binder serves AuditDetailsActivity and any subclass of it. The target
 * fields must stay non-private, because this class writes them directly.
 */
public class AuditDetailsActivity$$ViewBinder<T extends AuditDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each findRequiredView result is cast and stored before
    // the next lookup replaces it.
    View view;
    // findRequiredView fails with an error that quotes the description string when the id is
    // absent from the source's layout. So every view listed here must exist in the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_data, "field 'tvData'");
    target.tvData = finder.castView(view, R.id.tv_data, "field 'tvData'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.tv_business_type, "field 'tvBusinessType'");
    target.tvBusinessType = finder.castView(view, R.id.tv_business_type, "field 'tvBusinessType'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_id_number, "field 'tvUserIdNumber'");
    target.tvUserIdNumber = finder.castView(view, R.id.tv_user_id_number, "field 'tvUserIdNumber'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
    target.tvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
    view = finder.findRequiredView(source, R.id.iv_id_img_on, "field 'ivIdImgOn'");
    target.ivIdImgOn = finder.castView(view, R.id.iv_id_img_on, "field 'ivIdImgOn'");
    view = finder.findRequiredView(source, R.id.iv_id_img_off, "field 'ivIdImgOff'");
    target.ivIdImgOff = finder.castView(view, R.id.iv_id_img_off, "field 'ivIdImgOff'");
    view = finder.findRequiredView(source, R.id.iv_id_img, "field 'ivIdImg'");
    target.ivIdImg = finder.castView(view, R.id.iv_id_img, "field 'ivIdImg'");
    // Here the view is both stored in a field and wired to onViewClicked. onViewClicked tells
    // refuse from agree by view id, so both buttons can share one handler.
    view = finder.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onViewClicked'");
    target.btnRefuse = finder.castView(view, R.id.btn_refuse, "field 'btnRefuse'");
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled. Without it, a double tap on agree could open two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = finder.castView(view, R.id.btn_agree, "field 'btnAgree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_edit, "field 'llEdit'");
    target.llEdit = finder.castView(view, R.id.ll_edit, "field 'llEdit'");
  }

  /**
   * Clears only the field references. The click listeners stay on the views themselves.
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

/*
 * Connects FeedbackActivity's four view fields to the views found by id in source. It also routes
 * clicks on the submit button to target.submit() through a debouncing listener. bind fills the
 * fields once the layout exists, and unbind clears the same four fields afterwards.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.widget.MyGridView;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only labels the field in the error that ButterKnife raises when a
    // required view is absent.
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_content_size, "field 'tvContentSize'");
    target.tvContentSize = finder.castView(view, R.id.tv_content_size, "field 'tvContentSize'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    // The listener goes on the view found for btn_submit, which is the same view stored in
    // btnSubmit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.submit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etContent = null;
    target.tvContentSize = null;
    target.gridView = null;
    target.btnSubmit = null;
  }
}

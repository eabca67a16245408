/*
 * Binds PermissionSettingActivity's seven checkbox and label pairs, check1/text1 through
 * check7/text7, to its fields, and sends debounced clicks on btn_determine to back(). Each lookup
 * uses findRequiredView, so every one of these ids must exist in the bound view or binding fails.
 * unbind nulls the fourteen fields but leaves the button listener in place.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class PermissionSettingActivity$$ViewBinder<T extends PermissionSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string names the field only for the error raised when the view is missing or has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.check1, "field 'checkBox1'");
    target.checkBox1 = finder.castView(view, R.id.check1, "field 'checkBox1'");
    view = finder.findRequiredView(source, R.id.text1, "field 'textView1'");
    target.textView1 = finder.castView(view, R.id.text1, "field 'textView1'");
    view = finder.findRequiredView(source, R.id.check2, "field 'checkBox2'");
    target.checkBox2 = finder.castView(view, R.id.check2, "field 'checkBox2'");
    view = finder.findRequiredView(source, R.id.text2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.text2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.check3, "field 'checkBox3'");
    target.checkBox3 = finder.castView(view, R.id.check3, "field 'checkBox3'");
    view = finder.findRequiredView(source, R.id.text3, "field 'textView3'");
    target.textView3 = finder.castView(view, R.id.text3, "field 'textView3'");
    view = finder.findRequiredView(source, R.id.check4, "field 'checkBox4'");
    target.checkBox4 = finder.castView(view, R.id.check4, "field 'checkBox4'");
    view = finder.findRequiredView(source, R.id.text4, "field 'textView4'");
    target.textView4 = finder.castView(view, R.id.text4, "field 'textView4'");
    view = finder.findRequiredView(source, R.id.check5, "field 'checkBox5'");
    target.checkBox5 = finder.castView(view, R.id.check5, "field 'checkBox5'");
    view = finder.findRequiredView(source, R.id.text5, "field 'textView5'");
    target.textView5 = finder.castView(view, R.id.text5, "field 'textView5'");
    view = finder.findRequiredView(source, R.id.check6, "field 'checkBox6'");
    target.checkBox6 = finder.castView(view, R.id.check6, "field 'checkBox6'");
    view = finder.findRequiredView(source, R.id.text6, "field 'textView6'");
    target.textView6 = finder.castView(view, R.id.text6, "field 'textView6'");
    view = finder.findRequiredView(source, R.id.check7, "field 'checkBox7'");
    target.checkBox7 = finder.castView(view, R.id.check7, "field 'checkBox7'");
    view = finder.findRequiredView(source, R.id.text7, "field 'textView7'");
    target.textView7 = finder.castView(view, R.id.text7, "field 'textView7'");
    view = finder.findRequiredView(source, R.id.btn_determine, "method 'back'");
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the activity drop its references to the views after unbinding.
    target.checkBox1 = null;
    target.textView1 = null;
    target.checkBox2 = null;
    target.textView2 = null;
    target.checkBox3 = null;
    target.textView3 = null;
    target.checkBox4 = null;
    target.textView4 = null;
    target.checkBox5 = null;
    target.textView5 = null;
    target.checkBox6 = null;
    target.textView6 = null;
    target.checkBox7 = null;
    target.textView7 = null;
  }
}

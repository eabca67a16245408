/*
 * Binds SeckillFragment's views by id. bind finds each required view in the source, casts it into
 * the matching target field, and gives the three tab labels and the sign-up button a debouncing
 * click listener; each listener forwards to target.onViewClicked, which then switches on the view
 * id. unbind nulls the same five fields, so the target holds no views after teardown.
 */
package com.torledor.OnTheWayShop.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class SeckillFragment$$ViewBinder<T extends SeckillFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method and goes into findRequiredView's error
    // text if the id is absent; the found view is kept in the local so it can also take the
    // listener.
    view = finder.findRequiredView(source, R.id.tv_activity, "field 'tvActivity' and method 'onViewClicked'");
    target.tvActivity = finder.castView(view, R.id.tv_activity, "field 'tvActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_examine, "field 'tvExamine' and method 'onViewClicked'");
    target.tvExamine = finder.castView(view, R.id.tv_examine, "field 'tvExamine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_previous, "field 'tvPrevious' and method 'onViewClicked'");
    target.tvPrevious = finder.castView(view, R.id.tv_previous, "field 'tvPrevious'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mSeckillView gets no listener, so it is found and cast in one expression without the shared
    // local.
    target.mSeckillView = finder.castView(finder.findRequiredView(source, R.id.mSeckillView, "field 'mSeckillView'"), R.id.mSeckillView, "field 'mSeckillView'");
    view = finder.findRequiredView(source, R.id.btn_sign_up, "field 'btnSignUp' and method 'onViewClicked'");
    target.btnSignUp = finder.castView(view, R.id.btn_sign_up, "field 'btnSignUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvActivity = null;
    target.tvExamine = null;
    target.tvPrevious = null;
    target.mSeckillView = null;
    target.btnSignUp = null;
  }
}

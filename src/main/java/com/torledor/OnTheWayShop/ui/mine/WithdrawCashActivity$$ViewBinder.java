/*
 * Connects the withdrawal screen's widgets to fields of a WithdrawCashActivity. bind looks up each
 * required view by id in the source, casts it to the field's type and stores it on the target.
 * Three of the views, tv_all, ll_bank_card and btn_determine, also get click listeners that all
 * call the target's onViewClicked, which then tells them apart by id. unbind sets the same eleven
 * fields back to null so the target stops holding the views.
 */
package com.torledor.OnTheWayShop.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torledor.OnTheWayShop.R;

public class WithdrawCashActivity$$ViewBinder<T extends com.torledor.OnTheWayShop.ui.mine.WithdrawCashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error if the id is missing, and the description string names
    // the field and method in that error. The local view is kept because the same view is both
    // stored and given a listener.
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
    // A debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAmount = finder.castView(finder.findRequiredView(source, R.id.et_amount, "field 'etAmount'"), R.id.et_amount, "field 'etAmount'");
    target.tvRate = finder.castView(finder.findRequiredView(source, R.id.tv_rate, "field 'tvRate'"), R.id.tv_rate, "field 'tvRate'");
    target.tvTotal = finder.castView(finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'"), R.id.tv_total, "field 'tvTotal'");
    target.cbWechat = finder.castView(finder.findRequiredView(source, R.id.cb_wechat, "field 'cbWechat'"), R.id.cb_wechat, "field 'cbWechat'");
    target.cbAlipay = finder.castView(finder.findRequiredView(source, R.id.cb_alipay, "field 'cbAlipay'"), R.id.cb_alipay, "field 'cbAlipay'");
    target.ivBankCard = finder.castView(finder.findRequiredView(source, R.id.iv_bank_card, "field 'ivBankCard'"), R.id.iv_bank_card, "field 'ivBankCard'");
    view = finder.findRequiredView(source, R.id.ll_bank_card, "field 'llBankCard' and method 'onViewClicked'");
    target.llBankCard = finder.castView(view, R.id.ll_bank_card, "field 'llBankCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBankCardView = finder.castView(finder.findRequiredView(source, R.id.mBankCardView, "field 'mBankCardView'"), R.id.mBankCardView, "field 'mBankCardView'");
    view = finder.findRequiredView(source, R.id.btn_determine, "field 'btnDetermine' and method 'onViewClicked'");
    target.btnDetermine = finder.castView(view, R.id.btn_determine, "field 'btnDetermine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBalance = finder.castView(finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'"), R.id.tv_balance, "field 'tvBalance'");
  }

  @Override
  public void unbind(T target) {
    target.tvAll = null;
    target.etAmount = null;
    target.tvRate = null;
    target.tvTotal = null;
    target.cbWechat = null;
    target.cbAlipay = null;
    target.ivBankCard = null;
    target.llBankCard = null;
    target.mBankCardView = null;
    target.btnDetermine = null;
    target.tvBalance = null;
  }
}

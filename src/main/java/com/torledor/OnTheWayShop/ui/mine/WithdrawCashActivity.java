/*
 * Lets a shop withdraw its balance to WeChat, Alipay or a chosen bank card. The balance and fee
 * percentage come in through onGetBundle, and init then starts three requests: bank cards, Alipay
 * binding and WeChat binding. The answers fill the card list and the binding flags that the
 * listeners check. The two checkboxes and the card list are made mutually exclusive, and whichever
 * is picked last sets type and bankCardId. The confirm button checks the amount and type, asks for
 * confirmation in a dialog, and then posts the withdrawal. initListener reads mAdapter, so it
 * needs init to have run first.
 */
package com.torledor.OnTheWayShop.ui.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.api.BankCardApi;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dialog.CloseOrderDialog;
import com.torledor.OnTheWayShop.dto.AliPayMessageDto;
import com.torledor.OnTheWayShop.dto.BankCardDto;
import com.torledor.OnTheWayShop.dto.WeiXinMessageDto;
import com.torledor.OnTheWayShop.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现
 */
public class WithdrawCashActivity extends BaseActivity {
    @Bind(R.id.tv_all)
    TextView tvAll;
    @Bind(R.id.et_amount)
    EditText etAmount;
    @Bind(R.id.tv_rate)
    TextView tvRate;
    @Bind(R.id.tv_total)
    TextView tvTotal;
    @Bind(R.id.cb_wechat)
    CheckBox cbWechat;
    @Bind(R.id.cb_alipay)
    CheckBox cbAlipay;
    @Bind(R.id.iv_bank_card)
    ImageView ivBankCard;
    @Bind(R.id.ll_bank_card)
    LinearLayout llBankCard;
    @Bind(R.id.mBankCardView)
    RecyclerView mBankCardView;
    @Bind(R.id.btn_determine)
    Button btnDetermine;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    private BaseQuickAdapter mAdapter;
    private List<BankCardDto> mList = new ArrayList<>();
    /**
     * Fee percentage from the bundle; init and the amount watcher divide it by "100" to get a
     * rate.
     */
    private String serviceChargeBillie;
    /**
     * Balance string from the bundle; the "all" action copies it into the amount field, and it is
     * reduced after a successful withdrawal.
     */
    private String balance;
    /**
     * Holds the selected card's id only when type is 3; choosing WeChat or Alipay resets it to "".
     */
    private String bankCardId = "";
    private int type = 0;//提现方式类型 0默认 1微信 2支付宝 3传卡ID提现
    private boolean isShowBankCard = false;//是否展开银行卡列表；
    /**
     * Starts true, so tapping the card row before the card request succeeds shows the no-card
     * message.
     */
    private boolean isBankCardEmpty = true;//银行卡列表是否为空；
    /**
     * Set only by the binding request; while false, checking the Alipay box is undone at once.
     */
    private boolean isBindingAli = false;//支付宝
    private boolean isBindingWx = false;//微信
    private CloseOrderDialog closeOrderDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from the inflated layout; init and initListener use these fields,
        // so they depend on this call.
        ButterKnife.bind(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_withdrawcash;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // These three requests answer later, so the binding flags and card list stay at their
        // defaults until each callback runs.
        shopBankCard();
        bindingAliAccountInfo();
        bindingWxInfo();
        // Reads balance and serviceChargeBillie, so onGetBundle has to have stored them before
        // init runs.
        tvBalance.setText("可提现金额：￥" + ToolUtils.formatDecimal(balance));
        tvRate.setText(ToolUtils.twoStringDivide(serviceChargeBillie, "100"));
        // Each row shows the bank name and a checkbox that follows the card's check flag; the
        // checkbox is registered as a child click target, so taps reach the item child listener in
        // initListener.
        mAdapter = new BaseQuickAdapter<BankCardDto, BaseViewHolder>(R.layout.item_withdrawcash, mList) {
            @Override
            protected void convert(BaseViewHolder helper, BankCardDto item) {
                helper.setText(R.id.tv_name, item.getBankName());
                ((CheckBox) helper.getView(R.id.check)).setChecked(item.isCheck());
                helper.addOnClickListener(R.id.check);
            }
        };
        mBankCardView.setLayoutManager(new LinearLayoutManager(this));
        mBankCardView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field shows "0.00元" and skips the helpers, which would otherwise get an
                // empty amount string.
                if (!TextUtils.isEmpty(s)) {
                    String rate = ToolUtils.twoStringDivide(serviceChargeBillie, "100");//费率
                    // Fee shown is the typed amount times the rate, recomputed on every edit.
                    String total = ToolUtils.twoStringMultiply(String.valueOf(s), rate);
                    tvTotal.setText(ToolUtils.formatDecimal(total) + "元");
                }else{
                    tvTotal.setText("0.00元");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Selecting a card is done by clearing every flag and setting one, so at most one
                // card is marked.
                BankCardDto item = (BankCardDto) adapter.getItem(position);
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setCheck(false);
                }
                mList.get(position).setCheck(true);
                mAdapter.notifyDataSetChanged();
                // Unchecking the boxes fires their listeners, which can set type to 0; type is
                // assigned after them so the value 3 wins. For example, with WeChat checked and
                // bound, tapping a card first drops type to 0 and then sets it to 3.
                cbWechat.setChecked(false);
                cbAlipay.setChecked(false);
                type = 3;
                bankCardId = item.getId();
            }
        });
        cbAlipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // If the account is bound, a check selects Alipay (type 2), clears WeChat and
                // every card, and an uncheck sets type back to 0. If it is not bound, a check
                // shows a message and is undone.
                if (isBindingAli) {
                    if (isChecked) {
                        // WeChat is cleared before type is set, because its listener may reset
                        // type to 0 on the uncheck.
                        cbWechat.setChecked(false);
                        type = 2;
                        bankCardId = "";
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setCheck(false);
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        type = 0;
                    }
                }else if (isChecked){
                    showMessage("您暂未绑定支付宝，请先绑定。");
                    // Undoing the check calls this listener again with false; with isBindingAli
                    // false and isChecked false, neither branch runs, so there is no loop.
                    cbAlipay.setChecked(false);
                }
            }
        });
        cbWechat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same pattern as Alipay with type 1; unbound WeChat rejects the check and undoes
                // it.
                if (isBindingWx){
                    if (isChecked) {
                        cbAlipay.setChecked(false);
                        type = 1;
                        bankCardId = "";
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setCheck(false);
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        type = 0;
                    }
                }else if (isChecked){
                    showMessage("您暂未绑定微信，请先绑定。");
                    cbWechat.setChecked(false);
                }
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Both values are kept as strings and handled only through the ToolUtils string helpers.
        balance = bundle.getString("balance");
        serviceChargeBillie = bundle.getString("serviceChargeBillie");// 账单提现手续费比例
    }

    @OnClick({R.id.tv_all, R.id.ll_bank_card, R.id.btn_determine})
    public void onViewClicked(View view) {
        // tv_all fills in the whole balance, ll_bank_card opens or closes the card list, and
        // btn_determine checks the input before the withdrawal.
        switch (view.getId()) {
            case R.id.tv_all:
                etAmount.setText(balance);
                break;
            case R.id.ll_bank_card:
                // Each tap flips isShowBankCard: the first tap shows the list with the drop-down
                // icon, the second hides it with the next icon. When there are no cards, it only
                // shows a message.
                if (!isBankCardEmpty) {
                    isShowBankCard = !isShowBankCard;
                    if (isShowBankCard) {
                        mBankCardView.setVisibility(View.VISIBLE);
                        ivBankCard.setImageResource(R.drawable.icon_drop_down);
                    } else {
                        mBankCardView.setVisibility(View.GONE);
                        ivBankCard.setImageResource(R.drawable.icon_next);
                    }
                } else {
                    showMessage("暂未获取到银行卡");
                }
                break;
            case R.id.btn_determine:
                // Only emptiness is checked here; the amount string is sent to the server
                // unchanged.
                if (TextUtils.isEmpty(etAmount.getText().toString())){
                    showMessage("提现金额不能为空");
                    return;
                }
                // Type 0 means nothing is selected, which covers the start and any uncheck of a
                // checkbox.
                if (type != 0) {
                    closeOrderDialog = new CloseOrderDialog(context,"您确定进行提现?") {
                        @Override
                        public void ok() {
                            // The withdrawal request is made only from ok, so cancelling the
                            // dialog sends nothing.
                            closeOrderDialog.dismiss();
                            shopWithdrawal();
                        }

                        @Override
                        public void cancel() {
                            super.cancel();
                        }
                    };
                    closeOrderDialog.show();
                } else {
                    showMessage("未选择提现方式");
                }
                break;
        }
    }

    /**
     * 获取商家银行卡
     */
    private void shopBankCard() {
        Http.http.createApi(BankCardApi.class)
                .shopBankCard()
                .compose(context.<List<BankCardDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<BankCardDto>>() {
                    @Override
                    public void success(List<BankCardDto> result) {
                        // An empty result marks the list empty, so the card row shows a message
                        // and does not open the list.
                        if (result.size() <= 0) {
                            isBankCardEmpty = true;
                        } else {
                            isBankCardEmpty = false;
                        }
                        // The list reference is replaced rather than filled, so the item click and
                        // checkbox listeners then read and clear the flags of the server's list.
                        mList = result;
                        mAdapter.setNewData(mList);
                    }

                    @Override
                    public void fail(int errorCode, String message) {
                        showMessage(message);
                        // After a failed request the card row behaves as if there were no cards.
                        isBankCardEmpty = true;
                    }
                });
    }

    /**
     * 获取商家支付宝绑定数据
     */
    private void bindingAliAccountInfo() {
        Http.http.createApi(BankCardApi.class)
                .bindingAliAccountInfo()
                .compose(this.<AliPayMessageDto>applySchedulers())
                .subscribe(new RequestCallBack<AliPayMessageDto>() {
                    @Override
                    public void success(AliPayMessageDto result) throws Exception {
                        // Only a value of 1 counts as bound; any other value clears the flag. On
                        // failure the flag keeps its last value.
                        if (result.getIsBindingAli()==1){
                            isBindingAli = true;
                        }else{
                            isBindingAli = false;
                        }
                    }

                    @Override
                    public void fail(int errorCode, String message) throws Exception {
                        showMessage(message);
                    }
                });
    }

    /**
     * 获取商家微信绑定数据
     */
    private void bindingWxInfo() {
        Http.http.createApi(BankCardApi.class)
                .bindingWxInfo()
                .compose(this.<WeiXinMessageDto>applySchedulers())
                .subscribe(new RequestCallBack<WeiXinMessageDto>() {
                    @Override
                    public void success(WeiXinMessageDto result) throws Exception {
                        // Same rule as Alipay: only 1 counts as bound.
                        if (result.getIsBindingWx()==1){
                            isBindingWx = true;
                        }else{
                            isBindingWx = false;
                        }
                    }

                    @Override
                    public void fail(int errorCode, String message) throws Exception {
                        showMessage(message);
                    }
                });
    }

    /**
     *  商家提现
     */
    private void shopWithdrawal(){
        // The loading indicator is dismissed in both success and fail, so it never stays on screen
        // after an answer.
        showLoading();
        Http.http.createApi(BankCardApi.class)
                .shopWithdrawal(etAmount.getText().toString(),type,bankCardId)
                .compose(context.<String>applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String result) {
                        dismissLoading();
                        // Subtracts the trimmed amount from the local balance and shows it before
                        // finish closes the screen.
                        balance = ToolUtils.twoStringSubtract(balance,etAmount.getText().toString().trim());
                        tvBalance.setText("可提现金额：￥" + ToolUtils.formatDecimal(balance));
                        showMessage(result);
                        finish();
                    }

                    @Override
                    public void fail(int errorCode, String message) {
                        dismissLoading();
                        showMessage(message);
                    }
                });
    }
}

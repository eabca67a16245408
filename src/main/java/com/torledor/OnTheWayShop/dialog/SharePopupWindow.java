/*
 * A popup sheet shares a web page to WeChat or QQ through the Umeng ShareAction API. Each
 * constructor inflates the same layout and calls findById, which wires the cancel text, a two-item
 * grid and one result listener. The constructor then sets size, focus and background, and stores
 * whichever share values it received. When an item is tapped, a UMWeb is built from shareUrl,
 * shareTitle, thumbnail and shareContent as they stand at that moment. Any value the chosen
 * constructor did not set therefore stays an empty string. WeChat is shared only when its app is
 * reported installed; QQ has no such check.
 */
package com.torledor.OnTheWayShop.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.dto.MenuItem;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class SharePopupWindow extends PopupWindow {
    private View mMenuView;
    /**
     * All four share strings default to empty. The constructors overwrite only the ones they take,
     * and the item click reads all four.
     */
    private String shareUrl = "";
    private String shareContent = "";
    private String shareTitle = "";
    private String id = "";
    private String thumbnail = "";
    private TextView txt_cancel;
    private BaseQuickAdapter adapter;
    private Activity mActivity;
    RecyclerView layoutShareRecycler;
    /**
     * Created in findById and used only to check whether WeChat is installed before sharing there.
     */
    private IWXAPI api;
    private Bitmap bitmap;
    /**
     * One listener serves both platforms, so its toasts do not say which platform finished.
     */
    UMShareListener umShareListener;

    /**
     * An opaque white background is used here instead of the semi-transparent one. No share values
     * are taken, so every UMWeb field comes from the empty defaults.
     */
    public SharePopupWindow(Activity context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.view_sharedialog, null);
        // findById uses the context parameter, so it does not depend on mActivity being assigned
        // afterwards.
        findById(mMenuView, context);
        mActivity = context;
        // 设置PopupWindow的View
        this.setContentView(mMenuView);
        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置SelectPicPopupWindow弹出窗体可获取焦点
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为白色
        ColorDrawable dw = new ColorDrawable(0xffffffff);
        // 设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
    }

    /**
     * The background 0xb0000000 is black with alpha 0xb0, which is 176 of 255. Only the URL is
     * set; the title, description and thumbnail stay empty.
     */
    public SharePopupWindow(Activity mActivity, String shareUrl) {
        super(mActivity);
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.view_sharedialog, null);
        findById(mMenuView, mActivity);
        this.mActivity = mActivity;
        // 设置PopupWindow的View
        this.setContentView(mMenuView);
        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置SelectPicPopupWindow弹出窗体可获取焦点
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        this.shareUrl = shareUrl;
    }

    /**
     * The only constructor that fills every value the UMWeb reads.
     */
    public SharePopupWindow(Activity mActivity, String shareUrl, String shareTitle, String shareContent, String thumbnail) {
        super(mActivity);
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.view_sharedialog, null);
        findById(mMenuView, mActivity);
        this.mActivity = mActivity;
        // 设置PopupWindow的View
        this.setContentView(mMenuView);
        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置SelectPicPopupWindow弹出窗体可获取焦点
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);

        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.thumbnail = thumbnail;
    }

    /**
     * Sets URL and title. The description and thumbnail stay empty strings in the shared card.
     */
    public SharePopupWindow(Activity mActivity, String shareUrl, String shareTitle) {
        super(mActivity);
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.view_sharedialog, null);
        findById(mMenuView, mActivity);
        this.mActivity = mActivity;
        // 设置PopupWindow的View
        this.setContentView(mMenuView);
        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置SelectPicPopupWindow弹出窗体可获取焦点
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);

        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;

    }

    /**
     * Unlike the other constructors, this one makes the popup non-focusable and never assigns
     * mActivity. The bitmap is stored, but the click handler builds its share from the string
     * fields only.
     */
    public SharePopupWindow(Activity activity, Bitmap bitmap) {
        super(activity);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.view_sharedialog, null);
        findById(mMenuView, activity);
        // 设置PopupWindow的View
        this.setContentView(mMenuView);
        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置SelectPicPopupWindow弹出窗体不获取焦点
        this.setFocusable(false);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        this.bitmap = bitmap;
    }

    /**
     * Every constructor calls this before setContentView. The anonymous listeners capture the
     * context parameter and read the share fields at click time, not at setup.
     */
    private void findById(View view, Activity context) {
        txt_cancel = view.findViewById(R.id.txt_cancel);
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss(); // 弹窗消失
            }
        });
        // The null app id is acceptable here because the instance is used only for
        // isWXAppInstalled.
        api = WXAPIFactory.createWXAPI(context, null);
        // Insertion order fixes grid positions: index 0 is WeChat and index 1 is QQ. The switch in
        // the item click depends on this order, so reordering the list means reordering the cases.
        List<MenuItem> list = new ArrayList<>();
        list.add(new MenuItem(R.mipmap.weixin_26, "微信"));
        list.add(new MenuItem(R.mipmap.qq_96, "qq"));
        layoutShareRecycler = view.findViewById(R.id.layout_share_recycler);
        adapter = new BaseQuickAdapter<MenuItem, BaseViewHolder>(R.layout.item_share1, list) {

            @Override
            protected void convert(BaseViewHolder helper, MenuItem item) {
                helper.setImageResource(R.id.aty_share_name, item.getImage());
                helper.setText(R.id.aty_share_title, item.getTitle());
            }
        };
        // The grid has three columns for two items, so each item takes a third of the width and
        // the third cell stays empty.
        layoutShareRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        layoutShareRecycler.setAdapter(adapter);


        umShareListener = new UMShareListener() {
            /**
             * @descrption 分享开始的回调
             * @param platform 平台类型
             */
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            /**
             * @descrption 分享成功的回调
             * @param platform 平台类型
             */
            @Override
            public void onResult(SHARE_MEDIA platform) {

                // The application context is used because the popup is usually already dismissed
                // when the result arrives.
                Toast toast = Toast.makeText(context.getApplicationContext(), " 分享成功啦", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
                toast.show();
            }

            /**
             * @descrption 分享失败的回调
             * @param platform 平台类型
             * @param t 错误原因
             */
            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toast toast = Toast.makeText(context.getApplicationContext(), " 分享失败啦", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
                toast.show();
            }

            /**
             * @descrption 分享取消的回调
             * @param platform 平台类型
             */
            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast toast = Toast.makeText(context.getApplicationContext(), " 分享取消了", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
                toast.show();
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The UMWeb is rebuilt on every tap, so share values set after construction are
                // still picked up.
                UMWeb web = new UMWeb(shareUrl);
                web.setTitle(shareTitle);//标题
                web.setThumb(new UMImage(context, thumbnail));  //缩略图
                web.setDescription(shareContent);//描述
                switch (position) {
                    case 0: //微信
                        // When WeChat is missing, the handler shows a toast and returns before
                        // dismissing, so the sheet stays open for another choice.
                        if (!api.isWXAppInstalled()) {
                            Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                                .setCallback(umShareListener)
                                .share();
                        // The popup is dismissed right after share() is launched, and the outcome
                        // is reported later only through umShareListener.
                        dismiss(); // 弹窗消失
                        break;
                    case 1: //qq
                        // QQ is shared without an install check, so a missing QQ client is
                        // reported through the SDK's callbacks.
                        new ShareAction(context).setPlatform(SHARE_MEDIA.QQ).withMedia(web)
                                .setCallback(umShareListener)
                                .share();
                        dismiss(); // 弹窗消失
                        break;
                }
            }
        });
    }
}

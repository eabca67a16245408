/*
 * Sets up process-wide services once, when the app process starts: networking, Hawk key-value
 * storage, file directories, xUtils, the Tencent IM kit, Umeng sharing and analytics, and Glide's
 * view tag. onCreate keeps static handles to the application so code without a Context can reach
 * it. It also restores the saved session token into Http and forwards IM logout events as
 * LoginCheck broadcasts. A static block runs when the class loads, and so before onCreate, and
 * installs the default pull-to-refresh header and footer and replaces their label texts.
 */
package com.torledor.OnTheWayShop.base;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.bumptech.glide.request.target.ViewTarget;
import com.library.http.Http;
import com.library.utils.SdCardUtil;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.torledor.OnTheWayShop.R;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import org.xutils.x;

public class AppApplication extends MultiDexApplication {

    /**
     * Assigned in onCreate and null until then, so static readers must not run before the
     * application is created.
     */
    public static Context context;

    public static Context getContext() {
        return context;
    }

    /**
     * The same object as context, typed as the application class, and likewise null before
     * onCreate.
     */
    private static AppApplication instance;

    public static AppApplication instance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        instance = this;
        Http.initHttp(this);
        // Hawk must be built before the Hawk.get call below can read anything; values are stored
        // without encryption.
        Hawk.init(context)
                .setEncryption(new NoEncryption())
                .build();
        SdCardUtil.initFileDir(getApplicationContext());
        // Restores the token saved under "authentication"; when nothing is saved the session
        // becomes the empty string rather than null.
        Http.user_session = Hawk.get("authentication", "");

        x.Ext.init(this);
        // xUtils debug mode is switched on in every build.
        x.Ext.setDebug(true);

        // 初始化imsdk
        TUIKitConfigs configs = TUIKit.getConfigs();
        configs.setCustomFaceConfig(new CustomFaceConfig());
        configs.setGeneralConfig(new GeneralConfig());
        TUIKit.init(this, 0, configs);
        // The IM's forced-offline and expired-signature pushes reach every screen's LoginCheck receiver.
        TUIKit.addIMEventListener(new IMEventListener() {
            @Override
            public void onForceOffline() {
                // Keep these two texts equal to the ones BaseActivity's LoginCheck receiver
                // compares, or no re-login dialog is shown.
                Http.sendLoginCheck("onForceOffline");
            }

            @Override
            public void onUserSigExpired() {
                Http.sendLoginCheck("onUserSigExpired");
            }
        });

        //友盟分享配置
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        // This authority must match the FileProvider authority the app declares, so that QQ can be
        // handed shared files.
        PlatformConfig.setQQFileProvider("com.torledor.OnTheWayShop.fileProvider");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");

        //友盟统计配置
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        // Umeng logging is enabled regardless of build type.
        UMConfigure.setLogEnabled(true);

        // Glide keeps its request on each view under this id, which leaves the view's plain tag
        // free for the app's own setTag calls; it must be set before any Glide load into a view.
        ViewTarget.setTagId(R.id.glideIndexTag);
    }


    static {
        // The creator is called whenever a SmartRefreshLayout needs a header and none was set on
        // it explicitly.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.white, R.color.gray);//全局设置主题颜色
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // Footer whose icons are drawn at size 20.
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });

        // These labels are static and so global: every ClassicsHeader created afterwards shows
        // them.
        ClassicsHeader.REFRESH_HEADER_PULLING = "下拉可以刷新";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "正在刷新...";
        ClassicsHeader.REFRESH_HEADER_LOADING = "正在加载...";
        ClassicsHeader.REFRESH_HEADER_RELEASE = "释放立即刷新";
        ClassicsHeader.REFRESH_HEADER_FINISH = "刷新完成";
        ClassicsHeader.REFRESH_HEADER_FAILED = "刷新失败";
        ClassicsHeader.REFRESH_HEADER_SECONDARY = "释放进入二楼";
        // The text is a date pattern; the M-d HH:mm part is filled with the time of the last
        // refresh.
        ClassicsHeader.REFRESH_HEADER_UPDATE = "上次更新 M-d HH:mm";

        /**
         * footer
         */
        ClassicsFooter.REFRESH_FOOTER_PULLING = "上拉加载更多";
        ClassicsFooter.REFRESH_FOOTER_RELEASE = "释放立即加载";
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = "正在刷新...";
        ClassicsFooter.REFRESH_FOOTER_LOADING = "正在加载...";
        ClassicsFooter.REFRESH_FOOTER_FINISH = "加载完成";
        ClassicsFooter.REFRESH_FOOTER_FAILED = "加载失败";
        // Shown once the layout is told that no more data remains to load.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "没有更多数据了";
    }

}

/*
 * Supplies the behaviour shared by the app's screens: a subclass gives a layout id and three
 * hooks, and onCreate runs them in a fixed order after the content view is set and bound. It adds
 * slide transitions to navigation and finishing, plus loading, prompt and toast helpers that can
 * be called from any thread. It also provides an Rx transformer tied to the screen's lifetime and
 * pins the font scale to the default. Each instance listens for the app's LoginCheck broadcast;
 * the foreground screen then shows a re-login dialog, and confirming it wipes stored data and
 * leaves only the login screen open.
 */
package com.torledor.OnTheWayShop.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.library.dialog.DialogLoading;
import com.library.dialog.PromptDialog;
import com.library.http.Http;
import com.library.http.JsonResult;
import com.library.utils.AppManager;
import com.orhanobut.hawk.Hawk;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.dialog.CommomDialog2;
import com.torledor.OnTheWayShop.ui.login.LoginActivity;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.IOException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseActivity extends RxAppCompatActivity {
    /**
     * Set to this in onCreate so that anonymous inner classes can pass the activity wherever a
     * Context is needed.
     */
    protected BaseActivity context;
    private MyLoginBroad myLoginBroad;
    /**
     * Prevents a second registration, since onStart runs again each time the screen comes back
     * into view.
     */
    private boolean loginBroadRegistered;
    protected abstract int getViewId();

    /**
     * Request code for camera requests; it is public so subclasses can match it in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_CAMERA = 1001;
    private DialogLoading loading;
    /**
     * Holds the last custom toast built by showMessage and is replaced on each call.
     */
    Toast toast;
    private PromptDialog promptDialog;
    /**
     * Re-login prompt, built on the first LoginCheck broadcast and kept for the life of the
     * screen.
     */
    private CommomDialog2 commomDialog2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This goes through the setContentView override below, so ButterKnife fields are bound
        // before init and initListener run.
        setContentView(getViewId());
        setRequestedOrientation(Configuration.ORIENTATION_PORTRAIT); // 竖屏
        context = this;
        promptDialog = new PromptDialog(this);
        promptDialog.getDefaultBuilder().touchAble(true).round(3).loadingDuration(3000);
        loading = new DialogLoading(context);
        // Tracked so that logout can close every other screen; removed again in onDestroy.
        AppManager.get().addActivity(context);
        // onGetBundle runs only when the starting intent carries extras, so a subclass gets no
        // call at all otherwise; it runs before init, so init can rely on the fields it sets.
        if (getIntent() != null && getIntent().getExtras() != null)
            onGetBundle(getIntent().getExtras());
        // A subclass that handles its own status bar overrides isSetImmersionBar to return false.
        if (isSetImmersionBar()) {
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .init();
        }
        // An IOException from init is printed and swallowed, and initListener still runs
        // afterwards.
        try {
            init(savedInstanceState);
        } catch (IOException e) {
            e.printStackTrace();
        }
        initListener();
        // Registered once in the first onStart and unregistered only in onDestroy.
        myLoginBroad = new MyLoginBroad();
    }
    public boolean isSetImmersionBar() {
        return true;
    }
    /**
     * 参数获取
     */
    protected abstract void onGetBundle(Bundle bundle);

    /**
     * 初始化
     */
    protected abstract void init(Bundle savedInstanceState) throws IOException;

    /**
     * 初始化事件
     */
    protected abstract void initListener();

    /**
     * 返回
     */
    @Override
    public void finish() {
        // Every finish, including both finishResult forms, plays the slide-right exit;
        // finishSimple skips it by calling the superclass directly.
        super.finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     * 返回传递数据
     */
    public void finishResult(Intent intent) {
        // The result is set before finish so the caller receives RESULT_OK together with this
        // intent.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void finishResult() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * 不带动画
     */
    public void finishSimple() {
        super.finish();
    }

    /**
     * 跳转界面
     */
    public void startActivity(Bundle bundle, Class<?> cla) {
        // A null bundle starts the screen with no extras, so the target's onGetBundle is not
        // called.
        Intent rtIntent = new Intent(this, cla);
        if (bundle != null)
            rtIntent.putExtras(bundle);
        startActivity(rtIntent);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void startActivityFromBottom(Bundle bundle, Class<?> cla) {
        Intent rtIntent = new Intent(this, cla);
        if (bundle != null)
            rtIntent.putExtras(bundle);
        startActivity(rtIntent);
        overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
    }

    /**
     * 以指定键传递Bundle跳转页面
     */
    public void startActivity(String key, Bundle bundle, Class<?> cla) {
        // Unlike the other start methods, the bundle is nested under key; the target reads it with
        // getBundleExtra(key), and its onGetBundle receives extras holding only that one entry.
        Intent rtIntent = new Intent(this, cla);
        if (bundle != null)
            rtIntent.putExtra(key, bundle);
        startActivity(rtIntent);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    /**
     * 带返回结果的跳转界面
     */
    public void startForResult(Bundle bundle, int code, Class<?> cla) {
        Intent intent = new Intent(this, cla);
        if (bundle != null)
            intent.putExtras(bundle);
        // The result comes back to onActivityResult with this code; the slide animation is applied
        // after the call, as for plain starts.
        startActivityForResult(intent, code);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    /**
     * 生命周期自动管理
     */
    public <T> Observable.Transformer<JsonResult<T>, JsonResult<T>> applySchedulers() {
        return new Observable.Transformer<JsonResult<T>, JsonResult<T>>() {
            @Override
            public Observable<JsonResult<T>> call(Observable<JsonResult<T>> observable) {
                // Used through compose: the work runs on an IO thread, results arrive on the main
                // thread, and the stream is unsubscribed when the activity reaches DESTROY, so no
                // callback arrives after onDestroy.
                return observable.compose(RxLifecycle.bindUntilEvent(lifecycle(), ActivityEvent.DESTROY))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public void showLoadingDialog() {
        // Posted to the UI thread so background threads can call it. promptDialog and loading are
        // separate widgets, so dismissLoadingDialog does not close a dialog opened with
        // showLoading.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                promptDialog.showLoading("加载中...");
            }
        });

    }

    public void showLoadingDialog(String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                promptDialog.showLoading(text);
            }
        });

    }

    public void dismissLoadingDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                promptDialog.dismiss();
            }
        });

    }

    public void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skipped while the screen is finishing or when the dialog is already visible, so
                // repeated calls show only one dialog.
                if (!isFinishing() && !loading.isShowing()) loading.show();
            }
        });
    }

    public void dismissLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Ignored if the screen is finishing or nothing is shown.
                if (!isFinishing() && loading.isShowing()) loading.dismiss();
            }
        });
    }


    public void showSuccessDialog(final String str) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                promptDialog.showSuccess(str);
            }
        });

    }

    public void showErrorDialog(final String str) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                promptDialog.showError(str);
            }
        });

    }

    public void showWarnDialog(final String str) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                promptDialog.showWarn(str);
            }
        });

    }

    //显示自定义toast
    public void showMessage(final Object text, final int imgResId, final int bgResId, final int textColor) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.view_toast_draw,
                        (ViewGroup) findViewById(R.id.container_toast));
                ImageView imageView = (ImageView) layout.findViewById(R.id.image);
                LinearLayout lly = (LinearLayout) layout.findViewById(R.id.ll_bg); // 获取自定义Toast布局中的线性布局控件
                TextView textView = (TextView) layout.findViewById(R.id.text);
                // A zero for textColor, bgResId or imgResId keeps the layout's own value; a zero
                // image also hides the icon.
                if (textColor != 0) {
                    textView.setTextColor(textColor);
                }
                if (bgResId != 0) {
                    lly.setBackgroundResource(bgResId);
                }
                if (imgResId != 0) {
                    imageView.setImageResource(imgResId);//设置图片控件中的图片
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);

                }
                // text must not be null, because toString is called on it directly.
                textView.setText(text.toString());// 为自定义Toast布局中的文本控件设置文本内容
                // A new Toast is built on every call, using the application context rather than
                // this activity.
                toast = new Toast(getApplicationContext());
                toast.setGravity(Gravity.CENTER, 0, 0);// 设置自定义Toast显示在屏幕的位置
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(layout); // 为Toast设置自定义布局
                toast.show();
            }
        });
    }

    public void showMessage(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Concatenating with an empty string turns a null text into the word null instead
                // of throwing.
                Toast.makeText(context, "" + text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void setContentView(int layoutResID) {
        // On API 19 and above the layout is inflated with no parent, so the root's layout_
        // attributes are dropped and the content view's defaults apply.
        if (Build.VERSION.SDK_INT >= 19) {
            View view = LayoutInflater.from(this).inflate(layoutResID, null);
            super.setContentView(view);
        } else {
            super.setContentView(layoutResID);
        }
        // Every overload binds ButterKnife after the content is in place; binding earlier would
        // find no views.
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources here applies the font-scale reset below before the superclass
        // handles the change.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // For example, a system font scale of 1.3 is replaced by a default configuration, so text
        // is sized as at scale 1 whatever the user's setting; setToDefaults also resets the other
        // configuration fields before the update.
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The filter is rebuilt on each start but is only used on the first one.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.torledor.OnTheWayShop.LoginCheck");
        if (!loginBroadRegistered) {
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
            ContextCompat.registerReceiver(this, myLoginBroad, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            loginBroadRegistered = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.get().removeActivity(context);
        try {
            // Wrapped in try because unregisterReceiver throws when the receiver was never
            // registered, as when the screen is destroyed before its first onStart.
            this.unregisterReceiver(myLoginBroad);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every live BaseActivity holds one registered instance, so a single broadcast reaches all of
     * them; the top-activity check below lets only the foreground screen show the prompt.
     */
    class MyLoginBroad extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The screen that registered this receiver; a host may hand in its base context instead.
            context = BaseActivity.this;

            // The IM kit is shut down on every broadcast, before the reason is read and even when
            // the reason matches neither case.
            TUIKit.unInit();
            String receiveStr = intent.getStringExtra("receiveStr");
            if ("onForceOffline".equals(receiveStr)) {
                // The dialog is built only once, so after the first event it keeps that first
                // message even if a later broadcast carries the other reason.
                if (commomDialog2 == null)
                    commomDialog2 = new CommomDialog2(context, R.style.dialog, "您的账号已在其他终端登录,请重新登录", new CommomDialog2.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            dialog.dismiss();
                            logout();
                        }
                    }).setPositiveButton("好的");
            } else if ("onUserSigExpired".equals(receiveStr)) {
                if (commomDialog2 == null)
                    commomDialog2 = new CommomDialog2(context, R.style.dialog, "您的账号登录已过期，请重新登录", new CommomDialog2.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            dialog.dismiss();
                            logout();
                        }
                    }).setPositiveButton("好的");
            }
            // An unrecognised reason on the first broadcast leaves the dialog null, and nothing is
            // shown.
            if (commomDialog2 != null && isActivityTop(context.getClass(), context)) {
                commomDialog2.show();
            }
        }
    }

    private void logout() {
        TUIKit.unInit();
        // deleteAll also removes the saved authentication token, so the next start restores an
        // empty session; the two flags are written again after the wipe.
        Hawk.deleteAll();
        Hawk.put("first_in", false);
        Hawk.put("has_login", false);
        Http.user_session = "";
        // LoginActivity is started before the other screens are finished, so the task is not left
        // without an activity.
        startActivity(null, LoginActivity.class);
        //关闭除登录页面外的所有Activity
        AppManager.get().finishActivitiesWithoutTarget(LoginActivity.class);
    }

    private boolean isActivityTop(Class cls, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Reads the top activity of the current task and compares full class names; get(0) throws
        // if the returned list is empty.
        String cName = manager.getRunningTasks(1).get(0).topActivity.getClassName();
        return cName.equals(cls.getName());
    }
}

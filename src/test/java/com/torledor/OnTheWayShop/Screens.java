package com.torledor.OnTheWayShop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.library.http.Http;
import com.torledor.OnTheWayShop.base.http.BaseApi;
import com.torledor.OnTheWayShop.utils.Constant;

import com.bumptech.glide.request.target.ViewTarget;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import shopserver.ShopServer;

/** Starts the shop server stand-in, opens screens as the app does and reads back what they show. */
public final class Screens {
    private Screens() {
    }

    /** A server stand-in that the app's requests go to, and the Qiniu upload through the proxy setting. */
    public static ShopServer server() throws Exception {
        ShopServer server = new ShopServer(new File("target/uploads"));
        BaseApi.BaseApis = server.baseUrl();
        Http.baseUrl = server.baseUrl();
        Constant.HTTP_HOST = "http://127.0.0.1:" + server.port();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }

    /**
     * Ends a test: lets the replies still on their way reach this test's screens (left over, they
     * would be handed out while the next test starts, before its application sets Glide's tag id),
     * stops the server, lets the next test's application set Glide's view tag id again (a process
     * sets it once; each test here builds the application anew), drops the EventBus subscribers
     * of this test's screens and the file provider's roots (they are this test's folders).
     */
    public static void done(ShopServer server) {
        OkHttpClient client = ReflectionHelpers.getField(Http.http, "client");
        long deadline = System.currentTimeMillis() + 2000;
        for (int quiet = 0; quiet < 5 && System.currentTimeMillis() < deadline; LockSupport.parkNanos(2_000_000)) {
            quiet = client.dispatcher().runningCallsCount() == 0 ? quiet + 1 : 0;
            idle();
        }
        server.stop();
        ReflectionHelpers.setStaticField(ViewTarget.class, "isTagUsedAtLeastOnce", false);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        // the device's task list: the screen just opened is on top
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = controller.get().getComponentName();
        shadowOf((ActivityManager) controller.get().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        return controller.get();
    }

    /** The next screen the activity started, built from the intent the app fired. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no screen was started from " + from.getClass().getSimpleName());
        return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (requests run on other threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            idle();
            Thread.sleep(5);
        }
        idle();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The text of every visible view of the screen, one a line. */
    public static String visibleText(Activity activity) {
        return visibleText(activity.getWindow().getDecorView());
    }

    public static String visibleText(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "(" + text.getHint() + ")" : "";
            if (!shown.isEmpty()) out.append(shown).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Draws the screen at 480x800 into a PNG (needs @GraphicsMode(NATIVE)). */
    public static void shot(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}

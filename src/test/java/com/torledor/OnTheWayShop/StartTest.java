/*
 * Drives the app from its launcher entry. Each test gets a fresh shop server from Screens, then
 * resolves and opens the manifest's launcher activity. It checks the login screen and the two ways
 * an ended session reaches the user: an error reply to the code request and the IM forced-offline
 * event. Both session cases end in a dialog, read through dialogText.
 */
package com.torledor.OnTheWayShop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.torledor.OnTheWayShop.api.LoginApi;
import com.torledor.OnTheWayShop.base.AppApplication;
import com.torledor.OnTheWayShop.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.server();
    }

    @After
    public void tearDown() throws Exception {
        Screens.done(server);
    }

    /**
     * Resolves the launcher activity from the package manager as the system would, so the test
     * follows the manifest instead of naming LoginActivity.
     */
    private Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Screens.open(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
    }

    @Test
    public void startOpensTheLoginScreenThroughTheApplication() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        Activity screen = launch();
        assertTrue(screen instanceof LoginActivity);
        assertTrue(Screens.visibleText(screen).contains("获取验证码"));
    }

    @Test
    public void anExpiredSessionReplyAsksToLogInAgain() throws Exception {
        Activity screen = launch();
        // Primes the code endpoint with code 10001 before the click, so the very request the
        // button sends gets the failure.
        server.fail("api/common/msg.json", 10001, "登录失效");
        Screens.type(screen, R.id.et_fast_phone, "13800000000");
        Screens.click(screen, R.id.btn_code);
        Screens.await(() -> dialogText().contains("您的账号登录已过期"));
        assertEquals("13800000000", server.last("api/common/msg.json").fields.get("mobile"));
    }

    @Test
    public void theImForcedOfflinePushAsksToLogInAgain() throws Exception {
        launch();
        TUIKit.forceOffline();
        // Runs the work the forced-offline callback posted, so the dialog is up before it is read.
        Screens.idle();
        assertTrue(dialogText().contains("您的账号已在其他终端登录"));
    }

    private static String dialogText() {
        // Gives empty text when no dialog exists or it is hidden, so await keeps polling instead
        // of failing on null.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? Screens.visibleText(dialog.getWindow().getDecorView()) : "";
    }
}

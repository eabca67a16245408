package com.torledor.OnTheWayShop;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import shopserver.ShopServer;

/**
 * The app's start: the launcher screen of the manifest, built through AppApplication with the
 * shop server stand-in up (replies from -Dreplies=FILE), its visible text printed and a PNG saved
 * to target/start.png. Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        ShopServer server = Screens.server();
        String replies = System.getProperty("replies", "");
        if (!replies.isEmpty()) server.loadReplies(new File(replies));
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Screens.open(screen, launch);
        File png = new File("target/start.png");
        Screens.shot(activity, png);
        System.out.println("== " + screen.getSimpleName() + " (application " + app.getClass().getSimpleName() + ", server " + server.baseUrl() + ")");
        System.out.print(Screens.visibleText(activity));
        System.out.println("== screenshot: " + png.getAbsolutePath());
        server.stop();
    }
}

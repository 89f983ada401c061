package com.dratetor.router.service;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import com.bojoy.collect.BojoyCollect;
import com.dratetor.router.component.ObbDownloaderComponent;
import com.dratetor.router.core.Util;
import com.dratetor.router.launcher.Proxyer;
import com.obbedex.sdk.hmt.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start as a game makes it: Proxyer.init on the game activity, then requests through
 * ServiceLoader and the activity's lifecycle through Proxyer.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** A plain game activity: it takes the SDK's answers. */
    public static class Game extends Activity {
        final List<String> answers = new ArrayList<>();

        public void onProxyToGame(String code, Object data) {
            answers.add(code);
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        GameServer.start();
    }

    @AfterClass
    public static void stopServer() {
        GameServer.stop();
    }

    private static Game start() throws InterruptedException {
        Game game = Robolectric.buildActivity(Game.class).setup().get();
        Proxyer.getInstance().init(game);
        for (int i = 0; i < 250 && !game.answers.contains("event_init_success"); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        return game;
    }

    @Test
    public void theStartRegistersAndStartsEveryComponentAndForwardsTheLifecycle() throws Exception {
        Game game = start();
        // The channel's init dialog ended in doInit.
        assertTrue(game.answers.toString(), game.answers.contains("event_init_success"));
        // Given mediators registered (information, collection), autowiring handed HMT the OBB
        // component, and its initApplication gave it p7's key.
        assertEquals("tw_googleplay", ServiceLoader.eventHandler("channelCode", null));
        assertTrue(String.valueOf(ServiceLoader.eventHandler("SdkParams", null)).contains("tw_googleplay"));
        assertTrue(Util.getComponent(ObbDownloaderComponent.class).getPublicKey().startsWith("MIIB"));

        // Lifecycle: resume and pause reach the collection's foreground time.
        long before = BojoyCollect.getInstance().getForegroundTime();
        Proxyer.getInstance().onResume();
        SystemClock.sleep(1000);
        Proxyer.getInstance().onPause();
        assertTrue(BojoyCollect.getInstance().getForegroundTime() >= before + 1000);
        // Results and intents reach the share router, which skips its absent platforms.
        Proxyer.getInstance().onNewIntent(new Intent());
        Proxyer.getInstance().onActivityResult(1, Activity.RESULT_OK, null);

        // A permission request answered through Proxyer reaches the permission component.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            shadowOf(game.getApplication()).denyPermissions(Manifest.permission.CAMERA);
            ServiceLoader.eventHandler("doCheckPermissions", "{\"permissions\":\"" + Manifest.permission.CAMERA + "\"}");
            int code = shadowOf(game).getLastRequestedPermission().requestCode;
            shadowOf(game.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            Proxyer.getInstance().onRequestPermissionsResult(code, new String[]{Manifest.permission.CAMERA},
                    new int[]{PackageManager.PERMISSION_GRANTED});
            ShadowLooper.idleMainLooper();
        } finally {
            System.setOut(stdout);
        }
        assertTrue(out.toString(), out.toString().contains("\"funcName\":\"doCheckPermissions\",\"data\":{\"code\":\"100\""));
    }

    @Test
    public void aFailingRequestShowsTheErrorAndAnswersEmpty() throws Exception {
        Game game = start();
        assertEquals("", ServiceLoader.eventHandler("noSuchEvent", null));
        ShadowLooper.idleMainLooper();
        assertEquals(game.getString(R.string.router_event_error), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // A registered method that throws: setLanguage needs its language.
        assertEquals("", ServiceLoader.eventHandler("event_setLanguage", "{}"));
        ShadowLooper.idleMainLooper();
        assertEquals(game.getString(R.string.router_event_error), ShadowToast.getTextOfLatestToast());
    }
}

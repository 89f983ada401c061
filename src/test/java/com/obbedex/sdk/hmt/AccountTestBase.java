/*
 * Shared fixture for the account SDK tests. Before each test it restarts GameServer on the
 * configured domain's port, clears the session, resets the double-click guard and builds a new
 * activity. The SDK's listener appends every event to events as "id:value". Helpers drive the
 * Robolectric main looper, find views in the top page of the newest BJMGFDialog, press alert
 * buttons and catch attempts to exit the process. Tests call init, or initSdk, before other SDK
 * calls. tearDown dismisses dialogs and unregisters the singleton SDK from EventBus, so it stops
 * receiving events posted in the next test.
 */
package com.obbedex.sdk.hmt;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.utils.Utility;
import com.jalvivel.foundation.widget.ClearEditTextAccHint;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.ft_tipsdialog.ReflectResourceId;
import com.obbedex.sdk.hmt.app.BJMGFSdk;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;
import gameserver.GameServer;

/** The account SDK driven through BJMGFSdk against the stand-in server (a fresh one per test). */
@RunWith(RobolectricTestRunner.class)
public abstract class AccountTestBase {

    protected final Application app = RuntimeEnvironment.getApplication();
    protected final BJMGFSdk sdk = BJMGFSdk.getInstance();
    /** The events the game's listener got, as "id:value". */
    protected final List<String> events = new ArrayList<>();
    protected Activity activity;

    @Before
    public void setUp() throws Exception {
        String domain;
        try (InputStream in = app.getAssets().open("project.json")) {
            domain = JSON.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next())
                    .getJSONObject("projectInfo").getString("proDomain");
        }
        // The server is stopped first, so each test starts a fresh one on the same port.
        GameServer.stop();
        GameServer.start(Integer.parseInt(domain.substring(domain.indexOf(':') + 1)));
        BaseSdkTools.getInstance().setSdkFirstRequestUrlsForProduce(new String[]{domain});
        // Clearing the session keeps one test's login from carrying into the next, since sdk and
        // BaseSdkTools are singletons.
        BaseSdkTools.getInstance().clearSessionInfo(app);
        // New login defaults to "0"; tryLogin and single tests switch it to "1" where needed.
        AppInfoData.setIsOpenNewLogin("0");
        // The double-click guard's last click may come from an earlier test's clock.
        Field lastClick = Utility.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // lastClickTime is static, so the field is set with a null target.
        lastClick.set(null, 0L);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Dialogs left open would otherwise appear in getShownDialogs, and dialog() could return
        // them in the next test.
        closeDialogs();
        EventBus.getDefault().unregister(sdk);
    }

    @AfterClass
    public static void stopServer() {
        GameServer.stop();
    }

    protected void closeDialogs() {
        // Shown dialogs include ones already dismissed; dismissing them again is allowed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
    }

    protected void initSdk() {
        // The listener turns each callback into "id:value"; for example id 3 with value 17 becomes
        // "3:17", the string tryLogin waits for.
        sdk.initSdk(activity, "game1", "10001", "key", "1", "tw_googleplay", 0, 0, 0,
                (id, value) -> events.add(id + ":" + value), null);
    }

    protected void init() {
        initSdk();
        // The SDK is not ready for further calls until the listener has received "15:".
        await(() -> events.contains("15:"));
    }

    /** Logs in on the device's trial account (init's isOpenNewLogin "1", nothing saved). */
    protected void tryLogin() {
        AppInfoData.setIsOpenNewLogin("1");
        sdk.login(activity);
        await(() -> events.contains("3:17"));
        closeDialogs();
    }

    /** Runs the main looper (advancing its clock) until the condition holds. */
    protected void await(BooleanSupplier condition) {
        // Runs up to 400 rounds. Each round advances the looper clock by 50 ms, so timers up to 20
        // s of looper time can fire. Each also sleeps 10 ms of real time so network threads can
        // answer.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // BooleanSupplier-driven waiting has no checked throws, so an interrupt is
                // rethrown unchecked.
                throw new IllegalStateException(e);
            }
        }
        // On a timeout, the message lists the events received so far, to show how far the flow
        // got.
        assertTrue("timed out; events " + events, condition.getAsBoolean());
    }

    /** Lets the main looper's clock run on. */
    protected void pause(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Presses the button of the newest alert dialog (first button: BUTTON_NEGATIVE, DESIGN 8). */
    protected AlertDialog press(int which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(which).performClick();
        // Idling runs the work the click posted, so the next dialog or event exists when this
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    protected String string(String name, Object... args) {
        // The resource is looked up by name, and any args fill its format specifiers.
        return String.format(Utility.getString(name, app), args);
    }

    /** The newest showing SDK dialog. */
    protected BJMGFDialog dialog() {
        BJMGFDialog top = null;
        // Keeps the last showing match in the shown list, so when several are open the later-shown
        // one wins. Returns null when none is showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof BJMGFDialog && dialog.isShowing()) {
                top = (BJMGFDialog) dialog;
            }
        }
        return top;
    }

    /** The view of that id in the top page of the newest SDK dialog (null when the page has none). */
    protected View view(String idName) {
        BJMGFDialog dialog = dialog();
        if (dialog == null) {
            return null;
        }
        // The dialog's content holds a container whose children are stacked pages, and the last
        // child is the visible one. With three pages, for example, index 2 is searched.
        ViewGroup pages = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        return pages.getChildAt(pages.getChildCount() - 1).findViewById(ReflectResourceId.getViewId(app, idName));
    }

    protected String text(String idName) {
        View view = view(idName);
        // Account fields are ClearEditTextAccHint wrappers read through getEditText; any other
        // view must be a TextView.
        return view instanceof ClearEditTextAccHint ? ((ClearEditTextAccHint) view).getEditText()
                : ((TextView) view).getText().toString();
    }

    protected void click(String idName) {
        // This throws a NullPointerException when the top page has no such view.
        view(idName).performClick();
    }

    protected void type(String idName, String text) {
        ((ClearEditTextAccHint) view(idName)).setEditText(text);
    }

    /** Runs the action with the process exit refused; true when it tried to exit. */
    @SuppressWarnings("removal")
    protected boolean exits(Runnable action) {
        // The array lets the anonymous SecurityManager report the exit attempt back to this
        // method.
        boolean[] exited = {false};
        SecurityManager old = System.getSecurityManager();
        // checkPermission allows everything, so only System.exit is refused. checkExit records the
        // attempt and throws, which aborts the exit.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exited[0] = true;
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
        } catch (SecurityException e) {
            // the refused exit
        } finally {
            System.setSecurityManager(old);
        }
        return exited[0];
    }
}

/*
 * Drives the permission component through router events and checks what it reports, read back from
 * captured standard output. The tests never show a real system prompt: they answer each pending
 * request themselves by calling onRequestPermissionsResult. setUp registers the mediators,
 * attaches the component to a resumed activity and sends System.out into a buffer; tearDown puts
 * System.out back. Each test sets a tip type on the shared project info and expects its own
 * sequence of dialogs: a tip before the request, failure at once, or a guide dialog after a
 * denial. The answer, dialog, click and assertUnity helpers move each flow one step and check it.
 */
package sdk.proxy.component;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.dratetor.router.extra.gen.component.AppToolComponentMediator;
import com.dratetor.router.extra.gen.component.GameProxyToolComponentMediator;
import com.dratetor.router.extra.gen.component.PermissionComponentMediator;
import com.dratetor.router.helper.ComponentEventHelper;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.protocol.function.PermissionProtocol;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The permission component through its mediator's events; the game's answers are read from what
 * the Unity and engine stand-ins print.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionComponentTest {

    /**
     * The requisite check asks for exactly these two, storage first, as the tip-type tests assert,
     * so they must match the permissions the project's meta-data lists.
     */
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String PHONE = Manifest.permission.READ_PHONE_STATE;

    private Activity activity;
    private PermissionComponent component;
    /**
     * Collects everything printed during a test; assertUnity and the engine checks both search
     * this buffer.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream stdout;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so dialogs can show and
        // permission requests are recorded on its shadow.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProxyPool.getInstance().init(activity);
        AppToolComponentMediator.init();
        GameProxyToolComponentMediator.init();
        PermissionComponentMediator.init();
        // The component is fetched only after its mediator has registered it; attachBaseContext
        // then gives it the activity whose granted state the shadow controls.
        component = com.dratetor.router.core.Util.getComponent(PermissionComponent.class);
        component.attachBaseContext(activity);
        stdout = System.out;
        // Autoflush makes each println reach the buffer at once; because the swap comes after
        // registration, output printed during setup goes to the real stdout.
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void tearDown() {
        // Restores the real stream so later test classes print normally.
        System.setOut(stdout);
    }

    @Test
    public void doCheckPermissionsAnswersUnityFromTheGrantedState() throws Exception {
        // With both permissions already granted the component must not request anything (checked
        // next) and must answer code 100.
        shadowOf(activity.getApplication()).grantPermissions(STORAGE, PHONE);
        // The permissions travel as one string joined by a backtick.
        ComponentEventHelper.eventHandler("doCheckPermissions", "{\"permissions\":\"" + STORAGE + "`" + PHONE + "\"}");
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertUnity("doCheckPermissions", "100");

        // Once the phone permission is denied, the request covers only the missing one, as
        // answer's return value shows, and the denial is reported as 101.
        shadowOf(activity.getApplication()).denyPermissions(PHONE);
        ComponentEventHelper.eventHandler("doCheckPermissions", "{\"permissions\":\"" + STORAGE + "`" + PHONE + "\"}");
        assertArrayEquals(new String[]{PHONE}, answer(false));
        assertUnity("doCheckPermissions", "101");
    }

    @Test
    public void tipFirstThenGrantedReportsSuccessToUnityAndEngine() throws Exception {
        // Type 2 shows a tip before requesting anything, with its neutral button hidden.
        tipsType("2");
        ComponentEventHelper.eventHandler("doCheckRequisitePermissions", null);
        AlertDialog tip = dialog();
        assertTrue(message(tip).startsWith("《Game SDK》\nThis game needs"));
        assertEquals(View.GONE, tip.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
        assertNull(shadowOf(activity).getLastRequestedPermission());

        // The tip's negative button goes on to the request; granting both permissions then reports
        // success to both receivers.
        click(tip, AlertDialog.BUTTON_NEGATIVE);
        assertArrayEquals(new String[]{STORAGE, PHONE}, answer(true));
        assertUnity("doCheckRequisitePermissions", "100");
        assertTrue(out.toString().contains("engine: org.bojoy.foundation.BJMFoundationHelpler.onCheckPermissionResult(true)"));
    }

    @Test
    public void deniedWithoutGuideReportsFailureAtOnce() throws Exception {
        // Type 4 requests at once, and a denial ends the check with 101 without showing any
        // dialog.
        tipsType("4");
        ComponentEventHelper.eventHandler("doCheckRequisitePermissions", null);
        answer(false);
        // Idling first lets any dialog posted to the main looper appear before its absence is
        // asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertUnity("doCheckRequisitePermissions", "101");
        assertTrue(out.toString().contains("onCheckPermissionResult(false)"));
    }

    @Test
    public void guideDialogAsksAgainForWhatMayBeAskedThenExitsWithFailure() throws Exception {
        tipsType("3");
        // Only the phone permission may be asked again, so the guide lists both permissions but
        // its negative button re-requests just that one.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(PHONE, true);
        ComponentEventHelper.eventHandler("doCheckRequisitePermissions", null);
        answer(false);
        AlertDialog guide = dialog();
        assertEquals("《Game SDK》\nStorage: needed to save game data.\nPhone state: needed to identify your device.\n", message(guide));

        click(guide, AlertDialog.BUTTON_NEGATIVE);
        assertArrayEquals(new String[]{PHONE}, answer(false));
        // While the second request is pending, nothing may be reported yet.
        assertFalse(out.toString().contains("doCheckRequisitePermissions"));
        // The neutral button on the dialog that follows the second denial ends the flow with
        // failure.
        click(dialog(), AlertDialog.BUTTON_NEUTRAL);
        assertUnity("doCheckRequisitePermissions", "101");
        assertTrue(out.toString().contains("onCheckPermissionResult(false)"));
    }

    @Test
    public void guideDialogSendsToSettingsWhenNothingMayBeAskedAndRechecksOnReturn() throws Exception {
        tipsType("1");
        // With storage already granted, the tip leads to a request for the phone permission alone,
        // and the guide lists only that one.
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        ComponentEventHelper.eventHandler("doCheckRequisitePermissions", null);
        click(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertArrayEquals(new String[]{PHONE}, answer(false));
        AlertDialog guide = dialog();
        assertEquals("《Game SDK》\nPhone state: needed to identify your device.\n", message(guide));

        // When no denied permission may be asked again, the guide's negative button opens this
        // app's details page in Settings and shows a waiting dialog.
        click(guide, AlertDialog.BUTTON_NEGATIVE);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        AlertDialog wait = dialog();
        assertEquals("Please turn on the permissions in Settings, then come back.", message(wait));

        shadowOf(activity.getApplication()).grantPermissions(PHONE);
        // The permission is granted while "away"; the waiting dialog's neutral button rechecks,
        // and the negative button on the next dialog leads to success.
        click(wait, AlertDialog.BUTTON_NEUTRAL);
        click(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertUnity("doCheckRequisitePermissions", "100");
    }

    @Test
    public void noPermissionsInTheMetaDataSucceedAtOnce() throws Exception {
        tipsType("1");
        // With no meta-data there is nothing to ask for, so the check succeeds with no dialog and
        // no request.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData = null;
        ComponentEventHelper.eventHandler("doCheckRequisitePermissions", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertUnity("doCheckRequisitePermissions", "100");
        assertTrue(out.toString().contains("onCheckPermissionResult(true)"));
    }

    @Test
    public void hasSelfPermissionsAnswersFromTheGrantedState() {
        // The component is fetched here through its protocol interface; hasSelfPermissions is true
        // only when every listed permission is granted.
        PermissionProtocol permissions = com.dratetor.router.core.Util.getComponent(PermissionProtocol.class);
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        assertTrue(permissions.hasSelfPermissions(new String[]{STORAGE}));
        assertFalse(permissions.hasSelfPermissions(new String[]{STORAGE, PHONE}));
    }

    private void tipsType(String type) {
        // Set on the shared project info, which the component reads when the next check starts.
        ProxyPool.getInstance().getProjectInfo().setPermissionTipsType(type);
    }

    /** Answers the pending request as the activity would, granting or denying what it asks. */
    private String[] answer(boolean grant) {
        // Fails with a NullPointerException if the component has made no request since the
        // activity was built.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        String[] asked = request.requestedPermissions;
        int[] results = new int[asked.length];
        // Every requested permission gets the same result.
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            // A grant is also written to the application's shadow, so later permission checks see
            // it; a denial leaves the shadow's state unchanged.
            shadowOf(activity.getApplication()).grantPermissions(asked);
        }
        // The request code is passed back unchanged so that the component recognizes its own
        // request.
        component.onRequestPermissionsResult(request.requestCode, asked, results);
        return asked;
    }

    private AlertDialog dialog() {
        // Runs posted work first so that a dialog shown through the looper counts; the assertion
        // fails the test when no dialog is showing.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    private static String message(AlertDialog dialog) {
        // String.valueOf turns a missing message into the text "null" instead of throwing.
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling after the click runs whatever the button's handler posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last event Unity received is that function with that code. */
    private void assertUnity(String func, String code) {
        // Only the last line prefixed with "unity: " counts; substring(7) removes that
        // seven-character prefix.
        String[] lines = out.toString().split("\n");
        String last = null;
        for (String line : lines) {
            if (line.startsWith("unity: ")) {
                last = line.substring(7);
            }
        }
        JSONObject event = JSONObject.parseObject(last);
        // The whole event line is the assertion message, so a failure shows what was actually
        // sent.
        assertEquals(last, func, event.getString("funcName"));
        assertEquals(last, code, event.getJSONObject("data").getString("code"));
    }
}

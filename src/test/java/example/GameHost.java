/*
 * Runs a scripted game session under Robolectric. run starts the game server stub, builds
 * GameActivity, gives the device an ANDROID_ID and writable media-store image slots, then reads
 * the script one line at a time. Each line goes to command, which calls the SDK through Proxyer,
 * ServiceLoader or PushImpl, or acts on the top window as a user would. After every command the
 * main looper is idled and report prints the new toasts, started intents and dialogs. The fields
 * windows, lastDialog and toasts carry what has been seen from one command to the next, and
 * topWindowOwner uses windows to aim clicks, typing and back presses.
 */
package example;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bravivia.push.PushImpl;
import com.bravivia.push.result.RegisterResult;
import com.dratetor.router.launcher.Proxyer;
import com.dratetor.router.service.ServiceLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import gameserver.GameServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host example: a plain game that starts the SDK and drives it from a script, one command a
 * line, printing each command and all that the SDK sends back. Run it with
 * mvn -q test -Dtest=GameHost -Dsurefire.failIfNoSpecifiedTests=false -Dscript=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class GameHost {

    /** The game's activity: it hands the SDK its lifecycle and takes the SDK's answers. */
    public static class GameActivity extends Activity {
        /**
         * Prints each code and payload handed to the game as "game: code data", so they show in
         * the script output.
         */
        public void onProxyToGame(String code, Object data) {
            System.out.println("game: " + code + " " + data);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Forwarded so the SDK gets the results of activities it started; the "result" command
            // calls the same SDK method directly.
            Proxyer.getInstance().onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Forwarded without calling super, so only the SDK handles the answer; permissions
            // builds that answer and calls this method.
            Proxyer.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * controller moves the game activity through its lifecycle, and activity is the instance it
     * holds.
     */
    private ActivityController<GameActivity> controller;
    private GameActivity activity;
    /**
     * The shown-toast count at the last report, so report prints a toast only when the count has
     * grown.
     */
    private int toasts;

    @Test
    public void run() throws Exception {
        // No script property means nothing to run, so run fails at once.
        String script = System.getProperty("script");
        if (script == null) {
            throw new IllegalArgumentException("-Dscript=FILE names the script to run");
        }
        GameServer.start();
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
        // A device has an ANDROID_ID (the SDK's device id); Robolectric's has none.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, Long.toHexString(new Random().nextLong()));
        // The media store (Robolectric has none): where the images the SDK inserts are written.
        for (long id = 0; id < 100; id++) {
            shadowOf(activity.getContentResolver()).registerOutputStreamSupplier(
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), ByteArrayOutputStream::new);
        }
        try {
            // Blank lines and lines starting with # are skipped; every other line is echoed with
            // "> " before its output.
            for (String line : Files.readAllLines(Paths.get(script), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                System.out.println("> " + line);
                try {
                    // Splitting into at most three words keeps the rest of the line, spaces
                    // included, in w[2], so "event pay {\"a\": 1}" gives w[2] = {"a": 1}; a
                    // failing command prints its exception and the script goes on.
                    command(line.split("\\s+", 3), line);
                } catch (Exception e) {
                    System.out.println("error: " + e);
                }
                // Idling comes before report so that the toasts, intents and dialogs a command
                // posts are printed under that command.
                idle();
                report();
            }
        } finally {
            // The server stub is stopped even when reading the script throws.
            GameServer.stop();
        }
    }

    private void command(String[] w, String line) throws Exception {
        switch (w[0]) {
            case "init":
                // init hands the game activity to the SDK.
                Proxyer.getInstance().init(activity);
                break;
            case "event":
                // An optional third word is parsed as a JSON object; the handler's return value is
                // printed, including null.
                Object param = w.length > 2 ? JSON.parseObject(w[2]) : null;
                System.out.println("return: " + ServiceLoader.eventHandler(w[1], param));
                break;
            case "lifecycle":
                lifecycle(w[1]);
                break;
            case "result":
                // The result carries no Intent data.
                Proxyer.getInstance().onActivityResult(Integer.parseInt(w[1]), Integer.parseInt(w[2]), null);
                break;
            case "click":
                // Walks up from the clicked view to the ancestor whose parent is an AdapterView;
                // if one is found the tap is an item click at that child's position, otherwise a
                // plain click on the view itself.
                View clicked = view(w[1]), cell = clicked;
                while (cell.getParent() instanceof View && !(cell.getParent() instanceof AdapterView)) {
                    cell = (View) cell.getParent();
                }
                if (cell.getParent() instanceof AdapterView) { // a tap on a list or grid item
                    AdapterView<?> list = (AdapterView<?>) cell.getParent();
                    list.performItemClick(cell, list.getPositionForView(cell), 0);
                } else {
                    clicked.performClick();
                }
                break;
            case "type":
                View v = view(w[1]);
                // The target may be an EditText or a container, in which case the first EditText
                // found depth first is used; with no text word it is set empty.
                EditText edit = v instanceof EditText ? (EditText) v : firstEdit(v);
                edit.setText(w.length > 2 ? w[2] : "");
                break;
            case "button":
                button(w[1]);
                break;
            case "back":
                // back goes to whichever dialog or activity topWindowOwner picks.
                Object top = topWindowOwner();
                if (top instanceof Dialog) {
                    ((Dialog) top).onBackPressed();
                } else {
                    ((Activity) top).onBackPressed();
                }
                break;
            case "grant":
            case "deny":
                // Permission names come from the whole line, so any number can follow, as in
                // "grant A B".
                permissions(w[0].equals("grant"), line.substring(w[0].length()).trim().split("\\s+"));
                break;
            case "install":
                // Registers a bare package so the package manager reports it as installed.
                PackageInfo info = new PackageInfo();
                info.packageName = w[1];
                shadowOf(activity.getPackageManager()).installPackage(info);
                break;
            case "wait":
                // Runs the main looper in 20 ms slices for the given milliseconds of real time, so
                // that posted delays and work on other threads both progress.
                long end = System.currentTimeMillis() + Long.parseLong(w[1]);
                while (System.currentTimeMillis() < end) {
                    ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
                    Thread.sleep(20);
                }
                break;
            case "screen":
                screen();
                break;
            case "push":
                // Everything after "push" is split on whitespace and passed to push.
                push(line.substring(4).trim().split("\\s+"));
                break;
            default:
                throw new IllegalArgumentException("unknown command " + w[0]);
        }
    }

    private void lifecycle(String step) {
        switch (step) {
            // Each step moves the Robolectric activity first and then tells the SDK the same step.
            case "start": controller.start(); Proxyer.getInstance().onStart(); break;
            case "resume": controller.resume(); Proxyer.getInstance().onResume(); break;
            case "pause": controller.pause(); Proxyer.getInstance().onPause(); break;
            case "stop": controller.stop(); Proxyer.getInstance().onStop(); break;
            case "destroy": controller.destroy(); Proxyer.getInstance().onDestroy(); break;
            default: throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /** Answers the pending permission request: the named permissions granted or denied. */
    private void permissions(boolean grant, String[] perms) {
        ShadowApplication app = shadowOf(activity.getApplication());
        if (grant) {
            // The grant or denial is applied at the application level first, so
            // checkSelfPermission below reads the new state.
            app.grantPermissions(perms);
        } else {
            app.denyPermissions(perms);
        }
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request =
                shadowOf(activity).getLastRequestedPermission();
        // With no request, or none still pending, only the permission state changes.
        if (request == null || !ReflectionHelpers.<Boolean>getField(activity, "mHasCurrentPermissionsRequest")) {
            return;
        }
        // Ends the request as Android does when it answers it (else every later request is cancelled).
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        // Each result is read back with checkSelfPermission, so a permission not named in the
        // command keeps its earlier state.
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = activity.checkSelfPermission(request.requestedPermissions[i]);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private void push(String[] w) {
        RegisterResult result = new RegisterResult() {
            public void onSuccess() { System.out.println("push: registered"); }
            public void onFailure(String errorCode) { System.out.println("push: failed " + errorCode); }
        };
        switch (w[0]) {
            // Missing arguments default to "F", and to an empty string for the failure reason; the
            // outcome prints as "push: registered" or "push: failed code".
            case "register": PushImpl.getInstance(activity).registerToken(w[1], w.length > 2 ? w[2] : "F", result); break;
            case "click": PushImpl.getInstance(activity).notificationClickEvent(w.length > 1 ? w[1] : "F"); break;
            case "failed": PushImpl.getInstance(activity).registerFailed(w.length > 1 ? w[1] : "F", w.length > 2 ? w[2] : ""); break;
            case "permission": System.out.println("push: permission " + PushImpl.getInstance(activity).checkNotificationPermission(w.length > 1 ? w[1] : "F")); break;
            default: throw new IllegalArgumentException("unknown push command " + w[0]);
        }
    }

    private void button(String which) {
        AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new IllegalStateException("no alert dialog shows");
        }
        // "positive" and "negative" map to those buttons; any other word presses the neutral
        // button.
        int id = which.equals("positive") ? AlertDialog.BUTTON_POSITIVE
                : which.equals("negative") ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_NEUTRAL;
        dialog.getButton(id).performClick();
    }

    /** The view of that id name in the top window (the latest dialog showing, else the activity). */
    private View view(String idName) {
        // getIdentifier returns 0 for an unknown name, which skips the lookup and throws as a
        // missing view would.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View root = topWindow();
        View v = id == 0 ? null : root.findViewById(id);
        if (v == null) {
            throw new IllegalArgumentException("no view " + idName);
        }
        return v;
    }

    /** The window shown last and still showing: an SDK dialog or activity, else the game. */
    private View topWindow() {
        Object top = topWindowOwner();
        return top instanceof Dialog ? ((Dialog) top).getWindow().getDecorView()
                : ((Activity) top).getWindow().getDecorView();
    }

    private Object topWindowOwner() {
        // Searches windows from newest to oldest for a dialog still showing or an activity not
        // finishing; if none is found it falls back to Robolectric's latest dialog when it shows,
        // else the game activity.
        for (int i = windows.size() - 1; i >= 0; i--) {
            Object w = windows.get(i);
            if (w instanceof Dialog ? ((Dialog) w).isShowing() : !((Activity) w).isFinishing()) {
                return w;
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : activity;
    }

    /**
     * Depth-first search that returns the first EditText, or null when the tree has none.
     */
    private static EditText firstEdit(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = firstEdit(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    private void screen() {
        List<String> texts = new ArrayList<>();
        collectTexts(topWindow(), texts);
        System.out.println("screen: " + texts);
    }

    private static void collectTexts(View v, List<String> out) {
        // Views that are not visible are skipped together with their children; only non-empty
        // TextView texts are collected, buttons included.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectTexts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private void idle() {
        // Runs the tasks due now on the main looper; delayed tasks wait for a "wait" command.
        ShadowLooper.idleMainLooper();
    }

    /** The SDK's dialogs and activities in the order they were shown. */
    private final List<Object> windows = new ArrayList<>();
    /**
     * The dialog recorded last, so a dialog that is still on top is not added to windows twice.
     */
    private Dialog lastDialog;
    private Intent lastIntent;

    /** Prints the toasts, started activities and new dialogs since the last command. */
    private void report() {
        // Only the latest toast is printed, even if several were shown since the last command.
        if (ShadowToast.shownToastCount() > toasts) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        toasts = ShadowToast.shownToastCount();
        Intent intent;
        // Each started activity is printed, then launched when it belongs to this app, which adds
        // it to windows.
        while ((intent = shadowOf(activity.getApplication()).getNextStartedActivity()) != null) {
            printIntent(intent);
            launch(intent);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only Robolectric's latest dialog is checked, so when one command opens two dialogs only
        // the second is recorded.
        if (dialog != null && dialog != lastDialog && dialog.isShowing()) {
            lastDialog = dialog;
            windows.add(dialog);
            printDialog(dialog);
        }
    }

    /** Starts an activity of this app that the SDK asked for. */
    private void launch(Intent intent) {
        ComponentName c = intent.getComponent();
        // Intents with no component, or for another package, are only printed.
        if (c == null || !c.getPackageName().equals(activity.getPackageName())) {
            return;
        }
        try {
            Class<? extends Activity> type = Class.forName(c.getClassName()).asSubclass(Activity.class);
            // setup takes the new activity through create, start and resume before it becomes a
            // window.
            windows.add(Robolectric.buildActivity(type, intent).setup().get());
        } catch (ClassNotFoundException e) {
            System.out.println("error: no activity " + c.getClassName());
        }
    }

    private static void printIntent(Intent intent) {
        ComponentName c = intent.getComponent();
        StringBuilder extras = new StringBuilder();
        Bundle b = intent.getExtras();
        if (b != null) {
            for (String k : b.keySet()) {
                Object v = b.get(k);
                // Array extras are printed as their elements, and other values through toString.
                extras.append(' ').append(k).append('=').append(v instanceof Object[] ? Arrays.toString((Object[]) v) : v);
            }
        }
        // The line holds the action, the component (or the target package), the data, then the
        // extras.
        System.out.println("intent: " + intent.getAction() + " " + (c == null ? intent.getPackage() : c.flattenToShortString())
                + " " + (intent.getData() == null ? "" : intent.getData()) + extras);
    }

    private static void printDialog(Dialog dialog) {
        if (dialog instanceof AlertDialog) {
            AlertDialog alert = (AlertDialog) dialog;
            org.robolectric.shadows.ShadowAlertDialog s = shadowOf(alert);
            List<String> buttons = new ArrayList<>();
            // AlertDialog buttons are listed in negative, neutral, positive order, keeping only
            // visible ones with text; other dialogs print their class name and visible texts.
            for (int id : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_POSITIVE}) {
                if (alert.getButton(id) != null && alert.getButton(id).getVisibility() == View.VISIBLE
                        && alert.getButton(id).getText().length() > 0) {
                    buttons.add(alert.getButton(id).getText().toString());
                }
            }
            System.out.println("dialog: " + s.getTitle() + " " + s.getMessage() + " " + buttons);
        } else {
            List<String> texts = new ArrayList<>();
            collectTexts(dialog.getWindow().getDecorView(), texts);
            System.out.println("dialog: " + dialog.getClass().getSimpleName() + " " + texts);
        }
    }
}

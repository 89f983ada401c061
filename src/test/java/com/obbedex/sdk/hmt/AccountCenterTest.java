/*
 * Drives BJMGFSdk's account center, trial warning, customer service, Facebook share and quit
 * dialog on AccountTestBase's fixture. The first test logs in on a trial account, gets the trial
 * warning on entering the game, and turns into a formal account through the center dialog. It then
 * walks the formal account page's logout choices and finally goes back to login with the saved
 * users cleared. The second test checks that customer service needs a login, the query of the page
 * it opens, the Facebook share error, and the exit dialog. Results are read from the listener's
 * event strings and from Robolectric's records of dialogs, toasts and started activities.
 */
package com.obbedex.sdk.hmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.jalvivel.foundation.bean.AppGameInfo;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.utils.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The account center, the trial warning, the quit dialog, the customer service and Facebook sharing. */
public class AccountCenterTest extends AccountTestBase {

    @Test
    public void trialIsWarnedThenBecomesFormalAndUsesTheAccountCenter() {
        init();
        // Before any login, opening the account center shows no SDK dialog and starts no activity.
        sdk.openAccountCenter(activity);
        assertNull(dialog());
        assertNull(shadowOf(activity).getNextStartedActivity());

        tryLogin();
        // Updating the level alone shows no alert; the trial warning appears only once enterGame
        // is called.
        sdk.updateLevel("29");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        sdk.enterGame();
        // The warning's negative button leads to a dialog of type 200, which is also what the
        // account center opens for a trial account.
        assertEquals(string("bjmgf_sdk_try_warn_msg"), shadowOf(press(DialogInterface.BUTTON_NEGATIVE)).getMessage().toString());
        assertEquals(200, dialog().getType());
        closeDialogs();

        sdk.openAccountCenter(activity);
        assertEquals(200, dialog().getType());
        // Filling in these fields and pressing login turns the trial into player01. Event "42:0"
        // marks completion, and the trial flag is saved as "1".
        type("bjmgf_sdk_account_login_nameEditTextId", "player01");
        type("bjmgf_sdk_account_login_passwordEditTextId", "pass1234");
        click("bjmgf_sdk_account_login_buttonId");
        await(() -> events.contains("42:0"));
        assertNull(dialog());
        PassPort passPort = BaseSdkTools.getInstance().getCurrentPassPort();
        assertEquals("player01", passPort.getPp());
        assertEquals("1", SpUtil.getStringValue(app, "try_change_flag", ""));
        // After the change, enterGame and a higher level must add no new alert, so the trial
        // warning is gone.
        int alerts = ShadowAlertDialog.getShownDialogs().size();
        sdk.enterGame();
        sdk.updateLevel("30");
        assertEquals(alerts, ShadowAlertDialog.getShownDialogs().size());

        // formal: the account page, then the logout page (close, quit game, switch account)
        sdk.openAccountCenter(activity);
        // For a formal account the center is an activity, not a dialog, so it is built from the
        // intent the SDK started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        BJMGFActivity center = Robolectric.buildActivity(BJMGFActivity.class, intent).setup().get();
        assertEquals("player01", textIn(center, "bjmgf_sdk_dock_account_nameTextViewId"));
        center.findViewById(id("bjmgf_sdk_dock_account_logoutBtnId")).performClick();
        // Closing the logout page removes its quit game button, so findViewById returns null. The
        // logout page must be reopened before each further choice.
        center.findViewById(id("bjmgf_sdk_loginOut_quitCurrentPageImageViewId")).performClick();
        assertNull(center.findViewById(id("bjmgf_sdk_loginOut_quitGameButtonId")));
        center.findViewById(id("bjmgf_sdk_dock_account_logoutBtnId")).performClick();
        center.findViewById(id("bjmgf_sdk_loginOut_quitGameButtonId")).performClick();
        // Quit game sends event "5:"; the quit button sends "8:" and finishes the center activity.
        assertEquals("5:", events.get(events.size() - 1));
        center.findViewById(id("bjmgf_sdk_dock_account_logoutBtnId")).performClick();
        center.findViewById(id("bjmgf_sdk_loginOut_quitButtonId")).performClick();
        assertEquals("8:", events.get(events.size() - 1));
        assertTrue(center.isFinishing());

        // the device's trial is now a formal account: trial play at login leads to the index page
        app.getSharedPreferences("BJMGF_NEW_SDK_USER", 0).edit().clear().commit();
        // With saved users and the trial flag cleared and new login on, logging in must end on the
        // splash page's register button.
        SpUtil.setStringValue(app, "try_change_flag", "");
        com.jalvivel.foundation.bean.AppInfoData.setIsOpenNewLogin("1");
        sdk.login(activity);
        await(() -> view("bjmgf_sdk_splash_register_btn") != null);
    }

    @Test
    public void customerServiceFacebookShareAndQuitDialog() {
        init();
        sdk.openCustomService(activity);
        // Without a login, customer service only shows the please-login toast.
        assertEquals(string("ft_intl_sdk_please_login_first"), ShadowToast.getTextOfLatestToast());
        tryLogin();
        AppGameInfo.getInstance().setRoleName("Hero");
        sdk.openCustomService(activity);
        // After a login the service page is started with the passport's uid and the role name in
        // its query.
        Uri page = shadowOf(activity).getNextStartedActivity().getData();
        assertEquals(BaseSdkTools.getInstance().getCurrentPassPort().getUid(), page.getQueryParameter("userId"));
        assertEquals("Hero", page.getQueryParameter("roleName"));

        // A one-element array lets the anonymous callback hand its error back to the test.
        FacebookException[] error = {null};
        sdk.facebookShare(activity, "https://game.example/share", new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException e) {
                error[0] = e;
            }
        });
        // Nothing idles the looper here, so the share must call onError before facebookShare
        // returns.
        assertNotNull(error[0]);

        sdk.sdkExit(activity);
        // sdkExit shows the quit alert; its negative button tries to exit the process, which
        // exits() catches. It also sends "5:" and finishes the activity.
        assertEquals(string("bjmgf_sdk_login_out_quitGameBtnStr"), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertTrue(exits(() -> press(DialogInterface.BUTTON_NEGATIVE)));
        assertEquals("5:", events.get(events.size() - 1));
        assertTrue(activity.isFinishing());
    }

    private int id(String name) {
        // View ids are looked up by resource name at run time, not through a generated R field.
        return com.obbedex.ft_tipsdialog.ReflectResourceId.getViewId(app, name);
    }

    private String textIn(BJMGFActivity activity, String name) {
        // The named view must be a TextView, or the cast throws.
        return ((android.widget.TextView) activity.findViewById(id(name))).getText().toString();
    }
}

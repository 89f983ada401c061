/*
 * Exercises login through the SDK dialogs against the game server stub: trial play, quick
 * registration with its password rule, token auto-login, an expired token, formal account login,
 * and how the saved-account list and stored flags choose the first page. Events arrive as
 * "id:value" strings in events, and each step waits for one before it reads the dialog, since the
 * SDK answers asynchronously. Preferences are edited directly to set up the saved accounts, tokens
 * and flags that the next login reads.
 */
package com.obbedex.sdk.hmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.utils.AccountSharePUtils;
import com.jalvivel.foundation.utils.SpUtil;
import com.obbedex.sdk.hmt.api.BaseApi;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import gameserver.GameServer;

/** Login paths, quick registration, trial play, account login and the saved-account list. */
public class LoginTest extends AccountTestBase {

    /** Opens the login dialog and lets its one-second decision run. */
    private void login() {
        // The wait ends once the init dialog's text view is gone, that is, once another page has
        // replaced it.
        sdk.login(activity);
        await(() -> view("bjmgf_sdk_init_dialog_textView") == null);
    }

    /**
     * Waits for one exact event string, such as "3:17".
     */
    private void await(String event) {
        await(() -> events.contains(event));
    }

    @Test
    public void indexTrialPlayAndSwitchAccount() {
        init();
        login();
        // The test expects 3:17 after the trial click, and the passport pp to contain "@t"; the
        // welcome text joins the trial role name with the part of pp before '@'.
        click("bjmgf_sdk_account_login_tryTextViewId");
        await("3:17");
        String pp = BaseSdkTools.getInstance().getCurrentPassPort().getPp();
        assertTrue(pp, pp.contains("@t"));
        assertEquals(string("bjmgf_sdk_login_dialog_welcomeAgainTextViewStr", string("bjmgf_sdk_account_role_try_name")
                + " " + pp.substring(0, pp.indexOf('@'))), text("bjmgf_sdk_comeBack_login_dialog_textViewId"));
        // Event 14 follows when the welcome page ends and the dialog closes; by then the trial
        // account is first in the saved list.
        await("14:");
        assertNull(dialog());
        assertEquals(pp, AccountSharePUtils.getLocalAccountList(app).get(0).getPp());

        // The first switch logs out, giving event 8 and the offline state; a second switch while
        // offline adds no event.
        sdk.switchAccount(activity);
        assertEquals("8:", events.get(events.size() - 1));
        assertFalse(BaseSdkTools.getInstance().isCurrUserStatusOnLine);
        int count = events.size();
        sdk.switchAccount(activity);
        assertEquals(count, events.size());

        // init's isOpenNewLogin "1" with nothing saved: trial play at once
        app.getSharedPreferences("BJMGF_NEW_SDK_USER", 0).edit().clear().commit();
        events.clear();
        tryLogin();
        assertEquals(pp, BaseSdkTools.getInstance().getCurrentPassPort().getPp());
    }

    @Test
    public void registerThenAutoLoginExpiredTokenAndAccountLogin() {
        init();
        tryLogin(); // an account saved before: the auto-login below takes the one last logged in
        sdk.switchAccount(activity);
        pause(3000); // its welcome page ends
        events.clear();
        login();
        click("bjmgf_sdk_account_list_otherBtn");
        click("bjmgf_sdk_splash_register_btn");
        // The register page pre-fills an account name, which the test keeps so it can check the
        // welcome text and log in with it later.
        String account = text("bjmgf_sdk_account_register_nameEditTextId");
        assertFalse(account.isEmpty());
        // Six identical letters break the password rule: the hint shows while typing, and the
        // register click only toasts the rule, with no register request reaching the server.
        type("bjmgf_sdk_account_register_passwordEditTextId", "aaaaaa");
        String rule = string("ft_sdk_rule_login_dialog_invalid_password_same_letter_tw");
        assertEquals(rule, text("bjmgf_sdk_tv_pwdhint"));
        click("bjmgf_sdk_account_register_buttonId");
        assertEquals(rule, ShadowToast.getTextOfLatestToast());
        assertFalse(GameServer.get().received.containsKey(BaseApi.APP_PLATFORM_REGISTER));

        // A mixed password hides the hint; the pause stops the next click from being dropped as a
        // double click.
        type("bjmgf_sdk_account_register_passwordEditTextId", "abc123");
        assertEquals(View.GONE, view("bjmgf_sdk_tv_pwdhint").getVisibility());
        pause(1000); // past the double-click guard
        click("bjmgf_sdk_account_register_buttonId");
        // Registration yields 3:1 and then 10:1, and a cache warning dialog appears; its negative
        // button is pressed before the welcome page is checked.
        await("3:1");
        assertTrue(events.contains("10:1"));
        assertEquals(string("bjmgf_sdk_register_cache_warn"), shadowOf(press(DialogInterface.BUTTON_NEGATIVE)).getMessage().toString());
        assertEquals(string("bjmgf_sdk_login_dialog_welcomeRegisterTextViewStr", account), text("bjmgf_sdk_comeBack_login_dialog_textViewId"));
        await("14:");

        // the game starts again: the kept token logs in after a second
        BaseSdkTools.getInstance().isCurrUserStatusOnLine = false;
        events.clear();
        sdk.login(activity);
        await("3:0");
        assertEquals(string("bjmgf_sdk_login_dialog_welcomeAgainTextViewStr", account), text("bjmgf_sdk_comeBack_login_dialog_textViewId"));
        dialog().onBackPressed(); // back before the welcome page advances: event 14 comes once
        pause(3000);
        assertEquals(1, Collections.frequency(events, "14:"));

        // a token the server no longer knows: its message, token cleared, dialog closed
        PassPort saved = AccountSharePUtils.getLocalAccountList(app).get(0);
        // Writing the token "stale" back under the account's uid in the same preferences file
        // makes the next auto-login send a token the server rejects.
        saved.setToken("stale");
        app.getSharedPreferences("BJMGF_NEW_SDK_USER", 0).edit().putString(saved.getUid(), com.alibaba.fastjson.JSON.toJSONString(saved)).commit();
        BaseSdkTools.getInstance().isCurrUserStatusOnLine = false;
        sdk.login(activity);
        // The wait ends when the current token is cleared; the server's message is the latest
        // toast.
        await(() -> "".equals(SpUtil.getStringValue(app, "CURRENT_USERA_TOKEN", "")));
        assertEquals("the login has expired: log in again", ShadowToast.getTextOfLatestToast());
        assertNull(dialog());

        // the expired flag then opens that formal account's login page
        events.clear();
        login();
        // A wrong password toasts the server's message and stays on the page; the right one logs
        // in with 3:0 and clears the expired flag.
        type("bjmgf_sdk_account_login_nameEditTextId", account);
        type("bjmgf_sdk_account_login_passwordEditTextId", "wrong1");
        click("bjmgf_sdk_account_login_buttonId");
        await(() -> "wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
        type("bjmgf_sdk_account_login_passwordEditTextId", "abc123");
        click("bjmgf_sdk_account_login_buttonId");
        await("3:0");
        assertEquals("", SpUtil.getStringValue(app, "CURR_PASSPORT_IS_EXPIRED", ""));
    }

    @Test
    public void savedAccountListAndFlags() {
        init();
        tryLogin();
        String pp = BaseSdkTools.getInstance().getCurrentPassPort().getPp();
        sdk.switchAccount(activity);
        events.clear();
        login();
        ViewGroup list = (ViewGroup) view("bjmgf_sdk_account_list_layout");
        // The one saved account shows as one row, and clicking it logs in with 3:0 as the same pp.
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).performClick();
        await("3:0");
        assertEquals(pp, BaseSdkTools.getInstance().getCurrentPassPort().getPp());
        closeDialogs();

        sdk.switchAccount(activity);
        pause(3000); // its welcome page ends
        events.clear();
        login();
        // The "other" button on the list leads to the index page, which has the register button.
        click("bjmgf_sdk_account_list_otherBtn");
        assertNotNull(view("bjmgf_sdk_splash_register_btn"));
        closeDialogs();

        // With try_change_flag set, login opens the account login page and the flag is cleared.
        SpUtil.setStringValue(app, "try_change_flag", "1");
        login();
        assertNotNull(view("bjmgf_sdk_account_login_nameEditTextId"));
        assertEquals("", SpUtil.getStringValue(app, "try_change_flag", ""));
        closeDialogs();

        // With ACCOUNT_DESTORY_FLAG set, login opens the index page.
        SpUtil.setStringValue(app, "ACCOUNT_DESTORY_FLAG", "1");
        login();
        assertNotNull(view("bjmgf_sdk_splash_register_btn"));
        closeDialogs();

        // an expired trial account goes to the index page too
        SpUtil.setStringValue(app, "CURR_PASSPORT_IS_EXPIRED", "1");
        // The expired flag is cleared once the login page has read it.
        login();
        assertNotNull(view("bjmgf_sdk_splash_register_btn"));
        assertEquals("", SpUtil.getStringValue(app, "CURR_PASSPORT_IS_EXPIRED", ""));
    }
}

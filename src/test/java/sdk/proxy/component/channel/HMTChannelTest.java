/*
 * Drives the Google Play channel component end to end, the way a game would. start registers every
 * mediator, starts the SDK through Proxyer with the Game activity, and waits for the init answer
 * before any test runs. Tests send router events, then use answer to wait for the game callback
 * under a code; answer removes that callback, so a later call waits for the next one. Output
 * printed under the "unity: " prefix is captured from System.out and searched by unityGot.
 * loginNew and enterGame bring the account and role to the state a test needs, using the base
 * class's UI helpers.
 */
package sdk.proxy.component.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bojoy.collect.BojoyCollect;
import com.dratetor.router.component.ChannelServiceComponent;
import com.dratetor.router.component.ObbDownloaderComponent;
import com.dratetor.router.core.Util;
import com.dratetor.router.extra.gen.component.AppToolComponentMediator;
import com.dratetor.router.extra.gen.component.EventManageComponentMediator;
import com.dratetor.router.extra.gen.component.GameProxyToolComponentMediator;
import com.dratetor.router.extra.gen.component.HMTComponentMediator;
import com.dratetor.router.extra.gen.component.HWYCollectComponentMediator;
import com.dratetor.router.extra.gen.component.ObbDownloaderComponentMediator;
import com.dratetor.router.extra.gen.component.ProjectToolComponentMediator;
import com.dratetor.router.extra.gen.component.ScreenToolComponentMediator;
import com.dratetor.router.helper.ComponentEventHelper;
import com.dratetor.router.launcher.Proxyer;
import com.facebook.FacebookSdk;
import com.google.pay.utils.google.BillingSwitch;
import com.jalvivel.foundation.bean.AppGameInfo;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.google.utils.GoogleLoginPlusUtil;
import com.obbedex.sdk.hmt.AccountTestBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The Google Play channel as the game drives it: HMTComponent registered by its mediator, started
 * by Proxyer, asked through the router (EventManage requests and the mediator's events), answering
 * the game (onProxyToGame) and Unity (what the Unity stand-in prints), against the stand-in server.
 * Its own sandbox (another instrumentation config), so the channel it registers stays out of the
 * router other test classes register their own channel in.
 */
@Config(instrumentedPackages = "sdk.proxy.component.channel")
public class HMTChannelTest extends AccountTestBase {

    /** The game activity: what the SDK hands the game arrives at onProxyToGame. */
    public static class Game extends Activity {
        /**
         * Static so that the SDK's calls on the activity instance can be read without a reference
         * to it; start clears it, because it outlives each test.
         */
        static final List<String[]> received = new ArrayList<>();

        /**
         * Stores the code and the data as text; answer parses the data as JSON later.
         */
        public void onProxyToGame(String code, Object data) {
            received.add(new String[]{code, String.valueOf(data)});
        }
    }

    /**
     * Receives everything printed; unityGot looks in it for "unity: " lines.
     */
    private final ByteArrayOutputStream unity = new ByteArrayOutputStream();
    private PrintStream stdout;
    /**
     * Captured in setup because init answers only once, before any test body runs; the first test
     * checks it.
     */
    private JSONObject initAnswer;

    @Before
    public void start() {
        // Cleared before the new activity starts, so that callbacks left from an earlier test
        // can't satisfy answer.
        Game.received.clear();
        stdout = System.out;
        // Redirected before Proxyer.init, so that the unity line for doInit lands in the buffer.
        System.setOut(new PrintStream(unity, true));
        activity = Robolectric.buildActivity(Game.class).setup().get();
        AppToolComponentMediator.init();
        GameProxyToolComponentMediator.init();
        ProjectToolComponentMediator.init();
        ScreenToolComponentMediator.init();
        EventManageComponentMediator.init();
        ObbDownloaderComponentMediator.init();
        HWYCollectComponentMediator.init();
        HMTComponentMediator.init();
        HMTComponentMediator.initAutowired();
        // Proxyer starts the SDK only after every component above has been registered.
        Proxyer.getInstance().init(activity);
        // Blocks until the init success callback arrives.
        initAnswer = answer("event_init_success");
    }

    @After
    public void restore() {
        System.setOut(stdout);
        // The billing paid flag is static, so it is reset to unpaid for the next test.
        BillingSwitch.setPaid(false);
    }

    private Object send(String key, String json) throws Exception {
        return ComponentEventHelper.eventHandler(key, json);
    }

    /**
     * Returns the oldest entry with that code, or -1 when there is none.
     */
    private int index(String code) {
        for (int i = 0; i < Game.received.size(); i++) {
            if (Game.received.get(i)[0].equals(code)) {
                return i;
            }
        }
        return -1;
    }

    /** The game's next answer under that code (waited for): its data, {code, obj, msg}. */
    private JSONObject answer(String code) {
        await(() -> index(code) >= 0);
        // Once await sees the code, the index is looked up again and that entry is removed, so
        // repeated calls consume callbacks in arrival order.
        return JSON.parseObject(Game.received.remove(index(code))[1]).getJSONObject("data");
    }

    private boolean unityGot(String funcName, String code) {
        // Matches on exact text, so it finds an event only when funcName comes first and code is
        // the first key of data, which is how the printed JSON orders them.
        return unity.toString().contains("unity: {\"funcName\":\"" + funcName + "\",\"data\":{\"code\":\"" + code + "\"");
    }

    /** Logs a new account in through doLogin, from the index page: a quick registration or trial play. */
    private JSONObject loginNew(boolean trial) throws Exception {
        pause(1000); // past the double-click guard
        send("doLogin", null);
        // Accounts saved by earlier logins open the account list instead of the index page, so
        // either screen ends the wait.
        await(() -> view("bjmgf_sdk_splash_register_btn") != null || view("bjmgf_sdk_account_list_otherBtn") != null);
        if (view("bjmgf_sdk_account_list_otherBtn") != null) {
            // Leaves the account list for the index page.
            click("bjmgf_sdk_account_list_otherBtn");
        }
        if (trial) {
            click("bjmgf_sdk_account_login_tryTextViewId");
        } else {
            click("bjmgf_sdk_splash_register_btn");
            type("bjmgf_sdk_account_register_passwordEditTextId", "abc123");
            // Another pause before submitting, for the same guard as at the start.
            pause(1000);
            click("bjmgf_sdk_account_register_buttonId");
        }
        // The login data sits under obj of the callback's data.
        JSONObject login = answer("event_login_success").getJSONObject("obj");
        closeDialogs();
        return login;
    }

    private void enterGame(String roleId, String level) throws Exception {
        // The role name is the role id plus " name"; the invite test depends on this.
        send("doEnterGame", "{\"roleId\":\"" + roleId + "\",\"roleName\":\"" + roleId + " name\",\"roleLevel\":\""
                + level + "\",\"serverId\":\"s1\",\"serverName\":\"Server 1\"}");
        closeDialogs();
    }

    @Test
    public void startHandsTheConfigOnAndInitAnswersDoInit() throws Exception {
        ChannelServiceComponent hmt = Util.getChannelComponent();
        // Everything after the first backtick of p7 must be the public key the OBB downloader was
        // given.
        String p7 = hmt.getComponentParams("p7");
        assertEquals(p7.substring(p7.indexOf('`') + 1), Util.getComponent(ObbDownloaderComponent.class).getPublicKey());
        // Reads the static field by reflection to show that p3 reached FacebookSdk as its
        // application id.
        Field appId = FacebookSdk.class.getDeclaredField("applicationId");
        appId.setAccessible(true);
        assertEquals(hmt.getComponentParams("p3"), appId.get(null));
        assertEquals(hmt.projectInfo().getAppId() + " " + hmt.projectInfo().getChannel() + " " + hmt.getComponentParams("customer_email"),
                AppInfoData.getProductId() + " " + AppInfoData.getChannel() + " " + AppInfoData.getCustomEmail());
        boolean initDialog = false;
        // Passes if any shown dialog is an SDK dialog of type 1.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            initDialog |= dialog instanceof BJMGFDialog && ((BJMGFDialog) dialog).getType() == 1;
        }
        assertTrue(initDialog);
        assertEquals("100", initAnswer.getString("code"));
        assertTrue(unityGot("doInit", "100"));
    }

    @Test
    public void loginAnswersUidTokenTypeAndLanguageAndLogoutAnswersToo() throws Exception {
        // The language set before login comes back as local in the login answer.
        send("setLanguage", "{\"language\":\"tw\"}");
        // Counts the events first, so that only those collected during this login are searched.
        int collected = BojoyCollect.getInstance().getEvents().size();
        JSONObject login = loginNew(false);
        assertEquals(BaseSdkTools.getInstance().getCurrentPassPort().getUid(), login.getString("uid"));
        assertEquals(BaseSdkTools.getInstance().getCurrentPassPort().getToken(), login.getString("token"));
        // A quick registration logs in with loginType 1.
        assertEquals("1 tw", login.getString("loginType") + " " + login.getString("local"));
        assertTrue(unityGot("doLogin", "100"));
        boolean registered = false;
        for (BojoyCollect.Event event : BojoyCollect.getInstance().getEvents().subList(collected, BojoyCollect.getInstance().getEvents().size())) {
            registered |= event.getName().equals("sdkAccountRegister") && "1".equals(event.getFields().get("loginType"));
        }
        assertTrue(registered);

        send("doLogout", null);
        assertEquals("100", answer("event_logout_success").getString("code"));
        // After the logout the SDK no longer counts the user as online.
        assertFalse(BaseSdkTools.getInstance().isCurrUserStatusOnLine);
    }

    @Test
    public void payFailsUnpaidAndSucceedsPaid() throws Exception {
        // A trial login is enough for paying.
        loginNew(true);
        String order = "{\"gameCash\":\"6.99\",\"gameYuanbao\":\"60\",\"roleId\":\"r1\",\"serverId\":\"s1\","
                + "\"gameProductId\":\"gem60\",\"gameProductName\":\"60 gems\",\"gameOrderNo\":\"o-1\"}";
        send("doZhifu", order);
        // While billing is unpaid the order fails, and unity gets 101.
        assertEquals("billing service unavailable", answer("event_zhifu_failed").getString("msg"));
        assertTrue(unityGot("doZhifu", "101"));

        BillingSwitch.setPaid(true);
        // A pause as in loginNew before the same order is sent again.
        pause(1000);
        send("doZhifu", order);
        JSONObject paid = answer("event_zhifu_success").getJSONObject("obj");
        // The success reports money, currency, the sandbox flag and the product id.
        assertEquals("6.99 TWD true gem60", paid.getString("money") + " " + paid.getString("currency") + " "
                + paid.getBoolean("sandbox") + " " + paid.getString("contentId"));
    }

    @Test
    public void shopItemsFailWithoutProductsOrGoogle() throws Exception {
        // The extend event form takes pipe-separated product ids; the failure names them as a
        // list.
        send("extend_event_get_allShopItems", "{\"extend_param_shopItems\":\"a|b\"}");
        assertEquals("no products found for [a, b]", answer("event_get_allShopItems_failed").getString("msg"));
        send("doGetAllShopItemsParams", "{\"shopItems\":\"a|b\"}");
        // The doGetAllShopItemsParams form fails on the Google connection instead, and reports 101
        // to unity.
        assertEquals("current devices is not connect google", answer("event_get_allShopItems_failed").getString("msg"));
        assertTrue(unityGot("doGetAllShopItemsParams", "101"));
    }

    @Test
    public void enterGameKeepsTheRoleAndWarnsTheTrialLevelTooAndExitQuits() throws Exception {
        loginNew(true);
        // The count taken here lets the later check count only dialogs shown after this point.
        int alerts = ShadowAlertDialog.getShownDialogs().size();
        send("doEnterGame", "{\"roleId\":\"r1\",\"roleName\":\"Ann\",\"roleLevel\":\"29\",\"serverId\":\"s1\",\"serverName\":\"Server 1\"}");
        AppGameInfo role = AppGameInfo.getInstance();
        assertEquals("r1 Ann 29 s1 Server 1", role.getRoleId() + " " + role.getRoleName() + " " + role.getRoleLevel()
                + " " + role.getServerId() + " " + role.getServerName());
        // A trial account entering the game gets the trial warning.
        assertEquals(string("bjmgf_sdk_try_warn_msg"), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        closeDialogs();
        send("doLevelChange", "{\"roleId\":\"r1\",\"roleLevel\":\"30\"}");
        // Two dialogs since the count: the warning on entering the game and one more after the
        // level change.
        assertEquals(alerts + 2, ShadowAlertDialog.getShownDialogs().size());
        closeDialogs();

        send("doExitGame", null);
        assertEquals(string("bjmgf_sdk_login_out_quitGameBtnStr"), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The exit dialog's negative button quits the game, which exits and finishes the activity.
        assertTrue(exits(() -> press(DialogInterface.BUTTON_NEGATIVE)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void extendEventsCustomerServiceUserHomeAndFacebookShare() throws Exception {
        send("event_set_extend", "{\"extend_event\":\"extend_event_open_customerService\"}");
        // Before any login, customer service only shows a toast asking the player to log in.
        assertEquals(string("ft_intl_sdk_please_login_first"), ShadowToast.getTextOfLatestToast());
        loginNew(true);
        send("event_set_extend", "{\"extend_event\":\"extend_event_show_accountManage\"}");
        // Account management and the user home both open an SDK dialog of type 200.
        assertEquals(200, dialog().getType());
        closeDialogs();
        send("doShowUserHome", null);
        assertEquals(200, dialog().getType());
        closeDialogs();
        send("doOpenCustomerService", null);
        assertEquals(BaseSdkTools.getInstance().getCurrentPassPort().getUid(),
                shadowOf(activity).getNextStartedActivity().getData().getQueryParameter("userId"));

        send("faceBookShare", "{\"contentUrl\":\"https://game.example/share\"}");
        // The share answers 101 only after a delay; nothing has arrived at 1900 ms, and the answer
        // is there by 2100 ms.
        pause(1900);
        assertFalse(unity.toString().contains("faceBookShare"));
        pause(200);
        assertTrue(unityGot("faceBookShare", "101"));
    }

    @Test
    public void inviteEventsAnswerFromTheServerAndItsErrors() throws Exception {
        loginNew(false);
        // The inviter's pp is what the account list shows, so it is kept for picking the account
        // again later.
        String inviter = BaseSdkTools.getInstance().getCurrentPassPort().getPp();
        enterGame("r1", "12");
        send("doAwardInviteInfo", null);
        String code = answer("event_queryinvitecode_success").getJSONObject("obj").getString("inviteCode");
        assertTrue(unityGot("doAwardInviteInfo", "100"));
        send("doAwardInviteActive", "{\"inviteCode\":\"" + code + "\"}");
        // Activating one's own invite code fails with this message.
        assertEquals("your own invite code can't be activated", answer("event_activecode_failed").getJSONObject("obj").getString("errmsg"));
        assertTrue(unityGot("doAwardInviteActive", "101"));

        send("doLogout", null);
        loginNew(true);
        String invitee = BaseSdkTools.getInstance().getCurrentPassPort().getUid();
        enterGame("r2", "20");
        send("doAwardInviteActive", "{\"inviteCode\":\"" + code + "\"}");
        // A second, trial account activates the same code; the response, a JSON string, names the
        // code.
        assertEquals(code, JSON.parseObject(answer("event_activecode_success").getJSONObject("obj").getString("response")).getString("inviteCode"));

        // the inviter again, from the saved accounts
        send("doLogout", null);
        pause(1000);
        send("doLogin", null);
        await(() -> view("bjmgf_sdk_account_list_layout") != null);
        ViewGroup list = (ViewGroup) view("bjmgf_sdk_account_list_layout");
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row of the account list is a TextView showing an account's pp; the inviter's
            // row is clicked.
            if (((TextView) list.getChildAt(i)).getText().toString().equals(inviter)) {
                list.getChildAt(i).performClick();
            }
        }
        answer("event_login_success");
        closeDialogs();
        enterGame("r1", "12");
        send("doAwardInfo", null);
        // The fields read num, active and invite: nothing taken yet, one active invitee, and the
        // inviter's code.
        assertEquals("0 1 " + code, awards(answer("event_queryreward_success")));
        send("doAwardTake", "{\"taskId\":\"1\"}");
        assertEquals("1 1 " + code, awards(answer("event_receivereward_success")));
        // Task 1 raised num to 1; task 2 needs two activated invitees and fails.
        send("doAwardTake", "{\"taskId\":\"2\"}");
        assertEquals("2 activated invitees needed, 1 so far", answer("event_receivereward_failed").getJSONObject("obj").getString("errmsg"));
        send("doAwardInviteRole", null);
        JSONObject row = JSON.parseArray(answer("event_invitereferrals_success").getJSONObject("obj").getString("role_list")).getJSONObject(0);
        // The one referral row is the invitee's role from enterGame: r2, "r2 name" and level 20.
        assertEquals(invitee + " r2 r2 name 20", row.getString("uid") + " " + row.getString("roleid") + " " + row.getString("rolename") + " " + row.getString("grade"));
        assertTrue(unityGot("doAwardInviteRole", "100"));
    }

    /**
     * Joins num, active and invite with spaces for a single comparison.
     */
    private static String awards(JSONObject answer) {
        JSONObject obj = answer.getJSONObject("obj");
        return obj.getString("num") + " " + obj.getString("active") + " " + obj.getString("invite");
    }

    @Test
    public void lifecycleReachesTheForegroundTimeAndResultsTheGoogleWrapper() {
        long before = BojoyCollect.getInstance().getForegroundTime();
        Proxyer.getInstance().onResume();
        pause(3000);
        Proxyer.getInstance().onPause();
        // The clock is paused, so foreground time grows by exactly the 3000 ms that passed between
        // resume and pause.
        assertEquals(before + 3000, BojoyCollect.getInstance().getForegroundTime());

        Intent data = new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "player@example.com");
        // A result under the sign-in request code is passed on to the Google login wrapper, which
        // logs the account name.
        Proxyer.getInstance().onActivityResult(GoogleLoginPlusUtil.RC_SIGN_IN, Activity.RESULT_OK, data);
        boolean signedIn = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(GoogleLoginPlusUtil.class.getSimpleName())) {
            signedIn |= item.msg.contains("account player@example.com");
        }
        assertTrue(signedIn);
    }
}

/*
 * Drives the router under Robolectric through ComponentEventHelper.eventHandler. setUp builds a
 * game activity and initializes the pool with it. It registers a scripted channel, initializes the
 * app-tool, game-proxy-tool, event-manage and get-information mediators, and autowires the last.
 * Tests then call keys by name and check three things: the answers, what the channel received, and
 * what the activity got through onProxyToGame. Device facts are set through Robolectric shadows
 * before the information keys are asked, and the default locale changed there is set back after
 * every test.
 */
package com.dratetor.router;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.alibaba.fastjson.JSONObject;
import com.dratetor.router.component.ChannelServiceComponent;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.component.StringToolComponent;
import com.dratetor.router.extra.gen.component.AppToolComponentMediator;
import com.dratetor.router.extra.gen.component.EventManageComponentMediator;
import com.dratetor.router.extra.gen.component.GameProxyToolComponentMediator;
import com.dratetor.router.extra.gen.component.GetInformationComponentMediator;
import com.dratetor.router.helper.ComponentEventHelper;
import com.dratetor.router.internal.EventManage;
import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.model.ZhifuInfo;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;
import com.dratetor.router.protocol.function.ShareProtocol;
import com.dratetor.router.utils.Params;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The router: registering and dispatching through the given GetInformation mediator and the
 * EventManage mediator, and autowiring. Test components are registered at the lowest priority,
 * so a real one registered by another test class in the same sandbox comes first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class RouterTest {

    /** The game activity: what the SDK hands the game arrives at onProxyToGame. */
    public static class GameActivity extends Activity {
        /**
         * Each delivery is stored as the code, a space, then the data's string form.
         */
        public final List<String> received = new ArrayList<>();

        public void onProxyToGame(String code, Object data) {
            received.add(code + " " + data);
        }
    }

    /** A channel that logs in "u1" and pays as the game asked. */
    public static class Channel extends ChannelServiceComponent {
        ZhifuInfo paid;

        @Override
        public void login() {
            ChannelInfo info = new ChannelInfo();
            info.setUid("u1");
            info.setToken("t1");
            info.setLoginType("2");
            // Handing the info to EventManage sends event_login_success to the game and makes u1
            // the uid the information keys answer.
            EventManage.getInstance().login(info);
        }

        @Override
        public void logout() {
            EventManage.getInstance().logout();
        }

        @Override
        public void zhifu(ZhifuInfo zhifuInfo) {
            paid = zhifuInfo;
        }

        @Override
        public void enterGame(Params params) {
        }

        @Override
        public void exitGame() {
            // Lets a test check that an exception thrown inside a routed method reaches the caller
            // unchanged.
            throw new IllegalStateException("exit refused");
        }

        @Override
        public void loginRequestParams(Map<String, String> maps) {
            // This entry is added to the login data, and the game sees it as local in the success
            // event's obj.
            maps.put("local", "tw");
        }

        public String region(String region) {
            return "region " + region;
        }
    }

    /**
     * Registering this component turns the isHaveShare answer from 0 to 1.
     */
    public static class Share extends ServiceComponent implements ShareProtocol {
    }

    /**
     * No component implements this interface, so an autowired field of this type stays null.
     */
    interface Absent {
    }

    /**
     * Autowiring targets: one field by type, one by name, one named after a component of the wrong
     * type, one with a name no component has, and one of a type nothing implements.
     */
    static class Target {
        Channel byType;
        ServiceComponent byName;
        StringToolComponent wrongType;
        ServiceComponent unknownName;
        Absent absent;
    }

    private static final Channel channel = new Channel();
    private GameActivity activity;

    @Before
    public void setUp() {
        // setup runs the activity through create, start and resume, so it is live when the router
        // delivers events to it.
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        ProxyPool.getInstance().init(activity);
        // The channel is registered at the lowest priority under the name test_channel, which the
        // autowiring test looks up.
        ComponentProcess.initComponent(channel, Integer.MIN_VALUE, "test_channel");
        AppToolComponentMediator.init();
        GameProxyToolComponentMediator.init();
        EventManageComponentMediator.init();
        GetInformationComponentMediator.init();
        // Fills the get-information component's autowired fields; the uid and loginType answers
        // below read the login through one of them.
        GetInformationComponentMediator.initAutowired();
    }

    @After
    public void tearDown() {
        // The default locale is global to the JVM, and the information test sets TAIWAN; this sets
        // it back to US so later tests do not see that change.
        Locale.setDefault(Locale.US);
    }

    @Test
    public void everyInformationKeyAnswersThroughTheRouter() throws Exception {
        Bundle meta = new Bundle();
        meta.putString("adCode", "ad7");
        meta.putString("omCode", "om8");
        meta.putInt("productCode", 9);
        meta.putString("isSelfUpdate", "1");
        PackageInfo pkg = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
        // This is the meta-data the adCode, omCode, productCode and isSelfUpdate answers are read
        // from.
        pkg.applicationInfo.metaData = meta;
        pkg.versionName = "2.3";
        pkg.versionCode = 23;
        ProxyPool.getInstance().getProjectInfo().setBuglyId("bugly1");
        ProxyPool.getInstance().getProjectInfo().setFirstReportTime("1700000000");
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "android42");
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setMacAddress("aa:bb:cc:dd:ee:ff");
        shadowOf((WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimOperator("46692");
        shadowOf(telephony).setSimOperatorName("Chunghwa");
        ShadowBuild.setFingerprint("generic/sdk_gphone/generic:14");
        // The storage has 100 blocks in all, 20 free and 10 available; the expected
        // sdAvailableSize below uses the available count, not the free one.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 20, 10);
        Locale.setDefault(Locale.TAIWAN);

        Map<String, String> expected = new LinkedHashMap<>();
        expected.put("channelCode", "tw_googleplay");
        expected.put("channelVersion", "1.0.0");
        expected.put("projectId", "10001");
        expected.put("adCode", "ad7");
        expected.put("systemVersion", Build.VERSION.RELEASE);
        expected.put("versionName", "2.3");
        expected.put("versionCode", "23");
        expected.put("deviceModel", Build.MODEL);
        expected.put("deviceMac", "aa:bb:cc:dd:ee:ff");
        expected.put("deviceId", "android42");
        expected.put("buglyId", "bugly1");
        expected.put("firstReportTime", "1700000000");
        // The fingerprint set above makes the device count as an emulator.
        expected.put("isEmulator", "1");
        expected.put("sdTotalSize", String.valueOf(100 * ShadowStatFs.BLOCK_SIZE));
        expected.put("sdAvailableSize", String.valueOf(10 * ShadowStatFs.BLOCK_SIZE));
        expected.put("productCode", "9");
        // Locale.TAIWAN is answered as language and region joined by a hyphen.
        expected.put("deviceLanguage", "zh-TW");
        expected.put("omCode", "om8");
        expected.put("carrier", "46692");
        expected.put("carrierName", "Chunghwa");
        expected.put("gaid", "");
        expected.put("proxyType", "0");
        expected.put("isSelfUpdate", "1");
        expected.put("isHaveShare", "0");
        // uid and loginType are empty before any login; both are checked again after one below.
        expected.put("uid", "");
        // The class's qualifiers give 360 by 640 dp at mdpi, where one dp is one pixel.
        expected.put("resolution", "360x640");
        expected.put("sdkRegion", "tw");
        expected.put("loginType", "");
        for (Map.Entry<String, String> e : expected.entrySet()) {
            assertEquals(e.getKey(), e.getValue(), ComponentEventHelper.eventHandler(e.getKey(), null));
        }
        // Keeps the map at the 28 keys checked, so a key added to the map must also change this
        // number.
        assertEquals(28, expected.size());

        // The last login, read through the autowired EventManageComponent, and a share component.
        ComponentEventHelper.eventHandler("doLogin", null);
        ComponentProcess.initComponent(new Share(), Integer.MIN_VALUE);
        // Params may come as null, a Params object or a JSON string, and each form is accepted.
        assertEquals("u1", ComponentEventHelper.eventHandler("uid", new Params()));
        assertEquals("2", ComponentEventHelper.eventHandler("loginType", "{}"));
        // The answer is now 1 because a ShareProtocol component is registered.
        assertEquals("1", ComponentEventHelper.eventHandler("isHaveShare", null));
        ComponentEventHelper.eventHandler("doLogout", null);
        // Logging out clears the uid.
        assertEquals("", ComponentEventHelper.eventHandler("uid", null));
    }

    @Test
    public void eventManageAnswersTheGameAndHandsParamsToTheChannel() throws Exception {
        ComponentEventHelper.eventHandler("doLogin", null);
        ComponentEventHelper.eventHandler("doLogout", null);
        Map<String, Object> pay = new HashMap<>();
        pay.put("gameCash", "6.99");
        pay.put("gameProductId", "gem60");
        pay.put("gameOrderNo", "o-1");
        // The map's entries reach the channel as the fields of a ZhifuInfo.
        ComponentEventHelper.eventHandler("doZhifu", pay);

        assertEquals("6.99 gem60 o-1", channel.paid.getGameCash() + " " + channel.paid.getGameProductId()
                + " " + channel.paid.getGameOrderNo());
        // Login and logout each send one event to the game, and the payment sends none.
        assertEquals(2, activity.received.size());
        String login = activity.received.get(0);
        assertTrue(login, login.startsWith("event_login_success "));
        JSONObject data = JSONObject.parseObject(login.substring(login.indexOf(' ') + 1)).getJSONObject("data");
        // The success event's data carries code 100. Its obj holds the channel's uid, token and
        // loginType, plus the local entry from loginRequestParams.
        assertEquals("100", data.getString("code"));
        assertEquals("u1 t1 2 tw", data.getJSONObject("obj").getString("uid") + " " + data.getJSONObject("obj").getString("token")
                + " " + data.getJSONObject("obj").getString("loginType") + " " + data.getJSONObject("obj").getString("local"));
        // The logout event's JSON starts with the funcName that triggered it.
        assertTrue(activity.received.get(1), activity.received.get(1).startsWith("event_logout_success {\"funcName\":\"doLogout\""));
    }

    @Test
    public void unknownKeysAndFailingMethodsThrow() throws Exception {
        try {
            ComponentEventHelper.eventHandler("noSuchEvent", null);
            fail("an unknown key must throw");
        } catch (IllegalArgumentException expected) {
            // The exception's message names the missing key.
            assertTrue(expected.getMessage().contains("noSuchEvent"));
        }
        try {
            ComponentEventHelper.eventHandler("doExitGame", null);
            fail("a failing method must throw");
        } catch (IllegalStateException expected) {
            // The exception is not wrapped: the channel's own type and message arrive.
            assertEquals("exit refused", expected.getMessage());
        }
    }

    @Test
    public void aStringParameterIsTakenFromTheParamsByItsName() throws Exception {
        // Registers the key routerTestRegion to the channel's region method, with the method's
        // String parameter taken from the params entry gameRegion.
        EventMethodProcess.initEvent("routerTestRegion;region;String,;0;3;gameRegion,;", channel);
        // Other entries, such as x, are ignored.
        assertEquals("region tw", ComponentEventHelper.eventHandler("routerTestRegion", "{\"gameRegion\":\"tw\",\"x\":1}"));
        // With no params the parameter is null, which region turns into the text region null.
        assertEquals("region null", ComponentEventHelper.eventHandler("routerTestRegion", null));
    }

    public static class Listener {
        public final List<String> heard = new ArrayList<>();

        public void region(String region) {
            heard.add(region);
        }
    }

    @Test
    public void aKeyThatTwoComponentsRegisteredReachesBoth() throws Exception {
        Listener listener = new Listener();
        EventMethodProcess.initEvent("routerTestBoth;region;String,;0;3;gameRegion,;", channel);
        EventMethodProcess.initEvent("routerTestBoth;region;String,;0;3;gameRegion,;", listener);
        // The returned value is the channel's, since the listener's method returns nothing; the
        // listener was still called with tw.
        assertEquals("region tw", ComponentEventHelper.eventHandler("routerTestBoth", "{\"gameRegion\":\"tw\"}"));
        assertEquals("[tw]", listener.heard.toString());
    }

    @Test
    public void autowiringFillsByTypeAndByNameElseLeavesNull() {
        Target target = new Target();
        // Field names and targets pair up by position. For example, byType takes the Channel
        // class, and the two byName entries are the ServiceComponent type and the name
        // test_channel.
        AutowiredProcess.initAutowired("byType;byName;byName;wrongType;unknownName;unknownName;absent;", target,
                "com.dratetor.router.RouterTest$Channel;com.dratetor.router.component.ServiceComponent;test_channel;"
                        + "test_channel;com.dratetor.router.component.ServiceComponent;share_nobody;"
                        + "com.dratetor.router.RouterTest$Absent;");
        // The field is filled by its class alone.
        assertSame(channel, target.byType);
        // The field is filled by the name test_channel under the ServiceComponent type.
        assertSame(channel, target.byName);
        // test_channel exists but is not a StringToolComponent, so the field stays null and
        // nothing throws.
        assertNull(target.wrongType);
        // No component is named share_nobody, so the field stays null.
        assertNull(target.unknownName);
        assertNull(target.absent);
    }
}

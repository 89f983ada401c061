/*
 * Exercises the push library under Robolectric. setUp registers a channel that does nothing,
 * starts GameServer on the port of the configured push domain and resets the PushImpl singleton.
 * Each test then drives the Push API and checks what reached the server. Answers to registerToken
 * come back on the main looper, which the helpers idle while polling. Reports are read from
 * PushApi.events(), and only those added since setUp count. The server runs for the whole class
 * and stops once after the last test.
 */
package com.bravivia.push;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import com.bravivia.push.platform.ThirdPlatformBase;
import com.bravivia.push.result.PlatformRegisterResult;
import com.bravivia.push.result.RegisterResult;
import com.bravivia.push.util.PushTools;
import com.dratetor.proxy.utils.AppUtil;
import com.dratetor.router.component.ChannelServiceComponent;
import com.dratetor.router.core.Util;
import com.dratetor.router.extra.gen.component.StringToolComponentMediator;
import com.dratetor.router.extra.gen.component.UniversalComponentMediator;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.model.ProjectInfo;
import com.dratetor.router.model.ZhifuInfo;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.utils.Params;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import gameserver.GameServer;
import gameserver.PushApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The push library as its FCM caller uses it, against the stand-in push server of project.json.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** The channel whose params PushTools reads (registered last, so a real one comes first). */
    public static class Channel extends ChannelServiceComponent {
        public void login() {
        }

        public void logout() {
        }

        public void zhifu(ZhifuInfo zhifuInfo) {
        }

        public void enterGame(Params params) {
        }

        public void exitGame() {
        }
    }

    /**
     * This platform only reports FCM as its platform name; the library's calls to it do nothing.
     */
    static class Fcm extends ThirdPlatformBase {
        protected void thirdPlatFormRegister(String token, PlatformRegisterResult platformRegisterResult) {
        }

        protected String getPlatform() {
            return FCM;
        }
    }

    private static final Channel channel = new Channel();
    private Application app;
    private Push push;
    private int eventsBefore;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The library sends this id as mac, and the tests below expect device1.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device1");
        ProxyPool.getInstance().init(app);
        StringToolComponentMediator.init();
        UniversalComponentMediator.init();
        // The channel is registered at the lowest priority, so a channel already registered by
        // another test class in the same sandbox is still found first.
        ComponentProcess.initComponent(channel, Integer.MIN_VALUE, "tw_googleplay");
        // Requests use plain http unless a test turns https on.
        channelParams().put("is_use_https", "0");
        String domain = info().getNewPushDomain();
        // The port is the text after the last colon, so a domain ending in :8080 starts the server
        // on 8080. The configured domain must therefore carry a port.
        GameServer.start(Integer.parseInt(domain.substring(domain.lastIndexOf(':') + 1)));
        // Reports from earlier tests stay on the server; newEvents skips the first eventsBefore of
        // them.
        eventsBefore = PushApi.events().size();
        // A new process: PushImpl keeps the first context it is given.
        Field instance = PushImpl.class.getDeclaredField("_instance");
        instance.setAccessible(true);
        // Clearing the static field makes getInstance build a fresh PushImpl with this test's
        // application.
        instance.set(null, null);
        push = PushImpl.getInstance(app);
    }

    @AfterClass
    public static void stopServer() {
        GameServer.stop();
    }

    @Test
    public void theRegisteredPlatformIsKept() {
        Fcm fcm = new Fcm();
        push.registerPlatform(fcm);
        // getInstance(null) returns the existing instance without building a new one, which shows
        // that registerPlatform stored the platform on the singleton.
        assertSame(fcm, PushImpl.getInstance(null).getPlatform());
    }

    @Test
    public void registerTokenBindsOnTheFirstHostThatAcceptsElseFailsAndReports() throws Exception {
        String live = info().getNewPushDomain();
        // Hosts are separated by a backtick. The first host refuses connections, so a success
        // shows the library moved on to the second.
        info().setNewPushDomain(deadHost() + "`" + live);
        assertEquals("ok", register("tok1"));
        Map<String, String> form = GameServer.get().received.get("/registerToken");
        // The form fields are joined in this order: oprAlias, mac, token, lang and the app's
        // version name.
        assertEquals("tw_googleplay device1 tok1 tw " + AppUtil.getAppVersionName(app), form.get("oprAlias") + " "
                + form.get("mac") + " " + form.get("token") + " " + form.get("lang") + " " + form.get("version"));

        // The server checks the sign: one made with another key is refused, and the failure reported.
        info().setNewPushDomain(live);
        // The server's refusal comes back as error code 2, and the report below repeats that code.
        info().setAppKey("not-the-key");
        assertEquals("2", register("tok2"));
        Map<String, String> failed = awaitEvent("register_failed");
        assertEquals("F F 2 Game", failed.get("pushType") + " " + failed.get("platform") + " "
                + failed.get("errorCode") + " " + failed.get("title"));

        info().setNewPushDomain(deadHost());
        // With only a dead host, the answer is the connection exception's text instead of a server
        // code.
        assertTrue(register("tok3").contains("ConnectException"));
    }

    @Test
    public void notificationPermissionFollowsTheSettingAndIsReportedOnceADay() throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The answer follows the system setting: 0 while notifications are off, 1 once they are
        // on.
        shadowOf(manager).setNotificationsEnabled(false);
        assertEquals(0, push.checkNotificationPermission("F"));
        shadowOf(manager).setNotificationsEnabled(true);
        assertEquals(1, push.checkNotificationPermission("F"));

        push.registerFailed("F", "E1"); // reported after any permission report, on the same queue
        awaitEvent("register_failed");
        List<Map<String, String>> reports = newEvents("permission");
        // Two checks on the same day give one report, and it carries the first state, 0.
        assertEquals(1, reports.size());
        assertEquals("F 0", reports.get(0).get("pushType") + " " + reports.get(0).get("permission"));
    }

    @Test
    public void aClickAndAFailureAreReportedButNotRepeatedAtOnceOrTheSameDay() throws Exception {
        // Each call is made twice, but only the first click and the first failure, E1, may reach
        // the server.
        push.notificationClickEvent("F");
        push.notificationClickEvent("F");
        push.registerFailed("F", "E1");
        push.registerFailed("F", "E2");

        push.checkNotificationPermission("F"); // reported after the others, on the same queue
        awaitEvent("permission");
        assertEquals(1, newEvents("click").size());
        assertEquals("F device1", newEvents("click").get(0).get("platform") + " " + newEvents("click").get(0).get("mac"));
        assertEquals(1, newEvents("register_failed").size());
        assertEquals("E1", newEvents("register_failed").get(0).get("errorCode"));
    }

    @Test
    public void pushToolsBuildHostsBySchemeAndSignTheDeleteParamsLikeTheRegisterOnes() {
        info().setNewPushDomain("h1.test`h2.test:8443");
        // Each host gets a scheme and the /npush/Game/ path, and a host with a port keeps its
        // port.
        assertEquals(Arrays.asList("http://h1.test/npush/Game/", "http://h2.test:8443/npush/Game/"), PushTools.getHostList());
        channelParams().put("is_use_https", "1");
        // getUrl gives the first host, now with https.
        assertEquals("https://h1.test/npush/Game/", PushTools.getUrl());
        channelParams().put("is_use_https", "0");
        info().setOperator("vng_android");
        // With the operator vng_android, the hosts use https even though is_use_https is 0.
        assertEquals("https://h2.test:8443/npush/Game/", PushTools.getHostList().get(1));

        // The expected sign is the MD5 of the operator, the literal Game, the app's version name
        // and a fixed key string, in that order.
        String sign = ToolHelper.stringTool().MD5("vng_android" + "Game" + AppUtil.getAppVersionName(app) + "a1b2c3d4e5f60718");
        Map<String, String> delete = PushTools.getDeleteDeviceParams();
        assertEquals(sign + " vng_android device1", delete.get("sign") + " " + delete.get("oprAlias") + " " + delete.get("mac"));
        // The register params use the same formula, so both requests carry the same sign.
        assertEquals(sign, PushTools.getRegisterTokenParams("t").get("sign"));
    }

    private static ProjectInfo info() {
        return ProxyPool.getInstance().getProjectInfo();
    }

    /** The params of the channel PushTools reads, whichever is registered first. */
    private static Params channelParams() {
        // Util.getChannelComponent returns the first channel. Because this test's Channel sits at
        // the lowest priority, a higher-priority channel would be the one written to.
        return (Params) Util.getChannelComponent().getParams("component.params");
    }

    /** A port on the push server's host where nothing listens. */
    private static String deadHost() throws Exception {
        String domain = info().getNewPushDomain();
        String host = domain.substring(0, domain.lastIndexOf(':'));
        // Port 0 asks the system for a free port. The socket closes on leaving the block, which
        // leaves a port where nothing listens.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName(host))) {
            return host + ":" + socket.getLocalPort();
        }
    }

    /** "ok" or the error code, once the answer reaches the main thread. */
    private String register(String token) throws Exception {
        final String[] answer = new String[1];
        push.registerToken(token, ThirdPlatformBase.FCM, new RegisterResult() {
            public void onSuccess() {
                answer[0] = "ok";
            }

            public void onFailure(String errorCode) {
                answer[0] = errorCode;
            }
        });
        // Polls up to 1000 rounds of 10 ms, about 10 s. Idling the main looper runs the queued
        // callback that sets the answer.
        for (int i = 0; i < 1000 && answer[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The result is null when no answer came within the limit.
        return answer[0];
    }

    private List<Map<String, String>> newEvents(String event) {
        List<Map<String, String>> events = PushApi.events();
        // Only reports added since setUp are looked at, and of those only the ones whose event
        // field matches are kept.
        events = events.subList(eventsBefore, events.size());
        events.removeIf(e -> !event.equals(e.get("event")));
        return events;
    }

    private Map<String, String> awaitEvent(String event) throws Exception {
        // Polls for up to about 10 s; the assert below fails, naming the event, when nothing
        // arrived.
        for (int i = 0; i < 1000 && newEvents(event).isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertTrue("no " + event + " report reached the server", !newEvents(event).isEmpty());
        return newEvents(event).get(0);
    }
}

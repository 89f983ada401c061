/*
 * Checks that router events and direct helper calls each add one event to the collection SDK's
 * list, under the expected name and carrying the given fields. setUp gives the pool a resumed
 * activity, then registers and autowires the collection mediator. lastEvent is how each assertion
 * reads what was collected last. One test sets a region and checks that it goes with later events
 * and with the SdkParams answer.
 */
package sdk.proxy.component.collect;

import android.app.Activity;
import android.provider.Settings;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bojoy.collect.BojoyCollect;
import com.dratetor.router.extra.gen.component.HWYCollectComponentMediator;
import com.dratetor.router.helper.ChannelHelper;
import com.dratetor.router.helper.CollectionHelper;
import com.dratetor.router.helper.ComponentEventHelper;
import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.model.CollectInfo;
import com.dratetor.router.pool.ProxyPool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The collection component as its mediator registers it, driven through the router, and the
 * SDK's own reports through CollectionHelper and ChannelHelper.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProxyPool.getInstance().init(activity);
        HWYCollectComponentMediator.init();
        // Autowiring after registration supplies the component's dependencies before any event is
        // sent.
        HWYCollectComponentMediator.initAutowired();
    }

    private static BojoyCollect.Event lastEvent() {
        List<BojoyCollect.Event> events = BojoyCollect.getInstance().getEvents();
        // Throws when nothing has been collected yet.
        return events.get(events.size() - 1);
    }

    @Test
    public void everyGameKeyCollectsItsEventWithTheGameParams() throws Exception {
        // Each router key paired with the event name it is collected under; the last two keys both
        // map to gameCollectReportData.
        String[][] keys = {
                {"reportEventToGam", "gameReportEventToGam"},
                {"collectGameStart", "gameCollectGameStart"},
                {"collectGameBehaviour", "gameCollectGameBehaviour"},
                {"collectGameDownload", "gameCollectGameDownload"},
                {"doNetworkError", "gameDoNetworkError"},
                {"doPageEvent", "gameCollectEvent"},
                {"doScreenShotCollect", "screenShotCollect"},
                {"doLogDataCollect", "logDataCollect"},
                {"doGameCollectReportData", "gameCollectReportData"},
                {"event_gameCollect_reportData", "gameCollectReportData"},
        };
        for (String[] key : keys) {
            int before = BojoyCollect.getInstance().getEvents().size();
            // Each event gets its own key name as a field, plus a numeric level.
            ComponentEventHelper.eventHandler(key[0], "{\"key\":\"" + key[0] + "\",\"level\":7}");
            // Exactly one new event per key.
            assertEquals(key[0], before + 1, BojoyCollect.getInstance().getEvents().size());
            BojoyCollect.Event event = lastEvent();
            assertEquals(key[0], key[1], event.getName());
            assertEquals(key[0], event.getFields().get("key"));
            // The level keeps its JSON integer type and is not turned into text.
            assertEquals(7, event.getFields().get("level"));
        }
    }

    @Test
    public void gameRegionGoesWithEveryLaterEventAndTheSdkParams() throws Exception {
        ComponentEventHelper.eventHandler("gameRegion", "{\"gameRegion\":\"eu-2\"}");
        // The region set once appears on later router events and on events reported through
        // CollectionHelper.
        ComponentEventHelper.eventHandler("collectGameStart", "{\"step\":\"1\"}");
        assertEquals("eu-2", lastEvent().getFields().get("region"));
        CollectionHelper.collectEvent(new CollectInfo());
        assertEquals("eu-2", lastEvent().getFields().get("region"));

        // A later gameRegion replaces the earlier one, as the SdkParams region shows.
        ComponentEventHelper.eventHandler("gameRegion", "{\"gameRegion\":\"as-1\"}");
        // SdkParams returns a JSON string built from the project info, the language and the
        // region.
        JSONObject sdk = JSON.parseObject((String) ComponentEventHelper.eventHandler("SdkParams", null));
        assertEquals("tw_googleplay", sdk.getString("channel"));
        assertEquals("10001", sdk.getString("appId"));
        assertEquals("1.0.0", sdk.getString("sdkVersion"));
        assertEquals("tw", sdk.getString("language"));
        assertEquals("as-1", sdk.getString("region"));
        // The device id is the ANDROID_ID from secure settings.
        assertEquals(Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID),
                sdk.getString("deviceId"));
    }

    @Test
    public void shareClickLoginFinishAndRegisterAreCollected() {
        CollectInfo click = new CollectInfo();
        // em and eb are copied onto the collected event unchanged.
        click.setEm("1");
        click.setEb("line");
        CollectionHelper.collectEvent(click);
        assertEquals("collectEvent", lastEvent().getName());
        assertEquals("1", lastEvent().getFields().get("em"));
        assertEquals("line", lastEvent().getFields().get("eb"));

        ChannelInfo login = new ChannelInfo();
        login.setUid("u42");
        login.setLoginType("3");
        login.setPp("pp9");
        // The token is set but must not appear among the collected fields, while uid, loginType
        // and pp do.
        login.setToken("secret-token");
        CollectionHelper.sdkLoginFinish(login);
        Map<String, Object> fields = lastEvent().getFields();
        assertEquals("sdkLoginFinish", lastEvent().getName());
        assertEquals("u42", fields.get("uid"));
        assertEquals("3", fields.get("loginType"));
        assertEquals("pp9", fields.get("pp"));
        assertFalse(fields.containsValue("secret-token"));

        ChannelInfo register = new ChannelInfo();
        register.setLoginType("2");
        // Registration reported through ChannelHelper is collected under sdkAccountRegister with
        // its loginType.
        ChannelHelper.getInstance().sdkAccountRegister(register);
        assertEquals("sdkAccountRegister", lastEvent().getName());
        assertEquals("2", lastEvent().getFields().get("loginType"));
    }
}

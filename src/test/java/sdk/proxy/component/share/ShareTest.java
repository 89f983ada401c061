/*
 * Runs share events through the share router component named "android_bjmshare". It shows a dialog
 * whose grid offers platforms chosen by language; choosing line sends an image intent through a
 * chooser, answers the game and unity, and adds collection events. A local HTTP server started
 * once per class serves the images for URLs; setUp writes a 40 by 30 PNG and prepares media store
 * inserts. Unity answers are read from logs under the tag "router". The share, await, offered,
 * choose and sentToLine helpers carry each test from event to intent.
 */
package sdk.proxy.component.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.bojoy.collect.BojoyCollect;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.extra.gen.component.GameProxyToolComponentMediator;
import com.dratetor.router.extra.gen.component.HWYCollectComponentMediator;
import com.dratetor.router.extra.gen.component.ShareLineComponentMediator;
import com.dratetor.router.extra.gen.component.ShareRouterComponentMediator;
import com.dratetor.router.helper.ComponentEventHelper;
import com.dratetor.router.model.ShareInfo;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.protocol.function.share.ShareLineProtocol;
import com.dratetor.router.protocol.function.share.ShareListener;
import com.dratetor.router.protocol.function.share.SharePlatformType;
import com.dratetor.router.protocol.function.share.ShareType;
import com.dratetor.router.utils.Params;
import com.obbedex.sdk.hmt.R;

import gameserver.GameServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sharing through the share router as its mediator registers and autowires it, with the LINE
 * component as the only platform; images come from a local file or the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    public static class GameActivity extends Activity {
        /**
         * Instance list, since each test builds a new activity; entries are the code and the data
         * joined by a space.
         */
        final List<String> received = new ArrayList<>();

        public void onProxyToGame(String code, Object data) {
            received.add(code + " " + data);
        }
    }

    /**
     * Static because it is set once in startServer for every test in the class.
     */
    private static String imageUrl;
    private GameActivity activity;
    private ServiceComponent router;
    private String picture;

    @BeforeClass
    public static void startServer() throws Exception {
        // Stops any server still running before the new one starts.
        GameServer.stop();
        int port;
        // Port 0 makes the system pick a free port; the socket is closed again so that GameServer
        // can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        GameServer.start(port);
        imageUrl = "http://127.0.0.1:" + port + "/share/image.png?size=32";
    }

    @AfterClass
    public static void stopServer() {
        GameServer.stop();
    }

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        ProxyPool.getInstance().init(activity);
        GameProxyToolComponentMediator.init();
        HWYCollectComponentMediator.init();
        ShareLineComponentMediator.init();
        ShareRouterComponentMediator.init();
        ShareLineComponentMediator.initAutowired();
        ShareRouterComponentMediator.initAutowired();
        // Looked up by name after both mediators have registered and autowired.
        router = ProxyPool.getInstance().getComponent("android_bjmshare");
        router.attachBaseContext(activity);
        File file = new File(activity.getFilesDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A readable local image for the imagePath forms of the events.
        picture = file.getPath();
        // The media store the images go to (no provider here): where its inserts write.
        for (int id = 1; id <= 8; id++) {
            // Each insert gets the next id from 1, and ids 1 to 8 have a stream to write into, so
            // a test has room for eight image inserts.
            shadowOf(activity.getContentResolver()).registerOutputStreamSupplier(
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), ByteArrayOutputStream::new);
        }
        shadowOf(activity.getContentResolver()).setNextDatabaseIdForInserts(1);
    }

    private void installLine() {
        PackageInfo line = new PackageInfo();
        line.packageName = "jp.naver.line.android";
        // Installing this package makes the line platform count as installed.
        shadowOf(activity.getPackageManager()).installPackage(line);
    }

    /** Sends the share event and waits for the dialog (null when none opened). */
    private ShareDialog share(String key, String imageKey, String image) throws Exception {
        // The previous latest dialog is kept, so that a new one can be told apart from it.
        Dialog before = ShadowDialog.getLatestDialog();
        JSONObject params = new JSONObject();
        params.put("share_title", "T");
        params.put("share_content", "C");
        // With no image the key is left out entirely; each event form reads its image under its
        // own key.
        if (image != null) {
            params.put(imageKey, image);
        }
        ComponentEventHelper.eventHandler(key, params.toJSONString());
        // Stops waiting on a new dialog or on a 101 answer for that event.
        await(() -> ShadowDialog.getLatestDialog() != before || unity(key, "101"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no new showing dialog appeared, as happens when the image can't be had.
        return dialog != before && dialog.isShowing() ? (ShareDialog) dialog : null;
    }

    /** Runs the main looper until done (work from other threads included), at most 5 s. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // At most 250 rounds of 20 ms, that is 5 s; on timeout it simply returns, and the caller's
        // assertion fails.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private List<SharePlatformType> offered(ShareDialog dialog) {
        GridView grid = (GridView) dialog.findViewById(R.id.share_grid);
        List<SharePlatformType> platforms = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++) {
            // Grid items are ShareItems; the list keeps their grid order.
            platforms.add(((ShareItem) grid.getItemAtPosition(i)).getPlatform());
        }
        return platforms;
    }

    private void choose(ShareDialog dialog, SharePlatformType platform) {
        GridView grid = (GridView) dialog.findViewById(R.id.share_grid);
        // The position is the platform's index in the grid; passing a null view is enough for
        // performItemClick to reach the listener.
        grid.performItemClick(null, offered(dialog).indexOf(platform), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether Unity was sent the event with that code. */
    private boolean unity(String funcName, String code) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("router")) {
            if (item.msg.startsWith("callUnity|")) {
                // substring(10) drops the "callUnity|" prefix, which is ten characters long.
                JSONObject event = JSONObject.parseObject(item.msg.substring(10));
                if (funcName.equals(event.getString("funcName")) && code.equals(event.getJSONObject("data").getString("code"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The intent sent to LINE's chat picker through the chooser, or null. */
    private Intent sentToLine() {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        if (chooser == null) {
            return null;
        }
        // The chooser wraps the real intent in EXTRA_INTENT, and that intent must target the line
        // package.
        Intent intent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("jp.naver.line.android", intent.getComponent().getPackageName());
        return intent;
    }

    /** em and eb of the share events collected since the first `from` events. */
    private List<String> collected(int from) {
        List<String> clicksAndResults = new ArrayList<>();
        List<BojoyCollect.Event> events = BojoyCollect.getInstance().getEvents();
        // Only events from index `from` on are read; fields that are absent show as "null".
        for (BojoyCollect.Event event : events.subList(from, events.size())) {
            clicksAndResults.add(event.getFields().get("em") + " " + event.getFields().get("eb"));
        }
        return clicksAndResults;
    }

    @Test
    public void theLanguageBuildsThePlatformList() throws Exception {
        // Only tw offers line; each of the other languages offers nothing.
        String[][] cases = {{"tw", "[line]"}, {"us", "[]"}, {"en", "[]"}, {"cn", "[]"}, {"jp", "[]"}};
        for (String[] c : cases) {
            ComponentEventHelper.eventHandler("event_setLanguage", "{\"language\":\"" + c[0] + "\"}");
            assertEquals(c[0], c[1], offered(share("doShare", null, null)).toString());
        }
        // init builds the list when no known language was set ...
        router.init(new Params());
        assertEquals("[line]", offered(share("doShare", null, null)).toString());
        // ... and keeps the one setLanguage built.
        ComponentEventHelper.eventHandler("setLanguage", "{\"language\":\"us\"}");
        router.init(new Params());
        assertEquals("[]", offered(share("doShare", null, null)).toString());

        // tw, then init: the WeChat plugin is offered and was given its keys.
        List<Params> weChatInit = new ArrayList<>();
        // A fake component registered under "share_weixin" records the params it is initialized
        // with; autowiring again lets the router find it.
        ProxyPool.getInstance().addComponent(new ServiceComponent() {
            @Override
            public void init(Params params) {
                weChatInit.add(params);
            }
        }, 0, "share_weixin");
        ShareRouterComponentMediator.initAutowired();
        ComponentEventHelper.eventHandler("setLanguage", "{\"language\":\"tw\"}");
        router.init(new Params());
        // With tw set, init offers wx ahead of line and initializes the plugin exactly once.
        assertEquals("[wx, line]", offered(share("doShare", null, null)).toString());
        assertEquals(1, weChatInit.size());
    }

    @Test
    public void choosingLineSendsTheImageAndAnswersUnderTheShareEvent() throws Exception {
        installLine();
        ComponentEventHelper.eventHandler("setLanguage", "{\"language\":\"tw\"}");
        // The four event forms, each with its own image key, using either the served URL or the
        // local file.
        String[][] cases = {{"doShare", "imgUrl", imageUrl}, {"doSystemShare", "imagePath", picture},
                {"event_share", "share_image_path", picture}, {"doKakaoShare", "imageURL", imageUrl}};
        for (String[] c : cases) {
            int from = BojoyCollect.getInstance().getEvents().size();
            choose(share(c[0], c[1], c[2]), SharePlatformType.line);
            // The click, the success (router and collection SDK), the collection SDK's click.
            assertEquals("[1 line, 4 line, 4 line, 1 line]", collected(from).toString());
            Intent intent = sentToLine();
            // Whatever the image source, line is sent a JPEG as a stream.
            assertEquals(c[0], "image/jpeg", intent.getType());
            assertNotNull(intent.getParcelableExtra(Intent.EXTRA_STREAM));
            assertTrue(c[0], unity(c[0], "100"));
        }
        // One game answer per event form; the fourth, from doKakaoShare, is checked as a sample.
        assertEquals(4, activity.received.size());
        assertEquals("event_blog_result PT_UM", activity.received.get(3));
    }

    @Test
    public void lineNotInstalledShowsTheToastAndSendsNothing() throws Exception {
        ComponentEventHelper.eventHandler("setLanguage", "{\"language\":\"tw\"}");
        // No installLine here, so choosing line only shows the install toast.
        choose(share("doShare", "imagePath", picture), SharePlatformType.line);
        assertEquals(activity.getString(R.string.tw_share_line_install_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, activity.received.size());
    }

    @Test
    public void anImageThatCantBeHadAnswers101() throws Exception {
        installLine();
        ComponentEventHelper.eventHandler("setLanguage", "{\"language\":\"tw\"}");
        // A missing file and a missing URL open no dialog, and each answers 101.
        assertNull(share("doShare", "imagePath", picture + ".missing"));
        assertNull(share("doSystemShare", "imgUrl", imageUrl.replace("image.png", "nothing.png")));
        // Without an image it is a web share, which LINE can't send without one.
        choose(share("doKakaoShare", null, null), SharePlatformType.line);
        await(() -> unity("doKakaoShare", "101"));
        assertTrue(unity("doShare", "101") && unity("doSystemShare", "101") && unity("doKakaoShare", "101"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Three failure answers reach the game, each with empty data after the space.
        assertEquals("[event_blog_result_fail , event_blog_result_fail , event_blog_result_fail ]", activity.received.toString());
    }

    @Test
    public void lineSharesTextImageAndWebShareInfo() throws Exception {
        ShareLineProtocol line = (ShareLineProtocol) ProxyPool.getInstance().getComponent("share_line");
        final List<String> results = new ArrayList<>();
        ShareListener listener = new ShareListener() {
            @Override
            public void shareSuccess(ShareInfo info, SharePlatformType type) {
                results.add(info.getShareType() + " success " + type);
            }

            @Override
            public void shareError(ShareInfo info, SharePlatformType type) {
                results.add(info.getShareType() + " error " + type);
            }

            @Override
            public void shareCancel(ShareInfo info, SharePlatformType type) {
                results.add(info.getShareType() + " cancel " + type);
            }
        };
        // A picture whose JPEG stays above 90 KB even at quality 0 is still sent.
        int[] noise = new int[800 * 800];
        // A fixed seed gives the same noise on every run; random black and white pixels compress
        // poorly.
        Random random = new Random(1);
        for (int i = 0; i < noise.length; i++) {
            noise[i] = random.nextBoolean() ? 0xff000000 : 0xffffffff;
        }
        String large = new File(activity.getFilesDir(), "large.png").getPath();
        try (FileOutputStream out = new FileOutputStream(large)) {
            Bitmap.createBitmap(noise, 800, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Text carries no image; Image uses the small and the large file; Http downloads the
        // served URL.
        Object[][] cases = {{ShareType.Text, null}, {ShareType.Image, picture}, {ShareType.Image, large}, {ShareType.Http, imageUrl}};
        for (Object[] c : cases) {
            ShareInfo info = new ShareInfo();
            info.setShareType((ShareType) c[0]);
            info.setTitle("T");
            info.setContent("C");
            info.setImagePath((String) c[1]);
            line.share(info, listener);
            // Waits for one result, and the result is removed so that the next case waits afresh.
            await(() -> !results.isEmpty());
            assertEquals(c[0] + " success line", results.remove(0));
            Intent intent = sentToLine();
            assertEquals(c[0] == ShareType.Text ? "text/plain" : "image/jpeg", intent.getType());
            // Image shares carry no subject or text; Text and Http shares carry both.
            assertEquals(c[0] == ShareType.Image ? null : "T", intent.getStringExtra(Intent.EXTRA_SUBJECT));
            assertEquals(c[0] == ShareType.Image ? null : "C", intent.getStringExtra(Intent.EXTRA_TEXT));
            // Every case except Text attaches a stream.
            assertEquals(c[0] != ShareType.Text, intent.getParcelableExtra(Intent.EXTRA_STREAM) != null);
        }
        // The downloaded web image is saved under this name on external storage.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "hwypictures/bjmHtml.png").isFile());

        // A web image that can't be had is an error, not the one downloaded before.
        ShareInfo web = new ShareInfo();
        web.setShareType(ShareType.Http);
        // A URL that can't be fetched gives an error, even though an image was downloaded and
        // saved earlier.
        web.setImagePath(imageUrl.replace("image.png", "nothing.png"));
        line.share(web, listener);
        await(() -> !results.isEmpty());
        assertEquals("[Http error line]", results.toString());
    }
}

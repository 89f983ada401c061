package com.jalvivel.foundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.utils.BaseDomainUtility;
import com.obbedex.http.callback.BaseResultCallbackListener;
import com.obbedex.http.callback.StringCallback;
import com.obbedex.sdk.hmt.api.BaseApi;
import com.obbedex.sdk.laoshuhui.model.impl.InviteModelImpl;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.Scanner;

import gameserver.GameServer;
import okhttp3.Call;
import okhttp3.Response;

/** Server calls on the stand-in server: the config document's domains, and HttpUtility's answers as InviteModelImpl hands them on. */
@RunWith(RobolectricTestRunner.class)
public class ServerCallTest {

    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * The latest callback outcome: a tag ("document", "success" or "error") followed by its
     * details. Null means no answer yet, which await relies on, so it must be reset before every
     * call.
     */
    private String[] last;

    @AfterClass
    public static void stopServer() {
        GameServer.stop();
    }

    /** The configured domain (project.json's proDomain); the server is started on its port. */
    private String startServer() throws Exception {
        try (InputStream in = context.getAssets().open("project.json")) {
            // The "\\A" delimiter matches only at the start of input, so next() returns the whole
            // file as one token.
            String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            String domain = JSON.parseObject(json).getJSONObject("projectInfo").getString("proDomain");
            GameServer.start(Integer.parseInt(domain.substring(domain.indexOf(':') + 1)));
            return domain;
        }
    }

    /**
     * Waits up to 1000 rounds of about 10 ms each. The main looper is idled on every round because
     * the HTTP callbacks are delivered on it and would never run otherwise.
     */
    private void await() throws InterruptedException {
        for (int i = 0; i < 1000 && last == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer", last);
    }

    /** Fetches the config document; an unreachable first domain is passed over. */
    private String loadDomains() throws Exception {
        String domain = startServer();
        // Nothing normally listens on loopback port 1, so a successful document proves the request
        // moved on to the second address.
        BaseSdkTools.getInstance().setSdkFirstRequestUrlsForProduce(new String[]{"127.0.0.1:1", domain});
        BaseSdkTools.getInstance().setServerEnv(0);
        // Cleared so await waits for this request's answer and not an earlier one.
        last = null;
        BaseDomainUtility.getInstance().requestDomainConfig(context, BaseApi.APP_COLLOCATION_INFO_SUFFIX, new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                // An HTTP error is recorded by its status code, and a transport failure by the
                // exception's text.
                last = new String[]{"error", String.valueOf(response.code())};
            }

            @Override
            public void onError(Call call, Exception exception) {
                last = new String[]{"error", String.valueOf(exception)};
            }

            @Override
            public void onResponse(String response) {
                last = new String[]{"document", response};
            }
        });
        await();
        // Both error callbacks would put "error" here, so this assertion fails on either kind of
        // failure.
        assertEquals("document", last[0]);
        return domain;
    }

    @Test
    public void domainsComeFromTheConfigDocument() throws Exception {
        String domain = loadDomains();
        BaseDomainUtility domains = BaseDomainUtility.getInstance();
        // All four getters must resolve to the same server that answered the config request.
        assertEquals("http://" + domain, domains.getServiceSDKDomain(context));
        assertEquals("http://" + domain, domains.getInviteServiceDomain(context));
        assertEquals("http://" + domain, domains.getCustomeServiceDomain(context));
        assertEquals("http://" + domain, domains.getFAQDomain(context));
    }

    /**
     * A single listener serves all three invite calls. The request code is stored as text so each
     * call can be told apart by the code it reports.
     */
    private final BaseResultCallbackListener listener = new BaseResultCallbackListener() {
        @Override
        public void onSuccess(Object result, int requestCode, String backInfo) {
            // The result is cast to String, so the body arrives as raw JSON text that can be
            // compared exactly.
            last = new String[]{"success", requestCode + "", (String) result};
        }

        @Override
        public void onError(Call call, String error, Exception e, int requestCode, String backInfo) {
            last = new String[]{"error", requestCode + "", error, String.valueOf(e)};
        }
    };

    @Test
    public void inviteCallsGetBodyStatusOrUnreachable() throws Exception {
        loadDomains();
        // The invite endpoint answers the action sent and refuses awardinfo with an HTTP error.
        GameServer.get().register(com.obbedex.sdk.laoshuhui.api.BaseApi.APP_INVITE_QUEST, (form, exchange) -> {
            // For awardinfo the handler throws, and assertion 276 shows that this reaches the
            // client as HTTP status 500.
            if ("awardinfo".equals(form.get("m"))) {
                throw new IllegalStateException("refused");
            }
            // GameServer.reply wraps the echoed action and uid into code, msg and obj, the exact
            // body asserted at 269.
            return GameServer.reply(0, "", "{\"m\":\"" + form.get("m") + "\",\"uid\":\"" + form.get("uid") + "\"}");
        });
        PassPort passPort = new PassPort();
        // The uid set here is what the server echoes back as form field uid, as "u42" in the
        // asserted body shows.
        passPort.setUid("u42");
        passPort.setToken("t42");
        BaseSdkTools.getInstance().setCurrentPassPort(passPort);
        InviteModelImpl invite = new InviteModelImpl();

        last = null;
        invite.getInviteInfo(context, listener);
        await();
        assertEquals("success", last[0]);
        assertEquals("130", last[1]);
        // The listener gets the server's full JSON envelope unchanged, not just obj.
        assertEquals("{\"code\":0,\"msg\":\"\",\"obj\":{\"m\":\"inviteinfo\",\"uid\":\"u42\"}}", last[2]);

        last = null;
        invite.getAwardInfo(context, listener);
        await();
        assertEquals("error", last[0]);
        assertEquals("132", last[1]);
        // For an HTTP failure, the error string passed to the listener is the status code.
        assertEquals("500", last[2]);

        // With the server stopped, the next call cannot connect; it must report error "001" with a
        // ConnectException.
        GameServer.stop();
        last = null;
        invite.takeAwardEvent(context, "task1", listener);
        await();
        assertEquals("error", last[0]);
        assertEquals("133", last[1]);
        assertEquals("001", last[2]);
        assertTrue(last[3], last[3].contains("ConnectException"));
    }
}

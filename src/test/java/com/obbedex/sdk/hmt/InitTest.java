/*
 * Drives initSdk through a callback that records each event as "id:value" in events, and checks
 * the init dialog for each outcome: success, no network, a server error with retry, and forced or
 * optional updates. The SDK answers asynchronously, so each check waits with await before it reads
 * dialog text.
 */
package com.obbedex.sdk.hmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

import gameserver.AccountApi;

/** initSdk: the init dialog, the config document and init.do, the network check, errors and updates. */
public class InitTest extends AccountTestBase {

    @Test
    public void initEndsInEvent15OrAsksToCheckTheNetwork() {
        // The first pass runs with a network: the init dialog (type 1) must show, then close once
        // event 15 has arrived.
        initSdk();
        BJMGFDialog dialog = dialog();
        assertEquals(1, dialog.getType());
        await(() -> events.contains("15:"));
        assertFalse(dialog.isShowing());

        // With no active network info the connectivity check fails, so the second initSdk shows
        // the network error; pressing its only button emits event 6 and closes the dialog.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        initSdk();
        assertEquals(string("bjmgf_sdk_netWorkErrorStr"), text("bjmgf_sdk_init_dialog_textView"));
        click("bjmgf_sdk_init_dialog_BtnByone");
        assertTrue(events.contains("6:"));
        assertNull(dialog());
    }

    @Test
    public void serverErrorShowsCustomerServiceAndRetryWorks() {
        AppInfoData.setCustomEmail("help@game.test");
        // Called directly with app id "game1", so the test expects the server to reject init with
        // the customer-service message that embeds the custom email set above.
        sdk.initSdk(activity, "game1", null, "key", "1", "tw_googleplay", 0, 0, 0,
                (id, value) -> events.add(id + ":" + value), null);
        String error = string("bjmgf_sdk_init_dialog_connect_customer_serverStr_new", "help@game.test");
        await(() -> error.equals(text("bjmgf_sdk_init_dialog_textView")));
        assertEquals(string("bjmgf_sdk_ClickRetryStr"), text("bjmgf_sdk_init_dialog_BtnByone"));

        // Changing the app id before the retry click lets the second request succeed, so the run
        // ends in event 15.
        AppInfoData.setAppId("10001");
        click("bjmgf_sdk_init_dialog_BtnByone");
        await(() -> events.contains("15:"));
        assertNull(dialog());
    }

    /**
     * Sets the version the stubbed server reports and the force flag (1 forced, 0 optional), then
     * starts init on a newly built activity and waits for the update row to become visible.
     */
    private void offerUpdate(int force) {
        AccountApi.latestVersion = "9.0";
        AccountApi.forceUpdate = force;
        activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        initSdk();
        await(() -> view("bjmgf_sdk_init_dialog_updateLinearLayout").getVisibility() == View.VISIBLE);
        // The message is the update string followed by the version, ending in "9.0".
        assertEquals(string("bjmgf_sdk_checkupdate_text_update_version") + "9.0", text("bjmgf_sdk_init_dialog_textView"));
    }

    @Test
    public void updateForcedClosesOptionalGoesOnDownloadOpensTheUrl() {
        offerUpdate(1);
        assertEquals(string("bjmgf_sdk_checkupdate_button_close"), text("bjmgf_sdk_init_dialog_notUpdateBtn"));
        // A forced update turns the decline button into close; clicking it is expected to exit,
        // with "2:" as the only recorded event.
        assertTrue(exits(() -> click("bjmgf_sdk_init_dialog_notUpdateBtn")));
        assertEquals("[2:]", events.toString());

        offerUpdate(0);
        // When the update is optional, declining lets init carry on to event 15.
        click("bjmgf_sdk_init_dialog_notUpdateBtn");
        assertTrue(events.contains("15:"));

        offerUpdate(0);
        // Accepting also exits; the started activity is a chooser that wraps an ACTION_VIEW intent
        // whose URL ends with the app id and version, "/download/10001/9.0.apk".
        assertTrue(exits(() -> click("bjmgf_sdk_init_dialog_updateBtn")));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString(), view.getDataString().endsWith("/download/10001/9.0.apk"));
        assertEquals("2:", events.get(events.size() - 1));
    }
}

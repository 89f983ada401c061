/*
 * A titleless dialog whose layout holds a web view and a close button. It shows nothing until
 * setService fills the web view, either with a network page or with HTML from a string resource.
 */
package com.obbedex.sdk.hmt.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.jalvivel.foundation.utils.Utility;
import com.obbedex.ft_tipsdialog.ReflectResourceId;

/**
 * The terms of service or the user agreement, shown in a web view.
 */
public class ProtocolDialog extends Dialog {

    private final WebView webView;

    public ProtocolDialog(Context context) {
        super(context);
        // Android requires window features to be requested before content is set, so this call
        // must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_protocol_dialog"));
        webView = findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_protocol_webView"));
        findViewById(ReflectResourceId.getViewId(context, "bjmgf_sdk_protocol_closeBtn")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /** A page's URL, or the name of a text among the strings (bjmgf_sdk_protocol_&lt;name&gt;). */
    public void setService(String service) {
        if (URLUtil.isNetworkUrl(service)) {
            webView.loadUrl(service);
        } else {
            // With a null base URL, the HTML has no origin to resolve relative links against.
            webView.loadDataWithBaseURL(null, Utility.getString("bjmgf_sdk_protocol_" + service, getContext()),
                    "text/html", "utf-8", null);
        }
    }
}

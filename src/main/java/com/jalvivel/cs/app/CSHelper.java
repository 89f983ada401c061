package com.jalvivel.cs.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.jalvivel.cs.model.entity.CSConfig;

import java.util.Map;

/**
 * Opens the customer-service page of the current CSConfig in a browser.
 */
public class CSHelper {

    /** The page's path on the customer-service domain. */
    private static final String CS_PAGE = "/gf/cs/index.html";

    public static void openCustomerService(Context context) {
        CSConfig config = CSConfig.getInstance();
        Uri.Builder uri = Uri.parse(config.getServiceCustomDomain() + CS_PAGE).buildUpon();
        for (Map.Entry<String, String> param : config.getParams().entrySet()) {
            uri.appendQueryParameter(param.getKey(), param.getValue());
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri.build()));
    }
}

package com.jalvivel.foundation.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.obbedex.http.HttpUtility;
import com.obbedex.http.callback.StringCallback;
import com.obbedex.http.config.HttpMethod;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The service domains, from the config document that names them. The document is fetched from the
 * first request domains (BaseSdkTools) and kept in the SDK's preferences; the getters answer the
 * domains with the scheme in front, "" while no document names them.
 */
public class BaseDomainUtility {

    private static final String CONFIG_KEY = "BJMGF_DOMAIN_CONFIG";

    private static BaseDomainUtility instance;

    public static synchronized BaseDomainUtility getInstance() {
        if (instance == null) {
            instance = new BaseDomainUtility();
        }
        return instance;
    }

    /**
     * Fetches the config document at scheme + first request domain + suffix, trying the domains in
     * order; keeps the first valid one and answers it, or the last domain's error.
     */
    public void requestDomainConfig(Context context, String suffix, StringCallback callback) {
        request(context.getApplicationContext(), suffix, 0, callback);
    }

    private void request(final Context context, final String suffix, final int index, final StringCallback callback) {
        final String[] domains = BaseSdkTools.getInstance().getSdkFirstRequestUrls();
        if (index >= domains.length) {
            callback.onError(null, new IOException("no first request domain"));
            return;
        }
        final boolean last = index == domains.length - 1;
        String url = BaseSdkTools.getNetWorkProxyEnv() + domains[index].trim() + suffix;
        HttpUtility.getInstance().execute(HttpMethod.GET, url, new HashMap<String, String>(), new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                if (last) {
                    callback.onError(call, response, e);
                } else {
                    request(context, suffix, index + 1, callback);
                }
            }

            @Override
            public void onError(Call call, Exception exception) {
                if (last) {
                    callback.onError(call, exception);
                } else {
                    request(context, suffix, index + 1, callback);
                }
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSON.parseObject(response);
                } catch (RuntimeException e) {
                    onError(null, new IOException("not a config document: " + e.getMessage()));
                    return;
                }
                SpUtil.setStringValue(context, CONFIG_KEY, response);
                callback.onResponse(response);
            }
        });
    }

    private String value(Context context, String key) {
        String document = SpUtil.getStringValue(context, CONFIG_KEY, "");
        if (TextUtils.isEmpty(document)) {
            return "";
        }
        String value = JSON.parseObject(document).getString(key);
        return value == null ? "" : value;
    }

    private String domain(Context context, String key) {
        String domain = value(context, key);
        return domain.isEmpty() ? "" : BaseSdkTools.getNetWorkProxyEnv() + domain;
    }

    /** The account/init/pay server. */
    public String getServiceSDKDomain(Context context) {
        return domain(context, "serviceSDKDomain");
    }

    public String getInviteServiceDomain(Context context) {
        return domain(context, "inviteServiceDomain");
    }

    public String getCustomeServiceDomain(Context context) {
        return domain(context, "customerServiceDomain");
    }

    public String getFAQDomain(Context context) {
        return domain(context, "faqDomain");
    }

    public String getFAQVersion(Context context) {
        return value(context, "faqVersion");
    }

    /** Where the customer service asks for the user's game servers and roles. */
    public String getQueryRoleUrl(Context context) {
        return domain(context, "queryRoleUrl");
    }

    /** "1" when the customer service shows the hot questions. */
    public String getHotQuestionType(Context context) {
        return value(context, "hotQuestionType");
    }
}

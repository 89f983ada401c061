package com.obbedex.sdk.hmt.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.utils.BaseDomainUtility;
import com.jalvivel.foundation.utils.Utility;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.http.HttpUtility;
import com.obbedex.http.bean.BackResultBean;
import com.obbedex.http.callback.StringCallback;
import com.obbedex.http.config.HttpMethod;
import com.obbedex.sdk.hmt.config.BJMGFSDKTools;
import com.obbedex.sdk.hmt.ui.base.BJMGFExDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The account SDK's server calls and the trial-to-formal dialog.
 */
public class SdkUtils {

    /** A server call's answer: the reply, or the failure (reached: the server answered with an HTTP error). */
    public interface Answer {
        void onReply(BackResultBean reply);

        void onFailure(Exception e, boolean reached);
    }

    /** Opens the dialog of that type (200: trial-to-formal) unless the given one already shows it. */
    public static void showTryChangeDialog(Activity activity, int type, BJMGFDialog dialog) {
        if (!BJMGFSDKTools.getInstance().checkDialogType(dialog, type)) {
            new BJMGFExDialog(activity, activity, type).show();
        }
    }

    /** The app's and device's fields every account request carries. */
    public static Map<String, String> getBaseParams(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("appid", AppInfoData.getAppId());
        params.put("platformid", AppInfoData.platformId);
        params.put("channel", AppInfoData.getChannel());
        params.put("uuid", AppInfoData.getUuid());
        params.put("version", Utility.getVersionName(context));
        params.put("mac", Utility.getBJMGFMac(context));
        params.put("device", Utility.getDeviceIMEI(context));
        params.put("model", Build.MODEL);
        return params;
    }

    /** Posts the params to the account server's api (its domain from the config document). */
    public static void post(Context context, String api, Map<String, String> params, final Answer answer) {
        String url = BaseDomainUtility.getInstance().getServiceSDKDomain(context) + api;
        HttpUtility.getInstance().execute(HttpMethod.POST, url, params, new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                answer.onFailure(e, true);
            }

            @Override
            public void onError(Call call, Exception exception) {
                answer.onFailure(exception, false);
            }

            @Override
            public void onResponse(String response) {
                BackResultBean reply;
                try {
                    reply = JSON.parseObject(response, BackResultBean.class);
                } catch (RuntimeException e) {
                    answer.onFailure(e, true);
                    return;
                }
                answer.onReply(reply);
            }
        });
    }
}

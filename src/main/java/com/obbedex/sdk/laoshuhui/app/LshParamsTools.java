/*
 * Builds the common request parameters for the invite requests. A lazily created shared instance
 * hands out a fresh map on each call, filled with identity, app and version fields plus an MD5
 * sign over text that ends in the app key and secret. getBaseParamsMap starts from that map and
 * can add device fields on top, and callers then add their own keys to the returned map.
 */
package com.obbedex.sdk.laoshuhui.app;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.utils.StringUtility;
import com.jalvivel.foundation.utils.Utility;

import java.util.HashMap;
import java.util.Map;

/**
 * 公共参数包装类
 */
public class LshParamsTools {

    private static final String TAG = LshParamsTools.class.getSimpleName();

    /**
     * 公共参数封装类
     */
    private static LshParamsTools paramsTools = null;

    /**
     * 获取BaseParams类实例
     */
    public static LshParamsTools getInstance() {

        // Double-checked creation: the outer test skips the lock once an instance exists, and the
        // inner one stops two threads that both saw null from each making one.
        if(null == paramsTools) {
            synchronized (LshParamsTools.class) {
                if(null == paramsTools) {
                    paramsTools = new LshParamsTools();
                }
            }
        }
        return paramsTools;
    }

    /**
     * 获取sdk需要的公共参数<br>
     * 拿到的公共参数不包括手机设备信息
     * @param context
     */
    public Map<String, String> getFoundationParamsMap(Context context) {

        Map<String, String> params = new HashMap<>();
        // One timestamp string feeds both vtime and the sign, so within a single map the two
        // always agree.
        String time = String.valueOf(System.currentTimeMillis());

        //公共参数--->获取保存的uuid
        String uuid = AppInfoData.getUuid();
        if(!TextUtils.isEmpty(uuid)) {
            params.put("uuid", uuid);
        }
        //公共参数--->token
        if(BaseSdkTools.getInstance().getCurrentPassPort() != null) {
            params.put("token", BaseSdkTools.getInstance().getCurrentPassPort().getToken());
        }
        //公共参数--->appid
        if(AppInfoData.appId != null) {
            params.put("appid",AppInfoData.appId);
        }
        //公共参数--->platformid
        if(AppInfoData.platformId != null) {
            params.put("platformid",AppInfoData.platformId);
        }

        //公共参数--->vtime
        params.put("vtime", time);

        //公共参数--->version
        params.put("version", Utility.getVersionName(context));
        //公共参数--->sign
        StringBuilder prefixBuilder = new StringBuilder();
        // The sign text leads with the uuid only when one was stored. For example, uuid u1, appId
        // 10 and time 123 give u1 + 10 + 123 + key + secret, and without a uuid the same text
        // without u1. A null appId is appended as the text null.
        if(StringUtility.isEmpty(params.get("uuid"))){
            prefixBuilder.append(AppInfoData.appId)
                    .append(time)
                    .append(AppInfoData.appKey)
                    .append(AppInfoData.APP_SECRET);
        }else{
            prefixBuilder.append(params.get("uuid"))
                    .append(AppInfoData.appId)
                    .append(time)
                    .append(AppInfoData.appKey)
                    .append(AppInfoData.APP_SECRET);
        }

        String before = prefixBuilder.toString();
        params.put("sign", StringUtility.md5(before));

        return params;
    }

    public Map<String, String> getBaseParamsMap(Context context, boolean containDeviceInfo) {

        //公共参数集合直接取出
        Map<String, String> params = getFoundationParamsMap(context);

        //需要传递设备信息（Mac/设备号/型号）
        if(containDeviceInfo) {

            //公共参数-->Mac
            params.put("mac", Utility.getBJMGFMac(context));
            //公共参数-->device
            if(Utility.getDeviceIMEI(context) != null) {
                params.put("device", Utility.getDeviceIMEI(context));
            }
            //公共参数-->model
            params.put("model", Build.MODEL);
        }

        return params;
    }


}

package com.bravivia.push.util;

import com.dratetor.proxy.utils.AppUtil;
import com.dratetor.router.core.Util;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.launcher.Proxyer;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.protocol.function.UniversalComponentProtocol;
import com.dratetor.router.utils.NotFoundComponentException;
import com.dratetor.router.utils.Params;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushTools {

    public static String getLanguage() {
        return ProxyPool.getInstance().getCurrentLanguageName();
    }

    public static String getApptitle() {
        // Stays empty when the project info lookup throws, so addresses built from it end in
        // "npush//".
        String apptitle = "";
        try {
            apptitle = ProxyPool.getInstance().getProjectInfo().getAppTitle() +
                    ProxyPool.getInstance().getProjectInfo().getExtraSign();
        } catch (Exception e) {
            e.printStackTrace();
            PushLog.d("Get Game Title exception");
        }
        return apptitle;
    }

    public static String getUrl() {
        String url = "";
        try {

            String pushDomain = Util.getComponent(UniversalComponentProtocol.class).getNewPushDomain();
            // A null domain setting makes split throw, which the catch turns into an empty URL; an
            // empty setting still yields one empty host name.
            List<String> pushDomains = Arrays.asList(pushDomain.split("`"));

            String suffixUrl = "npush";
            url = String.format("%s://%s/%s/%s/", getScheme(), pushDomains.get(0), suffixUrl, getApptitle());
        } catch (Exception e) {
            e.printStackTrace();
            PushLog.d("Get domain exception");
        }
        return url;
    }

    public static List<String> getHostList() {
        List<String> pushHosts = new ArrayList<>();
        List<String> pushDomains;
        try {
            String pushDomain = Util.getComponent(UniversalComponentProtocol.class).getNewPushDomain();
            pushDomains = Arrays.asList(pushDomain.split("`"));
            String suffixUrl = "npush";
            String scheme = getScheme();
            String apptitle = getApptitle();
            for (int i = 0; i < pushDomains.size(); i++) {
                String pushHost = String.format("%s://%s/%s/%s/", scheme, pushDomains.get(i), suffixUrl, apptitle);
                pushHosts.add(pushHost);
            }

        } catch (NotFoundComponentException e) {
            // Only NotFoundComponentException is caught, so other failures, such as a null domain
            // setting, reach the caller; on this exception the list comes back empty.
            PushLog.d("Get domain list exception");
        }
        return pushHosts;
    }

    /**
     * Returns the URL scheme. It defaults to https when the params cannot
     * be read. It falls back to http only when is_use_https is not "1" and the channel does not
     * contain "vng".
     */
    private static String getScheme() {
        boolean isHttps = true;
        try {
            // A missing is_use_https value makes equals throw, so the catch keeps the https
            // default; when the value is "1" the channel is never read.
            String isUseHttps = ((Params) Util.getChannelComponent().getParams("component.params")).getString("is_use_https");
            if (isUseHttps.equals("1") || ProxyPool.getInstance().getProjectInfo().getChannel().contains("vng")) {
                isHttps = true;
            } else {
                isHttps = false;
            }
        } catch (Exception e) {
            PushLog.d("Failed to get request protocol type:" + e.getMessage());
        }
        return isHttps ? "https" : "http";
    }

    public static Map<String, String> getRegisterTokenParams(String token) {
        Map<String, String> params = new HashMap<>();
        // Any failure below is caught and logged, so the returned map may be only partly filled
        // and lack sign.
        try {
            //  公共sdk后台参数
            params.put("oprAlias", ProxyPool.getInstance().getProjectInfo().getChannel());
            params.put("mac", Proxyer.getInstance().getImei());
            params.put("token", token);
            params.put("lang", ProxyPool.getInstance().getProjectInfo().getLanguageName());
            params.put("version", AppUtil.getAppVersionName(Proxyer.getInstance().getContext()));
            // This put replaces the lang set above, so the request carries the current language
            // name rather than the project one.
            params.put("lang", ProxyPool.getInstance().getCurrentLanguageName());

            // Example: channel C, title T, extra sign E, version 1.0 and key K are signed as the
            // MD5 of "CTE1.0K"; token and language are not part of the signature.
            String signBefore = new StringBuffer().append(ProxyPool.getInstance().getProjectInfo().getChannel())
                    .append(ProxyPool.getInstance().getProjectInfo().getAppTitle())
                    .append(ProxyPool.getInstance().getProjectInfo().getExtraSign())
                    .append(AppUtil.getAppVersionName(Proxyer.getInstance().getContext()))
                    .append(ProxyPool.getInstance().getProjectInfo().getAppKey()).toString();
            params.put("sign", ToolHelper.stringTool().MD5(signBefore));
        } catch (Exception e) {
            PushLog.d("Create token register params exception" + e.getMessage());
        }
        PushLog.d("Request params:" + params.toString());
        return params;
    }

    public static Map<String, String> getDeleteDeviceParams() {
        // Unlike the register builder this one has no catch, so any lookup failure reaches the
        // caller.
        Map<String, String> params = new HashMap<>();
        //  公共sdk后台参数
        params.put("oprAlias", ProxyPool.getInstance().getProjectInfo().getChannel());
        params.put("mac", Proxyer.getInstance().getImei());
        params.put("version", AppUtil.getAppVersionName(Proxyer.getInstance().getContext()));


        String signBefore = new StringBuffer().append(ProxyPool.getInstance().getProjectInfo().getChannel())
                .append(ProxyPool.getInstance().getProjectInfo().getAppTitle())
                .append(ProxyPool.getInstance().getProjectInfo().getExtraSign())
                .append(AppUtil.getAppVersionName(Proxyer.getInstance().getContext()))
                .append(ProxyPool.getInstance().getProjectInfo().getAppKey()).toString();
        params.put("sign", ToolHelper.stringTool().MD5(signBefore));
        return params;
    }

}

package com.jalvivel.foundation.tools;

import android.content.Context;
import android.text.TextUtils;

import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.config.NetWorkEnvConstants;
import com.jalvivel.foundation.utils.AccountSharePUtils;
import com.jalvivel.foundation.utils.SpUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * The account SDK's session and environment: the current passport and user state, the scheme
 * and the first request domains (produce or test, as the server environment says).
 */
public class BaseSdkTools {

    /** Server environment of setServerEnv: the produce servers; any other value picks the test servers. */
    private static final int SERVER_ENV_PRODUCE = 0;

    private static BaseSdkTools instance;
    private static String netWorkProxyEnv = NetWorkEnvConstants.HTTP;

    private String[] firstRequestUrlsForProduce = new String[]{};
    private String[] firstRequestUrlsForTest = new String[]{};
    private int serverEnv = SERVER_ENV_PRODUCE;
    private final Map<String, Object> channelParams = new HashMap<>();
    private PassPort currentPassPort;

    public boolean isCurrUserStatusOnLine = false;
    /** Set by a registration; the welcome page reads and clears it. */
    public boolean isCurrentUserRegister = false;
    /** Whether the init reply asks for the app check (update) after init. */
    public boolean isOpenAppCheckUpdate = false;
    /** The position of the chosen account in the saved account list. */
    public int accountListItemPosition = 0;

    public static synchronized BaseSdkTools getInstance() {
        if (instance == null) {
            instance = new BaseSdkTools();
        }
        return instance;
    }

    public static void setNetWorkProxyEnv(String env) {
        netWorkProxyEnv = env;
    }

    /** The scheme of the server URLs, "http://" or "https://". */
    public static String getNetWorkProxyEnv() {
        return netWorkProxyEnv;
    }

    public void setSdkFirstRequestUrlsForProduce(String[] urls) {
        firstRequestUrlsForProduce = urls;
    }

    public void setSdkFirstRequestUrlsForTest(String[] urls) {
        firstRequestUrlsForTest = urls;
    }

    public void setServerEnv(int serverEnv) {
        this.serverEnv = serverEnv;
    }

    /** The domains the config document is first requested from, for the server environment. */
    public String[] getSdkFirstRequestUrls() {
        return serverEnv == SERVER_ENV_PRODUCE ? firstRequestUrlsForProduce : firstRequestUrlsForTest;
    }

    /** Keeps the channel's params. */
    public void initParams(Map<String, ?> params) {
        channelParams.putAll(params);
    }

    public PassPort getCurrentPassPort() {
        return currentPassPort;
    }

    public void setCurrentPassPort(PassPort passPort) {
        currentPassPort = passPort;
    }

    /** Logs the current user out: no passport, offline, and no token for the next auto-login. */
    public void clearSessionInfo(Context context) {
        currentPassPort = null;
        isCurrUserStatusOnLine = false;
        SpUtil.setStringValue(context, "CURRENT_USERA_TOKEN", "");
    }

    /** An account name for quick registration: three letters and six digits. */
    public String generateAccount() {
        String letters = "abcdefghjkmnpqrstuvwxyz";
        Random random = new Random();
        StringBuilder account = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            account.append(letters.charAt(random.nextInt(letters.length())));
        }
        for (int i = 0; i < 6; i++) {
            account.append(random.nextInt(10));
        }
        return account.toString();
    }

    /** Whether the current passport is of the platform its name marks ("@fb", "@gg", "@t"...). */
    public boolean getCurrUserPlatform(Context context, String platformMark) {
        return currentPassPort != null && currentPassPort.getPp() != null
                && currentPassPort.getPp().contains(platformMark);
    }

    public boolean isCurrUserTryPlay(Context context) {
        return getCurrUserPlatform(context, "@t");
    }

    /** An auto-login is possible when a token was kept and an account is saved. */
    public boolean isAutoLogin(Context context) {
        return !TextUtils.isEmpty(SpUtil.getStringValue(context, "CURRENT_USERA_TOKEN", ""))
                && AccountSharePUtils.getLocalAccountList(context) != null;
    }
}

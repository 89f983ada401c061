package com.obbedex.sdk.hmt.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.utils.SpUtil;

import java.util.Map;

/**
 * The saved accounts (preferences "BJMGF_NEW_SDK_USER", uid -> PassPort JSON).
 */
public class AccountSDUtil {

    private static final String ACCOUNT_SP_NAME = "BJMGF_NEW_SDK_USER";

    private static AccountSDUtil instance;

    public static synchronized AccountSDUtil getInstance() {
        if (instance == null) {
            instance = new AccountSDUtil();
        }
        return instance;
    }

    private SharedPreferences accounts(Context context) {
        return context.getSharedPreferences(ACCOUNT_SP_NAME, Context.MODE_PRIVATE);
    }

    /** Drops the saved entries that hold no usable account (unreadable, or no passport name or token). */
    public void removeRedundantAccount(Context context) {
        SharedPreferences.Editor editor = accounts(context).edit();
        for (Map.Entry<String, ?> entry : accounts(context).getAll().entrySet()) {
            PassPort passPort = null;
            try {
                passPort = JSON.parseObject(String.valueOf(entry.getValue()), PassPort.class);
            } catch (RuntimeException e) {
                // unreadable: removed below
            }
            if (passPort == null || TextUtils.isEmpty(passPort.getPp()) || TextUtils.isEmpty(passPort.getToken())) {
                editor.remove(entry.getKey());
            }
        }
        editor.apply();
    }

    /** Saves the current passport under its uid, as the account last logged in. */
    public void updateAccountList(Context context) {
        PassPort passPort = BaseSdkTools.getInstance().getCurrentPassPort();
        if (passPort != null) {
            accounts(context).edit().putString(passPort.getUid(), JSON.toJSONString(passPort)).apply();
            SpUtil.setStringValue(context, "LAST_LOGIN_UID", passPort.getUid());
        }
    }

    /** Points the account position at the account last logged in, which the saved list holds first. */
    public void initAccountInfo(Context context) {
        BaseSdkTools.getInstance().accountListItemPosition = 0;
    }
}

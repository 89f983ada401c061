package com.jalvivel.foundation.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.jalvivel.foundation.bean.PassPort;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The saved accounts: preferences "BJMGF_NEW_SDK_USER", uid -> PassPort JSON.
 */
public class AccountSharePUtils {

    private static final String ACCOUNT_SP_NAME = "BJMGF_NEW_SDK_USER";

    /** Everything saved in the preferences of that name. */
    public static Map<String, ?> getAll(Context context, String spName) {
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE).getAll();
    }

    /** The saved accounts, the one last logged in first (auto-login takes it), or null when none is saved. */
    public static List<PassPort> getLocalAccountList(Context context) {
        List<PassPort> accounts = new ArrayList<>();
        String lastUid = SpUtil.getStringValue(context, "LAST_LOGIN_UID", "");
        for (Object json : getAll(context, ACCOUNT_SP_NAME).values()) {
            PassPort passPort = JSON.parseObject(String.valueOf(json), PassPort.class);
            accounts.add(lastUid.equals(passPort.getUid()) ? 0 : accounts.size(), passPort);
        }
        return accounts.isEmpty() ? null : accounts;
    }
}

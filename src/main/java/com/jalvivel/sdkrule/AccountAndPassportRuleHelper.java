package com.jalvivel.sdkrule;

import android.content.Context;

import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.utils.Utility;

/**
 * The rules an account name and a password must keep. An account: 6 to 20 characters, a letter
 * among them, not one letter repeated, letters and digits only. A password: 6 to 20 characters,
 * not one character repeated, letters and digits only, not the account. A broken rule answers its
 * message, the string ft_sdk_rule_login_dialog_&lt;rule&gt;_&lt;language&gt; looked up by name.
 */
public class AccountAndPassportRuleHelper {

    public static final AccountAndPassportRuleHelper INSTANCE = new AccountAndPassportRuleHelper();

    private static final int MIN_LENGTH = 6;
    private static final int MAX_LENGTH = 20;

    private Context context;
    private String language = "tw";

    private AccountAndPassportRuleHelper() {
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /** Checks the account; a broken rule shows its message and answers false. */
    public boolean isAccountAllowed(Context context, String account, String password) {
        return allowed(context, accountRule(account));
    }

    /** Checks the password (and that it isn't the account); a broken rule shows its message and answers false. */
    public boolean isPasswordAllowed(Context context, String account, String password) {
        return allowed(context, passwordRule(account, password));
    }

    /** The message of the first rule the account breaks, "" when it keeps them all. */
    public String accHintMsg(Context context, String account) {
        return message(context, accountRule(account));
    }

    /** The message of the first rule the password breaks, "" when it keeps them all. */
    public String pwdHintMsg(Context context, String account, String password) {
        return message(context, passwordRule(account, password));
    }

    /** The name of the first rule the account breaks, or null. */
    private static String accountRule(String account) {
        if (account.length() < MIN_LENGTH || account.length() > MAX_LENGTH) {
            return "ft_sdk_rule_login_dialog_invalid_account_length";
        }
        if (!account.matches(".*[A-Za-z].*")) {
            return "ft_sdk_rule_login_dialog_invalid_account_no_letter";
        }
        if (oneCharacter(account)) {
            return "ft_sdk_rule_login_dialog_invalid_account_same_letter";
        }
        if (!account.matches("[A-Za-z0-9]*")) {
            return "ft_sdk_rule_login_dialog_invalid_account_special_symbol";
        }
        return null;
    }

    /** The name of the first rule the password breaks, or null. */
    private static String passwordRule(String account, String password) {
        if (password.length() < MIN_LENGTH || password.length() > MAX_LENGTH) {
            return "ft_sdk_rule_login_dialog_invalid_password_length";
        }
        if (oneCharacter(password)) {
            return "ft_sdk_rule_login_dialog_invalid_password_same_letter";
        }
        if (!password.matches("[A-Za-z0-9]*")) {
            return "ft_sdk_rule_login_dialog_invalid_password_special_symbol";
        }
        if (password.equals(account)) {
            return "ft_sdk_login_dialog_account_unequal_password";
        }
        return null;
    }

    private boolean allowed(Context context, String rule) {
        if (rule == null) {
            return true;
        }
        ToastUtil.showMessage(context, message(context, rule), true);
        return false;
    }

    private static boolean oneCharacter(String text) {
        for (int i = 1; i < text.length(); i++) {
            if (text.charAt(i) != text.charAt(0)) {
                return false;
            }
        }
        return true;
    }

    /** The rule's message in the language ("" for no rule); the rule's name when the language has no text. */
    private String message(Context context, String rule) {
        if (rule == null) {
            return "";
        }
        String message = Utility.getString(rule + "_" + language, context != null ? context : this.context);
        return message.isEmpty() ? rule : message;
    }
}

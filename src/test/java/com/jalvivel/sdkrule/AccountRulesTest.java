/*
 * Checks AccountAndPassportRuleHelper's account and password rules after init and
 * setLanguage("tw"). Each bad input must fail its allow check, show a toast, and give a hint text
 * equal to that toast, which names the broken rule. Valid inputs must pass both checks, give empty
 * hints and show no toast at all.
 */
package com.jalvivel.sdkrule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.jalvivel.foundation.tools.BaseSdkTools;
import com.obbedex.sdk.hmt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The account rules as the register page checks them: each broken rule refuses with its own message. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private final AccountAndPassportRuleHelper rules = AccountAndPassportRuleHelper.INSTANCE;

    /**
     * The password is fixed to a valid one, so only the account can cause the refusal. The toast
     * and the hint must both carry the same rule message.
     */
    private void refusesAccount(String account, int message) {
        assertFalse(account, rules.isAccountAllowed(context, account, "pass1234"));
        assertEquals(context.getString(message), ShadowToast.getTextOfLatestToast());
        assertEquals(context.getString(message), rules.accHintMsg(context, account));
    }

    private void refusesPassword(String account, String password, int message) {
        assertFalse(password, rules.isPasswordAllowed(context, account, password));
        assertEquals(context.getString(message), ShadowToast.getTextOfLatestToast());
        assertEquals(context.getString(message), rules.pwdHintMsg(context, account, password));
    }

    @Test
    public void eachRuleRefusesWithItsMessageAndGoodOnesPass() {
        rules.init(context);
        rules.setLanguage("tw");

        // "ab12" has 4 characters, too short. The next account has 21 characters, too long.
        refusesAccount("ab12", R.string.ft_sdk_rule_login_dialog_invalid_account_length_tw);
        refusesAccount("abcdefghij0123456789x", R.string.ft_sdk_rule_login_dialog_invalid_account_length_tw);
        // "12345678" has no letter; "aaaaaaa" repeats one letter; "abc_12345" contains an
        // underscore, a special symbol.
        refusesAccount("12345678", R.string.ft_sdk_rule_login_dialog_invalid_account_no_letter_tw);
        refusesAccount("aaaaaaa", R.string.ft_sdk_rule_login_dialog_invalid_account_same_letter_tw);
        refusesAccount("abc_12345", R.string.ft_sdk_rule_login_dialog_invalid_account_special_symbol_tw);

        // "pw1" is too short, "1111111" repeats one character, the space in "pass word1" is a
        // special symbol, and "player01" equals the account.
        refusesPassword("player01", "pw1", R.string.ft_sdk_rule_login_dialog_invalid_password_length_tw);
        refusesPassword("player01", "1111111", R.string.ft_sdk_rule_login_dialog_invalid_password_same_letter_tw);
        refusesPassword("player01", "pass word1", R.string.ft_sdk_rule_login_dialog_invalid_password_special_symbol_tw);
        refusesPassword("player01", "player01", R.string.ft_sdk_login_dialog_account_unequal_password_tw);

        // Clears the earlier refusals' toasts so shownToastCount counts only the checks of valid
        // input.
        ShadowToast.reset();
        assertTrue(rules.isAccountAllowed(context, "player01", "secret99"));
        assertTrue(rules.isPasswordAllowed(context, "player01", "secret99"));
        assertEquals("", rules.accHintMsg(context, "player01"));
        assertEquals("", rules.pwdHintMsg(context, "player01", "secret99"));
        assertEquals(0, ShadowToast.shownToastCount());
        // The register page fills in a generated account, which must pass too.
        assertEquals("", rules.accHintMsg(context, BaseSdkTools.getInstance().generateAccount()));
    }
}

package com.obbedex.sdk.hmt.utils;

import android.app.Activity;
import android.content.Context;

import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.utils.Utility;
import com.obbedex.ft_tipsdialog.TipsDialogUtil;
import com.obbedex.sdk.hmt.ui.base.BJMGFExDialog;

/**
 * The warning to a trial account: its progress may be lost until it becomes a formal account.
 */
public class WarnUtil {

    /** Whether the logged-in user plays on a trial account. */
    public static boolean isShowTryWarn(Context context) {
        return BaseSdkTools.getInstance().isCurrUserStatusOnLine && BaseSdkTools.getInstance().isCurrUserTryPlay(context);
    }

    /** The tip dialog; its first button opens the trial-to-formal page, the second closes it. */
    public static void showTryWarnDialog(final Activity activity) {
        TipsDialogUtil.getInstance().showBaseDialog(activity,
                Utility.getString("bjmgf_sdk_warn_title_new", activity),
                Utility.getString("bjmgf_sdk_try_warn_msg", activity),
                Utility.getString("bjmgf_sdk_try_warn_changeBtnStr", activity),
                Utility.getString("bjmgf_sdk_try_warn_laterBtnStr", activity));
        TipsDialogUtil.getInstance().setChoiceButton(new TipsDialogUtil.ChoiceButton() {
            @Override
            public void postiveChoice() {
            }

            @Override
            public void negativeChoice() {
                SdkUtils.showTryChangeDialog(activity, BJMGFExDialog.TYPE_TRY_CHANGE, null);
            }
        });
    }
}

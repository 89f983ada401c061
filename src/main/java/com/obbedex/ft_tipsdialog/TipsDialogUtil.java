package com.obbedex.ft_tipsdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * A tip dialog with a title, a message and up to two buttons. The first button is the dialog's
 * negative button and calls {@link ChoiceButton#negativeChoice()}, the second its positive button
 * and calls {@link ChoiceButton#postiveChoice()}. The choice listener is read when a button is
 * clicked, so it may be set right after the dialog is shown; it belongs to the last dialog shown.
 */
public class TipsDialogUtil {

    public interface ChoiceButton {
        void postiveChoice();

        void negativeChoice();
    }

    private static TipsDialogUtil instance;

    /** The choice listener of one shown dialog. */
    private static class Choice {
        ChoiceButton button;
    }

    private Choice lastChoice;

    public static synchronized TipsDialogUtil getInstance() {
        if (instance == null) {
            instance = new TipsDialogUtil();
        }
        return instance;
    }

    public void setChoiceButton(ChoiceButton choiceButton) {
        if (lastChoice != null) {
            lastChoice.button = choiceButton;
        }
    }

    public void showBaseDialog(Context context, String title, String message, String firstText, String secondText) {
        showBaseDialog(context, title, message, firstText, secondText, null, false);
    }

    public void showBaseDialog(Context context, String title, String message, String firstText, String secondText,
                               String tag, boolean cancelable) {
        final Choice choice = new Choice();
        lastChoice = choice;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setNegativeButton(firstText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (choice.button != null) {
                            choice.button.negativeChoice();
                        }
                    }
                });
        if (!TextUtils.isEmpty(secondText)) {
            builder.setPositiveButton(secondText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (choice.button != null) {
                        choice.button.postiveChoice();
                    }
                }
            });
        }
        builder.show();
    }
}

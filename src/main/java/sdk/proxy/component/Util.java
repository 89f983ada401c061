package sdk.proxy.component;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.dratetor.proxy.utils.ApplicationUtil;

/**
 * The components' texts in the chosen language and their dialogs.
 */
public class Util {

    /** The prefix of the strings getString reads, e.g. "en". */
    public static String mLanguage = "en";

    /**
     * The string {@code <mLanguage>_<name>}; "" when there is none.
     */
    public static String getString(Context context, String name) {
        int id = context.getResources().getIdentifier(mLanguage + "_" + name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }

    /**
     * A dialog's message and button texts; an empty second text shows no second button.
     */
    public static class DialogInfo {
        public final String message;
        public final String firstText;
        public final String secondText;

        public DialogInfo(String message, String firstText, String secondText) {
            this.message = message;
            this.firstText = firstText;
            this.secondText = secondText;
        }
    }

    public interface Listener {
        /** The second button. */
        void neutralClick();

        /** The first button. */
        void negativeClick();
    }

    /**
     * Shows the dialog on the main thread; it closes only through its buttons.
     */
    public static void showDialog(final Context context, final DialogInfo info, final Listener listener) {
        ApplicationUtil.runOnMain(context, new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(context)
                        .setMessage(info.message)
                        .setCancelable(false)
                        .setNegativeButton(info.firstText, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                listener.negativeClick();
                            }
                        });
                if (!TextUtils.isEmpty(info.secondText)) {
                    builder.setNeutralButton(info.secondText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            listener.neutralClick();
                        }
                    });
                }
                builder.show();
            }
        });
    }

    /**
     * Opens this app's page in the system settings.
     */
    public static void go2SettingActivity(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

/*
 * Requests Android runtime permissions through EasyPermission and reports the outcome to the game
 * through gameProxyTool. checkRequisitePermissions reads the permission list from the
 * bjm_permission meta-data and, depending on the project's tip type, either shows an explanatory
 * dialog first or requests at once. Both paths share one listener, which on refusal may show a
 * guide dialog, re-request, or send the user to system settings. Each request replaces
 * easyPermission, so the host must forward onRequestPermissionsResult for the latest request to
 * finish. Apps targeting SDK 22 or lower skip all of this and are reported as granted.
 */
package sdk.proxy.component;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;
import android.support.v4.app.ActivityCompat;

import com.dratetor.router.component.ExtendServiceComponent;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.listener.PermissionListener;
import com.dratetor.router.protocol.function.PermissionProtocol;
import com.dratetor.router.utils.Params;
import com.dratetor.sdkpermission.EasyPermission;
import com.dratetor.sdkpermission.PermissionResultCallBack;
import com.dratetor.sdkpermission.util.EasyPermissionUtil;

import java.util.List;

public class PermissionComponent extends ExtendServiceComponent implements PermissionProtocol {

    private PermissionListener mPermissionListener;
    private EasyPermission easyPermission;
    /**
     * Runtime permission prompts exist from API 23, so a target of 22 or below means permissions
     * were granted at install and the checks return success directly.
     */
    private final int TARGET_VERSION = 22;

    @Override
    public void onCreate(Activity activity, Params params) {
    }

    @Override
    public boolean hasSelfPermissions(String[] permissions) {
        if (appTool().getTargetSdkVersion() > TARGET_VERSION) {
                // The permissions count as granted only when none of them comes back as denied, so
                // an empty array gives true.
                List<String> denied = EasyPermissionUtil.findDeniedPermissions(getContext(), permissions);
                return denied.size() == 0;
        } else {
            return true;
        }
    }

    public void gameCheckPermission(Params params) {
        // The game passes permissions joined by backticks, e.g. "a`b" becomes {"a", "b"}. The
        // result goes back to Unity as the doCheckPermissions event with no payload.
        String permissions = params.getString("permissions")  ;
        checkPermissions(permissions.split("`"), new PermissionListener() {
            @Override
            public void requestSuccess(String result) {

                gameProxyTool().callUnity(gameProxyTool().createEventWithSuccess("doCheckPermissions", "").toString());
            }

            @Override
            public void requestError(String result) {

                gameProxyTool().callUnity(gameProxyTool().createEventWithFail("doCheckPermissions", "").toString());
            }
        });
    }

    @Override
    public void checkPermissions(String[] permissions, final PermissionListener listener) {
        // A new EasyPermission replaces the previous one, so only the most recent request receives
        // results forwarded by onRequestPermissionsResult.
        easyPermission = EasyPermission.with(getContext(), new PermissionResultCallBack() {
                    @Override
                    public void onBasicPermissionSuccess() {
                        Debugger.d("权限授权成功");
                        listener.requestSuccess("");
                    }

                    @Override
                    public void onBasicPermissionFailed() {
                        Debugger.d("权限授权失败");
                        listener.requestError("");
                    }

                    @Override
                    public void onBasicPermissionFailedNeedRational() {
                        Debugger.d("权限授权失败-onBasicPermissionFailedNeedRational");
                        // A refusal where a rationale should be shown is reported the same way as
                        // a plain refusal, so the listener cannot tell them apart.
                        listener.requestError("");
                    }
                }
        );
        // Request code 101 is the code the later handleResult call is matched against.
        easyPermission.code(101).permissions(permissions).request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (easyPermission != null) {
            // Results that arrive before any checkPermissions call are dropped.
            easyPermission.handleResult(getActivity(), requestCode, permissions, grantResults);
        }
    }

    public void checkRequisitePermissions() {
        // Tip type "1" or "2" shows a dialog before requesting, while "3" or "4" requests at once.
        // Types "1" and "3" also guide the user after a refusal. Any other value starts no request
        // and sends no result.
        final String permissionTipsType = projectInfo().getPermissionTipsType();
        Debugger.d("提示类型:" + permissionTipsType);
        /**
         * 获取系统当前语言信息(系统默认语言/国家)
         */
        getSystemDefaultLanguage();
        if (appTool().getTargetSdkVersion() > TARGET_VERSION) {
            final String permsRaw = appTool().getMetaData("bjm_permission");
            // An empty meta-data value splits to {""}, so the check below treats it as nothing to
            // request and reports success. "a`b" gives two permissions.
            final String[] perms = permsRaw.split("`");
            Debugger.i("length : " + perms.length);
            if (perms.length > 0 && perms[0].trim().length() != 0) {
                // Stored in a field so that showTip and the re-request after the guide dialog
                // reuse this same listener and its refusal handling.
                mPermissionListener = new PermissionListener() {
                    @Override
                    public void requestSuccess(String result) {
                        sendRequestPermissionResult(true);
                    }

                    @Override
                    public void requestError(String s) {
                        Debugger.d("当前权限提示类型:" + permissionTipsType);
                        if (permissionTipsType.equals("1") || permissionTipsType.equals("3")) {
                            Debugger.d("权限授权失败时,此时需要引导用户打开权限");
                            // Re-checked on the failure path, so the tip lists only permissions
                            // still missing. Only storage and phone state add a line of text, but
                            // other denied permissions are still handled below.
                            List<String> deniedPerms = EasyPermissionUtil.findDeniedPermissions(getActivity(), perms);
                            String tip = "《" + appTool().getAppName() + "》\n";
                            Debugger.d("current local:" + getActivity().getResources().getConfiguration().locale);
                            for (String p : deniedPerms) {
                                if (p.equalsIgnoreCase(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    tip = tip + Util.getString(getContext(), "permission_guide_msg_sdcard") + "\n";
                                } else if (p.equalsIgnoreCase(Manifest.permission.READ_PHONE_STATE)) {
                                    tip = tip + Util.getString(getContext(), "permission_guide_msg_phone") + "\n";
                                }
                            }
                            //弹出对话框，引导用户打开权限
                            Util.DialogInfo info = new Util.DialogInfo(tip, Util.getString(getContext(), "permission_guide_agree"), Util.getString(getContext(), "permission_guide_exitGame"));
                            Util.showDialog(getContext(), info, new Util.Listener() {
                                @Override
                                public void neutralClick() {
                                    Debugger.d("点击退出游戏按钮,直接退出游戏,回调给游戏权限授权失败");
                                    sendRequestPermissionResult(false);
                                }

                                @Override
                                public void negativeClick() {
                                    Debugger.d("用户点击开启许可按钮,首先检查用户是否点击不在提示.");
                                    // Starts empty. If no denied permission may still show a
                                    // rationale, settings are opened instead of making a request.
                                    String[] permission = new String[0];
                                    String noShow = "";
                                    boolean isShowRequestPermissionRationale = false;
                                    for (String perm : deniedPerms) {
                                        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), perm)) {
                                            isShowRequestPermissionRationale = true;
                                            // Collects names with a trailing backtick, e.g. A and
                                            // B give "A`B`", which is trimmed below to "A`B" and
                                            // split back into {A, B}.
                                            noShow = noShow + perm + "`";
                                        }
                                    }
                                    if (noShow.length() > 1) {
                                        noShow = noShow.substring(0, noShow.length() - 1);
                                        Debugger.d("permission:" + noShow);
                                        permission = noShow.split("`");
                                    }
                                    if (isShowRequestPermissionRationale) {
                                        // Only the denied permissions the system will still prompt
                                        // for are requested again, with the same listener, so a
                                        // new refusal comes back to this dialog.
                                        checkPermissions(permission, mPermissionListener);
                                    } else {
                                        // When no denied permission can be prompted for any more,
                                        // only the settings screen can grant them.
                                        openSetting();
                                    }
                                }
                            });
                        } else {
                            sendRequestPermissionResult(false);
                        }
                    }
                };
                //类型1、2先弹提示框再申请权限,类型3、4直接申请权限
                int type = -1;
                // Maps the string type to 0–3 so that the second switch can group "1" with "2" and
                // "3" with "4".
                switch (permissionTipsType) {
                    case "1":
                        type = 0;
                        break;
                    case "2":
                        type = 1;
                        break;
                    case "3":
                        type = 2;
                        break;
                    case "4":
                        type = 3;
                        break;
                }
                switch (type) {
                    case 0:
                    case 1:
                        showTip(perms);
                        break;
                    case 2:
                    case 3:
                        checkPermissions(perms, mPermissionListener);
                        break;
                    default:

                        break;
                }
            } else {
                //未配置任何权限，默认授权成功
                sendRequestPermissionResult(true);
            }
        } else {
            sendRequestPermissionResult(true);
        }

    }

    private void openSetting() {
        // Opens settings and then shows a waiting dialog. One choice restarts the whole check from
        // checkRequisitePermissions, and the other calls openSetting again, so the loop repeats
        // until the restart path is taken.
        Util.go2SettingActivity(getContext());
        Util.DialogInfo info = new Util.DialogInfo(Util.getString(getContext(), "permission_wait_msg"), Util.getString(getContext(), "permission_wait_no"), Util.getString(getContext(), "permission_wait_open"));
        Util.showDialog(getContext(), info, new Util.Listener() {
            @Override
            public void neutralClick() {
                checkRequisitePermissions();
            }

            @Override
            public void negativeClick() {
                openSetting();
            }
        });
    }

    private void sendRequestPermissionResult(boolean isSuccess){
        if (isSuccess){
            //授权成功
            gameProxyTool().callUnity(gameProxyTool().createEventWithSuccess("doCheckRequisitePermissions", "").toString());

            // Besides the Unity event, the result is passed to onProxyToEngine with a class name,
            // a method name and a single boolean parameter type, carrying true here and false
            // below.
            gameProxyTool().onProxyToEngine("org.bojoy.foundation.BJMFoundationHelpler", "onCheckPermissionResult",
                    new Class[]{boolean.class}, true);
        }else {
            //授权失败
            gameProxyTool().callUnity(gameProxyTool().createEventWithFail("doCheckRequisitePermissions", "").toString());

            gameProxyTool().onProxyToEngine("org.bojoy.foundation.BJMFoundationHelpler", "onCheckPermissionResult",
                    new Class[]{boolean.class}, false);
        }
    }


    /*显示提示框*/
    private void showTip(final String[] permissions) {
        Debugger.i("start showTip");
        /**
         * 获取系统当前语言信息(系统默认语言/国家)
         */
        getSystemDefaultLanguage();
        // This is a single-button dialog: only negativeClick starts the request, and neutralClick
        // does nothing.
        Util.DialogInfo info = new Util.DialogInfo("《" + appTool().getAppName() + "》\n" + Util.getString(getContext(), "permission_tip_msg"), Util.getString(getContext(), "permission_tip_ok"), "");
        Util.showDialog(getContext(), info, new Util.Listener() {
            @Override
            public void neutralClick() {
            }

            @Override
            public void negativeClick() {
                Debugger.i("玩家点击提示框的确认后,即将开始权限授权.");
                //开始授权
                checkPermissions(permissions, mPermissionListener);
            }
        });
    }

    /**
     * 获取系统当前语言信息(系统默认语言/国家)
     */
    private void getSystemDefaultLanguage() {
        try {
            String localLanguageInfo = appTool().getSystemLanguageWithArea();
            // Expects "language-area", e.g. "zh-TW", where language[1] is "TW" and Util.mLanguage
            // becomes "tw". A value without "-" throws on language[1] and falls back to "en" in
            // the catch.
            String[] language = localLanguageInfo.split("-");
            Debugger.i(String.format("系统默认语言:%s,地区:%s", language[0], language[1]));
            Util.mLanguage = language[1].toLowerCase();
            Debugger.i("当前获取的语言信息:" + Util.mLanguage);

            //当前语言没有对应的文案时使用英文
            if (TextUtils.isEmpty(Util.getString(getContext(), "permission_tip_ok"))) {
                Util.mLanguage = "en";
            }
        } catch (Exception e) {
            Util.mLanguage = "en";
        }
    }
}

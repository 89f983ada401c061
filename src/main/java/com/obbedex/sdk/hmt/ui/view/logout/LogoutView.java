/*
 * Presents a dialog page with three controls: one closes the page, one signs the current user out
 * and then closes, and one closes log collection, posts an SDK event and then closes. onCreateView
 * looks up all three controls by resource name through ReflectResourceId, wires their clicks, and
 * then hands the view to the superclass.
 */
package com.obbedex.sdk.hmt.ui.view.logout;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bojoy.collect.utils.UpLoadUtils;
import com.jalvivel.foundation.event.BJMGFSdkEvent;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import de.greenrobot.event.EventBus;
import com.obbedex.ft_tipsdialog.ReflectResourceId;
import com.obbedex.sdk.hmt.app.BJMGFSdk;
import com.obbedex.sdk.hmt.ui.base.HMTDialogPage;

/**
 * @ClassName: LogoutView
 * @Description: 退出游戏SDK界面
 */
public class LogoutView extends HMTDialogPage {
    private final String TAG = LogoutView.class.getSimpleName();

    // 关闭当前界面控件
    private ImageView mQuitPageButton;
    // 关闭SDK控件（切换账号）
    private Button mQuitSDKButton;


    private Button mQuitGameButton;
    /**
     * Shared default EventBus instance; the quit-game click posts through it, so subscribers
     * registered on the default bus receive the event.
     */
    private EventBus eventBus = EventBus.getDefault();

    public LogoutView(Context context, PageManager pageManager, BJMGFDialog dialog) {
        // The layout is resolved by name at runtime, so this string must match a layout resource
        // bundled with the SDK.
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_login_out_page"), context, pageManager, dialog);
    }

    @Override
    public void setView() {
    }

    @Override
    public void onCreateView(View view) {
        // All three controls are resolved by name; a name with no matching id leaves the field
        // null, and the click wiring below would then fail.
        mQuitPageButton = view.findViewById(ReflectResourceId.getViewId(this.context,
                "bjmgf_sdk_loginOut_quitCurrentPageImageViewId"));
        mQuitSDKButton = view.findViewById(ReflectResourceId.getViewId(this.context,
                "bjmgf_sdk_loginOut_quitButtonId"));
        mQuitGameButton = view.findViewById(ReflectResourceId.getViewId(this.context,
                "bjmgf_sdk_loginOut_quitGameButtonId"));

        mQuitPageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                quit();
            }
        });


        mQuitSDKButton.setOnClickListener(new View.OnClickListener() {

            // Either branch ends in quit(); switchAccount runs only when BaseSdkTools flags the
            // current user as online, so an offline user just closes the page.
            @Override
            public void onClick(View v) {
                // 切换账号（退出当前登录账号）。
                if(BaseSdkTools.getInstance().isCurrUserStatusOnLine){
                    //已登录账号点击切换账号，退出账号。
                    BJMGFSdk.getInstance().switchAccount(context);
                    quit();
                }else {
                    quit();
                }
            }
        });

        mQuitGameButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //退出游戏释放SDK。
                UpLoadUtils.getInstance().closeXLog();
                // The log is closed first, then event code 5 is posted on the default bus, and
                // only after that is the page closed.
                eventBus.post(new BJMGFSdkEvent(5));
                quit();
            }
        });


        // The superclass onCreateView runs after every listener is attached.
        super.onCreateView(view);
    }

}

/*
 * Builds the one EventManageComponent on the first init call and hands it to ComponentProcess with
 * 0 and the group "default". It then gives initEvent the table of the game's standard requests.
 * Later calls see the field set and do nothing.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.component.EventManageComponent;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

/**
 * 游戏标准接口：登录、登出、支付、进入游戏、升级、退出
 */

public class EventManageComponentMediator {

    private static EventManageComponent component;

    public synchronized static void init() {

        if (component == null) {
            component = new EventManageComponent();
            ComponentProcess.initComponent(component, 0);
            ComponentProcess.adjustComponent(component, "default", "游戏标准接口：登录、登出、支付、进入游戏、升级、退出");
            // The table is one string of backtick-separated entries, each holding six
            // semicolon-separated fields, for example doZhifu;zhifu;Params;0;3;params. The login,
            // logout and exitGame entries leave the third and sixth fields empty.
            EventMethodProcess.initEvent("" +
                    "doLogin;login;;0;3;;`" +
                    "doLogout;logout;;0;3;;`" +
                    "doZhifu;zhifu;Params;0;3;params;`" +
                    "doEnterGame;enterGame;Params;0;3;params;`" +
                    "doLevelChange;levelChange;Params;0;3;params;`" +
                    "doExitGame;exitGame;;0;3;;" +
                    "", component);
        }
    }

}

/*
 * Follows the same two-step pattern as the other mediators. init builds one HMTComponent, passes
 * it to ComponentProcess with the extra string "tw_googleplay", and maps twelve event names to its
 * methods. initAutowired then declares an ObbProtocol field on the instance that init stored, so
 * it depends on init having run. Both methods lock on the class.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.HMTComponent;

public class HMTComponentMediator {

    private static HMTComponent component;

    public synchronized static void init() {

        if (component == null) {
            component = new HMTComponent();
            // Unlike the GetInformationComponent mediator, this call passes a third string
            // argument.
            ComponentProcess.initComponent(component, 0, "tw_googleplay");
            ComponentProcess.adjustComponent(component, "default", "");
            // Event names here differ from method names; for example, doAwardInfo maps to
            // getAwardInfo. Some entries give a Params type and a params argument name, while the
            // others leave both fields empty.
            EventMethodProcess.initEvent("" +
                    "event_set_extend;setExtend;Params;0;3;params;`" +
                    "extend_event_get_allShopItems;eventGetItems;Params;0;3;params;`" +
                    "doGetAllShopItemsParams;getAllShopItemsParams;Params;0;3;params;`" +
                    "doOpenCustomerService;OpenCustomerService;;0;3;;`" +
                    "doAwardInviteInfo;getInviteinfo;;0;3;;`" +
                    "doAwardInviteActive;activeInvite;Params;0;3;params;`" +
                    "doAwardInfo;getAwardInfo;;0;3;;`" +
                    "doAwardTake;takeAward;Params;0;3;params;`" +
                    "doAwardInviteRole;getAwardOfflineRoleList;;0;3;;`" +
                    "faceBookShare;u3dFBShare;Params;0;3;params;`" +
                    "setLanguage;u3dSetLanguage;Params;0;3;params;`" +
                    "doShowUserHome;u3dShowUserHome;;0;3;;" +
                    "", component);
        }
    }


    public synchronized static void initAutowired() {
        // Declares the obbProtocol field and its class in matching order. It reads the component
        // that init set.
        AutowiredProcess.initAutowired(
                "obbProtocol;", component, "com.dratetor.router.protocol.function.ObbProtocol;" +
            "");
    }

}

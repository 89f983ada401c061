/*
 * Creates one ShareRouterComponent and registers it with "android_bjmshare" and the "share-router"
 * description. It then maps six event names onto five methods. initAutowired fills nine share
 * protocol fields on that same stored instance, so it must run after init. Both methods lock on
 * the class, and the null check keeps the first instance on repeated init calls.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.ShareRouterComponent;

public class ShareRouterComponentMediator {

    private static ShareRouterComponent component;

    public synchronized static void init() {

        if (component == null) {
            component = new ShareRouterComponent();
            ComponentProcess.initComponent(component, 0, "android_bjmshare");
            ComponentProcess.adjustComponent(component, "default", "share-router");
            // setLanguage and event_setLanguage both reach the setLanguage method. The four share
            // entries carry 1 in the fifth field, where the two language entries carry 3.
            EventMethodProcess.initEvent("" +
                    "setLanguage;setLanguage;Params;0;3;params;设置语言`" +
                    "event_setLanguage;setLanguage;Params;0;3;params;设置语言`" +
                    "event_share;coco2dShare;Params;0;1;params;分享事件`" +
                    "doShare;u3dDoShare;Params;0;1;params;分享事件`" +
                    "doSystemShare;u3dDoSystemShare;Params;0;1;params;分享事件`" +
                    "doKakaoShare;u3dDoKakaoShare;Params;0;1;params;Kakao分享事件" +
                    "", component);
        }
    }

    public synchronized static void initAutowired() {
        // Field names come in repeated pairs, such as wxShareProtocol;wxShareProtocol;. The class
        // list comes in pairs of ServiceComponent and a key, such as share_weixin. There are nine
        // pairs of each, in the same order, so adding a share channel means appending to both
        // lists at matching positions.
        AutowiredProcess.initAutowired(
                "wxShareProtocol;wxShareProtocol;qqShareProtocol;qqShareProtocol;wbShareProtocol;wbShareProtocol;hwyShareProtocol;hwyShareProtocol;facebookProtocol;facebookProtocol;twitterProtocol;twitterProtocol;whatsAppProtocol;whatsAppProtocol;lineShareProtocol;lineShareProtocol;kakaoShareProtocol;kakaoShareProtocol;", component, "" +
                        "com.dratetor.router.component.ServiceComponent;share_weixin;" +
                        "com.dratetor.router.component.ServiceComponent;share_qq;" +
                        "com.dratetor.router.component.ServiceComponent;share_sina;" +
                        "com.dratetor.router.component.ServiceComponent;share_hwy;" +
                        "com.dratetor.router.component.ServiceComponent;share_facebook;" +
                        "com.dratetor.router.component.ServiceComponent;share_twitter;" +
                        "com.dratetor.router.component.ServiceComponent;share_whatsapp;" +
                        "com.dratetor.router.component.ServiceComponent;share_line;" +
                        "com.dratetor.router.component.ServiceComponent;share_kakao;" +
                        "");
    }

}

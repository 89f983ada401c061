/*
 * Creates one HWYCollectComponent, registers it with ComponentProcess using 10000 and
 * "ft_collection", and maps twelve event names onto its methods. init guards creation with a null
 * check under the class lock, so repeated calls keep the first instance. initAutowired passes
 * empty lists because this component declares no injected fields.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.HWYCollectComponent;

public class HWYCollectComponentMediator {

    private static HWYCollectComponent component;

    public synchronized static void init() {

        if (component == null) {
            component = new HWYCollectComponent();
            ComponentProcess.initComponent(component, 10000, "ft_collection");
            ComponentProcess.adjustComponent(component, "default", "");
            // Two event names, doGameCollectReportData and event_gameCollect_reportData, route to
            // the same method, gameCollectReportData. gameRegion is the only entry with a String
            // type and a named argument, each followed by a comma. The last three entries add a
            // description after the argument field.
            EventMethodProcess.initEvent("" +
                    "reportEventToGam;gameReportEventToGam;Params;0;3;params;`" +
                    "collectGameStart;gameCollectGameStart;Params;0;3;params;`" +
                    "collectGameBehaviour;gameCollectGameBehaviour;Params;0;3;params;`" +
                    "collectGameDownload;gameCollectGameDownload;Params;0;3;params;`" +
                    "doNetworkError;gameDoNetworkError;Params;0;3;params;`" +
                    "doPageEvent;gameCollectEvent;Params;0;3;params;`" +
                    "doScreenShotCollect;screenShotCollect;Params;0;3;params;`" +
                    "doLogDataCollect;logDataCollect;Params;0;3;params;`" +
                    "gameRegion;gameRegion;String,;0;3;gameRegion,;`" +
                    "doGameCollectReportData;gameCollectReportData;Params;0;3;params;上报游戏数据|http://wiki.example/pages/viewpage.action?pageId=26326405`" +
                    "event_gameCollect_reportData;gameCollectReportData;Params;0;3;params;上报游戏数据|http://wiki.example/pages/viewpage.action?pageId=26326405`" +
                    "SdkParams;getSdkParams;;0;3;;获取sdk相关信息|http://wiki.example/pages/viewpage.action?pageId=26326405" +
                    "", component);
        }
    }

    public synchronized static void initAutowired() {
        // Both lists are empty, so no field is declared for injection.
        AutowiredProcess.initAutowired(
                "", component, "" +
                        "");
    }

}

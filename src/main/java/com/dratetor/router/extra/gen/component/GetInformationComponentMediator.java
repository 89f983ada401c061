/*
 * Creates one GetInformationComponent, registers it with ComponentProcess, and gives
 * EventMethodProcess the table of event names it answers. initAutowired then declares the
 * component's injected field on that same instance. initAutowired reads the static field that init
 * fills, so init has to run first. Both methods are static synchronized, so they lock on the class
 * and never run at the same time.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.component.GetInformationComponent;
import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

/**
 * 游戏获取数据
 */

public class GetInformationComponentMediator {

    /**
     * Shared by init and initAutowired. It stays null until init runs and is never reset
     * afterward.
     */
    private static GetInformationComponent component;

    public synchronized static void init() {

        // Because this null check runs under the class lock, every init call after the first does
        // nothing.
        if (component == null) {
            component = new GetInformationComponent();
            ComponentProcess.initComponent(component, 0);
            ComponentProcess.adjustComponent(component, "default", "游戏获取数据，http://wiki.example/pages/viewpage.action?pageId=13846590");
            // Entries are separated by backticks and fields by semicolons. Every entry here uses
            // the same string for the event name and the method name and leaves the parameter
            // fields empty. The last entry has no trailing backtick, so appending an entry means
            // adding a backtick after the current last one.
            EventMethodProcess.initEvent("" +
                    "channelCode;channelCode;;0;3;;`" +
                    "channelVersion;channelVersion;;0;3;;`" +
                    "projectId;projectId;;0;3;;`" +
                    "adCode;adCode;;0;3;;`" +
                    "systemVersion;systemVersion;;0;3;;`" +
                    "versionName;versionName;;0;3;;`" +
                    "versionCode;versionCode;;0;3;;`" +
                    "deviceModel;deviceModel;;0;3;;`" +
                    "deviceMac;deviceMac;;0;3;;`" +
                    "deviceId;deviceId;;0;3;;`" +
                    "buglyId;buglyId;;0;3;;`" +
                    "firstReportTime;firstReportTime;;0;3;;`" +
                    "isEmulator;isEmulator;;0;3;;`" +
                    "sdTotalSize;sdTotalSize;;0;3;;`" +
                    "sdAvailableSize;sdAvailableSize;;0;3;;`" +
                    "productCode;productCode;;0;3;;`" +
                    "deviceLanguage;deviceLanguage;;0;3;;`" +
                    "omCode;omCode;;0;3;;`" +
                    "carrier;carrier;;0;3;;`" +
                    "carrierName;carrierName;;0;3;;`" +
                    "gaid;gaid;;0;3;;`" +
                    "proxyType;proxyType;;0;3;;`" +
                    "isSelfUpdate;isSelfUpdate;;0;3;;`" +
                    "isHaveShare;isHaveShare;;0;3;;`" +
                    "uid;uid;;0;3;;`" +
                    "resolution;resolution;;0;3;;`" +
                    "sdkRegion;sdkRegion;;0;3;;`" +
                    "loginType;loginType;;0;3;;" +
                    "", component);
        }
    }

    public synchronized static void initAutowired() {
        // Declares a single field, eventManageComponent, alongside a single class name. The field
        // list and the class list run in the same order.
        AutowiredProcess.initAutowired(
                "eventManageComponent;", component, "com.dratetor.router.component.EventManageComponent;" +
                        "");
    }

}

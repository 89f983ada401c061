/*
 * Creates one ShareLineComponent and registers it with ComponentProcess under "share_line" and the
 * "default" label. The component declares no events and no injected fields. The null check under
 * the class lock makes repeated init calls keep the first instance.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.ShareLineComponent;

/**
 * Line分享组件 分享模块
 */

public class ShareLineComponentMediator {

    private static ShareLineComponent component;

    public synchronized static void init() {

        if (component == null) {
            component = new ShareLineComponent();
            ComponentProcess.initComponent(component, 0, "share_line");
            ComponentProcess.adjustComponent(component, "default", "");
            // The event table is empty, so no event name maps to a method of this component.
            EventMethodProcess.initEvent("" +
                    "" +
                    "", component);
        }
    }

    public synchronized static void initAutowired() {
        // Both lists are empty, so no dependency is declared.
        AutowiredProcess.initAutowired(
                "", component, "" +
                        "");
    }

}

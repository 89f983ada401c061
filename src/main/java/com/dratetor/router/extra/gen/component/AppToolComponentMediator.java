/*
 * Builds the one AppToolComponent on the first init call and hands it to ComponentProcess with 0
 * and the group "default". Because the static field is checked under the class lock, later calls
 * do nothing. The event table it passes is empty.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.component.AppToolComponent;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

/**
 * 应用信息工具
 */

public class AppToolComponentMediator {

    private static AppToolComponent component;

    public synchronized static void init() {

        if (component == null) {
            component = new AppToolComponent();
            ComponentProcess.initComponent(component, 0);
            ComponentProcess.adjustComponent(component, "default", "应用信息工具");
            EventMethodProcess.initEvent("" +
                    "" +
                    "", component);
        }
    }

}

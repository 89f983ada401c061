/*
 * Builds the one UniversalComponent on the first init call and hands it to ComponentProcess with 0
 * and the group "default", with an empty event table. initAutowired later passes the same instance
 * on.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.component.UniversalComponent;
import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

/**
 * 通用配置
 */

public class UniversalComponentMediator {

    private static UniversalComponent component;

    public synchronized static void init() {

        if (component == null) {
            component = new UniversalComponent();
            ComponentProcess.initComponent(component, 0);
            ComponentProcess.adjustComponent(component, "default", "通用配置");
            EventMethodProcess.initEvent("" +
                    "" +
                    "", component);
        }
    }

    /**
     * Uses the static field as it stands, which is null until init has run, so the order of the
     * two calls matters.
     */
    public synchronized static void initAutowired() {
        AutowiredProcess.initAutowired(
                "", component, "" +
                        "");
    }

}

/*
 * Builds the one GameProxyToolComponent on the first init call and hands it to ComponentProcess
 * with 0 and the group "default", along with an empty event table. initAutowired later passes this
 * same instance to AutowiredProcess.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.component.GameProxyToolComponent;
import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

/**
 * 回调游戏工具
 */

public class GameProxyToolComponentMediator {

    private static GameProxyToolComponent component;

    public synchronized static void init() {

        if (component == null) {
            component = new GameProxyToolComponent();
            ComponentProcess.initComponent(component, 0);
            ComponentProcess.adjustComponent(component, "default", "回调游戏工具");
            EventMethodProcess.initEvent("" +
                    "" +
                    "", component);
        }
    }

    /**
     * Reads the static field as it stands, so calling this before init passes null. Both strings
     * given are empty.
     */
    public synchronized static void initAutowired() {
        AutowiredProcess.initAutowired(
                "", component, "" +
                        "");
    }

}

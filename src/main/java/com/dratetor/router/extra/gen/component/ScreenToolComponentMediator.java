/*
 * Builds the one ScreenToolComponent on the first init call and hands it to ComponentProcess with
 * 0 and the group "default". Later calls find the field set and do nothing. Its event table is
 * empty.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.component.ScreenToolComponent;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

/**
 * 屏幕工具
 */

public class ScreenToolComponentMediator {

    private static ScreenToolComponent component;

    public synchronized static void init() {

        if (component == null) {
            component = new ScreenToolComponent();
            ComponentProcess.initComponent(component, 0);
            ComponentProcess.adjustComponent(component, "default", "屏幕工具");
            EventMethodProcess.initEvent("" +
                    "" +
                    "", component);
        }
    }

}

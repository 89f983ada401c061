/*
 * Builds the one StringToolComponent on the first init call and hands it to ComponentProcess with
 * 0 and the group "default". Later calls find the field set and do nothing. Its event table is
 * empty.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.component.StringToolComponent;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

/**
 * 字符串工具
 */

public class StringToolComponentMediator {

    private static StringToolComponent component;

    public synchronized static void init() {

        if (component == null) {
            component = new StringToolComponent();
            ComponentProcess.initComponent(component, 0);
            ComponentProcess.adjustComponent(component, "default", "字符串工具");
            EventMethodProcess.initEvent("" +
                    "" +
                    "", component);
        }
    }

}

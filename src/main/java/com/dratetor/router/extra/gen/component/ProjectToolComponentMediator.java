/*
 * Builds the one ProjectToolComponent on the first init call and hands it to ComponentProcess with
 * 0 and the group "default". The null check under the class lock turns repeated calls into no-ops.
 * Its event table is empty.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.component.ProjectToolComponent;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

/**
 * 项目工具
 */

public class ProjectToolComponentMediator {

    private static ProjectToolComponent component;

    public synchronized static void init() {

        if (component == null) {
            component = new ProjectToolComponent();
            ComponentProcess.initComponent(component, 0);
            ComponentProcess.adjustComponent(component, "default", "项目工具");
            EventMethodProcess.initEvent("" +
                    "" +
                    "", component);
        }
    }

}

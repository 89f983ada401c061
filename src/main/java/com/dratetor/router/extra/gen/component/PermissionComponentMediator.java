/*
 * Builds the one PermissionComponent on the first init call and hands it to ComponentProcess with
 * 0 and the group "default", then passes initEvent its permission entries. Repeated calls do
 * nothing.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.PermissionComponent;

/**
 * 运行时权限
 */

public class PermissionComponentMediator {

    private static PermissionComponent component;

    public synchronized static void init() {

        if (component == null) {
            component = new PermissionComponent();
            ComponentProcess.initComponent(component, 0);
            ComponentProcess.adjustComponent(component, "default", "运行时权限");
            // Two backtick-separated entries. Only the first has Params in its third field and
            // params in its sixth; the second leaves both empty.
            EventMethodProcess.initEvent("" +
                    "doCheckPermissions;gameCheckPermission;Params;0;3;params;`" +
                    "doCheckRequisitePermissions;checkRequisitePermissions;;0;3;;" +
                    "", component);
        }
    }

}

/*
 * Builds the one ObbDownloaderComponent on the first init call and hands it to ComponentProcess
 * with 0 and the group "default". The null check under the class lock turns repeated calls into
 * no-ops. Its event table is empty.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.component.ObbDownloaderComponent;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

/**
 * OBB扩展文件
 */

public class ObbDownloaderComponentMediator {

    private static ObbDownloaderComponent component;

    public synchronized static void init() {

        if (component == null) {
            component = new ObbDownloaderComponent();
            ComponentProcess.initComponent(component, 0);
            ComponentProcess.adjustComponent(component, "default", "OBB扩展文件");
            EventMethodProcess.initEvent("" +
                    "" +
                    "", component);
        }
    }

}

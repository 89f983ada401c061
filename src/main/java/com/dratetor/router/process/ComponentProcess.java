package com.dratetor.router.process;

import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.pool.ProxyPool;

/**
 * Registers a mediator's component in the pool.
 */
public class ComponentProcess {

    public static void initComponent(ServiceComponent component, int priority) {
        initComponent(component, priority, null);
    }

    /**
     * name is the key of the component's params in the config.
     */
    public static void initComponent(ServiceComponent component, int priority, String name) {
        ProxyPool.getInstance().addComponent(component, priority, name);
    }

    public static void adjustComponent(ServiceComponent component, String group, String description) {
        ProxyPool.getInstance().adjustComponent(component, group, description);
    }
}

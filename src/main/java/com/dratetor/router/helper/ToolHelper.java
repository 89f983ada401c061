/*
 * Short accessors for four tool components. Each is a by-type lookup through Util.getComponent, so
 * it returns the highest-priority registered instance and throws NotFoundComponentException when
 * there is none.
 */
package com.dratetor.router.helper;

import com.dratetor.router.component.GameProxyToolComponent;
import com.dratetor.router.component.ProjectToolComponent;
import com.dratetor.router.component.ScreenToolComponent;
import com.dratetor.router.component.StringToolComponent;
import com.dratetor.router.core.Util;

/**
 * The tool components, as their mediators registered them.
 */
public class ToolHelper {

    public static StringToolComponent stringTool() {
        return Util.getComponent(StringToolComponent.class);
    }

    public static ScreenToolComponent screenTool() {
        return Util.getComponent(ScreenToolComponent.class);
    }

    public static ProjectToolComponent projectTool() {
        return Util.getComponent(ProjectToolComponent.class);
    }

    /**
     * EventManage.send goes through this accessor for every result it returns to the game, so each
     * send throws when no such component is registered.
     */
    public static GameProxyToolComponent gameProxyTool() {
        return Util.getComponent(GameProxyToolComponent.class);
    }
}

/*
 * Finds registered components by type for the rest of the router, and reports failed requests as a
 * short toast to the player and as a logged exception.
 */
package com.dratetor.router.core;

import android.content.Context;
import android.widget.Toast;

import com.dratetor.proxy.utils.ApplicationUtil;
import com.dratetor.router.component.ChannelServiceComponent;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.utils.NotFoundComponentException;
import com.obbedex.sdk.hmt.R;

/**
 * Looks up registered components and reports failures.
 */
public class Util {

    /**
     * The registered component of that type with the highest priority.
     */
    public static <T> T getComponent(Class<T> type) {
        // ProxyPool returns a copy ordered from the highest priority down, so the first instance
        // found is the one returned. isInstance also matches subclasses.
        for (ServiceComponent component : ProxyPool.getInstance().getComponents()) {
            if (type.isInstance(component)) {
                return type.cast(component);
            }
        }
        // Callers that treat a component as optional, such as CollectionHelper.collect, catch this
        // exception.
        throw new NotFoundComponentException("no registered component is a " + type.getName());
    }

    public static ChannelServiceComponent getChannelComponent() {
        return getComponent(ChannelServiceComponent.class);
    }

    /**
     * Tells the player that a request failed.
     */
    public static void toastError() {
        final Context context = ProxyPool.getInstance().getContext();
        // Until ProxyPool.init has stored a context there is nowhere to show a toast, so the call
        // does nothing.
        if (context == null) {
            return;
        }
        // The toast is handed to runOnMain instead of being made on the calling thread, which may
        // not be the main one.
        ApplicationUtil.runOnMain(context, new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, R.string.router_event_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only logs the throwable under the router tag; nothing is shown to the player.
     */
    public static void sendErrorMessageWithNkt(Throwable e) {
        Debugger.e("event failed", e);
    }
}

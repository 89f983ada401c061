/*
 * Starts the SDK from the game activity and fans the activity's lifecycle calls out to the
 * registered components. init loads assets/project.json into ProxyPool, has ServiceLoader register
 * the components, then makes four passes over them in priority order. Each lifecycle method loops
 * over a fresh copy of the list, highest priority first. init must come first, because until then
 * ProxyPool has no context and no components.
 */
package com.dratetor.router.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.provider.Settings;

import com.dratetor.router.component.ChannelServiceComponent;
import com.dratetor.router.component.ExtendServiceComponent;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.service.ServiceLoader;
import com.dratetor.router.utils.Params;

/**
 * The game's entry: starts the SDK on the game activity and forwards the activity's lifecycle to
 * every component.
 */
public class Proxyer {

    private static final Proxyer instance = new Proxyer();

    public static Proxyer getInstance() {
        return instance;
    }

    /**
     * Loads the config, registers every component (ServiceLoader), then starts them in priority
     * order: attachBaseContext, initApplication (channel), onCreate (extend), init.
     */
    public void init(Activity activity) {
        // pool.init must run before ServiceLoader: it stores the activity as the context and reads
        // the config, whose components section becomes each component's params.
        ProxyPool pool = ProxyPool.getInstance();
        pool.init(activity);
        ServiceLoader.init();
        // Each pass finishes for every component before the next one starts. So every component
        // has its base context before any channel's initApplication runs, and every channel has
        // run initApplication before any extend component's onCreate.
        for (ServiceComponent component : pool.getComponents()) {
            component.attachBaseContext(activity);
        }
        for (ServiceComponent component : pool.getComponents()) {
            if (component instanceof ChannelServiceComponent) {
                ((ChannelServiceComponent) component).initApplication(params(component));
            }
        }
        for (ServiceComponent component : pool.getComponents()) {
            if (component instanceof ExtendServiceComponent) {
                ((ExtendServiceComponent) component).onCreate(activity, params(component));
            }
        }
        for (ServiceComponent component : pool.getComponents()) {
            // The last pass reaches every component, including the channel and extend ones already
            // started above.
            component.init(params(component));
        }
    }

    /**
     * The cast holds when getParams answers with ProxyPool's value for this key. That value is the
     * config's Params for the component's name, or an empty Params when the component has no
     * config.
     */
    private static Params params(ServiceComponent component) {
        return (Params) component.getParams("component.params");
    }

    public void onStart() {
        // getComponents returns a copy, so a component registered while the loop runs is not
        // called this time.
        for (ServiceComponent component : ProxyPool.getInstance().getComponents()) {
            component.onStart();
        }
    }

    public void onResume() {
        for (ServiceComponent component : ProxyPool.getInstance().getComponents()) {
            component.onResume();
        }
    }

    public void onPause() {
        for (ServiceComponent component : ProxyPool.getInstance().getComponents()) {
            component.onPause();
        }
    }

    public void onStop() {
        for (ServiceComponent component : ProxyPool.getInstance().getComponents()) {
            component.onStop();
        }
    }

    public void onDestroy() {
        for (ServiceComponent component : ProxyPool.getInstance().getComponents()) {
            component.onDestroy();
        }
    }

    public void onNewIntent(Intent intent) {
        for (ServiceComponent component : ProxyPool.getInstance().getComponents()) {
            component.onNewIntent(intent);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ServiceComponent component : ProxyPool.getInstance().getComponents()) {
            component.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (ServiceComponent component : ProxyPool.getInstance().getComponents()) {
            component.onConfigurationChanged(newConfig);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (ServiceComponent component : ProxyPool.getInstance().getComponents()) {
            // Only extend components hear permission results; every other component in the list is
            // skipped.
            if (component instanceof ExtendServiceComponent) {
                ((ExtendServiceComponent) component).onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    public Context getContext() {
        return ProxyPool.getInstance().getContext();
    }

    /**
     * The device's id (ANDROID_ID).
     */
    public String getImei() {
        // getContext is null before init, so calling this earlier throws a NullPointerException.
        return Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}

package com.dratetor.router.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.dratetor.router.core.Util;
import com.dratetor.router.model.ProjectInfo;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.utils.Params;

/**
 * A part of the SDK that registers with the router: it is started with its config params and
 * hears the game activity's lifecycle.
 */
public class ServiceComponent {

    private Context context;

    public void attachBaseContext(Context context) {
        this.context = context;
    }

    public void init(Params params) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public Context getContext() {
        return context != null ? context : ProxyPool.getInstance().getContext();
    }

    public Activity getActivity() {
        return ProxyPool.getInstance().getActivity();
    }

    public ProjectInfo projectInfo() {
        return ProxyPool.getInstance().getProjectInfo();
    }

    /**
     * What the router recorded for this component; "component.params" is its config params.
     */
    public Object getParams(String key) {
        return ProxyPool.getInstance().getComponentValue(this, key);
    }

    /**
     * A value of this component's config params.
     */
    public String getComponentParams(String key) {
        return ((Params) getParams("component.params")).getString(key);
    }

    public AppToolComponent appTool() {
        return Util.getComponent(AppToolComponent.class);
    }

    public GameProxyToolComponent gameProxyTool() {
        return Util.getComponent(GameProxyToolComponent.class);
    }
}

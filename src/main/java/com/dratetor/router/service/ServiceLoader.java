/*
 * Bootstraps the router's component mediators and autowired classes, and routes named events to
 * ComponentEventHelper. init first calls init on every listed mediator, then runs the autowiring
 * pass on a subset of those mediators and on five $$Autowired classes. Both methods are static and
 * synchronized on the class, so an event handled through eventHandler never overlaps a running
 * init. Nothing stops init from being called twice, and a second call runs every step again.
 */
package com.dratetor.router.service;

import com.GF.framework.YCBasic$$Autowired;
import com.GF.framework.observable.LoginObservable$$Autowired;
import com.GF.framework.observable.ZhifuObservable$$Autowired;
import com.GF.framework.observer.LoginObserver$$Autowired;
import com.dratetor.router.consumer.InstallGlobalConsumer$$Autowired;
import com.dratetor.router.core.Util;
import com.dratetor.router.extra.gen.component.ApcgComponentMediator;
import com.dratetor.router.extra.gen.component.AppToolComponentMediator;
import com.dratetor.router.extra.gen.component.AppsFlyerComponentMediator;
import com.dratetor.router.extra.gen.component.ChannelToolComponentMediator;
import com.dratetor.router.extra.gen.component.CheckToolComponentMediator;
import com.dratetor.router.extra.gen.component.Cocos2dComponentMediator;
import com.dratetor.router.extra.gen.component.DiskToolComponentMediator;
import com.dratetor.router.extra.gen.component.DownloadToolComponentMediator;
import com.dratetor.router.extra.gen.component.EventManageComponentMediator;
import com.dratetor.router.extra.gen.component.FcmComponentMediator;
import com.dratetor.router.extra.gen.component.FileToolComponentMediator;
import com.dratetor.router.extra.gen.component.ForceUpdateComponentMediator;
import com.dratetor.router.extra.gen.component.GameProxyToolComponentMediator;
import com.dratetor.router.extra.gen.component.GetInformationComponentMediator;
import com.dratetor.router.extra.gen.component.HMTComponentMediator;
import com.dratetor.router.extra.gen.component.HWYCollectComponentMediator;
import com.dratetor.router.extra.gen.component.ImageComponentMediator;
import com.dratetor.router.extra.gen.component.IoToolComponentMediator;
import com.dratetor.router.extra.gen.component.MediaToolComponentMediator;
import com.dratetor.router.extra.gen.component.ObbDownloaderComponentMediator;
import com.dratetor.router.extra.gen.component.PermissionComponentMediator;
import com.dratetor.router.extra.gen.component.ProjectToolComponentMediator;
import com.dratetor.router.extra.gen.component.ReflectToolComponentMediator;
import com.dratetor.router.extra.gen.component.ScreenShotObserverComponentMediator;
import com.dratetor.router.extra.gen.component.ScreenToolComponentMediator;
import com.dratetor.router.extra.gen.component.SetInformationComponentMediator;
import com.dratetor.router.extra.gen.component.ShareLineComponentMediator;
import com.dratetor.router.extra.gen.component.ShareRouterComponentMediator;
import com.dratetor.router.extra.gen.component.SmartServiceComponentMediator;
import com.dratetor.router.extra.gen.component.SpToolComponentMediator;
import com.dratetor.router.extra.gen.component.SplashComponentMediator;
import com.dratetor.router.extra.gen.component.StringToolComponentMediator;
import com.dratetor.router.extra.gen.component.TimeToolComponentMediator;
import com.dratetor.router.extra.gen.component.UniversalComponentMediator;
import com.dratetor.router.extra.gen.component.XmlToJsonComponentMediator;
import com.dratetor.router.extra.gen.component.YcComponentMediator;
import com.dratetor.router.helper.ComponentEventHelper;

@SuppressWarnings("all")
public class ServiceLoader {

    /**
     * Throws even when reached through reflection, so no instance can be created and the class is
     * used through its static methods.
     */
    private ServiceLoader() {
        throw new IllegalStateException();
    }

    public static synchronized void init() {
        // Every mediator init call here runs before any initAutowired call below; when adding a
        // component, put its init in this block and any initAutowired in the next, keeping that
        // split.
        YcComponentMediator.init();
        UniversalComponentMediator.init();
        Cocos2dComponentMediator.init();
        DiskToolComponentMediator.init();
        XmlToJsonComponentMediator.init();
        ShareLineComponentMediator.init();
        SetInformationComponentMediator.init();
        GetInformationComponentMediator.init();
        SplashComponentMediator.init();
        IoToolComponentMediator.init();
        ProjectToolComponentMediator.init();
        StringToolComponentMediator.init();
        ApcgComponentMediator.init();
        EventManageComponentMediator.init();
        TimeToolComponentMediator.init();
        DownloadToolComponentMediator.init();
        ImageComponentMediator.init();
        CheckToolComponentMediator.init();
        AppToolComponentMediator.init();
        SmartServiceComponentMediator.init();
        FcmComponentMediator.init();
        FileToolComponentMediator.init();
        ShareRouterComponentMediator.init();
        ChannelToolComponentMediator.init();
        HWYCollectComponentMediator.init();
        ScreenToolComponentMediator.init();
        MediaToolComponentMediator.init();
        ObbDownloaderComponentMediator.init();
        PermissionComponentMediator.init();
        ForceUpdateComponentMediator.init();
        HMTComponentMediator.init();
        ReflectToolComponentMediator.init();
        ScreenShotObserverComponentMediator.init();
        AppsFlyerComponentMediator.init();
        GameProxyToolComponentMediator.init();
        SpToolComponentMediator.init();

        // Six mediators and five generated classes are autowired here; the mediators are a subset
        // of the init list above, while the $$Autowired classes have no init step of their own.
        UniversalComponentMediator.initAutowired();
        GetInformationComponentMediator.initAutowired();
        ShareRouterComponentMediator.initAutowired();
        HMTComponentMediator.initAutowired();
        ScreenShotObserverComponentMediator.initAutowired();
        GameProxyToolComponentMediator.initAutowired();
        LoginObserver$$Autowired.initAutowired();
        LoginObservable$$Autowired.initAutowired();
        YCBasic$$Autowired.initAutowired();
        InstallGlobalConsumer$$Autowired.initAutowired();
        ZhifuObservable$$Autowired.initAutowired();
    }

    /**
     * The class lock is held for the whole handler call, so a slow event blocks other events and
     * init on every thread until it returns.
     */
    public static synchronized Object eventHandler(String eventKey, Object param) {
        try {
            // Returns whatever the helper yields for the key, unchanged.
            return ComponentEventHelper.eventHandler(eventKey, param);
        } catch (Exception e) {
            // Any Exception is shown as an error toast and passed to sendErrorMessageWithNkt
            // instead of being rethrown; Errors are not caught and still propagate.
            Util.toastError();
            Util.sendErrorMessageWithNkt(e);
        }
        // Reached only after a caught exception, so callers get an empty string on failure and
        // cannot tell it apart from a handler that itself returned an empty string.
        return "";
    }
}

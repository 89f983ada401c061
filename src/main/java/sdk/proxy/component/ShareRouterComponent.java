/*
 * Routes share requests from a game engine through a platform-chooser dialog to per-platform share
 * sub-components, and reports the results back to the game and to event collection. First,
 * setLanguage or init fills shareList with one item for each platform whose sub-component field is
 * non-null, and initializes some of those sub-components with component parameters. An entry
 * method such as u3dDoShare builds a ShareInfo from the request, downloading an image first when
 * needed, and shows a ShareDialog over shareList. A tap runs doOnItemClick, which calls the chosen
 * sub-component with this object as its ShareListener. The listener methods send a success or
 * failure event, named after the request's eventName, back to the game; activity results and new
 * intents are forwarded to the sub-components.
 */
package sdk.proxy.component;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;

import com.bojoy.collect.tools.AcquisitionTools;
import com.dratetor.event.Flow;
import com.dratetor.event.function.Predicate;
import com.dratetor.event.function.consumer.Consumer;
import com.dratetor.proxy.utils.ReflectUtil;
import com.dratetor.router.component.ExtendServiceComponent;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.helper.CollectionHelper;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.model.CollectInfo;
import com.dratetor.router.model.ShareInfo;
import com.dratetor.router.protocol.function.ShareProtocol;
import com.dratetor.router.protocol.function.share.ShareFacebookProtocol;
import com.dratetor.router.protocol.function.share.ShareHWYProtocol;
import com.dratetor.router.protocol.function.share.ShareKaKaoProtocol;
import com.dratetor.router.protocol.function.share.ShareLineProtocol;
import com.dratetor.router.protocol.function.share.ShareListener;
import com.dratetor.router.protocol.function.share.SharePlatformType;
import com.dratetor.router.protocol.function.share.ShareQQProtocol;
import com.dratetor.router.protocol.function.share.ShareTwitterProtocol;
import com.dratetor.router.protocol.function.share.ShareType;
import com.dratetor.router.protocol.function.share.ShareWeiBoProtocol;
import com.dratetor.router.protocol.function.share.ShareWeiXinProtocol;
import com.dratetor.router.protocol.function.share.ShareWhatsAppProtocol;
import com.dratetor.router.utils.Params;

import java.util.ArrayList;
import java.util.List;

import sdk.proxy.component.share.ShareDialog;
import sdk.proxy.component.share.ShareItem;
import sdk.proxy.component.share.ShareItemFactory;
import sdk.proxy.component.share.ShareUtils;

import static com.dratetor.router.protocol.function.share.SharePlatformType.*;

/**
 * 分享组件对接类
 */
public class ShareRouterComponent extends ExtendServiceComponent implements ShareListener,
        ShareProtocol {



    //申明的各个平台对接大类
    private ServiceComponent wxShareProtocol;
    /**
     * Each platform field may be null; the null checks in setLanguage, init and initPlugins decide
     * which platforms are offered and initialized.
     */
    private ServiceComponent qqShareProtocol;
    private ServiceComponent wbShareProtocol;
    private ServiceComponent hwyShareProtocol;
    private ServiceComponent facebookProtocol;
    private ServiceComponent twitterProtocol;
    private ServiceComponent whatsAppProtocol;
    private ServiceComponent lineShareProtocol;
    private ServiceComponent kakaoShareProtocol;

    /**
     * Filled in attachBaseContext with the nine platform fields as they are at that moment, null
     * entries included; onNewIntent and onActivityResult filter the nulls out before forwarding.
     */
    private List<ServiceComponent> serviceComponentList =  new ArrayList<>();
    /**
     * Overwritten by every doShareEvent call; the callbacks and dialog listeners work on the
     * instance captured at that call, not on this field.
     */
    private ShareInfo shareInfo;
    /**
     * Replaced each time showChooseDialog runs, so dismiss and the rotation relayout only reach
     * the most recently shown dialog.
     */
    private ShareDialog shareDialog;
    /**
     * Items shown in the chooser dialog, rebuilt by setLanguage, init and addShareList; the order
     * items are added is the order the dialog gets them.
     */
    private List<ShareItem> shareList = new ArrayList<>();
    /**
     * Starts empty, so init does not skip until setLanguage stores one of the four known codes.
     */
    private String language = "";

    @Override
    public void attachBaseContext(Context context) {
        // The superclass call comes before the list is rebuilt; clearing first keeps a repeated
        // attach from duplicating entries.
        super.attachBaseContext(context);
        serviceComponentList.clear();
        serviceComponentList.add(wxShareProtocol);
        serviceComponentList.add(qqShareProtocol);
        serviceComponentList.add(wbShareProtocol);
        serviceComponentList.add(hwyShareProtocol);
        serviceComponentList.add(facebookProtocol);
        serviceComponentList.add(twitterProtocol);
        serviceComponentList.add(whatsAppProtocol);
        serviceComponentList.add(lineShareProtocol);
        serviceComponentList.add(kakaoShareProtocol);
    }

    public void setLanguage(final Params params) {
        // The language is stored before the list is rebuilt, so even an unknown code disables
        // nothing in init; only "tw", "us", "en" and "cn" make init skip.
        language = params.getString("language");
        Debugger.i(String.format("doShare plugin current language is : %s ",language));
        if (shareList == null) {
            Debugger.i("shareList null!!!");
            return;
        }
        // Clearing here means an unrecognised language leaves the dialog with no items, and the
        // default branch also skips initPlugins.
        shareList.clear();
        switch (language) {
            case "tw": {//tw
                //facebook
                if (facebookProtocol != null) {
                    shareList.add(ShareItemFactory.create(facebook));
                }
                //twitter
                if (twitterProtocol != null) {
                    shareList.add(ShareItemFactory.create(twitter));
                }

                //微信
                if (wxShareProtocol != null) {
                    shareList.add(ShareItemFactory.create(wx));
                }

                //支持的分享(line)
                if (lineShareProtocol != null) {
                    shareList.add(ShareItemFactory.create(line));
                }
                // The platform set for "tw" is facebook, twitter, wx and line, in that order;
                // initPlugins still initializes qq and wb if their fields are set, even though
                // neither is listed here.
                initPlugins(params);
            }
            break;

            case "us":
            // "us" and "en" share one platform set: facebook, twitter and whatsapp.
            case "en": {//us en
                //facebook
                if (facebookProtocol != null) {
                    shareList.add(ShareItemFactory.create(facebook));
                }
                //twitter
                if (twitterProtocol != null) {
                    shareList.add(ShareItemFactory.create(twitter));
                }
                //whatsapp 支持的分享
                if (whatsAppProtocol != null) {
                    shareList.add(ShareItemFactory.create(whatsapp));
                }
                initPlugins(params);
            }
            break;
            case "cn": {//cn
                if (hwyShareProtocol != null) {
                    shareList.add(ShareItemFactory.create(hwy));
                }

                //微信 朋友 朋友圈
                if (wxShareProtocol != null) {
                    shareList.add(ShareItemFactory.create(wx));
                    // wx and wx_f both depend on the same sub-component, so one null field removes
                    // both the friend and the moments item; qq and qq_f below work the same way.
                    shareList.add(ShareItemFactory.create(wx_f));
                }
                //qq和qq空间
                if (qqShareProtocol != null) {
                    shareList.add(ShareItemFactory.create(qq));
                    shareList.add(ShareItemFactory.create(qq_f));
                }
                //微博
                if (wbShareProtocol != null){
                    shareList.add(ShareItemFactory.create(wb));
                }
                initPlugins(params);
            }
            break;

            default:{
                Debugger.i("language|"+language+" not found!!!");
                break;
            }
        }
    }
    /**
     * Only when the project app id is "40" does this replace shareList, with whatsapp alone for
     * mode 1 or wx plus wx_f for mode 2; for any other app id, or any other mode value, the list
     * built earlier is kept.
     */
    private void addShareList(int shareMode){
        if(!"40".equals(projectInfo().getAppId())){
            return;
        }
        // When the app id matches but the needed sub-component is null, the list stays empty, so
        // the dialog opens with no items.
        shareList.clear();
        if(1 == shareMode){
            shareList.clear();
            if (whatsAppProtocol != null) {
                shareList.add(ShareItemFactory.create(whatsapp));
            }
        }else if(2 == shareMode){
            shareList.clear();
            if (wxShareProtocol != null) {
                shareList.add(ShareItemFactory.create(wx));
                shareList.add(ShareItemFactory.create(wx_f));
            }
        }
    }

    @Override
    public void init(final Params params) {

        // If setLanguage already chose one of the four known languages, its list is kept, and
        // setLanguage has run initPlugins.
        if(!TextUtils.isEmpty(language)&&("us".equals(language)||"en".equals(language)||"tw".equals(language)||"cn".equals(language))){
            Debugger.i("通过setLanguage手动设置过分享组件,直接跳过");
            return;
        }
        // Without an earlier setLanguage, this builds the full list of every non-null platform in
        // a fixed order: qq, qq_f, wx, wx_f, wb, hwy, facebook, twitter, whatsapp, line, kakao.
        if (shareList == null) {
            Debugger.i("shareList null!!!");
            return;
        }
        shareList.clear();
        //qq和qq空间
        if (qqShareProtocol != null) {
            shareList.add(ShareItemFactory.create(qq));
            shareList.add(ShareItemFactory.create(qq_f));
        }

        //微信 朋友 朋友圈
        if (wxShareProtocol != null) {
            shareList.add(ShareItemFactory.create(wx));
            shareList.add(ShareItemFactory.create(wx_f));
        }
        //微博
        if (wbShareProtocol != null){
            shareList.add(ShareItemFactory.create(wb));
        }

        if (hwyShareProtocol != null) {
            shareList.add(ShareItemFactory.create(hwy));
        }

        //facebook
        if (facebookProtocol != null) {
            shareList.add(ShareItemFactory.create(facebook));
        }

        //twitter
        if (twitterProtocol != null) {
            shareList.add(ShareItemFactory.create(twitter));
        }

        //whatsapp 支持的分享
        if (whatsAppProtocol != null) {
            shareList.add(ShareItemFactory.create(whatsapp));
        }

        //支持的分享(line)
        if (lineShareProtocol != null) {
            shareList.add(ShareItemFactory.create(line));
        }

        //kakao
        if (kakaoShareProtocol != null) {
            shareList.add(ShareItemFactory.create(kakao));
        }
        initPlugins(params);
    }

    /**
     * Writes component parameters into the caller's Params object, so that object carries the keys
     * p1, p2, p4 and p6 afterwards. Only the qq, wx and wb sub-components are initialized here, in
     * that order; the other platforms receive no init call from this class.
     */
    private void initPlugins(final Params params) {
        // 子组件初始化
        // qq
        if (qqShareProtocol != null) {
            //qq
            String p1 = getComponentParams("p1");
            Debugger.i("initPlugins|p1|" + p1);
            // The key is put just before this sub-component's init, and the same Params object is
            // passed on, so later sub-components also see the keys added for earlier ones.
            params.put("p1", p1);
            qqShareProtocol.init(params);
        }

        //微信
        if (wxShareProtocol != null) {
            //wx
            String p2 = getComponentParams("p2");
            Debugger.i("initPlugins|p2|" + p2);
            String p4 = getComponentParams("p4");
            Debugger.i("initPlugins|p4|" + p4);
            params.put("p2", p2);
            params.put("p4", p4);
            wxShareProtocol.init(params);
        }

        //微博
        if (wbShareProtocol != null) {
            //wb
            String p6 = getComponentParams("p6");
            Debugger.i("initPlugins|p6|" + p6);
            params.put("p6", p6);
            wbShareProtocol.init(params);
        }

    }

    //cocos2dx用
    public void coco2dShare(final Params params) {
        //分享状态回调游戏
        Debugger.i("doShare|params|" + params);
        // The eventName value becomes the name of the event sent back to the game in
        // shareCbToGame, so each entry method sets its own name before doShareEvent reads it.
        params.put("eventName", "event_share");
        doShareEvent(params);
    }


    //u3d用
    public void u3dDoShare(final Params params) {
        //分享状态回调游戏
        Debugger.i("doShare|params|" + params);
        // Mode 2 narrows the dialog to the two wx items, but only for app id "40"; the narrowed
        // list stays in place for later shares until setLanguage or init rebuilds it.
        addShareList(2);
        params.put("eventName", "doShare");
        doShareEvent(params);
    }

    //u3d 系统分享
    public void u3dDoSystemShare(final Params params) {
        //分享状态回调游戏
        Debugger.i("doShare|params|" + params);
        // Mode 1 narrows the dialog to whatsapp alone, with the same app id condition and the same
        // lasting effect on shareList as in u3dDoShare.
        addShareList(1);
        params.put("eventName", "doSystemShare");
        doShareEvent(params);
    }

    public void u3dDoKakaoShare(final Params params){
        //分享状态回调游戏
        Debugger.i("doKakaoShare|params|" + params);
        // Unlike the two entry methods above, this one leaves shareList as it is.
        params.put("eventName", "doKakaoShare");
        doShareEvent(params);
    }

    /**
     * Reads the request fields, lets ShareUtils derive the title, the URL and whether this is an
     * image share from the app id and params, then opens the chooser either at once or after the
     * image is fetched.
     */
    private void doShareEvent(final Params params) {
        shareInfo = new ShareInfo();
        // Several alternative key names are passed for the image path and for the content, so
        // requests from different engines can use different keys.
        String imagePath = params.getString("share_image_path", "imgUrl", "imagePath", "imageURL");
        String content = params.getString("share_content", "msg");
        String name = params.getString("share_name");
        String secret = params.getString("share_secret");
        String key = params.getString("share_key");
        String wxFlag = params.getString("share_wxflag");
        String eventName = params.getString("eventName");

        //分享的标题
        String title = ShareUtils.getInstance().handleShareTitle(projectInfo().getAppId(), params);
        //分享的链接
        String url = ShareUtils.getInstance().handleShareUrl(projectInfo().getAppId(), params);

        shareInfo.setTitle(title);
        shareInfo.setUrl(url);

        shareInfo.setContent(content);
        shareInfo.setName(name);
        shareInfo.setSecret(secret);
        shareInfo.setKey(key);
        shareInfo.setWxFlag(wxFlag);
        shareInfo.setEventName(eventName);


        //判断是否进行图片分享
        if (ShareUtils.getInstance().isShareImage(projectInfo().getAppId(), params)) {
            // The dialog opens only after the image result arrives; if fetching fails, shareError
            // is called with a null platform, which passes its wx/hwy check, so the game gets a
            // code "101" failure event and no dialog is shown.
            shareInfo.setShareType(ShareType.Image);
            // The callback keeps this share's ShareInfo, even if another share starts before the
            // image arrives.
            final ShareInfo shareInfo = this.shareInfo;
            ShareUtils.getInstance().getImage(getContext(), imagePath, new ShareUtils.GetImageCallback() {
                @Override
                public void onGetImageSuccess(String path) {
                    // 图片地址
                    shareInfo.setImagePath(path);
                    //选择分享对话框
                    showChooseDialog(shareInfo);
                }

                @Override
                public void onGetImageFail(String message) {
                    Debugger.i("doShare|onGetImageFail|" + message);
                    //分享出错
                    shareError(shareInfo, null);
                }
            });
        } else {
            // Non-image shares skip the fetch and open the dialog at once.
            shareInfo.setShareType(ShareType.Http);
            //选择分享对话框
            showChooseDialog(shareInfo);
        }
    }

    private void showChooseDialog(final ShareInfo shareInfo) {
        // The listener is set after show; the chosen item is handed to doOnItemClick together with
        // this call's ShareInfo.
        Debugger.i("doShare|showChooseDialog|ShareInfo|" + shareInfo.toString());
        shareDialog = new ShareDialog(getActivity(), shareList);
        shareDialog.show();
        Debugger.i("doShare|点击分享");
        shareDialog.setItemClickListener(new ShareDialog.ItemClickListener() {
            @Override
            public void onItemClick(SharePlatformType platformType) {
                //选择分享对话框item点击回调
                doOnItemClick(platformType, shareInfo);
            }
        });
    }


    private void doOnItemClick(final SharePlatformType platformType, final ShareInfo shareInfo) {
        // The dialog is dismissed before any checks, so it also closes when the chosen app is not
        // installed.
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        // This Params object is reused for the click record and, on some branches, for the early
        // success report, so later puts overwrite isOnClickEvent.
        Params params = new Params();
        //用来区分是否是分享成功触发回调
        params.put("isOnClickEvent", true);
        params.put("sharePlatformType", platformType);
        //点击分享采集
        shareCbToGameWithCollect(params, shareInfo);

        switch (platformType) {
            case wx://微信
                // If the app is missing, the method only shows a toast and returns; the game gets
                // no success, failure or cancel event for this share.
                if (!ShareUtils.getInstance().isApkInstalled(getContext(), "com.tencent.mm")) {
                    Toast.makeText(getContext(), "未安装微信", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 微信好友 weixin
                //分享成功回调游戏(游戏认为分享成功)
                params.put("code", "100");
                // For wx, success is reported to the game and collected before the share even
                // starts; shareSuccess, shareError and shareCancel ignore wx, so the game sees
                // exactly one result for a wx share.
                params.put("event_cb", "event_blog_result");
                params.put("eventParams", "PT_UM");
                params.put("isOnClickEvent", false);
                shareCbToGameWithCollect(params, shareInfo);
                ((ShareWeiXinProtocol) wxShareProtocol).shareFriends(shareInfo, this);
                //点击采集 & 分享成功采集
                AcquisitionTools.getInstance().collectEvent(getContext(), "1", "", "Wechat", "");
                // Two collect events go out for wx: "1" for the click and "4" for the success
                // reported above.
                AcquisitionTools.getInstance().collectEvent(getContext(), "4", "", "Wechat", "");
                break;
            // wx_f reports nothing to the game at click time; its result comes from the listener
            // callbacks, which do not exclude wx_f.
            case wx_f://微信朋友圈
                // 微信朋友圈 weixin
                if (!ShareUtils.getInstance().isApkInstalled(getContext(), "com.tencent.mm")) {
                    Toast.makeText(getContext(), "未安装微信", Toast.LENGTH_SHORT).show();
                    return;
                }
                ((ShareWeiXinProtocol) wxShareProtocol).shareMoments(shareInfo, this);
                //点击采集
                AcquisitionTools.getInstance().collectEvent(getContext(), "1", "", "WechatZone", "");
                break;
            case qq: //qq分享
                if (!ShareUtils.getInstance().isApkInstalled(getContext(), "com.tencent.mobileqq")) {
                    Toast.makeText(getContext(), "未安装QQ", Toast.LENGTH_SHORT).show();
                    return;
                }
                ((ShareQQProtocol) qqShareProtocol).shareFriends(shareInfo, this);
                //点击采集
                AcquisitionTools.getInstance().collectEvent(getContext(), "1", "", "QQ", "");
                break;
            case qq_f://qq空间
                if (!ShareUtils.getInstance().isApkInstalled(getContext(), "com.tencent.mobileqq")) {
                    Toast.makeText(getContext(), "未安装QQ", Toast.LENGTH_SHORT).show();
                    return;
                }
                ((ShareQQProtocol) qqShareProtocol).shareZone(shareInfo, this);
                //点击采集
                AcquisitionTools.getInstance().collectEvent(getContext(), "1", "", "QQZone", "");
                break;
            case wb://微博分享
                if (!ShareUtils.getInstance().isApkInstalled(getContext(), "com.sina.weibo")) {
                    Toast.makeText(getContext(), "未安装微博", Toast.LENGTH_SHORT).show();
                    return;
                }
                ((ShareWeiBoProtocol) wbShareProtocol).share(shareInfo, this);
                //点击采集
                AcquisitionTools.getInstance().collectEvent(getContext(), "1", "", "SinaWb", "");
                break;
            case hwy:
                // The early success report for hwy depends on that package being installed, but
                // the share call below runs either way; since the listener ignores hwy, the game
                // hears nothing when the package is absent.
                if (ShareUtils.getInstance().isApkInstalled(getContext(), "com.GF.platform")) {
                    //分享成功回调游戏(游戏认为分享成功)
                    params.put("code", "100");
                    params.put("event_cb", "event_blog_result");
                    params.put("eventParams", "PT_UM");
                    params.put("isOnClickEvent", false);
                    shareCbToGameWithCollect(params, shareInfo);
                    //分享成功采集
                    AcquisitionTools.getInstance().collectEvent(getContext(), "4", "", "HWY", "");
                }
                ((ShareHWYProtocol) hwyShareProtocol).share(shareInfo, this);
                //点击采集
                AcquisitionTools.getInstance().collectEvent(getContext(), "1", "", "HWY", "");
                break;
            case facebook://facebook
                ((ShareFacebookProtocol) facebookProtocol).share(shareInfo, this);
                //点击采集
                AcquisitionTools.getInstance().collectEvent(getContext(), "1", "", "Facebook", "");
                break;
            case twitter://twitter
                ((ShareTwitterProtocol) twitterProtocol).share(shareInfo, this);
                //点击采集
                AcquisitionTools.getInstance().collectEvent(getContext(), "1", "", "Twitter", "");
                break;
            case whatsapp: //whatsapp
                // whatsApp install check
                if (!ShareUtils.getInstance().isApkInstalled(getContext(), "com.whatsapp")) {
                    // The message is a string resource whose name starts with the project language
                    // name; for a language name "en" the resource looked up would be
                    // "en_share_whatsapp_install_error".
                    String error = getContext().getString(ReflectUtil.getStringId(getContext(), projectInfo().getLanguageName() + "_share_whatsapp_install_error"));
                    Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
                    return;
                }
                ((ShareWhatsAppProtocol) whatsAppProtocol).share(shareInfo, this);
                //采集
                AcquisitionTools.getInstance().collectEvent(getContext(), "1", "", "whatsapp", "");
                break;
            case kakao:
                ((ShareKaKaoProtocol) kakaoShareProtocol).share(shareInfo,this);
                break;
            case line:
                // Line install check
                if (!ShareUtils.getInstance().isApkInstalled(getContext(), "jp.naver.line.android")) {
                    // Same resource naming as for whatsapp, with the suffix
                    // "_share_line_install_error".
                    String error = getContext().getString(ReflectUtil.getStringId(getContext(), projectInfo().getLanguageName() + "_share_line_install_error"));
                    Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
                    return;
                }
                ((ShareLineProtocol) lineShareProtocol).share(shareInfo, this);
                AcquisitionTools.getInstance().collectEvent(getContext(), "1", "", "line", "");
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The dialog is relaid out only while it is showing; a dismissed or never-created dialog
        // is left alone.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.onScreenChange();
        }
    }


    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        Debugger.i("doShare|onNewIntent");
        // Forwarding lets each sub-component handle intents that return from its platform app; the
        // filter is needed because the list holds nulls for absent platforms.
        Flow.just(serviceComponentList).filter(new Predicate<ServiceComponent>() {
            @Override
            public boolean apply(ServiceComponent component) {
                return component != null;
            }
        }).subscribe(new Consumer<ServiceComponent>() {
            @Override
            public void accept(ServiceComponent component) {
                component.onNewIntent(intent);
            }
        });

    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Debugger.i("doShare|onActivityResult");
        // Activity results go to every non-null sub-component, each deciding for itself whether
        // the request code belongs to it.
        Flow.just(serviceComponentList).filter(new Predicate<ServiceComponent>() {
            @Override
            public boolean apply(ServiceComponent component) {
                return component != null;
            }
        }).subscribe(new Consumer<ServiceComponent>() {
            @Override
            public void accept(ServiceComponent component) {
                component.onActivityResult(requestCode, resultCode, data);
            }
        });

    }

    /**
     * 分享成功回调给游戏
     */
    @Override
    public void shareSuccess(ShareInfo shareInfo, SharePlatformType type) {
        // wx and hwy are skipped because their success was already sent in doOnItemClick; for
        // example, a twitter success sends code "100" with event_cb "event_blog_result" plus a
        // collect "4" entry with button id "Twitter".
        if (type != wx && type != hwy) {
            Params params = new Params();
            params.put("code", "100");
            params.put("event_cb", "event_blog_result");
            params.put("eventParams", "PT_UM");
            params.put("isOnClickEvent", false);
            params.put("sharePlatformType", type);
            shareCbToGameWithCollect(params, shareInfo);

            //分享成功采集
            AcquisitionTools.getInstance().collectEvent(getContext(), "4", "", getButtonId(type), "");
        }
    }

    /**
     * 分享出现错误
     */
    @Override
    public void shareError(ShareInfo shareInfo, SharePlatformType type) {
        Debugger.i("doShare shareError: " + type);
        // A null type, as sent when an image fetch fails, passes this check, so the game still
        // hears of the failure.
        if (type != wx && type != hwy) {
            Params params = new Params();
            // Failure and cancel send the same code "101" and the same event_cb, so the game
            // cannot tell them apart, and neither adds a collect entry.
            params.put("code", "101");
            params.put("event_cb", "event_blog_result_fail");
            params.put("eventParams", "");
            //分享失败回调游戏
            shareCbToGame(params, shareInfo);
        }
    }

    /**
     * 取消分享
     */
    @Override
    public void shareCancel(ShareInfo shareInfo, SharePlatformType type) {
        Debugger.i("doShare shareCancel: " + type);
        // Cancels from wx and hwy are dropped, because the game was already told those shares
        // succeeded.
        if (type != wx && type != hwy) {
            Params params = new Params();
            params.put("code", "101");
            params.put("event_cb", "event_blog_result_fail");
            params.put("eventParams", "");
            //分享取消回调游戏
            shareCbToGame(params, shareInfo);
        }
    }

    /**
     * Sends each result on two channels: a JSON event named after the request's eventName, passed
     * to callUnity, and the event_cb name with its eventParams, passed to onProxyToGame.
     */
    private void shareCbToGame(final Params params, final ShareInfo shareInfo) {
        Debugger.i("doShare shareCbToGame:params| " + params);
        try {
            // The casts assume String values, as every caller puts; any exception, from the casts
            // or from a callback, is caught and printed, so a failed report never reaches the
            // share flow.
            String code = (String) params.get("code");
            String event_cb = (String) params.get("event_cb");
            String eventParams = (String) params.get("eventParams");

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", code);
            // The payload always has an empty obj and an empty msg; only code varies.
            jsonObject.put("obj", new JSONObject());
            jsonObject.put("msg", "");

            // For example, a request from u3dDoShare with code "100" gives an event named
            // "doShare" around {"code":"100","obj":{},"msg":""}.
            JSONObject event = gameProxyTool().createEvent(shareInfo.getEventName(), jsonObject);
            gameProxyTool().callUnity(event.toString());
            gameProxyTool().onProxyToGame(event_cb, eventParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires both isOnClickEvent and sharePlatformType in params, since the Boolean is unboxed
     * and the platform value is read without null checks.
     */
    private void shareCbToGameWithCollect(final Params params, final ShareInfo shareInfo) {
        Debugger.i("shareCbToGameWithCollect|params| " + params);
        boolean isOnClickEvent = (Boolean) params.get("isOnClickEvent");
        SharePlatformType sharePlatformType = (SharePlatformType) params.get("sharePlatformType");
        CollectInfo collectInfo = new CollectInfo();
        // eb holds the platform's value, while em marks the kind of record: "1" for a click, "4"
        // for a success.
        collectInfo.setEb(sharePlatformType.getValue());

        if (!isOnClickEvent) {
            // Only success records reach the game; click records are collected without any game
            // callback.
            shareCbToGame(params, shareInfo);
            collectInfo.setEm("4");
            Debugger.i("shareCbToGameWithCollect|分享成功采集|collectInfo| " + collectInfo.toString());
        } else {
            collectInfo.setEm("1");
            Debugger.i("shareCbToGameWithCollect|点击分享采集|collectInfo| " + collectInfo.toString());
        }

        //采集
        CollectionHelper.collectEvent(collectInfo);
    }

    /**
     * 通过分享平台获得对应的采集按钮名称
     */
    private String getButtonId(SharePlatformType shareType) {
        // Starts empty, so wx, hwy and kakao all return ""; for example, line returns "line" and
        // qq_f returns "QQZone".
        String buttonId = "";
        switch (shareType) {
            case wx_f:
                buttonId = "WechatZone";
                break;
            case qq:
                buttonId = "QQ";
                break;
            case qq_f:
                buttonId = "QQZone";
                break;
            case wb:
                buttonId = "SinaWb";
                break;
            case facebook:
                buttonId = "Facebook";
                break;
            case twitter:
                buttonId = "Twitter";
                break;
            case whatsapp:
                buttonId = "whatsapp";
                break;
            case line:
                buttonId = "line";
                break;
            // wx is listed but keeps the empty id; shareSuccess never reaches this for wx because
            // it filters that platform first.
            case wx:
                break;
        }
        return buttonId;
    }
}

/*
 * Connects the shared channel-component interface to the BJMGFSdk game SDK, its Google Play
 * billing, Facebook sharing and the LshSdk invite and award calls. initApplication sets keys,
 * advertising-id tasks and the Facebook app id. init then configures the SDK endpoints and starts
 * the SDK with sdkListenter and mGooglePayCallBack, which turn SDK event ids and purchase outcomes
 * into EventManage calls. Activity lifecycle and result callbacks are passed straight to the SDK.
 * Unity-facing methods report back through gameProxyTool, while loginInfo and language keep state
 * across calls.
 */
package sdk.proxy.component;

import android.content.Intent;
import android.os.Handler;

import com.alibaba.fastjson.JSON;

import com.bojoy.collect.tools.AcquisitionTools;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.jalvivel.foundation.bean.AppGameInfo;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.config.NetWorkEnvConstants;
import com.jalvivel.foundation.event.SdkListenter;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.google.app.GoogleHelpSDK;
import com.obbedex.google.utils.GoogleUtils;
import com.obbedex.google.utils.google.GooglePayCallBack;
import com.obbedex.google.utils.google.GoogleShopInfoCallback;
import com.obbedex.sdk.hmt.app.BJMGFSdk;
import com.obbedex.sdk.laoshuhui.app.LshSdk;
import com.google.pay.utils.google.Purchase;
import com.dratetor.router.component.ChannelServiceComponent;
import com.dratetor.router.helper.ChannelHelper;
import com.dratetor.router.helper.CollectionHelper;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.internal.EventManage;
import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.model.PurchaseInfo;
import com.dratetor.router.model.ZhifuInfo;
import com.dratetor.router.protocol.function.ObbProtocol;
import com.dratetor.router.utils.Params;

import java.math.BigDecimal;
import java.util.Map;

public class HMTComponent extends ChannelServiceComponent {
    private ObbProtocol obbProtocol;
    /**
     * Starts empty, so loginRequestParams sends an empty "local" value until setLanguage or
     * u3dSetLanguage has run.
     */
    private String language = "";
    /**
     * Created in init; every LshSdk call below passes it as the result receiver, so those calls
     * expect init to have run first.
     */
    private LshResult mLshResult;

    @Override
    public void initApplication(Params params) {
        String p7 = params.getString("p7");
        // Only the second backtick-separated segment becomes the public key, so p7 must contain at
        // least one backtick or indexing split[1] throws.
        String[] split = p7.split("`");
        obbProtocol.setPublicKey(split[1]);
        Debugger.i("setPublicKey|p7->\n" + p7);

        GoogleUtils.doGAIDTaskForGooglePlayServices(getContext());
        CollectionHelper.doGAIDTask();

        BaseSdkTools.getInstance().initParams(params.getMaps());
        FacebookSdk.setApplicationId(String.valueOf(params.getMaps().get("p3")));
    }

    @Override
    public void init(Params params) {
        BJMGFSdk.setDebugMode(true);
        String channel = projectInfo().getChannel();
        final String appId = projectInfo().getAppId();
        mLshResult = new LshResult(getActivity());
        //屏幕类型，0 横屏，1竖屏
        int orientation = ToolHelper.screenTool().screenOrientation() ? 0 : 1;
        // Only the exact string "1" selects HTTPS; a missing or other value falls back to HTTP at
        // the proxy-environment call below.
        boolean isUseHttps = "1".equals(params.getString("is_use_https"));
        Debugger.d("isHttps:" + isUseHttps);
        String customerEmail = params.getString("customer_email");
        // A missing email is stored as an empty string, so later readers of AppInfoData never see
        // null from this path.
        AppInfoData.setCustomEmail(customerEmail == null ? "" : customerEmail);
        Debugger.d("customEmail:" + customerEmail);
        // Domains arrive as one comma-separated string, for example "a.com,b.com" becomes two
        // request URLs; a null domain yields an empty array rather than a null.
        BaseSdkTools.getInstance().setSdkFirstRequestUrlsForProduce(projectInfo().getProDomain() != null ? projectInfo().getProDomain().split(",") : new String[]{});
        BaseSdkTools.getInstance().setSdkFirstRequestUrlsForTest(projectInfo().getSitDomain() != null ? projectInfo().getSitDomain().split(",") : new String[]{});
        BaseSdkTools.setNetWorkProxyEnv(isUseHttps ? NetWorkEnvConstants.HTTPS : NetWorkEnvConstants.HTTP);

        // The listener and pay callback passed here are the only routes by which login, logout,
        // init and purchase results reach this component.
        BJMGFSdk.getInstance().initSdk(
                getActivity(),
                appId,
                params.getString("p1"),
                params.getString("p2"),
                "1",
                channel,
                orientation,
                0,
                0,
                sdkListenter,
                mGooglePayCallBack
        );
    }

    /**
     * Dispatches SDK events by numeric id; ids without a case are only logged.
     */
    private SdkListenter sdkListenter = new SdkListenter() {
        @Override
        public void onBJMGFEvent(int eventId, String eventValue) {
            Debugger.i("event throw,eventId=" + eventId + ",eventValue=" + eventValue);
            switch (eventId) {
                // 初始化成功
                case 15:
                    Debugger.i("app init success");
                    // Unfinished Google orders are queried before init completion is reported, so
                    // pending purchases are picked up as soon as the SDK is ready.
                    GoogleHelpSDK.getInstance().queryUnCompleteOrder();
                    EventManage.getInstance().initFinish(new Params(), true);
                    break;
                // 登录成功
                case 3:
                    String token = BaseSdkTools.getInstance().getCurrentPassPort().getToken();
                    // Passport is left empty while both password and token carry the session
                    // token; the shared loginInfo instance is overwritten on each login rather
                    // than recreated.
                    loginInfo.setPassport("");
                    loginInfo.setPassword(token);
                    loginInfo.setUid(BaseSdkTools.getInstance().getCurrentPassPort().getUid());
                    loginInfo.setToken(token);
                    loginInfo.setLoginType(eventValue);

                    EventManage.getInstance().login(loginInfo);
                    break;
                // 注册成功
                case 10:
                    Debugger.i("register success");
                    ChannelInfo channelInfo = new ChannelInfo();
                    channelInfo.setLoginType(eventValue);
                    ChannelHelper.getInstance().sdkAccountRegister(channelInfo);//渠道注册激活;
                    break;
                // Ids 4, 21 and 8 all end in the same logout report.
                case 4:
                case 21:
                    EventManage.getInstance().logout();
                    break;
                case 7:
                    // Reports a login carrying an empty ChannelInfo, with no uid or token set.
                    EventManage.getInstance().login(new ChannelInfo());
                    break;
                case 8:
                    EventManage.getInstance().logout();
                    break;

                // 切换账号成功
                case 42:
                    Debugger.i("BJMEngine", "try change succes," + eventValue, new Object[0]);
                    ChannelInfo changeAccountInfo = new ChannelInfo();
                    changeAccountInfo.setUid(BaseSdkTools.getInstance().getCurrentPassPort().getUid());
                    changeAccountInfo.setLoginType(eventValue);
                    changeAccountInfo.setPp(BaseSdkTools.getInstance().getCurrentPassPort().getPp());
                    // A successful account switch is sent to CollectionHelper only, not to
                    // EventManage.login.
                    CollectionHelper.sdkLoginFinish(changeAccountInfo);
                    break;
                // 退出游戏
                case 5:
                    ToolHelper.projectTool().exitGame();
                    break;
            }
        }
    };
    /**
     * A single instance reused for every login event, so fields not set in case 3 keep values from
     * earlier logins.
     */
    private ChannelInfo loginInfo=new ChannelInfo();
    @Override
    public void login() {
        BJMGFSdk.getInstance().login(getActivity());
    }

    @Override
    public void logout() {
        // Logout is implemented as an SDK account switch; the resulting SDK events then drive
        // EventManage through sdkListenter.
        BJMGFSdk.getInstance().switchAccount(getActivity());
    }

    @Override
    public void zhifu(ZhifuInfo zhifuInfo) {
        // Float.valueOf and Integer.valueOf throw NumberFormatException on text that is not a
        // number, so cash and yuanbao must be numeric strings.
        float price = Float.valueOf(zhifuInfo.getGameCash());
        int yuanbao = Integer.valueOf(zhifuInfo.getGameYuanbao());
        // BigDecimal of a float holds its exact binary value; for example "6.99" becomes
        // 6.9899997711181640625, which setScale(2, HALF_UP) rounds back to 6.99.
        BigDecimal amount = new BigDecimal(price);
        amount = amount.setScale(2, BigDecimal.ROUND_HALF_UP);
        // The same rounded amount fills both amount arguments, and the channel comes from the
        // project info rather than from zhifuInfo.
        BJMGFSdk.getInstance().googlePay(amount, amount, yuanbao, zhifuInfo.getRoleId(), zhifuInfo.getServerId(), "", projectInfo().getChannel(), zhifuInfo.getGameProductId(), zhifuInfo.getGameProductName(), zhifuInfo.getGameOrderNo());
    }

    private GooglePayCallBack mGooglePayCallBack = new GooglePayCallBack() {

        @Override
        public void onPaySuccess(Purchase purchase, Map<String, String> payInfo) {
            // With no payInfo the callback returns before zhifuFinish, so no completion event is
            // sent for that purchase.
            if (payInfo==null){
                return;
            }
            Debugger.d("GooglePayCallBack", "onPaySuccess:" + payInfo.toString());
            final String money = payInfo.get("money");
            String isSandbox = payInfo.get("isSandbox");
            PurchaseInfo purchaseInfo = new PurchaseInfo();
            purchaseInfo.setMoney(money);
            purchaseInfo.setContentType(purchase.getItemType());
            purchaseInfo.setContentId(purchase.getSku());
            // Currency is always reported as TWD whatever payInfo contains, and sandbox is true
            // only when isSandbox is exactly "1".
            purchaseInfo.setCurrency("TWD");
            purchaseInfo.setSandbox("1".equals(isSandbox));
            EventManage.getInstance().zhifuFinish(purchaseInfo, true);
        }

        @Override
        public void onPayError(String sMessage) {
            Debugger.d("GooglePayCallBack", "onPayError:" + sMessage);
            PurchaseInfo purchaseInfo = new PurchaseInfo();
            purchaseInfo.setMsg(sMessage);
            EventManage.getInstance().zhifuFinish(purchaseInfo, false);
        }

        @Override
        public void onPayCancel() {
            Debugger.d("GooglePayCallBack", "onPayCancel");
            // Cancellation is reported as a failed payment with an empty PurchaseInfo and no
            // message.
            EventManage.getInstance().zhifuFinish(new PurchaseInfo(), false);
        }
    };
    @Override
    public void enterGame(Params params) {
        // Copies the current role into the AppGameInfo singleton before the SDK enterGame call.
        AppGameInfo.getInstance().setRoleId(roleInfo().getId());
        AppGameInfo.getInstance().setRoleName(roleInfo().getName());
        AppGameInfo.getInstance().setRoleLevel(roleInfo().getLevel());
        AppGameInfo.getInstance().setServerId(roleInfo().getServerId());
        AppGameInfo.getInstance().setServerName(roleInfo().getServerName());
        AppGameInfo.getInstance().setProfessionId(roleInfo().getProfession());
        AppGameInfo.getInstance().setUnionId(roleInfo().getPartyId());
        AppGameInfo.getInstance().setUnionName(roleInfo().getParty());
        BJMGFSdk.getInstance().enterGame();
    }

    @Override
    public void exitGame() {
        BJMGFSdk.getInstance().sdkExit(getActivity());
    }

    @Override
    public void loginRequestParams(Map<String,String> maps) {
        maps.put("local",language);
    }

    @Override
    public void onStart() {
        BJMGFSdk.getInstance().onStart(getActivity());
    }

    @Override
    public void onPause() {
        BJMGFSdk.getInstance().onPause(getActivity());
    }

    @Override
    public void onResume() {
        BJMGFSdk.getInstance().onResume(getActivity());
    }

    @Override
    public void onStop() {
        BJMGFSdk.getInstance().onStop(getActivity());
    }

    @Override
    public void onDestroy() {
        BJMGFSdk.getInstance().onDestroy(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass handles the result first, then the SDK receives the same arguments.
        super.onActivityResult(requestCode, resultCode, data);
        // Logs null instead of calling getDataString when no Intent came back.
        Debugger.i("onActivityResult,requestCode:" + requestCode + ",resultCode:" + resultCode + ",data:" + (data != null ? data.getDataString() : null));
        BJMGFSdk.getInstance().onActivityResult(requestCode, resultCode, data);

    }

    public void setExtend(Params params) {
        // A switch on a null String throws NullPointerException, so extend_event must be present;
        // unrecognised values do nothing.
        switch (params.getString("extend_event")) {
            case "extend_event_show_accountManage":
                showUserHome();
                break;
            case "extend_event_open_customerService":
                OpenCustomerService();
                break;
        }
    }

    public void eventGetItems(Params params) {
        String shopItems = params.getString("extend_param_shopItems");
        Debugger.i("getAllShopItemsParams,shopItems = " + shopItems);
        // The pipe is escaped because split takes a regex, so "sku1|sku2" yields two SKUs. Unlike
        // getShopItems, this path skips the Google connection check and reports only through
        // onProxyToGame.
        GoogleHelpSDK.getInstance().queryGoogleShopInfoBySkuList(shopItems.split("\\|"), "inapp", new GoogleShopInfoCallback() {
            @Override
            public void onSuccess(String result) {
                Debugger.i("getAllShopItemsParams,result = " + result);
                ToolHelper.gameProxyTool().onProxyToGame("event_get_allShopItems_success",ToolHelper.gameProxyTool().createEventWithSuccess("doGetAllShopItemsParams",JSON.parse(result),""));
            }

            @Override
            public void onError(String errCode, String errMsg) {

                ToolHelper.gameProxyTool().onProxyToGame("event_get_allShopItems_failed",ToolHelper.gameProxyTool().createEventWithFail("doGetAllShopItemsParams",errMsg));
            }
        });
    }

    private void getShopItems(String shopItems){
        Debugger.i("getAllShopItemsParams,shopItems = " + shopItems);
        // Without a Google connection no query is made and failure is reported at once through
        // both channels.
        if (AppInfoData.isConnectGoogle()) {
            GoogleHelpSDK.getInstance().queryGoogleShopInfoBySkuList(shopItems.split("\\|"), "inapp", new GoogleShopInfoCallback() {
                @Override
                public void onSuccess(String result) {
                    Debugger.i("getAllShopItemsParams,result = " + result);

                    // Each outcome is sent twice, once as a serialized Unity call and once as a
                    // game proxy event, so both listeners receive it.
                    ToolHelper.gameProxyTool().callUnity(ToolHelper.gameProxyTool().createEventWithSuccess("doGetAllShopItemsParams",JSON.parse(result),"").toString());
                    ToolHelper.gameProxyTool().onProxyToGame("event_get_allShopItems_success",ToolHelper.gameProxyTool().createEventWithSuccess("doGetAllShopItemsParams",JSON.parse(result),""));
                }

                @Override
                public void onError(String errCode, String errMsg) {
                    ToolHelper.gameProxyTool().callUnity(ToolHelper.gameProxyTool().createEventWithFail("doGetAllShopItemsParams",errMsg).toString());
                    ToolHelper.gameProxyTool().onProxyToGame("event_get_allShopItems_failed",ToolHelper.gameProxyTool().createEventWithFail("doGetAllShopItemsParams",errMsg));
                }
            });
        }else{
            ToolHelper.gameProxyTool().callUnity(ToolHelper.gameProxyTool().createEventWithFail("doGetAllShopItemsParams","current devices is not connect google").toString());
            ToolHelper.gameProxyTool().onProxyToGame("event_get_allShopItems_failed",ToolHelper.gameProxyTool().createEventWithFail("doGetAllShopItemsParams","current devices is not connect google"));
        }
    }

    public void getAllShopItemsParams(Params params) {
        // Reads the "shopItems" key, whereas eventGetItems reads "extend_param_shopItems".
        String shopItems = params.getString("shopItems");
        Debugger.i("getAllShopItemsParams,shopItems = " + shopItems);
        getShopItems(shopItems);
    }

    public void OpenCustomerService() {
        Debugger.i("doOpenCustomerService");
        BJMGFSdk.getInstance().openCustomService(getActivity());
    }

    public void getInviteinfo() {
        Debugger.i("getInviteinfo");
        // The request is sent through LshSdk; its result arrives through mLshResult, not as a
        // return value.
        LshSdk.getInstance(getActivity(), mLshResult).getInviteInfo();
    }

    public void activeInvite( Params params) {
        Debugger.i("activeInvite");
        String inviteCode=params.getString("inviteCode");
        // The invite code is passed as given, including null when the key is absent.
        LshSdk.getInstance(getActivity(), mLshResult).activeInviteCode(inviteCode);
    }

    public void getAwardInfo() {
        Debugger.i("getAwardInfo");
        LshSdk.getInstance(getActivity(), mLshResult).getAwardInfo();
    }

    public void takeAward(Params params) {
        Debugger.i("takeAward");
        String taskId=params.getString("taskId");
        // Reads the id from the "taskId" key and passes it to LshSdk.taskAward.
        LshSdk.getInstance(getActivity(), mLshResult).taskAward(taskId);
    }

    public void getAwardOfflineRoleList() {
        Debugger.i("getAwardOfflineRoleList");
        // Results for this call, like the other LshSdk calls, come back through mLshResult.
        LshSdk.getInstance(getActivity(), mLshResult).getInvitedUsersList();
    }

    public void u3dFBShare(Params params){
        facebookShare(params.getString("contentUrl"));
    }

    public void u3dSetLanguage(Params params){
        setLanguage(params.getString("language"));
    }

    public void u3dShowUserHome(){
        showUserHome();
    }

    /**
     * 分享给Facebook好友时回调
     */
    private FacebookCallback<Sharer.Result> facebookShareCallback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onSuccess(Sharer.Result result) {
            // Success is reported to Unity with code "100" after a delay and is also recorded as
            // an acquisition event with code "4".
            Debugger.i("fb share success ,postId" + result.getPostId());
            pauseSomeTime(2000,true);
            AcquisitionTools.getInstance().collectEvent(getContext(),"4","","Facebook","");
        }

        @Override
        public void onCancel() {
            Debugger.i("FB share  cancle");
            // Cancel and error both report code "101" to Unity after the same delay.
            pauseSomeTime(2000,false);
        }

        @Override
        public void onError(FacebookException error) {
            Debugger.i("fb share error ,errormsg" + error.getMessage());
            pauseSomeTime(2000,false);
        }
    };


    @Override
    public void levelChange(Params params) {
        LogProxy.d("levelChange","levelChange:"+roleInfo().getLevel());
        // Ignores params and sends the level currently held in roleInfo.
        BJMGFSdk.getInstance().updateLevel(roleInfo().getLevel());
    }

    public void  facebookShare(String url){
        BJMGFSdk.getInstance().facebookShare(getActivity(),url,facebookShareCallback);
        // Logs a share acquisition event with code "1" as soon as the share is started, before its
        // outcome is known.
        AcquisitionTools.getInstance().collectEvent(getContext(),"1","","Facebook","");
    }

    public void showUserHome(){
        // Opens the SDK account center; setExtend and u3dShowUserHome both route here.
        BJMGFSdk.getInstance().openAccountCenter(getActivity());
    }

    public void setLanguage(String language) {
        // Stored only for loginRequestParams, which adds it to login requests as "local".
        this.language = language;
    }

    private void pauseSomeTime(long time,final boolean state){
        // The Runnable is posted to the main looper, so the Unity call runs on the main thread
        // after the given delay, whichever thread started the share callback.
        new Handler(getContext().getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ToolHelper.gameProxyTool().callUnity("faceBookShare",state?"100":"101", "{}", "");
            }
        },time);
    }

}

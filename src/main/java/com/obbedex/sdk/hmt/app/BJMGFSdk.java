/*
 * A single shared facade through which the game drives the SDK. initSdk stores the game's
 * Activity, listener and Google Pay callback in shared fields. It also fills the static
 * AppInfoData settings, starts Google, Facebook and the SDK init presenter, and, when no user is
 * online, subscribes this object to the EventBus. Events posted on that bus arrive at
 * onEventMainThread, which hands each one to the game's listener and then does follow-up work for
 * some ids. The other public methods (login, pay, account center, customer service, lifecycle
 * hooks) read the Activity and listener set by initSdk, so initSdk has to be called first.
 */
package com.obbedex.sdk.hmt.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.bojoy.collect.BojoyCollect;
import com.bojoy.collect.utils.UpLoadUtils;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.login.LoginManager;
import com.facebook.share.Sharer;
import com.jalvivel.cs.app.CSHelper;
import com.jalvivel.cs.model.entity.CSConfig;
import com.jalvivel.foundation.bean.AppGameInfo;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.event.BJMGFSdkEvent;
import com.jalvivel.foundation.event.SdkListenter;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.utils.BaseDomainUtility;
import com.jalvivel.foundation.utils.LanguageUtil;
import com.jalvivel.foundation.utils.SpUtil;
import com.jalvivel.foundation.utils.Utility;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.jalvivel.sdkrule.AccountAndPassportRuleHelper;
import com.obbedex.fb.FBHelper;
import de.greenrobot.event.EventBus;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.ft_tipsdialog.ReflectResourceId;
import com.obbedex.ft_tipsdialog.TipsDialogUtil;
import com.obbedex.google.app.GoogleHelpSDK;
import com.obbedex.google.utils.GoogleLoginPlusUtil;
import com.obbedex.google.utils.google.GooglePayCallBack;
import com.obbedex.sdk.hmt.R;
import com.obbedex.sdk.hmt.config.BJMGFSDKTools;
import com.obbedex.sdk.hmt.presenter.init.impl.InitSDKPresenterImpl;
import com.obbedex.sdk.hmt.ui.base.BJMGFExDialog;
import com.obbedex.sdk.hmt.ui.dialog.WelComeDialog;
import com.obbedex.sdk.hmt.ui.view.account_center.impl.DockAccountPage;
import com.obbedex.sdk.hmt.utils.AccountSDUtil;
import com.obbedex.sdk.hmt.utils.SdkUtils;
import com.obbedex.sdk.hmt.utils.WarnUtil;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.math.BigDecimal;
import java.util.Locale;

public class BJMGFSdk {
	private final String TAG = BJMGFSdk.class.getSimpleName();
	/**
	 * Created lazily by getInstance; the method is synchronized, so concurrent first calls still
	 * share one object.
	 */
	private static BJMGFSdk instance;

	/**
	 * Null until initSdk runs; login, enterGame, updateLevel, googlePay and exitApp all use this
	 * Activity rather than any Context passed to them.
	 */
	public Activity mContext;
	/**
	 * Assigned in initSdk before the bus registration, so every delivered event finds it set.
	 */
	public SdkListenter mSdkListenter;

	/**
	 * Holds the most recent SDK dialog; initSdk checks it to avoid a second init dialog, login
	 * replaces it, and it is passed to the trial-conversion dialog.
	 */
	private BJMGFDialog mBjmgfDialog;

	private GooglePayCallBack mGooglePayCallBack;

	public static synchronized BJMGFSdk getInstance() {
		if (instance == null) {
			instance = new BJMGFSdk();
		}
		return instance;
	}

	/**
	 *
	 * 是否是调试模式
	 * 
	 * @param debug
	 */
	public static void setDebugMode(boolean debug) {
		LogProxy.setDebugMode(debug);
	}

	/**
	 * The default shared bus; this object registers in initSdk, unregisters in exitApp, and posts
	 * ids 8 and 5 itself.
	 */
	EventBus eventBus = EventBus.getDefault();

	/**
	 * EventBus calls this method on the main thread because of its name. The listener is called
	 * before the switch, so the game receives every event id, including ids that have no case or
	 * only log.
	 */
	public void onEventMainThread(BJMGFSdkEvent event) {
		LogProxy.i(TAG, "BJMGFSdkEvent id " + event.getEventId() + ",eventValue" +
				"="+event.getEventNum());
		mSdkListenter.onBJMGFEvent(event.getEventId(),event.getEventNum());
		switch (event.getEventId()) {
			case 15:
				LogProxy.d(TAG, "App init Success");
				// 去除多余的账号信息
				AccountSDUtil.getInstance().removeRedundantAccount(mContext);
				// After init succeeds, builds the Google helper with the service domain and the
				// country code of the Activity's current locale.
				new GoogleHelpSDK.Builder()
						.domainUrl(BaseDomainUtility.getInstance().getServiceSDKDomain(mContext))
						.local(mContext.getResources().getConfiguration().locale.getCountry())
						.build();
				break;
			case 8:
				LogProxy.i(TAG, "switch account or logout");
				break;
			case 14:
				LogProxy.d(TAG, "welcome show");

				break;
			case 2:
				// Id 2 ends the whole process through exitApp.
				exitApp();
				break;
			case 7:
				LogProxy.i(TAG, "APP_LOGIN_FAIL");

				break;
			case 3:
				LogProxy.i(TAG, "APP_LOGIN_SUCCESS");
				// 更新用户信息列表
				AccountSDUtil.getInstance().updateAccountList(mContext);
				break;
			case 46:
				LogProxy.i(TAG, "get first  prefs");
				break;
			case 10:
				LogProxy.i(TAG, "register success ");
				break;
			case 4:
				LogProxy.i(TAG, "close dock");
				break;
			case 44:
				LogProxy.d(TAG, "login from assistant");
				// Id 44 shows the welcome dialog on the stored Activity.
				WelComeDialog welComeDialog = new WelComeDialog(mContext);
				welComeDialog.show();
				break;
			case 19:
				LogProxy.i(TAG, "recharge success");
				break;
			case 20:
				LogProxy.i(TAG, "recharge fail");
				break;
			case 42:
				LogProxy.i(TAG, "try change success");
				break;
			case 16:
				LogProxy.i(TAG, "recharge perfect data");
				break;
			case 21:
				LogProxy.i(TAG, "App restart ");
				break;
		}
	}
    /**
     * 初始化SDK
     * @param context  应用上下文
     * @param gameCode 游戏ID
     * @param appId  应用Id
     * @param appKey 应用密钥
     * @param platformID 平台Id
     * @param publisher 渠道名称
     * @param screentorientationValue 游戏窗口样式
     * @param userInner 服务器环境
	 * @param sdktype  sdk类型
     */
	public void initSdk(final Activity context, String gameCode, String appId, String appKey, String platformID, String publisher, int screentorientationValue, int userInner, int sdktype, SdkListenter sdkListenter, GooglePayCallBack googlePayCallBack) {
		// The app key is never written to the log; only "***" is printed in its place.
		LogProxy.d(TAG, "appId=" + appId + "appkey=***" + "platformId=" + platformID + "channel=" + publisher + "screentorientation=" + screentorientationValue + "userInner=" + userInner+"sdktype ="+sdktype+"gameCode="+gameCode);
		mContext = context;
		mSdkListenter = sdkListenter;
		mGooglePayCallBack = googlePayCallBack;

		// 设置游戏ID

		AppInfoData.setProductId(gameCode);

		// 设置分平台id
		AppInfoData.setPlatformId(platformID);
			// 设置游戏版本号
			AppInfoData.setGameVersion(AppInfoData.gameVersion);
			// 设置渠道号
			AppInfoData.setChannel(publisher);
			// 设置appSecret
			AppInfoData.setAppSecret("YOUR_APP_SECRET");
			// 设置游戏方向
			AppInfoData.setScreenOrientation(screentorientationValue);
			// 设置SDK版本号
			AppInfoData.setVersion(context.getString(ReflectResourceId.getStringId(context, "bjmgf_sdk_version")));

			AppInfoData.setAppId(appId);

			// 应用密钥
			AppInfoData.setAppKey(appKey);
			// 设置服务器环境
			BaseSdkTools.getInstance().setServerEnv(userInner);
		//设置google play
		GoogleHelpSDK.getInstance().initGoolePay(context,mGooglePayCallBack);

		// Facebook starts with the application context, with debug output and app-event logging
		// switched on.
		FacebookSdk.sdkInitialize(context.getApplicationContext());
		FacebookSdk.setIsDebugEnabled(true);
		FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);

		//设置google
		GoogleHelpSDK.getInstance().initGoogleLogin(context);

		AccountAndPassportRuleHelper.INSTANCE.init(context);
		// The account and passport rules helper is always set to "tw", whatever the device
		// language.
		AccountAndPassportRuleHelper.INSTANCE.setLanguage("tw");

		// 初始化sdk
		InitSDKPresenterImpl initSDKPresenter = new InitSDKPresenterImpl(context, null);
		// The presenter is built with null as its second argument and begins SDK initialization at
		// once.
		initSDKPresenter.initSDK(context);

		if (!BaseSdkTools.getInstance().isCurrUserStatusOnLine) {
			// The isRegistered check lets initSdk be called more than once without registering
			// twice. Registration and the init dialog happen only when no user is online.
			if (!eventBus.isRegistered(this)) {
				eventBus.register(this);
			}
			// Reuses an existing init dialog rather than stacking a second one.
			if (!BJMGFSDKTools.getInstance().checkDialogType(mBjmgfDialog, BJMGFExDialog.TYPE_INIT)) {
				mBjmgfDialog = new BJMGFExDialog(context, context, BJMGFExDialog.TYPE_INIT);
				mBjmgfDialog.show();
			}
		}

		// Runs whether or not a user is online, unlike the registration and dialog above.
		AccountSDUtil.getInstance().initAccountInfo(context);
	}

	/**
	 *
	 * 切换用户登录
	 */
	public void switchAccount(Context mContext) {
		LogProxy.d(TAG, "sdk is logout");
		// Does nothing when no user is online. The Facebook and Google checks are independent, so
		// a user matching both tags is signed out of both. The session is cleared before id 8 is
		// posted, and that event reaches the listener through onEventMainThread.
		if (BaseSdkTools.getInstance().isCurrUserStatusOnLine) {
			if (BaseSdkTools.getInstance().getCurrUserPlatform(mContext, "@fb")) {
				LogProxy.d(TAG, "to in facebook signout");
				LoginManager.getInstance().logOut();
				BJMGFSDKTools.getInstance().setFBAccessToken(null);
			}
			if (BaseSdkTools.getInstance().getCurrUserPlatform(mContext, "@gg")) {
				LogProxy.d(TAG, "to in google signout");
				GoogleHelpSDK.getInstance().signOut();
			}
			BaseSdkTools.getInstance().clearSessionInfo(mContext);
			eventBus.post(new BJMGFSdkEvent(8));
		}

	}

	/**
	 *
	 * sdk login
	 */
	public void login(Context mContext) {
		LogProxy.i(TAG, "login ");
		if (Utility.isFastDoubleClick()) {// 防止多次快速点击
			return;
		}
		// The login dialog opens only when no user is online, and it is built on the Activity from
		// initSdk, not on the parameter.
		if (!BaseSdkTools.getInstance().isCurrUserStatusOnLine) {
			mBjmgfDialog = new BJMGFExDialog(this.mContext, this.mContext, BJMGFExDialog.TYPE_LOGIN);
			mBjmgfDialog.show();
		}
	}

	/**
	 *
	 * 退出游戏-sdk的退出框
	 */
	public void sdkExit(final Context mContext)
	{
		// Yes/no confirmation dialog tagged "DIALOG_SDK_EXIT"; the choice handler registered next
		// decides what happens.
		TipsDialogUtil.getInstance().showBaseDialog(mContext, mContext.getString(R.string
						.bjmgf_sdk_login_out_quitGameBtnStr),
				mContext.getString(R.string.bjmgf_sdk_login_out_quitGameBtnStrMsg), mContext
						.getString(R.string.bjmgf_sdk_yes), mContext.getString(R.string.bjmgf_sdk_no),
				"DIALOG_SDK_EXIT", true);

		// positiveChoice does nothing. negativeChoice closes the log uploader and posts id 5
		// before exitApp ends the process, since nothing runs after that.
		TipsDialogUtil.getInstance().setChoiceButton(new TipsDialogUtil.ChoiceButton() {
			@Override
			public void postiveChoice() {
			}

			@Override
			public void negativeChoice() {
				UpLoadUtils.getInstance().closeXLog();
				eventBus.post(new BJMGFSdkEvent(5));
				exitApp();
			}
		});
	}

	// 退出应用
	private void exitApp() {
		// The Activity is finished and the bus unregistered only if initSdk stored an Activity;
		// the process is killed either way.
		if (mContext != null) {
			mContext.finish();
			eventBus.unregister(this);
		}
		android.os.Process.killProcess(android.os.Process.myPid());

		System.exit(0);
	}

	/**
	 * 游戏resume时调用-该设置准确统计时长
	 */
	public void onResume(Context mContext) {
		LogProxy.d(TAG, "on Resume");
		BojoyCollect.getInstance().onResume(mContext);
	}

	/**
	 * 游戏start时调用-该方法只是作用于google login时用
	 */
	public void onStart(Context mContext) {
		LogProxy.d(TAG, "on start");
		GoogleLoginPlusUtil.getInstance().onStart(mContext);
	}

	/**
	 * 游戏puase时调用-该设置准确统计时长
	 */
	public void onPause(Context mContext) {
		LogProxy.d(TAG, "on Pause");
		BojoyCollect.getInstance().onPause(mContext);
	}

	/**
	 * 游戏stop时调用-该方法只是作用于google login时用
	 */
	public void onStop(Context mContext) {
		LogProxy.d(TAG, "onStop");
		GoogleLoginPlusUtil.getInstance().onStop();
	}


	/**
	 *
	 * 游戏destory时对sdk做资源清理
	 */
	public void onDestroy(Context mContext) {
		LogProxy.d(TAG, "onDestory");
		BojoyCollect.getInstance().onDestroy(mContext);
		GoogleHelpSDK.getInstance().onDestroy();
	}

	/**
	 *
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// One try covers both helpers, so an exception from the Facebook helper also skips the
		// Google helper, and it is only printed.
		try {
			LogProxy.i(TAG, "onActivityResult : requestCode = " + requestCode + "; resultCode = " + resultCode);
			// facebook分享回调onActivityResult
			FBHelper.getDefaultInstance().onActivityResult(requestCode, resultCode, data);
			// google登录回调onActivityResult
			GoogleHelpSDK.getInstance().onActivityResult(requestCode, resultCode, data);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 *
	 * 进入游戏-需要时显示试玩账号提示
	 */
	public void enterGame() {
		LogProxy.d(TAG, "enterGame");
		// WarnUtil decides whether the trial-account warning is needed; it uses the Activity from
		// initSdk.
		if (WarnUtil.isShowTryWarn(mContext)) {
			WarnUtil.showTryWarnDialog(mContext);
		}
	}

	/**
	 *
	 * 玩家更新等级-试玩账号达到30级时显示提示
	 * @param playerLevel
	 */
	public void updateLevel(String playerLevel) {
		// Only the exact string "30" triggers the check; "31" or " 30" do not, and a null level
		// throws from equals. The warning then shows only for a trial account.
		if (playerLevel.equals("30")) {
			if (BaseSdkTools.getInstance().isCurrUserTryPlay(mContext)) {
				WarnUtil.showTryWarnDialog(mContext);
			}
		}
	}

	/**
	 *
	 * facebook分享
	 */
	public void facebookShare(Context mContext, String contentUrl, final FacebookCallback<Sharer.Result> callback) {
		LogProxy.d(TAG, "call facebookshare,contentUrl:" + contentUrl);
		// The Context is cast to Activity, so passing any other Context throws ClassCastException.
		FBHelper.getDefaultInstance().share((Activity) mContext, contentUrl, callback);
	}

	/**
	 *
	 * 打开游戏账号管理
	 */
	public void openAccountCenter(final Activity mContext) {
		LogProxy.d(TAG, "call accountcenter");
		// With no current passport the call returns silently. Trial accounts get the conversion
		// dialog; all other accounts open BJMGFActivity, which is told by class name to show
		// DockAccountPage.
		if (BaseSdkTools.getInstance().getCurrentPassPort() == null) {
			return;
		}
		if (BaseSdkTools.getInstance().isCurrUserTryPlay(mContext)) {
			SdkUtils.showTryChangeDialog(mContext, BJMGFExDialog.TYPE_TRY_CHANGE, mBjmgfDialog);
		} else {
			Intent intent = new Intent(mContext, BJMGFActivity.class);
			intent.putExtra("Page_Class_Name_Key", DockAccountPage.class.getCanonicalName());
			mContext.startActivity(intent);
		}
	}

	/**
	 *
	 * @param cash  价格
	 * @param amount    购买数量
	 * @param productName 订单名称
	 * @param payUrl  支付地址
	 * @param gameChannel 渠道id
	 */
	public void googlePay(BigDecimal cash, BigDecimal money, int amount, String ext, String serverId, String payUrl, String gameChannel, String productId, String productName, String orderId) {
		LogProxy.d(TAG, "call googel pay");
		// This log line and the recharge call both read the uid from the current passport, so a
		// passport must exist before calling. money is only logged here; cash is the value passed
		// on.
		LogProxy.d(TAG, "money=" + money + ",cash = " + cash + "amount = " + amount + "productId = " + productId + "productName = " + productName + "orderId = " + orderId + "serverId = " + serverId + "userId = " + BaseSdkTools.getInstance().getCurrentPassPort().getUid() + "ext = " + ext + "sendUrl = " + payUrl + "channel = " + gameChannel);
		// A repeated fast call returns before any purchase starts.
		if (Utility.isFastDoubleClick()) {
			return;
		}
		GoogleHelpSDK.getInstance().rechargeProduct(mContext, cash, amount, productId, productName, orderId,serverId,BaseSdkTools.getInstance().getCurrentPassPort().getUid(), ext, payUrl, gameChannel, "");
	}

	/**
	 *
	 * 客服事件
	 */
	public void openCustomService(Activity mContext){
		// When no user is online, a "please login first" toast is shown and nothing else happens.
		if(!BaseSdkTools.getInstance().isCurrUserStatusOnLine){
			Toast.makeText(mContext, mContext.getResources().getString(ReflectResourceId.getStringId(mContext, "ft_intl_sdk_please_login_first")), Toast.LENGTH_SHORT).show();
			return;
		}
		BJMGFActivity.canLandscape = true;
		String faqVersion = BaseDomainUtility.getInstance().getFAQVersion(mContext);
		String faqDomain = BaseDomainUtility.getInstance().getFAQDomain(mContext);
		String serviceDomain = BaseDomainUtility.getInstance().getCustomeServiceDomain(mContext);
		// 区服名称
		String serverName = AppGameInfo.getInstance().getServerName();
		// 角色名称
		String roleName = AppGameInfo.getInstance().getRoleName();

		String serverId = AppGameInfo.getInstance().getServerId();
		// 角色id
		String roleId = AppGameInfo.getInstance().getRoleId();

		String appId = AppInfoData.getAppId();

		// TextUtils.isEmpty treats null as empty, so a missing server or role value becomes ""
		// before it reaches the config builder.
		if (TextUtils.isEmpty(serverName)) {
			serverName = "";
		}
		if (TextUtils.isEmpty(serverId)) {
			serverId = "";
		}
		if (TextUtils.isEmpty(roleName)) {
			roleName = "";
		}
		if (TextUtils.isEmpty(roleId)) {
			roleId = "";
		}
		PassPort passPort = BaseSdkTools.getInstance().getCurrentPassPort();

		// Both values stay "" when there is no passport.
		String userId = "";
		String passport = "";
		if(passPort!=null){
			userId = passPort.getUid();
			passport = passPort.getPp();
		}
		// The Taiwan locale is applied and "tw" is saved under SP_LANGUAGE_KEY before the config
		// is built.
		LanguageUtil.resetLanguage(mContext, Locale.TAIWAN);
		SpUtil.setStringValue(mContext, "SP_LANGUAGE_KEY", "tw");
		String gameKey = BaseDomainUtility.getInstance().getQueryRoleUrl(mContext);
		String isShowHotQuestionStr =
				BaseDomainUtility.getInstance().getHotQuestionType(mContext);
		// Hot questions are shown only when the stored value is exactly "1"; for example "0",
		// "true" or an empty value leave this false.
		boolean isShowHotQuestion = false;
		if(!TextUtils.isEmpty(isShowHotQuestionStr)){
			if("1".equals(isShowHotQuestionStr)){
				isShowHotQuestion = true;
			}
		}

		SelectionSpec.getInstance().orientation = -1; // 不限定屏幕方向
		// The built config is not kept in a local; it is read back through CSConfig.getInstance()
		// for the log right after.
		new CSConfig.Builder().faqUrl(faqDomain)
				.faqVer(faqVersion)
				.gameId(appId)
				.passport(passport)
				.productId(AppInfoData.getProductId())
				.requestGameServerAndRoleUrl(gameKey)
				.sdkId(AppInfoData.getChannel())
				.sdkVersion(AppInfoData.getSdkVersion())
				.userId(userId)
				.roleId(roleId)
				.roleName(roleName)
				.serverId(serverId)
				.serverName(serverName)
				.isOversea(true)
				.isShowHotQuestion(isShowHotQuestion)
				.serviceCustomDomain(serviceDomain)
				.local(mContext.getResources().getConfiguration().locale)
				.build();
		LogProxy.i(TAG,"csconfig:"+CSConfig.getInstance().toString());
		LogProxy.i("Change_Language","openCustomService local="+mContext.getResources().getConfiguration().locale);
		CSHelper.openCustomerService(mContext);
	}

	/**
	 * Returns the Activity stored by initSdk, or null before initSdk has run.
	 */
	public Activity getActivity() {
		return mContext;
	}
}

/*
 * Holds the fixed request paths for the SDK's server calls as string constants. Each endpoint
 * joins a root prefix to an action name ending in ".do" when the class is initialized; for
 * example, INIT becomes "/gf/app/sdk/init.do". The config host lists hold one test host and two
 * production hosts, and a separate constant holds the client-config path suffix.
 */
package com.obbedex.sdk.hmt.api;

/**
 * @description: 基础Api,放置固定不可变，动态可变的，和测试环境的
 */
public class BaseApi {

    /**
     * Root for every account endpoint below: login, logout, register, trial login and conversion,
     * Facebook and Google login, email binding, password changes, account info and auto login.
     */
    public static final String BASE_ROOT = "/gf/pp/sdk/";
    /**
     * Only INIT and APPCHECK are built on this root.
     */
    public static final String BASE_INIT_AND_CHECK_ROOT = "/gf/app/sdk/";
    public static final String BASE_PAY_ROOT = "/gf/pay/sdk/";
    public static final String BASE_UPLOAD_ROOT = "/gf/m/upload/";

    /*搭配信息地址*/
    public static final String[] APP_COLLOCATION_INFO_ROOT_TESTS = new String[]{"s2.config-test.example"};
    /*正式服搭配信息地址*/
    public static final String[] APP_COLLOCATION_INFO_ROOT_PRODUCES = new String[]{"s1.config-a.example","s1.config-b.example"};



    //搭配信息描述
    public static final String APP_COLLOCATION_INFO_SUFFIX = "/version/HWY_mys_mys/client/sdk_android_tw/1/clientConf.json";//项目名称/渠道Id/版本号

    /*应用初始化 接口*/
    public static final String INIT = BASE_INIT_AND_CHECK_ROOT + "init.do";
    /*其它初始化请求*/
    public static final String APPCHECK = BASE_INIT_AND_CHECK_ROOT + "appCheck.do";
    /*游戏登录,注册请求*/
    /*登录*/
    public static final String APP_PLATFORM_LOGIN = BASE_ROOT + "login.do";
    /*登出*/
    public static final String APP_PLATFORM_LOGOUT = BASE_ROOT + "logout.do";
    /*注册*/
    public static final String APP_PLATFORM_REGISTER = BASE_ROOT + "register.do";
    /*试玩登录*/
    public static final String APP_TRY_LOGIN = BASE_ROOT + "trylogin.do";
    /*试玩转正式*/
    public static final String APP_TRY_CHANGE = BASE_ROOT + "trychange.do";
    /*facebook登录*/
    public static final String FACEBOOK_LOGIN = BASE_ROOT + "facebooklogin.do";
    /*google登录*/
    public static final String GOOGLE_LOGIN = BASE_ROOT + "googlelogin.do";

    /*绑定数据,获取数据*/
    /*邮箱绑定*/
    public static final String APP_EMAIL_BIND = BASE_ROOT + "emailBind.do";
    /*邮箱绑定-生成key*/
    public static final String APP_EMAIL_BIND_KEY = BASE_ROOT + "emailBindKey.do";
    /*邮箱重置密码*/
    public static final String APP_EMAIL_REST_PSW = BASE_ROOT + "emailResetPwd.do";
    /*邮箱找回密码*/
    public static final String APP_EMAIL_FIND_PSW = BASE_ROOT + "emailFindPwd.do";
    /*修改密码请求*/
    public static final String APP_CHANGE_PSW = BASE_ROOT + "changePwd.do";
    /*账号信息获取*/
    public static final String APP_GET_ACCOUNT_INFO = BASE_ROOT + "info.do";
    /*自动登录*/
    public static final String APP_AUTO_LOGIN = BASE_ROOT + "autoLogin.do";

}

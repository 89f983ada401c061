/*
 * Holds the invite endpoint's relative path, joined from a root folder and an action name, for
 * callers to append to a service domain.
 */
package com.obbedex.sdk.laoshuhui.api;

public class BaseApi {

    public static final String BASE_LAOSHUHUI_ROOT ="/gf/invitesdk/";

    /************************************************
     *           老鼠会模块所需接口
     ***********************************************/

    /**
     * 老鼠会接口地址
     */
    public static final String APP_INVITE_QUEST = BASE_LAOSHUHUI_ROOT + "invite.do";


}

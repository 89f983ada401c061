/*
 * Forwards the game's login, logout, payment, role and exit requests to the channel component that
 * Util.getChannelComponent returns. Payment params are copied into a ZhifuInfo. enterGame and
 * levelChange overwrite the channel's RoleInfo from the params first and only then call the
 * channel. Login state is read from EventManage.
 */
package com.dratetor.router.component;

import com.dratetor.router.core.Util;
import com.dratetor.router.internal.EventManage;
import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.model.RoleInfo;
import com.dratetor.router.model.ZhifuInfo;
import com.dratetor.router.utils.Params;

/**
 * The game's standard requests, each handed to the channel; EventManage sends the results back.
 */
public class EventManageComponent extends ServiceComponent {

    public void login() {
        Util.getChannelComponent().login();
    }

    public void logout() {
        Util.getChannelComponent().logout();
    }

    public void zhifu(Params params) {
        // Only these seven keys are copied, so any other payment param does not reach the channel.
        ZhifuInfo zhifuInfo = new ZhifuInfo();
        zhifuInfo.setGameCash(params.getString("gameCash"));
        zhifuInfo.setGameYuanbao(params.getString("gameYuanbao"));
        zhifuInfo.setRoleId(params.getString("roleId"));
        zhifuInfo.setServerId(params.getString("serverId"));
        zhifuInfo.setGameProductId(params.getString("gameProductId"));
        zhifuInfo.setGameProductName(params.getString("gameProductName"));
        zhifuInfo.setGameOrderNo(params.getString("gameOrderNo"));
        Util.getChannelComponent().zhifu(zhifuInfo);
    }

    public void enterGame(Params params) {
        ChannelServiceComponent channel = Util.getChannelComponent();
        // The role is stored first, so channel.enterGame already sees the new role through
        // roleInfo().
        keepRole(channel.roleInfo(), params);
        channel.enterGame(params);
    }

    public void levelChange(Params params) {
        ChannelServiceComponent channel = Util.getChannelComponent();
        // Same order as enterGame, so the channel's levelChange reads the updated role.
        keepRole(channel.roleInfo(), params);
        channel.levelChange(params);
    }

    public void exitGame() {
        Util.getChannelComponent().exitGame();
    }

    /**
     * The last successful login; null when no one is logged in.
     */
    public ChannelInfo getLoginInfo() {
        return EventManage.getInstance().getLoginInfo();
    }

    /**
     * Every field is set, even when its key is absent, to whatever params.getString returns for
     * that key.
     */
    private static void keepRole(RoleInfo role, Params params) {
        role.setId(params.getString("roleId"));
        role.setName(params.getString("roleName"));
        role.setLevel(params.getString("roleLevel"));
        role.setServerId(params.getString("serverId"));
        role.setServerName(params.getString("serverName"));
        role.setProfession(params.getString("profession"));
        role.setPartyId(params.getString("partyId"));
        role.setParty(params.getString("party"));
    }
}

package com.dratetor.router.component;

import com.dratetor.router.model.RoleInfo;
import com.dratetor.router.model.ZhifuInfo;
import com.dratetor.router.utils.Params;

import java.util.Map;

/**
 * The channel (the store's account and pay SDK): the game's standard requests reach it through
 * EventManageComponent, and it answers through EventManage.
 */
public abstract class ChannelServiceComponent extends ServiceComponent {

    private final RoleInfo roleInfo = new RoleInfo();

    /**
     * Called once at start, before init, with the channel's config params.
     */
    public void initApplication(Params params) {
    }

    public abstract void login();

    public abstract void logout();

    public abstract void zhifu(ZhifuInfo zhifuInfo);

    public abstract void enterGame(Params params);

    public abstract void exitGame();

    public void levelChange(Params params) {
    }

    /**
     * Adds the channel's own values to the login result sent to the game.
     */
    public void loginRequestParams(Map<String, String> maps) {
    }

    /**
     * The role the game last sent with doEnterGame or doLevelChange.
     */
    public RoleInfo roleInfo() {
        return roleInfo;
    }
}

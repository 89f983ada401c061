/*
 * Holds the current role in one lazily created, process-wide object: getInstance makes it on the
 * first call, and callers set and read its role, server and union fields. Every field reads null
 * until it is set.
 */
package com.jalvivel.foundation.bean;

/**
 * The game's current role, as the game reported it on entering the game.
 */
public class AppGameInfo {

    private static AppGameInfo instance;

    private String roleId;
    private String roleName;
    private String roleLevel;
    private String serverId;
    private String serverName;
    /**
     * professionId, unionId and unionName have setters but no getters here.
     */
    private String professionId;
    private String unionId;
    private String unionName;

    /**
     * The method is synchronized so that concurrent first calls create only one instance. The
     * getters and setters are not synchronized.
     */
    public static synchronized AppGameInfo getInstance() {
        if (instance == null) {
            instance = new AppGameInfo();
        }
        return instance;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setUnionName(String unionName) {
        this.unionName = unionName;
    }
}

/*
 * Plain holder of a game role: eight string fields, each with a getter and a setter, with no
 * checks and no defaults, so an unset field reads null.
 */
package com.dratetor.router.model;

/**
 * The game's role, as the game last sent it.
 */
public class RoleInfo {

    private String id;
    private String name;
    /**
     * level is text, so comparing two levels needs a parse first; as strings, "10" sorts before
     * "9".
     */
    private String level;
    /**
     * serverId and serverName are set independently; nothing here keeps them consistent.
     */
    private String serverId;
    private String serverName;
    private String profession;
    /**
     * partyId and party are likewise separate fields, with no link enforced between them.
     */
    private String partyId;
    private String party;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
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

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public String getParty() {
        return party;
    }

    public void setParty(String party) {
        this.party = party;
    }
}

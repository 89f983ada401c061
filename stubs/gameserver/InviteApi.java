/*
 * Stand-in for the game's invite server: invite.do, its action named by "m" (inviteinfo, active,
 * awardinfo, takeaward, queryDownList). Each player (game code + uid) gets an invite code; a player
 * activates another's code once; an award (task id N) is taken once, when N players activated the
 * player's code. Kept in memory; every answer is computed from the uid (its token checked by the
 * account server), role and codes sent.
 */
package gameserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obbedex.sdk.laoshuhui.api.BaseApi;
import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InviteApi {

    /** A player of one game: the own code, the code activated, the role last sent, the invitees. */
    private static class Player {
        String uid;
        String code;
        String activeCode = "";
        String roleId;
        String roleName;
        String grade;
        final List<Player> invitees = new ArrayList<>();
        final Set<Integer> taken = new HashSet<>();
    }

    /** gamecode + " " + uid (and + " role " + roleid, + " code " + code) -> the player. */
    private final Map<String, Player> players = new HashMap<>();
    private int codes = 0;

    public static void register(GameServer server) {
        final InviteApi api = new InviteApi();
        server.register(BaseApi.APP_INVITE_QUEST, new GameServer.Endpoint() {
            @Override
            public String handle(Map<String, String> form, HttpExchange exchange) {
                return api.invite(form);
            }
        });
    }

    private synchronized String invite(Map<String, String> form) {
        String m = value(form, "m");
        String game = value(form, "gamecode");
        String uid = value(form, "uid");
        if (game.isEmpty()) {
            return GameServer.reply(1, "gamecode is missing", null);
        }
        if ("queryDownList".equals(m)) {
            return downList(game, value(form, "roleid"));
        }
        if (uid.isEmpty()) {
            return GameServer.reply(1, "uid is missing", null);
        }
        if (!AccountApi.signedIn(form)) {
            return GameServer.reply(8, "the login has expired: log in again", null);
        }
        Player player = player(game, uid, form);
        switch (m) {
            case "inviteinfo":
                JSONObject info = new JSONObject(true);
                info.put("myInviteCode", player.code);
                info.put("activeInviteCode", player.activeCode);
                info.put("desc", player.invitees.size() + " players activated your invite code");
                info.put("shareDesc", "Join me with my invite code " + player.code);
                return GameServer.reply(0, "", info.toJSONString());
            case "active":
                return active(game, player, value(form, "invitecode"));
            case "awardinfo":
                return GameServer.reply(0, "", award(player));
            case "takeaward":
                return takeAward(player, value(form, "taskid"));
            default:
                return GameServer.reply(1, "unknown m: " + m, null);
        }
    }

    /** The player of that uid (made with a new code on the first request), with the role sent. */
    private Player player(String game, String uid, Map<String, String> form) {
        Player player = players.get(game + " " + uid);
        if (player == null) {
            player = new Player();
            player.uid = uid;
            player.code = "IV" + (1000 + ++codes);
            players.put(game + " " + uid, player);
            players.put(game + " code " + player.code, player);
        }
        String roleId = value(form, "roleid");
        if (!roleId.isEmpty()) {
            player.roleId = roleId;
            players.put(game + " role " + roleId, player);
        }
        if (form.containsKey("rolename")) {
            player.roleName = form.get("rolename");
        }
        if (form.containsKey("grade")) {
            player.grade = form.get("grade");
        }
        return player;
    }

    private String active(String game, Player player, String code) {
        Player inviter = code.isEmpty() ? null : players.get(game + " code " + code.toUpperCase());
        if (inviter == null) {
            return GameServer.reply(2, "invite code " + code + " does not exist", null);
        }
        if (inviter == player) {
            return GameServer.reply(3, "your own invite code can't be activated", null);
        }
        if (!player.activeCode.isEmpty()) {
            return GameServer.reply(4, "invite code " + player.activeCode + " is already activated", null);
        }
        player.activeCode = inviter.code;
        inviter.invitees.add(player);
        JSONObject obj = new JSONObject(true);
        obj.put("inviteCode", inviter.code);
        obj.put("invited", inviter.invitees.size());
        return GameServer.reply(0, "", obj.toJSONString());
    }

    private static String award(Player player) {
        JSONObject obj = new JSONObject(true);
        obj.put("num", String.valueOf(player.taken.size()));
        obj.put("active", String.valueOf(player.invitees.size()));
        obj.put("desc", player.activeCode);
        obj.put("invite", player.code);
        return obj.toJSONString();
    }

    /** Task id N: the award for N players activating the player's code. */
    private static String takeAward(Player player, String taskId) {
        int needed;
        try {
            needed = Integer.parseInt(taskId);
        } catch (NumberFormatException e) {
            needed = 0;
        }
        if (needed <= 0) {
            return GameServer.reply(5, "unknown task " + taskId, null);
        }
        if (player.invitees.size() < needed) {
            return GameServer.reply(6, needed + " activated invitees needed, " + player.invitees.size() + " so far", null);
        }
        if (!player.taken.add(needed)) {
            return GameServer.reply(7, "award " + taskId + " is already taken", null);
        }
        return GameServer.reply(0, "", award(player));
    }

    /** The players who activated the code of the role's player. */
    private String downList(String game, String roleId) {
        if (roleId.isEmpty()) {
            return GameServer.reply(1, "roleid is missing", null);
        }
        JSONArray list = new JSONArray();
        Player inviter = players.get(game + " role " + roleId);
        for (Player p : inviter == null ? new ArrayList<Player>() : inviter.invitees) {
            JSONObject row = new JSONObject(true);
            row.put("uid", p.uid);
            row.put("roleid", p.roleId);
            row.put("rolename", p.roleName);
            row.put("grade", p.grade);
            list.add(row);
        }
        return GameServer.reply(0, "", list.toJSONString());
    }

    private static String value(Map<String, String> form, String key) {
        String value = form.get(key);
        return value == null ? "" : value.trim();
    }
}

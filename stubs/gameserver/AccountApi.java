/*
 * Stand-in for the game's account/config server: the config document naming the service domains,
 * init.do and appCheck.do, and the accounts (login.do, register.do, trylogin.do, trychange.do,
 * autoLogin.do). Each answer is computed from the request (and the update a driver of the stand-in
 * offers, if any); accounts, passwords and tokens are kept per running server and checked.
 */
package gameserver;

import com.alibaba.fastjson.JSONObject;
import com.obbedex.sdk.hmt.api.BaseApi;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class AccountApi {

    /** The newest app version offered by appCheck.do, null for none; forced when forceUpdate is 1. */
    public static volatile String latestVersion = null;
    public static volatile int forceUpdate = 0;

    /** The accounts of the running server. */
    private static Accounts accounts;

    public static void register(GameServer server) {
        server.register(BaseApi.APP_COLLOCATION_INFO_SUFFIX, AccountApi::config);
        server.register(BaseApi.INIT, AccountApi::init);
        server.register(BaseApi.APPCHECK, AccountApi::appCheck);
        Accounts accounts = AccountApi.accounts = new Accounts();
        server.register(BaseApi.APP_PLATFORM_LOGIN, accounts::login);
        server.register(BaseApi.APP_PLATFORM_REGISTER, accounts::register);
        server.register(BaseApi.APP_TRY_LOGIN, accounts::tryLogin);
        server.register(BaseApi.APP_TRY_CHANGE, accounts::tryChange);
        server.register(BaseApi.APP_AUTO_LOGIN, accounts::autoLogin);
    }

    /** Whether the form's token is the current one of its uid (for the other servers' endpoints). */
    static boolean signedIn(Map<String, String> form) {
        synchronized (accounts) {
            return accounts.session(form) != null;
        }
    }

    /** Reply codes besides 0 ok and 1 refused: the device's trial is a formal account now; the token expired. */
    static final int CODE_TRY_CHANGED = 2;
    static final int CODE_TOKEN_EXPIRED = 3;

    private static final class Account {
        String uid;
        String pp;
        String password;
        String token;
        String device;
    }

    /** The accounts of one running server: by name (formal ones), by uid, and each device's trial. */
    private static final class Accounts {
        private final Map<String, Account> byName = new HashMap<>();
        private final Map<String, Account> byUid = new HashMap<>();
        private final Map<String, Account> trialByDevice = new HashMap<>();
        private final Set<String> changedDevices = new HashSet<>();
        private int lastUid = 100000;

        private synchronized Account create(String pp, String password, String device) {
            Account account = new Account();
            account.uid = String.valueOf(++lastUid);
            account.pp = pp != null ? pp : "guest" + account.uid + "@t";
            account.password = password;
            account.device = device;
            byUid.put(account.uid, account);
            return account;
        }

        /** The passport with a new token. */
        private static String login(Account account) {
            account.token = UUID.randomUUID().toString().replace("-", "");
            return passport(account);
        }

        private static String passport(Account account) {
            JSONObject obj = new JSONObject(true);
            obj.put("uid", account.uid);
            obj.put("pp", account.pp);
            obj.put("token", account.token);
            return GameServer.reply(0, "", obj.toJSONString());
        }

        private static boolean empty(String value) {
            return value == null || value.isEmpty();
        }

        synchronized String login(Map<String, String> form, HttpExchange exchange) {
            Account account = byName.get(form.get("account"));
            if (account == null || !account.password.equals(form.get("password"))) {
                return GameServer.reply(1, "wrong account or password", null);
            }
            return login(account);
        }

        synchronized String register(Map<String, String> form, HttpExchange exchange) {
            String name = form.get("account");
            if (empty(name) || empty(form.get("password"))) {
                return GameServer.reply(1, "account and password are needed", null);
            }
            if (byName.containsKey(name)) {
                return GameServer.reply(1, "the account already exists", null);
            }
            Account account = create(name, form.get("password"), form.get("uuid"));
            byName.put(name, account);
            return login(account);
        }

        /** The device's trial account (made on its first trial), unless it became a formal account. */
        synchronized String tryLogin(Map<String, String> form, HttpExchange exchange) {
            String device = form.get("uuid");
            if (empty(device)) {
                return GameServer.reply(1, "uuid is missing", null);
            }
            if (changedDevices.contains(device)) {
                return GameServer.reply(CODE_TRY_CHANGED, "this device's trial account is a formal account now: log in with it", null);
            }
            Account account = trialByDevice.get(device);
            if (account == null) {
                account = create(null, null, device);
                trialByDevice.put(device, account);
            }
            return login(account);
        }

        /** The account of the uid, when the token is its current one. */
        private Account session(Map<String, String> form) {
            Account account = byUid.get(form.get("uid"));
            return account != null && account.token != null && account.token.equals(form.get("token")) ? account : null;
        }

        synchronized String autoLogin(Map<String, String> form, HttpExchange exchange) {
            Account account = session(form);
            if (account == null) {
                return GameServer.reply(CODE_TOKEN_EXPIRED, "the login has expired: log in again", null);
            }
            return passport(account);
        }

        /** A trial account takes an account name and password and becomes a formal account (same uid and token). */
        synchronized String tryChange(Map<String, String> form, HttpExchange exchange) {
            Account account = session(form);
            String name = form.get("account");
            if (account == null) {
                return GameServer.reply(CODE_TOKEN_EXPIRED, "the login has expired: log in again", null);
            }
            if (!account.pp.contains("@t")) {
                return GameServer.reply(1, "not a trial account", null);
            }
            if (empty(name) || empty(form.get("password"))) {
                return GameServer.reply(1, "account and password are needed", null);
            }
            if (byName.containsKey(name)) {
                return GameServer.reply(1, "the account already exists", null);
            }
            account.pp = name;
            account.password = form.get("password");
            byName.put(name, account);
            trialByDevice.remove(account.device);
            changedDevices.add(account.device);
            return passport(account);
        }
    }

    /** The domain the request reached, which serves every part here. */
    private static String host(HttpExchange exchange) {
        return exchange.getRequestHeaders().getFirst("Host");
    }

    private static String config(Map<String, String> form, HttpExchange exchange) {
        String host = host(exchange);
        JSONObject doc = new JSONObject(true);
        doc.put("serviceSDKDomain", host);
        doc.put("inviteServiceDomain", host);
        doc.put("customerServiceDomain", host);
        doc.put("faqDomain", host);
        doc.put("faqVersion", "1");
        doc.put("queryRoleUrl", host + "/gf/cs/queryRole.do");
        doc.put("hotQuestionType", "1");
        return doc.toJSONString();
    }

    /** init.do: the device's uuid (the one sent, else one made from app and device) and the app's switches. */
    private static String init(Map<String, String> form, HttpExchange exchange) {
        String appId = form.get("appid");
        if (appId == null || appId.isEmpty()) {
            return GameServer.reply(1, "appid is missing", null);
        }
        String uuid = form.get("uuid");
        if (uuid == null || uuid.isEmpty()) {
            String device = appId + "|" + form.get("mac") + "|" + form.get("device") + "|" + form.get("model");
            uuid = UUID.nameUUIDFromBytes(device.getBytes(StandardCharsets.UTF_8)).toString();
        }
        JSONObject obj = new JSONObject(true);
        obj.put("uuid", uuid);
        obj.put("isOpenNewLogin", "0");
        obj.put("isOpenAppCheckUpdate", "1");
        return GameServer.reply(0, "", obj.toJSONString());
    }

    /** appCheck.do: offers latestVersion when it is newer than the version sent. */
    private static String appCheck(Map<String, String> form, HttpExchange exchange) {
        String version = form.get("version");
        if (version == null) {
            return GameServer.reply(1, "version is missing", null);
        }
        String latest = latestVersion;
        JSONObject obj = new JSONObject(true);
        if (latest != null && compare(latest, version) > 0) {
            obj.put("isUpdate", "1");
            obj.put("version", latest);
            obj.put("isForceUpdate", forceUpdate);
            obj.put("forceUpdateUrl", "http://" + host(exchange) + "/download/" + form.get("appid") + "/" + latest + ".apk");
        } else {
            obj.put("isUpdate", "0");
            obj.put("version", version);
        }
        return GameServer.reply(0, "", obj.toJSONString());
    }

    /** Compares dotted versions number by number ("1.10" is newer than "1.9"). */
    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(number(x, i), number(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

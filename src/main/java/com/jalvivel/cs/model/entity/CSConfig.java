/*
 * Holds one shared config that getInstance returns. A Builder fills a fresh config and swaps it in
 * whole, so fields it never set keep their defaults, not the previous config's values. The
 * defaults are empty strings, false flags and the device's default locale. getParams flattens the
 * fields into an ordered map of strings, and toString reuses that map.
 */
package com.jalvivel.cs.model.entity;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * What the customer-service page is opened with: the game, the user and role, and the service
 * and FAQ domains. Built by its Builder, which makes it the current config.
 */
public class CSConfig {

    /**
     * This starts as an all-default config and is replaced only by Builder.build.
     */
    private static CSConfig instance = new CSConfig();

    /**
     * Strings start empty and the Builder turns null into empty, so every string parameter is at
     * least "".
     */
    private String faqUrl = "";
    private String faqVer = "";
    private String gameId = "";
    private String passport = "";
    private String productId = "";
    private String requestGameServerAndRoleUrl = "";
    private String sdkId = "";
    private String sdkVersion = "";
    private String userId = "";
    private String roleId = "";
    private String roleName = "";
    private String serverId = "";
    private String serverName = "";
    /**
     * The flags start false, which getParams sends as "0".
     */
    private boolean isOversea;
    private boolean isShowHotQuestion;
    private String serviceCustomDomain = "";
    /**
     * The default locale is read when a config is created, not when getParams runs.
     */
    private Locale local = Locale.getDefault();

    public static CSConfig getInstance() {
        return instance;
    }

    public String getServiceCustomDomain() {
        return serviceCustomDomain;
    }

    /** The page's parameters, by name, the language as "lang-COUNTRY". */
    public Map<String, String> getParams() {
        // Insertion order is kept, so the page's query lists the parameters in this order.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("gameId", gameId);
        params.put("productId", productId);
        params.put("sdkId", sdkId);
        params.put("sdkVersion", sdkVersion);
        params.put("userId", userId);
        params.put("passport", passport);
        params.put("roleId", roleId);
        params.put("roleName", roleName);
        params.put("serverId", serverId);
        params.put("serverName", serverName);
        params.put("faqUrl", faqUrl);
        params.put("faqVer", faqVer);
        // requestGameServerAndRoleUrl is sent under the shorter key "roleUrl".
        params.put("roleUrl", requestGameServerAndRoleUrl);
        params.put("isOversea", isOversea ? "1" : "0");
        params.put("isShowHotQuestion", isShowHotQuestion ? "1" : "0");
        // For example, Locale.US gives "en-US", and a locale with no country, such as new
        // Locale("en"), gives "en-".
        params.put("lang", local.getLanguage() + "-" + local.getCountry());
        return params;
    }

    @Override
    public String toString() {
        return "CSConfig{serviceCustomDomain=" + serviceCustomDomain + ", " + getParams() + "}";
    }

    public static class Builder {

        /**
         * Each Builder edits its own new config, so getInstance's answer does not change until
         * build is called.
         */
        private final CSConfig config = new CSConfig();

        /**
         * Maps null to "", so a setter given null clears that field.
         */
        private static String orEmpty(String s) {
            return s == null ? "" : s;
        }

        public Builder faqUrl(String faqUrl) {
            config.faqUrl = orEmpty(faqUrl);
            return this;
        }

        public Builder faqVer(String faqVer) {
            config.faqVer = orEmpty(faqVer);
            return this;
        }

        public Builder gameId(String gameId) {
            config.gameId = orEmpty(gameId);
            return this;
        }

        public Builder passport(String passport) {
            config.passport = orEmpty(passport);
            return this;
        }

        public Builder productId(String productId) {
            config.productId = orEmpty(productId);
            return this;
        }

        public Builder requestGameServerAndRoleUrl(String url) {
            config.requestGameServerAndRoleUrl = orEmpty(url);
            return this;
        }

        public Builder sdkId(String sdkId) {
            config.sdkId = orEmpty(sdkId);
            return this;
        }

        public Builder sdkVersion(String sdkVersion) {
            config.sdkVersion = orEmpty(sdkVersion);
            return this;
        }

        public Builder userId(String userId) {
            config.userId = orEmpty(userId);
            return this;
        }

        public Builder roleId(String roleId) {
            config.roleId = orEmpty(roleId);
            return this;
        }

        public Builder roleName(String roleName) {
            config.roleName = orEmpty(roleName);
            return this;
        }

        public Builder serverId(String serverId) {
            config.serverId = orEmpty(serverId);
            return this;
        }

        public Builder serverName(String serverName) {
            config.serverName = orEmpty(serverName);
            return this;
        }

        public Builder isOversea(boolean isOversea) {
            config.isOversea = isOversea;
            return this;
        }

        public Builder isShowHotQuestion(boolean isShowHotQuestion) {
            config.isShowHotQuestion = isShowHotQuestion;
            return this;
        }

        public Builder serviceCustomDomain(String domain) {
            config.serviceCustomDomain = orEmpty(domain);
            return this;
        }

        /**
         * Unlike the string setters, the locale is stored exactly as given.
         */
        public Builder local(Locale local) {
            config.local = local;
            return this;
        }

        /** Makes the config the current one. */
        public CSConfig build() {
            // The Builder keeps its config after build, so setters called later change the live
            // shared config, and a second build reinstalls the same object.
            instance = config;
            return config;
        }
    }
}

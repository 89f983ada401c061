/*
 * Holds project and channel settings as one mutable bean whose fields are mostly strings that
 * default to empty. The inner ProxyType supplies the integer codes that enterType is compared
 * against. getChannel and isYc read enterType through ProxyType to pick the operator string and to
 * tell YC or other entry apart from the rest. setArea is the only setter that filters its input;
 * the others store whatever they receive, null included.
 */
package com.dratetor.router.model;

import android.text.TextUtils;

import java.util.Arrays;

public class ProjectInfo {

    private String operator = "";//对应后台渠道标识(运营商)
    private String otherOperator = "";//对应其他渠道
    private String appTitle = "";
    private String appKey = "";
    private String serverVersion = "";
    private String appId = "";
    private String plugins = "";
    private String ycPlugins = "";
    private String proxyDomain = "";
    /**
     * proDomain, sitDomain and newPushDomain have no initializer, so their getters return null
     * until set, unlike the empty-string defaults around them.
     */
    private String proDomain;//正式域名
    private String sitDomain;//测试域名

    private String languageName = "";
    private String area = "";
    private String sdkVersion = "";
    private String extraSign = "";
    private String buglyId = "";
    private String crcValue = "";
    private int enterType = 0;//进入接入组件方式、0:平台接入组件 1:YC接入组件 2:其他接入组件，详细看ProxyType
    /**
     * Starts as an empty array, so getCurrentPlugins returns a non-null value until
     * setCurrentPlugins is given null.
     */
    private String[] currentPlugins = new String[0];
    private String permissionTipsType = "";//必须权限提示类型
    private String firstReportTime = "";//激活用户首次上报时间
    private String newPushDomain;//PUSH域名
    /**
     * Each ProjectInfo gets its own ProxyType, because ProxyType is a non-static inner class bound
     * to an enclosing instance.
     */
    private ProxyType proxyType = new ProxyType();

    /**
     * Only enterType 1 selects otherOperator. The values 0, 2, 3 and any other value select
     * operator; for example, enterType 2 returns operator even though isYc is true for it.
     */
    public String getChannel() {
        return getEnterType() == proxyType.ycProxy() ? otherOperator : operator;
    }

    public ProxyType getProxyType() {
        return proxyType;
    }

    /**
     * Holds the codes 0 to 3. APP_PROXY (3) goes beyond the three kinds listed in the enterType
     * comment. The codes are exposed only through instance methods, so callers reach them via
     * getProxyType.
     */
    public class ProxyType {
        private static final int OLD_PROXY = 0;
        private static final int YC_PROXY = 1;
        private static final int OTHER_PROXY = 2;
        private static final int APP_PROXY = 3;

        public int oldProxy() {
            return OLD_PROXY;
        }

        public int ycProxy() {
            return YC_PROXY;
        }

        public int otherProxy() {
            return OTHER_PROXY;
        }

        public int appProxy() {
            return APP_PROXY;
        }
    }

    public String getOperator() {
        return operator;
    }

    public String getOtherOperator() {
        return otherOperator;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getServerVersion() {
        return serverVersion;
    }

    public String getAppId() {
        return appId;
    }

    public String getPlugins() {
        return plugins;
    }

    public String getYcPlugins() {
        return ycPlugins;
    }

    public String getLanguageName() {
        return languageName;
    }

    public String getArea() {
        return area;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getExtraSign() {
        return extraSign;
    }

    public String getBuglyId() {
        return buglyId;
    }

    public String getCrcValue() {
        return crcValue;
    }

    public int getEnterType() {
        return enterType;
    }

    public String getPermissionTipsType() {
        return permissionTipsType;
    }

    public String getFirstReportTime() {
        return firstReportTime;
    }

    public String[] getCurrentPlugins() {
        return currentPlugins;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOtherOperator(String otherOperator) {
        this.otherOperator = otherOperator;
    }

    public void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setServerVersion(String serverVersion) {
        this.serverVersion = serverVersion;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPlugins(String plugins) {
        this.plugins = plugins;
    }

    public void setYcPlugins(String ycPlugins) {
        this.ycPlugins = ycPlugins;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public void setArea(String area) {
        // Empty or null input, or the literal "null" in any letter case, is ignored and the
        // previous value is kept. For example, setArea("NULL") after setArea("tw") leaves "tw".
        // Since the field starts as "", area never becomes null.
        if (TextUtils.isEmpty(area) || area.equalsIgnoreCase("null")) return;
        this.area = area;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setExtraSign(String extraSign) {
        this.extraSign = extraSign;
    }

    public void setBuglyId(String buglyId) {
        this.buglyId = buglyId;
    }

    public void setCrcValue(String crcValue) {
        this.crcValue = crcValue;
    }

    public void setEnterType(int enterType) {
        this.enterType = enterType;
    }

    /**
     * Stores the caller's array itself, so later changes to that array show up through
     * getCurrentPlugins and toString.
     */
    public void setCurrentPlugins(String[] currentPlugins) {
        this.currentPlugins = currentPlugins;
    }

    public void setPermissionTipsType(String permissionTipsType) {
        this.permissionTipsType = permissionTipsType;
    }

    public void setFirstReportTime(String firstReportTime) {
        this.firstReportTime = firstReportTime;
    }

    public String getProDomain() {
        return proDomain;
    }

    public void setProDomain(String proDomain) {
        this.proDomain = proDomain;
    }

    public String getNewPushDomain() {
        return newPushDomain;
    }

    public void setNewPushDomain(String newPushDomain) {
        this.newPushDomain = newPushDomain;
    }

    public String getSitDomain() {
        return sitDomain;
    }

    public void setSitDomain(String sitDomain) {
        this.sitDomain = sitDomain;
    }

    public String getProxyDomain() {
        return proxyDomain;
    }

    public void setProxyDomain(String proxyDomain) {
        this.proxyDomain = proxyDomain;
    }

    public boolean isYc() {
        // Returns true for enterType 1 or 2, and false for 0, 3 and any other value.
        return getEnterType() == getProxyType().ycProxy() || getEnterType() == getProxyType().otherProxy();
    }

    @Override
    public String toString() {
        // area, newPushDomain and proxyType are left out of the text, and proDomain and sitDomain
        // appear last. currentPlugins goes through Arrays.toString, which prints "null" for a null
        // array.
        return "ProjectInfo{" +
                "operator='" + operator + '\'' +
                ", otherOperator='" + otherOperator + '\'' +
                ", appTitle='" + appTitle + '\'' +
                ", appKey='" + appKey + '\'' +
                ", serverVersion='" + serverVersion + '\'' +
                ", appId='" + appId + '\'' +
                ", plugins='" + plugins + '\'' +
                ", ycPlugins='" + ycPlugins + '\'' +
                ", proxyDomain='" + proxyDomain + '\'' +
                ", languageName='" + languageName + '\'' +
                ", sdkVersion='" + sdkVersion + '\'' +
                ", extraSign='" + extraSign + '\'' +
                ", buglyId='" + buglyId + '\'' +
                ", crcValue='" + crcValue + '\'' +
                ", enterType=" + enterType +
                ", currentPlugins=" + Arrays.toString(currentPlugins) +
                ", permissionTipsType='" + permissionTipsType + '\'' +
                ", firstReportTime='" + firstReportTime + '\'' +
                ", proDomain='" + proDomain + '\'' +
                ", sitDomain='" + sitDomain + '\'' +
                '}';
    }
}

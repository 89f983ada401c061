package com.dratetor.router.protocol.function.share;

/**
 * The share platforms; the value is the platform's name in the collection.
 */
public enum SharePlatformType {
    wx("Wechat"), wx_f("WechatZone"), qq("QQ"), qq_f("QQZone"), wb("SinaWb"), hwy("HWY"),
    facebook("Facebook"), twitter("Twitter"), whatsapp("whatsapp"), line("line"), kakao("kakao");

    private final String value;

    SharePlatformType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

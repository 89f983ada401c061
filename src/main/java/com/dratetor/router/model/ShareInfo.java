/*
 * Plain holder for a share request: title, content, url, image path, a ShareType and the name of
 * the event that carries the result back, plus name, secret, key and wxFlag. Every field is null
 * until set and unchecked.
 */
package com.dratetor.router.model;

import com.dratetor.router.protocol.function.share.ShareType;

/**
 * What the game shares, and the event name its result goes back under.
 */
public class ShareInfo {

    private String title;
    private String url;
    private String content;
    private String name;
    private String secret;
    private String key;
    private String wxFlag;
    private String eventName;
    private String imagePath;
    private ShareType shareType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * url, name, secret, key and wxFlag have setters but no getters. Within this class, toString
     * is the only reader of url and name.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setWxFlag(String wxFlag) {
        this.wxFlag = wxFlag;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public ShareType getShareType() {
        return shareType;
    }

    public void setShareType(ShareType shareType) {
        this.shareType = shareType;
    }

    /**
     * toString leaves out secret, key and wxFlag, so logging an instance does not print them.
     */
    @Override
    public String toString() {
        return "ShareInfo{title=" + title + ", url=" + url + ", content=" + content + ", name=" + name
                + ", eventName=" + eventName + ", imagePath=" + imagePath + ", shareType=" + shareType + "}";
    }
}

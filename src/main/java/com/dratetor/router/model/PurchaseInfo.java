/*
 * Plain holder for a finished purchase as the channel reports it. EventManage.zhifuFinish copies
 * money, currency, sandbox, contentId and contentType into the event only on success, and sends
 * msg in both cases.
 */
package com.dratetor.router.model;

/**
 * The outcome of a purchase the channel reports.
 */
public class PurchaseInfo {

    /**
     * Kept as text and passed on as given; nothing here parses or checks it.
     */
    private String money;
    private String currency;
    private String contentType;
    private String contentId;
    private boolean sandbox;
    /**
     * A null msg reaches the game as "".
     */
    private String msg;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public boolean isSandbox() {
        return sandbox;
    }

    public void setSandbox(boolean sandbox) {
        this.sandbox = sandbox;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

package com.obbedex.http.bean;

/**
 * The standard reply of the game's servers: {"code":0,"msg":"","obj":{...}}; obj is kept as JSON text.
 */
public class BackResultBean {

    private int code;
    private String msg;
    private String obj;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }
}

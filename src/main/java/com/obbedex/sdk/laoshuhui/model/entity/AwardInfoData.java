/*
 * Parcelable holder for four award-related strings, so the value can travel in a Bundle or Intent.
 * writeToParcel and the private Parcel constructor mirror each other, and CREATOR lets the
 * framework rebuild it.
 */
package com.obbedex.sdk.laoshuhui.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 老鼠任务和奖励信息封装类
 */
public class AwardInfoData implements Parcelable{

    /**
     * 列表初始数据
     */
    private String num;

    /**
     * 激活玩的老鼠会成员数量
     */
    private String active;

    /**
     * 老鼠会描述
     */
    private String desc;

    private String invite;


    public String getNum() {
        return num;
    }

    public String getActive() {
        return active;
    }

    public String getDesc() {
        return desc;
    }

    public String getInvite() {
        return invite;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setInvite(String invite) {
        this.invite = invite;
    }

    public static final Parcelable.Creator<AwardInfoData> CREATOR =
            new Parcelable.Creator<AwardInfoData>() {

                @Override
                public AwardInfoData createFromParcel(Parcel source) {
                    return new AwardInfoData(source);
                }

                @Override
                public AwardInfoData[] newArray(int size) {
                    // Used by the framework when unparcelling arrays; the slots start as null.
                    return new AwardInfoData[size];
                }

            };

    @Override
    public int describeContents() {
        // Returns 0 because no field carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor. Parcel strings are
        // read back by position, so swapping two writes would swap those fields on the other side.
        dest.writeString(num);
        dest.writeString(active);
        dest.writeString(desc);
        dest.writeString(invite);
    }

    public AwardInfoData() {
    }

    private AwardInfoData(Parcel in) {
        this.num = in.readString();
        this.active = in.readString();
        this.desc = in.readString();
        this.invite = in.readString();
    }

}

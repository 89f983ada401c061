/*
 * Parcelable holder for a user's own invite code, the code they activated, and two description
 * texts. The four fields are written and read back in one fixed order through writeToParcel and
 * the private Parcel constructor.
 */
package com.obbedex.sdk.laoshuhui.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 信息封装
 */
public class InviteInfoData implements Parcelable {

    /**
     * 邀请码(我的邀请码)
     */
    private String myInviteCode;

    /**
     * 激活的邀请码
     */
    private String activeInviteCode;

    /**
     * 描述信息
     */
    private String desc;

    /**
     * 分享描述信息
     */
    private String shareDesc;

    public void setActiveInviteCode(String activeInviteCode) {
        this.activeInviteCode = activeInviteCode;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMyInviteCode(String myInviteCode) {
        this.myInviteCode = myInviteCode;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public String getMyInviteCode() {
        return myInviteCode;
    }

    public String getActiveInviteCode() {
        return activeInviteCode;
    }

    public String getDesc() {
        return desc;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public static final Parcelable.Creator<InviteInfoData> CREATOR =
           new Parcelable.Creator<InviteInfoData>() {

               @Override
               public InviteInfoData createFromParcel(Parcel source) {
                   // Rebuilds an instance by reading the four strings back from the parcel's
                   // current position.
                   return new InviteInfoData(source);
               }

               @Override
               public InviteInfoData[] newArray(int size) {
                   return new InviteInfoData[size];
               }

           };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is myInviteCode, activeInviteCode, desc, shareDesc, and the Parcel
        // constructor reads in that same order. A new field must be added at the same position in
        // both, or values shift into the wrong fields.
        dest.writeString(myInviteCode);
        dest.writeString(activeInviteCode);
        dest.writeString(desc);
        dest.writeString(shareDesc);
    }

    public InviteInfoData() {
    }

    private InviteInfoData(Parcel in) {
        this.myInviteCode = in.readString();
        this.activeInviteCode = in.readString();
        this.desc = in.readString();
        this.shareDesc = in.readString();
    }
}

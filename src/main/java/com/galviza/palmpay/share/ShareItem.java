/*
 * A Parcelable holder for one share target, so that a list of targets can travel in an Intent
 * extra. The parcel constructor reads back exactly what writeToParcel writes, in the same order.
 * CREATOR is the hook that Android uses to rebuild items and arrays from a Parcel.
 */
package com.galviza.palmpay.share;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One share target of ShareChooseActivity, passed in its "share_list" extra: the target id (2 SMS,
 * 3 WhatsApp), its icon and name, and the text to share.
 */
public class ShareItem implements Parcelable {

    public int itemId;
    public int icon;
    public String name;
    public String shareContent;

    public ShareItem(int itemId, int icon, String name, String shareContent) {
        this.itemId = itemId;
        this.icon = icon;
        this.name = name;
        this.shareContent = shareContent;
    }

    /**
     * Reads in writeToParcel's order: int, int, string, string. Reordering either method without
     * the other would put the values into the wrong fields.
     */
    protected ShareItem(Parcel in) {
        itemId = in.readInt();
        icon = in.readInt();
        name = in.readString();
        shareContent = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemId);
        dest.writeInt(icon);
        dest.writeString(name);
        dest.writeString(shareContent);
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Parcelable classes must expose a static CREATOR field; newArray lets Android build a typed
     * ShareItem[] when it unparcels a list or array.
     */
    public static final Creator<ShareItem> CREATOR = new Creator<ShareItem>() {
        @Override
        public ShareItem createFromParcel(Parcel in) {
            return new ShareItem(in);
        }

        @Override
        public ShareItem[] newArray(int size) {
            return new ShareItem[size];
        }
    };
}

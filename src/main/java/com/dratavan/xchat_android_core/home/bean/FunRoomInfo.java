/*
 * Room card data that can be passed in Intents and Bundles through Parcelable. writeToParcel and
 * the Parcel constructor handle the fields in exactly the same order and with the same types, so a
 * field added, removed or moved in one must match in the other, or every later read lands on the
 * wrong value. Lombok @Data supplies the accessors.
 */
package com.dratavan.xchat_android_core.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

/**
 * 首页房间
 */
@Data
public class FunRoomInfo implements Parcelable {
    private long uid;
    private String title;
    private String avatar;
    private String userAvatar;
    private String tagPict;
    private int tagId;
    private String roomTag;
    private int onlineNum;
    private int heat;
    private int gender;
    private String roomRankTag;
    private String introduction;
    private List<String> micUserAvatars;

    /**
     * Needed because declaring the Parcel constructor removes the implicit no-argument one.
     */
    public FunRoomInfo() {
    }

    /**
     * Reads back in writeToParcel's order; onlineNum, heat and gender are read as ints because
     * they were written as ints.
     */
    protected FunRoomInfo(Parcel in) {
        uid = in.readLong();
        title = in.readString();
        avatar = in.readString();
        userAvatar = in.readString();
        tagPict = in.readString();
        tagId = in.readInt();
        roomTag = in.readString();
        onlineNum = in.readInt();
        heat = in.readInt();
        gender = in.readInt();
        roomRankTag = in.readString();
        introduction = in.readString();
        // Pairs with writeStringList, and a list written as null comes back as null.
        micUserAvatars = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid);
        dest.writeString(title);
        dest.writeString(avatar);
        dest.writeString(userAvatar);
        dest.writeString(tagPict);
        dest.writeInt(tagId);
        dest.writeString(roomTag);
        dest.writeInt(onlineNum);
        dest.writeInt(heat);
        dest.writeInt(gender);
        dest.writeString(roomRankTag);
        dest.writeString(introduction);
        dest.writeStringList(micUserAvatars);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags to report.
        return 0;
    }

    /**
     * Must be public, static and named CREATOR, because Android looks it up by reflection to
     * rebuild instances.
     */
    public static final Creator<FunRoomInfo> CREATOR = new Creator<FunRoomInfo>() {
        @Override
        public FunRoomInfo createFromParcel(Parcel source) {
            return new FunRoomInfo(source);
        }

        @Override
        public FunRoomInfo[] newArray(int size) {
            return new FunRoomInfo[size];
        }
    };
}

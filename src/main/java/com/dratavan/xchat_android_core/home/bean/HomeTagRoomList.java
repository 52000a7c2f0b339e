/*
 * Holds one list of FunRoomInfo entries and moves it through an Android Parcel. writeToParcel
 * writes the list as a typed list and the Parcel constructor reads it back with
 * FunRoomInfo.CREATOR, so the two must stay in the same order and format. CREATOR is what the
 * platform calls to rebuild single instances and arrays from a parcel.
 */
package com.dratavan.xchat_android_core.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeTagRoomList implements Parcelable {

    private List<FunRoomInfo> top6;

    public List<FunRoomInfo> getTop6() {
        return top6;
    }

    public void setTop6(List<FunRoomInfo> top6) {
        this.top6 = top6;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a null marker, and createTypedArrayList then reads it back as
        // null rather than as an empty list.
        dest.writeTypedList(this.top6);
    }

    public HomeTagRoomList() {
    }

    protected HomeTagRoomList(Parcel in) {
        this.top6 = in.createTypedArrayList(FunRoomInfo.CREATOR);
    }

    public static final Creator<HomeTagRoomList> CREATOR = new Creator<HomeTagRoomList>() {
        @Override
        public HomeTagRoomList createFromParcel(Parcel source) {
            return new HomeTagRoomList(source);
        }

        @Override
        public HomeTagRoomList[] newArray(int size) {
            return new HomeTagRoomList[size];
        }
    };
}

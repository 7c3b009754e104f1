/*
 * A Parcelable holder for three strings that describe an installed app; the parcel constructor and
 * writeToParcel move the fields in the same order.
 */
package com.selnedor.lib.util;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An installed app: its label, package name and launcher activity label.
 */
public final class AppInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new AppInfoCreator();
    public String appName;
    public String packageName;
    public String activityLabel;

    public AppInfo() {
    }

    /**
     * Reads must follow writeToParcel's order exactly (appName, packageName, activityLabel), or
     * the values land in the wrong fields.
     */
    AppInfo(Parcel parcel) {
        appName = parcel.readString();
        packageName = parcel.readString();
        activityLabel = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(appName);
        parcel.writeString(packageName);
        parcel.writeString(activityLabel);
    }
}

package com.selnedor.lib.util;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request for LoadAppsTask: the install type to list (0 lists installed apps) and whether system
 * apps are included.
 */
public final class TaskMessage implements Parcelable {
    public static final Parcelable.Creator CREATOR = new TaskMessageCreator();
    public int installType;
    public boolean includeSystemApps;

    /**
     * Takes a byte but stores it as an int. includeSystemApps starts false until it is set.
     */
    public TaskMessage(byte installType) {
        this.installType = installType;
    }

    TaskMessage(Parcel parcel) {
        installType = parcel.readInt();
        // The boolean travels as an int, 1 or 0, and any nonzero value reads as true. The field
        // order must match writeToParcel.
        includeSystemApps = parcel.readInt() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(installType);
        parcel.writeInt(includeSystemApps ? 1 : 0);
    }
}

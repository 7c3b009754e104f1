/*
 * Rebuilds TaskMessage objects from a Parcel through TaskMessage's Parcel constructor and makes
 * typed TaskMessage arrays for the Parcelable machinery.
 */
package com.selnedor.lib.util;

import android.os.Parcel;
import android.os.Parcelable;

final class TaskMessageCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new TaskMessage(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TaskMessage[size];
    }
}

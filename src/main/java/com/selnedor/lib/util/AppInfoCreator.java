/*
 * Rebuilds AppInfo objects from a Parcel through AppInfo's Parcel constructor and makes typed
 * AppInfo arrays for Android's Parcelable machinery.
 */
package com.selnedor.lib.util;

import android.os.Parcel;
import android.os.Parcelable;

final class AppInfoCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new AppInfo(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new AppInfo[size];
        }
    }

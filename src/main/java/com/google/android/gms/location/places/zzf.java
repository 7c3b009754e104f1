/*
 * Immutable parcelable value holding a PlaceFilter, an interval, a priority and an expireAt
 * number, plus a version code. Accessors a through d return the four values. equals and hashCode
 * use exactly those four and skip the version code, and writing to a Parcel is handed to i.a.
 */
package com.google.android.gms.location.places;

import android.os.Parcel;

import com.google.android.gms.common.internal.al;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public final class zzf implements SafeParcelable {
    public static final i a = new i();
    /**
     * TimeUnit converts one hour to 3,600,000 milliseconds.
     */
    static final long b = TimeUnit.HOURS.toMillis(1);
    /**
     * Version code from the constructor; it is left out of equals, hashCode and toString, so two
     * instances that differ only here count as equal.
     */
    final int c;
    private final PlaceFilter filter;
    private final long interval;
    private final int priority;
    private final long expireAt;

    /**
     * Stores each argument as given, with no null or range checks.
     */
    public zzf(int versionCode, PlaceFilter filter, long interval, int priority, long expireAt) {
        this.c = versionCode;
        this.filter = filter;
        this.interval = interval;
        this.priority = priority;
        this.expireAt = expireAt;
    }

    public final PlaceFilter a() {
        return this.filter;
    }

    public final long b() {
        return this.interval;
    }

    public final int c() {
        return this.priority;
    }

    public final long d() {
        return this.expireAt;
    }

    @Override
    public final int describeContents() {
        // Zero signals that the flattened form holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof zzf)) {
            return false;
        }
        zzf other = (zzf) object;
        return al.a(this.filter, other.filter) && this.interval == other.interval && this.priority == other.priority && this.expireAt == other.expireAt;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal instances always get equal
        // hashes.
        return Arrays.hashCode(new Object[]{this.filter, Long.valueOf(this.interval), Integer.valueOf(this.priority), Long.valueOf(this.expireAt)});
    }

    @Override
    public final String toString() {
        return al.a(this).a("filter", this.filter).a("interval", Long.valueOf(this.interval)).a("priority", Integer.valueOf(this.priority)).a("expireAt", Long.valueOf(this.expireAt)).toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        i.a(this, parcel, flags);
    }
}

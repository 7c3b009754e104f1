package com.google.android.gms.location.places;

import android.os.Parcel;

import com.google.android.gms.common.internal.al;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Parcelable value holding a place filter, a long interval, an int priority and a long expiry,
 * with equality over those four fields only.
 */
public final class zzf implements SafeParcelable {
    public static final i a = new i();
    /**
     * One hour in milliseconds, 3,600,000.
     */
    static final long b = TimeUnit.HOURS.toMillis(1);
    final int c;
    private final PlaceFilter d;
    private final long e;
    private final int f;
    private final long g;

    public zzf(int versionCode, PlaceFilter filter, long interval, int priority, long expireAt) {
        this.c = versionCode;
        this.d = filter;
        this.e = interval;
        this.f = priority;
        this.g = expireAt;
    }

    public final PlaceFilter a() {
        return this.d;
    }

    public final long b() {
        return this.e;
    }

    public final int c() {
        return this.f;
    }

    public final long d() {
        return this.g;
    }

    @Override
    public final int describeContents() {
        // Reads the creator so the class is initialised; the value is unused and the method always
        // reports no special contents.
        i creator = zzf.a;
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
        // The version code c is left out, so two instances that differ only in version are equal.
        return al.a(this.d, other.d) && this.e == other.e && this.f == other.f && this.g == other.g;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares and leaves out c, so equal objects
        // always hash alike.
        return Arrays.hashCode(new Object[]{this.d, Long.valueOf(this.e), Integer.valueOf(this.f), Long.valueOf(this.g)});
    }

    @Override
    public final String toString() {
        return al.a(this).a("filter", this.d).a("interval", Long.valueOf(this.e)).a("priority", Integer.valueOf(this.f)).a("expireAt", Long.valueOf(this.g)).toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        i creator = zzf.a;
        // Writing to the parcel is handed to the creator, so field order there must match how it
        // reads them back.
        i.a(this, parcel, flags);
    }
}

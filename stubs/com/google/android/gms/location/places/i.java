/* Stand-in for Google Play services' parcel writer for zzf: writes its fields in order. */
package com.google.android.gms.location.places;

import android.os.Parcel;

public final class i
{
	public i()
	{
	}

	/** Writes version, filter, interval, priority and expiry, in that order. */
	public static void a(zzf value, Parcel parcel, int flags)
	{
		// Fields go out bare and in order, unlike the real writer, which frames the object with a
		// header and tags each field with its id.
		parcel.writeInt(value.c);
		parcel.writeParcelable(value.a(), flags);
		parcel.writeLong(value.b());
		parcel.writeInt(value.c());
		parcel.writeLong(value.d());
	}
}

/* Stand-in for Google Play services' place filter: an empty filter that writes nothing to a parcel. */
package com.google.android.gms.location.places;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public final class PlaceFilter implements SafeParcelable
{
	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
	}
}

/*
 * Tests zzf's equals and hashCode, its toString and its parcel layout, with constructor arguments
 * taken as version, filter, interval, priority and expiry.
 */
package com.google.android.gms.location.places;

import static org.junit.Assert.*;

import android.os.Parcel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.pika.onet.connect.saga.TestHost;

/** zzf: equality over filter, interval, priority and expiry (not the version), its text and its parcel. */
@RunWith(RobolectricTestRunner.class)
public class ZzfTest {
	@Before
	public void setUp() throws Exception {
		TestHost.setUp();
	}

	@Test
	public void equalityIgnoresVersion() {
		PlaceFilter f = new PlaceFilter();
		zzf z = new zzf(1, f, 10, 2, 99);
		// Only the first argument differs here, yet the objects are equal and hash alike. Changing
		// any one of the other four values breaks equality, and a null filter compares equal to
		// another null filter.
		assertEquals(z, new zzf(7, f, 10, 2, 99));
		assertEquals(z.hashCode(), new zzf(7, f, 10, 2, 99).hashCode());
		assertNotEquals(z, new zzf(1, null, 10, 2, 99));
		assertNotEquals(z, new zzf(1, f, 11, 2, 99));
		assertNotEquals(z, new zzf(1, f, 10, 3, 99));
		assertNotEquals(z, new zzf(1, f, 10, 2, 98));
		assertNotEquals(z, "zzf");
		assertEquals(new zzf(1, null, 10, 2, 99), new zzf(2, null, 10, 2, 99));
	}

	@Test
	public void textAndParcel() {
		zzf z = new zzf(3, null, 3600000, 102, 42);
		assertEquals("zzf{filter=null, interval=3600000, priority=102, expireAt=42}", z.toString());
		Parcel p = Parcel.obtain();
		z.writeToParcel(p, 0);
		// The parcel is rewound before reading. The fields come back in this order: the version as
		// an int, the null filter as a null string, the interval as a long, the priority as an int
		// and the expiry as a long. Zero bytes left afterwards proves nothing else was written.
		p.setDataPosition(0);
		assertEquals(3, p.readInt());
		assertNull(p.readString());
		assertEquals(3600000, p.readLong());
		assertEquals(102, p.readInt());
		assertEquals(42, p.readLong());
		assertEquals(0, p.dataAvail());
		p.recycle();
	}
}

/* Stand-in for Facebook's app events logger: there is no analytics service here, so it only logs. */
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger
{
	private static final String TAG = "AppEventsLogger";

	public static void activateApp(Context context)
	{
		Log.d(TAG, "activateApp");
	}

	public static void deactivateApp(Context context)
	{
		Log.d(TAG, "deactivateApp");
	}
}

/*
 * Bundles a static application context with a per-instance AdConfig and Prefs.
 */
package com.selnedor.lib.banner;

import android.content.Context;

import com.selnedor.lib.Prefs;
import com.selnedor.lib.model.AdConfig;

public final class AdsConfig
{
	public static Context appContext;

	AdConfig config;
	public Prefs prefs;

}

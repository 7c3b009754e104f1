/*
 * Shows a grid of promoted apps. onCreate reads the intent extras and loads the app list from
 * AppXmlParser's file reader, falling back to the asset list when that is empty. It orders the
 * apps so the requested type comes first and hands them to a FreeAppGridAdapter. Both rate buttons
 * open this app's own store page. The back key either goes to the home screen or does a normal
 * back, depending on exitOnBack.
 */
package com.selnedor.lib.banner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.GridView;

import com.google.android.gms.ads.AdView;
import com.selnedor.lib.AppXmlParser;
import com.selnedor.lib.Logger;
import com.selnedor.lib.adapter.FreeAppGridAdapter;
import com.selnedor.lib.model.AppItem;
import com.selnedor.resources.LayoutIds;
import com.selnedor.resources.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class AdsActivity extends Activity
{

	/**
	 * Intent extra keys, assigned in the static block at the end of the class.
	 */
	public static String EXTRA_EXIT_ON_BACK;
	public static String EXTRA_SHOW_ADMOB;
	public static String EXTRA_SHOW_STARAPP;
	public static String EXTRA_APP_TYPE;
	/**
	 * Static, so the last loaded and sorted lists are shared by every instance and outlive any one
	 * of them.
	 */
	private static List cachedApps;
	private static List displayedApps;
	FreeAppGridAdapter gridAdapter;
	Context context;
	AdView adView;
	int exitOnBack;
	int showAdmob;
	int showStarapp;
	/**
	 * "-1" means no preferred type, which makes sortApps keep the list order.
	 */
	String appType ;

	public AdsActivity()
	{
		appType="-1";
	}
	public void onBackPressed()
	{
		// exitOnBack defaults to 0 when the extra is absent, so by default back sends the user to
		// the launcher and finishes this screen instead of returning to the caller.
		if(exitOnBack == 0)
		{
			Log.i("", "exit self ads");
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			finish();
			return;
		}
		// If the normal back handling throws, the screen is still closed.
		try
		{
			super.onBackPressed();
		}
		catch(Exception exception)
		{
			finish();
		}
	}

	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		try {
			Intent intent = getIntent();
			exitOnBack = intent.getIntExtra(EXTRA_EXIT_ON_BACK, 0);
			showAdmob = intent.getIntExtra(EXTRA_SHOW_ADMOB, 0);
			showStarapp = intent.getIntExtra(EXTRA_SHOW_STARAPP, 0);
			// getStringExtra returns null when the extra is missing, replacing the constructor's
			// "-1"; with null, sortApps puts every app in the second group, which keeps the
			// original order.
			appType = intent.getStringExtra(EXTRA_APP_TYPE);
		} catch (Exception e) {
			System.out.println(e);
		}
		// Both branches set the same layout; showAdmob only changes the log line.
		if(showAdmob == 0){
			setContentView(LayoutIds.activity_ads_1_);
		} else {
			setContentView(LayoutIds.activity_ads_1_);
			Log.i("ads", "off admob"); 
		}
		context = this;

		cachedApps = AppXmlParser.readAppListFromFile(context);
		if(cachedApps == null || cachedApps.size() == 0)
		{
			cachedApps = AppXmlParser.readAssetAppList(context);
		}
		if(cachedApps == null || cachedApps.size() == 0)
		{
			// With no apps from either source, the screen closes or goes home during onCreate, but
			// the rate buttons below are still wired.
			onBackPressed();
		} else
		{
			displayedApps = sortApps(cachedApps, appType);
			gridAdapter = new FreeAppGridAdapter(context, displayedApps);

			GridView gridView = (GridView)findViewById(ViewIds.grid);
			gridView.setAdapter(gridAdapter);
		}
		findViewById(ViewIds.nav_freeapp_rate_l).setOnClickListener(new RateLeftClickListener(this));
		findViewById(ViewIds.nav_freeapp_rate_r).setOnClickListener(new RateRightClickListener(this));
	}

	protected void onDestroy()
	{
		try {
			if(adView != null)
			{
				adView.destroy();
			}
		} catch (Exception e) {
			Logger.debug("", e.toString());
		}
		super.onDestroy();
	}

	// apps of the requested type come first, the rest keep their order after them
	@SuppressWarnings("unchecked")
	private List sortApps(List list, String type) {
		List sortedList = new ArrayList();
		// Example: type "game" with [A:game, B:tool, C:game] gives [A, C, B]; type "-1", in any
		// case, copies the list unchanged.
		if(type != null && type.equalsIgnoreCase("-1")) {
			for(int i = 0; i < list.size(); i++)
			{
				sortedList.add((AppItem)list.get(i));
			}}
		else {
			List otherApps = new ArrayList<AppItem>();
			for(int i = 0; i < list.size(); i++)
			{
				AppItem app = (AppItem)list.get(i);
				// Every item needs a non-null type here, since equalsIgnoreCase is called on it.
				if(app.type.equalsIgnoreCase(type)) {
					sortedList.add(app);
				} else {
					otherApps.add(app);
				}
			}
			sortedList.addAll(otherApps);
		}
		return sortedList;
	}

	static {
		EXTRA_EXIT_ON_BACK = "exitOnBack";
		EXTRA_SHOW_ADMOB = "showAdmob";
		EXTRA_SHOW_STARAPP = "showStarappAds";
		EXTRA_APP_TYPE = "BK_APPType";
	}
}

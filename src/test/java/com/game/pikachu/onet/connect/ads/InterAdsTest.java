/*
 * Robolectric tests for InterAdsManager, InterAdsActivity and the menu that triggers them.
 * Preferences hold the day the list was last loaded, the raw list data and a comma-led list of
 * dismissed packages. The static cachedData field carries the data between managers. Started
 * activities are read from the application's shadow, because the manager and the screen both start
 * intents there.
 */
package com.game.pikachu.onet.connect.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.game.pikachu.onet.connect.play.MainPicachu;
import com.pika.onet.connect.saga.R;
import com.pika.onet.connect.saga.TestHost;
import com.selnedor.lib.ConfigKeys;
import com.selnedor.lib.model.AppDetails;
import com.selnedor.lib.util.AppInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

/** The promotion interstitial: its daily list, its filters, its screen, and when the menu shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class InterAdsTest {
	static final String THIS = "com.pika.onet.connect.saga";
	Context app;
	SharedPreferences prefs;
	ShadowApplication started;
	String base;

	@Before
	public void setUp() throws Exception {
		base = TestHost.setUp().baseUrl;
		app = RuntimeEnvironment.getApplication();
		prefs = PreferenceManager.getDefaultSharedPreferences(app);
		// This is the application's shadow, because the manager starts the interstitial from the
		// application context.
		started = shadowOf(RuntimeEnvironment.getApplication());
	}

	private static List<String> packages(InterAdsManager m) {
		List<String> p = new ArrayList<>();
		// The list entries are raw objects; each is cast to AppDetails to read its store package.
		for (Object a : m.adList) {
			p.add(((AppDetails) a).getPlayPackage());
		}
		return p;
	}

	@Test
	public void dailyDownload_secondManagerUsesStoredCopy_showOpensFirstApp() throws Exception {
		InterAdsManager first = new InterAdsManager(app, "inter_game.xml");
		// A cache longer than ten characters is taken as the sign that the download has finished.
		TestHost.waitFor(() -> InterAdsManager.cachedData.length() > 10);
		assertEquals(Arrays.asList("com.selnedor.app.compass", "com.gamev.eggshoot.bubble"), packages(first));
		// The raw downloaded text is saved under key_inter_data for later managers.
		String stored = prefs.getString("key_inter_data", "");
		assertTrue(stored.contains("Compass Studio"));

		// With the static cache emptied, the second manager can only get its data from
		// preferences.
		InterAdsManager.cachedData = "";
		InterAdsManager second = new InterAdsManager(app, "inter_game.xml");
		assertEquals(stored, InterAdsManager.cachedData); // set before the main looper runs: no download
		// showInterAd opens InterAdsActivity for the first app in the list and passes package,
		// developer and image in the extras.
		second.showInterAd();
		Intent i = started.getNextStartedActivity();
		assertEquals(InterAdsActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("com.selnedor.app.compass", i.getStringExtra("PACKAGE"));
		assertEquals("Compass Studio", i.getStringExtra("DEVELOPER"));
		assertEquals(base + "/exchangeAds/img/inter_compass.png", i.getStringExtra("IMAGE"));
	}

	/** Dismissed and installed apps (but not this app) are left out; all dismissed resets the list. */
	@Test
	public void filtersDismissedAndInstalled_allDismissedResets() throws Exception {
		StringBuilder xml = new StringBuilder("<apps>");
		for (String p : new String[] {"com.a", "com.b", THIS, "com.c"}) {
			xml.append("<app><playPackage>").append(p).append("</playPackage><type>0</type></app>");
		}
		// With today's day of year stored, the manager builds its list from key_inter_data instead
		// of downloading.
		prefs.edit().putInt("key_load_inter", Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
				.putString("key_inter_data", xml.append("</apps>").toString())
				.putString(ConfigKeys.noDownloadPopupKey, ",com.a").commit();
		List<AppInfo> installed = new ArrayList<>();
		for (String p : new String[] {"com.b", THIS}) {
			AppInfo a = new AppInfo();
			a.packageName = p;
			installed.add(a);
		}
		// AdsManager keeps its installed-app list in a private static field, and reflection fills
		// it with com.b and this game.
		Field apps = Class.forName("com.selnedor.lib.AdsManager").getDeclaredField("apps");
		apps.setAccessible(true);
		apps.set(null, installed);
		// com.a is dropped as dismissed and com.b as installed, but this game stays even though it
		// is installed.
		assertEquals(Arrays.asList(THIS, "com.c"), packages(new InterAdsManager(app, "inter_game.xml")));

		// When every package is marked dismissed, the dismissed filter is reset: com.b still drops
		// out as installed, and the stored list is emptied.
		prefs.edit().putString(ConfigKeys.noDownloadPopupKey, ",com.a,com.b," + THIS + ",com.c").commit();
		assertEquals(Arrays.asList("com.a", THIS, "com.c"), packages(new InterAdsManager(app, "inter_game.xml")));
		assertEquals("", prefs.getString(ConfigKeys.noDownloadPopupKey, null));
	}

	/**
	 * Builds the screen with the same extras that showInterAd passes, so the screen can be tested
	 * alone.
	 */
	private InterAdsActivity screen(String pkg) {
		Intent i = new Intent(app, InterAdsActivity.class).putExtra("PACKAGE", pkg).putExtra("DEVELOPER", "Compass Studio")
				.putExtra("IMAGE", base + "/exchangeAds/img/inter_compass.png").putExtra("TYPE", 0);
		return Robolectric.buildActivity(InterAdsActivity.class, i).setup().get();
	}

	@Test
	public void screenShowsApp_closeInstallPictureRecordDismissed() throws Exception {
		InterAdsActivity a = screen("com.p1");
		assertEquals("FROM THE DEVELOPER OF Compass Studio", ((TextView) a.findViewById(R.id.textViewDeveloper)).getText().toString());
		ImageView picture = a.findViewById(R.id.imageViewAdsImage);
		// The picture is loaded asynchronously from the base URL, so the test waits until a bitmap
		// is set.
		TestHost.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);
		a.findViewById(R.id.dialog_ads_confim_close).performClick();
		assertTrue(a.isFinishing());
		// Close starts nothing, but it still adds the package to the dismissed list.
		assertNull(started.getNextStartedActivity());
		assertEquals(",com.p1", prefs.getString(ConfigKeys.noDownloadPopupKey, ""));

		a = screen("com.p2");
		a.findViewById(R.id.dialog_ads_confim_oke).performClick();
		assertTrue(a.isFinishing());
		// The install button and, below, a tap on the picture both finish the screen and open the
		// store page.
		assertEquals("market://details?id=com.p2", started.getNextStartedActivity().getDataString());
		a = screen("com.p3");
		a.findViewById(R.id.imageViewAdsImage).performClick();
		assertTrue(a.isFinishing());
		assertEquals("market://details?id=com.p3", started.getNextStartedActivity().getDataString());
		// Each of the three screens appended its package, whichever button closed it.
		assertEquals(",com.p1,com.p2,com.p3", prefs.getString(ConfigKeys.noDownloadPopupKey, ""));
	}

	/** The menu shows the interstitial 2 s after it starts, only once the open count is above 1. */
	@Test
	public void menuShowsInterstitialOnlyAfterMoreThanOneOpen() throws Exception {
		// Each pass launches the menu once more, so the stored open count goes from 1 to 2.
		for (int count = 1; count <= 2; count++) {
			final int expected = count;
			Robolectric.buildActivity(MainPicachu.class).setup();
			// The test waits for the launch to be counted and the data to be ready before waiting
			// past the 2 s delay.
			TestHost.waitFor(() -> prefs.getInt(ConfigKeys.openAppKey, 0) == expected && InterAdsManager.cachedData.length() > 10);
			TestHost.idle(2500);
			Intent i = started.getNextStartedActivity();
			if (count == 1) {
				assertNull(i);
			} else {
				assertEquals(InterAdsActivity.class.getName(), i.getComponent().getClassName());
				assertEquals("com.selnedor.app.compass", i.getStringExtra("PACKAGE"));
			}
		}
	}
}

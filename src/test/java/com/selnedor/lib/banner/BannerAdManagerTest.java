/*
 * Tests BannerAdManager under Robolectric on a landscape screen, mostly through what it leaves in
 * adList, its timer and the shared preferences. The first test drives the whole path on the game
 * activity: the app list loads with one package installed, settings are stored, and the manager
 * the activity built is checked for its interval, filtered list, stored load day, shown picture
 * and store link, and for its timer being cancelled when the activity is destroyed. The other
 * tests call BannerAdManager.create directly, one with a tall AdView and one with a stored list
 * and a seeded installed-app list.
 */
package com.selnedor.lib.banner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.game.pikachu.onet.connect.play.PikachuGamePlay;
import com.google.android.gms.ads.AdView;
import com.pika.onet.connect.saga.R;
import com.pika.onet.connect.saga.TestHost;
import com.selnedor.lib.AdsManager;
import com.selnedor.lib.ConfigKeys;
import com.selnedor.lib.model.AppCollection;
import com.selnedor.lib.util.AppInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimerTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The house banner: daily list, filters, scheduler, picture in the container, click to the store. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class BannerAdManagerTest {
	Context app;
	SharedPreferences prefs;

	@Before
	public void setUp() throws Exception {
		TestHost.setUp();
		app = RuntimeEnvironment.getApplication();
		// The tests write the banner settings here before a manager is built, and the last test
		// reads back what the manager changed.
		prefs = PreferenceManager.getDefaultSharedPreferences(app);
	}

	private static List<String> names(BannerAdManager m) {
		List<String> n = new ArrayList<>();
		// adList is walked as plain Objects, so each entry is cast to AppCollection to read its
		// name.
		for (Object a : m.adList) {
			n.add(((AppCollection) a).name);
		}
		return n;
	}

	/** On the game screen after more than 5 opens with the banner switched on. */
	@Test
	public void gameScreenBanner_downloadsFiltersSchedulesShowsAndOpensStore() throws Exception {
		// Registered as installed in the shadow PackageManager; the last test shows installed
		// packages are dropped from the list, and the check below expects only the bubble app.
		PackageInfo flash = new PackageInfo();
		flash.packageName = "com.selnedor.app.flashlight";
		flash.applicationInfo = new ApplicationInfo();
		flash.applicationInfo.packageName = flash.packageName;
		shadowOf(app.getPackageManager()).installPackage(flash);
		AdsManager.startLoadingApps(app);
		// The app list must be loaded before the activity builds its manager.
		TestHost.waitFor(() -> AdsManager.getApps() != null);
		// Six opens passes the "more than 5" rule, and "1" switches the banner on.
		prefs.edit().putInt(ConfigKeys.openAppKey, 6).putString(ConfigKeys.inAppBannerKey, "1")
				.putString(ConfigKeys.selfBannerIntervalKey, "1000").commit();

		ActivityController<PikachuGamePlay> ctl = Robolectric.buildActivity(PikachuGamePlay.class).setup();
		PikachuGamePlay game = ctl.get();
		// The manager is private to the activity, so reflection fetches the instance the screen
		// itself built.
		Field f = PikachuGamePlay.class.getDeclaredField("bannerHelper");
		f.setAccessible(true);
		BannerAdManager m = (BannerAdManager) f.get(game);
		try {
			assertTrue(m.started);
			// Neither the stored "1000" nor the later startScheduler(90000) changes the interval,
			// which stays at 40000.
			assertEquals(40000, m.interval);
			m.startScheduler(90000);
			assertEquals(40000, m.interval);
			TestHost.waitFor(() -> m.loaded && !m.shownImages.isEmpty());
			assertEquals(Arrays.asList("com.selnedor.app.bubble"), names(m));
			// The day of year is stored under the same key that the last test seeds so that a
			// stored copy counts as today's.
			assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), prefs.getInt("KEY_BannerAds_load", 0));

			TestHost.idle(11000);
			m.showBanner();
			RelativeLayout container = game.findViewById(R.id.adsRelativeLayout);
			// The container must hold exactly one child, the banner image, and that image must
			// have a decoded bitmap.
			TestHost.waitFor(() -> container.getChildCount() == 1 && container.getChildAt(0) == m.bannerImage
					&& m.bannerImage.getDrawable() instanceof BitmapDrawable);
			container.getChildAt(0).performClick();
			assertEquals("market://details?id=com.selnedor.app.bubble",
					shadowOf(game).getNextStartedActivity().getDataString());
			// java.util.Timer throws IllegalStateException on schedule once it is cancelled, so
			// this shows that destroying the activity cancels the manager's timer.
			ctl.destroy();
			assertThrows(IllegalStateException.class, () -> m.timer.schedule(new TimerTask() {
				@Override
				public void run() {
				}
			}, 0));
		} finally {
			// Runs even when an assert fails, so the timer thread does not outlive the test;
			// cancelling an already cancelled Timer has no effect.
			m.timer.cancel();
		}
	}

	/** An AdView laid out taller than the default banner gives the banner its layout height. */
	@Test
	public void tallAdViewSetsBannerHeight() {
		AdView tall = new AdView(app);
		// 200 px is taller than the default banner, so create takes the banner height from these
		// layout params.
		tall.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
		assertEquals(200, BannerAdManager.create(app, tall, new Handler(), "none.xml", null).layoutParams.height);
	}

	/** A stored copy of today is used; installed apps (every entry) and displayed apps are left out. */
	@Test
	public void storedCopyFilteredByInstalledAndDisplayed_allDisplayedResets() throws Exception {
		StringBuilder xml = new StringBuilder("<apps>");
		// "com.a" appears twice to show that every entry of an installed app is removed, not just
		// the first.
		for (String p : new String[] {"com.a", "com.a", "com.b", "com.c"}) {
			xml.append("<app><playPackage>").append(p).append("</playPackage><type>0</type></app>");
		}
		// Today's day of year makes create use this stored XML copy.
		prefs.edit().putInt("KEY_BannerAds_load", Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
				.putString("key_BannerAds_data", xml.append("</apps>").toString())
				.putString(ConfigKeys.noDownloadPopupKey, ",com.c").commit();
		AppInfo installed = new AppInfo();
		installed.packageName = "com.a";
		Field apps = AdsManager.class.getDeclaredField("apps");
		apps.setAccessible(true);
		// Sets AdsManager's static app list directly, so "com.a" counts as installed without
		// loading.
		apps.set(null, new ArrayList<>(Arrays.asList(installed)));
		BannerAdManager m = BannerAdManager.create(app, new AdView(app), new Handler(), "none.xml", new RelativeLayout(app));
		assertEquals(Arrays.asList("com.b"), names(m));

		// Now every entry that is not installed has been displayed, so the manager keeps both and
		// empties the displayed list, as the next two asserts check.
		prefs.edit().putString(ConfigKeys.noDownloadPopupKey, ",com.b,com.c").commit();
		m = BannerAdManager.create(app, new AdView(app), new Handler(), "none.xml", new RelativeLayout(app));
		assertEquals(Arrays.asList("com.b", "com.c"), names(m));
		assertEquals("", prefs.getString(ConfigKeys.noDownloadPopupKey, null));
	}
}

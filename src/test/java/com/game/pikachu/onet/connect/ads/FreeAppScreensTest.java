/*
 * Robolectric tests for the two free-apps screens. Each test builds an activity, idles the looper,
 * reads the grid's item labels in order and taps an item or a rate button. Because
 * getNextStartedActivity removes the intent it returns, each tap is checked against the intent it
 * started. The bundled app list is compared with a list downloaded through AdsManager.initExitAds.
 */
package com.game.pikachu.onet.connect.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.GridView;
import android.widget.TextView;

import com.game.pikachu.onet.connect.core.GameConfig;
import com.pika.onet.connect.saga.R;
import com.pika.onet.connect.saga.TestHost;
import com.selnedor.lib.AdsManager;
import com.selnedor.lib.AppXmlParser;
import com.selnedor.lib.ConfigKeys;
import com.selnedor.lib.banner.AdsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The free-apps screens: the game's PikachuFreeApp and the library's AdsActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class FreeAppScreensTest {
	static final String STORE = "market://details?id=";
	Context app;

	@Before
	public void setUp() throws Exception {
		// TestHost prepares the shared test state, including the base URL that remote data comes
		// from.
		TestHost.setUp();
		app = RuntimeEnvironment.getApplication();
	}

	/**
	 * Only the grid's current children are read, so the grid must be laid out first; the tests
	 * idle beforehand.
	 */
	private static List<String> labels(GridView grid) {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < grid.getChildCount(); i++) {
			names.add(((TextView) grid.getChildAt(i).findViewById(R.id.grid_item_label)).getText().toString());
		}
		return names;
	}

	/**
	 * The click must start an ACTION_VIEW intent, and its data URI is returned for the caller to
	 * compare.
	 */
	private static String tap(Activity a, int viewId) {
		a.findViewById(viewId).performClick();
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		return i.getDataString();
	}

	@Test
	public void bundledList_appWithoutLinkOpensStore_rateButtonsOpenThisApp() throws Exception {
		PikachuFreeApp a = Robolectric.buildActivity(PikachuFreeApp.class).setup().get();
		TestHost.idle(100);
		GridView grid = a.findViewById(R.id.grid_free);
		assertEquals(Arrays.asList("Flashlight", "Compass", "Bubble Shooter", "Egg Shoot"), labels(grid));
		// Child 1 is Compass according to the labels above, and it opens its store page.
		grid.getChildAt(1).findViewById(R.id.item_free_app_container).performClick();
		assertEquals(STORE + "com.selnedor.app.compass", shadowOf(a).getNextStartedActivity().getDataString());
		// Both rate buttons, left and right, point at this game's own package.
		assertEquals(STORE + "com.pika.onet.connect.saga", tap(a, R.id.nav_freeapp_rate_l));
		assertEquals(STORE + "com.pika.onet.connect.saga", tap(a, R.id.nav_freeapp_rate_r));
	}

	@Test
	public void downloadedList_appOpensItsLink() throws Exception {
		AdsManager.initExitAds(app, GameConfig.POPUP_XML_PATH, GameConfig.DATA_XML_PATH);
		// The test waits until the saved app list holds three entries and the banner key has been
		// stored, so PikachuFreeApp reads the downloaded list and not the bundled one.
		TestHost.waitFor(() -> AppXmlParser.readAppListFromFile(app).size() == 3
				&& PreferenceManager.getDefaultSharedPreferences(app).contains(ConfigKeys.inAppBannerKey));
		PikachuFreeApp a = Robolectric.buildActivity(PikachuFreeApp.class).setup().get();
		TestHost.idle(100);
		GridView grid = a.findViewById(R.id.grid_free);
		// The downloaded list replaces the bundled list, order included.
		assertEquals(Arrays.asList("Compass", "Egg Shoot", "Bubble"), labels(grid));
		grid.getChildAt(1).findViewById(R.id.item_free_app_container).performClick();
		// The expected link is built from the remote base URL by swapping "/exchangeAds/" for
		// "/egg".
		assertEquals(ConfigKeys.remoteBaseUrl.replace("/exchangeAds/", "/egg"),
				shadowOf(a).getNextStartedActivity().getDataString());
	}

	@Test
	public void adsActivity_typeFirst_rateButtonsOpenThisApp() throws Exception {
		// With type "1", Bubble Shooter and Egg Shoot come ahead of the bundled order that "-1"
		// gives below.
		Intent intent = new Intent(app, AdsActivity.class).putExtra(AdsActivity.EXTRA_APP_TYPE, "1");
		AdsActivity a = Robolectric.buildActivity(AdsActivity.class, intent).setup().get();
		TestHost.idle(100);
		GridView grid = a.findViewById(R.id.grid);
		assertEquals(Arrays.asList("Bubble Shooter", "Egg Shoot", "Flashlight", "Compass"), labels(grid));
		grid.getChildAt(0).findViewById(R.id.item_free_app_container).performClick();
		assertEquals(STORE + "com.selnedor.app.bubble", shadowOf(a).getNextStartedActivity().getDataString());
		assertEquals(STORE + "com.pika.onet.connect.saga", tap(a, R.id.nav_freeapp_rate_l));
		assertEquals(STORE + "com.pika.onet.connect.saga", tap(a, R.id.nav_freeapp_rate_r));

		// The same intent is reused with only the type extra changed, so every other extra stays
		// the same.
		intent.putExtra(AdsActivity.EXTRA_APP_TYPE, "-1");
		a = Robolectric.buildActivity(AdsActivity.class, intent).setup().get();
		TestHost.idle(100);
		assertEquals(Arrays.asList("Flashlight", "Compass", "Bubble Shooter", "Egg Shoot"), labels(a.findViewById(R.id.grid)));
	}
}

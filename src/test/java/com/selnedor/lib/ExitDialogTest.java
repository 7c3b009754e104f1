/*
 * Robolectric tests for the exit dialog shown when Back is pressed on the menu: its promoted-app
 * grid, its buttons, its offline form, and its filtering by installed apps and language. menu()
 * starts the menu and waits for its background start. back() presses Back and returns the dialog.
 * labels() reads the names through the grid's adapter, so it sees every entry whether or not the
 * grid has laid the entry out.
 */
package com.selnedor.lib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.game.pikachu.onet.connect.ads.InterAdsManager;
import com.game.pikachu.onet.connect.play.MainPicachu;
import com.pika.onet.connect.saga.TestHost;
import com.selnedor.lib.util.AppInfo;
import com.selnedor.resources.StringIds;
import com.selnedor.resources.ViewIds;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Back on the menu: the exit dialog with the promoted apps, its buttons, and its filters. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class ExitDialogTest {
	Context app;

	@Before
	public void setUp() throws Exception {
		TestHost.setUp();
		app = RuntimeEnvironment.getApplication();
	}

	/** Starts the menu and waits until its background start (open count, promotion list) is done. */
	private MainPicachu menu() throws Exception {
		MainPicachu m = Robolectric.buildActivity(MainPicachu.class).setup().get();
		// TestHost.setUp cleared AdsManager.prefs and emptied InterAdsManager.cachedData. The wait
		// ends once the menu's start has counted one open and filled that cache.
		TestHost.waitFor(() -> AdsManager.prefs != null && AdsManager.prefs.getInt(ConfigKeys.openAppKey) == 1
				&& InterAdsManager.cachedData.length() > 10);
		return m;
	}

	private static Dialog back(MainPicachu m) {
		m.onBackPressed();
		// Running 100 ms of queued main-looper work lets the dialog come up before it is fetched.
		TestHost.idle(100);
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		return d;
	}

	private static List<String> labels(Dialog d) {
		GridView grid = d.findViewById(ViewIds.grid);
		List<String> names = new ArrayList<>();
		// Passing null as the recycled view makes the adapter inflate a fresh cell for each entry.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			View cell = grid.getAdapter().getView(i, null, grid);
			names.add(((TextView) cell.findViewById(ViewIds.grid_item_label)).getText().toString());
		}
		return names;
	}

	@Test
	public void bundledListWhenNothingDownloaded_backOnlyCloses_moreOpensStore() throws Exception {
		// Today's day of the year is stored as the exit list's last update before the menu starts.
		// The test then expects the bundled names, as no downloaded list is on hand.
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putInt(ConfigKeys.lastUpdateExitKey, AdsManager.calendar.get(Calendar.DAY_OF_YEAR)).commit();
		MainPicachu m = menu();
		Dialog d = back(m);
		// Comparing TreeSets makes the check ignore order and duplicates.
		assertEquals(new TreeSet<>(Arrays.asList("Flashlight", "Compass", "Bubble Shooter", "Egg Shoot")),
				new TreeSet<>(labels(d)));
		// The back button only closes the dialog. The menu is not finishing and no activity is
		// started.
		d.findViewById(ViewIds.dialog_confim_back).performClick();
		assertFalse(d.isShowing());
		assertFalse(m.isFinishing());
		assertNull(shadowOf(m).getNextStartedActivity());

		d = back(m);
		// The more-apps button closes the dialog and opens this app's store page, and the menu
		// keeps running.
		d.findViewById(ViewIds.dialog_confim_moreapp).performClick();
		assertFalse(d.isShowing());
		Intent store = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.pika.onet.connect.saga", store.getDataString());
		assertFalse(m.isFinishing());
	}

	/** Drawn for real, so that each name shows whole on one line under its picture. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void downloadedListWithServedPictures() throws Exception {
		MainPicachu m = menu();
		// The downloaded list is written in the background, so the test waits until the saved file
		// holds 3 entries before pressing Back.
		TestHost.waitFor(() -> AppXmlParser.readAppListFromFile(app).size() == 3);
		Dialog d = back(m);
		assertEquals(new TreeSet<>(Arrays.asList("Compass", "Egg Shoot", "Bubble")), new TreeSet<>(labels(d)));
		GridView grid = d.findViewById(ViewIds.grid);
		// Pictures arrive asynchronously, so the test polls until the first laid-out cell's image
		// holds a BitmapDrawable.
		TestHost.waitFor(() -> grid.getChildCount() > 0
				&& ((ImageView) grid.getChildAt(0).findViewById(ViewIds.grid_item_image)).getDrawable() instanceof BitmapDrawable);
		BitmapDrawable picture = (BitmapDrawable) ((ImageView) grid.getChildAt(0).findViewById(ViewIds.grid_item_image)).getDrawable();
		assertTrue(picture.getBitmap().getWidth() > 0);
		for (int i = 0; i < grid.getChildCount(); i++) {
			assertEquals(1, ((TextView) grid.getChildAt(i).findViewById(ViewIds.grid_item_label)).getLineCount());
		}
	}

	@Test
	public void offlinePlainMessage_exitFinishesMenu() throws Exception {
		MainPicachu m = menu();
		// Removing the active network after the menu's start makes the dialog hide its grid and
		// more-apps button and show only the exit question. Its OK button finishes the menu.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Dialog d = back(m);
		assertEquals(View.GONE, d.findViewById(ViewIds.grid).getVisibility());
		assertEquals(View.GONE, d.findViewById(ViewIds.dialog_confim_moreapp).getVisibility());
		assertEquals(app.getString(StringIds.confirm_exit_app),
				((TextView) d.findViewById(ViewIds.textViewMessage)).getText().toString());
		d.findViewById(ViewIds.dialog_confim_oke).performClick();
		assertFalse(d.isShowing());
		assertTrue(m.isFinishing());
	}

	/** Installed apps are left out except this app; market 1 apps only stay for en and vi. */
	@Test
	public void filtersInstalledAppsAndMarketByLanguage() throws Exception {
		StringBuilder xml = new StringBuilder("<apps>");
		// All rows share id 1. "This" has market 1 yet stays in both passes, so this app's own
		// package is kept past both filters.
		String[][] rows = {{"This", "com.pika.onet.connect.saga", "1"}, {"Inst", "com.x.installed", "0"},
				{"M1a", "com.x.m1a", "1"}, {"M1b", "com.x.m1b", "1"}, {"Keep", "com.x.keep", "0"}};
		for (String[] r : rows) {
			xml.append("<app><id>1</id><name>").append(r[0]).append("</name><playPackage>").append(r[1])
					.append("</playPackage><market>").append(r[2]).append("</market><type>0</type></app>");
		}
		try (FileOutputStream out = app.openFileOutput(Downloader.appListFileName, 0)) {
			out.write(xml.append("</apps>").toString().getBytes("UTF-8"));
		}
		// Replacing the scanned list directly makes these two packages count as installed without
		// running a scan.
		AdsManager.apps = new ArrayList();
		for (String p : new String[] {"com.pika.onet.connect.saga", "com.x.installed"}) {
			AppInfo a = new AppInfo();
			a.packageName = p;
			AdsManager.apps.add(a);
		}
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		// The language is a static field, so it is put back in finally for later tests.
		String saved = ExitDialog.language;
		try {
			ExitDialog.language = "fr";
			ExitDialog.showExitDialog(host);
			assertEquals(new TreeSet<>(Arrays.asList("This", "Keep")), new TreeSet<>(labels(ShadowDialog.getLatestDialog())));
			// The dialog's matchedApps is cleared between the two shows, so the en pass filters
			// afresh rather than reusing the fr pass's result.
			Field cache = ExitDialog.class.getDeclaredField("matchedApps");
			cache.setAccessible(true);
			cache.set(null, null);
			ExitDialog.language = "en";
			ExitDialog.showExitDialog(host);
			assertEquals(new TreeSet<>(Arrays.asList("This", "M1a", "M1b", "Keep")),
					new TreeSet<>(labels(ShadowDialog.getLatestDialog())));
		} finally {
			ExitDialog.language = saved;
		}
	}
}

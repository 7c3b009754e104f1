/*
 * Robolectric tests for the ads library's settings download into the default shared preferences,
 * the choice of config file per package, the open counter and the installed-apps scan. The
 * downloads and the scan finish off the test thread, so each test polls with TestHost.waitFor
 * until the result appears.
 */
package com.selnedor.lib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;

import com.game.pikachu.onet.connect.core.GameConfig;
import com.game.pikachu.onet.connect.play.PikachuGamePlay;
import com.pika.onet.connect.saga.TestHost;
import com.selnedor.lib.banner.AdsConfig;
import com.selnedor.lib.banner.AdsConfigLoader;
import com.selnedor.lib.util.AppInfo;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The ads settings download, the open counter and the installed-apps scan. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class AdsManagerTest {
	Context app;
	SharedPreferences prefs;

	@Before
	public void setUp() throws Exception {
		TestHost.setUp();
		app = RuntimeEnvironment.getApplication();
		prefs = PreferenceManager.getDefaultSharedPreferences(app);
	}

	@Test
	public void adsSettingsDownloadEndInPrefs() throws Exception {
		AdsManager.initExitAds(app, GameConfig.POPUP_XML_PATH, GameConfig.DATA_XML_PATH);
		// The wait ends once askRateAgainKey is present, and every key below is then expected to
		// be stored already, each as a string.
		TestHost.waitFor(() -> prefs.contains(ConfigKeys.askRateAgainKey));
		String[][] expected = {{ConfigKeys.bannerConfigKey, "1"}, {ConfigKeys.interStartConfigKey, "0"},
				{ConfigKeys.interEndConfigKey, "1"}, {ConfigKeys.inAppIconConfigKey, "1"}, {ConfigKeys.inExitConfigKey, "1"},
				{ConfigKeys.inSlideConfigKey, "0"}, {ConfigKeys.inAppBannerKey, "1"}, {ConfigKeys.inAppBannerTimeKey, "15000"},
				{ConfigKeys.inAppInterKey, "1"}, {ConfigKeys.askRateAgainKey, "0"}, {ConfigKeys.exitDialogKey, "1"},
				{ConfigKeys.selfBannerIntervalKey, "40000"}};
		for (String[] e : expected) {
			// The key is passed as the assertion message, so a failure names the setting that
			// differs.
			assertEquals(e[0], e[1], prefs.getString(e[0], null));
		}
	}

	/** A package listed in PromoConfig asks for adsConfig_<id>.xml, the first listed id winning. */
	@Test
	public void listedPackageAsksForItsOwnConfigFile() throws Exception {
		// The server's handler adds to this list on its own threads while the test thread reads
		// it, so the list is synchronized.
		List<String> asked = Collections.synchronizedList(new ArrayList<>());
		// Port 0 lets the system pick any free port, and the chosen port is read back when the
		// base URL is built.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", x -> {
			asked.add(x.getRequestURI().getPath());
			// The reply is a 404 with no body, because the test only records which path was
			// requested.
			x.sendResponseHeaders(404, -1);
			x.close();
		});
		server.start();
		try {
			ConfigKeys.remoteBaseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/exchangeAds/";
			for (String pkg : new String[] {"com.tsa.app.bubble", "com.gamev.eggshoot.bubble"}) {
				// The wrapper reports a different package name through a copy of the real
				// ApplicationInfo, so every other field stays as the app's own.
				AdsConfig.appContext = new ContextWrapper(app) {
					@Override
					public ApplicationInfo getApplicationInfo() {
						ApplicationInfo info = new ApplicationInfo(app.getApplicationInfo());
						info.packageName = pkg;
						return info;
					}
				};
				AdsConfig config = new AdsConfig();
				config.prefs = new Prefs(AdsConfig.appContext);
				// The size is recorded before the loader runs, so the wait below counts only the
				// request this pass makes.
				int n = asked.size();
				new AdsConfigLoader(config).run();
				TestHost.waitFor(() -> asked.size() > n);
			}
			// The paths are expected in loop order, one per package.
			assertEquals(Arrays.asList("/exchangeAds/adsConfig/adsConfig_13.xml", "/exchangeAds/adsConfig/adsConfig_42.xml"), asked);
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void openCounterAddsOnePerCallAndOnGameScreenResume() throws Exception {
		// Two direct calls give 2. Building the game activity, whose setup includes resume, adds
		// one more. Pausing and resuming it adds another, for 4.
		AdsManager.countOpen(app);
		AdsManager.countOpen(app);
		assertEquals(2, prefs.getInt(ConfigKeys.openAppKey, 0));
		ActivityController<PikachuGamePlay> game = Robolectric.buildActivity(PikachuGamePlay.class).setup();
		assertEquals(3, prefs.getInt(ConfigKeys.openAppKey, 0));
		game.pause().resume();
		assertEquals(4, prefs.getInt(ConfigKeys.openAppKey, 0));
	}

	@Test
	public void installedAppsScanListsUserAppsOnly() throws Exception {
		for (String pkg : new String[] {"com.example.user", "com.example.system"}) {
			PackageInfo p = new PackageInfo();
			p.packageName = pkg;
			p.applicationInfo = new ApplicationInfo();
			p.applicationInfo.packageName = pkg;
			// Only the package whose name ends in "system" gets FLAG_SYSTEM, so that the scan's
			// result must keep the other one and drop this one.
			p.applicationInfo.flags = pkg.endsWith("system") ? ApplicationInfo.FLAG_SYSTEM : 0;
			shadowOf(app.getPackageManager()).installPackage(p);
		}
		AdsManager.startLoadingApps(app);
		// getApps stays null until the background scan has stored its list.
		TestHost.waitFor(() -> AdsManager.getApps() != null);
		List<String> found = new ArrayList<>();
		for (Object a : AdsManager.getApps()) {
			found.add(((AppInfo) a).packageName);
		}
		// The list found is used as the message, so a failure shows what the scan returned.
		assertTrue(found.toString(), found.contains("com.example.user"));
		assertFalse(found.contains("com.example.system"));
	}
}

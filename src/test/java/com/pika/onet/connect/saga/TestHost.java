package com.pika.onet.connect.saga;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.BitmapAjaxCallback;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import promo.PromoServer;

/**
 * Test host helpers: the promotion server's stand-in on 127.0.0.1 with the app's settings pointed
 * at it, the process-wide statics that outlive one test put back to their start values, and waits
 * on the main looper.
 */
public final class TestHost {
	/**
	 * Built on the first setUp and shared by every later test in the process.
	 */
	private static PromoServer server;

	/** Call from @Before: clears the statics and points the app's settings at the local server. */
	public static PromoServer setUp() throws Exception {
		set("com.game.pikachu.onet.connect.core.GameState", "soundPlayer", null);
		set("com.game.pikachu.onet.connect.core.GameState", "gameTimer", null);
		set("com.game.pikachu.onet.connect.play.PikachuGamePlay", "score", 0);
		set("com.game.pikachu.onet.connect.play.PikachuGamePlay", "bestScore", 0);
		set("com.game.pikachu.onet.connect.play.PikachuGamePlay", "bonusScore", 0);
		set("com.selnedor.lib.AdsManager", "appContext", null);
		set("com.selnedor.lib.AdsManager", "prefs", null);
		set("com.selnedor.lib.AdsManager", "apps", null);
		set("com.selnedor.lib.ExitDialog", "matchedApps", null);
		set("com.game.pikachu.onet.connect.ads.InterAdsManager", "cachedData", "");
		set("com.selnedor.lib.banner.BannerAdManager", "cachedData", "");
		if (server == null) {
			server = new PromoServer(new File("stubs/promo-data"));
		}
		// Runs on every setUp, so each test starts with the settings aimed at this server.
		server.pointSettingsHere();
		// The image loader keeps fetches, waiting requests and pictures process-wide; an earlier
		// test's leftovers would hold later requests for the same picture.
		AjaxCallback.cancel();
		// Both calls run before the native-buffer warm-up below, so no leftover request reaches
		// the loader first.
		BitmapAjaxCallback.clearCache();
		// Under native graphics the first use of the native buffer classes must come from the main
		// thread; from the loader's worker threads it aborts the process.
		Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
		return server;
	}

	/**
	 * Writes a static field by class and field name; setAccessible reaches private ones. A renamed
	 * field throws NoSuchFieldException and fails setUp. InterAdsManager.cachedData is reset to ""
	 * rather than null because ExitDialogTest calls length() on it.
	 */
	private static void set(String className, String field, Object value) throws Exception {
		Field f = Class.forName(className).getDeclaredField(field);
		f.setAccessible(true);
		f.set(null, value);
	}

	/** Runs the main looper's tasks due within the next millis of the fake clock. */
	public static void idle(long millis) {
		// Advances Robolectric's fake clock, not real time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Waits up to 10 s of real time, running main-looper tasks, until the condition holds. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// The deadline is real time because the background threads run on the real clock. A
		// condition that already holds returns at once.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not reached in 10 s");
			}
			shadowOf(Looper.getMainLooper()).idle();
			// The sleep gives worker threads time between rounds of main-looper tasks.
			Thread.sleep(20);
		}
	}
}

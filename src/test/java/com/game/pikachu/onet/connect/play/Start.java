package com.game.pikachu.onet.connect.play;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import promo.PromoServer;

/**
 * The start, with Robolectric as the host: the promotion server's stand-in is started and the
 * app's settings pointed at it, then the application and the launcher activity that the manifest
 * names come up; the screen's texts are printed and the screen saved as target/start.png.
 * Run with: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land")
public class Start {
	/**
	 * The native-buffer call must come before the server and the activity, whose image loading
	 * starts worker threads.
	 */
	@Test
	public void start() throws Exception {
		// Under native graphics the first use of the native buffer classes must come from the main
		// thread; from the image loader's worker threads it aborts the process.
		Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
		// The path is relative to the working directory, so the test must be run from the project
		// root.
		PromoServer server = new PromoServer(new File("stubs/promo-data"));
		server.pointSettingsHere();
		System.out.println("Promotion server stand-in: " + server.baseUrl);
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity activity = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		System.out.println("Application: " + activity.getApplication().getClass().getName());
		System.out.println("Screen: " + activity.getClass().getName());
		View root = activity.getWindow().getDecorView();
		print(root);
		// setup() has laid out the window at the configured size; createBitmap throws on a zero
		// width or height.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// FileOutputStream needs the target directory to exist already; the Maven build creates
		// it.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved target/start.png (" + root.getWidth() + "x" + root.getHeight() + ")");
		server.stop();
	}

	/**
	 * Skips invisible views and everything under them. Text views, buttons included, print their
	 * text, other leaf views print their class name, and containers print only through their
	 * children.
	 */
	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		} else if (!(view instanceof ViewGroup)) {
			System.out.println("  " + view.getClass().getSimpleName());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}

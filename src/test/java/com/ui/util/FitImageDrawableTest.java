package com.ui.util;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.pika.onet.connect.saga.TestHost;

/** FitImageDrawable: sets its view's height from the width and fills the view, cropping the overflow. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FitImageDrawableTest {
	Context app;

	@Before
	public void setUp() throws Exception {
		TestHost.setUp();
		app = RuntimeEnvironment.getApplication();
	}

	/** A bitmap with a red top half and a blue bottom half. */
	private static Bitmap halves(int w, int h) {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		new Canvas(b).drawColor(Color.RED);
		for (int y = h / 2; y < h; y++) {
			for (int x = 0; x < w; x++) {
				b.setPixel(x, y, Color.BLUE);
			}
		}
		return b;
	}

	private static Bitmap render(ImageView v) {
		Bitmap out = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(out));
		return out;
	}

	/** Height from the padded width and the bitmap's ratio or a fixed ratio, kept at ratio 0; the overflow is clipped to the padded area. */
	@Test
	public void sizesViewAndDrawsClipped() {
		Bitmap red = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		ImageView v = new ImageView(app);
		v.setLayoutParams(new ViewGroup.LayoutParams(200, ViewGroup.LayoutParams.WRAP_CONTENT));
		v.setPadding(10, 10, 10, 10);
		// The padded width is 200 - 20 = 180; at the bitmap's 50/100 that gives 90, plus 20
		// padding: 110.
		new FitImageDrawable(app.getResources(), red, v, Float.MAX_VALUE, 0);
		assertEquals(110, v.getLayoutParams().height);
		// Ratio 0 leaves the height as already set: still 110.
		new FitImageDrawable(app.getResources(), red, v, 0, 0);
		assertEquals(110, v.getLayoutParams().height);
		// A fixed ratio of 0.25 gives 180 * 0.25 = 45, plus 20 padding: 65.
		v.setImageDrawable(new FitImageDrawable(app.getResources(), red, v, 0.25f, 0));
		assertEquals(65, v.getLayoutParams().height);
		assertEquals(ImageView.ScaleType.MATRIX, v.getScaleType());
		v.layout(0, 0, 200, 65);
		Bitmap out = render(v);
		// The padded area runs over x 10..189 and y 10..54. Red fills it, and the padding rows
		// above and below stay transparent (0).
		assertEquals(Color.RED, out.getPixel(11, 11));
		assertEquals(Color.RED, out.getPixel(188, 53));
		assertEquals(0, out.getPixel(100, 5));
		assertEquals(0, out.getPixel(100, 60));
	}

	/** A view without a width yet is sized at the first draw; a taller bitmap is cropped by verticalAlign. */
	@Test
	public void sizesAtFirstDraw_cropsByVerticalAlign() {
		// Each row holds verticalAlign, the colour at y 10 and the colour at y 90. The 50x100
		// bitmap is scaled by 4 to 200x400 and 100 rows are kept: 1 keeps the top, 0 the middle,
		// -1 the bottom.
		int[][] expected = {{1, Color.RED, Color.RED}, {0, Color.RED, Color.BLUE}, {-1, Color.BLUE, Color.BLUE}};
		for (int[] e : expected) {
			ImageView v = new ImageView(app);
			v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			v.setImageDrawable(new FitImageDrawable(app.getResources(), halves(50, 100), v, 0.5f, e[0]));
			assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, v.getLayoutParams().height);
			v.layout(0, 0, 200, 100);
			Bitmap out = render(v);
			// This is set at the draw: 200 * 0.5 = 100, with no padding.
			assertEquals(100, v.getLayoutParams().height);
			assertEquals("align " + e[0], e[1], out.getPixel(100, 10));
			assertEquals("align " + e[0], e[2], out.getPixel(100, 90));
		}
	}
}

package com.ui.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Drawable that scales its bitmap in an ImageView to fill the content width of the view
 * and crops what overflows; the view's height is set from a fixed ratio or from the bitmap's aspect ratio.
 * 
 * The scaling matrix is recalculated when the bitmap width changes.
 * 
 * KnownIssue:
 * Scroll bars are not taken in account in any way.
 */
public final class FitImageDrawable extends BitmapDrawable
{
	/**
	 * Held weakly so the drawable does not keep the view alive; once the view is gone, draw()
	 * falls back to plain bitmap drawing.
	 */
	private WeakReference viewRef;
	private boolean sizeFixed;
	private float ratio;
	private Matrix matrix;
	/**
	 * Bitmap width the cached matrix was built for; a different width rebuilds it.
	 */
	private int lastWidth;
	private float verticalAlign;
	
	/** Creates a fill-drawable and attaches it to the image view, which is switched to matrix scaling.
	  @param parentView Target ImageView.
	  @param ratio Height to width ratio of the view; Float.MAX_VALUE uses the bitmap's ratio, 0 draws the bitmap unscaled.
	  @param verticalAlign Vertical alignment of the cropped bitmap; Float.MAX_VALUE picks an offset from the bitmap's aspect ratio. */
	public FitImageDrawable(Resources res, Bitmap b, ImageView parentView, float ratio, float verticalAlign) 
	{ super(res, b); 
		viewRef = new WeakReference(parentView);
		this.ratio = ratio;
		this.verticalAlign = verticalAlign;
		parentView.setScaleType(ImageView.ScaleType.MATRIX);
		parentView.setImageMatrix(new Matrix());
		// A ratio of 0 draws unscaled, so the view keeps its own height.
		if (ratio != 0) adjustHeight(parentView, b, false);
	}
	
	/** Scales dimension b by this.ratio, or by height/width when ratio is Float.MAX_VALUE. */ 
	private int scaleDimension(int width, int height, int b)
	{ 	float r = ratio == Float.MAX_VALUE ? (float)height/(float)width : ratio;
		return (int)(r * b); 
	}
	
	private static int contentWidth(ImageView parent)
	{ ViewGroup.LayoutParams params = parent.getLayoutParams();
	  int w = params != null ? params.width : 0;
	  if (w <= 0) w = parent.getWidth();
	  // Padding is taken off only from a positive width, so an unmeasured view still reports 0.
	  // Example: width 500 with padding 10 and 10 gives 480.
	  return w > 0 ? w - parent.getPaddingLeft() - parent.getPaddingRight() : w;
	}
	
	/** Set parent height with consideration of the specified bitmap.
	  @param trackSizeFixed When this flag is on and the view has layout params, draw() will not call the method again.
	  Resizing is finished in 2 passes: one from the constructor and a second one from the first draw. */
	private void adjustHeight(ImageView parent, Bitmap b, boolean trackSizeFixed)
	{ int w = contentWidth(parent);
	  if (w > 0) 
	  { int h = scaleDimension(b.getWidth(), b.getHeight(), w) +parent.getPaddingTop() +parent.getPaddingBottom();
		ViewGroup.LayoutParams lp = parent.getLayoutParams();
		if (lp != null) 
		{ if (!(h == lp.height))
		  { lp.height = h;
		    parent.setLayoutParams(lp);
		  }
		  // Marked fixed only after a pass that had both a width and layout params; otherwise the
		  // next draw tries again.
		  if (trackSizeFixed) sizeFixed = true;
		}
	  }
	}
		
	@Override
	public final void draw(Canvas canvas) 
	{ ImageView parent = viewRef != null ? (ImageView)viewRef.get() : null;
	  // A ratio of 0 or a released view draws the bitmap unscaled.
	  if (ratio == 0 || parent == null) super.draw(canvas);
	  else 
	  { Bitmap b = getBitmap();
	  	int width = b.getWidth();
	    Matrix m = matrix;
	    if (m == null || width != lastWidth)
        { int height = b.getHeight(); 
	      int w = contentWidth(parent);
	      int h = scaleDimension(width, height, w);
	      // Any zero size leaves no matrix, so nothing is drawn this time and the matrix is
	      // rebuilt on the next draw.
	      boolean fit = width > 0 && height > 0 && w > 0 && h > 0;
	      if (!fit) m = null;
	      else
	      { //scale to fill both axes and crop the overflow
	        if (m == null || width != lastWidth)
	        { m = matrix = new Matrix();
	          float x = 0, y = 0;
	          float s;
	          // Compares width/height with w/h by cross-multiplying, which avoids dividing.
	          // Example: a 400x100 bitmap in a 300x150 area gives 60000 >= 30000.
	          if (width * h >= w * height) //bitmap relatively wider: fill the height, center and crop the sides
	          { s = (float)h/(float)height;
	            // Continuing the example: s = 1.5, x = (300 - 600) * 0.5 = -150, so 150 px are cut
	            // from each side.
	            x = (w - width * s) * 0.5f;
	          }
	          else //fill the width and crop top-bottom
	          { s = (float)w/(float)width;
	            // verticalAlign 1 gives c = 0, 0 gives 0.5 and -1 gives 1. In auto mode the
	            // height/width ratio is clamped to [1, 1.5]: a ratio of 1 gives 0.5 (centered) and
	            // 1.5 gives 0.25, so taller bitmaps show more of the top.
	            final float c = verticalAlign != Float.MAX_VALUE
	            		? (1 - verticalAlign) / 2 //1=top aligned, 0=centered, -1=bottom aligned
	            		: (1.5f - Math.max(1, Math.min(1.5f, (float)height/(float)width))) / 2 + 0.25f; //offset depends on the bitmap's aspect ratio
	            // h - height * s is never positive here, so y moves the bitmap up by a fraction c
	            // of the overflow.
	            y = c * (h - height * s);
	          }
              m.setScale(s, s);
              m.postTranslate(x, y); //(dx, dy) from origin
              // Set only after a matrix is built, so an unusable size is retried on every draw.
              lastWidth = width;
	        }
	      }
	    }
	    if (m != null)
	    { int paddingHeight = parent.getPaddingTop() + parent.getPaddingBottom();
          int paddingWidth = parent.getPaddingLeft() + parent.getPaddingRight();
          if (paddingHeight > 0 || paddingWidth > 0) 
          { canvas.clipRect(0, 0, parent.getWidth() - paddingWidth, parent.getHeight() - paddingHeight);
          }
		  Paint p = getPaint();
          canvas.drawBitmap(b, m, p);
        }
	    // This is the second sizing pass, made once the view has been measured.
	    if (!sizeFixed) adjustHeight(parent, b, true);
	  }
	}
}

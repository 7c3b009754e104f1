/* Stand-in for the satellite menu library's view: a main button at the bottom left that fans its item buttons out in an arc when tapped. */
package android.view.ext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class SatelliteMenu extends FrameLayout
{
	private final ImageView mainImage;
	private final List<ImageView> itemViews = new ArrayList<ImageView>();
	private k listener;
	private int distance;
	private float totalSpacingDegree = 90f;
	private int expandDuration = 400;
	private boolean closeItemsOnClick;
	private boolean open;

	public SatelliteMenu(Context context)
	{
		this(context, null);
	}

	public SatelliteMenu(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public SatelliteMenu(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		mainImage = new ImageView(context);
		mainImage.setOnClickListener(v -> {
			if(open)
			{
				close();
			} else
			{
				open();
			}
		});
		addView(mainImage, anchoredParams());
	}

	public void setMainImage(int drawableResId)
	{
		mainImage.setImageResource(drawableResId);
	}

	public void setSatelliteDistance(int px)
	{
		distance = px;
		requestLayout();
	}

	public void setTotalSpacingDegree(float degrees)
	{
		totalSpacingDegree = degrees;
	}

	public void setExpandDuration(int ms)
	{
		expandDuration = ms;
	}

	public void setCloseItemsOnClick(boolean close)
	{
		closeItemsOnClick = close;
	}

	public void setOnItemClickedListener(k listener)
	{
		this.listener = listener;
	}

	/** Replaces the shown items with these, in order along the arc. */
	public void addItems(List<SatelliteMenuItem> items)
	{
		for(ImageView view : itemViews)
		{
			view.animate().cancel();
			removeView(view);
		}
		itemViews.clear();
		for(SatelliteMenuItem item : items)
		{
			if(item == null)
			{
				continue;
			}
			ImageView view = new ImageView(getContext());
			view.setImageResource(item.getImgResourceId());
			view.setTag(item);
			view.setOnClickListener(this::onItemClick);
			view.setVisibility(GONE);
			// Below the main image, so items slide out from under it.
			addView(view, 0, anchoredParams());
			itemViews.add(view);
		}
		if(open)
		{
			for(int i = 0; i < itemViews.size(); i++)
			{
				ImageView view = itemViews.get(i);
				view.setVisibility(VISIBLE);
				view.setTranslationX(targetX(i));
				view.setTranslationY(targetY(i));
			}
		}
	}

	private void onItemClick(View view)
	{
		SatelliteMenuItem item = (SatelliteMenuItem)view.getTag();
		if(closeItemsOnClick)
		{
			close();
		}
		if(listener != null)
		{
			listener.a(item.getId());
		}
	}

	private void open()
	{
		open = true;
		for(int i = 0; i < itemViews.size(); i++)
		{
			ImageView view = itemViews.get(i);
			view.setTranslationX(0f);
			view.setTranslationY(0f);
			view.setVisibility(VISIBLE);
			view.animate().translationX(targetX(i)).translationY(targetY(i)).setDuration(expandDuration).start();
		}
	}

	private void close()
	{
		open = false;
		for(ImageView view : itemViews)
		{
			view.animate().cancel();
			view.setTranslationX(0f);
			view.setTranslationY(0f);
			view.setVisibility(GONE);
		}
	}

	// Angle of item i from straight up, turning right; items spread evenly over the total.
	private double angle(int i)
	{
		int n = itemViews.size();
		double degrees = n > 1 ? totalSpacingDegree * i / (n - 1) : 0;
		return Math.toRadians(degrees);
	}

	private float targetX(int i)
	{
		return (float)(distance * Math.sin(angle(i)));
	}

	private float targetY(int i)
	{
		return (float)(-distance * Math.cos(angle(i)));
	}

	private static LayoutParams anchoredParams()
	{
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Room for the opened items: the distance plus one icon, both across and up.
		int icon = Math.max(mainImage.getMeasuredWidth(), mainImage.getMeasuredHeight());
		for(ImageView view : itemViews)
		{
			if(view.getVisibility() == GONE)
			{
				measureChild(view, widthMeasureSpec, heightMeasureSpec);
			}
			icon = Math.max(icon, Math.max(view.getMeasuredWidth(), view.getMeasuredHeight()));
		}
		int need = distance + icon;
		setMeasuredDimension(Math.max(getMeasuredWidth(), need), Math.max(getMeasuredHeight(), need));
	}
}

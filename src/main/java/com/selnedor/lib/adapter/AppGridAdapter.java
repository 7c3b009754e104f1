/*
 * Binds a list of AppItem objects to grid cells, one cell per list entry. getView either reuses a
 * recycled cell through the AppViewHolder stored in its tag or inflates a new one. It then sets
 * the name, loads the image with AQuery and attaches an AppClickListener that reads this adapter's
 * context.
 */
package com.selnedor.lib.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.selnedor.lib.model.AppItem;
import com.selnedor.resources.LayoutIds;
import com.selnedor.resources.ViewIds;

import java.util.List;

public final class AppGridAdapter extends BaseAdapter
{
	Context context;
	List items;

	public AppGridAdapter(Context context, List list)
	{
		this.context = context;
		items = list;
	}

	public final int getCount()
	{
		return items.size();
	}

	/**
	 * Returns null and 0 for every position, so nothing can look items up through the adapter;
	 * getView reads the list directly.
	 */
	public final Object getItem(int i)
	{
		return null;
	}

	public final long getItemId(int i)
	{
		return 0L;
	}

	public final View getView(int i, View view, ViewGroup viewgroup)
	{
		AppItem appitem = (AppItem)items.get(i);
		if(appitem != null)
		{
			AQuery query = new AQuery(view);
			View itemView;
			AppViewHolder appviewholder;
			if(view == null)
			{
				// The context is cast to Activity for its layout inflater, so this adapter must be
				// built with an Activity; any other context throws ClassCastException here.
				itemView = ((Activity)context).getLayoutInflater().inflate(LayoutIds.item_apps, viewgroup, false);
				appviewholder = new AppViewHolder();
				appviewholder.label = (TextView)itemView.findViewById(ViewIds.grid_item_label);
				appviewholder.image = (ImageView)itemView.findViewById(ViewIds.grid_item_image);
				itemView.setTag(appviewholder);
			} else
			{
				itemView = view;
				appviewholder = (AppViewHolder)view.getTag();
			}
			appviewholder.label.setText(appitem.name);
			// Memory caching is on, file caching is off, and the target width is 100.
			query.id(appviewholder.image).image(appitem.imageUrl, true, false, 100, AQuery.PRESET);
			// A new listener is set on every bind, replacing the one left from the item this
			// recycled cell showed before.
			appviewholder.image.setOnClickListener(new AppClickListener(this, appitem));
			return itemView;
		} else
		{
			return view;
		}
	}
}

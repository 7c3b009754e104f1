/*
 * Binds AppItem entries to free-app grid cells, one cell per list entry. getView reuses a recycled
 * cell through the FreeAppViewHolder in its tag or inflates a new one. It fills the label and
 * AQuery image and puts a FreeAppClickListener on the whole container, so the entire cell responds
 * to taps.
 */
package com.selnedor.lib.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.selnedor.lib.model.AppItem;
import com.selnedor.resources.LayoutIds;
import com.selnedor.resources.ViewIds;

import java.util.List;

public final class FreeAppGridAdapter extends BaseAdapter
{
	Context context;
	List items;

	public FreeAppGridAdapter(Context context, List list)
	{
		this.context = context;
		items = list;
	}

	public final int getCount()
	{
		return items.size();
	}

	/**
	 * Returns null and 0 for every position; getView reads the list itself instead of going
	 * through these.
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
			FreeAppViewHolder freeappviewholder;
			if(view == null)
			{
				// The context is cast to Activity for its inflater, so the adapter only works when
				// built with an Activity; anything else throws ClassCastException.
				itemView = ((Activity)context).getLayoutInflater().inflate(LayoutIds.item_apps_gris, viewgroup, false);
				freeappviewholder = new FreeAppViewHolder();
				freeappviewholder.label = (TextView)itemView.findViewById(ViewIds.grid_item_label);
				freeappviewholder.image = (ImageView)itemView.findViewById(ViewIds.grid_item_image);
				freeappviewholder.container = (LinearLayout)itemView.findViewById(ViewIds.item_free_app_container);
				itemView.setTag(freeappviewholder);
			} else
			{
				itemView = view;
				freeappviewholder = (FreeAppViewHolder)view.getTag();
			}
			freeappviewholder.label.setText(appitem.name);
			// Unlike AppGridAdapter, memory caching is off here as well as file caching; the
			// target width is 100.
			query.id(freeappviewholder.image).image(appitem.imageUrl, false, false, 100, AQuery.PRESET);
			// The listener is replaced on every bind, so a recycled cell always opens the item it
			// currently shows.
			freeappviewholder.container.setOnClickListener(new FreeAppClickListener(this, appitem));
			return itemView;
		} else
		{
			return view;
		}
	}
}

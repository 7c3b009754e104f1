package com.selnedor.lib.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the row's views, including the clickable container.
 */
final class FreeAppViewHolder
{

	LinearLayout container;
	ImageView image;
	TextView label;

	FreeAppViewHolder()
	{
	}
}

/*
 * Caches a grid cell's label and image views so recycled cells skip findViewById.
 */
package com.selnedor.lib.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class AppViewHolder
{

	ImageView image;
	TextView label;

	AppViewHolder()
	{
	}
}

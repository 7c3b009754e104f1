/*
 * Handles a tap on a free-app grid cell through the owning adapter's context. It opens the item's
 * tag as a link through AppOpener, or otherwise the store listing named by playPackage.
 */
package com.selnedor.lib.adapter;

import android.view.View;

import com.selnedor.lib.AppOpener;
import com.selnedor.lib.model.AppItem;

final class FreeAppClickListener
	implements View.OnClickListener
{

	private final AppItem app;
	final FreeAppGridAdapter adapter;

	FreeAppClickListener(FreeAppGridAdapter freeappgridadapter, AppItem appitem)
	{
		adapter = freeappgridadapter;
		app = appitem;
	}

	public final void onClick(View view)
	{
		// An empty tag counts the same as null, so "" skips the link attempt and opens the store
		// page.
		if(app.tag != null && app.tag.length() > 0)
		{
			try
			{
				AppOpener.openUrl(adapter.context, app.tag);
				return;
			}
			catch(Exception exception)
			{
				exception.printStackTrace();
			}
		}
		// no link or the link failed: open the store page instead
		AppOpener.openMarket(adapter.context, app.playPackage);
	}
}

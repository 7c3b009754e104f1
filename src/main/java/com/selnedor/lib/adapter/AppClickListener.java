/*
 * Handles a tap on an app grid cell. It opens the item's tag as a link through AppOpener, using
 * the owning adapter's context, or falls back to the store listing named by playPackage.
 */
package com.selnedor.lib.adapter;

import android.view.View;

import com.selnedor.lib.AppOpener;
import com.selnedor.lib.model.AppItem;

final class AppClickListener
	implements View.OnClickListener
{

	private final AppItem app;
	final AppGridAdapter adapter;

	AppClickListener(AppGridAdapter appgridadapter, AppItem appitem)
	{
		adapter = appgridadapter;
		app = appitem;
	}

	public final void onClick(View view)
	{
		// An empty tag is treated like null, so "" goes straight to the store page.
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

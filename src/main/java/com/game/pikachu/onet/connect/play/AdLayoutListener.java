/*
 * Shows or hides the ad container layout from ad callbacks: the layout becomes visible when a()
 * fires and is set to GONE when loading fails, so it then takes up no space.
 */
package com.game.pikachu.onet.connect.play;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;

final class AdLayoutListener extends AdListener {
	private final RelativeLayout layout;
	final MainPicachu picachu;
	
	AdLayoutListener(final MainPicachu picachu, final RelativeLayout layout) {
		super();
		
		this.picachu = picachu;
		this.layout = layout;
	}
	
	@Override
	public void a() {
		super.a();

		layout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAdFailedToLoad(int arg0) {
		super.onAdFailedToLoad(arg0);
		
		layout.setVisibility(View.GONE);
	}
}

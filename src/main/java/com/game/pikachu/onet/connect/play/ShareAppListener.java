package com.game.pikachu.onet.connect.play;

import android.view.View;

import com.game.pikachu.onet.connect.core.GameState;
import com.selnedor.lib.ShareHelper;

final class ShareAppListener implements android.view.View.OnClickListener {
	final MainPicachu picachu;
	
	ShareAppListener(final MainPicachu picachu) {
		super();
		
		this.picachu = picachu;
	}
	
	@Override
	public void onClick(View arg0) {
		GameState.soundPlayer.playClick();
		// Shares this app by its own package name taken from the context.
		ShareHelper.shareApp(picachu.context, picachu.context.getApplicationInfo().packageName);
	}
}

/*
 * Share handler that plays the click, then passes ShareUtils the context, the share title and
 * message strings, and this app's own package name. The package name is read from the application
 * info each time a click happens.
 */
package com.game.pikachu.onet.connect.play;

import android.view.View;

import com.game.pikachu.onet.connect.core.GameState;
import com.pika.onet.connect.saga.R;
import com.selnedor.lib.ShareUtils;

final class ShareAppListener implements View.OnClickListener {
	final MainPicachu picachu;
	
	ShareAppListener(final MainPicachu picachu) {
		super();
		
		this.picachu = picachu;
	}
	
	@Override
	public void onClick(View arg0) {
		GameState.soundPlayer.playButtonSound();
		ShareUtils.shareApp(picachu.context, picachu.getString(R.string.share_title), picachu.getString(R.string.share_message),
				picachu.context.getApplicationInfo().packageName);
	}
}

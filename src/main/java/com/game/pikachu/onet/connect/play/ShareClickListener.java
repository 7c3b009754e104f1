/*
 * Click handler that shares the current static score, the app name and a share line through
 * ShareUtils, then plays the button sound.
 */
package com.game.pikachu.onet.connect.play;

import android.view.View;

import com.game.pikachu.onet.connect.core.GameState;
import com.pika.onet.connect.saga.R;
import com.selnedor.lib.ShareUtils;

/**
 * ShareClickListener
 * 
 * Shares the player's score with a share message, then plays the button sound.
 */
final class ShareClickListener implements View.OnClickListener{
	final PikachuGamePlay gamePlay;
	ShareClickListener(PikachuGamePlay gamePlay){
		this.gamePlay = gamePlay;
	}
	@Override
	public final void onClick(View view) {
		
		ShareUtils.shareApp(gamePlay.context, gamePlay.getString(R.string.share_title),"I got "+PikachuGamePlay.score
				+" of "+ gamePlay.getString(R.string.app_name)+ "\n"+ gamePlay.getString(R.string.share_message),gamePlay.getPackageName());
		
		GameState.soundPlayer.playButtonSound();
	}

}

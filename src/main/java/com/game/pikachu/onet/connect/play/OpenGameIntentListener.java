package com.game.pikachu.onet.connect.play;

import android.content.Intent;
import android.view.View;

import com.game.pikachu.onet.connect.core.GameState;
import com.pika.onet.connect.saga.R;

final class OpenGameIntentListener implements android.view.View.OnClickListener {
	final MainPicachu picachu;
	
	OpenGameIntentListener(final MainPicachu picachu) {
		super();
		
		this.picachu = picachu;
	}
	
	@Override
	public void onClick(View arg0) {
		GameState.soundPlayer.playClick();
		picachu.resetMenu();
		// Mode 2 is set before the activity starts so the game screen reads it.
		GameState.soundPlayer.gameMode = 2;

		Intent intent = new Intent(picachu.activity, PikachuGamePlay.class);
		picachu.activity.startActivity(intent);
		// Must follow startActivity to apply the slide animation to this transition.
		picachu.overridePendingTransition(R.anim.diagslide_enter, R.anim.diagslide_leave);
	}
}

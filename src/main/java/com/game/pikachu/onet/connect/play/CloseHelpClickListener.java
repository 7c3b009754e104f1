/*
 * Click handler for a help dialog's close button: it plays the shared button sound from
 * GameState.soundPlayer and then dismisses the dialog, which fires any dismiss listener the dialog
 * carries.
 */
package com.game.pikachu.onet.connect.play;

import android.app.Dialog;
import android.view.View;

import com.game.pikachu.onet.connect.core.GameState;

/**
 * CloseHelpClickListener
 * 
 * Plays the button sound and dismisses the dialog.
 */

final class CloseHelpClickListener implements View.OnClickListener{
	final PikachuGamePlay gamePlay;
	private final Dialog dialog;
	CloseHelpClickListener(PikachuGamePlay gamePlay,Dialog dialog){
		this.gamePlay = gamePlay;
		this.dialog = dialog;
	}
		
	
	@Override
	public final void onClick(View view) {
		GameState.soundPlayer.playButtonSound();
		dialog.dismiss();
		
	}
}

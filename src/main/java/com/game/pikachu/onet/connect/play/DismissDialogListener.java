/*
 * Click handler that plays the button sound and then dismisses the dialog it was given. It keeps a
 * reference to the main screen, but onClick uses only the dialog.
 */
package com.game.pikachu.onet.connect.play;

import android.app.Dialog;
import android.view.View;

import com.game.pikachu.onet.connect.core.GameState;

final class DismissDialogListener implements View.OnClickListener {
	private final Dialog dialog;
	final MainPicachu picachu;
	
	DismissDialogListener(final MainPicachu picachu, final Dialog dialog) {
		super();
		
		this.picachu = picachu;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View view) {
		GameState.soundPlayer.playButtonSound();
		dialog.dismiss();
	}
}

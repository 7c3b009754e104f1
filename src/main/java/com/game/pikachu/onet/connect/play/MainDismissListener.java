/*
 * When its dialog is dismissed, re-enables the main screen's play button through the static
 * enablePlayButton helper. It pairs with the disablePlayButton call made before help opens.
 */
package com.game.pikachu.onet.connect.play;

import android.content.DialogInterface;

final class MainDismissListener implements DialogInterface.OnDismissListener {
	final MainPicachu picachu;
	
	MainDismissListener(final MainPicachu picachu) {
		super();
		
		this.picachu = picachu;
	}
	
    @Override
    public void onDismiss(DialogInterface dialog) {
        MainPicachu.enablePlayButton(picachu);
    }
}

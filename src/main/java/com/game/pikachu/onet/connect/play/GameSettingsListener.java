/*
 * Routes picks from the in-game satellite menu by item id. Ids 2 and 3 flip the shared music or
 * sound flag on GameState.soundPlayer before the game's toggle call, so that call sees the new
 * value, and then rebuild the menu. Ids 4 and 5 open the help and home dialogs. Any other id does
 * nothing and plays no click.
 */
package com.game.pikachu.onet.connect.play;

import com.game.pikachu.onet.connect.core.GameState;

final class GameSettingsListener implements android.view.ext.k {

	GameSettingsListener(PikachuGamePlay game) {
		super();
		this.game = game;
	}

	@Override
	public void a(int itemId) {
		switch (itemId) {
		case 2: // Music
			GameState.soundPlayer.musicEnabled = !GameState.soundPlayer.musicEnabled;
			game.toggleMusic();
			game.setupSatelliteMenu();
			GameState.soundPlayer.playButtonSound();
			break;
		case 3: // Sound
			GameState.soundPlayer.soundEnabled = !GameState.soundPlayer.soundEnabled;
			game.toggleSound();
			game.setupSatelliteMenu();
			GameState.soundPlayer.playButtonSound();
			break;
		case 4: // Help
			game.showHelpDialog();
			GameState.soundPlayer.playButtonSound();
			break;
		case 5: // Home
			game.showHomeDialog();
			GameState.soundPlayer.playButtonSound();
			break;
		default:
			break;
		}
	}

	final PikachuGamePlay game;
}

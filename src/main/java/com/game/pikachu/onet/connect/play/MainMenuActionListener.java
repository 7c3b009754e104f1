package com.game.pikachu.onet.connect.play;

import com.game.pikachu.onet.connect.core.GameState;

/**
 * Handles picks from the main-menu satellite menu; the click sound plays first for every id,
 * including unknown ones. Id 1 disables the play button before the help dialog opens. Ids 2 and 3
 * flip the shared music or sound flag, refresh that item's look and rebuild the menu.
 */
final class MainMenuActionListener implements android.view.ext.k {
	final MainPicachu picachu;
	
	MainMenuActionListener(final MainPicachu picachu) {
		super();
		
		this.picachu = picachu;
	}

	@Override
	public void a(int itemId) {
		GameState.soundPlayer.playButtonSound();

		// Item 6 calls the no-op helper; items 4 and 5 are ignored here, and unknown ids only click.
		switch (itemId) {
		case 1: // Instruction
			picachu.disablePlayButton();
			picachu.showHelpDialog();
			break;
		case 2: // Music
			GameState.soundPlayer.musicEnabled = !GameState.soundPlayer.musicEnabled;
			picachu.updateMusicItem();
			picachu.setupSatelliteMenu();
			break;
		case 3: // Sound
			GameState.soundPlayer.soundEnabled = !GameState.soundPlayer.soundEnabled;
			picachu.updateSoundItem();
			picachu.setupSatelliteMenu();
			break;
		case 6:
			MainPicachu.doNothing();
			break;
		default:
			break;
		}
	}
}

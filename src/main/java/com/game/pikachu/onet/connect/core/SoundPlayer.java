/*
 * Plays short sound effects through a single MediaPlayer that each play method releases and
 * re-creates for its own clip, and loops background music in a second player. Effects obey
 * soundEnabled. Music starts only when musicMode is above 0, musicEnabled and
 * GameConfig.ADS_ENABLED are set, and it is not already playing. stopMusic leaves music running
 * unless musicMode is 0 or the stop is forced, which lets the menu carry music into the game by
 * setting mode 2.
 */
package com.game.pikachu.onet.connect.core;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import com.pika.onet.connect.saga.R;

/**
 * Handles game sound effects, background music, and playback states.
 * Supports music modes, sound on/off toggles, and safe resource cleanup.
 */
public final class SoundPlayer implements Runnable{

	Context context;
	/**
	 * User toggles; MainPicachu loads both from SettingsStore when it first creates the player,
	 * defaulting to true.
	 */
	public boolean musicEnabled = true, soundEnabled=true;	
	public MediaPlayer backgroundPlayer,effectPlayer;
	public boolean musicPlaying = false;
	/**
	 * Values set by the shown code are 0, 1 when the menu resumes, and 2 when the game screen is
	 * opened.
	 */
	public int musicMode = 0;// 0-stop 1-play
	// Constructor context must be a valid application/activity context
	public SoundPlayer(Context context){
		this.context = context;
		// Created up front so that the first play call has a player for its release() to free.
		effectPlayer = MediaPlayer.create(context, R.raw.andiem);
	}
/**
 * PlayAndiemSound
 */
	public final void playAndiemSound(){
		
		try {			
				
			if(soundEnabled){
				// Releasing before re-creating keeps one effect player at a time, so a new effect
				// cuts off any unfinished one; an exception, such as from a null player, is caught
				// and logged.
				effectPlayer.release();
				effectPlayer = MediaPlayer.create(context, R.raw.andiem);				
				effectPlayer.start();
				
			}
			
		}catch(Exception E){
			Log.e("", E.toString());
		}
	}
/**
 * Run
 */
	@Override
	public final void run(){
		// Being a Runnable lets the player be posted to a handler or thread just to start the
		// music.
		playBackgroundMusic();
	}
	/**
	 * SetMusicMode
	 * @param mode - music mode
	 */
	public final void setMusicMode(int mode){
		musicMode = mode;
	}
	/**
	 * StopMusic
	 * @param stopForce - stop even when the music mode is not 0
	 */
	public final void stopMusic(boolean stopForce){
		// An unforced call does nothing in modes 1 and 2, so only mode 0 or stopForce ends the
		// music.
		if(musicMode == 0 || stopForce){			
			try{				
				if(backgroundPlayer!=null&&backgroundPlayer.isPlaying()){								
					backgroundPlayer.stop();
					backgroundPlayer.release();
					backgroundPlayer = null;					
				}
				musicPlaying = false;
			}catch(Exception E){
				Log.e("", E.toString());
			}
		}
		
	}
	
	/**
	 * PlaySaimissSounds
	 */
	public final void playSaimissSound(){
		
		try {			
				
			if(soundEnabled){
				effectPlayer.release();
				effectPlayer = MediaPlayer.create(context, R.raw.saimiss);	
				effectPlayer.setVolume(150, 150);
				effectPlayer.start();
				
				
			}
			
		}catch(Exception E){
			Log.e("", E.toString());
		}
	}
	/**
	 * PlayButtonSound
	 */
	public final void playButtonSound(){		
		try {		
			if(soundEnabled){
				effectPlayer.release();
				effectPlayer = MediaPlayer.create(context, R.raw.button);
				effectPlayer.setVolume(150, 150);
				effectPlayer.start();
			}			
		}catch(Exception E){
			Log.e("", E.toString());
		}
	}
	/**
	 * PlayHintSound
	 */
	public final void playHintSound(){		
		try {			
			if(soundEnabled){
				effectPlayer.release();
				effectPlayer = MediaPlayer.create(context, R.raw.hint);
				effectPlayer.setVolume(150, 150);
				effectPlayer.start();
		
			}			
		}catch(Exception E){
			Log.e("", E.toString());
		}
	}
	/**
	 * playLevelCompleteSound
	 */
	public final void playLevelCompleteSound(){
		
		try {		
			 if(soundEnabled){
				effectPlayer.release();
				effectPlayer = MediaPlayer.create(context, R.raw.level_complite);
				effectPlayer.start();
			}			
		}catch(Exception E){
			Log.e("", E.toString());
		}
	}
	/**
	 * PlayGameOverSound
	 */
	public final void playGameOverSound(){
		
		try {			
			if(soundEnabled){
				effectPlayer.release();
				effectPlayer = MediaPlayer.create(context, R.raw.game_over);
				effectPlayer.start();
			}			
		}catch(Exception E){
			Log.e("", E.toString());
		}
	}
	/**
	 * PlayLuachonSound
	 */
	public final void playLuachonSound(){
		
		try {			
			if(soundEnabled){
				effectPlayer.release();
				effectPlayer = MediaPlayer.create(context, R.raw.luachon);
				effectPlayer.start();
			}			
		}catch(Exception E){
			Log.e("", E.toString());
		}
	}
	/**
	 * PlayMusic
	 */
	public final void playBackgroundMusic(){
		if(musicMode >0){
			
		
			try{				
				
				if(musicEnabled && GameConfig.ADS_ENABLED){
					// This guard stops repeated calls, such as from each onResume, from creating a
					// second looping player.
					if(!musicPlaying){
						backgroundPlayer = MediaPlayer.create(context,R.raw.background);
						backgroundPlayer.setLooping(true);
						backgroundPlayer.start();
						musicPlaying = true;		
					}
				}
			}catch(Exception E){
				Log.e("", E.toString());
			}
		}
	}
	/**
	 * StopEffectIfPlaying
	 */
	public final void stopEffect(){
		// Only stops the effect; the next play method releases the player before replacing it.
		if(effectPlayer!=null&&effectPlayer.isPlaying()){
			effectPlayer.stop();
		}
	}
	
	
}

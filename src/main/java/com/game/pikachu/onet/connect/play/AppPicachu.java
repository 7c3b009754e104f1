package com.game.pikachu.onet.connect.play;

import android.app.Application;

import com.game.pikachu.onet.connect.core.GameConfig;
import com.parse.Parse;
import com.parse.ParseInstallation;

/**
 * Main Application class for the Pikachu game.
 * Handles application-level initialization and Parse SDK setup.
 */
public class AppPicachu extends Application{
	
	/**
	 * Called when the application is created.
	 * Initializes the Parse SDK and saves the current Parse installation instance.
	 * Safely handles any initialization exceptions.
	 */
	@Override
	public void onCreate(){
		
		super.onCreate();		
		// Failure to initialise Parse is caught so that the app still starts.
		try{
			Parse.initialize(this,GameConfig.PARSE_APP_ID,GameConfig.PARSE_CLIENT_KEY);
			ParseInstallation.getCurrentInstallation().saveInBackground();
		}catch(Exception E){
			E.printStackTrace();
		}
		
	}

}

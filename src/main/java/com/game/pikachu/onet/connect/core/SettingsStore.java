/*
 * Wraps the app's default SharedPreferences with typed getters and put methods; every put goes
 * through one Editor created in the constructor and commits at once. Built with a null context, no
 * preferences are opened, so getters return their defaults and puts do nothing.
 */
package com.game.pikachu.onet.connect.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Wrapper class for SharedPreferences to manage game settings and state.
 * Provides simple get/put APIs for primitive types; writes are committed immediately.
 */
public final class SettingsStore {
	
	public static String LANG_KEY = "SSA_LANG";
	public static String MAX_LEVEL_KEY = "KEY_MAX_REACH_LEVEL";
	public static String SOUND_KEY = "KEY_SOUND_STATE";
	public static String MUSIC_KEY = "KEY_MUSIC_STATE";
	
	
	Context context;
	SharedPreferences preferences;
	/**
	 * Holds the same string as MUSIC_KEY, so both keys read and write the same stored value.
	 */
	public static String MUSIC_STATE_KEY = "KEY_MUSIC_STATE";
	SharedPreferences.Editor editor;
	
	// With a null context no preferences are opened and getters return their defaults
	public SettingsStore(Context context){
		if(context!=null){
			this.context = context;
			preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
			editor = preferences.edit();
		}
	}
	
	public final int getInt(String key,int defaultValue){
		if(preferences!=null){			
			return preferences.getInt(key, defaultValue);
		}else
			return defaultValue;
	}
	
	public final Boolean getBoolean(String key,Boolean defaultValue){
		if(preferences!=null){		
			return preferences.getBoolean(key, defaultValue);
		}else
			return defaultValue;
	}
	
	/**
	 * There is no default parameter: a missing key or missing preferences both read as 0, so a
	 * time that was never written compares as 0.
	 */
	public final Long getLong(String key){
		if(preferences!=null){
			return preferences.getLong(key, 0);
		}else 
			return 0L;
	}
	public final String getString(String key,String defaultValue){
		if(preferences!=null){
			return preferences.getString(key, defaultValue);
		}else 
			return defaultValue;
	}
	public final void putLong(String key,long value){
		if(editor!=null){
			editor.putLong(key, value);
			// commit writes synchronously on the caller's thread before returning.
			editor.commit();
		}
	}
	public final void putInt(String key,int value){
		if(editor!=null){
			editor.putInt(key, value);
			editor.commit();
		}
	}
	public final void putBoolean(String key,Boolean value){
		if(editor!=null){
			editor.putBoolean(key, value);
			editor.commit();
		}
	}
	
	

}

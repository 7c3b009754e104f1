/*
 * Runs the launcher screen. onCreate sets up the full-screen layout, settings, the shared
 * SoundPlayer, a background preload thread, buttons and their listeners, delayed animations, the
 * satellite settings menu, a remote version check, and AdMob interstitial and banner ads. Play
 * opens PikachuGamePlay with music mode 2 so the music keeps going. onPause and onResume switch
 * the mode between 0 and 1, so leaving the menu any other way stops the music. The menu's music
 * and sound toggles are saved through SettingsStore.
 */
package com.game.pikachu.onet.connect.play;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.ext.SatelliteMenu;
import android.view.ext.SatelliteMenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.appevents.AppEventsLogger;
import com.game.pikachu.onet.connect.ads.InterAdsManager;
import com.game.pikachu.onet.connect.ads.PikachuFreeApp;
import com.game.pikachu.onet.connect.core.GameConfig;
import com.game.pikachu.onet.connect.core.GameState;
import com.game.pikachu.onet.connect.core.SettingsStore;
import com.game.pikachu.onet.connect.core.SoundPlayer;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.pika.onet.connect.saga.R;
import com.selnedor.lib.AdsManager;
import com.selnedor.lib.ConfigKeys;
import com.selnedor.lib.ExitDialog;
import com.selnedor.lib.Logger;
import com.selnedor.lib.banner.BannerAdManager;

import java.util.ArrayList;
import java.util.List;

/**
 * MainPicachu - LauncherActivity for Pikachu game.
 * 
 * Handles initialization of ads, sounds, menu, and promotional popups.
 */
public class MainPicachu extends Activity{
	
	/**
	 * Static, so it outlives this activity instance; onCreate assigns it only when the check there
	 * returns 0.
	 */
	public static InterstitialAd interstitialAd;
	
	
	Activity activity;
	Context context;
	SatelliteMenu menu;
	Animation settingsAnimation;
	Animation playAnimation;
	Animation logoAnimation;
	Button playButton;
	SettingsStore settingsStore;	
	SatelliteMenuItem menuItem,musicItem,soundItem,resumeItem,cupItem;
	InterAdsManager adHelper;
	Button shareButton,secondPlayButton;	
	Handler handler = new Handler();
	AdView bannerAdView;
	RelativeLayout adsLayout = null;
	BannerAdManager libHelper = null;
	
	/**
	 * True from onCreate until finish.
	 */
	static boolean activityRunning = false;
	
	/**
	 * Turns the play button back on after disablePlayButton made it unclickable while help was
	 * shown.
	 */
	static void enablePlayButton(MainPicachu activity){
		activity.playButton.setClickable(true);
	}
	
	static void doNothing(){}
	
	/**
	 * Opens the game screen: the Play button is turned back on and music mode 2 is set first, so
	 * the music carries on into the game.
	 */
	final void handleMainButton(){
		enablePlayButton(this);
		GameState.soundPlayer.musicMode = 2;
		Intent intent = new Intent(activity, PikachuGamePlay.class);
		activity.startActivity(intent);
		overridePendingTransition(R.anim.diagslide_enter, R.anim.diagslide_leave);
	}
	
	static void openFreeApps(MainPicachu activity){
		try{
			Intent intent = new Intent(activity.context, PikachuFreeApp.class);
			// The free-apps screen starts in a new task; any failure is logged, not thrown.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
		}catch(Exception E){
			Logger.debug(E.toString());
		}
	}
	
	private void initSoundAndMusic(){
		
		// The player is created once and shared through GameState. Later calls, one from each
		// onResume, keep it and only call playBackgroundMusic, which does nothing while music is
		// already playing.
		if(GameState.soundPlayer == null){
			GameState.soundPlayer = new SoundPlayer(context);							
			GameState.soundPlayer.musicEnabled = settingsStore.getBoolean(SettingsStore.MUSIC_KEY, true);
			GameState.soundPlayer.soundEnabled = settingsStore.getBoolean(SettingsStore.SOUND_KEY, true);
		}
		
		GameState.soundPlayer.playBackgroundMusic();
		
	}
	@Override
	public void onBackPressed(){
		// Back opens the exit dialog instead of closing the activity.
		ExitDialog.showExitDialog(context);
	}
	/**
	 * Updates sound menu icon depending on sound mode.
	 * Ensures sound resources are stopped when disabled.
	 */
	final void updateSoundItem(){
		// Picks the icon from the current soundEnabled. Turning sound off also stops any effect
		// still sounding, and the flag is saved either way.
		if(GameState.soundPlayer.soundEnabled){			
			soundItem = new SatelliteMenuItem(3, R.drawable.btn_sound);			
		}else{
			soundItem = new SatelliteMenuItem(3, R.drawable.btn_sound_off);	
			GameState.soundPlayer.stopEffect();
		}		
		settingsStore.putBoolean(SettingsStore.SOUND_KEY, GameState.soundPlayer.soundEnabled);
	}
	
	final void  updateMusicItem(){
		// Enabling music starts it, still subject to musicMode and the other checks in
		// playBackgroundMusic. Disabling forces a stop whatever the mode.
		if(GameState.soundPlayer.musicEnabled){
			GameState.soundPlayer.playBackgroundMusic();			
			musicItem = new SatelliteMenuItem(2, R.drawable.btn_music);			
		}else{
			GameState.soundPlayer.stopMusic(true);
			musicItem = new SatelliteMenuItem(2, R.drawable.btn_music_off);			
		}		
		settingsStore.putBoolean(SettingsStore.MUSIC_KEY, GameState.soundPlayer.musicEnabled);
		
	}	
	/**
	 * Setup and configure the floating satellite menu.
	 * Adds image buttons for cup, music, sound and menu.
	 */
	final void setupSatelliteMenu(){
		
		// Converts 130 dp to pixels for this screen's density, e.g. 130 × 2.0 = 260 px on a
		// density-2.0 display.
		float d = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 130, this.getResources().getDisplayMetrics());		
		 
		menu.setSatelliteDistance((int)d);
		menu.setExpandDuration(500);
		menu.setCloseItemsOnClick(true);		
		menu.setTotalSpacingDegree(86);
		
		//Menu to setup the button
		menu.setMainImage(R.drawable.btn_setting);
		menu.setOnItemClickedListener(new MainMenuActionListener(this));
		
		// The items are added in the order cup, music, sound, menu.
		List<SatelliteMenuItem> items = new ArrayList<SatelliteMenuItem>();
		
		items.add(cupItem);
		items.add(musicItem);
		items.add(soundItem);
		items.add(menuItem);		
		menu.addItems(items);		
	}
	final void disablePlayButton(){
		playButton.setClickable(false);
	}
	/**
	 * Show help popup to user.
	 * Disables the play button and sets up close button with dismiss listener.
	 */
	public final void showHelpDialog(){
		// The play button stays unclickable until enablePlayButton runs.
		disablePlayButton();
		Dialog helpDialog = new Dialog(this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		helpDialog.setContentView(R.layout.dialog_help);				
		// Touching outside does not close the dialog; the close button does.
		helpDialog.setCanceledOnTouchOutside(false);
		final Button closeButton = (Button)helpDialog.findViewById(R.id.close_help);
		closeButton.setOnClickListener(new DismissDialogListener(this,helpDialog));					
		closeButton.startAnimation(playAnimation);		
		helpDialog.setOnDismissListener(new MainDismissListener(this));
		helpDialog.show();
	}
	@Override
	public void finish(){
		// The stop is forced so the music ends even in mode 2. The empty catch ignores any
		// failure, such as a null soundPlayer.
		activityRunning = false;		
		try{GameState.soundPlayer.stopMusic(true);}catch(Exception E){}
		super.finish();
	}
	@Override	
	public void onCreate(Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		// requestWindowFeature must come before setContentView, or Android throws.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		//Prepare context
		context = this;
		//Set activity as running
		activityRunning = true;
		//Set content view
		setContentView(R.layout.menu);	
		//create settings store because this is the entry point of the game
		settingsStore = new SettingsStore(getApplicationContext());
		adHelper = new InterAdsManager(context, GameConfig.INTER_XML_FILE);
		//Check the sound and music mode then take necessary action		
		initSoundAndMusic();
		//Preload resources
		Runnable task  = new PreloadTask(this);
		// Remote XML loading runs on its own thread so it does not block the UI thread.
		Thread loader = new Thread(task);
		loader.start();
		// Must be set before the listeners below can fire handleMainButton, which starts the game
		// through this field.
		activity = this;	
		playButton = (Button)findViewById(R.id.choi);
		playButton.setOnClickListener(new MainButtonListener(this));
		shareButton = (Button)findViewById(R.id.moreGame);
		shareButton.setOnClickListener(new ShareAppListener(this));		
		secondPlayButton = (Button)findViewById(R.id.login_fb);
		secondPlayButton.setOnClickListener(new OpenGameIntentListener(this));	

		settingsAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_setting_btn);
		playAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_play_btn);
		logoAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_logo);
		// The button animations start 200 ms and 300 ms after creation.
		handler.postDelayed(new StartAnimationRunnable(this), 200);
		handler.postDelayed(new StartPairAnimationRunnable(this), 300);		
		ImageView logoImage = (ImageView)findViewById(R.id.imageViewLogo);		
		logoImage.startAnimation(logoAnimation);
		menu = (SatelliteMenu)findViewById(R.id.menu);
		menuItem = new SatelliteMenuItem(1, R.drawable.btn_menu);
		resumeItem = new SatelliteMenuItem(4, R.drawable.btn_resume);		
		cupItem = new SatelliteMenuItem(4, R.drawable.btn_cup);
		// These build musicItem and soundItem, which setupSatelliteMenu adds, so they must run
		// first or the menu would receive nulls.
		updateMusicItem();
		updateSoundItem();
		setupSatelliteMenu();
		AdsManager.scheduleVersionCheck(new Handler(),GameConfig.PIKACHU_XML_PATH);
		
		//Fetching DisplayMetrics to get width height
		DisplayMetrics metrics = new DisplayMetrics();
 	    this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
 	    
		// The banner is used only when the screen is at least 320 px wide and the stored open
		// count is above MIN_PLAYS_FOR_BANNER. A missing count reads as 1, and a count of 6 passes
		// where 5 does not. Otherwise adsLayout stays null and the banner block below is skipped.
		if(metrics.widthPixels>= 320 && settingsStore.getInt(ConfigKeys.openAppKey,1) > GameConfig.MIN_PLAYS_FOR_BANNER)
			adsLayout = (RelativeLayout)findViewById(R.id.adsRelativeLayout);
		
		
		try{				
				
			// All ad setup runs only when this check returns 0. An exception anywhere in the block
			// is printed and skips the rest of it.
			if(com.google.android.gms.common.d.a(getApplicationContext()) == 0){					
				//Interstitial load
				interstitialAd = new InterstitialAd(this);
				interstitialAd.setAdUnitId(GameConfig.INTERSTITIAL_AD_UNIT_ID);		
				interstitialAd.loadAd(new AdRequest.Builder().build());					
				//If enabled
				if(adsLayout !=null){
					
					// Removes whatever the layout already holds so the new AdView is its only
					// child.
					adsLayout.removeAllViewsInLayout();	
					bannerAdView = new AdView(this);
					bannerAdView.setAdSize(AdSize.g);
					bannerAdView.setAdUnitId(GameConfig.BANNER_AD_UNIT_ID);						
					RelativeLayout.LayoutParams layoutParams =   
							new RelativeLayout.LayoutParams(
									LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);						
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
					adsLayout.addView(bannerAdView,layoutParams);						
					bannerAdView.loadAd(new AdRequest.Builder().build());						
					bannerAdView.setAdListener(new AdLayoutListener(this,adsLayout));						
				}
			}					
		}catch(Exception E){
			E.printStackTrace();
		}		
		//IF InAppInterstitial Enabled That means show in app interstitial
		if(settingsStore.getString(ConfigKeys.inAppInterKey, "1").equalsIgnoreCase("1")){
			// onCreate runs on the UI thread, so runOnUiThread runs this at once. It is reached
			// only when the stored inAppInterKey value is "1", which is also the default.
			runOnUiThread(new DelayedCheckRunnable(this));
		}
		
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			onBackPressed();
			// Back goes to the exit dialog here, and the reverse transition animation is set.
			result = false;
			overridePendingTransition(R.anim.diagslide_enter_back,
					R.anim.diagslide_leave_back);
		} else {
			// Other keys, volume among them, get the default handling.
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	
		
	
	@Override
	protected void onPause(){
		super.onPause();
		// Only mode 1 drops to 0, so the unforced stopMusic stops the menu music. Mode 2, set by
		// handleMainButton, survives, and the music carries on into the game.
		if(GameState.soundPlayer.musicMode==1)
			GameState.soundPlayer.setMusicMode(0);
		GameState.soundPlayer.stopMusic(false);	
		AppEventsLogger.deactivateApp(this);
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		// Back on the menu the mode returns to 1, and initSoundAndMusic restarts music that
		// onPause stopped.
		GameState.soundPlayer.setMusicMode(1);
		initSoundAndMusic();
		AppEventsLogger.activateApp(context);
	
	}
}

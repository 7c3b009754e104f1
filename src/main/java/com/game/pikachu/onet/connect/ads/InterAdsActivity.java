/*
 * Full-screen interstitial that shows one promoted app, launched by InterAdsManager.showInterAd
 * with the ad's package, image URL, type and developer as intent extras. onCreate rebuilds the ad
 * from those extras, fills the labels, loads the saved hidden-app list and attaches the close,
 * confirm and image click listeners. Each listener reads and updates currentAd, prefs and
 * hiddenApps directly through the package-private fields.
 */
package com.game.pikachu.onet.connect.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.pika.onet.connect.saga.R;
import com.selnedor.lib.ConfigKeys;
import com.selnedor.lib.Prefs;
import com.selnedor.lib.model.AppDetails;

public class InterAdsActivity extends Activity {

	/**
	 * Rebuilt from the intent extras in onCreate; the click listeners read its package name.
	 */
	AppDetails currentAd;
	Prefs prefs;
	TextView titleLabel;
	TextView addictiveLabel;
	TextView developerLabel;
	/**
	 * Comma-joined package list read from the same preference key that InterAdsManager.filterAds
	 * reads, so packages added here are left out of later ad lists.
	 */
	String hiddenApps;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.self_ads_inter);
		addictiveLabel = (TextView) findViewById(R.id.textViewadictive);
		titleLabel = (TextView) findViewById(R.id.textViewTitle);
		developerLabel = (TextView) findViewById(R.id.textViewDeveloper);
		Intent i = getIntent();
		if (i != null) {
			currentAd = new AppDetails();
			currentAd.setPlayPackage(i.getStringExtra("PACKAGE"));
			currentAd.setImageUrl(i.getStringExtra("IMAGE"));
			currentAd.setType(i.getIntExtra("TYPE", 0));
			currentAd.setDeveloper(i.getStringExtra("DEVELOPER"));
			// Type 0 shows the app wording; every other type value shows the game wording.
			if (currentAd.getType() == 0) {
				addictiveLabel.setText("The New Addictive App!");
				titleLabel.setText("APP OF THE DAY");
			} else {
				titleLabel.setText("GAME OF THE DAY");
				addictiveLabel.setText("The New Addictive Game!");
			}
			// A missing DEVELOPER extra falls back to a generic line instead of printing "null".
			if (currentAd.getDeveloper() == null) {
				developerLabel.setText("FROM THE DEVELOPER OF GAME");
			} else {
				developerLabel.setText("FROM THE DEVELOPER OF " + currentAd.getDeveloper());
			}
		} else {
			onBackPressed();
		}
		// The hidden list is loaded before the listeners are attached, so the first click already
		// sees the saved entries.
		prefs = new Prefs(this);
		hiddenApps = prefs.getString(ConfigKeys.noDownloadPopupKey, "");

		AQuery img_loader = new AQuery(this);
		findViewById(R.id.dialog_ads_confim_close).setOnClickListener(new CloseAdsListener(this));
		findViewById(R.id.dialog_ads_confim_oke).setOnClickListener(new ConfirmAdsListener(this));
		final ImageView imageViewAdsImage = (ImageView) findViewById(R.id.imageViewAdsImage);
		imageViewAdsImage.setOnClickListener(new ImageAdsListener(this));
		// The ad image is requested at a target width of 480 without memory or file caching.
		img_loader.id(imageViewAdsImage).image(currentAd.getImageUrl(), false, false, 480, AQuery.INVISIBLE);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

}

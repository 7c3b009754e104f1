/*
 * Rotates image banners of promoted apps inside a container next to an AdView. The constructor
 * sizes the banner, then either downloads the banner XML on a new thread or parses the copy stored
 * today. prepareAds filters the ads and preloads their images, and BannerFeedCallback records the
 * URLs that load. startScheduler runs BannerRefreshTask on a Timer, which posts showBanner to the
 * handler. showBanner loads one image, and BannerImageCallback, BannerDefaultHideTask and
 * BannerExpireTask place it and later call the listener's onHide.
 */
package com.selnedor.lib.banner;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.androidquery.AQuery;
import com.google.android.gms.ads.AdView;
import com.selnedor.lib.AdsManager;
import com.selnedor.lib.AppXmlParser;
import com.selnedor.lib.ConfigKeys;
import com.selnedor.lib.Logger;
import com.selnedor.lib.Prefs;
import com.selnedor.lib.model.AppCollection;
import com.selnedor.lib.util.AppInfo;

import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public final class BannerAdManager
{
	Context context;
	ImageView bannerImage;
	AppCollection currentAd;
	AdView adView;

	AQuery imageLoader;
	List adList;
	Random random ;
	/**
	 * Static, so the last downloaded or stored XML is shared across instances; prepareAds only
	 * parses it when longer than 10 characters.
	 */
	public static String cachedData = "";
	final int defaultDelay = 15000;
	/**
	 * Banners are shown at most once per shortDelay (see showBanner), and the scheduler period is
	 * never below minInterval; all values are milliseconds.
	 */
	final int shortDelay = 10000;
	final int minInterval = 40000;
	int interval ;
	/**
	 * Display time in milliseconds before a hide task calls onHide: 20 s, or 15 s when sizing
	 * fails in the constructor.
	 */
	int hideTimeout ;
	int bannerHeight ;
	boolean loaded ;
	/**
	 * True from the start of a banner image load until the image is placed; BannerDefaultHideTask
	 * only acts while it is still true.
	 */
	boolean displaying ;

	public boolean started ;
	Prefs prefs;
	Timer timer;
	String path;
	String loadDayKey ;
	String dataKey ;
	String lastShowKey ;
	long shownTime;
	RelativeLayout adContainer;
	RelativeLayout.LayoutParams layoutParams;
	BannerListener listener;
	Handler handler;
	int displayCount ;
	int failCount ;
	/**
	 * URLs whose preload returned a usable bitmap; showBanner's random search accepts only these.
	 */
	List shownImages ;
	/**
	 * A TimerTask can be scheduled only once, and started is never reset, so the scheduler runs at
	 * most once per instance.
	 */
	TimerTask refreshTask;

	/**
	 * Banner height is 25dp in landscape and 50dp in portrait, replaced by the AdView's layout
	 * height when that is larger; any failure here shortens the hide timeout to 15 s.
	 */
	private BannerAdManager(Context context, AdView view, Handler handler, String file, RelativeLayout rl)
	{
		this.random=new Random();
		this.loaded =false;
		this.displaying=false;
		this.started=false;
		this.dataKey="key_BannerAds_data";
		timer=new Timer();
		this.lastShowKey="key_last_show_banner";
		displayCount=0;
		failCount=0;
		this.shownImages = new LinkedList();
		this.refreshTask=new BannerRefreshTask(this);
		this.hideTimeout=20000;
		this.bannerHeight=0;
		this.loadDayKey="KEY_BannerAds_load";
		Logger.debug("Init Banner");
		adView=view;
		this.context=context;
		this.handler=handler;
		adContainer=rl;
		imageLoader=new AQuery(this.context);
		try {
			path=file;
			prefs = new Prefs(this.context);
			boolean isLandscapeMode = this.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
			if (isLandscapeMode) {
				bannerHeight = dpToPx(context, 25);
			} else {
				bannerHeight = dpToPx(context, 50);
			}
			
			 // A null adView, or one with no layout params yet, throws here and lands in the catch
			 // below.
			 if (adView.getLayoutParams().height > bannerHeight )
			 {
			     bannerHeight = adView.getLayoutParams().height;
			 }
		} catch (Exception e) {
			hideTimeout =15*1000;
			e.printStackTrace();
		}
		// The same params, with their fixed banner height, are reused for every banner added to
		// the container.
		layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layoutParams.height = bannerHeight;
		// Without a container nothing is loaded, so adList stays null and showBanner only makes
		// the AdView visible.
		if(adContainer!= null)
        {
        	// download the banner data once a day, otherwise use the stored copy
        	int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
            // Example: data saved on day 45 is reused for the rest of day 45 and downloaded again
            // on any other day of the year.
            if(today != prefs.getInt(loadDayKey))
            {
            	// SelfBannerCallback stores the result and the day, then calls prepareAds.
            	new Thread(new SelfBannerLoader(this)).start();
            }
        	else
        	{
        		BannerAdManager.cachedData = prefs.getString(dataKey, "");
        		Logger.debug("Downloaded Banner Data Ads: "+BannerAdManager.cachedData );
        		prepareAds();
        	}
        }
	}
	
	/**
	 * Example: 50 dp at density 2.0 gives 100 px; the float result is truncated toward zero.
	 */
	private static int dpToPx(Context context, int dp) {
	    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
	    int px = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);       
	    return px;
	}
	
	public static BannerAdManager create(Context context, AdView view, Handler handler, String file, RelativeLayout rl)
	{
		return new BannerAdManager(context, view, handler, file, rl);
	}

	/**
	 * Removes from adList each entry whose name equals, ignoring case, the packageName of any
	 * AppInfo from AdsManager.getApps(); the entry name is used as a package, as
	 * BannerClickListener also does.
	 */
	private void filterInstalledApps()
	{
		List list = AdsManager.getApps();
		if(adList != null && adList.size() > 0 && list != null && list.size() > 0)
		{
			for(int i = 0; i < list.size(); i++)
			{
				int k = 0;
				while(k < adList.size()) 
				{
					if(((AppCollection)adList.get(k)).name.equalsIgnoreCase( ((AppInfo)list.get(i)).packageName))
					{
						adList.remove(k);
						// Steps back so the entry shifted into slot k is checked too.
						k--;
					}
					k++;
				}
			}

		}
	}

	/**
	 * Called from the constructor with the stored copy or from SelfBannerCallback after a
	 * download; loaded becomes true only when ads remain after filterInstalledApps.
	 */
	final void prepareAds()
	{
		if(BannerAdManager.cachedData != null && BannerAdManager.cachedData.length() > 10)
		{
			adList = AppXmlParser.parseAppListWithImages(BannerAdManager.cachedData);
			if(adList != null)
			{
				// The stored value is a comma-separated list of names, and wrapping both sides in
				// commas makes the match exact. Example: stored ",a,b" becomes ",a,b,", which
				// contains ",a," but not ",ab,".
				String displayedApp = prefs.getString(ConfigKeys.noDownloadPopupKey, "");
				// The clones are made after filterInstalledApps, so the reset below restores the
				// list without the package matches.
				List listClone = new LinkedList();
				filterInstalledApps();

				for(int i = 0; i < adList.size(); i++)
				{
					AppCollection clone = new AppCollection((AppCollection)adList.get(i));
					listClone.add(clone);
				}

				if(adList != null && adList.size() > 0)
				{
					for(int j = 0; j < adList.size(); j++)
					{
						if((displayedApp + ",").contains("," + ((AppCollection)adList.get(j)).name + ","))
						{
							Logger.debug("Banner---Filter:remove displayed app:" + ((AppCollection)adList.get(j)).name);
							adList.remove(j);
							// Steps back so the entry shifted into slot j is checked too.
							j--;
						}
					}

					// every ad was already displayed: reset the history and start over
					if(adList == null || adList.size() == 0)
					{
						prefs.putString(ConfigKeys.noDownloadPopupKey, "");
						adList = listClone;
						Logger.error("listAds empty after filter displayed app, clone previous list");
					}
					// The loads are asynchronous, so shownImages fills as they complete and early
					// ticks may find it empty.
					preloadImages();
					loaded = true;
					return;
				}
				Logger.error("listAds empty after filter installed app, return");
				return;
			}
		}
	}

	/**
	 * Fetches every image URL of every remaining ad into a throwaway ImageView, only so
	 * BannerFeedCallback can record which URLs load.
	 */
	private void preloadImages()
	{
		if(adList != null && adList.size() > 0)
		{
			AQuery loader = new AQuery(context);
			for(Iterator iterator = adList.iterator(); iterator.hasNext(); )
			{
				AppCollection collection = (AppCollection)iterator.next();
				for(String url : (List<String>)collection.items)
				{
					loader.id(new ImageView(context)).image(url, false, false, 0, 0, new BannerFeedCallback(this));
				}
			}

		}
	}

	/**
	 * Example: startScheduler(30000) raises the period to 40000 ms; the first run is immediate
	 * because the delay is 0.
	 */
	public final void startScheduler(int i)
	{
		if(started) 
		{
			Logger.debug("Banner already show interval, do nothing now");
			return;
		}
		started = true;
		interval = i;
		if(interval < minInterval)
		{
			interval = minInterval;
		}
		Logger.debug("Scheduler showBanner in " + interval);
		// The task runs on the Timer's thread and only posts showBanner to the handler, so view
		// work happens on the handler's thread.
		timer.scheduleAtFixedRate(refreshTask, 0L, interval);
	}

	/** Cancels the scheduler's Timer thread; call when the hosting screen is destroyed. */
	public final void stopScheduler()
	{
		timer.cancel();
	}

	public final void setListener(BannerListener bannerlistener)
	{
		listener = bannerlistener;
	}

	/**
	 * Always returns false. A new banner starts only if the last placed one, stored under
	 * lastShowKey by BannerImageCallback, is older than shortDelay; otherwise, or with no ads, the
	 * AdView is made visible.
	 */
	public final boolean showBanner()
	{
		Logger.debug("showBanner");
		filterInstalledApps();
		// Only logs; a hidden container does not stop the banner.
		if(adContainer != null && adContainer.getVisibility() != View.VISIBLE)
		{
			Logger.debug("Adholder not visible, not show banner!!!");
		}
		long lastShown = prefs.getLong(lastShowKey);
		if(System.currentTimeMillis() - lastShown > shortDelay)
		{
			if(adList != null && adList.size() > 0)
			{
				// count stays 1 unless the pick cap is reached, which triggers the re-pick below.
				int count = 1;
				String url="noimageurl";
				int k=0;
				// pick random ads until one with a preloaded image is found, giving up after a few tries
				while(shownImages.size()>0&&(!shownImages.contains(url))&&(k<(adList.size()*4)) ){
						// The loop runs only while shownImages is non-empty, and the placeholder
						// url is never in it, so at least one pick is made. Example: with 3 ads,
						// the search stops after at most 12 picks.
						this.currentAd=(AppCollection)adList.get(random.nextInt(adList.size()) );
						url=(String)currentAd.items.get(random.nextInt(currentAd.items.size() ));
						++k;
						
						if (k>=adList.size()*4)
						{
						    count=0;
						}
				}
				
				// After the cap the ad is re-picked, with a url of its own, so image and click
				// target match.
				if (count==0)
					
				{
					this.currentAd=(AppCollection)adList.get(random.nextInt(adList.size()) );
					url=(String)currentAd.items.get(random.nextInt(currentAd.items.size() ));
				}
		

				// currentAd is still null when no pick has ever been made, for example while no
				// preload has succeeded; such a tick shows nothing and leaves the AdView as is.
				if(currentAd != null)
				{
					Logger.debug("Load banner completed "+currentAd.name);
					// A fresh ImageView per banner lets BannerImageCallback drop loads that belong
					// to an older banner by comparing views.
					bannerImage = new ImageView(context);
					bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
					bannerImage.setOnClickListener(new BannerClickListener(this));
					// BannerImageCallback subtracts this from the finish time to see how long the
					// load took.
					shownTime = System.currentTimeMillis();
					imageLoader.id(bannerImage).image(url, false, false, 0, 0, new BannerImageCallback(this));
					displaying = true;
					// If the image never arrives, displaying is still true when this runs, so
					// onHide is called after hideTimeout.
					handler.postDelayed(new BannerDefaultHideTask(this), hideTimeout);
				}
			} else
			{
				if(bannerImage != null)
				{
					bannerImage.setVisibility(View.GONE);
					bannerImage.setEnabled(false);
					bannerImage.setClickable(false);
				}
				Logger.debug("List ads empty, nothing to show");
				if(adView != null)
				{
					adView.setEnabled(true);
					adView.setVisibility(View.VISIBLE);
				}
			}
		} else
		{
			Logger.debug("Banner shown at leat 30s ago. No quatar to show more");
			if(adView != null)
			{
				adView.setEnabled(true);
				adView.setVisibility(View.VISIBLE);
			}
		}
		return false;
	}
}

/*
 * Builds the URL of an ads config XML file and starts an asynchronous download. It passes the
 * result to an AppConfigListener built around the same AdsConfig. The name is adsConfig.xml unless
 * this app's package matches a playPackage in PromoConfig.apps.
 */
package com.selnedor.lib.banner;

import com.selnedor.lib.ConfigKeys;
import com.selnedor.lib.Downloader;
import com.selnedor.lib.PromoConfig;
import com.selnedor.lib.model.AppItem;

public final class AdsConfigLoader
	implements Runnable
{

	final AdsConfig configs;

	public AdsConfigLoader(AdsConfig adsconfig)
	{
		configs = adsconfig;
	}

	public final void run()
	{
		try {
			Downloader downloader = new Downloader();
			StringBuilder sb = new StringBuilder(ConfigKeys.remoteBaseUrl).append("adsConfig/");
			// appContext is a static field read through the instance and must be set before run;
			// otherwise the exception is printed and nothing is requested.
			String packageName = configs.appContext.getApplicationInfo().packageName;
			String fileName = "adsConfig";
			// PromoConfig.apps is filled the first time it is found empty.
			if(PromoConfig.apps.size() == 0) {
				PromoConfig.fillApps();
			}
			// apps listed in the promo config get their own config file
			for(int i = 0; i < PromoConfig.apps.size(); i++) {
				if(packageName.equalsIgnoreCase(((AppItem)PromoConfig.apps.get(i)).playPackage)) {
					// Example: a matching entry named "foo" gives adsConfig_foo.xml; only the
					// first match counts.
					fileName = fileName + "_" + ((AppItem)PromoConfig.apps.get(i)).name;
					break;
				}
			}
			fileName = fileName + ".xml";
			sb.append(fileName);
			downloader.downloadStringAsync(sb.toString(), new AppConfigListener(configs));
		} catch(Exception exception) {
			exception.printStackTrace();
		}

	}
}

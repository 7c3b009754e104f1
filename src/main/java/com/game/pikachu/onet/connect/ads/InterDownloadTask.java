/*
 * Runs on the thread that InterAdsManager starts. It builds the download URL from the remote base
 * URL, the ads folder and the manager's file name, then starts an asynchronous fetch whose text
 * goes to InterDataListener.
 */
package com.game.pikachu.onet.connect.ads;

import com.selnedor.lib.ConfigKeys;
import com.selnedor.lib.Downloader;
import com.selnedor.lib.Logger;

final class InterDownloadTask implements Runnable {
	final InterAdsManager manager;

	InterDownloadTask(InterAdsManager interAdsManager) {
		this.manager = interAdsManager;
	}

	public final void run() {
		try {
			Downloader downloader = new Downloader();
			String path = ConfigKeys.remoteBaseUrl + ConfigKeys.interFolder + manager.fileName;
			Logger.debug("Inter: path:" + path);
			downloader.downloadStringAsync(path, new InterDataListener(this.manager));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

package com.selnedor.lib;

import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;

import org.apache.commons.io.ByteOrderMark;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.input.BOMInputStream;

/**
 * Static file names for cached downloads plus download helpers.
 */
public final class Downloader {
	static String logTag = "Student.Studio";

	public static String appListFileName = "SSA_appLists.xml";
	public static String adsConfigFileName = "SSA_adsconfig.txt";
	public static String popupAdsFileName = "SSA_filePopupAds.xml";
	public static String appVersionFileName = "SSA_fileAppVersion.xml";
	public static String newAppVersionFileName = "SSA_fileNewAppVersion2.xml";
	

	// download resource into the given stream, returns false on I/O error
	public static boolean downloadToStream(String url, FileOutputStream targetStream) {
		try {
			Logger.debug("Download Start");
			URL urlContent = new URL(url);
			// read from server
			long t = System.currentTimeMillis();
			URLConnection urlConn = urlContent.openConnection();
			urlConn.addRequestProperty("Content-Type", "text/xml; charset=utf-8");
			// The connection stream drops a leading UTF-8 byte-order mark before being decoded with
			// the platform default charset, while output is written as UTF-8.
			InputStreamReader reader = new InputStreamReader(new BOMInputStream(urlConn.getInputStream(), ByteOrderMark.UTF_8));
			
			// write downloaded data to disk
			OutputStreamWriter ow = new OutputStreamWriter(targetStream, "utf-8");
			try {
				final char[] buffer = new char[1024];
				int n = 0;
				// read() returns -1 at end of stream; a zero-length read would also stop the loop.
				while ((n = reader.read(buffer)) > 0) {
					ow.write(buffer, 0, n);
				}
				ow.flush();
			} finally {
				reader.close();
				ow.close();
			}
			Logger.debug(logTag, "download ready in " + (System.currentTimeMillis() - t) + " milisec");
			return true;
		} catch (IOException e) {
			Log.d(logTag, "Error: " + e);
			return false;
		} finally {
			IOUtils.closeQuietly(targetStream);
		}
	}

	/**
	 * Runs the download on an AsyncTask; the callback is invoked on the main thread with the
	 * result.
	 */
	public final void downloadStringAsync(String url, StringCallback callback) {
		try {
			new DownloadStringTask(this, url, callback).execute(new String[0]);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

/*
 * Downloads each given URL on a background thread into one temporary file, logging progress
 * percentages and failures. doInBackground hands the URLs to downloadAll, which calls downloadFile
 * for each in turn, and progress strings travel through publishProgress to onProgressUpdate.
 */
package com.selnedor.lib.network;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import org.apache.commons.io.IOUtils;

public final class DownloadTask extends AsyncTask<Object, Object, Object> {

	public static String separator = "/";
	public static String folderName = "exchangeAds";
	String tag;
	String downloadId;

	private int downloadFile(URL url) {
		InputStream input = null;
		OutputStream output = null;
		try {
			// Returns 1 once the whole body is written and 0 on a malformed URL or I/O error; the
			// finally block closes both streams again after the normal close, and closeQuietly
			// ignores the repeat.
			Log.d(tag, "start downloading: " + url.getPath());

			// This connection is used only to read the content length; the body comes from a
			// second request opened by url.openStream().
			URLConnection conection = url.openConnection();
			conection.connect();

			int lenghtOfFile = conection.getContentLength();

			input = new BufferedInputStream(url.openStream());
			// Every download writes to this one file in the app's temporary folder, so later URLs
			// overwrite earlier ones.
			output = new FileOutputStream(new File(System.getProperty("java.io.tmpdir"), "abc.dat"));

			byte data[] = new byte[1024];

			long total = 0;
			int count;
			while ((count = input.read(data)) != -1) {
				// The percentage is posted before the chunk is written: after 512 of 2048 bytes it
				// posts "25". publishProgress receives a String[], so the cast in onProgressUpdate
				// holds.
				total += count;
				// publishing the progress....
				publishProgress(new String[] { "" + (int) ((total * 100) / lenghtOfFile) });
				output.write(data, 0, count);
			}

			output.flush();

			output.close();
			input.close();
			return 1;
		} catch (MalformedURLException e) {
			e.printStackTrace();
			Log.d(tag, e.toString());
		} catch (IOException e) {
			e.printStackTrace();
			Log.d(tag, e.toString());
		} finally {
			IOUtils.closeQuietly(output);
			IOUtils.closeQuietly(input);
		}
		return 0;
	}

	private String downloadAll(URL... urls) {
		long total = 0;
		try {

			for (int i = 0; i < urls.length; i++) {
				// Each result is ignored, and downloadFile catches its own I/O errors, so one
				// failing URL does not stop the rest; total is never changed, so the returned
				// string is "0".
				downloadFile(urls[i]);
			}
		} catch (Exception e) {
			Log.d(tag, e.toString());
		}

		return total + "";
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The cast requires the caller to pass an array whose runtime type is URL[]; URLs given to
		// execute as separate varargs arrive as Object[] and throw ClassCastException.
		return downloadAll((URL[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		Log.d(tag, "onPostExecute DownloadProcess completed" + " id:"
				+ downloadId);
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		String prog = ((String[]) values)[0];
		Log.d("ANDRO_ASYNC", prog);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		Log.d(tag, "onPreExecute" + " id:" + downloadId);
	}
}

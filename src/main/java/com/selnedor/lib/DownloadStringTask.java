/*
 * Downloads a URL's body as one string off the main thread and passes it to a StringCallback.
 * AsyncTask runs doInBackground, which calls downloadString, then hands its return value to
 * onPostExecute, which invokes the callback.
 */
package com.selnedor.lib;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import org.apache.commons.io.ByteOrderMark;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.input.BOMInputStream;

final class DownloadStringTask extends AsyncTask {
	final Downloader owner;
	private StringCallback callback;
	private String url;
	
    public DownloadStringTask(Downloader d, String url, StringCallback callback) {
    	this.owner = d;
    	this.callback = callback;
    	this.url = url;
    }
    
    private String downloadString() {
        // Stays empty if opening or reading fails; text appended before a failure is still
        // returned.
        String resultString = "";
        BufferedReader reader = null;
        
        try {
		    URL urlContent = new URL(url);
		    URLConnection urlConn = urlContent.openConnection();
			urlConn.addRequestProperty("Content-Type", "text/xml; charset=utf-8");
		    // A leading UTF-8 byte-order mark is skipped, then the bytes are decoded with the
		    // platform default charset.
		    InputStreamReader isr = new InputStreamReader(new BOMInputStream(urlConn.getInputStream(), ByteOrderMark.UTF_8));
		    
			reader = new BufferedReader(isr); // read the requested url line by line
			
			while (true) {
				String line = reader.readLine();
				if (line == null) {
					break;
				}
				// Line breaks are dropped, so a body of "a\nb" arrives as "ab".
				resultString += line;
			}
			reader.close();
			isr.close();
			
			Logger.debug("downloaded string " + resultString);
		    Logger.debug(Downloader.logTag, "DownloadHttpStringTask ready");
		} 
		catch (Exception ex) {
		    ex.toString();
		} finally {
			IOUtils.closeQuietly(reader);
		}
        return resultString;
    }
    
	@Override
	protected Object doInBackground(Object... arg0) {
		return downloadString();
	}
	
	@Override
    protected void onPostExecute(Object result) {
		String resultString = (String)result;
	    if (resultString != null) {
	        try {
	            // An exception thrown by the callback is logged rather than propagated.
	            if (callback != null) callback.onResult(resultString);
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }
	}
}

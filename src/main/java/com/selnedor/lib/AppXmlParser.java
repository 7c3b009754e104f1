/*
 * Turns app-catalogue and ad-setting XML into model objects, read from app-private files, a
 * bundled asset or strings already in memory. Every method runs the same pull-parser loop. A
 * START_TAG named app (case-insensitively) creates a fresh model object, and each TEXT event is
 * saved as the latest text. Each END_TAG copies that saved text into the field matching the tag
 * name, and the app end tag either adds the object to a list or returns it. The methods share no
 * state, and each builds its own parser. They differ on failure: readAppFromFile, parseAppList and
 * parseAppListWithImages return null, while the others return whatever was parsed before the
 * error.
 */
package com.selnedor.lib;

import android.content.Context;

import com.selnedor.lib.model.AdConfig;
import com.selnedor.lib.model.AppCollection;
import com.selnedor.lib.model.AppDetails;
import com.selnedor.lib.model.AppItem;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public final class AppXmlParser {
	/**
	 * Parses the app-private file named localFile and returns its first app element as an AppItem,
	 * filling only des, desVi, playPackage and tag. The result is null when the file cannot be
	 * opened, when it is reported empty, when it has no app element, or when parsing throws.
	 */
	public static AppItem readAppFromFile(Context context, String localFile) {
		AppItem appItem = null;
		// read from app local file
		FileInputStream appFile = null;
		
		try {
	        XmlPullParser xpp = XmlPullParserFactory.newInstance().newPullParser();
	        
	        try {
				appFile = context.openFileInput(localFile);
			} catch (Exception e1) {
				// A missing file is only logged; appFile stays null and the check below skips
				// parsing, so null is returned.
				e1.printStackTrace();
			}
	        // parse app items
	        if (appFile != null && appFile.available() > 0) {
	        	BufferedReader appReader = new BufferedReader(new InputStreamReader(appFile));
	        	xpp.setInput(appReader);
	        	String text = "";
	            int event = xpp.getEventType();
	            while (event != XmlPullParser.END_DOCUMENT) {
	                // getName() is null for TEXT events, which is why every tag comparison sits
	                // inside the START_TAG or END_TAG case.
	                String tagName = xpp.getName();
	                switch (event)
	                {
	                    case XmlPullParser.START_TAG:
		            		if (tagName.equalsIgnoreCase("app")) {
		            			appItem = new AppItem();
		            		}
	                    break;
	
	                    case XmlPullParser.TEXT:
	                        // text is never cleared, so each end tag takes the most recent text
	                        // seen. An empty element such as <des></des> therefore receives
	                        // whatever text came before it, for example the whitespace after the
	                        // previous end tag.
	                        text = xpp.getText();
	                    break;
	
	                    case XmlPullParser.END_TAG:
	                    	if (tagName.equalsIgnoreCase("app")) {
	                    		// Returning here stops at the first app, so later app elements are
	                    		// never read; the finally block still closes the stream.
	                    		return appItem;
	            			} else if (tagName.equalsIgnoreCase("des")) {
	            				// Field tags are only valid after an app start tag. Before one,
	            				// appItem is null and the assignment throws, which the outer catch
	            				// turns into a null result.
	            				appItem.des = text;
	            			} else if (tagName.equalsIgnoreCase("desVi")) {
	            				appItem.desVi = text;
	            			}  else if (tagName.equalsIgnoreCase("playPackage")) {
	            				appItem.playPackage = text;
	            			}
	            			else if (tagName.equalsIgnoreCase("web")) {
		            			// The web element's text is stored in the tag field.
		            			appItem.tag = text;
		            		}
	                    break;
	                }
	                event = xpp.next();
	            }
	            appReader.close();
	        } 																
	    } catch (Exception e) {
			e.printStackTrace();
			appItem = null;
		} finally {
			IOUtils.closeQuietly(appFile);
		}
		return appItem;
	}
	
	/**
	 * Parses the bundled asset mdata.xml, decoded as UTF-8, into a list of AppItem with one entry
	 * per app element in document order. Unlike readAppFromFile, it also fills id, name, nameVi,
	 * market, imageUrl and type.
	 */
	public static List readAssetAppList(Context context) {
		List appList = new ArrayList();
		AppItem appItem = null;
		
		try {
	        // parse app items
	        	String text = "";
	        	XmlPullParser xpp = XmlPullParserFactory.newInstance().newPullParser();
	        	
	        	InputStream in = context.getAssets().open("mdata.xml");
				BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8")); 
				
	        	xpp.setInput(reader);
	            int event = xpp.getEventType();
	            while (event != XmlPullParser.END_DOCUMENT) {
	                String tagName = xpp.getName();
	                switch (event)
	                {
	                    case XmlPullParser.START_TAG:
		            		if (tagName.equalsIgnoreCase("app")) {
		            			appItem = new AppItem();
		            		}
		            	
	                    break;
	
	                    case XmlPullParser.TEXT:
	                        text = xpp.getText();
	                    break;
	
	                    case XmlPullParser.END_TAG:
	                    	if (tagName.equalsIgnoreCase("app")) {
	                    		// Each app is added only when its end tag is seen. An app cut off
	                    		// by a parse error is therefore dropped, while the apps before it
	                    		// stay in the returned list.
	                    		appList.add(appItem);
	            			} else if (tagName.equalsIgnoreCase("id")) {
	            				// id must be an integer. A bad value throws NumberFormatException
	            				// and ends the whole parse, keeping only the apps already added.
	            				appItem.id = Integer.parseInt(text);
	            			} else if (tagName.equalsIgnoreCase("name")) {
	            				appItem.name = text; 
	            			} else if (tagName.equalsIgnoreCase("nameVi")) {
	            				appItem.nameVi = text;
	            			} else if (tagName.equalsIgnoreCase("market")) {
	            				// A non-numeric market value is swallowed here, so the field keeps
	            				// whatever value it had and parsing goes on.
	            				try{appItem.market = Integer.parseInt(text);} catch(Exception e){}
	            			} else if (tagName.equalsIgnoreCase("imgUrl")) {
	            				appItem.imageUrl = text;
	            			} else if (tagName.equalsIgnoreCase("playPackage")) {
	            				appItem.playPackage = text;
	            			} else if (tagName.equalsIgnoreCase("des")) {
	            				appItem.des = text;
	            			} else if (tagName.equalsIgnoreCase("desVi")) {
	            				appItem.desVi = text;
	            			}else if (tagName.equalsIgnoreCase("type")) {
	            				appItem.type = text;
	            			} else if (tagName.equalsIgnoreCase("web")) {
		            			appItem.tag = text;
		            		}
	                    break;
	                }
	                event = xpp.next();
	            }
	            reader.close();
	     																
	    } catch (Exception e) {
			// Errors are only logged; the caller gets the partial list, possibly empty but not
			// null.
			e.printStackTrace();
		}
		return appList;
	}
	
	/**
	 * Parses an XML string into AppDetails objects, keeping imageUrl, playPackage, appUrl (from
	 * web), type and developer (from dev).
	 */
	public static List parseAppList(String xmlContent) {
		List appList = new ArrayList();
		AppDetails appItem = null;
		
		try {
	        // parse app items
	        	String text = "";
	        	XmlPullParser xpp = XmlPullParserFactory.newInstance().newPullParser();
		        
	        	BufferedReader reader = new BufferedReader(new StringReader(xmlContent));
	        	xpp.setInput(reader);
	            int event = xpp.getEventType();
	            while (event != XmlPullParser.END_DOCUMENT) {
	                String tagName = xpp.getName();
	                switch (event)
	                {
	                    case XmlPullParser.START_TAG:
		            		if (tagName.equalsIgnoreCase("app")) {
		            			appItem = new AppDetails();
		            		}
	                    break;
	
	                    case XmlPullParser.TEXT:
	                        text = xpp.getText();
	                    break;
	
	                    case XmlPullParser.END_TAG:
	                    	if (tagName.equalsIgnoreCase("app")) {
	                    		appList.add(appItem);
	            			} else if (tagName.equalsIgnoreCase("imgUrl")) {
	            				appItem.imageUrl = text;
	            			} else if (tagName.equalsIgnoreCase("playPackage")) {
	            				appItem.playPackage = text;
	            			} else if (tagName.equalsIgnoreCase("web")) {
		            			appItem.appUrl = text;
		            		}else if (tagName.equalsIgnoreCase("type")) {
		            			// type must parse as an integer; for example, a type of "x" throws
		            			// and the whole result becomes null.
		            			appItem.type = Integer.parseInt(text);
		            		}else if (tagName.equalsIgnoreCase("dev")) {
		            			appItem.developer = text;
		            		}
	                    break;
	                }
	                event = xpp.next();
	            }
	            reader.close();
	     																
	    } catch (Exception e) {
			e.printStackTrace();
			// Any failure discards everything parsed so far and returns null, so callers must
			// null-check.
			appList = null;
		}
		return appList;
	}
	
	/**
	 * Reads ad settings from an XML string into one AdConfig, keeping every value as a string.
	 */
	public static AdConfig parseAdsConfig(String xmlContent) {
		AdConfig ac = null;
		
		try {
	        	String text = "";
	        	XmlPullParser xpp = XmlPullParserFactory.newInstance().newPullParser();
		        
	        	BufferedReader reader = new BufferedReader(new StringReader(xmlContent));
	        	xpp.setInput(reader);
	            int event = xpp.getEventType();
	            while (event != XmlPullParser.END_DOCUMENT) {
	                String tagName = xpp.getName();
	                switch (event)
	                {
	                    case XmlPullParser.START_TAG:
		            		if (tagName.equalsIgnoreCase("app")) {
		            			ac = new AdConfig();
		            		}
	                    break;
	
	                    case XmlPullParser.TEXT:
	                        text = xpp.getText();
	                    break;
	
	                    case XmlPullParser.END_TAG:
	                    	if (tagName.equalsIgnoreCase("app")) {
	                    		// Only the first app element counts; its AdConfig is returned as
	                    		// soon as that element closes.
	                    		return ac;
	            			} else if (tagName.equalsIgnoreCase("bannerConfig")) {
	            				ac.bannerConfig = text;
	            			} else if (tagName.equalsIgnoreCase("InterStartConfig")) {
	            				ac.interStartConfig = text;
	            			} else if (tagName.equalsIgnoreCase("InterEndConfig")) {
	            				ac.interEndConfig = text;
	            			} else if (tagName.equalsIgnoreCase("InAppIconConfig")) {
	            				ac.inAppIconConfig = text;
	            			} else if (tagName.equalsIgnoreCase("InAppExitConfig")) {
	            				ac.inAppExitConfig = text;
	            			} else if (tagName.equalsIgnoreCase("InSlideMenuConfig")) {
	            				ac.inSlideMenuConfig = text;
	            			}
		            		else if (tagName.equalsIgnoreCase("admobBanner")) {
		            			ac.admobBanner = text;
		            		}
		            		else if (tagName.equalsIgnoreCase("admobInter")) {
		            			ac.admobInter = text;
		            		}else if (tagName.equalsIgnoreCase("InAppBanner")) {
		            			ac.inAppBanner = text;
		            		}else if (tagName.equalsIgnoreCase("InAppBannerTime")) {
		            			ac.inAppBannerTime = text;
		            		}else if (tagName.equalsIgnoreCase("InAppInter")) {
		            			ac.inAppInter = text;
		            		}else if (tagName.equalsIgnoreCase("admobBannerInterval")) {
		            			// The admobBannerInterval element is stored in selfBannerInterval.
		            			ac.selfBannerInterval = text;
		            		}else if (tagName.equalsIgnoreCase("exitDialog")) {
		            			ac.exitDialog = text;
		            		}else if (tagName.equalsIgnoreCase("askRateAgain")) {
		            			ac.askRateAgain = text;
		            		}
	                    break;
	                }
	                event = xpp.next();
	            }
	            reader.close();
	     																
	    } catch (Exception e) {
			e.printStackTrace();
		}
		// With no app element ac is still null, and after a parse error it is the partly filled
		// object built so far.
		return ac;
	}
	
	/**
	 * Runs the same parse as readAssetAppList, but on the app-private file named by
	 * Downloader.appListFileName, decoded with the platform default charset.
	 */
	public static List readAppListFromFile(Context context) {
		List appList = new ArrayList();
		AppItem appItem = null;
		// read from app local file
		FileInputStream appFile = null;
		
		try {
	        XmlPullParser xpp = XmlPullParserFactory.newInstance().newPullParser();
	        
	        try {
				appFile = context.openFileInput(Downloader.appListFileName);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
	        // appReader stays null for a missing or zero-byte file, and the null check below then
	        // leaves the list empty.
	        BufferedReader appReader = null;
	        
	        // parse app items
	        if (appFile != null && appFile.available() > 0) {
	        	appReader = new BufferedReader(new InputStreamReader(appFile));
	        }
	        
	        if (appReader != null) {
	        	
	        	
	        	String text = "";
	        	xpp.setInput(appReader);
	            int event = xpp.getEventType();
	            while (event != XmlPullParser.END_DOCUMENT) {
	                String tagName = xpp.getName();
	                switch (event)
	                {
	                    case XmlPullParser.START_TAG:
		            		if (tagName.equalsIgnoreCase("app")) {
		            			appItem = new AppItem();
		            		}
		            	
	                    break;
	
	                    case XmlPullParser.TEXT:
	                        text = xpp.getText();
	                    break;
	
	                    case XmlPullParser.END_TAG:
	                    	if (tagName.equalsIgnoreCase("app")) {
	                    		appList.add(appItem);
	            			} else if (tagName.equalsIgnoreCase("id")) {
	            				appItem.id = Integer.parseInt(text);
	            			} else if (tagName.equalsIgnoreCase("name")) {
	            				appItem.name = text; 
	            			} else if (tagName.equalsIgnoreCase("nameVi")) {
	            				appItem.nameVi = text;
	            			} else if (tagName.equalsIgnoreCase("market")) {
	            				try{appItem.market = Integer.parseInt(text);} catch(Exception e){}
	            			}else if (tagName.equalsIgnoreCase("des")) {
	            				appItem.des = text;
	            			} else if (tagName.equalsIgnoreCase("desVi")) {
	            				appItem.desVi = text;
	            			} else if (tagName.equalsIgnoreCase("imgUrl")) {
	            				appItem.imageUrl = text;
	            			} else if (tagName.equalsIgnoreCase("playPackage")) {
	            				appItem.playPackage = text;
	            			}else if (tagName.equalsIgnoreCase("type")) {
	            				appItem.type = text;
	            			} else if (tagName.equalsIgnoreCase("web")) {
		            			appItem.tag = text;
		            		}
	                    break;
	                }
	                event = xpp.next();
	            }
	            appReader.close();
	        } 																
	    } catch (Exception e) {
			// As in readAssetAppList, an error leaves the apps read so far in the returned list.
			e.printStackTrace();
		} finally {
			IOUtils.closeQuietly(appFile);
		}
		return appList;
	}
	
	/**
	 * Parses an XML string into AppCollection objects whose items list holds every imgUrl text of
	 * that app, in document order.
	 */
	public static List parseAppListWithImages(String xmlContent) {
		List appList = new ArrayList();
		AppCollection appItem = null;
		List imgList = null;
		
		try {
	        	String text = "";
	        	XmlPullParser xpp = XmlPullParserFactory.newInstance().newPullParser();
		        
	        	BufferedReader reader = new BufferedReader(new StringReader(xmlContent));
	        	xpp.setInput(reader);
	            int event = xpp.getEventType();
	            while (event != XmlPullParser.END_DOCUMENT) {
	                String tagName = xpp.getName();
	                switch (event)
	                {
	                    case XmlPullParser.START_TAG:
		            		if (tagName.equalsIgnoreCase("app")) {
		            			appItem = new AppCollection();
		            			// A new image list per app keeps URLs from carrying into the next
		            			// app. For example,
		            			// <app><imgUrl>a</imgUrl><imgUrl>b</imgUrl></app> gives items [a,
		            			// b].
		            			imgList = new LinkedList();
		            		}
	                    break;
	
	                    case XmlPullParser.TEXT:
	                        text = xpp.getText();
	                    break;
	
	                    case XmlPullParser.END_TAG:
	                    	if (tagName.equalsIgnoreCase("app")) {
	                    		appItem.items = imgList;
	                    		appList.add(appItem);
	            			}else if (tagName.equalsIgnoreCase("imgUrl")) {
	            				imgList.add(text);
	            			} else if (tagName.equalsIgnoreCase("playPackage")) {
	            				// In this method playPackage goes into name and web into url.
	            				appItem.name= text;
	            			} else if (tagName.equalsIgnoreCase("web")) {
		            			appItem.url= text;
		            		}else if (tagName.equalsIgnoreCase("type")) {
		            			appItem.type= Integer.parseInt(text);
		            		}else if (tagName.equalsIgnoreCase("dev")) {
		            			appItem.developer = text;
		            		}
	                    break;
	                }
	                event = xpp.next();
	            }
	            reader.close();
	     																
	    } catch (Exception e) {
			e.printStackTrace();
			// As in parseAppList, any failure returns null rather than a partial list.
			appList = null;
		}
		return appList;
	}
}

/*
 * Robolectric tests for AppXmlParser's three string parsers and its two readers of saved files.
 * They cover field mapping, the failure of a whole list on one bad type value, and what empty or
 * missing input gives. The write helper puts text into the app's private files under the names
 * that Downloader uses.
 */
package com.selnedor.lib;

import static org.junit.Assert.*;

import android.content.Context;

import com.pika.onet.connect.saga.TestHost;
import com.selnedor.lib.model.AppCollection;
import com.selnedor.lib.model.AppDetails;
import com.selnedor.lib.model.AppItem;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The XML parsers' rules and error paths. */
@RunWith(RobolectricTestRunner.class)
public class AppXmlParserTest {
	Context app;

	@Before
	public void setUp() throws Exception {
		TestHost.setUp();
		app = RuntimeEnvironment.getApplication();
	}

	private void write(String name, String text) throws Exception {
		// Mode 0 is Context.MODE_PRIVATE, which replaces any earlier content of the file.
		try (FileOutputStream out = app.openFileOutput(name, 0)) {
			out.write(text.getBytes("UTF-8"));
		}
	}

	@Test
	public void parseAppListReadsFields_badTypeFailsWhole_emptyGivesNothing() {
		// The XML elements map onto AppDetails fields. imgUrl goes to imageUrl, web to appUrl and
		// dev to developer, and type is read as an int.
		List list = AppXmlParser.parseAppList("<apps><app><playPackage>com.a</playPackage><imgUrl>i</imgUrl><web>w</web>"
				+ "<type>1</type><dev>D</dev></app><app><playPackage>com.b</playPackage><type>0</type></app></apps>");
		assertEquals(2, list.size());
		AppDetails a = (AppDetails) list.get(0);
		assertEquals(Arrays.asList("com.a", "i", "w", 1, "D"), Arrays.asList(a.playPackage, a.imageUrl, a.appUrl, a.type, a.developer));
		assertEquals("com.b", ((AppDetails) list.get(1)).playPackage);
		// A type that is not a number makes the whole call return null, not just drop that entry.
		assertNull(AppXmlParser.parseAppList("<apps><app><playPackage>com.a</playPackage><type>x</type></app></apps>"));
		// For empty input both list parsers return an empty list, while parseAdsConfig returns
		// null.
		assertTrue(AppXmlParser.parseAppList("").isEmpty());
		assertTrue(AppXmlParser.parseAppListWithImages("").isEmpty());
		assertNull(AppXmlParser.parseAdsConfig(""));
	}

	@Test
	public void imagesGroupedPerApp() {
		// Repeated imgUrl elements are collected in order into one AppCollection per app, whose
		// name holds the playPackage.
		List list = AppXmlParser.parseAppListWithImages("<apps><app><playPackage>com.a</playPackage><imgUrl>1</imgUrl>"
				+ "<imgUrl>2</imgUrl><type>0</type></app><app><playPackage>com.b</playPackage><imgUrl>3</imgUrl><type>1</type></app></apps>");
		assertEquals(Arrays.asList("1", "2"), ((AppCollection) list.get(0)).items);
		assertEquals(Arrays.asList("3"), ((AppCollection) list.get(1)).items);
		assertEquals("com.b", ((AppCollection) list.get(1)).name);
	}

	@Test
	public void savedListIgnoresBadMarket_missingOrEmptyFileGivesNothing() throws Exception {
		// With no file yet, the list reader returns empty and the single-app reader returns null.
		// Empty files give the same results.
		assertTrue(AppXmlParser.readAppListFromFile(app).isEmpty());
		assertNull(AppXmlParser.readAppFromFile(app, Downloader.newAppVersionFileName));
		write(Downloader.appListFileName, "");
		write(Downloader.newAppVersionFileName, "");
		assertTrue(AppXmlParser.readAppListFromFile(app).isEmpty());
		assertNull(AppXmlParser.readAppFromFile(app, Downloader.newAppVersionFileName));

		// The market value "zz" is not a number, yet the first entry reads back market 1, while
		// "0" gives 0. In these AppItem results, id is parsed as an int but type stays the string
		// "1".
		write(Downloader.appListFileName, "<apps><app><id>4</id><name>A</name><market>zz</market><playPackage>com.a</playPackage>"
				+ "<type>1</type></app><app><id>5</id><market>0</market></app></apps>");
		List list = AppXmlParser.readAppListFromFile(app);
		assertEquals(2, list.size());
		AppItem a = (AppItem) list.get(0);
		assertEquals(Arrays.asList(4, "A", 1, "com.a", "1"), Arrays.asList(a.id, a.name, a.market, a.playPackage, a.type));
		assertEquals(0, ((AppItem) list.get(1)).market);
	}
}

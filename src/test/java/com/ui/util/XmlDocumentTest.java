package com.ui.util;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.SAXException;

import com.pika.onet.connect.saga.TestHost;

/** XmlDocument reads a stream into a DOM and writes it back as compact text. */
@RunWith(RobolectricTestRunner.class)
public class XmlDocumentTest {
	@Before
	public void setUp() throws Exception {
		TestHost.setUp();
	}

	private static XmlDocument read(String xml) throws SAXException {
		// getBytes uses the platform charset; the inputs here are ASCII, so every charset reads
		// them alike.
		return new XmlDocument(new ByteArrayInputStream(xml.getBytes()));
	}

	/** Attributes and text kept (text trimmed), CDATA kept as is, comments dropped. */
	@Test
	public void readsAndWritesBack() throws Exception {
		String out = read("<?xml version=\"1.0\"?>\n<apps v=\"2\">\n  <app id=\"a&amp;b\"> Flash </app>\n  <!-- note -->\n"
				+ "  <app><![CDATA[ x<y ]]></app>\n</apps>").toString();
		// Whitespace-only text between elements is dropped, the declaration is rewritten in single
		// quotes with utf-8, and &amp; is escaped again.
		assertEquals("<?xml version='1.0' encoding='utf-8' ?><apps v=\"2\"><app id=\"a&amp;b\">Flash</app><app><![CDATA[ x<y ]]></app></apps>", out);
		try {
			// The unclosed app element must raise SAXException rather than give a partial
			// document.
			read("<apps><app></apps>");
			fail("malformed input parsed");
		} catch (SAXException expected) {
		}
	}
}

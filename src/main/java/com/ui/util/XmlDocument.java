package com.ui.util;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Xml file processed as DOM that can be serialized back to text.
 */
public class XmlDocument
{
  private Element root;
  
  public XmlDocument(InputStream source) throws SAXException
  { DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    try
    { //keep external entities out of the parsed document
      // Failure to set these features is ignored, and parsing then goes ahead with the parser's
      // defaults.
      dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
      dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    }
    catch (ParserConfigurationException e) { } //feature not supported by this parser
    try 
    { DocumentBuilder db = dbf.newDocumentBuilder();
      Document doc = db.parse(source);
      root = doc.getDocumentElement();
    } 
    catch (ParserConfigurationException e) { } //ignore instance setting
    catch (IOException e) { throw new SAXException(e); }
  }
  
  @Override
  public String toString() 
  {
	return toXmlString();
  }

  private String toXmlString()
  { String s = null;
	try
	{ XmlSerializer ser = Xml.newSerializer();
	  StringWriter sw = new StringWriter();
	  ser.setOutput(sw);
	  ser.startDocument("utf-8", null);
	
	  // A null indent string gives compact output with no line breaks.
	  writeElement(root, ser, 0, null);
	
	  ser.endDocument();
	  s = sw.toString();
	}
	catch (Exception e) { e.printStackTrace(); }
	
	return s;
  }
  
  /** Writes the element with its attributes and its element, text and CDATA children to the serializer.
    @param depth Starts from 0 for the root element.
    @param tabChar Indentation string; null writes no line breaks or indentation.
    @throws IOException Thrown by the serializer. */
  private void writeElement(Element node0, XmlSerializer ser, int depth, String tabChar) throws IOException
  { String name = node0.getTagName();

	indent(ser, depth, tabChar);
	ser.startTag("", name);
    if (node0.hasAttributes())
    { NamedNodeMap attrMap = node0.getAttributes();
      for (int i = 0; i < attrMap.getLength(); i++) 
      { Attr a = (Attr)attrMap.item(i);
      	ser.attribute("", a.getName(), a.getValue());
      }
    }
	
	if (node0.hasChildNodes())
	{ NodeList chlnodes = node0.getChildNodes();
	  // Counts element children so that a closing tag goes on its own line only after nested
	  // elements; text-only elements stay on one line.
	  int kid = 0;
	  for (int i = 0; i < chlnodes.getLength(); i++)
	  { Node nd = chlnodes.item(i);
	    short ndtype = nd.getNodeType();
	    switch (ndtype)
	    { case Node.ELEMENT_NODE: writeElement((Element)nd, ser, depth + 1, tabChar); kid++; break;
	      case Node.TEXT_NODE: 	  ser.text(textOf(nd)); break;
	      case Node.CDATA_SECTION_NODE: ser.cdsect(textOf(nd)); break;
	      // Comments, processing instructions and other node types are dropped from the output.
	      default: ;
		}
	  }
	  if (kid > 0) indent(ser, depth, tabChar);
	}
    ser.endTag("", name);
  }

  private static void indent(XmlSerializer ser, int depth, String indentStr) throws IOException
  { if (indentStr != null)
    { ser.text("\n");
      for (int tab = 0; tab < depth; tab++) ser.text(indentStr);        
    }
  }

  private static String textOf(Node node)
  { String s = null;
    switch (node.getNodeType())
    { case Node.TEXT_NODE: 
	  { s = node.getNodeValue();
	    // Trimming turns whitespace-only text between elements into empty text. CDATA is kept
	    // exactly as it is.
	    if (s != null) s = s.trim(); break; 
	  }
      case Node.CDATA_SECTION_NODE: s = node.getNodeValue();
        break; 
      default: break;
    }
    return s != null ? s : "";
  }
}

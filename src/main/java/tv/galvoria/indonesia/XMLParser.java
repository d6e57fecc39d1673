package tv.galvoria.indonesia;

import android.app.Activity;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.Scanner;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Reads an XML file from assets and gives the text of its elements.
 */
public class XMLParser {
	private Activity activity;

	public XMLParser(Activity a) {
		activity = a;
	}

	/** Returns the whole asset as UTF-8 text. */
	public String getXmlFromAsset(String fileName) {
		try {
			InputStream in = activity.getAssets().open(fileName);
			try {
				// "\A" matches only at the start of input, so the one token is the whole asset. An
				// empty asset makes next() throw NoSuchElementException.
				return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
			} finally {
				in.close();
			}
		} catch (IOException e) {
			// A missing or unreadable asset surfaces as an unchecked exception.
			throw new RuntimeException(e);
		}
	}

	public Document getDomElement(String xml) {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml)));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Returns the text of the item's first child element of that name, or "" when it has none. */
	public String getValue(Element item, String name) {
		// Matches descendants at any depth in document order, and only the first is read.
		NodeList n = item.getElementsByTagName(name);
		return n.getLength() > 0 ? n.item(0).getTextContent() : "";
	}
}

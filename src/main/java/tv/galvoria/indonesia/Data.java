/*
 * Reads every item element from the data.xml asset once into a list of maps, each holding id, upid
 * and text strings. Queries then scan that list: getData returns the children of a parent id,
 * getItemByID returns one item, and getCount counts children. Items form a tree because each upid
 * points at a parent's id, and SubMenu starts at upid 0. One shared instance holds the list,
 * created on the first getInstance call.
 */
package tv.galvoria.indonesia;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Data {
    private static Data Instance;

    private ArrayList<HashMap<String, String>> allContent = new ArrayList<HashMap<String, String>>();     

    static final String KEY_ITEM = "item"; 

    static final String KEY_ID = "id";
    static final String KEY_UPID = "upid";
    static final String KEY_TEXT = "text";

    public Data(Activity a) {
    	// Assigning here lets getInstance ignore the result of its own new expression. Any direct
    	// constructor call also replaces the shared instance and re-parses the file.
    	Instance = this;
        XMLParser parser = new XMLParser(a);
        String xml = parser.getXmlFromAsset("data.xml");
        Document doc = parser.getDomElement(xml); 
        NodeList nl = doc.getElementsByTagName(KEY_ITEM);
        for (int i = 0; i < nl.getLength(); i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            Element e = (Element) nl.item(i);

            map.put(KEY_ID, parser.getValue(e, KEY_ID));
            map.put(KEY_UPID, parser.getValue(e, KEY_UPID));
            map.put(KEY_TEXT, parser.getValue(e, KEY_TEXT));

            allContent.add(map);
        }
    }

	public static Data getInstance(Activity a) {
		if(Instance == null) {
			new Data(a);
		}
		return Instance;
	}    
    
    public ArrayList<HashMap<String, String>> getData(int id) {
    	ArrayList<HashMap<String, String>> selectedContent = new ArrayList<HashMap<String, String>>();
    	
    	for (int i = 0; i < allContent.size(); i++) { 
    		// Every stored upid must parse as a decimal int, or NumberFormatException leaves this
    		// method.
    		int upid = Integer.parseInt(allContent.get(i).get(KEY_UPID));
    		if(upid == id) {
    			// Returns fresh copies of the matching maps, so callers can change them without
    			// touching the stored data.
    			HashMap<String, String> tempMap = new HashMap<String, String>();
    	        tempMap.put(KEY_ID, allContent.get(i).get(KEY_ID));
    	        tempMap.put(KEY_UPID, allContent.get(i).get(KEY_UPID));
    	        tempMap.put(KEY_TEXT, allContent.get(i).get(KEY_TEXT));
    	        selectedContent.add(tempMap);
    		}
    	}
    			
    	return selectedContent;    	
    }
    
    public HashMap<String, String> getItemByID(int Id) {
    	HashMap<String, String> tempMap = new HashMap<String, String>();
    	
    	for (int i = 0; i < allContent.size(); i++) { 
    		int id = Integer.parseInt(allContent.get(i).get(KEY_ID));
    		if(id == Id) {
    			// Unlike getData, this returns the stored map itself, so changes made by the
    			// caller alter the shared data. When no id matches, a new empty map is returned
    			// instead.
    			return allContent.get(i);
    		}
    	}
    			
    	return tempMap;    	
    }

    /**
     * Gives the same number as getData(id).size() without building copies. SubMenu uses it to
     * decide whether an item has children.
     */
    public int getCount(int id) {
    	int count = 0;
    	
    	for (int i = 0; i < allContent.size(); i++) { 
    		int upid = Integer.parseInt(allContent.get(i).get(KEY_UPID));
    		if(upid == id) {
    			count++;
    		}
    	}
    			
    	return count;
    		
    }
}

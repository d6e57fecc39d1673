/*
 * Checks the Data singleton against the bundled menu XML under Robolectric. Children of a parent
 * id come back as maps in document order, with text, id and parent id. Counts cover direct
 * children only. Lookups by id return the stored map, or an empty map for an unknown id.
 */
package tv.galvoria.indonesia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataTest {
	private Data data;

	@Before
	public void setUp() {
		// A fresh activity is passed here, and the later call with null must still return this
		// same instance.
		data = Data.getInstance(Robolectric.buildActivity(Activity.class).get());
	}

	private static List<String> texts(ArrayList<HashMap<String, String>> items) {
		List<String> texts = new ArrayList<String>();
		for (HashMap<String, String> item : items)
			texts.add(item.get(Data.KEY_TEXT));
		return texts;
	}

	@Test
	public void getDataGivesDirectChildrenInDocumentOrder() {
		assertEquals(List.of("Public TV", "Private TV", "News TV"), texts(data.getData(0)));
		assertEquals(List.of("RCTI", "SCTV", "Indosiar"), texts(data.getData(2)));
		assertEquals("20", data.getData(2).get(0).get(Data.KEY_ID));
		// Ids are held as strings: RCTI is 20 and sits under Private TV, whose id is 2.
		assertEquals("2", data.getData(2).get(0).get(Data.KEY_UPID));
		assertTrue(data.getData(21).isEmpty());
	}

	@Test
	public void getCountCountsDirectChildrenOnly() {
		assertEquals(3, data.getCount(0));
		assertEquals(1, data.getCount(20));
		// Item 21 is the only child of 20 and has no children of its own.
		assertEquals(0, data.getCount(21));
	}

	@Test
	public void getItemByIDGivesTheStoredItemOrAnEmptyMap() {
		HashMap<String, String> item = data.getItemByID(22);
		assertEquals("SCTV", item.get(Data.KEY_TEXT));
		// The same map object comes back each time, so edits to it change what Data holds.
		assertSame(item, data.getItemByID(22));
		assertSame(data, Data.getInstance(null));
		assertTrue(data.getItemByID(999).isEmpty());
	}
}

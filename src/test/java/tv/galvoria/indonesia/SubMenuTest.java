/*
 * Exercises SubMenu screens built from intents that carry upcat, title and position. With no
 * extras the screen lists the top-level items, and tapping a row with children opens another
 * SubMenu for that row. A screen whose parent has a single childless child shows that child's text
 * instead of a list. The tests also check the rate, share and +1 buttons, the order of ad calls
 * recorded under the Ads and MobileCore log tags, and that Back finishes the screen.
 */
package tv.galvoria.indonesia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SubMenuTest {
	/**
	 * setup runs the activity through create, start and resume, up to visible.
	 */
	private static SubMenu open(Intent intent) {
		return Robolectric.buildActivity(SubMenu.class, intent).setup().get();
	}

	private static SubMenu root() {
		return open(new Intent(RuntimeEnvironment.getApplication(), SubMenu.class));
	}

	/**
	 * Opens RCTI's screen directly, with the same extras that tapping row 0 of Private TV
	 * produces.
	 */
	private static SubMenu channel() {
		return open(new Intent(RuntimeEnvironment.getApplication(), SubMenu.class)
				.putExtra("upcat", 20).putExtra("title", "RCTI").putExtra("position", 0));
	}

	private static ListView list(SubMenu menu) {
		return (ListView) menu.findViewById(R.id.sublistview);
	}

	private static List<String> rows(SubMenu menu) {
		ListView list = list(menu);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++)
			rows.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
		return rows;
	}

	private static Intent tap(SubMenu menu, int position) {
		// The position doubles as the id, matching ListAdapter.getItemId. The result is null when
		// the tap starts nothing.
		list(menu).performItemClick(null, position, position);
		return shadowOf(menu).getNextStartedActivity();
	}

	private static String text(SubMenu menu, int id) {
		return ((TextView) menu.findViewById(id)).getText().toString();
	}

	private static String font(SubMenu menu, int id) {
		Typeface typeface = ((TextView) menu.findViewById(id)).getTypeface();
		return shadowOf(typeface).getFontDescription().getFamilyName();
	}

	private static List<String> logs(String tag) {
		List<String> logs = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			logs.add(item.msg);
		return logs;
	}

	@Test
	public void rootListsTopLevelItemsInDocumentOrder() {
		assertEquals(List.of("Public TV", "Private TV", "News TV"), rows(root()));
	}

	@Test
	public void tappingAGroupOpensItsChannels() {
		Intent next = tap(root(), 1);
		assertEquals(SubMenu.class.getName(), next.getComponent().getClassName());
		// Row 1 is Private TV with id 2, so the extras are upcat 2 and position 1.
		assertEquals(2, next.getIntExtra("upcat", -1));
		assertEquals("Private TV", next.getStringExtra("title"));
		assertEquals(1, next.getIntExtra("position", -1));
		SubMenu group = open(next);
		assertEquals("Private TV", text(group, R.id.submenu_title_textview));
		assertEquals(Constants.FONT1, font(group, R.id.submenu_title_textview));
		assertEquals(List.of("RCTI", "SCTV", "Indosiar"), rows(group));
	}

	@Test
	public void tappingARowWithoutChildrenOpensNothing() {
		// Moves RCTI's description up into the Private TV list, where it is a row with no children.
		SubMenu root = root();
		HashMap<String, String> description = Data.getInstance(root).getItemByID(21);
		// getItemByID hands back the stored map, so changing its parent id moves the item in
		// place. The finally puts back 20 so the singleton keeps no trace of the change.
		description.put(Data.KEY_UPID, "2");
		try {
			SubMenu group = open(tap(root, 1));
			// The moved item falls between RCTI and SCTV, following document order.
			assertEquals(List.of("RCTI", description.get(Data.KEY_TEXT), "SCTV", "Indosiar"), rows(group));
			// Row 1 is now the description, which has no children, so the tap starts nothing.
			assertNull(tap(group, 1));
		} finally {
			description.put(Data.KEY_UPID, "20");
		}
	}

	@Test
	public void aChannelOpensItsDescriptionInTheConstantsFonts() {
		SubMenu group = open(tap(root(), 1));
		SubMenu content = open(tap(group, 0));
		// A content screen has no sublistview at all.
		assertNull(list(content));
		assertEquals("RCTI", text(content, R.id.content_title_textview));
		assertEquals(Data.getInstance(content).getItemByID(21).get(Data.KEY_TEXT), text(content, R.id.text));
		assertEquals(Constants.FONT1, font(content, R.id.content_title_textview));
		assertEquals(Constants.FONT2, font(content, R.id.text));
	}

	@Test
	public void aSingleChildWithChildrenStaysAList() {
		SubMenu publicTv = open(tap(root(), 0));
		// TVRI is Public TV's only child but has children of its own, so the screen stays a list.
		assertEquals(List.of("TVRI"), rows(publicTv));
	}

	@Test
	public void rateOpensTheRateUrlOnBothScreens() {
		// The root list and a content screen both carry these buttons.
		for (SubMenu menu : List.of(root(), channel())) {
			menu.findViewById(R.id.ratebutton).performClick();
			Intent intent = shadowOf(menu).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(Uri.parse(Constants.RATE_URL), intent.getData());
		}
	}

	@Test
	public void shareSendsTheAppTextOnBothScreens() {
		for (SubMenu menu : List.of(root(), channel())) {
			menu.findViewById(R.id.sharebutton).performClick();
			Intent intent = shadowOf(menu).getNextStartedActivity();
			assertEquals(Intent.ACTION_SEND, intent.getAction());
			assertEquals("text/plain", intent.getType());
			assertEquals(Constants.SHARE_APP_TXT, intent.getStringExtra(Intent.EXTRA_TEXT));
		}
	}

	@Test
	public void plusOneIsInitialisedWithThePlus1UrlOnResume() {
		SubMenu menu = root();
		// The +1 button opens a url only after initialize, so the intent shows which url it was
		// given.
		menu.findViewById(R.id.plus_one_standard_button).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse(Constants.PLUS1URL), intent.getData());
	}

	@Test
	public void aListScreenLoadsItsBannerAndShowsTheInterstitialAtOnce() {
		root();
		String unit = RuntimeEnvironment.getApplication().getString(R.string.ad_unit_id_int);
		// On a list screen, the interstitial is loaded and shown before the banner loads, all
		// during setup.
		assertEquals(List.of("interstitial loadAd " + unit, "interstitial show " + unit, "banner loadAd"), logs("Ads"));
		assertTrue(logs("MobileCore").contains("showInterstitial"));
	}

	@Test
	public void aContentScreenAsksForTheInterstitialAfterThreeSeconds() {
		channel();
		assertEquals(List.of("banner loadAd"), logs("Ads"));
		// At 2800 ms only the banner has loaded. The next 200 ms reach 3000, which adds the
		// interstitial load and show for 3 entries.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2800));
		assertEquals(1, logs("Ads").size());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(3, logs("Ads").size());
		assertTrue(logs("Ads").get(2).startsWith("interstitial show"));
		assertTrue(logs("MobileCore").contains("showInterstitial"));
	}

	@Test
	public void closingAContentScreenFirstCancelsTheInterstitial() {
		ActivityController<SubMenu> controller = Robolectric.buildActivity(SubMenu.class,
				new Intent(RuntimeEnvironment.getApplication(), SubMenu.class).putExtra("upcat", 20)).setup();
		// The screen is destroyed before the 3 s delay, and idling 5 s afterwards shows the
		// delayed request never runs.
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(List.of("banner loadAd"), logs("Ads"));
		assertFalse(logs("MobileCore").contains("showInterstitial"));
	}

	@Test
	public void backClosesTheScreen() {
		SubMenu menu = root();
		// A key-down alone, with no key-up, is enough to finish the screen.
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(menu.isFinishing());
	}
}

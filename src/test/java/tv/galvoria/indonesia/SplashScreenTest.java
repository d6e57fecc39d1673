/*
 * Drives SplashScreen through its timed hand-off. The screen enters with the fade animation and
 * ignores Back and Menu while showing. After its delay it starts SubMenu with no extras, which is
 * the root list, and then finishes. The second test recreates the screen mid-delay and checks that
 * SubMenu is started only once.
 */
package tv.galvoria.indonesia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
	@Test
	public void showsWithFadeSwallowsKeysThenOpensRootMenuAndFinishes() throws Exception {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		assertEquals(R.anim.fade, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());

		splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Returning true means Menu is consumed, and neither key finishes the screen or starts
		// anything.
		assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		assertFalse(splash.isFinishing());
		assertNull(shadowOf(splash).getNextStartedActivity());

		// The wait is in real time, up to 100 sleeps of 100 ms, and stops as soon as the splash is
		// finishing. Idling the main looper afterwards runs whatever was posted to it before the
		// started activity is read.
		for (int i = 0; i < 100 && !splash.isFinishing(); i++)
			Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(SubMenu.class.getName(), next.getComponent().getClassName());
		assertNull(next.getExtras());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void recreatedDuringTheDelayOpensTheRootMenuOnce() throws Exception {
		ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
		controller.recreate();
		for (int i = 0; i < 100 && !controller.get().isFinishing(); i++)
			Thread.sleep(100);
		// The extra 300 ms lets any other pending timer fire before the check, so a duplicate
		// start would be caught.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		// The start is read from the application because recreate replaced the activity, and a
		// second read of null proves there was one start.
		assertEquals(SubMenu.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}

package tv.galvoria.indonesia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric as a phone does: mvn -q test -Dtest=Start. Left out of the
 * default test run. Opens the manifest's launcher activity, waits out the splash, opens the screen
 * it launched and prints that screen's title and rows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The launcher activity is taken from the manifest instead of naming SplashScreen, so a
		// changed launcher is followed.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		// This is the same real-time wait as the splash test, up to 10 s.
		for (int i = 0; i < 100 && !splash.isFinishing(); i++)
			Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(app).getNextStartedActivity();
		SubMenu menu = Robolectric.buildActivity(SubMenu.class, next).setup().get();
		System.out.println("Title: " + ((TextView) menu.findViewById(R.id.submenu_title_textview)).getText());
		ListView list = (ListView) menu.findViewById(R.id.sublistview);
		for (int i = 0; i < list.getCount(); i++)
			System.out.println("Row " + i + ": " + ((TextView) list.getAdapter().getView(i, null, list)).getText());
	}
}

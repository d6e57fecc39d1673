package tv.galvoria.indonesia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

public class SplashScreen extends Activity{
	private Thread t;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_screen);
		overridePendingTransition(R.anim.fade, R.anim.fade);
		
		// Waits 3000 ms off the UI thread, then opens the main screen and finishes the splash.
		// onDestroy interrupts the wait, so a recreated splash leaves only its new thread to open it.
		t = new Thread(){
			public void run(){
				try {
					sleep(3000);
					startActivity(new Intent(SplashScreen.this, SubMenu.class));
					SplashScreen.this.finish();
				} catch (InterruptedException e) {
					return;
				}				
			}
		};
		t.start();
		
	}
	@Override
	protected void onDestroy() {
		t.interrupt();
		super.onDestroy();
	}
	/**
	 * Returns true for every key, so the back key cannot leave the splash during the delay.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	        return true;
	    }
	    return true;
	}
}

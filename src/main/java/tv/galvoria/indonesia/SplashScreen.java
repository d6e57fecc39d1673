package tv.galvoria.indonesia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

public class SplashScreen extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_screen);
		overridePendingTransition(R.anim.fade, R.anim.fade);
		
		// Waits 3000 ms off the UI thread, then opens the main screen. The finally block finishes
		// the splash both after the launch and after an interrupt.
		Thread t = new Thread(){
			public void run(){
				try {
					sleep(3000);
					startActivity(new Intent(SplashScreen.this, SubMenu.class));
					
				} catch (InterruptedException e) {
					return;
				}finally{
					SplashScreen.this.finish();
				}				
			}
		};
		t.start();
		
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

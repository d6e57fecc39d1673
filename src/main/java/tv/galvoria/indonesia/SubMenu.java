/*
 * Shows one level of the Data item tree: the children of the upcat id from the launching intent,
 * or 0 when there are no extras. When that level holds exactly one item and the item has no
 * children, the content layout shows its text. Otherwise the sub layout lists the items, and
 * tapping one that has children starts another SubMenu for it. Both layouts load a banner and an
 * interstitial ad, wire the rate and share buttons, and set the title in an asset font. onResume
 * initializes the +1 button, which onCreate must have found in the layout it set.
 */
package tv.galvoria.indonesia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.plus.PlusOneButton;
import com.ironsource.mobilcore.MobileCore;

import java.util.ArrayList;
import java.util.HashMap;

public class SubMenu extends Activity {
	
    /**
     * Parent id whose children this screen shows, read from the upcat extra.
     */
    private int Upcat;
    private String title;
    /**
     * True only when the level holds one item without children, which selects the content layout.
     */
    private boolean lastLevel;
    private int levelCount;
    /**
     * These two views and content_imageview are not assigned in this class, so the null checks in
     * onDestroy skip them.
     */
    private ImageView backImageView;
    private ImageView nextImageView;
    private ListView submenuList;
    private ImageView content_imageview;    
    private ImageButton ratebutton;
    private ImageButton sharebutton;

    private TextView submenu_title_textview;
    /**
     * Set only on the content path. onDestroy uses it to cancel the delayed interstitial load.
     */
    private Handler myHandler;
    private Runnable myRunnable;
    
    private InterstitialAd mInterstitial;
    
    private ListAdapter SubMenuAdapter;
    private ArrayList<HashMap<String, String>> SubMenuContent = new ArrayList<HashMap<String, String>>();
    
	private PlusOneButton mPlusOneStandardButton;
	private static final int PLUS_ONE_REQUEST_CODE = 0;
	
	/** Called when the activity is first created. */
	   @Override
	     public void onCreate(Bundle savedInstanceState) {
	         super.onCreate(savedInstanceState);

	         Bundle extras = getIntent().getExtras(); 	     
	         if(extras !=null)
	         {
	        	 	// Bundle.getInt returns 0 for a missing key, so extras without upcat show the
	        	 	// top level.
	        	 	Upcat = extras.getInt("upcat");
	        	 	title = extras.getString("title");
	        	 	extras.getInt("position");
	         }else{
	        	 // Without extras, title stays null when it is later set on the title view.
	        	 Upcat = 0;
	         }
	         
	         // These rows are copies from Data.getData, so the adapter can hold them without
	         // affecting Data.
	         SubMenuContent = Data.getInstance(this).getData(Upcat);
	         levelCount = SubMenuContent.size();
	         // A single entry without children is shown as content instead of a list
	         if(levelCount == 1) {
	        	 // For example, if upid 5 has only item 12 and no item has upid 12, then Count is
	        	 // 0 and item 12's text is shown. If any item has upid 12, the one-row list is
	        	 // shown instead.
	        	 int upcat = Integer.parseInt(SubMenuContent.get(0).get(Data.KEY_ID));
	        	 int Count = Data.getInstance(this).getCount(upcat);
	        	 if(Count > 0) {
	        		 lastLevel = false;
	        	 }else{
	        	 lastLevel = true;
	        	 }
	         }else{
	        	 // Both zero rows and several rows take the list path. Zero rows give an empty
	        	 // list.
	        	 lastLevel = false;
	         }
	         
	     	// MobileCore is initialized before either layout is built, so both ad listeners call
	     	// showInterstitial after init.
	     	MobileCore.init(this, Constants.MOBILECORE_DEV_HASH, MobileCore.LOG_TYPE.PRODUCTION, MobileCore.AD_UNITS.INTERSTITIAL, MobileCore.AD_UNITS.STICKEEZ);
	         if(lastLevel) {
			         setContentView(R.layout.content);
			         overridePendingTransition(R.anim.fade, 0);
	
	 		        // Create the interstitial and set the adUnitId.
	 		        mInterstitial = new InterstitialAd(this);
	
	 		        mInterstitial.setAdUnitId(getResources().getString(R.string.ad_unit_id_int));
	
	 		        mInterstitial.setAdListener(new AdListener(){
	 		            @Override
	 		            public void onAdFailedToLoad(int error){
	 		            }
	 		            @Override
	 		            public void onAdLoaded(){
	 		                // Once the Google interstitial is loaded, it is shown, followed by the
	 		                // MobileCore interstitial in the same callback.
	 		                if (mInterstitial.isLoaded()) {
	 		                	mInterstitial.show();
	 		                	MobileCore.showInterstitial(SubMenu.this, null);
	 		            }
	 		            }
	 		        });
	 		       myHandler = new Handler();
	 		      myRunnable = new Runnable() {
	 		          public void run() {
	         		        AdRequest adRequest = new AdRequest.Builder().build();
	         		       mInterstitial.loadAd(adRequest);            
	 		          }
	 		      };
	 		     // On this path the interstitial request waits 3000 ms. If the screen closes
	 		     // first, onDestroy removes it.
	 		     myHandler.postDelayed(myRunnable, 3000);

			        // The banner is requested immediately on both paths.
			        AdView Contentadview = (AdView)findViewById(R.id.adView);
			        AdRequest adRequestBanner = new AdRequest.Builder().build();
			        Contentadview.loadAd(adRequestBanner);
			        ratebutton = (ImageButton)findViewById(R.id.ratebutton);
					ratebutton.setOnClickListener(new View.OnClickListener() {
			        	public void onClick(View v) {
							Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.RATE_URL));
							startActivity(i);
			        	}
			            });    
				    sharebutton = (ImageButton)findViewById(R.id.sharebutton);

						sharebutton.setOnClickListener(new View.OnClickListener() {
				        	public void onClick(View v) {
				    	        Intent sendIntent = new Intent();
				    	        sendIntent.setAction(Intent.ACTION_SEND);
				    	        sendIntent.putExtra(Intent.EXTRA_TEXT, Constants.SHARE_APP_TXT);
				    	        sendIntent.setType("text/plain");
				    	        startActivity(sendIntent);	        	
				        	}
				         });    
					// With levelCount equal to 1, index 0 always exists, and its text becomes the
					// body.
					String Content = SubMenuContent.get(0).get(Data.KEY_TEXT);					
					// Found here so onResume can initialize it. The content layout must contain
					// this id for onResume to work.
					mPlusOneStandardButton = (PlusOneButton) findViewById(R.id.plus_one_standard_button);
			        // createFromAsset reads the font file each time it is called here.
			        Typeface typeface = Typeface.createFromAsset(getAssets(),Constants.FONT1);
					submenu_title_textview = (TextView)findViewById(R.id.content_title_textview);
					submenu_title_textview.setTypeface(typeface);
					submenu_title_textview.setText(title);
		
				    Typeface typeface2 = Typeface.createFromAsset(getAssets(),Constants.FONT2);
				    TextView contentw = (TextView)findViewById(R.id.text);
				    contentw.setTypeface(typeface2);
				    contentw.setText(Content);	     
	         
				    
	    }else{
			         setContentView(R.layout.sub);
			         overridePendingTransition(R.anim.fade, 0);
 	
			        // Create the interstitial and set the adUnitId.
			        mInterstitial = new InterstitialAd(this);

			        mInterstitial.setAdUnitId(getResources().getString(R.string.ad_unit_id_int));

			        mInterstitial.setAdListener(new AdListener(){
			            @Override
			            public void onAdFailedToLoad(int error){
			            }
			            @Override
			            public void onAdLoaded(){
			                if (mInterstitial.isLoaded()) {
			                	mInterstitial.show();
			                	MobileCore.showInterstitial(SubMenu.this, null);
			            }
			            }
			        });
			        AdRequest adRequest = new AdRequest.Builder().build();
			        // Loaded immediately, unlike on the content path, so myHandler stays null on
			        // this path.
			        mInterstitial.loadAd(adRequest);
			        ratebutton = (ImageButton)findViewById(R.id.ratebutton);
					ratebutton.setOnClickListener(new View.OnClickListener() {
			        	public void onClick(View v) {

							Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.RATE_URL));
							startActivity(i);
			        	}
			            });    
					AdView listadview = (AdView)findViewById(R.id.adView);
			        AdRequest adRequestBanner = new AdRequest.Builder().build();
			        listadview.loadAd(adRequestBanner);
			        sharebutton = (ImageButton)findViewById(R.id.sharebutton);

					sharebutton.setOnClickListener(new View.OnClickListener() {
			        	public void onClick(View v) {
			    	        Intent sendIntent = new Intent();
			    	        sendIntent.setAction(Intent.ACTION_SEND);
			    	        sendIntent.putExtra(Intent.EXTRA_TEXT, Constants.SHARE_APP_TXT);
			    	        sendIntent.setType("text/plain");
			    	        startActivity(sendIntent);	        	
			        	}
			         });    
				    mPlusOneStandardButton = (PlusOneButton) findViewById(
				            R.id.plus_one_standard_button);
					submenu_title_textview = (TextView)findViewById(R.id.submenu_title_textview);
			        Typeface typeface = Typeface.createFromAsset(getAssets(),Constants.FONT1);
					submenu_title_textview.setTypeface(typeface);
					submenu_title_textview.setText(title);
					submenuList = (ListView) findViewById(R.id.sublistview);

			  	  	// The adapter shares SubMenuContent, which the click handler indexes by the
			  	  	// tapped position.
			  	  	SubMenuAdapter = new ListAdapter(this, SubMenuContent);
				    submenuList.setAdapter(SubMenuAdapter);
				    submenuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
		    	 			// The tapped row's id becomes the next screen's upcat.
		    	 			int upcat = Integer.parseInt(SubMenuContent.get(position).get(Data.KEY_ID));
		    	 			int Count = Data.getInstance(SubMenu.this).getCount(upcat);
		    	 			// Taps on items without children do nothing. For example, tapping a
		    	 			// row with id 40 when three items have upid 40 opens a SubMenu that
		    	 			// lists those three, titled with the row's text.
		    	 			if(Count > 0) {
				    	 		startActivity(new Intent(SubMenu.this, SubMenu.class).putExtra("upcat", upcat).putExtra("title", SubMenuContent.get(position).get(Data.KEY_TEXT)).putExtra("position", position));
		    	 			}
						}});
    }
	}
	/**
	 * Runs after onCreate and on each return to this screen, so the +1 button must already have
	 * been found in the current layout.
	 */
	protected void onResume() {
        super.onResume();			
		
		mPlusOneStandardButton.initialize(
				Constants.PLUS1URL, PLUS_ONE_REQUEST_CODE);
	}
	@Override
	   public void onDestroy()
	   {
		// Each reference is checked for null because neither path sets every one of these views.
		if(content_imageview != null) {
			((BitmapDrawable)content_imageview.getDrawable()).getBitmap().recycle();
			content_imageview.setImageDrawable(null);
		}
		if(backImageView != null)
			backImageView.setImageDrawable(null);
		if(nextImageView != null)
			nextImageView.setImageDrawable(null);
		if(submenuList != null)
			submenuList.setAdapter(null);
		if(SubMenuAdapter != null) {
			SubMenuAdapter = null;
		}
		// Only the content path creates myHandler. Removing the callback keeps a pending
		// interstitial load from running after destroy.
		if(myHandler != null)
		 	  myHandler.removeCallbacks(myRunnable); 
	       super.onDestroy();

	   }
	   @Override
	   public boolean onKeyDown(int keyCode, KeyEvent event) {
	       // Back closes this level with the fade transition, and the event is still passed to the
	       // superclass afterwards.
	       if (keyCode == KeyEvent.KEYCODE_BACK) {

	    	   Log.d(Constants.TAG, "Called");
	    	   finish();
	    	   overridePendingTransition(R.anim.fade, 0);
	       }

	       return super.onKeyDown(keyCode, event);
	   }
}

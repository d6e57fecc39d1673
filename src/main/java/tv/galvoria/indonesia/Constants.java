/*
 * Shared constants used by the activities: a log tag, registration keys and endpoint, identifiers
 * for the ad and messaging services, store and share links, and the font asset names.
 */
package tv.galvoria.indonesia;

public class Constants {
	/**
	 * SubMenu uses this as the log tag when the back key is handled.
	 */
	public static final String TAG = "TV Channels Indonesia, Television Indonesia, Channel TV Indonesian, Bahasa Indonesia, Nonton";
	public static final String PROPERTY_REG_ID = "registration_id";
	public static final String PROPERTY_APP_VERSION = "appVersion";
	public static final String PROPERTY_REG_OURSERVER = "regOurServer";
	public static final String REGISTER_URL = "http://apps.example/gcm_server_gt/register.php";

	public static final String G_PROJECT_ID = "YOUR_GCM_PROJECT_ID";
	public static final int APP_ID = 396;
	public static final String MOBILECORE_DEV_HASH  = "YOUR_MOBILECORE_DEV_HASH";

	public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
	public static final String RATE_URL = "https://play.google.com/store/apps/details?id=tv.galvoria.indonesia";
	/**
	 * SubMenu passes this page to the +1 button each time it resumes.
	 */
	public static final String PLUS1URL = "https://market.android.com/details?id=tv.galvoria.indonesia";
	public static final String MORE_URL = "https://play.google.com/store/apps/developer?id=Sample+Studio";

	public static final String SHARE_APP_TXT = "The most complete, most comprehensive and most up to date list of Free Indonesia TV Channels, " +
			"Download the App Now! https://play.google.com/store/apps/details?id=tv.galvoria.indonesia";



	/**
	 * SubMenu loads FONT1 from assets for the title and FONT2 for the body text. Both name the
	 * same file, so changing one changes only that role.
	 */
	public static final String FONT1 = "Myriad-Pro-Light-SemiCondensed.ttf";
	public static final String FONT2 = "Myriad-Pro-Light-SemiCondensed.ttf";



}

/*
 * Runs the game in a full-screen activity that keeps the screen on. Its layout stacks the GL
 * surface view under a banner ad pinned to the bottom edge. The activity feeds accelerometer tilt
 * to native code and relays ad callbacks to a static interstitial helper. The static block loads
 * the JNIMain library before any native method can run. onCreate stores the instance in
 * mainActivity before calling nativeInitActivity, so other classes such as MyRenderer can reach
 * it. Banner visibility changes go through ShowAd(boolean), which posts a runnable to adsHandler
 * instead of touching views directly.
 */
package Game.NDK;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.HashSet;
import java.util.Timer;

@SuppressLint("NewApi")
public class MyActivity extends Activity implements AdListener,CCAdsCtrl  {
	private float x;
	private float y;
	private float z;
	private final int TIME = 500;
	private Object object;
	
	private MySurfaceView mGLView;
    /**
     * Static, so the instance outlives a recreated activity until the next onCreate replaces it.
     * Each use below is guarded because the field stays null until the end of onCreate.
     */
    private static CCInterstitialAd cInterstitialAd = null;
    private Timer timer; 
    private SensorManager sensorMgr;
    private Sensor sensor;
    private SensorEventListener lsn;
    
	private boolean bFlag = false;
	
    AdView adView;
    boolean bShowAd = false;
    boolean bLastShowAd = false;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted here run
     * on the UI thread, where the ad view may be changed.
     */
    final Handler adsHandler = new Handler();
    
    boolean bRotateScreen = false;
    
    public final Handler interstitialHandler = new Handler();
	
	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		         WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
		         WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
        mGLView = new MySurfaceView( this );        
        
        {
        	adView = new AdView( this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID" ); 
        	
        	RelativeLayout adsLayout = new RelativeLayout( this );
        	
            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
            		 LayoutParams.FILL_PARENT,
            		 LayoutParams.WRAP_CONTENT);
            // Pins the banner to the bottom edge; FILL_PARENT stretches it across the width while
            // its height wraps the ad.
            adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            AdRequest request = new AdRequest();  
            request.setKeywords(new HashSet<String>());
            
            adView.loadAd(request);
            // The GL view is added first and the banner second, so the banner draws on top until
            // bringToFront reorders them.
            adsLayout.addView(mGLView);
            adsLayout.addView(adView, adParams);    
            
            setContentView(adsLayout);
        }
        // Posting the hide runnable keeps the banner hidden from the start; it appears only after
        // ShowAd(true) is called.
        adsHandler.post( unshowAdsRunnable );
        
        object = new Object();
        
        sensorMgr = (SensorManager)this.getSystemService(SENSOR_SERVICE);
        sensor = sensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Each reading looks up the current display rotation and forwards a single axis to native
        // code; accuracy changes are ignored.
        lsn = new SensorEventListener() 
        {   
        	public void onSensorChanged(SensorEvent e) 
        	{   
        		
        		 WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        		    Display display = wm.getDefaultDisplay();
        		    
        		    // The flag follows the display: true while it is rotated, false at its natural
        		    // rotation.
        		    bRotateScreen = display.getRotation() != Surface.ROTATION_0;
        		    
        		    
        		    x = e.values[SensorManager.DATA_X];
        		    y = e.values[SensorManager.DATA_Y];
        		    z = e.values[SensorManager.DATA_Z];
        		    
        		    // Example: at ROTATION_0 the X reading goes to nativeSensorChange, while at
        		    // ROTATION_90, 180 or 270 the Y reading is sent instead; z is stored but never
        		    // forwarded.
        		    if(bRotateScreen)
        		    	nativeSensorChange(y);
        		    else
        		    	nativeSensorChange(x);
        	}   
        	public void onAccuracyChanged(Sensor s, int accuracy) {   
        	}   
        };  
        // onResume registers the listener, and onPause unregisters it.
        
        mainActivity = this;
        // Runs after mainActivity is assigned, so anything this native call triggers can already
        // reach the activity.
        nativeInitActivity();
        
        PromoteLoader.init();
        
        timer = new Timer();
        
        // The interstitial receives this activity as both its context and its ad-control callback,
        // plus the shared timer that onPause may cancel.
        cInterstitialAd = new CCInterstitialAd(this, this,timer);
        CCUserInfo.setcAdsCtrlInterface(this);
    }
    
    protected void onPause() {
        super.onPause();
        // Stops tilt readings from reaching native code while the game is not in front.
        sensorMgr.unregisterListener(lsn);
        if (cInterstitialAd != null) {
            cInterstitialAd.onPause();
        }
        // The timer is cancelled only when the activity is finishing or being recreated. On an
        // ordinary pause it survives, so onResume can hand it back to the interstitial.
        if (isFinishing() || isChangingConfigurations()) {
            timer.cancel();
            timer = null;
        }
       
        // Pauses the game through its native hook and hides the GL view until onResume makes it
        // visible again.
        mGLView.Pause();
        mGLView.setVisibility( View.GONE );
    }
    
    protected void onResume(){
        super.onResume();
        sensorMgr.registerListener(lsn, sensor, SensorManager.SENSOR_DELAY_GAME);
        if (cInterstitialAd != null) {
            // timer is null here only if onPause cancelled it while the activity was finishing or
            // being recreated.
            cInterstitialAd.onResume(timer);
        }
        mGLView.setVisibility( View.VISIBLE );
    }


	@Override
	public void onDismissScreen(Ad ad) {

	}

	@Override
	public void onFailedToReceiveAd(Ad ad, ErrorCode error) {
		
        if (cInterstitialAd != null) {
            cInterstitialAd.onFailedToReceiveAd(ad);
        }
	}

	@Override
	public void onLeaveApplication(Ad ad) {
		
	}

	@Override
	public void onPresentScreen(Ad ad) {
		
	}

	@Override
	public void onReceiveAd(Ad ad) {
		
        if (cInterstitialAd != null) {
            cInterstitialAd.onReceiveAd(ad);
        }
	}
   
	@Override
	public void onSuccessReceiveBannerAd(String request){
		
	}
	
	@Override
	public void onFailedToReceiveBannerAd(){
	    
	}
	
	@Override
	public void onSuccessReceiveInterstitialAd(String request){
	      
        // Success and failure both re-initialise the interstitial with the same unit id, so either
        // outcome leads to a fresh interstitial setup.
        if (cInterstitialAd != null) {
            cInterstitialAd.init("YOUR_INTERSTITIAL_AD_ID");
        }
	}
	
	@Override
	public void onFailedToReceiveInterstitialAd(){
	      
        if (cInterstitialAd != null) {
            cInterstitialAd.init("YOUR_INTERSTITIAL_AD_ID");
        }
	}
    
    /**
     * Shows the interstitial when one exists, then shows the home ads in either case.
     */
    private void showInterstialAdInGame() {
        if (cInterstitialAd != null) {
            cInterstitialAd.showInterstitialAdInGame();
        }
        
        CCHomeAds.showHomeAdsInGame();
    }
    
    private native void nativeInitAd(String iconName,String thumbName,String url);
    
    public void onReturn(){
    	nativeOnReturn();
    }
    
    private native void nativeOnReturn();
    
    public static MyActivity mainActivity = null;
    private native void nativeInitActivity();
    private native void nativeSensorChange(float tilt);
    
    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event ) {

    	// Only the first back-key event is consumed and routed to native code through onReturn.
    	// Auto-repeats from a held key fall through to the default handling.
    	if( keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 )
    	{
    		onReturn();
    		return true;
    	}
    	else{
    		return super.onKeyDown(keyCode, event);
    	}
    }


    static {
        // Runs once when the class loads, before onCreate, so the native methods declared here can
        // be resolved when they are called.
        System.loadLibrary("JNIMain");
    }
    
	 /**
	  * Reached only through unshowAdsRunnable on the UI thread. It hides and disables the banner
	  * and raises the GL view above it. It then starts a 400 ms fade from opaque to transparent,
	  * and setFillAfter keeps that end state.
	  */
	 private void HideAd()
	 {  
		 adView.setVisibility( View.GONE );
		 adView.setEnabled(false);
		 adView.setClickable(false);
		 mGLView.bringToFront();
		 AlphaAnimation animation = new AlphaAnimation(1.0f, 0.f);
		 animation.setDuration(400);
		 animation.setFillAfter(true);
		 animation.setInterpolator(new AccelerateInterpolator());
		 adView.startAnimation(animation);
	}   
	 
	/**
	 * The reverse of HideAd: it enables the banner, raises it above the GL view and fades it in
	 * over 400 ms, then holds full opacity.
	 */
	private void ShowAd()
	{  
	    adView.setVisibility( View.VISIBLE );
	    adView.setEnabled(true);
	    adView.setClickable(true);
	    adView.bringToFront();
	    AlphaAnimation animation = new AlphaAnimation(0.f, 1.0f);
	    animation.setDuration(400);
	    animation.setFillAfter(true);
	    animation.setInterpolator(new AccelerateInterpolator());
	    adView.startAnimation(animation);
	}  
	
	/**
	 * Lets code on any thread change banner visibility; the view work is deferred to the UI thread
	 * through adsHandler.
	 */
	public void ShowAd( boolean bShow )
	{
		if( bShow )
		{
			adsHandler.post( showAdsRunnable );
		}
		else
		{
			adsHandler.post( unshowAdsRunnable );
		}
	}
	
	final Runnable unshowAdsRunnable = new Runnable(){  
	
		public void run(){ 
			HideAd();
		}  
	
	}; 
	
	
	final Runnable showAdsRunnable = new Runnable(){  
	
		public void run(){ 
			ShowAd();
		}  
	
	}; 

	/**
	 * Passes the icon name, thumbnail name and url unchanged to native code.
	 */
	public void InitOoOAd(String IconName, String ThumbName, String Url) 
	{
		nativeInitAd(IconName, ThumbName, Url);
	} 
}

/*
 * Renders the game and plays its sound effects. Each GLSurfaceView.Renderer callback hands off to
 * a native method, so setup, resizing and per-frame drawing all happen in native code on the GL
 * thread. The constructor preloads six effects into a SoundPool and keeps their ids in nLoadId,
 * indexed by the CAR_ and UI_ constants that playSound receives. The remaining methods open the
 * home screen, store pages, the more-games screen or home ads through MyActivity.mainActivity,
 * which must already be set when they run.
 */
package Game.NDK;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.view.MotionEvent;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

class MyRenderer implements  GLSurfaceView.Renderer {

	static boolean bFlag = false;
	private boolean bSdCard = false;
	
    private Context context;
    private SoundPool mSoundPool;
    
    public final int CAR_NORMAL       = 0;
    public final int CAR_SPEED_UP     = 1;
    public final int CAR_BRAKE        = 2;
    public final int CAR_COLLISION    = 3;
    public final int CAR_SUPASS       = 4;
    public final int UI_CLICK         = 5;
    
    /**
     * Has eight slots, but only indices 0 to 5 are loaded; 6 and 7 stay 0.
     */
    public int[] nLoadId = new int[8];
   
    /**
     * Volume is the music stream's current level as a fraction of its maximum, so 9 of 15 gives
     * 0.6 on both channels. Repeating sounds get priority 1 and loop -1, which means forever;
     * others get priority 0 and play once. Returns the stream id that stopSound and resumeSound
     * expect.
     */
    public int playSound(int sound, boolean bRepeat){
        float streamVolume;
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        streamVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        streamVolume /= am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        
        return mSoundPool.play(nLoadId[sound], streamVolume, streamVolume, 
					        		   bRepeat ? 1 : 0, 
					        		   bRepeat ? -1 : 0, 1.0f);
    }
    
    public void stopSound(int nStreamId){
    	// Pauses rather than stops, so resumeSound can continue the same stream id.
    	mSoundPool.pause(nStreamId);
    }
    
    public void resumeSound(int nStreamId){
    	mSoundPool.resume(nStreamId);
    }
    
    public void OnShowSelfAd(boolean bShow)
    {   
    		if (bShow) 
    			CCHomeAds.loadHomeAds(MyActivity.mainActivity);
    		else
    			CCHomeAds.setHomeAdsVisible(false);
    }
    
    public void OnExit()
    {
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Brings the home screen forward first, then System.exit ends the whole process.
        context.startActivity(startMain);
        System.exit(0);
    }
    
    public void ShowAd( boolean bShow )
    {
    	MyActivity.mainActivity.ShowAd(bShow);
    }
    
    //显示更多游戏
    private void OnMoreGames()
    {
        Intent intent = new Intent( MyActivity.mainActivity, MoreGames.class);
        MyActivity.mainActivity.startActivity(intent);
    }
    
    //显示评论窗口  
    private void OnRating()
    {
		System.out.printf( "=====Rating=======" );

    	String urladdr = "market://details?id=Game.NDK";

		Uri uri = Uri.parse(urladdr);

		Intent it = new Intent( Intent.ACTION_VIEW, uri );

		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		MyActivity.mainActivity.startActivity(it);  
    }
    
    private void OnGoToMarket(String urladdr)
    {
		System.out.printf( "=====Market=======" );
    	Uri uri = Uri.parse(urladdr);

		Intent it = new Intent( Intent.ACTION_VIEW, uri );

		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		MyActivity.mainActivity.startActivity(it);  
    }
    
    
    public MyRenderer( Context context ) {
    	
    	this.context = context;
    	
    	// Allows up to 10 simultaneous streams on the music stream. Loads are asynchronous, so
    	// playing a sound before its load finishes produces no audio.
    	mSoundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
    	nLoadId[CAR_NORMAL]    = mSoundPool.load(context, R.raw.speednormal,       1);
    	nLoadId[CAR_SPEED_UP]  = mSoundPool.load(context, R.raw.snd_gearup_short, 1);
    	nLoadId[CAR_BRAKE]     = mSoundPool.load(context, R.raw.brake,             1);
    	nLoadId[CAR_COLLISION] = mSoundPool.load(context, R.raw.snd_crash_short,  1);
    	nLoadId[CAR_SUPASS]    = mSoundPool.load(context, R.raw.coin,             1);
    	nLoadId[UI_CLICK]      = mSoundPool.load(context, R.raw.snd_clicknormal,  1);
    }	     

    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    	
    	// Re-evaluated on every surface creation, which recurs whenever the GL context is
    	// recreated, so nativeInit can run more than once.
    	bSdCard = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED); 
    	
        PackageManager packMgmr = context.getPackageManager();

        ApplicationInfo appInfo = null;

        try {
	        String packageName = context.getPackageName();
	        appInfo = packMgmr.getApplicationInfo(packageName, 0);

        } catch (PackageManager.NameNotFoundException e) {
        	e.printStackTrace();
        	// nativeInit needs the APK path, so failing to find the app's own package stops the
        	// renderer here.
        	throw new RuntimeException("Unable to locate assets, aborting...");
        }
		// sourceDir is the installed APK path, handed to native code together with the storage
		// flag.
		String apkFilePath = appInfo.sourceDir;

		nativeInit( bSdCard,apkFilePath );
    }
    
    public void onSurfaceChanged( GL10 gl, int w, int h ) {
    
    	nativeResize( w, h );
    }
    
    public void onDrawFrame( GL10 gl ) {    
        
		nativeRender();
    }

    public boolean onTouchEvent( final MotionEvent event ) {
        
    	// Consumes every event without acting on it; touch input is handled in MySurfaceView.
    	return true;
    }

    // ------------------------------------------------------------------------
    // External API
    // ------------------------------------------------------------------------
    
    private native void nativeInit(boolean bSdCard, String apkFilePath );
    private native void nativeResize( final int w, final int h );
    private native void nativeRender();
}

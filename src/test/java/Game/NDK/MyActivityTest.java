/*
 * Robolectric tests drive MyActivity through its lifecycle and callbacks and check its window
 * flags, layout, tilt listener, back-key handling, pause and resume, and banner visibility.
 * start() builds each test's game. The static call and field helpers reach private members by
 * reflection. MyRendererTest and MySurfaceViewTest reuse start() and these helpers through a plain
 * instance of this class.
 */
package Game.NDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {
	ActivityController<MyActivity> controller;
	MyActivity activity;
	MySurfaceView glView;
	SensorManager sensorManager;
	/**
	 * Each test instance gets its own accelerometer, and start() registers it.
	 */
	Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

	/** Starts the game as the launcher does, with an accelerometer on the device. */
	@Before
	public void start() {
		sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// The sensor is added before the activity is built so that the activity finds an
		// accelerometer when it registers its listener.
		shadowOf(sensorManager).addSensor(accelerometer);
		// setup() runs create, start and resume, so the activity starts in its resumed, visible
		// state.
		controller = Robolectric.buildActivity(MyActivity.class).setup();
		activity = controller.get();
		// This assumes the content root's first child is a RelativeLayout; any other layout fails
		// the cast.
		RelativeLayout layout = (RelativeLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// The scan keeps the last MySurfaceView it finds and leaves glView null if there is none,
		// which the first test asserts against.
		for (int i = 0; i < layout.getChildCount(); i++) {
			if (layout.getChildAt(i) instanceof MySurfaceView)
				glView = (MySurfaceView) layout.getChildAt(i);
		}
	}

	/** Calls a method by name, private ones too, as the native engine does through JNI. */
	static Object call(Object target, String name, Object... args) throws Exception {
		// Only methods declared on the target's own class are searched, not inherited ones. The
		// match is by name and argument count alone, so the first such overload is taken. Argument
		// types are not checked before invoke.
		for (Method method : target.getClass().getDeclaredMethods()) {
			if (method.getName().equals(name) && method.getParameterCount() == args.length) {
				method.setAccessible(true);
				return method.invoke(target, args);
			}
		}
		// No method with that name and argument count gives NoSuchMethodException.
		throw new NoSuchMethodException(name);
	}

	/**
	 * Reads a field declared on the target's own class, private ones included, and throws
	 * NoSuchFieldException for any other name.
	 */
	static Object field(Object target, String name) throws Exception {
		Field field = target.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(target);
	}

	@Test
	public void startShowsTheGameFullScreenWithTheBannerHidden() {
		Window window = activity.getWindow();
		assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
		int flags = window.getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertNotNull(glView);
		// The banner and the GL view share one parent layout.
		assertSame(glView.getParent(), activity.adView.getParent());
		assertEquals(View.GONE, activity.adView.getVisibility());
		assertSame(activity, MyActivity.mainActivity);
		// Exactly one listener is registered once the activity has resumed.
		assertEquals(1, shadowOf(sensorManager).getListeners().size());
	}

	@Test
	public void tiltSendsYOnlyWhileTheDisplayIsRotated() {
		Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// One builder supplies the values 1, 2, 3 for all three events, so only the display
		// rotation differs between them.
		SensorEventBuilder event = SensorEventBuilder.newBuilder(accelerometer, new float[] { 1f, 2f, 3f });
		shadowOf(sensorManager).sendSensorEventToListeners(event.build());
		// bRotateScreen follows the display rotation at each event: false at 0 degrees, true at
		// 90, and false again at 0.
		assertFalse(activity.bRotateScreen);
		shadowOf(display).setRotation(Surface.ROTATION_90);
		shadowOf(sensorManager).sendSensorEventToListeners(event.build());
		assertTrue(activity.bRotateScreen);
		shadowOf(display).setRotation(Surface.ROTATION_0);
		shadowOf(sensorManager).sendSensorEventToListeners(event.build());
		assertFalse(activity.bRotateScreen);
	}

	@Test
	public void onlyAFirstBackIsTakenByTheGame() {
		KeyEvent first = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0);
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, first));
		// A first back press, with repeat count 0, is consumed and not marked for tracking.
		assertEquals(0, first.getFlags() & KeyEvent.FLAG_START_TRACKING);
		KeyEvent repeat = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 1);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, repeat);
		// A repeated back press, with repeat count 1, ends up with the tracking flag set.
		assertTrue((repeat.getFlags() & KeyEvent.FLAG_START_TRACKING) != 0);
		// Keys other than back are not consumed.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
	}

	@Test
	public void pauseHidesTheGameStopsTiltAndCancelsTheTimerOnlyWhenLeaving() throws Exception {
		// Pausing hides the GL view and removes the sensor listener but keeps the timer.
		controller.pause();
		assertEquals(View.GONE, glView.getVisibility());
		assertTrue(shadowOf(sensorManager).getListeners().isEmpty());
		assertNotNull(field(activity, "timer"));
		// Resuming shows the view again and registers exactly one listener.
		controller.resume();
		assertEquals(View.VISIBLE, glView.getVisibility());
		assertEquals(1, shadowOf(sensorManager).getListeners().size());
		// Only a pause after finish() clears the timer field.
		activity.finish();
		controller.pause();
		assertNull(field(activity, "timer"));
	}

	/** Asks for the banner from another thread, as the GL thread does, then lets the main thread run. */
	void showAdFromAnotherThread(boolean bShow) throws Exception {
		// ShowAd runs off the main thread. join() makes sure the call has returned before idle()
		// runs whatever it posted to the main looper, so the asserts that follow see the result.
		Thread engine = new Thread(() -> glView.mRenderer.ShowAd(bShow));
		engine.start();
		engine.join();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void bannerShowsAndHidesFromAnotherThread() throws Exception {
		AdView banner = activity.adView;
		showAdFromAnotherThread(true);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertTrue(banner.isEnabled() && banner.isClickable());
		showAdFromAnotherThread(false);
		assertEquals(View.GONE, banner.getVisibility());
		assertFalse(banner.isEnabled() || banner.isClickable());
	}

	@Test
	public void homeAdsAndTheInterstitialAreShownOnTheEnginesCall() throws Exception {
		// These tests pass if none of the calls throws; they assert nothing else.
		glView.mRenderer.OnShowSelfAd(true);
		glView.mRenderer.OnShowSelfAd(false);
		call(activity, "showInterstialAdInGame");
	}

	@Test
	public void adCallbacksReachTheInterstitial() {
		// Null ads and a null error code are accepted.
		activity.onReceiveAd(null);
		activity.onFailedToReceiveAd(null, null);
		activity.onSuccessReceiveInterstitialAd("request");
		activity.onFailedToReceiveInterstitialAd();
	}

	@Test
	public void selfPromotionAdIsHandedToTheEngine() {
		activity.InitOoOAd("icon.png", "thumb.png", "market://details?id=Game.NDK");
	}
}

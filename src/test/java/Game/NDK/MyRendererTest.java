/*
 * Robolectric tests of MyRenderer. The renderer is taken from the MySurfaceView built by
 * MyActivityTest.start(). They cover the GL surface callbacks, the failure when the app's package
 * is missing, SoundPool loading and playback, and the intents started for exit, more games, rating
 * and market links. ShadowActivity records each started intent, and getNextStartedActivity returns
 * them in order.
 */
package Game.NDK;

import static Game.NDK.MyActivityTest.call;
import static Game.NDK.MyActivityTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class MyRendererTest {
	MyActivityTest game = new MyActivityTest();
	MyRenderer renderer;
	ShadowActivity activity;

	@Before
	public void start() {
		game.start();
		renderer = game.glView.mRenderer;
		activity = shadowOf(game.activity);
	}

	/** The README's start command: the GL surface created, sized and drawn once, as the GL thread does. */
	@Test
	public void surfaceIsCreatedSizedAndDrawn() {
		// The GL callbacks are called with null GL objects.
		renderer.onSurfaceCreated(null, null);
		renderer.onSurfaceChanged(null, 480, 800);
		renderer.onDrawFrame(null);
	}

	@Test
	public void surfaceWithoutTheAppsPackageAborts() {
		// With the app's package removed, onSurfaceCreated throws at once with this message.
		shadowOf(game.activity.getPackageManager()).removePackage("Game.NDK");
		RuntimeException e = assertThrows(RuntimeException.class, () -> renderer.onSurfaceCreated(null, null));
		assertEquals("Unable to locate assets, aborting...", e.getMessage());
	}

	@Test
	public void soundsLoadAndPlay() throws Exception {
		// Of the eight load slots, the first six hold loaded sound ids and slots 6 and 7 stay 0.
		for (int i = 0; i < 8; i++)
			assertEquals(i < 6, renderer.nLoadId[i] != 0);
		SoundPool pool = (SoundPool) field(renderer, "mSoundPool");
		// A collision plays snd_crash_short and returns a nonzero stream id.
		int stream = renderer.playSound(renderer.CAR_COLLISION, false);
		assertNotEquals(0, stream);
		assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.snd_crash_short));
		renderer.playSound(renderer.CAR_NORMAL, true);
		ShadowSoundPool.Playback looping = shadowOf(pool).getResourcePlaybacks(R.raw.speednormal).get(0);
		// Looping playback is started with loop -1, which repeats until stopped, and with priority
		// 1.
		assertEquals(-1, looping.loop);
		assertEquals(1, looping.priority);
		// Stop and resume take the stream id from playSound; only the absence of an exception is
		// checked.
		renderer.stopSound(stream);
		renderer.resumeSound(stream);
	}

	@Test
	public void exitGoesHomeAndEndsTheProcess() {
		SecurityManager before = System.getSecurityManager();
		// This security manager allows everything except exit. System.exit(0) inside OnExit then
		// throws a SecurityException carrying the status instead of ending the test JVM. The
		// finally block puts the previous manager back.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			SecurityException e = assertThrows(SecurityException.class, renderer::OnExit);
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(before);
		}
		// Before exiting, OnExit has started the home screen in a new task.
		Intent home = activity.getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void moreGamesOpensItsScreen() throws Exception {
		// Reflection reaches OnMoreGames whatever its access.
		call(renderer, "OnMoreGames");
		assertEquals(MoreGames.class.getName(), activity.getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void ratingOpensTheGamesMarketPage() throws Exception {
		call(renderer, "OnRating");
		// Rating opens the market page for the app's own package.
		assertViewsInNewTask(Uri.parse("market://details?id=Game.NDK"), activity.getNextStartedActivity());
	}

	@Test
	public void goToMarketOpensTheGivenUrl() throws Exception {
		call(renderer, "OnGoToMarket", "market://details?id=other.game");
		assertViewsInNewTask(Uri.parse("market://details?id=other.game"), activity.getNextStartedActivity());
	}

	/**
	 * Checks an ACTION_VIEW intent for the given URI started with FLAG_ACTIVITY_NEW_TASK.
	 */
	private static void assertViewsInNewTask(Uri uri, Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(uri, intent.getData());
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}
}

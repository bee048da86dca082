/*
 * Checks that MySurfaceView consumes down, move, up and cancel touches on the game built by
 * MyActivityTest.start().
 */
package Game.NDK;

import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MySurfaceViewTest {
	@Test
	public void everyTouchIsTakenByTheGame() {
		MyActivityTest game = new MyActivityTest();
		game.start();
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL };
		// Each event is at (10, 20), and onTouchEvent must return true for every action.
		for (int action : actions)
			assertTrue(game.glView.onTouchEvent(MotionEvent.obtain(0, 0, action, 10f, 20f, 0)));
	}
}

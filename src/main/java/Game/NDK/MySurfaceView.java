/*
 * Hosts MyRenderer on a GL surface and forwards touch down, move and up events, with coordinates
 * for down and move, to native code. Returning true claims every gesture. bSpeedUp is true only
 * between a down and the next move or up. Pointer actions that carry an index match no branch and
 * are ignored.
 */
package Game.NDK;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

class MySurfaceView extends GLSurfaceView 
{   
	MyRenderer mRenderer;
	private boolean bSpeedUp = false;
	
	public MySurfaceView(Context context)
	{   
		super(context); 
        mRenderer = new MyRenderer(context);
        setRenderer(mRenderer);
	}

	public boolean onTouchEvent(final MotionEvent event) {

		if( event.getAction() == MotionEvent.ACTION_DOWN )
		{
			nativeOnTouchDown(event.getX(),event.getY());
			bSpeedUp = true;
		}
		else if( event.getAction() == MotionEvent.ACTION_UP  )
		{
			bSpeedUp = false;
			nativeOnTouchUp();
		}
		else if( event.getAction() == MotionEvent.ACTION_MOVE )
		{
			bSpeedUp = false;
			
			nativeOnTouchMove(event.getX(),event.getY());
		}
    	
        return true;
     }
	
	public void Pause()
	{
		nativeOnPause();
	}
	private native void nativeOnPause();
    private native void nativeOnTouchDown(final float x, final float y );
    private native void nativeOnTouchMove(final float x, final float y );
    private native void nativeOnTouchUp();
}

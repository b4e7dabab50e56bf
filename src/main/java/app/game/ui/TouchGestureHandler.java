/*
 * Feeds every touch to an Android GestureDetector. Its listener maps double taps, long presses,
 * horizontal flings and single taps to TouchGesture values and passes them, with the events, to
 * GameView.onTouchEvent. The listener reaches the target view by casting the outer handler to
 * GestureBinding, so instances must be GestureBinding or those casts throw. Both fling thresholds
 * come from 20 units scaled to the view.
 */
package app.game.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.util.ItemUtils;
import ui.layout.TouchGesture;

public class TouchGestureHandler implements View.OnTouchListener {
	public final GestureDetector detector;
	public final int minFlingDistance;
	public final int minFlingVelocity;
	
	public TouchGestureHandler (GameView view) {
		super();
		this.detector = new GestureDetector(view.getContext(), this.new GestureEvents());
		this.minFlingDistance = (int) ItemUtils.scaleX(20, view);
		this.minFlingVelocity = (int) ItemUtils.scaleY(20, view);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return this.detector.onTouchEvent(event);
	}
    
// ------------------------------------------------- Gesture Cases ------------------------------------------------- 
    
    public final class GestureEvents extends GestureDetector.SimpleOnGestureListener {
        /**
         * Returning true claims the down event, so the listener keeps receiving the rest of the
         * gesture.
         */
        @Override public boolean onDown(MotionEvent event) {
            return true;
        }

        @Override public boolean onDoubleTap(MotionEvent event) {
        	GameView.onTouchEvent(((GestureBinding)TouchGestureHandler.this).gameView, event, event, TouchGesture.double_click);
        	return super.onDoubleTap(event);
        }

        @Override public void onLongPress(MotionEvent event) {
        	GameView.onTouchEvent(((GestureBinding)TouchGestureHandler.this).gameView, event, event, TouchGesture.long_click);
        	super.onLongPress(event);
        }

        @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        	try {
        		//lower numbers = more facility in triggering the event
        		float absDiffX = e2.getX() - e1.getX();
        		// The offset is signed. For example, e1 at x 300 and e2 at x 180 give -120, which
        		// counts as a left swipe if 120 exceeds minFlingDistance and the x speed exceeds
        		// minFlingVelocity. Vertical motion is ignored and exceptions are swallowed.
        		if (Math.abs(absDiffX) > minFlingDistance
        				&& Math.abs(velocityX) > minFlingVelocity) {
        			if(absDiffX > 0) {
        				GameView.onTouchEvent(((GestureBinding)TouchGestureHandler.this).gameView, e1, e2, TouchGesture.right);
        			} else {
        				GameView.onTouchEvent(((GestureBinding)TouchGestureHandler.this).gameView, e1, e2, TouchGesture.left);
        			}
        		}
        	} catch (Exception e) {}
            return false; 
        }
        
        /**
         * This also fires for the first tap of a double tap, so that gesture yields click and then
         * double_click.
         */
        @Override public boolean onSingleTapUp(MotionEvent event) {
        	if(null==event) return false;
        	GameView.onTouchEvent(((GestureBinding)TouchGestureHandler.this).gameView, event, event, TouchGesture.click);
        	return super.onSingleTapUp(event); 
        }
    }
}

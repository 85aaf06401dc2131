/*
 * A Gallery whose fling, once limited, moves exactly one item by replaying a left or right D-pad
 * press instead of a momentum scroll. Unlimited, it behaves as a plain Gallery.
 */
package velbetor.mls.ui.demo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class MyGallery extends Gallery {
	/**
	 * Starts false, so a fling keeps Gallery's own momentum until setMyLimit(true) is called.
	 */
	private boolean myLimit = false;

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// 宽屏时两侧的图片可见，每次滑动只移动一张
	public void setMyLimit(boolean limit) {
		this.myLimit = limit;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (!myLimit) return super.onFling(e1, e2, velocityX, velocityY);
		// A fling to the right shows the image on the left, as the arrow keys do.
		onKeyDown(velocityX > 0 ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT, null);
		// Returns true to report the fling as handled.
		return true;
	}
}

/*
 * Feeds synthetic touch streams to the gallery on a 1280x800 landscape screen and checks three
 * gestures. A long leftward drag moves exactly one item and the strip follows. A two-finger spread
 * sets the image width to itemW times a zoom capped at 3. One-finger drags move the image through
 * its padding, held within bounds. Each event is followed by MenuViewTest.settle, so posted
 * scrolls run before the next event.
 */
package velbetor.mls.ui.demo;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class MyGalleryTest {
	// an image's width at 1x: 80% of the screen right of the 164 px menu
	static final int itemW = (int) ((1280 - 164) * 0.8f);

	// one finger at each x, y pair, handed to the gallery as the screen would
	static void touch(Gallery gallery, long downTime, int action, float... xy) {
		// Values are taken in x, y pairs, so an odd trailing value is ignored.
		int fingers = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
		for (int i = 0; i < fingers; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			// Pointer ids follow argument order, so the second finger keeps id 1 across events.
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Every event carries its gesture's downTime and the current uptime, with precision 1 and
		// no meta state, edge flags or source.
		gallery.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, fingers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
		MenuViewTest.settle();
	}

	@Test
	public void flingMovesOneImageAndTheStripFollows() throws InterruptedException {
		Velbetor_MLS_ui_demoActivity activity = Robolectric.setupActivity(Velbetor_MLS_ui_demoActivity.class);
		Gallery gallery = MenuViewTest.openPage(activity, 1, "System", "Admin");
		long down = SystemClock.uptimeMillis();
		// An 800 px drag to the left in 100 px steps, released at x 100.
		touch(gallery, down, MotionEvent.ACTION_DOWN, 900, 300);
		for (int x = 800; x >= 100; x -= 100) touch(gallery, down, MotionEvent.ACTION_MOVE, x, 300);
		touch(gallery, down, MotionEvent.ACTION_UP, 100, 300);
		assertEquals(1, gallery.getSelectedItemPosition());
		assertEquals(R.drawable.aa2_admin_2, MenuViewTest.shownPage(activity));
		assertEquals(MyData.Scroll_Icons[2][1], MenuViewTest.shownStrip(activity));
	}

	@Test
	public void pinchZoomsUpToThreeTimesAndAnotherProductStartsAtOne() throws InterruptedException {
		Velbetor_MLS_ui_demoActivity activity = Robolectric.setupActivity(Velbetor_MLS_ui_demoActivity.class);
		Gallery gallery = MenuViewTest.openPage(activity, 1, "System", "Admin");
		long down = SystemClock.uptimeMillis();
		touch(gallery, down, MotionEvent.ACTION_DOWN, 500, 300);
		// The second finger goes down at pointer index 1, 200 px from the first.
		touch(gallery, down, MotionEvent.ACTION_POINTER_2_DOWN, 500, 300, 700, 300);
		// the fingers spread from 200 to 350 px apart: 2.5x
		touch(gallery, down, MotionEvent.ACTION_MOVE, 450, 300, 800, 300);
		assertEquals((int) (itemW * 2.5f), gallery.getSelectedView().findViewById(R.id.background).getLayoutParams().width);
		// 500 px apart is 300 px more, which would give 4x, but the width stops at 3x, 2676.
		touch(gallery, down, MotionEvent.ACTION_MOVE, 200, 300, 900, 300);
		assertEquals(itemW * 3, gallery.getSelectedView().findViewById(R.id.background).getLayoutParams().width);
		touch(gallery, down, MotionEvent.ACTION_UP, 200, 300);

		// another product starts again from 1x: 200 to 250 px apart is 1.5x
		MenuViewTest.openPage(activity, 2, "Settings");
		down = SystemClock.uptimeMillis();
		touch(gallery, down, MotionEvent.ACTION_DOWN, 500, 300);
		touch(gallery, down, MotionEvent.ACTION_POINTER_2_DOWN, 500, 300, 700, 300);
		touch(gallery, down, MotionEvent.ACTION_MOVE, 475, 300, 725, 300);
		// 50 px more gives 1.5x: 892 * 1.5 = 1338.
		assertEquals((int) (itemW * 1.5f), gallery.getSelectedView().findViewById(R.id.background).getLayoutParams().width);
	}

	@Test
	public void dragScrollsATallImageAndPansAZoomedOneWithinBounds() throws InterruptedException {
		Velbetor_MLS_ui_demoActivity activity = Robolectric.setupActivity(Velbetor_MLS_ui_demoActivity.class);
		// Product 40's first image is taller than the item.
		Gallery gallery = MenuViewTest.openPage(activity, 40, "High Availability", "Settings");
		View image = gallery.getSelectedView().findViewById(R.id.background);
		// at 1x a tall image is pushed down by its overflow, and a drag scrolls it up to 10 px past that
		int overflow = image.getPaddingTop();
		long down = SystemClock.uptimeMillis();
		touch(gallery, down, MotionEvent.ACTION_DOWN, 500, 600);
		touch(gallery, down, MotionEvent.ACTION_MOVE, 500, 400);
		// Moving the finger up 200 px lowers the top padding by the same 200.
		assertEquals(overflow - 200, image.getPaddingTop());
		touch(gallery, down, MotionEvent.ACTION_MOVE, 500, -2000);
		// A far upward drag stops at -10 instead of following the finger.
		assertEquals(-10, image.getPaddingTop());
		touch(gallery, down, MotionEvent.ACTION_UP, 500, -2000);

		// zoomed to 2x, a drag stops where the image's edge meets the item's
		down = SystemClock.uptimeMillis();
		touch(gallery, down, MotionEvent.ACTION_DOWN, 500, 300);
		touch(gallery, down, MotionEvent.ACTION_POINTER_2_DOWN, 500, 300, 700, 300);
		// From 200 to 300 px apart is 100 px more, giving 2x.
		touch(gallery, down, MotionEvent.ACTION_MOVE, 450, 300, 750, 300);
		touch(gallery, down, MotionEvent.ACTION_UP, 450, 300);
		down = SystemClock.uptimeMillis();
		touch(gallery, down, MotionEvent.ACTION_DOWN, 500, 300);
		touch(gallery, down, MotionEvent.ACTION_MOVE, 3000, 300);
		// A 2500 px drag to the right stops at half the 1x width: 892 / 2 = 446.
		assertEquals(itemW / 2, image.getPaddingLeft());
	}
}

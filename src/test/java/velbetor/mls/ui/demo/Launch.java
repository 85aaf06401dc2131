/*
 * Doubles as a way to look at the app without a device. setupActivity takes the activity through
 * create, start and resume. Draining the main looper then lets posted work finish before the menu
 * rows are read and the decor view, sized by layout, is drawn into a bitmap of its own size.
 */
package velbetor.mls.ui.demo;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: Robolectric stands in for the device, builds the activity on a 1280x800 landscape
 * screen, prints the menu it shows and writes a picture of the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void start() throws Exception {
		Velbetor_MLS_ui_demoActivity activity = Robolectric.setupActivity(Velbetor_MLS_ui_demoActivity.class);
		// Runs queued main-thread tasks. The decor view's width and height come from layout, and
		// Bitmap.createBitmap rejects a width or height of zero.
		shadowOf(Looper.getMainLooper()).idle();
		for (MenuTreeNodes node : activity.menuView.viewingNodes) {
			System.out.println(node.title);
		}
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The relative path resolves against the working directory. The target directory must
		// exist, or FileOutputStream throws FileNotFoundException.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}

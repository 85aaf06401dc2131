/*
 * Drives the activity's menu as a user would, tapping rows by title and checking which rows show,
 * which page the gallery selects and which image the strip shows. The static helpers are shared
 * with MyGalleryTest. settle steps the shadow clock between tasks, tap clicks by title, openPage
 * waits for a leaf's page to arrive, and shownPage and shownStrip read back the resource id each
 * drawable was built from.
 */
package velbetor.mls.ui.demo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class MenuViewTest {
	/**
	 * Reads viewingNodes, the list the adapter draws, so it reflects each fold or unfold as soon
	 * as the tap returns.
	 */
	static List<String> titles(MenuView menu) {
		List<String> titles = new ArrayList<String>();
		for (MenuTreeNodes node : menu.viewingNodes) titles.add(node.title);
		return titles;
	}

	// Gallery's scroll animation posts itself until its clock runs out, so the clock moves on
	// between tasks; idle() would run it forever at one instant.
	static void settle() {
		// At most 500 steps of 10 ms caps a settle at 5 s of simulated time, and it returns early
		// once no task is queued.
		for (int i = 0; i < 500; i++) {
			ShadowSystemClock.advanceBy(Duration.ofMillis(10));
			if (shadowOf(Looper.getMainLooper()).isIdle()) return;
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
	}

	// taps the rows with these titles in turn, as a person would
	static void tap(MenuView menu, String... path) {
		for (String title : path) {
			// The title must be showing at the time of the tap; indexOf gives the first row with
			// that title, or -1 when none shows.
			shadowOf(menu).performItemClick(titles(menu).indexOf(title));
			settle();
		}
	}

	// taps through to a leaf, then lets ChangeListPositionThread reach the main looper
	static Gallery openPage(Velbetor_MLS_ui_demoActivity activity, int productId, String... path) throws InterruptedException {
		tap(activity.menuView, path);
		Gallery gallery = activity.findViewById(R.id.gallery);
		// Sleeps for real time, 40 rounds of 50 ms, because the page change comes from another
		// thread. The loop ends when the selected page is built from the first image in row
		// productId of Product_Icons. If the page never arrives it returns quietly, and the
		// caller's asserts catch that.
		for (int i = 0; i < 40 && shownPage(activity) != MyData.Product_Icons[productId][0]; i++) {
			Thread.sleep(50);
			settle();
		}
		return gallery;
	}

	static int shownPage(Velbetor_MLS_ui_demoActivity activity) {
		Gallery gallery = activity.findViewById(R.id.gallery);
		// The selected item's layout holds the page image under the id background.
		ImageView page = gallery.getSelectedView().findViewById(R.id.background);
		return shadowOf(page.getDrawable()).getCreatedFromResId();
	}

	static int shownStrip(Velbetor_MLS_ui_demoActivity activity) {
		ImageSwitcher strip = activity.findViewById(R.id.imageSwitcher);
		return shadowOf(((ImageView) strip.getCurrentView()).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void tapOnCategoryShowsThenHidesItsChildren() {
		Velbetor_MLS_ui_demoActivity activity = Robolectric.setupActivity(Velbetor_MLS_ui_demoActivity.class);
		MenuView menu = activity.menuView;
		// Mail Management's five children appear right under it in file order, and the next
		// top-level row, Mail Security, follows them.
		tap(menu, "Mail Management");
		assertEquals(Arrays.asList("System", "Mail Management", "Configuration", "Account Management", "Address Book", "Queue", "Connection Track", "Mail Security"),
				titles(menu).subList(0, 8));
		tap(menu, "Configuration");
		assertEquals(Arrays.asList("Configuration", "Settings", "Web Mail Logo", "Multiple Domains", "Relay", "Routing", "Account Management"),
				titles(menu).subList(2, 9));
		tap(menu, "Configuration");
		// 16 rows are the 11 top-level rows plus Mail Management's five children, once
		// Configuration's five are removed again.
		assertEquals(16, titles(menu).size());
		tap(menu, "Mail Management");
		// Folding Mail Management removes its children, leaving Mail Security back at index 2.
		assertEquals(11, titles(menu).size());
		assertEquals("Mail Security", titles(menu).get(2));
	}

	@Test
	public void tapOnLeafOpensItsPage() throws InterruptedException {
		Velbetor_MLS_ui_demoActivity activity = Robolectric.setupActivity(Velbetor_MLS_ui_demoActivity.class);
		// Product 6 is the productId of the Multiple Domains leaf, as MyDataTest checks.
		Gallery gallery = openPage(activity, 6, "Mail Management", "Configuration", "Multiple Domains");
		assertEquals(4, gallery.getAdapter().getCount());
		assertEquals(R.drawable.bc1_configuration_multiple_domains_1, shownPage(activity));
		assertEquals(MyData.Scroll_Icons[3][0], shownStrip(activity));
		// the chosen leaf is drawn with its highlighted image
		ImageView row = activity.menuView.getChildAt(titles(activity.menuView).indexOf("Multiple Domains")).findViewById(R.id.bg_icon);
		// getChildAt takes a child index, which equals the list position only while the list is
		// scrolled to the top.
		assertEquals(R.drawable.m_management_third3_2, shadowOf(row.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void logoShowsQrAndLogoutShowsHomeBothFoldingTheMenu() throws InterruptedException {
		Velbetor_MLS_ui_demoActivity activity = Robolectric.setupActivity(Velbetor_MLS_ui_demoActivity.class);
		// Admin is product 1, whose page set has three images.
		Gallery gallery = openPage(activity, 1, "System", "Admin");
		assertEquals(3, gallery.getAdapter().getCount());

		// A logo click replaces the pages with the single QR image and folds the menu back to the
		// 11 top-level rows.
		activity.findViewById(R.id.top_logo).performClick();
		settle();
		assertEquals(1, gallery.getAdapter().getCount());
		assertEquals(R.drawable.qr, shownPage(activity));
		assertEquals(11, titles(activity.menuView).size());

		// Unfolds System first, so that folding by the logout shows up in the row count.
		tap(activity.menuView, "System");
		activity.findViewById(R.id.top_logout).performClick();
		settle();
		assertEquals(R.drawable.index, shownPage(activity));
		assertEquals(R.drawable.transparent, shownStrip(activity));
		assertEquals(11, titles(activity.menuView).size());
	}
}

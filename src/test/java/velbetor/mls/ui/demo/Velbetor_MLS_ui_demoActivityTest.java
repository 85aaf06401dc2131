/*
 * Checks the state right after launch. The menu shows only the 11 top-level categories, from
 * System to Monitoring, and the first is drawn with its folded image. The gallery holds every
 * image in row 0 of Product_Icons, the row category nodes point to, and shows the first one.
 */
package velbetor.mls.ui.demo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class Velbetor_MLS_ui_demoActivityTest {
	@Test
	public void startShowsTopLevelMenuAndHomePage() {
		Velbetor_MLS_ui_demoActivity activity = Robolectric.setupActivity(Velbetor_MLS_ui_demoActivity.class);
		MenuView menu = activity.menuView;
		// The adapter's count is the size of viewingNodes, so 11 means nothing is unfolded.
		assertEquals(11, menu.getAdapter().getCount());
		assertEquals("System", menu.viewingNodes.get(0).title);
		assertEquals("Monitoring", menu.viewingNodes.get(10).title);
		// a folded category is drawn with its second image
		ImageView firstRow = menu.getChildAt(0).findViewById(R.id.bg_icon);
		assertEquals(R.drawable.system2, shadowOf(firstRow.getDrawable()).getCreatedFromResId());

		Gallery gallery = activity.findViewById(R.id.gallery);
		assertEquals(MyData.Product_Icons[0].length, gallery.getAdapter().getCount());
		assertEquals(MyData.Product_Icons[0][0], MenuViewTest.shownPage(activity));
	}
}

/*
 * Checks that MyData reads the spec asset into one string per node line, with comment lines
 * dropped, and that the parser maps each colon-separated line onto a MenuTreeNodes. The fields run
 * id, level, title, fold, hasChild, hasParent, parentId and productId. The two icon numbers come
 * from menuId_icon by the line's position, not from the line itself.
 */
package velbetor.mls.ui.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyDataTest {
	@Test
	public void readsTheSpecAssetSkippingComments() {
		List<String> lines = MyData.readFileContent(RuntimeEnvironment.getApplication());
		// 67 node lines, with the first category at index 0 and its last line at 66.
		assertEquals(67, lines.size());
		assertEquals("1:1:System:true:true:false:0:0", lines.get(0));
		assertEquals("67:2:Event Log:false:false:true:64:47", lines.get(66));
	}

	@Test
	public void parsesFieldsInOrderAndIconsByPosition() {
		List<MenuTreeNodes> nodes = MyData.TreeNodesParser.getTreeNodes(MyData.readFileContent(RuntimeEnvironment.getApplication()));
		assertEquals(MyData.menuId_icon[0][0], nodes.get(0).getImageNo());
		assertEquals(MyData.menuId_icon[0][1], nodes.get(0).getImageNo1());
		assertTrue(nodes.get(0).isFold());
		assertFalse(nodes.get(0).isHasParent());

		MenuTreeNodes leaf = nodes.get(8);
		assertEquals("9", leaf.getId());
		assertEquals(3, leaf.getLevel());
		assertEquals("Multiple Domains", leaf.title);
		assertFalse(leaf.isFold());
		assertFalse(leaf.isHasChild());
		assertTrue(leaf.isHasParent());
		assertEquals("6", leaf.getParentId());
		assertEquals(6, leaf.getProductId());
		assertEquals(MyData.menuId_icon[8][1], leaf.getImageNo1());

		// Null input gives null, not an empty list.
		assertNull(MyData.TreeNodesParser.getTreeNodes(null));
	}
}

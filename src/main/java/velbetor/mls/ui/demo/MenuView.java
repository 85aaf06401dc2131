/*
 * Shows the visible part of a node tree as a flat list. viewingNodes is the one list shared with
 * the adapter and is edited in place, so the adapter sees each change after notifyDataSetChanged.
 * Unfolding a category inserts its subtree right below its row, and folding removes the rows after
 * it that sit at a deeper level. initData must run before settingAllFold, because it sets allNodes
 * and adapter.
 */
package velbetor.mls.ui.demo;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The tree menu: a tap on a category folds or unfolds it, a tap on a leaf is handed to the
 * LastLevelItemClickListener.
 */
public class MenuView extends ListView {
	MenuViewAdapter adapter;
	List<MenuTreeNodes> allNodes;
	// 当前显示的节点
	List<MenuTreeNodes> viewingNodes = new ArrayList<MenuTreeNodes>();
	LastLevelItemClickListener itemClickCallBack;
	Velbetor_MLS_ui_demoActivity activity = null;

	public interface LastLevelItemClickListener {
		void onLastLevelItemClick(int position, MenuViewAdapter mAdapter, List<MenuTreeNodes> mViewingNodes);
	}

	public MenuView(Context context, Velbetor_MLS_ui_demoActivity activity) {
		super(context);
		this.activity = activity;
	}

	public void setLastLevelItemClickCallBack(LastLevelItemClickListener itemClickCallBack) {
		this.itemClickCallBack = itemClickCallBack;
	}

	public void initData(Context context, List<MenuTreeNodes> nodes) {
		allNodes = nodes;
		// Fills viewingNodes before the adapter wraps it, so the first layout already has the
		// top-level rows.
		showTopLevel();
		adapter = new MenuViewAdapter(context, viewingNodes, activity);
		setAdapter(adapter);
		setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes viewingNodes directly, because that list is the adapter's
				// data.
				MenuTreeNodes node = viewingNodes.get(position);
				if (node.isHasChild()) {
					if (node.isFold()) {
						node.setFold(false);
						// Inserts at position + 1 so the subtree lands under the tapped row.
						// Children that were left unfolded bring their own children back too,
						// since fold is kept per node.
						addChildren(node, position + 1);
					}
					else {
						node.setFold(true);
						// 子孙节点都紧跟在其后，且等级更深
						while (position + 1 < viewingNodes.size() && viewingNodes.get(position + 1).getLevel() > node.getLevel()) {
							viewingNodes.remove(position + 1);
						}
					}
					adapter.notifyDataSetChanged();
				}
				else {
					// A leaf clears the adapter's flag and records the leaf's id, parsed with
					// Long.valueOf, before the callback runs. itemClickCallBack must be set first,
					// or this path throws NullPointerException.
					adapter.setFlag(false);
					adapter.setId(Long.valueOf(node.getId()));
					itemClickCallBack.onLastLevelItemClick(position, adapter, viewingNodes);
				}
			}
		});
	}

	// 折叠全部分类，只显示第一级
	public void settingAllFold() {
		// Folds nested categories as well as top-level ones, so a later unfold shows only the next
		// level down.
		for (MenuTreeNodes node : allNodes) {
			if (node.isHasChild()) node.setFold(true);
		}
		showTopLevel();
		adapter.notifyDataSetChanged();
	}

	// The top-level nodes, each unfolded one followed by its children.
	private void showTopLevel() {
		viewingNodes.clear();
		for (MenuTreeNodes node : allNodes) {
			if (!node.isHasParent()) {
				viewingNodes.add(node);
				// Passing viewingNodes.size() appends the subtree right after the node just added.
				if (node.isHasChild() && !node.isFold()) addChildren(node, viewingNodes.size());
			}
		}
	}

	// Inserts the children of parent at index in file order, with the children of each unfolded
	// one below it, and returns the index after the last row inserted.
	private int addChildren(MenuTreeNodes parent, int index) {
		for (MenuTreeNodes node : allNodes) {
			// Scans every node on each call and keeps file order, not level order, among siblings.
			if (node.isHasParent() && node.getParentId().equals(parent.getId())) {
				viewingNodes.add(index++, node);
				// The recursion returns the index after the inserted subtree, so the next sibling
				// goes below it. For example, with the parent at 1, child A unfolded with two
				// children, and child B: A goes to 2, its children to 3 and 4, B to 5, and 6 is
				// returned.
				if (node.isHasChild() && !node.isFold()) index = addChildren(node, index);
			}
		}
		return index;
	}
}

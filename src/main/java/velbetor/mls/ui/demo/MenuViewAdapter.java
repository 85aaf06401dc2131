/*
 * Supplies menu rows built from a list of tree nodes, picking a fold or arrow icon and a
 * background image for each node. While binding rows, getView also records the position of the row
 * whose id equals the id given to setId, and raises a volatile flag. A polling thread reads that
 * flag to learn when the matching row has been bound.
 */
package velbetor.mls.ui.demo;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class MenuViewAdapter extends BaseAdapter{
	Context context;
	List<MenuTreeNodes> elements;
	LayoutInflater inflater;
	ViewHolder holder;
	/**
	 * Position of the last bound row whose id matched; stays 0 until such a row is bound.
	 */
	int pos = 0;
	long id = 0;
	/**
	 * Volatile because getView writes it while another thread reads it.
	 */
	volatile boolean isSetId = false;
	Velbetor_MLS_ui_demoActivity activity = null;
	public MenuViewAdapter(Context context, List<MenuTreeNodes> elements, Velbetor_MLS_ui_demoActivity activity) {
		this.context = context;
		this.elements = elements;
		this.activity = activity;
	}
	// 设置是否已找到对应ID的位置
	public void setFlag(boolean flag) {
		this.isSetId = flag;
	}
	public boolean getFlag() {
		return isSetId;
	}
	public void setId(long id) {
		this.id = id;
	}
	public long getId() {
		return id;
	}
	public int getCount() {
		return elements.size();
	}
	
	public Object getItem(int position) {
		return elements.get(position);
	}
	
	public long getItemId(int position) {
		return position;
	}
	// 返回本节点的等级
	public int getItemLevel(int position) {
		return elements.get(position).getLevel();
	}
	// 返回该节点是否有子节点
	public boolean ishasChild(int position) {
		return elements.get(position).hasChild;
	}
	// 返回该节点所指向的产品Id
	public int getProductId(int position) {
		return elements.get(position).getProductId();
	}
	/**
	 * Rows 0 and 1 serve parents at levels 1 and 2, indexed by MyData.HOLDER_OPEN or HOLDER_CLOSE;
	 * row 2 serves leaves, with index 0 for the selected leaf and 1 for the others.
	 */
	private int[][] lv_icon = 
		{
			{R.drawable.open, R.drawable.close},
			{R.drawable.open, R.drawable.close},
			{R.drawable.arrow_1, R.drawable.arrow_white},
		};
	public View getView(int position, View convertview, ViewGroup parent) {
		if(convertview == null) {
			if(inflater == null) {
				inflater = LayoutInflater.from(context);
			}
			holder = new ViewHolder();
			convertview = inflater.inflate(R.layout.menu_entrieslayout, null);
			LinearLayout ll = (LinearLayout) convertview.findViewById(R.id.entries_layout);
			// The row size is fixed at 159 by 79 pixels.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(159, 79);
			ll.setLayoutParams(params);
			holder.icon = (ImageView) convertview.findViewById(R.id.tree_view_item_icon);
			holder.title = (TextView) convertview.findViewById(R.id.tree_view_item_title);
			holder.title.setTextColor(Color.BLACK);
			holder.icon.setVisibility(View.VISIBLE);
			holder.bg_icon = (ImageView) convertview.findViewById(R.id.bg_icon);
			// Hiding both title and icon overrides the visibility set just above, so only bg_icon
			// shows.
			holder.title.setVisibility(View.GONE);
			holder.icon.setVisibility(View.GONE);
			convertview.setTag(holder);
		}
		else {
			holder = (ViewHolder) convertview.getTag();
		}
		
		if(elements.get(position).isHasChild()) {
			if(elements.get(position).isFold()) {
				// Level minus one picks the row, so a level 1 node uses row 0; folded parents get
				// the getImageNo1 background, unfolded ones getImageNo.
				holder.icon.setImageResource(lv_icon[elements.get(position).getLevel()-1][MyData.HOLDER_CLOSE]);
				holder.bg_icon.setImageResource(elements.get(position).getImageNo1());
			}
			else if(!elements.get(position).isFold()) {
				holder.icon.setImageResource(lv_icon[elements.get(position).getLevel()-1][MyData.HOLDER_OPEN]);
				holder.bg_icon.setImageResource(elements.get(position).getImageNo());
			}
		}
		else {
			// The node id goes through Integer.valueOf and is compared with the selected id as a
			// number.
			if(Integer.valueOf(elements.get(position).getId()) == this.id) {
				holder.icon.setImageResource(lv_icon[2][0]);
				holder.bg_icon.setImageResource(elements.get(position).getImageNo1());
			}
			else {
				holder.icon.setImageResource(lv_icon[2][1]);
				holder.bg_icon.setImageResource(elements.get(position).getImageNo());
			}
		}
		// A matching row of any kind updates pos and sets the flag; only setFlag clears it again.
		if(Integer.valueOf(elements.get(position).getId()) == this.id) {
			this.pos = position;
			isSetId = true;
		}
		 
		return convertview;
	}
	class ViewHolder {
		ImageView icon;
		TextView title;
		ImageView bg_icon;
	}
}

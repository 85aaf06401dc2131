/*
 * Holds one node's fields as plain mutable state: the parser fills them through the setters, then
 * MenuView reads them and writes fold back as the user taps. The tree exists only by reference,
 * since each child names its parent's id in parentId and level gives its depth.
 */
package velbetor.mls.ui.demo;

/**
 * One node of the tree menu, read from a line of the spec asset by MyData.TreeNodesParser.
 */
public class MenuTreeNodes {
	String id;
	int level;
	String title;
	/**
	 * Meaningful only when hasChild is true. MenuView flips it on each tap and keeps it here, so a
	 * nested category reopens folded or unfolded as it was left.
	 */
	boolean fold;
	boolean hasChild;
	boolean hasParent;
	/**
	 * MenuView.addChildren calls equals on this against a parent's id, so it must be non-null
	 * whenever hasParent is true, or that call throws NullPointerException.
	 */
	String parentId;
	int imageNo;
	int imageNo1;
	// 指向MyData.Product_Icons中的行，分类节点为0
	int productId;

	public void setId(String id) {
		this.id = id;
	}
	public String getId() {
		return id;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public int getLevel() {
		return level;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setFold(boolean fold) {
		this.fold = fold;
	}
	public boolean isFold() {
		return fold;
	}
	public void setHasChild(boolean hasChild) {
		this.hasChild = hasChild;
	}
	public boolean isHasChild() {
		return hasChild;
	}
	public void setHasParent(boolean hasParent) {
		this.hasParent = hasParent;
	}
	public boolean isHasParent() {
		return hasParent;
	}
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
	public String getParentId() {
		return parentId;
	}
	public void setImageNo(int imageNo) {
		this.imageNo = imageNo;
	}
	public int getImageNo() {
		return imageNo;
	}
	public void setImageNo1(int imageNo1) {
		this.imageNo1 = imageNo1;
	}
	public int getImageNo1() {
		return imageNo1;
	}
	public void setProductId(String productId) {
		// Integer.valueOf reads decimal text, so "6" gives 6, and it throws NumberFormatException
		// for anything else.
		this.productId = Integer.valueOf(productId);
	}
	public int getProductId() {
		return productId;
	}
}

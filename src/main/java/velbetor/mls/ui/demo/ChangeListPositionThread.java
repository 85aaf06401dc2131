/*
 * Polls the menu adapter's found-id flag every 100 ms, at most ten times, and posts message 0 to
 * the activity's scroll handler on the first true; a false flag skips polling.
 */
package velbetor.mls.ui.demo;

public class ChangeListPositionThread extends Thread {
	boolean flag;
	Velbetor_MLS_ui_demoActivity activity = null;

	public ChangeListPositionThread(Velbetor_MLS_ui_demoActivity activity, boolean flag) {
		this.activity = activity;
		this.flag = flag;
	}
	@Override
	public void run() {
		if(flag) {
			for(int i=0;i<10;i++) {
				try {
					Thread.sleep(100);
					if(activity.menuView.adapter.getFlag()) {
						// 通知在主线程中进行调整菜单的位置的操作
						activity.scroll_menuview.sendEmptyMessage(0);
						break;
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
					// An interruption stops polling without posting.
					break;
				} 
			}
		}
	}
}

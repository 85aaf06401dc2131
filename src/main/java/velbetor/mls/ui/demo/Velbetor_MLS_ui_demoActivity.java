/*
 * Builds a full-screen product viewer: a top bar, a left-hand MenuView, a MyGallery of product
 * images that can be pinch-zoomed and panned, and a thin ImageSwitcher strip showing a position
 * indicator. onCreate measures the screen and calls init_params, which sizes the bars and creates
 * menuView, before the gallery and switcher are wired up. The logo click, the logout click and the
 * scroll_menuview handler each swap the gallery's image set and reset the shared zoom state. That
 * state is held in activity fields indexed by gallery position and is read and written by
 * ImageAdapter, galleryOnTouch and MyOnItemSelectedListener.
 */
package velbetor.mls.ui.demo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.List;

public class Velbetor_MLS_ui_demoActivity extends Activity {
	MenuView menuView;
	MenuViewAdapter menu_adapter;

	public int screenHeight;
	public int screenWidth;
	/**
	 * Ratio of screen width to a 1280-pixel design width; the top-bar widths are multiplied by it,
	 * so on an 800-pixel screen it is 0.625.
	 */
	public double scaleW;
	public int top_h=0;
	
	private MyGallery gallery;
	private ImageAdapter galleryAdapter;
	private galleryOnTouch galleryTouch;
	private ImageSwitcher imageSwitcher;
	/**
	 * Row of MyData.Scroll_Icons to show, always set to the current image count minus one, so a
	 * 3-image product uses row 2.
	 */
	private int selectScroll = 0;
	private int scrollImageH = 0;
	
	/**
	 * Zoom factor, clamped to the range 1 to 3. currentSize is committed on finger up, and tmpSize
	 * is the live value during a pinch.
	 */
	private float defaultSize = 1f;
	private float currentSize = defaultSize;
	private float tmpSize = currentSize;
	/**
	 * Start point of the first finger, and the finger spacing measured when the second finger went
	 * down. A value of -1 means no pinch has started in the current gesture.
	 */
	private int tmpX, tmpY, tmpVal = -1;
	private int[] maxLeftRight, maxTopBottom;    //最大可滑动左右上下范围
	private int[] minLeftRight, minTopBottom;    //最小可滑动左右上下范围
	private int[] tmpLeftRight, tmpTopBottom;    //缓存 左右上下边距
	private int[] leftRight, topBottom;          //真实 左右上下边距
	private int nowPosition = 0;
	/**
	 * Extra top padding per gallery position, computed in getView so that tall images show their
	 * upper part; it also bounds vertical panning.
	 */
	private int[] imageTop = new int[32];
    /**
     * Width left for the gallery once the 164-pixel menu column is removed.
     */
    private int itemW_real = 0;
    /**
     * Displayed item width: 80% of itemW_real on screens wider than 900 pixels, else 95%.
     */
    private int itemW = 0;
    private int itemH = 0;
    /**
     * Counts getView calls for the current position since the image set last changed. It is reset
     * to 0 whenever the images are swapped.
     */
    private int imageAdapterCount=0;
    
    private float density = 0;
    
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        //set no title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		//set full screen
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// A value of -1 has every bit set, so only the mask decides what changes: both
		// KEEP_SCREEN_ON and FULLSCREEN are turned on.
		getWindow().setFlags(-1,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON 
				| WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature above must run before setContentView, or the platform rejects it.
        setContentView(R.layout.main );
        
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        screenWidth = dm.widthPixels; 
        screenHeight= dm.heightPixels;
        scaleW = (double) screenWidth / 1280;
        // Must run before the gallery and switcher setup below, which read scrollImageH and
        // itemW_real and use the menuView created in init_params.
        init_params();
        
        /**
         * add for menu data
         */
        List<String> specLines = MyData.readFileContent(this);
        List<MenuTreeNodes> treeNodes = MyData.TreeNodesParser.getTreeNodes(specLines);
        //回调接口，最底层选中处理！
    	MenuView.LastLevelItemClickListener itemClickCallBack = new MenuView.LastLevelItemClickListener() {

			@Override
			public void onLastLevelItemClick(int position,
					MenuViewAdapter mAdapter,
					List<MenuTreeNodes> mViewingNodes) {
				mAdapter.notifyDataSetChanged();
				// Redraws the menu after a last-level item is chosen, then starts
				// ChangeListPositionThread with this activity.
				ChangeListPositionThread st = new ChangeListPositionThread(Velbetor_MLS_ui_demoActivity.this, true);
				st.start();
			}
    	};
    	
    	menuView.initData(this, treeNodes);
		//set自定义回调接口！
        menuView.setLastLevelItemClickCallBack(itemClickCallBack);
        
        /** Gallery **/
        //Images array
        galleryAdapter = new ImageAdapter(this, MyData.Product_Icons[0]);
        galleryTouch = new galleryOnTouch();
        // Allocates the per-position arrays; the touch handler indexes them by nowPosition, so
        // they must exist before the first touch.
        galleryTouch.init();
        gallery = (MyGallery) findViewById(R.id.gallery);
        gallery.setAdapter(galleryAdapter);
        gallery.setSpacing(-1);
        gallery.setOnTouchListener(galleryTouch);
        gallery.setOnItemSelectedListener(new MyOnItemSelectedListener());
        gallery.setMyLimit(screenWidth>900);
        
        // The switcher becomes a strip as wide as the gallery area and scrollImageH pixels tall,
        // pinned to the bottom of its frame.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(itemW_real, scrollImageH);
    	params.gravity = Gravity.BOTTOM;

        imageSwitcher = (ImageSwitcher)findViewById(R.id.imageSwitcher);
        imageSwitcher.setLayoutParams(params);
        imageSwitcher.setFactory(new MyViewFactory());
        imageSwitcher.setInAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
        imageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
        
	}
	
	/**
	 * Sizes the top bar from the aspect ratio of the top drawable, scales its three images by
	 * scaleW, and builds the menu column. It then derives itemW, itemH and itemW_real for the
	 * gallery.
	 */
	void init_params() {

		Drawable aDrawable = getResources().getDrawable(R.drawable.top);
        int w = aDrawable.getIntrinsicWidth();
        int h = aDrawable.getIntrinsicHeight();
        // Stretches the top drawable to the screen width while keeping its aspect ratio; a 1280x80
        // image on an 800-pixel-wide screen gives 50.
        int scale_h = (int) (screenWidth/(float)w*h);
		LinearLayout.LayoutParams top_lp = new LinearLayout.LayoutParams(screenWidth, scale_h);
		LinearLayout topll = (LinearLayout) this
				.findViewById(R.id.toplinearLayout);
		topll.setLayoutParams(top_lp);
		
		int logoW = 420;
		LinearLayout.LayoutParams logo_view = new LinearLayout.LayoutParams(
				(int)(logoW*scaleW),LinearLayout.LayoutParams.MATCH_PARENT);
		ImageView top_logo = (ImageView) this
				.findViewById(R.id.top_logo);
		top_logo.setLayoutParams(logo_view);
		// Shows only the qr image in the gallery and folds the menu. selectScroll is still taken
		// from product 0's image count.
		top_logo.setOnClickListener( new View.OnClickListener(){ 
    		public void onClick( View view ){
    			selectScroll = MyData.Product_Icons[0].length-1;
    			nowPosition = 0;
    			imageAdapterCount = 0;
    	        currentSize = tmpSize = defaultSize;
    	        
    	        galleryAdapter.setImageIds(new int[] {R.drawable.qr});
    	        galleryAdapter.notifyDataSetChanged();
    	        galleryTouch.reset(-1);
    	        gallery.setSelection(0);
    	        imageSwitcher.setImageResource(MyData.Scroll_Icons[selectScroll][0]);
    	        // A dark grey strip appears only when there is more than one image (row greater
    	        // than 0); otherwise the colour is 0, which is transparent.
    	        imageSwitcher.setBackgroundColor(selectScroll>0?Color.rgb(59, 59, 59):0);
				menuView.settingAllFold();
    		} 
		} ); 
		
		int centerW = 760;
		LinearLayout.LayoutParams center_blank_view = new LinearLayout.LayoutParams(
				(int)(centerW*scaleW),LinearLayout.LayoutParams.MATCH_PARENT);
		ImageView top_center_blank = (ImageView) this
				.findViewById(R.id.top_center_blank);
		top_center_blank.setLayoutParams(center_blank_view);
		
		int logoutW = 80;
		LinearLayout.LayoutParams logout_view = new LinearLayout.LayoutParams(
				(int)(logoutW*scaleW), LinearLayout.LayoutParams.MATCH_PARENT);
		ImageView top_logout = (ImageView) this
				.findViewById(R.id.top_logout);
		top_logout.setLayoutParams(logout_view);
		// Returns to product 0's images with zoom and pan state cleared and the menu folded.
		top_logout.setOnClickListener( new View.OnClickListener(){ 
    		public void onClick( View view ){
	    		selectScroll = MyData.Product_Icons[0].length-1;
				nowPosition = 0;
				imageAdapterCount = 0;
	    		currentSize = tmpSize = defaultSize;
	    		
	    		galleryAdapter.setImageIds(MyData.Product_Icons[0]);
	            galleryAdapter.notifyDataSetChanged();
	            galleryTouch.reset(-1);
	            gallery.setSelection(0);
	            imageSwitcher.setImageResource(MyData.Scroll_Icons[selectScroll][0]);
	            imageSwitcher.setBackgroundColor(selectScroll>0?Color.rgb(59, 59, 59):0);
				menuView.settingAllFold();
    		} 
		} ); 
		
		// Fixed pixel width, not scaled by scaleW; itemW_real below subtracts this same value.
		int menuW = 164;
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				menuW,LinearLayout.LayoutParams.FILL_PARENT);
		LinearLayout menuView_ll = (LinearLayout) this
				.findViewById(R.id.menulinearLayout);
		menuView_ll.setLayoutParams(lp);
		menuView_ll.setBackgroundDrawable(getResources().getDrawable(R.drawable.menu_bg));
		menuView = new MenuView(this, this);
		//自定义菜单样式
		menuView.setFadingEdgeLength(50);
		menuView.setSelector(getResources().getDrawable(R.drawable.selector_use));
		menuView.setCacheColorHint(0);
		menuView.setDivider(getResources().getDrawable(R.drawable.divider2));
		LinearLayout.LayoutParams menuP = new LinearLayout.LayoutParams(
				159,LinearLayout.LayoutParams.FILL_PARENT);
		menuP.setMargins(2, 3, 0, 0);
		menuView.setLayoutParams(menuP);
		menuView_ll.addView(menuView);
		
		scrollImageH = 18;
    	// Height left below the top bar. On an 800-pixel-high screen with a 50-pixel bar, itemH is
    	// 750.
    	itemH = screenHeight - scale_h;
    	itemW_real = screenWidth - menuW;
        // Worked case: 1280 wide gives itemW_real 1116 and itemW 892; 800 wide gives itemW_real
        // 636 and itemW 604.
        if(screenWidth>900){
	        itemW = (int) (itemW_real * 0.8f);
        }
        else{
        	itemW = (int) (itemW_real * 0.95f);
        }
    
	}
	
	/**
	 * Feeds MyGallery one inflated gallery_layout per image id. Each item is sized to itemW by
	 * itemH, and a tall image gets top padding so its upper part shows.
	 */
	private class ImageAdapter extends BaseAdapter{
		LayoutInflater inflater;
		private Context mContext;
		ViewHolder holder;
		private int[] mImageIds;
		public ImageAdapter(Context context,int[] imageIds){
			mContext = context;
			mImageIds=imageIds;
		}
		
		/**
		 * Callers must call notifyDataSetChanged after this so the gallery rebuilds its items.
		 */
		public void setImageIds(int[] imageIds){
			mImageIds = imageIds;
		}

		@Override
		public int getCount() {
			return mImageIds.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView==null){
				if (inflater==null) inflater = LayoutInflater.from(mContext);
				convertView=inflater.inflate(R.layout.gallery_layout, null);
				holder = new ViewHolder();
				holder.background = (ImageView) convertView.findViewById(R.id.background);
				holder.ghost_icon = (ImageView) convertView.findViewById(R.id.ghost_icon);
				holder.ghost_title = (TextView) convertView.findViewById(R.id.ghost_title);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag(); 
			}
            
			// the current item is only laid out twice, later calls keep its zoom state
			if (nowPosition == position){
				if(imageAdapterCount<2) imageAdapterCount++;
				else return convertView;
			}
			
		    Gallery.LayoutParams params = new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT);
		    
		    LinearLayout ll = (LinearLayout) convertView.findViewById(R.id.mainLayout);
            ll.setLayoutParams(params);
            
            Drawable aDrawable = getResources().getDrawable(mImageIds[position]);
            // Intrinsic size is divided by density and then compared with the pixel width itemW.
            int w = (int) (aDrawable.getIntrinsicWidth()/density);
            int h = (int) (aDrawable.getIntrinsicHeight()/density);
            //**  自适应Top
            float times = (float)itemW/w;
            int scale_h = (int) (h * times);
            // Example: with itemW 892, a 892x1000 image scales to a height of 1000. With itemH
            // 720, imageTop is 1000 - 720 + 40 = 320.
            imageTop[position] = scale_h - itemH + 40;
            
            //**  自适应宽，自适应高
            FrameLayout.LayoutParams params_background = new FrameLayout.LayoutParams(itemW, itemH);
	    	params_background.gravity = Gravity.CENTER;
            holder.background.setLayoutParams(params_background);
            holder.background.setImageResource(mImageIds[position]);
    		// An imageTop of 20 or less means the image roughly fits, so it is fitted whole; a
    		// taller image is cropped and shifted down by its imageTop padding.
    		holder.background.setScaleType(imageTop[position]<=20?ImageView.ScaleType.FIT_CENTER:ImageView.ScaleType.CENTER_CROP);
     		holder.background.setPadding(0, imageTop[position], 0, 0);
            
			holder.ghost_icon.setVisibility(View.INVISIBLE);
			holder.ghost_title.setVisibility(View.INVISIBLE);
		
			// A freshly laid-out non-current item starts unzoomed, so its saved pan and zoom
			// limits are cleared.
			if(nowPosition != position) galleryTouch.reset(position);
			
		    return convertView;
		}
		
		class ViewHolder {
			ImageView background;
			ImageView ghost_icon;
			TextView ghost_title;
		}
		
	}
	
	/**
	 * Keeps the indicator strip and nowPosition in step with the selected gallery item;
	 * nowPosition selects which slot of the zoom arrays the touch handler uses.
	 */
	private class MyOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
		
		public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
			imageSwitcher.setImageResource(MyData.Scroll_Icons[selectScroll][position]);
			nowPosition = position;
		}
		public void onNothingSelected(AdapterView<?> arg0) {}
	}
	
	/**
	 * Builds both child views of the ImageSwitcher, so each indicator image is cropped to the thin
	 * strip.
	 */
	private class MyViewFactory implements ViewSwitcher.ViewFactory {
		public View makeView() {
			ImageView imageView = new ImageView(Velbetor_MLS_ui_demoActivity.this);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			return imageView;
		}
	}

	/**
	 * Turns touches on the gallery into pinch-zoom and panning of the selected item's background
	 * image. Zoom is shown by resizing the image, and panning by setting its padding.
	 */
	class galleryOnTouch implements View.OnTouchListener{
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				tmpX = (int) event.getX(0);
				tmpY = (int) event.getY(0);
				tmpVal = -1;
				// At default size, horizontal movement is locked and vertical movement is bounded
				// by imageTop, for example 320 down to -330.
				if (tmpSize == defaultSize){
					minLeftRight[nowPosition] = maxLeftRight[nowPosition] = 0; //默认不能左右移动
					maxTopBottom[nowPosition] = imageTop[nowPosition];
					minTopBottom[nowPosition] = -(maxTopBottom[nowPosition]) - 10;
				}
				break;
			// Records the finger spacing as the sum of horizontal and vertical distances; this
			// starts a pinch.
			case MotionEvent.ACTION_POINTER_2_DOWN:
				tmpVal = Math.abs((int)(event.getX(0)-event.getX(1)))+Math.abs((int)(event.getY(0)-event.getY(1)));
				break;
			// Commits the live zoom and pan so the next gesture starts from them.
			case MotionEvent.ACTION_UP:
				currentSize = tmpSize;
				leftRight[nowPosition] = tmpLeftRight[nowPosition];
				topBottom[nowPosition] = tmpTopBottom[nowPosition];
				break;
			case MotionEvent.ACTION_MOVE:
				if (tmpVal>0 && event.getPointerCount()>1) {
					int val = Math.abs((int)(event.getX(0)-event.getX(1)))+Math.abs((int)(event.getY(0)-event.getY(1)));
					// Each 100 pixels of extra spacing adds 1x. For example, currentSize 1, tmpVal
					// 200 and val 350 give 2.5.
					tmpSize = currentSize + (val-tmpVal)/(float)100;
					if (tmpSize<defaultSize){
						tmpSize = defaultSize;
					} else if (tmpSize>3.0f){
						tmpSize = 3.0f;
					}
					
					FrameLayout.LayoutParams params_background = new FrameLayout.LayoutParams((int)(itemW*tmpSize), (int)(itemH*tmpSize));
			    	params_background.gravity = Gravity.CENTER;
					View tmpV = gallery.getSelectedView();
	            	if (tmpV!=null){
						ImageView tmp_img = (ImageView) tmpV.findViewById(R.id.background);
						tmp_img.setLayoutParams(params_background);
	            	}
					//固定:
					maxLeftRight[nowPosition] = ((int)(itemW*tmpSize)-itemW)/2;
					minLeftRight[nowPosition] = -(maxLeftRight[nowPosition]); 
					// With itemH 720, imageTop 320 and zoom 1.5, the limit is (1080 - 720 + 160) /
					// 2 = 260, and the lower bound is -260 - 330 = -590.
					maxTopBottom[nowPosition] = ((int)(itemH*tmpSize)-itemH+(int)(imageTop[nowPosition]*(tmpSize-1)))/2;
					minTopBottom[nowPosition] = -(maxTopBottom[nowPosition])-(imageTop[nowPosition]>0?imageTop[nowPosition]+10:0);
					setMyPadding();
	            	
				} else if(tmpSize != defaultSize){
					tmpLeftRight[nowPosition] = leftRight[nowPosition]+(int)event.getX(0)-tmpX;
					tmpTopBottom[nowPosition] = topBottom[nowPosition]+(int)event.getY(0)-tmpY;
					setMyPadding();
				} else {
					int tmpLR = (int)event.getX(0)-tmpX;
					int tmpTB = (int)event.getY(0)-tmpY;
					// At default size, vertical scrolling of a tall image is allowed only while
					// the sideways drift stays under 70 pixels, so wider swipes are left to the
					// gallery.
					if(Math.abs(tmpLR)<70 && imageTop[nowPosition]>0){
						tmpLeftRight[nowPosition] = leftRight[nowPosition]+tmpLR;
						tmpTopBottom[nowPosition] = topBottom[nowPosition]+tmpTB;
						setMyPadding();
					}
				}
				break;
			}
			// Returning true only while zoomed consumes the event, so the gallery can still swipe
			// between items at default size.
			return tmpSize != defaultSize;
		}
		
		/**
		 * Clamps the live pan to the current limits and applies it as padding: the left offset
		 * goes to the left and its negative to the right, and the vertical offset is added on top
		 * of imageTop.
		 */
		void setMyPadding(){
			if(tmpLeftRight[nowPosition]>maxLeftRight[nowPosition]) tmpLeftRight[nowPosition] = maxLeftRight[nowPosition];
			else if(tmpLeftRight[nowPosition] < minLeftRight[nowPosition]) tmpLeftRight[nowPosition] = minLeftRight[nowPosition];
			if (tmpSize != defaultSize){
				if(tmpTopBottom[nowPosition] > maxTopBottom[nowPosition]) tmpTopBottom[nowPosition] = maxTopBottom[nowPosition];
				else if(tmpTopBottom[nowPosition] < minTopBottom[nowPosition]) tmpTopBottom[nowPosition] = minTopBottom[nowPosition];
			}
			else{
				// At default size, a gesture that included a pinch snaps back to the top;
				// otherwise the image may only move up, to at most minTopBottom.
				if (tmpVal>0) //*固定缩放时显示上边
				{
					tmpTopBottom[nowPosition] = 0;
				}
				else if(tmpTopBottom[nowPosition] > 0) tmpTopBottom[nowPosition] = 0;
				else if(tmpTopBottom[nowPosition] < minTopBottom[nowPosition]) tmpTopBottom[nowPosition] = minTopBottom[nowPosition];
			}			
			View tmpV = gallery.getSelectedView();
        	if (tmpV!=null){
				ImageView tmp_img = (ImageView) tmpV.findViewById(R.id.background);
				tmp_img.setPadding(tmpLeftRight[nowPosition], imageTop[nowPosition]+tmpTopBottom[nowPosition], 
									-tmpLeftRight[nowPosition], -tmpTopBottom[nowPosition]);
        	}
		}
		
		/**
		 * Five slots per array, so zoom state exists for gallery positions 0 to 4.
		 */
		void init(){
			maxLeftRight = new int[5];
			maxTopBottom = new int[5];
			minLeftRight = new int[5];
			minTopBottom = new int[5];
			tmpLeftRight = new int[5];
			tmpTopBottom = new int[5];
			leftRight = new int[5];
			topBottom = new int[5];
			reset(-1);
		}
		
		/**
		 * A negative n clears all five slots; otherwise only slot n is cleared.
		 */
		void reset(int n){
			int begin = n<0?0:n;
			int end = n<0?5:begin+1;
			for (int i=begin;i<end;i++){
				maxLeftRight[i] = 0;
				maxTopBottom[i] = 0; 
				minLeftRight[i] = 0;
				minTopBottom[i] = 0; 
				tmpLeftRight[i] = 0;
				tmpTopBottom[i] = 0;
				leftRight[i] = 0;
				topBottom[i] = 0;
			}
		}
		
	}
	  
	/**
	 * Acts on menuView.adapter.pos. When ishasChild is false there, it loads that item's product
	 * images and resets zoom; otherwise it just scrolls the menu to that position.
	 */
	public Handler scroll_menuview = new Handler(){
		public void handleMessage(Message msg) {
			if(!menuView.adapter.ishasChild(menuView.adapter.pos)){
				int p_id = menuView.adapter.getProductId(menuView.adapter.pos);
				// A product id with no entry in Product_Icons leaves the gallery unchanged.
				if (p_id>=MyData.Product_Icons.length) return;
				selectScroll = MyData.Product_Icons[p_id].length-1;
				nowPosition = 0;
				imageAdapterCount = 0;
	    		currentSize = tmpSize = defaultSize;
	    		
	    		galleryAdapter.setImageIds(MyData.Product_Icons[p_id]);
	            galleryAdapter.notifyDataSetChanged();
	            galleryTouch.reset(-1);
	            gallery.setSelection(nowPosition);
	            imageSwitcher.setImageResource(MyData.Scroll_Icons[selectScroll][0]);
	            imageSwitcher.setBackgroundColor(selectScroll>0?Color.rgb(59, 59, 59):0);
			}
			else{
				// An item with children only moves the list to show it; the gallery keeps its
				// images.
				menuView.setSelection(menuView.adapter.pos);
			}
		}
	};
	
}

/*
 * Builds a full-window popup for choosing a product's color, size and quantity, filled entirely
 * from the constructor's arguments. Comma-separated color and size strings become two selectable
 * lists; each is preselected with the passed value when present and with the first entry
 * otherwise. The package's listener classes read and write this object's package-private fields
 * directly: the amount fields for the quantity buttons, and the selections and display strings for
 * list taps. Submitting hands a Bundle to the caller's Handler; cart mode shows the summary line
 * and hides the quantity row, and the other mode does the reverse.
 */
package com.solteto.wozaijinan.ui.business;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.custom.vg.list.CustomListView;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.ui.adapter.ColorMenuAdapter;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.text.SimpleDateFormat;

public class ShoppingCartPopup {
	private PopupWindow popupWindow;
	private TextView titleText;
	private ImageView productImage;
	private TextView nameText;
	private TextView priceText;
	/**
	 * Summary line of chosen color and size; package-private so the color and size listeners can
	 * rewrite it.
	 */
	TextView schemeText;
	private LinearLayout colorLayout,sizeLayout;
	private CustomListView colorsList,sizesList;
	private Button decreaseButton,increaseButton,submitButton;
	
	/**
	 * Quantity box shared with the minus, plus and submit listeners, which all read its text
	 * rather than relying on amount.
	 */
	EditText amountEdit;
	Context context;
	
	private LayoutInflater inflater;
	
	//图片加载控件
	private ImageLoaderHelper imageLoader;
	
	// 颜色尺寸adapter
	ColorMenuAdapter colorAdapter, sizeAdapter;
	/**
	 * Split from colorsCsv and sizesCsv. Each stays null when its string is empty, and the item
	 * listeners then ignore taps.
	 */
	String[] sizes, colors;
	/**
	 * Values sent with the submit message. Each starts as the passed color or size, or as its
	 * list's first entry when that value is empty.
	 */
	String selectedColor, selectedSize;
	
	static String defaultTitle;
	/**
	 * Scratch copy of the quantity; the plus and minus listeners overwrite it from amountEdit
	 * before each change.
	 */
	int amount =1;
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * True shows the summary line, hides the quantity row and makes submit leave out the amount.
	 */
	boolean inCart = true;
	
	// URL
	private String imageUrl;
	private String productName;
	private String price;
	private String initialColor;
	private String initialSize;

	/**
	 * Raw comma-separated choices; an empty string hides the matching section.
	 */
	private String colorsCsv = "";
	private String sizesCsv = "";
	
	private View rootView = null;
	private LinearLayout amountLayout = null;
	int index;
	
	/**
	 * Halves of the summary line, updated together with the selections on each list tap.
	 */
	String displayColor = "";
	String displaySize = "";
	
	/**
	 * Receiver of the submit message; when null, submit only shows a toast.
	 */
	Handler handler = null;

	/**
	 * Stores every argument, then builds and fills the views at once, so the popup can be shown
	 * right after construction.
	 */
	public ShoppingCartPopup(Context context, String title, String imgUrl, String name, 
			String price, String color, String size, String colors, 
			String sizes, Handler handler, boolean inCart){
		this.context = context;
		this.imageUrl = imgUrl;
		this.productName = name;
		this.price = price;
		this.initialColor = color;
		this.initialSize = size;
		this.colorsCsv = colors;
		this.sizesCsv = sizes;
		this.handler = handler;
		this.inCart = inCart;
		imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu_100);
		initViews();
	
	}

	/**
	 * Inflates the layout and creates the PopupWindow only while none exists, then fills the views
	 * and wires the listeners on every call.
	 */
	@SuppressLint("NewApi")
	private void initViews() {
		// Reused first for the color search, then for the size search.
		int selectedIndex;
		if (popupWindow == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rootView = inflater.inflate(R.layout.popmenu_shoppingcart, null);
			
			titleText = (TextView) rootView.findViewById(R.id.pop_top_tv);
			productImage = (ImageView) rootView.findViewById(R.id.shop_car_prodt_image);
			nameText = (TextView) rootView.findViewById(R.id.shop_car_prodt_name);
			priceText = (TextView) rootView.findViewById(R.id.shop_car_prodt_price);
			schemeText = (TextView) rootView.findViewById(R.id.shop_car_prodt_scheme);
			colorLayout = (LinearLayout) rootView.findViewById(R.id.shoppingcart_color_layout);
			sizeLayout = (LinearLayout) rootView.findViewById(R.id.shoppingcart_size_layout);
			amountLayout = (LinearLayout) rootView.findViewById(R.id.shop_car_amount_layout);
			decreaseButton = (Button) rootView.findViewById(R.id.amount_left_btn);
			increaseButton = (Button) rootView.findViewById(R.id.amount_right_btn);
			amountEdit = (EditText) rootView.findViewById(R.id.amount_txt);
			submitButton  = (Button) rootView.findViewById(R.id.shop_car_prodt_submit);
			
			colorsList = (CustomListView) rootView.findViewById(R.id.colorsView);
			sizesList = (CustomListView) rootView.findViewById(R.id.specificationsView);
			
			// FILL_PARENT in both directions makes the popup span the whole window area.
			popupWindow = new PopupWindow(rootView, LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT);
			// Focusable input with ADJUST_RESIZE lets the soft keyboard open for the quantity box
			// and resize the popup instead of covering it.
			popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
	        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

			// A non-null background, here transparent, is what lets a PopupWindow react to outside
			// touches on older Android releases.
			popupWindow.setBackgroundDrawable(new ColorDrawable(context
					.getResources().getColor(R.color.transparent)));
		}
		
		imageLoader.displayImage(imageUrl, productImage);
		nameText.setText(productName);
		priceText.setText("￥"+price);
		if(inCart){
			schemeText.setVisibility(View.VISIBLE);
			schemeText.setText("已选 : "+initialColor+"、"+initialSize);
			amountLayout.setVisibility(View.GONE);
		}else{
			schemeText.setVisibility(View.GONE);
			amountLayout.setVisibility(View.VISIBLE);
		}
		if(!"".equals(colorsCsv)){
			// Example: "red,blue" gives two list entries, indexes 0 and 1.
			colors = colorsCsv.split(",");
			if (colors != null) {
				colorAdapter = new ColorMenuAdapter(context, colors);
				colorsList.setDividerHeight(10);
				colorsList.setDividerWidth(10);
				colorsList.setAdapter(colorAdapter);
				colorLayout.setVisibility(View.VISIBLE);

				// Linear search for the passed color. With colors {"red","blue"}, "blue"
				// highlights index 1, while "green" ends the loop at length 2 and falls back to
				// index 0, yet selectedColor stays "green".
				if (!"".equals(initialColor)) {
					selectedColor = initialColor;
					for(selectedIndex = 0; selectedIndex < colors.length; selectedIndex++){
						if(selectedColor.equals(colors[selectedIndex])){
							break;
						}
					}
					if(selectedIndex == colors.length){
						selectedIndex = 0;
					}
				} else {
					// An empty passed color selects and highlights the first entry.
					selectedIndex = 0;
					selectedColor = colors[0];
				}
				// The summary line shown at open uses initialColor and initialSize; displayColor
				// only takes effect from the first list tap.
				displayColor = selectedColor;
				colorAdapter.setSelectedIndex(selectedIndex);
			}
		}else{
			colorLayout.setVisibility(View.GONE);
		}
		
		if(!"".equals(sizesCsv)){
			sizes = sizesCsv.split(",");
			if (sizes != null) {
				sizeAdapter = new ColorMenuAdapter(context, sizes);
				sizesList.setDividerHeight(10);
				sizesList.setDividerWidth(10);
				sizesList.setAdapter(sizeAdapter);
				sizeLayout.setVisibility(View.VISIBLE);

				// Same search and index-0 fallback as for colors, applied to sizes.
				if (!"".equals(initialSize)) {
					selectedSize = initialSize;
					for(selectedIndex = 0; selectedIndex < sizes.length; selectedIndex++){
						if(selectedSize.equals(sizes[selectedIndex])){
							break;
						}
					}
					if(selectedIndex == sizes.length){
						selectedIndex = 0;
					}
				} else {
					selectedIndex = 0;
					selectedSize = sizes[0];
				}
				sizeAdapter.setSelectedIndex(selectedIndex);
				displaySize = selectedSize;
			}
		}else{
			sizeLayout.setVisibility(View.GONE);
		}
		
		// 监听
		titleText.setOnClickListener(new PopupDismissListener2(this));
		
		colorsList.setOnItemClickListener(new ColorItemClickListener(this));
		colorsList.setOnItemLongClickListener(new ColorItemLongClickListener(this));

		sizesList.setOnItemClickListener(new SizeItemClickListener(this));
		sizesList.setOnItemLongClickListener(new SizeItemLongClickListener(this));
		
		decreaseButton.setOnClickListener(new AmountDecreaseListener(this));
		increaseButton.setOnClickListener(new AmountIncreaseListener(this));
		submitButton.setOnClickListener(new CartSubmitListener(this));
	}

	/**
	 * Anchors the popup at bottom-left in the parent's window, offset by the two popmenu
	 * dimensions. Because focus and outside touches are set after showing, update() is needed to
	 * apply them.
	 */
	public void show(View parent) {
		if (popupWindow != null) {
			popupWindow.showAtLocation(parent, Gravity.BOTTOM
					| Gravity.LEFT, context
					.getResources().getDimensionPixelSize(R.dimen.popmenu_xoff), context
					.getResources().getDimensionPixelSize(R.dimen.popmenu_yoff));
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			popupWindow.update();

		}
	}

	/**
	 * Hides the popup if it was built; submit and title taps both call this.
	 */
	public void dismiss(){
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}
}

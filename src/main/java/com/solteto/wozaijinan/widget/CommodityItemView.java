/*
 * Shows one commodity as a square image above its price, struck-through old price and name, all
 * inflated into this LinearLayout. Both constructors run initView, which finds the child views
 * that setWidth, setTexts and the photo methods use. The photo methods load a thumbnail URL made
 * by inserting "-thumb" before the path's last dot. insertProductLink stores a product id and
 * hands loading to a callback that turns the rendered picture into a clickable span for an
 * EditText.
 */
package com.solteto.wozaijinan.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.common.ImageUtils;
import com.solteto.wozaijinan.ui.business.waterfall.ScaleImageUpWhiteCorner;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

@SuppressLint("NewApi")
public class CommodityItemView extends LinearLayout{

	private ScaleImageUpWhiteCorner image;
	private TextView oldPriceText;
	private TextView priceText;
	private TextView nameText;
	private TextView oldPriceSignText;

	private ImageLoaderHelper imageLoader;

	Context context;

	public CommodityItemView(Context context) {
		super(context);

		this.context = context;

		initView();

	}

	public CommodityItemView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;

		initView();

	}

	/**
	 * Sizes the item to the given width and its image to a width-by-width square; e.g. 300 gives a
	 * 300x300 image. Padding is 5 raw pixels per side.
	 */
	public void setWidth(int width){

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT);
		
		setPadding(5, 0, 5, 0);
		
		setLayoutParams(layoutParams);
		
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);

		
		params.width = width;
		params.height = width;
		
		image.setLayoutParams(params);
		
		invalidate();
	}

	@Override
	public void setTag(Object tag) {
		super.setTag(tag);
	}

	/**
	 * Read by ProductLinkSpan at tap time; null until insertProductLink sets it.
	 */
	String productId;

	private void initView() {

		imageLoader = new ImageLoaderHelper(R.drawable.moren_guangdianpu_tuiguangdatu);

		LayoutInflater.from(context).inflate(R.layout.activity_commodity_image, this, true);

		image = (ScaleImageUpWhiteCorner) findViewById(R.id.commodity_image);

		priceText = (TextView) findViewById(R.id.commodity_price);
		oldPriceText = (TextView) findViewById(R.id.commodity_old_price);

		nameText = (TextView) findViewById(R.id.commodity_name_txt);

		oldPriceSignText = (TextView) findViewById(R.id.oldpricesign);
		// ORs the strike-through flag into the existing flags, so the paint keeps its other
		// settings.
		oldPriceSignText.getPaint().setFlags(oldPriceSignText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		oldPriceText.getPaint().setFlags(oldPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

	}

	public void setTexts(String oldPrice, String nowPrice, String name) {

		priceText.setText(nowPrice);
		oldPriceText.setText(oldPrice);

		nameText.setText(name);
	}

	public void setCommodityPhoto(String path) {

		StringBuilder builder = null;

		// 在扩展名前插入 -thumb 得到缩略图地址
		try {
			builder = new StringBuilder(path);
			// With no dot in the path, lastIndexOf gives -1 and insert throws, so the catch falls
			// back to the unchanged path.
			builder.insert(
					builder.lastIndexOf("."),
					"-thumb");
		}catch (Exception e){
			builder = new StringBuilder(path);
		}

		imageLoader.displayImageWithKey(path, builder.toString(), image, "3");
		invalidate();

	}

	/**
	 * Makes the scaled bitmap replace all of nickName and makes the same range clickable. Bounds
	 * run from (10,10) to (width+30, height+10), so a 200x100 bitmap is drawn 220 wide and 100
	 * tall.
	 */
	final SpannableString createProductSpan(Bitmap bitmap, String nickName){

		Bitmap scaledBitmap = ImageUtils.scaleToQuarterScreen(context, bitmap);

		int height = scaledBitmap.getHeight();
		int width = scaledBitmap.getWidth();

		Drawable drawable = ImageUtils.toDrawable(scaledBitmap);

		drawable.setBounds(10, 10, width + 20 + 10, height + 10);

		SpannableString spannableString = new SpannableString(nickName);
		ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
		spannableString.setSpan(span, 0, nickName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		ProductLinkSpan clickableSpan = new ProductLinkSpan(this);
		spannableString.setSpan(clickableSpan, 0, nickName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		return spannableString;

	}

	/**
	 * itemView is the view later captured as the picture, while this view builds the span and
	 * supplies its product id.
	 */
	public void insertProductLink(String productImageUrl, EditText inputView, String productId, final CommodityItemView itemView){

		this.productId = productId;

		StringBuilder builder = null;

		// 在扩展名前插入 -thumb 得到缩略图地址
		try {
			builder = new StringBuilder(productImageUrl);
			builder.insert(
					builder.lastIndexOf("."),
					"-thumb");
		}catch (Exception e){
			builder = new StringBuilder(productImageUrl);
		}

		imageLoader.displayImageWithListener(productImageUrl, builder.toString(), image, "3",
				new ImageInsertCallback(this, itemView, productId, inputView));

	}

}

/*
 * Lays out a list of tag strings as rows of tag views inside a container, wrapping when a row's
 * running width reaches the given maximum, and ends with an input row holding an EditText and an
 * add button. render rebuilds everything from the tags list each time it is called. createTagView
 * updates the running width in currentWidth and sets wrap, which render checks straight after to
 * decide whether the tag starts a new row. The input row joins the last tag row when it fits.
 */
package com.solteto.wozaijinan.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.common.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class TagFlowLayout {
	/**
	 * Replaced by the list passed in. render reads it live, so changes to it appear on the next
	 * render.
	 */
	List<String> tags = new ArrayList<String>();
	private int maxWidth = 0;
	private int currentWidth = 0;
	/**
	 * Set by each createTagView call and read right after it in render, so the two must stay in
	 * that order.
	 */
	private boolean wrap = false;
	private LinearLayout container;
	private LayoutInflater inflater = null;
	/**
	 * Replaced on every render, so any reference kept from an earlier render points to a removed
	 * view.
	 */
	public EditText input = null;
	Context context;
	
	public TagFlowLayout(Context context,List<String> tags,LinearLayout container,int width){
		this.context = context;
		this.tags =tags;
		this.container = container;
		this.maxWidth =width;
		System.out.println("width--"+width);
		inflater = LayoutInflater.from(context);
	}
	public void render(){
		int count = tags.size();
		// Reset so that widths from a previous render do not carry over.
		currentWidth = 0;
		container.removeAllViews();
		LinearLayout row ;
		if(count==0){
			row =createInputRow();
			container.addView(row);
		}else{
			row =createRow();
			// createTagView runs before the wrap check because it is what updates wrap for this
			// tag.
			for(int index =0;index<tags.size();index++){
				View tagview = createTagView(tags.get(index));
				// On wrap, the current row is added and the tag starts a new row. For example,
				// with a max of 500 and three tags 200 wide, the sums are 200 and 400, then 600 ≥
				// 500 wraps, and the third tag starts a row at 200.
				if(wrap){
					container.addView(row);
					row = createRow();
					row.addView(tagview);
				}else{
					row.addView(tagview);
				}
			}
			LinearLayout last =createInputRow();
		
			last.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// The input row goes on a row of its own if its width, the current row width and 20 dp
			// together exceed the maximum; otherwise it joins the last tag row.
			if((last.getMeasuredWidth()+currentWidth+AppUtils.dpToPx(context, 20)>maxWidth)){
				container.addView(row);
				container.addView(last);
			}else{
				row.addView(last);
				container.addView(row);
			}
		}
	}
	
	private LinearLayout createRow(){
		LinearLayout row = new LinearLayout(context);
		row.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		return row;
	}
	
	private View createTagView(String content){
		View tagview =inflater.inflate(R.layout.activity_center_color_add, null);
		TextView txt = (TextView) tagview.findViewById(R.id.color_txt);
		txt.setText(content);
		txt.setTag(content);
		txt.setOnClickListener(new TagClickListener(this));
		tagview.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		currentWidth +=tagview.getMeasuredWidth();
		// Only a sum strictly below the maximum keeps the tag in the row; reaching it exactly
		// counts as overflow.
		if (currentWidth < maxWidth) {
			wrap = false;
		} else {
			wrap = true;
			// The new row's width starts with just this tag's width.
			currentWidth = tagview.getMeasuredWidth();
		}
		return tagview;
	}
	
	private LinearLayout createInputRow() {
		LinearLayout row = new LinearLayout(context);
		row.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		row.setGravity(Gravity.CENTER_VERTICAL);
		
		input = new EditText(context);
		// The text field is 80 x 40 dp, converted to pixels for the screen density.
		input.setLayoutParams(new LayoutParams(AppUtils.dpToPx(context, 80), AppUtils.dpToPx(context, 40)));
		input.setBackgroundResource(R.drawable.btn_13);
		input.setSingleLine(true);
		ImageView add_img = new ImageView(context);
		add_img.setLayoutParams(new LayoutParams(AppUtils.dpToPx(context, 35), AppUtils.dpToPx(context, 35)));
		add_img.setImageResource(R.drawable.btn_tianjia1);
		add_img.setOnClickListener(new AddTagClickListener(this));
		
		input.requestFocus();
		
		row.addView(input);
		row.addView(add_img);
		return row;
	}

}

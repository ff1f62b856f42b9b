/*
 * List adapter for a per-goods comment form: each row shows the goods name and image, a three-way
 * rating group, a comment box and a picture grid. Edits flow back into the OrderItem objects in
 * orders through CommentRadioListener and CommentTextWatcherImpl. Both find their item from the
 * row position stored as a view tag, so getView must refresh the tags on every bind. The picture
 * lists in imageUrls are keyed by the same positions.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.OrderItem;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.widget.GridViewInScrollView;

import java.util.List;
import java.util.Map;

public class CommentAdapter2 extends BaseAdapter{
	List<OrderItem> orders;
	private ViewHolder holder;
	int currentPosition;
	private ImageLoaderHelper imageLoader;
	Context context;
	Activity activity;
	Map<Integer , List<String>>  imageUrls;
	Handler  handler;
	
	public CommentAdapter2(Activity activity,Context context,List<OrderItem> orders,Map<Integer , List<String>> imageUrls,Handler  handler){
		this.activity = activity;
		this.context = context;
		this.orders = orders;	
		this.imageUrls = imageUrls;
		this.handler =  handler;
		imageLoader = new ImageLoaderHelper( R.drawable.moren_shangpinxiangqingtu_100);
	}
	
	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row gets one text watcher for its whole life and recycled rows keep it, so the
		// watcher must read the position from the tag instead of capturing it.
		if(convertView == null){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_myfactory_order_comment_item, null);
			holder.title = (TextView)convertView.findViewById(R.id.txt_goods_name);
			holder.image = (ImageView)convertView.findViewById(R.id.img_goods);
			holder.radioGroup = (RadioGroup)convertView.findViewById(R.id.radiogroup);
			holder.commentEdit = (EditText)convertView.findViewById(R.id.edit_comment);
			holder.gridView = (GridViewInScrollView)convertView.findViewById(R.id.gridView_goods);
			holder.commentEdit.addTextChangedListener(new CommentTextWatcherImpl(this,holder));
			
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		holder.title.setText(orders.get(position).getGoodsName());
		imageLoader.displayImage(orders.get(position).getGoodsImageUrl(), (ImageView)holder.image);
		// The tag is set before the rating is checked below, because check() fires the listener
		// when the selection changes, and that listener writes the level to the item at this tag.
		holder.radioGroup.setTag(position);
		holder.radioGroup.setOnCheckedChangeListener(new CommentRadioListener(this));
		
		if(orders.get(position).getCommentLevel() ==1){
			holder.radioGroup.check(R.id.radioBtn_perfect);
		}else if(orders.get(position).getCommentLevel() ==2){
			holder.radioGroup.check(R.id.radioBtn_good);
		}else if(orders.get(position).getCommentLevel() ==3){
			holder.radioGroup.check(R.id.radioBtn_bad);
		}else{
			holder.radioGroup.check(R.id.radioBtn_perfect);
		}

		// Set before setText because setText fires the watcher, which must write the text to this
		// row's item and not to the one the recycled view showed before.
		holder.commentEdit.setTag(position);
		
		if(!"".equals(orders.get(position).getComment())){
			holder.commentEdit.setText(orders.get(position).getComment());
		}else{
			holder.commentEdit.setText("");
		}
		holder.gridAdapter = new CommentPicAdapter(context,imageUrls.get(position));
		holder.gridView.setAdapter(holder.gridAdapter);
		holder.gridView.setOnItemClickListener(new ImageAddClickListener(this,position));

		return convertView;
	}
	
	static class ViewHolder {
		private TextView title;
		private ImageView image;
		private RadioGroup radioGroup;
		EditText commentEdit;
		private GridViewInScrollView gridView;
		private CommentPicAdapter gridAdapter;
	}
	
	
	/**
	 * Only afterTextChanged does work: it passes the final text and the holder given at
	 * construction to the subclass.
	 */
	abstract class CommentTextWatcher implements TextWatcher {
		 private ViewHolder holder;
		 
		 public CommentTextWatcher(ViewHolder holder){
			 this.holder = holder;
		 }

		@Override
		public void afterTextChanged(Editable s) {
			updateComment(s, holder);
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		public abstract void updateComment(Editable s, ViewHolder holder);

	}

}

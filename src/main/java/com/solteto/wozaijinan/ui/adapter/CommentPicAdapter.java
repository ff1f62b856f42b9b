/*
 * Feeds an adapter view from a list of picture path strings. An entry equal to "add" is drawn as
 * an add-picture tile, and every other entry is drawn as a loaded image with a delete button. Each
 * delete button gets a PicRemoveListener bound to its row index. That listener edits picPaths
 * directly and refreshes this adapter. The holder field is reused on every call and only refers to
 * the row bound last.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.util.List;

public class CommentPicAdapter extends BaseAdapter{

	List<String> picPaths;
	
	private Context context = null;
	
	private ViewHolder holder = null;
	
	private ImageLoaderHelper imageLoader;
	
	@Override
	public Object getItem(int position) {
		return getPicPath(position);
	}

	public CommentPicAdapter(Context context, List<String> picPaths){
		this.context = context;
		this.picPaths = picPaths;
		imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu_100);
	}

	@Override
	public int getCount() {
		return picPaths.size();
	}

	public String getPicPath(int index){
		return picPaths.get(index);
	}
	
	@Override
	public long getItemId(int index) {
		return index;
	}

	/**
	 * Only the reference is swapped. notifyDataSetChanged is not called, so the caller must
	 * refresh the view to show the new list.
	 */
	public void setPicPaths(List<String> picPaths) {
		this.picPaths = picPaths;
	}
	
	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_order_comment_pics, null);
			
			holder.nameText = (TextView)convertView.findViewById(R.id.team_name);
			holder.image = (ImageView)convertView.findViewById(R.id.team_image);
			holder.deleteButton = (Button)convertView.findViewById(R.id.btn_delete_img);
			
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		
		String add = "add";
		// The match is on string value, so any entry equal to "add" shows as the tile whatever its
		// position.
		if(add.equals(picPaths.get(index))){
			// The add tile loads through the library singleton with the helper's default options,
			// not through the instance helper. INVISIBLE hides the delete button while keeping its
			// layout space.
			com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
			holder.nameText.setTextColor(context.getResources().getColor(R.color.green));
			holder.nameText.setVisibility(View.VISIBLE);
			holder.nameText.setText("添加图片");
			holder.deleteButton.setVisibility(View.INVISIBLE);
			imageLoader.displayImage("", holder.image, ImageLoaderHelper.defaultOptions());
		}else{
			// Both branches set the label color because a recycled view may still carry the other
			// branch's color.
			holder.nameText.setTextColor(context.getResources().getColor(R.color.content_color));
			holder.nameText.setVisibility(View.INVISIBLE);
			holder.deleteButton.setVisibility(View.VISIBLE);
			imageLoader.displayImage(picPaths.get(index), holder.image);
			// A new listener is attached on every bind, so the index it holds is the row shown
			// now, not the row this view was first inflated for.
			holder.deleteButton.setOnClickListener(new PicRemoveListener(this, index));
		}
		
		return convertView;
	}


	class ViewHolder{
		TextView nameText;
		ImageView image;
		Button deleteButton;
	}

}

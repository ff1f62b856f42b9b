/*
 * Shows navigation entries as a name and an icon. An entry with an icon URL loads it through the
 * image helper. An entry without one gets a drawable chosen by its id in setDefaultIcon.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.NavItem;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.util.List;

@SuppressLint("NewApi")
public class NavListAdapter extends BaseAdapter{
	
	private List<NavItem> navItems;
	
	private Context context = null;
	
	private ViewHolder holder = null;
	
	private ImageLoaderHelper imageLoader = null;
	
	@Override
	public Object getItem(int position) {
		return getNavItem(position);
	}

	public NavListAdapter(Context context, List<NavItem> navItems){
		this.context = context;
		this.navItems = navItems;
		imageLoader = new ImageLoaderHelper(R.drawable.user_female);
	}

	@Override
	public int getCount() {
		return navItems.size();
	}

	public NavItem getNavItem(int index){
		return this.navItems.get(index);
	}
	
	@Override
	public long getItemId(int index) {
		return index;
	}

	/**
	 * Replaces the list reference without notifying, so the caller must call notifyDataSetChanged
	 * for the view to update.
	 */
	public void setNavItems(List<NavItem> items) {
		this.navItems = items;
	}
	
	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_nav_list_item, null);
			
			holder.nameText = (TextView)convertView.findViewById(R.id.nav_name);
			holder.icon = (ImageView)convertView.findViewById(R.id.nav_image);
			
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		
		NavItem nav = navItems.get(index);
		// A null entry leaves both the name and the icon untouched, so the row keeps whatever a
		// recycled view last showed.
		if (nav != null) {
			holder.nameText.setText(nav.getName());
			
			String url = nav.getIconUrl();
			// Only a null URL chooses the built-in icon. Any non-null value goes to the image
			// loader.
			if(url == null){
				setDefaultIcon(holder.icon, nav.getId());
			}else{
				imageLoader.displayImage(url, holder.icon);
			}
		}
		return convertView;
	}

	// built-in icon for known navigation ids when no icon url is given
	private void setDefaultIcon(ImageView icon, String id) {
		// Ids are compared as exact strings. An id outside these five, or a null id, sets no
		// image, so the icon keeps the recycled view's previous picture.
		if("90001".equals(id)){
			icon.setImageResource(R.drawable.jinanba);
		}else if("90003".equals(id)){
			icon.setImageResource(R.drawable.gongchangdian);
		}else if("90004".equals(id)){
			icon.setImageResource(R.drawable.wodefujing);
		}else if("90007".equals(id)){
			icon.setImageResource(R.drawable.weishijinan);
		}else if("90010".equals(id)){
			icon.setImageResource(R.drawable.btn_lipingduihuan);
		}
		
	}

	static class ViewHolder{
		TextView nameText;
		ImageView icon;
	}
}

/*
 * Fills a list of shops with an image, title, address, distance and up to five badge icons, all
 * taken from each CategoryItem. The image size comes from the screen width in the constructor. It
 * is applied through one LayoutParams object, which is taken from the first bound row and then
 * shared by every row. Badges are shown or hidden on every bind, so recycled rows never keep a
 * previous shop's marks.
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
import com.solteto.wozaijinan.data.CategoryItem;
import com.solteto.wozaijinan.util.CommonTools;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.math.BigDecimal;
import java.util.List;

public class ShopListAdapter extends BaseAdapter {

	List<CategoryItem> shops;
	private Context context;
	private ShopViewHolder holder;
	private ImageLoaderHelper imageLoader;
	private int imageWidth = 0;
	private int imageHeight = 0;
	private ViewGroup.LayoutParams layoutParams = null;
	
	public ShopListAdapter(Context context, List<CategoryItem> shops, int screenWidth) {
		this.context = context;
		this.shops = shops;
		imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu_100);
		
		// The image scales from a 1080-pixel design width: 1080 gives 370 wide and round(370 /
		// 1.47) = 252 high, while 720 gives 720 * 370 / 1080 = 246 after integer division and 167
		// high; a zero width leaves both at 0.
		if(screenWidth != 0) {
			imageWidth = screenWidth * 370 / 1080;
			imageHeight = Math.round(imageWidth / 1.47f);
		}
	}

	@Override
	public int getCount() {
		return shops.size();
	}
	
	@Override
	public Object getItem(int position) {
		return shops.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi") 
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ShopViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_life_downstairs_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.listview_image);
			holder.verifiedIcon = (ImageView) convertView.findViewById(R.id.renzheng_btn);
			holder.discountIcon = (ImageView) convertView.findViewById(R.id.youhui_btn);
			holder.promoIcon = (ImageView) convertView.findViewById(R.id.songcan_btn);
			holder.recommendIcon = (ImageView) convertView.findViewById(R.id.recommendation_img);
			holder.consortiumIcon = (ImageView) convertView.findViewById(R.id.consortium_img);
			holder.title = (TextView) convertView.findViewById(R.id.listview_title);
			holder.address = (TextView) convertView.findViewById(R.id.listview_address);
			holder.distance = (TextView) convertView.findViewById(R.id.listview_distance);
			convertView.setTag(holder);
		} else {
			holder = (ShopViewHolder) convertView.getTag();
		}
		
		// Fetched from the first row's image and then reused, so the same object is set on every
		// later row's image.
		if(layoutParams == null) {
			layoutParams = holder.image.getLayoutParams();
			layoutParams.width = imageWidth;
			layoutParams.height = imageHeight;
		}
		holder.image.setLayoutParams(layoutParams);
		
		String thumb = "";
		try {
			// An empty result or an exception falls back to the full image URL.
			thumb = CommonTools.insertSuffixBeforeExtension(shops.get(position).getImage(), "-thumb");
			if("".equals(thumb)) {
				thumb = shops.get(position).getImage();
			}
		} catch (Exception e) {
			thumb = shops.get(position).getImage();
		}
		imageLoader.displayImageWithKey(shops.get(position).getImage(), thumb, holder.image, "5");
		CategoryItem shop = shops.get(position);
		holder.title.setText(shop.getTitle());
		holder.address.setText(shop.getAddress());
		
		// Below 1000 the raw value is shown with 米; otherwise it is divided by 1000 and rounded
		// half up to one decimal, so 1250 gives 1.25 and then 1.3 公里.
		if(shop.getDistance() < 1000) {
			holder.distance.setText(shop.getDistance() + "米");
		} else {
			double dist = shop.getDistance() / 1000.0;
			BigDecimal b = BigDecimal.valueOf(dist).setScale(1, BigDecimal.ROUND_HALF_UP);
			holder.distance.setText(b + "公里");
		}
		
		/* 认证标识 */
		if(2 == shop.getVerifyState()) {
			holder.verifiedIcon.setVisibility(View.VISIBLE);
		} else {
			holder.verifiedIcon.setVisibility(View.GONE);
		}
		/* 优惠标识 */
		if(1 == shop.getCouponFlag()) {
			holder.discountIcon.setVisibility(View.VISIBLE);
		} else {
			holder.discountIcon.setVisibility(View.GONE);
		}
		/* 送餐标识 */
		if(1 == shop.getPromoFlag()) {
			holder.promoIcon.setVisibility(View.VISIBLE);
		} else {
			holder.promoIcon.setVisibility(View.GONE);
		}
		/* 推荐标识 */
		if(1 == shop.getRecommendFlag()) {
			holder.recommendIcon.setVisibility(View.VISIBLE);
		} else {
			holder.recommendIcon.setVisibility(View.GONE);
		}
		/* 联盟标识 */
		if(1 == shop.getConsortiumFlag()) {
			holder.consortiumIcon.setVisibility(View.VISIBLE);
		} else {
			holder.consortiumIcon.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	/**
	 * Replaces the list without calling notifyDataSetChanged, so the caller must trigger the
	 * redraw.
	 */
	public void setShops(List<CategoryItem> shops) {
		this.shops = shops;
	}
	
	/**
	 * Static, so holders keep no reference to the adapter.
	 */
	private static class ShopViewHolder {
		private ImageView image;
		private ImageView verifiedIcon;
		private ImageView discountIcon;
		private ImageView promoIcon;
		private ImageView recommendIcon;
		private ImageView consortiumIcon;
		private TextView title;
		private TextView address;
		private TextView distance;
	}
}

/*
 * Binds a list of goods to grid cells. Each cell shows an image with name, price, old price and
 * distribution count. Cell views are recycled through a ViewHolder stored in each view's tag. One
 * side length, computed in the constructor by CommonTools.computeColumnWidth, is used for both
 * dimensions of every cell image. Images load through ImageLoaderHelper, using a "-thumb" URL when
 * one can be derived.
 */
package com.solteto.wozaijinan.ui.business;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.GoodsItem;
import com.solteto.wozaijinan.ui.business.waterfall.ScaleImageViewRoundUP;
import com.solteto.wozaijinan.util.CommonTools;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.util.List;

public class ProductAdapter extends BaseAdapter {

	List<GoodsItem> items;
	private Context context;
	/**
	 * A shared field that each getView call overwrites; it only holds the holder of the cell being
	 * bound at that moment.
	 */
	ViewHolder holder;
	private ImageLoaderHelper imageLoader;
	/**
	 * Side length used for both width and height of every cell image; it stays 0 until the
	 * constructor fills it.
	 */
	private int itemSize = 0;
	

	public ProductAdapter(Context context, List<GoodsItem> items) {
		this.context = context;
		this.items = items;
		imageLoader = new ImageLoaderHelper(
				R.drawable.moren_shangpinxiangqingtu);
		if(itemSize == 0){
			itemSize = CommonTools.computeColumnWidth(context, 2, 40);
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Keeps the given list itself rather than a copy, then asks attached views to redraw.
	 */
	public void setData(List<GoodsItem> list) {
		items = list;
		notifyDataSetChanged();
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new cell is inflated and its child views are looked up once. Recycled cells reuse the
		// holder kept in their tag.
		if (convertView == null) {
			holder  = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_store_item, null);
			holder.image = (ScaleImageViewRoundUP) convertView
					.findViewById(R.id.store_image);
			holder.nameText = (TextView) convertView.findViewById(R.id.store_name_txt);
			holder.priceText = (TextView) convertView.findViewById(R.id.store_price_txt);
			holder.oldPriceText = (TextView) convertView.findViewById(R.id.store_oldprice_txt);
			holder.distributeText = (TextView) convertView.findViewById(R.id.store_fenxianng_txt);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Width and height both get itemSize, a 1:1 ratio, before updateSize is called.
		holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		holder.image.setImageWidth(itemSize);
		holder.image.setImageHeight(itemSize);
		// 设置宽高比
		holder.image.updateSize();

		// # 缩略图
		String thumbUrl = CommonTools.insertSuffixBeforeExtension(items
				.get(position).getImageUrl(), "-thumb");
		// If inserting the "-thumb" suffix yields an empty string, the full image URL is used as
		// the thumbnail as well.
		thumbUrl = "".equals(thumbUrl) ? items.get(position).getImageUrl() : thumbUrl;
		imageLoader.displayImageWithKey(items.get(position).getImageUrl(), thumbUrl,
				holder.image, "3");

		// Every text is set on each bind, because a recycled cell still shows the previous item's
		// values.
		holder.nameText.setText(items.get(position).getName()); //商品名称
		holder.priceText.setText(items.get(position).getPrice()); //商铺售价
		holder.oldPriceText.setText(items.get(position).getOldPrice());//商品原价
		holder.distributeText.setText(items.get(position).getDistributeCount());//已分销数
		return convertView;
	}

	/**
	 * Caches one cell's child views, so findViewById runs only when a cell is first inflated.
	 */
	class ViewHolder {
		private ScaleImageViewRoundUP image; //商品图片
		private TextView nameText;//商品名称
		private TextView priceText;//商铺售价
		private TextView oldPriceText;//商品原价
		private TextView distributeText;//已分销数
	}

}

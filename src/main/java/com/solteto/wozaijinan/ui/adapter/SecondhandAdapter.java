/*
 * Lays out second-hand product cards in a grid whose square image size is worked out once from the
 * context. Each bind sets text fields and loads a "-thumb" variant of the image URL under key "3",
 * and falls back to the original URL when the thumbnail cannot be built. Items are held in the
 * caller's list and appended through addItems. Every item must be a ProductBusinessData, because
 * getView casts to it.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.BaseBusinessData;
import com.solteto.wozaijinan.data.ProductBusinessData;
import com.solteto.wozaijinan.ui.business.waterfall.ScaleImageViewRoundUP;
import com.solteto.wozaijinan.util.CommonTools;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.util.LinkedList;
import java.util.List;

/**
 * @ClassName SecondhandAdapter
 */
public class SecondhandAdapter extends BaseAdapter {

    /**
     * @Description： SecondhandViewHolder
     */
    public static class SecondhandViewHolder {
        ScaleImageViewRoundUP image;
        TextView                nameText;
        TextView                priceText;
        TextView                oldPriceText;
        LinearLayout layout;
    }

    /**
     * The constructor swaps this default for the caller's list, so addItems later grows that same
     * list.
     */
    private List<BaseBusinessData> items    = new LinkedList<BaseBusinessData>();

    private Context                context;
    private ImageLoaderHelper      imageLoader;

    private int                    itemSize = 0;

    public SecondhandAdapter(Context context, List<BaseBusinessData> items) {
        this.items = items;
        this.context = context;
        this.imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu);
        // The field starts at 0, so every construction computes the size once, for 2 columns with
        // 40 as the third argument.
        if (this.itemSize == 0) {
            this.itemSize = CommonTools.computeColumnWidth(context, 2, 40);
        }
    }

    /**
     * @Description getView
     * @param position --
     * @param convertView --
     * @param parent --
     * @return View
     * @retrun View
     */
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
    	// Throws ClassCastException if any item in the list is of another BaseBusinessData type.
    	final ProductBusinessData secondhandBusinessData = (ProductBusinessData) this.items.get(position);
        SecondhandViewHolder holder = null;
        if (convertView == null) {
            holder = new SecondhandViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_secondhand_item, null);

            holder.image = (ScaleImageViewRoundUP) convertView.findViewById(R.id.secondhand_image);
            holder.nameText = (TextView) convertView.findViewById(R.id.secondhand_name_txt);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.secondhand_little_layout);
            holder.priceText = (TextView) convertView.findViewById(R.id.secondhand_price_txt);
            holder.oldPriceText = (TextView) convertView.findViewById(R.id.secondhand_oldprice_txt);
            convertView.setTag(holder);
        } else {
            holder = (SecondhandViewHolder) convertView.getTag();
        }

        // New square params are set on each bind, so every recycled image ends up the same
        // itemSize by itemSize and centred.
        final LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(this.itemSize, this.itemSize);
        layoutParam.gravity = Gravity.CENTER;
        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.image.setLayoutParams(layoutParam);
        holder.nameText.setText(secondhandBusinessData.getTitle());
        holder.priceText.setText(secondhandBusinessData.getPrice());
        holder.oldPriceText.setText(secondhandBusinessData.getOldPrice());
     // 更新图片
		try {
			// Example: ".../a.jpg" becomes ".../a-thumb.jpg". A URL with no dot gives index -1 and
			// insert throws, and a null URL fails in the StringBuilder constructor; both reach the
			// catch, which loads the original URL.
			StringBuilder originImgUrl = new StringBuilder(this.items.get(position).getImageUrl());
			int index = originImgUrl.lastIndexOf(".");
			originImgUrl.insert(index, "-thumb");
			imageLoader.displayImageWithKey(this.items.get(position).getImageUrl(), originImgUrl.toString(), holder.image, "3");
		} catch (Exception e) {
			imageLoader.displayImage(this.items.get(position).getImageUrl(), holder.image);
		}

        return convertView;
    }

    /**
     * @Description getCount
     * @return int
     * @retrun int
     */
    @Override
    public int getCount() {
        return this.items.size();
    }

    /**
     * @Description getItem
     * @param position --
     * @return Object
     * @retrun Object
     */
    @Override
    public Object getItem(final int position) {
        return position;
    }

    /**
     * @Description getItemId
     * @param position --
     * @return long
     * @retrun long
     */
    @Override
    public long getItemId(final int position) {
        return position;
    }

    /**
     * @param items --
     * @return void
     */
    public void addItems(final List<BaseBusinessData> items) {
        // Appends into the held list without notifying; callers must call notifyDataSetChanged for
        // the new cards to appear.
        this.items.addAll(items);
    }
}

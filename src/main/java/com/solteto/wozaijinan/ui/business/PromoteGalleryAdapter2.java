/*
 * Gallery adapter for promotion images. Each AdInfo becomes one ImageView that is nearly
 * screen-wide, and its picture is loaded by ImageLoaderHelper from the ad's image URL. Views are
 * recycled through a holder kept as the view tag. setData swaps the list and notifies the gallery.
 */
package com.solteto.wozaijinan.ui.business;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.AdInfo;
import com.solteto.wozaijinan.ResourceIds.Styleable;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 推广图片的Gallery适配器
 */
public class PromoteGalleryAdapter2 extends BaseAdapter {

    private Activity activity;
    private final Context context;
    private final ImageLoaderHelper imageLoader;
    /**
     * getCount and getView read items directly, so it must be non-null. Replace it through setData
     * so the gallery is told of the change.
     */
    List<AdInfo> items;
    /**
     * Shared field, overwritten by each getView call; it is only meaningful within that call.
     */
    PromoteViewHolder holder;
    // 每条布局的宽度
    int itemWidth;
    List<ImageView> imageViews = new ArrayList<ImageView>();
    DisplayMetrics metrics;
    private final float density;

    public PromoteGalleryAdapter2(Activity activity, Context context,
                                  List<AdInfo> items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        imageLoader = new ImageLoaderHelper(R.drawable.shangpumorentubiao);

        TypedArray attrs = context
                .obtainStyledAttributes(Styleable.Gallery1);
        attrs.recycle();

        // 获取密度
        density = context.getResources().getDisplayMetrics().density;
        metrics = AppUtils.getDisplayMetrics2(this.activity);
        // Width is the screen width minus 10 dp. At density 3, 1080 px becomes 1080 - 30 = 1050
        // px.
        itemWidth = (metrics.widthPixels)
                - AppUtils.dpToPx(this.context, 10.0F);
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
        // The position doubles as the id, so ids do not follow items across setData.
        return position;
    }

    public void setData(List<AdInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only new views get the holder tag and a fixed size. For example, width 1050 gives height
        // round(1050 / 2.32) = 453. Recycled views keep that size and only get a new image.
        if (convertView == null) {
            holder = new PromoteViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.activity_mybusiness_promote_gallery, null);
            holder.image = (ImageView) convertView
                    .findViewById(R.id.image_promote);
            holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.image.setBackgroundColor(Color.TRANSPARENT);
            convertView.setTag(holder);
            // 高度按宽度的 1/2.32 计算
            convertView.setLayoutParams(new Gallery.LayoutParams(itemWidth,
                    (int) Math.round(itemWidth / 2.32)));
        } else {
            holder = (PromoteViewHolder) convertView.getTag();
        }
        // Runs for new and recycled views alike, so each view is given the URL for its current
        // position.
        imageLoader.displayImage(items.get(position).getImageUrl(),
                holder.image);
        return convertView;
    }

    /**
     * Holds the single ImageView so that recycled views skip findViewById.
     */
    static class PromoteViewHolder {
        ImageView image;
    }
}

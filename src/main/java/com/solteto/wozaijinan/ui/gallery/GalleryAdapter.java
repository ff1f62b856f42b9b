/*
 * Feeds ad images to a gallery, each as wide as the screen with its height set by the given aspect
 * ratio. getView creates a view and a ViewHolder only when no recycled view is passed in;
 * otherwise it reuses the holder kept in the view's tag. In both cases it then asks the image
 * loader to show the ad's image URL. The rows shown are whatever list setItems last assigned.
 */
package com.solteto.wozaijinan.ui.gallery;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.AdItem;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends BaseAdapter {

    private final Context context;
    private float aspectRatio;
    ViewHolder holder;
    AdItem currentAd;
    /**
     * Replaced by reference in setItems, with no copy and no notify, and read directly by getCount
     * and getView.
     */
    List<AdItem> items;
    private ImageLoaderHelper imageLoader;

    public GalleryAdapter(Context mContext, List<AdItem> items, float aspectRatio) {
        this.context = mContext;
        this.items = new ArrayList<AdItem>();
        this.imageLoader = new ImageLoaderHelper(R.drawable.shangpumorentubiao);
        this.aspectRatio = aspectRatio;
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

    public void setItems(List<AdItem> items) {
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_gallery_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.gallery_image);
            holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            ViewGroup.LayoutParams params = holder.image.getLayoutParams();
            params.width = outMetrics.widthPixels;
            // Height is the width divided by the ratio, rounded; e.g. a 1080-pixel screen and a
            // ratio of 2.0 give 540. This runs only when a view is created, so recycled views keep
            // their first size.
            params.height = Math.round((float) params.width / aspectRatio);
            holder.image.setLayoutParams(params);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        imageLoader.displayImage(items.get(position).getImageUrl(), holder.image);
        return convertView;
    }

    static class ViewHolder {
        ImageView image;
    }
}

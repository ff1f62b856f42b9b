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
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.ResourceIds.Styleable;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.util.List;

public class PromoteGalleryAdapter extends BaseAdapter {

    /**
     * Holds the holder from the latest getView call; each call overwrites it.
     */
    ViewHolder holder;

    /**
     * May be null, in which case getCount reports 0.
     */
    List<String> imageList;

    private final Context context;

    private ImageLoaderHelper imageLoader;
 
    /**
     * Screen width in pixels, set once in the constructor and used for both the width and the
     * height of each image.
     */
    private int imageWidth = 0;

    public PromoteGalleryAdapter(Activity activity, Context context,
            List<String> link) {

        super();

        this.context = context;

        imageList = link;

        imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu);
        TypedArray typed = context
                .obtainStyledAttributes(Styleable.Gallery1);
        typed.recycle();
        // Example: on a screen 1080 pixels wide, every image becomes 1080 by 1080 and is stretched
        // to fit by FIT_XY.
        DisplayMetrics dm2 = AppUtils.getDisplayMetrics2(activity);
        imageWidth = dm2.widthPixels;
       
    }

    @Override
    public int getCount() {
        if (imageList == null) {

            return 0;
        } else {

            return imageList.size();
        }
    }

    @Override
    public Object getItem(int position) {

        return imageList.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The position doubles as the id, so an id names the same item only while the list is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder stored as the tag. Otherwise the holder is read back from that tag.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(context).inflate(
                    R.layout.activity_mybusiness_promote_gallery, null);

            holder.image = (ImageView) convertView.findViewById(R.id.image_promote);
            holder.image.setBackgroundColor(Color.TRANSPARENT);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Scale type, size and image are applied on every bind, for new and recycled rows alike,
        // because the holder only caches the view lookup.
        if (imageList != null) {
            holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
            
            holder.image.setLayoutParams(new FrameLayout.LayoutParams(imageWidth,imageWidth));
            
            imageLoader.displayImage(imageList.get(position), holder.image);
            // The row itself is set to fill the Gallery in both dimensions.
            convertView.setLayoutParams(new Gallery.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        }

        return convertView;
    }

    static class ViewHolder {

        ImageView image;
    }
}

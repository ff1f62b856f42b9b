package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.ui.center.DragImageActivity;

import java.util.ArrayList;

/**
 * Shows the requirement's pictures full size, starting at the tapped one; each image view's id is
 * its index in the list.
 */
class ImageClickListener implements View.OnClickListener {

    final RequirementDetailsActivity activity;
    final ArrayList<String> imageUrls;

    ImageClickListener(RequirementDetailsActivity activity, ArrayList<String> imageUrls) {
        this.activity = activity;
        this.imageUrls = imageUrls;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, DragImageActivity.class);
        intent.putExtra("imgList", imageUrls);
        intent.putExtra("selectPosition", v.getId());
        activity.startActivity(intent);
    }
}

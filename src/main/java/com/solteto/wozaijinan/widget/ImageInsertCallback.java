package com.solteto.wozaijinan.widget;

import android.graphics.Bitmap;
import android.text.Editable;
import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;

import com.solteto.wozaijinan.common.ImageUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * When the image finishes loading, inserts a picture of pictureView as a product link at inputView's
 * cursor. The start, failure and cancel callbacks do nothing.
 */
class ImageInsertCallback implements ImageLoadingListener {

    public ImageInsertCallback(CommodityItemView itemView, CommodityItemView pictureView, String productId, EditText inputView) {

        this.itemView = itemView;
        this.pictureView = pictureView;
        this.productId = productId;
        this.inputView = inputView;

    }

    final CommodityItemView itemView;
    final CommodityItemView pictureView;
    final String productId;
    final EditText inputView;

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // The text under the image is " [mid:<productId>] ", with the leading space added below.
        // This is what the EditText's text holds.
        String nickName = "[mid:" + productId + "] ";

        // The picture is taken from the rendered pictureView rather than from the loaded bitmap.
        Bitmap picture = ImageUtils.viewToBitmap(pictureView);

        SpannableString spannableString = itemView.createProductSpan(picture, " " + nickName);

        Editable editable = inputView.getText();

        // 光标紧挨 [ 或 ] 时调整插入位置
        int currentCursorPosition = inputView.getSelectionStart();
        // A cursor of -1 makes insert throw. The catch then inserts at position 0.
        if (currentCursorPosition > 0){
            String lastChar = inputView.getText().toString().substring(currentCursorPosition - 1, currentCursorPosition);
            if ("[".equals(lastChar)){
                --currentCursorPosition;
            }else if ("]".equals(lastChar)){
                currentCursorPosition = Math.min(currentCursorPosition + 1, editable.length());
            }
        }
        try {
            editable.insert(currentCursorPosition, spannableString);
        }catch (Exception e){
            currentCursorPosition = 0;
            editable.insert(currentCursorPosition, spannableString);
        }

        inputView.setText(editable);
        inputView.setSelection(currentCursorPosition + spannableString.length());


    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

}

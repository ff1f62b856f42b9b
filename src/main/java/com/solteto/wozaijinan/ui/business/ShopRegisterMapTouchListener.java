/*
 * On every map touch the views in mapContainer are removed. When the finger lifts, the overlay pin
 * drops and ReverseGeocodeRunnable runs 1000 ms later.
 */
package com.solteto.wozaijinan.ui.business;

import android.os.Handler;
import android.view.MotionEvent;

import com.baidu.mapapi.map.BaiduMap;

class ShopRegisterMapTouchListener implements BaiduMap.OnMapTouchListener {

    final ShopRegister_MapActivity activity;

    ShopRegisterMapTouchListener(ShopRegister_MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouch(MotionEvent event) {
        activity.mapContainer.removeAllViews();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.overlayView.dropPin();
            // new Handler() binds to the looper of the thread delivering the touch.
            new Handler().postDelayed(new ReverseGeocodeRunnable(this), 1000);
        }
    }
}

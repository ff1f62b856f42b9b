/*
 * Reacts when the main wheel stops scrolling. It reads the selected main name, looks up its code,
 * and rebuilds the sub wheel from that code's sub names, resetting it to the first entry. The
 * fields it writes on the shared picker are the ones ConfirmClickListener later sends.
 */
package com.solteto.wozaijinan.util;

import com.solteto.wozaijinan.widget.adapter.WheelAdapter;
import com.solteto.wozaijinan.widget.wheelview.OnWheelScrollListener;
import com.solteto.wozaijinan.widget.wheelview.WheelView;

class MainWheelListener implements OnWheelScrollListener {
	
    final CategoryPicker picker;
    
    MainWheelListener(CategoryPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onScrollingStarted(WheelView view) {

    }

    @Override
    public void onScrollingFinished(WheelView view) {

        // refresh wheel2
        picker.bigName = picker.categoryNames[picker.mainWheel.getCurrentItem()];
        // bigName is already updated at this point. A name missing from categoryCodes leaves
        // bigCode, currentSubNames and the sub wheel from the previous selection.
        if (picker.categoryCodes != null && picker.categoryCodes.containsKey(picker.bigName)) {
            picker.bigCode = picker.categoryCodes.get(picker.bigName);

            if (!"".equals(picker.bigCode) && picker.subNamesByCode != null && picker.subNamesByCode.size() > 0
                    && picker.subNamesByCode.containsKey(picker.bigCode)) {
                picker.currentSubNames = picker.subNamesByCode.get(picker.bigCode);
            } else {
                // An empty array, rather than a stale one, makes confirm send empty sub fields for
                // a category without sub names.
                picker.currentSubNames = new String[]{};
            }

            picker.subAdapter = new WheelAdapter<String>(picker.context, picker.currentSubNames);
            picker.subAdapter.setTextSize(18);
            picker.subWheel.setViewAdapter(picker.subAdapter);
            picker.subWheel.setVisibleItems(5);
            picker.subWheel.setCurrentItem(0);
        }
    }

}

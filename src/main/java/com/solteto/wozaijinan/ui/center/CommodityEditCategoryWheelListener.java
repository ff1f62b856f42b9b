/*
 * Keeps the edit screen's two-level category picker in step. When the first wheel stops scrolling,
 * the second wheel gets a new adapter from the row at the first wheel's current index and goes
 * back to its first entry. onScrollingStarted does nothing.
 */
package com.solteto.wozaijinan.ui.center;

import com.solteto.wozaijinan.widget.adapter.WheelAdapter;
import com.solteto.wozaijinan.widget.wheelview.OnWheelScrollListener;
import com.solteto.wozaijinan.widget.wheelview.WheelView;

class CommodityEditCategoryWheelListener implements OnWheelScrollListener {
    /**
     * One row per first-wheel item; each row is the list of labels for the second wheel.
     */
    final String[][] categories;
    final WheelView firstWheel;
    final WheelView secondWheel;
    final CommodityEditActivity activity;

    CommodityEditCategoryWheelListener(CommodityEditActivity activity, String[][] categories, WheelView firstWheel, WheelView secondWheel) {
        this.activity = activity;
        this.categories = categories;
        this.firstWheel = firstWheel;
        this.secondWheel = secondWheel;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        // The first wheel's index must be a valid row index, e.g. index 4 needs five rows, or the
        // array access throws.
        WheelAdapter adapter = new WheelAdapter<>(activity, categories[firstWheel.getCurrentItem()]);
        adapter.setTextSize(18);
        secondWheel.setViewAdapter(adapter);
        // Moving back to 0 keeps the selection from an earlier, longer row from pointing past the
        // new one.
        secondWheel.setCurrentItem(0);
    }
}

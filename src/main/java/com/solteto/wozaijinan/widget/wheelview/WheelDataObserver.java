/*
 * Forwards adapter data notifications to the wheel: a change invalidates its item layout with
 * false, and an invalidation does so with true.
 */
package com.solteto.wozaijinan.widget.wheelview;

import android.database.DataSetObserver;

class WheelDataObserver extends DataSetObserver {
    final WheelView wheelView;

    WheelDataObserver(WheelView wheelView) {
        super();
        this.wheelView = wheelView;
    }

    @Override
    public void onChanged() {
        wheelView.invalidateItemsLayout(false);
    }

    @Override
    public void onInvalidated() {
        wheelView.invalidateItemsLayout(true);
    }
}

package com.solteto.wozaijinan.widget.wheelview;

import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;

/**
 * Recycle stores wheel items to reuse.
 */
public class ItemsRecycler {
    // Cached items views
    private List<View> itemsViews;

    // Cached empty views
    private List<View> emptyItemViews;

    private WheelView wheelView;
    /**
     * Constructor
     */
    public ItemsRecycler(WheelView parent) {
        wheelView = parent;
    }

    /**
     * Recycles items from specified layout. There are saved only items not included to specified range. All the rest
     * items are removed from the layout.
     * @param layout the layout containing items to be cached
     * @param firstItem the number of first item in layout
     * @param range the range of current wheel items
     * @return the new value of first item number
     */
    public int recycleItems( LinearLayout layout, int firstItem, ItemsRange range) {
        int index = firstItem;
        for (int i = 0; i < layout.getChildCount();) {
            if (!range.contains(index)) {
                cacheView(layout.getChildAt(i), index);
                layout.removeViewAt(i);
                if (i == 0) { // first item
                    firstItem++;
                }
            } else {
                i++; // go to next item
            }
            index++;
        }
        return firstItem;
    }

    /**
     * Gets new cached view
     * @return cached view or null
     */
    public View obtainCachedView() {
        return takeFirstView(itemsViews);
    }

    /**
     * Gets new empty view
     * @return empty view or null
     */
    public View obtainEmptyView() {
        return takeFirstView(emptyItemViews);
    }

    /**
     * Clears all views
     */
    public void clearCaches() {
        if (itemsViews != null) {
            itemsViews.clear();
        }
        if (emptyItemViews != null) {
            emptyItemViews.clear();
        }
    }

    private List<View> addToCache( View view, List<View> cacheList) {
        if (cacheList == null) {
            cacheList = new LinkedList<View>();
        }
        cacheList.add(view);
        return cacheList;
    }

    private void cacheView(View view, int index) {
        int itemsCount = wheelView.getViewAdapter().getItemsCount();
        if ((index < 0 || index >= itemsCount) && !wheelView.isCyclic()) {
            emptyItemViews = addToCache(view, emptyItemViews);
        } else {
            while (index < 0) {
                index = itemsCount + index;
            }
            int modCount = index % itemsCount;
            itemsViews = addToCache(view, itemsViews);
        }
    }

    private View takeFirstView( List<View> cacheList) {
        View view = null;
        if (cacheList != null && cacheList.size() > 0) {
            view = cacheList.get(0);
            cacheList.remove(0);
        }
        return view;
    }
}

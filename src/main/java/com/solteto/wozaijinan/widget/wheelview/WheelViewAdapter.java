package com.solteto.wozaijinan.widget.wheelview;

/**
 * Wheel view adapter interface
 */
public interface WheelViewAdapter {
    /**
     * Gets items count
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * Gets the wheel item at the specified position
     * @param index the item index
     * @return wheel item string
     */
    String getItem(int index);

    /**
     * Gets the maximum item length
     * @return the maximum length
     */
    int getMaxLength();
}

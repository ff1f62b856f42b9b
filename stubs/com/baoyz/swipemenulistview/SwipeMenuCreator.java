/*
 * Small working replacement for the SwipeMenuListView library (com.baoyz.swipemenulistview): the
 * app's creators fill one SwipeMenu for each row.
 */
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}

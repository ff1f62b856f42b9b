/*
 * Auto-scrolls the list by 20 pixels every 25 ms while moveY is past downScrollBound, or by -20
 * while it is above upScrollBound, reposting itself each time. Once moveY is between the bounds,
 * it removes pending posts and scrolls by 0.
 */
package com.solteto.wozaijinan.widget;

class DragGridViewInListScrollRunnable implements Runnable {

    public DragGridViewInListScrollRunnable(DragGridViewInList dragGridViewInList) {
        this.listView = dragGridViewInList;
    }

    final DragGridViewInList listView;

    @Override
    public void run() {
        if (listView.getFirstVisiblePosition() == 0 || listView.getLastVisiblePosition() == listView.getCount() - 1) {
            listView.handler.removeCallbacks(listView.scrollRunnable);
        }
        int scrollStep = 0;
        if (listView.moveY > listView.downScrollBound) {
            scrollStep = 20;
            listView.handler.postDelayed(listView.scrollRunnable, 25);
        } else if (listView.moveY < listView.upScrollBound) {
            scrollStep = -20;
            listView.handler.postDelayed(listView.scrollRunnable, 25);
        } else {
            listView.handler.removeCallbacks(listView.scrollRunnable);
        }
        listView.smoothScrollBy(scrollStep, 10);
    }
}

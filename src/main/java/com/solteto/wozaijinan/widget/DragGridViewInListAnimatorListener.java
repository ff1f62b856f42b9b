/*
 * Blocks reordering in DragGridViewInList while an animation runs, by clearing canReorder when it
 * starts and setting it again when it ends.
 */
package com.solteto.wozaijinan.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class DragGridViewInListAnimatorListener extends AnimatorListenerAdapter{

    public DragGridViewInListAnimatorListener(DragGridViewInList dragGridViewInList) {
        this.listView = dragGridViewInList;
    }

    final DragGridViewInList listView;

    @Override
    public void onAnimationStart(Animator animation) {
        listView.canReorder=false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        listView.canReorder=true;
    }

}

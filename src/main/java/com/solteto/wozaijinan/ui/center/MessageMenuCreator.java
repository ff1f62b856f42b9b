/*
 * Builds the swipe menu for rows of the personal message list, adding one red item titled as a
 * delete action with white text.
 */
package com.solteto.wozaijinan.ui.center;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.solteto.wozaijinan.common.AppUtils;

class MessageMenuCreator implements SwipeMenuCreator {
    final PersonalMessageFragment owner;

    MessageMenuCreator(PersonalMessageFragment personalMessageFragment) {
        this.owner = personalMessageFragment;
    }

    @Override
    public void create(SwipeMenu menu) {
        // Needs the fragment to be attached, since the context comes from its activity.
        SwipeMenuItem item = new SwipeMenuItem(
                owner.getActivity().getApplicationContext());
        item.setBackground(new ColorDrawable(Color.rgb(0xFF,
                0, 0)));
        // The width is given in dp and converted to pixels with the activity, so the button keeps
        // the same physical width across screen densities.
        item.setWidth(AppUtils.dpToPx(owner.getActivity(), 70.0F));
        item.setTitle("删除");
        item.setTitleSize(14);
        item.setTitleColor(Color.WHITE);
        menu.addMenuItem(item);
    }
}

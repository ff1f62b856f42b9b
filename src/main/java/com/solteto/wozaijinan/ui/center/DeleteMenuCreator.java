package com.solteto.wozaijinan.ui.center;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.solteto.wozaijinan.common.AppUtils;

class DeleteMenuCreator implements SwipeMenuCreator {

    private final ConversationListFragment fragment;

    DeleteMenuCreator(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void create(SwipeMenu menu) {
        // create "delete" item
        SwipeMenuItem deleteItem = new SwipeMenuItem(
                fragment.getActivity().getApplicationContext());
        // set item background
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xff,
                0, 0)));
        // set item width
        deleteItem.setWidth(AppUtils.dpToPx(fragment.getActivity(), 70.0F));
        // set item title
        deleteItem.setTitle("删除");
        // set item title font size
        deleteItem.setTitleSize(14);
        // set item title font color
        deleteItem.setTitleColor(Color.WHITE);
        // add to menu
        menu.addMenuItem(deleteItem);
    }
}

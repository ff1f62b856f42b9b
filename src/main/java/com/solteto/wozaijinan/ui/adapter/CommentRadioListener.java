/*
 * Writes the rating chosen in a comment row back to its order item: 1 for the perfect button, 2
 * for good, 3 for bad, taking the row position from the group's tag.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.widget.RadioGroup;

import com.solteto.wozaijinan.R;

class CommentRadioListener implements RadioGroup.OnCheckedChangeListener {
    final CommentAdapter2 adapter ;
    CommentRadioListener(CommentAdapter2 commentAdapter){
        adapter = commentAdapter ;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int position = (Integer) group.getTag();
        switch (checkedId) {
            case R.id.radioBtn_perfect:
                adapter.orders.get(position).setCommentLevel(1);
                break;
            case R.id.radioBtn_good:
                adapter.orders.get(position).setCommentLevel(2);
                break;
            case R.id.radioBtn_bad:
                adapter.orders.get(position).setCommentLevel(3);
                break;
            // Any other id leaves the level unchanged.
            default:
                break;
        }
    }
}

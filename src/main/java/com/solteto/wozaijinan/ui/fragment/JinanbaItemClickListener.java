/*
 * Opens the post list for a tapped category, passing the Category object as a Serializable extra
 * with request code 1.
 */
package com.solteto.wozaijinan.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.wozaijinan.ui.life.PostListActivity;

import java.io.Serializable;

class JinanbaItemClickListener implements AdapterView.OnItemClickListener {
    final JinanbaFragment fragment;

    JinanbaItemClickListener(JinanbaFragment jinanbaFragment) {
        this.fragment = jinanbaFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id, not the position, is used as the index into categories. A negative id, as
        // ListView gives header and footer rows, is ignored.
        if (((int) id) >= 0) {
            Intent intent = new Intent();
            intent.setClass(this.fragment.getActivity(), PostListActivity.class);
            intent.putExtra("PostCategoryData", (Serializable) this.fragment.categories.get((int) id));
            this.fragment.startActivityForResult(intent, 1);
        }
    }
}

/*
 * Opens the message board screen for a tapped product message row, passing the record's title as
 * productId and its user id as fromId.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.wozaijinan.cache.model.NotifyRecord;

class ProductMessageItemClickListener implements AdapterView.OnItemClickListener {
    private final ProductMessageListFragment fragment;
    ProductMessageItemClickListener(ProductMessageListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position - 1 maps the list view position to the index in items; position 0 has no item.
        NotifyRecord item = fragment.items.get(position - 1);

        Intent intent = new Intent(fragment.getActivity(), ProductMessageBoardActivity.class);
        intent.putExtra("productId", item.getTitle());
        intent.putExtra("fromId", item.getUserId());

        // showBottom is true only when the record's user id equals the stored user id. An empty
        // stored id gives false unless the record's id is also empty.
        String userId = fragment.getActivity().getSharedPreferences("user_pre", Context.MODE_PRIVATE).getString("userid", "");
        intent.putExtra("showBottom", item.getUserId().equals(userId) );

        fragment.startActivity(intent);
    }}

package com.solteto.wozaijinan.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.wozaijinan.ui.business.NeiborStoreFragmentActivity;
import com.solteto.wozaijinan.ui.business.ServicesActivity;

class ShoppingItemClickListener implements AdapterView.OnItemClickListener {
    final ShoppingFragment2 fragment;

    ShoppingItemClickListener(ShoppingFragment2 shoppingFragment2) {
        fragment = shoppingFragment2;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions are one ahead of shopList indices. Position 1 is the service item at
        // index 0, and any other position opens the store list for shopList[position - 1].
        if (position == 1) {
            //便民信息
            Intent intent = new Intent(fragment.getActivity(), ServicesActivity.class);
            fragment.startActivity(intent);

        } else {

            Intent intent = new Intent(fragment.getActivity(), NeiborStoreFragmentActivity.class);
            intent.putExtra("type", (fragment.shopList.get(position - 1)).getId()); //类型
            intent.putExtra("title", (fragment.shopList.get(position - 1)).getName()); //标题
            fragment.startActivity(intent);
        }

    }
}

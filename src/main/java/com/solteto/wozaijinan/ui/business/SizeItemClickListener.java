/*
 * Applies a tapped size in the cart popup: it stores the choice, moves the size adapter's
 * highlight and rewrites the summary line.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;
import android.widget.AdapterView;

import com.custom.vg.list.OnItemClickListener;

class SizeItemClickListener implements OnItemClickListener{
	final ShoppingCartPopup cart;
	
	SizeItemClickListener(ShoppingCartPopup cart){
		this.cart = cart;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The position indexes sizes directly, so the adapter must hold that same array.
		if (cart.sizes != null) {
			cart.selectedSize = cart.sizes[position];
			cart.sizeAdapter.setSelectedIndex(position);
			cart.sizeAdapter.refresh();
			cart.displaySize = cart.selectedSize;
		
			// The color half comes from displayColor, which the color listener keeps current.
			cart.schemeText.setText("已选 : "+cart.displayColor+"、"+cart.displaySize);
		}
	}

}

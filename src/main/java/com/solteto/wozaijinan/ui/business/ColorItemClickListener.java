/*
 * Applies a tapped color in the cart popup: it stores the choice, moves the adapter's highlight
 * and rewrites the summary line.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;
import android.widget.AdapterView;

import com.custom.vg.list.OnItemClickListener;

class ColorItemClickListener implements OnItemClickListener{
	final ShoppingCartPopup cart;
	
	ColorItemClickListener(ShoppingCartPopup cart){
		this.cart = cart;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The position indexes colors directly, so the adapter must hold that same array.
		if (cart.colors != null) {
			cart.selectedColor = cart.colors[position];
			cart.colorAdapter
					.setSelectedIndex(position);
			cart.colorAdapter.refresh();
		
			cart.displayColor = cart.selectedColor;
		
			// The size half comes from displaySize, which the size listener keeps current.
			cart.schemeText.setText("已选 : "+cart.displayColor+"、"+cart.displaySize);
		}
	}

}

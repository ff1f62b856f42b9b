/*
 * Long-pressing a message row opens the owner's delete confirmation for that message's ID.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;
import android.widget.AdapterView;

class ProductMessageLongClickListener implements AdapterView.OnItemLongClickListener{
	final ProductMessageFragment2 owner;

	ProductMessageLongClickListener(ProductMessageFragment2 owner) {
		this.owner = owner;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
                                   long id) {
		// The position is reduced by one to skip the list header. Returning true consumes the long
		// press, so no item click follows.
		owner.showDeleteDialog(owner.messages.get(position - 1).getId());
		return true;
	}
}

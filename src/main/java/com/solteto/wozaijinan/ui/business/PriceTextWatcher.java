/*
 * Recomputes the order total whenever the watched text changes. The total is the quantity from
 * buyNumEdit times productPrice. It is stored in productValue, shown through
 * factory_details_price, and the quantity is echoed to totalNumView.
 */
package com.solteto.wozaijinan.ui.business;

import android.text.Editable;
import android.text.TextWatcher;

import com.solteto.wozaijinan.R;

import java.math.BigDecimal;

class PriceTextWatcher implements TextWatcher {

    private final ShopStoreBuyActivity activity;

    PriceTextWatcher(ShopStoreBuyActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable e) {

        // Reads buyNumEdit rather than the Editable argument, so the result is the same whichever
        // field this watcher is attached to.
        String quantityText = this.activity.buyNumEdit.getText().toString();

        // A blank productPrice shows 0 and leaves totalNumView unchanged.
        if (this.activity.productPrice.trim().length() > 0) {

            try {

                BigDecimal quantity = new BigDecimal(quantityText);
                BigDecimal unitPrice = new BigDecimal(this.activity.productPrice);

                // BigDecimal keeps exact decimals: quantity 3 times price 19.90 gives 59.70.
                this.activity.productValue = String.valueOf(quantity.multiply(unitPrice));

                this.activity.totalPriceView.setText(this.activity.getResources()
                        .getString(R.string.factory_details_price, this.activity.productValue));

            } catch (Exception e1) {

                // An empty or non-numeric quantity makes the BigDecimal constructor throw. The
                // total then shows 0, but productValue keeps its previous value.
                this.activity.totalPriceView.setText(this.activity.getResources()
                        .getString(R.string.factory_details_price, "0"));

            }

            this.activity.totalNumView.setText(quantityText);

        } else {

            this.activity.totalPriceView.setText(this.activity.getResources()
                    .getString(R.string.factory_details_price, "0"));

        }

    }
}

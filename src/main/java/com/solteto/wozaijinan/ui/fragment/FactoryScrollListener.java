/*
 * GoToTopScrollListener bound to ShoppingFragment's goToTopButton, which is read once when built;
 * no behaviour is added.
 */
package com.solteto.wozaijinan.ui.fragment;

import com.solteto.wozaijinan.ui.GoToTopScrollListener;

class FactoryScrollListener extends GoToTopScrollListener {

    FactoryScrollListener(ShoppingFragment fragment) {
        super(fragment.goToTopButton);
    }
}

/*
 * GoToTopScrollListener bound to JinanbaFragment's goToTopButton, which is read once when built;
 * no behaviour is added.
 */
package com.solteto.wozaijinan.ui.fragment;

import com.solteto.wozaijinan.ui.GoToTopScrollListener;

class JinanbaScrollListener extends GoToTopScrollListener {

    JinanbaScrollListener(JinanbaFragment fragment) {
        super(fragment.goToTopButton);
    }
}

package com.solteto.wozaijinan.ui.business.waterfall;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;

/**
 * The waterfall list of the in-shop search results: a WaterfallView over any list adapter.
 */
public class XListView extends WaterfallView<ListAdapter> {

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

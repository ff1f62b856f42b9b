/*
 * First-run guide: four inflated pages are shown in a ViewPager through GuidePagerAdapter, and a
 * row of dot images marks the current page. The activity listens to its own pager and moves the
 * disabled dot to each selected page. currentPage holds the index of the dot that is currently
 * disabled.
 */
package com.solteto.wozaijinan.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.ui.adapter.GuidePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class NavigationActivity extends Activity implements ViewPager.OnPageChangeListener{
	
	private ViewPager viewPager;
	private GuidePagerAdapter pagerAdapter;
	private List<View> pageViews;
	private ImageView[] dotViews;
	private int currentPage = 0;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide);
		
		initViews();
		// initDots sizes its array from pageViews, so it must run after initViews.
		initDots();
		
	}
	
    private void initViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        pageViews = new ArrayList<View>();
        pageViews.add(layoutInflater.inflate(R.layout.what_new_one, null));
        pageViews.add(layoutInflater.inflate(R.layout.what_new_two, null));
        pageViews.add(layoutInflater.inflate(R.layout.what_new_three, null));
        pageViews.add(layoutInflater.inflate(R.layout.what_new_four, null));

        pagerAdapter = new GuidePagerAdapter(pageViews, this);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);        
    }
 
    /**
     * Uses the first pageViews.size() children of the R.id.ll layout as dots, so that layout needs
     * at least four ImageView children. All dots start enabled, then the first is disabled to mark
     * page 0.
     */
    private void initDots() {
        LinearLayout ll = (LinearLayout) findViewById(R.id.ll);
 
        dotViews = new ImageView[pageViews.size()];
        for (int i = 0; i < pageViews.size(); i++) {
        	dotViews[i] = (ImageView) ll.getChildAt(i);
            dotViews[i].setEnabled(true);
        }
 
        currentPage = 0;
        dotViews[currentPage].setEnabled(false);
    }
    
    private void selectDot(int position) {
        // Ignores indices outside 0 to size-1 and reselection of the current page. For example,
        // moving from page 0 to page 2 disables dot 2 and re-enables dot 0.
        if (position < 0 || position > pageViews.size() - 1
                || currentPage == position) {
            return;
        }
 
        dotViews[position].setEnabled(false);
        dotViews[currentPage].setEnabled(true);
        currentPage = position;
    }
    
    /**
     * Only onPageSelected does work; the other two callbacks are required by the interface.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
 
    @Override
    public void onPageSelected(int position) {
        selectDot(position);
    }
 
    @Override
    public void onPageScrollStateChanged(int state) {
    }

}

/*
 * Hosts a horizontally scrolling row of radio-button tabs above a paging container, with one page
 * per channel from the application's menu list, and keeps the tab row, the page and currentIndex
 * in step. onCreate picks the starting channel from the "selectType" intent extra. initViews then
 * builds the title bar, pager and tabs and clicks the starting tab, and from then on tab checks
 * drive the pager through tabCheckListener. getFragment creates at most one fragment per known
 * channel id and caches it in a field. attachFragment refills those fields when the pager hands
 * back fragments restored from saved state. Location updates are started or refreshed on every
 * resume and stopped on destroy.
 */
package com.solteto.wozaijinan.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.BaseFragment;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.NavItem;
import com.solteto.wozaijinan.widget.CustomViewPager;

import java.util.List;

public class MainFragmentActivity extends BaseActivity {

    private static final String TAG = MainFragmentActivity.class.getName();

    /**
     * Cached page fragments, created lazily by getFragment and refilled by attachFragment; each
     * one is handed the tab bar.
     */
    BaseFragment homeFragment = null;
    BaseFragment shoppingFragment = null;
    BaseFragment couponFragment = null;

    BaseFragment serviceFragment = null;

    BaseFragment searchFragment = null;

    BaseFragment extraFragment = null;

    /**
     * Position in channels of the selected channel; it doubles as the page index and as the
     * checked tab's view id.
     */
    int currentIndex = 0;

    /**
     * 顶部标题栏
     */
    TextView titleText;

    /**
     * 搜索文字
     */
    private TextView searchText;

    /**
     * 搜索输入框
     */
    EditText searchEdit;

    /**
     * 分享
     */
    TextView shareText;

    RadioGroup tabBar;

    public CustomViewPager viewPager;

    HorizontalScrollView tabScrollView;

    private MainPagerAdapter pagerAdapter;

    private LayoutInflater inflater;

    /**
     * Channel list from the application; its order fixes the order of pages and tabs, and
     * initViews assumes it is non-null and non-empty.
     */
    List<NavItem> channels;

    /**
     * 每个Tab的宽度，为屏幕宽度的四分之一
     */
    private int tabWidth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "--- onCreate --- ");
        setContentView(R.layout.fragment_main);

        // Loaded before selectChannel and initViews, which both read it.
        channels = BaseApplication.getInstance().getMenuItems();

        selectChannel(getIntent().getStringExtra("selectType"));
        initViews();
    }

    // 启动或刷新定位
    @Override
    protected void onResume() {
        // When a location client exists, a running one is asked for a fresh fix and a stopped one
        // is started; otherwise the application creates the client.
        if (BaseApplication.getInstance().locationClient != null) {
            if (BaseApplication.getInstance().locationClient.isStarted()) {
                BaseApplication.getInstance().locationClient.requestLocation();
            } else {
                BaseApplication.getInstance().locationClient.start();
            }
        } else {
            BaseApplication.getInstance().initLocation(getApplicationContext());
        }
        super.onResume();
    }


    /**
     * Maps the channel id from the intent to its position in channels; the first matching entry
     * wins, and a null type, a null list or an id with no match leave currentIndex at 0.
     */
    private void selectChannel(String type) {
        if (type == null) {
            currentIndex = 0;
        } else if (channels != null) {
            for (int i = 0; i < channels.size(); i++) {
                NavItem item = channels.get(i);
                if (item != null && type.equals(item.getChannelId())) {
                    currentIndex = i;
                    break;
                }
            }
        } else {
            currentIndex = 0;
        }
    }

    /**
     * 创建View时通知Adapter刷新
     */
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // The activity serves as the inflation hook for views created with its context, so once
        // the adapter exists every such view creation also refreshes the pager.
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }

        return super.onCreateView(name, context, attrs);
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.titlename_txt);
        // Requires currentIndex to be a valid position in channels.
        titleText.setText(channels.get(currentIndex).getTitle());

        searchText = (TextView) findViewById(R.id.search_txt);
        bindSearchClick();
        shareText = (TextView) findViewById(R.id.share_txt);
        bindShareClick();
        searchEdit = (EditText) findViewById(R.id.search_edit);

        // Only channel "90007" shows the search button in the title bar; every other channel hides
        // the button and the keyword box and shows the title.
        if ("90007".equals(channels.get(currentIndex).getChannelId())) {
            showSearch();
        } else {
            hideSearch();
        }

        tabBar = (RadioGroup) findViewById(R.id.tab_bar);

        viewPager = (CustomViewPager) findViewById(R.id.mViewPager);
        viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
        // The adapter reads channels through the outer instance, so the page count equals
        // channels.size().
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        pagerAdapter.notifyDataSetChanged();
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();

        tabScrollView = (HorizontalScrollView) findViewById(R.id.hsv);
        initTabBar();
        // Attached after the tabs exist (adding the checked first tab would report tab 0 and
        // overwrite currentIndex), so the performClick below moves the pager to the selected page.
        tabBar.setOnCheckedChangeListener(tabCheckListener);

        // performClick checks this tab, which fires tabCheckListener and moves the pager to
        // currentIndex; the index must be below the tab count.
        RadioButton rb = (RadioButton) tabBar.getChildAt(currentIndex);
        rb.performClick();
        // With four tabs per screen width, an index above 3 lies off screen, so the strip is
        // scrolled to its right end once layout has run, which is why the scroll is posted.
        if (currentIndex > 3) {
            tabScrollView.post(new Runnable() {
                @Override
                public void run() {
                    tabScrollView.fullScroll(View.FOCUS_RIGHT);
                }
            });
        }
    }

    /**
     * 搜索点击
     */
    public void bindSearchClick() {
        if (searchText != null) {
            searchText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first tap swaps the title for the keyword box; a tap while the box is
                    // visible sends the typed text to the search page, but only if that page has
                    // been created.
                    if (searchEdit.getVisibility() == View.VISIBLE) {
                        String keyword = searchEdit.getText().toString();
                        if (searchFragment != null) {
                            ((AdWebFragment) searchFragment).onMessage(keyword);
                        }
                    } else {
                        searchEdit.setVisibility(View.VISIBLE);
                        titleText.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * 分享点击
     */
    public void bindShareClick() {
        if (shareText != null) {
            shareText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    private void initTabBar() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Four tabs fit the screen width; for example, a 1080-pixel-wide display gives 270-pixel
        // tabs.
        tabWidth = dm.widthPixels / 4;

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        buildTabs();
    }

    private void buildTabs() {
        // Clears the old buttons so that calling this again does not duplicate the tabs.
        tabBar.removeAllViews();

        for (int i = 0; i < channels.size(); i++) {
            RadioButton rb = (RadioButton) inflater.inflate(R.layout.fragment_main_radiogroup_item, null);
            if (i == 0 && rb != null) {
                rb.setChecked(true);
            }
            // The id equals the channel position, so onCheckedChanged can use checkedId directly
            // as the page and channel index.
            rb.setId(i);
            rb.setText(channels.get(i).getTitle());
            rb.setLayoutParams(new ViewGroup.LayoutParams(tabWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            tabBar.addView(rb);
        }
    }

    private RadioGroup.OnCheckedChangeListener tabCheckListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Scrolls so the checked tab is the rightmost of the four visible: with 270-pixel tabs
            // and checkedId 5, scrollX is (5 - 3) * 270 = 540, which shows tabs 2 to 5. Tabs 0 to
            // 3 fit on screen, so for those the strip returns to the start.
            if (checkedId > 3) {
                final int scrollX = (checkedId - 3) * tabWidth;
                // Posting defers the scroll until the current layout pass has run.
                tabScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        tabScrollView.smoothScrollTo(scrollX, 0);
                    }
                });
            } else {
                tabScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        tabScrollView.smoothScrollTo(0, 0);
                    }
                });
            }

            viewPager.setCurrentItem(checkedId);
            // Keeps as many pages alive on each side as the selected index; ViewPager raises any
            // limit below 1 to 1, so tab 0 still keeps one neighbour.
            viewPager.setOffscreenPageLimit(viewPager.getCurrentItem());

            currentIndex = checkedId;
        }
    };

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (position > tabWidth) {
                tabScrollView.post(new Runnable() {

                    public void run() {
                        tabScrollView.smoothScrollTo(tabWidth, 0);
                    }
                });
            } else {
                tabScrollView.post(new Runnable() {

                    public void run() {
                        tabScrollView.smoothScrollTo(0, 0);
                    }
                });
            }
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    /**
     * 按频道ID返回对应的Fragment
     *
     * @param type
     * @return
     */
    final BaseFragment getFragment(String type) {
        // Returns the cached fragment for the channel id, creating it and giving it the tab bar on
        // first use; "90001" and any unrecognised id share the single home fragment instance.
        BaseFragment fragment = null;
        if ("90001".equals(type)) {
            if (homeFragment == null) {
                homeFragment = new JinanbaFragment();
                ((JinanbaFragment) homeFragment).setTabGroup(tabBar);
            }
            fragment = homeFragment;
        } else if ("90003".equals(type)) {
            if (shoppingFragment == null) {
                shoppingFragment = new ShoppingFragment();
                ((ShoppingFragment) shoppingFragment).setTabGroup(tabBar);
            }
            fragment = shoppingFragment;
        } else if ("90004".equals(type)) {
            if (couponFragment == null) {
                couponFragment = new ShoppingFragment2();
                ((ShoppingFragment2) couponFragment).setRadioGroup(tabBar);
            }
            fragment = couponFragment;
        } else if ("90006".equals(type)) {
            if (serviceFragment == null) {
                serviceFragment = new ServiceListFragment();
                ((ServiceListFragment) serviceFragment).setTabGroup(tabBar);
            }
            fragment = serviceFragment;
        } else if ("90007".equals(type)) {
            if (searchFragment == null) {
                searchFragment = new AdWebFragment();
                ((AdWebFragment) searchFragment).setRadioGroup(tabBar);
            }
            fragment = searchFragment;
        } else if ("90010".equals(type)) {
            if (extraFragment == null) {
                extraFragment = new GiftWebFragment();
                ((GiftWebFragment) extraFragment).setTabGroup(tabBar);
            }
            fragment = extraFragment;
        } else {
            if (homeFragment == null) {
                homeFragment = new JinanbaFragment();
                ((JinanbaFragment) homeFragment).setTabGroup(tabBar);
            }
            fragment = homeFragment;
        }
        return fragment;
    }

    /**
     * Keeps the fields and the tab bar in step with a fragment the pager restored from saved
     * state without calling getItem.
     */
    private void attachFragment(String type, BaseFragment fragment) {
        // FragmentPagerAdapter reuses a fragment that is already in the FragmentManager and skips
        // getItem for it. Without this step, after recreation the cache fields would stay null and
        // the fragment would lack the tab bar. The channel id must match the fragment's class or
        // the cast throws, and "90001" and unknown ids fall through to the home branch.
        if ("90003".equals(type)) {
            shoppingFragment = fragment;
            ((ShoppingFragment) fragment).setTabGroup(tabBar);
        } else if ("90004".equals(type)) {
            couponFragment = fragment;
            ((ShoppingFragment2) fragment).setRadioGroup(tabBar);
        } else if ("90006".equals(type)) {
            serviceFragment = fragment;
            ((ServiceListFragment) fragment).setTabGroup(tabBar);
        } else if ("90007".equals(type)) {
            searchFragment = fragment;
            ((AdWebFragment) fragment).setRadioGroup(tabBar);
        } else if ("90010".equals(type)) {
            extraFragment = fragment;
            ((GiftWebFragment) fragment).setTabGroup(tabBar);
        } else {
            homeFragment = fragment;
            ((JinanbaFragment) fragment).setTabGroup(tabBar);
        }
    }

    final void showSearch() {
        // Only shows the search button; the keyword box stays hidden until the button is tapped.
        searchText.setVisibility(View.VISIBLE);

    }

    final void hideSearch() {
        // Restores the plain title view, with the button and keyword box hidden and the title
        // shown.
        searchText.setVisibility(View.GONE);
        searchEdit.setVisibility(View.GONE);
        titleText.setVisibility(View.VISIBLE);
    }

    final void showShare() {
        shareText.setVisibility(View.VISIBLE);
    }

    final void hideShare() {
        shareText.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Location updates stop with this activity and are started again by the next onResume.
        super.onDestroy();
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
        if (BaseApplication.getInstance().locationClient != null) {
            BaseApplication.getInstance().locationClient.stop();
        }
    }

    /**
     * 切换Fragment Adapter
     */
    public class MainPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Called only when the FragmentManager holds no fragment for this position; the
            // channel id at that position chooses the fragment.
            NavItem item = channels.get(position);
            return getFragment(item.getChannelId());
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass returns either a restored fragment or one from getItem; both go
            // through attachFragment, so the cache fields and the tab bar refer to the live
            // instance.
            BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
            attachFragment(channels.get(position).getChannelId(), fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return channels.size();
        }
    }

}

/*
 * Lists the board categories fetched from the server, moving categories with a saved order to the
 * front. onActivityCreated starts a refresh, and onRefresh runs LoadDataTask. The task fetches in
 * the background and falls back to the previous items on error. On the main thread it then sorts
 * by the saved order, fills the categories list shared with the adapter and stops the refresh
 * header. Taps open the post list for a category, and touches, scrolls and the top button go to
 * small listener classes.
 */
package com.solteto.wozaijinan.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.BaseFragment;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.BoardListJson;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.Category;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.adapter.JiNanBaCategoryAdapter;
import com.solteto.wozaijinan.widget.DragListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JinanbaFragment extends BaseFragment implements DragListView.XListViewListener {
    private static final String TAG = JinanbaFragment.class.getName();
    private JiNanBaCategoryAdapter adapter;
    private ImageView emptyImage;
    ImageView goToTopButton;
    DragListView listView;
    RadioGroup tabGroup;
    /**
     * Backing list shared with the adapter and JinanbaItemClickListener. It is changed in place so
     * the adapter keeps the same reference.
     */
    List<Category> categories = new ArrayList();
    /**
     * Set true by onRefresh; while true, updateList replaces the items instead of appending them.
     */
    private boolean refreshing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the first load as a refresh of the list.
        this.listView.startRefresh();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.fragment_jinanba, group, false);
        this.emptyImage = (ImageView) view.findViewById(R.id.nulldata_img);
        this.listView = (DragListView) view.findViewById(R.id.life_drag_listview);
        this.listView.setPullLoadEnable(false);
        this.listView.setPullIsEnable(false);
        this.listView.setXListViewListener(this);
        this.adapter = new JiNanBaCategoryAdapter(getActivity(), this.categories);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new JinanbaItemClickListener(this));
        this.listView.setOnTouchListener(new JinanbaTouchListener(this));
        this.goToTopButton = (ImageView) view.findViewById(R.id.go_to_top);
        this.goToTopButton.setOnClickListener(new JinanbaTopClickListener(this));
        this.listView.setOnScrollListener(new JinanbaScrollListener(this));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    public void setTabGroup(RadioGroup tabGroup) {
        this.tabGroup = tabGroup;
    }

    // Moves the categories whose ids are saved in preferences to the front, in the saved order.
    private synchronized List<Category> sortCategories(List<Category> categoryList) {
        // The saved order is a comma-separated id list stored under categoryId in the
        // JiNanBaOrderId preferences. An empty or one-character value leaves the list unchanged.
        String categoryStr = BaseApplication.getInstance().getApplicationContext().getSharedPreferences("JiNanBaOrderId", Context.MODE_PRIVATE).getString("categoryId", "");
        if (categoryStr.length() > 1) {
            String[] categoryArray = categoryStr.split(",");
            List<Category> tempCategories = new ArrayList<>();
            int insertAt = 0;
            int i = 0;
            // Example: saved ids 3,9,1 and a list of [1,2,3]. Id 3 moves to temp index 0 and
            // insertAt becomes 1. Id 9 is not found, so insertAt stays 1. Id 1 goes to index 1,
            // giving temp [3,1] and a result of [3,1,2].
            while (i < categoryArray.length) {
                int current = insertAt;
                int k = 0;
                while (true) {
                    if (k < categoryList.size()) {
                        if (categoryArray[i].equals(categoryList.get(k).getId())) {
                            insertAt = current + 1;
                            // remove takes the item out of categoryList so it does not appear
                            // twice; a duplicate saved id therefore matches only the first time.
                            tempCategories.add(current, categoryList.remove(k));
                            break;
                        }
                        k++;
                    } else {
                        insertAt = current;
                        break;
                    }
                }
                i++;
            }
            // The same list object passed in is changed and returned.
            categoryList.addAll(0, tempCategories);
        }
        return categoryList;
    }

    private void stopLoading() {
        this.listView.stopRefresh();
        this.listView.updateHeaderTime();
    }

    /**
     * One fetch per refresh. onPostExecute runs on the main thread, so every list and view change
     * happens there.
     */
    class LoadDataTask extends AsyncTask<String, Void, List<Category>> {
        String label;
        /**
         * Copy taken when the task is created. It is returned if fetching throws, so a failed
         * refresh shows the previous items again.
         */
        List<Category> oldCategories = new ArrayList<>(JinanbaFragment.this.categories);

        @Override
        protected List<Category> doInBackground(String... params) {
            return fetchCategories(params);
        }

        @Override
        protected void onPostExecute(List<Category> result) {
            updateList(result);
        }

        protected List<Category> fetchCategories(String... params) {
            JSONObject json = new JSONObject();
            try {
                // Fixed request fields plus the city zone are sent, and uid is an empty string
                // when signed out.
                json.put("sblx", "1");
                json.put("ver", "5.4");
                json.put("zone", AppConfig.cityZone);
                UserInfo user = BaseApplication.getInstance().getUserInfo();
                if (user != null) {
                    json.put("uid", user.getUid());
                } else {
                    json.put("uid", "");
                }
                return BoardListJson.fetchBoardList(json);
            } catch (JSONException e) {
                e.printStackTrace();
                return this.oldCategories;
            } catch (Exception e) {
                e.printStackTrace();
                return this.oldCategories;
            }
        }

        protected void updateList(List<Category> result) {
            // When the activity is gone or finishing, nothing is updated, not even the refresh
            // header.
            if (JinanbaFragment.this.getActivity() != null && !JinanbaFragment.this.getActivity().isFinishing()) {
                // A null or empty result clears the list and shows the empty image.
                if (result == null || result.size() <= 0) {
                    JinanbaFragment.this.categories.clear();
                    JinanbaFragment.this.emptyImage.setVisibility(View.VISIBLE);
                } else {
                    JinanbaFragment.this.emptyImage.setVisibility(View.GONE);
                    if (JinanbaFragment.this.refreshing) {
                        JinanbaFragment.this.categories.clear();
                        JinanbaFragment.this.categories.addAll(JinanbaFragment.this.sortCategories(result));
                    } else {
                        // When refreshing is false, the sorted results are appended after the
                        // current items.
                        JinanbaFragment.this.categories.addAll(JinanbaFragment.this.sortCategories(result));
                    }
                }
                JinanbaFragment.this.adapter.notifyDataSetChanged();
                JinanbaFragment.this.stopLoading();
            }
        }
    }

    @Override
    public void onRefresh() {
        this.refreshing = true;
        new LoadDataTask().execute(new String[0]);
    }

    @Override
    public void onLoadMore() {
    }
}

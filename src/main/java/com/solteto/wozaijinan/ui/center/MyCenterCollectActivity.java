/*
 * Shows the signed-in user's favorites under three radio tabs: stores (type 1), goods and
 * second-hand items (type 2) and notes (type 3). Each tab has its own XListView, item list, page
 * counter and has-more flag. Tab changes, pull-to-refresh and load-more set the shared page field
 * and start LoadCollectTask, which sends page and currentType to FavoriteListParser off the main
 * thread. onPageLoaded then appends the page to the current type's list, updates that tab's
 * counter and flag, and sends the empty message 257 to handler. DeleteCollectTask posts
 * selectedIds to the delete API and, on success, removes the matching items from the current
 * type's list; both tasks read currentType when they finish, so it must still name the tab that
 * started the request.
 */
package com.solteto.wozaijinan.ui.center;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.FavoriteListParser;
import com.solteto.wozaijinan.api.ResultStatusParser;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ApiResult2;
import com.solteto.wozaijinan.data.CollectItem;
import com.solteto.wozaijinan.data.CollectPage;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.adapter.CollectAdapter;
import com.solteto.wozaijinan.ui.business.ProductDetailsActivity;
import com.solteto.wozaijinan.ui.business.ProductDetailsSecondhandActivity;
import com.solteto.wozaijinan.ui.business.StoreActivity;
import com.solteto.wozaijinan.ui.life.JiNanbaActivityDetils;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的收藏
 */
public class MyCenterCollectActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        RadioGroup.OnCheckedChangeListener, XListView.IXListViewListener
{
    private TextView titleText = null;
    private Button backButton = null;
    Button editButton = null;
    XListView storeList = null; // 商家列表
    XListView goodsList = null; // 商品列表
    XListView noteList = null; // 攻略列表
    private RadioGroup tabGroup = null;
    private RadioButton storeTab = null;
    private RadioButton goodsTab = null;
    private RadioButton noteTab = null;
    ImageView emptyImage = null;
    private Context context = null;
    /**
     * Refresh, load-more and a tab change each clear this flag and put the edit button back to the
     * btn_bianji background, so a reload or tab switch leaves edit mode.
     */
    boolean isEditing = false; // 是否在编辑状态

    private ProgressDialog progressDialog = null;
    /**
     * Page number sent with the next request. It is set from the current tab's own counter
     * before each load, because fetchPage reads this field rather than a task argument.
     */
    private int page = 1; // 当前请求的页
    private int storePage = 1;
    private int goodsPage = 1;
    private int notePage = 1;
    /**
     * Selects the tab: 1 stores, 2 goods, 3 notes. It is sent as the request's "type" and picks
     * the list, counter and flag in every switch, including the ones that run when a load or
     * delete finishes.
     */
    int currentType = 1; // 当前收藏的类型
    List<CollectItem> storeItems = new ArrayList<CollectItem>(); // 存放商家
    /**
     * Only the type 4 branch of onDeleteFinished touches this list.
     */
    private List<CollectItem> secondhandItems = new ArrayList<CollectItem>();
    List<CollectItem> goodsItems = new ArrayList<CollectItem>(); // 存放商品
    List<CollectItem> noteItems = new ArrayList<CollectItem>(); // 存放攻略
    /**
     * Holds the items of the latest successful page; they are copied into the current tab's list
     * and then this list is cleared.
     */
    private List<CollectItem> pageItems = new ArrayList<CollectItem>(); // 当前页的数据

    CollectAdapter storeAdapter = null;
    CollectAdapter goodsAdapter = null;
    CollectAdapter noteAdapter = null;
    CollectAdapter secondhandAdapter = null;

    /**
     * Page count reported by the last successful load; a tab has more while its page counter is
     * below it.
     */
    private int totalPages = 0; // 一共有多少页
    /**
     * Collect ids to delete. This must be non-null when DeleteCollectTask runs: removeFavorites
     * sends every entry, and onDeleteFinished removes the items whose getCollectId equals one of
     * them.
     */
    ArrayList<String> selectedIds = null; // 要删除的id集合
    /**
     * Copy of the current tab's has-more flag, updated on a tab switch and after each successful
     * load, so it can be read without knowing the tab.
     */
    boolean hasMore = false;
    private boolean storeHasMore = false;
    private boolean goodsHasMore = false;
    private boolean noteHasMore = false;
    UserInfo user;

    /**
     * Built with this activity; tab switches, finished loads and successful deletes send it the
     * empty message 257.
     */
    Handler handler = new MyCenterCollectHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_collect_list);

        context = this;

        initViews();

        // The first load runs with the defaults page 1 and currentType 1, so the store tab is
        // filled before any tab event.
        new LoadCollectTask().execute();
    }

    /**
     * 初始化控件
     */
    private void initViews()
    {
        titleText = (TextView) findViewById(R.id.titlename_txt);
        titleText.setText("我的收藏");

        backButton = (Button) findViewById(R.id.back_btn);
        editButton = (Button) findViewById(R.id.edit_btn);
        backButton.setOnClickListener(new MyCenterCollectBackListener(this));
        editButton.setOnClickListener(new MyCenterCollectEditListener(this));

        tabGroup = (RadioGroup) findViewById(R.id.center_collect_group);
        tabGroup.setOnCheckedChangeListener(this);
        storeTab = (RadioButton) findViewById(R.id.center_collect_store);
        goodsTab = (RadioButton) findViewById(R.id.center_collect_goods);
        noteTab = (RadioButton) findViewById(R.id.center_collect_noots);

        emptyImage = (ImageView) findViewById(R.id.collect_null);

        storeList = (XListView) findViewById(R.id.center_collect_store_listview);
        // All three lists share this activity as click and pull listener, so each callback picks
        // its list from currentType, not from the view that fired.
        storeList.setOnItemClickListener(this);
        storeList.setPullLoadEnable(true);
        storeList.setXListViewListener(this);

        goodsList = (XListView) findViewById(R.id.center_collect_goods_listview);
        goodsList.setOnItemClickListener(this);
        goodsList.setPullLoadEnable(true);
        goodsList.setXListViewListener(this);
        noteList = (XListView) findViewById(R.id.center_collect_note_listview);
        noteList.setOnItemClickListener(this);
        noteList.setPullLoadEnable(true);
        noteList.setXListViewListener(this);
    }

    /**
     * 列表点击监听事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Intent intent = new Intent();
        // The item index is position minus one, so position 1 opens the first item of the current
        // tab's list.
        switch (currentType)
        {
            case 1: // 收藏的是商家
                if (storeItems.size() > 0)
                {
                    CollectItem item = storeItems.get(position - 1);
                    intent.setClass(context, StoreActivity.class);
                    intent.putExtra("shopid", item.getShopId());
                }
                break;
            case 2: // 收藏的是商品或二手
                if (goodsItems.size() > 0)
                {
                    CollectItem item = goodsItems.get(position - 1);
                    // Type "2" is a product, opened by productId; any other type is treated as
                    // second-hand and opened by secondhandid.
                    if ("2".equals(item.getType()))
                    {
                        intent.setClass(context, ProductDetailsActivity.class);
                        intent.putExtra("productId", item.getProductId());
                    }
                    else
                    {
                        intent.setClass(context, ProductDetailsSecondhandActivity.class);
                        intent.putExtra("secondhandid", item.getSecondhandId());
                    }
                }
                break;
            case 3: // 收藏的是攻略
                if (noteItems.size() > 0)
                {
                    CollectItem item = noteItems.get(position - 1);
                    intent.setClass(context, JiNanbaActivityDetils.class);
                    intent.putExtra("postid", item.getPostId());
                }
                break;
        }
        startActivity(intent);
    }

    @Override
    public void onRefresh()
    {
        isEditing = false;
        editButton.setBackgroundResource(R.drawable.btn_bianji);
        // Refresh restarts only the current tab: page and its counter go back to 1 and its list is
        // emptied, so the next load fills it from scratch while the other tabs keep their cached
        // items.
        page = 1;
        switch (currentType)
        {
            case 1: // 商家
                storeItems.clear();
                storePage = 1;
                break;
            case 2: // 商品
                goodsItems.clear();
                goodsPage = 1;
                break;
            case 3: // 攻略
                noteItems.clear();
                notePage = 1;
                break;
        }
        new LoadCollectTask().execute();
    }

    @Override
    public void onLoadMore()
    {
        isEditing = false;
        editButton.setBackgroundResource(R.drawable.btn_bianji);
        // Each tab checks its own flag. Example: storePage 2 with storeHasMore true requests page
        // 3. With the flag false, a toast is shown, stopLoadMore is called on that list and no
        // request is made.
        switch (currentType)
        {
            case 1: // 商家
                if (storeHasMore)
                {
                    // The next page number goes into page, which the task sends; the tab counter
                    // takes it once the load succeeds.
                    page = storePage + 1;
                    new LoadCollectTask().execute();
                }
                else
                {
                    ToastUtils.showBottomToast(context, "没有更多数据");
                    storeList.stopLoadMore();
                    return;
                }
                break;
            case 2: // 商品
                if (goodsHasMore)
                {
                    page = goodsPage + 1;
                    new LoadCollectTask().execute();
                }
                else
                {
                    ToastUtils.showBottomToast(context, "没有更多数据");
                    goodsList.stopLoadMore();
                    return;
                }
                break;
            case 3: // 攻略
                if (noteHasMore)
                {
                    page = notePage + 1;
                    new LoadCollectTask().execute();
                }
                else
                {
                    ToastUtils.showBottomToast(context, "没有更多数据");
                    noteList.stopLoadMore();
                    return;
                }
                break;
        }
    }

    /**
     * 按钮点击监听事件
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        if (isEditing)
        {
            isEditing = false;
            editButton.setBackgroundResource(R.drawable.btn_bianji);
        }

        switch (checkedId)
        {
            case R.id.center_collect_store: // 选择了商家tab
                currentType = 1;
                // page takes the tab's counter, so a later load-more continues where this tab
                // stopped. An empty list triggers a load with that counter (1 for a tab never
                // loaded). Otherwise the cached items are reused, and only hasMore is copied
                // before the handler is messaged.
                page = storePage;
                if (storeItems.size() == 0)
                {
                    new LoadCollectTask().execute();
                }
                else
                {
                    hasMore = storeHasMore;
                    handler.sendEmptyMessage(257);
                }
                break;
            case R.id.center_collect_goods: // 选择了商品tab
                currentType = 2;
                page = goodsPage;
                if (goodsItems.size() == 0)
                {
                    new LoadCollectTask().execute();
                }
                else
                {
                    hasMore = goodsHasMore;
                    handler.sendEmptyMessage(257);
                }
                break;
            case R.id.center_collect_noots: // 选择了攻略tab
                currentType = 3;
                page = notePage;
                if (noteItems.size() == 0)
                {
                    new LoadCollectTask().execute();
                }
                else
                {
                    hasMore = noteHasMore;
                    handler.sendEmptyMessage(257);
                }
                break;
        }
    }

    /**
     * 异步加载数据
     */
    class LoadCollectTask extends AsyncTask<Void, Void, CollectPage>
    {
        @Override
        protected void onPreExecute()
        {
            // The dialog is built only when none is held, and it is shared with DeleteCollectTask.
            // onPageLoaded dismisses and nulls it, so the next task builds a new one with its own
            // message.
            if (progressDialog == null)
            {
                progressDialog = new ProgressDialog(MyCenterCollectActivity.this);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("正在加载数据...");
            }
            progressDialog.show();
        }

        @Override
        protected CollectPage doInBackground(Void... params)
        {
            // fetchPage runs on the background thread; onPageLoaded runs on the main thread once
            // it returns.
            return fetchPage(params);
        }

        @Override
        protected void onPostExecute(CollectPage result)
        {
            onPageLoaded(result);
        }

        protected CollectPage fetchPage(Void... params)
        {
            CollectPage result = null;
            JSONObject json = new JSONObject();
            // The user is read fresh for every request; without one, an empty uid and token are
            // sent.
            user = BaseApplication.getInstance().getUserInfo();
            try
            {
                json.put("sblx", "1");
                json.put("ver", "5.4");
                json.put("zone", AppConfig.cityZone);
                if (user != null)
                {
                    json.put("uid", user.getUid());
                    json.put("token", user.getToken());
                }
                else
                {
                    json.put("uid", "");
                    json.put("token", "");
                }
                // page and currentType are read here, on the background thread, when the request
                // is built; both are sent as strings.
                json.put("page", "" + page);
                json.put("type", "" + currentType);
                result = FavoriteListParser.fetchFavorites(json);
            }
            catch (Exception e)
            {
                // Any failure while building or sending the request is logged and yields null,
                // which onPageLoaded reports as a failure.
                Log.e("CollectDataTask", String.valueOf(e.getMessage()));
            }
            return result;
        }

        protected void onPageLoaded(CollectPage result)
        {
            if (progressDialog != null)
            {
                progressDialog.dismiss();
                progressDialog = null;
            }
            if (result != null)
            {
                if ("1".equals(result.getCode())) // 获取数据成功
                {
                    totalPages = result.getTotalPages();
                    pageItems = result.getItems();
                    switch (currentType)
                    {
                        case 1: // 商家
                            // Pages are appended: refresh empties the list beforehand, and
                            // load-more adds the next page to the end.
                            storeItems.addAll(pageItems);
                            // The tab counter takes page only here, after a success. Example:
                            // totalPages 3 with page 3 gives storeHasMore false; page 2 gives
                            // true.
                            storePage = page;
                            // More pages are assumed while the page just loaded is below
                            // totalPages.
                            if (totalPages > storePage)
                            {
                                storeHasMore = true;
                            }
                            else
                            {
                                storeHasMore = false;
                            }
                            hasMore = storeHasMore;
                            break;
                        case 2: // 商品
                            goodsItems.addAll(pageItems);
                            goodsPage = page;
                            if (totalPages > goodsPage)
                            {
                                goodsHasMore = true;
                            }
                            else
                            {
                                goodsHasMore = false;
                            }
                            hasMore = goodsHasMore;
                            break;
                        case 3: // 攻略
                            noteItems.addAll(pageItems);
                            notePage = page;
                            if (totalPages > notePage)
                            {
                                noteHasMore = true;
                            }
                            else
                            {
                                noteHasMore = false;
                            }
                            hasMore = noteHasMore;
                            break;
                    }
                    handler.sendEmptyMessage(257);
                    // pageItems is cleared only after addAll has copied its entries into the tab
                    // list, so the tab keeps them.
                    pageItems.clear();
                }
                else if ("401".equals(result.getCode())) // 用户过期
                {
                    // Only "401" shows the auth dialog. Any other code, like a null result,
                    // shows a failure message and redraws the list.
                    AppUtils.showAuthDialog(context, "");
                }
                else
                {
                    // Other codes show a toast and still send 257 to the handler, as the null case
                    // below does; the tab's items, counter and flag stay unchanged.
                    Toast.makeText(context, "请求失败", Toast.LENGTH_SHORT).show();
                    handler.sendEmptyMessage(257);
                }
            }
            else
            {
                Toast.makeText(context, R.string.result_null, Toast.LENGTH_SHORT).show();
                handler.sendEmptyMessage(257);
            }
            super.onPostExecute(result);
        }
    }

    /**
     * 异步删除数据
     */
    class DeleteCollectTask extends AsyncTask<Void, Void, ApiResult2>
    {
        @Override
        protected void onPreExecute()
        {
            if (progressDialog == null)
            {
                progressDialog = new ProgressDialog(MyCenterCollectActivity.this);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("正在删除数据...");
            }
            progressDialog.show();

            super.onPreExecute();
        }

        @Override
        protected ApiResult2 doInBackground(Void... params)
        {
            return removeFavorites(params);
        }

        @Override
        protected void onPostExecute(ApiResult2 result)
        {
            onDeleteFinished(result);
        }

        protected ApiResult2 removeFavorites(Void... params)
        {
            ApiResult2 result = null;
            user = BaseApplication.getInstance().getUserInfo();
            try
            {
                JSONObject json = new JSONObject();
                json.put("sblx", "1");
                json.put("ver", "5.4");
                json.put("zone", AppConfig.cityZone);
                if (user != null)
                {
                    json.put("uid", user.getUid());
                    json.put("token", user.getToken());
                }
                else
                {
                    json.put("uid", "");
                    json.put("token", "");
                }
                // 拼要删除的id的集合
                int size = selectedIds.size();
                JSONArray idArray = new JSONArray();
                for (int i = 0; i < size; i++)
                {
                    idArray.put(selectedIds.get(i));
                }
                json.put("id", idArray);
                json.put("oper", "fav");

                result = ResultStatusParser.fetchResultStatus(AppConfig.delMarkApi, json);
            }
            catch (Exception e)
            {
                Log.e("CollectDataTask", String.valueOf(e.getMessage()));
            }
            return result;
        }

        protected void onDeleteFinished(ApiResult2 result)
        {
            if (progressDialog != null)
            {
                progressDialog.dismiss();
                progressDialog = null;
            }
            if (result != null)
            {
                if ("1".equals(result.getCode())) // 删除成功
                {
                    // For each selected id, the inner loop removes the first item with that
                    // collect id and stops, then starts again from index 0 for the next id, so no
                    // entry is skipped after a removal. Example: ids [a, b] over items [a, c, b]
                    // leave [c].
                    int size = selectedIds.size();
                    switch (currentType)
                    {
                        case 1: // 商家
                            for (int i = 0; i < size; i++)
                            {
                                for (int j = 0; j < storeItems.size(); j++)
                                {
                                    CollectItem item = storeItems.get(j);
                                    if (selectedIds.get(i).equals(item.getCollectId()))
                                    {
                                        storeItems.remove(j);
                                        break;
                                    }
                                }
                            }
                            break;
                        case 2: // 商品
                            for (int i = 0; i < size; i++)
                            {
                                for (int j = 0; j < goodsItems.size(); j++)
                                {
                                    CollectItem item = goodsItems.get(j);
                                    if (selectedIds.get(i).equals(item.getCollectId()))
                                    {
                                        goodsItems.remove(j);
                                        break;
                                    }
                                }
                            }
                            break;
                        case 3: // 攻略
                            for (int i = 0; i < size; i++)
                            {
                                for (int j = 0; j < noteItems.size(); j++)
                                {
                                    CollectItem item = noteItems.get(j);
                                    if (selectedIds.get(i).equals(item.getCollectId()))
                                    {
                                        noteItems.remove(j);
                                        break;
                                    }
                                }
                            }
                            break;
                        case 4:
                            for (int i = 0; i < size; i++)
                            {
                                for (int j = 0; j < secondhandItems.size(); j++)
                                {
                                    CollectItem item = secondhandItems.get(j);
                                    if (selectedIds.get(i).equals(item.getCollectId()))
                                    {
                                        secondhandItems.remove(j);
                                        break;
                                    }
                                }
                            }
                            break;
                    }
                    // Items are removed locally without a reload; page counters and has-more flags
                    // stay as they were.
                    handler.sendEmptyMessage(257);
                }
                else if ("401".equals(result.getCode())) // 用户过期
                {
                    AppUtils.showAuthDialog(context, "");
                }
                else
                { // 获取数据失败
                    // Unlike a failed load, a failed delete only shows a toast with the server
                    // message; it leaves the lists untouched and sends nothing to the handler.
                    Toast.makeText(context, "请求失败 : " + result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
                // A null result means an exception was thrown while the request was built or sent.
                Toast.makeText(context, R.string.result_null, Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(result);
        }
    }
}

/*
 * Shows a pull-to-load list of shopping categories with a service entry at its head.
 * createContentView builds the list and an empty shopList that both the adapter and
 * ShoppingItemClickListener read. onActivityCreated then fills shopList with the downstairs
 * categories and inserts the service item at index 0, which is the row the click listener treats
 * as list position 1. The radio group given to setRadioGroup is hidden or shown by
 * ShoppingTouchListener as the user drags. Refresh and load-more fetch nothing; they only reset
 * the pull flags and stop the indicators.
 */
package com.solteto.wozaijinan.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.BaseFragment;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.CategoryItem;
import com.solteto.wozaijinan.ui.adapter.NeighborhoodAdapter;
import com.solteto.wozaijinan.util.AssetReader;
import com.solteto.wozaijinan.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShoppingFragment2 extends BaseFragment implements XListView.XListViewListener {
    /**
     * Read by index from ShoppingItemClickListener, so its order must match the adapter's rows; it
     * is created in createContentView, which has to run before onActivityCreated adds to it.
     */
    List<CategoryItem> shopList;
    private XListView listView;
    private NeighborhoodAdapter adapter;
    RadioGroup radioGroup;
    private String[] categoryNames;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View content = inflater.inflate(R.layout.fragment_shopping, container, false);
        listView = (XListView) content.findViewById(R.id.list);
        // Load-more starts enabled and pull-to-refresh disabled; onRefresh restores this same
        // pair.
        listView.setPullLoadEnable(true);
        listView.setPullIsEnable(false);
        listView.setXListViewListener(this);
        shopList = new ArrayList<>();
        adapter = new NeighborhoodAdapter(getActivity(), shopList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ShoppingItemClickListener(this));
        listView.setOnTouchListener(new ShoppingTouchListener(this));
        return content;
    }

    @Override
    @SuppressLint("NewApi")
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        shopList.addAll(BaseApplication.getInstance().getDownstairCategories());
        addServiceCategory();
        adapter.setItems(shopList);
        adapter.notifyDataSetChanged();

    }

    /**
     * 添加便民信息
     */
    private void addServiceCategory() {
        // The first service name is skipped and the rest become the subcategory text, each
        // followed by the separator, the last one included; e.g. {A, B, C} gives "B、C、". At least
        // one name is needed, or the array size goes negative.
        categoryNames = BaseApplication.getInstance().getServiceNames();
        String[] subCategoryName = new String[categoryNames.length - 1];
        for (int i = 0; i < categoryNames.length - 1; i++) {
            subCategoryName[i] = categoryNames[i + 1];
        }
        CategoryItem item = new CategoryItem();
        item.setName("便民信息");
        String subNames = "";
        for (int i = 0; i < subCategoryName.length; i++) {
            subNames += subCategoryName[i] + "、";
        }
        item.setSubNames(subNames);
        String jsonString = AssetReader.readAsset(getActivity(), "ServiceCategory.json");
        // Sums shopNum over every entry of the asset's category array, counting an empty string as
        // 0; e.g. "3", "" and "5" give 8. Any parse error, such as a non-numeric value, resets the
        // total to 0.
        int shopNum = 0;
        if (jsonString != null && jsonString.trim().length() > 0) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                if (jsonObject.has("category")) {
                    JSONArray categories = jsonObject.getJSONArray("category");
                    for (int i = 0; i < categories.length(); i++) {
                        JSONObject category = categories.getJSONObject(i);
                        if (category.has("shopNum")) {
                            shopNum += Integer.parseInt("".equals(category.getString("shopNum")) ?
                                    "0" : category.getString("shopNum"));
                        }
                    }
                }
            } catch (Exception e) {
                shopNum = 0;
            }
        }
        item.setShopCount(shopNum);
        // Inserted after the downstairs categories were added, so it heads the list.
        shopList.add(0, item);
    }

    public void setRadioGroup(RadioGroup radioGroup) {
        this.radioGroup = radioGroup;
    }

    private void finishLoading() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime();
    }

    @Override
    public void onRefresh() {
        listView.setPullLoadEnable(true);
        listView.setPullIsEnable(false);
        finishLoading();
    }

    @Override
    public void onLoadMore() {
        // Load-more is switched off after this call, and nothing is fetched.
        listView.setPullLoadEnable(false);
        listView.setPullIsEnable(false);
        finishLoading();
    }
}

/*
 * Builds vertical order rows from a list of CartGoods, one inflated row per product, each showing
 * image, name, color and specification, formatted price and amount. The rows go into an inner
 * container rather than into this view, and callers get that container from getProdtsView. The
 * constructor casts its context to Activity to read the screen width and makes each image a square
 * sized at 180/1080 of it. A null product list leaves the container empty.
 */
package com.solteto.wozaijinan.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.CartGoods;
import com.solteto.wozaijinan.util.CommonTools;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

public class ProductListView extends LinearLayout {

    private LinearLayout container = null; // 展示view的容器
    private List<CartGoods> products = new ArrayList<CartGoods>();
    /**
     * Holds the product of the latest createProductView call; it is used only while that row is
     * filled.
     */
    private CartGoods product = null;

    private int screenWidth;
    private int itemImageSize;

    private Context context;

    private ImageLoaderHelper imageLoader;

    /**
     * 初始化订单商品列表view
     * @param context
     * @param products 商品列表
     */

    public ProductListView(Context context, List<CartGoods> products) {
        super(context);

        this.context = context;
        this.products = products;

        imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu_100);

        // The context must be an Activity, or this cast throws ClassCastException.
        screenWidth = CommonTools.getScreenWidth((Activity)context);
        // Keeps a 180-pixel image on a 1080-pixel-wide screen; e.g. a 720-pixel screen gives
        // 720*180/1080 = 120, with integer division truncating.
        itemImageSize = screenWidth * 180 / 1080;

        // 初始化view容器
        container = new LinearLayout(this.context);
        container.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        container.setOrientation(VERTICAL);

        if (null != this.products) {
            addProductViews();
        }
    }

    /**
     * 创建商品信息展示view
     */
    private void addProductViews() {
        // Rows are added in list order, so the container's child index matches the product index.
        for (int i = 0; i < products.size(); i++) {
            container.addView(createProductView(i));
        }
    }
    
    public View getProdtsView(){
    	// The container is created in the constructor, so this returns it whether or not any rows
    	// were added.
    	return null!=container?container:null;
    }


    /**
     * 创建商品信息展示view
     * @param index 当前商品在集合中的索引
     * @return View 展示view
     */
    private View createProductView(int index) {
        // 获取自定义布局
        View view = LayoutInflater.from(context).inflate(R.layout.widget_item_firm_order, null);
        ProductViewHolder holder = new ProductViewHolder();

        // 获取布局中的控件
        holder.image = (ImageView) view.findViewById(R.id.widget_item_firm_order_img);
        holder.nameText = (TextView) view.findViewById(R.id.widget_item_firm_order_name);
        holder.propertyText = (TextView) view.findViewById(R.id.widget_item_firm_order_property);
        holder.priceText = (TextView) view.findViewById(R.id.widget_item_firm_order_price);
        holder.countText = (TextView) view.findViewById(R.id.widget_item_firm_order_count);

        product = products.get(index);
        holder.nameText.setText(product.getName());

        LayoutParams parame =new LayoutParams(itemImageSize, itemImageSize);
        holder.image.setLayoutParams(parame);

        imageLoader.displayImage(product.getImageUrl(), holder.image);
        // Color and specification are each formatted through a string resource and joined with
        // four spaces.
        holder.propertyText.setText(context.getResources().getString(R.string.color, product.getColor()) +
                "    " + context.getResources().getString(R.string.specification, product.getSpecification()));
        holder.priceText.setText(context.getResources().getString(R.string.factory_details_price, AppUtils.formatMoney(Double.valueOf(product.getPrice()))));
        holder.countText.setText(context.getResources().getString(R.string.amount, Integer.valueOf(product.getAmount())));

        return view;
    }

    /**
     * 商品展示栏，缓存类
     */
    static class ProductViewHolder {
        ImageView image;
        TextView nameText;
        TextView propertyText;
        TextView priceText;
        TextView countText;
    }
}

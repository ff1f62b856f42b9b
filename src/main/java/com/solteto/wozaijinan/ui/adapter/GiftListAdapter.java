/*
 * Shows a gift catalog as list rows with a name, a price button, a stock note, a level badge and a
 * thumbnail, and can turn the last position into a clickable footer widget. For every gift row
 * getView attaches new GiftDetailClickListener and GiftBuyClickListener instances that read gifts,
 * enableFlag, reason and context back from this adapter, so those package-private fields are state
 * shared with the listeners. The vip flag and level of the user held by BaseApplication decide
 * whether a gift is drawn unlocked. Values given to the setters take effect on the next getView or
 * click.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.Gift;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.widget.ClickHolder;

import java.util.ArrayList;
import java.util.List;

public class GiftListAdapter extends BaseAdapter {

	/**
	 * Message the buy listener shows when enableFlag is not 1; it is also passed on to the detail
	 * screen.
	 */
	String reason;

	List<Gift> gifts = new ArrayList<Gift>();
	private ImageLoaderHelper imageLoader;
	private ClickHolder footerView;
	Context context;
	// 是否显示脚布局，默认否
	private boolean showFooter = false;
	/**
	 * Purchase switch read by the listeners: 1 lets a qualifying user buy, any other value shows
	 * reason instead.
	 */
	int enableFlag;

	// 脚布局点击事件
	View.OnClickListener footerClickListener;

	public boolean isShowFooter() {
		return showFooter;
	}

	public void setEnableFlag(int enableFlag) {
		this.enableFlag = enableFlag;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setShowFooter(boolean showFooter) {
		this.showFooter = showFooter;
	}

	public void setFooterClickListener(
			View.OnClickListener footerClickListener) {
		this.footerClickListener = footerClickListener;
	}

	public GiftListAdapter(Context context, List<Gift> gifts) {
		// A null list is ignored, so gifts keeps its empty default and getCount returns 0.
		if (gifts != null) {
			this.gifts = gifts;
		}
		this.context = context;
		imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu);
		// Purchases start enabled until setEnableFlag is called.
		enableFlag = 1;
	}

	/**
	 * 获取屏幕宽度
	 * 
	 * @param context
	 *            当前显示的Activity
	 * @return 屏幕宽度
	 */
	private int getScreenWidth(Activity context) {
		// Needs an Activity, so the adapter's context must be one whenever the footer gets built.
		return context.getWindowManager().getDefaultDisplay().getWidth();
	}

	public static class GiftViewHolder {
		public FrameLayout imageLayout; // 礼品图片父容器
		public Button submitButton; // 兑换按钮
		public TextView nameText; // 礼品名称
		public TextView goldText; // 礼品金币
		public ImageView vipImage; // vip图片
		public ImageView image;// 礼品图片
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GiftViewHolder holder;
		View view = convertView;
		// With the footer on, the last index returns the footer instead of a gift row; for
		// example, with 10 gifts position 9 is the footer.
		if (showFooter == true && position == gifts.size() - 1) {
			// The footer is created once, sized to the screen width, and reused on later calls.
			if (footerView == null) {
				// 脚控件
				footerView = new ClickHolder(parent.getContext());
				AbsListView.LayoutParams params = new AbsListView.LayoutParams(
						getScreenWidth((Activity) context),
						ViewGroup.LayoutParams.WRAP_CONTENT);
				footerView.setLayoutParams(params);
				footerView.setOnClickListener(new GiftFooterClickListener(this));
			}
			// Each time the footer is handed out its status is set to 1.
			setFooterStatus(1);
			view = footerView;
			return view;
		} else if (view == null || (view != null && view == footerView)) {
			view = LayoutInflater.from(context).inflate(
					R.layout.activity_center_giftlist_item, parent, false);
			holder = new GiftViewHolder();
			holder.imageLayout = (FrameLayout) view
					.findViewById(R.id.gift_image_layout);
			holder.nameText = (TextView) view.findViewById(R.id.gift_name);
			holder.image = (ImageView) view.findViewById(R.id.gift_image);
			holder.vipImage = (ImageView) view.findViewById(R.id.vip_image);
			holder.goldText = (TextView) view.findViewById(R.id.gift_gold);
			holder.submitButton = (Button) view.findViewById(R.id.gift_submit);
			view.setTag(holder);
		} else {
			holder = (GiftViewHolder) view.getTag();
		}

		// Listeners are recreated on every bind so they capture this position, not the one a
		// recycled view had before.
		holder.imageLayout.setOnClickListener(new GiftDetailClickListener(this,
				position));

		holder.submitButton.setOnClickListener(new GiftBuyClickListener(this,
				position));

		if (gifts.size() > 0) {
			Gift gift = gifts.get(position);

			holder.submitButton.setText(context.getString(
					R.string.gift_list_item_gold, gift.getGold()));
			holder.nameText.setText(gift.getName());
			String vip ="";
			String level = "";
			UserInfo userInfo = BaseApplication.getInstance().getUserInfo();
			if ( userInfo != null ) {
				level = userInfo.getLevel()+"";
				vip = userInfo.getVip();
			} else {
				level = "1";
			}

			// An in-stock gift keeps the gold text but hides it with INVISIBLE, which still
			// reserves its space; a sold-out gift shows the no-gift message.
			if ( gift.getStock() > 0 ) {
				holder.goldText.setText(context.getString(
						R.string.gift_list_item_gold, gift.getGold()));
				holder.goldText.setVisibility(View.INVISIBLE);
			} else {
				holder.goldText
						.setVisibility(View.VISIBLE);
				holder.goldText.setText(R.string.gift_list_item_no_gift);
			}

			String url = null;
			// A gift is drawn locked only for a non-vip user below its minimum level; for example,
			// level 2 against a minimum of 3 gets the gray badge and the gray image URL, while a
			// vip always gets the full image.
			if (!"1".equals(vip)
					&& Integer.valueOf(level) < gift.getMinLevel()) {
				holder.vipImage.setImageResource(R.drawable.gift_level_gray_img);
				url = gift.getGrayImageUrl();
			} else {
				holder.vipImage.setImageResource(R.drawable.gift_level_img);
				url = gift.getImageUrl();
			}
			// The gift's minimum level is handed to the badge drawable as its image level.
			holder.vipImage.setImageLevel(gift.getMinLevel());
			// 显示图片
			if (url != null && !"".equals(url)) {
				// The thumbnail URL inserts "-thumb" before the last dot, so a/b.jpg becomes
				// a/b-thumb.jpg; with no dot lastIndexOf returns -1, insert throws, and the plain
				// URL is used instead.
				StringBuilder bu = null;
				try {
					bu = new StringBuilder(url);
					bu.insert(bu.lastIndexOf("."), "-thumb");
				} catch (Exception e) {
					bu = new StringBuilder(url);
				}
				// Both the plain URL and the thumbnail URL go to the loader.
				imageLoader.displayImageWithKey(url, bu.toString(), holder.image,"3");
			}

		}
		return view;
	}

	public ClickHolder getFooterView() {
		return footerView;
	}

	/**
	 * 设置脚布局的状态
	 * 
	 * @param status
	 *            需要设置的状态
	 * 
	 */
	public void setFooterStatus(int status) {
		// Has no effect until getView has created the footer.
		if (footerView != null) {
			footerView.setStatus(status);
		}
	}

	@Override
	public int getCount() {
		return gifts.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

}

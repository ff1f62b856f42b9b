/*
 * Lists a user's movements, each row showing a title, content and a short month-day date. getView
 * reuses rows through a ViewHolder tag and rebinds the title and content from the item at the
 * position. It then hands the raw time string to setShortDate, which parses it and writes only the
 * month and day.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.TaMovement;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * TA的动态适配器
 *
 */
public class TaMovementAdapter extends BaseAdapter {

	private Context context = null;

	private List<TaMovement> messages = new ArrayList<TaMovement>();

	/**
	 * 类TaMovement的实例
	 */
	private TaMovement movement = null;

	/**
	 * 展示数据类的集合
	 */
	private ViewHolder holder = null;

	/*
	 * 初始化适配器
	 * @param context 显示的上下文
	 * @param messages 要显示的数据对象
	 */
	public TaMovementAdapter(Context context, List<TaMovement> messages) {
		this.context = context;
		this.messages = messages;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_ta_movement_item, null);
			holder.title = (TextView) convertView
					.findViewById(R.id.ta_movement_item_title);
			holder.content = (TextView) convertView
					.findViewById(R.id.ta_movement_item_content);
			holder.time = (TextView) convertView
					.findViewById(R.id.ta_movement_item_time);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		movement = messages.get(position);

		holder.title.setText(movement.getTitle());
		holder.content.setText(movement.getContent());
		String time = movement.getTime();
		setShortDate(holder.time, time);
		return convertView;
	}

	/**
	 * 格式化时间的方法
	 * 
	 * @param timeTextView
	 *            day月的显示
	 * @param date
	 *            最初的时间
	 */
	private void setShortDate(TextView timeTextView, String date) {
		// The input must match yyyy-MM-dd HH:mm:ss. A string that fails to parse prints its stack
		// trace and leaves the view's text unchanged.
		try {
			Date convertDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
					.parse(date);
			// Date.getMonth is zero-based, hence the +1. Each part below 10 gets a leading zero,
			// so month 3, day 7 becomes "03-07".
			int month = convertDate.getMonth() + 1;
			String monthString = month < 10 ? ("0" + month) : ("" + month);
			int dayInt = convertDate.getDate();
			String dayString = dayInt < 10 ? "0" + dayInt : ("" + dayInt);
			timeTextView.setText(monthString + "-" + dayString);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 控件集合
	 */
	class ViewHolder {
		TextView title;
		TextView content;
		TextView time;
	}
}

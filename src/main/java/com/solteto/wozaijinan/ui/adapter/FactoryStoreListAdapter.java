/*
 * Binds flash-sale product items to list rows, showing for each one whether it is sold out, ended,
 * upcoming or running, together with a start time, a countdown or a purchase limit depending on
 * its type. Every state decision compares the item's begin or end time with serverTime. That
 * string is held by the adapter, and run() adds one second to it on each tick once getView has
 * posted it to the handler. getView writes the shared fields holder, beginTime, endTime, upcoming
 * and active before reading them, so the helpers only make sense inside a getView pass on the
 * handler's thread. setRunning(false) stops the ticking at the next tick.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.BaseBusinessData;
import com.solteto.wozaijinan.data.FactoryBusinessData;
import com.solteto.wozaijinan.util.CommonTools;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.widget.TimeTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * 商品条目列表
 */
public class FactoryStoreListAdapter extends BaseAdapter implements Runnable {
	/**
	 * The constructor replaces this with the caller's list, and getView casts every element to
	 * FactoryBusinessData, so the list must hold only that subtype.
	 */
	private List<BaseBusinessData> items = new LinkedList<BaseBusinessData>();
	private Context context;
	
	private ImageLoaderHelper imageLoader;
	private ViewGroup.LayoutParams layoutParams = null;
	
	private int screenWidth;
	private int itemHeight;
	
	/**
	 * Reassigned to the row being bound on every getView call; it does not keep state for any one
	 * row.
	 */
	FactoryViewHolder holder;
	private String beginTime;
	private String endTime;
	/**
	 * Parsed as yy-MM-dd HH:mm:ss:SSS, while item begin and end times are parsed as yy-MM-dd
	 * HH:mm:ss without milliseconds.
	 */
	private String serverTime;
	/**
	 * Both flags are written by updateUpcomingState and isActive; when parsing fails they keep
	 * whatever the previous row left.
	 */
	private boolean upcoming = false;
	private boolean active = false;
	private boolean running = true;
	/**
	 * Set when the first tick is posted and never cleared, so getView starts the one-second chain
	 * at most once per adapter.
	 */
	private boolean timerPosted = false;
	private Handler handler;
	private String countdownText;
	/**
	 * 15 minutes in milliseconds (900000). An upcoming item further away than this shows its start
	 * time instead of a countdown.
	 */
	private static final long COUNTDOWN_THRESHOLD = 1000 * 60 *15;

	public void setRunning(boolean running) {
		this.running = running;
	}

	/**
	 * The context is cast to Activity to read the screen width, so any other Context throws
	 * ClassCastException. The Handler is bound to the constructing thread's looper, which is where
	 * run() executes.
	 */
	public FactoryStoreListAdapter(Context context,
			ArrayList<BaseBusinessData> items, String serverTime) {
		super();
		this.items = items;
		this.context = context;
		this.serverTime = serverTime;
		imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu_100);

		screenWidth = CommonTools.getScreenWidth((Activity) context) ;
		handler = new Handler();
		
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setServerTime(String serverTime) {
		this.serverTime = serverTime;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final FactoryBusinessData data = (FactoryBusinessData) items
				.get(position);
		
		if (convertView == null) {
			holder = new FactoryViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.fragment_factory_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.img);
			holder.title = (TextView) convertView.findViewById(R.id.title_txt);
			holder.price = (TextView) convertView.findViewById(R.id.price_txt);
			holder.limitNum = (TextView) convertView
					.findViewById(R.id.limite_num_txt);
			holder.remainNum = (TextView) convertView
					.findViewById(R.id.remain_num_txt);
			holder.remainTime = (TimeTextView) convertView
					.findViewById(R.id.remain_time_txt);
			holder.remainTimeWord = (TextView) convertView
					.findViewById(R.id.remain_time_word_txt);
			holder.beginTime = (TextView) convertView
					.findViewById(R.id.begin_time_txt);
			holder.coverText = (TextView) convertView
					.findViewById(R.id.cover_txt);
			holder.endText = (TextView) convertView.findViewById(R.id.end_txt);
			convertView.setTag(holder);
		} else {
			holder = (FactoryViewHolder) convertView.getTag();
		}
		
		// Row height is a fixed fraction of the screen width. For example, a 1080 px screen gives
		// Math.round(1080/4.2f) = 257 px.
		itemHeight = Math.round(screenWidth/4.2f);
		// 根据屏幕的宽度设置item的宽高
		convertView.setLayoutParams(new AbsListView.LayoutParams(screenWidth, itemHeight));

		beginTime = data.getBeginTime();
		endTime = data.getEndTime();
		
		// Must run before the type branches below, which read the upcoming flag it sets.
		updateUpcomingState(beginTime, serverTime);
		 
		 // On OutOfMemoryError the load is retried once after a GC request, and an error on that
		 // retry is not caught. Any other exception is ignored.
		 try{
			 imageLoader.displayImage(data.getImageUrl(), holder.image);
		 }catch(OutOfMemoryError e){
			 System.gc();
			 imageLoader.displayImage(data.getImageUrl(), holder.image);
		}catch(Exception e){
		}
		
		// Stock is checked before the end time, so a sold-out item shows the sold-out cover even
		// after its sale has ended. Only items that are in stock and still active get the cover
		// hidden and the highlight price color.
		if(data.getRemainNum() <= 0)
		{
			//商品库存=0，显示“抢完了”；
			holder.coverText.setVisibility(View.VISIBLE);
			holder.endText.setVisibility(View.VISIBLE);
			holder.endText.setText("抢完了");
			holder.price.setTextColor(context.getResources().getColor(R.color.gray_hint_color));
		}
		else
		{
			//商品库存>0
			if (!isActive(endTime,serverTime))
			{
				//活动结束时间戳<=当前服务器时间戳，显示“结束了”
				holder.coverText.setVisibility(View.VISIBLE);
				holder.endText.setVisibility(View.VISIBLE);
				holder.endText.setText("结束了");
				holder.price.setTextColor(context.getResources().getColor(R.color.gray_hint_color));
			}
			else
			{
				holder.coverText.setVisibility(View.GONE);
				holder.endText.setVisibility(View.GONE);
				holder.price.setTextColor(context.getResources().getColor(R.color.rose_red_color));
			};
		};

		//选择商品类型
		String title = data.getTitle();
		// Type 1 always hides the limit and stock counts and shows a start time, a countdown to
		// the start, or a countdown to the end. Type values other than 1, 2 and 3 match no branch,
		// so the row keeps the title and visibilities its recycled view last had.
		if (1 == data.getType()) {
			holder.limitNum.setVisibility(View.GONE);
			holder.remainNum.setVisibility(View.GONE);
			
			if (upcoming) {
				// 即将开抢
				holder.title.setText(Html
						.fromHtml("<b><font size=\"2\" color=\"#65c300\">"
								+ "[即将开抢] " + "</font></b>"
								+ title));
				holder.beginTime.setVisibility(View.GONE);
				holder.remainTime.setVisibility(View.VISIBLE);
				holder.remainTimeWord.setVisibility(View.VISIBLE);
				// For example, a begin time 10 minutes after serverTime gives 600000 ms, which is
				// not above the threshold, so the countdown path runs. A begin time 20 minutes
				// away gives 1200000 ms, and only the start time text is shown.
				long cha = getRemainingMillis(beginTime,serverTime);
				if(cha > COUNTDOWN_THRESHOLD) //大于15分钟显示时间
				{
					holder.remainTime.setVisibility(View.GONE);
					holder.remainTimeWord.setText(beginTime + " 开抢");
				}
				else
				{
					holder.remainTimeWord.setText("倒计时 : ");
					holder.remainTime.setVisibility(View.VISIBLE);
					// Milliseconds are truncated to whole seconds, formatted as HH:mm:ss and split
					// back into numbers. For example, 600 s becomes "00:10:00" and then [0, 10, 0]
					// for the TimeTextView.
					countdownText = formatCountdown((int)(cha/1000));
					final long[] times = parseTimes(countdownText.split(":"));
					holder.remainTime.setTimes(times);
					// run() is called only when isRun() reports false, so rebinding a recycled row
					// does not call it again while the widget reports running.
					if (!holder.remainTime.isRun()) {
						holder.remainTime.run();
					}
				}
			} else {
				// 正在开抢
				holder.title.setText(title);
				holder.beginTime.setVisibility(View.GONE);
				holder.remainTime.setVisibility(View.VISIBLE);
				holder.remainTimeWord.setVisibility(View.VISIBLE);
				holder.remainTimeWord.setText("剩余时间 : ");
				// For a running sale the countdown targets the end time. If that time has passed,
				// the seconds are zero or negative and formatCountdown yields 00:00:00.
				countdownText = formatCountdown((int)(getRemainingMillis(endTime,serverTime)/1000));
				final long[] times = parseTimes(countdownText.split(":"));
				holder.remainTime.setTimes(times);
				if (!holder.remainTime.isRun()) {
					holder.remainTime.run();
				}
			}
		} else if (2 == data.getType()) {
			holder.remainTime.setVisibility(View.GONE);
			holder.remainTimeWord.setVisibility(View.GONE);
			if (upcoming) {
				// 即将开抢
				holder.title.setText(Html
						.fromHtml("<b><font size=\"20\" color=\"#65c300\">"
								+ "[即将开抢] " + "</font></b>"
								+ title));
				holder.beginTime.setVisibility(View.GONE);
				holder.remainTimeWord.setVisibility(View.VISIBLE);
				holder.limitNum.setVisibility(View.GONE);
				holder.remainNum.setVisibility(View.GONE);
				long cha= getRemainingMillis(beginTime,serverTime);
				
				if(cha > COUNTDOWN_THRESHOLD)
				{
					holder.remainTimeWord.setText(beginTime + " 开抢");
					holder.remainTime.setVisibility(View.GONE);
				}else{
					holder.remainTime.setVisibility(View.VISIBLE);
					holder.remainTimeWord.setText("倒计时 : ");
					countdownText = formatCountdown((int)(cha/1000));
					final long[] times = parseTimes(countdownText.split(":"));
					holder.remainTime.setTimes(times);
					if (!holder.remainTime.isRun()) {
						holder.remainTime.run();
					}
				}
			} else {
				// 正在开抢
				holder.title.setText(title);
				holder.beginTime.setVisibility(View.GONE);
				holder.limitNum.setVisibility(View.VISIBLE);
				holder.remainNum.setVisibility(View.GONE);
				holder.limitNum.setText(context.getString(
						R.string.limite_num, data.getLimitNum()));
				holder.remainNum.setText(context.getString(
						R.string.remain_num, data.getRemainNum()));
			}
		} else if (3 == data.getType()) {
			holder.remainTime.setVisibility(View.GONE);
			holder.remainTimeWord.setVisibility(View.GONE);
			if (upcoming) {
				// 即将开抢
				holder.title.setText(Html
						.fromHtml("<b><font size=\"20\" color=\"#65c300\">"
								+ "[即将开抢] " + "</font></b>"
								+ title));
				holder.beginTime.setVisibility(View.GONE);
				holder.remainTime.setVisibility(View.VISIBLE);
				holder.remainTimeWord.setVisibility(View.VISIBLE);
				holder.limitNum.setVisibility(View.GONE);
				holder.remainNum.setVisibility(View.GONE);
				long cha= getRemainingMillis(beginTime,serverTime);
				
				if(cha > COUNTDOWN_THRESHOLD) 
				{
					holder.remainTimeWord.setText(beginTime + " 开抢");
					holder.remainTime.setVisibility(View.GONE);
				}else 
				{
					holder.remainTime.setVisibility(View.VISIBLE);
					holder.remainTimeWord.setText("倒计时 : ");
					countdownText = formatCountdown((int)(cha/1000));
					getRemainingMillis(beginTime,serverTime);
					final long[] times = parseTimes(countdownText.split(":"));
					holder.remainTime.setTimes(times);
					if (!holder.remainTime.isRun()) {
						holder.remainTime.run();
					}
				}
			} else {
				// 正在开抢
				holder.title.setText(title);
				holder.limitNum.setVisibility(View.VISIBLE);
				holder.remainNum.setVisibility(View.GONE);
				holder.beginTime.setVisibility(View.GONE);
				holder.limitNum.setText(context.getString(
						R.string.limite_num, data.getLimitNum()));
				holder.remainNum.setText(context.getString(
						R.string.remain_num, data.getRemainNum()));
			}
		}
		
		// The first bound row whose timer reports running starts the one-second serverTime tick,
		// and rows bound later share that same chain.
		if (!timerPosted && holder.remainTime.isRun()) {
			timerPosted = true;
			handler.postDelayed(this, 1000);
		}


		holder.price.setText(data.getPrice());
		return convertView;
	}
	
	
	
	/**
	 * 判断活动是否尚未结束（结束时间晚于服务器当前时间）
	 */
	 private boolean isActive(String endtime,String serverTime) {
		  try {  
		   
		   SimpleDateFormat df = new SimpleDateFormat("yy-MM-dd HH:mm:ss:SSS");
		   Date now = df.parse(serverTime);
		   
		   SimpleDateFormat  mtime = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
		     Date endTime = mtime.parse(endtime);
		     // A positive difference means the end is still ahead; equal times count as ended.
		     long millisLeft = endTime.getTime() - now.getTime();  
		     System.out.println(millisLeft/1000 + "秒");
		     if (millisLeft > 0) {
		      active = true;
		     } else {
		      active = false;
		     }
		    }catch (ParseException e) {
		     // On a ParseException the method returns the active value left by the previous call,
		     // which is false before any successful parse.
		     e.printStackTrace();
		   }
		  return active;
		 }
	
	
	/**
	 * 获取指定时间距服务器当前时间的剩余毫秒数
	 */
	 private long getRemainingMillis(String time, String serverTime)
	 {
		 // Stays 0 when either string fails to parse. Callers then show a countdown of 00:00:00,
		 // and an upcoming item counts as within the threshold.
		 long cha=0;
		 try {
			 
		 SimpleDateFormat df = new SimpleDateFormat("yy-MM-dd HH:mm:ss:SSS");
         Date now = df.parse(serverTime);
         
         SimpleDateFormat  mtime = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
		 Date endTime = mtime.parse(time);
		
	    // Negative when the given time is already past.
	    cha = endTime.getTime() - now.getTime();  

		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return cha;
	 }
	 
			/**
			 * 将秒数格式化为 HH:mm:ss 的倒计时字符串
			 */
			public static String formatCountdown(int countdown) { 
			String s=null;
			int hour=0, minute=0, second=0;
			   // Zero or negative seconds are clamped to 00:00:00.
			   if(countdown<=0)
			   {
				   s ="00:00:00";
			   }
			   else
			   {
				   // For example, 3725 s gives minute 62, which is at least 60, so hour = 1,
				   // minute = 2 and second = 3725-3600-120 = 5, formatted as 01:02:05. 125 s stays
				   // under an hour and gives 00:02:05. Hours are not capped, so 360000 s gives
				   // 100:00:00.
				   minute = (int)(countdown/60);
				   if(minute < 60 )
				   {
					   hour = 0;
					   second = countdown%60;
				   }
				   else
				   {
					   hour = (int)(minute/60);
					   minute = minute%60;
					   second = countdown-hour*60*60-minute*60;
				   }
				   s=(padTwoDigits(hour)+":"+padTwoDigits(minute)+":"+padTwoDigits(second));
			   }
			  return s;
			}
	 
	/**
	 * 0到9之间的整数补0
	 */
	public static String padTwoDigits(int i) {
	  // Only 0 to 9 get a leading zero: 7 gives "07", 12 gives "12", and -3 stays "-3".
	  return (i >= 0 && i < 10) ? "0" + Integer.toString(i) : i + "";
	 }
	 
	 
	 
	 
	/**
	 * 判断活动开始时间是否晚于服务器当前时间
	 */
	private void updateUpcomingState(String time, String serverTime) {
		// Catches every Exception, including one from a null time string, and in that case leaves
		// upcoming as the previous row set it.
		try {
			SimpleDateFormat mtime = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
			Date startDate = mtime.parse(time);
			SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd HH:mm:ss:SSS");
			Date now = sdf.parse(serverTime);

			// Equal times count as already started.
			long millisLeft = startDate.getTime() - now.getTime();

			if (millisLeft > 0) {
				// 活动尚未开始
				upcoming = true;
			} else {
				// 活动已开始
				upcoming = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	 
	/**
	 * 将字符串数组转换为long数组
	 */
	public static long[] parseTimes(final String[] times) {
         // Each part must be a decimal integer, or Long.valueOf throws NumberFormatException,
         // which getView does not catch.
         final long[] lmes = new long[times.length];
         for (int iLen = 0; iLen < times.length; iLen++) {
             lmes[iLen] = Long.valueOf(times[iLen]);
         }
         return lmes;
     }
	
	@Override
	public void run() {
    	// Each tick adds 1000 ms to serverTime and re-posts itself. It does not refresh the list,
    	// so new states appear only when rows are rebound. Any exception, such as serverTime
    	// failing to parse, skips the re-post and ends the chain silently.
    	try {
    		if (running) {
    			Log.d("FactoryStoreListAdapter", "run ");
    			SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd HH:mm:ss:SSS");
    			Date d = sdf.parse(serverTime);
    			d.setTime(d.getTime() + 1000);
    			serverTime = sdf.format(d);
				handler.postDelayed(this, 1000);
			}
    	} catch (Exception e) {
		}
	}
	
	/**
	 * Caches a row's child views in the row's tag, so findViewById runs only when a row is first
	 * inflated.
	 */
	private static class FactoryViewHolder {
		private ImageView image;
		private TextView title;
		private TextView price;
		private TextView limitNum;
		private TextView remainNum;
		private TimeTextView remainTime;
		private TextView remainTimeWord;
		private TextView beginTime;
		private TextView coverText;
		private TextView endText;
	}

}

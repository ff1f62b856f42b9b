/*
 * Fetches a shop by id in the background and, if it is found, appends a clickable badge to a
 * TextView. The shop name is painted onto the shop_img drawable, which is set as an image span
 * over a "[sid:<shopId>]" text tag and paired with a ShopClickSpan. loadShopInfo stores the
 * requested id in shopId, which ShopClickSpan later reads along with context to open
 * StoreActivity.
 */
package com.solteto.wozaijinan.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.widget.TextView;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.ImageUtils;
import com.solteto.wozaijinan.data.ShopInfo;
import com.solteto.wozaijinan.data.UserInfo;

import org.json.JSONObject;

public class LoadShopNameTask extends AsyncTask<String, Void, ShopInfo> {

  Context context;
  TextView textView;
  /**
   * Set from params[0] in the background and read by ShopClickSpan on click. It therefore holds
   * the requested id, not the id from the reply.
   */
  String shopId;

  public LoadShopNameTask(Context context, TextView textView) {
    this.context = context;
    this.textView = textView;
  }

  @Override
  protected ShopInfo doInBackground(String... params) {
    return loadShopInfo(params);
  }

  @Override
  protected void onPostExecute(ShopInfo result) {
    showShopName(result);
  }

  /**
   * uid is sent as "" when there is no user or no uid. Any exception is logged and gives null,
   * which showShopName treats like a missing shop.
   */
  protected ShopInfo loadShopInfo(String... params) {
    shopId = params[0];
    ShopInfo shopResult = new ShopInfo();
    ShopInfo shopResultReturn = null;
    BaseApplication app = BaseApplication.getInstance();
    UserInfo userInfo = app.getUserInfo();
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("sblx", "1");
      jsonObject.put("ver", "5.4");
      jsonObject.put("zone", AppConfig.cityZone);
      jsonObject.put("shopid", params[0]);
      if (userInfo != null && userInfo.getUid() != null) {
        jsonObject.put("uid", userInfo.getUid());
      } else {
        jsonObject.put("uid", "");
      }
      shopResultReturn = MerchantApi.fetchMerchant(jsonObject);
    } catch (Exception e) {
      Log.e("LoadCommodityImgAsyncTask", "" + e.getMessage());
      shopResultReturn = null;
    }
    return shopResultReturn;
  }

  protected void showShopName(ShopInfo shopInfo) {
    // Only status "1" appends anything; otherwise the TextView is left unchanged.
    if ((shopInfo != null) && "1".equals(shopInfo.getStatus())) {
      appendShopLink(shopInfo.getShopName(),
          new StringBuilder("[sid:").append(shopInfo.getShopId()).append("]").toString());
      // A LinkMovementMethod is what routes taps on the TextView to the clickable span's onClick.
      textView.setMovementMethod(new LinkMovementMethod());
    }
  }

  @SuppressWarnings("deprecation")
  private void appendShopLink(String name, String tag) {
    SpannableString spannableString = new SpannableString(tag);
    BitmapDrawable shopDrawable =
        (BitmapDrawable) context.getResources().getDrawable(R.drawable.shop_img);
    Bitmap bitmap = drawNameOnBitmap(shopDrawable.getBitmap(), name);
    int imgHeight = bitmap.getHeight();
    int imgWidth = bitmap.getWidth();
    Drawable d = ImageUtils.toDrawable(bitmap);
    // The drawable is stretched 20 pixels wider than the bitmap while keeping its height, offset
    // 10 from the span origin. For example, a 100x40 bitmap gets bounds 10,10 to 130,50 and is
    // drawn 120x40.
    d.setBounds(10, 10, imgWidth + 20 + 10, imgHeight + 10);
    spannableString.setSpan(new ImageSpan(d, DynamicDrawableSpan.ALIGN_BASELINE), 0, tag.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    // Both spans cover the same range, so a tap anywhere on the image fires ShopClickSpan.
    spannableString.setSpan(new ShopClickSpan(this), 0, tag.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    textView.append(spannableString);
    textView.append("\n");
  }

  @SuppressLint("ResourceAsColor")
  private Bitmap drawNameOnBitmap(Bitmap background, String shopName) {
    // Names longer than six characters are cut to their first six plus "...". A nine-character
    // name therefore shows as six characters and three dots.
    if (shopName.length() > 6) {
      shopName = shopName.substring(0, 6) + "...";
    }
    int width = background.getWidth();
    int height = background.getHeight();
    // Drawing happens on a fresh ARGB_8888 bitmap, so the resource's own bitmap is never drawn on.
    Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(newBitmap);
    Paint paint = new Paint();
    canvas.drawBitmap(background, 0, 0, paint);

    paint.setARGB(255, 255, 255, 255);// 设置画笔颜色
    paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.shopname_txtsize));
    // The text starts a quarter of the way across, and its baseline sits at three fifths of the
    // height using integer division. For example, height 47 gives 47/5 = 9, times 3 = 27.
    canvas.drawText(shopName, width / 4, height / 5 * 3, paint);
    canvas.save(Canvas.ALL_SAVE_FLAG);
    // 回复画布
    canvas.restore();
    return newBitmap;
  }

}

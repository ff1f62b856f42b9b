/*
 * Lets the user write a reply to a forum post, embed pictures and shop or commodity tags in it,
 * and submit it. A picked, photographed or picker-supplied image goes through the crop screen and
 * is uploaded at once: static images as Base64 through FileResultApi, GIFs as a file through
 * HttpJsonClient. On success, a text tag such as " [img:name] " is inserted at the cursor, drawn
 * as an inline picture by an ImageSpan, so the submitted text carries the tag while the editor
 * shows the image. imageUri links openImageSource to onActivityResult, and selectedBitmap links
 * the crop result to the upload handlers. Submitting runs CommentUploadTask, which on success
 * returns result code 10 with the reply data and finishes.
 */
package com.solteto.wozaijinan.ui.life;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.FileResultApi;
import com.solteto.wozaijinan.api.HttpJsonClient;
import com.solteto.wozaijinan.api.RawApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.util.CropImageUI;
import com.solteto.wozaijinan.util.ImageUtils;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.CommodityItemView;
import com.solteto.wozaijinan.widget.DrawableCenterTextView;
import com.solteto.wozaijinan.widget.KeyboardLayout;
import com.solteto.wozaijinan.widget.SelectPicPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 回帖
 * 
 */
public class PostingBackActivity extends BaseActivity
{
    
    /**
     * Tag passed to Log.e when the comment upload throws.
     */
    private final String logTag = "PostingBackActivity";
    
    private KeyboardLayout keyboardLayout;
    
    private EditText contentEdit;
    
    private DrawableCenterTextView postTakeButton;
    
    private DrawableCenterTextView shopImageButton, goShopButton;
    
    private Button uploadButton, backButton;
    
    private TextView selectPhotoText, takePhotoText;
    
    private TextView cancelText;
    
    //选择图片时的一些dialog
    private Dialog photoDialog;
    
    /**
     * Target of the camera capture, set in openImageSource before the camera starts;
     * onActivityResult reads it back because the camera result may carry no Uri of its own.
     */
    private Uri imageUri;
    
    /**
     * Single listener for every clickable view here, including the three buttons inside
     * photoDialog; it dispatches on the view id.
     */
    private PostingBackActivity.ClickListener clickListener;
    
    //图片对应的字节流
    private byte[] imageBytes;
    
    //已选的图片
    private Bitmap selectedBitmap = null;
    
    //用户信息
    private UserInfo userInfo = null;
    
    /**
     * Parallel lists filled from the shop screen's result: entry i of each list describes the same
     * commodity, so all must be at least as long as shopImageUrls when the insert loop walks them.
     */
    private List<String> shopImageUrls,
        commodityNames,
        commodityPrices,
        commodityOldPrices,
        commodityImageUrls,
        commodityNameList;
    
    private TextView titleNameText;
    
    private String titleText;
    
    // 楼层的对于的帖子id
    private String postId;
    
    // 主贴的文章id
    private String mainId;
    
    // 回复的用户名字
    private String userName;
    
    /**
     * Looked up in initViews; no other code here reads it.
     */
    LinearLayout contentInsertLayout;
    
    // 回贴的楼层
    private int floor;
    
    @SuppressLint("HandlerLeak")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, whose findViewById calls would otherwise return
        // null.
        setContentView(R.layout.activity_life_jinanba_posting_back);
        
        // 接收主贴的文章id
        Intent intent = getIntent();
        // Without an intent the ids, name and title stay null and floor stays 0; the reply is
        // still sent with those values.
        if (intent != null)
        {
            postId = intent.getStringExtra("postid");
            mainId = intent.getStringExtra("mainid");
            userName = intent.getStringExtra("username");
            titleText = intent.getStringExtra("title");
            // Floor number used in the "@ N楼" prefix; it defaults to 1 when the caller sends none.
            floor = intent.getIntExtra("floor", 1);
        }
        initViews();
    }
    
    @SuppressLint("NewApi")
    private void initViews()
    {
        // The commodity lists start empty so they are never null before a shop result replaces
        // them.
        shopImageUrls = new ArrayList<String>();
        commodityNames = new ArrayList<String>();
        commodityPrices = new ArrayList<String>();
        commodityOldPrices = new ArrayList<String>();
        commodityImageUrls = new ArrayList<String>();
        commodityNameList = new ArrayList<String>();
        clickListener = new ClickListener();
        //        发布
        uploadButton = (Button)findViewById(R.id.upload_btn);
        //        返回
        backButton = (Button)findViewById(R.id.back_btn);
        keyboardLayout = (KeyboardLayout)findViewById(R.id.keyboardRelativeLayout);
        contentInsertLayout = (LinearLayout)findViewById(R.id.content_insert_layout);
        contentEdit = (EditText)findViewById(R.id.post_content_back);
        shopImageButton = (DrawableCenterTextView)findViewById(R.id.shop_img);
        goShopButton = (DrawableCenterTextView)findViewById(R.id.go_shop);
        postTakeButton = (DrawableCenterTextView)findViewById(R.id.post_take);
        titleNameText = (TextView)findViewById(R.id.titlename_txt);
        
        // The photo dialog is built once and reused; its select, take and cancel entries are wired
        // to clickListener below.
        photoDialog = new Dialog(this, R.style.shareDialog_style);
        photoDialog.setContentView(R.layout.select_photo_dialog);
        selectPhotoText = (TextView)photoDialog.findViewById(R.id.select_photo);
        takePhotoText = (TextView)photoDialog.findViewById(R.id.take_photo);
        cancelText = (TextView)photoDialog.findViewById(R.id.cancel_btn);
        // Shows the title passed in the intent extra "title"; it is null when the caller gave
        // none.
        titleNameText.setText(titleText);
        takePhotoText.setOnClickListener(clickListener);
        selectPhotoText.setOnClickListener(clickListener);
        shopImageButton.setOnClickListener(clickListener);
        goShopButton.setOnClickListener(clickListener);
        postTakeButton.setOnClickListener(clickListener);
        uploadButton.setOnClickListener(clickListener);
        cancelText.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        // Keyboard show and hide events from the root layout go to PostingBackKeyboardListener,
        // which holds this activity.
        keyboardLayout.setOnkbdStateListener(new PostingBackKeyboardListener(
            PostingBackActivity.this));
    }
    
    /**
     * Starts the image source for the given code: 1 opens the gallery picker, 2 opens the camera;
     * any other code does nothing. Results come back to onActivityResult with the same number as
     * request code.
     */
    public void openImageSource(int code)
    {
        switch (code)
        {
            // ACTION_PICK on external images returns a content Uri that onActivityResult resolves
            // to a file path.
            case 1:
                Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 1);
                break;
            
            case 2:
                try
                {
                    // The camera is asked to write its picture to imageUri via the "output" extra,
                    // and "return-data" asks for a thumbnail in the result too.
                    intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra("return-data", true);
                    File file = new File("mnt/sdcard/DCIM/Camera");
                    // The picture goes into the device camera folder when that folder exists,
                    // otherwise into the app's cached "imageCatch" directory; both use a generated
                    // file name.
                    if (file.exists() == false)
                    {
                        String path = BaseApplication.getInstance().getCachedValue("imageCatch")
                            + File.separator + AppUtils.generateImageFileName();
                        imageUri = Uri.fromFile(new File(path));
                        intent.putExtra("output", imageUri);
                    }
                    else
                    {
                        String path = "mnt/sdcard/DCIM/Camera/"
                            + AppUtils.generateImageFileName();
                        imageUri = Uri.fromFile(new File(path));
                        intent.putExtra("output", imageUri);
                    }
                    startActivityForResult(intent, 2);
                }
                catch (Exception e)
                {
                    // Any failure while building or starting the camera intent ends in a toast,
                    // and no result arrives.
                    Toast.makeText(this, "打开相机失败", Toast.LENGTH_LONG).show();
                }
                
                break;
        }
    }
    
    @Override
    @SuppressLint("NewApi")
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The projection asks only for the file path column, which the crop screen needs.
        ContentResolver resolver = getContentResolver();
        Bitmap bitmap = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        // RESULT_OK is the gallery and camera result. The shop screen and the crop
        // screen are told apart below by the result code they set, not by the request code.
        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
            
            // 用户选择一个已有的图片
                case 1:
                    // When the picker returns no data, imageUri keeps its previous value and the
                    // query below uses that.
                    if (data != null)
                    {
                        imageUri = data.getData();
                    }
                    // Resolves the content Uri to a file path; if the query fails or has no row,
                    // the catch shows a toast and the break leaves the switch once finally has
                    // closed the cursor.
                    Cursor cursor = resolver.query(imageUri, proj, null, null, null);
                    String img_path;
                    try
                    {
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        img_path = cursor.getString(column_index);
                    }
                    catch (Exception e)
                    {
                        Toast.makeText(this, "获取图片出错", Toast.LENGTH_LONG).show();
                        break;
                    }
                    finally
                    {
                        if (cursor != null)
                        {
                            cursor.close();
                        }
                    }
                    // The crop screen gets index 4 and the file path; its result arrives with
                    // result code 7 and is handled in the branch at the end of this method.
                    Intent intent1 = new Intent(this, CropImageUI.class);
                    intent1.putExtra("index", 4);
                    intent1.putExtra("filepath", img_path);
                    startActivityForResult(intent1, 7);
                    break;
                // 拍张照片
                case 2:
                    // Camera results come in two shapes: a Uri in getData, which replaces
                    // imageUri, or only a bitmap thumbnail under the "data" extra, in which case
                    // imageUri still points at the file chosen in openImageSource.
                    if (data != null)
                    {
                        if (data.getData() != null)
                        {
                            imageUri = data.getData();
                            
                        }
                        else
                        {
                            Bundle bundle = data.getExtras();
                            if (bundle != null)
                            {
                                bitmap = (Bitmap)bundle.getParcelable("data");
                            }
                        }
                    }
                    intent1 = new Intent(
                        PostingBackActivity.this,
                        CropImageUI.class);
                    intent1.putExtra("index", 4);
                    // Both the path and the thumbnail bitmap (null when a Uri came back) are
                    // passed to the crop screen.
                    intent1.putExtra("filepath", imageUri.getPath().toString());
                    intent1.putExtra("bitmap", bitmap);
                    startActivityForResult(intent1, 7);
                    break;
            }
        }
        // 返回商店结果
        else if (resultCode == 10)
        {
            if (data != null)
            {
                // The shop screen's lists replace the current ones wholesale, so
                // createCommodityBitmap later indexes the latest selection.
                shopImageUrls = data.getStringArrayListExtra("shopImageStr");
                commodityNames = data.getStringArrayListExtra("commodityList");
                commodityPrices = data.getStringArrayListExtra("commodityPriceList");
                commodityOldPrices = data.getStringArrayListExtra("commodityOldList");
                commodityImageUrls = data.getStringArrayListExtra("commodityImgList");
                commodityNameList = data.getStringArrayListExtra("commodityNameList");
                
                // One CommodityItemView is built per selected shop image; insertProductLink places
                // the commodity link for entry i into the editor. Three selections insert three
                // links in list order.
                for (int i = 0; i < shopImageUrls.size(); i++)
                {
                    CommodityItemView itemView = new CommodityItemView(
                        PostingBackActivity.this);
                    itemView.setTexts(
                        commodityOldPrices.get(i),
                        commodityPrices.get(i),
                        commodityNameList.get(i));
                    itemView
                        .insertProductLink(commodityImageUrls.get(i),
                            contentEdit, commodityNames.get(i),
                            itemView);
                }
            }
        }
        // 返回图片处理结果
        else if (resultCode == 7)
        {
            try
            {
                // The crop screen's output file path decides the upload route below; a null extra
                // ends in the generic catch with its "获取图片出错" toast.
                String path = data.getStringExtra("path");
                // selectedBitmap is decoded for both routes because the upload handlers draw it as
                // the inline preview once the server answers.
                selectedBitmap = ImageUtils
                    .decodeScaledBitmap(data.getStringExtra("path"),
                        250, 268800);
                // 如果是gif图片
                if (path.endsWith(".gif"))
                {
                    // GIFs are sent as the original file so the animation is kept; the scaled
                    // bitmap is only the preview.
                    GifUploadTask task = new GifUploadTask(
                        data.getStringExtra("path"));
                    task.execute();
                }
                // 正常的静态图片
                else
                {
                    // Static images are sent as the bytes of the scaled bitmap, not the file on
                    // disk.
                    imageBytes = com.solteto.wozaijinan.common.ImageUtils
                        .bitmapToBytes(selectedBitmap);
                    ImageUploadTask uploadTask = new ImageUploadTask();
                    uploadTask.execute(imageBytes);
                }
            }
            catch (OutOfMemoryError error)
            {
                // Decoding a very large image can exhaust memory; the error is caught here so the
                // activity survives and only a toast appears.
                Toast.makeText(PostingBackActivity.this, "图片太大了，内存溢出", Toast.LENGTH_LONG)
                    .show();
            }
            catch (Exception e)
            {
                Toast.makeText(PostingBackActivity.this, "获取图片出错", Toast.LENGTH_LONG).show();
            }
        }
    }
    
    /**
     * Every branch compares the clicked view's id; ids not listed fall through with no effect.
     */
    private class ClickListener implements View.OnClickListener
    {
        
        @Override
        public void onClick(View v)
        {
            if (v.getId() == R.id.shop_img)
            {
                // Both shop actions require a stored shop id in the "user_pre" preferences; an
                // empty or missing id only shows a hint toast.
                if ("".equals(getSharedPreferences("user_pre", MODE_PRIVATE).getString(
                    "shopid", "")))
                {
                    ToastUtils.showBottomToast(PostingBackActivity.this,
                        "您还没有注册店铺");
                }
                else
                {
                    Intent intent = new Intent(
                        PostingBackActivity.this,
                        ShopImageActivity.class);
                    // The shop image screen answers with result code 10, handled in
                    // onActivityResult.
                    startActivityForResult(intent, 10);
                }
            }
            else if (v.getId() == R.id.post_take)
            {
                // Opens the image-source picker activity instead of showing photoDialog itself.
                showPhotoDialog(photoDialog);
            }
            else if (v.getId() == R.id.go_shop)
            {
                if ("".equals(getSharedPreferences("user_pre", MODE_PRIVATE).getString(
                    "shopid", "")))
                {
                    ToastUtils.showBottomToast(PostingBackActivity.this,
                        "您还没有注册店铺");
                }
                else
                {
                    insertShopStamp();
                }
            }
            else if (v.getId() == R.id.select_photo)
            {
                openImageSource(1);
                // The dialog is dismissed after the picker or camera has been started.
                photoDialog.dismiss();
            }
            else if (v.getId() == R.id.take_photo)
            {
                openImageSource(2);
                photoDialog.dismiss();
            }
            else if (v.getId() == R.id.cancel_btn)
            {
                photoDialog.dismiss();
            }
            else if (v.getId() == R.id.upload_btn)
            {
                // An empty editor blocks submission; whitespace-only text still passes this check.
                if ("".equals(contentEdit.getText().toString()))
                {
                    ToastUtils.showCenterToast(PostingBackActivity.this,
                        "内容为空，请输入内容！！！");
                }
                else
                {
                    // Submission needs the "isLogin" flag in "user_pre"; without it the login
                    // prompt is shown and nothing is sent.
                    if (!getSharedPreferences("user_pre", MODE_PRIVATE).getBoolean(
                        "isLogin", false))
                    {
                        AppUtils.showAuthDialog(PostingBackActivity.this);
                    }
                    else
                    {
                        // A new task is created per click, since an AsyncTask can run only once.
                        CommentUploadTask task = new CommentUploadTask();
                        task.execute();
                    }
                }
            }
            else if (v.getId() == R.id.back_btn)
            {
                onBackPress();
            }
        }
        
    }
    
    /**
     * Launches SelectPicPopupWindow with index 9 and request code 7.
     */
    public void showPhotoDialog(Dialog dialog)
    {
        Intent intent = new Intent(PostingBackActivity.this,
            SelectPicPopupWindow.class);
        intent.putExtra("index", 9);
        startActivityForResult(intent, 7);
    }
    
    /**
     * Renders commodity entry commodityPosition as a bitmap by filling a CommodityItemView and
     * drawing it; the position must be valid in all four lists it reads.
     */
    public Bitmap createCommodityBitmap(int commodityPosition)
    {
        CommodityItemView itemView = new CommodityItemView(PostingBackActivity.this);
        itemView.setCommodityPhoto(commodityImageUrls.get(commodityPosition));
        itemView.setTexts(
            commodityOldPrices.get(commodityPosition),
            commodityPrices.get(commodityPosition),
            commodityNameList.get(commodityPosition));
        return com.solteto.wozaijinan.common.ImageUtils.viewToBitmap(itemView);
    }
    
    @SuppressLint("NewApi")
    private SpannableString buildImageSpan(Bitmap bitmap, String strTag)
    {
        bitmap = com.solteto.wozaijinan.common.ImageUtils.scaleToScreenWidth(getApplicationContext(),
            bitmap);
        SpannableString spannableString = new SpannableString(strTag);
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        Drawable drawable = com.solteto.wozaijinan.common.ImageUtils.toDrawable(bitmap);
        // The drawable is shifted 30 pixels right: a 300x200 bitmap gets bounds (30, 0, 330, 200),
        // leaving a left margin in the text.
        drawable.setBounds(30, 0, width + 30, height);
        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        // The span covers the full tag, so for " [img:a.jpg] " all 13 characters are replaced on
        // screen by one picture; the flag value 33 sets how the span treats text typed at its
        // edges.
        spannableString.setSpan(span, 0, strTag.length(), 33);
        return spannableString;
    }
    
    /**
     * Same as buildImageSpan, but the bitmap is scaled and compressed to the editor's current
     * pixel width rather than the screen width.
     */
    private SpannableString buildImageSpanFitWidth(Bitmap bitmap, String strTag)
    {
        bitmap = com.solteto.wozaijinan.common.ImageUtils.scaleToWidthAndCompress(getApplicationContext(),
            bitmap, contentEdit.getWidth());
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        Drawable drawable = com.solteto.wozaijinan.common.ImageUtils.toDrawable(bitmap);
        drawable.setBounds(30, 0, width + 30, height);
        SpannableString spannableString = new SpannableString(strTag);
        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        spannableString.setSpan(span, 0, strTag.length(), 33);
        return spannableString;
    }
    
    /**
     * Inserts the user's shop stamp: the tag " [sid:<shopid>] " drawn as the shop background image
     * with the shop name written on it.
     */
    private void insertShopStamp()
    {
        // strTag gives only the span length; it is built from the same preference values as the
        // text below, so both have equal length.
        String strTag = " [sid:"
            + getSharedPreferences("user_pre", MODE_PRIVATE).getString("shopid", "")
            + "] ";
        SpannableString spannableString = new SpannableString(" [sid:"
            + getSharedPreferences("user_pre", MODE_PRIVATE).getString("shopid", "")
            + "] ");
        // The background must be a BitmapDrawable for this cast to hold.
        Bitmap backImage = ((BitmapDrawable)getResources().getDrawable(
            R.drawable.shop_img)).getBitmap();
        // The shop name comes from "shopname" in "user_pre" and is empty when missing.
        Bitmap bitmap = drawShopNameBitmap(
            backImage,
            getSharedPreferences("user_pre", MODE_PRIVATE).getString(
                "shopname", ""));
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        Drawable drawable = com.solteto.wozaijinan.common.ImageUtils.toDrawable(bitmap);
        drawable.setBounds(30, 0, width + 30, height);
        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        spannableString.setSpan(span, 0, strTag.length(), 33);
        insertSpannable(spannableString);
    }
    
    /**
     * Inserts a tag span at the cursor, moving the insertion point so it does not split an
     * existing tag, then places the cursor right after the inserted span.
     */
    public void insertSpannable(SpannableString spannableString)
    {
        Editable content = contentEdit.getText();
        // getSelectionStart is -1 when the editor has no selection; the cursor > 0 test skips the
        // adjustment then, and the catch below handles the insert.
        int cursor = contentEdit.getSelectionStart();
        
        // 光标位于标签括号旁时调整插入位置
        if (cursor > 0)
        {
            // Cursor just after "[" moves back one, so the new span goes before the bracket; for
            // "ab[" with cursor 3, insertion happens at 2.
            if ("[".equals(contentEdit.getText().toString()
                .substring((cursor - 1), cursor)))
            {
                cursor--;
            }
            else if ("]".equals(contentEdit.getText().toString()
                .substring((cursor - 1), cursor)))
            {
                // Cursor right after a "]" moves forward one, past the tag's trailing space. It
                // never moves past the end of the text.
                cursor = Math.min(cursor + 1, content.length());
            }
        }
        try
        {
            // The span keeps its ImageSpan inside the editor's Editable, so the picture shows
            // where the tag text sits.
            content.insert(cursor, spannableString);
        }
        catch (Exception e)
        {
            // If inserting at the computed position throws, for example at -1, the span is put at
            // the start of the text instead.
            cursor = 0;
            content.insert(cursor, spannableString);
        }
        // Re-setting the text makes the editor refresh with the new span.
        contentEdit.setText(content);
        // The cursor ends after the span: inserting a 13-character tag at 5 leaves the cursor at
        // 18.
        cursor = cursor + spannableString.length();
        contentEdit.setSelection(cursor);
    }
    
    /**
     * 
     * 选择图片后上传
     * 
     */
    class ImageUploadTask extends AsyncTask<byte[], Void, JSONObject>
    {
        /**
         * Created in onPreExecute and cleared in handleImageUploadResult; it cannot be cancelled,
         * so the user waits for the server's answer.
         */
        ProgressDialog progressDialog;
        
        @Override
        protected JSONObject doInBackground(byte[]... params)
        {
            return uploadImage(params);
        }
        
        @Override
        protected void onPostExecute(JSONObject result)
        {
            handleImageUploadResult(result);
        }
        
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            progressDialog = new ProgressDialog(PostingBackActivity.this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("正在上传图片...");
            progressDialog.show();
        }
        
        /**
         * Builds the upload form and sends it through FileResultApi on the background thread. On
         * an exception it returns the empty JSONObject created first, not null.
         */
        protected JSONObject uploadImage(byte[]... data)
        {
            FileResultApi api = new FileResultApi();
            JSONObject jsonObject = new JSONObject();
            List<NameValuePair> list = new ArrayList<NameValuePair>();
            // userInfo is reread from the application on every upload, so a login done meanwhile
            // is picked up.
            userInfo = BaseApplication.getInstance().getUserInfo();
            try
            {
                list.add(new BasicNameValuePair("sblx", "1"));
                list.add(new BasicNameValuePair("ver", "5.4"));
                list.add(new BasicNameValuePair("zone", AppConfig.cityZone));
                // Without a logged-in user, uid and token are sent as empty strings.
                if (userInfo != null)
                {
                    list.add(new BasicNameValuePair("uid", userInfo.getUid()));
                    list.add(new BasicNameValuePair("token", userInfo.getToken()));
                }
                else
                {
                    list.add(new BasicNameValuePair("uid", ""));
                    list.add(new BasicNameValuePair("token", ""));
                }
                list.add(new BasicNameValuePair("filename", ""));
                // The image bytes from onActivityResult travel Base64-encoded inside the form
                // field "image".
                list.add(new BasicNameValuePair("image", Base64.encodeToString(
                    data[0], 0, data[0].length, Base64.DEFAULT)));
                list.add(new BasicNameValuePair("type",
                    AppConfig.categoryGoods));
                list.add(new BasicNameValuePair("oper", AppConfig.statusPending));
                jsonObject = api.requestRaw(list);
                return jsonObject;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // Reached only after an exception; the empty object makes result.getString("retcode")
            // throw in the handler, whose catch means nothing is inserted.
            return jsonObject;
        }
        
        /**
         * Runs on the UI thread after the upload; the dialog and editor are touched only while the
         * activity is not finishing.
         */
        protected void handleImageUploadResult(JSONObject result)
        {
            if (PostingBackActivity.this != null
                && !PostingBackActivity.this.isFinishing())
            {
                if (progressDialog != null)
                {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                try
                {
                    // Only retcode "1" inserts the image; "0", other codes and a null result leave
                    // the editor unchanged and show no message.
                    if (result != null
                        && !"0".equals(result.getString("retcode")))
                    {
                        if ("1".equals(result.getString("retcode")))
                        {
                            // The server's "filename" becomes the tag, drawn with the bitmap
                            // decoded in onActivityResult.
                            SpannableString spannableString = buildImageSpan(
                                selectedBitmap, " [img:"
                                    + result.getString("filename") + "] ");
                            insertSpannable(spannableString);
                        }
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }
    
    /**
     * 上传gif图片的task
     * 
     */
    class GifUploadTask extends AsyncTask<Void, Void, JSONObject>
    {
        
        /**
         * Created in onPreExecute and dismissed in handleGifUploadResult when still showing.
         */
        ProgressDialog progressDialog;
        /**
         * 要上传图片的路径
         */
        String filePath;
        
        @Override
        protected JSONObject doInBackground(Void... params)
        {
            return uploadGif();
        }
        
        @Override
        protected void onPostExecute(JSONObject result)
        {
            handleGifUploadResult(result);
        }
        
        /**
         * 构造函数
         * 
         * @param path
         *            gif图片的全路径
         */
        public GifUploadTask(String path)
        {
            filePath = path;
        }
        
        @Override
        protected void onPreExecute()
        {
            // The dialog is shown only while the activity is not finishing.
            if (progressDialog == null)
            {
                progressDialog = new ProgressDialog(
                    PostingBackActivity.this);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("正在上传图片...");
            }
            if (PostingBackActivity.this != null
                && !PostingBackActivity.this.isFinishing())
            {
                progressDialog.show();
            }
        }
        
        /**
         * Sends the GIF file itself; any exception is turned into a null result, which the handler
         * reports as an upload failure.
         */
        protected JSONObject uploadGif(Void... params)
        {
            JSONObject result = null;
            try
            {
                result = HttpJsonClient.uploadFile(PostingBackActivity.this, filePath);
            }
            catch (Exception e)
            {
                result = null;
            }
            return result;
        }
        
        protected void handleGifUploadResult(JSONObject result)
        {
            
            if (PostingBackActivity.this != null
                && !PostingBackActivity.this.isFinishing())
            {
                try
                {
                    // A null result means the request threw; retcode "0" shows the server's
                    // "retmsg"; retcode "1" inserts the tag; any other code does nothing.
                    if (result != null)
                    {
                        if ("0".equals(result.getString("retcode")))
                        {
                            Toast.makeText(PostingBackActivity.this,
                                result.getString("retmsg"),
                                Toast.LENGTH_LONG).show();
                        }
                        else if ("1".equals(result.getString("retcode")))
                        {// 上传成功
                            // GIF tags use the server's "url" field, where static images use
                            // "filename".
                            SpannableString spannableString = buildImageSpan(
                                selectedBitmap, " [img:"
                                    + result.getString("url") + "] ");
                            insertSpannable(spannableString);
                        }
                    }
                    else
                    {
                        Toast.makeText(PostingBackActivity.this, "上传图片失败",
                            Toast.LENGTH_LONG).show();
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
                // The dialog is closed after every outcome, including a JSON error.
                if (progressDialog != null && progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                }
            }
            
        }
    }
    
    /**
     * 用来上传发帖信息
     * 
     */
    class CommentUploadTask extends AsyncTask<byte[], Void, JSONObject>
    {
        /**
         * Created in onPreExecute and cleared in handleCommentResult; unlike the image dialogs it
         * is cancellable.
         */
        ProgressDialog progressDialog;
        
        /**
         * Snapshot of the editor text, read on the UI thread in onPreExecute so the background
         * work never reads the EditText.
         */
        String commentText;
        
        @Override
        protected JSONObject doInBackground(byte[]... params)
        {
            return uploadComment(params);
        }
        
        @Override
        protected void onPostExecute(JSONObject result)
        {
            handleCommentResult(result);
        }
        
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            progressDialog = new ProgressDialog(PostingBackActivity.this);
            progressDialog.setMessage("正在提交数据..");
            progressDialog.show();
            commentText = contentEdit.getText().toString();
        }
        
        /**
         * Builds the reply form (main post id, floor post id, empty title, content and
         * credentials) and sends it through RawApi; any exception is logged and yields null.
         */
        protected JSONObject uploadComment(byte[]... data)
        {
            RawApi api = new RawApi();
            JSONObject jsonObject = new JSONObject();
            List<NameValuePair> list = new ArrayList<NameValuePair>();
            userInfo = BaseApplication.getInstance().getUserInfo();
            
            try
            {
                list.add(new BasicNameValuePair("sblx", "1"));
                list.add(new BasicNameValuePair("ver", "5.4"));
                list.add(new BasicNameValuePair("zone", AppConfig.cityZone));
                list.add(new BasicNameValuePair("mainpostid", mainId));
                list.add(new BasicNameValuePair("postid", postId));
                list.add(new BasicNameValuePair("title", ""));
                // 发贴,自己的帖子,回帖子
                if (getIntent().getBooleanExtra("flagTitle", true))
                {
                    list.add(new BasicNameValuePair("content",
                        "@ " + floor + "楼  " + userName + " : "
                            + commentText));
                }
                else
                {
                    list.add(new BasicNameValuePair("content",
                        commentText));
                }
                // Without a logged-in user, uid and token are sent as empty strings, and the
                // server decides the outcome.
                if (userInfo != null)
                {
                    list.add(new BasicNameValuePair("uid", userInfo.getUid()));
                    list.add(new BasicNameValuePair("token",
                        userInfo.getToken()));
                }
                else
                {
                    list.add(new BasicNameValuePair("uid", ""));
                    list.add(new BasicNameValuePair("token", ""));
                }
                jsonObject = api.getRawResponse(list);
            }
            catch (Exception e)
            {
                Log.e(logTag, "" + e.getMessage());
                jsonObject = null;
            }
            
            return jsonObject;
        }
        
        /**
         * Maps the server reply to UI: "1" returns the reply to the caller and closes, "401" asks
         * for login, any other code or a null result shows "评论提交失败".
         */
        protected void handleCommentResult(JSONObject result)
        {
            
            if (PostingBackActivity.this != null
                && !PostingBackActivity.this.isFinishing())
            {
                if (progressDialog != null)
                {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                try
                {
                    if (null != result)
                    {
                        if (!"0".equals(result.getString("retcode")))
                        {
                            if ("1".equals(result.getString("retcode")))
                            {
                                Toast.makeText(PostingBackActivity.this, "评论已经提交",
                                    Toast.LENGTH_SHORT).show();
                                // The incoming intent is reused as the result, so the caller gets
                                // back its own extras plus those added here.
                                Intent intent = getIntent();
                                intent.putExtra("isBackSuccess", true);
                                // 给主贴
                                if (getIntent().getBooleanExtra("flagTitle",
                                    true))
                                {
                                    // commentContent is built the same way as the content sent in
                                    // uploadComment, so the caller can show the reply locally.
                                    intent.putExtra("commentContent",
                                        "@ " + floor + "楼  " + userName + " : "
                                            + commentText);
                                }
                                // 给自己贴子
                                else
                                {
                                    intent.putExtra("commentContent",
                                        commentText);
                                }
                                // The new reply's id from the server's "postid"; optString gives
                                // an empty string when it is absent.
                                intent.putExtra("commentId",
                                    result.optString("postid"));
                                // The server's floor overwrites the "floor" extra the caller sent;
                                // when absent the caller's value stays in the intent.
                                if (result.has("floor"))
                                {
                                    intent.putExtra("floor",
                                        result.optInt("floor"));
                                }
                                // Result code 10 is the success signal to the caller.
                                setResult(10, intent);
                                finish();
                            }
                            else if ("401".equals(result.getString("retcode")))
                            {// 未授权
                                // Code 401 leaves the activity open so the user can log in and
                                // submit again.
                                AppUtils.showAuthDialog(
                                    PostingBackActivity.this);
                            }
                            else
                            {
                                Toast.makeText(PostingBackActivity.this, "评论提交失败",
                                    Toast.LENGTH_SHORT).show();
                            }
                        }
                        else
                        {
                            Toast.makeText(PostingBackActivity.this, "评论提交失败",
                                Toast.LENGTH_SHORT).show();
                        }
                    }
                    else
                    {
                        Toast.makeText(PostingBackActivity.this, "评论提交失败",
                            Toast.LENGTH_SHORT).show();
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }
    
    /**
     * 根据店铺名获取bitmap
     * 
     * @param backImage 原始的bitmap
     * @param shopName 店铺的名字
     * @return 绘有店铺名的bitmap
     */
    @SuppressLint("ResourceAsColor")
    private Bitmap drawShopNameBitmap(Bitmap backImage, String shopName)
    {
        // Names longer than six characters are cut so they fit the stamp: "abcdefgh" becomes
        // "abcdef...".
        if (shopName.length() > 6)
        {
            shopName = shopName.substring(0, 6) + "...";
        }
        
        int width = backImage.getWidth();
        int height = backImage.getHeight();
        // A new ARGB_8888 bitmap of the background's size is drawn into, so the resource bitmap
        // itself stays unchanged.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        canvas.drawBitmap(backImage, 0, 0, paint);
        // White, fully opaque text at the size from the shopname_txtsize dimension.
        paint.setARGB(255, 255, 255, 255);
        paint.setTextSize(this.getResources()
            .getDimensionPixelSize(R.dimen.shopname_txtsize));
        // Text starts a quarter of the way across with its baseline three fifths down, using
        // integer division: a 200x80 background gives x 50 and y 48.
        canvas.drawText(shopName, width / 4, (height / 5) * 3, paint);
        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();
        return bitmap;
    }
    
    /**
     * Only passes through to the base class; no state is refreshed on resume.
     */
    @Override
    public void onResume()
    {
        super.onResume();
    }
    
}

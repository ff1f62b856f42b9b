/*
 * Lets a merchant build and submit a new product. Photos are picked through a separate picker
 * activity, scaled, encoded as base64 and uploaded one at a time in the background. Each
 * successful upload result is kept in one list, which feeds both the photo gallery and the image
 * URLs sent on submit. Colors and specifications build up as tag views backed by two string lists,
 * and a category is picked in a two-wheel dialog filled from the application's category data. The
 * upload button runs field checks in a fixed order and posts the form only when all of them pass.
 * After a successful post, the cached stock count is lowered locally, a second request refreshes
 * it from the server, and the screen closes.
 */
package com.solteto.wozaijinan.ui.center;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.AdGoodsApi;
import com.solteto.wozaijinan.api.AddMerchantParser;
import com.solteto.wozaijinan.api.FileResultApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.AdGoodsCount;
import com.solteto.wozaijinan.data.CommodityResult;
import com.solteto.wozaijinan.data.FileResult;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.gallery.ZqGallery;
import com.solteto.wozaijinan.util.CommonTools;
import com.solteto.wozaijinan.util.CustomDialog;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.util.ImageUtils;
import com.solteto.wozaijinan.util.TagFlowLayout;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.ColorTagView;
import com.solteto.wozaijinan.widget.DecimalTextWatcher;
import com.solteto.wozaijinan.widget.SelectPicPopupWindow;
import com.solteto.wozaijinan.widget.StyleTagView;
import com.solteto.wozaijinan.widget.adapter.WheelAdapter;
import com.solteto.wozaijinan.widget.wheelview.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：添加商品
 */
public class CommodityAddActivity extends BaseActivity {

    private static int pickMode = 0;
    private ImageView deleteButton;
    private FrameLayout galleryContainer;

    private ImageView addPhotoButton;
    private EditText nameInput;
    private EditText descriptionInput;
    private EditText countInput;
    private EditText originalPriceInput;
    private EditText priceInput;
    private EditText sortBeginInput;
    private EditText sortEndInput;
    private EditText colorInput;
    private EditText styleInput;

    private ZqGallery photoGallery;
    TextView categoryText;
    private ClickHandler clickHandler;
    private Dialog photoDialog;

    private TextView selectPhotoText;
    private TextView takePhotoText;
    private TextView cancelText;
    private TextView addColorText;
    private TextView addStyleText;
    private Button uploadButton;
    private TextView titleText;
    private TextView colorTitle;
    LinearLayout colorLayout;
    LinearLayout styleLayout;
    private PhotoGalleryAdapter galleryAdapter;
    /**
     * Results of successful uploads, in upload order. The gallery adapter shows them by position
     * and getImagesJson turns their URLs into the submitted img array, so any change here must be
     * followed by notifyDataSetChanged to keep the gallery in step.
     */
    private List<FileResult> uploadedImages;
    /**
     * Bytes of the most recently picked image. The upload task reads its length while encoding, so
     * it is set in onActivityResult before the task is started.
     */
    private byte[] imageBytes;
    /**
     * Reloaded from the application at the start of each background request, so a login change
     * between requests is picked up.
     */
    UserInfo currentUser;
    /**
     * An empty string means no category has been chosen yet, and the upload check rejects the form
     * with a toast in that case.
     */
    String categoryId = "";
    String categoryName = "";
    /**
     * The same list instances are passed to the two TagFlowLayout objects below, and the join
     * methods read them when building the submitted color and size strings.
     */
    List<String> colorList = new ArrayList<>();
    List<String> styleList = new ArrayList<>();
    private TagFlowLayout colorTags;
    private TagFlowLayout styleTags;
    /**
     * Side length used for the square photo views in the gallery items.
     */
    private int screenWidth;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_center_commodity_add);

        // The screen width is stored in the static config field and then used as the base width
        // for both tag rows in initViews.
        AppConfig.lastRequestCode = CommonTools.getScreenWidth(this);
        screenWidth = AppUtils.getDisplayMetrics2(this).widthPixels;

        // initViews looks up views in the layout, so it has to run after setContentView.
        initViews();
    }

    public void initViews() {
        clickHandler = new ClickHandler();
        uploadedImages = new ArrayList<>();
        galleryAdapter = new PhotoGalleryAdapter(this);
        galleryContainer = (FrameLayout) findViewById(R.id.commodity_add_relativie);

        // Setting the container height to the display width makes the photo area square, which
        // matches the square gallery items built in getView.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) galleryContainer.getLayoutParams();
        layoutParams.height = AppUtils.getDisplayMetrics2(this).widthPixels;

        galleryContainer.setLayoutParams(layoutParams);
        deleteButton = (ImageView) findViewById(R.id.comm_image_delete);



        categoryText = (TextView) findViewById(R.id.fenlei_spinner);
        categoryText.setOnClickListener(clickHandler);
        //得到商品一级分类列表
        String[] mainList = new String[BaseApplication.getInstance().getGoodsCategories().size()];
        for (int j = 0; j < application.getGoodsCategories().size(); j++) {
            mainList[j] = String.valueOf(application.getGoodsCategories().get(j).get("categoryname"));
        }

        addColorText = (TextView) findViewById(R.id.color_add);
        addStyleText = (TextView) findViewById(R.id.style_add);
        colorTitle = (TextView) findViewById(R.id.color_title);
        colorTitle.measure(-2, -2);//此时可得到titleWidth的真实宽
        // The title width is subtracted from the row width below, so the tags fit in the space
        // beside the title.
        int titleWidth = colorTitle.getMeasuredWidth();

        //颜色标签
        colorLayout = (LinearLayout) findViewById(R.id.color_layout);
        // Row width is screen width minus title width minus 30dp. For example, a 1080 px screen, a
        // 160 px title and 30dp coming to 90 px leave 830 px for the tags.
        colorTags = new TagFlowLayout(this, colorList, colorLayout, AppConfig.lastRequestCode - titleWidth - AppUtils.dpToPx(this, 30.0F));
        colorTags.render();

        //规格标签
        styleLayout = (LinearLayout) findViewById(R.id.style_layout);
        styleTags = new TagFlowLayout(this, styleList, styleLayout, AppConfig.lastRequestCode - titleWidth - AppUtils.dpToPx(this, 30.0F));
        styleTags.render();

        titleText = (TextView) findViewById(R.id.titlename_txt);
        titleText.setText("添加商品");


        findViewById(R.id.back_btn).setOnClickListener(clickHandler);
        uploadButton = (Button) findViewById(R.id.upload_btn);
        nameInput = (EditText) findViewById(R.id.commodity_name_edittxt);
        priceInput = (EditText) findViewById(R.id.zhekoujia_edittxt);
        // Both price fields get the decimal watcher, while count and sort fields take plain text
        // that is checked only for being empty.
        priceInput.addTextChangedListener(new DecimalTextWatcher());
        originalPriceInput = (EditText) findViewById(R.id.old_price_edittxt);
        originalPriceInput.addTextChangedListener(new DecimalTextWatcher());
        sortBeginInput = (EditText) findViewById(R.id.sort_begin_edittxt);
        sortEndInput = (EditText) findViewById(R.id.sort_end_edittxt);
        countInput = (EditText) findViewById(R.id.count_edittxt);
        colorInput = (EditText) findViewById(R.id.color_edittxt);
        styleInput = (EditText) findViewById(R.id.style_edittxt);

        descriptionInput = (EditText) findViewById(R.id.description_edittxt);
        photoGallery = (ZqGallery) findViewById(R.id.commodity_photo);
        addPhotoButton = (ImageView) findViewById(R.id.commodity_add_photo);


        // The photo source dialog is built once and reused. Its three text views share the
        // screen's click handler, and each choice dismisses the dialog.
        photoDialog = new Dialog(this, R.style.galleryDialog_style);
        photoDialog.setContentView(R.layout.select_photo_dialog);
        selectPhotoText = (TextView) photoDialog.findViewById(R.id.select_photo);
        takePhotoText = (TextView) photoDialog.findViewById(R.id.take_photo);
        cancelText = (TextView) photoDialog.findViewById(R.id.cancel_btn);

        addPhotoButton.setOnClickListener(clickHandler);

        selectPhotoText.setOnClickListener(clickHandler);
        takePhotoText.setOnClickListener(clickHandler);
        cancelText.setOnClickListener(clickHandler);
        addColorText.setOnClickListener(clickHandler);
        addStyleText.setOnClickListener(clickHandler);
        uploadButton.setOnClickListener(clickHandler);
        deleteButton.setOnClickListener(clickHandler);

        photoGallery.setAdapter(galleryAdapter);
        // Focus starts on the name field, the first text field the upload check looks at.
        nameInput.requestFocus();
    }


    /**
     * One listener serves every clickable view on the screen and in the photo dialog, and it
     * branches on the view id.
     */
    private class ClickHandler implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.back_btn:
                    CommodityAddActivity.this.finish();
                    break;

                case R.id.post_take:
                    pickMode = 1;
                    showFullWidthDialog(photoDialog);
                    break;

                case R.id.commodity_add_photo:
                    openPicker(1);
                    break;

                // Removes the photo at the gallery's selected position. When the list becomes
                // empty, the delete button is hidden and the add button gets its first-photo image
                // back.
                case R.id.comm_image_delete:
                    uploadedImages.remove(photoGallery.getSelectedItemPosition());
                    galleryAdapter.notifyDataSetChanged();

                    if (uploadedImages.size() == 0) {
                        deleteButton.setVisibility(View.INVISIBLE);
                        addPhotoButton.setImageResource(R.drawable.btn_tianjia3);
                    } else {
                        deleteButton.setVisibility(View.VISIBLE);

                    }
                    break;

                case R.id.fenlei_spinner:
                    showCategoryDialog();
                    break;
                // Empty input is ignored, so no blank tag is added. After a tag is added, the
                // field is cleared for the next entry.
                case R.id.color_add:
                    if (!"".equals(colorInput.getText().toString())) {
                        addColor();
                        colorInput.setText("");
                    }
                    break;
                case R.id.style_add:
                    if (!"".equals(styleInput.getText().toString())) {
                        addStyle();
                        styleInput.setText("");
                    }
                    break;
                // Checks run in this order: images, name present, name length, category, count,
                // sort begin, sort end, original price, price, color, size, description. Only the
                // first failure is reported, and the form is posted only after every check passes.
                case R.id.upload_btn:
                    if (getImagesJson() != null && getImagesJson().length() > 0) {
                        if ("".equals(nameInput.getText().toString())) {
                            nameInput.setError("请添加商品名称");
                            nameInput.requestFocus();
                        } else {
                            // Name length is counted on the trimmed text, with one Chinese
                            // character taking two units. For example, two Chinese characters give
                            // 4 and pass, while a single ASCII letter gives 1 and fails.
                            if (AppUtils.getGbkByteLength(nameInput.getText().toString().trim()) < 2 || AppUtils.getGbkByteLength(nameInput.getText().toString().trim()) > 36) {
                                nameInput.setError("商品名称长度 2~36字符（一个汉字占两个字符）");
                                nameInput.requestFocus();
                            } else {
                                if ("".equals(categoryId)) {
                                    ToastUtils.showBottomToast(CommodityAddActivity.this, "请填写商品分类");
                                } else {
                                    if ("".equals(countInput.getText().toString())) {
                                        countInput.setError("请添加商品数量");
                                        countInput.requestFocus();
                                    } else {
                                        if ("".equals(sortBeginInput.getText().toString())) {
                                            sortBeginInput.setError("请添加商品排序");
                                            sortBeginInput.requestFocus();
                                        } else {
                                            if ("".equals(sortEndInput.getText().toString())) {
                                                sortEndInput.setError("请添加商品排序");
                                                sortEndInput.requestFocus();
                                            } else {
                                                if ("".equals(originalPriceInput.getText().toString())) {
                                                    originalPriceInput.setError("请添加商品原价");
                                                    originalPriceInput.requestFocus();
                                                } else {
                                                    if ("".equals(priceInput.getText().toString())) {
                                                        priceInput.setError("请添加商品的折扣价");
                                                        priceInput.requestFocus();
                                                    } else {
                                                        // The color and size checks use the joined strings,
                                                        // so text typed into a tag input but not yet added
                                                        // as a tag also counts.
                                                        if ("".equals(getColorString())) {
                                                            ToastUtils.showBottomToast(CommodityAddActivity.this, "请添加商品颜色");
                                                        } else {
                                                            if ("".equals(getSizeString())) {
                                                                ToastUtils.showBottomToast(CommodityAddActivity.this, "请添加商品规格");
                                                            } else {
                                                                if ("".equals(descriptionInput.getText().toString())) {
                                                                    descriptionInput.setError("请添加商品描述");
                                                                    descriptionInput.requestFocus();
                                                                } else {
                                                                    new SubmitCommodityTask().execute();
                                                                }

                                                            }
                                                        }

                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }


                        }
                    } else {
                        ToastUtils.showBottomToast(CommodityAddActivity.this, "请添加商品图");
                    }
                    break;

                case R.id.cancel_btn:
                    photoDialog.dismiss();
                    break;

                case R.id.take_photo:
                    openPicker(2);
                    photoDialog.dismiss();
                    break;

                case R.id.select_photo:
                    openPicker(1);
                    photoDialog.dismiss();
                    break;
            }
        }
    }


    public void bindSpinner(Spinner spinner, String[] items) {

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * The dialog is shown before its window attributes are read and changed, and its width is then
     * set to the display width so it spans the screen.
     */
    public void showFullWidthDialog(Dialog dialog) {
        dialog.show();
        Display display = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = display.getWidth();
        dialog.getWindow().setAttributes(params);

    }

    /**
     * Builds a name array for the main categories and a two-level array of sub-category names,
     * then puts them into two wheels inside a custom dialog. The cancel and confirm listeners get
     * the dialog, and the confirm listener also gets both wheels.
     */
    public void showCategoryDialog() {
        View outerView = LayoutInflater.from(this).inflate(R.layout.dialog_commodity_catogry_layout, null);
        final CustomDialog dialog = new CustomDialog(this, outerView, R.style.dialog_style);
        final Button cancleButton = (Button) outerView.findViewById(R.id.cancle_btn);
        final Button okButton = (Button) outerView.findViewById(R.id.ok_btn);
        final WheelView mainWheel = (WheelView) outerView.findViewById(R.id.main_wheel);
        final WheelView subWheel = (WheelView) outerView.findViewById(R.id.sub_wheel);
        cancleButton.setOnClickListener(new CommodityAddDismissListener(this, dialog));
        okButton.setOnClickListener(new CommodityAddPickConfirmListener(this, mainWheel, subWheel, dialog));
        //得到商品一级分类列表
        String[] mainList = new String[BaseApplication.getInstance().getGoodsCategories().size()];
        for (int j = 0; j < application.getGoodsCategories().size(); j++) {
            mainList[j] = String.valueOf(application.getGoodsCategories().get(j).get("categoryname"));
        }
        // Row j holds the "listname" values of the j-th sub-category group, so the scrolling
        // listener, which receives subList and both wheels, can match the second wheel to the
        // first wheel's index.
        String[][] subList = new String[application.getGoodsCategories().size()][];
        for (int j = 0; j < BaseApplication.getInstance().getGoodsSubCategories().size(); j++) {
            List<HashMap<String, String>> sub2List = (List<HashMap<String, String>>) BaseApplication.getInstance().getGoodsSubCategories().get(j);
            String[] sub1List = new String[sub2List.size()];
            for (int i = 0; i < sub2List.size(); i++) {
                sub1List[i] = String.valueOf(sub2List.get(i).get("listname"));
            }
            subList[j] = sub1List;
        }


        WheelAdapter<String> mainAdapter = new WheelAdapter<String>(this, mainList);
        mainAdapter.setTextSize(18);
        mainWheel.setViewAdapter(mainAdapter);
        // The main wheel starts at position 0, and the second wheel is filled from subList[0]
        // below, so the two match when the dialog opens.
        mainWheel.setCurrentItem(0);
        mainWheel.setVisibleItems(3);
        //监听列表滚动
        mainWheel.addScrollingListener(new CommodityAddCategoryWheelListener(this, subList, mainWheel, subWheel));

        //依据一级分类加载二级分类列表


        WheelAdapter<String> subAdapter = new WheelAdapter<String>(this, subList[0]);
        // The second wheel shows five rows and the main wheel three, and both use 18 as their
        // adapter text size.
        subAdapter.setTextSize(18);
        subWheel.setVisibleItems(5);
        subWheel.setCurrentItem(0);
        subWheel.setViewAdapter(subAdapter);
        dialog.show();

    }


    /**
     * Opens the picture picker activity with request code 1. The chosen image comes back through
     * onActivityResult.
     */
    public void openPicker(int index) {
        Intent headIntent = new Intent(this, SelectPicPopupWindow.class);
        headIntent.putExtra("index", 4);
        startActivityForResult(headIntent, 1);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 7 is handled, with the image file path in the "path" extra. The image
        // is decoded scaled, turned into bytes, stored in imageBytes and handed to a new upload
        // task.
        if (resultCode == 7) {
            try {
                String imgPath = data.getStringExtra("path");
                Bitmap bitmap = ImageUtils.decodeScaledBitmap(imgPath, 300, 720 * 720);
                imageBytes = com.solteto.wozaijinan.common.ImageUtils.bitmapToBytes(bitmap);
                new ImageUploadTask().execute(imageBytes);
            } catch (OutOfMemoryError e) {
                Toast.makeText(this, "图片太大了，内存溢出", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(this, "获取图片出错", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Reads uploadedImages directly rather than holding its own copy, so its count and items
     * always match the outer list as of the last notifyDataSetChanged.
     */
    class PhotoGalleryAdapter extends BaseAdapter {
        private ViewHolder viewHolder;
        private Context context;
        private ImageLoaderHelper imageLoader;


        public PhotoGalleryAdapter(Context context) {
            this.context = context;
            imageLoader = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu);
        }

        @Override
        public int getCount() {


            return uploadedImages.size();
        }

        @Override
        public Object getItem(int position) {
            return uploadedImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("NewApi")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new item view is inflated only when no recycled view is offered, and its holder is
            // kept as the view tag so later calls skip the lookups.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                Display display = CommodityAddActivity.this.getWindowManager().getDefaultDisplay();


                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.activity_add_commodity_gallery, null);

                viewHolder.image = (ImageView) convertView.findViewById(R.id.image_promote);
                viewHolder.imageLayout = (LinearLayout) convertView.findViewById(R.id.image_layout);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Both the item container and the image are sized to the screen width, so each photo
            // fills one square gallery page.
            int width = AppUtils.getDisplayMetrics2(CommodityAddActivity.this).widthPixels;


            Gallery.LayoutParams layoutParams = new Gallery.LayoutParams(width, width);
            viewHolder.imageLayout.setLayoutParams(layoutParams);

            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(screenWidth, screenWidth);
            viewHolder.image.setLayoutParams(imageParams);

            // Loads the image from the URL of the upload result at this position.
            imageLoader.displayImage(uploadedImages.get(position).getUrl(), viewHolder.image);

            return convertView;
        }

        class ViewHolder {
            ImageView image;
            LinearLayout imageLayout;
        }
    }


    /**
     * Each execution uploads one image. The progress dialog cannot be cancelled, so the user
     * cannot act on the screen until the result arrives.
     */
    class ImageUploadTask extends AsyncTask<byte[], Integer, FileResult> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(CommodityAddActivity.this);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("正在提交数据...");
            }
            progressDialog.show();
        }

        @Override
        protected FileResult doInBackground(byte[]... data) {
            // The request carries fixed device and version fields, the city zone, and the user's
            // uid and token, which are empty strings when no user is logged in.
            List<NameValuePair> nvps = new ArrayList<NameValuePair>();
            FileResult fileResult = null;
            try {
                nvps.add(new BasicNameValuePair("sblx", "1"));
                nvps.add(new BasicNameValuePair("ver", "5.4"));
                nvps.add(new BasicNameValuePair("zone", AppConfig.cityZone));

                UserInfo userInfo = BaseApplication.getInstance().getUserInfo();
                if (userInfo != null) {
                    nvps.add(new BasicNameValuePair("uid", userInfo.getUid()));
                    nvps.add(new BasicNameValuePair("token", userInfo.getToken()));
                } else {
                    nvps.add(new BasicNameValuePair("uid", ""));
                    nvps.add(new BasicNameValuePair("token", ""));
                }
                nvps.add(new BasicNameValuePair("filename", ""));
                // Encodes from data[0] using imageBytes' length. onActivityResult passes
                // imageBytes itself, so both refer to the same array.
                String base64Image = Base64.encodeToString(data[0], 0, imageBytes.length, Base64.DEFAULT);
                nvps.add(new BasicNameValuePair("image", base64Image));
                nvps.add(new BasicNameValuePair("type", AppConfig.categorySkill));
                nvps.add(new BasicNameValuePair("oper", AppConfig.categoryTypeOne));

                fileResult = FileResultApi.requestFileResult(nvps);

            } catch (Exception e) {
            }

            // Any exception leaves fileResult null. onUploadResult then dismisses the progress
            // dialog, shows a message and adds nothing.
            return fileResult;
        }

        @Override
        protected void onPostExecute(FileResult result) {
            onUploadResult(result);
        }

        /**
         * Runs on the UI thread after the upload. It closes the progress dialog first, so the
         * dialog never stays open on either outcome.
         */
        protected void onUploadResult(FileResult result) {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }

            // Only a result with a file name is added. This list is what getImagesJson sends, so a
            // failed upload leaves no entry behind.
            if (result != null && result.getFilename() != null) {
                uploadedImages.add(result);
                galleryAdapter.notifyDataSetChanged();
                // Once at least one image exists, the delete button is shown and the add button
                // switches to its add-more image.
                deleteButton.setVisibility(View.VISIBLE);
                addPhotoButton.setImageResource(R.drawable.jixutianjia);

            } else {
                Toast.makeText(CommodityAddActivity.this, "上传图片失败", Toast.LENGTH_LONG).show();
            }

        }
    }


    /**
     * The entered text is stored three ways: in colorList for submission, as the tag's displayed
     * content, and as the view tag, where the remove listener can find it from the clicked view.
     */
    public void addColor() {
        ColorTagView tag = new ColorTagView(this);
        colorList.add(colorInput.getText().toString());
        tag.setContent(colorInput.getText().toString());
        tag.setTag(colorInput.getText().toString());
        tag.setOnClickListener(new CommodityAddFirstRemoveListener(this));
        colorLayout.addView(tag);

    }


    /**
     * Works the same way as addColor, for the style field, styleList and styleLayout.
     */
    public void addStyle() {
        StyleTagView tag = new StyleTagView(this);
        styleList.add(styleInput.getText().toString());
        tag.setContent(styleInput.getText().toString());
        tag.setTag(styleInput.getText().toString());
        tag.setOnClickListener(new CommodityAddSecondRemoveListener(this));
        styleLayout.addView(tag);
    }


    /**
     * Combines the two sort fields as (begin − 1) × 2 + end. For example, begin 3 and end 1 give
     * 5. If either field is empty, or parsing fails on non-numeric or out-of-range text, the
     * default 9999999 is returned and the parse error is logged.
     */
    public String returnSort() {
        String sort = "9999999";
        try {
            if (!"".equals(sortBeginInput.getText().toString()) && !"".equals(sortEndInput.getText().toString())) {
                int sortKey = (Integer.parseInt(sortBeginInput.getText().toString()) - 1) * 2 + Integer.parseInt(sortEndInput.getText().toString());
                sort = String.valueOf(sortKey);
            }

        } catch (Exception e) {
            Log.e("returnSort()", String.valueOf(e.getMessage()));
        }
        return sort;

    }

    public String getColorString() {
        String colorString = "";

        StringBuilder stringBuilder = new StringBuilder();
        // With no added tags, the trimmed text of the tag layout's input is used alone, or an
        // empty string if that input is null. Otherwise the tags are joined with commas.
        if (colorList.size() == 0) {
            if (colorTags.input != null) {
                colorString = colorTags.input.getText().toString().trim();
            }
        } else {
            for (int i = 0; i < colorList.size(); i++) {
                stringBuilder.append(colorList.get(i)).append(",");
            }
            if (colorTags.input != null && !"".equals(colorTags.input.getText().toString().trim())) {
                stringBuilder.append(colorTags.input.getText().toString()).append(",");
            }

            // Every entry, including non-empty text still in the tag input, is followed by a comma, so
            // the last character is dropped. The list ["red"] with input "blue" yields "red,blue".
            colorString = stringBuilder.substring(0, stringBuilder.length() - 1).toString();
        }

        return colorString;
    }

    /**
     * Same rule as getColorString, for styleList and styleTags. For example, the tags ["S","M"]
     * with an empty input give "S,M", and no tags with input "L" give "L".
     */
    public String getSizeString() {
        String sizeString = "";

        StringBuilder stringBuilder = new StringBuilder();
        if (styleList.size() == 0) {
            if (styleTags.input != null) {
                sizeString = styleTags.input.getText().toString().trim();
            }
        } else {
            for (int i = 0; i < styleList.size(); i++) {
                stringBuilder.append(styleList.get(i)).append(",");
            }
            if (styleTags.input != null && !"".equals(styleTags.input.getText().toString().trim())) {
                stringBuilder.append(styleTags.input.getText().toString()).append(",");
            }

            sizeString = stringBuilder.substring(0, stringBuilder.length() - 1).toString();
        }


        return sizeString;
    }

    /**
     * Returns the upload URLs in list order and never returns null. An empty array means no
     * images, which fails the first upload check.
     */
    public JSONArray getImagesJson() {
        JSONArray jsonArray = new JSONArray();
        if (uploadedImages.size() > 0) {
            for (int i = 0; i < uploadedImages.size(); i++) {
                try {
                    jsonArray.put(i, uploadedImages.get(i).getUrl());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonArray;
    }


    /**
     * Builds the JSON body from the current form in the background and posts it. Text fields go in
     * as the EditText contents, color and size as comma-joined strings, sort as the computed key,
     * and img as the URL array.
     */
    class SubmitCommodityTask extends AsyncTask<String, Integer, CommodityResult> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(CommodityAddActivity.this);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("正在提交数据");
            }

            progressDialog.show();
        }


        @Override
        protected CommodityResult doInBackground(String... s) {

            CommodityResult result = null;

            // Read again here so that uid, token and shopid match the user logged in at submit
            // time. Without a user, all three are sent as empty strings.
            currentUser = BaseApplication.getInstance().getUserInfo();

            try {
                JSONObject postParams = new JSONObject();
                postParams.put("sblx", "1");
                postParams.put("ver", "5.4");
                postParams.put("zone", AppConfig.cityZone);
                if (currentUser != null) {
                    postParams.put("uid", currentUser.getUid());
                    postParams.put("token", currentUser.getToken());
                    postParams.put("shopid", currentUser.getShopId());
                } else {
                    postParams.put("uid", "");
                    postParams.put("token", "");
                    postParams.put("shopid", "");
                }
                postParams.put("merchanid", "");
                postParams.put("name", nameInput.getText());
                postParams.put("type", "0");
                postParams.put("category", categoryId);
                postParams.put("amount", countInput.getText());
                postParams.put("sort", returnSort());
                postParams.put("originalprice", originalPriceInput.getText());
                postParams.put("price", priceInput.getText());
                postParams.put("color", getColorString());

                postParams.put("size", getSizeString());

                postParams.put("img", getImagesJson());
                postParams.put("description", descriptionInput.getText());
                result = AddMerchantParser.requestAddMerchant(postParams);


            } catch (Exception e) {
            }
            // Any exception during building or posting leaves result null, and onSubmitResult
            // reports that with the generic null-result message.
            return result;
        }

        @Override
        protected void onPostExecute(CommodityResult result) {
            onSubmitResult(result);
        }

        protected void onSubmitResult(CommodityResult result) {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }

            // Code "1" means success, "401" opens the application's auth dialog, and any other
            // code shows the server message.
            if (result != null) {
                if ("1".equals(result.getCode())) {
                    Toast.makeText(getApplicationContext(), "添加商品成功", Toast.LENGTH_SHORT).show();
                    SharedPreferences.Editor editor = getSharedPreferences("user_pre", MODE_PRIVATE).edit();
                    // The cached merstockcount in the user_pre preferences drops by one at once.
                    // For example, 5 becomes 4, and a missing value becomes −1. StockCountTask may
                    // then overwrite it when the server answers with code 1.
                    editor.putInt("merstockcount", getSharedPreferences("user_pre", MODE_PRIVATE).getInt("merstockcount", 0) - 1);
                    editor.commit();
                    new StockCountTask().execute();
                    // The screen closes right after the count task starts. That task only writes
                    // preferences and touches no views of this screen.
                    CommodityAddActivity.this.finish();
                } else if ("401".equals(result.getCode())) {
                    AppUtils.showAuthDialog(CommodityAddActivity.this);
                } else {
                    Toast.makeText(getApplicationContext(), "请求失败 : " + result.getMessage(), Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(getApplicationContext(), R.string.result_null, Toast.LENGTH_LONG).show();
            }


        }

    }


    /**
     * Fetches the merchant's stock count for the current uid and shopid and stores it under
     * merstockcount in user_pre. A null result or any code other than "1" leaves the locally
     * lowered value in place.
     */
    class StockCountTask extends AsyncTask<Void, Integer, AdGoodsCount> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected AdGoodsCount doInBackground(Void... params) {
            AdGoodsCount result = null;

            JSONObject postParams = new JSONObject();
            currentUser = BaseApplication.getInstance().getUserInfo();

            try {
                postParams.put("sblx", "1");
                postParams.put("ver", "5.4");
                postParams.put("zone", AppConfig.cityZone);

                if (currentUser != null) {
                    postParams.put("uid", currentUser.getUid());
                    postParams.put("shopid", currentUser.getShopId());
                } else {
                    postParams.put("uid", "");
                    postParams.put("shopid", "");
                }
                result = AdGoodsApi.fetchAdGoodsCount(postParams);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return result;
        }

        @Override
        protected void onPostExecute(AdGoodsCount result) {
            onStockCount(result);
        }

        protected void onStockCount(AdGoodsCount result) {
            super.onPostExecute(result);
            if (result != null) {
                if ("1".equals(result.getCode())) {
                    SharedPreferences.Editor editor = getSharedPreferences("user_pre", MODE_PRIVATE).edit();
                    editor.putInt("merstockcount", result.getStockCount());
                    editor.commit();

                }

            }

        }


    }


}

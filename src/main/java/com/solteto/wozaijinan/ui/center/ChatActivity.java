/*
 * Runs a one-to-one chat screen on the Easemob chat SDK. It binds the input bar, emoji pager and
 * hold-to-talk button, opens the conversation named by the "toChatImid" extra, and sends text,
 * image, video, file, location, voice and card-style messages into it. Each send builds an
 * EMMessage carrying the same sender and receiver attributes, adds it to the shared conversation,
 * updates messageAdapter, scrolls messageList to the end and sets RESULT_OK. Pickers and dialogs
 * are started with request codes, and their results come back through onActivityResult, which
 * picks the matching send or refresh. Setup needs a logged-in UserInfo, so when none exists
 * onCreate defers initData through needsReload until onResume finds a user.
 */
package com.solteto.wozaijinan.ui.center;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.hxchat.adapter.ExpressionAdapter;
import com.solteto.wozaijinan.hxchat.adapter.ExpressionPagerAdapter;
import com.solteto.wozaijinan.hxchat.adapter.MessageAdapter;
import com.solteto.wozaijinan.hxchat.activity.AlertDialog;
import com.solteto.wozaijinan.hxchat.activity.BaiduMapActivity;
import com.solteto.wozaijinan.hxchat.activity.ImageGridActivity;
import com.solteto.wozaijinan.hxchat.activity.VoiceCallActivity;
import com.solteto.wozaijinan.hxchat.util.SdCardUtil;
import com.solteto.wozaijinan.hxchat.util.VoicePlaybackUtil;
import com.solteto.wozaijinan.hxchat.widget.ExpandGridView;
import com.solteto.wozaijinan.widget.PasteEditText;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.LocationMessageBody;
import com.easemob.chat.NormalFileMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VideoMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.EMLog;
import com.easemob.util.PathUtil;
import com.easemob.util.VoiceRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener so that one switch on the view id in onClick handles every view
 * that is given this activity as its listener.
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener
{
	/**
	 * Request codes passed to startActivityForResult and matched in onActivityResult. A RESULT_OK
	 * for REQUEST_CODE_5, 6, 7, 8, 10 or 14 leads to resendMessage.
	 */
	public static final int REQUEST_CODE_9 = 9;
	public static final int REQUEST_CODE_10 = 10;
	public static final int REQUEST_PASTE_IMAGE = 11;
	public static final int REQUEST_CODE_12 = 12;
	public static final int REQUEST_CODE_13 = 13;
	public static final int REQUEST_CODE_14 = 14;
	public static final int REQUEST_CODE_15 = 15;
	public static final int REQUEST_CODE_16 = 16;
	public static final int REQUEST_CODE_17 = 17;
	public static final int REQUEST_CAMERA = 18;
	public static final int REQUEST_PICK_IMAGE = 19;
	public static final int REQUEST_CODE_20 = 20;
	public static final int REQUEST_REFRESH = 21;
	public static final int REQUEST_VIDEO = 23;
	public static final int REQUEST_FILE = 24;
	public static final int REQUEST_CODE_25 = 25;
	/**
	 * Result codes compared in onActivityResult. RESULT_CODE_FINISH (7) from any child screen
	 * closes this screen with RESULT_OK before any request code is examined.
	 */
	public static final int RESULT_CODE_1 = 1;
	public static final int RESULT_CODE_2 = 2;
	public static final int RESULT_CODE_3 = 3;
	public static final int RESULT_CODE_4 = 4;
	public static final int RESULT_CODE_5 = 5;
	public static final int RESULT_CODE_6 = 6;
	public static final int RESULT_CODE_FINISH = 7;

	/**
	 * These reuse the values 1 and 2. They are read only when the request code is
	 * REQUEST_CODE_CONTEXT_MENU, so they cannot be confused with the other result codes there.
	 */
	public static final int RESULT_CODE_COPY = 1;
	public static final int RESULT_CODE_DELETE = 2;
	/**
	 * Private request codes for the clear-history confirmation dialog and the map location picker.
	 */
	private static final int REQUEST_CLEAR_HISTORY = 2;
	private static final int REQUEST_LOCATION = 4;
	/**
	 * Clipboard text that starts with this prefix is treated as an image path. For
	 * REQUEST_PASTE_IMAGE the prefix is stripped and the rest is sent as an image file.
	 */
	public static final String IMAGE_PREFIX = "EASEMOBIMG";

	/**
	 * Static index into the conversation that resendMessage reads. This class never assigns it, so
	 * whichever code sets it before a resend result arrives decides which message is reset.
	 */
	public static int pendingPosition;
	public static final int REQUEST_CODE_CONTEXT_MENU = 3;
	public static final int REQUEST_CODE_5 = 5;
	public static final int REQUEST_CODE_6 = 6;
	public static final int REQUEST_CODE_7 = 7;
	public static final int REQUEST_CODE_8 = 8;

	/**
	 * Null until a login exists. Every send method reads getUserId from it, so no send may run
	 * before initData.
	 */
	private UserInfo currentUser = null;
	/**
	 * Sent as the user_send_* attributes. initData fills myName with the nickname, or with the
	 * user name when the nickname equals "".
	 */
	private String myAvatar = "";
	private String myName = "";
	/**
	 * The friend fields come from intent extras and become user_rcve_* attributes. chatUsername is
	 * the chat-server id used for getConversation, receipts, recording and voice calls.
	 */
	private String friendName = "";
	private String friendAvatar = "";
	private String chatUsername = "";
	private String friendUid = "";
	private Context activityContext = null;
	private TextView nameView = null;
	private ListView messageList = null;
	RelativeLayout inputBar = null;
	PasteEditText inputEdit = null;
	Button moreButton = null;
	Button sendButton = null;
	View morePanel = null;
	/**
	 * Card data for store, product and workroom messages. initData fills it from extras according
	 * to chatType.
	 */
	private String msgPic = "";
	private String msgName = "";
	private String shopStar = "";
	private String shopId = "";
	private String prodtPrice = "";
	private String prodtId = "";
	private String workroomDest = "";
	private String workroomId = "";
	/**
	 * Set when onCreate finds no user. onResume then runs initData once after login and clears the
	 * flag.
	 */
	private boolean needsReload = false;

	public String chatTitle;
	private View recordingContainer;
	ImageView micImage;
	private TextView recordingHint;
	MessageAdapter messageAdapter;
	/**
	 * Loaded once in initChatComponents. Every send, delete, resend and message-count check in
	 * this class acts on it.
	 */
	private EMConversation conversation;
	private InputMethodManager inputMethodManager;
	private VoiceRecorder voiceRecorder;
	/**
	 * Registered in initChatComponents for new-message broadcasts and unregistered in onDestroy.
	 */
	private ChatActivity.NewMessageReceiver newMessageReceiver;

	/**
	 * Exactly one of the two clipboard managers is set, chosen by sdkVersion. Every use repeats
	 * the same sdkVersion check, so the unset one is never touched.
	 */
	private ClipboardManager clipboardManager;
	private android.text.ClipboardManager legacyClipboardManager;
	/**
	 * Screen-dim wake lock. It is acquired when the talk button is pressed and released on
	 * ACTION_UP, on a recording failure and in onPause.
	 */
	private PowerManager.WakeLock wakeLock;
	/**
	 * Cached in initChatComponents. The clipboard branches compare it against HONEYCOMB.
	 */
	int sdkVersion;

	/**
	 * Fourteen record animation frames, loaded in order 01 to 14 by bindViews.
	 */
	Drawable[] recordAnimFrames;

	/**
	 * 录音器回调
	 */
	private Handler voiceHandler = new ChatImageHandler(this);
	/**
	 * Registered in initChatComponents for delivery-ack broadcasts at priority 5 and unregistered
	 * in onDestroy.
	 */
	private BroadcastReceiver ackReceiver = new DeliveredReceiver(this);
	private BroadcastReceiver placeholderReceiver = new AckReceiver(this);

	/**
	 * With no logged-in user, only the layout is set: views are not bound, no conversation is
	 * loaded and needsReload is raised. onResume then completes setup once a user exists.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		activityContext = this;
		currentUser = BaseApplication.getInstance().getUserInfo();
		if (currentUser == null)
		{
			needsReload = true;
			Toast.makeText(getApplicationContext(), "请先登录再查看我的消息", Toast.LENGTH_SHORT).show();
			AppUtils.showAuthDialog(this);
		}
		else
		{
			initData();
		}
	}

	/**
	 * Order matters here. bindViews must run before initChatComponents, because the latter uses
	 * the emoticon icons and messageList that bindViews finds. chatUsername must be read before
	 * initChatComponents, because getConversation uses it.
	 */
	private void initData()
	{
		myAvatar = currentUser.getAvatar();
		// A null nickname is not equal to "", so a null nickname is still taken as myName.
		if (!"".equals(currentUser.getNickName()))
		{
			myName = currentUser.getNickName();
		}
		else
		{
			myName = currentUser.getUserName();
		}
		bindViews();
		chatUsername = getIntent().getStringExtra("toChatImid");
		// autoLogin is only started here and not awaited. The conversation is loaded right after,
		// whether or not the connection is back.
		if (!EMChatManager.getInstance().isConnected())
		{
			BaseApplication.getInstance().getAppHelper().autoLogin();
		}
		initChatComponents();
		Intent intent = getIntent();
		friendName = intent.getStringExtra("friend_name");
		friendAvatar = intent.getStringExtra("friend_img");
		friendUid = intent.getStringExtra("friend_uid");
		// The default of -1 matches no case, so msgName and the card fields stay "". Cases 1 to 3
		// send a card message into the conversation every time initData runs.
		int type = intent.getIntExtra("chatType", -1);
		switch (type)
		{
		case 0:// 普通消息
			msgName = intent.getStringExtra("friend_name");
			break;
		case 1:// 店铺消息
			msgPic = intent.getStringExtra("msg_pic");
			msgName = intent.getStringExtra("msg_name");
			shopStar = intent.getStringExtra("shop_star");
			shopId = intent.getStringExtra("shop_id");
			sendStoreMessage();
			break;
		case 2:// 商品消息
			msgPic = intent.getStringExtra("msg_pic");
			msgName = intent.getStringExtra("msg_name");
			prodtPrice = intent.getStringExtra("prodt_price");
			prodtId = intent.getStringExtra("prodt_id");
			sendProductMessage();
			break;
		case 3:// 工作室消息
			msgPic = intent.getStringExtra("msg_pic");
			msgName = intent.getStringExtra("msg_name");
			workroomDest = intent.getStringExtra("workroom_dest");
			workroomId = intent.getStringExtra("workroom_id");
			sendWorkroomMessage();
			break;
		}
		nameView.setText(friendName);
	}

	/**
	 * 初始化界面控件
	 */
	private void bindViews()
	{
		findViewById(R.id.chat_back).setOnClickListener(this);
		nameView = (TextView) findViewById(R.id.name);
		recordingContainer = findViewById(R.id.recording_container);
		micImage = (ImageView) findViewById(R.id.mic_image);
		recordingHint = (TextView) findViewById(R.id.recording_hint);
		findViewById(R.id.container_remove).setOnClickListener(this);
		messageList = (ListView) findViewById(R.id.list);
		inputBar = (RelativeLayout) findViewById(R.id.edittext_layout);
		inputEdit = (PasteEditText) findViewById(R.id.et_sendmessage);
		// These fields are declared further down the class. They are assigned only here, so any
		// code that uses them must run after bindViews.
		keyboardModeButton = findViewById(R.id.btn_set_mode_keyboard);
		voiceModeButton = findViewById(R.id.btn_set_mode_voice);
		voiceModeButton.setOnClickListener(this);
		moreButton = (Button) findViewById(R.id.btn_more);
		moreButton.setOnClickListener(this);
		sendButton = (Button) findViewById(R.id.btn_send);
		sendButton.setOnClickListener(this);
		morePanel = findViewById(R.id.more);
		expressionContainer = (LinearLayout) findViewById(R.id.ll_face_container);
		buttonContainer = (LinearLayout) findViewById(R.id.ll_btn_container);
		pressToSpeakButton = findViewById(R.id.btn_press_to_speak);
		expressionPager = (ViewPager) findViewById(R.id.vPager);
		locationButton = (ImageView) findViewById(R.id.btn_location);
		emoticonNormalIcon = (ImageView) findViewById(R.id.iv_emoticons_normal);
		emoticonCheckedIcon = (ImageView) findViewById(R.id.iv_emoticons_checked);
		loadMoreProgress = (ProgressBar) findViewById(R.id.pb_load_more);
		// Starting state: the plain emoticon icon is visible and the checked one is hidden. The
		// onClick branches swap the two.
		emoticonNormalIcon.setVisibility(View.VISIBLE);
		emoticonCheckedIcon.setVisibility(View.INVISIBLE);
		inputBar.setBackgroundResource(R.drawable.input_bar_bg_normal);
		recordAnimFrames = new Drawable[] { getResources().getDrawable(R.drawable.record_animate_01),
				getResources().getDrawable(R.drawable.record_animate_02),
				getResources().getDrawable(R.drawable.record_animate_03),
				getResources().getDrawable(R.drawable.record_animate_04),
				getResources().getDrawable(R.drawable.record_animate_05),
				getResources().getDrawable(R.drawable.record_animate_06),
				getResources().getDrawable(R.drawable.record_animate_07),
				getResources().getDrawable(R.drawable.record_animate_08),
				getResources().getDrawable(R.drawable.record_animate_09),
				getResources().getDrawable(R.drawable.record_animate_10),
				getResources().getDrawable(R.drawable.record_animate_11),
				getResources().getDrawable(R.drawable.record_animate_12),
				getResources().getDrawable(R.drawable.record_animate_13),
				getResources().getDrawable(R.drawable.record_animate_14), };
		// Builds ee_1 to ee_35. createExpressionPage splits them into 20 on page 1 and 15 on page
		// 2, and each page gets a delete item appended.
		expressionNames = buildExpressionNames(35);
		List<View> views = new ArrayList<View>();
		View gv1 = createExpressionPage(1);
		View gv2 = createExpressionPage(2);
		views.add(gv1);
		views.add(gv2);
		expressionPager.setAdapter(new ExpressionPagerAdapter(views));
		inputBar.requestFocus();
		// The recorder reports through voiceHandler. It must exist before the talk button's touch
		// listener can fire.
		voiceRecorder = new VoiceRecorder(voiceHandler);
		// 按住说话监听器
		pressToSpeakButton.setOnTouchListener(new VoiceTouchListener());
		// Each of these listeners receives this activity, so they can reach the fields it holds.
		inputEdit.setOnFocusChangeListener(new InputFocusListener(this));
		inputEdit.setOnClickListener(new InputBarClickListener(this));
		inputEdit.addTextChangedListener(new InputTextWatcher(this));
	}

	/**
	 * 初始化聊天界面参数及广播接收器
	 */
	private void initChatComponents()
	{
		// Both emoticon icons route to onClick. Their branches hide one icon and show the other,
		// so only one is ever visible.
		emoticonNormalIcon.setOnClickListener(this);
		emoticonCheckedIcon.setOnClickListener(this);
		sdkVersion = Build.VERSION.SDK_INT;
		if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB)
		{
			clipboardManager = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
		}
		else
		{
			legacyClipboardManager = (android.text.ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
		}
		inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Starts with the soft keyboard hidden. It appears only once the edit box is used.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		wakeLock = ((PowerManager) ChatActivity.this.getSystemService(Context.POWER_SERVICE)).newWakeLock(
				PowerManager.SCREEN_DIM_WAKE_LOCK, "wozaijinan");
		try
		{
			// A null conversation or an exception shows a login-failure toast and calls finish.
			// finish does not return from this method, so the adapter and receivers below are
			// still created.
			conversation = EMChatManager.getInstance().getConversation(chatUsername);
			if (conversation == null)
			{
				Toast.makeText(activityContext, "聊天系统登录失败，请退出重新登录", Toast.LENGTH_LONG).show();
				finish();
			}
			else
			{
				// Opening the chat marks all of its messages as read.
				conversation.resetUnreadMsgCount();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Toast.makeText(activityContext, "聊天系统登录失败，请退出重新登录", Toast.LENGTH_LONG).show();
			finish();
		}
		// The screen width in pixels is passed to MessageAdapter along with the chat id and
		// avatar.
		int width = getWindowManager().getDefaultDisplay().getWidth();
		messageAdapter = new MessageAdapter(this, chatUsername, myAvatar, width);
		messageList.setAdapter(messageAdapter);
		// Jumps to the last row if any exist. For example, 12 rows select index 11, and an empty
		// list is left alone.
		int count = messageList.getCount();
		if(count>0)
		{
			messageList.setSelection(count-1);
		}
		messageList.setOnTouchListener(new ChatTouchListener(this));
		newMessageReceiver = new ChatActivity.NewMessageReceiver();
		IntentFilter intentFilter = new IntentFilter(EMChatManager.getInstance().getNewMessageBroadcastAction());
		// Priority 500 orders this receiver among receivers of the ordered new-message broadcast.
		// It never calls abortBroadcast, so lower-priority receivers still get each message.
		intentFilter.setPriority(500);
		registerReceiver(newMessageReceiver, intentFilter);
		IntentFilter ackMsgIntentFilter = new IntentFilter(EMChatManager.getInstance()
				.getDeliveryAckMessageBroadcastAction());
		ackMsgIntentFilter.setPriority(5);
		registerReceiver(ackReceiver, ackMsgIntentFilter);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		// The text is taken as typed. sendTextMessage ignores an empty string, so tapping send
		// with an empty box does nothing.
		case R.id.btn_send:// 发送文本聊天消息
			sendTextMessage(inputEdit.getText().toString());
			break;
		case R.id.chat_back:
			finish();
			break;
		// Asks for confirmation first. The conversation is cleared only when the dialog returns
		// RESULT_OK for REQUEST_CLEAR_HISTORY.
		case R.id.container_remove:// 清空聊天记录
			Intent intent = new Intent(this, AlertDialog.class);
			intent.putExtra("titleIsCancel", true);
			intent.putExtra("msg", "是否清空所有聊天记录");
			intent.putExtra("cancel", true);
			startActivityForResult(intent, REQUEST_CLEAR_HISTORY);
			break;
		// Voice mode hides the text bar, panel and send button and shows the hold-to-talk button
		// and the keyboard-mode button. It also resets the emoticon icons and leaves the button
		// page selected.
		case R.id.btn_set_mode_voice:// 点击语音切换输入模式
			hideKeyboard();
			inputBar.setVisibility(View.GONE);
			morePanel.setVisibility(View.GONE);
			voiceModeButton.setVisibility(View.GONE);
			keyboardModeButton.setVisibility(View.VISIBLE);
			sendButton.setVisibility(View.GONE);
			moreButton.setVisibility(View.VISIBLE);
			pressToSpeakButton.setVisibility(View.VISIBLE);
			emoticonNormalIcon.setVisibility(View.VISIBLE);
			emoticonCheckedIcon.setVisibility(View.INVISIBLE);
			buttonContainer.setVisibility(View.VISIBLE);
			expressionContainer.setVisibility(View.GONE);
			break;
		// Opens the shared panel on its emoji page and swaps the emoticon icons. The keyboard is
		// hidden so the two do not stack.
		case R.id.iv_emoticons_normal:// 显示表情栏
			morePanel.setVisibility(View.VISIBLE);
			emoticonNormalIcon.setVisibility(View.INVISIBLE);
			emoticonCheckedIcon.setVisibility(View.VISIBLE);
			buttonContainer.setVisibility(View.GONE);
			expressionContainer.setVisibility(View.VISIBLE);
			hideKeyboard();
			break;
		case R.id.iv_emoticons_checked:// 隐藏表情栏
			emoticonNormalIcon.setVisibility(View.VISIBLE);
			emoticonCheckedIcon.setVisibility(View.INVISIBLE);
			buttonContainer.setVisibility(View.VISIBLE);
			expressionContainer.setVisibility(View.GONE);
			morePanel.setVisibility(View.GONE);
			break;
		case R.id.btn_more:// 显示功能栏
			toggleMorePanel();
			break;
		case R.id.btn_take_picture:// 拍照
			openCamera();
			break;
		case R.id.btn_picture:// 点击图片图标添加图片
			openPictureGallery();
			break;
		case R.id.btn_location:// 点击地图图标设置地理位置信息
			selectPicFromLocation();
			break;
		// The video grid returns "dur" and "path" extras, which the REQUEST_VIDEO branch reads.
		case R.id.btn_video:
			// 点击摄像图标
			Intent videoIntent = new Intent(ChatActivity.this, ImageGridActivity.class);
			startActivityForResult(videoIntent, REQUEST_VIDEO);
			break;
		case R.id.btn_file:
			// 点击文件图标
			openFilePicker();
			break;
		case R.id.btn_voice_call:
			// A call is started only while the chat connection is up. Otherwise a toast asks the
			// user to retry later.
			if (!EMChatManager.getInstance().isConnected())
			{
				Toast.makeText(this, "尚未连接至服务器，请稍后重试", Toast.LENGTH_LONG).show();
			}
			else
			{
				// 拨打语音电话
				startActivity(new Intent(ChatActivity.this, VoiceCallActivity.class).putExtra("username",
						chatUsername).putExtra("isComingCall", false));
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 当前位置按钮
	 */
	private void selectPicFromLocation()
	{
		Intent intent = new Intent(this, BaiduMapActivity.class);
		startActivityForResult(intent, REQUEST_LOCATION);
	}

	/**
	 * 显示或隐藏图标按钮页
	 */
	private void toggleMorePanel()
	{
		if (morePanel.getVisibility() == View.GONE)
		{
			hideKeyboard();
			morePanel.setVisibility(View.VISIBLE);
			buttonContainer.setVisibility(View.VISIBLE);
			expressionContainer.setVisibility(View.GONE);
		}
		else
		{
			if (expressionContainer.getVisibility() == View.VISIBLE)
			{
				expressionContainer.setVisibility(View.GONE);
				buttonContainer.setVisibility(View.VISIBLE);
				emoticonNormalIcon.setVisibility(View.VISIBLE);
				emoticonCheckedIcon.setVisibility(View.INVISIBLE);
			}
			else
				morePanel.setVisibility(View.GONE);
		}
	}

	/**
	 * 照相获取图片
	 */
	public void openCamera()
	{
		if (!SdCardUtil.isSdcardExist())
		{
			Toast.makeText(getApplicationContext(), "SD卡不存在，不能拍照", Toast.LENGTH_LONG).show();
			return;
		}
		cameraFile = new File(PathUtil.getInstance().getImagePath(), "username" + System.currentTimeMillis() + ".jpg");
		// Creates the image directory if needed, so the camera app can write to EXTRA_OUTPUT.
		cameraFile.getParentFile().mkdirs();
		startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(cameraFile)), REQUEST_CAMERA);
	}

	public void openPictureGallery()
	{
		Intent intent;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
		{
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
		}
		else
		{
			intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		}
		startActivityForResult(intent, REQUEST_PICK_IMAGE);
	}

	/**
	 * 打开文件
	 */
	private void openFilePicker()
	{
		Intent intent;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
		{
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("*/*");
			intent.addCategory(Intent.CATEGORY_OPENABLE);
		}
		else
		{
			intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		}
		startActivityForResult(intent, REQUEST_FILE);
	}

	/**
	 * 编辑框获取焦点，隐藏表情和功能栏
	 */
	public void editClick(View view)
	{
		// Scrolls to the newest message, and closes the panel if it is open so the keyboard has
		// room.
		messageList.setSelection(messageList.getCount() - 1);
		if (morePanel.getVisibility() == View.VISIBLE)
		{
			morePanel.setVisibility(View.GONE);
			emoticonNormalIcon.setVisibility(View.VISIBLE);
			emoticonCheckedIcon.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 显示语音图标按钮
	 * 
	 * @param view
	 */
	public void setModeKeyboard(View view)
	{
		inputBar.setVisibility(View.VISIBLE);
		morePanel.setVisibility(View.GONE);
		view.setVisibility(View.GONE);
		voiceModeButton.setVisibility(View.VISIBLE);
		inputEdit.requestFocus();
		pressToSpeakButton.setVisibility(View.GONE);
		if (TextUtils.isEmpty(inputEdit.getText()))
		{
			moreButton.setVisibility(View.VISIBLE);
			sendButton.setVisibility(View.GONE);
		}
		else
		{
			moreButton.setVisibility(View.GONE);
			sendButton.setVisibility(View.VISIBLE);
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// 关闭聊天界面
		if (resultCode == RESULT_CODE_FINISH)
		{
			setResult(RESULT_OK);
			finish();
			return;
		}
		if (requestCode == REQUEST_CODE_CONTEXT_MENU) // 消息菜单
		{
			switch (resultCode)
			{
			case RESULT_CODE_COPY: // 复制消息
			{
				// Expects data with a "position" extra. The cast below assumes the selected
				// message has a text body.
				EMMessage copyMsg = messageAdapter.getMessage(data.getIntExtra("position", -1));
				if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB)
				{
					clipboardManager.setText(((TextMessageBody) copyMsg.getBody()).getMessage());
				}
				else
				{
					legacyClipboardManager.setText(((TextMessageBody) copyMsg.getBody()).getMessage());
				}
			}
				break;
			case RESULT_CODE_DELETE: // 删除消息
			{
				// Deletes by message id from the conversation, then refreshes so the list drops
				// the row.
				EMMessage deleteMsg = messageAdapter.getMessage(data.getIntExtra("position", -1));
				conversation.removeMessage(deleteMsg.getMsgId());
				messageAdapter.refresh();
				// Selects the row just above the deleted one. For example, deleting position 5
				// selects row 4.
				messageList.setSelection(data.getIntExtra("position", messageAdapter.getCount()) - 1);
			}
				break;
			}
		}
		if (resultCode == RESULT_OK)
		{
			if (requestCode == REQUEST_CLEAR_HISTORY)
			{// 清除会话
				EMChatManager.getInstance().clearConversation(chatUsername);
				messageAdapter.refresh();
			}
			else if (requestCode == REQUEST_CAMERA)// 发送照片
			{
				// Sends only if the camera actually wrote the file. A cancelled capture with
				// RESULT_OK but no file sends nothing.
				if (cameraFile != null && cameraFile.exists())
					sendImageMessage(cameraFile.getAbsolutePath());
			}
			else if (requestCode == REQUEST_VIDEO)// 发送视频
			{
				// "dur" arrives in milliseconds and is cut to whole seconds by integer division.
				// For example, 4500 becomes 4.
				int dur = data.getIntExtra("dur", 0);
				String videoPath = data.getStringExtra("path");
				// The thumbnail file name is "thvideo" plus the current millis, with no extension.
				// It is written as JPEG at quality 100.
				File file = new File(PathUtil.getInstance().getImagePath(), "thvideo" + System.currentTimeMillis());
				Bitmap bitmap = null;
				FileOutputStream fos = null;
				try
				{
					if (!file.getParentFile().exists())
					{
						file.getParentFile().mkdirs();
					}
					bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, 3);
					// If no frame can be taken from the video, the app's video panel icon is used
					// as the thumbnail instead.
					if (bitmap == null)
					{
						EMLog.d("chatactivity", "problem load video thumbnail bitmap,use default icon");
						bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.app_panel_video_icon);
					}
					fos = new FileOutputStream(file);
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				finally
				{
					try
					{
						if (fos != null)
						{
							fos.close();
						}
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
					// The bitmap is needed only to write the file, so it is recycled as soon as it
					// is saved.
					if (bitmap != null)
					{
						bitmap.recycle();
					}
				}
				// Runs even if writing the thumbnail failed. sendVideoMessage returns silently
				// when the video file itself is missing.
				sendVideoMessage(videoPath, file.getAbsolutePath(), dur / 1000);
			}
			else if (requestCode == REQUEST_PICK_IMAGE)// 发送图片
			{
				if (data != null)
				{
					Uri selectedImage = data.getData();
					if (selectedImage != null)
					{
						sendImageFromUri(selectedImage);
					}
				}
			}
			else if (requestCode == REQUEST_FILE)// 发送文件
			{
				if (data != null)
				{
					Uri uri = data.getData();
					if (uri != null)
					{
						sendFileFromUri(uri);
					}
				}
			}
			else if (requestCode == REQUEST_LOCATION)// 发送地理位置
			{
				// Coordinates default to 0. An empty or missing address shows a toast instead of
				// sending.
				double latitude = data.getDoubleExtra("latitude", 0);
				double longitude = data.getDoubleExtra("longitude", 0);
				String locationAddress = data.getStringExtra("address");
				if (locationAddress != null && !locationAddress.equals(""))
				{
					// Called before sending to switch the panel state, as with the more button.
					toggleMorePanel();
					sendLocationMessage(latitude, longitude, "", locationAddress);
				}
				else
				{
					Toast.makeText(this, "无法获取到您的位置信息！", Toast.LENGTH_LONG).show();
				}
			}
			else if (requestCode == REQUEST_CODE_5 || requestCode == REQUEST_CODE_6 || requestCode == REQUEST_CODE_7
					|| requestCode == REQUEST_CODE_8 || requestCode == REQUEST_CODE_14 || requestCode == REQUEST_CODE_10)
			{
				// 重发消息
				resendMessage();
			}
			else if (requestCode == REQUEST_PASTE_IMAGE)
			{
				// 发送剪切板中的图片
				if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB)
				{
					// Only clipboard text that starts with IMAGE_PREFIX is sent, with the prefix
					// removed, as an image path. Any other clipboard text is ignored.
					if (!TextUtils.isEmpty(clipboardManager.getText()))
					{
						String imgPath = clipboardManager.getText().toString();
						if (imgPath.startsWith(IMAGE_PREFIX))
						{
							sendImageMessage(imgPath.replace(IMAGE_PREFIX, ""));
						}
					}
				}
				else
				{
					if (!TextUtils.isEmpty(legacyClipboardManager.getText()))
					{
						String imgPath = legacyClipboardManager.getText().toString();
						if (imgPath.startsWith(IMAGE_PREFIX))
						{
							sendImageMessage(imgPath.replace(IMAGE_PREFIX, ""));
						}
					}
				}
			}
			else if (requestCode == REQUEST_CODE_25)
			{
				int position = data.getIntExtra("position", -1);
				messageAdapter.getMessage(position);
			}
			else if (conversation.getMsgCount() > 0)
			{
				// Reached for any other request code with RESULT_OK while the conversation holds
				// messages, including REQUEST_REFRESH.
				messageAdapter.refresh();
				setResult(RESULT_OK);
			}
			else if (requestCode == REQUEST_REFRESH)
			{
				// Reached only when the conversation is empty. A non-empty conversation takes the
				// branch above.
				messageAdapter.refresh();
			}
		}
	}// end on activityResult

	/**
	 * 发送文本消息
	 * 
	 * @param content
	 *            message content
	 */
	private void sendTextMessage(String content)
	{
		if (!EMChatManager.getInstance().isConnected())
		{
			BaseApplication.getInstance().getAppHelper().autoLogin();
		}
		if (content.length() > 0)
		{
			EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
			TextMessageBody txtBody = new TextMessageBody(content);
			message.addBody(txtBody);
			// 设置接收人
			message.setReceipt(chatUsername);
			// This sender and receiver attribute set is written the same way by every send method
			// in this class.
			message.setAttribute("user_send_img", myAvatar);
			message.setAttribute("user_send_id", currentUser.getUserId());
			message.setAttribute("user_send_name", myName);
			message.setAttribute("user_rcve_img", friendAvatar);
			message.setAttribute("user_rcve_id", friendUid);
			message.setAttribute("user_rcve_name", friendName);
			// Text, image, location, video, file and voice messages are all tagged "txt". Only the
			// card messages use store, product or workroom.
			message.setAttribute("msg_type", "txt");
			// 把messgage加到conversation中
			conversation.addMessage(message);
			// 刷新ui
			messageAdapter.refresh();
			messageList.setSelection(messageList.getCount() - 1);
			// The input is cleared only after a successful add, so failed or empty sends keep the
			// text.
			inputEdit.setText("");
			setResult(RESULT_OK);
		}
	}

	/**
	 * 发送图片
	 * 
	 * @param imagePath
	 *            图片src路径
	 */
	private void sendImageMessage(String imagePath)
	{
		String to = chatUsername;
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
		message.setReceipt(to);
		ImageMessageBody body = new ImageMessageBody(new File(imagePath));
		message.addBody(body);
		message.setAttribute("user_send_img", myAvatar);
		message.setAttribute("user_send_id", currentUser.getUserId());
		message.setAttribute("user_send_name", myName);
		message.setAttribute("user_rcve_img", friendAvatar);
		message.setAttribute("user_rcve_id", friendUid);
		message.setAttribute("user_rcve_name", friendName);
		message.setAttribute("msg_type", "txt");
		conversation.addMessage(message);
		// The adapter is set again before refresh, which also re-runs the list layout.
		messageList.setAdapter(messageAdapter);
		messageAdapter.refresh();
		messageList.setSelection(messageList.getCount() - 1);
		setResult(RESULT_OK);
	}

	/**
	 * 根据uri发送图片
	 * 
	 * @param selectedImage
	 */
	private void sendImageFromUri(Uri selectedImage)
	{
		String st = "找不到图片";
		Cursor cursor = getContentResolver().query(selectedImage, null, null, null, null);
		if (cursor != null)
		{
			int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
			String imagePath = null;
			if (cursor.moveToFirst() && idx >= 0)
			{
				imagePath = cursor.getString(idx);
			}
			cursor.close();
			// Also rejects the literal text "null" as a path.
			if (imagePath != null && !imagePath.equals("null"))
			{
				sendImageMessage(imagePath);
			}
			else
			{
				Toast toast = Toast.makeText(this, st, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		}
		else
		{
			File file = new File(selectedImage.getPath());
			if (!file.exists())
			{
				Toast toast = Toast.makeText(this, st, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			}
			sendImageMessage(file.getAbsolutePath());
		}
	}

	/**
	 * 发送位置信息
	 * 
	 * @param latitude
	 * @param longitude
	 * @param imagePath
	 * @param locationAddress
	 */
	private void sendLocationMessage(double latitude, double longitude, String imagePath, String locationAddress)
	{
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.LOCATION);
		LocationMessageBody locBody = new LocationMessageBody(locationAddress, latitude, longitude);
		message.addBody(locBody);
		message.setAttribute("user_send_img", myAvatar);
		message.setAttribute("user_send_id", currentUser.getUserId());
		message.setAttribute("user_send_name", myName);
		message.setAttribute("user_rcve_img", friendAvatar);
		message.setAttribute("user_rcve_id", friendUid);
		message.setAttribute("user_rcve_name", friendName);
		message.setAttribute("msg_type", "txt");
		message.setReceipt(chatUsername);
		conversation.addMessage(message);
		messageList.setAdapter(messageAdapter);
		messageAdapter.notifyDataSetChanged();
		messageList.setSelection(messageList.getCount() - 1);
		setResult(RESULT_OK);
	}

	/**
	 * 发送视频
	 * 
	 * @param videoPath
	 * @param thumbPath
	 * @param videoLength
	 */
	private void sendVideoMessage(String videoPath, String thumbPath, int videoLength)
	{
		File videoFile = new File(videoPath);
		if (!videoFile.exists())
		{
			return;
		}
		try
		{
			EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VIDEO);
			message.setReceipt(chatUsername);
			VideoMessageBody videoBody = new VideoMessageBody(videoFile, thumbPath, videoLength, videoFile.length());
			message.addBody(videoBody);
			message.setAttribute("user_send_img", myAvatar);
			message.setAttribute("user_send_id", currentUser.getUserId());
			message.setAttribute("user_send_name", myName);
			message.setAttribute("user_rcve_img", friendAvatar);
			message.setAttribute("user_rcve_id", friendUid);
			message.setAttribute("user_rcve_name", friendName);
			message.setAttribute("msg_type", "txt");
			conversation.addMessage(message);
			messageList.setAdapter(messageAdapter);
			messageAdapter.refresh();
			messageList.setSelection(messageList.getCount() - 1);
			setResult(RESULT_OK);

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 发送文件
	 * 
	 * @param uri
	 */
	private void sendFileFromUri(Uri uri)
	{
		String filePath = null;
		if ("content".equalsIgnoreCase(uri.getScheme()))
		{
			String[] filePathColumn =
			{ "_data" };
			Cursor cursor = null;
			try
			{
				cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
				int columnIndex = cursor.getColumnIndexOrThrow("_data");
				if (cursor.moveToFirst())
				{
					filePath = cursor.getString(columnIndex);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				if (cursor != null)
				{
					cursor.close();
				}
			}
		}
		else if ("file".equalsIgnoreCase(uri.getScheme()))
		{
			filePath = uri.getPath();
		}
		File file = filePath == null ? null : new File(filePath);
		if (file == null || !file.exists())
		{
			Toast.makeText(getApplicationContext(), "文件不存在", Toast.LENGTH_LONG).show();
			return;
		}
		// 10M
		if (file.length() > 10 * 1024 * 1024)
		{
			Toast.makeText(getApplicationContext(), "文件不能大于10M", Toast.LENGTH_LONG).show();
			return;
		}
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.FILE);
		message.setReceipt(chatUsername);
		NormalFileMessageBody body = new NormalFileMessageBody(new File(filePath));
		message.addBody(body);
		message.setAttribute("user_send_img", myAvatar);
		message.setAttribute("user_send_id", currentUser.getUserId());
		message.setAttribute("user_send_name", myName);
		message.setAttribute("user_rcve_img", friendAvatar);
		message.setAttribute("user_rcve_id", friendUid);
		message.setAttribute("user_rcve_name", friendName);
		message.setAttribute("msg_type", "txt");
		conversation.addMessage(message);
		messageList.setAdapter(messageAdapter);
		messageAdapter.refresh();
		messageList.setSelection(messageList.getCount() - 1);
		setResult(RESULT_OK);
	}

	/**
	 * 发送店铺消息 设置数据接口
	 */
	private void sendStoreMessage()
	{
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		TextMessageBody txtBody = new TextMessageBody("店铺名称");
		message.addBody(txtBody);
		message.setAttribute("msg_img", msgPic);
		message.setAttribute("msg_name", msgName);
		message.setAttribute("store_star", shopStar);
		message.setAttribute("store_id", shopId);
		message.setAttribute("user_send_img", myAvatar);
		message.setAttribute("user_send_id", currentUser.getUserId());
		message.setAttribute("user_send_name", myName);
		message.setAttribute("user_rcve_img", friendAvatar);
		message.setAttribute("user_rcve_id", friendUid);
		message.setAttribute("user_rcve_name", friendName);
		message.setAttribute("msg_type", "store");
		message.setReceipt(chatUsername);
		conversation.addMessage(message);
		messageList.setAdapter(messageAdapter);
		messageAdapter.refresh();
		messageList.setSelection(messageList.getCount() - 1);
		setResult(RESULT_OK);
	}

	/**
	 * 发送商品消息 设置数据接口
	 * 
	 */
	private void sendProductMessage()
	{
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		TextMessageBody txtBody = new TextMessageBody("商品名称");
		message.addBody(txtBody);
		message.setAttribute("msg_img", msgPic);
		message.setAttribute("msg_name", msgName);
		message.setAttribute("prodt_price", prodtPrice);
		message.setAttribute("prodt_id", prodtId);
		message.setAttribute("user_send_img", myAvatar);
		message.setAttribute("user_send_id", currentUser.getUserId());
		message.setAttribute("user_send_name", myName);
		message.setAttribute("user_rcve_img", friendAvatar);
		message.setAttribute("user_rcve_id", friendUid);
		message.setAttribute("user_rcve_name", friendName);
		message.setAttribute("msg_type", "product");
		message.setReceipt(chatUsername);
		conversation.addMessage(message);
		messageList.setAdapter(messageAdapter);
		messageAdapter.refresh();
		messageList.setSelection(messageList.getCount() - 1);
		setResult(RESULT_OK);
	}

	/**
	 * 发送工作室消息 设置数据接口
	 */
	private void sendWorkroomMessage()
	{
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		TextMessageBody txtBody = new TextMessageBody("工作室名称");
		message.addBody(txtBody);
		message.setAttribute("msg_img", msgPic);
		message.setAttribute("msg_name", msgName);
		message.setAttribute("workroom_dest", workroomDest);
		message.setAttribute("workroom_id", workroomId);
		message.setAttribute("user_send_img", myAvatar);
		message.setAttribute("user_send_id", currentUser.getUserId());
		message.setAttribute("user_send_name", myName);
		message.setAttribute("user_rcve_img", friendAvatar);
		message.setAttribute("user_rcve_id", friendUid);
		message.setAttribute("user_rcve_name", friendName);
		message.setAttribute("msg_type", "workroom");
		message.setReceipt(chatUsername);
		conversation.addMessage(message);
		messageList.setAdapter(messageAdapter);
		messageAdapter.refresh();
		messageList.setSelection(messageList.getCount() - 1);
		setResult(RESULT_OK);
	}

	/**
	 * 重发消息
	 */
	private void resendMessage()
	{
		EMMessage msg = conversation.getMessage(pendingPosition);
		msg.status = EMMessage.Status.CREATE;
		messageAdapter.refresh();
		messageList.setSelection(pendingPosition);
	}

	/**
	 * 隐藏键盘
	 */
	final void hideKeyboard()
	{
		// Skipped when the window's soft input mode equals STATE_HIDDEN. Otherwise the keyboard is
		// hidden only if some view has focus, because the window token comes from that view.
		if (this.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
		{
			if (this.getCurrentFocus() != null)
				inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * 生成表情文件名列表
	 * 
	 * @param total
	 */
	public List<String> buildExpressionNames(int total)
	{
		List<String> names = new ArrayList<String>();
		for (int i = 1; i <= total; i++)
		{
			names.add("ee_" + i);
		}
		return names;
	}

	/**
	 * 创建表情页
	 * 
	 * @param page
	 * @return
	 */
	private View createExpressionPage(int page)
	{
		View view = View.inflate(this, R.layout.expression_gridview, null);
		ExpandGridView gridview = (ExpandGridView) view.findViewById(R.id.gridview);
		List<String> filenames = new ArrayList<String>();
		if (page == 1)
		{
			filenames.addAll(expressionNames.subList(0, 20));
		}
		else if (page == 2)
		{
			filenames.addAll(expressionNames.subList(20, expressionNames.size()));
		}
		filenames.add("delete_expression");
		final ExpressionAdapter expressionAdapter = new ExpressionAdapter(this, 1, filenames);
		gridview.setAdapter(expressionAdapter);
		gridview.setOnItemClickListener(new ExpressionItemClickListener(this, expressionAdapter));
		return view;
	}

	ImageView emoticonNormalIcon;

	/**
	 * 按住说话listener
	 * 
	 */
	class VoiceTouchListener implements View.OnTouchListener
	{
		@SuppressLint("ClickableViewAccessibility")
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			switch (event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				if (!SdCardUtil.isSdcardExist())
				{
					Toast.makeText(ChatActivity.this, "发送语音需要sdcard支持！", Toast.LENGTH_SHORT).show();
					// Returning false on DOWN means no further events of this gesture reach the
					// listener.
					return false;
				}
				try
				{
					v.setPressed(true);
					// The wake lock is held for the whole press, so the screen does not sleep
					// mid-recording.
					wakeLock.acquire();
					// Any voice playing is stopped first, so playback is not captured in the
					// recording.
					if (VoicePlaybackUtil.isPlaying)
						VoicePlaybackUtil.currentPlayer.stopPlayVoice();
					recordingContainer.setVisibility(View.VISIBLE);
					recordingHint.setText(getString(R.string.move_up_to_cancel));
					recordingHint.setBackgroundColor(Color.TRANSPARENT);
					voiceRecorder.startRecording(null, chatUsername, getApplicationContext());
				}
				catch (Exception e)
				{
					// On any startup failure, the button, wake lock, recorder and overlay are all
					// reset before the failure toast, leaving nothing held.
					e.printStackTrace();
					v.setPressed(false);
					if (wakeLock.isHeld())
						wakeLock.release();
					if (voiceRecorder != null)
						voiceRecorder.discardRecording();
					recordingContainer.setVisibility(View.INVISIBLE);
					Toast.makeText(ChatActivity.this, R.string.recoding_fail, Toast.LENGTH_SHORT).show();
					return false;
				}
				return true;
			case MotionEvent.ACTION_MOVE:
			{
				// Y is measured from the button's top, so a negative value means the finger has
				// slid above it. Releasing there cancels the recording.
				if (event.getY() < 0)
				{
					recordingHint.setText(getString(R.string.release_to_cancel));
					recordingHint.setBackgroundResource(R.drawable.recording_text_hint_bg);
				}
				else
				{
					recordingHint.setText(getString(R.string.move_up_to_cancel));
					recordingHint.setBackgroundColor(Color.TRANSPARENT);
				}
				return true;
			}
			case MotionEvent.ACTION_UP:
				v.setPressed(false);
				recordingContainer.setVisibility(View.INVISIBLE);
				if (wakeLock.isHeld())
					wakeLock.release();
				if (event.getY() < 0)
				{
					// discard the recorded audio.
					voiceRecorder.discardRecording();
				}
				else
				{
					// stop recording and send voice file
					try
					{
						// A positive length sends the voice message. The value -1011 shows a
						// no-permission toast, and any other value, such as 0, is treated as too
						// short.
						int length = voiceRecorder.stopRecoding();
						if (length > 0)
						{
							// The length is passed as a String and parsed back to an int in
							// sendVoiceMessage.
							sendVoiceMessage(voiceRecorder.getVoiceFilePath(),
									voiceRecorder.getVoiceFileName(chatUsername), Integer.toString(length), false);
						}
						else if (length == -1011)
						{
							Toast.makeText(getApplicationContext(), "无录音权限", Toast.LENGTH_SHORT).show();
						}
						else
						{
							Toast.makeText(getApplicationContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
						Toast.makeText(ChatActivity.this, "发送失败，请检测服务器是否连接", Toast.LENGTH_SHORT).show();
					}
				}
				return true;
			default:
				// Covers ACTION_CANCEL and other actions. The recording is thrown away and the
				// overlay hidden. The wake lock is left to onPause.
				recordingContainer.setVisibility(View.INVISIBLE);
				if (voiceRecorder != null)
					voiceRecorder.discardRecording();
				return false;
			}
		}
	}
	private View voiceModeButton;

	/**
	 * 发送语音
	 * 
	 * @param filePath
	 * @param fileName
	 * @param length
	 * @param isResend
	 */
	private void sendVoiceMessage(String filePath, String fileName, String length, boolean isResend)
	{
		if (!(new File(filePath).exists()))
		{
			return;
		}

		try
		{

			final EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VOICE);
			message.setReceipt(chatUsername);
			int len = Integer.parseInt(length);
			VoiceMessageBody body = new VoiceMessageBody(new File(filePath), len);
			message.addBody(body);
			message.setAttribute("user_send_img", myAvatar);
			message.setAttribute("user_send_id", currentUser.getUserId());
			message.setAttribute("user_send_name", myName);
			message.setAttribute("user_rcve_img", friendAvatar);
			message.setAttribute("user_rcve_id", friendUid);
			message.setAttribute("user_rcve_name", friendName);
			message.setAttribute("msg_type", "txt");
			conversation.addMessage(message);
			messageAdapter.refresh();
			messageList.setSelection(messageList.getCount() - 1);
			setResult(RESULT_OK);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	LinearLayout buttonContainer;
	LinearLayout expressionContainer;
	private ViewPager expressionPager;
	private List<String> expressionNames;
	private View pressToSpeakButton;
	private ImageView locationButton;

	View keyboardModeButton;

	/**
	 * Set by openCamera and read when the camera returns. It is null if no photo was ever started.
	 */
	private File cameraFile;
	private ProgressBar loadMoreProgress;

	ImageView emoticonCheckedIcon;

	/**
	 * Also runs right after onCreate, so with no user the auth dialog is shown again. The
	 * needsReload check ensures initData runs once, after the first resume with a user.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		currentUser = BaseApplication.getInstance().getUserInfo();
		if (currentUser != null)
		{
			if (needsReload)
			{
				needsReload = false;
				initData();
			}
		}
		else
		{
			AppUtils.showAuthDialog(this);
		}
	}

	/**
	 * For group chats the conversation id is the message's recipient; otherwise it is the sender
	 * from the broadcast. Messages for another conversation go to showMessageNotification, while
	 * this one refreshes and scrolls to the end.
	 */
	private class NewMessageReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			String from = intent.getStringExtra("from");
			String msgId = intent.getStringExtra("msgid");
			EMMessage message = EMChatManager.getInstance().getMessage(msgId);
			// The id may not resolve to a stored message, in which case the broadcast is ignored.
			if (message == null)
			{
				return;
			}
			EMMessage.ChatType chatType = message.getChatType();
			String talker;
			if (chatType == EMMessage.ChatType.GroupChat)
			{
				talker = message.getTo();
			}
			else
			{
				talker = from;
			}
			if (!talker.equals(chatUsername))
			{
				showMessageNotification(message);
			}
			else
			{
				messageAdapter.refresh();
				messageList.setSelection(messageList.getCount() - 1);
			}
		}
	}// end NewMessageReceiver

	/**
	 * Each unregister has its own try, so a failure in the first does not skip the second.
	 * Exceptions are swallowed, which covers receivers never registered because setup never ran.
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		try
		{
			unregisterReceiver(newMessageReceiver);
			newMessageReceiver = null;
		}
		catch (Exception e)
		{
		}
		try
		{
			placeholderReceiver = null;
			unregisterReceiver(ackReceiver);
			ackReceiver = null;
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Releases the wake lock and stops voice playback. A recording still in progress is discarded
	 * and its overlay hidden. The try absorbs the exception when voiceRecorder was never created
	 * because initData did not run.
	 */
	@Override
	public void onPause()
	{
		super.onPause();
		if (wakeLock != null && wakeLock.isHeld())
		{
			wakeLock.release();
		}
		if (VoicePlaybackUtil.isPlaying && VoicePlaybackUtil.currentPlayer != null)
		{
			VoicePlaybackUtil.currentPlayer.stopPlayVoice();
		}
		try
		{
			if (voiceRecorder.isRecording())
			{
				voiceRecorder.discardRecording();
				recordingContainer.setVisibility(View.INVISIBLE);
			}
		}
		catch (Exception e)
		{
		}
	}
}

package com.solteto.wozaijinan;

/**
 * Each constant is an Android resource ID in the 0xPPTTEEEE layout: the top byte is the package,
 * the next byte is the resource type and the low 16 bits are the entry index within that type.
 * Every value here has package byte 0x7F, the byte the build tools give the app's own package, so
 * none of these IDs can be swapped for an android.R ID.
 */
public final class ResourceIds {
    /**
     * Attribute IDs use type byte 0x01. They range from 2130771968 (0x7F010000, entry 0) to
     * 2130772123 (0x7F01009B, entry 155), which fits the 156 fields declared here.
     */
    public static final class Attr {
        /**
         * The fields are sorted by name, not by value, so their order in the source carries no
         * meaning. Reordering them is harmless, but changing a number is not.
         */
        public static final int absListViewStyle = 2130772027;
        public static final int accessibilityFocusable = 2130772097;
        public static final int activeColor = 2130771994;
        public static final int activeType = 2130772000;
        public static final int addStatesFromChildren = 2130772105;
        public static final int alpha = 2130772081;
        public static final int alwaysDrawnWithCache = 2130772104;
        public static final int animateLayoutChanges = 2130772098;
        public static final int animationCache = 2130772102;
        public static final int anr = 2130771992;
        /**
         * A name only has to be unique within one type. Color2 also declares border_color with a
         * different value, 2131361835, because it has type byte 0x0A instead of 0x01.
         */
        public static final int border_color = 2130772005;
        public static final int border_width = 2130772004;
        public static final int cacheColorHint = 2130772114;
        public static final int centered = 2130771997;
        public static final int choiceMode = 2130772117;
        public static final int clickable = 2130772067;
        public static final int clipChildren = 2130772099;
        public static final int clipToPadding = 2130772100;
        public static final int contentDescription = 2130772078;
        public static final int corner_radius = 2130772003;
        public static final int descendantFocusability = 2130772106;
        public static final int dividerHeight = 2130772119;
        public static final int drawSelectorOnTop = 2130772109;
        public static final int drawingCacheQuality = 2130772071;
        public static final int duplicateParentState = 2130772073;
        public static final int emojiconSize = 2130772011;
        public static final int emojiconTextLength = 2130772013;
        public static final int emojiconTextStart = 2130772012;
        public static final int emojiconUseSystemDefault = 2130772014;
        public static final int fadeOut = 2130771998;
        public static final int fadeScrollbars = 2130772049;
        public static final int fadingEdge = 2130772059;
        public static final int fadingEdgeLength = 2130772061;
        public static final int fastScrollAlwaysVisible = 2130772118;
        public static final int fastScrollEnabled = 2130772115;
        public static final int filterTouchesWhenObscured = 2130772070;
        public static final int fitsSystemWindows = 2130772045;
        public static final int focusable = 2130772042;
        public static final int focusableInTouchMode = 2130772043;
        public static final int footerDividersEnabled = 2130772121;
        public static final int gif = 2130772008;
        public static final int gifMoviewViewStyle = 2130772010;
        public static final int hapticFeedbackEnabled = 2130772077;
        public static final int headerDividersEnabled = 2130772120;
        /**
         * This is an attribute the app declares, not android:id. Its value, 0x7F010041, has
         * package byte 0x7F and type byte 0x01. The platform's own id attribute has a different
         * package byte, so the two cannot stand in for each other in code that reads attributes.
         */
        public static final int id = 2130772033;
        public static final int importantForAccessibility = 2130772096;
        public static final int inactiveColor = 2130771995;
        public static final int inactiveType = 2130771999;
        public static final int isScrollContainer = 2130772048;
        public static final int is_oval = 2130772007;
        public static final int keepScreenOn = 2130772072;
        public static final int layerType = 2130772092;
        public static final int layoutAnimation = 2130772101;
        public static final int layoutDirection = 2130772093;
        public static final int legend = 2130771991;
        public static final int listSelector = 2130772108;
        public static final int listViewStyle = 2130772028;
        public static final int longClickable = 2130772068;
        public static final int minHeight = 2130772074;
        public static final int minWidth = 2130772075;
        public static final int nextFocusDown = 2130772065;
        public static final int nextFocusForward = 2130772066;
        public static final int nextFocusLeft = 2130772062;
        public static final int nextFocusRight = 2130772063;
        public static final int nextFocusUp = 2130772064;
        public static final int onClick = 2130772079;
        /**
         * This is the highest attribute ID in the class, 2130772123 = 0x7F010000 + 155.
         */
        public static final int overScrollFooter = 2130772123;
        public static final int overScrollHeader = 2130772122;
        public static final int overScrollMode = 2130772080;
        /**
         * padding, visibility, alpha and the other framework-like names in this class are
         * app-level attributes with 0x7F01 IDs. They share names with framework attributes but not
         * values.
         */
        public static final int padding = 2130772037;
        public static final int paddingBottom = 2130772041;
        public static final int paddingLeft = 2130772038;
        public static final int paddingRight = 2130772040;
        public static final int paddingTop = 2130772039;
        public static final int paused = 2130772009;
        public static final int persistentDrawingCache = 2130772103;
        public static final int plaColumnNumber = 2130772029;
        public static final int plaColumnPaddingLeft = 2130772031;
        public static final int plaColumnPaddingRight = 2130772032;
        public static final int plaLandscapeColumnNumber = 2130772030;
        public static final int ptrAdapterViewBackground = 2130771984;
        public static final int ptrAnimationStyle = 2130771980;
        public static final int ptrDrawable = 2130771974;
        public static final int ptrDrawableBottom = 2130771986;
        public static final int ptrDrawableEnd = 2130771976;
        public static final int ptrDrawableStart = 2130771975;
        public static final int ptrDrawableTop = 2130771985;
        public static final int ptrHeaderBackground = 2130771969;
        public static final int ptrHeaderSubTextColor = 2130771971;
        public static final int ptrHeaderTextAppearance = 2130771978;
        public static final int ptrHeaderTextColor = 2130771970;
        public static final int ptrListViewExtrasEnabled = 2130771982;
        public static final int ptrMode = 2130771972;
        public static final int ptrOverScroll = 2130771977;
        /**
         * This is the lowest attribute ID in the class, 2130771968 = 0x7F010000: package 0x7F,
         * type 0x01, entry 0.
         */
        public static final int ptrRefreshableViewBackground = 2130771968;
        public static final int ptrRotateDrawableWhilePulling = 2130771983;
        public static final int ptrScrollingWhileRefreshingEnabled = 2130771981;
        public static final int ptrShowIndicator = 2130771973;
        public static final int ptrSubHeaderTextAppearance = 2130771979;
        public static final int radius = 2130771990;
        public static final int radius_a = 2130771996;
        public static final int requiresFadingEdge = 2130772060;
        public static final int rotation = 2130772086;
        public static final int rotationX = 2130772087;
        public static final int rotationY = 2130772088;
        public static final int roundHeight = 2130772002;
        public static final int roundWidth = 2130772001;
        public static final int round_background = 2130772006;
        public static final int saveEnabled = 2130772069;
        public static final int scaleX = 2130772089;
        public static final int scaleY = 2130772090;
        public static final int scrollX = 2130772035;
        public static final int scrollY = 2130772036;
        public static final int scrollbarAlwaysDrawHorizontalTrack = 2130772057;
        public static final int scrollbarAlwaysDrawVerticalTrack = 2130772058;
        public static final int scrollbarDefaultDelayBeforeFade = 2130772051;
        public static final int scrollbarFadeDuration = 2130772050;
        public static final int scrollbarSize = 2130772052;
        public static final int scrollbarStyle = 2130772047;
        public static final int scrollbarThumbHorizontal = 2130772053;
        public static final int scrollbarThumbVertical = 2130772054;
        public static final int scrollbarTrackHorizontal = 2130772055;
        public static final int scrollbarTrackVertical = 2130772056;
        public static final int scrollbars = 2130772046;
        public static final int scrollingCache = 2130772111;
        public static final int sidebuffer = 2130771993;
        public static final int smoothScrollbar = 2130772116;
        public static final int soundEffectsEnabled = 2130772076;
        public static final int splitMotionEvents = 2130772107;
        public static final int stackFromBottom = 2130772110;
        public static final int swipeActionLeft = 2130772023;
        public static final int swipeActionRight = 2130772024;
        public static final int swipeAnimationTime = 2130772016;
        public static final int swipeBackView = 2130772021;
        public static final int swipeCloseAllItemsWhenMoveList = 2130772019;
        public static final int swipeDrawableChecked = 2130772025;
        public static final int swipeDrawableUnchecked = 2130772026;
        public static final int swipeFrontView = 2130772020;
        public static final int swipeMode = 2130772022;
        public static final int swipeOffsetLeft = 2130772017;
        public static final int swipeOffsetRight = 2130772018;
        public static final int swipeOpenOnLongPress = 2130772015;
        public static final int tag = 2130772034;
        public static final int text = 2130771987;
        public static final int textAlignment = 2130772095;
        public static final int textColor = 2130771988;
        public static final int textDirection = 2130772094;
        public static final int textFilterEnabled = 2130772112;
        public static final int textSize = 2130771989;
        public static final int transcriptMode = 2130772113;
        public static final int transformPivotX = 2130772084;
        public static final int transformPivotY = 2130772085;
        public static final int translationX = 2130772082;
        public static final int translationY = 2130772083;
        public static final int verticalScrollbarPosition = 2130772091;
        public static final int visibility = 2130772044;
    }
    /**
     * Color IDs use type byte 0x0A. They run from 2131361792 (0x7F0A0000, entry 0) to 2131361890
     * (0x7F0A0062, entry 98), which fits the 99 fields declared here.
     */
    public static final class Color2 {
        /**
         * TextColorBlack is entry 0, and TextColorWhite (entry 1) is listed after TextColorGray
         * (entry 2). Source order follows the names, so reading neighbouring lines says nothing
         * about how close two IDs are.
         */
        public static final int TextColorBlack = 2131361792;
        public static final int TextColorGray = 2131361794;
        public static final int TextColorWhite = 2131361793;
        public static final int ToastBgColor = 2131361795;
        public static final int b = 2131361807;
        public static final int bgColor = 2131361800;
        public static final int black = 2131361814;
        public static final int black_deep = 2131361874;
        public static final int blue = 2131361817;
        /**
         * This has the same name as Attr.border_color but the value 0x7F0A0023, so each ID only
         * works with the API for its own type.
         */
        public static final int border_color = 2131361835;
        public static final int bottom_bar_normal_bg = 2131361858;
        public static final int bottom_text_color_normal = 2131361859;
        public static final int btnColor = 2131361796;
        public static final int btn_blue_normal = 2131361867;
        public static final int btn_blue_pressed = 2131361868;
        public static final int btn_gray_normal = 2131361864;
        public static final int btn_gray_pressed = 2131361866;
        public static final int btn_gray_pressed_status = 2131361865;
        public static final int btn_green_noraml = 2131361862;
        public static final int btn_green_pressed = 2131361863;
        public static final int btn_login_normal = 2131361844;
        public static final int btn_login_pressed = 2131361845;
        public static final int btn_logout_normal = 2131361846;
        public static final int btn_logout_pressed = 2131361847;
        public static final int btn_pressed_green_solid = 2131361854;
        public static final int btn_register_normal = 2131361848;
        public static final int btn_register_pressed = 2131361849;
        public static final int btn_white_normal = 2131361860;
        public static final int btn_white_pressed = 2131361861;
        public static final int button_two = 2131361812;
        public static final int case_gray = 2131361830;
        public static final int center_nav_txt_bgcolor = 2131361840;
        public static final int color_delet_red = 2131361877;
        public static final int color_f3f3f3 = 2131361876;
        public static final int common_bg = 2131361853;
        public static final int common_bottom_bar_normal_bg = 2131361850;
        public static final int common_bottom_bar_selected_bg = 2131361851;
        public static final int common_botton_bar_blue = 2131361852;
        public static final int common_top_bar_blue = 2131361843;
        public static final int content_color = 2131361826;
        public static final int content_title_color = 2131361825;
        public static final int daohang_color = 2131361824;
        public static final int dialog_tiltle_blue = 2131361806;
        public static final int divider_list = 2131361855;
        public static final int downLoadBackFocus = 2131361804;
        public static final int downLoadBackNomal = 2131361803;
        public static final int downLoadBackPressed = 2131361805;
        public static final int downLoadTextNomal = 2131361801;
        public static final int downLoadTextPressed = 2131361802;
        public static final int error_item_color = 2131361857;
        public static final int gray_edge = 2131361841;
        public static final int gray_edging_color = 2131361820;
        public static final int gray_hint_color = 2131361819;
        public static final int gray_light_color = 2131361837;
        public static final int gray_little_color = 2131361818;
        public static final int gray_normal = 2131361870;
        public static final int gray_pressed = 2131361869;
        public static final int green = 2131361813;
        public static final int green_light = 2131361842;
        public static final int grey = 2131361808;
        public static final int grid_state_focused = 2131361872;
        public static final int grid_state_pressed = 2131361871;
        public static final int helf_transparent = 2131361811;
        public static final int horizontal_divider = 2131361833;
        public static final int horizontal_vertical = 2131361834;
        public static final int huise_color = 2131361828;
        public static final int line_split_gray = 2131361832;
        public static final int little_color = 2131361827;
        public static final int orange = 2131361809;
        public static final int orange_little_color = 2131361836;
        public static final int orange_submit = 2131361875;
        public static final int pink = 2131361823;
        public static final int price_hint_color = 2131361821;
        public static final int red = 2131361822;
        public static final int required_info_gray = 2131361831;
        public static final int rose_red_color = 2131361838;
        public static final int secondbtntextColor = 2131361798;
        public static final int skill_dialog_child_txt = 2131361839;
        public static final int textColorforCheckBox = 2131361799;
        public static final int textColorforItemTitle = 2131361797;
        public static final int top_bar_normal_bg = 2131361856;
        /**
         * transparent is entry 18, 2131361810 = 0x7F0A0000 + 18. Like every ID here, it names a
         * color resource and is not the color value itself.
         */
        public static final int transparent = 2131361810;
        public static final int umeng_socialize_color_group = 2131361879;
        public static final int umeng_socialize_comments_bg = 2131361878;
        public static final int umeng_socialize_divider = 2131361882;
        public static final int umeng_socialize_edit_bg = 2131361889;
        public static final int umeng_socialize_grid_divider_line = 2131361890;
        public static final int umeng_socialize_list_item_bgcolor = 2131361881;
        public static final int umeng_socialize_list_item_textcolor = 2131361880;
        public static final int umeng_socialize_text_friends_list = 2131361885;
        public static final int umeng_socialize_text_share_content = 2131361886;
        public static final int umeng_socialize_text_time = 2131361883;
        public static final int umeng_socialize_text_title = 2131361884;
        public static final int umeng_socialize_text_ucenter = 2131361888;
        public static final int umeng_socialize_ucenter_bg = 2131361887;
        public static final int voip_interface_text_color = 2131361873;
        public static final int white = 2131361816;
        public static final int yellow = 2131361815;
        public static final int yellow_litter = 2131361829;
    }
    /**
     * Drawable IDs use type byte 0x02. Unlike the other classes, the entries here do not start at
     * 0. They run from 2130838179 (0x7F0202A3, entry 675) to 2130838258 (0x7F0202F2, entry 754),
     * so the 80 fields declared cover indices 675 through 754.
     */
    public static final class Drawable2 {
        /**
         * This is the lowest drawable entry in the class: 2130838179 - 0x7F020000 (2130837504) =
         * 675.
         */
        public static final int umeng_socialize_sidebar_normal = 2130838179;
        public static final int umeng_socialize_sidebar_selected = 2130838180;
        public static final int umeng_socialize_sidebar_selector = 2130838181;
        public static final int umeng_socialize_sina_off = 2130838182;
        public static final int umeng_socialize_sina_on = 2130838183;
        public static final int umeng_socialize_slate_bg = 2130838184;
        public static final int umeng_socialize_sms = 2130838185;
        public static final int umeng_socialize_sms_off = 2130838186;
        public static final int umeng_socialize_switchbutton_bottom = 2130838187;
        public static final int umeng_socialize_switchbutton_btn_pressed = 2130838188;
        public static final int umeng_socialize_switchbutton_btn_unpressed = 2130838189;
        public static final int umeng_socialize_switchbutton_frame = 2130838190;
        public static final int umeng_socialize_switchbutton_mask = 2130838191;
        public static final int umeng_socialize_switchimage_choose = 2130838192;
        public static final int umeng_socialize_switchimage_unchoose = 2130838193;
        public static final int umeng_socialize_title_back_bt = 2130838194;
        public static final int umeng_socialize_title_back_bt_normal = 2130838195;
        public static final int umeng_socialize_title_back_bt_selected = 2130838196;
        public static final int umeng_socialize_title_right_bt = 2130838197;
        public static final int umeng_socialize_title_right_bt_normal = 2130838198;
        public static final int umeng_socialize_title_right_bt_selected = 2130838199;
        public static final int umeng_socialize_title_tab_button_left = 2130838200;
        public static final int umeng_socialize_title_tab_button_right = 2130838201;
        public static final int umeng_socialize_title_tab_left_normal = 2130838202;
        public static final int umeng_socialize_title_tab_left_pressed = 2130838203;
        public static final int umeng_socialize_title_tab_right_normal = 2130838204;
        public static final int umeng_socialize_title_tab_right_pressed = 2130838205;
        public static final int umeng_socialize_twitter = 2130838206;
        public static final int umeng_socialize_twitter_off = 2130838207;
        public static final int umeng_socialize_tx_off = 2130838208;
        public static final int umeng_socialize_tx_on = 2130838209;
        public static final int umeng_socialize_ucenter_hbg = 2130838210;
        public static final int umeng_socialize_wechat = 2130838211;
        public static final int umeng_socialize_wechat_gray = 2130838212;
        public static final int umeng_socialize_window_shadow_pad = 2130838213;
        public static final int umeng_socialize_wxcircle = 2130838214;
        public static final int umeng_socialize_wxcircle_gray = 2130838215;
        public static final int umeng_socialize_x_button = 2130838216;
        public static final int user_female = 2130838217;
        public static final int verticalline = 2130838218;
        public static final int video_download_btn_nor = 2130838219;
        public static final int video_recorder_start_btn = 2130838220;
        public static final int video_recorder_stop_btn = 2130838221;
        /**
         * vip1 through vip8 hold consecutive IDs, 2130838222 through 2130838229. Code that steps
         * from one to the next by adding to the ID only works while that numbering holds.
         */
        public static final int vip1 = 2130838222;
        public static final int vip2 = 2130838223;
        public static final int vip3 = 2130838224;
        public static final int vip4 = 2130838225;
        public static final int vip5 = 2130838226;
        public static final int vip6 = 2130838227;
        public static final int vip7 = 2130838228;
        public static final int vip8 = 2130838229;
        public static final int voice_call_hangup_bg = 2130838230;
        public static final int voice_rcd_btn_nor = 2130838231;
        public static final int voice_rcd_btn_pressed = 2130838232;
        public static final int voice_unread = 2130838233;
        public static final int vvip = 2130838234;
        public static final int weishijinan = 2130838235;
        public static final int weizhi = 2130838236;
        public static final int wheel_bg = 2130838237;
        public static final int wheel_val = 2130838238;
        public static final int white_dot = 2130838239;
        public static final int wodefujing = 2130838240;
        public static final int wodegongzuoshi = 2130838241;
        public static final int wodegongzuoshi_baise = 2130838242;
        public static final int womendeweizhi = 2130838243;
        public static final int workroom_service_case_layoutbg = 2130838244;
        public static final int workroom_service_case_text = 2130838245;
        public static final int wujiaoxing2 = 2130838246;
        public static final int wujiaoxing3 = 2130838247;
        public static final int xiala = 2130838248;
        public static final int xiala1080 = 2130838249;
        public static final int xiaobian = 2130838250;
        public static final int xuqiuxinxitubiao = 2130838251;
        public static final int youhui = 2130838252;
        public static final int youhuiquan_daodianyouhui = 2130838253;
        public static final int youhuiquan_fengexian = 2130838254;
        public static final int youhuiquan_lingquanyouhui = 2130838255;
        public static final int youhuiquan_wuxiao = 2130838256;
        public static final int youhuiquan_youxiao = 2130838257;
        /**
         * This is the highest drawable entry in the class: 2130838258 - 2130837504 = 754.
         */
        public static final int zhankaixiangqing = 2130838258;
    }
    /**
     * Dimension IDs use type byte 0x07. They run from 2131165184 (0x7F070000, entry 0) to
     * 2131165236 (0x7F070034, entry 52), which fits the 53 fields declared here.
     */
    public static final class Dimen {
        public static final int activity_horizontal_margin = 2131165189;
        public static final int activity_vertical_margin = 2131165190;
        public static final int alphabet_size = 2131165234;
        public static final int bill_popmenu_height = 2131165212;
        public static final int bill_popmenu_width = 2131165211;
        public static final int bottom_tab_font_size = 2131165206;
        public static final int bottom_tab_padding_drawable = 2131165204;
        public static final int bottom_tab_padding_up = 2131165205;
        public static final int btn_height = 2131165203;
        public static final int btn_width = 2131165202;
        public static final int call_button_padding_left = 2131165229;
        public static final int call_button_padding_right = 2131165230;
        public static final int call_button_padding_vertical = 2131165228;
        public static final int content_size = 2131165199;
        public static final int content_txt_size = 2131165195;
        public static final int daohang_one_txt_size = 2131165192;
        public static final int daohang_two_txt_size = 2131165193;
        public static final int daohang_txt_size = 2131165191;
        public static final int ditu_bottommargin = 2131165215;
        public static final int ditu_leftmargin = 2131165216;
        public static final int ditu_topmargin = 2131165217;
        public static final int factory_lineSpacingExtra = 2131165220;
        public static final int field_margin_right = 2131165227;
        public static final int field_textsize = 2131165226;
        public static final int header_footer_left_right_padding = 2131165187;
        public static final int header_footer_top_bottom_padding = 2131165188;
        public static final int height_row_weixin = 2131165223;
        public static final int height_top_bar = 2131165221;
        public static final int image_thumbnail_size = 2131165232;
        public static final int image_thumbnail_spacing = 2131165233;
        public static final int indicator_corner_radius = 2131165185;
        public static final int indicator_internal_padding = 2131165186;
        /**
         * indicator_right_padding has entry 0 even though it sits in the middle of the list. Its
         * value is the lowest in the class, 2131165184 = 0x7F070000.
         */
        public static final int indicator_right_padding = 2131165184;
        public static final int ittle_size = 2131165201;
        public static final int margin_chat_activity = 2131165225;
        public static final int padding_left_size = 2131165197;
        public static final int padding_right_size = 2131165198;
        public static final int padding_search_bar = 2131165222;
        public static final int padding_txt_size = 2131165196;
        public static final int personal_size = 2131165200;
        public static final int popmenu_width = 2131165208;
        public static final int popmenu_xoff = 2131165210;
        public static final int popmenu_yoff = 2131165209;
        public static final int productdetail_tab_font_size = 2131165207;
        public static final int shopbtn_marginleft = 2131165218;
        public static final int shopbtn_width = 2131165219;
        public static final int shopname_txtsize = 2131165214;
        public static final int sidebar_text_size = 2131165231;
        public static final int size_avatar = 2131165224;
        public static final int tiezi_xaingqing_padding = 2131165213;
        public static final int title_txt_size = 2131165194;
        public static final int umeng_socialize_pad_window_height = 2131165235;
        public static final int umeng_socialize_pad_window_width = 2131165236;
    }
    /**
     * These IDs use type byte 0x0B. They run from 2131427328 (0x7F0B0000, entry 0) to 2131427334
     * (0x7F0B0006, entry 6), which fits the seven fields declared here.
     */
    public static final class StringRes {
        public static final int error_string = 2131427328;
        public static final int mainBusi_labels = 2131427329;
        public static final int service_labels = 2131427330;
        public static final int speed_labels = 2131427331;
        public static final int vip_icons = 2131427333;
        /**
         * waitToastStr (entry 6) comes before work_time_labels (entry 4) only because the fields
         * are sorted by name.
         */
        public static final int waitToastStr = 2131427334;
        public static final int work_time_labels = 2131427332;
    }
    /**
     * Animation IDs use type byte 0x04. They run from 2130968576 (0x7F040000, entry 0) to
     * 2130968600 (0x7F040018, entry 24), which fits the 25 fields declared here.
     */
    public static final class Anim {
        /**
         * fade_in is entry 0, 2130968576 = 0x7F040000. Nearby names such as
         * umeng_socialize_fade_in have their own entries and values.
         */
        public static final int fade_in = 2130968576;
        public static final int fade_out = 2130968577;
        public static final int hold = 2130968578;
        public static final int lff_in_rotate = 2130968579;
        public static final int lff_out_to_left = 2130968580;
        public static final int loading = 2130968581;
        public static final int mode_alpha_in = 2130968582;
        public static final int push_bottom_in = 2130968583;
        public static final int push_bottom_out = 2130968584;
        public static final int rotate_alpha_anim = 2130968585;
        public static final int rotate_anim = 2130968586;
        public static final int slide_in_from_bottom = 2130968587;
        public static final int slide_in_from_top = 2130968588;
        public static final int slide_left_in = 2130968589;
        public static final int slide_out_to_bottom = 2130968590;
        public static final int slide_out_to_top = 2130968591;
        public static final int textview_rotation = 2130968592;
        /**
         * The umeng_socialize_ entries share one numbering with the rest of this class, so they
         * must also match the packaged resource table.
         */
        public static final int umeng_socialize_fade_in = 2130968593;
        public static final int umeng_socialize_fade_out = 2130968594;
        public static final int umeng_socialize_shareboard_animation_in = 2130968595;
        public static final int umeng_socialize_shareboard_animation_out = 2130968596;
        public static final int umeng_socialize_slide_in_from_bottom = 2130968597;
        public static final int umeng_socialize_slide_out_from_bottom = 2130968598;
        public static final int voice_from_icon = 2130968599;
        public static final int voice_to_icon = 2130968600;
    }

}

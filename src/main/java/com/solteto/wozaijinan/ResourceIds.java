package com.solteto.wozaijinan;

// Resource identifier constants: the styleable index constants and their attribute id arrays,
// plus the style resource ids.
public final class ResourceIds {
    /**
     * Each constant here is a position in the int array of the same prefix, not a resource id. It
     * is meant for reading a TypedArray obtained with that array, so each index must stay below
     * its array's length and match that array's order. These are compile-time constants, so javac
     * copies their values into calling classes, and any change needs those callers rebuilt too.
     */
    public static final class Styleable {
        public static final int AbsListView_cacheColorHint = 6;
        public static final int AbsListView_choiceMode = 9;
        public static final int AbsListView_drawSelectorOnTop = 1;
        public static final int AbsListView_fastScrollAlwaysVisible = 10;
        public static final int AbsListView_fastScrollEnabled = 7;
        public static final int AbsListView_listSelector = 0;
        public static final int AbsListView_scrollingCache = 3;
        public static final int AbsListView_smoothScrollbar = 8;
        public static final int AbsListView_stackFromBottom = 2;
        public static final int AbsListView_textFilterEnabled = 4;
        public static final int AbsListView_transcriptMode = 5;
        public static final int CircleFlowIndicator_activeColor = 0;
        public static final int CircleFlowIndicator_activeType = 6;
        public static final int CircleFlowIndicator_centered = 3;
        public static final int CircleFlowIndicator_fadeOut = 4;
        public static final int CircleFlowIndicator_inactiveColor = 1;
        public static final int CircleFlowIndicator_inactiveType = 5;
        public static final int CircleFlowIndicator_radius_a = 2;
        public static final int CustomTheme_gifMoviewViewStyle = 0;
        public static final int DraggableDot_anr = 2;
        public static final int DraggableDot_legend = 1;
        public static final int DraggableDot_radius = 0;
        public static final int Emojicon_emojiconSize = 0;
        public static final int Emojicon_emojiconTextLength = 2;
        public static final int Emojicon_emojiconTextStart = 1;
        public static final int Emojicon_emojiconUseSystemDefault = 3;
        public static final int FragmentArguments_android_label = 0;
        public static final int Gallery1_android_galleryItemBackground = 0;
        public static final int GifMoviewView_gif = 0;
        public static final int GifMoviewView_paused = 1;
        public static final int LabelView_text = 0;
        public static final int LabelView_textColor = 1;
        public static final int LabelView_textSize = 2;
        public static final int ListView_dividerHeight = 0;
        public static final int ListView_footerDividersEnabled = 2;
        public static final int ListView_headerDividersEnabled = 1;
        public static final int ListView_overScrollFooter = 4;
        public static final int ListView_overScrollHeader = 3;
        public static final int PinterestLikeAdapterView_plaColumnNumber = 0;
        public static final int PinterestLikeAdapterView_plaColumnPaddingLeft = 2;
        public static final int PinterestLikeAdapterView_plaColumnPaddingRight = 3;
        public static final int PinterestLikeAdapterView_plaLandscapeColumnNumber = 1;
        public static final int PullToRefresh_ptrAdapterViewBackground = 16;
        public static final int PullToRefresh_ptrAnimationStyle = 12;
        public static final int PullToRefresh_ptrDrawable = 6;
        public static final int PullToRefresh_ptrDrawableBottom = 18;
        public static final int PullToRefresh_ptrDrawableEnd = 8;
        public static final int PullToRefresh_ptrDrawableStart = 7;
        public static final int PullToRefresh_ptrDrawableTop = 17;
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
        public static final int PullToRefresh_ptrMode = 4;
        public static final int PullToRefresh_ptrOverScroll = 9;
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
        public static final int PullToRefresh_ptrShowIndicator = 5;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
        public static final int RoundAngleImageView_roundHeight = 1;
        public static final int RoundAngleImageView_roundWidth = 0;
        public static final int RoundedImageView_android_scaleType = 0;
        public static final int RoundedImageView_border_color = 3;
        public static final int RoundedImageView_border_width = 2;
        public static final int RoundedImageView_corner_radius = 1;
        public static final int RoundedImageView_is_oval = 5;
        public static final int RoundedImageView_round_background = 4;
        public static final int SwipeListView_swipeActionLeft = 8;
        public static final int SwipeListView_swipeActionRight = 9;
        public static final int SwipeListView_swipeAnimationTime = 1;
        public static final int SwipeListView_swipeBackView = 6;
        public static final int SwipeListView_swipeCloseAllItemsWhenMoveList = 4;
        public static final int SwipeListView_swipeDrawableChecked = 10;
        public static final int SwipeListView_swipeDrawableUnchecked = 11;
        public static final int SwipeListView_swipeFrontView = 5;
        public static final int SwipeListView_swipeMode = 7;
        public static final int SwipeListView_swipeOffsetLeft = 2;
        public static final int SwipeListView_swipeOffsetRight = 3;
        public static final int SwipeListView_swipeOpenOnLongPress = 0;
        public static final int TogglePrefAttrs_android_preferenceLayoutChild = 0;
        public static final int ViewFlow_sidebuffer = 0;
        public static final int ViewGroup_addStatesFromChildren = 7;
        public static final int ViewGroup_alwaysDrawnWithCache = 6;
        public static final int ViewGroup_animateLayoutChanges = 0;
        public static final int ViewGroup_animationCache = 4;
        public static final int ViewGroup_clipChildren = 1;
        public static final int ViewGroup_clipToPadding = 2;
        public static final int ViewGroup_descendantFocusability = 8;
        public static final int ViewGroup_layoutAnimation = 3;
        public static final int ViewGroup_persistentDrawingCache = 5;
        public static final int ViewGroup_splitMotionEvents = 9;
        public static final int View_accessibilityFocusable = 64;
        public static final int View_alpha = 48;
        public static final int View_clickable = 34;
        public static final int View_contentDescription = 45;
        public static final int View_drawingCacheQuality = 38;
        public static final int View_duplicateParentState = 40;
        public static final int View_fadeScrollbars = 16;
        public static final int View_fadingEdge = 26;
        public static final int View_fadingEdgeLength = 28;
        public static final int View_filterTouchesWhenObscured = 37;
        public static final int View_fitsSystemWindows = 12;
        public static final int View_focusable = 9;
        public static final int View_focusableInTouchMode = 10;
        public static final int View_hapticFeedbackEnabled = 44;
        public static final int View_id = 0;
        public static final int View_importantForAccessibility = 63;
        public static final int View_isScrollContainer = 15;
        public static final int View_keepScreenOn = 39;
        public static final int View_layerType = 59;
        public static final int View_layoutDirection = 60;
        public static final int View_longClickable = 35;
        public static final int View_minHeight = 41;
        public static final int View_minWidth = 42;
        public static final int View_nextFocusDown = 32;
        public static final int View_nextFocusForward = 33;
        public static final int View_nextFocusLeft = 29;
        public static final int View_nextFocusRight = 30;
        public static final int View_nextFocusUp = 31;
        public static final int View_onClick = 46;
        public static final int View_overScrollMode = 47;
        public static final int View_padding = 4;
        public static final int View_paddingBottom = 8;
        public static final int View_paddingLeft = 5;
        public static final int View_paddingRight = 7;
        public static final int View_paddingTop = 6;
        public static final int View_requiresFadingEdge = 27;
        public static final int View_rotation = 53;
        public static final int View_rotationX = 54;
        public static final int View_rotationY = 55;
        public static final int View_saveEnabled = 36;
        public static final int View_scaleX = 56;
        public static final int View_scaleY = 57;
        public static final int View_scrollX = 2;
        public static final int View_scrollY = 3;
        public static final int View_scrollbarAlwaysDrawHorizontalTrack = 24;
        public static final int View_scrollbarAlwaysDrawVerticalTrack = 25;
        public static final int View_scrollbarDefaultDelayBeforeFade = 18;
        public static final int View_scrollbarFadeDuration = 17;
        public static final int View_scrollbarSize = 19;
        public static final int View_scrollbarStyle = 14;
        public static final int View_scrollbarThumbHorizontal = 20;
        public static final int View_scrollbarThumbVertical = 21;
        public static final int View_scrollbarTrackHorizontal = 22;
        public static final int View_scrollbarTrackVertical = 23;
        public static final int View_scrollbars = 13;
        public static final int View_soundEffectsEnabled = 43;
        public static final int View_tag = 1;
        public static final int View_textAlignment = 62;
        public static final int View_textDirection = 61;
        public static final int View_transformPivotX = 51;
        public static final int View_transformPivotY = 52;
        public static final int View_translationX = 49;
        public static final int View_translationY = 50;
        public static final int View_verticalScrollbarPosition = 58;
        public static final int View_visibility = 11;
        /**
         * AbsListView holds 11 ids, matching indices 0 through 10. AbsListView_listSelector = 0
         * reads the first entry and AbsListView_fastScrollAlwaysVisible = 10 reads the last one.
         */
        public static final int[] AbsListView = {2130772108, 2130772109, 2130772110, 2130772111, 2130772112, 2130772113, 2130772114, 2130772115, 2130772116, 2130772117, 2130772118};
        /**
         * CircleFlowIndicator holds 7 ids. CircleFlowIndicator_activeType = 6 reads the last one.
         */
        public static final int[] CircleFlowIndicator = {2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000};
        public static final int[] CustomTheme = {2130772010};
        /**
         * DraggableDot holds 3 ids for indices 0 through 2, and DraggableDot_anr = 2 is the last.
         */
        public static final int[] DraggableDot = {2130771990, 2130771991, 2130771992};
        /**
         * Emojicon holds 4 ids for indices 0 through 3. Emojicon_emojiconUseSystemDefault = 3
         * reads the last entry.
         */
        public static final int[] Emojicon = {2130772011, 2130772012, 2130772013, 2130772014};
        /**
         * This array holds only the framework label attribute, so FragmentArguments_android_label
         * = 0 is its only valid index. The same single-slot shape holds for Gallery1 and
         * TogglePrefAttrs.
         */
        public static final int[] FragmentArguments = {android.R.attr.label};
        public static final int[] Gallery1 = {android.R.attr.galleryItemBackground};
        /**
         * GifMoviewView holds 2 ids, so GifMoviewView_paused = 1 is its highest index. CustomTheme
         * and ViewFlow each hold one id, read at index 0.
         */
        public static final int[] GifMoviewView = {2130772008, 2130772009};
        /**
         * LabelView holds 3 ids for indices 0 through 2, and LabelView_textSize = 2 is the last.
         */
        public static final int[] LabelView = {2130771987, 2130771988, 2130771989};
        /**
         * ListView holds 5 ids, so ListView_overScrollFooter = 4 is its highest index.
         */
        public static final int[] ListView = {2130772119, 2130772120, 2130772121, 2130772122, 2130772123};
        /**
         * PinterestLikeAdapterView holds 4 ids for indices 0 through 3, and column padding left
         * and right use the last two.
         */
        public static final int[] PinterestLikeAdapterView = {2130772029, 2130772030, 2130772031, 2130772032};
        /**
         * PullToRefresh holds 19 ids, so PullToRefresh_ptrDrawableBottom = 18 is the highest valid
         * index. The index constants are listed alphabetically, not by position:
         * ptrRefreshableViewBackground is 0 and ptrHeaderBackground is 1.
         */
        public static final int[] PullToRefresh = {2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986};
        /**
         * RoundAngleImageView holds 2 ids. roundWidth reads position 0 and roundHeight reads
         * position 1.
         */
        public static final int[] RoundAngleImageView = {2130772001, 2130772002};
        /**
         * The framework scaleType attribute sits at position 0, which is why
         * RoundedImageView_android_scaleType is 0. The app attributes follow at 1 through 5, so
         * reordering this array shifts every RoundedImageView index.
         */
        public static final int[] RoundedImageView = {android.R.attr.scaleType, 2130772003, 2130772004, 2130772005, 2130772006, 2130772007};
        /**
         * SwipeListView holds 12 ids for indices 0 through 11.
         * SwipeListView_swipeDrawableUnchecked = 11 is the last slot.
         */
        public static final int[] SwipeListView = {2130772015, 2130772016, 2130772017, 2130772018, 2130772019, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025, 2130772026};
        /**
         * TimeTextView has no attributes and no index constants, so a TypedArray obtained with it
         * has length 0 and no index is valid for it.
         */
        public static final int[] TimeTextView = {};
        public static final int[] TogglePrefAttrs = {android.R.attr.preferenceLayoutChild};
        /**
         * View holds 65 ids, from 2130772033 to 2130772097 in steps of one, so its valid indices
         * run from 0 to 64. View_accessibilityFocusable = 64 is the last slot, so adding an index
         * past it needs a matching entry appended here.
         */
        public static final int[] View = {2130772033, 2130772034, 2130772035, 2130772036, 2130772037, 2130772038, 2130772039, 2130772040, 2130772041, 2130772042, 2130772043, 2130772044, 2130772045, 2130772046, 2130772047, 2130772048, 2130772049, 2130772050, 2130772051, 2130772052, 2130772053, 2130772054, 2130772055, 2130772056, 2130772057, 2130772058, 2130772059, 2130772060, 2130772061, 2130772062, 2130772063, 2130772064, 2130772065, 2130772066, 2130772067, 2130772068, 2130772069, 2130772070, 2130772071, 2130772072, 2130772073, 2130772074, 2130772075, 2130772076, 2130772077, 2130772078, 2130772079, 2130772080, 2130772081, 2130772082, 2130772083, 2130772084, 2130772085, 2130772086, 2130772087, 2130772088, 2130772089, 2130772090, 2130772091, 2130772092, 2130772093, 2130772094, 2130772095, 2130772096, 2130772097};
        public static final int[] ViewFlow = {2130771993};
        /**
         * ViewGroup holds 10 ids for indices 0 through 9. Index 9, ViewGroup_splitMotionEvents, is
         * the last.
         */
        public static final int[] ViewGroup = {2130772098, 2130772099, 2130772100, 2130772101, 2130772102, 2130772103, 2130772104, 2130772105, 2130772106, 2130772107};
    }

    /**
     * Style resource ids, passed where the platform expects a style or theme resource, such as a
     * theme or dialog style argument. Unlike the Styleable indices, these are full resource ids,
     * not positions in an array. They are also inlined into callers at compile time.
     */
    public static final class Style {
        public static final int AlertDialog = 2131296258;
        public static final int AnimBottom = 2131296284;
        public static final int AnimFade = 2131296296;
        public static final int Anim_style2 = 2131296297;
        public static final int AppBaseTheme = 2131296256;
        public static final int AppTheme = 2131296257;
        public static final int CustomCheckBoxTheme = 2131296282;
        public static final int ImageViewAppTheme = 2131296260;
        public static final int MyChatRatingBar = 2131296300;
        public static final int MyDialogStyle = 2131296298;
        public static final int MyDialogStyleBottom = 2131296285;
        public static final int MyRatingBar = 2131296299;
        public static final int StartAppTheme = 2131296259;
        public static final int TextBold = 2131296294;
        public static final int TextRedBold = 2131296295;
        public static final int Theme_UMDefault = 2131296310;
        public static final int Theme_UMDialog = 2131296309;
        public static final int Widget_GifMoviewView = 2131296293;
        public static final int basedialog_style = 2131296261;
        public static final int chat_content_date_style = 2131296291;
        public static final int chat_text_date_style = 2131296290;
        public static final int chat_text_name_style = 2131296292;
        public static final int collect_item_name_style = 2131296279;
        public static final int collect_item_price_style = 2131296281;
        public static final int collect_item_rly_style = 2131296278;
        public static final int collect_item_time_style = 2131296280;
        public static final int collect_radio_goods = 2131296288;
        public static final int collect_radio_noote = 2131296289;
        public static final int collect_radio_skill = 2131296287;
        public static final int collect_radio_store = 2131296286;
        public static final int comment_user_img = 2131296268;
        public static final int detils_footer_btn_style = 2131296271;
        public static final int detils_footer_radio_btn_style = 2131296270;
        public static final int detils_footer_radiogroup_btn_style = 2131296272;
        public static final int dialog_style = 2131296283;
        public static final int edit_AlertDialog_style = 2131296269;
        public static final int galleryDialog_style = 2131296277;
        public static final int main_home_img = 2131296266;
        public static final int main_tab_bottom = 2131296273;
        public static final int productdetail_tab_bottom = 2131296274;
        public static final int radio_btn_style = 2131296263;
        public static final int radio_btn_style_neigbor = 2131296265;
        public static final int radiogroup_btn_style = 2131296264;
        public static final int shareDialog_style = 2131296276;
        public static final int shoppingcart_colors = 2131296275;
        public static final int title_btn_style = 2131296267;
        public static final int umeng_socialize_action_bar_item_im = 2131296302;
        public static final int umeng_socialize_action_bar_item_tv = 2131296303;
        public static final int umeng_socialize_action_bar_itemlayout = 2131296301;
        public static final int umeng_socialize_dialog_anim_fade = 2131296307;
        public static final int umeng_socialize_dialog_animations = 2131296306;
        public static final int umeng_socialize_divider = 2131296311;
        public static final int umeng_socialize_edit_padding = 2131296313;
        public static final int umeng_socialize_list_item = 2131296312;
        public static final int umeng_socialize_popup_dialog = 2131296305;
        public static final int umeng_socialize_popup_dialog_anim = 2131296304;
        public static final int umeng_socialize_shareboard_animation = 2131296308;
        public static final int update_dialog_style = 2131296262;
    }
}

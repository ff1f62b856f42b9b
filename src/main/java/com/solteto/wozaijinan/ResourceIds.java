/*
 * Defines the numbers the program uses to refer to its resources, one nested holder per kind of
 * resource, and no nested class declares a method or a constructor. Styleable is the only holder
 * with internal structure. Each of its int[] fields lists attribute numbers, and each Group_name
 * constant is a position in the matching array, so Styleable.X[Styleable.X_name] gives that
 * attribute's number. The same numbers appear again, one field each, in Attr, but as separate
 * literals, so nothing at compile time keeps the two places equal. The arrays are the only fields
 * whose values are not fixed at compile time; they are built when Styleable is first initialized.
 */
package com.solteto.wozaijinan;

// Resource identifier constants: the styleable index constants and their attribute id arrays,
// plus the style resource ids.
/**
 * Holds only int identifiers, grouped by resource kind in the nested classes. Every field is a
 * static final int with a constant initializer, so javac copies the number into each class that
 * reads it. Changing a value here does nothing for callers that are already compiled until they
 * are rebuilt as well.
 */
// Resource identifier constants for layouts and view ids.
/**
 * Generated class of resource identifiers. The nested Id class holds the
 * identifiers for views in the layouts.
 */
/**
 * Holds only the nested Id holder. The class is final, so no subclass can add or shadow constants
 * under the ResourceIds name. Nothing here needs an instance.
 */
// Resource identifier constants of the nested Id group.
// Resource identifier constants: view ids in Id, drawables in Drawable2.
/**
 * 资源ID常量
 * */
public final class ResourceIds {
    /**
     * Pairs arrays of attribute numbers with index constants into them. For any group X and
     * attribute a, X[X_a] equals Attr.a. For example, AbsListView_cacheColorHint is 6, and
     * AbsListView[6] is 2130772114, which is Attr.cacheColorHint. The int[] fields are not
     * constant variables, so javac does not copy them into callers. Reading one of them triggers
     * Styleable's initialization, while reading an index constant does not. All readers share each
     * array object. Its final modifier fixes only the reference, so a write to an element is seen
     * by every reader.
     */
    public static final class Styleable {
        /**
         * The eleven AbsListView_ constants are sorted by name, not by index. Between them they
         * use each index from 0 to 10 once, one per entry of the AbsListView array. This one is
         * index 6: AbsListView[6] = 2130772108 + 6 = 2130772114, the value of Attr.cacheColorHint.
         */
        public static final int AbsListView_cacheColorHint = 6;
        /**
         * Index 9: AbsListView[9] = 2130772108 + 9 = 2130772117, equal to Attr.choiceMode.
         */
        public static final int AbsListView_choiceMode = 9;
        /**
         * Index 1: AbsListView[1] = 2130772109, equal to Attr.drawSelectorOnTop.
         */
        public static final int AbsListView_drawSelectorOnTop = 1;
        /**
         * Index 10, the last slot of the eleven-entry AbsListView array: 2130772118, equal to
         * Attr.fastScrollAlwaysVisible. An index of 11 would throw ArrayIndexOutOfBoundsException.
         */
        public static final int AbsListView_fastScrollAlwaysVisible = 10;
        /**
         * Index 7: AbsListView[7] = 2130772115, equal to Attr.fastScrollEnabled.
         */
        public static final int AbsListView_fastScrollEnabled = 7;
        /**
         * Index 0, the first slot: AbsListView[0] = 2130772108, equal to Attr.listSelector.
         */
        public static final int AbsListView_listSelector = 0;
        /**
         * Index 3: AbsListView[3] = 2130772111, equal to Attr.scrollingCache.
         */
        public static final int AbsListView_scrollingCache = 3;
        /**
         * Index 8: AbsListView[8] = 2130772116, equal to Attr.smoothScrollbar.
         */
        public static final int AbsListView_smoothScrollbar = 8;
        /**
         * Index 2: AbsListView[2] = 2130772110, equal to Attr.stackFromBottom.
         */
        public static final int AbsListView_stackFromBottom = 2;
        /**
         * Index 4: AbsListView[4] = 2130772112, equal to Attr.textFilterEnabled.
         */
        public static final int AbsListView_textFilterEnabled = 4;
        /**
         * Index 5: AbsListView[5] = 2130772113, equal to Attr.transcriptMode.
         */
        public static final int AbsListView_transcriptMode = 5;
        /**
         * The seven CircleFlowIndicator_ constants cover indexes 0 to 6 once each, matching the
         * seven-entry CircleFlowIndicator array. Index 0: CircleFlowIndicator[0] = 2130771994,
         * equal to Attr.activeColor.
         */
        public static final int CircleFlowIndicator_activeColor = 0;
        /**
         * Index 6, the last slot: CircleFlowIndicator[6] = 2130771994 + 6 = 2130772000, equal to
         * Attr.activeType.
         */
        public static final int CircleFlowIndicator_activeType = 6;
        /**
         * Index 3: CircleFlowIndicator[3] = 2130771997, equal to Attr.centered.
         */
        public static final int CircleFlowIndicator_centered = 3;
        /**
         * Index 4: CircleFlowIndicator[4] = 2130771998, equal to Attr.fadeOut.
         */
        public static final int CircleFlowIndicator_fadeOut = 4;
        /**
         * Index 1: CircleFlowIndicator[1] = 2130771995, equal to Attr.inactiveColor.
         */
        public static final int CircleFlowIndicator_inactiveColor = 1;
        /**
         * Index 5: CircleFlowIndicator[5] = 2130771999, equal to Attr.inactiveType.
         */
        public static final int CircleFlowIndicator_inactiveType = 5;
        /**
         * Index 2: CircleFlowIndicator[2] = 2130771996, equal to Attr.radius_a. That is a
         * different number from Attr.radius, which is 2130771990 and sits at DraggableDot[0].
         */
        public static final int CircleFlowIndicator_radius_a = 2;
        /**
         * Index 0 of the one-entry CustomTheme array, whose only number, 2130772010, is
         * Attr.gifMoviewViewStyle.
         */
        public static final int CustomTheme_gifMoviewViewStyle = 0;
        /**
         * Index 2: DraggableDot[2] = 2130771990 + 2 = 2130771992, equal to Attr.anr. The three
         * DraggableDot_ constants are listed from index 2 down to 0.
         */
        public static final int DraggableDot_anr = 2;
        /**
         * Index 1: DraggableDot[1] = 2130771991, equal to Attr.legend.
         */
        public static final int DraggableDot_legend = 1;
        /**
         * Index 0: DraggableDot[0] = 2130771990, equal to Attr.radius.
         */
        public static final int DraggableDot_radius = 0;
        /**
         * The four Emojicon_ constants cover indexes 0 to 3 once each. Index 0: Emojicon[0] =
         * 2130772011, equal to Attr.emojiconSize.
         */
        public static final int Emojicon_emojiconSize = 0;
        /**
         * Index 2: Emojicon[2] = 2130772013, equal to Attr.emojiconTextLength. It comes after
         * emojiconTextStart in the array although it sorts first by name.
         */
        public static final int Emojicon_emojiconTextLength = 2;
        /**
         * Index 1: Emojicon[1] = 2130772012, equal to Attr.emojiconTextStart.
         */
        public static final int Emojicon_emojiconTextStart = 1;
        /**
         * Index 3, the last slot: Emojicon[3] = 2130772014, equal to
         * Attr.emojiconUseSystemDefault.
         */
        public static final int Emojicon_emojiconUseSystemDefault = 3;
        /**
         * Index 0 of FragmentArguments, whose only entry is the platform constant
         * android.R.attr.label. The four index constants with android_ in their names are exactly
         * the four that point at android.R.attr entries.
         */
        public static final int FragmentArguments_android_label = 0;
        /**
         * Index 0 of Gallery1, whose only entry is android.R.attr.galleryItemBackground, so no
         * Attr field in this holder carries the same number.
         */
        public static final int Gallery1_android_galleryItemBackground = 0;
        /**
         * Index 0: GifMoviewView[0] = 2130772008, equal to Attr.gif.
         */
        public static final int GifMoviewView_gif = 0;
        /**
         * Index 1, the last slot: GifMoviewView[1] = 2130772009, equal to Attr.paused.
         */
        public static final int GifMoviewView_paused = 1;
        /**
         * Index 0: LabelView[0] = 2130771987, equal to Attr.text. LabelView's three numbers lie
         * directly above PullToRefresh's last number (2130771986) and directly below
         * DraggableDot's first (2130771990).
         */
        public static final int LabelView_text = 0;
        /**
         * Index 1: LabelView[1] = 2130771988, equal to Attr.textColor.
         */
        public static final int LabelView_textColor = 1;
        /**
         * Index 2, the last slot: LabelView[2] = 2130771989, equal to Attr.textSize.
         */
        public static final int LabelView_textSize = 2;
        /**
         * The five ListView_ constants cover indexes 0 to 4 once each. Index 0: ListView[0] =
         * 2130772119, equal to Attr.dividerHeight.
         */
        public static final int ListView_dividerHeight = 0;
        /**
         * Index 2: ListView[2] = 2130772121, equal to Attr.footerDividersEnabled.
         */
        public static final int ListView_footerDividersEnabled = 2;
        /**
         * Index 1: ListView[1] = 2130772120, equal to Attr.headerDividersEnabled.
         */
        public static final int ListView_headerDividersEnabled = 1;
        /**
         * Index 4, the last slot: ListView[4] = 2130772123, equal to Attr.overScrollFooter and the
         * highest number in Attr.
         */
        public static final int ListView_overScrollFooter = 4;
        /**
         * Index 3: ListView[3] = 2130772122, equal to Attr.overScrollHeader.
         */
        public static final int ListView_overScrollHeader = 3;
        /**
         * The four PinterestLikeAdapterView_ constants cover indexes 0 to 3 once each. Index 0:
         * PinterestLikeAdapterView[0] = 2130772029, equal to Attr.plaColumnNumber.
         */
        public static final int PinterestLikeAdapterView_plaColumnNumber = 0;
        /**
         * Index 2: PinterestLikeAdapterView[2] = 2130772031, equal to Attr.plaColumnPaddingLeft.
         */
        public static final int PinterestLikeAdapterView_plaColumnPaddingLeft = 2;
        /**
         * Index 3, the last slot: PinterestLikeAdapterView[3] = 2130772032, equal to
         * Attr.plaColumnPaddingRight.
         */
        public static final int PinterestLikeAdapterView_plaColumnPaddingRight = 3;
        /**
         * Index 1: PinterestLikeAdapterView[1] = 2130772030, equal to
         * Attr.plaLandscapeColumnNumber. In the array it therefore sits between the column number
         * and the two paddings.
         */
        public static final int PinterestLikeAdapterView_plaLandscapeColumnNumber = 1;
        /**
         * The nineteen PullToRefresh_ constants cover indexes 0 to 18 once each. Index 16:
         * PullToRefresh[16] = 2130771968 + 16 = 2130771984, equal to
         * Attr.ptrAdapterViewBackground.
         */
        public static final int PullToRefresh_ptrAdapterViewBackground = 16;
        /**
         * Index 12: PullToRefresh[12] = 2130771968 + 12 = 2130771980, equal to
         * Attr.ptrAnimationStyle.
         */
        public static final int PullToRefresh_ptrAnimationStyle = 12;
        /**
         * Index 6: PullToRefresh[6] = 2130771974, equal to Attr.ptrDrawable.
         */
        public static final int PullToRefresh_ptrDrawable = 6;
        /**
         * Index 18, the last slot of the nineteen-entry array: PullToRefresh[18] = 2130771986,
         * equal to Attr.ptrDrawableBottom.
         */
        public static final int PullToRefresh_ptrDrawableBottom = 18;
        /**
         * Index 8: PullToRefresh[8] = 2130771976, equal to Attr.ptrDrawableEnd.
         */
        public static final int PullToRefresh_ptrDrawableEnd = 8;
        /**
         * Index 7: PullToRefresh[7] = 2130771975, equal to Attr.ptrDrawableStart.
         */
        public static final int PullToRefresh_ptrDrawableStart = 7;
        /**
         * Index 17: PullToRefresh[17] = 2130771985, equal to Attr.ptrDrawableTop. Top and Bottom
         * sit at 17 and 18, after every other entry, while Start and End sit at 7 and 8.
         */
        public static final int PullToRefresh_ptrDrawableTop = 17;
        /**
         * Index 1: PullToRefresh[1] = 2130771969, equal to Attr.ptrHeaderBackground.
         */
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        /**
         * Index 3: PullToRefresh[3] = 2130771971, equal to Attr.ptrHeaderSubTextColor.
         */
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
        /**
         * Index 10: PullToRefresh[10] = 2130771978, equal to Attr.ptrHeaderTextAppearance.
         */
        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
        /**
         * Index 2: PullToRefresh[2] = 2130771970, equal to Attr.ptrHeaderTextColor.
         */
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        /**
         * Index 14: PullToRefresh[14] = 2130771982, equal to Attr.ptrListViewExtrasEnabled.
         */
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
        /**
         * Index 4: PullToRefresh[4] = 2130771972, equal to Attr.ptrMode.
         */
        public static final int PullToRefresh_ptrMode = 4;
        /**
         * Index 9: PullToRefresh[9] = 2130771977, equal to Attr.ptrOverScroll.
         */
        public static final int PullToRefresh_ptrOverScroll = 9;
        /**
         * Index 0: PullToRefresh[0] = 2130771968, equal to Attr.ptrRefreshableViewBackground. It
         * is the lowest number both in the array and in Attr.
         */
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
        /**
         * Index 15: PullToRefresh[15] = 2130771983, equal to Attr.ptrRotateDrawableWhilePulling.
         */
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
        /**
         * Index 13: PullToRefresh[13] = 2130771981, equal to
         * Attr.ptrScrollingWhileRefreshingEnabled.
         */
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
        /**
         * Index 5: PullToRefresh[5] = 2130771973, equal to Attr.ptrShowIndicator.
         */
        public static final int PullToRefresh_ptrShowIndicator = 5;
        /**
         * Index 11: PullToRefresh[11] = 2130771979, equal to Attr.ptrSubHeaderTextAppearance.
         */
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
        /**
         * Index 1: RoundAngleImageView[1] = 2130772002, equal to Attr.roundHeight. Height comes
         * after width in the array although it is listed first here.
         */
        public static final int RoundAngleImageView_roundHeight = 1;
        /**
         * Index 0: RoundAngleImageView[0] = 2130772001, equal to Attr.roundWidth.
         */
        public static final int RoundAngleImageView_roundWidth = 0;
        /**
         * Index 0 of RoundedImageView, which is the platform entry android.R.attr.scaleType. The
         * group's five app attributes follow it at indexes 1 to 5.
         */
        public static final int RoundedImageView_android_scaleType = 0;
        /**
         * Index 3: RoundedImageView[3] = 2130772005, equal to Attr.border_color.
         * Color2.border_color has the same name but a different number.
         */
        public static final int RoundedImageView_border_color = 3;
        /**
         * Index 2: RoundedImageView[2] = 2130772004, equal to Attr.border_width.
         */
        public static final int RoundedImageView_border_width = 2;
        /**
         * Index 1: RoundedImageView[1] = 2130772003, equal to Attr.corner_radius. Because index 0
         * holds the platform entry, each app attribute in this group sits one slot above its
         * offset from 2130772003; here that is 0 + 1 = 1.
         */
        public static final int RoundedImageView_corner_radius = 1;
        /**
         * Index 5, the last slot: RoundedImageView[5] = 2130772007, equal to Attr.is_oval (offset
         * 4, plus 1).
         */
        public static final int RoundedImageView_is_oval = 5;
        /**
         * Index 4: RoundedImageView[4] = 2130772006, equal to Attr.round_background.
         */
        public static final int RoundedImageView_round_background = 4;
        /**
         * The twelve SwipeListView_ constants cover indexes 0 to 11 once each. Index 8:
         * SwipeListView[8] = 2130772015 + 8 = 2130772023, equal to Attr.swipeActionLeft.
         */
        public static final int SwipeListView_swipeActionLeft = 8;
        /**
         * Index 9: SwipeListView[9] = 2130772024, equal to Attr.swipeActionRight.
         */
        public static final int SwipeListView_swipeActionRight = 9;
        /**
         * Index 1: SwipeListView[1] = 2130772016, equal to Attr.swipeAnimationTime.
         */
        public static final int SwipeListView_swipeAnimationTime = 1;
        /**
         * Index 6: SwipeListView[6] = 2130772021, equal to Attr.swipeBackView.
         */
        public static final int SwipeListView_swipeBackView = 6;
        /**
         * Index 4: SwipeListView[4] = 2130772019, equal to Attr.swipeCloseAllItemsWhenMoveList.
         */
        public static final int SwipeListView_swipeCloseAllItemsWhenMoveList = 4;
        /**
         * Index 10: SwipeListView[10] = 2130772025, equal to Attr.swipeDrawableChecked.
         */
        public static final int SwipeListView_swipeDrawableChecked = 10;
        /**
         * Index 11, the last slot: SwipeListView[11] = 2130772026, equal to
         * Attr.swipeDrawableUnchecked.
         */
        public static final int SwipeListView_swipeDrawableUnchecked = 11;
        /**
         * Index 5: SwipeListView[5] = 2130772020, equal to Attr.swipeFrontView.
         */
        public static final int SwipeListView_swipeFrontView = 5;
        /**
         * Index 7: SwipeListView[7] = 2130772022, equal to Attr.swipeMode.
         */
        public static final int SwipeListView_swipeMode = 7;
        /**
         * Index 2: SwipeListView[2] = 2130772017, equal to Attr.swipeOffsetLeft.
         */
        public static final int SwipeListView_swipeOffsetLeft = 2;
        /**
         * Index 3: SwipeListView[3] = 2130772018, equal to Attr.swipeOffsetRight.
         */
        public static final int SwipeListView_swipeOffsetRight = 3;
        /**
         * Index 0: SwipeListView[0] = 2130772015, equal to Attr.swipeOpenOnLongPress.
         */
        public static final int SwipeListView_swipeOpenOnLongPress = 0;
        /**
         * Index 0 of TogglePrefAttrs, whose only entry is android.R.attr.preferenceLayoutChild.
         */
        public static final int TogglePrefAttrs_android_preferenceLayoutChild = 0;
        /**
         * Index 0 of the one-entry ViewFlow array: ViewFlow[0] = 2130771993, equal to
         * Attr.sidebuffer.
         */
        public static final int ViewFlow_sidebuffer = 0;
        /**
         * The ten ViewGroup_ constants cover indexes 0 to 9 once each. Index 7: ViewGroup[7] =
         * 2130772098 + 7 = 2130772105, equal to Attr.addStatesFromChildren.
         */
        public static final int ViewGroup_addStatesFromChildren = 7;
        /**
         * Index 6: ViewGroup[6] = 2130772104, equal to Attr.alwaysDrawnWithCache.
         */
        public static final int ViewGroup_alwaysDrawnWithCache = 6;
        /**
         * Index 0: ViewGroup[0] = 2130772098, equal to Attr.animateLayoutChanges. It is one above
         * View's last number, 2130772097.
         */
        public static final int ViewGroup_animateLayoutChanges = 0;
        /**
         * Index 4: ViewGroup[4] = 2130772102, equal to Attr.animationCache.
         */
        public static final int ViewGroup_animationCache = 4;
        /**
         * Index 1: ViewGroup[1] = 2130772099, equal to Attr.clipChildren.
         */
        public static final int ViewGroup_clipChildren = 1;
        /**
         * Index 2: ViewGroup[2] = 2130772100, equal to Attr.clipToPadding.
         */
        public static final int ViewGroup_clipToPadding = 2;
        /**
         * Index 8: ViewGroup[8] = 2130772106, equal to Attr.descendantFocusability.
         */
        public static final int ViewGroup_descendantFocusability = 8;
        /**
         * Index 3: ViewGroup[3] = 2130772101, equal to Attr.layoutAnimation.
         */
        public static final int ViewGroup_layoutAnimation = 3;
        /**
         * Index 5: ViewGroup[5] = 2130772103, equal to Attr.persistentDrawingCache.
         */
        public static final int ViewGroup_persistentDrawingCache = 5;
        /**
         * Index 9, the last slot: ViewGroup[9] = 2130772107, equal to Attr.splitMotionEvents.
         */
        public static final int ViewGroup_splitMotionEvents = 9;
        /**
         * The 65 View_ constants are listed by name and cover indexes 0 to 64 once each, one per
         * entry of the 65-entry View array. Index 64 is the last slot: View[64] = 2130772033 + 64
         * = 2130772097, equal to Attr.accessibilityFocusable.
         */
        public static final int View_accessibilityFocusable = 64;
        /**
         * Index 48: View[48] = 2130772033 + 48 = 2130772081, equal to Attr.alpha.
         */
        public static final int View_alpha = 48;
        /**
         * Index 34: View[34] = 2130772067, equal to Attr.clickable.
         */
        public static final int View_clickable = 34;
        /**
         * Index 45: View[45] = 2130772078, equal to Attr.contentDescription.
         */
        public static final int View_contentDescription = 45;
        /**
         * Index 38: View[38] = 2130772071, equal to Attr.drawingCacheQuality.
         */
        public static final int View_drawingCacheQuality = 38;
        /**
         * Index 40: View[40] = 2130772073, equal to Attr.duplicateParentState.
         */
        public static final int View_duplicateParentState = 40;
        /**
         * Index 16: View[16] = 2130772049, equal to Attr.fadeScrollbars.
         */
        public static final int View_fadeScrollbars = 16;
        /**
         * Index 26: View[26] = 2130772059, equal to Attr.fadingEdge.
         */
        public static final int View_fadingEdge = 26;
        /**
         * Index 28: View[28] = 2130772061, equal to Attr.fadingEdgeLength. requiresFadingEdge sits
         * between the two fading-edge entries, at index 27.
         */
        public static final int View_fadingEdgeLength = 28;
        /**
         * Index 37: View[37] = 2130772070, equal to Attr.filterTouchesWhenObscured.
         */
        public static final int View_filterTouchesWhenObscured = 37;
        /**
         * Index 12: View[12] = 2130772045, equal to Attr.fitsSystemWindows.
         */
        public static final int View_fitsSystemWindows = 12;
        /**
         * Index 9: View[9] = 2130772042, equal to Attr.focusable.
         */
        public static final int View_focusable = 9;
        /**
         * Index 10: View[10] = 2130772043, equal to Attr.focusableInTouchMode.
         */
        public static final int View_focusableInTouchMode = 10;
        /**
         * Index 44: View[44] = 2130772077, equal to Attr.hapticFeedbackEnabled.
         */
        public static final int View_hapticFeedbackEnabled = 44;
        /**
         * Index 0: View[0] = 2130772033, equal to Attr.id. This is the first slot of the View
         * array and has no link to the Id holder class further down.
         */
        public static final int View_id = 0;
        /**
         * Index 63: View[63] = 2130772096, equal to Attr.importantForAccessibility.
         */
        public static final int View_importantForAccessibility = 63;
        /**
         * Index 15: View[15] = 2130772048, equal to Attr.isScrollContainer.
         */
        public static final int View_isScrollContainer = 15;
        /**
         * Index 39: View[39] = 2130772072, equal to Attr.keepScreenOn.
         */
        public static final int View_keepScreenOn = 39;
        /**
         * Index 59: View[59] = 2130772092, equal to Attr.layerType.
         */
        public static final int View_layerType = 59;
        /**
         * Index 60: View[60] = 2130772093, equal to Attr.layoutDirection.
         */
        public static final int View_layoutDirection = 60;
        /**
         * Index 35: View[35] = 2130772068, equal to Attr.longClickable.
         */
        public static final int View_longClickable = 35;
        /**
         * Index 41: View[41] = 2130772074, equal to Attr.minHeight.
         */
        public static final int View_minHeight = 41;
        /**
         * Index 42: View[42] = 2130772075, equal to Attr.minWidth.
         */
        public static final int View_minWidth = 42;
        /**
         * Index 32: View[32] = 2130772065, equal to Attr.nextFocusDown. The five nextFocus entries
         * fill indexes 29 to 33 in the order Left, Right, Up, Down, Forward.
         */
        public static final int View_nextFocusDown = 32;
        /**
         * Index 33: View[33] = 2130772066, equal to Attr.nextFocusForward.
         */
        public static final int View_nextFocusForward = 33;
        /**
         * Index 29: View[29] = 2130772062, equal to Attr.nextFocusLeft.
         */
        public static final int View_nextFocusLeft = 29;
        /**
         * Index 30: View[30] = 2130772063, equal to Attr.nextFocusRight.
         */
        public static final int View_nextFocusRight = 30;
        /**
         * Index 31: View[31] = 2130772064, equal to Attr.nextFocusUp.
         */
        public static final int View_nextFocusUp = 31;
        /**
         * Index 46: View[46] = 2130772079, equal to Attr.onClick.
         */
        public static final int View_onClick = 46;
        /**
         * Index 47: View[47] = 2130772080, equal to Attr.overScrollMode.
         */
        public static final int View_overScrollMode = 47;
        /**
         * Index 4: View[4] = 2130772037, equal to Attr.padding. The four side paddings follow at 5
         * to 8 in the order Left, Top, Right, Bottom.
         */
        public static final int View_padding = 4;
        /**
         * Index 8: View[8] = 2130772041, equal to Attr.paddingBottom.
         */
        public static final int View_paddingBottom = 8;
        /**
         * Index 5: View[5] = 2130772038, equal to Attr.paddingLeft.
         */
        public static final int View_paddingLeft = 5;
        /**
         * Index 7: View[7] = 2130772040, equal to Attr.paddingRight.
         */
        public static final int View_paddingRight = 7;
        /**
         * Index 6: View[6] = 2130772039, equal to Attr.paddingTop.
         */
        public static final int View_paddingTop = 6;
        /**
         * Index 27: View[27] = 2130772060, equal to Attr.requiresFadingEdge.
         */
        public static final int View_requiresFadingEdge = 27;
        /**
         * Index 53: View[53] = 2130772086, equal to Attr.rotation.
         */
        public static final int View_rotation = 53;
        /**
         * Index 54: View[54] = 2130772087, equal to Attr.rotationX.
         */
        public static final int View_rotationX = 54;
        /**
         * Index 55: View[55] = 2130772088, equal to Attr.rotationY.
         */
        public static final int View_rotationY = 55;
        /**
         * Index 36: View[36] = 2130772069, equal to Attr.saveEnabled.
         */
        public static final int View_saveEnabled = 36;
        /**
         * Index 56: View[56] = 2130772089, equal to Attr.scaleX.
         */
        public static final int View_scaleX = 56;
        /**
         * Index 57: View[57] = 2130772090, equal to Attr.scaleY.
         */
        public static final int View_scaleY = 57;
        /**
         * Index 2: View[2] = 2130772035, equal to Attr.scrollX.
         */
        public static final int View_scrollX = 2;
        /**
         * Index 3: View[3] = 2130772036, equal to Attr.scrollY.
         */
        public static final int View_scrollY = 3;
        /**
         * Index 24: View[24] = 2130772057, equal to Attr.scrollbarAlwaysDrawHorizontalTrack.
         */
        public static final int View_scrollbarAlwaysDrawHorizontalTrack = 24;
        /**
         * Index 25: View[25] = 2130772058, equal to Attr.scrollbarAlwaysDrawVerticalTrack.
         */
        public static final int View_scrollbarAlwaysDrawVerticalTrack = 25;
        /**
         * Index 18: View[18] = 2130772051, equal to Attr.scrollbarDefaultDelayBeforeFade.
         */
        public static final int View_scrollbarDefaultDelayBeforeFade = 18;
        /**
         * Index 17: View[17] = 2130772050, equal to Attr.scrollbarFadeDuration.
         */
        public static final int View_scrollbarFadeDuration = 17;
        /**
         * Index 19: View[19] = 2130772052, equal to Attr.scrollbarSize.
         */
        public static final int View_scrollbarSize = 19;
        /**
         * Index 14: View[14] = 2130772047, equal to Attr.scrollbarStyle.
         */
        public static final int View_scrollbarStyle = 14;
        /**
         * Index 20: View[20] = 2130772053, equal to Attr.scrollbarThumbHorizontal.
         */
        public static final int View_scrollbarThumbHorizontal = 20;
        /**
         * Index 21: View[21] = 2130772054, equal to Attr.scrollbarThumbVertical.
         */
        public static final int View_scrollbarThumbVertical = 21;
        /**
         * Index 22: View[22] = 2130772055, equal to Attr.scrollbarTrackHorizontal.
         */
        public static final int View_scrollbarTrackHorizontal = 22;
        /**
         * Index 23: View[23] = 2130772056, equal to Attr.scrollbarTrackVertical.
         */
        public static final int View_scrollbarTrackVertical = 23;
        /**
         * Index 13: View[13] = 2130772046, equal to Attr.scrollbars. The other scrollbar entries
         * run from 14 to 25.
         */
        public static final int View_scrollbars = 13;
        /**
         * Index 43: View[43] = 2130772076, equal to Attr.soundEffectsEnabled.
         */
        public static final int View_soundEffectsEnabled = 43;
        /**
         * Index 1: View[1] = 2130772034, equal to Attr.tag.
         */
        public static final int View_tag = 1;
        /**
         * Index 62: View[62] = 2130772095, equal to Attr.textAlignment.
         */
        public static final int View_textAlignment = 62;
        /**
         * Index 61: View[61] = 2130772094, equal to Attr.textDirection.
         */
        public static final int View_textDirection = 61;
        /**
         * Index 51: View[51] = 2130772084, equal to Attr.transformPivotX.
         */
        public static final int View_transformPivotX = 51;
        /**
         * Index 52: View[52] = 2130772085, equal to Attr.transformPivotY.
         */
        public static final int View_transformPivotY = 52;
        /**
         * Index 49: View[49] = 2130772082, equal to Attr.translationX.
         */
        public static final int View_translationX = 49;
        /**
         * Index 50: View[50] = 2130772083, equal to Attr.translationY.
         */
        public static final int View_translationY = 50;
        /**
         * Index 58: View[58] = 2130772091, equal to Attr.verticalScrollbarPosition.
         */
        public static final int View_verticalScrollbarPosition = 58;
        /**
         * Index 11: View[11] = 2130772044, equal to Attr.visibility.
         */
        public static final int View_visibility = 11;
        /**
         * Eleven consecutive numbers, 2130772108 to 2130772118, at indexes 0 to 10. The block
         * starts one above ViewGroup's last number (2130772107) and ends one below ListView's
         * first (2130772119). The literals are not references to Attr, so changing an Attr value
         * leaves this array unchanged.
         */
        public static final int[] AbsListView = {2130772108, 2130772109, 2130772110, 2130772111, 2130772112, 2130772113, 2130772114, 2130772115, 2130772116, 2130772117, 2130772118};
        /**
         * Seven consecutive numbers, 2130771994 to 2130772000, at indexes 0 to 6. The block starts
         * right after ViewFlow's single entry (2130771993).
         */
        public static final int[] CircleFlowIndicator = {2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000};
        /**
         * A single entry, 2130772010. It is read at index 0 through
         * CustomTheme_gifMoviewViewStyle, and it lies between GifMoviewView's block and Emojicon's
         * block.
         */
        public static final int[] CustomTheme = {2130772010};
        /**
         * Three consecutive numbers, 2130771990 to 2130771992, at indexes 0 to 2.
         */
        public static final int[] DraggableDot = {2130771990, 2130771991, 2130771992};
        /**
         * Four consecutive numbers, 2130772011 to 2130772014, at indexes 0 to 3.
         */
        public static final int[] Emojicon = {2130772011, 2130772012, 2130772013, 2130772014};
        /**
         * Holds a reference to the platform constant android.R.attr.label instead of a literal. It
         * is the only entry and is read at index 0.
         */
        public static final int[] FragmentArguments = {android.R.attr.label};
        /**
         * One platform entry, android.R.attr.galleryItemBackground, read through
         * Gallery1_android_galleryItemBackground = 0.
         */
        public static final int[] Gallery1 = {android.R.attr.galleryItemBackground};
        /**
         * Two consecutive numbers, 2130772008 and 2130772009, at indexes 0 and 1.
         */
        public static final int[] GifMoviewView = {2130772008, 2130772009};
        /**
         * Three consecutive numbers, 2130771987 to 2130771989, at indexes 0 to 2.
         */
        public static final int[] LabelView = {2130771987, 2130771988, 2130771989};
        /**
         * Five consecutive numbers, 2130772119 to 2130772123, at indexes 0 to 4. The last one is
         * the highest number in Attr.
         */
        public static final int[] ListView = {2130772119, 2130772120, 2130772121, 2130772122, 2130772123};
        /**
         * Four consecutive numbers, 2130772029 to 2130772032. The two numbers just below them,
         * 2130772027 and 2130772028 (Attr.absListViewStyle and Attr.listViewStyle), are in no
         * array here.
         */
        public static final int[] PinterestLikeAdapterView = {2130772029, 2130772030, 2130772031, 2130772032};
        /**
         * Nineteen consecutive numbers, 2130771968 to 2130771986, at indexes 0 to 18. This is the
         * lowest block of attribute numbers in the holder.
         */
        public static final int[] PullToRefresh = {2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986};
        /**
         * Two consecutive numbers, 2130772001 and 2130772002, at indexes 0 and 1.
         */
        public static final int[] RoundAngleImageView = {2130772001, 2130772002};
        /**
         * Mixes one platform constant at index 0 with the app numbers 2130772003 to 2130772007 at
         * indexes 1 to 5. Removing the first entry would shift every RoundedImageView_ constant
         * off by one.
         */
        public static final int[] RoundedImageView = {android.R.attr.scaleType, 2130772003, 2130772004, 2130772005, 2130772006, 2130772007};
        /**
         * Twelve consecutive numbers, 2130772015 to 2130772026, at indexes 0 to 11.
         */
        public static final int[] SwipeListView = {2130772015, 2130772016, 2130772017, 2130772018, 2130772019, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025, 2130772026};
        /**
         * An empty array with no TimeTextView_ index constants. Its length is 0, so any index into
         * it throws ArrayIndexOutOfBoundsException.
         */
        public static final int[] TimeTextView = {};
        /**
         * One platform entry, android.R.attr.preferenceLayoutChild, read at index 0.
         */
        public static final int[] TogglePrefAttrs = {android.R.attr.preferenceLayoutChild};
        /**
         * Sixty-five consecutive numbers, 2130772033 to 2130772097, at indexes 0 to 64. View_id =
         * 0 names the first slot and View_accessibilityFocusable = 64 names the last.
         */
        public static final int[] View = {2130772033, 2130772034, 2130772035, 2130772036, 2130772037, 2130772038, 2130772039, 2130772040, 2130772041, 2130772042, 2130772043, 2130772044, 2130772045, 2130772046, 2130772047, 2130772048, 2130772049, 2130772050, 2130772051, 2130772052, 2130772053, 2130772054, 2130772055, 2130772056, 2130772057, 2130772058, 2130772059, 2130772060, 2130772061, 2130772062, 2130772063, 2130772064, 2130772065, 2130772066, 2130772067, 2130772068, 2130772069, 2130772070, 2130772071, 2130772072, 2130772073, 2130772074, 2130772075, 2130772076, 2130772077, 2130772078, 2130772079, 2130772080, 2130772081, 2130772082, 2130772083, 2130772084, 2130772085, 2130772086, 2130772087, 2130772088, 2130772089, 2130772090, 2130772091, 2130772092, 2130772093, 2130772094, 2130772095, 2130772096, 2130772097};
        /**
         * A single entry, 2130771993, read at index 0 through ViewFlow_sidebuffer.
         */
        public static final int[] ViewFlow = {2130771993};
        /**
         * Ten consecutive numbers, 2130772098 to 2130772107, at indexes 0 to 9.
         */
        public static final int[] ViewGroup = {2130772098, 2130772099, 2130772100, 2130772101, 2130772102, 2130772103, 2130772104, 2130772105, 2130772106, 2130772107};
    }

    /**
     * Fifty-eight fields whose numbers run from 2131296256 (AppBaseTheme) to 2131296313
     * (umeng_socialize_edit_padding), which is exactly 58 whole numbers. A repeated value would
     * therefore leave a gap somewhere in that span. The fields are listed by name while the
     * numbers follow another order: AlertDialog, first in the list, holds 2131296258. In
     * hexadecimal the span is 0x7f090000 to 0x7f090039, so every number here shares the upper
     * sixteen bits 0x7f09.
     */
    public static final class Style {
        /**
         * 2131296258 = 0x7f090002, the third-lowest Style number, after AppBaseTheme and AppTheme.
         */
        public static final int AlertDialog = 2131296258;
        public static final int AnimBottom = 2131296284;
        public static final int AnimFade = 2131296296;
        public static final int Anim_style2 = 2131296297;
        /**
         * The lowest Style number, 2131296256 = 0x7f090000. AppTheme is 2131296257 and AlertDialog
         * 2131296258.
         */
        public static final int AppBaseTheme = 2131296256;
        public static final int AppTheme = 2131296257;
        public static final int CustomCheckBoxTheme = 2131296282;
        public static final int ImageViewAppTheme = 2131296260;
        public static final int MyChatRatingBar = 2131296300;
        public static final int MyDialogStyle = 2131296298;
        public static final int MyDialogStyleBottom = 2131296285;
        public static final int MyRatingBar = 2131296299;
        /**
         * 2131296259 = 0x7f090003, directly after AlertDialog in number but far below it in the
         * list.
         */
        public static final int StartAppTheme = 2131296259;
        public static final int TextBold = 2131296294;
        public static final int TextRedBold = 2131296295;
        /**
         * Theme_UMDefault (2131296310) is one above Theme_UMDialog (2131296309), although it is
         * listed before it.
         */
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
        /**
         * The highest Style number, 2131296313 = 0x7f090000 + 57 (0x39).
         */
        public static final int umeng_socialize_edit_padding = 2131296313;
        public static final int umeng_socialize_list_item = 2131296312;
        public static final int umeng_socialize_popup_dialog = 2131296305;
        public static final int umeng_socialize_popup_dialog_anim = 2131296304;
        public static final int umeng_socialize_shareboard_animation = 2131296308;
        /**
         * 2131296262 = 0x7f090006. This last line of the list holds one of the lowest values,
         * which shows that the list order and the numbers are independent.
         */
        public static final int update_dialog_style = 2131296262;
    }

    /**
     * Three hundred fifty fields whose numbers run from 2131230720 (pull_to_refresh_pull_label,
     * 0x7f080000) to 2131231069 (com_facebook_loading, 0x7f08015d), which is exactly 350 whole
     * numbers. The list is alphabetical, and the numbers follow a different order. Several names
     * here, such as pull_to_refresh and search_header, also appear in Layout with a different
     * number, so only the holder name tells those entries apart.
     */
    public static final class StringIds {
        public static final int Tips = 2131230896;
        public static final int account_balance_txt = 2131230836;
        public static final int account_is_sealed = 2131231004;
        public static final int account_num = 2131230876;
        public static final int action_settings = 2131230760;
        public static final int activity_center_gold_per_money = 2131230815;
        public static final int activity_center_user_level = 2131230814;
        public static final int adadress_error = 2131231002;
        public static final int all_data_search_ok = 2131230979;
        public static final int amount = 2131230848;
        public static final int amount_limit_for_buy = 2131230991;
        /**
         * 2131230726 = 0x7f080006, the first number after the six pull-to-refresh labels that hold
         * 2131230720 to 2131230725.
         */
        public static final int app_name = 2131230726;
        public static final int app_tip = 2131230906;
        public static final int attach_file = 2131230923;
        public static final int attach_location = 2131230922;
        public static final int attach_picture = 2131230920;
        public static final int attach_smile = 2131230919;
        public static final int attach_take_pic = 2131230921;
        public static final int attach_voice_call = 2131230924;
        public static final int back = 2131230915;
        public static final int baidukey = 2131230749;
        public static final int begin_time = 2131230798;
        public static final int bianminfuwu_txt = 2131230774;
        public static final int btn_wykd = 2131230790;
        public static final int button_add = 2131230958;
        public static final int button_cancel = 2131230955;
        public static final int button_logout = 2131230940;
        public static final int button_pushtotalk = 2131230917;
        public static final int button_save = 2131230956;
        public static final int button_search = 2131230957;
        public static final int button_send = 2131230918;
        public static final int button_uploadlog = 2131230941;
        public static final int buy_coin = 2131230867;
        public static final int call_num = 2131230805;
        public static final int cancel = 2131230729;
        public static final int cancel_install_alipay = 2131230736;
        public static final int cancel_install_msp = 2131230735;
        public static final int center_about_message_hint = 2131230846;
        public static final int center_authentication_birth_null = 2131230841;
        public static final int center_authentication_idcard_null = 2131230843;
        public static final int center_authentication_info = 2131230838;
        public static final int center_authentication_phone_null = 2131230842;
        public static final int center_authentication_submit = 2131230839;
        public static final int center_authentication_username_null = 2131230840;
        public static final int center_generate_bill = 2131230844;
        public static final int center_message__txt = 2131230894;
        public static final int center_message_comment_txt = 2131230895;
        public static final int center_message_personal_txt = 2131230892;
        public static final int center_message_system_txt = 2131230893;
        public static final int center_mybill = 2131230837;
        public static final int center_progress_info = 2131230845;
        public static final int center_regist_sucess_info = 2131230847;
        public static final int center_user_num = 2131230834;
        public static final int city_id = 2131230741;
        public static final int city_name = 2131230740;
        public static final int city_zone = 2131230742;
        public static final int clear_all_records = 2131230945;
        public static final int clear_records = 2131230944;
        public static final int collect_txt = 2131230784;
        public static final int color = 2131230849;
        /**
         * The highest StringIds number, 2131231069 = 2131230720 + 349 (0x15d).
         */
        public static final int com_facebook_loading = 2131231069;
        public static final int comment_num = 2131230806;
        public static final int comment_num_neiborhood = 2131230807;
        public static final int comment_txt = 2131230785;
        public static final int confirm = 2131230976;
        public static final int confirm_del_msg = 2131230999;
        public static final int confirm_exit = 2131230998;
        public static final int confirm_forward_to = 2131230962;
        public static final int confirm_resend = 2131230935;
        public static final int confirm_title = 2131230727;
        public static final int confirm_to_delet = 2131230992;
        public static final int confirm_to_delet_product = 2131230990;
        public static final int connect_conflict = 2131230968;
        public static final int connect_failuer_toast = 2131230936;
        public static final int contentUrl = 2131230757;
        public static final int content_description_icon = 2131230730;
        public static final int copy = 2131230938;
        public static final int copy_message = 2131230930;
        public static final int coupon_no = 2131230802;
        public static final int del_fail = 2131230986;
        public static final int del_suc = 2131230987;
        public static final int delete = 2131230933;
        public static final int delete_message = 2131230929;
        public static final int delete_video = 2131230932;
        public static final int delete_voice = 2131230931;
        public static final int detils_brown_txt = 2131230779;
        public static final int detils_collect_txt = 2131230780;
        public static final int detils_down_txt = 2131230778;
        public static final int detils_up_txt = 2131230777;
        public static final int dissolution_group_hint = 2131230966;
        public static final int distance = 2131230799;
        public static final int down_txt = 2131230782;
        public static final int download = 2131230733;
        public static final int download_fail = 2131230734;
        public static final int easemob_appkey = 2131230753;
        public static final int easemob_appkey_test = 2131230754;
        public static final int edit = 2131230975;
        public static final int editor_id = 2131230743;
        public static final int em_user_remove = 2131230969;
        public static final int ensure = 2131230728;
        public static final int exit_group = 2131230967;
        public static final int exit_group_hint = 2131230965;
        public static final int factory_amount = 2131230803;
        public static final int factory_details_price = 2131230804;
        public static final int fengxiang_pengyouquan = 2131230819;
        public static final int fengxiang_qq = 2131230818;
        public static final int fengxiang_qq_weibo = 2131230817;
        public static final int fengxiang_qqkongjian = 2131230820;
        public static final int fengxiang_sina_weibo = 2131230816;
        public static final int file = 2131230953;
        public static final int forward = 2131230939;
        public static final int get_access_token_fail = 2131230904;
        public static final int get_access_token_succ = 2131230903;
        public static final int get_num = 2131230800;
        public static final int get_prepayid_fail = 2131230909;
        public static final int get_prepayid_succ = 2131230908;
        public static final int getting_access_token = 2131230905;
        public static final int getting_prepayid = 2131230907;
        public static final int gift_buy_dialog = 2131230827;
        public static final int gift_buy_info = 2131230870;
        public static final int gift_buy_verifycode_dialog = 2131230828;
        public static final int gift_gold = 2131230824;
        public static final int gift_gold_details = 2131230825;
        public static final int gift_list = 2131230821;
        public static final int gift_list_confirm = 2131230822;
        public static final int gift_list_item_gold = 2131230829;
        public static final int gift_list_item_no_gift = 2131230830;
        public static final int gift_list_submit = 2131230823;
        public static final int gift_value = 2131230826;
        public static final int gold_txt = 2131230835;
        public static final int good_friends_request_sended = 2131231008;
        public static final int has_been_good_friends = 2131231009;
        public static final int has_collect = 2131230788;
        public static final int has_down = 2131230787;
        public static final int has_no_more_comment = 2131230980;
        public static final int has_no_this_user = 2131231010;
        public static final int has_no_this_user_request_agina = 2131231011;
        public static final int has_up = 2131230786;
        public static final int hello_world = 2131230761;
        public static final int input_myfriends_name = 2131230899;
        public static final int input_product_name_error = 2131230993;
        public static final int install_alipay = 2131230739;
        public static final int install_msp = 2131230738;
        public static final int invite_friends = 2131230758;
        public static final int is_dealinging_data = 2131230982;
        public static final int is_loading_data = 2131230981;
        public static final int is_uploading_data = 2131230983;
        public static final int jinanba_txt = 2131230772;
        public static final int jpush_appkey = 2131230751;
        public static final int jpush_appkey_test = 2131230752;
        public static final int letv_provider = 2131230755;
        public static final int limite_num = 2131230795;
        public static final int loading_video = 2131230970;
        public static final int locData_fail = 2131231012;
        public static final int location_message = 2131230947;
        public static final int location_prefix = 2131230949;
        public static final int location_recv = 2131230946;
        public static final int location_title = 2131230794;
        public static final int logout = 2131230963;
        public static final int logout_hint = 2131230964;
        public static final int mail_error = 2131230853;
        public static final int message_hint = 2131230793;
        public static final int modify_fail = 2131230988;
        public static final int modify_myfriends_info = 2131230898;
        public static final int modify_suc = 2131230989;
        public static final int move_up_to_cancel = 2131230926;
        public static final int my_friends_message = 2131230865;
        public static final int my_product_message = 2131230862;
        public static final int my_requirements_message = 2131230864;
        public static final int my_shopingcar = 2131230974;
        public static final int my_workroom_message = 2131230863;
        public static final int myfriends = 2131230897;
        public static final int nav_more_txt = 2131230776;
        public static final int network_isnot_available = 2131230959;
        public static final int network_unavailable = 2131230937;
        public static final int no_data = 2131230984;
        public static final int no_firend_info = 2131230900;
        public static final int not_updated_yet = 2131230767;
        public static final int ok = 2131230942;
        public static final int online_peoples_label = 2131230759;
        public static final int order_addressee = 2131230888;
        public static final int order_cancel = 2131230996;
        public static final int order_create_time = 2131230886;
        public static final int order_del = 2131230997;
        public static final int order_deliver_num = 2131230885;
        public static final int order_get_type = 2131230887;
        public static final int order_item_num = 2131230884;
        public static final int order_remark = 2131230890;
        public static final int order_tel = 2131230889;
        public static final int pay_deposit_way_alipay = 2131230881;
        public static final int pay_deposit_way_name = 2131230880;
        public static final int pay_deposit_way_uppay = 2131230882;
        public static final int pay_deposit_way_wxpay = 2131230883;
        public static final int pay_result_callback_msg = 2131230910;
        public static final int person = 2131231003;
        public static final int phone_error = 2131230854;
        public static final int phone_max_length = 2131230855;
        public static final int picture = 2131230951;
        public static final int platform_event_details = 2131231005;
        public static final int please_selset_product_for_delet = 2131230978;
        public static final int please_selset_product_for_settlement = 2131230977;
        public static final int post_brown_count = 2131230875;
        public static final int post_comment_count = 2131230874;
        public static final int post_count = 2131230873;
        public static final int post_create_time = 2131230871;
        public static final int post_title = 2131230789;
        public static final int processing = 2131230732;
        public static final int productMessage_price = 2131230866;
        public static final int product_detail = 2131230995;
        public static final int prompt = 2131230943;
        public static final int prompt_exit = 2131231001;
        /**
         * StringIds.pull_to_refresh is 2131230764, while Layout.pull_to_refresh is 2130903342. The
         * two fields share a name and nothing else.
         */
        public static final int pull_to_refresh = 2131230764;
        public static final int pull_to_refresh_footer_pull_label = 2131230832;
        public static final int pull_to_refresh_footer_refreshing_label = 2131230833;
        public static final int pull_to_refresh_footer_release_label = 2131230831;
        public static final int pull_to_refresh_from_bottom_pull_label = 2131230723;
        public static final int pull_to_refresh_from_bottom_refreshing_label = 2131230725;
        public static final int pull_to_refresh_from_bottom_release_label = 2131230724;
        /**
         * The lowest StringIds number, 2131230720 = 0x7f080000. The release and refreshing labels
         * follow at +1 and +2, and the three from_bottom labels at +3 to +5.
         */
        public static final int pull_to_refresh_pull_label = 2131230720;
        public static final int pull_to_refresh_refreshing_label = 2131230722;
        public static final int pull_to_refresh_release_label = 2131230721;
        /**
         * 2131231013 places this label far above the other pull_to_refresh labels, which hold
         * 2131230720 to 2131230725.
         */
        public static final int pull_to_refresh_tap_label = 2131231013;
        public static final int qqappid = 2131230744;
        public static final int qqappkey = 2131230745;
        public static final int qqappscheme = 2131230746;
        public static final int question_mark = 2131231000;
        public static final int recoding_fail = 2131230960;
        public static final int recording_video = 2131230948;
        public static final int redo = 2131230737;
        public static final int refresh = 2131230731;
        public static final int refreshing = 2131230766;
        public static final int release_to_cancel = 2131230927;
        public static final int release_to_refresh = 2131230765;
        public static final int remain_num = 2131230796;
        public static final int remain_time = 2131230797;
        public static final int remark = 2131230891;
        public static final int report_hint = 2131230792;
        public static final int request_date_fail = 2131230902;
        public static final int request_fail = 2131230985;
        public static final int request_firend_fail = 2131230901;
        public static final int request_unlock = 2131230872;
        public static final int resend = 2131230934;
        public static final int rest_num = 2131230801;
        public static final int result_null = 2131230762;
        public static final int save = 2131230916;
        /**
         * StringIds.search_header is 2131230912, while Layout.search_header is 2130903370.
         */
        public static final int search_header = 2131230912;
        public static final int search_null = 2131230763;
        public static final int select_all = 2131230971;
        public static final int select_contacts = 2131230961;
        public static final int send_fail = 2131230928;
        public static final int settlement = 2131230973;
        public static final int share_my_store = 2131230856;
        public static final int share_note = 2131230860;
        public static final int share_product = 2131230859;
        public static final int share_refcode = 2131230861;
        public static final int share_ta_store = 2131230857;
        public static final int share_txt = 2131230783;
        public static final int share_workRoom = 2131230858;
        public static final int shenghuoquanquan_txt = 2131230771;
        public static final int show_more_data_txt = 2131230852;
        public static final int sms_body = 2131230756;
        public static final int specification = 2131230850;
        public static final int tab_coupons = 2131230877;
        public static final int tab_factory_store = 2131230878;
        public static final int tab_grassroots_entrepreneurship = 2131230879;
        public static final int text_ack_msg = 2131230913;
        public static final int text_delivered_msg = 2131230914;
        public static final int time_error = 2131230770;
        public static final int too_more = 2131231006;
        public static final int total_amount = 2131230851;
        public static final int total_money = 2131230972;
        public static final int txt_jiucuo = 2131230791;
        public static final int umeng_appkey = 2131230750;
        public static final int umeng_example_home_btn_plus = 2131231062;
        public static final int umeng_socialize_back = 2131231017;
        public static final int umeng_socialize_cancel_btn_str = 2131231065;
        public static final int umeng_socialize_comment = 2131231015;
        public static final int umeng_socialize_comment_detail = 2131231016;
        public static final int umeng_socialize_content_hint = 2131231064;
        public static final int umeng_socialize_friends = 2131231019;
        public static final int umeng_socialize_img_des = 2131231067;
        public static final int umeng_socialize_login = 2131231030;
        public static final int umeng_socialize_login_qq = 2131231029;
        public static final int umeng_socialize_msg_hor = 2131231025;
        public static final int umeng_socialize_msg_min = 2131231024;
        public static final int umeng_socialize_msg_sec = 2131231023;
        public static final int umeng_socialize_near_At = 2131231018;
        public static final int umeng_socialize_network_break_alert = 2131231014;
        public static final int umeng_socialize_send = 2131231020;
        public static final int umeng_socialize_send_btn_str = 2131231066;
        public static final int umeng_socialize_share = 2131231068;
        public static final int umeng_socialize_share_content = 2131231028;
        public static final int umeng_socialize_text_add_custom_platform = 2131231061;
        public static final int umeng_socialize_text_authorize = 2131231032;
        public static final int umeng_socialize_text_choose_account = 2131231031;
        public static final int umeng_socialize_text_comment_hint = 2131231036;
        public static final int umeng_socialize_text_douban_key = 2131231058;
        public static final int umeng_socialize_text_friend_list = 2131231037;
        public static final int umeng_socialize_text_loading_message = 2131231052;
        public static final int umeng_socialize_text_login_fail = 2131231035;
        public static final int umeng_socialize_text_qq_key = 2131231055;
        public static final int umeng_socialize_text_qq_zone_key = 2131231056;
        public static final int umeng_socialize_text_renren_key = 2131231057;
        public static final int umeng_socialize_text_sina_key = 2131231054;
        public static final int umeng_socialize_text_tencent_key = 2131231053;
        public static final int umeng_socialize_text_tencent_no_connection = 2131231039;
        public static final int umeng_socialize_text_tencent_no_install = 2131231042;
        public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131231040;
        public static final int umeng_socialize_text_tencent_version_no_match = 2131231041;
        public static final int umeng_socialize_text_ucenter = 2131231034;
        public static final int umeng_socialize_text_unauthorize = 2131231033;
        public static final int umeng_socialize_text_visitor = 2131231038;
        public static final int umeng_socialize_text_waitting = 2131231043;
        public static final int umeng_socialize_text_waitting_message = 2131231051;
        public static final int umeng_socialize_text_waitting_qq = 2131231048;
        public static final int umeng_socialize_text_waitting_qzone = 2131231049;
        public static final int umeng_socialize_text_waitting_redirect = 2131231050;
        public static final int umeng_socialize_text_waitting_share = 2131231063;
        public static final int umeng_socialize_text_waitting_weixin = 2131231044;
        public static final int umeng_socialize_text_waitting_weixin_circle = 2131231045;
        public static final int umeng_socialize_text_waitting_yixin = 2131231046;
        public static final int umeng_socialize_text_waitting_yixin_circle = 2131231047;
        public static final int umeng_socialize_text_weixin_circle_key = 2131231060;
        public static final int umeng_socialize_text_weixin_key = 2131231059;
        public static final int umeng_socialize_tip_blacklist = 2131231021;
        public static final int umeng_socialize_tip_loginfailed = 2131231022;
        public static final int umeng_socialize_ucenter_login_title_guide = 2131231026;
        public static final int umeng_socialize_ucenter_login_title_platform = 2131231027;
        public static final int up_txt = 2131230781;
        public static final int updated_at = 2131230768;
        public static final int updated_just_now = 2131230769;
        public static final int user_card = 2131230925;
        public static final int video = 2131230952;
        public static final int video_comment_count = 2131230911;
        public static final int voice = 2131230950;
        public static final int voice_call = 2131230954;
        public static final int weishijinan_txt = 2131230775;
        public static final int wodelouxia_txt = 2131230773;
        public static final int workroom_description = 2131230868;
        public static final int workroom_description_pre = 2131230869;
        public static final int write_all = 2131230994;
        public static final int wxappid = 2131230747;
        public static final int wxappsecret = 2131230748;
        public static final int xlistview_footer_hint_normal = 2131230812;
        public static final int xlistview_footer_hint_ready = 2131230813;
        public static final int xlistview_header_hint_loading = 2131230810;
        public static final int xlistview_header_hint_normal = 2131230808;
        public static final int xlistview_header_hint_ready = 2131230809;
        public static final int xlistview_header_last_time = 2131230811;
        /**
         * The last line of StringIds holds 2131231007, not the highest number;
         * com_facebook_loading holds that.
         */
        public static final int zan_str = 2131231007;
    }

    /**
     * A holder with a single field. Its number, 2131034112 = 0x7f050000, has upper bits 0x7f05,
     * which differ from Anim's 0x7f04, so numbers from the two holders cannot coincide.
     */
    public static final class AnimIds {
        /**
         * 2131034112 = 2130706432 + 5 × 65536, which is 0x7f050000 exactly.
         */
        public static final int outgoing = 2131034112;
    }

    /**
     * Three hundred eighty-eight fields from 2130903040 (activity_ad_detail, 0x7f030000) to
     * 2130903427 (zan_list_detail_item, 0x7f030183). The list is alphabetical, and the value rises
     * with the position: activity_chat, 72 lines below the first entry, holds 2130903040 + 72 =
     * 2130903112. The missing spaces around '=' have no effect.
     */
    public static final class Layout {
        /**
         * The lowest Layout number, 2130903040 = 0x7f030000.
         */
        public static final int activity_ad_detail=2130903040;
        public static final int activity_ad_webview=2130903041;
        public static final int activity_add_commodity_gallery=2130903042;
        public static final int activity_baidu_map=2130903043;
        public static final int activity_base_comment_list_item=2130903044;
        public static final int activity_business_footer=2130903045;
        public static final int activity_business_neiborstore_fragment=2130903046;
        public static final int activity_business_workroom_detail=2130903047;
        public static final int activity_business_workroom_service_case_detail=2130903048;
        public static final int activity_center_abount=2130903049;
        public static final int activity_center_ad_detail=2130903050;
        public static final int activity_center_ad_edit=2130903051;
        public static final int activity_center_add_frends=2130903052;
        public static final int activity_center_alert_pass=2130903053;
        public static final int activity_center_authenticatioin=2130903054;
        public static final int activity_center_authentication_progress=2130903055;
        public static final int activity_center_collect_list=2130903056;
        public static final int activity_center_color_add=2130903057;
        public static final int activity_center_commodity_add=2130903058;
        public static final int activity_center_commodity_edit=2130903059;
        public static final int activity_center_forgot_password=2130903060;
        public static final int activity_center_frends_add=2130903061;
        public static final int activity_center_frends_add_lin=2130903062;
        public static final int activity_center_frends_add_select=2130903063;
        public static final int activity_center_frends_add_select_item=2130903064;
        public static final int activity_center_friend_request_message=2130903065;
        public static final int activity_center_generatebill=2130903066;
        public static final int activity_center_gift_detail=2130903067;
        public static final int activity_center_gift_detail_and_buy=2130903068;
        public static final int activity_center_giftlist=2130903069;
        public static final int activity_center_giftlist_item=2130903070;
        public static final int activity_center_gold_deposits=2130903071;
        public static final int activity_center_list_item_attention=2130903072;
        public static final int activity_center_list_item_collect=2130903073;
        public static final int activity_center_list_item_message=2130903074;
        public static final int activity_center_list_item_partake=2130903075;
        public static final int activity_center_login=2130903076;
        public static final int activity_center_manage_store=2130903077;
        public static final int activity_center_manage_store_commdity_details=2130903078;
        public static final int activity_center_manage_store_header=2130903079;
        public static final int activity_center_message_board_item=2130903080;
        public static final int activity_center_message_list=2130903081;
        public static final int activity_center_message_posting=2130903082;
        public static final int activity_center_my_chat_history=2130903083;
        public static final int activity_center_my_friends=2130903084;
        public static final int activity_center_my_messages=2130903085;
        public static final int activity_center_my_messages_bord=2130903086;
        public static final int activity_center_my_product_message=2130903087;
        public static final int activity_center_my_shopingcar=2130903088;
        public static final int activity_center_my_shopingcar_edit=2130903089;
        public static final int activity_center_my_shopingcar_product_item=2130903090;
        public static final int activity_center_my_shopingcar_product_item_edit=2130903091;
        public static final int activity_center_my_shopingcar_shangpu_item=2130903092;
        public static final int activity_center_mycoupons=2130903093;
        public static final int activity_center_myorder=2130903094;
        public static final int activity_center_myorder_item=2130903095;
        public static final int activity_center_myorder_sub_item=2130903096;
        public static final int activity_center_myorderdetail=2130903097;
        public static final int activity_center_myorderdetail_footer=2130903098;
        public static final int activity_center_myorderdetail_header=2130903099;
        public static final int activity_center_nav_list_item=2130903100;
        public static final int activity_center_personal_message=2130903101;
        public static final int activity_center_personal_message_list_adapter=2130903102;
        public static final int activity_center_product_message_report=2130903103;
        public static final int activity_center_publish_item=2130903104;
        public static final int activity_center_publish_list=2130903105;
        public static final int activity_center_referral_code=2130903106;
        public static final int activity_center_registration=2130903107;
        public static final int activity_center_registration_provisions=2130903108;
        public static final int activity_center_style_add=2130903109;
        public static final int activity_center_system_messages=2130903110;
        public static final int activity_center_workroom_message_report=2130903111;
        /**
         * 2130903112 = 2130903040 + 72, and this line is 72 lines below activity_ad_detail.
         */
        public static final int activity_chat=2130903112;
        public static final int activity_chat_alert_dialog=2130903113;
        public static final int activity_comment_list_item=2130903114;
        public static final int activity_commodity_image=2130903115;
        public static final int activity_coupons_detail_griditem=2130903116;
        public static final int activity_coupons_details=2130903117;
        public static final int activity_coupons_details_header=2130903118;
        public static final int activity_drag_image=2130903119;
        public static final int activity_factory_details=2130903120;
        public static final int activity_factory_details_header=2130903121;
        public static final int activity_factory_store_buy=2130903122;
        public static final int activity_firm_order=2130903123;
        public static final int activity_first_page_list_item=2130903124;
        public static final int activity_gallery=2130903125;
        public static final int activity_gallery_item=2130903126;
        public static final int activity_host_change_layout=2130903127;
        public static final int activity_hx_alert_dialog=2130903128;
        public static final int activity_life_activities_detils=2130903129;
        public static final int activity_life_activities_detils_item=2130903130;
        public static final int activity_life_downstairs=2130903131;
        public static final int activity_life_downstairs_item=2130903132;
        public static final int activity_life_jinanba=2130903133;
        public static final int activity_life_jinanba_category_item=2130903134;
        public static final int activity_life_jinanba_comment=2130903135;
        public static final int activity_life_jinanba_comment_item=2130903136;
        public static final int activity_life_jinanba_detils=2130903137;
        public static final int activity_life_jinanba_detils_center=2130903138;
        public static final int activity_life_jinanba_detils_footer=2130903139;
        public static final int activity_life_jinanba_detils_header=2130903140;
        public static final int activity_life_jinanba_item=2130903141;
        public static final int activity_life_jinanba_posting=2130903142;
        public static final int activity_life_jinanba_posting_back=2130903143;
        public static final int activity_life_post_content=2130903144;
        public static final int activity_life_post_list1=2130903145;
        public static final int activity_life_post_list_header=2130903146;
        public static final int activity_life_services=2130903147;
        public static final int activity_life_services_ceshi=2130903148;
        public static final int activity_life_services_error=2130903149;
        public static final int activity_life_services_item=2130903150;
        public static final int activity_listview=2130903151;
        public static final int activity_liulan_shoucang=2130903152;
        public static final int activity_main=2130903153;
        public static final int activity_main_header=2130903154;
        public static final int activity_main_wait_dialog=2130903155;
        public static final int activity_message_board_item=2130903156;
        public static final int activity_mybusiness_promote_gallery=2130903157;
        public static final int activity_mybusiness_search=2130903158;
        public static final int activity_mybusinessaroundmap=2130903159;
        public static final int activity_mybusinessaroundmap_dialog=2130903160;
        public static final int activity_mycenter=2130903161;
        public static final int activity_myfactory_order=2130903162;
        public static final int activity_myfactory_order_comment=2130903163;
        public static final int activity_myfactory_order_comment_footer=2130903164;
        public static final int activity_myfactory_order_comment_header=2130903165;
        public static final int activity_myfactory_order_comment_item=2130903166;
        public static final int activity_myfactory_order_item=2130903167;
        public static final int activity_mylife_search=2130903168;
        public static final int activity_nav_list_item=2130903169;
        public static final int activity_navigation=2130903170;
        public static final int activity_neiborhood_list_item=2130903171;
        public static final int activity_order_comment_pics=2130903172;
        public static final int activity_pay_method_select_layout=2130903173;
        public static final int activity_product_detail_footer=2130903174;
        public static final int activity_product_details=2130903175;
        public static final int activity_product_details_item=2130903176;
        public static final int activity_product_details_store=2130903177;
        public static final int activity_product_message_commend_item=2130903178;
        public static final int activity_public_error_recovery=2130903179;
        public static final int activity_public_error_recovery_item=2130903180;
        public static final int activity_report=2130903181;
        public static final int activity_report_new=2130903182;
        public static final int activity_requirement_item=2130903183;
        public static final int activity_routeplan=2130903184;
        public static final int activity_routeplan_view=2130903185;
        public static final int activity_search_secondry_result=2130903186;
        public static final int activity_search_secondry_result_item=2130903187;
        public static final int activity_search_skill_result=2130903188;
        public static final int activity_search_skill_result_item=2130903189;
        public static final int activity_searcharound=2130903190;
        public static final int activity_searchgoodsresult=2130903191;
        public static final int activity_searchstoreresult=2130903192;
        public static final int activity_secondhand_add=2130903193;
        public static final int activity_secondhand_detail_footer=2130903194;
        public static final int activity_secondhand_details=2130903195;
        public static final int activity_service_type_item=2130903196;
        public static final int activity_services_type=2130903197;
        public static final int activity_setting=2130903198;
        public static final int activity_shop_image=2130903199;
        public static final int activity_shop_image_item=2130903200;
        public static final int activity_shopregister=2130903201;
        public static final int activity_shopregister_map=2130903202;
        public static final int activity_show_big_image=2130903203;
        public static final int activity_show_file=2130903204;
        public static final int activity_store=2130903205;
        public static final int activity_store_details=2130903206;
        public static final int activity_store_details_more_shop=2130903207;
        public static final int activity_store_item=2130903208;
        public static final int activity_ta_movement=2130903209;
        public static final int activity_ta_movement_item=2130903210;
        public static final int activity_take_picture=2130903211;
        public static final int activity_title=2130903212;
        public static final int activity_title_details_whitebg=2130903213;
        public static final int activity_title_detils=2130903214;
        public static final int activity_title_detils_edit=2130903215;
        public static final int activity_title_detils_ok=2130903216;
        public static final int activity_title_detils_report=2130903217;
        public static final int activity_title_include_confirmbtn=2130903218;
        public static final int activity_title_main_fragment_search=2130903219;
        public static final int activity_title_mybusiness=2130903220;
        public static final int activity_title_search=2130903221;
        public static final int activity_title_search_black=2130903222;
        public static final int activity_update=2130903223;
        public static final int activity_updatephone=2130903224;
        public static final int activity_userinfo=2130903225;
        public static final int activity_venture_detils=2130903226;
        public static final int activity_venture_fragment_item=2130903227;
        public static final int activity_venture_invest_new=2130903228;
        public static final int activity_venture_list=2130903229;
        public static final int activity_venture_list_item=2130903230;
        public static final int activity_video_ad_layout=2130903231;
        public static final int activity_video_list_layout=2130903232;
        public static final int activity_video_play_detail_header_layout=2130903233;
        public static final int activity_video_play_detail_layout=2130903234;
        public static final int activity_video_webview=2130903235;
        public static final int activity_voice_call=2130903236;
        public static final int activity_work_next_room_anli_edit=2130903237;
        public static final int activity_work_next_room_anli_item=2130903238;
        public static final int activity_work_next_room_item=2130903239;
        public static final int activity_work_room=2130903240;
        public static final int activity_work_room_edit=2130903241;
        public static final int activity_work_room_tele_lin=2130903242;
        public static final int activity_workroom_list=2130903243;
        /**
         * 2130903244 = 2130903040 + 204, which again matches the distance from the first Layout
         * line.
         */
        public static final int adapter_contact_item=2130903244;
        public static final int adapter_invest_comment_item=2130903245;
        public static final int adapter_invest_grid_item=2130903246;
        public static final int alert_dialog=2130903247;
        public static final int alipay=2130903248;
        public static final int alipay_title=2130903249;
        public static final int attention_store_img=2130903250;
        public static final int bill_pomenu_item=2130903251;
        public static final int chatting_item_msg_text_left=2130903252;
        public static final int chatting_item_msg_text_right=2130903253;
        public static final int choose_griditem=2130903254;
        public static final int comment_pop_img=2130903255;
        public static final int context_menu_for_image=2130903256;
        public static final int context_menu_for_location=2130903257;
        public static final int context_menu_for_text=2130903258;
        public static final int context_menu_for_video=2130903259;
        public static final int context_menu_for_voice=2130903260;
        public static final int crop_photo_dialog=2130903261;
        public static final int custom_screen=2130903262;
        public static final int dialog_add_friend=2130903263;
        public static final int dialog_alert=2130903264;
        public static final int dialog_auth=2130903265;
        public static final int dialog_buy=2130903266;
        public static final int dialog_buy_alert=2130903267;
        public static final int dialog_buy_gift=2130903268;
        public static final int dialog_check_pwd=2130903269;
        public static final int dialog_commodity_catogry_layout=2130903270;
        public static final int dialog_confirm_order=2130903271;
        public static final int dialog_date=2130903272;
        public static final int dialog_gallery=2130903273;
        public static final int dialog_get_coupons=2130903274;
        public static final int dialog_go_authentication=2130903275;
        public static final int dialog_go_login=2130903276;
        public static final int dialog_go_tel=2130903277;
        public static final int dialog_go_tel_list_item=2130903278;
        public static final int dialog_order_confirm=2130903279;
        public static final int dialog_post_delete=2130903280;
        public static final int dialog_product_amount=2130903281;
        public static final int dialog_register_alert=2130903282;
        public static final int dialog_remark_friendsname=2130903283;
        public static final int dialog_requirement_select_type=2130903284;
        public static final int dialog_requirement_type=2130903285;
        public static final int dialog_save_image=2130903286;
        public static final int dialog_share=2130903287;
        public static final int dialog_time=2130903288;
        public static final int dialog_use_balance=2130903289;
        public static final int expression_gridview=2130903290;
        public static final int foot_firm_order=2130903291;
        public static final int fragment_cropimage=2130903292;
        public static final int fragment_cropimage3=2130903293;
        public static final int fragment_cropimage4=2130903294;
        public static final int fragment_cropimage5=2130903295;
        public static final int fragment_factory_item=2130903296;
        public static final int fragment_jinanba=2130903297;
        public static final int fragment_main=2130903298;
        public static final int fragment_main_radiogroup_item=2130903299;
        public static final int fragment_searchgoods=2130903300;
        public static final int fragment_searchgoods_item=2130903301;
        public static final int fragment_searchstore=2130903302;
        public static final int fragment_searchstore_item=2130903303;
        public static final int fragment_secondhand=2130903304;
        public static final int fragment_secondhand_item=2130903305;
        public static final int fragment_selling_item=2130903306;
        public static final int fragment_shopping=2130903307;
        public static final int fragment_shopping_item=2130903308;
        public static final int fragment_skill_item=2130903309;
        public static final int fragment_venture=2130903310;
        public static final int fragment_video=2130903311;
        public static final int fragment_video_header=2130903312;
        public static final int fragment_video_list_item=2130903313;
        public static final int fragment_video_type_list_item=2130903314;
        public static final int friend_request_message_list_item=2130903315;
        public static final int grid_footer_view=2130903316;
        public static final int guide=2130903317;
        public static final int image_grid_fragment=2130903318;
        public static final int item_firm_order_listview=2130903319;
        public static final int jinanba_zan_image=2130903320;
        public static final int lff_top_tabs_layout=2130903321;
        public static final int lffxlistview_footer=2130903322;
        public static final int lffxlistview_header=2130903323;
        public static final int life_tabs_layout=2130903324;
        public static final int life_top_tabs_layout=2130903325;
        public static final int listview_refresh_head=2130903326;
        public static final int manage_store_ad_linearlayout=2130903327;
        public static final int manage_store_shop_linearlayout=2130903328;
        public static final int manage_store_shopadd_linearlayout=2130903329;
        public static final int my_message_top_tabs_layout=2130903330;
        public static final int myfriend_dialog_remark_friendsname=2130903331;
        public static final int myscrollview_foot=2130903332;
        public static final int myscrollview_header=2130903333;
        public static final int pay_result=2130903334;
        public static final int photo_dialog=2130903335;
        public static final int pomenu_color_item=2130903336;
        public static final int pomenu_size_item=2130903337;
        public static final int popmenu_bill=2130903338;
        public static final int popmenu_shoppingcart=2130903339;
        public static final int popwindow_confirm=2130903340;
        public static final int post_img_layout=2130903341;
        /**
         * Layout.pull_to_refresh is 2130903342, while StringIds.pull_to_refresh is 2131230764. A
         * call site has to name the holder to get the right one.
         */
        public static final int pull_to_refresh=2130903342;
        public static final int pull_to_refresh_header_horizontal=2130903343;
        public static final int pull_to_refresh_header_vertical=2130903344;
        public static final int recorder_activity=2130903345;
        public static final int refresh_footer=2130903346;
        public static final int refresh_header=2130903347;
        public static final int row_chat_history=2130903348;
        public static final int row_expression=2130903349;
        public static final int row_received_file=2130903350;
        public static final int row_received_goods=2130903351;
        public static final int row_received_location=2130903352;
        public static final int row_received_message=2130903353;
        public static final int row_received_picture=2130903354;
        public static final int row_received_shop=2130903355;
        public static final int row_received_video=2130903356;
        public static final int row_received_voice=2130903357;
        public static final int row_received_voice_call=2130903358;
        public static final int row_received_wrokroom=2130903359;
        public static final int row_sent_file=2130903360;
        public static final int row_sent_goods=2130903361;
        public static final int row_sent_location=2130903362;
        public static final int row_sent_message=2130903363;
        public static final int row_sent_picture=2130903364;
        public static final int row_sent_shop=2130903365;
        public static final int row_sent_video=2130903366;
        public static final int row_sent_voice=2130903367;
        public static final int row_sent_voice_call=2130903368;
        public static final int row_sent_wrokroom=2130903369;
        public static final int search_header=2130903370;
        public static final int select_photo_dialog=2130903371;
        public static final int shopregist_dialog_go_authentication=2130903372;
        public static final int showvideo_activity=2130903373;
        public static final int skill_type_childview=2130903374;
        public static final int skill_type_select_childview=2130903375;
        public static final int spinner_area_checked_text=2130903376;
        public static final int spinner_area_item_layout=2130903377;
        public static final int spinner_checked_text=2130903378;
        public static final int spinner_item_layout=2130903379;
        /**
         * Layout.start is 2130903380, while Drawable2.start is 0x7f0201ac = 2130837504 + 428 =
         * 2130837932. They share a name but not a number.
         */
        public static final int start=2130903380;
        public static final int swipe_menu_item=2130903381;
        public static final int system_message_list_item=2130903382;
        public static final int ta_pop_img=2130903383;
        public static final int umeng_socialize_actionbar=2130903384;
        public static final int umeng_socialize_at_item=2130903385;
        public static final int umeng_socialize_at_overlay=2130903386;
        public static final int umeng_socialize_at_view=2130903387;
        public static final int umeng_socialize_base_alert_dialog=2130903388;
        public static final int umeng_socialize_base_alert_dialog_button=2130903389;
        public static final int umeng_socialize_bind_select_dialog=2130903390;
        public static final int umeng_socialize_comment_content=2130903391;
        public static final int umeng_socialize_comment_detail=2130903392;
        public static final int umeng_socialize_comment_detail_nomap=2130903393;
        public static final int umeng_socialize_comment_item=2130903394;
        public static final int umeng_socialize_comment_more=2130903395;
        public static final int umeng_socialize_comment_view=2130903396;
        public static final int umeng_socialize_composer_header=2130903397;
        public static final int umeng_socialize_failed_load_page=2130903398;
        public static final int umeng_socialize_full_alert_dialog=2130903399;
        public static final int umeng_socialize_full_alert_dialog_item=2130903400;
        public static final int umeng_socialize_full_curtain=2130903401;
        public static final int umeng_socialize_oauth_dialog=2130903402;
        public static final int umeng_socialize_post_comment=2130903403;
        public static final int umeng_socialize_post_comment_platform=2130903404;
        public static final int umeng_socialize_post_share=2130903405;
        public static final int umeng_socialize_pull_to_refresh_header=2130903406;
        public static final int umeng_socialize_shareboard_item=2130903407;
        public static final int umeng_socialize_simple_spinner_item=2130903408;
        public static final int umeng_socialize_titile_bar=2130903409;
        public static final int umeng_socialize_titile_bar_comment=2130903410;
        public static final int umeng_socialize_ucenter=2130903411;
        public static final int umeng_socialize_ucenter_platform_item=2130903412;
        public static final int vedio_layout=2130903413;
        public static final int venture_fragment_head_view=2130903414;
        public static final int video_detail_recommended_layout=2130903415;
        public static final int video_loading_progress=2130903416;
        public static final int view_rating_star=2130903417;
        public static final int view_refresh_list_footer=2130903418;
        public static final int what_new_four=2130903419;
        public static final int what_new_one=2130903420;
        public static final int what_new_three=2130903421;
        public static final int what_new_two=2130903422;
        public static final int widget_item_firm_order=2130903423;
        public static final int xlistview_footer=2130903424;
        public static final int xlistview_header=2130903425;
        public static final int zan_list_detail=2130903426;
        /**
         * The highest Layout number, 2130903427 = 2130903040 + 387 (0x183). It sits on the 388th
         * line of the holder.
         */
        public static final int zan_list_detail_item=2130903427;
    }

    /**
     * Fifteen hundred sixteen fields from 2131099648 (disabled, 0x7f060000) to 2131101163
     * (zan_listview, 0x7f0605eb), which is exactly 1516 whole numbers. Values are written in
     * decimal up to select_area_txt and in hexadecimal after it. Names are in alphabetical order
     * until version_text, after which the order is mixed. Java gives neither notation nor order
     * any meaning for these constant fields.
     */
    public static final class Id {
        public static final int AlipayTitle=2131100721;
        public static final int CheckBox01=2131099960;
        public static final int CheckBox02=2131099961;
        public static final int SurfaceView=2131100566;
        public static final int activities_descrition=2131100238;
        public static final int activities_image=2131100236;
        public static final int activities_listview=2131100235;
        public static final int activities_more=2131100239;
        public static final int activities_title=2131100237;
        public static final int activity_time=2131100162;
        public static final int activity_type=2131100163;
        public static final int ad_btn=2131100922;
        public static final int ad_delete_btn=2131099792;
        public static final int ad_layout=2131100318;
        public static final int ad_photo=2131100920;
        public static final int ad_webview=2131099726;
        /**
         * From here, spaces surround '=' while the lines above have none. The value, 2131099797 =
         * 0x7f060000 + 149, is read the same either way.
         */
        public static final int add_frends_btn = 2131099797;
        public static final int add_frends_input = 2131099862;
        public static final int add_friend_content = 2131099943;
        public static final int add_img = 2131099780;
        public static final int add_info_edit = 2131100750;
        public static final int add_layout = 2131100925;
        public static final int add_select = 2131099787;
        public static final int add_tv = 2131099996;
        public static final int addr_map = 2131100330;
        public static final int addr_txt = 2131100164;
        public static final int address_title_txt = 2131100065;
        public static final int address_txt = 2131100066;
        public static final int addressee_txt = 2131100063;
        public static final int afterDescendants = 2131099710;
        public static final int agree_btn = 2131100882;
        public static final int agreement_checkbox = 2131100103;
        public static final int agreement_txt = 2131100104;
        public static final int aialog_au_content = 2131100786;
        public static final int alert_message = 2131100138;
        public static final int all = 2131099708;
        public static final int all_select = 2131100016;
        public static final int always = 2131099686;
        public static final int alwaysScroll = 2131099713;
        public static final int amount_edit_text = 2131100030;
        public static final int amount_left_btn = 2131100029;
        public static final int amount_right_btn = 2131100031;
        public static final int amount_txt = 2131100178;
        public static final int animation = 2131099706;
        public static final int anli_content = 2131100664;
        public static final int anli_edit_add = 2131100694;
        public static final int anli_edit_des = 2131100660;
        public static final int anli_edit_lin = 2131100693;
        public static final int anli_edit_name = 2131100659;
        public static final int anli_edit_ok = 2131100662;
        public static final int anli_name = 2131100663;
        public static final int anyRtl = 2131099697;
        public static final int app_name_txt = 2131100315;
        public static final int area_layout = 2131100314;
        public static final int area_text = 2131100451;
        public static final int aroundMapView = 2131100324;
        public static final int arrow = 2131100965;
        public static final int attention_btn = 2131100517;
        public static final int attention_notice_tv = 2131099904;
        public static final int attention_scroll_horzal = 2131099905;
        public static final int attention_scroll_horzal_container = 2131099906;
        public static final int attention_store_img_iv = 2131100723;
        public static final int attention_txt = 2131100859;
        public static final int au_cancle = 2131100322;
        public static final int au_login = 2131100761;
        public static final int auto = 2131099683;
        public static final int back_btn = 2131099720;
        public static final int back_ll = 2131100961;
        public static final int badetails_store_friend_layout = 2131100282;
        public static final int badetails_user_info_layout = 2131100258;
        public static final int bar_bottom = 2131100114;
        public static final int beforeDescendants = 2131099709;
        public static final int begin_time_txt = 2131100828;
        public static final int beimianzhao = 2131099807;
        public static final int birth = 2131099803;
        public static final int blocksDescendants = 2131099711;
        public static final int bmapView = 2131099732;
        public static final int bmapView_reg = 2131100502;
        public static final int bmfw_btn = 2131100914;
        public static final int bom_arrowImageView = 2131100932;
        public static final int both = 2131099651;
        public static final int bottom = 2131100864;
        public static final int btn_alert = 2131099801;
        public static final int btn_answer_call = 2131100658;
        public static final int btn_bottom = 2131100156;
        public static final int btn_cancel = 2131100140;
        public static final int btn_cancle = 2131100782;
        public static final int btn_del = 2131100020;
        public static final int btn_delete_img = 2131100389;
        public static final int btn_dl = 2131099852;
        public static final int btn_file = 2131100131;
        public static final int btn_go_shop = 2131100161;
        public static final int btn_hangup_call = 2131100655;
        public static final int btn_jiucuo = 2131100305;
        public static final int btn_location = 2131100129;
        public static final int btn_logout = 2131100358;
        public static final int btn_more = 2131100122;
        public static final int btn_ok = 2131100360;
        public static final int btn_pick_photo = 2131100718;
        public static final int btn_picture = 2131100128;
        public static final int btn_press_to_speak = 2131100117;
        public static final int btn_refresh = 2131100722;
        public static final int btn_refuse_call = 2131100657;
        public static final int btn_reg = 2131100105;
        public static final int btn_send = 2131100082;
        public static final int btn_set_mode_keyboard = 2131100116;
        public static final int btn_set_mode_voice = 2131100115;
        public static final int btn_settlement = 2131100018;
        public static final int btn_submit = 2131099898;
        public static final int btn_take_photo = 2131100717;
        public static final int btn_take_picture = 2131100127;
        public static final int btn_tele = 2131100310;
        public static final int btn_video = 2131100130;
        public static final int btn_voice_call = 2131100133;
        public static final int btn_workroom = 2131100854;
        public static final int btn_xiala = 2131100266;
        public static final int builder_btn = 2131100700;
        public static final int bus_btn = 2131100425;
        public static final int buy_btn = 2131100174;
        public static final int buy_cancle = 2131100767;
        public static final int buy_num = 2131100197;
        public static final int buy_right = 2131100768;
        public static final int cai_btn = 2131100278;
        public static final int call_num = 2131100309;
        public static final int call_num_layout = 2131100307;
        public static final int cancel = 2131100567;
        public static final int cancel_btn = 2131100751;
        public static final int cancel_txt = 2131100785;
        public static final int cancle_btn = 2131100780;
        public static final int cancle_ll = 2131100960;
        public static final int capture = 2131100568;
        public static final int car_btn = 2131100426;
        public static final int category = 2131100299;
        public static final int category_des = 2131100301;
        public static final int category_edit = 2131100449;
        public static final int category_image = 2131100249;
        public static final int category_layout = 2131100294;
        public static final int category_name = 2131100300;
        public static final int category_name_text = 2131100250;
        public static final int category_sp = 2131100295;
        public static final int center = 2131099701;
        public static final int center_attention_list_item_delete = 2131099907;
        public static final int center_bill_null = 2131100359;
        public static final int center_btn = 2131100571;
        public static final int center_collect_goods = 2131099814;
        public static final int center_collect_goods_listview = 2131099818;
        public static final int center_collect_group = 2131099812;
        public static final int center_collect_item_friend_request = 2131099939;
        public static final int center_collect_item_goods = 2131099912;
        public static final int center_collect_item_note = 2131099921;
        public static final int center_collect_item_skill = 2131099926;
        public static final int center_collect_item_store = 2131099908;
        public static final int center_collect_list_item_delete = 2131099931;
        public static final int center_collect_noots = 2131099815;
        public static final int center_collect_note_listview = 2131099819;
        public static final int center_collect_store = 2131099813;
        public static final int center_collect_store_listview = 2131099817;
        public static final int center_details_layout = 2131100269;
        public static final int center_friend_btn = 2131100345;
        public static final int center_gif_null = 2131099884;
        public static final int center_grade = 2131100340;
        public static final int center_img = 2131100332;
        public static final int center_leavemessage_list_item_delete = 2131100726;
        public static final int center_list_item_attention_head = 2131099901;
        public static final int center_list_item_attention_name = 2131099902;
        public static final int center_list_item_delete = 2131099959;
        public static final int center_list_item_friend_agree = 2131099945;
        public static final int center_list_item_friend_head = 2131099940;
        public static final int center_list_item_friend_name = 2131099941;
        public static final int center_list_item_friend_oper = 2131099942;
        public static final int center_list_item_friend_refuse = 2131099944;
        public static final int center_list_item_friend_show = 2131099946;
        public static final int center_list_item_goods_head = 2131099913;
        public static final int center_list_item_goods_name = 2131099914;
        public static final int center_list_item_goods_orgal_price = 2131099919;
        public static final int center_list_item_goods_orgal_price_rly = 2131099918;
        public static final int center_list_item_goods_price = 2131099917;
        public static final int center_list_item_goods_price_head = 2131099916;
        public static final int center_list_item_goods_time = 2131099920;
        public static final int center_list_item_note_author = 2131099924;
        public static final int center_list_item_note_head = 2131099922;
        public static final int center_list_item_note_time = 2131099925;
        public static final int center_list_item_note_title = 2131099923;
        public static final int center_list_item_notify_content = 2131099951;
        public static final int center_list_item_notify_head = 2131099948;
        public static final int center_list_item_notify_name = 2131099949;
        public static final int center_list_item_notify_open = 2131099952;
        public static final int center_list_item_notify_time = 2131099950;
        public static final int center_list_item_partake = 2131099954;
        public static final int center_list_item_partake_content = 2131099957;
        public static final int center_list_item_partake_head = 2131099955;
        public static final int center_list_item_partake_time = 2131099958;
        public static final int center_list_item_partake_title = 2131099956;
        public static final int center_list_item_price_lly = 2131099915;
        public static final int center_list_item_reply_body = 2131099934;
        public static final int center_list_item_reply_content = 2131099937;
        public static final int center_list_item_reply_head = 2131099933;
        public static final int center_list_item_reply_name = 2131099935;
        public static final int center_list_item_reply_time = 2131099938;
        public static final int center_list_item_skill_head = 2131099927;
        public static final int center_list_item_skill_price = 2131099929;
        public static final int center_list_item_skill_time = 2131099930;
        public static final int center_list_item_skill_title = 2131099928;
        public static final int center_list_item_store_head = 2131099909;
        public static final int center_list_item_store_name = 2131099910;
        public static final int center_list_item_store_time = 2131099911;
        public static final int center_list_item_top = 2131099900;
        public static final int center_list_item_type_name = 2131099936;
        public static final int center_list_line = 2131099903;
        public static final int center_message_btn = 2131100347;
        public static final int center_message_item_notify = 2131099947;
        public static final int center_message_item_reply = 2131099932;
        public static final int center_message_list_item_delete = 2131099953;
        public static final int center_message_listview = 2131099992;
        public static final int center_message_null = 2131099991;
        public static final int center_message_num = 2131100348;
        public static final int center_more_num = 2131100357;
        public static final int center_msg_iv = 2131100313;
        public static final int center_name = 2131100334;
        public static final int center_nav_container = 2131100321;
        public static final int center_nav_hsv = 2131100320;
        public static final int center_order_num = 2131100352;
        public static final int center_partake_btn = 2131100346;
        public static final int center_public_null_data = 2131100090;
        public static final int center_publish_bom_btn = 2131100092;
        public static final int center_publish_content = 2131100087;
        public static final int center_publish_item_img_layout = 2131100088;
        public static final int center_publish_item_line = 2131100084;
        public static final int center_publish_item_time = 2131100085;
        public static final int center_publish_item_title = 2131100086;
        public static final int center_publish_note_listview = 2131100091;
        public static final int center_publish_title = 2131100089;
        public static final int center_ta_movent_null = 2131100558;
        public static final int center_user_num = 2131100335;
        public static final int ceter_approve_img = 2131100343;
        public static final int ceter_approve_layout = 2131100342;
        public static final int ceter_approve_txt = 2131100344;
        public static final int ceter_gold = 2131100341;
        public static final int chat_back = 2131100111;
        public static final int chatting_click_area = 2131101004;
        public static final int chatting_content_iv = 2131101005;
        public static final int chatting_length_iv = 2131100738;
        public static final int chatting_size_iv = 2131100737;
        public static final int chatting_status_btn = 2131101008;
        public static final int chatting_video_data_area = 2131101006;
        public static final int chbChild = 2131100022;
        public static final int chbGroup = 2131100035;
        public static final int check_pwd_cancle = 2131100775;
        public static final int check_pwd_input = 2131100583;
        public static final int check_pwd_ok = 2131100776;
        public static final int check_sms_btn = 2131100585;
        public static final int check_sms_edit = 2131100584;
        public static final int check_update_btn = 2131100586;
        public static final int checkbox = 2131100581;
        public static final int child_ly = 2131100021;
        public static final int choice = 2131099673;
        public static final int chronometer = 2131100648;
        public static final int city_group = 2131100226;
        public static final int clear_txt = 2131100575;
        public static final int coin_num = 2131100762;
        public static final int collect_btn = 2131100395;
        public static final int collect_null = 2131099816;
        public static final int color_add = 2131099838;
        public static final int color_delete = 2131099821;
        public static final int color_edittxt = 2131099837;
        public static final int color_grid = 2131100194;
        public static final int color_layout = 2131099836;
        public static final int color_size_txt = 2131100379;
        public static final int color_title = 2131099835;
        public static final int color_txt = 2131099820;
        public static final int colorsView = 2131100954;
        public static final int colors_txt = 2131100182;
        public static final int comm_image_delete = 2131099827;
        public static final int comment_btn = 2131099738;
        public static final int comment_content = 2131099736;
        public static final int comment_count = 2131100302;
        public static final int comment_image = 2131100074;
        public static final int comment_name = 2131100075;
        public static final int comment_time = 2131099735;
        public static final int comment_user_image = 2131099733;
        public static final int comment_user_name = 2131099734;
        public static final int commodityDetails_gallery = 2131099967;
        public static final int commodityDetails_name = 2131099968;
        public static final int commodityDetails_oldprice = 2131099971;
        public static final int commodityDetails_oldpricesign = 2131099970;
        public static final int commodityDetails_price = 2131099969;
        public static final int commodityDetails_product_colors = 2131099974;
        public static final int commodityDetails_product_count = 2131099972;
        public static final int commodityDetails_product_description = 2131099976;
        public static final int commodity_add_photo = 2131099826;
        public static final int commodity_add_relativie = 2131099824;
        public static final int commodity_delete_btn = 2131099844;
        public static final int commodity_image = 2131100145;
        public static final int commodity_img = 2131099785;
        public static final int commodity_name_edittxt = 2131099828;
        public static final int commodity_name_txt = 2131100146;
        public static final int commodity_old_price = 2131100149;
        public static final int commodity_photo = 2131099825;
        public static final int commodity_price = 2131100147;
        public static final int confirm_btn = 2131100577;
        public static final int connect_information_layout = 2131100486;
        public static final int consortium_btn = 2131099741;
        public static final int consortium_img = 2131100042;
        public static final int contact_edit = 2131100447;
        public static final int contact_front = 2131100703;
        public static final int contact_head_iv = 2131100704;
        public static final int contact_list = 2131099864;
        public static final int container = 2131099760;
        public static final int container_remove = 2131100113;
        public static final int container_status_btn = 2131101007;
        public static final int container_voice_call = 2131100132;
        public static final int content = 2131099719;
        public static final int content_frame = 2131100702;
        public static final int content_insert_layout = 2131099783;
        public static final int content_layout = 2131100423;
        public static final int cost_coin = 2131100766;
        public static final int count_edittxt = 2131099830;
        public static final int coupon_list = 2131100038;
        public static final int coupons_buttom_layout = 2131100154;
        public static final int coupons_comment_List = 2131100153;
        public static final int coupons_des = 2131100158;
        public static final int coupons_des_lable = 2131100157;
        public static final int coupons_list = 2131100787;
        public static final int coupons_up_time = 2131100166;
        public static final int coupons_view_count = 2131100168;
        public static final int coupons_view_count_label = 2131100167;
        public static final int cover_txt = 2131100822;
        public static final int create_time = 2131100267;
        public static final int cropImg = 2131100819;
        public static final int crop_cancel_btn = 2131100742;
        public static final int crop_ok_btn = 2131100743;
        public static final int current_host = 2131100224;
        public static final int data_null = 2131099870;
        public static final int datepicker = 2131100783;
        public static final int defaultPosition = 2131099689;
        public static final int delete_ad = 2131100921;
        public static final int delete_ad_img = 2131099788;
        public static final int delete_anli_img = 2131100665;
        public static final int delete_commodity = 2131100923;
        public static final int delete_frend = 2131099854;
        public static final int delete_layout = 2131099791;
        public static final int delete_post_text = 2131100793;
        public static final int delete_text = 2131100033;
        public static final int delete_txt = 2131100802;
        public static final int deliver_txt = 2131100528;
        public static final int delivercost_txt = 2131100532;
        public static final int deliverleast_txt = 2131100530;
        public static final int deliverspeed_txt = 2131100531;
        public static final int des_img = 2131099988;
        public static final int description = 2131099987;
        public static final int description_edittxt = 2131099842;
        public static final int description_txt = 2131100184;
        public static final int dia_title_txt = 2131100747;
        public static final int dialog_btn_cancel = 2131100796;
        public static final int dialog_btn_ok = 2131100797;
        public static final int dialog_button_group = 2131100757;
        public static final int dialog_content_view = 2131100756;
        public static final int dialog_divider = 2131100754;
        public static final int dialog_gift_content = 2131100772;
        public static final int dialog_gift_verifycode = 2131100773;
        public static final int dialog_layout = 2131100741;
        public static final int dialog_message = 2131100755;
        public static final int dialog_split_v = 2131100759;
        public static final int dialog_title = 2131100753;
        /**
         * The lowest Id number, 2131099648 = 0x7f060000. pullFromStart, pullFromEnd and both
         * follow at +1, +2 and +3.
         */
        public static final int disabled = 2131099648;
        public static final int dismiss = 2131099672;
        public static final int distance_btn = 2131099740;
        public static final int district_layout = 2131100597;
        public static final int divider = 2131100329;
        public static final int down_arrow = 2131100915;
        public static final int down_refresh_progress_bar = 2131100916;
        public static final int downstairs_listview = 2131100240;
        public static final int drop = 2131099662;
        public static final int dwdh_icon = 2131100724;
        public static final int dwdh_textView = 2131100725;
        public static final int edit = 2131100139;
        public static final int edit_amount = 2131100795;
        public static final int edit_balance = 2131100812;
        public static final int edit_btn = 2131099743;
        public static final int edit_button = 2131100225;
        public static final int edit_comment = 2131100369;
        public static final int edit_confirm_pass = 2131100101;
        public static final int edit_confirmpass = 2131099800;
        public static final int edit_contact = 2131099804;
        public static final int edit_idcard = 2131099805;
        public static final int edit_img = 2131099857;
        public static final int edit_layout = 2131099984;
        public static final int edit_money_amount = 2131099897;
        public static final int edit_newpass = 2131099799;
        public static final int edit_oldpass = 2131099798;
        public static final int edit_pass = 2131100100;
        public static final int edit_password = 2131099850;
        public static final int edit_phone = 2131099845;
        public static final int edit_re_password = 2131099851;
        public static final int edit_referral_code = 2131100102;
        public static final int edit_reffer_code = 2131100093;
        public static final int edit_txt = 2131100589;
        public static final int edit_username = 2131099802;
        public static final int editremark_layout = 2131099855;
        public static final int edittext = 2131100083;
        public static final int edittext_layout = 2131100118;
        public static final int end_txt = 2131100823;
        public static final int error_console = 2131100745;
        public static final int error_group = 2131100411;
        public static final int et_sendmessage = 2131100119;
        public static final int factory_comment_list = 2131100170;
        public static final int factory_details_footer_layout = 2131100171;
        public static final int factory_name = 2131100172;
        public static final int factory_remain_num_txt = 2131100181;
        public static final int factory_up_time = 2131100186;
        public static final int factory_view_count = 2131100188;
        public static final int factory_view_count_label = 2131100187;
        public static final int fenlei_spinner = 2131099829;
        public static final int fenxiang_btn = 2131100279;
        public static final int fill = 2131099664;
        public static final int firm_order_bom_layout = 2131100212;
        public static final int firm_order_listview = 2131100216;
        public static final int firm_order_prodt_count_tv = 2131100213;
        public static final int firm_order_prodt_price_tv = 2131100214;
        public static final int firm_order_submit = 2131100215;
        public static final int firm_order_title_layout = 2131100211;
        public static final int firstStrong = 2131099696;
        public static final int fl_inner = 2131100968;
        public static final int flag_img = 2131100469;
        public static final int flip = 2131099656;
        public static final int floating_header = 2131100003;
        public static final int floor = 2131100253;
        public static final int foot_firm_order_address_layer = 2131100817;
        public static final int foot_firm_order_consigner_address = 2131100818;
        public static final int foot_firm_order_consigner_name = 2131100814;
        public static final int foot_firm_order_consigner_phone = 2131100815;
        public static final int foot_firm_order_phone_line = 2131100816;
        public static final int foot_view_layout = 2131100883;
        public static final int footer_loading = 2131100884;
        public static final int footer_more_textview = 2131101153;
        public static final int footer_progressbar = 2131101152;
        public static final int footview_button = 2131100886;
        public static final int footview_text = 2131100885;
        public static final int frend_add_photo = 2131099858;
        public static final int frend_name = 2131099856;
        public static final int frend_photo = 2131099853;
        public static final int frends_add_address = 2131099796;
        public static final int frends_add_name = 2131099794;
        public static final int frends_add_phone = 2131099795;
        public static final int frends_add_user_photo = 2131099793;
        public static final int frends_content_layout = 2131099859;
        public static final int friendname_txt = 2131100749;
        public static final int friends_btn = 2131100519;
        public static final int from = 2131099986;
        public static final int fullscreen_custom_content = 2131100744;
        public static final int gallery_big_img = 2131100784;
        public static final int gallery_bottom = 2131099873;
        public static final int gallery_bottom_name = 2131100872;
        public static final int gallery_image = 2131100223;
        public static final int get_by_express_layout = 2131100204;
        public static final int get_by_express_radio = 2131100199;
        public static final int get_by_self_address = 2131100208;
        public static final int get_by_self_address_label = 2131100207;
        public static final int get_by_self_info = 2131100210;
        public static final int get_by_self_info_sign = 2131100209;
        public static final int get_by_self_layout = 2131100206;
        public static final int get_by_self_radio = 2131100200;
        public static final int get_txt = 2131100152;
        public static final int get_voice_code = 2131099849;
        public static final int gift_address = 2131099882;
        public static final int gift_contact = 2131099881;
        public static final int gift_gold = 2131099888;
        public static final int gift_golds = 2131099875;
        public static final int gift_image = 2131099887;
        public static final int gift_image_layout = 2131099886;
        public static final int gift_name = 2131099874;
        public static final int gift_size = 2131099877;
        public static final int gift_submit = 2131099879;
        public static final int gift_value = 2131099876;
        public static final int giftlist = 2131099885;
        public static final int go_au = 2131100788;
        public static final int go_back = 2131100635;
        public static final int go_login = 2131100791;
        public static final int go_login_text = 2131100789;
		/**
		 * The lines from here are indented with tabs. go_login_txt = 2131100336 = 2131099648 + 688
		 * (0x2b0), so its hexadecimal form would be 0x7f0602b0.
		 */
		public static final int go_login_txt = 2131100336;
		public static final int go_shop = 2131099786;
		public static final int go_store = 2131100185;
		public static final int go_to_center = 2131100312;
		public static final int go_to_top = 2131099728;
		public static final int gold_per_money = 2131099896;
		public static final int gone = 2131099676;
		public static final int goods_null_data = 2131100441;
		public static final int gravity = 2131099698;
		public static final int grid = 2131100632;
		public static final int gridView = 2131100889;
		public static final int gridView_goods = 2131100370;
		public static final int grid_shop_goods = 2131100159;
		public static final int gridview = 2131099657;
		public static final int groupItem = 2131101025;
		public static final int group_layout = 2131100835;
		public static final int guangzhou = 2131100228;
		public static final int guige = 2131100025;
		public static final int hardware = 2131099691;
		public static final int head_arrowImageView = 2131100936;
		public static final int head_lastUpdatedTextView = 2131100940;
		public static final int head_progressBar = 2131100937;
		public static final int head_tipsTextView = 2131100939;
		public static final int header = 2131100701;
		public static final int header2 = 2131101027;
		public static final int hezhao = 2131099808;
		public static final int high = 2131099685;
		public static final int horizontal = 2131099677;
		public static final int horizontalscrollView = 2131100641;
		public static final int hsv = 2131100830;
		public static final int ifContentScrolls = 2131099687;
		public static final int image = 2131099985;
		public static final int imageView = 2131100734;
		public static final int image_container = 2131099771;
		public static final int image_edit_grid = 2131100661;
		public static final int image_layout = 2131099729;
		public static final int image_map = 2131100326;
		public static final int image_promote = 2131099730;
		public static final int imageview = 2131100023;
		public static final int img = 2131100150;
		public static final int img_container = 2131100143;
		public static final int img_goods = 2131100363;
		public static final int img_null = 2131100040;
		public static final int img_product = 2131100053;
		public static final int include_layout = 2131099772;
		public static final int inherit = 2131099694;
		public static final int insideInset = 2131099680;
		public static final int insideOverlay = 2131099679;
		public static final int invest_area_tv = 2131100611;
		public static final int invest_bom_layout = 2131100618;
		public static final int invest_commant_layout = 2131100619;
		public static final int invest_comment_content_tv = 2131100713;
		public static final int invest_comment_head_iv = 2131100710;
		public static final int invest_comment_time_tv = 2131100712;
		public static final int invest_comment_user_name_tv = 2131100711;
		public static final int invest_company_grid = 2131100614;
		public static final int invest_contact_tv = 2131100615;
		public static final int invest_grid_item_iv = 2131100714;
		public static final int invest_grid_item_tv = 2131100715;
		public static final int invest_grid_layout = 2131100613;
		public static final int invest_look_num_tv = 2131100616;
		public static final int invest_model_tv = 2131100612;
		public static final int invest_msg_btn = 2131100621;
		public static final int invest_msg_num_tv = 2131100617;
		public static final int invest_phone_btn = 2131100620;
		public static final int invisible = 2131099675;
		public static final int isConsortium = 2131100338;
		public static final int is_delete = 2131100794;
		public static final int item_cb = 2131101023;
		public static final int item_content = 2131101028;
		public static final int item_firm_order_alliance = 2131100890;
		public static final int item_firm_order_count_tv = 2131100898;
		public static final int item_firm_order_mail_cb = 2131100895;
		public static final int item_firm_order_pickup_group = 2131100894;
		public static final int item_firm_order_price_tv = 2131100899;
		public static final int item_firm_order_prodt_layout = 2131100893;
		public static final int item_firm_order_recommend = 2131100891;
		public static final int item_firm_order_remark_et = 2131100897;
		public static final int item_firm_order_self_cb = 2131100896;
		public static final int item_firm_order_shop_name = 2131100892;
		public static final int item_txt = 2131101024;
		public static final int iv_call_icon = 2131101012;
		public static final int iv_emoticons_checked = 2131100121;
		public static final int iv_emoticons_normal = 2131100120;
		public static final int iv_expression = 2131100984;
		public static final int iv_handsfree = 2131100654;
		public static final int iv_mute = 2131100653;
		public static final int iv_sendPicture = 2131100998;
		public static final int iv_start = 2131101154;
		public static final int iv_switch_notification_cb = 2131100457;
		public static final int iv_switch_sound_cb = 2131100461;
		public static final int iv_switch_speaker_cb = 2131100466;
		public static final int iv_switch_vibrate_cb = 2131100464;
		public static final int iv_unread_voice = 2131101011;
		public static final int iv_userhead = 2131100727;
		public static final int iv_voice = 2131101009;
		public static final int jiesuanLy = 2131100015;
		public static final int jinan = 2131100227;
		public static final int jinanba_btn = 2131100912;
		public static final int jinanba_buttom_layout = 2131100273;
		public static final int jinanba_comment = 2131100272;
		public static final int jinanba_listview = 2131100247;
		public static final int jpush_channel = 2131100234;
		public static final int keyboardRelativeLayout = 2131099782;
		public static final int lauout = 2131100296;
		public static final int layout = 2131100072;
		public static final int layout1 = 2131100748;
		public static final int layout_bottom = 2131100189;
		public static final int layout_go_shop = 2131100160;
		public static final int layout_go_store = 2131100407;
		public static final int layout_goods = 2131100362;
		public static final int layout_intent = 2131100372;
		public static final int layout_limit_time = 2131100376;
		public static final int layout_main = 2131099998;
		public static final int layout_message = 2131099775;
		public static final int layout_order_status = 2131100377;
		public static final int layout_player = 2131100642;
		public static final int layout_product = 2131100052;
		public static final int layout_refer_code = 2131099773;
		public static final int layout_register = 2131099822;
		public static final int layout_service_info = 2131099774;
		public static final int layout_setting = 2131099776;
		public static final int layout_title = 2131100014;
		public static final int layout_to_userinfo = 2131100331;
		public static final int layout_update = 2131099778;
		public static final int left = 2131099670;
		public static final int left_bottom_txt = 2131100380;
		public static final int left_button = 2131100758;
		public static final int left_img = 2131100217;
		public static final int left_layout = 2131100289;
		public static final int leve_msg_btn = 2131099768;
		public static final int level_img = 2131100264;
		public static final int level_layout = 2131100337;
		public static final int leveltxt = 2131100265;
		public static final int life_drag_listview = 2131100829;
		public static final int life_listview = 2131100298;
		public static final int life_one_btn = 2131100578;
		public static final int life_two_btn = 2131100579;
		public static final int limit_num_txt = 2131100176;
		public static final int limit_time_txt = 2131100177;
		public static final int limit_txt = 2131100175;
		public static final int limite_num_txt = 2131100824;
		public static final int lin1 = 2131099779;
		public static final int lin2 = 2131099789;
		public static final int line = 2131100229;
		public static final int linearlayout_container = 2131100012;
		public static final int list = 2131099871;
		public static final int listView = 2131100947;
		public static final int list_item = 2131100855;
		public static final int list_venture_image = 2131100623;
		public static final int listview = 2131099869;
		public static final int listview_address = 2131100246;
		public static final int listview_comment_content = 2131100257;
		public static final int listview_comment_date = 2131100256;
		public static final int listview_comment_image = 2131100254;
		public static final int listview_comment_title = 2131100255;
		public static final int listview_description = 2131100291;
		public static final int listview_distance = 2131100245;
		public static final int listview_image = 2131100241;
		public static final int listview_loca = 2131100430;
		public static final int listview_name = 2131100306;
		public static final int listview_order = 2131100041;
		public static final int listview_price = 2131100429;
		public static final int listview_product = 2131100047;
		public static final int listview_time = 2131100431;
		public static final int listview_title = 2131100218;
		public static final int listview_type = 2131100308;
		public static final int listview_up_image = 2131100286;
		public static final int listview_up_title = 2131100287;
		public static final int ll = 2131100888;
		public static final int ll_btn_container = 2131100126;
		public static final int ll_click_area = 2131101003;
		public static final int ll_coming_call = 2131100656;
		public static final int ll_face_container = 2131100124;
		public static final int ll_file_container = 2131100987;
		public static final int ll_loading = 2131100000;
		public static final int ll_location = 2131101019;
		public static final int ll_voice_control = 2131100652;
		public static final int load_car_name = 2131100935;
		public static final int load_more = 2131100934;
		public static final int loading_layout = 2131100504;
		public static final int locale = 2131099695;
		public static final int location_btn = 2131100518;
		public static final int login_cancle = 2131100790;
		public static final int login_photo_img = 2131099880;
		public static final int login_user_golds = 2131099895;
		public static final int login_user_level = 2131099894;
		public static final int login_user_name = 2131099891;
		public static final int logo_image_btn = 2131100666;
		public static final int logo_image_edit_btn = 2131100681;
		public static final int lost_pass_txt = 2131099962;
		public static final int low = 2131099684;
		public static final int ltr = 2131099692;
		public static final int mVideoView = 2131100972;
		public static final int mViewPager = 2131099742;
		public static final int mainView = 2131100719;
		public static final int main_content = 2131100746;
		public static final int main_layout = 2131100288;
		public static final int main_pull_refresh_view = 2131099964;
		public static final int main_tab = 2131100394;
		public static final int main_wheel = 2131100778;
		public static final int manualOnly = 2131099652;
		public static final int merchants_radion = 2131100446;
		public static final int message = 2131100981;
		public static final int message_btn = 2131100580;
		public static final int message_count = 2131099977;
		public static final int message_list = 2131099978;
		public static final int mic_image = 2131100136;
		public static final int more = 2131100123;
		public static final int movieview = 2131100631;
		public static final int msg_state = 2131100982;
		public static final int msg_status = 2131101016;
		public static final int multipleChoice = 2131099715;
		public static final int multipleChoiceModal = 2131099716;
		public static final int my_coins = 2131100769;
		public static final int mybusiness_header = 2131100317;
		public static final int name = 2131100112;
		public static final int name_add = 2131099861;
		public static final int name_edit = 2131100590;
		public static final int name_map = 2131100327;
		public static final int name_tv = 2131099995;
		public static final int name_txt = 2131100453;
		public static final int nav_grid = 2131100319;
		public static final int nav_image = 2131100073;
		public static final int nav_name = 2131100384;
		public static final int never = 2131099688;
		public static final int new_message = 2131099990;
		public static final int news_list = 2131100839;
		public static final int no = 2131099705;
		public static final int no_ali = 2131099899;
		public static final int none = 2131099660;
		public static final int normal = 2131099712;
		public static final int not_office_layout = 2131100627;
		public static final int not_office_plate_tv = 2131100629;
		public static final int not_office_title = 2131100628;
		public static final int not_office_view_num_tv = 2131100630;
		public static final int notice_del_img = 2131100513;
		public static final int notice_relativelayout = 2131100511;
		public static final int notice_txt = 2131100512;
		public static final int nullImage = 2131100521;
		public static final int null_data_img = 2131100039;
		public static final int nulldata_img = 2131100004;
		public static final int num_for_each_layout = 2131100179;
		public static final int num_for_each_txt = 2131100180;
		public static final int num_txt = 2131100373;
		public static final int office_content = 2131100626;
		public static final int office_layout = 2131100624;
		public static final int office_title = 2131100625;
		public static final int ok = 2131100774;
		public static final int ok_btn = 2131100752;
		public static final int ok_ll = 2131100962;
		public static final int old_price_edittxt = 2131099833;
		public static final int oldprice = 2131100400;
		public static final int oldpricesign = 2131100148;
		public static final int online_btn = 2131100397;
		public static final int online_layout = 2131101160;
		/**
		 * 2131101162 = 2131099648 + 1514 (0x5ea), the highest number written in decimal in Id.
		 * zan_listview, in hexadecimal further down, is one above it.
		 */
		public static final int online_persons = 2131101162;
		public static final int online_persons_label = 2131101161;
		public static final int oper = 2131100076;
		public static final int oper_layout = 2131100880;
		public static final int oran_vip = 2131100263;
		public static final int order_detail_layout = 2131100059;
		public static final int order_get_txt = 2131100062;
		public static final int order_list_item_delete = 2131100382;
		public static final int order_num_txt = 2131100060;
		public static final int order_status_txt = 2131100378;
		public static final int order_submit = 2131100191;
		public static final int order_time_txt = 2131100061;
		public static final int original = 2131100820;
		public static final int originalPrice = 2131100173;
		public static final int outsideInset = 2131099682;
		public static final int outsideOverlay = 2131099681;
		public static final int paizhao_txt = 2131100942;
		public static final int password_edit = 2131100792;
		public static final int pay_deposit_alipay_layout = 2131100391;
		public static final int pay_deposit_uppay_layout = 2131100392;
		public static final int pay_deposit_wxpay_layout = 2131100393;
		public static final int pb = 2131099727;
		public static final int pb_load_local = 2131100503;
		public static final int pb_load_more = 2131100134;
		public static final int pb_sending = 2131100988;
		public static final int pengyouquan = 2131100097;
		public static final int percentage = 2131100999;
		public static final int person_radion = 2131100445;
		public static final int personal_btn = 2131100005;
		public static final int phone_btn = 2131099767;
		public static final int phone_edit = 2131100448;
		public static final int phone_number_add = 2131099860;
		public static final int phone_sms_btn = 2131099847;
		public static final int phone_sms_edit = 2131099846;
		public static final int pic_select = 2131100414;
		public static final int pinglun_btn = 2131100281;
		public static final int play_count = 2131100875;
		public static final int play_frame = 2131100633;
		public static final int play_time_length = 2131100876;
		public static final int play_view = 2131100634;
		public static final int pop_bom_layout = 2131100948;
		public static final int pop_layout = 2131100716;
		public static final int pop_list = 2131101026;
		public static final int pop_top_tv = 2131100959;
		public static final int popmenu_color_item_layout = 2131100944;
		public static final int popmenu_size_item_layout = 2131100945;
		public static final int post_btn = 2131100248;
		public static final int post_content = 2131099790;
		public static final int post_content_back = 2131100297;
		public static final int post_count = 2131100251;
		public static final int post_img = 2131100963;
		public static final int post_img_layout = 2131100292;
		public static final int post_layout = 2131099993;
		public static final int post_take = 2131099784;
		public static final int post_title = 2131099781;
		public static final int post_type_img = 2131100252;
		public static final int prgress_info_text = 2131099811;
		public static final int prgress_view = 2131099810;
		public static final int price = 2131100151;
		public static final int price_edit = 2131100450;
		public static final int price_sign = 2131100398;
		public static final int price_sign1 = 2131100399;
		public static final int price_txt = 2131100375;
		public static final int pro_name = 2131100993;
		public static final int pro_pic = 2131100992;
		public static final int pro_price = 2131100994;
		public static final int prodt_item_main = 2131100409;
		public static final int productAmount = 2131100028;
		public static final int productColor = 2131100026;
		public static final int productPrice = 2131100027;
		public static final int product_btn = 2131100927;
		public static final int product_colors = 2131100404;
		public static final int product_count = 2131100403;
		public static final int product_description = 2131100405;
		public static final int product_detail_list = 2131100410;
		public static final int product_details_footer_layout = 2131100408;
		public static final int product_details_scrollview = 2131099966;
		public static final int product_grid = 2131099965;
		public static final int product_img = 2131100078;
		public static final int product_layout = 2131100077;
		public static final int product_name = 2131100192;
		public static final int product_price = 2131100080;
		public static final int product_property = 2131099973;
		public static final int product_size = 2131099975;
		public static final int product_title = 2131100079;
		public static final int product_value = 2131100193;
		public static final int productname_txt = 2131100452;
		public static final int progressBar = 2131100505;
		public static final int progressBar1 = 2131100740;
		public static final int progress_bar = 2131100966;
		public static final int progress_bar_parent = 2131101095;
		public static final int progress_indicator = 2131101146;
		public static final int promote_gallery = 2131099872;
		public static final int promotion_txt = 2131100526;
		public static final int promotional_checkbox = 2131100490;
		public static final int promotional_edittxt = 2131100492;
		public static final int promotional_relayout = 2131100491;
		public static final int property_txt = 2131100454;
		public static final int pullDownFromTop = 2131099653;
		public static final int pullFromEnd = 2131099650;
		public static final int pullFromStart = 2131099649;
		public static final int pullUpFromBottom = 2131099654;
		public static final int pull_to_load_image = 2131100978;
		public static final int pull_to_load_progress = 2131100977;
		public static final int pull_to_load_text = 2131100979;
		public static final int pull_to_refresh_head = 2131100964;
		public static final int pull_to_refresh_header = 2131100976;
		public static final int pull_to_refresh_image = 2131100969;
		public static final int pull_to_refresh_progress = 2131100933;
		public static final int pull_to_refresh_sub_text = 2131100971;
		public static final int pull_to_refresh_text = 2131100970;
		public static final int pull_to_refresh_updated_at = 2131100980;
		public static final int pwd_check_et = 2131100781;
		public static final int qq = 2131100096;
		public static final int qq_weibo = 2131100095;
		public static final int qqkongjian = 2131100098;
		public static final int ra1 = 2131100413;
		public static final int radioBtn_bad = 2131100368;
		public static final int radioBtn_good = 2131100367;
		public static final int radioBtn_perfect = 2131100366;
		public static final int radiogroup = 2131100365;
		public static final int ratingBar = 2131100361;
		public static final int rech_cancle = 2131100770;
		public static final int rech_right = 2131100771;
		public static final int recipient_address = 2131100205;
		public static final int recipient_contact = 2131100203;
		public static final int recipient_name = 2131100202;
		public static final int recipient_remark = 2131100201;
		public static final int recommendation_img = 2131100043;
		public static final int recommended_layout = 2131100639;
		public static final int recorder_start = 2131100974;
		public static final int recorder_stop = 2131100975;
		public static final int recording_container = 2131100135;
		public static final int recording_hint = 2131100137;
		public static final int refresh_headstr_tv = 2131100919;
		public static final int refresh_mesg = 2131100917;
		public static final int refresh_time = 2131100918;
		public static final int refuse_btn = 2131100881;
		public static final int reg_photo_img = 2131100099;
		public static final int reg_textview = 2131099963;
		public static final int regist_success = 2131100798;
		public static final int remain_num_txt = 2131100825;
		public static final int remain_time_txt = 2131100827;
		public static final int remain_time_word_txt = 2131100826;
		public static final int remark_txt = 2131100067;
		public static final int remarks_edit = 2131100799;
		public static final int renzheng_btn = 2131100242;
		public static final int report_btn = 2131099744;
		public static final int requ_item_content = 2131100420;
		public static final int requ_item_money_tv = 2131100418;
		public static final int requ_item_name_tv = 2131100416;
		public static final int requ_item_time_tv = 2131100417;
		public static final int requ_item_title = 2131100419;
		public static final int requ_item_user_photo = 2131100415;
		public static final int request_unlock_btn = 2131099981;
		public static final int request_unlock_layout = 2131099980;
		public static final int requirement_type_list = 2131100800;
		public static final int requirements_btn = 2131100929;
		public static final int result = 2131100879;
		public static final int reveal = 2131099671;
		public static final int right = 2131099669;
		public static final int right_bottom_txt = 2131100381;
		public static final int right_button = 2131100760;
		public static final int rl_bottom = 2131100081;
		public static final int rl_list = 2131099999;
		public static final int rl_picture = 2131101020;
		public static final int rl_switch_notification = 2131100456;
		public static final int rl_switch_sound = 2131100460;
		public static final int rl_switch_speaker = 2131100465;
		public static final int rl_switch_vibrate = 2131100463;
		public static final int room_desc = 2131101015;
		public static final int room_name = 2131101014;
		public static final int room_pic = 2131101013;
		public static final int root_layout = 2131100109;
		public static final int rotate = 2131099655;
		public static final int route = 2131100821;
		public static final int routeplan_popinfo = 2131100421;
		public static final int row0 = 2131100349;
		public static final int row1 = 2131100351;
		public static final int row11 = 2131100355;
		public static final int row2 = 2131100350;
		public static final int row4 = 2131100353;
		public static final int row7 = 2131100354;
		public static final int row8 = 2131100356;
		public static final int row_rec_location = 2131100995;
		public static final int row_recv_pic = 2131100997;
		public static final int rtl = 2131099693;
		public static final int save = 2131100569;
		public static final int save_cancle = 2131100803;
		public static final int save_enter = 2131100804;
		public static final int scope_txt = 2131100529;
		public static final int scrollView = 2131099823;
		public static final int scroll_head_text_layout = 2131100938;
		public static final int scrolling = 2131099707;
		public static final int scrollvew1 = 2131099994;
		public static final int scrollview = 2131099659;
		public static final int scrollview_boder = 2131099718;
		public static final int search_btn = 2131100509;
		public static final int search_clear_iv = 2131099723;
		public static final int search_container = 2131100440;
		public static final int search_edit = 2131099722;
		public static final int search_goods = 2131100437;
		public static final int search_goods_list = 2131100831;
		public static final int search_layout = 2131099997;
		public static final int search_map = 2131100323;
		public static final int search_secondary = 2131100438;
		public static final int search_selector = 2131100434;
		public static final int search_selector_group = 2131100435;
		public static final int search_spi = 2131100698;
		public static final int search_store = 2131100436;
		public static final int search_store_list = 2131100834;
		public static final int search_text = 2131100697;
		public static final int search_txt = 2131099724;
		public static final int searchgoods_img = 2131100832;
		public static final int searchgoods_txt = 2131100833;
		public static final int searchstore_img = 2131100836;
		public static final int searchstore_indicator = 2131100838;
		public static final int searchstore_txt = 2131100837;
		public static final int second_hand_group = 2131100444;
		public static final int second_hand_title = 2131100443;
		public static final int second_null_data = 2131100427;
		public static final int secondhand_image = 2131100840;
		public static final int secondhand_little_layout = 2131100842;
		public static final int secondhand_name_txt = 2131100841;
		public static final int secondhand_oldprice_txt = 2131100845;
		public static final int secondhand_price_txt = 2131100843;
		public static final int secondry_listview = 2131100428;
		public static final int section = 2131101047;
		/**
		 * The last decimal entry: 2131100316 = 2131099648 + 668, which is 0x7f06029c.
		 */
		public static final int select_area_txt = 2131100316;
		/**
		 * The notation switches to hexadecimal here: 0x7f06035b = 2131099648 + 859 = 2131100507.
		 * To compare an entry above with one below, subtract 2131099648 (0x7f060000) from the
		 * decimal value and read the low bits of the hexadecimal one.
		 */
		public static final int select_layout = 0x7f06035b;
		public static final int select_photo = 0x7f06055e;
		public static final int select_shop_txt = 0x7f06035c;
		public static final int selling_favorit_txt = 0x7f0604b5;
		public static final int selling_image = 0x7f0604af;
		public static final int selling_image_all = 0x7f0604ae;
		public static final int selling_little_layout = 0x7f0604b1;
		public static final int selling_name_txt = 0x7f0604b0;
		public static final int selling_oldprice_txt = 0x7f0604b4;
		public static final int selling_oldpricesign = 0x7f0604b3;
		public static final int selling_oldpricesigns = 0x7f0604ac;
		public static final int selling_price_txt = 0x7f0604b2;
		public static final int send_comment_layout = 0x7f0601fb;
		public static final int service_ca_sp = 0x7f0602df;
		public static final int service_case_info = 0x7f06007a;
		public static final int service_case_name = 0x7f060079;
		public static final int service_listview = 0x7f06028f;
		public static final int setting_voice_vibrate_layout = 0x7f06032a;
		public static final int sex_img = 0x7f060264;
		public static final int sex_layout = 0x7f0602ad;
		public static final int shareFriends = 0x7f060487;
		public static final int shareQQ = 0x7f060486;
		public static final int shareQQZone = 0x7f060488;
		public static final int shareSina = 0x7f060489;
		public static final int shareTecent = 0x7f06048a;
		public static final int shareWeChat = 0x7f060485;
		public static final int share_btn = 0x7f060059;
		public static final int share_layout = 0x7f06014f;
		public static final int share_txt = 0x7f06004d;
		public static final int shopLy = 0x7f060182;
		public static final int shop_add = 0x7f0604fe;
		public static final int shop_btn = 0x7f060377;
		public static final int shop_car_amount_layout = 0x7f06051d;
		public static final int shop_car_btn = 0x7f0602f2;
		public static final int shop_car_buy_layout = 0x7f0602f1;
		public static final int shop_car_prodt_image = 0x7f060515;
		public static final int shop_car_prodt_name = 0x7f060516;
		public static final int shop_car_prodt_price = 0x7f060517;
		public static final int shop_car_prodt_scheme = 0x7f060518;
		public static final int shop_car_prodt_submit = 0x7f06051e;
		public static final int shop_chatcontent = 0x7f060548;
		public static final int shop_city_tv = 0x7f060341;
		public static final int shop_content = 0x7f0604fc;
		public static final int shop_county_spinner = 0x7f060342;
		public static final int shop_image = 0x7f060334;
		public static final int shop_image_grid = 0x7f060333;
		public static final int shop_img = 0x7f060285;
		public static final int shop_list = 0x7f060376;
		public static final int shop_name = 0x7f06054a;
		public static final int shop_name_txt = 0x7f060336;
		public static final int shop_old_price = 0x7f060339;
		public static final int shop_pic = 0x7f060549;
		public static final int shop_price = 0x7f060338;
		public static final int shop_register_address_edittxt = 0x7f060343;
		public static final int shop_register_btn = 0x7f060355;
		public static final int shop_register_connect_edittxt = 0x7f060347;
		public static final int shop_register_mainbusiness_spinner = 0x7f060345;
		public static final int shop_register_map_btn = 0x7f0600c3;
		public static final int shop_register_name_edittxt = 0x7f060340;
		public static final int shop_register_note_group = 0x7f06034d;
		public static final int shop_register_note_unvisit_btn = 0x7f06034f;
		public static final int shop_register_note_visit_btn = 0x7f06034e;
		public static final int shop_register_qsj_edittxt = 0x7f060353;
		public static final int shop_register_servicearea_spinner = 0x7f060351;
		public static final int shop_register_smf_edittxt = 0x7f060354;
		public static final int shop_register_tel_edittxt = 0x7f060344;
		public static final int shop_register_timeend_edittxt = 0x7f060349;
		public static final int shop_register_timestart_edittxt = 0x7f060348;
		public static final int shop_register_top = 0x7f06033b;
		public static final int shop_register_visitspeed_spinner = 0x7f060352;
		public static final int shopping_image = 0x7f0604b8;
		public static final int shopping_little_layout = 0x7f0604b9;
		public static final int shopping_name_txt = 0x7f0604bd;
		public static final int shopping_sc_txt = 0x7f0604ba;
		public static final int shopping_shoucang_txt = 0x7f0604bc;
		public static final int shoppingcart_color_layout = 0x7f060519;
		public static final int shoppingcart_size_layout = 0x7f06051b;
		public static final int shopreg = 0x7f06033a;
		public static final int shoptitle_text = 0x7f060306;
		public static final int shoucang_btn = 0x7f060278;
		public static final int showmore_txt = 0x7f060074;
		public static final int sidebar = 0x7f060162;
		public static final int sign_up_time = 0x7f0603b1;
		public static final int signs_image = 0x7f06014b;
		public static final int sina_weibo = 0x7f0601be;
		public static final int singleChoice = 0x7f060042;
		public static final int size_textView = 0x7f060512;
		public static final int sizes_txt = 0x7f060217;
		public static final int skill = 0x7f060317;
		public static final int skill_item_type = 0x7f0604c4;
		public static final int skill_item_vip_level = 0x7f0604c2;
		public static final int skill_item_vip_num = 0x7f0604c3;
		public static final int skill_item_vvip = 0x7f0604c1;
		public static final int skill_job_txt = 0x7f060337;
		public static final int skill_listview_image = 0x7f0604bf;
		public static final int skill_listview_service_area = 0x7f0604c5;
		public static final int skill_listview_title = 0x7f0604be;
		public static final int skill_null_data = 0x7f060310;
		public static final int slideBar = 0x7f06057b;
		public static final int software = 0x7f06002a;
		public static final int songcan_btn = 0x7f060253;
		public static final int sort_begin_edittxt = 0x7f0600b7;
		public static final int sort_end_edittxt = 0x7f0600b8;
		public static final int source_from_text = 0x7f06026c;
		public static final int specificationTv = 0x7f060180;
		public static final int specification_grid = 0x7f060223;
		public static final int specificationsView = 0x7f06051c;
		public static final int spi_district = 0x7f0603b6;
		public static final int star_five = 0x7f0605df;
		public static final int star_four = 0x7f0605de;
		public static final int star_one = 0x7f0605db;
		public static final int star_three = 0x7f0605dd;
		public static final int star_two = 0x7f0605dc;
		public static final int stock_count = 0x7f06045c;
		public static final int stock_num = 0x7f06045b;
		public static final int store_face_image = 0x7f060362;
		public static final int store_face_layout = 0x7f06035e;
		public static final int store_fenxianng_txt = 0x7f06037e;
		public static final int store_gridview = 0x7f06036a;
		public static final int store_header = 0x7f06014e;
		public static final int store_image = 0x7f060378;
		public static final int store_little_layout = 0x7f06037a;
		public static final int store_name = 0x7f060364;
		public static final int store_name_txt = 0x7f060379;
		public static final int store_null_data = 0x7f06031a;
		public static final int store_oldprice_txt = 0x7f06037d;
		public static final int store_oldpricesign = 0x7f06037c;
		public static final int store_online_btn = 0x7f06036c;
		public static final int store_phone_btn = 0x7f06036b;
		public static final int store_price_txt = 0x7f06037b;
		public static final int store_promote_gallery_layout = 0x7f060368;
		public static final int store_scrollview = 0x7f060061;
		public static final int stroke = 0x7f06000f;
		public static final int style_add = 0x7f0600c1;
		public static final int style_delete = 0x7f0601cc;
		public static final int style_edittxt = 0x7f0600c0;
		public static final int style_layout = 0x7f0600bf;
		public static final int style_txt = 0x7f0601cb;
		public static final int sub_wheel = 0x7f06046b;
		public static final int submit = 0x7f0600a1;
		public static final int submit_btn = 0x7f0602fc;
		public static final int swing_card = 0x7f0603ea;
		public static final int swipeRefreshLayout = 0x7f060311;
		public static final int switch_btn = 0x7f06052d;
		public static final int system_btn = 0x7f060166;
		public static final int ta_movement_back_iv = 0x7f06037f;
		public static final int ta_movement_item_all = 0x7f060395;
		public static final int ta_movement_item_content = 0x7f060393;
		public static final int ta_movement_item_img_layout = 0x7f060394;
		public static final int ta_movement_item_line = 0x7f060390;
		public static final int ta_movement_item_time = 0x7f060391;
		public static final int ta_movement_item_title = 0x7f060392;
		public static final int ta_movement_user_account = 0x7f060384;
		public static final int ta_movement_user_account_txt = 0x7f060383;
		public static final int ta_movement_user_authorstatus_iv = 0x7f06038a;
		public static final int ta_movement_user_authorstatus_text = 0x7f060389;
		public static final int ta_movement_user_friend = 0x7f06038b;
		public static final int ta_movement_user_head = 0x7f060380;
		public static final int ta_movement_user_lever = 0x7f060386;
		public static final int ta_movement_user_lever_num = 0x7f060385;
		public static final int ta_movement_user_lever_tit = 0x7f060388;
		public static final int ta_movement_user_listview = 0x7f06038f;
		public static final int ta_movement_user_name = 0x7f060382;
		public static final int ta_movement_user_note = 0x7f06038c;
		public static final int ta_movement_user_sex = 0x7f060381;
		public static final int ta_movement_user_store = 0x7f06038d;
		public static final int ta_movement_user_vip = 0x7f060387;
		public static final int tab_bar = 0x7f06005b;
		public static final int tab_leave_msg_layout = 0x7f060168;
		public static final int tab_leave_msg_tv = 0x7f060169;
		public static final int tab_msg_note_layout = 0x7f060167;
		public static final int tab_room_msg_layout = 0x7f060502;
		public static final int tab_room_msg_tv = 0x7f060503;
		public static final int tab_shop_msg_layout = 0x7f06016a;
		public static final int tab_shop_msg_tv = 0x7f06016b;
		public static final int table_layout = 0x7f060246;
		/**
		 * tag_id, tag_img, tag_title and tag_content hold 0x7f060011 to 0x7f060014, four
		 * consecutive low numbers, although they sit far down the list.
		 */
		public static final int tag_content = 0x7f060014;
		public static final int tag_id = 0x7f060011;
		public static final int tag_img = 0x7f060012;
		public static final int tag_title = 0x7f060013;
		public static final int take_photo = 0x7f06055d;
		public static final int team_count_edit_grid = 0x7f060413;
		public static final int team_image = 0x7f0602e4;
		public static final int team_name = 0x7f0602e6;
		public static final int tel_add_layout = 0x7f060403;
		public static final int tel_btn = 0x7f0602ec;
		public static final int tel_map = 0x7f0602a8;
		public static final int tel_name = 0x7f0600dc;
		public static final int tel_name_add = 0x7f0600da;
		public static final int tel_name_txt = 0x7f0600d9;
		public static final int tel_name_yq = 0x7f0600db;
		public static final int tel_txt = 0x7f0601a0;
		public static final int tele_edit_lin = 0x7f06040e;
		public static final int tele_lin = 0x7f060402;
		public static final int text = 0x7f06050d;
		public static final int textEnd = 0x7f060034;
		public static final int textStart = 0x7f060033;
		public static final int textView = 0x7f06035a;
		public static final int textview1 = 0x7f06032b;
		public static final int textview2 = 0x7f06032e;
		public static final int thumbnail = 0x7f06000d;
		public static final int time = 0x7f060155;
		public static final int time_picker = 0x7f06048b;
		public static final int time_txt = 0x7f06036f;
		public static final int timestamp = 0x7f060539;
		public static final int tips_title_txt = 0x7f0601a4;
		public static final int tips_txt = 0x7f0601a5;
		public static final int title = 0x7f060053;
		public static final int titleTv = 0x7f060178;
		public static final int title_details_whitebg = 0x7f06039c;
		public static final int title_layout = 0x7f060045;
		public static final int title_right_text = 0x7f06039e;
		public static final int title_rules = 0x7f0600eb;
		public static final int title_txt = 0x7f0602d3;
		public static final int titlename_txt = 0x7f060049;
		public static final int tjzpt_btn = 0x7f06033c;
		public static final int toAddFrendsBtn = 0x7f06027c;
		public static final int toShaopBtn = 0x7f06027b;
		public static final int to_shop_car = 0x7f06039d;
		public static final int topLayout = 0x7f0603e6;
		public static final int top_Button01 = 0x7f0604e4;
		public static final int top_Button02 = 0x7f0604e5;
		public static final int top_Button04 = 0x7f0604e6;
		public static final int top_bar = 0x7f0601ce;
		public static final int top_tabs_layout = 0x7f06016d;
		public static final int total_num = 0x7f06021e;
		public static final int total_price = 0x7f060171;
		public static final int total_product = 0x7f060173;
		public static final int tvGroup = 0x7f060184;
		public static final int tv_ack = 0x7f060559;
		public static final int tv_call_state = 0x7f0603e7;
		public static final int tv_calling_duration = 0x7f0603e9;
		public static final int tv_chatcontent = 0x7f06043b;
		public static final int tv_chatcontent_layout = 0x7f060439;
		public static final int tv_content = 0x7f060566;
		public static final int tv_delivered = 0x7f06055a;
		public static final int tv_file_name = 0x7f06053d;
		public static final int tv_file_size = 0x7f06053e;
		public static final int tv_file_state = 0x7f06053f;
		public static final int tv_imgcontent = 0x7f06043c;
		public static final int tv_indicator = 0x7f060185;
		public static final int tv_length = 0x7f060552;
		public static final int tv_loaing = 0x7f060161;
		public static final int tv_location = 0x7f060544;
		public static final int tv_name = 0x7f06043a;
		public static final int tv_nick = 0x7f0603eb;
		public static final int tv_sendtime = 0x7f060438;
		public static final int tv_title = 0x7f060565;
		public static final int tv_userid = 0x7f06053a;
		public static final int tv_username = 0x7f06043d;
		public static final int txl_llinearlayout = 0x7f0600d7;
		public static final int txt_address = 0x7f060290;
		public static final int txt_avoid = 0x7f06048d;
		public static final int txt_balance = 0x7f0602d6;
		public static final int txt_brown = 0x7f06023b;
		public static final int txt_cancel_order = 0x7f060192;
		public static final int txt_collect = 0x7f060274;
		public static final int txt_comment = 0x7f0601ee;
		public static final int txt_comment_total = 0x7f0602f6;
		public static final int txt_commentcount = 0x7f060297;
		public static final int txt_count = 0x7f0602e2;
		public static final int txt_down = 0x7f060273;
		public static final int txt_goods_name = 0x7f0602cc;
		public static final int txt_isConsortium = 0x7f060363;
		public static final int txt_jianshao = 0x7f060224;
		public static final int txt_moreshop_sign = 0x7f060375;
		public static final int txt_name = 0x7f0601ed;
		public static final int txt_num = 0x7f060199;
		public static final int txt_online = 0x7f0601a6;
		public static final int txt_oper_order = 0x7f060193;
		public static final int txt_order_status = 0x7f06018d;
		public static final int txt_order_status_time = 0x7f06018e;
		public static final int txt_pay = 0x7f060191;
		public static final int txt_price = 0x7f060198;
		public static final int txt_productname = 0x7f060196;
		public static final int txt_promotion_sign = 0x7f06036d;
		public static final int txt_property = 0x7f060197;
		public static final int txt_reply = 0x7f0601f0;
		public static final int txt_shopname = 0x7f06018c;
		public static final int txt_show_moredata = 0x7f06019a;
		public static final int txt_tel = 0x7f0601a7;
		public static final int txt_time = 0x7f06023c;
		public static final int txt_title = 0x7f060481;
		public static final int txt_to_more = 0x7f06023d;
		public static final int txt_total_num = 0x7f060190;
		public static final int txt_type = 0x7f060327;
		public static final int txt_type_name = 0x7f0602e1;
		public static final int txt_typle_little = 0x7f0602e3;
		public static final int txt_up = 0x7f060272;
		public static final int txt_zengjia = 0x7f060226;
		public static final int umeng_channel = 0x7f060249;
		public static final int umeng_socialize_action_comment_im = 0x7f060568;
		public static final int umeng_socialize_action_comment_tv = 0x7f060569;
		public static final int umeng_socialize_action_like_tv = 0x7f06056d;
		public static final int umeng_socialize_action_pv_im = 0x7f060575;
		public static final int umeng_socialize_action_pv_tv = 0x7f060576;
		public static final int umeng_socialize_action_share_im = 0x7f060570;
		public static final int umeng_socialize_action_share_tv = 0x7f060571;
		public static final int umeng_socialize_action_user_center_im = 0x7f060573;
		public static final int umeng_socialize_action_user_center_tv = 0x7f060574;
		public static final int umeng_socialize_alert_body = 0x7f06057e;
		public static final int umeng_socialize_alert_button = 0x7f060580;
		public static final int umeng_socialize_alert_footer = 0x7f06057f;
		public static final int umeng_socialize_avatar_imv = 0x7f060578;
		public static final int umeng_socialize_bind_cancel = 0x7f060587;
		public static final int umeng_socialize_bind_douban = 0x7f060585;
		public static final int umeng_socialize_bind_no_tip = 0x7f060586;
		public static final int umeng_socialize_bind_qzone = 0x7f060581;
		public static final int umeng_socialize_bind_renren = 0x7f060584;
		public static final int umeng_socialize_bind_sina = 0x7f060583;
		public static final int umeng_socialize_bind_tel = 0x7f060582;
		public static final int umeng_socialize_comment_avatar = 0x7f06058a;
		public static final int umeng_socialize_comment_item = 0x7f060588;
		public static final int umeng_socialize_comment_item_content = 0x7f06058c;
		public static final int umeng_socialize_comment_item_has_location = 0x7f06058e;
		public static final int umeng_socialize_comment_item_name = 0x7f06058b;
		public static final int umeng_socialize_comment_item_profile_gp = 0x7f060589;
		public static final int umeng_socialize_comment_item_time = 0x7f06058d;
		public static final int umeng_socialize_comment_list = 0x7f060598;
		public static final int umeng_socialize_comment_list_progress = 0x7f060599;
		public static final int umeng_socialize_comment_more_root = 0x7f060592;
		public static final int umeng_socialize_comment_write = 0x7f060597;
		public static final int umeng_socialize_content = 0x7f060593;
		public static final int umeng_socialize_divider = 0x7f0605d8;
		public static final int umeng_socialize_first_area = 0x7f06059d;
		public static final int umeng_socialize_first_area_title = 0x7f06059c;
		public static final int umeng_socialize_follow = 0x7f0605a5;
		public static final int umeng_socialize_follow_check = 0x7f0605a6;
		public static final int umeng_socialize_follow_layout = 0x7f0605b7;
		public static final int umeng_socialize_full_alert_dialog_divider = 0x7f0605a3;
		public static final int umeng_socialize_full_alert_dialog_item_icon = 0x7f0605a0;
		public static final int umeng_socialize_full_alert_dialog_item_status = 0x7f0605a2;
		public static final int umeng_socialize_full_alert_dialog_item_text = 0x7f0605a1;
		public static final int umeng_socialize_funcation_area = 0x7f060567;
		public static final int umeng_socialize_ic = 0x7f0605cc;
		public static final int umeng_socialize_icon = 0x7f0605d5;
		public static final int umeng_socialize_info = 0x7f060591;
		public static final int umeng_socialize_like_bt = 0x7f06056a;
		public static final int umeng_socialize_like_bt_progress = 0x7f06056e;
		public static final int umeng_socialize_like_bt_show = 0x7f06056b;
		public static final int umeng_socialize_like_icon = 0x7f06056c;
		public static final int umeng_socialize_line_edit = 0x7f060596;
		public static final int umeng_socialize_line_serach = 0x7f06057a;
		public static final int umeng_socialize_load_error = 0x7f0605ca;
		public static final int umeng_socialize_location_ic = 0x7f0605ad;
		public static final int umeng_socialize_location_progressbar = 0x7f0605ae;
		public static final int umeng_socialize_loginAddr = 0x7f0605d1;
		public static final int umeng_socialize_loginButton = 0x7f0605d0;
		public static final int umeng_socialize_loginNm = 0x7f0605ce;
		public static final int umeng_socialize_login_switch = 0x7f0605cf;
		public static final int umeng_socialize_map = 0x7f06058f;
		public static final int umeng_socialize_map_invisable = 0x7f060590;
		public static final int umeng_socialize_msg = 0x7f0605d6;
		public static final int umeng_socialize_pb = 0x7f060595;
		public static final int umeng_socialize_post_comment_bottom_area = 0x7f0605a9;
		public static final int umeng_socialize_post_comment_edittext = 0x7f0605b0;
		public static final int umeng_socialize_post_comment_fetch_img = 0x7f0605aa;
		public static final int umeng_socialize_post_comment_location = 0x7f0605ab;
		public static final int umeng_socialize_post_comment_previewImg = 0x7f0605ac;
		public static final int umeng_socialize_post_comment_titlebar = 0x7f0605a8;
		public static final int umeng_socialize_post_cws_ic = 0x7f0605b1;
		public static final int umeng_socialize_post_cws_selected = 0x7f0605b2;
		public static final int umeng_socialize_post_fetch_image = 0x7f0605b6;
		public static final int umeng_socialize_post_ws_area = 0x7f0605af;
		public static final int umeng_socialize_progress = 0x7f06057c;
		public static final int umeng_socialize_second_area = 0x7f06059f;
		public static final int umeng_socialize_second_area_title = 0x7f06059e;
		public static final int umeng_socialize_share_area = 0x7f0605d2;
		public static final int umeng_socialize_share_at = 0x7f0605b9;
		public static final int umeng_socialize_share_bottom_area = 0x7f0605b5;
		public static final int umeng_socialize_share_bt = 0x7f06056f;
		public static final int umeng_socialize_share_config_area = 0x7f0605d4;
		public static final int umeng_socialize_share_edittext = 0x7f0605bd;
		public static final int umeng_socialize_share_location = 0x7f0605b8;
		public static final int umeng_socialize_share_previewImg = 0x7f0605ba;
		public static final int umeng_socialize_share_previewImg_progressbar = 0x7f0605bc;
		public static final int umeng_socialize_share_previewImg_remove = 0x7f0605bb;
		public static final int umeng_socialize_share_root = 0x7f0605b3;
		public static final int umeng_socialize_share_titlebar = 0x7f0605b4;
		public static final int umeng_socialize_share_tv = 0x7f0605d3;
		public static final int umeng_socialize_share_word_num = 0x7f0605be;
		public static final int umeng_socialize_shareboard_image = 0x7f0605bf;
		public static final int umeng_socialize_shareboard_pltform_name = 0x7f0605c0;
		public static final int umeng_socialize_spinner_img = 0x7f0605c1;
		public static final int umeng_socialize_spinner_txt = 0x7f0605c2;
		public static final int umeng_socialize_text = 0x7f060594;
		public static final int umeng_socialize_text_view = 0x7f060579;
		public static final int umeng_socialize_tipinfo = 0x7f06057d;
		public static final int umeng_socialize_title = 0x7f06059a;
		public static final int umeng_socialize_title_bar_leftBt = 0x7f0605c3;
		public static final int umeng_socialize_title_bar_middleTv = 0x7f0605c4;
		public static final int umeng_socialize_title_bar_middle_tab = 0x7f0605c5;
		public static final int umeng_socialize_title_bar_rightBt = 0x7f0605c8;
		public static final int umeng_socialize_title_bar_rightBt_progress = 0x7f0605c9;
		public static final int umeng_socialize_title_middle_left = 0x7f0605c6;
		public static final int umeng_socialize_title_middle_right = 0x7f0605c7;
		public static final int umeng_socialize_title_tv = 0x7f0605cd;
		public static final int umeng_socialize_titlebar = 0x7f0605a4;
		public static final int umeng_socialize_toggle = 0x7f0605d7;
		public static final int umeng_socialize_ucenter_info = 0x7f0605cb;
		public static final int umeng_socialize_user_center_bt = 0x7f060572;
		public static final int umeng_xp_ScrollView = 0x7f06059b;
		public static final int unit_buy = 0x7f06045d;
		public static final int unread_msg_number = 0x7f060537;
		public static final int up_layout = 0x7f06027d;
		public static final int up_time_lable = 0x7f060205;
		public static final int update = 0x7f0603a6;
		public static final int updateImg = 0x7f06033f;
		public static final int updated_at = 0x7f060527;
		public static final int updateshop_register_top = 0x7f06033e;
		public static final int updateshopreg = 0x7f06033d;
		public static final int upload_btn = 0x7f0603a0;
		public static final int user_head_layout = 0x7f0600f2;
		public static final int user_king_iv = 0x7f060423;
		public static final int user_level_img = 0x7f0600f5;
		public static final int user_level_layout = 0x7f0600f4;
		public static final int user_name = 0x7f060282;
		public static final int user_name_tv = 0x7f060422;
		public static final int user_photo = 0x7f060263;
		public static final int user_provisions_webview = 0x7f0601ca;
		public static final int user_sex_iv = 0x7f060421;
		public static final int user_vip_iv = 0x7f060424;
        /**
         * Alphabetical order ends here. version_text, version_name and version_code are followed
         * by v, w, x, y and z names in mixed order. Every field has a constant initializer, so
         * declaration order affects neither the values nor class initialization. An entry below
         * has to be found by searching for its name, not by its place in the list.
         */
        public static final int version_text = 0x7f060081;
        public static final int version_name = 0x7f060248;
        public static final int version_code = 0x7f060247;
        public static final int vip_info = 0x7f0600e6;
        public static final int visit_layout_item = 0x7f060350;
        public static final int venture_list = 0x7f0604c6;
        public static final int venture_head_gridview = 0x7f0605d9;
        public static final int video_type_name = 0x7f0603e0;
        public static final int video_title = 0x7f0604cd;
        public static final int video_source = 0x7f0603dc;
        public static final int videos_bottom_layout = 0x7f0603e4;
        public static final int video_listview = 0x7f0604c7;
        public static final int video_icon = 0x7f06043f;
        public static final int video_grid = 0x7f0604ce;
        public static final int userinfo_phone_modify = 0x7f0603b8;
        public static final int userinfo_photo_img = 0x7f0603ab;
        public static final int userinfo_phone = 0x7f0603b7;
        public static final int userinfo_password = 0x7f0603b9;
        public static final int userinfo_password_modify = 0x7f0603ba;
        public static final int userinfo_name = 0x7f0603ac;
        public static final int userinfo_gender_woman = 0x7f0603b4;
        public static final int userinfo_gender_man = 0x7f0603b3;
        public static final int userinfo_gender = 0x7f0603b2;
        public static final int userinfo_code = 0x7f0603b0;
        public static final int userinfo_account = 0x7f0603af;
        public static final int user_vip_tv = 0x7f060425;
        public static final int vip_img = 0x7f0602b3;
        public static final int venture_post_dest = 0x7f0603c1;
        public static final int xlistview_header_time = 0x7f0604ed;
        public static final int xlistview_header_text = 0x7f0604eb;
        public static final int vertical = 0x7f06001e;
        public static final int zq_gallery = 0x7f06023e;
        public static final int view_divider = 0x7f0603c2;
        public static final int viewpager = 0x7f0604d7;
        public static final int viewPager = 0x7f060209;
        public static final int vPager = 0x7f0601dd;
        public static final int usrname_txt = 0x7f060265;
        public static final int zan_scrollView = 0x7f06026e;
        public static final int yes = 0x7f060038;
        /**
         * The highest Id number: 0x7f0605eb = 2131099648 + 1515 = 2131101163, one above
         * online_persons (2131101162), which is written in decimal far above.
         */
        public static final int zan_listview = 0x7f0605eb;
        public static final int zan_line = 0x7f06026f;
        public static final int zan_btn = 0x7f060275;
        public static final int youhui_btn = 0x7f060254;
        public static final int zhekoujia_edittxt = 0x7f0600ba;
        public static final int zhoubian_popinfo = 0x7f0602a5;
        public static final int zhiwei_txt = 0x7f060266;
        public static final int wxz_btn = 0x7f06039a;
        public static final int workroom_vvip_img = 0x7f060065;
        public static final int workroom_team = 0x7f06006e;
        public static final int workroom_share = 0x7f060069;
        public static final int workroom_service_case_List = 0x7f060076;
        public static final int workroom_service_case = 0x7f060075;
        public static final int workroom_service_area = 0x7f060072;
        public static final int workroom_property = 0x7f060067;
        public static final int workroom_name = 0x7f060063;
        public static final int workroom_member_scrollView = 0x7f06006f;
        public static final int workroom_level_img = 0x7f060066;
        public static final int workroom_level_text = 0x7f060068;
        public static final int workroom_level = 0x7f060064;
        public static final int workroom_description = 0x7f060073;
        public static final int workroom_info = 0x7f060071;
        public static final int workroom_create_date = 0x7f06006d;
        public static final int workroom_collect = 0x7f06006a;
        public static final int workroom_address = 0x7f06006b;
        public static final int workroom_btn = 0x7f060500;
        public static final int workroom_add_friend = 0x7f06006c;
        public static final int work_room_type_person = 0x7f0603fd;
        public static final int work_room_type_team = 0x7f0603fe;
        public static final int work_room_type_edit_person = 0x7f06040b;
        public static final int work_room_type_edit_team = 0x7f06040c;
        public static final int work_room_type = 0x7f0603fc;
        public static final int work_room_tele_dele_btn = 0x7f060418;
        public static final int work_room_tele_add_edit_btn = 0x7f060410;
        public static final int work_room_tele_add_btn = 0x7f060405;
        public static final int work_room_tele = 0x7f060404;
        public static final int work_room_tele_add = 0x7f060417;
        public static final int work_room_start_time = 0x7f0603ff;
        public static final int work_room_range_edit_img = 0x7f060401;
        public static final int work_room_range = 0x7f060400;
        public static final int work_room_name = 0x7f0603fb;
        public static final int work_room_next = 0x7f060408;
        public static final int work_room_map_edit_btn = 0x7f060411;
        public static final int work_room_map_btn = 0x7f060406;
        public static final int work_room_edit_tele = 0x7f06040f;
        public static final int work_room_edit_range = 0x7f06040d;
        public static final int work_room_edit_content = 0x7f060414;
        public static final int work_room_address_edittxt = 0x7f060407;
        public static final int work_room_address_edit_edittxt = 0x7f060412;
        public static final int wodelouxia_btn = 0x7f0604f1;
        public static final int xiangce_txt = 0x7f06050f;
        public static final int xlistview_header_content = 0x7f0604ea;
        public static final int xlistview_footer_progressbar = 0x7f0604e8;
        public static final int xlistview_footer_hint_textview = 0x7f0604e9;
        public static final int xlistview_footer_content = 0x7f0604e7;
        public static final int xlistview_header_progressbar = 0x7f0604ef;
        public static final int xlistview_header_hint_textview = 0x7f0604ec;
        public static final int video_desc = 0x7f0603de;
        public static final int webView_layout = 0x7f0603e5;
        public static final int video_publish_time = 0x7f0603dd;
        public static final int video_detail_comment_List = 0x7f0603e3;
        public static final int video_img = 0x7f0604ca;
        public static final int video_frame = 0x7f0604c9;
        public static final int viewStart = 0x7f060036;
        public static final int viewEnd = 0x7f060037;
        public static final int view_edit = 0x7f06040a;
        public static final int visible = 0x7f06001a;
        public static final int voice_code_layout = 0x7f0600c8;
        public static final int video_data_area = 0x7f060440;
        public static final int webView = 0x7f060430;
        public static final int wheel_title = 0x7f060469;
        public static final int window_head_image = 0x7f060443;
        public static final int venture_content_layout = 0x7f0603bd;
        public static final int venture_details_title_tv = 0x7f0603bb;
        public static final int venture_image = 0x7f0603be;
        public static final int venture_listview = 0x7f0603ce;
        public static final int venture_post_layout = 0x7f0603bf;
        public static final int venture_post_title = 0x7f0603c0;
        public static final int venture_title_layout = 0x7f0603bc;
        public static final int vip_image = 0x7f0600f1;
        public static final int walk_btn = 0x7f060308;
        public static final int webview = 0x7f06000a;
        public static final int widget_item_firm_order_count = 0x7f0605e7;
        public static final int widget_item_firm_order_img = 0x7f0605e3;
        public static final int widget_item_firm_order_name = 0x7f0605e4;
        public static final int widget_item_firm_order_price = 0x7f0605e6;
        public static final int widget_item_firm_order_property = 0x7f0605e5;
        public static final int workroom_img = 0x7f060062;
        public static final int workroom_listview = 0x7f06041b;
        public static final int xlistview_header_arrow = 0x7f0604ee;
        /**
         * 0x7f06009e = 2131099648 + 158 = 2131099806. That is one below beimianzhao (2131099807)
         * and two below hezhao (2131099808), which are written in decimal near the top of Id.
         */
        public static final int zhengmianzhao = 0x7f06009e;
    }

	/**
	 * drawable 资源ID
	 */
    public static final class Drawable2 {
        /**
         * Declared first but not lowest: 0x7f020045 = 2130837504 + 69 = 2130837573.
         */
        public static final int btn_collect_delete_bg = 0x7f020045;
        /**
         * The lowest Drawable2 number, 0x7f020000 = 2130837504. Subtracting it from any decimal
         * value here gives the low bits of the matching hexadecimal form.
         */
        public static final int acm_inputbox = 0x7f020000;
        public static final int camera_switch_normal = 0x7f0200a3;
        public static final int actionbar_camera_icon = 0x7f020001;
        public static final int anniu = 0x7f020002;
        /**
         * Drawable2.arrow (0x7f020004) and Id.arrow (2131100965) share a name but not a number.
         */
        public static final int arrow = 0x7f020004;
        public static final int ee_30 = 0x7f02010f;
        public static final int bj_jinanba_ditu02 = 0x7f020014;
        public static final int app_panel_video_icon = 0x7f020003;
        public static final int bofang = 0x7f020016;
        public static final int camera_switch_pressed = 0x7f0200a4;
        public static final int btn1_2 = 0x7f020019;
        public static final int btn2_2 = 0x7f02001b;
        public static final int btn_1 = 0x7f02001c;
        public static final int btn2 = 0x7f02001a;
        public static final int btn_121 = 0x7f02001e;
        public static final int btn_222 = 0x7f020027;
        public static final int btn_23 = 0x7f020028;
        public static final int btn_12_gray = 0x7f02001f;
        public static final int btn_1_1 = 0x7f020024;
        public static final int btn_24 = 0x7f02002a;
        public static final int btn_26 = 0x7f02002c;
        public static final int btn_25 = 0x7f02002b;
        public static final int icon_mute_normal = 0x7f020129;
        public static final int chat_press_speak_btn = 0x7f0200b2;
        public static final int btn_29 = 0x7f020030;
        public static final int icon_speaker_normal = 0x7f02012b;
        public static final int icon = 0x7f020127;
        public static final int icon_mute_on = 0x7f02012a;
        public static final int icon_speaker_on = 0x7f02012c;
        public static final int btn_bottom_selector = 0x7f02003b;
        public static final int btn_29_2 = 0x7f020031;
        public static final int btn_28_2 = 0x7f02002f;
        public static final int btn_blue_normal_shape = 0x7f020038;
        public static final int btn_blue_pressed_shape = 0x7f020039;
        public static final int btn_blue_selector = 0x7f02003a;
        public static final int btn_caiyijiao = 0x7f02003e;
        public static final int chat_send_btn = 0x7f0200b3;
        public static final int context_menu_item_bg = 0x7f0200e2;
        public static final int checkbox_selector = 0x7f0200d7;
        public static final int btn_fenxiang2 = 0x7f02004d;
        public static final int btn_orange = 0x7f02005c;
        public static final int btn_gray = 0x7f02004f;
        public static final int bottomcorner = 0x7f020017;
        public static final int chat_voice_call_receive = 0x7f0200be;
        public static final int btn_shanchu_little = 0x7f020068;
        public static final int btn_27 = 0x7f02002d;
        public static final int dialog_split_v = 0x7f0200ef;
        public static final int chatting_biaoqing_btn_enable = 0x7f0200c8;
        public static final int contact_text = 0x7f0200e1;
        public static final int btn_right_post = 0x7f020065;
        public static final int bg = 0x7f020009;
        public static final int chatting_biaoqing_btn_normal = 0x7f0200c9;
        public static final int btn_shoucang3 = 0x7f02006d;
        public static final int btn_to_store_bg = 0x7f020085;
        public static final int btn_footershoucang = 0x7f02004e;
        public static final int btn_12 = 0x7f02001d;
        public static final int btn_guanzhu2 = 0x7f020052;
        public static final int btn_zanyige = 0x7f0200a0;
        public static final int btn_tianjiazhaopian = 0x7f020082;
        public static final int btn_yirenzheng = 0x7f02009f;
        public static final int ee_23 = 0x7f020107;
        public static final int ee_28 = 0x7f02010c;
        public static final int chat_item_file = 0x7f0200ae;
        public static final int ee_26 = 0x7f02010a;
        public static final int arrow_up = 0x7f020005;
        public static final int btn_weirenzheng = 0x7f020086;
        public static final int ee_10 = 0x7f0200f9;
        public static final int chatting_setmode_keyboard_btn = 0x7f0200ca;
        public static final int ee_12 = 0x7f0200fb;
        public static final int ee_13 = 0x7f0200fc;
        public static final int ee_16 = 0x7f0200ff;
        public static final int ee_2 = 0x7f020103;
        public static final int ee_1 = 0x7f0200f8;
        public static final int ee_17 = 0x7f020100;
        public static final int ee_18 = 0x7f020101;
        public static final int ee_19 = 0x7f020102;
        public static final int ee_20 = 0x7f020104;
        public static final int ee_21 = 0x7f020105;
        public static final int ee_3 = 0x7f02010e;
        public static final int ee_4 = 0x7f020115;
        public static final int ee_5 = 0x7f020116;
        public static final int ee_24 = 0x7f020108;
        public static final int ee_6 = 0x7f020117;
        public static final int chat_voice_call_self = 0x7f0200c0;
        public static final int ee_8 = 0x7f020119;
        public static final int fanhui = 0x7f02011c;
        public static final int ee_9 = 0x7f02011a;
        public static final int ic_pulltorefresh_arrow = 0x7f020125;
        public static final int btn_22 = 0x7f020026;
        public static final int btn_quren = 0x7f020064;
        public static final int ee_25 = 0x7f020109;
        public static final int ee_7 = 0x7f020118;
        public static final int dialog_bg_click = 0x7f0200e9;
        /**
         * From baiquan on, most entries follow name order, and the values climb from 0x7f020006
         * with gaps that are filled by the entries declared above.
         */
        public static final int baiquan = 0x7f020006;
        public static final int baisesanjiaoxing = 0x7f020007;
        public static final int base_corners_bg = 0x7f020008;
        public static final int bg_26 = 0x7f02000a;
        public static final int bg_27 = 0x7f02000b;
        public static final int bg_jinengba_ditu01 = 0x7f02000c;
        public static final int bg_tabbar2 = 0x7f02000d;
        public static final int bg_tishidenglu = 0x7f02000e;
        public static final int bg_zaixianrenshu = 0x7f02000f;
        public static final int bianminfuwu = 0x7f020010;
        public static final int bianmingfuwu = 0x7f020011;
        public static final int bill_btn = 0x7f020012;
        public static final int bill_txt = 0x7f020013;
        public static final int bj_jinengba_ditu03 = 0x7f020015;
        public static final int btn1 = 0x7f020018;
        public static final int btn_13 = 0x7f020020;
        public static final int btn_14 = 0x7f020021;
        public static final int btn_14_1 = 0x7f020022;
        public static final int btn_19 = 0x7f020023;
        public static final int btn_2 = 0x7f020025;
        public static final int btn_23_1 = 0x7f020029;
        public static final int btn_28 = 0x7f02002e;
        public static final int btn_5 = 0x7f020032;
        public static final int btn_6 = 0x7f020033;
        public static final int btn_add_friend_bg = 0x7f020034;
        public static final int btn_back_baise = 0x7f020035;
        public static final int btn_back_lvse = 0x7f020036;
        public static final int btn_bianji = 0x7f020037;
        public static final int btn_buy_gray = 0x7f02003c;
        public static final int btn_buy_red = 0x7f02003d;
        public static final int btn_cancel_bj = 0x7f02003f;
        public static final int btn_cancel_normal_shape = 0x7f020040;
        public static final int btn_cancel_pressed_shape = 0x7f020041;
        public static final int btn_capture = 0x7f020042;
        public static final int btn_capture_cancel = 0x7f020043;
        public static final int btn_capture_save = 0x7f020044;
        public static final int btn_del = 0x7f020046;
        public static final int btn_dianhualianxi = 0x7f020047;
        public static final int btn_dianpu_sousuo = 0x7f020048;
        public static final int btn_dianpuxinxi_xiugai = 0x7f020049;
        public static final int btn_enable = 0x7f02004a;
        public static final int btn_fenxiang = 0x7f02004b;
        public static final int btn_fenxiang1 = 0x7f02004c;
        public static final int btn_gray_bg = 0x7f020050;
        public static final int btn_green_bg = 0x7f020051;
        public static final int btn_haoyouliuyan_tianjiazhaopian = 0x7f020053;
        public static final int btn_jianshao = 0x7f020054;
        public static final int btn_jubao_baise = 0x7f020055;
        public static final int btn_jubao_lvse = 0x7f020056;
        public static final int btn_left_post = 0x7f020057;
        public static final int btn_lipingduihuan = 0x7f020058;
        public static final int btn_liulan = 0x7f020059;
        public static final int btn_liuyan = 0x7f02005a;
        public static final int btn_map = 0x7f02005b;
        public static final int btn_paizhao = 0x7f02005d;
        public static final int btn_paizhao_pressed = 0x7f02005e;
        public static final int btn_paizhao_queding = 0x7f02005f;
        public static final int btn_paizhao_queding_pressed = 0x7f020060;
        public static final int btn_paizhao_quxiao = 0x7f020061;
        public static final int btn_paizhao_quxiao_pressed = 0x7f020062;
        public static final int btn_pinglun = 0x7f020063;
        public static final int btn_shanchu = 0x7f020066;
        public static final int btn_shanchu2 = 0x7f020067;
        public static final int btn_shangsuo = 0x7f020069;
        public static final int btn_share = 0x7f02006a;
        public static final int btn_shoucang = 0x7f02006b;
        public static final int btn_shoucang2 = 0x7f02006c;
        public static final int btn_shoucang4 = 0x7f02006e;
        public static final int btn_shoucang5 = 0x7f02006f;
        public static final int btn_shoucang6 = 0x7f020070;
        public static final int btn_shoucang7 = 0x7f020071;
        public static final int btn_style_alert_dialog_background = 0x7f020072;
        public static final int btn_style_alert_dialog_button = 0x7f020073;
        public static final int btn_style_alert_dialog_button_normal = 0x7f020074;
        public static final int btn_style_alert_dialog_button_pressed = 0x7f020075;
        public static final int btn_style_alert_dialog_cancel = 0x7f020076;
        public static final int btn_style_alert_dialog_cancel_normal = 0x7f020077;
        public static final int btn_tabbar = 0x7f020078;
        public static final int btn_tianjia1 = 0x7f020079;
        public static final int btn_tianjia3 = 0x7f02007a;
        public static final int btn_tianjia4 = 0x7f02007b;
        public static final int btn_tianjia5 = 0x7f02007c;
        public static final int btn_tianjia6 = 0x7f02007d;
        public static final int btn_tianjia7 = 0x7f02007e;
        public static final int btn_tianjiashangpulianjie = 0x7f02007f;
        public static final int btn_tianjiatupai = 0x7f020080;
        public static final int btn_tianjiazhaopai = 0x7f020081;
        public static final int btn_title_back = 0x7f020083;
        public static final int btn_title_jubao = 0x7f020084;
        public static final int btn_wodegouwuche = 0x7f020087;
        public static final int btn_wodeshangquan1 = 0x7f020088;
        public static final int btn_wodeshangquan2 = 0x7f020089;
        public static final int btn_wodeshenghuoquan1 = 0x7f02008a;
        public static final int btn_wodeshenghuoquan2 = 0x7f02008b;
        public static final int btn_wodeshoucang01 = 0x7f02008c;
        public static final int btn_wodeshoucang01_s = 0x7f02008d;
        public static final int btn_wodeshoucang02 = 0x7f02008e;
        public static final int btn_wodeshoucang0202 = 0x7f02008f;
        public static final int btn_wodeshoucang02_s = 0x7f020090;
        public static final int btn_wodeshoucang03 = 0x7f020091;
        public static final int btn_wodeshoucang03_s = 0x7f020092;
        public static final int btn_wodexiaoxi = 0x7f020093;
        public static final int btn_wodezhongxin1 = 0x7f020094;
        public static final int btn_wodezhongxin3 = 0x7f020095;
        public static final int btn_woguanzhude1 = 0x7f020096;
        public static final int btn_xiala = 0x7f020097;
        public static final int btn_xuanze1 = 0x7f020098;
        public static final int btn_xuanze2 = 0x7f020099;
        public static final int btn_xuanze3 = 0x7f02009a;
        public static final int btn_xuanze4 = 0x7f02009b;
        public static final int btn_yellow_bg = 0x7f02009c;
        public static final int btn_yijianhujiao_baise = 0x7f02009d;
        public static final int btn_yijianhujiao_lvse = 0x7f02009e;
        public static final int btn_zengjia = 0x7f0200a1;
        public static final int business_tab_bg = 0x7f0200a2;
        public static final int camera_switch_selector = 0x7f0200a5;
        public static final int center_shoppingcart_amount_bg = 0x7f0200a6;
        public static final int chat_file_normal = 0x7f0200a7;
        public static final int chat_file_pressed = 0x7f0200a8;
        public static final int chat_file_selector = 0x7f0200a9;
        public static final int chat_footer_bg = 0x7f0200aa;
        public static final int chat_image_normal = 0x7f0200ab;
        public static final int chat_image_pressed = 0x7f0200ac;
        public static final int chat_image_selector = 0x7f0200ad;
        public static final int chat_location_noraml = 0x7f0200af;
        public static final int chat_location_pressed = 0x7f0200b0;
        public static final int chat_location_selector = 0x7f0200b1;
        public static final int chat_send_btn_selector = 0x7f0200b4;
        public static final int chat_takepic_normal = 0x7f0200b5;
        public static final int chat_takepic_pressed = 0x7f0200b6;
        public static final int chat_takepic_selector = 0x7f0200b7;
        public static final int chat_video_mask_to = 0x7f0200b8;
        public static final int chat_video_normal = 0x7f0200b9;
        public static final int chat_video_pressed = 0x7f0200ba;
        public static final int chat_video_selector = 0x7f0200bb;
        public static final int chat_voice_call_normal = 0x7f0200bc;
        public static final int chat_voice_call_pressed = 0x7f0200bd;
        public static final int chat_voice_call_selector = 0x7f0200bf;
        public static final int chatfrom_bg1 = 0x7f0200c1;
        public static final int chatfrom_bg_normal = 0x7f0200c2;
        public static final int chatfrom_bg_pressed = 0x7f0200c3;
        public static final int chatfrom_voice_playing = 0x7f0200c4;
        public static final int chatfrom_voice_playing_f1 = 0x7f0200c5;
        public static final int chatfrom_voice_playing_f2 = 0x7f0200c6;
        public static final int chatfrom_voice_playing_f3 = 0x7f0200c7;
        public static final int chatting_setmode_keyboard_btn_normal = 0x7f0200cb;
        public static final int chatting_setmode_keyboard_btn_pressed = 0x7f0200cc;
        public static final int chatting_setmode_voice_btn = 0x7f0200cd;
        public static final int chatting_setmode_voice_btn_normal = 0x7f0200ce;
        public static final int chatting_setmode_voice_btn_pressed = 0x7f0200cf;
        public static final int chatto_bg2 = 0x7f0200d0;
        public static final int chatto_bg_normal = 0x7f0200d1;
        public static final int chatto_bg_pressed = 0x7f0200d2;
        public static final int chatto_voice_playing = 0x7f0200d3;
        public static final int chatto_voice_playing_f1 = 0x7f0200d4;
        public static final int chatto_voice_playing_f2 = 0x7f0200d5;
        public static final int chatto_voice_playing_f3 = 0x7f0200d6;
        public static final int checkbox_seletor = 0x7f0200d8;
        public static final int cicle_blod = 0x7f0200d9;
        public static final int clip_point = 0x7f0200da;
        public static final int close_icon = 0x7f0200db;
        public static final int collect_left_radio_btn = 0x7f0200dc;
        public static final int collect_middle_radio_btn = 0x7f0200dd;
        public static final int collect_radio_text_color_style = 0x7f0200de;
        public static final int collect_right_radio_btn = 0x7f0200df;
        public static final int collect_skill_middle_radio_btn = 0x7f0200e0;
        public static final int dark_dot = 0x7f0200e3;
        public static final int data = 0x7f0200e4;
        public static final int default_image = 0x7f0200e5;
        public static final int default_ptr_flip = 0x7f0200e6;
        public static final int default_ptr_rotate = 0x7f0200e7;
        public static final int default_video_poster = 0x7f0200e8;
        public static final int dialog_bg_normal = 0x7f0200ea;
        public static final int dialog_button_colorlist = 0x7f0200eb;
        public static final int dialog_button_submit = 0x7f0200ec;
        public static final int dialog_cut_line = 0x7f0200ed;
        public static final int dialog_split_h = 0x7f0200ee;
        public static final int ditu_jiantou = 0x7f0200f0;
        public static final int divider = 0x7f0200f1;
        public static final int dot = 0x7f0200f2;
        public static final int dtdw_bx = 0x7f0200f3;
        public static final int dtdw_gj = 0x7f0200f4;
        public static final int dtdw_zj = 0x7f0200f5;
        public static final int duihuakuang_baise = 0x7f0200f6;
        public static final int duihuakuang_lvse = 0x7f0200f7;
        public static final int ee_11 = 0x7f0200fa;
        public static final int ee_14 = 0x7f0200fd;
        public static final int ee_15 = 0x7f0200fe;
        public static final int ee_22 = 0x7f020106;
        public static final int ee_27 = 0x7f02010b;
        public static final int ee_29 = 0x7f02010d;
        public static final int ee_31 = 0x7f020110;
        public static final int ee_32 = 0x7f020111;
        public static final int ee_33 = 0x7f020112;
        public static final int ee_34 = 0x7f020113;
        public static final int ee_35 = 0x7f020114;
        public static final int empty_photo = 0x7f02011b;
        public static final int four = 0x7f02011d;
        public static final int fuwuxinxi_2 = 0x7f02011e;
        public static final int gift_level_gray_img = 0x7f02011f;
        public static final int gift_level_img = 0x7f020120;
        public static final int gongchangdian = 0x7f020121;
        public static final int gongzuoshichengyuan = 0x7f020122;
        public static final int hx_btn_open_close_check = 0x7f020123;
        public static final int ic_launcher = 0x7f020124;
        public static final int ic_pulltorefresh_arrow_up = 0x7f020126;
        public static final int icon_en = 0x7f020128;
   	/**
   	 * Entries from here to umeng_socialize_shareboard_item_background are tab-indented and have no
   	 * spaces around '='. icon_st = 0x7f02012d = 2130837504 + 301 = 2130837805.
   	 */
   	public static final int icon_st=0x7f02012d;
   	public static final int indicator_arrow=0x7f02012e;
   	public static final int indicator_bg_bottom=0x7f02012f;
   	public static final int indicator_bg_top=0x7f020130;
   	public static final int input_bar_bg_active=0x7f020131;
   	public static final int input_bar_bg_normal=0x7f020132;
   	public static final int jinanba=0x7f020133;
   	public static final int jinanbamorentu=0x7f020134;
   	public static final int jixutianjia=0x7f020135;
   	public static final int keyboard_background_holo=0x7f020136;
   	public static final int kongxing2=0x7f020137;
   	public static final int kongxing3=0x7f020138;
   	public static final int laba=0x7f020139;
   	public static final int layout_bg=0x7f02013a;
   	/**
   	 * Drawable2.level_img (0x7f02013b) and Id.level_img (2131100264) are unrelated numbers with
   	 * the same name.
   	 */
   	public static final int level_img=0x7f02013b;
   	public static final int lff_grayround=0x7f02013c;
   	public static final int lff_product_details_btn=0x7f02013d;
   	public static final int lff_product_details_other_btn=0x7f02013e;
   	public static final int lff_textview_kuang=0x7f02013f;
   	public static final int lff_textview_share_kuang=0x7f020140;
   	public static final int lff_yuanjiaojuxingkuang=0x7f020141;
   	public static final int lff_yuanjiaojuxingkuang_normal=0x7f020142;
   	public static final int lffbutton_on=0x7f020143;
   	public static final int lffcorners_bg=0x7f020144;
   	public static final int lffprogress_1=0x7f020145;
   	public static final int lffprogress_2=0x7f020146;
   	public static final int lffprogress_3=0x7f020147;
   	public static final int lffprogress_4=0x7f020148;
   	public static final int lffprogress_5=0x7f020149;
   	public static final int lffprogress_6=0x7f02014a;
   	public static final int lffprogress_7=0x7f02014b;
   	public static final int lffprogress_8=0x7f02014c;
   	public static final int lffpulltorefresh_down_arrow=0x7f02014d;
   	public static final int lffpulltorefresh_up_arrow=0x7f02014e;
   	public static final int lffshuxian=0x7f02014f;
   	public static final int lffshuxian1=0x7f020150;
   	public static final int lffshuxian2=0x7f020151;
   	public static final int lffzxhdkuang=0x7f020152;
   	public static final int lift_details_tab_btn=0x7f020153;
   	public static final int lift_tab_btn=0x7f020154;
   	public static final int lift_tab_txt_color=0x7f020155;
   	public static final int lift_tab_txt_color_orange=0x7f020156;
   	public static final int list_selected=0x7f020157;
   	public static final int lively_vip=0x7f020158;
   	public static final int location_msg=0x7f020159;
   	public static final int login_edit_normal=0x7f02015a;
   	public static final int moren_guangdianpu_tuiguangdatu=0x7f02015b;
   	public static final int moren_shangpinxiangqingtu=0x7f02015c;
   	public static final int moren_shangpinxiangqingtu_100=0x7f02015d;
   	public static final int moren_shangpuzhaopai=0x7f02015e;
   	public static final int msg_state_fail_resend=0x7f02015f;
   	public static final int msg_state_fail_resend_pressed=0x7f020160;
   	public static final int msg_state_failed_resend=0x7f020161;
   	public static final int nanxing1080=0x7f020162;
   	public static final int nav_btn_guize=0x7f020163;
   	public static final int nvxing1080=0x7f020164;
   	public static final int one=0x7f020165;
   	public static final int open_icon=0x7f020166;
   	public static final int photogrid_list_selector=0x7f020167;
   	public static final int popup_bg=0x7f020168;
   	public static final int prodt_buy_red_btn=0x7f020169;
   	public static final int prodt_buy_yelo_btn=0x7f02016a;
   	public static final int r1=0x7f02016b;
   	public static final int r2=0x7f02016c;
   	public static final int r3=0x7f02016d;
   	public static final int r4=0x7f02016e;
   	public static final int r5=0x7f02016f;
   	public static final int r6=0x7f020170;
   	public static final int r7=0x7f020171;
   	public static final int r8=0x7f020172;
   	public static final int radiobtn_seletor=0x7f020173;
   	public static final int radiobtn_seletor_for_factory_store=0x7f020174;
   	public static final int radiogroup_checkbox=0x7f020175;
   	public static final int radiogroup_checkbox_other=0x7f020176;
   	public static final int rating_chat_green=0x7f020177;
   	public static final int rating_green=0x7f020178;
   	public static final int record_animate_01=0x7f020179;
   	public static final int record_animate_02=0x7f02017a;
   	public static final int record_animate_03=0x7f02017b;
   	public static final int record_animate_04=0x7f02017c;
   	public static final int record_animate_05=0x7f02017d;
   	public static final int record_animate_06=0x7f02017e;
   	public static final int record_animate_07=0x7f02017f;
   	public static final int record_animate_08=0x7f020180;
   	public static final int record_animate_09=0x7f020181;
   	public static final int record_animate_10=0x7f020182;
   	public static final int record_animate_11=0x7f020183;
   	public static final int record_animate_12=0x7f020184;
   	public static final int record_animate_13=0x7f020185;
   	public static final int record_animate_14=0x7f020186;
   	public static final int recording_hint_bg=0x7f020187;
   	public static final int recording_text_hint_bg=0x7f020188;
   	public static final int rectangle_solid_white=0x7f020189;
   	public static final int refresh=0x7f02018a;
   	public static final int refresh_button=0x7f02018b;
   	public static final int refresh_push=0x7f02018c;
   	public static final int renzheng=0x7f02018d;
   	public static final int renzhengjindu_1=0x7f02018e;
   	public static final int renzhengjindu_2=0x7f02018f;
   	public static final int round_green_bgg=0x7f020190;
   	public static final int sanjiao=0x7f020191;
   	public static final int search_radiobutton_textcolor=0x7f020192;
   	public static final int search_selectorbg=0x7f020193;
   	public static final int shanchu=0x7f020194;
   	public static final int shanchu_little=0x7f020195;
   	public static final int shangchuanlogo=0x7f020196;
   	public static final int shangmeng=0x7f020197;
   	public static final int shangmengshangjia=0x7f020198;
   	public static final int shangpumorentubiao=0x7f020199;
   	public static final int shengfengrenzheng_beimian=0x7f02019a;
   	public static final int shengfengrenzheng_hezhao=0x7f02019b;
   	public static final int shengfengrenzheng_zhengmian=0x7f02019c;
   	public static final int shezhi=0x7f02019d;
   	public static final int shop_img=0x7f02019e;
   	public static final int shoppingcarts_colors_btn=0x7f02019f;
   	public static final int shoucang=0x7f0201a0;
   	public static final int show_head_toast_bg=0x7f0201a1;
   	public static final int sidebar_background_pressed=0x7f0201a2;
   	public static final int signin_local_gallry=0x7f0201a3;
   	public static final int skill_type_cornerbg=0x7f0201a4;
   	public static final int small_round=0x7f0201a5;
   	public static final int small_round_red=0x7f0201a6;
   	public static final int soild_one=0x7f0201a7;
   	public static final int songcan=0x7f0201a8;
   	public static final int sousuotiao_c=0x7f0201a9;
   	public static final int splash_bg=0x7f0201aa;
   	public static final int splash_bg_item=0x7f0201ab;
   	/**
   	 * Drawable2.start, 0x7f0201ac = 2130837932. Layout.start is 2130903380.
   	 */
   	public static final int start=0x7f0201ac;
   	public static final int start_bg=0x7f0201ad;
   	public static final int sym_keyboard_delete_holo_dark=0x7f0201ae;
   	public static final int textcolor_postbtn=0x7f0201af;
   	public static final int three=0x7f0201b0;
   	public static final int tianjiazhaopian=0x7f0201b1;
   	public static final int title=0x7f0201b2;
   	public static final int title_background=0x7f0201b3;
   	public static final int toast=0x7f0201b4;
   	public static final int top=0x7f0201b5;
   	public static final int topcorner=0x7f0201b6;
   	public static final int tubiao_baidian=0x7f0201b7;
   	public static final int tubiao_banbenhao=0x7f0201b8;
   	public static final int tubiao_biangongyongping=0x7f0201b9;
   	public static final int tubiao_bianlidian=0x7f0201ba;
   	public static final int tubiao_dianhualianxi=0x7f0201bb;
   	public static final int tubiao_dianpu_guanzhu=0x7f0201bc;
   	public static final int tubiao_dianpu_jiahaoyou=0x7f0201bd;
   	public static final int tubiao_ditu=0x7f0201be;
   	public static final int tubiao_ditu_around=0x7f0201bf;
   	public static final int tubiao_ditu_kuang=0x7f0201c0;
   	public static final int tubiao_duomeiti=0x7f0201c1;
   	public static final int tubiao_ershouche=0x7f0201c2;
   	public static final int tubiao_fangchanzushou=0x7f0201c3;
   	public static final int tubiao_fanhuishangpu=0x7f0201c4;
   	public static final int tubiao_fanhuishangpu1080=0x7f0201c5;
   	public static final int tubiao_fenweimeishi=0x7f0201c6;
   	public static final int tubiao_fenxiang=0x7f0201c7;
   	public static final int tubiao_fuwuxinxi=0x7f0201c8;
   	public static final int tubiao_fuzhuangfushi=0x7f0201c9;
   	public static final int tubiao_fuzhuangsheji=0x7f0201ca;
   	public static final int tubiao_gengduo=0x7f0201cb;
   	public static final int tubiao_genguo_tuijianma=0x7f0201cc;
   	public static final int tubiao_gongchengsheji=0x7f0201cd;
   	public static final int tubiao_gongyesheji=0x7f0201ce;
   	public static final int tubiao_gongyilipin=0x7f0201cf;
   	public static final int tubiao_gouwuche=0x7f0201d0;
   	public static final int tubiao_guanlidianpu_fenxiang=0x7f0201d1;
   	public static final int tubiao_guanlidianpu_xiugaidianpuxinxi=0x7f0201d2;
   	public static final int tubiao_guanliwodedianpu=0x7f0201d3;
   	public static final int tubiao_guanyuwom=0x7f0201d4;
   	public static final int tubiao_guanzhu=0x7f0201d5;
   	public static final int tubiao_haoyoubeizhu1080=0x7f0201d6;
   	public static final int tubiao_hongdian=0x7f0201d7;
   	public static final int tubiao_huwaiyundong=0x7f0201d8;
   	public static final int tubiao_jiahaoyou=0x7f0201d9;
   	public static final int tubiao_jiahaoyou_baise=0x7f0201da;
   	public static final int tubiao_jiajubaihuo=0x7f0201db;
   	public static final int tubiao_jiajudianqi=0x7f0201dc;
   	public static final int tubiao_jiazhengfuwu=0x7f0201dd;
   	public static final int tubiao_jinanba_zhiding=0x7f0201de;
   	public static final int tubiao_jinbichongzhi=0x7f0201df;
   	public static final int tubiao_jineng=0x7f0201e0;
   	public static final int tubiao_lipinduihuan_huise_vip1=0x7f0201e1;
   	public static final int tubiao_lipinduihuan_huise_vip2=0x7f0201e2;
   	public static final int tubiao_lipinduihuan_huise_vip3=0x7f0201e3;
   	public static final int tubiao_lipinduihuan_huise_vip4=0x7f0201e4;
   	public static final int tubiao_lipinduihuan_huise_vip5=0x7f0201e5;
   	public static final int tubiao_lipinduihuan_huise_vip6=0x7f0201e6;
   	public static final int tubiao_lipinduihuan_huise_vip7=0x7f0201e7;
   	public static final int tubiao_lipinduihuan_huise_vip8=0x7f0201e8;
   	public static final int tubiao_lipinduihuan_vip1=0x7f0201e9;
   	public static final int tubiao_lipinduihuan_vip2=0x7f0201ea;
   	public static final int tubiao_lipinduihuan_vip3=0x7f0201eb;
   	public static final int tubiao_lipinduihuan_vip4=0x7f0201ec;
   	public static final int tubiao_lipinduihuan_vip5=0x7f0201ed;
   	public static final int tubiao_lipinduihuan_vip6=0x7f0201ee;
   	public static final int tubiao_lipinduihuan_vip7=0x7f0201ef;
   	public static final int tubiao_lipinduihuan_vip8=0x7f0201f0;
   	public static final int tubiao_lipinduihuang=0x7f0201f1;
   	public static final int tubiao_liuyanzixun=0x7f0201f2;
   	public static final int tubiao_liuyanzixun_gray=0x7f0201f3;
   	public static final int tubiao_mamibaobei=0x7f0201f4;
   	public static final int tubiao_meironghufu=0x7f0201f5;
   	public static final int tubiao_morentouxiang1080=0x7f0201f6;
   	public static final int tubiao_morentouxiang2=0x7f0201f7;
   	public static final int tubiao_morentouxiang720=0x7f0201f8;
   	public static final int tubiao_muyingertong=0x7f0201f9;
   	public static final int tubiao_pengyouquan=0x7f0201fa;
   	public static final int tubiao_pinpaixingxiangsheji=0x7f0201fb;
   	public static final int tubiao_qicheyongpin=0x7f0201fc;
   	public static final int tubiao_qita=0x7f0201fd;
   	public static final int tubiao_qq=0x7f0201fe;
   	public static final int tubiao_qqkongjian=0x7f0201ff;
   	public static final int tubiao_queren=0x7f020200;
   	public static final int tubiao_quxiao=0x7f020201;
   	public static final int tubiao_quxiao_baise1080=0x7f020202;
   	public static final int tubiao_ruanjiankaifa=0x7f020203;
   	public static final int tubiao_shanchu=0x7f020204;
   	public static final int tubiao_shangpu_baise=0x7f020205;
   	public static final int tubiao_shangpu_lvse=0x7f020206;
   	public static final int tubiao_shangyefuwu=0x7f020207;
   	public static final int tubiao_shenghuofuwu=0x7f020208;
   	public static final int tubiao_shenghuoyule=0x7f020209;
   	public static final int tubiao_shousuo=0x7f02020a;
   	public static final int tubiao_shuguoshengxian=0x7f02020b;
   	public static final int tubiao_shumadiannao=0x7f02020c;
   	public static final int tubiao_shumajiadian=0x7f02020d;
   	public static final int tubiao_tengxunweibo=0x7f02020e;
   	public static final int tubiao_tianjia6=0x7f02020f;
   	public static final int tubiao_tianjia7=0x7f020210;
   	public static final int tubiao_tuijianma=0x7f020211;
   	public static final int tubiao_waimaicangying=0x7f020212;
   	public static final int tubiao_wancheng=0x7f020213;
   	public static final int tubiao_wancheng_baise1080=0x7f020214;
   	public static final int tubiao_wangluoyingxiao=0x7f020215;
   	public static final int tubiao_wangzhankaifa=0x7f020216;
   	public static final int tubiao_weixin=0x7f020217;
   	public static final int tubiao_wenancehua=0x7f020218;
   	public static final int tubiao_wentibangong=0x7f020219;
   	public static final int tubiao_wodedingdan=0x7f02021a;
   	public static final int tubiao_wodehaoyou=0x7f02021b;
   	public static final int tubiao_wodexiaoxi_banbengengxin=0x7f02021c;
   	public static final int tubiao_wodexiaoxi_lipinduihuan=0x7f02021d;
   	public static final int tubiao_wodexiaoxi_tixing=0x7f02021e;
   	public static final int tubiao_wodezhongxin_wodeguanzhu=0x7f02021f;
   	public static final int tubiao_wodezhongxin_wodehaoyou=0x7f020220;
   	public static final int tubiao_wodezhongxin_wodeliuyanban=0x7f020221;
   	public static final int tubiao_wodezhongxin_wodeshoucang=0x7f020222;
   	public static final int tubiao_wodezhongxin_wofabude=0x7f020223;
   	public static final int tubiao_wupinjiaohuan=0x7f020224;
   	public static final int tubiao_xiangbaopeishi=0x7f020225;
   	public static final int tubiao_xiexue=0x7f020226;
   	public static final int tubiao_xinliangweibo=0x7f020227;
   	public static final int tubiao_xitongshengji=0x7f020228;
   	public static final int tubiao_xiugaimima=0x7f020229;
   	public static final int tubiao_yaoqing=0x7f02022a;
   	public static final int tubiao_youhuiquan=0x7f02022b;
   	public static final int tubiao_zaixianlianxi=0x7f02022c;
   	public static final int tubiao_zan=0x7f02022d;
   	public static final int tubiao_zaqizaba=0x7f02022e;
   	public static final int tubiao_zhifu_weixin=0x7f02022f;
   	public static final int tubiao_zhifu_yinlian=0x7f020230;
   	public static final int tubiao_zhifu_zhifubao=0x7f020231;
   	public static final int tubiao_zhishi_jiantou=0x7f020232;
   	public static final int tubiao_zhuangxiusheji=0x7f020233;
   	public static final int tuijian=0x7f020234;
   	public static final int tuoyuan=0x7f020235;
   	public static final int tupian_guangdianpuwushangpin=0x7f020236;
   	public static final int tupian_haoyouwudongtai=0x7f020237;
   	public static final int tupian_lipinduihuan=0x7f020238;
   	public static final int tupian_wodedingdan_meiyoudingdan=0x7f020239;
   	public static final int tupian_wodegouwuche=0x7f02023a;
   	public static final int tupian_wodeshoucang=0x7f02023b;
   	public static final int tupian_wodexiaoxi=0x7f02023c;
   	public static final int tupian_wofabude=0x7f02023d;
   	public static final int tupian_zanwuhaoyou=0x7f02023e;
   	public static final int tupian_zanwushuju=0x7f02023f;
   	public static final int two=0x7f020240;
   	public static final int type_select_btn=0x7f020241;
   	public static final int type_select_btn_nor=0x7f020242;
   	public static final int type_select_btn_pressed=0x7f020243;
   	public static final int umeng_socialize_action_back=0x7f020244;
   	public static final int umeng_socialize_action_back_normal=0x7f020245;
   	public static final int umeng_socialize_action_back_selected=0x7f020246;
   	public static final int umeng_socialize_action_comment_normal=0x7f020247;
   	public static final int umeng_socialize_action_comment_selected=0x7f020248;
   	public static final int umeng_socialize_action_item_bg=0x7f020249;
   	public static final int umeng_socialize_action_like=0x7f02024a;
   	public static final int umeng_socialize_action_personal_icon=0x7f02024b;
   	public static final int umeng_socialize_action_personal_normal=0x7f02024c;
   	public static final int umeng_socialize_action_personal_selected=0x7f02024d;
   	public static final int umeng_socialize_action_share_icon=0x7f02024e;
   	public static final int umeng_socialize_action_share_normal=0x7f02024f;
   	public static final int umeng_socialize_action_share_selected=0x7f020250;
   	public static final int umeng_socialize_action_unlike=0x7f020251;
   	public static final int umeng_socialize_actionbar_bg=0x7f020252;
   	public static final int umeng_socialize_at_button=0x7f020253;
   	public static final int umeng_socialize_at_label_bg=0x7f020254;
   	public static final int umeng_socialize_at_normal=0x7f020255;
   	public static final int umeng_socialize_at_search_bg=0x7f020256;
   	public static final int umeng_socialize_at_selected=0x7f020257;
   	public static final int umeng_socialize_bind_bg=0x7f020258;
   	public static final int umeng_socialize_bind_bt=0x7f020259;
   	public static final int umeng_socialize_bind_select_bg=0x7f02025a;
   	public static final int umeng_socialize_button_blue=0x7f02025b;
   	public static final int umeng_socialize_button_grey=0x7f02025c;
   	public static final int umeng_socialize_button_grey_blue=0x7f02025d;
   	public static final int umeng_socialize_button_login=0x7f02025e;
   	public static final int umeng_socialize_button_login_normal=0x7f02025f;
   	public static final int umeng_socialize_button_login_pressed=0x7f020260;
   	public static final int umeng_socialize_button_red=0x7f020261;
   	public static final int umeng_socialize_button_red_blue=0x7f020262;
   	public static final int umeng_socialize_button_white=0x7f020263;
   	public static final int umeng_socialize_button_white_blue=0x7f020264;
   	public static final int umeng_socialize_checked=0x7f020265;
   	public static final int umeng_socialize_comment_bg=0x7f020266;
   	public static final int umeng_socialize_comment_icon=0x7f020267;
   	public static final int umeng_socialize_comment_item_bg_shape=0x7f020268;
   	public static final int umeng_socialize_comment_normal=0x7f020269;
   	public static final int umeng_socialize_comment_selected=0x7f02026a;
   	public static final int umeng_socialize_commnet_header_bg=0x7f02026b;
   	public static final int umeng_socialize_default_avatar=0x7f02026c;
   	public static final int umeng_socialize_divider_line=0x7f02026d;
   	public static final int umeng_socialize_douban_off=0x7f02026e;
   	public static final int umeng_socialize_douban_on=0x7f02026f;
   	public static final int umeng_socialize_facebook=0x7f020270;
   	public static final int umeng_socialize_facebook_close=0x7f020271;
   	public static final int umeng_socialize_facebook_off=0x7f020272;
   	public static final int umeng_socialize_fetch_image=0x7f020273;
   	public static final int umeng_socialize_fetch_image_disabled=0x7f020274;
   	public static final int umeng_socialize_fetch_location=0x7f020275;
   	public static final int umeng_socialize_fetch_location_disabled=0x7f020276;
   	public static final int umeng_socialize_follow_check=0x7f020277;
   	public static final int umeng_socialize_follow_off=0x7f020278;
   	public static final int umeng_socialize_follow_on=0x7f020279;
   	public static final int umeng_socialize_gmail=0x7f02027a;
   	public static final int umeng_socialize_gmail_off=0x7f02027b;
   	public static final int umeng_socialize_google=0x7f02027c;
   	public static final int umeng_socialize_google_off=0x7f02027d;
   	public static final int umeng_socialize_input_bar=0x7f02027e;
   	public static final int umeng_socialize_light_bar_bg=0x7f02027f;
   	public static final int umeng_socialize_light_bar_bg_pad=0x7f020280;
   	public static final int umeng_socialize_location_grey=0x7f020281;
   	public static final int umeng_socialize_location_ic=0x7f020282;
   	public static final int umeng_socialize_location_mark=0x7f020283;
   	public static final int umeng_socialize_location_off=0x7f020284;
   	public static final int umeng_socialize_location_on=0x7f020285;
   	public static final int umeng_socialize_nav_bar_bg=0x7f020286;
   	public static final int umeng_socialize_nav_bar_bg_pad=0x7f020287;
   	public static final int umeng_socialize_oauth_check=0x7f020288;
   	public static final int umeng_socialize_oauth_check_off=0x7f020289;
   	public static final int umeng_socialize_oauth_check_on=0x7f02028a;
   	public static final int umeng_socialize_pulltorefresh_arrow=0x7f02028b;
   	public static final int umeng_socialize_pv=0x7f02028c;
   	public static final int umeng_socialize_qq_login=0x7f02028d;
   	public static final int umeng_socialize_qq_off=0x7f02028e;
   	public static final int umeng_socialize_qq_on=0x7f02028f;
   	public static final int umeng_socialize_qzone_off=0x7f020290;
   	public static final int umeng_socialize_qzone_on=0x7f020291;
   	public static final int umeng_socialize_refersh=0x7f020292;
   	public static final int umeng_socialize_renren_off=0x7f020293;
   	public static final int umeng_socialize_renren_on=0x7f020294;
   	public static final int umeng_socialize_search_icon=0x7f020295;
   	public static final int umeng_socialize_shape_bt=0x7f020296;
   	public static final int umeng_socialize_shape_cyan=0x7f020297;
   	public static final int umeng_socialize_shape_hollow_grey=0x7f020298;
   	public static final int umeng_socialize_shape_red=0x7f020299;
   	public static final int umeng_socialize_shape_solid_black=0x7f02029a;
   	public static final int umeng_socialize_shape_solid_grey=0x7f02029b;
   	public static final int umeng_socialize_shape_yellow=0x7f02029c;
   	public static final int umeng_socialize_share_music=0x7f02029d;
   	public static final int umeng_socialize_share_pic=0x7f02029e;
   	public static final int umeng_socialize_share_to_button=0x7f02029f;
   	public static final int umeng_socialize_share_transparent_corner=0x7f0202a0;
   	public static final int umeng_socialize_share_video=0x7f0202a1;
   	/**
   	 * The last hexadecimal entry: 0x7f0202a2 = 2130837504 + 674 = 2130838178.
   	 */
   	public static final int umeng_socialize_shareboard_item_background=0x7f0202a2;
        /**
         * The notation returns to decimal: 2130838179 = 0x7f0202a3, one above the previous line's
         * 0x7f0202a2.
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
         * The highest Drawable2 number, 2130838258 = 2130837504 + 754 (0x2f2). With 755 fields,
         * this is the top of a span of exactly 755 numbers.
         */
        public static final int zhankaixiangqing = 2130838258;
    }

    /**
     * One hundred fifty-six fields from 2130771968 (ptrRefreshableViewBackground, 0x7f010000) to
     * 2130772123 (overScrollFooter), which is exactly 156 numbers. Apart from absListViewStyle and
     * listViewStyle, each number here also appears once as a literal in one Styleable array, and
     * each array uses one unbroken block of the range. The compiler does not connect the two
     * copies, so a number changed here also has to be changed in its array.
     */
    public static final class Attr {
        /**
         * 2130772027 appears in no Styleable array. Together with listViewStyle (2130772028), it
         * fills the gap between SwipeListView's last number (2130772026) and
         * PinterestLikeAdapterView's first (2130772029).
         */
        public static final int absListViewStyle = 2130772027;
        /**
         * Equal to Styleable.View[64], the array's last slot.
         */
        public static final int accessibilityFocusable = 2130772097;
        /**
         * Equal to Styleable.CircleFlowIndicator[0].
         */
        public static final int activeColor = 2130771994;
        /**
         * Equal to Styleable.CircleFlowIndicator[6].
         */
        public static final int activeType = 2130772000;
        /**
         * Equal to Styleable.ViewGroup[7].
         */
        public static final int addStatesFromChildren = 2130772105;
        /**
         * Equal to Styleable.View[48].
         */
        public static final int alpha = 2130772081;
        /**
         * Equal to Styleable.ViewGroup[6].
         */
        public static final int alwaysDrawnWithCache = 2130772104;
        /**
         * Equal to Styleable.ViewGroup[0].
         */
        public static final int animateLayoutChanges = 2130772098;
        /**
         * Equal to Styleable.ViewGroup[4].
         */
        public static final int animationCache = 2130772102;
        /**
         * Equal to Styleable.DraggableDot[2].
         */
        public static final int anr = 2130771992;
        /**
         * Equal to Styleable.RoundedImageView[3], one slot above its offset of 2 from 2130772003
         * because of the platform entry at index 0.
         */
        public static final int border_color = 2130772005;
        /**
         * Equal to Styleable.RoundedImageView[2].
         */
        public static final int border_width = 2130772004;
        /**
         * Equal to Styleable.AbsListView[6].
         */
        public static final int cacheColorHint = 2130772114;
        /**
         * Equal to Styleable.CircleFlowIndicator[3].
         */
        public static final int centered = 2130771997;
        /**
         * Equal to Styleable.AbsListView[9].
         */
        public static final int choiceMode = 2130772117;
        /**
         * Equal to Styleable.View[34].
         */
        public static final int clickable = 2130772067;
        /**
         * Equal to Styleable.ViewGroup[1].
         */
        public static final int clipChildren = 2130772099;
        /**
         * Equal to Styleable.ViewGroup[2].
         */
        public static final int clipToPadding = 2130772100;
        /**
         * Equal to Styleable.View[45].
         */
        public static final int contentDescription = 2130772078;
        /**
         * Equal to Styleable.RoundedImageView[1].
         */
        public static final int corner_radius = 2130772003;
        /**
         * Equal to Styleable.ViewGroup[8].
         */
        public static final int descendantFocusability = 2130772106;
        /**
         * Equal to Styleable.ListView[0].
         */
        public static final int dividerHeight = 2130772119;
        /**
         * Equal to Styleable.AbsListView[1].
         */
        public static final int drawSelectorOnTop = 2130772109;
        /**
         * Equal to Styleable.View[38].
         */
        public static final int drawingCacheQuality = 2130772071;
        /**
         * Equal to Styleable.View[40].
         */
        public static final int duplicateParentState = 2130772073;
        /**
         * Equal to Styleable.Emojicon[0].
         */
        public static final int emojiconSize = 2130772011;
        /**
         * Equal to Styleable.Emojicon[2].
         */
        public static final int emojiconTextLength = 2130772013;
        /**
         * Equal to Styleable.Emojicon[1].
         */
        public static final int emojiconTextStart = 2130772012;
        /**
         * Equal to Styleable.Emojicon[3].
         */
        public static final int emojiconUseSystemDefault = 2130772014;
        /**
         * Equal to Styleable.CircleFlowIndicator[4].
         */
        public static final int fadeOut = 2130771998;
        /**
         * Equal to Styleable.View[16].
         */
        public static final int fadeScrollbars = 2130772049;
        /**
         * Equal to Styleable.View[26].
         */
        public static final int fadingEdge = 2130772059;
        /**
         * Equal to Styleable.View[28].
         */
        public static final int fadingEdgeLength = 2130772061;
        /**
         * Equal to Styleable.AbsListView[10].
         */
        public static final int fastScrollAlwaysVisible = 2130772118;
        /**
         * Equal to Styleable.AbsListView[7].
         */
        public static final int fastScrollEnabled = 2130772115;
        /**
         * Equal to Styleable.View[37].
         */
        public static final int filterTouchesWhenObscured = 2130772070;
        /**
         * Equal to Styleable.View[12].
         */
        public static final int fitsSystemWindows = 2130772045;
        /**
         * Equal to Styleable.View[9].
         */
        public static final int focusable = 2130772042;
        /**
         * Equal to Styleable.View[10].
         */
        public static final int focusableInTouchMode = 2130772043;
        /**
         * Equal to Styleable.ListView[2].
         */
        public static final int footerDividersEnabled = 2130772121;
        /**
         * Equal to Styleable.GifMoviewView[0].
         */
        public static final int gif = 2130772008;
        /**
         * Equal to the single entry of Styleable.CustomTheme.
         */
        public static final int gifMoviewViewStyle = 2130772010;
        /**
         * Equal to Styleable.View[44].
         */
        public static final int hapticFeedbackEnabled = 2130772077;
        /**
         * Equal to Styleable.ListView[1].
         */
        public static final int headerDividersEnabled = 2130772120;
        /**
         * Equal to Styleable.View[0], the first number of the View block.
         */
        public static final int id = 2130772033;
        /**
         * Equal to Styleable.View[63].
         */
        public static final int importantForAccessibility = 2130772096;
        /**
         * Equal to Styleable.CircleFlowIndicator[1].
         */
        public static final int inactiveColor = 2130771995;
        /**
         * Equal to Styleable.CircleFlowIndicator[5].
         */
        public static final int inactiveType = 2130771999;
        /**
         * Equal to Styleable.View[15].
         */
        public static final int isScrollContainer = 2130772048;
        /**
         * Equal to Styleable.RoundedImageView[5].
         */
        public static final int is_oval = 2130772007;
        /**
         * Equal to Styleable.View[39].
         */
        public static final int keepScreenOn = 2130772072;
        /**
         * Equal to Styleable.View[59].
         */
        public static final int layerType = 2130772092;
        /**
         * Equal to Styleable.ViewGroup[3].
         */
        public static final int layoutAnimation = 2130772101;
        /**
         * Equal to Styleable.View[60].
         */
        public static final int layoutDirection = 2130772093;
        /**
         * Equal to Styleable.DraggableDot[1].
         */
        public static final int legend = 2130771991;
        /**
         * Equal to Styleable.AbsListView[0].
         */
        public static final int listSelector = 2130772108;
        /**
         * 2130772028 appears in no Styleable array, like absListViewStyle just below it.
         */
        public static final int listViewStyle = 2130772028;
        /**
         * Equal to Styleable.View[35].
         */
        public static final int longClickable = 2130772068;
        /**
         * Equal to Styleable.View[41].
         */
        public static final int minHeight = 2130772074;
        /**
         * Equal to Styleable.View[42].
         */
        public static final int minWidth = 2130772075;
        /**
         * Equal to Styleable.View[32].
         */
        public static final int nextFocusDown = 2130772065;
        /**
         * Equal to Styleable.View[33].
         */
        public static final int nextFocusForward = 2130772066;
        /**
         * Equal to Styleable.View[29].
         */
        public static final int nextFocusLeft = 2130772062;
        /**
         * Equal to Styleable.View[30].
         */
        public static final int nextFocusRight = 2130772063;
        /**
         * Equal to Styleable.View[31].
         */
        public static final int nextFocusUp = 2130772064;
        /**
         * Equal to Styleable.View[46].
         */
        public static final int onClick = 2130772079;
        /**
         * Equal to Styleable.ListView[4]. It is the highest Attr number.
         */
        public static final int overScrollFooter = 2130772123;
        /**
         * Equal to Styleable.ListView[3].
         */
        public static final int overScrollHeader = 2130772122;
        /**
         * Equal to Styleable.View[47].
         */
        public static final int overScrollMode = 2130772080;
        /**
         * Equal to Styleable.View[4].
         */
        public static final int padding = 2130772037;
        /**
         * Equal to Styleable.View[8].
         */
        public static final int paddingBottom = 2130772041;
        /**
         * Equal to Styleable.View[5].
         */
        public static final int paddingLeft = 2130772038;
        /**
         * Equal to Styleable.View[7].
         */
        public static final int paddingRight = 2130772040;
        /**
         * Equal to Styleable.View[6].
         */
        public static final int paddingTop = 2130772039;
        /**
         * Equal to Styleable.GifMoviewView[1].
         */
        public static final int paused = 2130772009;
        /**
         * Equal to Styleable.ViewGroup[5].
         */
        public static final int persistentDrawingCache = 2130772103;
        /**
         * Equal to Styleable.PinterestLikeAdapterView[0].
         */
        public static final int plaColumnNumber = 2130772029;
        /**
         * Equal to Styleable.PinterestLikeAdapterView[2].
         */
        public static final int plaColumnPaddingLeft = 2130772031;
        /**
         * Equal to Styleable.PinterestLikeAdapterView[3].
         */
        public static final int plaColumnPaddingRight = 2130772032;
        /**
         * Equal to Styleable.PinterestLikeAdapterView[1].
         */
        public static final int plaLandscapeColumnNumber = 2130772030;
        /**
         * Equal to Styleable.PullToRefresh[16].
         */
        public static final int ptrAdapterViewBackground = 2130771984;
        /**
         * Equal to Styleable.PullToRefresh[12].
         */
        public static final int ptrAnimationStyle = 2130771980;
        /**
         * Equal to Styleable.PullToRefresh[6].
         */
        public static final int ptrDrawable = 2130771974;
        /**
         * Equal to Styleable.PullToRefresh[18].
         */
        public static final int ptrDrawableBottom = 2130771986;
        /**
         * Equal to Styleable.PullToRefresh[8].
         */
        public static final int ptrDrawableEnd = 2130771976;
        /**
         * Equal to Styleable.PullToRefresh[7].
         */
        public static final int ptrDrawableStart = 2130771975;
        /**
         * Equal to Styleable.PullToRefresh[17].
         */
        public static final int ptrDrawableTop = 2130771985;
        /**
         * Equal to Styleable.PullToRefresh[1].
         */
        public static final int ptrHeaderBackground = 2130771969;
        /**
         * Equal to Styleable.PullToRefresh[3].
         */
        public static final int ptrHeaderSubTextColor = 2130771971;
        /**
         * Equal to Styleable.PullToRefresh[10].
         */
        public static final int ptrHeaderTextAppearance = 2130771978;
        /**
         * Equal to Styleable.PullToRefresh[2].
         */
        public static final int ptrHeaderTextColor = 2130771970;
        /**
         * Equal to Styleable.PullToRefresh[14].
         */
        public static final int ptrListViewExtrasEnabled = 2130771982;
        /**
         * Equal to Styleable.PullToRefresh[4].
         */
        public static final int ptrMode = 2130771972;
        /**
         * Equal to Styleable.PullToRefresh[9].
         */
        public static final int ptrOverScroll = 2130771977;
        /**
         * Equal to Styleable.PullToRefresh[0]. It is the lowest Attr number, 0x7f010000.
         */
        public static final int ptrRefreshableViewBackground = 2130771968;
        /**
         * Equal to Styleable.PullToRefresh[15].
         */
        public static final int ptrRotateDrawableWhilePulling = 2130771983;
        /**
         * Equal to Styleable.PullToRefresh[13].
         */
        public static final int ptrScrollingWhileRefreshingEnabled = 2130771981;
        /**
         * Equal to Styleable.PullToRefresh[5].
         */
        public static final int ptrShowIndicator = 2130771973;
        /**
         * Equal to Styleable.PullToRefresh[11].
         */
        public static final int ptrSubHeaderTextAppearance = 2130771979;
        /**
         * Equal to Styleable.DraggableDot[0]. It is distinct from radius_a on the next line.
         */
        public static final int radius = 2130771990;
        /**
         * Equal to Styleable.CircleFlowIndicator[2].
         */
        public static final int radius_a = 2130771996;
        /**
         * Equal to Styleable.View[27].
         */
        public static final int requiresFadingEdge = 2130772060;
        /**
         * Equal to Styleable.View[53].
         */
        public static final int rotation = 2130772086;
        /**
         * Equal to Styleable.View[54].
         */
        public static final int rotationX = 2130772087;
        /**
         * Equal to Styleable.View[55].
         */
        public static final int rotationY = 2130772088;
        /**
         * Equal to Styleable.RoundAngleImageView[1].
         */
        public static final int roundHeight = 2130772002;
        /**
         * Equal to Styleable.RoundAngleImageView[0].
         */
        public static final int roundWidth = 2130772001;
        /**
         * Equal to Styleable.RoundedImageView[4].
         */
        public static final int round_background = 2130772006;
        /**
         * Equal to Styleable.View[36].
         */
        public static final int saveEnabled = 2130772069;
        /**
         * Equal to Styleable.View[56].
         */
        public static final int scaleX = 2130772089;
        /**
         * Equal to Styleable.View[57].
         */
        public static final int scaleY = 2130772090;
        /**
         * Equal to Styleable.View[2].
         */
        public static final int scrollX = 2130772035;
        /**
         * Equal to Styleable.View[3].
         */
        public static final int scrollY = 2130772036;
        /**
         * Equal to Styleable.View[24].
         */
        public static final int scrollbarAlwaysDrawHorizontalTrack = 2130772057;
        /**
         * Equal to Styleable.View[25].
         */
        public static final int scrollbarAlwaysDrawVerticalTrack = 2130772058;
        /**
         * Equal to Styleable.View[18].
         */
        public static final int scrollbarDefaultDelayBeforeFade = 2130772051;
        /**
         * Equal to Styleable.View[17].
         */
        public static final int scrollbarFadeDuration = 2130772050;
        /**
         * Equal to Styleable.View[19].
         */
        public static final int scrollbarSize = 2130772052;
        /**
         * Equal to Styleable.View[14].
         */
        public static final int scrollbarStyle = 2130772047;
        /**
         * Equal to Styleable.View[20].
         */
        public static final int scrollbarThumbHorizontal = 2130772053;
        /**
         * Equal to Styleable.View[21].
         */
        public static final int scrollbarThumbVertical = 2130772054;
        /**
         * Equal to Styleable.View[22].
         */
        public static final int scrollbarTrackHorizontal = 2130772055;
        /**
         * Equal to Styleable.View[23].
         */
        public static final int scrollbarTrackVertical = 2130772056;
        /**
         * Equal to Styleable.View[13].
         */
        public static final int scrollbars = 2130772046;
        /**
         * Equal to Styleable.AbsListView[3].
         */
        public static final int scrollingCache = 2130772111;
        /**
         * Equal to the single entry of Styleable.ViewFlow.
         */
        public static final int sidebuffer = 2130771993;
        /**
         * Equal to Styleable.AbsListView[8].
         */
        public static final int smoothScrollbar = 2130772116;
        /**
         * Equal to Styleable.View[43].
         */
        public static final int soundEffectsEnabled = 2130772076;
        /**
         * Equal to Styleable.ViewGroup[9].
         */
        public static final int splitMotionEvents = 2130772107;
        /**
         * Equal to Styleable.AbsListView[2].
         */
        public static final int stackFromBottom = 2130772110;
        /**
         * Equal to Styleable.SwipeListView[8].
         */
        public static final int swipeActionLeft = 2130772023;
        /**
         * Equal to Styleable.SwipeListView[9].
         */
        public static final int swipeActionRight = 2130772024;
        /**
         * Equal to Styleable.SwipeListView[1].
         */
        public static final int swipeAnimationTime = 2130772016;
        /**
         * Equal to Styleable.SwipeListView[6].
         */
        public static final int swipeBackView = 2130772021;
        /**
         * Equal to Styleable.SwipeListView[4].
         */
        public static final int swipeCloseAllItemsWhenMoveList = 2130772019;
        /**
         * Equal to Styleable.SwipeListView[10].
         */
        public static final int swipeDrawableChecked = 2130772025;
        /**
         * Equal to Styleable.SwipeListView[11].
         */
        public static final int swipeDrawableUnchecked = 2130772026;
        /**
         * Equal to Styleable.SwipeListView[5].
         */
        public static final int swipeFrontView = 2130772020;
        /**
         * Equal to Styleable.SwipeListView[7].
         */
        public static final int swipeMode = 2130772022;
        /**
         * Equal to Styleable.SwipeListView[2].
         */
        public static final int swipeOffsetLeft = 2130772017;
        /**
         * Equal to Styleable.SwipeListView[3].
         */
        public static final int swipeOffsetRight = 2130772018;
        /**
         * Equal to Styleable.SwipeListView[0].
         */
        public static final int swipeOpenOnLongPress = 2130772015;
        /**
         * Equal to Styleable.View[1].
         */
        public static final int tag = 2130772034;
        /**
         * Equal to Styleable.LabelView[0].
         */
        public static final int text = 2130771987;
        /**
         * Equal to Styleable.View[62].
         */
        public static final int textAlignment = 2130772095;
        /**
         * Equal to Styleable.LabelView[1].
         */
        public static final int textColor = 2130771988;
        /**
         * Equal to Styleable.View[61].
         */
        public static final int textDirection = 2130772094;
        /**
         * Equal to Styleable.AbsListView[4].
         */
        public static final int textFilterEnabled = 2130772112;
        /**
         * Equal to Styleable.LabelView[2].
         */
        public static final int textSize = 2130771989;
        /**
         * Equal to Styleable.AbsListView[5].
         */
        public static final int transcriptMode = 2130772113;
        /**
         * Equal to Styleable.View[51].
         */
        public static final int transformPivotX = 2130772084;
        /**
         * Equal to Styleable.View[52].
         */
        public static final int transformPivotY = 2130772085;
        /**
         * Equal to Styleable.View[49].
         */
        public static final int translationX = 2130772082;
        /**
         * Equal to Styleable.View[50].
         */
        public static final int translationY = 2130772083;
        /**
         * Equal to Styleable.View[58].
         */
        public static final int verticalScrollbarPosition = 2130772091;
        /**
         * Equal to Styleable.View[11].
         */
        public static final int visibility = 2130772044;
    }

    /**
     * Ninety-nine fields from 2131361792 (TextColorBlack, 0x7f0a0000) to 2131361890
     * (umeng_socialize_grid_divider_line, 0x7f0a0062), which is exactly 99 numbers. These ints are
     * identifiers, and Java types them the same as any other int, so the compiler accepts one
     * wherever an int is expected.
     */
    public static final class Color2 {
        /**
         * The lowest Color2 number, 0x7f0a0000. TextColorWhite follows at +1 and TextColorGray at
         * +2, although Gray is listed before White.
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
         * Color2.border_color is 2131361835, while Attr.border_color is 2130772005. They are
         * separate numbers under one name.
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
        public static final int transparent = 2131361810;
        public static final int umeng_socialize_color_group = 2131361879;
        public static final int umeng_socialize_comments_bg = 2131361878;
        /**
         * The name umeng_socialize_divider occurs in three holders with three numbers: 2131361882
         * here, 2131296311 in Style and 0x7f0605d8 in Id.
         */
        public static final int umeng_socialize_divider = 2131361882;
        public static final int umeng_socialize_edit_bg = 2131361889;
        /**
         * The highest Color2 number, 2131361890 = 2131361792 + 98 (0x62).
         */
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
     * Fifty-three fields from 2131165184 (indicator_right_padding, 0x7f070000) to 2131165236
     * (umeng_socialize_pad_window_width, 0x7f070034), which is exactly 53 numbers. As with Color2,
     * each int is only an identifier.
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
         * The lowest Dimen number, 0x7f070000. indicator_corner_radius and
         * indicator_internal_padding follow at +1 and +2.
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
        /**
         * The highest Dimen number, 2131165236 = 2131165184 + 52 (0x34).
         */
        public static final int umeng_socialize_pad_window_width = 2131165236;
    }

    /**
     * Seven fields holding 2131427328 (0x7f0b0000) to 2131427334. work_time_labels is listed last
     * but holds 2131427332, which lies between speed_labels (2131427331) and vip_icons
     * (2131427333).
     */
    public static final class StringRes {
        public static final int error_string = 2131427328;
        public static final int mainBusi_labels = 2131427329;
        public static final int service_labels = 2131427330;
        public static final int speed_labels = 2131427331;
        public static final int vip_icons = 2131427333;
        public static final int waitToastStr = 2131427334;
        /**
         * 2131427332 = 2131427328 + 4, the fifth number of the seven, although it is declared
         * last.
         */
        public static final int work_time_labels = 2131427332;
    }

    /**
     * Twenty-five fields listed by name, with values rising by one per line from 2130968576
     * (fade_in, 0x7f040000) to 2130968600 (voice_to_icon). For example, slide_left_in, 13 lines
     * below fade_in, holds 2130968576 + 13 = 2130968589.
     */
    public static final class Anim {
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
        public static final int umeng_socialize_fade_in = 2130968593;
        public static final int umeng_socialize_fade_out = 2130968594;
        public static final int umeng_socialize_shareboard_animation_in = 2130968595;
        public static final int umeng_socialize_shareboard_animation_out = 2130968596;
        public static final int umeng_socialize_slide_in_from_bottom = 2130968597;
        public static final int umeng_socialize_slide_out_from_bottom = 2130968598;
        public static final int voice_from_icon = 2130968599;
        /**
         * The highest Anim number, 2130968600 = 2130968576 + 24, on the 25th line of the holder.
         */
        public static final int voice_to_icon = 2130968600;
    }
}

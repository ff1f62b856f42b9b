package com.solteto.wozaijinan;

// Resource identifier constants: view ids in Id, drawables in Drawable2.
public final class ResourceIds {

    /**
     * View id constants for lookups such as findViewById, for example. Every value here shares the
     * upper half 0x7f06, which in Android's 0xPPTTEEEE layout is package 0x7f and type 0x06. For
     * example, venture_list = 0x7f0604c6 is entry 0x04c6, or 1222, of that type. An id added here
     * must keep the 0x7f06 prefix. With another type byte it would name a resource of a different
     * type, and a view lookup would not match it. The values have to equal the ids in the packaged
     * resource table. Nothing here computes or checks them, so a mismatch only shows at run time,
     * as a failed lookup or a view of the wrong kind.
     */
    public static final class Id {
        /**
         * These are compile-time constants (static final int with literal values), so javac copies
         * each value into every class that reads it. Changing a value here has no effect on
         * already compiled callers until they are rebuilt too.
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
        /**
         * Names such as vertical, visible and yes are ordinary view ids in the same 0x7f06 type,
         * not orientation or visibility flags. Passing one where a platform flag is expected
         * compiles without complaint but gives the wrong value.
         */
        public static final int vertical = 0x7f06001e;
        public static final int zq_gallery = 0x7f06023e;
        public static final int view_divider = 0x7f0603c2;
        /**
         * viewpager, viewPager and vPager are three separate ids with three different values. Java
         * names are case-sensitive, so merging or renaming them changes which view a caller finds.
         */
        public static final int viewpager = 0x7f0604d7;
        /**
         * Differs from viewpager (0x7f0604d7) only in letter case; this one is 0x7f060209.
         */
        public static final int viewPager = 0x7f060209;
        public static final int vPager = 0x7f0601dd;
        public static final int usrname_txt = 0x7f060265;
        public static final int zan_scrollView = 0x7f06026e;
        public static final int yes = 0x7f060038;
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
        /**
         * webView_layout, webView (0x7f060430) and webview (0x7f06000a) are separate entries.
         * Replacing one with another compiles but resolves a different view.
         */
        public static final int webView_layout = 0x7f0603e5;
        public static final int video_publish_time = 0x7f0603dd;
        public static final int video_detail_comment_List = 0x7f0603e3;
        public static final int video_img = 0x7f0604ca;
        public static final int video_frame = 0x7f0604c9;
        /**
         * viewStart and viewEnd are adjacent entries, 0x36 and 0x37. Each is still looked up on
         * its own, and nothing may rely on that adjacency.
         */
        public static final int viewStart = 0x7f060036;
        public static final int viewEnd = 0x7f060037;
        public static final int view_edit = 0x7f06040a;
        /**
         * Like vertical, this is a view id in type 0x06, not View.VISIBLE, so it must not be
         * passed to setVisibility.
         */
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
        /**
         * This is the lowest entry in the class (0x000a). Order in the source file says nothing
         * about value order, so ids cannot be found or checked by position.
         */
        public static final int webview = 0x7f06000a;
        public static final int widget_item_firm_order_count = 0x7f0605e7;
        public static final int widget_item_firm_order_img = 0x7f0605e3;
        public static final int widget_item_firm_order_name = 0x7f0605e4;
        public static final int widget_item_firm_order_price = 0x7f0605e6;
        public static final int widget_item_firm_order_property = 0x7f0605e5;
        public static final int workroom_img = 0x7f060062;
        public static final int workroom_listview = 0x7f06041b;
        public static final int xlistview_header_arrow = 0x7f0604ee;
        public static final int zhengmianzhao = 0x7f06009e;
    }
    
    /**
     * Drawable constants for calls such as setImageResource or getDrawable, for example. Every
     * value shares the prefix 0x7f02, meaning package 0x7f and type 0x02, and entries run from
     * 0x0000 (acm_inputbox) to 0x012c (icon_speaker_on). A new constant must keep the 0x7f02
     * prefix to refer to a drawable. As in Id, the values are inlined into callers at compile
     * time, and each must match the packaged resource table.
     */
    public static final class Drawable2 {
        public static final int btn_collect_delete_bg = 0x7f020045;
        public static final int acm_inputbox = 0x7f020000;
        public static final int camera_switch_normal = 0x7f0200a3;
        public static final int actionbar_camera_icon = 0x7f020001;
        public static final int anniu = 0x7f020002;
        public static final int arrow = 0x7f020004;
        /**
         * Entry numbers follow the alphabetical order of the names, not the number in a name. So
         * ee_30 is 0x010f, ee_3 is 0x010e, and ee_31 is 0x0110. An ee_ id therefore cannot be
         * computed as a base plus its suffix. Callers that choose an emoticon by number have to
         * use each named constant.
         */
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
        /**
         * The icon_ group is also in name order: icon 0x127, icon_en 0x128, icon_mute_normal
         * 0x129, icon_mute_on 0x12a, icon_speaker_normal 0x12b, icon_speaker_on 0x12c. A range
         * check over these ids would silently pick up icon_en as well.
         */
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
        /**
         * checkbox_selector (0x00d7) and checkbox_seletor (0x00d8) are two separate drawables with
         * adjacent values. Swapping one name for the other compiles and shows the other resource.
         */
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
        /**
         * Worked order for the low numbers: ee_1 is 0x00f8, ee_10 is 0x00f9 and ee_11 is 0x00fa,
         * running up to ee_19 at 0x0102. ee_2 only follows at 0x0103, so ee_1 + 1 is ee_10, not
         * ee_2.
         */
        public static final int ee_10 = 0x7f0200f9;
        public static final int chatting_setmode_keyboard_btn = 0x7f0200ca;
        public static final int ee_12 = 0x7f0200fb;
        public static final int ee_13 = 0x7f0200fc;
        public static final int ee_16 = 0x7f0200ff;
        /**
         * ee_2 (0x0103) falls between ee_19 (0x0102) and ee_20 (0x0104), which is text order, not
         * numeric order.
         */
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
         * From here to the end of the class the constants are listed in ascending value order. The
         * earlier lines are not, so the list cannot be binary-searched or scanned for gaps in its
         * order of declaration.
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
        /**
         * chat_location_noraml sits at 0x00af, between chat_item_file (0x00ae) and
         * chat_location_pressed (0x00b0). That place fits its spelling as written, so the constant
         * name has to match the resource name exactly.
         */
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
        /**
         * The voice animation frames are consecutive: chatfrom_voice_playing is 0x00c4 and its
         * frames f1 to f3 are 0x00c5 to 0x00c7. The chatto_ set is 0x00d3 and 0x00d4 to 0x00d6.
         * Each frame still has its own constant, and code should name them rather than add an
         * offset to the base.
         */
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
        /**
         * This is a different drawable from checkbox_selector (0x00d7); its value here is 0x00d8.
         */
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
        /**
         * icon_en (0x0128) sits inside the run of icon_ entries, between icon (0x0127) and
         * icon_mute_normal (0x0129).
         */
        public static final int icon_en = 0x7f020128;
    }
}

package com.solteto.wozaijinan;

// Resource identifier constants of the nested Id group.
public final class ResourceIds {

	/**
	 * Each constant is a packed resource id in the usual Android layout: the top byte is the
	 * package, the next byte is the type, and the low 16 bits are the entry index. Every value in
	 * this group shares the prefix 0x7f06, so all of them are in one package and one resource
	 * type. Only the low 16 bits differ, ranging from 0x000d (thumbnail) up to 0x05df (star_five).
	 * These are constant variables, so Java copies their values into every class that uses them
	 * when that class is compiled. If you change a value here, rebuild the code that reads it, or
	 * it will keep the old number. The entries are in ASCII name order, not value order. Their
	 * position in the file has no effect, but each value must match the id that the packaged
	 * resources give to the same name. If it doesn't, a lookup finds a different view or none at
	 * all.
	 */
	public static final class Id {
		/**
		 * Worked example: 0x7f06035b splits into package 0x7f, type 0x06 and entry 0x035b. In
		 * decimal that is 2131099648 + 859 = 2131100507. The top byte is 0x7f, which is below
		 * 0x80, so the sign bit is clear and every value here is positive. None of them can equal
		 * View.NO_ID, which is -1.
		 */
		public static final int select_layout = 0x7f06035b;
		/**
		 * Names that sort next to each other can have unrelated values. select_layout is entry
		 * 0x035b, but select_photo is entry 0x055e. Never work out one id from a neighbouring one.
		 */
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
		/**
		 * Uppercase letters sort before '_' in ASCII. That is why shareFriends through shareWeChat
		 * come before share_btn. Keep new names in the same byte order so the list stays easy to
		 * search.
		 */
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
		/**
		 * The five star ids happen to be consecutive, from 0x7f0605db (star_one) to 0x7f0605df
		 * (star_five), in one-to-five order. This adjacency holds only for the values as written
		 * here. If any of them is renumbered, code that adds an offset to star_one would silently
		 * land on another id.
		 */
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
		 * The four tag_ ids are among the lowest entries in the group, 0x0011 to 0x0014. If they
		 * are used as keys for View.setTag(int, Object), note that this method rejects keys whose
		 * top byte is below 2. Here the top byte is 0x7f, so these keys are accepted.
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
		/**
		 * thumbnail holds the lowest entry index in this group, 0x000d, so its value is
		 * 0x7f06000d.
		 */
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
		/**
		 * Only the three top_Button ids listed here exist in this group. Code that builds these
		 * names from a counter will find no constant for the missing number.
		 */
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
		/**
		 * umeng_channel is entry 0x0249, far away from the umeng_socialize_ block. Only the shared
		 * name prefix links them.
		 */
		public static final int umeng_channel = 0x7f060249;
		/**
		 * The umeng_socialize_ ids, together with umeng_xp_ScrollView, all sit between entries
		 * 0x0567 and 0x05d8. That range also contains unrelated names, such as slideBar at 0x057b
		 * and tv_title at 0x0565. Don't treat the range as reserved for this prefix.
		 */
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
	}
}

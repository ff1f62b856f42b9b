package com.solteto.wozaijinan;

/**
 * Holds only the nested Id holder. The class is final, so no subclass can add or shadow constants
 * under the ResourceIds name. Nothing here needs an instance.
 */
public final class ResourceIds {

	/**
	 * Every field is a public static final int with a literal value, so each is a compile-time
	 * constant. Java copies these values into every class that references them. After changing any
	 * number here, recompile every user, or the old value stays baked into their bytecode. Because
	 * they are constants, they can also appear as case labels in a switch. Such a switch will not
	 * compile if two names used in it share a value, so keep the values distinct when adding
	 * entries.
	 */
	public static final class Id {
		/**
		 * Entries are sorted by name in plain ASCII order, not by value. That is why gridView,
		 * gridView_goods, grid_shop_goods and gridview sit in that sequence: 'V' (86) comes before
		 * '_' (95), which comes before 'v' (118). Values jump around from line to line; for
		 * example, go_login_txt is 2131100336 and the next entry, go_shop, is 2131099786, a drop
		 * of 550. To find a name from a number, search the list. Position tells you nothing.
		 * Insert new names at their sorted spot and leave the existing values alone.
		 */
		public static final int go_login_txt = 2131100336;
		public static final int go_shop = 2131099786;
		public static final int go_store = 2131100185;
		public static final int go_to_center = 2131100312;
		public static final int go_to_top = 2131099728;
		public static final int gold_per_money = 2131099896;
		/**
		 * Every value shown is positive and lies between 2131099649 (pullFromStart) and 2131101162
		 * (online_persons), a span of 1513. All of them fit well within int, since 2131101162 is
		 * below 2147483647. None equals 0 or -1, so a check against either of those never matches
		 * one of these constants.
		 */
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
		/**
		 * Several names differ only in case or underscores, such as image and imageview, imageView
		 * and imageview, listView and listview, scrollView and scrollview, and gridView and
		 * gridview. Java treats each spelling as a separate field with its own value. For example,
		 * imageView is 2131100734 and imageview is 2131100023. Choosing the wrong spelling still
		 * compiles, but it yields a different number.
		 */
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
		/**
		 * Names are used exactly as written, including lauout, leve_msg_btn, scrollvew1 and
		 * prgress_view. Renaming a field changes the Java identifier every caller must use.
		 * Callers compiled earlier already hold the number itself, not the name.
		 */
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
		/**
		 * The four pull* names and manualOnly have values clustered at the low end, from
		 * 2131099649 to 2131099654, away from most other entries. Their values are not in name
		 * order here either: pullFromEnd (2131099650) is listed after pullDownFromTop
		 * (2131099653).
		 */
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
		/**
		 * The row* names skip numbers (row0, row1, row2, row4, row7, row8, row11), and their
		 * values don't follow the suffix either. row1 is 2131100351 while row2 is 2131100350.
		 * Don't compute one row's constant from another's by arithmetic.
		 */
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
		public static final int select_area_txt = 2131100316;
	}
}

package com.solteto.wozaijinan;

/**
 * Generated class of resource identifiers. The nested Id class holds the
 * identifiers for views in the layouts.
 */
public final class ResourceIds {
    /**
     * Every field is a compile-time constant int, so javac copies its number into each class that
     * reads it. Changing a value here does not reach already compiled callers until they are
     * rebuilt; until then they look up the old id. Because they are constant expressions, these
     * fields can also serve as switch case labels.
     */
    public static final class Id {
        /**
         * Fields are listed by name, not by value. add_frends_btn is 2131099797 and the next
         * field, add_frends_input, is 2131099862, which is 65 apart. Nothing about a value can be
         * inferred from the lines around it.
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

        /**
         * Like every field in Id, this is a plain int id with the value 2131099710. Reading it
         * yields that number, not a focusability setting. The same applies to beforeDescendants
         * and blocksDescendants.
         */
        public static final int afterDescendants = 2131099710;

        public static final int agree_btn = 2131100882;

        public static final int agreement_checkbox = 2131100103;

        public static final int agreement_txt = 2131100104;

        public static final int aialog_au_content = 2131100786;

        public static final int alert_message = 2131100138;

        public static final int all = 2131099708;

        public static final int all_select = 2131100016;

        /**
         * always, auto, all, both, anyRtl, firstStrong, center, fill and disabled are ordinary int
         * fields of Id, the same as the view ids around them.
         */
        public static final int always = 2131099686;

        public static final int alwaysScroll = 2131099713;

        public static final int amount_edit_text = 2131100030;

        /**
         * amount_left_btn (2131100029), amount_edit_text (2131100030) and amount_right_btn
         * (2131100031) happen to be consecutive, but their numeric order differs from the order of
         * the names. Refer to each one by name rather than computing one id from another.
         */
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

        /**
         * btn_cancel (2131100140) and btn_cancle (2131100782) are separate ids. A view looked up
         * with one is not found with the other, so the spelling used must match the one in the
         * layout.
         */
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

        /**
         * cancel (2131100567), cancel_btn (2131100751), cancle_btn (2131100780) and cancle_ll
         * (2131100960) are four distinct values. Renaming one to match another's spelling would
         * merge two ids into one name.
         */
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

        /**
         * The ceter_ prefix on these four fields is separate from center_. For example,
         * ceter_approve_img is 2131100343, and no center_approve_img exists in this class.
         */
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

        /**
         * color_delete (2131099821) and comm_image_delete (2131099827) are unrelated to the
         * delete_ fields. Each is its own value.
         */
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

        /**
         * container (2131099760) is not a prefix relation. container_remove, container_status_btn
         * and container_voice_call each carry their own unrelated numbers.
         */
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

        /**
         * coupon_list (2131100038) and coupons_list (2131100787) are different ids despite their
         * near-identical names.
         */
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

        /**
         * delete_post_text (2131100793), delete_text (2131100033) and delete_txt (2131100802) are
         * three separate ids.
         */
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
         * disabled, at 2131099648, is the smallest value in this class. The largest,
         * footer_more_textview, is 2131101153, a span of 1505. That span holds far fewer fields
         * than 1505, so the values have gaps, and looping over the range does not visit only ids
         * declared here.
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

        /**
         * edit_confirm_pass (2131100101) and edit_confirmpass (2131099800) differ only by an
         * underscore but are distinct ids. Code must use the spelling that matches its layout.
         */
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

        /**
         * edit_referral_code (2131100102) and edit_reffer_code (2131100093) are two different ids.
         * They are not interchangeable.
         */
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

        /**
         * This is the largest value here, and it is still below Integer.MAX_VALUE (2147483647) by
         * 16382494. So every id in this class is positive and fits in an int without overflow.
         */
        public static final int footer_more_textview = 2131101153;

        public static final int footer_progressbar = 2131101152;

        public static final int footview_button = 2131100886;

        public static final int footview_text = 2131100885;

        /**
         * frend_ and friend fields are distinct sets. frend_name is 2131099856, while
         * friendname_txt is 2131100749.
         */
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

    }
}

package com.solteto.wozaijinan;

/**
 * Holds only int identifiers, grouped by resource kind in the nested classes. Every field is a
 * static final int with a constant initializer, so javac copies the number into each class that
 * reads it. Changing a value here does nothing for callers that are already compiled until they
 * are rebuilt as well.
 */
public final class ResourceIds {

    /**
     * Entries are listed by name, not by value, so neighbouring lines do not have neighbouring
     * numbers. The 350 names cover a span of exactly 350 values, from 2131230720
     * (pull_to_refresh_pull_label) to 2131231069 (com_facebook_loading). As long as each name
     * keeps its own value, that span has no free slot. A new entry therefore needs a value outside
     * it, such as 2131231070, or it will share a number with an existing name.
     */
    public static final class StringIds {
        /**
         * This is the only name here that starts with a capital letter. References must use this
         * exact spelling, since Java field names are case-sensitive.
         */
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
        public static final int app_name = 2131230726;
        public static final int app_tip = 2131230906;
        public static final int attach_file = 2131230923;
        public static final int attach_location = 2131230922;
        public static final int attach_picture = 2131230920;
        public static final int attach_smile = 2131230919;
        public static final int attach_take_pic = 2131230921;
        public static final int attach_voice_call = 2131230924;
        public static final int back = 2131230915;
        /**
         * Like the other app id, app key and app secret entries, this field holds only the int id
         * of a string, not the credential text. The text has to be fetched by this id wherever it
         * is needed.
         */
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
        /**
         * Each of the two services listed in this group has a pair of ids, one with a _test
         * suffix. Nothing in this class chooses between them; whichever id the reading code passes
         * decides which text is used.
         */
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
         * There are several separate families of refresh labels here: pull_to_refresh_*,
         * pull_to_refresh_footer_* and pull_to_refresh_from_bottom_*, plus the xlistview_* entries
         * further down. Each has its own id, so editing one family's wording leaves the others
         * untouched. A screen must be pointed at the family it actually displays.
         */
        public static final int pull_to_refresh = 2131230764;
        public static final int pull_to_refresh_footer_pull_label = 2131230832;
        public static final int pull_to_refresh_footer_refreshing_label = 2131230833;
        public static final int pull_to_refresh_footer_release_label = 2131230831;
        /**
         * These three from_bottom labels hold 2131230723 to 2131230725, directly after the plain
         * pull labels at 2131230720 to 2131230722. That closeness comes from the numbering only.
         * Nothing here ties the two groups together.
         */
        public static final int pull_to_refresh_from_bottom_pull_label = 2131230723;
        public static final int pull_to_refresh_from_bottom_refreshing_label = 2131230725;
        public static final int pull_to_refresh_from_bottom_release_label = 2131230724;
        public static final int pull_to_refresh_pull_label = 2131230720;
        public static final int pull_to_refresh_refreshing_label = 2131230722;
        public static final int pull_to_refresh_release_label = 2131230721;
        /**
         * pull_to_refresh_tap_label sits at 2131231013, far from the other pull_to_refresh values,
         * because position in this list follows the name. Search by value, not by line, when
         * checking whether a number is already taken.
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
        /**
         * The umeng_* block spans 2131231014 to 2131231068, with com_facebook_loading at
         * 2131231069 right after it. It is one run of numbers mixed into the alphabetical list.
         * Keep these values unchanged when adding entries nearby.
         */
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
        /**
         * The xlistview header labels take 2131230808 to 2131230811, and the footer labels take
         * 2131230812 and 2131230813. They are distinct ids from the pull_to_refresh_* labels even
         * where the meaning looks alike.
         */
        public static final int xlistview_footer_hint_normal = 2131230812;
        public static final int xlistview_footer_hint_ready = 2131230813;
        public static final int xlistview_header_hint_loading = 2131230810;
        public static final int xlistview_header_hint_normal = 2131230808;
        public static final int xlistview_header_hint_ready = 2131230809;
        public static final int xlistview_header_last_time = 2131230811;
        public static final int zan_str = 2131231007;
    }

    /**
     * This class has a single entry. Its value, 2131034112, is 196608 below the lowest StringIds
     * value of 2131230720, so the two classes do not share numbers. A bare int does not record
     * which class it came from, though. Pass this id only to calls that expect an animation id,
     * never to one that expects a string id.
     */
    public static final class AnimIds {
        /**
         * Any further entry added here should stay below 2131230720 so it cannot clash with the
         * string ids above.
         */
        public static final int outgoing = 2131034112;
    }
}

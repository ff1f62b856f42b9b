package com.solteto.wozaijinan;

// Resource identifier constants for layouts and view ids.
public final class ResourceIds {

    /**
     * Layout identifiers: 388 constants running from 2130903040 (0x7F030000) to 2130903427
     * (0x7F030183), each one more than the line above, in name order. Every value shares the high
     * 16 bits 0x7F03, which keeps them apart from the view ids in Id (0x7F06). Both are plain int,
     * so the compiler will not catch a layout constant passed where a view id is expected.
     */
    public static final class Layout {
        /**
         * These are static final int initialised with literals, so they are compile-time
         * constants. Java copies the value into every class that reads one, so a changed value
         * here only reaches classes compiled again against it. Being constants, they are also
         * legal as switch case labels.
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
         * Last layout entry, 2130903427 = 2130903040 + 387. That makes 388 entries with no gap,
         * and the low 16 bits (0x0183) stay far below the 0xFFFF limit of the entry field.
         */
        public static final int zan_list_detail_item=2130903427;
    }

    /**
     * View identifiers, all in the 0x7F06 range. For example, 2131099648 is 0x7F060000, so
     * ad_webview at 2131099726 is entry 78 (0x4E). Unlike Layout, these values are not contiguous
     * and do not follow name order. All sixteen shown are distinct, which a switch over them
     * depends on.
     */
    public static final class Id {
        /**
         * Names sort in character-code order, so capitalised names (AlipayTitle, CheckBox01,
         * SurfaceView) come before all lowercase ones. This value, 2131100721, is 0x7F060431
         * (entry 1073), the largest in this class, yet it is listed first.
         */
        public static final int AlipayTitle=2131100721;
        /**
         * CheckBox01 and CheckBox02 hold adjacent values, 2131099960 and 2131099961 (entries 312
         * and 313).
         */
        public static final int CheckBox01=2131099960;
        public static final int CheckBox02=2131099961;
        /**
         * Only an int id, 2131100566 (0x7F060396). It shares its name with the platform view class
         * but holds no reference to any view.
         */
        public static final int SurfaceView=2131100566;
        /**
         * The activities_* values form the block 2131100235 to 2131100239 (entries 587 to 591),
         * but in a different order from the names. listview is 235, image 236, title 237,
         * descrition 238, more 239. Value order cannot be inferred from name order here.
         */
        public static final int activities_descrition=2131100238;
        public static final int activities_image=2131100236;
        public static final int activities_listview=2131100235;
        public static final int activities_more=2131100239;
        public static final int activities_title=2131100237;
        /**
         * activity_time and activity_type are adjacent, 2131100162 and 2131100163. Like every
         * other Id constant, they share no value with any Layout constant, because the high 16
         * bits differ.
         */
        public static final int activity_time=2131100162;
        public static final int activity_type=2131100163;
        public static final int ad_btn=2131100922;
        /**
         * 2131099792 is 0x7F060090 (entry 144). It sits well below the other ad_* ids (ad_layout
         * is entry 670, ad_photo 1272, ad_btn 1274), so related names do not imply nearby values.
         */
        public static final int ad_delete_btn=2131099792;
        public static final int ad_layout=2131100318;
        public static final int ad_photo=2131100920;
        /**
         * Smallest value in Id, 2131099726 = 0x7F06004E. It is still above 0x7F060000 because the
         * entries below 78 are not among the constants listed here.
         */
        public static final int ad_webview=2131099726;
    }
}

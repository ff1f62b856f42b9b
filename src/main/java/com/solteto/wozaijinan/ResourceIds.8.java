package com.solteto.wozaijinan;

/**
 * 资源ID常量
 * */
public final class ResourceIds {
	/**
	 * drawable 资源ID
	 */
	public static final class Drawable2 {
   	/**
   	 * Each value is an Android resource id laid out as 0xPPTTEEEE: package byte 0x7f, type byte
   	 * 0x02, which this table uses for drawables, and a 16-bit entry index. For example, 0x7f02012d
   	 * is entry 0x012d, which is 301. A constant names the right image only while the built
   	 * resource table gives that same number to that name. Adding, removing or renaming a drawable
   	 * can shift every later entry. These are static final int compile-time constants, so Java
   	 * copies the number into each class that reads them. After changing a value here, recompile
   	 * every class that reads it, or those classes keep the old number.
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
   	/**
   	 * The eight progress frames hold consecutive ids, 0x0145 through 0x014c. The run holds only
   	 * while no other name sorts between them. Ordering is by text, not by number. A ninth frame
   	 * named lffprogress_10 would sort between _1 and _2 and move _2 through _8 up by one.
   	 */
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
   	/**
   	 * msg_state_fail_resend and msg_state_failed_resend are separate drawables with different ids,
   	 * 0x015f and 0x0161, with the pressed variant between them. Do not merge them on the strength
   	 * of the similar names.
   	 */
   	public static final int msg_state_fail_resend=0x7f02015f;
   	public static final int msg_state_fail_resend_pressed=0x7f020160;
   	public static final int msg_state_failed_resend=0x7f020161;
   	/**
   	 * nanxing1080 and nvxing1080 are not adjacent. nav_btn_guize sorts between them and takes
   	 * 0x0163.
   	 */
   	public static final int nanxing1080=0x7f020162;
   	public static final int nav_btn_guize=0x7f020163;
   	public static final int nvxing1080=0x7f020164;
   	/**
   	 * one, three and two are scattered at 0x0165, 0x01b0 and 0x0240 because their names sort
   	 * apart. No arithmetic on one id reaches the others.
   	 */
   	public static final int one=0x7f020165;
   	public static final int open_icon=0x7f020166;
   	public static final int photogrid_list_selector=0x7f020167;
   	public static final int popup_bg=0x7f020168;
   	public static final int prodt_buy_red_btn=0x7f020169;
   	public static final int prodt_buy_yelo_btn=0x7f02016a;
   	/**
   	 * r1 to r8 sit at 0x016b to 0x0172 without a break. Adding a name such as r10 would land
   	 * between r1 and r2 and shift r2 onward.
   	 */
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
   	/**
   	 * The fourteen frames are zero-padded, so _10 to _14 sort after _09. This keeps the ids
   	 * consecutive from 0x0179 to 0x0186. Dropping the padding on any frame would break that order.
   	 */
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
   	/**
   	 * The two progress steps are adjacent, 0x018e and 0x018f. round_green_bgg follows immediately
   	 * at 0x0190.
   	 */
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
   	/**
   	 * The three shengfengrenzheng images keep name order, beimian, hezhao, zhengmian, not the
   	 * order of their suffixes' meaning. Their ids are 0x019a, 0x019b and 0x019c.
   	 */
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
   	/**
   	 * The grey set and the plain set each hold eight consecutive ids. Each grey entry is exactly
   	 * eight below its plain partner. For example, grey vip1 is 0x01e1 and plain vip1 is 0x01e9,
   	 * and 0x01e9 - 8 = 0x01e1. That offset holds only while both sets keep eight members and
   	 * nothing sorts among them.
   	 */
   	public static final int tubiao_lipinduihuan_huise_vip1=0x7f0201e1;
   	public static final int tubiao_lipinduihuan_huise_vip2=0x7f0201e2;
   	public static final int tubiao_lipinduihuan_huise_vip3=0x7f0201e3;
   	public static final int tubiao_lipinduihuan_huise_vip4=0x7f0201e4;
   	public static final int tubiao_lipinduihuan_huise_vip5=0x7f0201e5;
   	public static final int tubiao_lipinduihuan_huise_vip6=0x7f0201e6;
   	public static final int tubiao_lipinduihuan_huise_vip7=0x7f0201e7;
   	public static final int tubiao_lipinduihuan_huise_vip8=0x7f0201e8;
   	/**
   	 * Plain vip1 to vip8 occupy 0x01e9 to 0x01f0. tubiao_lipinduihuang follows at 0x01f1 because
   	 * its name continues past the shared prefix.
   	 */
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
   	/**
   	 * Text ordering puts 1080 before 2 before 720. The ids are 0x01f6, 0x01f7 and 0x01f8, so the
   	 * size suffixes do not appear in ascending numeric order.
   	 */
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
   	/**
   	 * The _baise1080 variant directly follows its base icon, 0x0201 then 0x0202. The same holds
   	 * for tubiao_wancheng and its white variant at 0x0213 and 0x0214.
   	 */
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
   	/**
   	 * tianjia6 and tianjia7 are adjacent at 0x020f and 0x0210. No tianjia entry with a lower
   	 * number exists in this table.
   	 */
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
   	/**
   	 * tuijian and tuoyuan sit between the tubiao_ and tupian_ runs. Any name sorting in that gap
   	 * would shift the whole tupian_ block.
   	 */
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
   	/**
   	 * two is placed after the tupian_ block, since "tw" sorts after "tu", at 0x0240.
   	 */
   	public static final int two=0x7f020240;
   	public static final int type_select_btn=0x7f020241;
   	public static final int type_select_btn_nor=0x7f020242;
   	public static final int type_select_btn_pressed=0x7f020243;
   	/**
   	 * Everything from here down shares the umeng_socialize_ prefix. It occupies 0x0244 through
   	 * 0x02a2, 95 ids in all. Renaming or dropping any of them renumbers the rest of the run.
   	 */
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
   	/**
   	 * actionbar_bg sorts after every action_ entry because the underscore in "action_" sorts
   	 * before the letter b in "actionbar". The same text order decides every position in this
   	 * table.
   	 */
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
   	/**
   	 * The name is spelled commnet. Java code and resource files must use the exact same spelling,
   	 * or the name does not resolve to this id.
   	 */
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
   	/**
   	 * The name is spelled refersh. Look it up by this exact spelling.
   	 */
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
   	 * This is the highest entry, 0x02a2, which is 674. A drawable whose name sorts after this one
   	 * would take 0x02a3.
   	 */
   	public static final int umeng_socialize_shareboard_item_background=0x7f0202a2;
	}
}

/*
 * Builds the requests the client sends to the video service back end and returns each parsed
 * LetvDataHull to the caller. Each public builder fills a parameter set with fixed mod, ctl and
 * act values from a small nested interface, adds the caller's fields, and appends the pcode and
 * version stored by initialize. There are two request shapes. Static-page requests pass a URL
 * head, a URL end and an ordered NameValuePair list to LetvHttpStaticParameter. Dynamic requests
 * pass one URL and a Bundle to LetvHttpParameter. Most base addresses are chosen on each call from
 * the test flag in PreferencesManager, and initialize should run first, because until then pcode
 * and version are null.
 */
package com.letv.android.sdk.http.api;

import android.os.Bundle;

import com.letv.android.sdk.main.LetvConstant;
import com.letv.android.sdk.utils.MD5;
import com.letv.android.sdk.play.utils.PreferencesManager;
import com.letv.http.LetvHttpLog;
import com.letv.http.bean.LetvBaseBean;
import com.letv.http.bean.LetvDataHull;
import com.letv.http.impl.LetvHttpBaseParameter;
import com.letv.http.impl.LetvHttpParameter;
import com.letv.http.impl.LetvHttpStaticParameter;
import com.letv.http.impl.LetvHttpTool;
import com.letv.http.parse.LetvMainParser;

import java.util.ArrayList;
import java.util.Collections;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Every request builder is static and keeps no per-call state, so callers use the class without
 * creating an object. The only shared state is the static pcode and version pair and the test flag
 * that the URL getters read through PreferencesManager.
 */
public class LetvHttpApi {
	/**
	 * Production address for dynamic requests, which getDynamicUrl returns when the test flag is
	 * off. Builders that put the routing keys into the query string append them directly after
	 * this address and a question mark.
	 */
	private static final String DYNAMIC_APP_BASE_URL = "http://dynamic.app.m.videosite.example/android/dynamic.php";
	/**
	 * Static-page requests split their address into this head and the end below.
	 * LetvHttpStaticParameter receives both parts together with the ordered pairs, so neither part
	 * is ever joined to the other in this class.
	 */
	private static final String STATIC_APP_BASE_HEAD = "http://static.app.m.videosite.example/android";
	/**
	 * Holds the same text as STATIC_TEST_BASE_END, so for static requests only the head changes
	 * when the test flag is switched.
	 */
	private static final String STATIC_APP_BASE_END = ".mindex.html";
	/**
	 * Push base returned by getPushBaseUrl while the test flag is on.
	 */
	private static final String TEST_PUSH_BASE_URL = "http://test2.m.videosite.example/android/mindex.phtml";
	private static final String TEST_PUSH_BASE_URL2 = "http://test2.m.videosite.example/android/mindex.phtml";
	/**
	 * Push base returned by getPushBaseUrl while the test flag is off. requestPush is the only
	 * builder that calls that getter.
	 */
	private static final String APP_PUSH_BASE_URL = "http://msg.m.videosite.example/android/index.php";


	/**
	 * The test addresses are public, unlike the production ones. The getters choose
	 * DYNAMIC_TEST_BASE_URL, STATIC_TEST_BASE_HEAD and STATIC_TEST_BASE_END, and each constant
	 * ending in 2 holds the same text as its counterpart without the suffix.
	 */
	public static final String DYNAMIC_TEST_BASE_URL = "http://test2.m.videosite.example/android/dynamic.php";
	public static final String DYNAMIC_TEST_BASE_URL2 = "http://test2.m.videosite.example/android/dynamic.php";
	public static final String STATIC_TEST_BASE_HEAD = "http://test2.m.videosite.example/android";
	public static final String STATIC_TEST_BASE_HEAD2 = "http://test2.m.videosite.example/android";
	public static final String STATIC_TEST_BASE_END = ".mindex.html";
	public static final String STATIC_TEST_BASE_END2 = ".mindex.html";

	/**
	 * Fixed address for requestIP. It is sent with no Bundle, and no getter sits in front of it,
	 * so the test flag has no effect on it.
	 */
	private static final String IP_BASE_URL = "http://api.videosite.example/getipgeo";

	/**
	 * Assigned only in initialize and read by almost every builder. As static reference fields
	 * they start out null. Until initialize runs, a Bundle or pair list stores null under pcode
	 * and version, while a URL built with StringBuilder or + gets the text null.
	 */
	private static String PCODE, VERSION;

	/**
	 * These are public, non-final instance fields, so they can only be read through an object of
	 * this class. The builders take their key names from the nested interfaces, so editing these
	 * fields changes none of the requests.
	 */
	public String PCODE_KEY = "pcode";
	public String VERSION_KEY = "version";
	public String EXCHID_KEY = "exchid";
	public String PAGE_KEY = "page";
	public String PAGESIZE_KEY = "pagesize";
	public String MARKID_KEY = "markid";

	/**
	 * The flag is read on every call rather than cached, so a setTest call affects the next
	 * request that is built. A URL string that was built earlier keeps the address it already
	 * contains.
	 */
	private static String getDynamicUrl() {
		return PreferencesManager.getInstance().isTestApi() ? DYNAMIC_TEST_BASE_URL : DYNAMIC_APP_BASE_URL;
	}

	/**
	 * Chooses the head that static-page builders pass to LetvHttpStaticParameter. Like the other
	 * getters, it looks the flag up on each call.
	 */
	private static String getStaticHead() {
		return PreferencesManager.getInstance().isTestApi() ? STATIC_TEST_BASE_HEAD : STATIC_APP_BASE_HEAD;
	}

	/**
	 * Both constants hold the same text, so this result only depends on the flag if one of them is
	 * edited.
	 */
	private static String getStaticEnd() {
		return PreferencesManager.getInstance().isTestApi() ? STATIC_TEST_BASE_END : STATIC_APP_BASE_END;
	}
	
	/**
	 * Has no matching end getter, because requestPush is a dynamic request that sends a single URL
	 * with a Bundle.
	 */
	private static String getPushBaseUrl() {
		return PreferencesManager.getInstance().isTestApi() ? TEST_PUSH_BASE_URL : APP_PUSH_BASE_URL;
	}

	/**
	 * Both values are copied into static fields and attached as pcode and version to almost every
	 * later request. A second call replaces them for all requests built afterwards. Strings that
	 * getSinaLoginUrl or getQQLoginUrl returned earlier keep the old values.
	 */
	public static void initialize(String pcode, String version) {
		PCODE = pcode;
		VERSION = version;
	}

	/**
	 * Stores the flag in PreferencesManager. The getters read it back on each call, so only
	 * requests built after the switch see it. getSinaLoginUrl, getQQLoginUrl, requestIP and
	 * requestTsComments use fixed addresses and ignore the flag.
	 */
	public static void setTest(boolean test) {
		PreferencesManager.getInstance().setTestApi(test);
	}

	/** ---------------- request data util ---------------- */
	private static <T extends LetvBaseBean, D> LetvDataHull<T> request(LetvHttpBaseParameter<T, D, ?> parameter) {
		// A fresh LetvHttpTool is created for every request, so no tool state carries over between
		// calls. The hull it produces from the parameter object is returned unchanged to the
		// public builder and then to its caller.
		return new LetvHttpTool<T>().requsetData(parameter);
	}

	/** ---------------- 首页数据接口 ---------------- */

	/** 获取首页接口 */
	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestHomePage(int requestCode, String markid, LetvMainParser<T, D> parser) {

		// Static-page request. The head and end come from the getters, and the pairs are added in
		// a fixed order before the whole set goes to LetvHttpStaticParameter with the caller's
		// requestCode and parser.
		String parameterUrlHead = getStaticHead();

		String parameterUrlEnd = getStaticEnd();

		// An ArrayList keeps insertion order, so the pairs reach LetvHttpStaticParameter in the
		// order mod, ctl, act, markid, pcode, version.
		ArrayList<NameValuePair> parameter = new ArrayList<NameValuePair>();
		parameter.add(new BasicNameValuePair(HomePageParams.modKey, HomePageParams.module));
		parameter.add(new BasicNameValuePair(HomePageParams.ctlKey, HomePageParams.controller));
		parameter.add(new BasicNameValuePair(HomePageParams.actKey, HomePageParams.action));
		// markid is sent under markidKey, inherited from CommonKeysParams. The markid constant
		// declared in HomePageParams holds the same text.
		parameter.add(new BasicNameValuePair(HomePageParams.markidKey, markid));
		parameter.add(new BasicNameValuePair(CommonKeysParams.pcodeKey, PCODE));
		parameter.add(new BasicNameValuePair(CommonKeysParams.versionKey, VERSION));

		return request(new LetvHttpStaticParameter<T, D>(parameterUrlHead, parameterUrlEnd, parameter, parser, requestCode));
	}

	/**
	 * Holds the key names shared by every endpoint. Interface fields are implicitly public static
	 * final, and each endpoint interface extends this one, so builders can write, for example,
	 * HomePageParams.modKey and get mod.
	 */
	private interface CommonKeysParams {
		String modKey = "mod", ctlKey = "ctl", actKey = "act", markidKey = "markid", pcodeKey = "pcode", versionKey = "version";
	}

	/**
	 * Routing values for the home page: mod=mob, ctl=home, act=index. requestHomeBottonRecommend
	 * and requestAlbumVideoInfo also use mod=mob, while most other static requests use minfo.
	 */
	private interface HomePageParams extends CommonKeysParams {
		String module = "mob", controller = "home", action = "index", markid = "markid";
	}

	/** ---------------- 频道列表页数据接口 ---------------- */

	/** 获取分类信息接口 */
	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestChannels(int requestCode, LetvMainParser<T, D> parser) {

		// Same shape as requestHomePage but with no markid, so the list holds five pairs: mod,
		// ctl, act, pcode and version.
		String parameterUrlHead = getStaticHead();

		String parameterUrlEnd = getStaticEnd();

		ArrayList<NameValuePair> parameter = new ArrayList<NameValuePair>();
		parameter.add(new BasicNameValuePair(ChannelInfoParams.modKey, ChannelInfoParams.module));
		parameter.add(new BasicNameValuePair(ChannelInfoParams.ctlKey, ChannelInfoParams.controller));
		parameter.add(new BasicNameValuePair(ChannelInfoParams.actKey, ChannelInfoParams.action));
		parameter.add(new BasicNameValuePair(CommonKeysParams.pcodeKey, PCODE));
		parameter.add(new BasicNameValuePair(CommonKeysParams.versionKey, VERSION));

		return request(new LetvHttpStaticParameter<T, D>(parameterUrlHead, parameterUrlEnd, parameter, parser, requestCode));
	}

	/**
	 * Differs from HomePageParams only in ctl=channelinfo. Its markid constant is declared but not
	 * added by requestChannels.
	 */
	private interface ChannelInfoParams extends CommonKeysParams {
		String module = "mob", controller = "channelinfo", action = "index", markid = "markid";
	}

	/** ---------------- 刷新推荐视频接口 ---------------- */

	/** 刷新推荐视频接口，exchid 为空时不传 */
	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestRecommData(int requestCode, LetvMainParser<T, D> parser, String exchid, int page,
			int pageSize, String markid) {

		// page and pageSize arrive as ints and are converted with String.valueOf, so page 2 with
		// page size 20 is sent as the strings 2 and 20.
		String parameterUrlHead = getStaticHead();

		String parameterUrlEnd = getStaticEnd();

		ArrayList<NameValuePair> parameter = new ArrayList<NameValuePair>();
		parameter.add(new BasicNameValuePair(RecommDataParams.modKey, RecommDataParams.module));
		parameter.add(new BasicNameValuePair(RecommDataParams.ctlKey, RecommDataParams.controller));
		parameter.add(new BasicNameValuePair(RecommDataParams.actKey, RecommDataParams.action));

		// exchid is left out entirely when it is null or empty, so the server sees no exchid key
		// rather than an empty one. For example, exchid "" produces the pairs mod, ctl, act, page,
		// pagesize, markid, pcode, version.
		if (exchid != null && !"".equals(exchid)) {
			parameter.add(new BasicNameValuePair(RecommDataParams.exchid, exchid));
		}
		parameter.add(new BasicNameValuePair(RecommDataParams.page, String.valueOf(page)));
		parameter.add(new BasicNameValuePair(RecommDataParams.pageSize, String.valueOf(pageSize)));
		parameter.add(new BasicNameValuePair(CommonKeysParams.markidKey, markid));
		parameter.add(new BasicNameValuePair(CommonKeysParams.pcodeKey, PCODE));
		parameter.add(new BasicNameValuePair(CommonKeysParams.versionKey, VERSION));

		return request(new LetvHttpStaticParameter<T, D>(parameterUrlHead, parameterUrlEnd, parameter, parser, requestCode));
	}

	/**
	 * ctl=exchange with act=index. requestHomeBottonRecommend reaches the same controller with
	 * act=bottom. The page key names match the text held by PAGE_KEY and PAGESIZE_KEY.
	 */
	private interface RecommDataParams extends CommonKeysParams {
		String module = "mob", controller = "exchange", action = "index", exchid = "exchid", page = "page", pageSize = "pagesize";
	}

	/** ---------------- 频道筛选项接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestChannelSift(int requestCode, String markid, LetvMainParser<T, D> parser) {

		// Sends markid right after the routing pairs and before pcode and version, the same order
		// requestHomePage uses.
		String parameterUrlHead = getStaticHead();

		String parameterUrlEnd = getStaticEnd();

		ArrayList<NameValuePair> parameter = new ArrayList<NameValuePair>();
		parameter.add(new BasicNameValuePair(TypeSiftParams.modKey, TypeSiftParams.module));
		parameter.add(new BasicNameValuePair(TypeSiftParams.ctlKey, TypeSiftParams.controller));
		parameter.add(new BasicNameValuePair(TypeSiftParams.actKey, TypeSiftParams.action));
		parameter.add(new BasicNameValuePair(TypeSiftParams.markidKey, markid));
		parameter.add(new BasicNameValuePair(CommonKeysParams.pcodeKey, PCODE));
		parameter.add(new BasicNameValuePair(CommonKeysParams.versionKey, VERSION));

		return request(new LetvHttpStaticParameter<T, D>(parameterUrlHead, parameterUrlEnd, parameter, parser, requestCode));
	}

	/**
	 * Channel filter routing: mod=minfo, ctl=type, act=index. VipSiftParams reuses ctl=type but
	 * sets act=yuanxian.
	 */
	private interface TypeSiftParams extends CommonKeysParams {
		String module = "minfo", controller = "type", action = "index", markid = "markid";
	}

	/** ---------------- 搜索接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestSearch(int requestCode, String keyword, String c, String o, String start,
			String num, LetvMainParser<T, D> parser) {

		// Dynamic request. One URL and a Bundle go to LetvHttpParameter with the code 8194. Most
		// dynamic builders pass 8194; the few that write the routing keys into the URL pass 8193.
		String parameterUrlHead = getDynamicUrl();

		// Every value is stored as a string, including the caller's c, o, start and num. A null
		// argument is stored as a null entry under its key rather than being left out.
		Bundle parameter = new Bundle();
		parameter.putString(SearchParams.modKey, SearchParams.module);
		parameter.putString(SearchParams.ctlKey, SearchParams.controller);
		parameter.putString(SearchParams.actKey, SearchParams.action);
		parameter.putString(SearchParams.keyword, keyword);
		parameter.putString(SearchParams.c, c);
		parameter.putString(SearchParams.o, o);
		parameter.putString(SearchParams.start, start);
		parameter.putString(SearchParams.num, num);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * Search routing, mod=minfo, ctl=search, act=index, plus the key names for the keyword and the
	 * four paging and filter fields.
	 */
	private interface SearchParams extends CommonKeysParams {
		String module = "minfo", controller = "search", action = "index", keyword = "keyword", c = "c", o = "o", start = "start", num = "num";
	}

	/** ---------------- 搜索联想接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestSuggest(int requestCode, String keyword, String num, LetvMainParser<T, D> parser) {

		// Same shape as requestSearch, with only keyword and num as caller fields, both sent
		// through the dynamic address.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(SuggestParams.modKey, SuggestParams.module);
		parameter.putString(SuggestParams.ctlKey, SuggestParams.controller);
		parameter.putString(SuggestParams.actKey, SuggestParams.action);
		parameter.putString(SuggestParams.keyword, keyword);
		parameter.putString(SuggestParams.num, num);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * ctl=suggest. It shares the keyword and num key names with SearchParams.
	 */
	private interface SuggestParams extends CommonKeysParams {
		String module = "minfo", controller = "suggest", action = "index", keyword = "keyword", num = "num";
	}

	/** ---------------- 热词接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestHotWords(int requestCode, String num, LetvMainParser<T, D> parser) {

		// num is a caller-supplied string that is sent as is. Nothing here parses it or checks its
		// range.
		String parameterUrlHead = getStaticHead();

		String parameterUrlEnd = getStaticEnd();

		ArrayList<NameValuePair> parameter = new ArrayList<NameValuePair>();
		parameter.add(new BasicNameValuePair(HotWordsParams.modKey, HotWordsParams.module));
		parameter.add(new BasicNameValuePair(HotWordsParams.ctlKey, HotWordsParams.controller));
		parameter.add(new BasicNameValuePair(HotWordsParams.actKey, HotWordsParams.action));
		parameter.add(new BasicNameValuePair(HotWordsParams.num, num));
		parameter.add(new BasicNameValuePair(CommonKeysParams.pcodeKey, PCODE));
		parameter.add(new BasicNameValuePair(CommonKeysParams.versionKey, VERSION));

		return request(new LetvHttpStaticParameter<T, D>(parameterUrlHead, parameterUrlEnd, parameter, parser, requestCode));
	}

	/**
	 * Hot words routing under mod=minfo. num is its only extra key.
	 */
	private interface HotWordsParams extends CommonKeysParams {
		String module = "minfo", controller = "hotwords", action = "index", num = "num";
	}

	/** ---------------- 加载更多视频接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestVRSAlbums(int requestCode, String cid, String itemId, String date, String areaId,
			String typeId, String orderby, String sort, String start, String num, String markid, LetvMainParser<T, D> parser) {

		// Twelve filter and paging values pass straight through as strings. markid is added last,
		// after pcode and version, whereas the home page request adds it before them.
		String parameterUrlHead = getStaticHead();

		String parameterUrlEnd = getStaticEnd();

		ArrayList<NameValuePair> parameter = new ArrayList<NameValuePair>();
		parameter.add(new BasicNameValuePair(VrsAlbumsParams.modKey, VrsAlbumsParams.module));
		parameter.add(new BasicNameValuePair(VrsAlbumsParams.ctlKey, VrsAlbumsParams.controller));
		parameter.add(new BasicNameValuePair(VrsAlbumsParams.actKey, VrsAlbumsParams.action));
		parameter.add(new BasicNameValuePair(VrsAlbumsParams.cid, cid));
		parameter.add(new BasicNameValuePair(VrsAlbumsParams.itemId, itemId));
		parameter.add(new BasicNameValuePair(VrsAlbumsParams.date, date));
		parameter.add(new BasicNameValuePair(VrsAlbumsParams.areaId, areaId));
		parameter.add(new BasicNameValuePair(VrsAlbumsParams.typeId, typeId));
		parameter.add(new BasicNameValuePair(VrsAlbumsParams.orderby, orderby));
		parameter.add(new BasicNameValuePair(VrsAlbumsParams.sort, sort));
		parameter.add(new BasicNameValuePair(VrsAlbumsParams.start, start));
		parameter.add(new BasicNameValuePair(VrsAlbumsParams.num, num));
		parameter.add(new BasicNameValuePair(CommonKeysParams.pcodeKey, PCODE));
		parameter.add(new BasicNameValuePair(CommonKeysParams.versionKey, VERSION));
		parameter.add(new BasicNameValuePair(CommonKeysParams.markidKey, markid));

		return request(new LetvHttpStaticParameter<T, D>(parameterUrlHead, parameterUrlEnd, parameter, parser, requestCode));
	}

	/**
	 * ctl=list. VrsVideosParams declares the same key names and differs only in ctl=videolist.
	 */
	private interface VrsAlbumsParams extends CommonKeysParams {
		String module = "minfo", controller = "list", action = "index", cid = "cid", itemId = "itemid", date = "date", areaId = "areaid",
				typeId = "typeid", orderby = "orderby", sort = "sort", start = "start", num = "num";
	}

	/** ---------------- 加载更多片花接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestVRSVideos(int requestCode, String cid, String itemId, String date, String areaId,
			String typeId, String orderby, String sort, String start, String num, String markid, LetvMainParser<T, D> parser) {

		// Built the same way as requestVRSAlbums, so the only difference in the request is
		// ctl=videolist instead of ctl=list.
		String parameterUrlHead = getStaticHead();

		String parameterUrlEnd = getStaticEnd();

		ArrayList<NameValuePair> parameter = new ArrayList<NameValuePair>();
		parameter.add(new BasicNameValuePair(VrsVideosParams.modKey, VrsVideosParams.module));
		parameter.add(new BasicNameValuePair(VrsVideosParams.ctlKey, VrsVideosParams.controller));
		parameter.add(new BasicNameValuePair(VrsVideosParams.actKey, VrsVideosParams.action));
		parameter.add(new BasicNameValuePair(VrsVideosParams.cid, cid));
		parameter.add(new BasicNameValuePair(VrsVideosParams.itemId, itemId));
		parameter.add(new BasicNameValuePair(VrsVideosParams.date, date));
		parameter.add(new BasicNameValuePair(VrsVideosParams.areaId, areaId));
		parameter.add(new BasicNameValuePair(VrsVideosParams.typeId, typeId));
		parameter.add(new BasicNameValuePair(VrsVideosParams.orderby, orderby));
		parameter.add(new BasicNameValuePair(VrsVideosParams.sort, sort));
		parameter.add(new BasicNameValuePair(VrsVideosParams.start, start));
		parameter.add(new BasicNameValuePair(VrsVideosParams.num, num));
		parameter.add(new BasicNameValuePair(CommonKeysParams.pcodeKey, PCODE));
		parameter.add(new BasicNameValuePair(CommonKeysParams.versionKey, VERSION));
		parameter.add(new BasicNameValuePair(CommonKeysParams.markidKey, markid));

		return request(new LetvHttpStaticParameter<T, D>(parameterUrlHead, parameterUrlEnd, parameter, parser, requestCode));
	}

	/**
	 * Video list routing. Its filter keys match VrsAlbumsParams one for one.
	 */
	private interface VrsVideosParams extends CommonKeysParams {
		String module = "minfo", controller = "videolist", action = "index", cid = "cid", itemId = "itemid", date = "date", areaId = "areaid",
				typeId = "typeid", orderby = "orderby", sort = "sort", start = "start", num = "num";
	}

	/** ---------------- 加载更多PTV频道片花接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestPTVVideos(int requestCode, String orderby, String start, final String num,
			LetvMainParser<T, D> parser) {

		// Sends orderby, start and num with ctl=ent. This request carries no cid and no markid.
		String parameterUrlHead = getStaticHead();

		String parameterUrlEnd = getStaticEnd();

		ArrayList<NameValuePair> parameter = new ArrayList<NameValuePair>();
		parameter.add(new BasicNameValuePair(PtvVideosParams.modKey, PtvVideosParams.module));
		parameter.add(new BasicNameValuePair(PtvVideosParams.ctlKey, PtvVideosParams.controller));
		parameter.add(new BasicNameValuePair(PtvVideosParams.actKey, PtvVideosParams.action));
		parameter.add(new BasicNameValuePair(PtvVideosParams.orderby, orderby));
		parameter.add(new BasicNameValuePair(PtvVideosParams.start, start));
		parameter.add(new BasicNameValuePair(PtvVideosParams.num, num));
		parameter.add(new BasicNameValuePair(CommonKeysParams.pcodeKey, PCODE));
		parameter.add(new BasicNameValuePair(CommonKeysParams.versionKey, VERSION));

		return request(new LetvHttpStaticParameter<T, D>(parameterUrlHead, parameterUrlEnd, parameter, parser, requestCode));
	}

	/**
	 * mod=minfo, ctl=ent, act=index, with orderby, start and num as the only extra keys.
	 */
	private interface PtvVideosParams extends CommonKeysParams {
		String module = "minfo", controller = "ent", action = "index", orderby = "orderby", start = "start", num = "num";
	}

	/** ---------------- 加载VRS片头的片库信息 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestVRSAlbumInfo(int requestCode, final String id, LetvMainParser<T, D> parser) {

		// Uses VrsAlbunInfoParams: mod=minfo, ctl=video, act=detail. VideoDetailParams is close to
		// it but uses mod=mob and lets the caller choose ctl.
		String parameterUrlHead = getStaticHead();

		String parameterUrlEnd = getStaticEnd();

		ArrayList<NameValuePair> parameter = new ArrayList<NameValuePair>();
		parameter.add(new BasicNameValuePair(VrsAlbunInfoParams.modKey, VrsAlbunInfoParams.module));
		parameter.add(new BasicNameValuePair(VrsAlbunInfoParams.ctlKey, VrsAlbunInfoParams.controller));
		parameter.add(new BasicNameValuePair(VrsAlbunInfoParams.actKey, VrsAlbunInfoParams.action));
		parameter.add(new BasicNameValuePair(VrsAlbunInfoParams.id, id));
		parameter.add(new BasicNameValuePair(CommonKeysParams.pcodeKey, PCODE));
		parameter.add(new BasicNameValuePair(CommonKeysParams.versionKey, VERSION));

		return request(new LetvHttpStaticParameter<T, D>(parameterUrlHead, parameterUrlEnd, parameter, parser, requestCode));
	}

	/**
	 * Declared here but used by requestPTVVideoInfo further down: mod=minfo, ctl=videowww,
	 * act=detail, with id.
	 */
	private interface PtvVideoInfoParams extends CommonKeysParams {
		String module = "minfo", controller = "videowww", action = "detail", id = "id";
	}

	/**
	 * Album detail routing used by requestVRSAlbumInfo. It has the same id key as
	 * PtvVideoInfoParams but ctl=video.
	 */
	private interface VrsAlbunInfoParams extends CommonKeysParams {
		String module = "minfo", controller = "video", action = "detail", id = "id";
	}

	/** ---------------- 获取剧集的vid ---------------- */

	/** 获取剧集的vid，ctl 由调用方传入 */
	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestAlbumVideoInfo(int requestCode, String id, String controller, String markid,
			LetvMainParser<T, D> parser) {
		// The ctl value comes from the controller argument rather than a constant, so one method
		// can reach different detail controllers. A null controller is passed to the pair as null.
		String parameterUrlHead = getStaticHead();

		String parameterUrlEnd = getStaticEnd();

		ArrayList<NameValuePair> parameter = new ArrayList<NameValuePair>();
		parameter.add(new BasicNameValuePair(VideoDetailParams.modKey, VideoDetailParams.module));
		parameter.add(new BasicNameValuePair(VideoDetailParams.ctlKey, controller));
		parameter.add(new BasicNameValuePair(VideoDetailParams.actKey, VideoDetailParams.action));
		parameter.add(new BasicNameValuePair(VideoDetailParams.id, id));
		parameter.add(new BasicNameValuePair(CommonKeysParams.pcodeKey, PCODE));
		parameter.add(new BasicNameValuePair(CommonKeysParams.versionKey, VERSION));
		parameter.add(new BasicNameValuePair(CommonKeysParams.markidKey, markid));

		return request(new LetvHttpStaticParameter<T, D>(parameterUrlHead, parameterUrlEnd, parameter, parser, requestCode));
	}

	/**
	 * mod=mob and act=detail are sent by requestAlbumVideoInfo, together with its id key, while
	 * ctl is taken from the caller.
	 */
	private interface VideoDetailParams extends CommonKeysParams {
		String module = "mob", controller = "video", action = "detail", id = "id";
	}
	
	/** 获取剧集的播放列表 */
	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestAlbumVideoList(int requestCode, String id, String vid, String bKey, String sKey, String oKey,
			String mKey, String markid, LetvMainParser<T, D> parser) {
		// The b, s, o and m values pass through unchanged under the single-letter keys from
		// AlbumVideoListParams. They come after id and vid and before pcode, version and markid.
		String parameterUrlHead = getStaticHead();

		String parameterUrlEnd = getStaticEnd();

		ArrayList<NameValuePair> parameter = new ArrayList<NameValuePair>();
		parameter.add(new BasicNameValuePair(AlbumVideoListParams.modKey, AlbumVideoListParams.module));
		parameter.add(new BasicNameValuePair(AlbumVideoListParams.ctlKey, AlbumVideoListParams.controller));
		parameter.add(new BasicNameValuePair(AlbumVideoListParams.actKey, AlbumVideoListParams.action));
		parameter.add(new BasicNameValuePair(AlbumVideoListParams.id, id));
		parameter.add(new BasicNameValuePair(AlbumVideoListParams.vid, vid));
		parameter.add(new BasicNameValuePair(AlbumVideoListParams.bKey, bKey));
		parameter.add(new BasicNameValuePair(AlbumVideoListParams.sKey, sKey));
		parameter.add(new BasicNameValuePair(AlbumVideoListParams.oKey, oKey));
		parameter.add(new BasicNameValuePair(AlbumVideoListParams.mKey, mKey));
		parameter.add(new BasicNameValuePair(CommonKeysParams.pcodeKey, PCODE));
		parameter.add(new BasicNameValuePair(CommonKeysParams.versionKey, VERSION));
		parameter.add(new BasicNameValuePair(CommonKeysParams.markidKey, markid));

		return request(new LetvHttpStaticParameter<T, D>(parameterUrlHead, parameterUrlEnd, parameter, parser, requestCode));
	}
	
	/**
	 * mod=mob, ctl=videolist, act=detail. The ctl text matches VrsVideosParams, but the module and
	 * action differ.
	 */
	private interface AlbumVideoListParams extends CommonKeysParams {
		String module = "mob", controller = "videolist", action = "detail", id = "id", vid = "vid", bKey = "b", sKey = "s", oKey = "o", mKey = "m";
	}

	/** ---------------- 获取影片的播放信息 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestVRSVideoInfo(int requestCode, String id, LetvMainParser<T, D> parser) {
		// Static request for one video's playback details. The id is its only extra field.
		String parameterUrlHead = getStaticHead();

		String parameterUrlEnd = getStaticEnd();

		ArrayList<NameValuePair> parameter = new ArrayList<NameValuePair>();
		parameter.add(new BasicNameValuePair(VrsVideoInfoParams.modKey, VrsVideoInfoParams.module));
		parameter.add(new BasicNameValuePair(VrsVideoInfoParams.ctlKey, VrsVideoInfoParams.controller));
		parameter.add(new BasicNameValuePair(VrsVideoInfoParams.actKey, VrsVideoInfoParams.action));
		parameter.add(new BasicNameValuePair(VrsVideoInfoParams.id, id));
		parameter.add(new BasicNameValuePair(CommonKeysParams.pcodeKey, PCODE));
		parameter.add(new BasicNameValuePair(CommonKeysParams.versionKey, VERSION));

		return request(new LetvHttpStaticParameter<T, D>(parameterUrlHead, parameterUrlEnd, parameter, parser, requestCode));
	}

	/**
	 * mod=minfo, ctl=videoinfo, act=detail, with id.
	 */
	private interface VrsVideoInfoParams extends CommonKeysParams {
		String module = "minfo", controller = "videoinfo", action = "detail", id = "id";
	}
	/** ---------------- 获取PTV影片的播放信息 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestPTVVideoInfo(int requestCode, String id, LetvMainParser<T, D> parser) {
		// Same shape as requestVRSVideoInfo, but with the routing values from PtvVideoInfoParams
		// (ctl=videowww).
		String parameterUrlHead = getStaticHead();

		String parameterUrlEnd = getStaticEnd();

		ArrayList<NameValuePair> parameter = new ArrayList<NameValuePair>();
		parameter.add(new BasicNameValuePair(PtvVideoInfoParams.modKey, PtvVideoInfoParams.module));
		parameter.add(new BasicNameValuePair(PtvVideoInfoParams.ctlKey, PtvVideoInfoParams.controller));
		parameter.add(new BasicNameValuePair(PtvVideoInfoParams.actKey, PtvVideoInfoParams.action));
		parameter.add(new BasicNameValuePair(PtvVideoInfoParams.id, id));
		parameter.add(new BasicNameValuePair(CommonKeysParams.pcodeKey, PCODE));
		parameter.add(new BasicNameValuePair(CommonKeysParams.versionKey, VERSION));

		return request(new LetvHttpStaticParameter<T, D>(parameterUrlHead, parameterUrlEnd, parameter, parser, requestCode));
	}

	/** ---------------- 获取播放文件接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestVideoFile(int requestCode, String mmsid, String playId, String tss,
			LetvMainParser<T, D> parser) {

		// Dynamic request that carries mmsid, playid and tss exactly as the caller gives them,
		// plus pcode and version.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(VideoFileParams.modKey, VideoFileParams.module);
		parameter.putString(VideoFileParams.ctlKey, VideoFileParams.controller);
		parameter.putString(VideoFileParams.actKey, VideoFileParams.action);
		parameter.putString(VideoFileParams.mmsid, mmsid);
		parameter.putString(VideoFileParams.playId, playId);
		parameter.putString(VideoFileParams.tss, tss);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * Maps the playId argument to the lower-case key playid.
	 */
	private interface VideoFileParams extends CommonKeysParams {
		String module = "minfo", controller = "videofile", action = "index", mmsid = "mmsid", playId = "playid", tss = "tss";
	}

	/**---------------- 获取影片各种码流大小的信息 --- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestFileSizes(int requestCode, String aid, String vid, LetvMainParser<T, D> parser) {

		// Static request that sends aid and vid after the routing pairs.
		String parameterUrlHead = getStaticHead();

		String parameterUrlEnd = getStaticEnd();

		ArrayList<NameValuePair> parameter = new ArrayList<NameValuePair>();
		parameter.add(new BasicNameValuePair(FileSizeParams.modKey, FileSizeParams.module));
		parameter.add(new BasicNameValuePair(FileSizeParams.ctlKey, FileSizeParams.controller));
		parameter.add(new BasicNameValuePair(FileSizeParams.actKey, FileSizeParams.action));
		parameter.add(new BasicNameValuePair(FileSizeParams.aid, aid));
		parameter.add(new BasicNameValuePair(FileSizeParams.vid, vid));
		parameter.add(new BasicNameValuePair(CommonKeysParams.pcodeKey, PCODE));
		parameter.add(new BasicNameValuePair(CommonKeysParams.versionKey, VERSION));

		return request(new LetvHttpStaticParameter<T, D>(parameterUrlHead, parameterUrlEnd, parameter, parser, requestCode));
	}

	/**
	 * mod=minfo, ctl=filesize, act=index, with the aid and vid keys.
	 */
	private interface FileSizeParams extends CommonKeysParams {
		String module = "minfo", controller = "filesize", action = "index", aid = "aid", vid = "vid";
	}

	/** ----------------- 获取剧集评分 ----------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> getAlbumScore(int requestCode, String pid, LetvMainParser<T, D> parser) {

		// Despite the get prefix, this builds and sends a request the same way the request
		// builders do: a static page with pid as its only extra field.
		String parameterUrlHead = getStaticHead();

		String parameterUrlEnd = getStaticEnd();

		ArrayList<NameValuePair> parameter = new ArrayList<NameValuePair>();
		parameter.add(new BasicNameValuePair(AlbumScoreParams.modKey, AlbumScoreParams.module));
		parameter.add(new BasicNameValuePair(AlbumScoreParams.ctlKey, AlbumScoreParams.controller));
		parameter.add(new BasicNameValuePair(AlbumScoreParams.actKey, AlbumScoreParams.action));
		parameter.add(new BasicNameValuePair(AlbumScoreParams.pid, pid));
		parameter.add(new BasicNameValuePair(CommonKeysParams.pcodeKey, PCODE));
		parameter.add(new BasicNameValuePair(CommonKeysParams.versionKey, VERSION));

		return request(new LetvHttpStaticParameter<T, D>(parameterUrlHead, parameterUrlEnd, parameter, parser, requestCode));
	}

	/**
	 * Routing for album scores. pid is the only key added to the common ones.
	 */
	private interface AlbumScoreParams extends CommonKeysParams {
		String module = "minfo", controller = "albumscore", action = "index", pid = "pid";
	}

	/** ---------------- 关于我们接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestAboutUs(int requestCode, String language, LetvMainParser<T, D> parser) {

		// AboutUsParams has no module, controller or action fields. Its constants are named after
		// their values, so the pairs are mod=version, ctl=about, act=ourinfo, then language.
		String parameterUrlHead = getStaticHead();

		String parameterUrlEnd = getStaticEnd();

		ArrayList<NameValuePair> parameter = new ArrayList<NameValuePair>();
		parameter.add(new BasicNameValuePair(AboutUsParams.modKey, AboutUsParams.version));
		parameter.add(new BasicNameValuePair(AboutUsParams.ctlKey, AboutUsParams.about));
		parameter.add(new BasicNameValuePair(AboutUsParams.actKey, AboutUsParams.ourinfo));
		parameter.add(new BasicNameValuePair(AboutUsParams.language, language));
		parameter.add(new BasicNameValuePair(CommonKeysParams.pcodeKey, PCODE));
		parameter.add(new BasicNameValuePair(CommonKeysParams.versionKey, VERSION));

		return request(new LetvHttpStaticParameter<T, D>(parameterUrlHead, parameterUrlEnd, parameter, parser, requestCode));
	}

	/**
	 * The version constant here is a routing value sent under mod. The version key itself comes
	 * from CommonKeysParams.versionKey.
	 */
	private interface AboutUsParams extends CommonKeysParams {
		String version = "version", about = "about", ourinfo = "ourinfo", language = "language";
	}

	/** ---------------- 排行榜接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestTop(int requestCode, String cid, LetvMainParser<T, D> parser) {

		// Static ranking request. cid is its only extra field.
		String parameterUrlHead = getStaticHead();

		String parameterUrlEnd = getStaticEnd();

		ArrayList<NameValuePair> parameter = new ArrayList<NameValuePair>();
		parameter.add(new BasicNameValuePair(TopParams.modKey, TopParams.module));
		parameter.add(new BasicNameValuePair(TopParams.ctlKey, TopParams.controller));
		parameter.add(new BasicNameValuePair(TopParams.actKey, TopParams.action));
		parameter.add(new BasicNameValuePair(TopParams.cid, cid));
		parameter.add(new BasicNameValuePair(CommonKeysParams.pcodeKey, PCODE));
		parameter.add(new BasicNameValuePair(CommonKeysParams.versionKey, VERSION));

		return request(new LetvHttpStaticParameter<T, D>(parameterUrlHead, parameterUrlEnd, parameter, parser, requestCode));
	}

	/**
	 * mod=minfo, ctl=top, act=index, with cid.
	 */
	private interface TopParams extends CommonKeysParams {
		String module = "minfo", controller = "top", action = "index", cid = "cid";
	}

	/** ---------------- 热点消息接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestMessage(int requestCode, LetvMainParser<T, D> parser) {

		// Carries no caller fields, only mod, ctl, act, pcode and version. requestDialogMsgInfo
		// reaches the same mod, ctl and act and adds markid.
		String parameterUrlHead = getStaticHead();

		String parameterUrlEnd = getStaticEnd();

		ArrayList<NameValuePair> parameter = new ArrayList<NameValuePair>();
		parameter.add(new BasicNameValuePair(MessageParams.modKey, MessageParams.module));
		parameter.add(new BasicNameValuePair(MessageParams.ctlKey, MessageParams.controller));
		parameter.add(new BasicNameValuePair(MessageParams.actKey, MessageParams.action));
		parameter.add(new BasicNameValuePair(CommonKeysParams.pcodeKey, PCODE));
		parameter.add(new BasicNameValuePair(CommonKeysParams.versionKey, VERSION));

		return request(new LetvHttpStaticParameter<T, D>(parameterUrlHead, parameterUrlEnd, parameter, parser, requestCode));
	}

	/**
	 * Same routing values as DialogMessageParams, but without the markid key.
	 */
	private interface MessageParams extends CommonKeysParams {
		String module = "minfo", controller = "message", action = "index";
	}

	/** ---------------- 直播频道列表接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestLiveChannels(int requestCode, LetvMainParser<T, D> parser) {

		// ctl=livechannel with act=index on the static head. requestLiveChannelInfo uses the same
		// ctl with act=channelInfo on the dynamic address.
		String parameterUrlHead = getStaticHead();

		String parameterUrlEnd = getStaticEnd();

		ArrayList<NameValuePair> parameter = new ArrayList<NameValuePair>();
		parameter.add(new BasicNameValuePair(LiveChannelsParams.modKey, LiveChannelsParams.module));
		parameter.add(new BasicNameValuePair(LiveChannelsParams.ctlKey, LiveChannelsParams.controller));
		parameter.add(new BasicNameValuePair(LiveChannelsParams.actKey, LiveChannelsParams.action));
		parameter.add(new BasicNameValuePair(CommonKeysParams.pcodeKey, PCODE));
		parameter.add(new BasicNameValuePair(CommonKeysParams.versionKey, VERSION));

		return request(new LetvHttpStaticParameter<T, D>(parameterUrlHead, parameterUrlEnd, parameter, parser, requestCode));
	}

	/**
	 * Live channel list routing, with no extra keys.
	 */
	private interface LiveChannelsParams extends CommonKeysParams {
		String module = "minfo", controller = "livechannel", action = "index";
	}

	/** ---------------- 直播节目单信息 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestLiveEPG(int requestCode, final String c, final String d, final String devId,
			LetvMainParser<T, D> parser) {

		// Passes c, d and dev_id through. The device key is written dev_id, with an underscore, as
		// in the booklive requests, while the bookalbum requests use devid.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(LiveEpgParams.modKey, LiveEpgParams.module);
		parameter.putString(LiveEpgParams.ctlKey, LiveEpgParams.controller);
		parameter.putString(LiveEpgParams.actKey, LiveEpgParams.action);
		parameter.putString(LiveEpgParams.c, c);
		parameter.putString(LiveEpgParams.d, d);
		parameter.putString(LiveEpgParams.devId, devId);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * ctl=liveepg. Its devId constant maps to dev_id.
	 */
	private interface LiveEpgParams extends CommonKeysParams {
		String module = "minfo", controller = "liveepg", action = "index", c = "c", d = "d", devId = "dev_id";
	}

	/** ---------------- 预约直播接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestAddBookLive(int requestCode, final String devId, final String playTime,
			final String programName, final String channelCode, LetvMainParser<T, D> parser) {

		// play_time, p_name and channel_code are stored exactly as given. Nothing here formats or
		// validates the play time.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(BookliveAddParams.modKey, BookliveAddParams.module);
		parameter.putString(BookliveAddParams.ctlKey, BookliveAddParams.controller);
		parameter.putString(BookliveAddParams.actKey, BookliveAddParams.action);
		parameter.putString(BookliveAddParams.devId, devId);
		parameter.putString(BookliveAddParams.playTime, playTime);
		parameter.putString(BookliveAddParams.programName, programName);
		parameter.putString(BookliveAddParams.channelCode, channelCode);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * Routing for adding a live reservation: ctl=booklive, act=add. programName maps to p_name.
	 */
	private interface BookliveAddParams extends CommonKeysParams {
		String module = "minfo", controller = "booklive", action = "add", devId = "dev_id", playTime = "play_time", programName = "p_name", channelCode = "channel_code";
	}

	/** ---------------- 取消预约直播接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestDelBookLive(int requestCode, final String devId, final String pid,
			LetvMainParser<T, D> parser) {

		// Removes one reservation by pid for the given dev_id. It uses the same booklive
		// controller as the add request, with act=del.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(DelBookliveParams.modKey, DelBookliveParams.module);
		parameter.putString(DelBookliveParams.ctlKey, DelBookliveParams.controller);
		parameter.putString(DelBookliveParams.actKey, DelBookliveParams.action);
		parameter.putString(DelBookliveParams.devId, devId);
		parameter.putString(DelBookliveParams.pid, pid);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * act=del under ctl=booklive, with dev_id and pid.
	 */
	private interface DelBookliveParams extends CommonKeysParams {
		String module = "minfo", controller = "booklive", action = "del", devId = "dev_id", pid = "pid";
	}

	/** ---------------- 关闭预约直播接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestCloseBookLive(int requestCode, final String devId, LetvMainParser<T, D> parser) {

		// The close, clean and open builders below differ only in their act value. Each sends
		// dev_id plus pcode and version to the same booklive controller.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(CloseBookliveParams.modKey, CloseBookliveParams.module);
		parameter.putString(CloseBookliveParams.ctlKey, CloseBookliveParams.controller);
		parameter.putString(CloseBookliveParams.actKey, CloseBookliveParams.action);
		parameter.putString(CloseBookliveParams.devId, devId);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * act=close for the live reservation controller.
	 */
	private interface CloseBookliveParams extends CommonKeysParams {
		String module = "minfo", controller = "booklive", action = "close", devId = "dev_id";
	}

	/** ---------------- 清空预约直播接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestCleanBookLive(int requestCode, final String devId, LetvMainParser<T, D> parser) {

		// Same as requestCloseBookLive except act=clean.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(CleanBookliveParams.modKey, CleanBookliveParams.module);
		parameter.putString(CleanBookliveParams.ctlKey, CleanBookliveParams.controller);
		parameter.putString(CleanBookliveParams.actKey, CleanBookliveParams.action);
		parameter.putString(CleanBookliveParams.devId, devId);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * act=clean for the live reservation controller.
	 */
	private interface CleanBookliveParams extends CommonKeysParams {
		String module = "minfo", controller = "booklive", action = "clean", devId = "dev_id";
	}

	/** ---------------- 开启预约直播接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestOpenBookLive(int requestCode, final String devId, LetvMainParser<T, D> parser) {

		// Same as requestCloseBookLive except act=open.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(OpenBookliveParams.modKey, OpenBookliveParams.module);
		parameter.putString(OpenBookliveParams.ctlKey, OpenBookliveParams.controller);
		parameter.putString(OpenBookliveParams.actKey, OpenBookliveParams.action);
		parameter.putString(OpenBookliveParams.devId, devId);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * act=open for the live reservation controller.
	 */
	private interface OpenBookliveParams extends CommonKeysParams {
		String module = "minfo", controller = "booklive", action = "open", devId = "dev_id";
	}

	/** ---------------- 直播推荐视频接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestLiveCommend(int requestCode, LetvMainParser<T, D> parser) {

		// Static request with no caller fields, routed to ctl=liverecommend.
		String parameterUrlHead = getStaticHead();

		String parameterUrlEnd = getStaticEnd();

		ArrayList<NameValuePair> parameter = new ArrayList<NameValuePair>();
		parameter.add(new BasicNameValuePair(LiveCommendParams.modKey, LiveCommendParams.module));
		parameter.add(new BasicNameValuePair(LiveCommendParams.ctlKey, LiveCommendParams.controller));
		parameter.add(new BasicNameValuePair(LiveCommendParams.actKey, LiveCommendParams.action));
		parameter.add(new BasicNameValuePair(CommonKeysParams.pcodeKey, PCODE));
		parameter.add(new BasicNameValuePair(CommonKeysParams.versionKey, VERSION));

		return request(new LetvHttpStaticParameter<T, D>(parameterUrlHead, parameterUrlEnd, parameter, parser, requestCode));
	}

	/**
	 * Live recommendation routing, with no extra keys.
	 */
	private interface LiveCommendParams extends CommonKeysParams {
		String module = "minfo", controller = "liverecommend", action = "index";
	}

	/** ---------------- 直播首页获取当前频道对应节目单接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestCurrentLiveEPG(int requestCode, LetvMainParser<T, D> parser) {

		// Dynamic request with no caller fields. Only the routing pairs and pcode and version are
		// sent.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(CurrentLiveEpgParams.modKey, CurrentLiveEpgParams.module);
		parameter.putString(CurrentLiveEpgParams.ctlKey, CurrentLiveEpgParams.controller);
		parameter.putString(CurrentLiveEpgParams.actKey, CurrentLiveEpgParams.action);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * ctl=currentliveepg, act=index.
	 */
	private interface CurrentLiveEpgParams extends CommonKeysParams {
		String module = "minfo", controller = "currentliveepg", action = "index";
	}

	/** ---------------- 直播频道信息接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestLiveChannelInfo(int requestCode, final String c, LetvMainParser<T, D> parser) {

		// Uses the livechannel controller with act=channelInfo and passes the caller's c value.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(LiveChannelInfoParams.modKey, LiveChannelInfoParams.module);
		parameter.putString(LiveChannelInfoParams.ctlKey, LiveChannelInfoParams.controller);
		parameter.putString(LiveChannelInfoParams.actKey, LiveChannelInfoParams.action);
		parameter.putString(LiveChannelInfoParams.c, c);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * The act value channelInfo is mixed case, unlike the act values of most other requests.
	 */
	private interface LiveChannelInfoParams extends CommonKeysParams {
		String module = "minfo", controller = "livechannel", action = "channelInfo", c = "c";
	}

	/** ---------------- 获取预约直播列表接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestBookLiveList(int requestCode, final String devId, LetvMainParser<T, D> parser) {

		// Fetches the reservation list for one dev_id from the booklive controller, with
		// act=getBooklivelist.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(BookliveListParams.modKey, BookliveListParams.module);
		parameter.putString(BookliveListParams.ctlKey, BookliveListParams.controller);
		parameter.putString(BookliveListParams.actKey, BookliveListParams.action);
		parameter.putString(BookliveListParams.devId, devId);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * act=getBooklivelist, with the dev_id key.
	 */
	private interface BookliveListParams extends CommonKeysParams {
		String module = "minfo", controller = "booklive", action = "getBooklivelist", devId = "dev_id";
	}

	/** ---------------- 获取预约日期列表接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestDate(int requestCode, LetvMainParser<T, D> parser) {

		// Carries no caller fields. It asks the booklive controller for act=getDate.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(BookliveDateParams.modKey, BookliveDateParams.module);
		parameter.putString(BookliveDateParams.ctlKey, BookliveDateParams.controller);
		parameter.putString(BookliveDateParams.actKey, BookliveDateParams.action);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * Date-list routing under the booklive controller.
	 */
	private interface BookliveDateParams extends CommonKeysParams {
		String module = "minfo", controller = "booklive", action = "getDate";
	}

	/** ---------------- VIP库的专辑片库列表接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestVIPAlbums(int requestCode, String cid, String itemId, String date, String areaId,
			String orderby, String sort, String start, String num, String pf, String allowMonth, String extra, LetvMainParser<T, D> parser) {

		// pf is added right after act, and allowmonth sits between areaid and orderby, so the pair
		// order differs from requestVRSAlbums. No typeid or markid pair is sent.
		String parameterUrlHead = getStaticHead();

		String parameterUrlEnd = getStaticEnd();

		ArrayList<NameValuePair> parameter = new ArrayList<NameValuePair>();
		parameter.add(new BasicNameValuePair(VipAlbumsParams.modKey, VipAlbumsParams.module));
		parameter.add(new BasicNameValuePair(VipAlbumsParams.ctlKey, VipAlbumsParams.controller));
		parameter.add(new BasicNameValuePair(VipAlbumsParams.actKey, VipAlbumsParams.action));
		parameter.add(new BasicNameValuePair(VipAlbumsParams.pf, pf));
		parameter.add(new BasicNameValuePair(VipAlbumsParams.cid, cid));
		parameter.add(new BasicNameValuePair(VipAlbumsParams.itemId, itemId));
		parameter.add(new BasicNameValuePair(VipAlbumsParams.date, date));
		parameter.add(new BasicNameValuePair(VipAlbumsParams.areaId, areaId));
		parameter.add(new BasicNameValuePair(VipAlbumsParams.allowMonth, allowMonth));
		parameter.add(new BasicNameValuePair(VipAlbumsParams.orderby, orderby));
		parameter.add(new BasicNameValuePair(VipAlbumsParams.sort, sort));
		parameter.add(new BasicNameValuePair(VipAlbumsParams.start, start));
		parameter.add(new BasicNameValuePair(VipAlbumsParams.num, num));
		parameter.add(new BasicNameValuePair(CommonKeysParams.pcodeKey, PCODE));
		parameter.add(new BasicNameValuePair(CommonKeysParams.versionKey, VERSION));

		return request(new LetvHttpStaticParameter<T, D>(parameterUrlHead, parameterUrlEnd, parameter, parser, requestCode));
	}

	/**
	 * ctl=yuanxianlist. Its keys include pf and allowmonth, which VrsAlbumsParams lacks, and it
	 * has no typeid.
	 */
	private interface VipAlbumsParams extends CommonKeysParams {
		String module = "minfo", controller = "yuanxianlist", action = "index", pf = "pf", cid = "cid", itemId = "itemid", date = "date", areaId = "areaid", allowMonth = "allowmonth", orderby = "orderby", sort = "sort", start = "start", num = "num";
	}

	/** ---------------- VIP库的片库筛选项列表接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestVIPSift(int requestCode, String markid, LetvMainParser<T, D> parser) {

		// Reuses ctl=type from the channel filter request with act=yuanxian. markid is added after
		// pcode and version.
		String parameterUrlHead = getStaticHead();

		String parameterUrlEnd = getStaticEnd();

		ArrayList<NameValuePair> parameter = new ArrayList<NameValuePair>();
		parameter.add(new BasicNameValuePair(VipSiftParams.modKey, VipSiftParams.module));
		parameter.add(new BasicNameValuePair(VipSiftParams.ctlKey, VipSiftParams.controller));
		parameter.add(new BasicNameValuePair(VipSiftParams.actKey, VipSiftParams.action));

		parameter.add(new BasicNameValuePair(CommonKeysParams.pcodeKey, PCODE));
		parameter.add(new BasicNameValuePair(CommonKeysParams.versionKey, VERSION));
		parameter.add(new BasicNameValuePair(CommonKeysParams.markidKey, markid));

		return request(new LetvHttpStaticParameter<T, D>(parameterUrlHead, parameterUrlEnd, parameter, parser, requestCode));
	}

	/**
	 * Declares routing values only, so markid is taken from CommonKeysParams.markidKey.
	 */
	private interface VipSiftParams extends CommonKeysParams {
		String module = "minfo", controller = "type", action = "yuanxian";
	}

	/** ---------------- VIP产品信息和价格接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestVIPProduct(int requestCode, LetvMainParser<T, D> parser) {
		// Static request with no caller fields, routed to ctl=vipproduct.
		String parameterUrlHead = getStaticHead();

		String parameterUrlEnd = getStaticEnd();

		ArrayList<NameValuePair> parameter = new ArrayList<NameValuePair>();
		parameter.add(new BasicNameValuePair(VipProductParams.modKey, VipProductParams.module));
		parameter.add(new BasicNameValuePair(VipProductParams.ctlKey, VipProductParams.controller));
		parameter.add(new BasicNameValuePair(VipProductParams.actKey, VipProductParams.action));

		parameter.add(new BasicNameValuePair(CommonKeysParams.pcodeKey, PCODE));
		parameter.add(new BasicNameValuePair(CommonKeysParams.versionKey, VERSION));

		return request(new LetvHttpStaticParameter<T, D>(parameterUrlHead, parameterUrlEnd, parameter, parser, requestCode));
	}

	/**
	 * VIP product routing, with no extra keys.
	 */
	private interface VipProductParams extends CommonKeysParams {
		String module = "minfo", controller = "vipproduct", action = "index";
	}

	/** ---------------- 获取专题榜列表 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestSpecials(int requestCode, LetvMainParser<T, D> parser) {

		// Static request with no caller fields, routed to ctl=speciallist.
		String parameterUrlHead = getStaticHead();

		String parameterUrlEnd = getStaticEnd();

		ArrayList<NameValuePair> parameter = new ArrayList<NameValuePair>();
		parameter.add(new BasicNameValuePair(SpecialsParams.modKey, SpecialsParams.module));
		parameter.add(new BasicNameValuePair(SpecialsParams.ctlKey, SpecialsParams.controller));
		parameter.add(new BasicNameValuePair(SpecialsParams.actKey, SpecialsParams.action));
		parameter.add(new BasicNameValuePair(CommonKeysParams.pcodeKey, PCODE));
		parameter.add(new BasicNameValuePair(CommonKeysParams.versionKey, VERSION));

		return request(new LetvHttpStaticParameter<T, D>(parameterUrlHead, parameterUrlEnd, parameter, parser, requestCode));
	}

	/**
	 * Special list routing. SpecialDetailParams adds sid for the detail page.
	 */
	private interface SpecialsParams extends CommonKeysParams {
		String module = "minfo", controller = "speciallist", action = "index";
	}

	/** ---------------- 获取专题榜详细專輯列表 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestSpecialDetail(int requestCode, String sid, LetvMainParser<T, D> parser) {
		// Sends sid after the routing pairs on the static head.
		String parameterUrlHead = getStaticHead();

		String parameterUrlEnd = getStaticEnd();

		ArrayList<NameValuePair> parameter = new ArrayList<NameValuePair>();
		parameter.add(new BasicNameValuePair(SpecialDetailParams.modKey, SpecialDetailParams.module));
		parameter.add(new BasicNameValuePair(SpecialDetailParams.ctlKey, SpecialDetailParams.controller));
		parameter.add(new BasicNameValuePair(SpecialDetailParams.actKey, SpecialDetailParams.action));
		parameter.add(new BasicNameValuePair(SpecialDetailParams.sid, sid));
		parameter.add(new BasicNameValuePair(CommonKeysParams.pcodeKey, PCODE));
		parameter.add(new BasicNameValuePair(CommonKeysParams.versionKey, VERSION));

		return request(new LetvHttpStaticParameter<T, D>(parameterUrlHead, parameterUrlEnd, parameter, parser, requestCode));
	}

	/**
	 * ctl=specialdetail, with the sid key.
	 */
	private interface SpecialDetailParams extends CommonKeysParams {
		String module = "minfo", controller = "specialdetail", action = "index", sid = "sid";
	}

	/** ---------------- 视频问题提交接口 ---------------- */

	/** 模块参数拼在 URL 上，问题信息以表单提交 */
	public static <T extends LetvBaseBean, D> LetvDataHull<T> submitException(int requestCode, String albumId, String title, String videoType,
			String netType, String netSpeed, String originalUrl, String ddUrl, String action, String errorType, String errorLog, String deviceOs,
			String deviceOsVersion, String deviceBrand, String deviceModel, LetvMainParser<T, D> parser) {

		// The routing keys, pcode and version are written into the URL as a query string, while
		// the report fields go into the Bundle. It passes 8193, as the other builders that write
		// keys into the URL do. For pcode P and version V, the URL ends
		// ?mod=stat&ctl=videostat&act=add&pcode=P&version=V.
		StringBuilder dynamicUrl = new StringBuilder();
		dynamicUrl.append(getDynamicUrl()).append("?");
		dynamicUrl.append(SubmitExceptionParams.modKey).append("=").append(SubmitExceptionParams.module).append("&");
		dynamicUrl.append(SubmitExceptionParams.ctlKey).append("=").append(SubmitExceptionParams.controller).append("&");
		dynamicUrl.append(SubmitExceptionParams.actKey).append("=").append(SubmitExceptionParams.action).append("&");
		dynamicUrl.append(SubmitExceptionParams.pcodeKey).append("=").append(PCODE).append("&");
		dynamicUrl.append(SubmitExceptionParams.versionKey).append("=").append(VERSION);
		String parameterUrlHead = dynamicUrl.toString();

		// The Bundle holds only the report fields, so mod, ctl, act, pcode and version appear
		// once, in the URL.
		Bundle parameter = new Bundle();
		parameter.putString(SubmitExceptionParams.albumId, albumId);
		parameter.putString(SubmitExceptionParams.title, title);
		parameter.putString(SubmitExceptionParams.videoType, videoType);
		parameter.putString(SubmitExceptionParams.netType, netType);
		parameter.putString(SubmitExceptionParams.netSpeed, netSpeed);
		parameter.putString(SubmitExceptionParams.originalUrl, originalUrl);
		parameter.putString(SubmitExceptionParams.ddUrl, ddUrl);
		// The caller's action argument is stored under the key action through action2, because
		// action in this interface already holds the routing value add.
		parameter.putString(SubmitExceptionParams.action2, action);
		parameter.putString(SubmitExceptionParams.errorType, errorType);
		parameter.putString(SubmitExceptionParams.errorLog, errorLog);
		parameter.putString(SubmitExceptionParams.deviceOs, deviceOs);
		parameter.putString(SubmitExceptionParams.deviceOsVersion, deviceOsVersion);
		parameter.putString(SubmitExceptionParams.deviceBrand, deviceBrand);
		parameter.putString(SubmitExceptionParams.deviceModel, deviceModel);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8193, parser, requestCode));
	}

	/**
	 * mod=stat, the only use of that module in this class. The report field keys use underscores,
	 * such as album_id and error_log.
	 */
	private interface SubmitExceptionParams extends CommonKeysParams {
		String module = "stat", controller = "videostat",
				action = "add",
				albumId = "album_id",
				title = "title",
				videoType = "video_type",
				netType = "net_type",
				netSpeed = "net_speed",
				originalUrl = "original_url",
				ddUrl = "dd_url",
				action2 = "action",
				errorType = "error_type",
				errorLog = "error_log",
				deviceOs = "device_os",
				deviceOsVersion = "device_osversion",
				deviceBrand = "device_brand",
				deviceModel = "device_model";
	}

	/** ---------------- Widget接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestWidget(int requestCode, LetvMainParser<T, D> parser) {

		// Dynamic request with no caller fields, routed to ctl=widget.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(WidgetParams.modKey, WidgetParams.module);
		parameter.putString(WidgetParams.ctlKey, WidgetParams.controller);
		parameter.putString(WidgetParams.actKey, WidgetParams.action);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * Widget routing, with no extra keys.
	 */
	private interface WidgetParams extends CommonKeysParams {
		String module = "minfo", controller = "widget", action = "index";
	}

	/** ---------------- 专辑的预约接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestAddBookalbum(int requestCode, final String devid, final String id,
			LetvMainParser<T, D> parser) {
		// Album reservations use the key devid, without an underscore, while the booklive requests
		// use dev_id.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(AlbumBookAddParams.modKey, AlbumBookAddParams.module);
		parameter.putString(AlbumBookAddParams.ctlKey, AlbumBookAddParams.controller);
		parameter.putString(AlbumBookAddParams.actKey, AlbumBookAddParams.action);
		parameter.putString(AlbumBookAddParams.devid, devid);
		parameter.putString(AlbumBookAddParams.id, id);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * ctl=bookalbum, act=add, with devid and id.
	 */
	private interface AlbumBookAddParams extends CommonKeysParams {
		String module = "minfo", controller = "bookalbum", action = "add", devid = "devid", id = "id";
	}

	/** ---------------- 取消预约专辑接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestDelBookalbum(int requestCode, final String devid, final String id,
			LetvMainParser<T, D> parser) {
		// Removes one album reservation for devid. It uses the bookalbum controller with act=del.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(DelBookalbumParams.modKey, DelBookalbumParams.module);
		parameter.putString(DelBookalbumParams.ctlKey, DelBookalbumParams.controller);
		parameter.putString(DelBookalbumParams.actKey, DelBookalbumParams.action);
		parameter.putString(DelBookalbumParams.devid, devid);
		// Concatenating an empty string turns a null id into the text null, while other builders
		// store the null itself. A non-null id is unchanged.
		parameter.putString(DelBookalbumParams.id, id + "");
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * act=del for the album reservation controller.
	 */
	private interface DelBookalbumParams extends CommonKeysParams {
		String module = "minfo", controller = "bookalbum", action = "del", devid = "devid", id = "id";
	}

	/** ---------------- 清空专辑预约接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestCleanBookalbum(int requestCode, final String devid, LetvMainParser<T, D> parser) {
		// The clean, close and open album builders differ only in act, and each sends devid plus
		// pcode and version.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(CleanBookalbumParams.modKey, CleanBookalbumParams.module);
		parameter.putString(CleanBookalbumParams.ctlKey, CleanBookalbumParams.controller);
		parameter.putString(CleanBookalbumParams.actKey, CleanBookalbumParams.action);
		parameter.putString(CleanBookalbumParams.devid, devid);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * act=clean for the album reservation controller.
	 */
	private interface CleanBookalbumParams extends CommonKeysParams {
		String module = "minfo", controller = "bookalbum", action = "clean", devid = "devid";
	}

	/** ---------------- 关闭专辑预约接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestCloseBookalbum(int requestCode, final String devid, LetvMainParser<T, D> parser) {
		// Same as requestCleanBookalbum except act=close.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(CloseBookalbumParams.modKey, CloseBookalbumParams.module);
		parameter.putString(CloseBookalbumParams.ctlKey, CloseBookalbumParams.controller);
		parameter.putString(CloseBookalbumParams.actKey, CloseBookalbumParams.action);
		parameter.putString(CloseBookalbumParams.devid, devid);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * act=close for the album reservation controller.
	 */
	private interface CloseBookalbumParams extends CommonKeysParams {
		String module = "minfo", controller = "bookalbum", action = "close", devid = "devid";
	}

	/** ---------------- 开启专辑预约接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestOpenBookalbum(int requestCode, final String devid, LetvMainParser<T, D> parser) {
		// Same as requestCleanBookalbum except act=open.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(OpenBookalbumParams.modKey, OpenBookalbumParams.module);
		parameter.putString(OpenBookalbumParams.ctlKey, OpenBookalbumParams.controller);
		parameter.putString(OpenBookalbumParams.actKey, OpenBookalbumParams.action);
		parameter.putString(OpenBookalbumParams.devid, devid);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * act=open for the album reservation controller.
	 */
	private interface OpenBookalbumParams extends CommonKeysParams {
		String module = "minfo", controller = "bookalbum", action = "open", devid = "devid";
	}

	/** ---------------- 推送消息接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestPush(int requestCode, String id, String msgId, String devId, LetvMainParser<T, D> parser) {
		// The only builder that uses getPushBaseUrl. Its Bundle carries id, msgid and dev_id with
		// the routing pairs.
		String parameterUrlHead = getPushBaseUrl();

		Bundle parameter = new Bundle();
		parameter.putString(PushParams.modKey, PushParams.module);
		parameter.putString(PushParams.ctlKey, PushParams.controller);
		parameter.putString(PushParams.actKey, PushParams.action);
		parameter.putString(PushParams.id, id);
		parameter.putString(PushParams.msgId, msgId);
		parameter.putString(PushParams.devId, devId);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * ctl=pushmsg. msgId maps to msgid and devId maps to dev_id.
	 */
	private interface PushParams extends CommonKeysParams {
		String module = "minfo", controller = "pushmsg", action = "index", id = "id", devId = "dev_id", msgId = "msgid";
	}

	/** ---------------- 微话题用户列表接口（列表/热门） ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestWeiboUser(int requestCode, String type, String start, String num,
			LetvMainParser<T, D> parser) {

		// Static request under mod=sinaweibo with act=listv1. type, start and num are sent as
		// given.
		String parameterUrlHead = getStaticHead();

		String parameterUrlEnd = getStaticEnd();

		ArrayList<NameValuePair> parameter = new ArrayList<NameValuePair>();
		parameter.add(new BasicNameValuePair(WeiboUserParams.modKey, WeiboUserParams.module));
		parameter.add(new BasicNameValuePair(WeiboUserParams.ctlKey, WeiboUserParams.controller));
		parameter.add(new BasicNameValuePair(WeiboUserParams.actKey, WeiboUserParams.action));
		parameter.add(new BasicNameValuePair(WeiboUserParams.type, type));
		parameter.add(new BasicNameValuePair(WeiboUserParams.start, start));
		parameter.add(new BasicNameValuePair(WeiboUserParams.num, num));
		parameter.add(new BasicNameValuePair(CommonKeysParams.pcodeKey, PCODE));
		parameter.add(new BasicNameValuePair(CommonKeysParams.versionKey, VERSION));

		return request(new LetvHttpStaticParameter<T, D>(parameterUrlHead, parameterUrlEnd, parameter, parser, requestCode));
	}

	/**
	 * Shares mod=sinaweibo with WmsmsParams and uses ctl=weibouser.
	 */
	private interface WeiboUserParams extends CommonKeysParams {
		String module = "sinaweibo", controller = "weibouser", action = "listv1", type = "type", start = "start", num = "num";
	}

	/** ---------------- 微话题话题列表接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestWMSMS(int requestCode, LetvMainParser<T, D> parser) {

		// Dynamic request with no caller fields under mod=sinaweibo.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(WmsmsParams.modKey, WmsmsParams.module);
		parameter.putString(WmsmsParams.ctlKey, WmsmsParams.controller);
		parameter.putString(WmsmsParams.actKey, WmsmsParams.action);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * act=getwmsmsnumv1 for the wmsms controller.
	 */
	private interface WmsmsParams extends CommonKeysParams {
		String module = "sinaweibo", controller = "wmsms", action = "getwmsmsnumv1";
	}

	/** ---------------- 获取客户端IP接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestIP(int requestCode, LetvMainParser<T, D> parser) {
		// Passes null instead of a Bundle, so no pcode, version or routing keys are attached. The
		// address is fixed and does not follow the test flag.
		return request(new LetvHttpParameter<T, D>(IP_BASE_URL, null, 8194, parser, requestCode));
	}

	/** ---------------- 获取外部资源列表 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestSofts(int requestCode, LetvMainParser<T, D> parser) {
		// Static request with no caller fields, routed to mod=external.
		String parameterUrlHead = getStaticHead();

		String parameterUrlEnd = getStaticEnd();

		ArrayList<NameValuePair> parameter = new ArrayList<NameValuePair>();
		parameter.add(new BasicNameValuePair(SoftsParams.modKey, SoftsParams.module));
		parameter.add(new BasicNameValuePair(SoftsParams.ctlKey, SoftsParams.controller));
		parameter.add(new BasicNameValuePair(SoftsParams.actKey, SoftsParams.action));
		parameter.add(new BasicNameValuePair(CommonKeysParams.pcodeKey, PCODE));
		parameter.add(new BasicNameValuePair(CommonKeysParams.versionKey, VERSION));

		return request(new LetvHttpStaticParameter<T, D>(parameterUrlHead, parameterUrlEnd, parameter, parser, requestCode));
	}

	/**
	 * mod=external, ctl=partner, act=listv1. No other builder uses the external module.
	 */
	private interface SoftsParams extends CommonKeysParams {
		String module = "external", controller = "partner", action = "listv1";
	}

	/** 获取用户信息 */
	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestUserInfo(int requestCode, String uid, LetvMainParser<T, D> parser) {
		// Passport lookup by uid on the dynamic address, with act=getUserByID.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(GetUserParams.modKey, GetUserParams.module);
		parameter.putString(GetUserParams.ctlKey, GetUserParams.controller);
		parameter.putString(GetUserParams.actKey, GetUserParams.action);
		parameter.putString(GetUserParams.uid, uid);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * Passport routing shared by the account builders: mod=passport, ctl=index. Only act and the
	 * extra keys differ.
	 */
	private interface GetUserParams extends CommonKeysParams {
		String module = "passport", controller = "index", action = "getUserByID", uid = "uid";
	}

	/** ---------------- Android 登录接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> login(int requestCode, String loginName, String password, String registService,
			String profile, LetvMainParser<T, D> parser) {
		// The passport routing, pcode and version go into the URL, and the login fields are posted
		// in the Bundle with code 8193. The URL is built on each call, so it follows the test
		// flag.
		StringBuilder dynamicUrl = new StringBuilder();
		dynamicUrl.append(getDynamicUrl()).append("?");
		dynamicUrl.append(ClientLoginParams.modKey).append("=").append(ClientLoginParams.module).append("&");
		dynamicUrl.append(ClientLoginParams.ctlKey).append("=").append(ClientLoginParams.controller).append("&");
		dynamicUrl.append(ClientLoginParams.actKey).append("=").append(ClientLoginParams.action).append("&");
		dynamicUrl.append(ClientLoginParams.pcodeKey).append("=").append(PCODE).append("&");
		dynamicUrl.append(ClientLoginParams.versionKey).append("=").append(VERSION);

		Bundle parameter = new Bundle();
		parameter.putString(ClientLoginParams.loginName, loginName);
		parameter.putString(ClientLoginParams.password, password);
		parameter.putString(ClientLoginParams.registService, registService);
		parameter.putString(ClientLoginParams.profile, profile);
		// plat is a literal, not an argument, so every login sends plat=mobile_tv.
		parameter.putString(ClientLoginParams.plat, "mobile_tv");

		return request(new LetvHttpParameter<T, D>(dynamicUrl.toString(), parameter, 8193, parser, requestCode));
	}

	/**
	 * act=clientLogin. The plat key is filled with a fixed value by login.
	 */
	private interface ClientLoginParams extends CommonKeysParams {
		String module = "passport", controller = "index", action = "clientLogin", loginName = "loginname", password = "password", registService = "registService", profile = "profile", plat = "plat";
	}

	/** ---------------- Android 用户注册接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> register(int requestCode, String email, String mobile, String password, String nickname,
			String gender, String registService, String vcode, LetvMainParser<T, D> parser) {
		// Same shape as login: routing, pcode and version in the URL, and the seven account fields
		// posted in the Bundle with code 8193.
		StringBuilder dynamicUrl = new StringBuilder();
		dynamicUrl.append(getDynamicUrl()).append("?");
		dynamicUrl.append(RegisterParams.modKey).append("=").append(RegisterParams.module).append("&");
		dynamicUrl.append(RegisterParams.ctlKey).append("=").append(RegisterParams.controller).append("&");
		dynamicUrl.append(RegisterParams.actKey).append("=").append(RegisterParams.action).append("&");
		dynamicUrl.append(RegisterParams.pcodeKey).append("=").append(PCODE).append("&");
		dynamicUrl.append(RegisterParams.versionKey).append("=").append(VERSION);

		Bundle parameter = new Bundle();
		parameter.putString(RegisterParams.email, email);
		parameter.putString(RegisterParams.mobile, mobile);
		parameter.putString(RegisterParams.password, password);
		parameter.putString(RegisterParams.nickname, nickname);
		parameter.putString(RegisterParams.gender, gender);
		parameter.putString(RegisterParams.registService, registService);
		parameter.putString(RegisterParams.vcode, vcode);

		return request(new LetvHttpParameter<T, D>(dynamicUrl.toString(), parameter, 8193, parser, requestCode));
	}

	/**
	 * act=addUser. registService keeps its mixed-case key name on the wire.
	 */
	private interface RegisterParams extends CommonKeysParams {
		String module = "passport", controller = "index", action = "addUser", email = "email", mobile = "mobile", password = "password", nickname = "nickname", gender = "gender", registService = "registService", vcode = "vcode";
	}

	/** ---------------- 验证邮箱时发送验证邮件 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> sendActiveEmail(int requestCode, String email, LetvMainParser<T, D> parser) {
		// Dynamic passport request that sends only the email and the common pair.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(SendActiveEmailParams.modKey, SendActiveEmailParams.module);
		parameter.putString(SendActiveEmailParams.ctlKey, SendActiveEmailParams.controller);
		parameter.putString(SendActiveEmailParams.actKey, SendActiveEmailParams.action);
		parameter.putString(SendActiveEmailParams.email, email);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * act=sendActiveEmail, with the email key.
	 */
	private interface SendActiveEmailParams extends CommonKeysParams {
		String module = "passport", controller = "index", action = "sendActiveEmail", email = "email";
	}

	/** ---------------- 验证手机 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> checkMobileExists(int requestCode, String mobile, LetvMainParser<T, D> parser) {
		// Checks a mobile number through the passport controller. The number is sent as given.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(CheckMobileParams.modKey, CheckMobileParams.module);
		parameter.putString(CheckMobileParams.ctlKey, CheckMobileParams.controller);
		parameter.putString(CheckMobileParams.actKey, CheckMobileParams.action);
		parameter.putString(CheckMobileParams.mobile, mobile);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * act=checkMobileExists, with the mobile key.
	 */
	private interface CheckMobileParams extends CommonKeysParams {
		String module = "passport", controller = "index", action = "checkMobileExists", mobile = "mobile";
	}

	/** ---------------- 验证邮箱 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> checkEmailExists(int requestCode, String email, LetvMainParser<T, D> parser) {
		// Email counterpart of checkMobileExists, with act=checkEmailExists.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(CheckEmailParams.modKey, CheckEmailParams.module);
		parameter.putString(CheckEmailParams.ctlKey, CheckEmailParams.controller);
		parameter.putString(CheckEmailParams.actKey, CheckEmailParams.action);
		parameter.putString(CheckEmailParams.email, email);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * act=checkEmailExists, with the email key.
	 */
	private interface CheckEmailParams extends CommonKeysParams {
		String module = "passport", controller = "index", action = "checkEmailExists", email = "email";
	}

	/** ---------------- 发送找回密码邮件 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> sendBackPwdEmail(int requestCode, String email, LetvMainParser<T, D> parser) {
		// Dynamic passport request that sends the email for the password-reset mail.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(SendBackPwdEmailParams.modKey, SendBackPwdEmailParams.module);
		parameter.putString(SendBackPwdEmailParams.ctlKey, SendBackPwdEmailParams.controller);
		parameter.putString(SendBackPwdEmailParams.actKey, SendBackPwdEmailParams.action);
		parameter.putString(SendBackPwdEmailParams.email, email);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * act=sendBackPwdEmail, with the email key.
	 */
	private interface SendBackPwdEmailParams extends CommonKeysParams {
		String module = "passport", controller = "index", action = "sendBackPwdEmail", email = "email";
	}

	/** ---------------- 修改密码 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> modifyPwd(int requestCode, String uid, String oldPwd, String newPwd,
			LetvMainParser<T, D> parser) {
		// uid, oldpwd and newpwd are put into the Bundle next to the routing keys and sent with
		// code 8194. This is not the URL-query-plus-body shape that login uses.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(ModifyPwdParams.modKey, ModifyPwdParams.module);
		parameter.putString(ModifyPwdParams.ctlKey, ModifyPwdParams.controller);
		parameter.putString(ModifyPwdParams.actKey, ModifyPwdParams.action);
		parameter.putString(ModifyPwdParams.uid, uid);
		parameter.putString(ModifyPwdParams.oldPwd, oldPwd);
		parameter.putString(ModifyPwdParams.newPwd, newPwd);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * act=modifyPwd. oldPwd maps to oldpwd and newPwd maps to newpwd.
	 */
	private interface ModifyPwdParams extends CommonKeysParams {
		String module = "passport", controller = "index", action = "modifyPwd", uid = "uid", oldPwd = "oldpwd", newPwd = "newpwd";
	}

	/** 发送绑定手机接口 */
	public static <T extends LetvBaseBean, D> LetvDataHull<T> s_sendMobile(int requestCode, String mobile, LetvMainParser<T, D> parser) {
		// Sends only the mobile number with act=s_sendMobile.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(SendMobileParams.modKey, SendMobileParams.module);
		parameter.putString(SendMobileParams.ctlKey, SendMobileParams.controller);
		parameter.putString(SendMobileParams.actKey, SendMobileParams.action);
		parameter.putString(SendMobileParams.mobile, mobile);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * The act value keeps its s_ prefix exactly as written, matching the method name.
	 */
	private interface SendMobileParams extends CommonKeysParams {
		String module = "passport", controller = "index", action = "s_sendMobile", mobile = "mobile";
	}

	/** 发送绑定邮箱接口 */
	public static <T extends LetvBaseBean, D> LetvDataHull<T> sendBindEmail(int requestCode, String uid, String email, LetvMainParser<T, D> parser) {
		// Sends uid and email for the bind mail, with act=sendBindEmail.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(SendBindEmailParams.modKey, SendBindEmailParams.module);
		parameter.putString(SendBindEmailParams.ctlKey, SendBindEmailParams.controller);
		parameter.putString(SendBindEmailParams.actKey, SendBindEmailParams.action);
		parameter.putString(SendBindEmailParams.uid, uid);
		parameter.putString(SendBindEmailParams.email, email);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * act=sendBindEmail, with uid and email.
	 */
	private interface SendBindEmailParams extends CommonKeysParams {
		String module = "passport", controller = "index", action = "sendBindEmail", uid = "uid", email = "email";
	}

	/** ---------------- 绑定手机 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> modifyMobile(int requestCode, String uid, String mobile, LetvMainParser<T, D> parser) {
		// Sends uid and the new mobile number with act=modifyMobile.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(ModifyMobileParams.modKey, ModifyMobileParams.module);
		parameter.putString(ModifyMobileParams.ctlKey, ModifyMobileParams.controller);
		parameter.putString(ModifyMobileParams.actKey, ModifyMobileParams.action);
		parameter.putString(ModifyMobileParams.uid, uid);
		parameter.putString(ModifyMobileParams.mobile, mobile);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * act=modifyMobile, with uid and mobile.
	 */
	private interface ModifyMobileParams extends CommonKeysParams {
		String module = "passport", controller = "index", action = "modifyMobile", uid = "uid", mobile = "mobile";
	}

	/** ---------------- TV端扫描二维码 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> submitQRCode(int requestCode, String guid, String tk, String key, LetvMainParser<T, D> parser) {
		// Passes guid, tk and key through to act=submitQRCode on the dynamic address.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(SubmitQrCodeParams.modKey, SubmitQrCodeParams.module);
		parameter.putString(SubmitQrCodeParams.ctlKey, SubmitQrCodeParams.controller);
		parameter.putString(SubmitQrCodeParams.actKey, SubmitQrCodeParams.action);
		parameter.putString(SubmitQrCodeParams.guid, guid);
		parameter.putString(SubmitQrCodeParams.tk, tk);
		parameter.putString(SubmitQrCodeParams.key, key);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * The tk and key names are sent as written.
	 */
	private interface SubmitQrCodeParams extends CommonKeysParams {
		String module = "passport", controller = "index", action = "submitQRCode", guid = "guid", tk = "tk", key = "key";
	}

	/** ---------------- 新浪登陆接口 ---------------- */

	public static String getSinaLoginUrl() {
		// Returns a URL string and sends nothing. The base is written out here instead of coming
		// from getDynamicUrl, so it equals the production dynamic address whatever the test flag
		// says.
		StringBuilder dynamicUrl = new StringBuilder();
		dynamicUrl.append("http://dynamic.app.m.videosite.example/android/dynamic.php?");
		dynamicUrl.append(CommonKeysParams.modKey + "=passport&");
		dynamicUrl.append(CommonKeysParams.ctlKey + "=index&");
		dynamicUrl.append(CommonKeysParams.actKey + "=appsina&");
		// PCODE and VERSION are concatenated as they are, so before initialize the string ends
		// with pcode=null&version=null.
		dynamicUrl.append(CommonKeysParams.pcodeKey + "=" + PCODE + "&");
		dynamicUrl.append(CommonKeysParams.versionKey + "=" + VERSION);

		return dynamicUrl.toString();
	}

	/** QQ登陆接口 */
	public static String getQQLoginUrl() {
		// Built the same way as getSinaLoginUrl except act=appqq. It also ignores the test flag
		// and uses the pcode and version held at call time.
		StringBuilder dynamicUrl = new StringBuilder();
		dynamicUrl.append("http://dynamic.app.m.videosite.example/android/dynamic.php?");
		dynamicUrl.append(CommonKeysParams.modKey + "=passport&");
		dynamicUrl.append(CommonKeysParams.ctlKey + "=index&");
		dynamicUrl.append(CommonKeysParams.actKey + "=appqq&");
		dynamicUrl.append(CommonKeysParams.pcodeKey + "=" + PCODE + "&");
		dynamicUrl.append(CommonKeysParams.versionKey + "=" + VERSION);

		return dynamicUrl.toString();
	}

	/** 新浪和QQ登陆接口：URL */
	public static <T extends LetvBaseBean, D> LetvDataHull<T> openIDOAuthLogin(int requestCode, final String url, LetvMainParser<T, D> parser) {
		// Sends a request to whatever URL the caller passes, with no Bundle, so only parameters
		// already in that URL reach the server. The strings returned by getSinaLoginUrl and
		// getQQLoginUrl fit this shape.
		return request(new LetvHttpParameter<T, D>(url, null, 8194, parser, requestCode));
	}

	/** ---------------- 摇一摇提交接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> shakeSubmit(int requestCode, String aid, String vid, String uuid, String playTime,
			String vtype, String longitude, String latitude, LetvMainParser<T, D> parser) {
		// Seven caller fields, from aid to latitude, are stored as strings. longitude and latitude
		// are not parsed or range-checked here.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(ShakeSubmitParams.modKey, ShakeSubmitParams.module);
		parameter.putString(ShakeSubmitParams.ctlKey, ShakeSubmitParams.controller);
		parameter.putString(ShakeSubmitParams.actKey, ShakeSubmitParams.action);
		parameter.putString(ShakeSubmitParams.aid, aid);
		parameter.putString(ShakeSubmitParams.vid, vid);
		parameter.putString(ShakeSubmitParams.uuid, uuid);
		parameter.putString(ShakeSubmitParams.playTime, playTime);
		parameter.putString(ShakeSubmitParams.vtype, vtype);
		parameter.putString(ShakeSubmitParams.longitude, longitude);
		parameter.putString(ShakeSubmitParams.latitude, latitude);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * ctl=shake with act=add. ShakeCommitParams uses the same controller with act=get.
	 */
	private interface ShakeSubmitParams extends CommonKeysParams {
		String module = "minfo", controller = "shake", action = "add", aid = "aid", vid = "vid", uuid = "uuid", playTime = "playtime", vtype = "vtype", longitude = "longitude", latitude = "latitude";
	}

	/** ---------------- 摇一摇获取接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> shakeCommit(int requestCode, String uuid, String longitude, String latitude,
			LetvMainParser<T, D> parser) {
		// Sends uuid, longitude and latitude to the shake controller with act=get.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(ShakeCommitParams.modKey, ShakeCommitParams.module);
		parameter.putString(ShakeCommitParams.ctlKey, ShakeCommitParams.controller);
		parameter.putString(ShakeCommitParams.actKey, ShakeCommitParams.action);
		parameter.putString(ShakeCommitParams.uuid, uuid);
		parameter.putString(ShakeCommitParams.longitude, longitude);
		parameter.putString(ShakeCommitParams.latitude, latitude);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * act=get. Its uuid, longitude and latitude keys match ShakeSubmitParams.
	 */
	private interface ShakeCommitParams extends CommonKeysParams {
		String module = "minfo", controller = "shake", action = "get", uuid = "uuid", longitude = "longitude", latitude = "latitude";
	}

	/** ---------------- 开始刷任务接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> brush(int requestCode, String devid, LetvMainParser<T, D> parser) {
		// Dynamic request that sends devid to ctl=task.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(TaskBrushParams.modKey, TaskBrushParams.module);
		parameter.putString(TaskBrushParams.ctlKey, TaskBrushParams.controller);
		parameter.putString(TaskBrushParams.actKey, TaskBrushParams.action);
		parameter.putString(TaskBrushParams.devid, devid);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * ctl=task, act=index, with devid.
	 */
	private interface TaskBrushParams extends CommonKeysParams {
		String module = "minfo", controller = "task", action = "index", devid = "devid";
	}

	/**
	 * Declared here but used by advertisementpin further down. Its keys are ad_url, video_url, ip1
	 * and ip2.
	 */
	private interface AdvertisementPinParams extends CommonKeysParams {
		String module = "minfo", controller = "advertisementpin", action = "index", adUrl = "ad_url", videoUrl = "video_url", ip1 = "ip1", ip2 = "ip2";
	}

	/**
	 * Used by canPlay at the end of the class: passport act=getService with pid, uname and end.
	 */
	private interface GetServiceParams extends CommonKeysParams {
		String module = "passport", controller = "index", action = "getService", pid = "pid", uname = "uname", end = "end";
	}

	/** ---------------- 云同步上传播放记录的接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> submitPlayTrace(int requestCode, String cid, String pid, String vid, String nvid,
			String uid, String vtype, String from, String hTime, String ssoTk, LetvMainParser<T, D> parser) {
		// Single-record upload. cid, pid, vid, nvid, uid, vtype, from, htime and sso_tk go into
		// the Bundle with the routing keys and code 8194.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(SubmitPlayTraceParams.modKey, SubmitPlayTraceParams.module);
		parameter.putString(SubmitPlayTraceParams.ctlKey, SubmitPlayTraceParams.controller);
		parameter.putString(SubmitPlayTraceParams.actKey, SubmitPlayTraceParams.action);
		parameter.putString(SubmitPlayTraceParams.cid, cid);
		parameter.putString(SubmitPlayTraceParams.pid, pid);
		parameter.putString(SubmitPlayTraceParams.vid, vid);
		parameter.putString(SubmitPlayTraceParams.nvid, nvid);
		parameter.putString(SubmitPlayTraceParams.uid, uid);
		parameter.putString(SubmitPlayTraceParams.vtype, vtype);
		parameter.putString(SubmitPlayTraceParams.from, from);
		parameter.putString(SubmitPlayTraceParams.hTime, hTime);
		parameter.putString(SubmitPlayTraceParams.ssoTk, ssoTk);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * Cloud routing with act=add. hTime maps to htime and ssoTk maps to sso_tk.
	 */
	private interface SubmitPlayTraceParams extends CommonKeysParams {
		String module = "minfo", controller = "cloud", action = "add", cid = "cid", pid = "pid", vid = "vid", nvid = "nvid", uid = "uid", vtype = "vtype",
				from = "from", hTime = "htime", ssoTk = "sso_tk";
	}

	/** ---------------- 批量云同步上传播放记录的接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> submitPlayTraces(int requestCode, String uid, String data, String ssoTk,
			LetvMainParser<T, D> parser) {
		// Batch upload. Routing with act=import, plus pcode and version, goes into the URL, while
		// uid, data and sso_tk are posted with code 8193. The pcode and version keys come from
		// SubmitPlayTraceParams, which inherits the same text as SubmitPlayTracesParams.
		StringBuilder dynamicUrl = new StringBuilder();
		dynamicUrl.append(getDynamicUrl()).append("?");
		dynamicUrl.append(SubmitPlayTracesParams.modKey).append("=").append(SubmitPlayTracesParams.module).append("&");
		dynamicUrl.append(SubmitPlayTracesParams.ctlKey).append("=").append(SubmitPlayTracesParams.controller).append("&");
		dynamicUrl.append(SubmitPlayTracesParams.actKey).append("=").append(SubmitPlayTracesParams.action).append("&");
		dynamicUrl.append(SubmitPlayTraceParams.pcodeKey).append("=").append(PCODE).append("&");
		dynamicUrl.append(SubmitPlayTraceParams.versionKey).append("=").append(VERSION);
		String parameterUrlHead = dynamicUrl.toString();

		Bundle parameter = new Bundle();
		parameter.putString(SubmitPlayTracesParams.uid, uid);
		parameter.putString(SubmitPlayTracesParams.data, data);
		parameter.putString(SubmitPlayTracesParams.ssoTk, ssoTk);
		// pcode and version go into the Bundle as well, so the server receives them both in the
		// URL and in the body.
		parameter.putString(SubmitPlayTraceParams.pcodeKey, PCODE);
		parameter.putString(SubmitPlayTraceParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8193, parser, requestCode));
	}

	/**
	 * act=import under ctl=cloud. data holds the batch as one string built by the caller.
	 */
	private interface SubmitPlayTracesParams extends CommonKeysParams {
		String module = "minfo", controller = "cloud", action = "import", uid = "uid", data = "data", ssoTk = "sso_tk";
	}

	/** ---------------- 批量删除新的播放记录的接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> deletePlayTraces(int requestCode, String pid, String vid, String uid, String idstr,
			String flush, String backdata, String ssoTk, LetvMainParser<T, D> parser) {
		// Seven caller fields, including idstr, flush and backdata, are sent as given with
		// act=del.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(DeletePlayTracesParams.modKey, DeletePlayTracesParams.module);
		parameter.putString(DeletePlayTracesParams.ctlKey, DeletePlayTracesParams.controller);
		parameter.putString(DeletePlayTracesParams.actKey, DeletePlayTracesParams.action);
		parameter.putString(DeletePlayTracesParams.pid, pid);
		parameter.putString(DeletePlayTracesParams.vid, vid);
		parameter.putString(DeletePlayTracesParams.uid, uid);
		parameter.putString(DeletePlayTracesParams.idstr, idstr);
		parameter.putString(DeletePlayTracesParams.flush, flush);
		parameter.putString(DeletePlayTracesParams.backdata, backdata);
		parameter.putString(DeletePlayTracesParams.ssoTk, ssoTk);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * act=del under ctl=cloud, together with its own set of record keys.
	 */
	private interface DeletePlayTracesParams extends CommonKeysParams {
		String module = "minfo", controller = "cloud", action = "del", pid = "pid", vid = "vid", uid = "uid", idstr = "idstr", flush = "flush", backdata = "backdata", ssoTk = "sso_tk";
	}

	/** ---------------- 获取云同步的播放记录的接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> getPlayTraces(int requestCode, String uid, String page, String pageSize, String ssoTk,
			LetvMainParser<T, D> parser) {
		// page and pagesize are strings here, unlike requestRecommData, which takes ints and
		// converts them.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(GetPlayTracesParams.modKey, GetPlayTracesParams.module);
		parameter.putString(GetPlayTracesParams.ctlKey, GetPlayTracesParams.controller);
		parameter.putString(GetPlayTracesParams.actKey, GetPlayTracesParams.action);
		parameter.putString(GetPlayTracesParams.uid, uid);
		parameter.putString(GetPlayTracesParams.page, page);
		parameter.putString(GetPlayTracesParams.pageSize, pageSize);
		parameter.putString(GetPlayTracesParams.ssoTk, ssoTk);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * act=get under ctl=cloud, with paging keys and sso_tk.
	 */
	private interface GetPlayTracesParams extends CommonKeysParams {
		String module = "minfo", controller = "cloud", action = "get", uid = "uid", page = "page", pageSize = "pagesize", ssoTk = "sso_tk";
	}

	/** ---------------- 获取单个云同步的播放记录的接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> getPlayTrace(int requestCode, String uid, String vid, String ssoTk, LetvMainParser<T, D> parser) {
		// Asks for one record by uid and vid with act=getPoint.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(GetPlayTraceParams.modKey, GetPlayTraceParams.module);
		parameter.putString(GetPlayTraceParams.ctlKey, GetPlayTraceParams.controller);
		parameter.putString(GetPlayTraceParams.actKey, GetPlayTraceParams.action);
		parameter.putString(GetPlayTraceParams.uid, uid);
		parameter.putString(GetPlayTraceParams.vid, vid);
		parameter.putString(GetPlayTraceParams.ssoTk, ssoTk);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * act=getPoint, with uid, vid and sso_tk.
	 */
	private interface GetPlayTraceParams extends CommonKeysParams {
		String module = "minfo", controller = "cloud", action = "getPoint", uid = "uid", vid = "vid", ssoTk = "sso_tk";
	}

	/** ---------------- 查询云同步的播放记录的接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> searchPlayTraces(int requestCode, String pids, String vids, String ssoTk, LetvMainParser<T, D> parser) {
		// Sends pids and vids as the caller built them, with act=search.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(SearchPlayTracesParams.modKey, SearchPlayTracesParams.module);
		parameter.putString(SearchPlayTracesParams.ctlKey, SearchPlayTracesParams.controller);
		parameter.putString(SearchPlayTracesParams.actKey, SearchPlayTracesParams.action);
		parameter.putString(SearchPlayTracesParams.pids, pids);
		parameter.putString(SearchPlayTracesParams.vids, vids);
		parameter.putString(SearchPlayTracesParams.ssoTk, ssoTk);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * act=search under ctl=cloud. pids and vids are plural key names.
	 */
	private interface SearchPlayTracesParams extends CommonKeysParams {
		String module = "minfo", controller = "cloud", action = "search", pids = "pids", vids = "vids", ssoTk = "sso_tk";
	}

	/** ---------------- TS评论接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestTsComments(final Bundle params, LetvMainParser<T, D> parser) {
		// The caller supplies the whole Bundle, so no routing keys, pcode or version are added.
		// The address is fixed, and the request code passed on is always 0.
		String url = "http://api.my.videosite.example/vcm/api/g";
		return request(new LetvHttpParameter<T, D>(url, params, 8194, parser, 0));
	}

	/** ---------------- 设置文件名 ---------------- */
	public static String setFileName(String vid, String vidSource, String videoDefinition, String uid, String mac) {
		// Joins the five parts with underscores, so vid 100, source 2, definition hd, uid u1 and
		// mac m give 100_2_hd_u1_m. A null part appears as the text null.
		return vid + "_" + vidSource + "_" + videoDefinition + "_" + uid + "_" + mac;
	}

	/** ---------------- 影片的付费详情接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestAlbumPay(int requestCode, String id, LetvMainParser<T, D> parser) {

		// Keys come from CommonKeysParams and values from AlbumPayParams. The request is the same
		// as one that uses AlbumPayParams for both, because that interface inherits the keys.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(CommonKeysParams.modKey, AlbumPayParams.module);
		parameter.putString(CommonKeysParams.ctlKey, AlbumPayParams.controller);
		parameter.putString(CommonKeysParams.actKey, AlbumPayParams.action);
		parameter.putString(AlbumPayParams.id, id);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * mod=mob, ctl=albumpay, act=detail, with id.
	 */
	private interface AlbumPayParams extends CommonKeysParams {
		String module = "mob", controller = "albumpay", action = "detail", id = "id";
	}

	/** ---------------- 确认门票接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> clientCheckTicket(int requestCode, String tk, LetvMainParser<T, D> parser) {

		// Sends the tk value to act=clientCheckTicket on the dynamic address.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(ClientCheckTicketParams.modKey, ClientCheckTicketParams.module);
		parameter.putString(ClientCheckTicketParams.ctlKey, ClientCheckTicketParams.controller);
		parameter.putString(ClientCheckTicketParams.actKey, ClientCheckTicketParams.action);
		parameter.putString(ClientCheckTicketParams.tk, tk);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * act=clientCheckTicket, with tk.
	 */
	private interface ClientCheckTicketParams extends CommonKeysParams {
		String module = "passport", controller = "index", action = "clientCheckTicket", tk = "tk";
	}

	/** ---------------- 获取订单号接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> getOrderId(int requestCode, LetvMainParser<T, D> parser) {

		// Has no caller fields. The act value comes from the constant named getOrderId rather than
		// action.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(GetOrderIdParams.modKey, GetOrderIdParams.module);
		parameter.putString(GetOrderIdParams.ctlKey, GetOrderIdParams.controller);
		parameter.putString(GetOrderIdParams.actKey, GetOrderIdParams.getOrderId);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * Declares no action field, so getOrderId stands in as the act value.
	 */
	private interface GetOrderIdParams extends CommonKeysParams {
		String module = "passport", controller = "index", getOrderId = "getOrderId";
	}

	/** 支付接口，请求带签名 */
	public static <T extends LetvBaseBean, D> LetvDataHull<T> pay(int requestCode, String deptno, String username, String commodity, String price, String mOrder,
			String payType, String service, String pid, String productId, LetvMainParser<T, D> parser) {

		// Fourteen entries go into the Bundle. Their MD5 signature is then added under signature,
		// so fifteen are sent.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(PayParams.modKey, PayParams.module);
		parameter.putString(PayParams.ctlKey, PayParams.controller);
		parameter.putString(PayParams.actKey, PayParams.action);
		parameter.putString(PayParams.deptno, deptno);
		parameter.putString(PayParams.username, username);
		parameter.putString(PayParams.commodity, commodity);
		parameter.putString(PayParams.price, price);
		parameter.putString(PayParams.merOrder, mOrder);
		parameter.putString(PayParams.payType, payType);
		parameter.putString(PayParams.service, service);
		parameter.putString(PayParams.pid, pid);
		parameter.putString(PayParams.productId, productId);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);
		
		//签名：字段名按升序排序（不含signature），拼成 key=value&，前后加签名密钥，再取md5
		ArrayList<String> list = new ArrayList<String>();
		// The key names to sign are listed apart from the Bundle and must name exactly the same
		// keys as the putString calls above. A key put into the Bundle but left out of this list
		// is sent without being signed.
		list.add(PayParams.modKey);
		list.add(PayParams.ctlKey);
		list.add(PayParams.actKey);
		list.add(PayParams.deptno);
		list.add(PayParams.username);
		list.add(PayParams.commodity);
		list.add(PayParams.price);
		list.add(PayParams.merOrder);
		list.add(PayParams.payType);
		list.add(PayParams.service);
		list.add(PayParams.pid);
		list.add(PayParams.productId);
		list.add(CommonKeysParams.pcodeKey);
		list.add(CommonKeysParams.versionKey);
		// Collections.sort uses String.compareTo, which is case-sensitive and compares UTF-16 code
		// units. The fourteen keys sort as act, commodity, ctl, deptno, merOrder, mod, payType,
		// pcode, pid, price, productid, service, username, version.
		Collections.sort(list);
		StringBuilder sbuilder = new StringBuilder();
		// The key literal is placed before the first pair and again after the last one, so the
		// signed text is the literal, &act=offline&commodity=...&...&version=...&, then the
		// literal.
		sbuilder.append("PAY_SIGN_KEY&");
		String one = "";
		for (int i = 0; i < list.size(); i++) {
			one = list.get(i).toString();
			sbuilder.append(one).append("=");
			// Bundle.get returns the stored object, and StringBuilder appends a null object as the
			// text null. A null argument is therefore signed as null while its Bundle entry stays
			// null.
			sbuilder.append(parameter.get(one)).append("&");
		}
		sbuilder.append("PAY_SIGN_KEY");
		String sign = sbuilder.toString();
		
		// MD5.toMd5 runs over the whole built string, and its result is added last, so the
		// signature key is not part of the text it signs.
		parameter.putString(PayParams.signature, MD5.toMd5(sign));

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * The signature key is kept out of the signing list. merOrder and payType keep their mixed
	 * case, which decides where they fall in the sort.
	 */
	private interface PayParams extends CommonKeysParams {
		String module = "passport", controller = "index", action = "offline", username = "username", deptno = "deptno", commodity="commodity", price = "price", merOrder = "merOrder", payType = "payType", service = "service", pid = "pid", productId="productid", signature = "signature";
	}
	
	/** ---------------- 获取查询记录接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> queryRecord(int requestCode, String username, String startTime, String endTime, String query,
			String day, String deptId, String pId, String productId, LetvMainParser<T, D> parser) {

		// The eight caller fields pass through as strings. deptId is sent under deptid and pId
		// under pid.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(QueryRecordParams.modKey, QueryRecordParams.module);
		parameter.putString(QueryRecordParams.ctlKey, QueryRecordParams.controller);
		parameter.putString(QueryRecordParams.actKey, QueryRecordParams.action);
		parameter.putString(QueryRecordParams.username, username);
		parameter.putString(QueryRecordParams.startTime, startTime);
		parameter.putString(QueryRecordParams.endTime, endTime);
		parameter.putString(QueryRecordParams.query, query);
		parameter.putString(QueryRecordParams.day, day);
		parameter.putString(QueryRecordParams.deptid, deptId);
		parameter.putString(QueryRecordParams.pid, pId);
		parameter.putString(QueryRecordParams.productId, productId);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * act=queryrecord. startTime maps to starttime and endTime maps to endtime.
	 */
	private interface QueryRecordParams extends CommonKeysParams {
		String module = "passport", controller = "index", action = "queryrecord", username = "username", startTime = "starttime", endTime = "endtime", query = "query", day = "day", deptid = "deptid", pid = "pid", productId="productid";
	}
	
	/** ---------------- 获取售卖记录接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> saleNotes(int requestCode, String username, String status, String day, LetvMainParser<T, D> parser) {

		// The username argument is sent under uname, not username, because SaleNotesParams maps
		// username to uname.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(SaleNotesParams.modKey, SaleNotesParams.module);
		parameter.putString(SaleNotesParams.ctlKey, SaleNotesParams.controller);
		parameter.putString(SaleNotesParams.actKey, SaleNotesParams.action);
		parameter.putString(SaleNotesParams.username, username);
		parameter.putString(SaleNotesParams.status, status);
		parameter.putString(SaleNotesParams.day, day);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * act=sale. Its username constant holds uname.
	 */
	private interface SaleNotesParams extends CommonKeysParams {
		String module = "passport", controller = "index", action = "sale", username = "uname", status = "status", day = "day";
	}
	
	/** ---------------- 获取VIP信息接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestVIPInfo(int requestCode, String username, LetvMainParser<T, D> parser) {

		// As in saleNotes, the username argument is sent under the key uname.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(VipInfoParams.modKey, VipInfoParams.module);
		parameter.putString(VipInfoParams.ctlKey, VipInfoParams.controller);
		parameter.putString(VipInfoParams.actKey, VipInfoParams.action);
		parameter.putString(VipInfoParams.username, username);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * act=vip, with username mapped to uname.
	 */
	private interface VipInfoParams extends CommonKeysParams {
		String module = "passport", controller = "index", action = "vip", username = "uname";
	}
	
	/** ---------------- LINK-SHARE 显示 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestShareLink(int requestCode, LetvMainParser<T, D> parser) {

		// Static request with no caller fields, routed to ctl=linkshare.
		String parameterUrlHead = getStaticHead();

		String parameterUrlEnd = getStaticEnd();

		ArrayList<NameValuePair> parameter = new ArrayList<NameValuePair>();
		parameter.add(new BasicNameValuePair(LinkShareParams.modKey, LinkShareParams.module));
		parameter.add(new BasicNameValuePair(LinkShareParams.ctlKey, LinkShareParams.controller));
		parameter.add(new BasicNameValuePair(LinkShareParams.actKey, LinkShareParams.action));
		parameter.add(new BasicNameValuePair(CommonKeysParams.pcodeKey, PCODE));
		parameter.add(new BasicNameValuePair(CommonKeysParams.versionKey, VERSION));
		
		return request(new LetvHttpStaticParameter<T, D>(parameterUrlHead, parameterUrlEnd, parameter, parser, requestCode));
	}

	/**
	 * Share-link routing, with no extra keys.
	 */
	private interface LinkShareParams extends CommonKeysParams {
		String module = "minfo", controller = "linkshare", action = "index";
	}
	/** ---------------- 广告接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> advertisementpin(int requestCode, String ad_url, String video_url, String ip1, String ip2, LetvMainParser<T, D> parser) {

		// Dynamic request using AdvertisementPinParams, declared earlier. The four address values
		// pass through as given.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(AdvertisementPinParams.modKey, AdvertisementPinParams.module);
		parameter.putString(AdvertisementPinParams.ctlKey, AdvertisementPinParams.controller);
		parameter.putString(AdvertisementPinParams.actKey, AdvertisementPinParams.action);
		parameter.putString(AdvertisementPinParams.adUrl, ad_url);
		parameter.putString(AdvertisementPinParams.videoUrl, video_url);
		parameter.putString(AdvertisementPinParams.ip1, ip1);
		parameter.putString(AdvertisementPinParams.ip2, ip2);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}
	
	/** ---------------- 获取更多推荐 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestRecommendInfo(int requestCode, String markid, LetvMainParser<T, D> parser) {
		// The device id is read from LetvConstant.Global.DEVICEID on each call and sent under
		// devid. markid comes before pcode and version.
		String parameterUrlHead = getStaticHead();

		String parameterUrlEnd = getStaticEnd();

		ArrayList<NameValuePair> parameter = new ArrayList<NameValuePair>();
		parameter.add(new BasicNameValuePair(RecommendInfoParams.modKey, RecommendInfoParams.module));
		parameter.add(new BasicNameValuePair(RecommendInfoParams.ctlKey, RecommendInfoParams.controller));
		parameter.add(new BasicNameValuePair(RecommendInfoParams.actKey, RecommendInfoParams.action));
		parameter.add(new BasicNameValuePair(RecommendInfoParams.deviceId, LetvConstant.Global.DEVICEID));
		parameter.add(new BasicNameValuePair(RecommendInfoParams.markidKey, markid));
		parameter.add(new BasicNameValuePair(CommonKeysParams.pcodeKey, PCODE));
		parameter.add(new BasicNameValuePair(CommonKeysParams.versionKey, VERSION));
		
		return request(new LetvHttpStaticParameter<T, D>(parameterUrlHead, parameterUrlEnd, parameter, parser, requestCode));

	}

	/**
	 * ctl=recommend with act=index. DetailRecommendInfoParams uses the same controller with
	 * act=video.
	 */
	private interface RecommendInfoParams extends CommonKeysParams {
		String module = "minfo", controller = "recommend", action = "index", deviceId = "devid";
	}

	/** ---------------- 详情页对应推荐 ---------------- */

	/** type 为 1 时只传 pid，否则同时传 pid 和 vid */
	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestDetailRecommendInfo(int requestCode, int cid, int pid, int vid,
			int type, LetvMainParser<T, D> parser) {
		// Static request whose pairs depend on type, as traced below.
		String parameterUrlHead = getStaticHead();

		String parameterUrlEnd = getStaticEnd();
		
		// Logs the type through LetvHttpLog.Err on every call, before any pair is built.
		LetvHttpLog.Err("--------requestDetailRecommendInfo--->>>-type = " + type);
		
		ArrayList<NameValuePair> parameter = new ArrayList<NameValuePair>();
		parameter.add(new BasicNameValuePair(DetailRecommendInfoParams.modKey, DetailRecommendInfoParams.module));
		parameter.add(new BasicNameValuePair(DetailRecommendInfoParams.ctlKey, DetailRecommendInfoParams.controller));
		parameter.add(new BasicNameValuePair(DetailRecommendInfoParams.actKey, DetailRecommendInfoParams.action));
		parameter.add(new BasicNameValuePair(DetailRecommendInfoParams.deviceId, LetvConstant.Global.DEVICEID));
		// Ints become strings by concatenation with an empty string, so cid 3 is sent as 3.
		parameter.add(new BasicNameValuePair(DetailRecommendInfoParams.cidKey, cid + ""));
		// type 1 sends pid only. Any other value, including 0 and negatives, sends pid and vid.
		// With cid 3, pid 5 and vid 7, type 1 gives cid=3, pid=5, and type 2 gives cid=3, pid=5,
		// vid=7.
		if (type == 1) {
			parameter.add(new BasicNameValuePair(DetailRecommendInfoParams.pidKey, pid + ""));
		} else {
			parameter.add(new BasicNameValuePair(DetailRecommendInfoParams.pidKey, pid + ""));
			parameter.add(new BasicNameValuePair(DetailRecommendInfoParams.vidKey, vid + ""));
		}
		parameter.add(new BasicNameValuePair(CommonKeysParams.pcodeKey, PCODE));
		parameter.add(new BasicNameValuePair(CommonKeysParams.versionKey, VERSION));
		
		return request(new LetvHttpStaticParameter<T, D>(parameterUrlHead, parameterUrlEnd, parameter, parser, requestCode));

	}

	/**
	 * act=video under ctl=recommend, with devid, cid, pid and vid keys.
	 */
	private interface DetailRecommendInfoParams extends CommonKeysParams {
		String module = "minfo", controller = "recommend", action = "video",deviceId = "devid", cidKey = "cid", pidKey = "pid", vidKey = "vid";
	}
	
	/** ---------------- 私信接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestDialogMsgInfo(int requestCode, String markid, LetvMainParser<T, D> parser) {
		// Same routing as requestMessage, plus markid before pcode and version.
		String parameterUrlHead = getStaticHead();

		String parameterUrlEnd = getStaticEnd();

		ArrayList<NameValuePair> parameter = new ArrayList<NameValuePair>();
		parameter.add(new BasicNameValuePair(DialogMessageParams.modKey, DialogMessageParams.module));
		parameter.add(new BasicNameValuePair(DialogMessageParams.ctlKey, DialogMessageParams.controller));
		parameter.add(new BasicNameValuePair(DialogMessageParams.actKey, DialogMessageParams.action));
		parameter.add(new BasicNameValuePair(DialogMessageParams.markidKey, markid));
		parameter.add(new BasicNameValuePair(CommonKeysParams.pcodeKey, PCODE));
		parameter.add(new BasicNameValuePair(CommonKeysParams.versionKey, VERSION));
		
		return request(new LetvHttpStaticParameter<T, D>(parameterUrlHead, parameterUrlEnd, parameter, parser, requestCode));
	}
	/**
	 * Redeclares markidKey with the same text as the inherited CommonKeysParams.markidKey.
	 */
	private interface DialogMessageParams extends CommonKeysParams {
		String module = "minfo", controller = "message", action = "index", markidKey = "markid";
	}
	
	/** ---------------- 反馈接口 ---------------- */

	/** 反馈内容以表单提交，sign 为各字段 key=value& 拼接后加签名密钥的md5 */
	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestFeedBack(int requestCode, String devid, String name, String sysName,
			String sysVer, String model, String lModel, String feedback, String sex, String ageGroup, LetvMainParser<T, D> parser) {
		// Like login, the routing keys, pcode and version go into the URL and the feedback fields
		// go into the Bundle, which is sent with code 8193.
		StringBuilder dynamicUrl = new StringBuilder();
		dynamicUrl.append(getDynamicUrl()).append("?");
		dynamicUrl.append(FeedbackParams.modKey).append("=").append(FeedbackParams.module).append("&");
		dynamicUrl.append(FeedbackParams.ctlKey).append("=").append(FeedbackParams.controller).append("&");
		dynamicUrl.append(FeedbackParams.actKey).append("=").append(FeedbackParams.action).append("&");
		dynamicUrl.append(FeedbackParams.pcodeKey).append("=").append(PCODE).append("&");
		dynamicUrl.append(FeedbackParams.versionKey).append("=").append(VERSION);

		Bundle parameter = new Bundle();
		parameter.putString(FeedbackParams.devid, devid);
		parameter.putString(FeedbackParams.name, name);
		parameter.putString(FeedbackParams.sysName, sysName);
		parameter.putString(FeedbackParams.sysVer, sysVer);
		parameter.putString(FeedbackParams.model, model);
		parameter.putString(FeedbackParams.lmodel, lModel);
		parameter.putString(FeedbackParams.feedback, feedback);
		parameter.putString(FeedbackParams.sex, sex);
		parameter.putString(FeedbackParams.ageGroup, ageGroup);

		// The keys are signed in this fixed order with no sort, unlike pay, so reordering these
		// additions changes the signature.
		ArrayList<String> list = new ArrayList<String>();
		list.add(FeedbackParams.devid);
		list.add(FeedbackParams.name);
		list.add(FeedbackParams.sysName);
		list.add(FeedbackParams.sysVer);
		list.add(FeedbackParams.model);
		list.add(FeedbackParams.lmodel);
		list.add(FeedbackParams.feedback);
		list.add(FeedbackParams.sex);
		list.add(FeedbackParams.ageGroup);
		// The text starts directly with the first pair and ends with & and then the key literal.
		// For devid D and name N it begins devid=D&name=N&, and nothing is placed before the first
		// pair.
		StringBuilder sbuilder = new StringBuilder();
		String one = "";
		for (int i = 0; i < list.size(); i++) {
			one = list.get(i).toString();
			sbuilder.append(one).append("=");
			// A null field is appended as the text null, so the signature covers null while the
			// Bundle keeps a null entry.
			sbuilder.append(parameter.get(one)).append("&");
		}
		sbuilder.append("FEEDBACK_SIGN_KEY");
		String sign = sbuilder.toString();
		parameter.putString(FeedbackParams.sign, MD5.toMd5(sign));
		// pcode and version are added after the digest, so they are sent but not covered by sign.
		// They also appear in the URL.
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(dynamicUrl.toString(), parameter, 8193, parser, requestCode));
	}

	/**
	 * Feedback routing with mod=mob. The sign key receives the MD5 value.
	 */
	private interface FeedbackParams extends CommonKeysParams {
		String module = "mob", controller = "feedback", action = "index", devid = "devid", name = "name", sysName = "sysname", sysVer = "sysver", model = "model", lmodel = "lmodel", type = "type", feedback = "feedback", sex = "sex", ageGroup = "agegroup", sign = "sign";
	}

	/** ----------------------------------------- 首页底部推荐接口 --------------------------------------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> requestHomeBottonRecommend(int requestCode, String markid, LetvMainParser<T, D> parser) {
		// HomeBottomRecommendParams declares its own pcode and version key names with the same
		// text as the common ones, so the pairs match those of the other static requests.
		String parameterUrlHead = getStaticHead();

		String parameterUrlEnd = getStaticEnd();

		ArrayList<NameValuePair> parameter = new ArrayList<NameValuePair>();
		parameter.add(new BasicNameValuePair(HomeBottomRecommendParams.modKey, HomeBottomRecommendParams.module));
		parameter.add(new BasicNameValuePair(HomeBottomRecommendParams.ctlKey, HomeBottomRecommendParams.controller));
		parameter.add(new BasicNameValuePair(HomeBottomRecommendParams.actKey, HomeBottomRecommendParams.action));
		parameter.add(new BasicNameValuePair(HomeBottomRecommendParams.markid, markid));
		parameter.add(new BasicNameValuePair(HomeBottomRecommendParams.pcode, PCODE));
		parameter.add(new BasicNameValuePair(HomeBottomRecommendParams.version, VERSION));
		return request(new LetvHttpStaticParameter<T, D>(parameterUrlHead, parameterUrlEnd, parameter, parser, requestCode));
	}

	/**
	 * ctl=exchange with act=bottom, the same controller that requestRecommData reaches with
	 * act=index.
	 */
	private interface HomeBottomRecommendParams extends CommonKeysParams {
		String module = "mob", controller = "exchange", action = "bottom", markid = "markid", pcode = "pcode", version = "version";
	}

	/** ---------------- 新建支付订单接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> newPayOrderID(int requestCode, String ptype, String pid, String end, String uname,
			LetvMainParser<T, D> parser) {
		// Sends ptype, pid, end and uname with act=newPay on the dynamic address.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(NewPayParams.modKey, NewPayParams.module);
		parameter.putString(NewPayParams.ctlKey, NewPayParams.controller);
		parameter.putString(NewPayParams.actKey, NewPayParams.action);
		parameter.putString(NewPayParams.ptype, ptype);
		parameter.putString(NewPayParams.pid, pid);
		parameter.putString(NewPayParams.end, end);
		parameter.putString(NewPayParams.uname, uname);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}

	/**
	 * act=newPay. It shares pid, end and uname with GetServiceParams and adds ptype.
	 */
	private interface NewPayParams extends CommonKeysParams {
		String module = "passport", controller = "index", action = "newPay", ptype = "ptype", pid = "pid", end = "end", uname = "uname";
	}

	/** ---------------- 获取播放服务接口 ---------------- */

	public static <T extends LetvBaseBean, D> LetvDataHull<T> canPlay(int requestCode, String pid, String end, String uname, LetvMainParser<T, D> parser) {
		// Uses GetServiceParams, declared earlier: act=getService with pid, end and uname, plus
		// pcode and version.
		String parameterUrlHead = getDynamicUrl();

		Bundle parameter = new Bundle();
		parameter.putString(GetServiceParams.modKey, GetServiceParams.module);
		parameter.putString(GetServiceParams.ctlKey, GetServiceParams.controller);
		parameter.putString(GetServiceParams.actKey, GetServiceParams.action);
		parameter.putString(GetServiceParams.pid, pid);
		parameter.putString(GetServiceParams.end, end);
		parameter.putString(GetServiceParams.uname, uname);
		parameter.putString(CommonKeysParams.pcodeKey, PCODE);
		parameter.putString(CommonKeysParams.versionKey, VERSION);

		return request(new LetvHttpParameter<T, D>(parameterUrlHead, parameter, 8194, parser, requestCode));
	}
}

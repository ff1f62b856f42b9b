/*
 * Inherits all WeChat callback handling from the social SDK's WXCallbackActivity.
 */
package com.solteto.wozaijinan.wxapi;

public class WXEntryActivity extends com.umeng.socialize.weixin.view.WXCallbackActivity {

}

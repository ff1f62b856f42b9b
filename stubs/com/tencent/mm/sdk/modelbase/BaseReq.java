/*
 * Stand-in for the WeChat SDK (billing: no WeChat here, a payment is never made): a request to
 * WeChat.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}

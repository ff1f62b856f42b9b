/*
 * Stand-in for the WeChat SDK (billing: no WeChat here, a payment is never made): the link hands a
 * payment request's answer to the handler last given to handleIntent, on the main thread: errCode
 * -2 (not paid, the user left WeChat) unless a test has called setPaidForTest(true). No intent
 * carries a WeChat answer, so handleIntent finds none.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {

    private static boolean paidForTest;

    /** For tests only: makes the next payments answer paid (errCode 0). The app never calls it. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            private IWXAPIEventHandler handler;

            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler eventHandler) {
                handler = eventHandler;
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof PayReq) || handler == null) {
                    return false;
                }
                final IWXAPIEventHandler target = handler;
                final PayResp resp = new PayResp();
                resp.errCode = paidForTest ? 0 : -2;
                return new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        target.onResp(resp);
                    }
                });
            }
        };
    }
}

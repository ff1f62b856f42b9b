/*
 * Stand-in for the Easemob chat SDK (no chat server here): the callback of login, logout and send.
 */
package com.easemob;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}

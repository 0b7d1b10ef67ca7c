// Stand-in for a callback of the JuHe channel SDK (sign-in and billing service).
package com.gartavia.callback;

public interface OnPayCallBack {

    void onPaySuccess(String message);

    void onPayFailed(String errorCode, String errorMsg, String errorExt);
}

// Stand-in for a callback of the JuHe channel SDK (sign-in and billing service).
package com.gartavia.callback;

import com.gartavia.utils.JuHeUserInfo;

public interface OnLoginCallBack {

    void onLoginSuccess(JuHeUserInfo juheUserInfo);

    void onLoginFailed(String errorCode, String errorMsg, String errorExt);

    void onLogoutSuccess(String msg);
}

// Stand-in for a callback of the JuHe channel SDK (sign-in and billing service).
package com.gartavia.callback;

public interface OnLogoutCallBack {

    void onLogoutSuccess(String msg);

    void onLogoutFailed(String msg);
}

// Stand-in for a callback of the JuHe channel SDK (sign-in and billing service).
package com.gartavia.callback;

public interface OnAppExitCallBack {

    void GameExit();

    void ChannelSDKExit();
}

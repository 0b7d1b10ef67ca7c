// Stand-in for a callback of the JuHe channel SDK (sign-in and billing service).
package com.gartavia.callback;

import org.json.JSONObject;

public interface OnInitCallBack {

    void onInitSuccess(JSONObject jsonObject);

    void onInitFailed(String errorCode, String errorMsg, String errorExt);
}

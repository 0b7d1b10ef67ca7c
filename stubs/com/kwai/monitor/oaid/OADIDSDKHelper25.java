// Stand-in for Kuaishou's helper over the MSA OAID SDK. This device has no MSA SDK, so a() says
// false and there is nothing for a(Context, a_2) to ask.
package com.kwai.monitor.oaid;

import android.content.Context;

public class OADIDSDKHelper25 {

    public static boolean a() {
        return false;
    }

    public static void a(Context context, a_2 listener) {
    }

    public interface a_2 {
        void OnOAIDValid(String oaid);
    }
}

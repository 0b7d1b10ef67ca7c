// Stand-in for the OAID service of Huawei's devices: gives the stand-in device's OAID.
package app.sdk.core.oaid.provider;

import android.content.Context;

public class HuaweiProvider extends DeviceProvider {

    public HuaweiProvider(Context context) {
    }
}

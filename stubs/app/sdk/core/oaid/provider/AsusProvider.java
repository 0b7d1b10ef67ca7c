// Stand-in for the OAID service of Asus's devices: gives the stand-in device's OAID.
package app.sdk.core.oaid.provider;

import android.content.Context;

public class AsusProvider extends DeviceProvider {

    public AsusProvider(Context context) {
    }
}

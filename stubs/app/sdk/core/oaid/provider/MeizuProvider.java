// Stand-in for the OAID service of Meizu's devices: gives the stand-in device's OAID.
package app.sdk.core.oaid.provider;

import android.content.Context;

public class MeizuProvider extends DeviceProvider {

    public MeizuProvider(Context context) {
    }
}

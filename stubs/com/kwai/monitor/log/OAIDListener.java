// Stand-in for the listener of Kuaishou's ad monitor SDK, which is told the device's OAID.
package com.kwai.monitor.log;

public interface OAIDListener {

    void OnOAIDValid(String oaid);
}

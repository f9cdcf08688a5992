/*
 * Stand-in for the host framework's payment plug-in interface.
 */
package com.u8.sdk;

public interface IPay extends IPlugin {

    void pay(PayParams payParams);

    void setWorkParams(String workParams);

    int getWorkType();
}

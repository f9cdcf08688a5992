/*
 * Stand-in for the host framework's ad-tracking plug-in interface.
 */
package com.u8.sdk;

public interface IAdTracking extends IPlugin {

    void submitExtraData(UserExtraData userExtraData);

    void onPaySuccess(PayParams payParams);

    void onLogin(boolean isRegister, String serverId, String roleId);

    void pay(PayParams payParams);
}

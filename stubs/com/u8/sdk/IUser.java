/*
 * Stand-in for the host framework's user (login) plug-in interface.
 */
package com.u8.sdk;

public interface IUser extends IPlugin {

    void exit();

    void realNameRegister();

    void loginCustom(String params);

    boolean showAccountCenter();

    void logout();

    void switchLogin();

    void submitExtraData(UserExtraData userExtraData);

    void queryAntiAddiction();

    String getValue(String key);
}

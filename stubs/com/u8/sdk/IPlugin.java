/*
 * Stand-in for the host framework's plug-in interface: the methods that every plug-in answers.
 */
package com.u8.sdk;

public interface IPlugin {

    boolean isSupportMethod(String methodName);

    boolean isFunctionSupported(int funcCode);

    void callFunction(int funcCode, String params);

    String getPluginDetails();
}

/*
 * Stand-in for UgameSDK's login listener.
 */
package com.iiugame.gp.listener;

public interface OnLoginListener {

    void onLoginSuccessful(String userId);

    void onLoginFailed(String msg);
}

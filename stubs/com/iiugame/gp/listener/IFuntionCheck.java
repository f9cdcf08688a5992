/*
 * Stand-in for UgameSDK's listener that tells which functions are open.
 */
package com.iiugame.gp.listener;

public interface IFuntionCheck {

    void checkFunctionOpen(String fbFlag, String rateFlag, String paymentFlag);
}

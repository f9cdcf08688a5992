/*
 * Stand-in for UgameSDK's Google payment listener.
 */
package com.iiugame.gp.listener;

public interface GooglePayListener {

    void success(String msg);

    void cancel(String msg);
}

/*
 * Stand-in for the host framework's channel parameters; this channel reads none of them.
 */
package com.u8.sdk;

public class SDKParams {
}

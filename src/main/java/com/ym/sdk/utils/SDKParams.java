package com.ym.sdk.utils;

/**
 * The pay parameters that YMSDK creates and hands out.
 */
public class SDKParams {
}

package com.nortavio;

import java.util.HashMap;

/**
 * The fusion init's answer: code 1 with "result", "opration" and "gifts", or code 0 for an
 * unsupported operator type.
 */
public interface OnFusionInitListener {

	void setOnListener(int code, HashMap result);
}

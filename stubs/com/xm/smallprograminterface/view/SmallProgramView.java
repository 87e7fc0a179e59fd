package com.xm.smallprograminterface.view;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in for the mini-program ad server's data callback.
 */
public interface SmallProgramView {

	void addSmallProgram(HashMap<Integer, HashMap<String, String>> datas, ArrayList<Integer> positionList, int position);
}

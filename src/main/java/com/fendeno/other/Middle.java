/*
 * Answers questions about the registered pay plugins by splitting the string form of YMPay's
 * plugin list on commas and matching entries by substring. The positions returned are used
 * elsewhere to fetch a plugin from that same list. It also reads a product count from the bundled
 * lcpay.xml asset.
 */
package com.fendeno.other;

import android.util.Xml;

import com.fendeno.UnityPlayerActivity;
import com.ym.sdk.plugins.YMPay;
import com.ym.sdk.utils.SDKTools;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Middle {

	private static final String TAG = "edlog_Middle";

	public static int HowMuchPayer(){
    	String s = YMPay.getInstance().getympayPluginlist().toString();
    	String[] split = s.split(",");
    	return split.length;
    }

	public static int getPayerNum(String pluginName){
		String s = YMPay.getInstance().getympayPluginlist().toString();
		String[] split = s.split(",");
		for (int i = 0; i < split.length; i++) {
			// The first entry whose text contains pluginName wins, so a short name can match an
			// unrelated plugin.
			if (split[i].contains(pluginName)) {
				return i;
			}
		}
		// When nothing matches, the last position is returned rather than a sentinel, so callers
		// get the last plugin instead of an error.
		return (split.length-1);
	}

	public static boolean isPayerHave(String pluginName){
		String s = YMPay.getInstance().getympayPluginlist().toString();
		String[] split = s.split(",");
		for (int i = 0; i < split.length; i++) {
			if (split[i].contains(pluginName)) {
				return true;
			}
		}
		return false;
	}


	public static int getproductnum() {
		int productnum=0;
		String xmlData= SDKTools.getAssetConfigs(UnityPlayerActivity.mContext,"lcpay.xml");
		if (xmlData!=null){
			XmlPullParser newPullParser=Xml.newPullParser();
			try {
				newPullParser.setInput(new StringReader(xmlData));
				int eventType = newPullParser.getEventType();
				// Each productnum start tag overwrites the count from its first attribute, so the
				// last one in the file wins. A missing asset or a parse error leaves 0.
				while (eventType != XmlPullParser.END_DOCUMENT) {
					switch (eventType) {
						case XmlPullParser.START_TAG:
							String nodeName = newPullParser.getName();
							if ("productnum".equals(nodeName)) {
								String productn = newPullParser.getAttributeValue(0);
								productnum = Integer.parseInt(productn);
							}
							break;
					}
					eventType = newPullParser.next();
				}
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return productnum;

	}
}

/*
 * Holds a static lookup from channel display names to numeric channel id strings, filled once when
 * the class loads and read through the public field.
 */
package com.ym.sdk.jinshan;

import java.util.HashMap;
import java.util.Map;

public class JinShanMap {
    /**
     * An anonymous HashMap subclass fills the map in its instance initializer; the field is public
     * and not final, so any code may replace or change it, and get returns null for an unlisted
     * name.
     */
    public static Map<String,String> JSchannel= new HashMap<String,String>() {
        {
            // Several names share the id 8200770, so an id cannot be mapped back to one name.
            put("爱奇艺","8200770");
            put("金立通信","8200770");
            put("金立软件商店","8200770");
            put("华为","8160404");
            put("PPTV","8160405");
            put("安智网","8160406");
            put("步步高","8160407");
            put("OPPO","8200770");
            put("4399","8160409");
            put("腾讯应用宝","8160410");
            put("QQ浏览器","8160411");
            put("腾讯手机管家","8160412");
            put("腾讯手机游戏","8160413");
            put("QQ管家","8160414");
            put("酷派","8160415");
            put("魅族","8160416");
            put("联想乐商店","8160417");
            put("百度手机助手","8160418");
            put("百度91助手","8160419");
            put("百度多酷","8160420");
            put("百度贴吧","8160421");
            put("卓易市场","8160422");
            put("二三四五","8160423");
            put("小米渠道","8160424");
            put("阿里云游戏","8160425");
            put("乐视","8160426");
            put("柠檬助手","8160427");
            put("掌星立意900","8160428");
            put("三星","8160429");
            put("天天游戏","8160430");
            put("中兴","8160431");
            put("努比亚","8160433");
            put("matrix","8200770");
        }
    };
}

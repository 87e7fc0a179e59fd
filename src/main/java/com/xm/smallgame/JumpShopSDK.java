/*
 * Adds a draggable button to a host Activity that shows another game's icon and, when tapped,
 * opens an app-store page for that game. init must run first. It registers an empty lifecycle
 * callback with YMSDK, inflates the button layout and wires its touch and click handling. It then
 * derives a channel from the package-name suffix and asks SmallProgramMain for that channel's
 * entries. The asynchronous callback fills wxMap, positionList and position, and picks the current
 * target package and icon. SendEvent("ShowJumpButton") attaches the button once data exists; each
 * tap opens the store, reports a statistic and rotates to the next entry.
 */
package com.xm.smallgame;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.xm.smallprogram.R;
import com.xm.smallprograminterface.SmallProgramMain;
import com.xm.smallprograminterface.view.SmallProgramView;
import com.ym.sdk.YMSDK;
import com.ym.sdk.jinshan.JinShanSDK;
import com.ym.sdk.utils.IActivityCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//接口类，跳转商店

public class JumpShopSDK {

    /**
     * Lazily created single instance returned by getInstance to every caller.
     */
    private static JumpShopSDK instance;
    private static String TAG = "edlog_JumpShop";

    private DisplayMetrics displayMetrics;
    private LinearLayout dialogView;

    private ImageView imageButton; //可拖动的跳转按钮
    private float mTouchX;
    private float mTouchY;
    private int paychan;
    /**
     * Return value of the button's touch listener; set on ACTION_UP from how long the press
     * lasted.
     */
    private boolean isclick;//判断按钮点击事件是否执行
    /**
     * Raw finger position at the previous touch event; each MOVE shifts the button by the
     * difference and then updates these.
     */
    private int lastX;
    private int lastY;
    private float x;
    private float y;
    /**
     * Created with the singleton, so it posts to the looper of the thread that first called
     * getInstance; jumpShop uses it to delay the icon change.
     */
    private Handler handler = new Handler();
    private long startTime = 0;
    private long endTime = 0;

    /**
     * Index into positionList of the entry currently shown; the values in positionList are in turn
     * keys of wxMap.
     */
    private int position;
    private ArrayList<Integer> positionList;//保存位置信息
    /**
     * The wxMap entry currently shown; its "keyName" and "GameIcon" values give the target package
     * base and the icon URL.
     */
    private HashMap<String, String> datas;//包名集合
    private Map<Integer, HashMap<String, String>> wxMap; //wx小程序map
    private LinearLayout.LayoutParams layoutParams; //显示悬浮按钮参数
    private String game_packageName = "";
    private String jump_packageName = "";
    private String icon_url = "";

    /**
     * Text after the last dot of the host package name, used to pick channel_postfix_str.
     */
    private String package_postfix = ""; //当前包名的后缀
    private String channel_postfix_str = ""; //对应渠道标识
    /**
     * Maps a channel id to the suffix appended to an entry's keyName to form the package opened in
     * the store.
     */
    private Map<String, String> channel_postfix_map = new HashMap<String, String>();

    private Activity actcontext;

    private void cbsetup() {
        try {
            // Every handler is empty; the callback is only registered with YMSDK.
            IActivityCallback cb = new IActivityCallback() {
                //Activity: onCreate
                @Override public void onCreate() {
                }

                //Activity: onRestart
                @Override public void onRestart() {
                }

                //Activity: onStart
                @Override public void onStart() {
                }

                //Activity: onResume
                @Override public void onResume() {
                }

                //Activity: onPause
                @Override public void onPause() {
                }

                //Activity: onStop
                @Override public void onStop() {
                }

                //Activity: onDestroy
                @Override public void onDestroy() {
                }

                //onBackPress
                @Override public void onBackPress() {
                }

                //Activity onActivityResult
                @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
                }

                //Activity onRequestPermissionsResult
                @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                }

                //Activity onNewIntent
                @Override public void onNewIntent(Intent intent) {
                }
            };
            YMSDK.getInstance().setActivityCallback(cb);

        } catch (Exception e) {
            // Failures are reported to YMSDK as result code 7 with the exception message instead
            // of being thrown to init.
            YMSDK.getInstance().onResult(7, e.getMessage());//exception
            e.printStackTrace();
        }
    }

    public static JumpShopSDK getInstance() {
        if (instance == null) {
            instance = new JumpShopSDK();
        }
        return instance;
    }

    public void SendEvent(String actionName, String key1, String key2) {
        Log.i(TAG, "JS sdk的SendEvent");
        // Only this action name does anything; key1 and key2 are not used.
        if (actionName.equals("ShowJumpButton")) {
            showButton();
        }
    }

    //初始化sdk
    public void init(Activity act) {
        Log.i(TAG, "JS sdk初始化");
        actcontext = act;
        // initView runs before initData because initData starts the data request, while initView
        // creates the maps that the request's callback replaces; run the other way round, initView
        // could overwrite received data with empty maps.
        cbsetup();
        initView();
        initData();
    }

    //初始化数据
    public void initData() {
        //跳转渠道包名后缀map
        channel_postfix_map.put("OPPO", ".nearme.gamecenter");
        channel_postfix_map.put("VIVO", ".vivo");
        channel_postfix_map.put("HW", ".huawei");
        channel_postfix_map.put("Mi", ".mi");
        channel_postfix_map.put("JIN", ".jinli");

        //获取当前包名
        game_packageName = actcontext.getPackageName();
        if (!game_packageName.equals("")) {
            // Example: a name ending in ".vivo" gives "vivo", channel "VIVO", request "MarketVIVO"
            // and store targets ending in ".vivo"; "gamecenter" maps to OPPO and
            // ".nearme.gamecenter". A name with no dot yields the whole name. Any suffix not
            // listed leaves channel_postfix_str empty, so no request is made and jumpShop only
            // logs an error.
            package_postfix = game_packageName.substring(game_packageName.lastIndexOf(".") + 1, game_packageName.length());

            if (package_postfix.equals("gamecenter")) {
                channel_postfix_str = "OPPO";
                requestData(channel_postfix_str);
            } else if (package_postfix.equals("vivo")) {
                channel_postfix_str = "VIVO";
                requestData(channel_postfix_str);
            } else if (package_postfix.equals("mi")) {
                channel_postfix_str = "Mi";
                requestData(channel_postfix_str);
            } else if (package_postfix.equals("huawei")) {
                channel_postfix_str = "HW";
                requestData(channel_postfix_str);
            } else if (package_postfix.equals("jinli")) {
                channel_postfix_str = "JIN";
                requestData(channel_postfix_str);
            }


        } else {
            Log.i(TAG, "获取包名错误");
        }
    }

    //初始化界面
    public void initView() {
        wxMap = new HashMap<>();
        positionList = new ArrayList<>();
        datas = new HashMap<>();
        layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        displayMetrics = actcontext.getResources().getDisplayMetrics();
        // Inflated with no parent so that showButton can attach it later with addContentView.
        dialogView = (LinearLayout) LayoutInflater.from(actcontext).inflate(R.layout.show_button, null);
        imageButton = (ImageView) dialogView.findViewById(R.id.jump_shop_btn);

        // The button is moved by laying it out directly inside its parent rather than by a window,
        // and it is kept within the display bounds.
        imageButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int screenHeight = displayMetrics.heightPixels;
                int screenWidth = displayMetrics.widthPixels;
                x = event.getRawX();
                y = event.getRawY();

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //获取相对View的坐标，即以此View左上角为原点
                        mTouchX = event.getX();
                        mTouchY = event.getY();
                        isclick = false;
                        startTime = System.currentTimeMillis();
                        lastX = (int) event.getRawX();//获取触摸事件触摸位置的原始X坐标
                        lastY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int dx = (int) event.getRawX() - lastX;
                        int dy = (int) event.getRawY() - lastY;

                        // Example: screen width 1080, button width 150, left 1000 and dx 50 give
                        // right 1200, so right is clamped to 1080 and left becomes 930.
                        int left = view.getLeft() + dx;
                        int top = view.getTop() + dy;
                        int right = view.getRight() + dx;
                        int bottom = view.getBottom() + dy;

                        if (left < 0) {
                            left = 0;
                            right = left + view.getWidth();
                        }

                        if (right > screenWidth) {
                            right = screenWidth;
                            left = right - view.getWidth();
                        }

                        if (top < 0) {
                            top = 0;
                            bottom = top + view.getHeight();
                        }

                        if (bottom > screenHeight) {
                            bottom = screenHeight;
                            top = bottom - view.getHeight();
                        }

                        view.layout(left, top, right, bottom);

                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        view.postInvalidate();
                        break;

                    case MotionEvent.ACTION_UP:
                        endTime = System.currentTimeMillis();
                        // onTouch returns isclick for every event. A press held over 100 ms
                        // returns true on release, consuming it, so the click listener fires only
                        // for quick taps. DOWN clears it, so DOWN and MOVE return false.
                        if ((endTime - startTime) > 0.1 * 1000L) {
                            isclick = true;
                        } else {
                            isclick = false;
                        }

                        // Offsets are measured from the last MOVE, so a release right after a
                        // clamped move usually leaves the button at exactly 0 or at the screen
                        // size, which the equality tests below look for.
                        int offsetX = (int) event.getRawX() - lastX;
                        int offsetY = (int) event.getRawY() - lastY;

                        int b_up = view.getBottom() + offsetY;
                        int t_up = view.getTop() + offsetY;
                        int l_up = view.getLeft() + offsetX;
                        int r_up = view.getRight() + offsetX;

                        Log.i("edlog", "b_up:" + b_up);
                        Log.i("edlog", "screenHeight:" + screenHeight);

                        //靠边时半隐藏
                        if (t_up == 0) {
                            //顶部
                            Log.i(TAG, "控件来到顶部边缘");
                            view.layout(l_up, t_up - view.getHeight() / 2, r_up, b_up - view.getHeight() / 2);
                            view.setAlpha(0.5f);
                        } else if (l_up == 0) {
                            //左侧
                            Log.i(TAG, "控件来到左边边缘");
                            view.layout(l_up - view.getWidth() / 2, t_up, r_up - view.getWidth() / 2, b_up);
                            view.setAlpha(0.5f);
                        } else if (b_up == screenHeight) {
                            //底部
                            Log.i(TAG, "控件来到底部边缘");
                            view.layout(l_up, t_up + view.getHeight() / 2, r_up, b_up + view.getHeight() / 2);
                            view.setAlpha(0.5f);
                        } else if (r_up == screenWidth) {
                            //右侧
                            Log.i(TAG, "控件来到右边边缘");
                            view.layout(l_up + view.getWidth() / 2, t_up, r_up + view.getWidth() / 2, b_up);
                            view.setAlpha(0.5f);
                        } else {
                            view.setAlpha(1);
                        }
                        break;

                }
                //解决点击事件失效
                return isclick;
            }
        });
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "跳转商店");
                jumpShop();
            }
        });
    }

    //跳转商店
    public void jumpShop() {
        // Both values are set only after the data callback has run for a recognised channel, so a
        // tap before that only logs.
        if (!jump_packageName.equals("") && !channel_postfix_str.equals("")) {
            SmallProgramMain.getInstance().statistics(actcontext, "Market", channel_postfix_str, jump_packageName, "none");

            //跳转动作
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The market: scheme hands the package id to whatever store app handles it;
            // startActivity throws ActivityNotFoundException if none does.
            intent.setData(Uri.parse("market://details?id=" + jump_packageName));
            actcontext.startActivity(intent);

            //位置递进
            position++;
            // Wraps around: with three entries, position 2 advances to 3 and is reset to 0.
            if (position >= positionList.size()) {
                position = 0;
            }

            //更新按钮ICON
            datas = wxMap.get(positionList.get(position));
            jump_packageName = datas.get("keyName") + channel_postfix_map.get(channel_postfix_str);
            icon_url = datas.get("GameIcon");

            if (!icon_url.equals("")) {
                //延迟加载icon动画
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showImage(icon_url);
                    }
                }, 1000);
            }

        } else {
            Log.i(TAG, "跳转包名错误");
        }

    }

    //拿小程序接口数据(广告位 "Market" 为英文字符串)
    public void requestData(String channel_str) {
        String interface_name = "Market" + channel_str;
        Log.i(TAG, "请求接口:" + interface_name);
        // The callback delivers the entry map, the list of its keys in display order and the
        // starting index; all three are stored together so that jumpShop can rotate through them.
        SmallProgramMain.getInstance().init(actcontext, interface_name, false, new SmallProgramView() {
            @Override
            public void addSmallProgram(HashMap<Integer, HashMap<String, String>> datas, ArrayList<Integer> positionList, int position) {
                wxMap = datas;
                JumpShopSDK.this.positionList = positionList;
                JumpShopSDK.this.position = position;

                // A target package and icon are picked only when the result has entries.
                if (datas != null && !datas.isEmpty()) {
                    JumpShopSDK.this.datas = datas.get(positionList.get(JumpShopSDK.this.position));
                    // channel_str equals channel_postfix_str here, so the suffix matches the one
                    // jumpShop uses later.
                    jump_packageName = JumpShopSDK.this.datas.get("keyName") + channel_postfix_map.get(channel_str);
                    icon_url = JumpShopSDK.this.datas.get("GameIcon");

                    if (!icon_url.equals("")) {
                        showImage(icon_url);
                    }
                }
            }
        });
    }


    //显示悬浮按键条件
    public void showButton() {
        // A non-numeric paychannel throws here. The button is added only when data arrived and
        // paychannel is 99, and only once: a view can have only one parent.
        paychan = Integer.valueOf(JinShanSDK.paychannel);
        Log.i(TAG, "paychan:" + paychan);
        if (!wxMap.isEmpty() && paychan == 99 && dialogView.getParent() == null) {//展示条件：约定获取接口类别
            Log.i(TAG, "Show Btn");
            dialogView.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Added over the activity's existing content at MATCH_PARENT size with a transparent
            // background, so the whole layout sits on top of the screen.
            actcontext.addContentView(dialogView, layoutParams);
        }
    }


    //glide显示图片
    public void showImage(String url) {
        // Example: ".../icon.gif" takes the animated path with default_icon as placeholder and
        // error image, while ".../icon.GIF" or ".png" loads as a still bitmap with no placeholder,
        // since the test is case-sensitive.
        String suffixName = url.substring(url.lastIndexOf(".") + 1, url.length());
        if (suffixName.equals("gif")) {
            Glide.with(actcontext).load(url)
                    .asGif()
                    .placeholder(R.drawable.default_icon)//加载中的图片
                    .error(R.drawable.default_icon)//错误的图片
                    .into(imageButton);
        } else {
            Glide.with(actcontext).load(url)
                    .asBitmap()
                    .into(imageButton);
        }
    }

}

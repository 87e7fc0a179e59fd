/*
 * Shows a 100×100 image as a system overlay window that the user can drag anywhere over other apps
 * and tap like a button. initView, run by the one-argument constructor, gets the WindowManager,
 * reads the screen size and fills the shared layout params. show and hide then add or remove the
 * window with those params. onTouchEvent moves the window by rewriting the params' x and y during
 * a drag. On release it decides whether the gesture was a tap, and snaps the window half
 * off-screen when it was dropped at an edge.
 */
package com.xm.smallgame;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.xm.smallprogram.R;

/*
 * 可以自由拖动的父级浮窗View
 * */
public class FloatView extends ImageView {
    /**
     * Shown by initView, which the one-argument constructor runs, and again by setImgResource.
     */
    private int imgId = R.drawable.small_game_btn;
    /**
     * Raw screen position of the finger at ACTION_DOWN, compared on ACTION_UP to tell a tap from a
     * drag.
     */
    private int startX;   //记录初始位置
    private int startY;
    private Context context;
    /**
     * Set only in initView, and needed by show, hide and every position update, so initView must
     * run before any of them.
     */
    private WindowManager windowManager;
    /**
     * Single params object shared by addView and every updateViewLayout; its x and y are the
     * window's top-left corner in screen pixels.
     */
    private WindowManager.LayoutParams windowManagerParams = new WindowManager.LayoutParams();
    /**
     * Latest raw finger position, written at the start of every touch event and read by
     * updateViewPosition and the release checks.
     */
    private float x;
    private float y;
    /**
     * Offset of the finger inside the view at ACTION_DOWN; subtracting it keeps the grabbed point
     * under the finger while dragging.
     */
    private float mTouchX;
    private float mTouchY;
    private int screenWidth;
    private int screenHeight;
    /**
     * Tap tolerance in pixels: a release counts as a click only if the finger moved less than this
     * on both axes.
     */
    private int controlledSpace = 20;
    private static String TAG = "edlog_SmallGame";
    private View.OnClickListener mClickListener;

    public FloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatView(Context context) {
        super(context);
        initView(context);
    }

    boolean isShow = false;

    // 显示
    public void show() {
        // The flag keeps addView and removeView paired, since WindowManager rejects adding a view
        // that is already attached or removing one that is not.
        if (!isShow) {
            windowManager.addView(this, windowManagerParams);
            isShow = true;
        }
    }

    // 隐藏
    public void hide() {
        if (isShow) {
            windowManager.removeView(this);
            isShow = false;
        }
    }

    //初始化view
    public void initView(Context ctx) {
        // Screen size is read once here, so the edge snapping below uses the size from when the
        // view was set up.
        windowManager = (WindowManager) ctx.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        this.setImageResource(imgId);

        //设置window type
        windowManagerParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        //设置图片格式，效果为背景透明
        windowManagerParams.format = PixelFormat.RGBA_8888;
        //设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）
        windowManagerParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;

        //调整悬浮窗口至左上角
        windowManagerParams.gravity = Gravity.LEFT | Gravity.TOP;
        //以屏幕左上角为原点，设置x、y初始值
        windowManagerParams.x = 0;
        windowManagerParams.y = 0;

        //设置悬浮窗口长宽数据
        windowManagerParams.width = 100;
        windowManagerParams.height = 100;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //获取相对屏幕的坐标，即以屏幕左上角为原点
        x = event.getRawX();
        y = event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //获取相对View的坐标，即以此View左上角为原点
                mTouchX = event.getX();
                mTouchY = event.getY();
                startX = (int) event.getRawX();
                startY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                updateViewPosition();
                break;

            case MotionEvent.ACTION_UP:
                // Example: down at (100,100) and up at (112,90) is a move of 12 and 10 pixels,
                // both under 20, so the stored listener fires.
                if (Math.abs(x - startX) < controlledSpace && Math.abs(y - startY) < controlledSpace) {
                    if (mClickListener != null) {
                        mClickListener.onClick(this);
                    }

                }

                // Only the first matching edge is applied. Left and top test the window's own
                // position, while right and bottom test where the finger was released, within 50
                // pixels of the edge.
                if (windowManagerParams.x < 0) {
                    Log.i(TAG, "控件来到左边边缘");
                    updateViewPositionToBorder(1);
                    setAlpha(0.5f);
                } else if (windowManagerParams.y < 0) {
                    Log.i(TAG, "控件来到顶部边缘");
                    updateViewPositionToBorder(2);
                    setAlpha(0.5f);
                } else if (x > screenWidth - 50) {
                    Log.i(TAG, "控件来到右边边缘");
                    updateViewPositionToBorder(3);
                    setAlpha(0.5f);
                } else if (y > screenHeight - 50) {
                    Log.i(TAG, "控件来到底部边缘");
                    updateViewPositionToBorder(4);
                    setAlpha(0.5f);
                } else {
                    setAlpha(1.0f);
                }
                break;
        }


        return super.onTouchEvent(event);

    }

    //更新位置（跟随手指移动）
    private void updateViewPosition() {
        //更新浮动窗口位置参数
        windowManagerParams.x = (int) (x - mTouchX);
        windowManagerParams.y = (int) (y - mTouchY);

        //手动按照左上角为原点进行偏移
        windowManager.updateViewLayout(this, windowManagerParams);
    }

    //更新位置（靠近边缘位置时）
    private void updateViewPositionToBorder(int border) {
        if (border == 1) {
            //左边
            windowManagerParams.x = -50;
            windowManager.updateViewLayout(this, windowManagerParams);
        } else if (border == 2) {
            //顶部
            windowManagerParams.y = -50;
            windowManager.updateViewLayout(this, windowManagerParams);
        } else if (border == 3) {
            //右边
            windowManagerParams.x = screenWidth - 60;
            windowManager.updateViewLayout(this, windowManagerParams);
        } else if (border == 4) {
            //底部
            windowManagerParams.y = screenHeight - 60;
            windowManager.updateViewLayout(this, windowManagerParams);
        }
    }

    public void setImgResource(int imgRID) {
        this.imgId = imgRID;
        this.setImageResource(imgId);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // The listener is kept here instead of being passed to View, so clicks come only from the
        // tap test in onTouchEvent.
        this.mClickListener = l;
    }
}

/*
 * A two-state slide switch drawn from three bitmaps: an on background, an off background and a
 * knob. Touch events update NowX and OnSlip, and onDraw reads them with NowChoose to pick the
 * background and place the knob; on release or cancel the knob snaps to the half the finger ended
 * in. The listener gets onClick on every release and OnChanged only when the state flipped and
 * isChgLsnOn is set; setCheck changes the state from code without calling it. The view sizes
 * itself from the on background.
 */
package com.melsaria.gxs.mvp.ui.View.myView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melsaria.gxs.R;

/**
 * Android自定义控件之ON/OFF开关按钮
 */
public class SlipButton extends View implements View.OnTouchListener {

    /**
     * The committed state returned by isChecked(); it changes only on release, cancel or setCheck.
     */
    private boolean NowChoose = false; // 记录当前按钮是否打开,true为打开，flase为关闭
    private boolean OnSlip = false; // 记录用户是否在滑动的变量
    /**
     * NowX is the finger x while sliding; after release it holds an adjusted position that only
     * picks the background.
     */
    private float DownX, NowX; // 按下时的x，当前的x
    /**
     * Btn_On is the knob's rectangle at the left end, Btn_Off at the right end of the off
     * background; only their left edges are read when drawing.
     */
    private Rect Btn_On, Btn_Off; // 打开和关闭状态下的两个矩形区域

    /**
     * SetOnChangedListener turns this on; setChgLsnOn(false) silences OnChanged while onClick
     * still fires.
     */
    private boolean isChgLsnOn = false;

    private Bitmap bg_on, bg_off, slip_btn; // 打开,关闭,上拉 [背景]

    /**
     * Used below to push the knob 2px left near the left end or 4px right elsewhere, and as a 1px
     * top offset.
     */
    private int mx = 2; // 滑块绘制偏移量

    private OnChangedListener ChgLsn;

    public void SetOnChangedListener(OnChangedListener l) {
        isChgLsnOn = true;
        ChgLsn = l;
    }

    public void setChgLsnOn(boolean isChgLsnOn) {
        this.isChgLsnOn = isChgLsnOn;
    }

    public SlipButton(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

        init();

    }

    public SlipButton(Context context, AttributeSet attrs) {

        super(context, attrs);

        init();

    }

    public SlipButton(Context context) {

        super(context);

        init();

    }

    // 初始化

    private void init() {

        bg_on = BitmapFactory.decodeResource(this.getResources(),
                R.drawable.split_left_1);

        bg_off = BitmapFactory.decodeResource(this.getResources(),
                R.drawable.split_right_1);

        slip_btn = BitmapFactory.decodeResource(this.getResources(),
                R.drawable.dian);

        // 打开矩形区域

        Btn_On = new Rect(0, 0, slip_btn.getWidth(), slip_btn.getHeight());

        // 关闭矩形区域

        Btn_Off = new Rect(bg_off.getWidth() - slip_btn.getWidth(), 0,

                bg_off.getWidth(), slip_btn.getHeight());

        setOnTouchListener(this);

    }

    // 测量控件大小

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Defaults to the on background's width and height.
        setMeasuredDimension(measureDimension(bg_on.getWidth(), widthMeasureSpec),

                measureDimension(bg_on.getHeight(), heightMeasureSpec));

    }

    /**
     * Determines the size of this view
     *
     */

    public int measureDimension(int defaultSize, int measureSpec) {

        // EXACTLY uses the spec size, AT_MOST caps the default, UNSPECIFIED keeps it: default 120
        // with AT_MOST 100 gives 100.
        int result = defaultSize;

        int specMode = MeasureSpec.getMode(measureSpec); // 大小描述

        int specSize = MeasureSpec.getSize(measureSpec); // 大小SIZE值

        if (specMode == MeasureSpec.EXACTLY) {

            result = specSize;

        } else if (specMode == MeasureSpec.AT_MOST) {

            result = Math.min(defaultSize, specSize);

        }

        return result;

    }

    // 重写绘图函数

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        Matrix matrix = new Matrix();

        Paint paint = new Paint();

        float x;

        // Background is chosen by which half NowX is in: with a 100px background, NowX 49 draws
        // off and 50 draws on.
        if (NowX < (bg_on.getWidth() / 2)) {// 滑动到前半段与后半段的背景不同,在此做判断

            canvas.drawBitmap(bg_off, matrix, paint);// 画出关闭时的 [背景]

            x = NowX - (slip_btn.getWidth() / 2);

        } else {

            canvas.drawBitmap(bg_on, matrix, paint);// 画出打开时的 [背景]

            x = bg_on.getWidth() - slip_btn.getWidth() / 2;

        }

        float newLeft = 0;

        if (OnSlip) { // 是否是在滑动状态
            // While sliding, the knob is centred on the finger and held inside the track.
            if (NowX >= bg_on.getWidth()) {// 是否划出指定范围,不能让滑块跑到外头,必须做这个判断
                newLeft = bg_on.getWidth() - slip_btn.getWidth() / 2;// 减去滑块1/2的长度
            } else if (NowX < 0) {
                newLeft = 0;
            } else {
                newLeft = NowX - slip_btn.getWidth() / 2;
            }

        } else {// 非滑动状态

            // At rest the knob sits at the right end when on and the left end when off; bg_on is
            // drawn again because NowX may still sit in the off half, as after setCheck(true).
            if (NowChoose) {// 根据当前的开关状态设置滑块的位置
                newLeft = Btn_Off.left;
                canvas.drawBitmap(bg_on, matrix, paint);
            } else {
                newLeft = Btn_On.left;
            }

        }
        // setCheck forces the on look for one draw, then clears isChecked. While it is false and
        // the switch rests off, bg_off is drawn over any background drawn above.
        if (isChecked) {
            canvas.drawBitmap(bg_on, matrix, paint);
            newLeft = Btn_Off.left;
            isChecked = !isChecked;

        } else if (!OnSlip && !NowChoose) {
            canvas.drawBitmap(bg_off, matrix, paint);// 画出关闭时的
        }

        // Keeps the knob inside the background: 100px background and 40px knob allow 0 to 60.
        if (newLeft < 0) {
            newLeft = 0;
        } else if (newLeft > bg_on.getWidth() - slip_btn.getWidth()) {
            newLeft = bg_on.getWidth() - slip_btn.getWidth();
        }

        // With mx 2, a left of 0 becomes -2 and a left of 60 becomes 64.
        if (newLeft <= 10) {
            newLeft = newLeft - mx;
        } else {
            newLeft = newLeft + mx + mx;
        }
        canvas.drawBitmap(slip_btn, newLeft, mx / 2, paint);// 画出手动滑块

    }

    // 触碰事件

    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {

            case MotionEvent.ACTION_MOVE: // 滑动

                NowX = event.getX();

                break;

            case MotionEvent.ACTION_DOWN: // 按下

                // A press outside the bitmap area returns false without changing state or
                // redrawing.
                if (event.getX() > bg_on.getWidth()

                        || event.getY() > bg_on.getHeight()) {

                    return false;
                }

                OnSlip = true;

                DownX = event.getX();

                NowX = DownX;

                break;

            case MotionEvent.ACTION_CANCEL: { // 取消

                OnSlip = false;

                // Saved so a flip can be told apart from a release on the same side.
                boolean lastChoose = NowChoose;

                // Cancel decides from the last NowX, while release uses the event's own x; 100px
                // background, 40px knob and NowX 70 gives NowX 80 and on.
                if (NowX >= (bg_on.getWidth() / 2)) {

                    NowX = bg_on.getWidth() - slip_btn.getWidth() / 2;

                    NowChoose = true;

                } else {

                    NowX = NowX - slip_btn.getWidth() / 2;

                    NowChoose = false;

                }

                //判断当前开关按钮是否切换
                if (isChgLsnOn && lastChoose != NowChoose && ChgLsn != null) {
                    ChgLsn.OnChanged(NowChoose);
                }

                break;
            }

            case MotionEvent.ACTION_UP: { // 抬起

                OnSlip = false;

                boolean lastChoose = NowChoose;

                if (event.getX() >= (bg_on.getWidth() / 2)) {

                    NowX = bg_on.getWidth() - slip_btn.getWidth() / 2;

                    NowChoose = true;

                } else {

                    NowX = NowX - slip_btn.getWidth() / 2;

                    NowChoose = false;

                }

                // Fires on every release, even when the state did not change.
                if (ChgLsn != null) {
                    ChgLsn.onClick(NowChoose);
                }
                //判断当前开关按钮是否切换
                if (isChgLsnOn && lastChoose != NowChoose && ChgLsn != null) {
                    ChgLsn.OnChanged(NowChoose);
                }


                break;
            }

            default:

                break;

        }

        // Redraws after every handled event, so MOVE updates the knob live.
        invalidate();

        // Returning true from an OnTouchListener keeps the view's own onTouchEvent from running.
        return true;

    }

    /**
     * 使当前自定义控件对外开放时间监听 监听接口
     */

    public interface OnChangedListener {

        void OnChanged(boolean CheckState);
        void onClick(boolean clickState);
    }
    /**
     * One-shot flag read and cleared by the next onDraw.
     */
    private boolean isChecked;
    /**
     * Sets the state and the draw flag without calling the listener; NowX is left unchanged.
     */
    public void setCheck(boolean b){
        isChecked=b;
        NowChoose=b;
        invalidate();
    }
    /**
     * Returns NowChoose, not the one-shot isChecked field.
     */
    public boolean isChecked() {
        return NowChoose;
    }
}

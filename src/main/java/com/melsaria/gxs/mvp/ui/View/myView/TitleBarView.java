/*
 * A title bar that inflates a fixed layout into itself, reads its texts and left-side options from
 * the ActionBar styleable by index, and copies them onto the inflated child views. init must
 * inflate, then read attributes, then look up ids, then call loadValue, because loadValue writes
 * through the views found by id. Public setters can later change the right title, left text, left
 * style, left visibility and the back click handler.
 */
package com.melsaria.gxs.mvp.ui.View.myView;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsaria.gxs.R;

public class TitleBarView extends LinearLayout{

    /**
     * 根视图的布局
     */
    private LinearLayout vRootLayout;

    /**
     * 左边图标
     */
    private RelativeLayout vPrevious;

    /**
     * 主标题
     */
    private TextView vTitle;

    /**
     * 右边标题
     */
    private TextView vRightTitle;

    /**
     * 左边图标
     */

    private ImageView vLeftImage;

    /**
     * 左边文本
     */

    private TextView vLeftWord;


    /**
     * 主标题
     */
    private String title;

    /**
     * 右边标题
     */

    private String rightTitle;

    /**
     * 左边文本
     */
    private String leftText;

    /**
     * 左边按钮的可见性
     */
    private int leftVisibility;

    /**
     * 左边 的样式 1 文字 2 图片
     */
    private int styleLeft;

    public TitleBarView(Context context) {
        super(context);
        init(context, null);
    }
    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this makes the layout's views children of this bar, so findViewById on this
        // view finds them.
        inflater.inflate(R.layout.title_bar_center, this, true);
        initAttribute(context, attrs);
        initViewId();

        loadValue();

    }

    /**
     * A null or empty title keeps the layout's own text.
     */
    private void setActionTitle(String actionTitle) {
        if (!TextUtils.isEmpty(actionTitle)) {
            vTitle.setText(actionTitle);
        }
    }


    /**
     * 初始化数据
     *
     * @param context
     * @param attrs
     */
    private void initAttribute(Context context, AttributeSet attrs) {
        // Each getter below falls back to its default when the attribute is absent, including when
        // the one-argument constructor passes null attrs.
        TypedArray titleBar_Attribute = context.obtainStyledAttributes(attrs, R.styleable.ActionBar);
        // Indices are positions in the R.styleable.ActionBar array: 0 title, 31 right title, 22
        // left text, 23 left visibility, 32 left style.
        title = titleBar_Attribute.getString(0);

        rightTitle = titleBar_Attribute.getString(31);


        leftText = titleBar_Attribute.getString(22);

        // Default 0 is View.VISIBLE; the value goes straight to setVisibility, so it should be one
        // of the View visibility constants.
        leftVisibility = titleBar_Attribute.getInteger(23, 0);


        // Default 1 shows the left text rather than the image.
        styleLeft=titleBar_Attribute.getInt(32, 1);


        // Recycled once all values are read; the array must not be used after this.
        titleBar_Attribute.recycle();
    }
    /**
     * 初始化Id
     */
    private void initViewId(){
        vTitle=(TextView)findViewById(R.id.title);
        vRootLayout=(LinearLayout)findViewById(R.id.actionbar_center_layout);
        vPrevious=(RelativeLayout)findViewById(R.id.btn_previous);
        vRightTitle=(TextView)findViewById(R.id.tbc_rightTitle);
        vLeftImage=(ImageView)findViewById(R.id.tbc_left_img);
        vLeftWord=(TextView)findViewById(R.id.tbc_left_word);

    }

    /**
     * 设置左边按钮点击事件
     * @param onClickListener
     */
    public void setOnBackClick(View.OnClickListener onClickListener) {
        // The listener goes on the whole left container, so it fires whether the text or the image
        // is showing.
        vPrevious.setOnClickListener(onClickListener);
    }



    /**
     * 设置右边标题
     *
     * @param rightTitle
     */
    public void setRightTitle(String rightTitle) {
        if (!TextUtils.isEmpty(rightTitle)) {
            vRightTitle.setText(rightTitle);
        }
    }

    /**
     * 是否显示左边
     *
     * @param visibility
     */
    public void setLeftVisibility(int visibility) {
        // Applies to the whole left container, text and image together.
        vPrevious.setVisibility(visibility);
    }

    /**
     * Only 1 (text) and 2 (image) are handled; any other value leaves both children as the layout
     * set them.
     */
    public void setLeftStyle(int style){
        if(1==style)
        {
            vLeftWord.setVisibility(View.VISIBLE);
            vLeftImage.setVisibility(View.GONE);
        }
        else if(2==style)
        {
            vLeftWord.setVisibility(View.GONE);
            vLeftImage.setVisibility(View.VISIBLE);

        }
    }
    public void setLeftTitle(String leftTitle){
        if (!TextUtils.isEmpty(leftTitle)) {
            vLeftWord.setText(leftTitle);
        }
    }

    /**
     * 载入数据
     */
    private void loadValue(){
        // Empty strings are skipped by each setter, so layout defaults stay where no attribute was
        // given.
        setActionTitle(title);
        setRightTitle(rightTitle);
        setLeftVisibility(leftVisibility);
        setLeftStyle(styleLeft);
        setLeftTitle(leftText);
    }


}

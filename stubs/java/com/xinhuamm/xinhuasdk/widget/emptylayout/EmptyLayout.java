// Stand-in for the xinhuasdk MVP framework (com.xinhuamm.xinhuasdk), written from the app's callers.
package com.xinhuamm.xinhuasdk.widget.emptylayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.xinhuamm.xinhuasdk.R;

/**
 * The state view laid over a screen's content: loading, no data (icon, message and the btnGo
 * button, which the screen shows and wires itself), or hidden.
 */
public class EmptyLayout extends FrameLayout {
    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int HIDE_LAYOUT = 4;
    public static final int NODATA = 5;

    private final ProgressBar mProgress;
    private final ImageView mImage;
    private final TextView mText;
    private int mNoDataRes;
    private String mNoDataMessage;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.hbase_empty_layout, this, true);
        setBackgroundColor(0xFFFFFFFF);
        // Keeps touches from reaching the content underneath while shown.
        setClickable(true);
        mProgress = findViewById(R.id.hbase_empty_progress);
        mImage = findViewById(R.id.hbase_empty_image);
        mText = findViewById(R.id.hbase_empty_text);
    }

    public void setErrorType(int type) {
        switch (type) {
            case HIDE_LAYOUT:
                setVisibility(GONE);
                return;
            case NETWORK_LOADING:
                mProgress.setVisibility(VISIBLE);
                mImage.setVisibility(GONE);
                mText.setText(R.string.hbase_empty_loading);
                break;
            case NODATA:
                mProgress.setVisibility(GONE);
                mImage.setImageResource(mNoDataRes);
                mImage.setVisibility(mNoDataRes == 0 ? GONE : VISIBLE);
                if (mNoDataMessage != null) {
                    mText.setText(mNoDataMessage);
                } else {
                    mText.setText(R.string.hbase_empty_no_data);
                }
                break;
            case NETWORK_ERROR:
            default:
                mProgress.setVisibility(GONE);
                mImage.setVisibility(GONE);
                mText.setText(R.string.hbase_empty_error);
                break;
        }
        setVisibility(VISIBLE);
    }

    public void setDrawableNoData(int resId) {
        mNoDataRes = resId;
    }

    public void setErrorMessage(String message) {
        mNoDataMessage = message;
        // Shown now unless the loading state is on.
        if (mProgress.getVisibility() != VISIBLE) {
            mText.setText(message);
        }
    }
}

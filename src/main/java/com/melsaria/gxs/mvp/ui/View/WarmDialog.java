/*
 * Puts a framework Dialog around an inflated layout with a title, an optional sub text and two
 * buttons. The constructor wires both buttons, setDigViewTxt fills the texts, and
 * setActionBtnClickListener sets the single listener that both buttons report to. The buttons read
 * the listener only when clicked, so it can be set before or after showing. Touching outside the
 * dialog does not close it.
 */
package com.melsaria.gxs.mvp.ui.View;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melsaria.gxs.R;

/**
 * Confirm dialog: a title, an optional sub text, and sure / cancel buttons. Either button
 * closes the dialog and then calls the listener.
 */
public class WarmDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvSure;
    private TextView tvCancel;
    private OnActionBtnClickListener actionBtnClickListener;

    public WarmDialog(Context context) {
        super(context, R.style.selectorDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_warm, null);
        tvTitle = (TextView) view.findViewById(R.id.text_msg);
        tvContent = (TextView) view.findViewById(R.id.text_msg_content);
        tvSure = (TextView) view.findViewById(R.id.btn_confirm);
        tvCancel = (TextView) view.findViewById(R.id.btn_cancel);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before the listener, so anything the listener shows appears after
                // this dialog has closed.
                dismiss();
                if (actionBtnClickListener != null) {
                    actionBtnClickListener.onSure();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (actionBtnClickListener != null) {
                    actionBtnClickListener.onCancel();
                }
            }
        });
        setContentView(view);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Empty texts hide the sub text and keep the layout's button words.
     */
    public void setDigViewTxt(String title, String content, String sure, String cancel) {
        tvTitle.setText(title);
        tvContent.setText(content);
        // GONE rather than INVISIBLE, so an empty content frees its space in the layout.
        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        // Null or empty leaves the button's current text, which on a reused dialog may come from
        // an earlier call.
        if (!TextUtils.isEmpty(sure)) {
            tvSure.setText(sure);
        }
        if (!TextUtils.isEmpty(cancel)) {
            tvCancel.setText(cancel);
        }
    }

    public void setActionBtnClickListener(OnActionBtnClickListener actionBtnClickListener) {
        this.actionBtnClickListener = actionBtnClickListener;
    }

    public interface OnActionBtnClickListener {
        void onSure();

        void onCancel();
    }
}

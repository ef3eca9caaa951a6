/*
 * Builds confirmation dialogs with one or two text buttons. An instance made by the public
 * constructors, directly or through Builder, acts as a template that holds the message texts and
 * the click callbacks. create1 and create2 each produce a fresh themed AlertDialog, inflate a
 * layout into it, fill in any non-null texts and route button clicks to the matching callback,
 * passing that fresh dialog. The callbacks are read from the template at click time, so a callback
 * set after create1 or create2 still takes effect.
 */
package com.melsaria.gxs.mvp.ui.View.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.melsaria.gxs.R;

public class AlertDialog extends Dialog {
    /**
     * Callback pair for the two-button layout of create1; while it is null, taps on either button
     * do nothing.
     */
    private IDialogImgClick1 iDialogImgClick1;
    private IDialogImgClick2 iDialogImgClick2;
    /**
     * Set only by the public constructors; create1 and create2 inflate with it, so they must be
     * called on a template built that way rather than on a dialog they returned.
     */
    private Context mContext;
    private TextView vCancel;
    private TextView vConfirm1;
    private TextView vConfirm2;
    private String message;
    private String messageSub;
    private String messagePositive;
    private String messageNegative;

    /**
     * Used by create1 and create2 to make the displayed dialog with the selectorDialog theme; it
     * copies no texts, context or callbacks.
     */
    private AlertDialog(Context context, int theme) {
        super(context, theme);
    }
    public AlertDialog(Context context) {
        super(context);
        mContext = context;
    }
    /**
     * Copies the four texts from the builder; callbacks are still attached afterwards through the
     * setters.
     */
    public AlertDialog(Context context, Builder builder) {
        super(context);
        mContext = context;
        message = builder.message;
        messageSub = builder.messageSub;
        messagePositive = builder.messagePositive;
        messageNegative = builder.messageNegative;
    }
    public AlertDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public AlertDialog setIDialogImgClick1(IDialogImgClick1 iDialogImgClick1) {
        this.iDialogImgClick1 = iDialogImgClick1;
        return this;
    }

    public AlertDialog setIDialogImgClick2(IDialogImgClick2 iDialogImgClick2) {
        this.iDialogImgClick2 = iDialogImgClick2;
        return this;
    }

    /**
     * 两个按钮的对话框
     */
    public AlertDialog create1() {
        // A new dialog is created on every call, so each call yields a separate window while this
        // template keeps its own state.
        AlertDialog dialog = new AlertDialog(mContext, R.style.selectorDialog);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.dialog_alert1, null);
        vCancel = (TextView) view.findViewById(R.id.btn_cancel);
        vConfirm1 = (TextView) view.findViewById(R.id.btn_confirm);
        // The handlers pass the created dialog, not this template, so a callback can dismiss the
        // window that is actually on screen.
        vCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (iDialogImgClick1 != null) {
                    iDialogImgClick1.NegativeClickListener(dialog);
                }
            }
        });
        vConfirm1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iDialogImgClick1 != null) {
                    iDialogImgClick1.PositiveClickListener(dialog);
                }
            }
        });
        // A null text leaves whatever the layout declares for that view.
        if (message != null) {
            ((TextView) view.findViewById(R.id.text_msg)).setText(message);
        }
        if (messageNegative != null) {
            ((TextView) view.findViewById(R.id.btn_cancel)).setText(messageNegative);
        }
        if (messagePositive != null) {
            ((TextView) view.findViewById(R.id.btn_confirm)).setText(messagePositive);
        }
        setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        return dialog;
    }

    /**
     * 单按钮的对话框
     */
    public AlertDialog create2() {
        // Same flow as create1 with the single-button layout: messageSub fills a second text line,
        // and messageNegative is not used.
        AlertDialog dialog = new AlertDialog(mContext, R.style.selectorDialog);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.alert_dialog2, null);
        vConfirm2 = (TextView) view.findViewById(R.id.btn_confirm);
        vConfirm2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iDialogImgClick2 != null) {
                    iDialogImgClick2.PositiveClickListener(dialog);
                }
            }
        });
        if (message != null) {
            ((TextView) view.findViewById(R.id.text_msg)).setText(message);
        }
        if (messageSub != null) {
            ((TextView) view.findViewById(R.id.text_msg_content)).setText(messageSub);
        }
        if (messagePositive != null) {
            ((TextView) view.findViewById(R.id.btn_confirm)).setText(messagePositive);
        }
        setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        return dialog;
    }

    @Override
    public void show() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // dimAmount runs from 0 for no dimming to 1 for fully black, so 0.7 darkens the content
        // behind strongly; FLAG_DIM_BEHIND below makes the amount apply.
        params.dimAmount = 0.7f;
        getWindow().setAttributes(params);
        // 使对话框后面的界面变暗
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(false);
        super.show();
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }

    /**
     * 双按钮
     */
    public interface IDialogImgClick1 {
        public abstract void PositiveClickListener(AlertDialog dialog);

        public abstract void NegativeClickListener(AlertDialog dialog);
    }
    /**
     * 单按钮
     */
    public interface IDialogImgClick2 {
        public abstract void PositiveClickListener(AlertDialog dialog);
    }

    /**
     * Collects texts before any dialog exists; build hands itself to the AlertDialog(Context,
     * Builder) constructor, and the result serves as the template for create1 or create2.
     */
    public static class Builder {
        private String message;
        private String messageSub;
        private String messagePositive;
        private String messageNegative;
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder messageSub(String messageSub) {
            this.messageSub = messageSub;
            return this;
        }

        public Builder messagePositive(String messagePositive) {
            this.messagePositive = messagePositive;
            return this;
        }

        public Builder messageNegative(String messageNegative) {
            this.messageNegative = messageNegative;
            return this;
        }

        public AlertDialog build() {
            return new AlertDialog(context, this);
        }
    }

}

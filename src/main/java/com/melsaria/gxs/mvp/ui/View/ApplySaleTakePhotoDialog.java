/*
 * Shows a bottom-anchored, full-width dialog with three buttons: album, camera and cancel. Each
 * click passes one of the OPERATION_TYPE codes (0 album, 1 camera, 2 cancel) to an optional
 * listener. The album and camera choices then dismiss the dialog. Cancel only notifies the
 * listener and leaves the dialog open.
 */
package com.melsaria.gxs.mvp.ui.View;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.melsaria.gxs.R;

public class ApplySaleTakePhotoDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private Button tv_album, tv_camear, tv_cancel;

    public ApplySaleTakePhotoDialog(@NonNull Context context) {
        this(context, R.style.user_my_dialog);
    }

    public ApplySaleTakePhotoDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = context;
        initView();
    }

    /**
     * Runs from the constructor, so the window is positioned and the buttons are wired before the
     * caller can attach a listener or show the dialog.
     */
    private void initView() {
        Window window = getWindow();
        // 设置显示位置
        window.setGravity(Gravity.BOTTOM);
        // 设置动画
        window.setWindowAnimations(R.style.dialog_anim);
        // Zero decor padding removes the window's default inset, so the MATCH_PARENT width below
        // reaches both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置对话框大小
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setContentView(R.layout.take_photo_dialog);
        tv_album = window.findViewById(R.id.btn_pick_photo);
        tv_camear = window.findViewById(R.id.btn_take_photo);
        tv_cancel = window.findViewById(R.id.btn_cancel);
        tv_album.setOnClickListener(this);
        tv_camear.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each case calls the listener only if one was set, so clicks with no listener are
        // harmless. The album and camera cases still dismiss the dialog.
        switch (view.getId()) {
            case R.id.btn_cancel://取消
                if (onItemClick != null) {
                    onItemClick.onItemClick(OPERATION_TYPE_CANCLE);
                }
                break;
            case R.id.btn_pick_photo://相册
                if (onItemClick != null) {
                    onItemClick.onItemClick(OPERATION_TYPE_ALBUM);
                }
                dismiss();
                break;
            case R.id.btn_take_photo://取得照片
                if (onItemClick != null) {
                    onItemClick.onItemClick(OPERATION_TYPE_CAMEAR);
                }
                dismiss();
                break;
        }
    }

    private OnDialogItemOnClickListener onItemClick;

    public interface OnDialogItemOnClickListener {
        /**
         * Despite its name, position receives one of the OPERATION_TYPE constants, not a list
         * index.
         */
        void onItemClick(int position);
    }

    public OnDialogItemOnClickListener getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnDialogItemOnClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    //相册
    public static final int OPERATION_TYPE_ALBUM = 0;
    //相机
    public static final int OPERATION_TYPE_CAMEAR = 1;
    //取消
    public static final int OPERATION_TYPE_CANCLE = 2;
}

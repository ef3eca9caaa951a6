/*
 * Shows a loading indicator that plays a frame animation. The content view is set up in onCreate,
 * where the animation first starts; onStart restarts it each time the dialog is shown, and cancel
 * stops it.
 */
package com.melsaria.gxs.mvp.ui.View.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.melsaria.gxs.R;

public class ProgressDialog extends Dialog {
    private Context context = null;
    private ImageView dialog_progress;
    private AnimationDrawable anim;
    private String msg;

    /**
     * Uses the ProgressDialog style and blocks both back-key and outside-touch cancelling.
     */
    public ProgressDialog(Context context) {
        super(context, R.style.ProgressDialog);
        this.setCancelable(false);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }


    public ProgressDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        if (msg == null || msg.equals("")) {
            msg = "";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_app_progress);
        dialog_progress = (ImageView) findViewById(R.id.dialog_progress);
        dialog_progress.setImageResource(R.drawable.bga_refresh_loding);
        // The cast requires bga_refresh_loding to be an animation-list drawable.
        anim = (AnimationDrawable)dialog_progress.getDrawable();
        anim.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        anim.start();
    }

    @Override
    public void cancel() {
        super.cancel();
        // anim is assigned in onCreate, so this relies on the dialog having been shown at least
        // once before cancel.
        anim.stop();
    }

}

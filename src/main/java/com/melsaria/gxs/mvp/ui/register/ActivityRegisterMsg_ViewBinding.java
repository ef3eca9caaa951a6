/*
 * Uses ButterKnife to tie views in a layout to fields of ActivityRegisterMsg, and sends clicks on
 * four of them to its onClick method. The constructor looks up each id under the source view and
 * casts the result to the field's type. For the four clickable views it also keeps the View in a
 * field here so that unbind can detach the listener later. unbind may run only once: it nulls the
 * activity's view fields, removes the listeners and drops the target, and a second call throws.
 */
package com.melsaria.gxs.mvp.ui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.ui.View.myView.ClearEditText;

public class ActivityRegisterMsg_ViewBinding implements Unbinder {
  private ActivityRegisterMsg target;

  private View viewSendMsgs;

  private View viewNext;

  private View viewSee;

  private View viewSeeAgain;

  @UiThread
  public ActivityRegisterMsg_ViewBinding(ActivityRegisterMsg target) {
    // With only the activity given, lookups start at its window's decor view, so the content view
    // must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityRegisterMsg_ViewBinding(final ActivityRegisterMsg target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view is of another type. The quoted
    // text only names the field in that error message.
    target.vNumber = Utils.findRequiredViewAsType(source, R.id.arm_number, "field 'vNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.arm_send_msgs, "field 'vSendMsgs' and method 'onClick'");
    target.vSendMsgs = Utils.castView(view, R.id.arm_send_msgs, "field 'vSendMsgs'", TextView.class);
    viewSendMsgs = view;
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap reaches onClick once. All four clickable views share this one onClick, which must tell
    // them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.api_next, "field 'vNext' and method 'onClick'");
    target.vNext = Utils.castView(view, R.id.api_next, "field 'vNext'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three text inputs are plain fields with no listener, so no View is saved for them here.
    target.vPsw = Utils.findRequiredViewAsType(source, R.id.fl_psw, "field 'vPsw'", ClearEditText.class);
    target.vPswAgain = Utils.findRequiredViewAsType(source, R.id.fl_psw_again, "field 'vPswAgain'", ClearEditText.class);
    target.vMsg = Utils.findRequiredViewAsType(source, R.id.fl_msg, "field 'vMsg'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.arm_see, "field 'vSee' and method 'onClick'");
    target.vSee = Utils.castView(view, R.id.arm_see, "field 'vSee'", ImageView.class);
    viewSee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arm_see_again, "field 'vSeeAgain' and method 'onClick'");
    target.vSeeAgain = Utils.castView(view, R.id.arm_see_again, "field 'vSeeAgain'", ImageView.class);
    viewSeeAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two relative layouts and two line views are likewise bound without listeners and only
    // need clearing in unbind.
    target.vRlpsw = Utils.findRequiredViewAsType(source, R.id.arm_rlpsw, "field 'vRlpsw'", RelativeLayout.class);
    target.vline1 = Utils.findRequiredViewAsType(source, R.id.arm_line1, "field 'vline1'", TextView.class);
    target.vRlpswagain = Utils.findRequiredViewAsType(source, R.id.arm_rlpswagain, "field 'vRlpswagain'", RelativeLayout.class);
    target.vline2 = Utils.findRequiredViewAsType(source, R.id.arm_line2, "field 'vline2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityRegisterMsg target = this.target;
    // A null target means unbind already ran, and throwing stops a second pass over views whose
    // listeners are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the activity drop its references to the old view tree.
    target.vNumber = null;
    target.vSendMsgs = null;
    target.vNext = null;
    target.vPsw = null;
    target.vPswAgain = null;
    target.vMsg = null;
    target.vSee = null;
    target.vSeeAgain = null;
    target.vRlpsw = null;
    target.vline1 = null;
    target.vRlpswagain = null;
    target.vline2 = null;

    // Listeners are removed through the Views saved here, because the activity fields were just
    // nulled. Each saved View is then cleared as well.
    viewSendMsgs.setOnClickListener(null);
    viewSendMsgs = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewSee.setOnClickListener(null);
    viewSee = null;
    viewSeeAgain.setOnClickListener(null);
    viewSeeAgain = null;
  }
}

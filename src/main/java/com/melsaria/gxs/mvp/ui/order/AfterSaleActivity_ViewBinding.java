/*
 * Finds the 26 views that AfterSaleActivity declares with @BindView and assigns each one to its
 * field, then clears all of them again in unbind. The activity's progress, product and
 * consultation code all reads these fields, so they have to be bound before handleAfterSaleData
 * runs.
 */
package com.melsaria.gxs.mvp.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaria.gxs.R;

public class AfterSaleActivity_ViewBinding implements Unbinder {
  private AfterSaleActivity target;

  @UiThread
  public AfterSaleActivity_ViewBinding(AfterSaleActivity target) {
    // Searches from the window's decor view, so setContentView must already have inflated
    // activity_after_sale. Otherwise every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleActivity_ViewBinding(AfterSaleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or if the view is not of the given class.
    // The quoted field description appears in that error message.
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tvApply, "field 'tvApply'", TextView.class);
    // Plain View fields use findRequiredView, which only checks that the view exists.
    target.vApplyPoint = Utils.findRequiredView(source, R.id.vApplyPoint, "field 'vApplyPoint'");
    target.vApplyRightLine = Utils.findRequiredView(source, R.id.vApplyRightLine, "field 'vApplyRightLine'");
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tvCheck, "field 'tvCheck'", TextView.class);
    target.vCheckPoint = Utils.findRequiredView(source, R.id.vCheckPoint, "field 'vCheckPoint'");
    // The field vCheckLeftLinel is bound to the id vCheckLeftLine, which is the view that
    // changeCheck colours.
    target.vCheckLeftLinel = Utils.findRequiredView(source, R.id.vCheckLeftLine, "field 'vCheckLeftLinel'");
    target.vCheckRightLine = Utils.findRequiredView(source, R.id.vCheckRightLine, "field 'vCheckRightLine'");
    target.tvReSend = Utils.findRequiredViewAsType(source, R.id.tvReSend, "field 'tvReSend'", TextView.class);
    target.vReSendPoint = Utils.findRequiredView(source, R.id.vReSendPoint, "field 'vReSendPoint'");
    target.vReSendLeftLine = Utils.findRequiredView(source, R.id.vReSendLeftLine, "field 'vReSendLeftLine'");
    target.vReSendRightLine = Utils.findRequiredView(source, R.id.vReSendRightLine, "field 'vReSendRightLine'");
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", TextView.class);
    target.vSignPoint = Utils.findRequiredView(source, R.id.vSignPoint, "field 'vSignPoint'");
    target.vSignLeftLine = Utils.findRequiredView(source, R.id.vSignLeftLine, "field 'vSignLeftLine'");
    target.vSignRightLine = Utils.findRequiredView(source, R.id.vSignRightLine, "field 'vSignRightLine'");
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tvComplete, "field 'tvComplete'", TextView.class);
    target.vCompleteLeftLine = Utils.findRequiredView(source, R.id.vCompleteLeftLine, "field 'vCompleteLeftLine'");
    target.vCompletePoint = Utils.findRequiredView(source, R.id.vCompletePoint, "field 'vCompletePoint'");
    target.tvProcessInfoDes = Utils.findRequiredViewAsType(source, R.id.tvProcessInfoDes, "field 'tvProcessInfoDes'", TextView.class);
    target.tvProcessInfoAction = Utils.findRequiredViewAsType(source, R.id.tvProcessInfoAction, "field 'tvProcessInfoAction'", TextView.class);
    target.ivGoodImg = Utils.findRequiredViewAsType(source, R.id.ivGoodImg, "field 'ivGoodImg'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    // The consultation list, which the activity configures with a LinearLayoutManager and
    // AfterSaleConsulsAdapter.
    target.rlConsuls = Utils.findRequiredViewAsType(source, R.id.rlConsuls, "field 'rlConsuls'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target has been set to null, so a second
    // unbind fails at the check below.
    AfterSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field is null. Any later use, such as a handleAfterSaleData
    // call that arrives after unbinding, would find null views.
    target.tvApply = null;
    target.vApplyPoint = null;
    target.vApplyRightLine = null;
    target.tvCheck = null;
    target.vCheckPoint = null;
    target.vCheckLeftLinel = null;
    target.vCheckRightLine = null;
    target.tvReSend = null;
    target.vReSendPoint = null;
    target.vReSendLeftLine = null;
    target.vReSendRightLine = null;
    target.tvSign = null;
    target.vSignPoint = null;
    target.vSignLeftLine = null;
    target.vSignRightLine = null;
    target.tvComplete = null;
    target.vCompleteLeftLine = null;
    target.vCompletePoint = null;
    target.tvProcessInfoDes = null;
    target.tvProcessInfoAction = null;
    target.ivGoodImg = null;
    target.tvPrice = null;
    target.tvContent = null;
    target.tvTitle = null;
    target.tvNum = null;
    target.rlConsuls = null;
  }
}

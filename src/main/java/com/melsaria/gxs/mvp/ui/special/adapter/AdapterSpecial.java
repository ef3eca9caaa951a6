/*
 * Renders the flattened topic rows built by ActivitySpecial.handleDatas and picks a layout for
 * each row from its viewType. setData replaces the header image and the row list together, then
 * redraws. onBindViewHolder loads the header image from subject and section images from each row.
 * For adverts it fills in the price, commission, picture, text and tag chips, wires up the share
 * and open actions, and sets margins so adverts line up as left and right columns. Commission,
 * share visibility and margins depend on GlobalInfo and on the types of neighbouring rows.
 */
package com.melsaria.gxs.mvp.ui.special.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsaria.gxs.R;
import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.mvp.model.entity.special.SpecialSubject;
import com.melsaria.gxs.mvp.ui.View.FlowLayout;
import com.melsaria.gxs.mvp.ui.View.GoodDetailShare;
import com.melsaria.gxs.mvp.ui.View.myView.ViewEarnMoney;
import com.melsaria.gxs.mvp.ui.base.adapter.BaseAdapterRecycler;
import com.melsaria.gxs.mvp.ui.base.holder.BaseHolderRecycler;
import com.melsaria.gxs.mvp.ui.home.HomeStartIntent;
import com.melsaria.gxs.mvp.ui.special.BeanSpecial;
import com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader;

import java.util.List;

public class AdapterSpecial extends BaseAdapterRecycler {
    /**
     * Held by reference from setData. getItemViewType and getItemCount both read it, so row types
     * and row count come from the same list.
     */
    List<BeanSpecial> data;
    private int oldPosition;
    /**
     * Header image URL used when binding type-1 rows.
     */
    private String subject;
    private GoodDetailShare goodDetailShare;

    public AdapterSpecial(Context context,GoodDetailShare goodDetailShare) {
        super(context);
        this.goodDetailShare = goodDetailShare;
    }

    @Override
    public BaseHolderRecycler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1 or 2 gets the advert layout.
        if(viewType==1){
            return inflate(R.layout.adapter_special_theme,parent);
        }else if(viewType==2){
            return inflate(R.layout.adapter_special_img,parent);
        }else {
            return inflate(R.layout.adapter_special,parent);
        }
    }

    @Override
    public void onBindViewHolder(BaseHolderRecycler holder, final int position) {
        BeanSpecial item = data.get(position);
        if(getItemViewType(position)==1){
            ImageLoader.with(mContext).load(subject).into(holder.getView(R.id.asi_theme_imge));
        }else if(getItemViewType(position)==2){
            ImageLoader.with(mContext).load(item.subjectImg).into(holder.getView(R.id.asi_imge));
        }else{
              final SpecialSubject.Adverts adverts = item.adverts;
              // Rows whose adverts is null get no binding at all.
              if(adverts!=null){
                  FlowLayout flowLayout = holder.getView(R.id.as_flow);
                  ViewEarnMoney money  =  holder.getView(R.id.as_money);
                  money.setEarnMoney(adverts.price+"","","small");
                  ViewEarnMoney earn  =  holder.getView(R.id.as_earn);
                  // Normal users get null in place of the commission, and other users get
                  // adverts.commision as text.
                  if(GlobalInfo.getInstance().isNormal()){
                      earn.setEarnMoney("",null,"small");
                  }else{
                      earn.setEarnMoney("",adverts.commision+"","small");
                  }
                  ImageLoader.with(mContext).load(adverts.img).into(holder.getView(R.id.as_imge));
                  holder.setText(R.id.as_product,adverts.text);
                 final LinearLayout linearLayout =  holder.getView(R.id.as_item);
                  // Listeners are set on every bind because holders are reused for different
                  // adverts. A share tap opens the activity's shared panel.
                  holder.setOnclick(R.id.as_share, new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                          goodDetailShare.show();
                      }
                  });

                 // adverts is final so this listener captures the advert bound at this position.
                 linearLayout.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                          HomeStartIntent.getInstall().startIntent(mContext , adverts.action , adverts.actionparam);
                      }
                  });
                  // initFlowLayout removes the old chips first, since a recycled holder still
                  // holds the previous advert's tags.
                  initFlowLayout(flowLayout , adverts.lableName);
                  // Margins go left, top, right, bottom. Every advert gets x4 on top. The left
                  // column gets x7 on the left, and the right column gets x5 on the left and x7 on
                  // the right.
                  RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                          RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                  int left1 = (int) mContext.getResources().getDimension(R.dimen.x10);
                  int right1 = (int) mContext.getResources().getDimension(R.dimen.x7);
                  int left2 = (int) mContext.getResources().getDimension(R.dimen.x5);
                  int  right2 =  (int) mContext.getResources().getDimension(R.dimen.x5);
                  int wight =  (int) mContext.getResources().getDimension(R.dimen.x4);
                  for (int i = 0; i <= position; i++) {
                      if(getItemViewType(i)!=1){
                          getItemViewType(i);
                      }
                  }
                  int index = 0;
                  // index counts the advert rows directly above this one, back to the nearest
                  // header or section row, which gives this advert's place within its section.
                  // Example with rows [1,2,3,3,3,2,3]: position 4 walks back over positions 3 and
                  // 2 and stops at the type-2 row at 1, so index is 2 and it goes left. Position 3
                  // gets index 1 and goes right.
                  for (int i = position - 1; i >= 0 && getItemViewType(i) != 1 && getItemViewType(i) != 2; i--) {
                      index++;
                  }
                  // 组内偶数位置靠左，奇数位置靠右；分组最后一项加底部间距
                  if(index%2==0){
                      layoutParams.setMargins(right1, wight, 0 ,0);
                      // Testing for the last row first keeps position+1 inside the list. In the
                      // example, position 4 is followed by a type-2 row and so gets the x7 bottom
                      // margin, while position 3 does not.
                      if(position==data.size()-1){
                          layoutParams.setMargins(right1, wight, 0 ,right1);
                      }else{
                          if(getItemViewType(position)!=getItemViewType(position+1)){
                              layoutParams.setMargins(right1, wight, 0 ,right1);
                          }
                      }

                  }else if(index%2==1){
                      layoutParams.setMargins(right2, wight, right1,0);
                      if(position==data.size()-1){
                          layoutParams.setMargins(right2, wight, right1,right1);
                      }else{
                          if(getItemViewType(position)!=getItemViewType(position+1)){
                              layoutParams.setMargins(right2, wight, right1,right1);
                          }
                      }

                  }
                  linearLayout.setLayoutParams(layoutParams);
                  // Both branches set visibility because a recycled holder may carry the other
                  // state.
                  if(GlobalInfo.getInstance().isNormal()){  //普通用户隐藏分享
                      holder.setVisble(R.id.as_share,View.GONE);
                  }else{
                      holder.setVisble(R.id.as_share,View.VISIBLE);

                  }


              }
        }

    }

    @Override
    public int getItemCount() {
        // Before setData is called, the grid shows no rows.
        if (data != null) {
            return data.size();
        }
        return 0;
    }



    @Override
    public int getItemViewType(int position) {
        return data.get(position).viewType;
    }

    public void setData(String subject,List<BeanSpecial> data) {
        this.subject = subject;
        this.data = data;
        // Every row is redrawn because the new list may differ in length and in row types.
        notifyDataSetChanged();
    }

    private void initFlowLayout(FlowLayout mFlowLayout, List<String> lab) {
        if (mFlowLayout != null) {
            mFlowLayout.removeAllViews();
        }
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        // A null label list leaves the chip area empty.
        for (int i = 0; lab != null && i < lab.size(); i++) {
            // Each tag is inflated without attaching and then added explicitly, so it takes its
            // layout parameters from the flow layout.
            TextView mTag = (TextView) mInflater.inflate(
                    R.layout.flowlayout_good_list, mFlowLayout, false);
            mTag.setText(lab.get(i));
            mFlowLayout.addView(mTag);
        }

    }
}

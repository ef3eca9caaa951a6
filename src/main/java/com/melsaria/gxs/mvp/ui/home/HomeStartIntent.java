/*
 * Turns a home-page action name and its parameters into navigation. Some actions start an activity
 * with extras read from the ActionParam; others post an EventMain on the default EventBus for a
 * subscriber to handle. One shared instance is created lazily through getInstall, and the home
 * adapters call startIntent from their click handlers. Matching is exact string equality, so case
 * matters.
 */
package com.melsaria.gxs.mvp.ui.home;

import android.content.Context;
import android.content.Intent;

import com.melsaria.gxs.mvp.model.entity.event.EventMain;
import com.melsaria.gxs.mvp.model.entity.home.HomeFloorsEntity;
import com.melsaria.gxs.mvp.ui.good.ActivityGoodList;
import com.melsaria.gxs.mvp.ui.good.GoodDetailActivity;
import com.melsaria.gxs.mvp.ui.search.bean.BeanSearch;
import com.melsaria.gxs.mvp.ui.special.ActivitySpecial;

import org.simple.eventbus.EventBus;

/**
 * 首页各项跳转方式
 */
public class HomeStartIntent {

    private static HomeStartIntent install;

    private HomeStartIntent(){}

    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized HomeStartIntent getInstall(){
        if(install == null){
            install = new HomeStartIntent();
        }
        return install;
    }

    /**
     * Unknown actions, and the HeadImg_1 action, do nothing.
     */
    public void startIntent(Context context, String action, HomeFloorsEntity.ActionParam actionparam){
        // 跳邀请页
        if("invitePage".equals(action)){
            // The literal is the receiver of each equals call, so a null action matches no branch
            // and nothing happens.
            EventMain eventMain = new EventMain(3);
            EventBus.getDefault().post(eventMain);
            // 商品详情页
        }else if("WmGoodsDetail".equals(action)){
            Intent intent = new Intent(context, GoodDetailActivity.class);
            // Without an actionparam no activity is started at all, unlike the Subject branch.
            if(actionparam != null){
                int goodsInfoId = actionparam.goodsInfoId;
                int skuId = actionparam.skuId;
                // goodId is stored as a String (goodsInfoId 42 becomes "42") while skuId stays an
                // int, so the receiver must read each with the matching getter.
                intent.putExtra("goodId", "" + goodsInfoId);
                intent.putExtra("skuId", skuId);
                context.startActivity(intent);
            }
            // 专题页
        }else if("Subject".equals(action)){
            Intent intent = new Intent(context, ActivitySpecial.class);
            if(actionparam != null){
                // If actionparam is null, the special page still starts, but without subjectId or
                // title.
                intent.putExtra("subjectId", "" + actionparam.subjectId);
                intent.putExtra("title", actionparam.subjectName);
            }
            context.startActivity(intent);

        }else if("GoodsList".equals(action)){// 商品列表页
            BeanSearch beanSearch = new BeanSearch();
            Intent intent = new Intent(context, ActivityGoodList.class);
            // searchKey is set only when the whole chain is non-null; otherwise a default
            // BeanSearch is still passed.
            if(actionparam != null && actionparam.searchParam != null && actionparam.searchParam.cates != null){
                beanSearch.searchKey = actionparam.searchParam.cates ;
            }
            // Passing BeanSearch as an extra requires it to be Serializable or Parcelable.
            intent.putExtra("data", beanSearch);
            context.startActivity(intent);
        }else if("GoodsSort".equals(action)){// 跳转分类页面
            EventBus.getDefault().post(new EventMain(2));
        }else if("HeadImg_1".equals(action)){// 头条页

        }
    }

}

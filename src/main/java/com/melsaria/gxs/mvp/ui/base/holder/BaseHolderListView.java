/*
 * View holder for ListView rows that is also a binding helper. get() either inflates a new row and
 * stores the holder in its tag, or reads the holder back from a recycled row's tag, so one holder
 * lives as long as its row view. Setters find child views through getView, which caches lookups
 * per id, and most setters return this so calls can be chained.
 */
package com.melsaria.gxs.mvp.ui.base.holder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.IdRes;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsaria.gxs.app.GlobalInfo;
import com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader;

public class BaseHolderListView {
    private View mConvertView;
    /**
     * Child views keyed by id, filled lazily by getView.
     */
    private final SparseArray<View> mViews;
    /**
     * The position the row had when the holder was created; it is not updated when the row is
     * recycled for another position.
     */
    private int mPosition;

    private BaseHolderListView(Context context, ViewGroup parents, int layoutlist, int id) {
        this.mPosition = id;
        this.mViews = new SparseArray<>();
        mConvertView = LayoutInflater.from(context).inflate(layoutlist, parents, false);
        // The tag is how get() finds this holder again when ListView hands the view back as
        // convertView.
        mConvertView.setTag(this);
        // The id is the layout id plus the creation position, so rows created at different
        // positions get different ids.
        mConvertView.setId(layoutlist+id);//设置唯一值
    }


    public static BaseHolderListView get(Context context,View convertView,ViewGroup parent,int layoutId,int position){
        if (convertView == null){
            BaseHolderListView holderListView = new BaseHolderListView( context,parent,layoutId,position);
            return holderListView;
        }else {
            // convertView must have been made by this class, since the holder is read back from
            // its tag.
            BaseHolderListView holder = (BaseHolderListView)convertView.getTag();
            return holder;
        }
    }

    public View getConvertView(){
        return mConvertView;
    }


    /**
     * The cast is unchecked, so asking for the wrong view type fails with ClassCastException where
     * the result is assigned.
     */
    public <T extends View> T getView(int viewId){
        View v = mViews.get(viewId);
        if (v == null){
            v = mConvertView.findViewById(viewId);
            mViews.put(viewId,v);
        }
        return  (T)v;
    }


    public void setVisble(int viewId,int visble){
       View view = getView(viewId);
        view.setVisibility(visble);
    }


    public BaseHolderListView setText(int viewId, String text){
        TextView mviews = getView(viewId);
        // A null text leaves the old text in place, which on a recycled row is the previous row's
        // text.
        if (text != null) {
            mviews.setText(text);
        }
        return this;
    }

    public BaseHolderListView setTypeface(int viewId,Context context){
        TextView mViews = getView(viewId);
        //字体样式替换
        Typeface typeface = GlobalInfo.getInstance().getAppTypeFace(context);
        mViews.setTypeface(typeface);
        return this;
    }


    public void setTextSize(@IdRes int viewId,float extSize){
        TextView mViews = getView(viewId);
        mViews.setTextSize(extSize);
    }

    public void setText(int viewId,String text1,String text2){
        // Builds text1 + text2 + 元 and colours only text2. For example, text1 "Total:" and text2
        // "35" give "Total:35元" with length 9, so the span runs from 9-2-1=6 to 9-1=8 and covers
        // "35" but not 元.
        SpannableString  spannableString = new SpannableString(String.format("%s%s元",text1,text2));
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#f04f4b")), spannableString.length()-text2.length()-1,spannableString.length()-1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView  mViews = getView(viewId);
        mViews.setText(spannableString);
    }

    public void setText(int viewId, Spanned text){
        TextView mviews = getView(viewId);
        mviews.setText(text);
    }

    public BaseHolderListView  setTextColor(int viewId , ColorStateList textColor) {
        TextView mviews = getView(viewId);
        mviews.setTextColor(textColor);
        return this;
    }

    public BaseHolderListView setTextColor(int viewId,int resId){
        View view = getView(viewId);
        // The int goes to TextView.setTextColor as a colour value; views that are not TextViews
        // are left unchanged.
        if(view instanceof TextView){
            ((TextView) view).setTextColor(resId);
        }
        return this;
    }


    public BaseHolderListView setImageResource(int viewId,int resId){
        ImageView mviews = getView(viewId);
        mviews.setImageResource(resId);
        return this;
    }
    /**
     * 设置imageResource
     * */
    public  BaseHolderListView setImageResources(int viewId, int imageResource) {
        // The view must be a RelativeLayout, and the resource becomes its background, not an
        // image.
        RelativeLayout view = getView(viewId);
        view.setBackgroundResource(imageResource);
        return this;
    }

    public  BaseHolderListView setImageBitmap(int viewId, Bitmap bm) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bm);
        return this;
    }

    public  BaseHolderListView setImageResourceTextView(int viewId,int imageResource){
        TextView view = getView(viewId);
        view.setBackgroundResource(imageResource);
        return this;
    }

    public void setImageLoad(Context mContext,int viewId, String url){
        ImageView mviews = getView(viewId);
        ImageLoader.with(mContext).load(url).into(mviews);
    }


    public void setImageLoadPlaceHolder(Context mContext, int viewId, String url, int p){
        ImageView mviews = getView(viewId);
        ImageLoader.with(mContext).load(url).placeHolder(p).into(mviews);
    }

    public int getPosition(){
        return mPosition;
    }

    public void setOnclick(View.OnClickListener onClickListener) {
        // The listener goes on the whole row view.
        mConvertView.setOnClickListener(onClickListener);
    }


    public void setOnclick(int viewid, View.OnClickListener onClickListener) {
        // Uses the cached view if getView has already seen this id; otherwise it finds the view
        // without caching it.
        View v = mViews.get(viewid);
        if (null == v) {
            v = mConvertView.findViewById(viewid);
        }
        v.setOnClickListener(onClickListener);
    }

    public BaseHolderListView setChecked(int viewId, boolean check){
        CheckBox checkstatus = getView(viewId);
        checkstatus.setChecked(check);
        return this;
    }
}

/*
 * Shows a list of GoodLetterModel names, grouped under letter headers, in which the user can tick
 * at most five. A header appears only on the first row whose sort letter matches, found by a
 * linear scan in getPositionForSection; the isShowLetter constructor flag hides all headers. Taps
 * toggle the model's select flag and the tick image directly, after isCanSelect counts the
 * selections across the whole list. updateListView swaps the list and redraws.
 */
package com.melsaria.gxs.mvp.ui.good.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.ui.good.bean.GoodLetterModel;
import com.melsaria.gxs.mvp.ui.util.ToastUtil;

import java.util.List;

public class AdapterLetterFilter extends BaseAdapter implements SectionIndexer {

    private List<GoodLetterModel> list = null;
    private Context mContext;
    /**
     * When true, no letter headers are drawn; the two-argument constructor leaves it false.
     */
    private boolean isShowLetter;

    public AdapterLetterFilter(Context mContext, List<GoodLetterModel> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public AdapterLetterFilter(Context mContext, List<GoodLetterModel> list, boolean isShowLetter) {
        this.mContext = mContext;
        this.list = list;
        this.isShowLetter = isShowLetter;
    }

    /**
     * Replaces the list reference itself, so selection state afterwards comes from the new list's
     * models.
     */
    public void updateListView(List<GoodLetterModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.list == null ? 0 : this.list.size();
    }

    public Object getItem(int position) {
        if (list == null) {
            return null;
        } else if (position < 0 || position >= list.size()) {
            return null;
        } else {
            return list.get(position);
        }
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup arg2) {
        ViewHolder viewHolder;
        // getCount returns 0 for a null list, so the framework never asks for a row in that case.
        final GoodLetterModel mContent = list.get(position);
        // New rows inflate with a null parent and keep their views in a ViewHolder tag; recycled
        // rows reuse that holder.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_letter_filter, null);
            viewHolder.tvTitle = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.vSelect = (ImageView) view.findViewById(R.id.ilf_select);
            viewHolder.vItem = (RelativeLayout) view.findViewById(R.id.ilf_item);
            viewHolder.tvLetter = (TextView) view.findViewById(R.id.tv_catagory);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        //根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);

        // With sort letters A, A, B, row 1's section is 'A', whose first position is 0, so only
        // rows 0 and 2 show headers. The lookup compares against the upper-cased letter, so a
        // lower-case sort letter finds position -1 and gets no header.
        if (isShowLetter) { //是主题更多界面
            viewHolder.tvLetter.setVisibility(View.GONE);
        } else {
            //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
            if (position == getPositionForSection(section)) {
                viewHolder.tvLetter.setVisibility(View.VISIBLE);
                viewHolder.tvLetter.setText(mContent.getSortLetters());
            } else {
                viewHolder.tvLetter.setVisibility(View.GONE);
            }
        }

        if (mContent.isSelect()) {
            viewHolder.vSelect.setVisibility(View.VISIBLE);
        } else {
            viewHolder.vSelect.setVisibility(View.GONE);
        }

        // Captured for the click listener so the tick can change without rebinding the row.
        final ImageView imageView = viewHolder.vSelect;
        viewHolder.tvTitle.setText(this.list.get(position).getName());

        viewHolder.vItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below five selections any tap toggles. At five, a tap only deselects an already
                // selected row; otherwise a toast states the limit. For example, with five
                // selected, tapping a sixth row leaves it unselected.
                if (isCanSelect()) {  //选中数量小于5
                    mContent.setSelect(!mContent.isSelect());

                    if (mContent.isSelect()) {
                        imageView.setVisibility(View.VISIBLE);

                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                } else { //选中数量>=5
                    if (mContent.isSelect()) {  //该item处于选中状态，点击取消选中
                        mContent.setSelect(!mContent.isSelect());
                        if (mContent.isSelect()) {
                            imageView.setVisibility(View.VISIBLE);

                        } else {
                            imageView.setVisibility(View.GONE);
                        }
                    } else {  //该item未处于选中状态，点击toast提示用户超过选中上限
                        ToastUtil.showToast(mContext, "最多选择5个");
                    }

                }
            }
        });
        return view;

    }

    final static class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
        ImageView vSelect;
        RelativeLayout vItem;
    }


    /**
     * 获取Char的位置
     */
    public int getSectionForPosition(int position) {
        // Returns the raw first character's code as the section, so 'B' gives 66; an empty sort
        // string throws here.
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * 获取分类首字母的Char ascii值首次出现的位置
     */
    public int getPositionForSection(int section) {
        // Scans every row from the start and returns -1 when none matches, so each getView call
        // costs up to the list length.
        for (int i = 0; i < getCount(); i++) {
            if (list.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 是否可以选中字体
     */
    private boolean isCanSelect() {

        // A null list reports that nothing can be selected.
        int count = 0;
        if (list == null) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                count++;
            }
        }

        if (count < 5) { //集合中选中item数量小于5
            return true;
        } else {
            return false;
        }

    }

    @Override
    public Object[] getSections() {
        // No section labels are provided; only the position-to-section mapping is used.
        return null;
    }
}

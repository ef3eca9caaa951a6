/*
 * Shows brand filter options as a multi-select list in which an entry named 全部 (All) competes with
 * the specific entries. Taps change the isSelect flags on the DataGoodFilter list passed in, in
 * place, so the caller reads the selection from that same list. Selected rows show a check icon
 * and a highlight colour. Picking All clears the others, picking a specific entry clears All,
 * removing the last specific entry falls back to All, and at most five specific entries can be
 * selected.
 */
package com.melsaria.gxs.mvp.ui.good.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.ui.good.bean.DataGoodFilter;
import com.melsaria.gxs.mvp.ui.util.ToastUtil;

import java.util.List;

public class AdapterGoodBrandFilter extends BaseAdapter {
    private Context context;
    private int itemLayoutId;
    /**
     * Entries are matched to the All option by this exact name, not by position.
     */
    private static final String ALL = "全部";
    private List<DataGoodFilter> mDatas;

    public AdapterGoodBrandFilter(Context context, List<DataGoodFilter> mDatas, int itemLayoutId) {
        this.context = context;
        this.mDatas = mDatas;
        this.itemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder vHolder;
        // Rows are reused through the Holder stored as the view tag, so id lookups happen only
        // when a row is first inflated.
        if (convertView == null) {
            vHolder = new Holder();
            convertView = ViewGroup.inflate(context, itemLayoutId, null);
            vHolder.vText = convertView.findViewById(R.id.iss_text);
            vHolder.vSelect = convertView.findViewById(R.id.iss_select);
            vHolder.vItem = convertView.findViewById(R.id.ibf_item);
            convertView.setTag(vHolder);
        } else {
            vHolder = (Holder) convertView.getTag();
        }
        final DataGoodFilter item = mDatas.get(position);
        // Styling is reapplied on every bind because a reused row may still show the state of a
        // different entry.
        selected(vHolder, item);
        if (!TextUtils.isEmpty(item.name)) {
            vHolder.vText.setText(item.name);
        }
        // vHolder is assigned in two branches, so a final copy is needed for the anonymous
        // listener to capture it.
        final Holder finalVHolder = vHolder;
        // A new listener is set on each bind, so a reused row acts on the position it is currently
        // showing.
        vHolder.vItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDatas.get(position).isSelect) {
                    // While All is selected, tapping a selected row does nothing, so All cannot be
                    // switched off directly. With exactly one specific entry selected, deselecting
                    // it resets to All; with two or more, only this row is toggled off and
                    // restyled without refreshing the list.
                    if (isOnlyAllSelect()) {
                        //没办法做出操作

                    } else if (isOnlySelect()) {
                        selectedALLDataGoodFilter();
                        notifyDataSetChanged();
                    } else {
                        mDatas.get(position).isSelect = !mDatas.get(position).isSelect;
                        selected(finalVHolder, mDatas.get(position));
                    }

                } else {
                    //判断是否是全部
                    if (ALL.equals(item.name)) {
                        selectedALLDataGoodFilter();
                        notifyDataSetChanged();
                    } else {
                        //判断是否能够选择
                        if (!isCanSelect()) {
                            //不能选择，这提示用户不能选择
                            ToastUtil.showToast(context, "最多选择5个");
                        } else {
                            //去掉全部选项 ，选择这一项
                            selectedNotALLDataGoodFilter();
                            // All is cleared before this entry is switched on, and the whole list
                            // is refreshed because the All row's style changes too.
                            mDatas.get(position).isSelect = !mDatas.get(position).isSelect;
                            notifyDataSetChanged();
                        }
                    }

                }
            }
        });
        return convertView;
    }

    class Holder {
        RelativeLayout vItem;
        TextView vText;
        ImageView vSelect;
    }

    /**
     * 是否能够选择
     *
     * @return true 能选择
     */
    private boolean isCanSelect() {
        if (mDatas == null) {
            return false;
        } else {
            int selectCount = 0;
            //先统计选中的个数
            for (int i = 0; i < mDatas.size(); i++) {
                if (!ALL.equals(mDatas.get(i).name)) {
                    if (mDatas.get(i).isSelect) {
                        ++selectCount;
                    }
                }
            }
            // Only specific entries count: with four selected a fifth is still allowed, while with
            // five selected a sixth tap shows the limit toast and changes nothing.
            int COUNT = 5;
            if (selectCount < COUNT) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 判断是否只选中了全部
     */
    private boolean isOnlyAllSelect() {
        if (mDatas == null) {
            return false;
        } else {
            // Counts selected entries named All; the result is true when exactly one is selected,
            // regardless of any other selections.
            int selectCount = 0;
            //先统计选中的个数
            for (int i = 0; i < mDatas.size(); i++) {
                if (ALL.equals(mDatas.get(i).name)) {
                    if (mDatas.get(i).isSelect) {
                        ++selectCount;
                    }
                }
            }
            if (selectCount == 1) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 判断是否只选中了一个item
     */
    private boolean isOnlySelect() {
        if (mDatas == null) {
            return false;
        } else {
            // Counts selected specific entries only, ignoring All; exactly one means deselecting
            // it would leave nothing selected.
            int selectCount = 0;
            //先统计选中的个数
            for (int i = 0; i < mDatas.size(); i++) {
                if (!ALL.equals(mDatas.get(i).name)) {
                    if (mDatas.get(i).isSelect) {
                        ++selectCount;
                    }
                }
            }
            if (selectCount == 1) {
                return true;
            } else {
                return false;
            }
        }
    }


    /**
     * 选中“全部”，取消其它的
     */
    private void selectedALLDataGoodFilter() {
        // Several rows change here, so callers refresh the whole list afterwards.
        if (mDatas != null) {
            for (int i = 0; i < mDatas.size(); i++) {
                if (ALL.equals(mDatas.get(i).name)) {
                    mDatas.get(i).isSelect = true;
                } else {
                    mDatas.get(i).isSelect = false;
                }
            }
        }
    }

    /**
     * 取消“全部”按钮
     */
    private void selectedNotALLDataGoodFilter() {
        // Clears only All and leaves specific selections as they are.
        if (mDatas != null) {
            for (int i = 0; i < mDatas.size(); i++) {
                if (ALL.equals(mDatas.get(i).name)) {
                    mDatas.get(i).isSelect = false;
                }
            }
        }
    }

    /**
     * Selected rows show the check icon and the highlight text colour; others hide the icon and
     * use the normal colour.
     */
    private void selected(Holder holder, DataGoodFilter item) {
        //是否选中
        if (item.isSelect) {
            holder.vSelect.setVisibility(View.VISIBLE);
            holder.vText.setTextColor(ContextCompat.getColor(context, R.color.color_f03a5d));
        } else {
            holder.vSelect.setVisibility(View.GONE);
            holder.vText.setTextColor(ContextCompat.getColor(context, R.color.color_303030));
        }
    }
}

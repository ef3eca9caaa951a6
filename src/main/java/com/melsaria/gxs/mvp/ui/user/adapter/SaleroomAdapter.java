/*
 * Shows sales detail as an expandable two-level list held flat in one dataList of SaleroomEntity.
 * getType picks the child (0) or parent (1) layout and holder per row. Parent holders get
 * itemClickListener: expanding inserts the parent's getList children right after it, and
 * collapsing removes that many rows and asks OnScrollListener to scroll back to the parent. The
 * constructor's list is changed in place and shared with the caller.
 */
package com.melsaria.gxs.mvp.ui.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.model.entity.user.SaleroomEntity;
import com.melsaria.gxs.mvp.ui.base.adapter.ItemClickListener;
import com.melsaria.gxs.mvp.ui.base.holder.BaseViewHolder_SaleManage;
import com.melsaria.gxs.mvp.ui.base.holder.ChildViewHolder;
import com.melsaria.gxs.mvp.ui.base.holder.ParentViewHolder;

import java.util.List;

/**
 * 销售明细adapter
 */
public class SaleroomAdapter extends RecyclerView.Adapter<BaseViewHolder_SaleManage> {

    /**
     * 上下文
     **/
    private Context context;

    /**
     * 获取LayoutInflater对象
     **/
    private final LayoutInflater inflater;

    /**
     * Adapter数据集
     **/
    private List<SaleroomEntity> dataList;

    public SaleroomAdapter(Context context, List<SaleroomEntity> dataList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;

    }


    @Override
    public BaseViewHolder_SaleManage onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any type other than 0 or 1 falls back to the parent layout and holder.
        BaseViewHolder_SaleManage holder = null;
        View view = null;
        switch (viewType) {
            case 0: { // 子项
                view = inflater.inflate(R.layout.list_item_saleroom_gray, parent, false);
                holder = new ChildViewHolder(context, view);
                break;
            }
            case 1: { // 父项
                view = inflater.inflate(R.layout.list_item_saleroom, parent, false);
                holder = new ParentViewHolder(context, view);
                break;
            }
            default: {
                view = inflater.inflate(R.layout.list_item_saleroom, parent, false);
                holder = new ParentViewHolder(context, view);
                break;
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder_SaleManage viewHolder, int position) {
        //渲染数据
        switch (getItemViewType(position)) {
            case 0:
                ((ChildViewHolder) viewHolder).bindView(dataList.get(position));
                break;
            case 1:
                ((ParentViewHolder) viewHolder).bindView(dataList.get(position), position, itemClickListener);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty, but every other method here dereferences dataList without a
        // check.
        return dataList == null ? 0 : dataList.size();
    }


    /**
     * 获得数据项视图类型
     **/
    @Override
    public int getItemViewType(int position) {
        return dataList.get(position).getType();
    }

    /**
     * 根据传入的Id获取当前位置
     **/
    protected int getCurrentPosition(int id) {
        //遍历
        for (int i = 0; i < dataList.size(); i++) {
            // Returns the first row whose getId matches, or -1. An unmatched parent on expand
            // therefore inserts its children from index 0.
            if (id == dataList.get(i).getId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 使用匿名内部类实现ItemClickListener接口
     **/
    private ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onExpandChildren(SaleroomEntity bean) {
            //从parentItem的孩子ChildItem添加
            int parentPos = getCurrentPosition(bean.getId());
            List<SaleroomEntity> mItemList = bean.getList();
            if (mItemList == null || mItemList.size() == 0) {
                return;
            }
            int size = mItemList.size();
            for (int i = 0; i < size; i++) {
                //循环添加Item
                SaleroomEntity betweenBean = mItemList.get(i);
                // A parent at 2 with 2 children places them at 3 and 4, in their list order.
                int pos = parentPos + 1 + i;
                add(betweenBean, pos);
            }
        }

        @Override
        public void onHideChildren(SaleroomEntity bean) {
            //从parentItem的孩子ChildItem开始删除
            int parentPos = getCurrentPosition(bean.getId());
            List<SaleroomEntity> mItemList = bean.getList();
            if (mItemList == null || mItemList.size() == 0) {
                return;
            }

            int size = mItemList.size();
            //减少item
            for (int i = 0; i < size; i++) {
                // Removing the same index repeatedly works because each removal shifts the next
                // child up. It assumes the children are still expanded directly below the parent.
                remove(parentPos + 1);
            }

            if (mOnScrollListener != null) {
                mOnScrollListener.scrollTo(parentPos);
            }
        }
    };

    /**
     * The insert notice is followed by a full refresh, so every row is rebound with up-to-date
     * positions.
     */
    public void add(SaleroomEntity item, int pos) {
        dataList.add(pos, item);
        notifyItemInserted(pos);
        notifyDataSetChanged();
    }

    /**
     * Only a full refresh is sent; an out-of-range pos makes the list throw.
     */
    public void remove(int pos) {
        dataList.remove(pos);
        notifyDataSetChanged();
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.mOnScrollListener = onScrollListener;
    }

    /**
     * Called with the parent's position once its children have been removed.
     */
    public interface OnScrollListener {
        void scrollTo(int position);
    }

    private OnScrollListener mOnScrollListener;
}

/*
 * Shows sale history as an expandable two-level list held flat in one dataList. Each entry's
 * getType picks the child (0) or parent (1) layout and holder. Parent holders get
 * itemClickListener: expanding inserts the parent's getList children right after it, and
 * collapsing removes that many rows after it and asks OnScrollListener to scroll back to the
 * parent. The list given to the constructor is changed in place, so the caller sees every
 * insertion and removal.
 */
package com.melsaria.gxs.mvp.ui.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.model.entity.user.SaleHistoryEntity;
import com.melsaria.gxs.mvp.ui.base.adapter.ItemClickListener_saleHistory;
import com.melsaria.gxs.mvp.ui.base.holder.BaseViewHolder_SaleManage;
import com.melsaria.gxs.mvp.ui.base.holder.ChildViewHolder_saleHistory;
import com.melsaria.gxs.mvp.ui.base.holder.ParentViewHolder_saleHistory;

import java.util.List;

public class SaleHistoryAdapter extends RecyclerView.Adapter<BaseViewHolder_SaleManage> {

    /**
     * 上下文
     **/
    private Context mContext;

    /**
     * 获取LayoutInflater对象
     **/
    private final LayoutInflater inflater;

    /**
     * Adapter数据集
     **/
    private List<SaleHistoryEntity.ListBean> dataList;

    public SaleHistoryAdapter(Context context, List<SaleHistoryEntity.ListBean> dataList) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }


    @Override
    public BaseViewHolder_SaleManage onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any type other than 0 or 1 gets the parent layout and holder here.
        BaseViewHolder_SaleManage holder = null;
        View view = null;
        switch (viewType) {
            case 0: { // 子项
                view = inflater.inflate(R.layout.list_item_saleroom_gray, parent, false);
                holder = new ChildViewHolder_saleHistory(mContext, view);
                break;
            }
            case 1: { // 父项
                view = inflater.inflate(R.layout.list_item_saleroom, parent, false);
                holder = new ParentViewHolder_saleHistory(mContext, view);
                break;
            }
            default: {
                view = inflater.inflate(R.layout.list_item_saleroom, parent, false);
                holder = new ParentViewHolder_saleHistory(mContext, view);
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
                ((ChildViewHolder_saleHistory) viewHolder).bindView(dataList.get(position), position, dataList.size());
                break;
            case 1:
                ((ParentViewHolder_saleHistory) viewHolder).bindView(dataList.get(position), position, itemClickListener, dataList.size());
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Only this method allows a null list; getItemViewType, getCurrentPosition, add and remove
        // all read dataList directly.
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
            // Linear scan by getId; the first match wins. If no row matches, -1 is returned, and
            // expanding then inserts children starting at index 0.
            if (id == dataList.get(i).getId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 使用匿名内部类实现ItemClickListener接口
     **/
    private ItemClickListener_saleHistory itemClickListener = new ItemClickListener_saleHistory() {
        @Override
        public void onExpandChildren(SaleHistoryEntity.ListBean bean) {
            //从parentItem的孩子ChildItem添加
            int parentPos = getCurrentPosition(bean.getId());
            List<SaleHistoryEntity.ListBean> mItemList = bean.getList();
            if (mItemList == null || mItemList.size() == 0) {
                return;
            }
            int size = mItemList.size();
            for (int i = 0; i < size; i++) {
                //循环添加Item
                SaleHistoryEntity.ListBean betweenBean = mItemList.get(i);
                // Children keep their order directly under the parent, e.g. a parent at 4 with 3
                // children puts them at 5, 6 and 7.
                int pos = parentPos + 1 + i;
                add(betweenBean, pos);
            }
        }

        @Override
        public void onHideChildren(SaleHistoryEntity.ListBean bean) {
            //从parentItem的孩子ChildItem开始删除
            int parentPos = getCurrentPosition(bean.getId());
            List<SaleHistoryEntity.ListBean> mItemList = bean.getList();
            if (mItemList == null || mItemList.size() == 0) {
                return;
            }

            int size = mItemList.size();
            //减少item
            for (int i = 0; i < size; i++) {
                // Each removal shifts the next row into parentPos + 1, so removing that index size
                // times drops exactly the children, provided they still sit directly under the
                // parent.
                remove(parentPos + 1);
            }

            if (mOnScrollListener != null) {
                mOnScrollListener.scrollTo(parentPos);
            }
        }
    };

    /**
     * The full refresh after the insert notice rebinds every row, so the position and list size
     * passed to each holder stay current.
     */
    public void add(SaleHistoryEntity.ListBean item, int pos) {
        dataList.add(pos, item);
        notifyItemInserted(pos);
        notifyDataSetChanged();
    }

    /**
     * No removal notice is sent, only a full refresh; pos must be a valid index or the list
     * throws.
     */
    public void remove(int pos) {
        dataList.remove(pos);
        notifyDataSetChanged();
    }

    /**
     * Receives the parent's position after a collapse so the host can bring that row back into
     * view.
     */
    public interface OnScrollListener {
        public void scrollTo(int position);
    }

    private OnScrollListener mOnScrollListener;

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.mOnScrollListener = onScrollListener;
    }

}

/*
 * Adds a single placeholder row for "no data" or "network error" to a RecyclerView adapter. The
 * mode field decides the count and the view type: NO_DATA or NETWORK_ERROR gives exactly one
 * placeholder row, and null or COMMON defers to addItemCount and addItemViewType.
 * onCreateViewHolder builds placeholder holders itself and sends any other type to addViewHolder,
 * while onBindViewHolder fetches the item and passes it to addBindViewHolder.
 */
package com.melsaria.gxs.mvp.ui.base.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.ui.base.holder.BaseHolderRecycler;
import com.melsaria.gxs.mvp.ui.util.LogUtil;

import java.util.List;

public abstract class BaseAdapterRecyclerEmpty<T> extends BaseAdapterRecycler {

    /**
     * Reserved view types; if a subclass's addItemViewType returns either value, that row gets the
     * placeholder layout instead of the subclass's holder.
     */
    public static final int TYPE_NO_DATA = 10000;
    public static final int TYPE_NETWORK_ERROR = 10001;
    public boolean isEmpty;
    public List<T> datas;
    /**
     * null and COMMON both mean that the subclass's normal rows are shown.
     */
    private BaseModeType mModeType;

    public BaseAdapterRecyclerEmpty(Context mContext) {
        super(mContext);
    }

    @NonNull
    public abstract BaseHolderRecycler addViewHolder(@NonNull ViewGroup parent, int viewType);

    @Override
    public @NonNull
    BaseHolderRecycler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseHolderRecycler holder = null;
        if (viewType == TYPE_NO_DATA) {
            // Both placeholder types inflate the same empty layout.
            View itemView = layoutInflater.inflate(R.layout.item_view_empty, parent, false);
            holder = new BaseHolderRecycler(itemView);
            return holder;
        } else if (viewType == TYPE_NETWORK_ERROR) {
            View itemView = layoutInflater.inflate(R.layout.item_view_empty, parent, false);
            return new BaseHolderRecycler(itemView);
        }
        return addViewHolder(parent, viewType);
    }

    @NonNull
    public abstract void addBindViewHolder(@NonNull BaseHolderRecycler mViewHolder, int position, T data);

    @Override
    public void onBindViewHolder(@NonNull BaseHolderRecycler holder, int position) {
        // In placeholder mode the single row is position 0 and datas is null or empty, so
        // addBindViewHolder receives null data and must allow for it.
        T data = getItem(position);
        addBindViewHolder(holder, position, data);
    }

    public T getItem(int position) {
        LogUtil.i("ffdad", "data 开始了");
        // Returns null for a null or empty list; any other out-of-range position throws from
        // List.get.
        if (datas != null && datas.size() > 0) {
            LogUtil.i("ffdad", datas.size() + "gggg");
            return datas.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        if (mModeType == null) {
            return addItemCount();
        } else if (mModeType == BaseModeType.NO_DATA) {
            return 1;
        } else if (mModeType == BaseModeType.NETWORK_ERROR) {
            return 1;
        }
        return addItemCount();
    }

    @NonNull
    public abstract int addItemCount();

    @Override
    public int getItemViewType(int position) {
        if (mModeType == null) {
            return addItemViewType(position);
        } else if (mModeType == BaseModeType.NO_DATA) {
            return TYPE_NO_DATA;
        } else if (mModeType == BaseModeType.NETWORK_ERROR) {
            return TYPE_NETWORK_ERROR;
        }
        return addItemViewType(position);
    }

    @NonNull
    public abstract int addItemViewType(int position);

    public void setBaseMode(BaseModeType mode) {
        mModeType = mode;
    }

    /**
     * Stores the list by reference and sets the mode to COMMON for a non-empty list or NO_DATA for
     * null or empty. Neither this method nor setBaseMode notifies the RecyclerView, so call
     * notifyDataSetChanged afterwards. NETWORK_ERROR can only be set through setBaseMode.
     */
    public void setDatas(List<T> datas) {
        this.datas = datas;
        if (datas != null && datas.size() > 0) {
            setBaseMode(BaseModeType.COMMON);
        } else {
            setBaseMode(BaseModeType.NO_DATA);
        }
    }

}

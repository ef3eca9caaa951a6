/*
 * Shows a list of image URL strings in a RecyclerView, one item_gallery cell per string, loading
 * each into its ig_img view through ImageLoader.
 */
package com.melsaria.gxs.mvp.ui.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.ui.base.adapter.BaseAdapterRecycler;
import com.melsaria.gxs.mvp.ui.base.holder.BaseHolderRecycler;
import com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader;

import java.util.List;

public class AdapterGallery extends BaseAdapterRecycler {

    private List<String> datas;

    public AdapterGallery(Context context, List<String> datas) {
        super(context);
        // The list is kept by reference; the caller must notify the adapter after changing it.
        this.datas = datas;
    }

    @Override
    public BaseHolderRecycler onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflate(R.layout.item_gallery, parent);
    }

    @Override
    public void onBindViewHolder(BaseHolderRecycler holder, int position) {
        ImageLoader.with(mContext).load(datas.get(position)).into((ImageView) holder.getView(R.id.ig_img));
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero items instead of failing.
        return datas == null ? 0 : datas.size();
    }
}

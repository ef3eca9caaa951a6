/*
 * Shows the subcategories of the category picked in AdapterLeftSort as a RecyclerView list.
 * Position 0 is a title header, and positions 1..n map to mDatas entries 0..n-1. setDatas replaces
 * the title and list together and redraws. Each body row loads the entry's image at a fixed x51
 * square size; clicking it opens ActivityGoodList with a BeanSearch whose search key is the
 * entry's name.
 */
package com.melsaria.gxs.mvp.ui.good.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.model.entity.good.GoodCategorysEntity;
import com.melsaria.gxs.mvp.ui.base.adapter.BaseAdapterRecycler;
import com.melsaria.gxs.mvp.ui.base.holder.BaseHolderRecycler;
import com.melsaria.gxs.mvp.ui.good.ActivityGoodList;
import com.melsaria.gxs.mvp.ui.search.bean.BeanSearch;

import java.util.List;

public class AdapterRightSort extends BaseAdapterRecycler {
    private String title;
    /**
     * Null until setDatas runs, which makes getItemCount 0, so not even the header is shown.
     */
    private List<GoodCategorysEntity> mDatas;

    private final int head = 0x00;
    private final int body = 0x01;

    public AdapterRightSort(Context mContext) {
        super(mContext);
    }

    @Override
    public BaseHolderRecycler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the viewType to getItemViewType as if it were a position; since head is 0 and
        // body is 1, viewType 0 maps back to head and 1 to body.
        if (getItemViewType(viewType) == head) {  //大头
            return inflate(R.layout.adapter_right_sort_head, parent);
        }
        return inflate(R.layout.adapter_right_sort_body, parent);
    }

    @Override
    public void onBindViewHolder(BaseHolderRecycler helper, int position) {
        if (getItemViewType(position) == head) {  //大头
            helper.setText(R.id.arsh_text, title);
        } else {
            if (mDatas != null) {
                // Shifts by one for the header, so adapter position 3 reads mDatas.get(2).
                final GoodCategorysEntity entity = mDatas.get(position - 1);
                helper.setText(R.id.arsb_text, entity.name);

                ImageView imge = (ImageView) helper.getView(R.id.arsb_imge);
                // The image gets LinearLayout params, so its parent must be a LinearLayout for
                // this size and these margins to apply.
                ViewGroup.LayoutParams params = new LinearLayout.LayoutParams((int) mContext.getResources().getDimension(R.dimen.x51), (int) mContext.getResources().getDimension(R.dimen.x51));

                // The first three entries get a top margin of x4 and every later one x16; the
                // left, right and bottom margins are the same for all.
                if (position - 1 == 0 || position - 1 == 1 || position - 1 == 2) {
                    ((LinearLayout.LayoutParams) params).setMargins((int) mContext.getResources().getDimension(R.dimen.x4), (int) mContext.getResources().getDimension(R.dimen.x4),
                            (int) mContext.getResources().getDimension(R.dimen.x4), (int) mContext.getResources().getDimension(R.dimen.x6));
                } else {
                    ((LinearLayout.LayoutParams) params).setMargins((int) mContext.getResources().getDimension(R.dimen.x4), (int) mContext.getResources().getDimension(R.dimen.x16),
                            (int) mContext.getResources().getDimension(R.dimen.x4), (int) mContext.getResources().getDimension(R.dimen.x6));
                }

                imge.setLayoutParams(params);
                helper.setImageLoad(mContext, R.id.arsb_imge, entity.imgSrc);

                helper.setOnclick(R.id.arsb_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BeanSearch beanSearch = new BeanSearch();
                        Intent intent = new Intent(mContext, ActivityGoodList.class);
                        beanSearch.searchKey = entity.name;
                        intent.putExtra("data", beanSearch);
                        mContext.startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        if (mDatas == null) {
            return 0;
        }
        // Adds one slot for the header, so 4 subcategories give 5 rows.
        return mDatas.size() + 1;
    }


    public void setDatas(String title, List<GoodCategorysEntity> mDatas) {
        this.title = title;
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            return head; //返回大头
        } else {
            return body;
        }
    }
}

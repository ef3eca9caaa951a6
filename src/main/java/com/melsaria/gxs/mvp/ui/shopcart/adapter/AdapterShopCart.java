/*
 * Backs the shopping-cart RecyclerView with three row kinds: valid cart entries, invalid entries,
 * and an empty-cart placeholder. setValidGoodsCart rebuilds the shared mAllCartsEntities list from
 * brand groups, and setInvalidGoodsCart then appends invalid entries after them, so the valid call
 * has to come first; binding relies on valid rows preceding invalid rows. Quantity, selection and
 * navigation clicks go out through OnShopCartInterface, and a quantity change is only written back
 * to an entry when the host answers through OnNumResultInterface. Selection helpers and deletions
 * work on the same entity objects, which are held both in mAllCartsEntities and in mValidCarts or
 * mInvalidCarts.
 */
package com.melsaria.gxs.mvp.ui.shopcart.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.model.entity.good.GoodCartEntity;
import com.melsaria.gxs.mvp.ui.base.adapter.BaseAdapterRecycler;
import com.melsaria.gxs.mvp.ui.base.holder.BaseHolderRecycler;
import com.melsaria.gxs.mvp.ui.good.GoodDetailActivity;
import com.melsaria.gxs.mvp.ui.shopcart.ShopCartMode;
import com.melsaria.gxs.mvp.ui.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车的适配器
 */
public class AdapterShopCart extends BaseAdapterRecycler {

    /**
     * Valid entries in display order; an adapter position below mValidCarts.size() indexes this
     * list directly.
     */
    private List<GoodCartEntity.ValidGoodsEntity.CartsEntity> mValidCarts;//正常显示
    /**
     * Invalid entries; its size is shown in every invalid row's counter and decides that row's
     * corner styling.
     */
    private List<GoodCartEntity.ValidGoodsEntity.CartsEntity> mInvalidCarts;//失效宝贝
    /**
     * Every displayed row, with the valid entries first and the invalid ones after them; item
     * count and view type are read from here.
     */
    private List<GoodCartEntity.ValidGoodsEntity.CartsEntity> mAllCartsEntities;
    /**
     * Set by setValidGoodsCart to whether at least one valid entry was loaded.
     */
    private boolean isHaveData;
    /**
     * When no rows exist, true makes getItemCount return 1 so the empty-cart placeholder row (type
     * 3) is shown; false shows nothing.
     */
    private boolean isRefreshData;
    /**
     * May be null; every use below checks it first, so clicks without a listener do nothing beyond
     * local view changes.
     */
    private OnShopCartInterface onShopCartInterface;

    public void setOnShopCartInterface(OnShopCartInterface onShopCartInterface) {
        this.onShopCartInterface = onShopCartInterface;
    }

    private ShopCartMode shopCartMode = ShopCartMode.COMPLETE;

    /**
     * Rows stay empty until setValidGoodsCart or setRefreshData is called, because
     * mAllCartsEntities starts null and isRefreshData starts false, so getItemCount returns 0.
     */
    public AdapterShopCart(Context context) {
        super(context);
    }

    @Override
    public BaseHolderRecycler onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types are the values stored on each entity by the set methods: 1 for valid, 2 for
        // invalid; anything else, including 3, gets the empty-cart layout.
        if (viewType == 1) {
            return inflate(R.layout.adapter_shop_cart, parent);
        } else if (viewType == 2) {
            return inflate(R.layout.adapter_shop_cart_invalid, parent);
        } else {
            return inflate(R.layout.adapter_nodata_shop_cart, parent);
        }
    }

    @Override
    public void onBindViewHolder(final BaseHolderRecycler holder, final int position) {
        // Valid rows index mValidCarts by adapter position, which matches mAllCartsEntities only
        // while valid entries sit at the front of that list.
        if (getItemViewType(position) == 1) {
            holder.setVisble(R.id.asc_top, View.VISIBLE);
            // Only the last valid row shows the bottom section, e.g. with 3 valid entries,
            // position 2.
            if (position == mValidCarts.size() - 1) {
                holder.setVisble(R.id.asc_bottom, View.VISIBLE);
            } else {
                holder.setVisble(R.id.asc_bottom, View.GONE);
            }
            final GoodCartEntity.ValidGoodsEntity.CartsEntity entity = mValidCarts.get(position);
            // Quantity is drawn from the entity here and redrawn through setNumberText only after
            // the host confirms a change.
            holder.setText(R.id.asc_number, entity.getNum() + "");
            holder.setImageLoadPlaceHolder(mContext, R.id.asc_shop_img, entity.getImgUrl(), R.drawable.default_img_200);
            holder.setText(R.id.asc_product, entity.getGoodsInfoName());
            holder.setText(R.id.asc_spec, entity.getSpec());
            holder.setText(R.id.asc_money, entity.getPrice() + "");

            if (entity.isSelect()) {
                holder.setImageResources(R.id.asc_select, R.drawable.icon_frame_select);
            } else {
                holder.setImageResources(R.id.asc_select, R.drawable.icon_frame);
            }
            // Captured for the click callbacks so they can redraw the quantity without rebinding
            // the row.
            final TextView vTextNumber = (TextView) holder.getView(R.id.asc_number);

            holder.setOnclick(R.id.asc_shop_img, new View.OnClickListener() {
                //查看详情
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, GoodDetailActivity.class);
                    // goodId is sent as a String built from the SPU id, and skuId as the int that
                    // GoodDetailActivity reads.
                    intent.putExtra("goodId", entity.getSpuId() + "");
                    intent.putExtra("skuId", (int) entity.getSkuId());
                    mContext.startActivity(intent);
                }
            });

            //减
            final TextView recuceText = (TextView) holder.getView(R.id.asc_reduce_text);

            // The decrease control's background marks quantity 1, the floor the reduce click
            // enforces.
            if (entity.getNum() == 1) {
                //#999999
                recuceText.setBackgroundColor(Color.parseColor("#999999"));
            } else {
                //#333333
                recuceText.setBackgroundColor(Color.parseColor("#333333"));
            }

            holder.setOnclick(R.id.asc_reduce, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The requested quantity is computed locally; the entity is not changed here.
                    // E.g. 3 becomes 2 and is passed to updateNum, and entity.setNum(2) only
                    // happens inside numResult.
                    int num = entity.getNum();
                    // At 1 or below, the click stops without asking the host, so quantity never
                    // drops under 1 from here.
                    if (num <= 1) {
                        recuceText.setBackgroundColor(Color.parseColor("#999999"));
                        return;
                    } else {
                        num--;
                    }

                    // Recolor ahead of the host's answer, using the requested value rather than
                    // the confirmed one.
                    if (num == 1) {
                        recuceText.setBackgroundColor(Color.parseColor("#999999"));
                    } else {
                        recuceText.setBackgroundColor(Color.parseColor("#333333"));
                    }

                    if (num < entity.getInventory()) {
                        holder.setTextColor(R.id.asc_reduce, Color.parseColor("#333333"));
                    } else {
                        holder.setTextColor(R.id.asc_reduce, Color.parseColor("#999999"));
                    }

                    if (onShopCartInterface != null) {
                        // The callback ignores its cartsEntity argument and writes the confirmed
                        // num into the captured entity, so the host may answer with a different
                        // value than the one requested.
                        onShopCartInterface.updateNum(entity, num, new OnNumResultInterface() {
                            @Override
                            public void numResult(GoodCartEntity.ValidGoodsEntity.CartsEntity cartsEntity, int num) {
                                entity.setNum(num);
                                setNumberText(vTextNumber, num);
                            }
                        });
                    }
                }
            });

            if (entity.getNum() < entity.getInventory()) {
                holder.setTextColor(R.id.asc_reduce, Color.parseColor("#333333"));
            } else {
                holder.setTextColor(R.id.asc_reduce, Color.parseColor("#999999"));
            }

            //加
            holder.setOnclick(R.id.asc_add, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Increasing is capped by inventory: with inventory 5 and num 5 the click
                    // shows the out-of-stock toast and returns; with num 4 it requests 5.
                    int num = entity.getNum();

                    if (num >= entity.getInventory()) {
                        holder.setTextColor(R.id.asc_reduce, Color.parseColor("#999999"));
                        ToastUtil.showToast(mContext, "没有库存了");
                        return;
                    } else {
                        holder.setTextColor(R.id.asc_reduce, Color.parseColor("#333333"));
                        num++;
                    }

                    // After an increment num is at least 2, so this always takes the darker branch
                    // when reached from a valid starting quantity.
                    if (num == 1) {
                        recuceText.setBackgroundColor(Color.parseColor("#999999"));
                    } else {
                        recuceText.setBackgroundColor(Color.parseColor("#333333"));
                    }

                    if (onShopCartInterface != null) {
                        // Same round trip as the reduce click: the displayed and stored quantity
                        // change only when numResult is called.
                        onShopCartInterface.updateNum(entity, num, new OnNumResultInterface() {
                            @Override
                            public void numResult(GoodCartEntity.ValidGoodsEntity.CartsEntity cartsEntity, int num) {
                                entity.setNum(num);
                                setNumberText(vTextNumber, num);
                            }
                        });
                    }
                }
            });

            holder.setOnclick(R.id.asc_select, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is toggled on the entity itself, so getSelectEntity, getSelectAll
                    // and deleteShopCart see it immediately.
                    entity.setSelect(!entity.isSelect());
                    if (entity.isSelect()) {
                        holder.setImageResources(R.id.asc_select, R.drawable.icon_frame_select);
                    } else {
                        holder.setImageResources(R.id.asc_select, R.drawable.icon_frame);
                    }

                    if (onShopCartInterface != null) {
                        // Lets the host react to the changed selection; the adapter sends no
                        // details, the host reads them through getSelectEntity or getSelectAll.
                        onShopCartInterface.selectCart();
                    }
                }
            });
        }
        if (getItemViewType(position) == 2) {
            LinearLayout background = (LinearLayout) holder.getView(R.id.asci_bground);
            // Invalid rows read from mAllCartsEntities by position, because their positions start
            // after the valid block.
            final GoodCartEntity.ValidGoodsEntity.CartsEntity entity = mAllCartsEntities.get(position);
            holder.setImageLoad(mContext, R.id.asci_shop_img, entity.getImgUrl(), R.drawable.default_img_200);
            holder.setText(R.id.asci_product, entity.getGoodsInfoName());
            holder.setText(R.id.asci_spec, entity.getSpec());
            holder.setText(R.id.asci_money, entity.getPrice() + "");
            // Every invalid row shows the total invalid count, not its own index.
            holder.setText(R.id.asci_number, "失效宝贝" + mInvalidCarts.size() + "件");

            // Corner styling groups the invalid rows into one card. E.g. with 3 valid and 2
            // invalid: position 3 is the first (top corners, title shown), position 4 is the last
            // (bottom corners, footer shown); a single invalid row gets all corners and both
            // parts.
            if (mInvalidCarts.size() == 1) {
                background.setBackgroundResource(R.drawable.draw_corners_all_white);
                holder.setVisble(R.id.asci_tltitle, View.VISIBLE);
                holder.setVisble(R.id.asci_bottom, View.VISIBLE);
            } else if (position == mValidCarts.size()) {
                background.setBackgroundResource(R.drawable.draw_corners_top_white);
                holder.setVisble(R.id.asci_tltitle, View.VISIBLE);
                holder.setVisble(R.id.asci_bottom, View.GONE);
            } else if (position == mValidCarts.size() + mInvalidCarts.size() - 1) {
                background.setBackgroundResource(R.drawable.draw_corners_bottom_white);
                holder.setVisble(R.id.asci_tltitle, View.GONE);
                holder.setVisble(R.id.asci_bottom, View.VISIBLE);
            } else {
                background.setBackgroundResource(R.drawable.draw_white);
                holder.setVisble(R.id.asci_tltitle, View.GONE);
                holder.setVisble(R.id.asci_bottom, View.GONE);
            }

            // The separator line appears only when there are no valid rows above the invalid
            // block.
            if (mValidCarts != null && mValidCarts.size() > 0) {
                holder.setVisble(R.id.asci_line, View.GONE);
            } else {
                holder.setVisble(R.id.asci_line, View.VISIBLE);
            }

            holder.setOnclick(R.id.asc_shop_img, new View.OnClickListener() {
                //查看详情
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, GoodDetailActivity.class);
                    intent.putExtra("goodId", entity.getSpuId() + "");
                    intent.putExtra("skuId", (int) entity.getSkuId());
                    mContext.startActivity(intent);
                }
            });
            // Clearing invalid entries is left to the host; cleanShopFail only drops them locally.
            holder.setOnclick(R.id.asci_shopcarFail, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onShopCartInterface != null) {
                        onShopCartInterface.shopCarFail();
                    }
                }
            });
        } else if (getItemViewType(position) == 3) {
            // The placeholder row only forwards its click to the host's goShop.
            holder.setOnclick(R.id.ansc_shop, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onShopCartInterface != null) {
                        onShopCartInterface.goShop();
                    }
                }
            });
        }
    }

    private void setNumberText(TextView view, int num) {
        view.setText(num + "");
    }

    @Override
    public int getItemCount() {
        // With no rows, the count is 1 while isRefreshData is set (the placeholder) and 0
        // otherwise.
        if (mAllCartsEntities != null && mAllCartsEntities.size() > 0) {
            return mAllCartsEntities.size();
        } else {
            if (isRefreshData) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Falls back to 3 only when the list is empty, the case where getItemCount returns 1 for
        // the placeholder.
        if (mAllCartsEntities != null && mAllCartsEntities.size() > 0) {
            GoodCartEntity.ValidGoodsEntity.CartsEntity cartsEntity = mAllCartsEntities.get(position);
            return cartsEntity.getViewType();
        } else {
            return 3;
        }
    }

    /**
     * 设置失效的宝贝
     */
    public synchronized void setInvalidGoodsCart(GoodCartEntity.InvalidGoodsEntity invalidGoodsEntity) {
        // Reuses the list objects rather than replacing them, keeping the same instances that
        // other methods hold.
        if (mInvalidCarts == null)
            mInvalidCarts = new ArrayList<>();
        else
            mInvalidCarts.clear();

        if (mAllCartsEntities == null) {
            mAllCartsEntities = new ArrayList<>();
        } else {
            // Removes earlier invalid entries in place; i-- re-checks the index that the next
            // element shifted into, so back-to-back invalid entries are all removed.
            for (int i = 0; i < mAllCartsEntities.size(); i++) {
                if (!mAllCartsEntities.get(i).isValidGoods()) {
                    mAllCartsEntities.remove(i);//清除失效宝贝
                    i--;
                }
            }
        }

        if (invalidGoodsEntity != null) {
            //添加失效的宝贝
            GoodCartEntity.ValidGoodsEntity.CartsEntity mTypeGroups;
            // The null check is in the loop condition, so a null cart list just adds nothing.
            for (int i = 0; invalidGoodsEntity.getCarts() != null && i < invalidGoodsEntity.getCarts().size(); i++) {
                mTypeGroups = invalidGoodsEntity.getCarts().get(i);
                mTypeGroups.setValidGoods(false);
                mTypeGroups.setViewType(2);
                // An invalid entry keeps its own brand name unless the group provides one.
                if (invalidGoodsEntity.getBrandName() != null)
                    mTypeGroups.setBrandName(invalidGoodsEntity.getBrandName());
                mInvalidCarts.add(mTypeGroups);
                mAllCartsEntities.add(mTypeGroups);
            }
        }
    }

    /**
     * 设置有效的商品
     */
    public synchronized void setValidGoodsCart(List<GoodCartEntity.ValidGoodsEntity> validProcessData) {
        // Marks that data has arrived, so an empty result still shows the placeholder row.
        this.isRefreshData = true;
        if (mValidCarts != null)
            mValidCarts.clear();
        else
            mValidCarts = new ArrayList<>();

        if (mAllCartsEntities == null) {
            mAllCartsEntities = new ArrayList<>();
        } else {
            // Clears invalid entries too, which is why setInvalidGoodsCart must be called after
            // this method to restore them.
            mAllCartsEntities.clear();
        }

        GoodCartEntity.ValidGoodsEntity mValidProcess;
        GoodCartEntity.ValidGoodsEntity.CartsEntity mValidTypeGroups;

        // Counts entries across all brand groups; e.g. groups with 2 and 0 carts give index 2 and
        // report isHaveCart(true).
        int index = 0;
        if (validProcessData != null) {
            for (int i = 0; i < validProcessData.size(); i++) {
                mValidProcess = validProcessData.get(i);
                String brandName = mValidProcess.getBrandName();
                List<GoodCartEntity.ValidGoodsEntity.CartsEntity> groups = mValidProcess.getCarts();
                for (int j = 0; groups != null && j < groups.size(); j++) {
                    mValidTypeGroups = groups.get(j);
                    // Every freshly loaded valid entry starts selected, so the cart opens fully
                    // selected.
                    mValidTypeGroups.setSelect(true);
                    mValidTypeGroups.setValidGoods(true);
                    // Each cart entry is flattened out of its group and carries the group's brand
                    // name instead.
                    mValidTypeGroups.setBrandName(brandName);
                    mValidTypeGroups.setViewType(1);
                    mValidCarts.add(mValidTypeGroups);
                    mAllCartsEntities.add(mValidTypeGroups);
                    index++;
                }
            }
            if (index > 0) {
                isHaveData = true;
            } else {
                isHaveData = false;
            }
            if (onShopCartInterface != null)
                onShopCartInterface.isHaveCart(isHaveData);
        } else {
            if (onShopCartInterface != null)
                onShopCartInterface.isHaveCart(false);
        }
    }

    /**
     * 清除失效宝贝
     */
    public void cleanShopFail() {
        // Locks on Object.class while removing invalid entries from the shared list, and requests
        // no redraw.
        if (mInvalidCarts != null) {
            mInvalidCarts.clear();
        }
        if (mAllCartsEntities != null) {
            synchronized (Object.class) {
                for (int i = 0; i < mAllCartsEntities.size(); i++) {
                    if (!mAllCartsEntities.get(i).isValidGoods()) {
                        mAllCartsEntities.remove(i);//清除失效宝贝
                        i--;
                    }
                }
            }
        }
    }

    public void deleteShopCart() {
        // Removes every selected entry from mAllCartsEntities and mValidCarts, then redraws.
        for (int i = 0; i < mAllCartsEntities.size(); i++) {
            if (mAllCartsEntities.get(i).isSelect()) {
                mAllCartsEntities.remove(i);//删除选中的宝贝
                // Stepping back keeps the scan on the element that shifted into the removed slot,
                // so adjacent selected entries are all removed.
                i--;
            }
        }
        // Selected invalid entries were already removed from mAllCartsEntities above; this pass
        // keeps mValidCarts in step with it.
        for (int i = 0; mValidCarts != null && i < mValidCarts.size(); i++) {
            if (mValidCarts.get(i).isSelect()) {
                mValidCarts.remove(i);
                i--;
            }
        }
        notifyDataSetChanged();

        // Reports whether any valid entry remains after deletion.
        if (onShopCartInterface != null)
            onShopCartInterface.isHaveCart(mValidCarts != null && mValidCarts.size() > 0);
    }

    /**
     * 根据skuid 来确定删除购物车
     */
    public void deleteShopCartBySkId(int skuId) {
        // Removes entries whose SKU id equals the given id from both lists, then redraws and
        // reports whether valid entries remain.
        for (int i = 0; mAllCartsEntities != null && i < mAllCartsEntities.size(); i++) {
            if (mAllCartsEntities.get(i).getSkuId() == skuId) {
                mAllCartsEntities.remove(i);
            }
        }

        for (int i = 0; mValidCarts != null && i < mValidCarts.size(); i++) {
            if (mValidCarts.get(i).getSkuId() == skuId) {
                mValidCarts.remove(i);
            }
        }


        notifyDataSetChanged();

        if (onShopCartInterface != null)
            if (mValidCarts.size() > 0) {
                onShopCartInterface.isHaveCart(true);
            } else {
                onShopCartInterface.isHaveCart(false);
            }
    }

    /**
     * Returns a new list holding the same entity objects, in display order, so the caller can
     * change their state but not the adapter's lists.
     */
    public List<GoodCartEntity.ValidGoodsEntity.CartsEntity> getSelectEntity() {
        List<GoodCartEntity.ValidGoodsEntity.CartsEntity> selectEntities;
        selectEntities = new ArrayList<>();

        for (int i = 0; mAllCartsEntities != null && i < mAllCartsEntities.size(); i++) {
            if (mAllCartsEntities.get(i).isSelect()) {
                selectEntities.add(mAllCartsEntities.get(i));
            }
        }
        return selectEntities;
    }

    /**
     * 通过全选或者反选
     */
    public void setSelectAll(boolean isSelect) {
        // Invalid entries are skipped, so select-all never selects them.
        for (int i = 0; mAllCartsEntities != null && i < mAllCartsEntities.size(); i++) {
            if (mAllCartsEntities.get(i).isValidGoods()) {
                mAllCartsEntities.get(i).setSelect(isSelect);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 得到是否全选的状态
     */
    public boolean getSelectAll() {
        // Compares the number of selected valid entries with the number of valid entries, e.g. 2
        // of 3 selected gives false, 3 of 3 gives true; an empty list gives false.
        if (mAllCartsEntities != null && mAllCartsEntities.size() > 0) {
            int num = 0;
            for (int i = 0; i < mAllCartsEntities.size(); i++) {
                if (mAllCartsEntities.get(i).isValidGoods() && mAllCartsEntities.get(i).isSelect()) {
                    num++;
                }
            }
            if (num == mValidCarts.size()) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Stores the mode and redraws.
     */
    public void setMode(ShopCartMode mode) {
        this.shopCartMode = mode;
        notifyDataSetChanged();
    }

    /**
     * 是否刷新数据
     */
    public void setRefreshData(boolean isRefreshData) {
        // Clears all three lists and reports an empty cart; with isRefreshData true the
        // placeholder row is shown, with false the list shows nothing.
        this.isRefreshData = isRefreshData;
        if (onShopCartInterface != null) {
            onShopCartInterface.isHaveCart(false);
        }

        if (mAllCartsEntities != null)
            mAllCartsEntities.clear();

        if (mInvalidCarts != null) {
            mInvalidCarts.clear();
        }

        if (mValidCarts != null) {
            mValidCarts.clear();
        }

        notifyDataSetChanged();
    }

    public interface OnShopCartInterface {
        /**
         * The host performs the change and calls back with the quantity to apply; until then the
         * entry keeps its old quantity.
         */
        void updateNum(GoodCartEntity.ValidGoodsEntity.CartsEntity cartsEntity, int num, OnNumResultInterface onNumResultInterface);

        void isHaveCart(boolean isHave);

        void goShop();

        void shopCarFail();

        void selectCart();
    }

    public interface OnNumResultInterface {
        /**
         * Receives the confirmed quantity; the adapter's callbacks apply num to the row's own
         * entity.
         */
        void numResult(GoodCartEntity.ValidGoodsEntity.CartsEntity cartsEntity, int num);
    }
}

/*
 * Builds the order-confirmation list: row 0 is the shipping address, rows 1 to n show one goods
 * item each, and the last row shows the coupon amount, goods total, shipping fee and a note field.
 * setOrderSubmitEntity loads the data, copies the goods list and address out of the entity and
 * flags the coupon matching useCouponCode as selected. Clicks on the address, the quantity buttons
 * and a coupon choice are passed to the OrderSubmitInterface set by the host. A coupon picked in
 * the popup goes through updateCouponsEntity, which rewrites the entity's coupon fields before
 * calling back. A null entity shows a single empty-state row.
 */
package com.melsaria.gxs.mvp.ui.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.model.entity.order.AddressEntity;
import com.melsaria.gxs.mvp.model.entity.order.CouponsEntity;
import com.melsaria.gxs.mvp.model.entity.order.OrderSubmitEntity;
import com.melsaria.gxs.mvp.ui.View.order.PopupCoupon;
import com.melsaria.gxs.mvp.ui.base.adapter.BaseAdapterRecycler;
import com.melsaria.gxs.mvp.ui.base.holder.BaseHolderRecycler;
import com.melsaria.gxs.mvp.ui.good.GoodDetailActivity;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 订单确认页面适配器
 */
public class AdapterSubmitOrder extends BaseAdapterRecycler {
    /**
     * Row count used only when there are no goods: 0 before any data, and 1 after
     * setOrderSubmitEntity(null) so that one empty row of type 100 is shown.
     */
    private int count = 0;
    /**
     * Fixed at construction; picks which quantity label shows and whether the add/reduce controls
     * appear on goods rows.
     */
    private boolean isShowAdd;
    /**
     * The loaded order; its coupon fields are rewritten in place by selectIndex,
     * setOrderSubmitEntity and showPopu.
     */
    private OrderSubmitEntity orderSubmitEntity;
    /**
     * Same list as orderSubmitEntity.goodsList; its size drives getItemCount and getItemViewType.
     */
    private List<OrderSubmitEntity.GoodsList> mGoodsList;
    private AddressEntity mAddressEntity;
    PopupCoupon popupCoupon;
    /**
     * Captured when the summary row binds, so getDes can read the note later; it stays null until
     * that row has been bound.
     */
    private EditText vEditText;
    private OrderSubmitInterface orderSubmitInterface;
    private ICouponsChangeListener couponsChangeListener;

    public AdapterSubmitOrder(Context context, boolean isShowAdd) {
        super(context);
        this.isShowAdd = isShowAdd;
    }

    @Override
    public BaseHolderRecycler onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // View types come from getItemViewType: 1 address, 2 goods, 100 empty, and any other value
        // (3) the summary row.
        if (viewType == 1) {
            return inflate(R.layout.adapter_order_address, viewGroup);
        } else if (viewType == 2) {
            return inflate(R.layout.adapter_submit_order, viewGroup);
        }else if (viewType == 100){
            return inflate(R.layout.item_view_empty, viewGroup);
        }
        return inflate(R.layout.adapter_submit_order_information, viewGroup);
    }

    @Override
    public void onBindViewHolder(BaseHolderRecycler holder, int position) {
        if (getItemViewType(position) == 1) {
            // The address counts as present only when its detail line is non-empty; otherwise the
            // "no address" block is shown instead.
            if (mAddressEntity != null && !TextUtils.isEmpty(mAddressEntity.address)) {
                holder.setText(R.id.aoa_tvName, mAddressEntity.consignee);
                holder.setText(R.id.tvPhone, mAddressEntity.consigneeMobil);
                // Province, city, district and detail are joined with no separator.
                holder.setText(R.id.aoa_address, mAddressEntity.province + mAddressEntity.city + mAddressEntity.district + mAddressEntity.address);
                holder.setVisble(R.id.aoa_have_address, View.VISIBLE);
                holder.setVisble(R.id.aoa_noaddress, View.GONE);
            } else {
                holder.setVisble(R.id.aoa_have_address, View.GONE);
                holder.setVisble(R.id.aoa_noaddress, View.VISIBLE);
            }
            // Both the empty and the filled address blocks trigger the same addAddress callback.
            holder.setOnclick(R.id.aoa_noaddress, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderSubmitInterface != null) {
                        orderSubmitInterface.addAddress();
                    }
                }
            });
            holder.setOnclick(R.id.aoa_have_address, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderSubmitInterface != null) {
                        orderSubmitInterface.addAddress();
                    }
                }
            });
        } else if (getItemViewType(position) == 2) {
            LinearLayout itemView = holder.getView(R.id.aso_item);
            if (mGoodsList != null) {
                // Row 0 holds the address, so goods row p shows goods index p - 1; with 3 goods,
                // positions 1..3 map to indices 0..2.
                OrderSubmitEntity.GoodsList list = mGoodsList.get(position - 1);
                holder.setImageLoad(mContext, R.id.iso_image, list.skuImgURL);
                holder.setText(R.id.iso_product, list.spuName);
                holder.setText(R.id.iso_subname, list.skuSpecs);
                holder.setText(R.id.aso_money, list.price + "");
                holder.setText(R.id.aso_count1, "X" + list.count + "");
                holder.setText(R.id.aso_count2, "X" + list.count + "");
                System.out.println(orderSubmitEntity);
                // The label shows the name of the last coupon whose isSelect is true; if
                // useCouponCode is set but no coupon is flagged, the label is empty.
                if(orderSubmitEntity != null && !TextUtils.isEmpty(orderSubmitEntity.useCouponCode) ){
                    String couponName = "";
                    for (int i = 0;orderSubmitEntity != null && orderSubmitEntity.canUseCoupons != null && i < orderSubmitEntity.canUseCoupons.size(); i++) {
                        if(orderSubmitEntity.canUseCoupons.get(i).isSelect){
                            couponName = orderSubmitEntity.canUseCoupons.get(i).couponName;
                        }
                    }
                    holder.setText(R.id.aso_coupon_name, couponName);
                }else{
                    holder.setText(R.id.aso_coupon_name, "无可用");
                }
                // The coupon row is shown only under the last goods row, where position equals the
                // goods count.
                if (position == mGoodsList.size()) {
                    holder.setVisble(R.id.aso_lp, View.VISIBLE);
                } else {
                    holder.setVisble(R.id.aso_lp, View.GONE);
                }

                // The add/reduce controls show with aso_count1; without them aso_count2 is shown
                // instead.
                if(isShowAdd){
                    holder.setVisble(R.id.aso_count1, View.VISIBLE);
                    holder.setVisble(R.id.aso_count2, View.GONE);
                    holder.setVisble(R.id.aso_llre_add, View.VISIBLE);
                }else{
                    holder.setVisble(R.id.aso_count1, View.GONE);
                    holder.setVisble(R.id.aso_count2, View.VISIBLE);
                    holder.setVisble(R.id.aso_llre_add, View.GONE);
                }


                /**
                 * 选中优惠卷
                 */
                holder.setOnclick(R.id.aso_lp, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // showPopu resyncs every coupon's isSelect flag from useCouponCode before
                        // the popup opens.
                        if (orderSubmitEntity != null)
                            showPopu(holder.getView(R.id.aso_lp), orderSubmitEntity.canUseCoupons);
                    }
                });
                /**
                 * 进入商品详情
                 */
                holder.setOnclick(R.id.rlGoodWrapper, v -> {
                    Intent intent = new Intent(mContext, GoodDetailActivity.class);
                    // spuId is sent as a String under "goodId", while skuId is sent with its own
                    // type.
                    intent.putExtra("goodId", "" + list.spuId);
                    intent.putExtra("skuId", list.skuId);
                    mContext.startActivity(intent);
                });
                /**
                 * 数量减减
                 */
                holder.setOnclick(R.id.asc_reduce, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (orderSubmitInterface != null) {
                            orderSubmitInterface.reduceNumber();
                        }
                    }
                });
                /**
                 * 数量加加
                 */
                holder.setOnclick(R.id.asc_add, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (orderSubmitInterface != null) {
                            orderSubmitInterface.addNumber();
                        }
                    }
                });
                // Size is checked before position so a lone item, which is both first and last,
                // gets all four corners rounded; otherwise the last row rounds its bottom, the
                // first its top, and middle rows are plain. The divider is hidden in every branch.
                if (mGoodsList.size() == 1) {
                    itemView.setBackgroundResource(R.drawable.draw_corners_all_white);
                    holder.setVisble(R.id.aso_line, View.GONE);
                } else if (position == mGoodsList.size()) {
                    itemView.setBackgroundResource(R.drawable.draw_corners_bottom_white);
                    holder.setVisble(R.id.aso_line, View.GONE);
                } else if (position == 1) {
                    itemView.setBackgroundResource(R.drawable.draw_corners_top_white);
                    holder.setVisble(R.id.aso_line, View.GONE);
                } else {
                    itemView.setBackgroundResource(R.drawable.draw_white);
                    holder.setVisble(R.id.aso_line, View.GONE);
                }
            }
        } else if (getItemViewType(position) == 3) {
           if(orderSubmitEntity != null){
               // Only a null coupon code shows ￥0; an empty string still shows couponAmount.
               if (orderSubmitEntity.useCouponCode != null) {
                   holder.setText(R.id.asoi_coupon, "￥" + orderSubmitEntity.couponAmount);
               } else {
                   holder.setText(R.id.asoi_coupon, "￥0");
               }

               vEditText = holder.getView(R.id.asoi_edittext);

               // A total of zero or less leaves whatever text the view already holds.
               if (orderSubmitEntity.totalGoodsAmount > 0) {
                   holder.setText(R.id.asoi_total, "￥" + orderSubmitEntity.totalGoodsAmount);
               }
               if (orderSubmitEntity.shippingFee > 0) {
                   holder.setText(R.id.asoi_postage, "+  ￥" + orderSubmitEntity.shippingFee);
               } else {
                   holder.setText(R.id.asoi_postage, "+  ￥0.00");
               }
           }
        }
    }

    @Override
    public int getItemCount() {
        // With n goods the list has n + 2 rows (address, n goods, summary); for example, 2 goods
        // give 4 rows. With no goods it falls back to count.
        return (mGoodsList != null && mGoodsList.size() > 0) ? mGoodsList.size() + 2 : count;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 goods, position 0 is type 1, positions 1 to 3 are type 2, and position 4 is type
        // 3; an empty or null list makes every row type 100.
        if (mGoodsList != null && mGoodsList.size() > 0) {
            if (position == 0) {
                return 1;
            } else if (position > mGoodsList.size()) {
                return 3;
            }
            return 2;
        } else {
            return 100;
        }
    }

    /**
     * Replaces the whole order and refreshes every row; a null entity clears the goods and
     * switches to the single empty row.
     */
    public void setOrderSubmitEntity(OrderSubmitEntity orderSubmitEntity) {
        this.orderSubmitEntity = orderSubmitEntity;
        if (orderSubmitEntity != null) {
            count = 0;
            mGoodsList = orderSubmitEntity.goodsList;
            String c = orderSubmitEntity.useCouponCode;

            // Flags are only resynced when a coupon code is present; with no code, isSelect keeps
            // the values received.
            if (c != null && !TextUtils.isEmpty(c)) {
                for (int i = 0; orderSubmitEntity.canUseCoupons != null && i < orderSubmitEntity.canUseCoupons.size(); i++) {
                    if (c.equals(orderSubmitEntity.canUseCoupons.get(i).couponCode)) {
                        orderSubmitEntity.canUseCoupons.get(i).isSelect = true;
                    } else {
                        orderSubmitEntity.canUseCoupons.get(i).isSelect = false;
                    }
                }
            }
            // The address is taken from the entity here, so updateAddress must keep both
            // references in step.
            mAddressEntity = orderSubmitEntity.address;
        } else {
            count = 1;
            mGoodsList = null;
        }
        notifyDataSetChanged();
    }

    /**
     * Ignored until an order has been loaded; otherwise it stores the address on the entity and in
     * mAddressEntity, then redraws.
     */
    public void updateAddress(AddressEntity entity) {
        if (orderSubmitEntity != null) {
            orderSubmitEntity.address = entity;
            mAddressEntity = entity;
            notifyDataSetChanged();
        }
    }

    //选中优惠卷
    public void updateCouponsEntity(CouponsEntity entity) {
        // The entity is updated first, so the host callback sees the new coupon code and amount
        // when it recalculates.
        selectIndex(entity);
        if (orderSubmitInterface != null) {
            orderSubmitInterface.updateCouponsEntity();
        }
    }

    /**
     * A null coupon clears useCouponCode but leaves the isSelect flags and couponAmount as they
     * were. A non-null coupon sets the code, flags only the coupon with the same code and copies
     * its couponAmount onto the order. Both paths redraw the list.
     */
    private void selectIndex(CouponsEntity couponsEntity) {
        if (couponsEntity == null) {
            orderSubmitEntity.useCouponCode = null;
        } else {
            if (orderSubmitEntity != null) {
                orderSubmitEntity.useCouponCode = couponsEntity.couponCode;
                if (orderSubmitEntity.canUseCoupons != null) {
                    for (int i = 0; i < orderSubmitEntity.canUseCoupons.size(); i++) {
                        CouponsEntity entity = orderSubmitEntity.canUseCoupons.get(i);
                        if (couponsEntity.couponCode != null && couponsEntity.couponCode.equals(entity.couponCode)) {
                            orderSubmitEntity.canUseCoupons.get(i).isSelect = true;
                            orderSubmitEntity.couponAmount = orderSubmitEntity.canUseCoupons.get(i).couponAmount;
                        } else {
                            orderSubmitEntity.canUseCoupons.get(i).isSelect = false;
                        }
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    public OrderSubmitEntity getOrderSubmitEntity() {
        return orderSubmitEntity;
    }
    public String getOrderTotalPaice(){
        double totalPaice = orderSubmitEntity.payableAmount;
        // Formats the payable amount to two decimals, for example 12.5 becomes "12.50".
        return  new DecimalFormat("0.00").format(totalPaice);
    }

    public String getDes() {
        // Returns an empty string until the summary row has been bound.
        return vEditText != null ? vEditText.getText().toString() : "";
    }

    private void showPopu(View anchor, List<CouponsEntity> data) {
        for (int i = 0; data != null && i < data.size(); i++) {
            if (orderSubmitEntity != null && !TextUtils.isEmpty(orderSubmitEntity.useCouponCode)) {
                // When a code is in use, only the coupon with that exact code is flagged; with no
                // code, every coupon is cleared.
                if (data.get(i).couponCode.equals(orderSubmitEntity.useCouponCode)) {
                    data.get(i).isSelect = true;
                } else {
                    data.get(i).isSelect = false;
                }
            } else {
                data.get(i).isSelect = false;
            }
        }

        // One popup is created lazily and reused, while the selection listener is set again on
        // every show.
        if (popupCoupon == null) {
            popupCoupon = new PopupCoupon(mContext);
        }
        popupCoupon.showPopup(anchor);
        popupCoupon.setData(data);
        popupCoupon.setOnCouponClick(new PopupCoupon.OnCouponClick() {
            @Override
            public void selectData(CouponsEntity entity) {
                updateCouponsEntity(entity);
            }
        });
    }


    public void setOrderSubmitInterface(OrderSubmitInterface orderSubmitInterface) {
        this.orderSubmitInterface = orderSubmitInterface;
    }
    public void setICouponsChangeListener(ICouponsChangeListener couponsChangeListener) {
        this.couponsChangeListener = couponsChangeListener;
    }

    /**
     * Host callbacks; the adapter does not change quantities or addresses itself, it only reports
     * the taps.
     */
    public interface OrderSubmitInterface {
        //选择收货地址
        void addAddress();
        //添加数量
        void addNumber();
        //减少数量
        void reduceNumber();
        //更新优惠卷
        void updateCouponsEntity();
    }

    public interface ICouponsChangeListener{
        void changeCoupons();
    }
}

/*
 * Binds shipping addresses to rows that show the consignee, the phone number and the full address,
 * with a selected or plain frame marking the default address. Set-default, delete and edit are not
 * handled here. Each is reported through IOprateAddress, together with the row's layout position
 * read at click time. The callback is registered with setIDalateAddress; until then taps are
 * ignored.
 */
package com.melsaria.gxs.mvp.ui.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.model.entity.order.AddressEntity;

public class AddressListAdapter extends BaseQuickAdapter<AddressEntity, BaseViewHolder> {
    private int defaultIndex = -1;

    IOprateAddress iOprateAddress;

    public AddressListAdapter() {
        super(R.layout.address_list_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AddressEntity item) {
        View llDelWrapper = helper.getView(R.id.llDelWrapper);
        LinearLayout llselect = helper.getView(R.id.ali_select);
        ImageView imageView = helper.getView(R.id.ali_addimge);
        View llEditWrapper = helper.getView(R.id.llEditWrapper);
        helper.setText(R.id.tvUserName, item.consignee);
        helper.setText(R.id.tvPhone, item.consigneeMobil);
        // Address parts are joined with no separator, in province, city, district, street order.
        helper.setText(R.id.tvAddress, item.province + item.city + item.district + item.address);
        helper.getLayoutPosition();
        // isDefault is compared with the string "1"; any other value draws the plain frame and
        // grey text.
        if(item.isDefault.equals("1")){
            imageView.setImageResource(R.drawable.icon_rectang_frame_select);
            helper.setTextColor(R.id.ali_addtext,mContext.getResources().getColor(R.color.color_ED0000));
        }else{
            imageView.setImageResource(R.drawable.icon_rectang_frame);
            helper.setTextColor(R.id.ali_addtext,mContext.getResources().getColor(R.color.color_666666));
        }

        // The position is read when the click happens, not when the row is bound, so it reflects
        // rows inserted or removed above this one since binding.
        llselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iOprateAddress != null) {
                    iOprateAddress.setDefaultAddress(helper.getLayoutPosition(), item);
                }
            }
        });
        llDelWrapper.setOnClickListener((View v) -> {
            if (iOprateAddress != null) {
                iOprateAddress.deleteAddress(helper.getLayoutPosition(), item);
            }
        });
        llEditWrapper.setOnClickListener((View v) -> {
            if (iOprateAddress != null) {
                iOprateAddress.editAddress(helper.getLayoutPosition(), item);
            }
        });
    }

    public void updateDefaultData(int position) {
        defaultIndex = position;
    }

    public void setIDalateAddress(IOprateAddress iOprateAddress) {
        this.iOprateAddress = iOprateAddress;
    }

    /**
     * Implemented by the screen that owns the list; each method receives the row position and its
     * address entity.
     */
    public interface IOprateAddress {
        void setDefaultAddress(int position, AddressEntity item);

        void deleteAddress(int position, AddressEntity item);

        void editAddress(int position, AddressEntity item);
    }
}

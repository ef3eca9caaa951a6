/*
 * Shipping address that can travel between Android components as a Parcel. writeToParcel flattens
 * the fields in a fixed order, and CREATOR rebuilds an instance through the Parcel constructor,
 * which must read them back in exactly that order. The same address type is nested in
 * OrderDetailEntity and OrderSubmitEntity.
 */
package com.melsaria.gxs.mvp.model.entity.order;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressEntity  implements Parcelable {


    /**
     * This is the only declared constructor. Its reads follow writeToParcel field for field: two
     * longs, six strings, then int/string pairs for province, city and district, then address and
     * isDefault. Adding or reordering a field in one method but not the other shifts every later
     * read onto the wrong value.
     */
    protected AddressEntity(Parcel in) {
        addressId = in.readLong();
        customerId = in.readLong();
        consignee = in.readString();
        consigneeTel = in.readString();
        consigneeMobil = in.readString();
        consigneeEmail = in.readString();
        countryId = in.readString();
        country = in.readString();
        provinceId = in.readInt();
        province = in.readString();
        cityId = in.readInt();
        city = in.readString();
        districtId = in.readInt();
        district = in.readString();
        address = in.readString();
        isDefault = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(addressId);
        dest.writeLong(customerId);
        dest.writeString(consignee);
        dest.writeString(consigneeTel);
        dest.writeString(consigneeMobil);
        dest.writeString(consigneeEmail);
        dest.writeString(countryId);
        dest.writeString(country);
        dest.writeInt(provinceId);
        dest.writeString(province);
        dest.writeInt(cityId);
        dest.writeString(city);
        dest.writeInt(districtId);
        dest.writeString(district);
        dest.writeString(address);
        dest.writeString(isDefault);
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddressEntity> CREATOR = new Creator<AddressEntity>() {
        @Override
        public AddressEntity createFromParcel(Parcel in) {
            return new AddressEntity(in);
        }

        @Override
        public AddressEntity[] newArray(int size) {
            return new AddressEntity[size];
        }
    };



    public long addressId;
    public long customerId;
    public String consignee;
    public String consigneeTel;
    public String consigneeMobil;
    public String consigneeEmail;
    public String countryId;
    public String country;
    public int provinceId;
    public String province;
    public int cityId;
    public String city;
    public int districtId;
    public String district;
    public String address;
    public String isDefault;
}

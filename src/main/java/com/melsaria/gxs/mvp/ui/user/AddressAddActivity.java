/*
 * Creates or edits a delivery address. The screen fills its fields from an optional parcelable
 * "address" extra, keeps the clear icons and the confirm button's look in step with the inputs
 * through initClear, and sends the form to the presenter in postAddress. The area is picked in
 * AreaSelectActivity, and its result list sets the province, city and district ids that
 * postAddress requires before saving. The default flag is held as the string "0" or "1" and is
 * flipped by tapping the switch image. The presenter callbacks handAddressData and handError close
 * the progress dialog that postAddress opens.
 */
package com.melsaria.gxs.mvp.ui.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsaria.gxs.R;
import com.melsaria.gxs.di.component.DaggerAddressAddComponent;
import com.melsaria.gxs.di.module.AddressAddModule;
import com.melsaria.gxs.di.presenter.AddressAddPresenter;
import com.melsaria.gxs.mvp.contract.AddressAddContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.order.AddressEntity;
import com.melsaria.gxs.mvp.model.entity.user.AreaEntity;
import com.melsaria.gxs.mvp.model.entity.user.AreaIntent;
import com.melsaria.gxs.mvp.ui.base.BaseToolbarActivity;
import com.melsaria.gxs.mvp.ui.util.ToastUtil;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.HToast;

import java.util.List;

public class AddressAddActivity extends BaseToolbarActivity<AddressAddPresenter> implements AddressAddContract.View {
    @BindView(R.id.etName)
    EditText etName;

    @BindView(R.id.etPhone)
    EditText etPhone;

    @BindView(R.id.tvLocate)
    TextView tvLocate;

    @BindView(R.id.etAddress)
    EditText etAddress;

    @BindView(R.id.ivNameClear)
    ImageView ivNameClear;

    @BindView(R.id.ivPhoneClear)
    ImageView ivPhoneClear;

    @BindView(R.id.ivAddressClear)
    ImageView ivAddressClear;

    @BindView(R.id.btnSure)
    TextView btnSure;
    @BindView(R.id.aaa_switch)
    ImageView vSwitch;

    /**
     * Default-address flag sent with the save request. The switch toggles only the values "0" and
     * "1"; any other value, such as one loaded from an entity, leaves both the flag and the image
     * unchanged.
     */
    String isDefault = "0";

    /**
     * Area ids start empty, so postAddress refuses to save until an area is chosen or the ids are
     * loaded from an edited address.
     */
    String mPrId = "";
    String mCityId = "";
    String mDistrictId = "";
    /**
     * Sent as the first argument of saveAndUpdateAddressData; it becomes non-empty only when an
     * address entity is passed in.
     */
    String mAddressId = "";//默认为新增地址

    /**
     * Non-null only when an address was passed in; handAddressData checks it to choose between the
     * "added" and "modified" success toast.
     */
    AddressEntity addressEntity;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection graph with this activity handed to AddressAddModule, which supplies
        // the mPresenter that postAddress calls.
        DaggerAddressAddComponent
                .builder()
                .appComponent(appComponent)
                .addressAddModule(new AddressAddModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setTitle("添加收货地址");
        mTitleBar.setLeftBtnOnlyImage(R.drawable.icon_left_arrow);
        mTitleBar.setLeftBtnOnClickListen(view -> AddressAddActivity.this.finish());
        mViewDivider.setVisibility(View.GONE);

        // Each watcher reruns initClear after every edit, so the clear icons and the confirm
        // button follow the current text.
        etName.addTextChangedListener(new OnChange());
        etPhone.addTextChangedListener(new OnChange());
        // When the phone field loses focus, a warning appears if the trimmed text is not 11
        // characters long. Gaining focus never shows it.
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String text = "" + etPhone.getText();
                boolean isError = true;
                if (!TextUtils.isEmpty(text) && text.trim().length() == 11) {
                    isError = false;
                }
                if (isError && !hasFocus) {
                    HToast.showShort("请输入11位手机号码");
                }

            }
        });
        etAddress.addTextChangedListener(new OnChange());

        if (getIntent() != null) {
            // Because the watchers are already attached, the setText calls below also trigger
            // initClear for the name, phone and address fields.
            addressEntity = getIntent().getParcelableExtra("address");
            if (addressEntity != null) {
                mPrId = addressEntity.provinceId + "";
                mCityId = addressEntity.cityId + "";
                mDistrictId = addressEntity.districtId + "";
                mAddressId = addressEntity.addressId + "";

                etName.setText(addressEntity.consignee);
                etPhone.setText(addressEntity.consigneeMobil);
                etAddress.setText(addressEntity.address);

                // The label joins the province, city and district names with no separator.
                String locate = addressEntity.province + addressEntity.city + addressEntity.district;
                tvLocate.setText(locate);

                isDefault = addressEntity.isDefault;
                if ("0".equals(isDefault)) {
                    vSwitch.setImageResource(R.drawable.address_default_close);
                } else if ("1".equals(isDefault)) {
                    vSwitch.setImageResource(R.drawable.address_default_open);
                }
            }
        }
        // tvLocate has no watcher, so this call is what makes a loaded location count toward the
        // button style. With no extra, it gives the button its inactive starting look.
        initClear();
    }

    private class OnChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            initClear();
        }
    }

    /**
     * Each clear icon is visible only while its field is non-empty. The button gets the active
     * style only when name, phone, address and location are all non-empty and the trimmed phone is
     * 11 characters. This method changes colours and backgrounds only, and postAddress repeats its
     * own checks on click.
     */
    private void initClear() {
        boolean isAddress = TextUtils.isEmpty(etAddress.getText());
        ivAddressClear.setVisibility(isAddress ? View.INVISIBLE : View.VISIBLE);

        boolean isPhone = TextUtils.isEmpty(etPhone.getText());
        ivPhoneClear.setVisibility(isPhone ? View.INVISIBLE : View.VISIBLE);

        String text = "" + etPhone.getText();
        boolean isError = true;
        // For example, "1380013800 " trims to 10 characters, so it counts as an error and keeps
        // the inactive style.
        if (!TextUtils.isEmpty(text) && text.trim().length() == 11) {
            isError = false;
        }

        boolean isName = TextUtils.isEmpty(etName.getText());
        ivNameClear.setVisibility(isName ? View.INVISIBLE : View.VISIBLE);

        boolean isLocate = TextUtils.isEmpty(tvLocate.getText());
        if (isAddress || isPhone || isName || isLocate||isError) {
            btnSure.setTextColor(Color.parseColor("#999999"));
            btnSure.setBackgroundResource(R.drawable.shape_add_address_sure_uneable_btn);
        } else {
            btnSure.setTextColor(getResources().getColor(R.color.white));
            btnSure.setBackgroundResource(R.drawable.shape_add_address_sure_eable_btn);
        }
    }

    /**
     * One handler serves the switch, the confirm button, the three clear icons and the location
     * row.
     */
    @OnClick({R.id.btnSure, R.id.ivAddressClear, R.id.ivPhoneClear, R.id.ivNameClear, R.id.rlChooseLocate, R.id.aaa_switch})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.aaa_switch:
                if ("0".equals(isDefault)) {
                    isDefault = "1";
                    vSwitch.setImageResource(R.drawable.address_default_open);
                } else if ("1".equals(isDefault)) {
                    isDefault = "0";
                    vSwitch.setImageResource(R.drawable.address_default_close);
                }
                break;
            case R.id.btnSure:
                postAddress();
                break;
            case R.id.ivAddressClear:
                // Clearing through setText fires the watcher, so initClear hides this icon again.
                etAddress.setText("");
                break;
            case R.id.ivPhoneClear:
                etPhone.setText("");
                break;
            case R.id.ivNameClear:
                etName.setText("");
                break;
            case R.id.rlChooseLocate:
                String text = "" + etPhone.getText();
                boolean isError = true;
                // The area picker stays blocked until the trimmed phone is 11 characters. It
                // starts with request code 1, which onActivityResult matches.
                if (!TextUtils.isEmpty(text) && text.trim().length() == 11) {
                    isError = false;
                }
                if (isError) {
                    HToast.showShort("请输入11位手机号码");
                    return;
                }
                startActivityForResult(new Intent(this, AreaSelectActivity.class), 1);
                break;
        }

    }

    @Override
    public void handAddressData(BaseResult<AddressEntity> result) {
        closeDialog();
        // On success the screen closes. On failure it shows the server's reason and stays open so
        // the user can retry.
        if (result.success) {
            if (addressEntity == null) {
                HToast.showShort("新增成功");
            } else {
                HToast.showShort("修改成功");
            }
            finish();
        } else {
            ToastUtil.showToast(this, result.reason);
        }
    }

    @Override
    public void handError(Throwable throwable) {
        closeDialog();
        ToastUtil.showToast(this, "网络异常");
    }

    /**
     * Checks run in the order area ids, phone, name, address, and stop at the first failure with a
     * toast. The phone check here uses the untrimmed length, so "1380013800 " (11 characters)
     * passes here even though initClear treats it as an error.
     */
    private void postAddress() {
        if (TextUtils.isEmpty(mPrId) || TextUtils.isEmpty(mCityId) || TextUtils.isEmpty(mDistrictId)) {
            ToastUtil.showToast(this, "请选择地区");
            return;
        }
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtil.showToast(this, "请输入11位手机号");
            return;
        }
        String name = etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            HToast.showShort("请输入收件人姓名");
            return;
        }
        String address = etAddress.getText().toString();
        if (TextUtils.isEmpty(address)) {
            HToast.showShort("请输入地址");
            return;
        }

        // The dialog opened here is closed by handAddressData or handError.
        showDialogForProgress();
        mPresenter.saveAndUpdateAddressData(mAddressId, address, name, phone, null, mPrId, mCityId, mDistrictId, isDefault);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_address_add;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * The last area list returned by the picker, read by updateArea.
     */
    private List<AreaEntity> areaEntities;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 for request 1 is handled. The "data" extra holds an AreaIntent, and
        // updateArea reads its list as province, city, district.
        if (resultCode == 1) {
            switch (requestCode) {
                case 1:
                    if (data.getSerializableExtra("data") != null) {
                        AreaIntent areaIntent = (AreaIntent) data.getSerializableExtra("data");
                        areaEntities = areaIntent.areaEntityList;
                        updateArea();
                    }
                    break;
            }
        }
    }

    /**
     * Index 0, 1 and 2 set the province, city and district ids. A shorter list clears the ids
     * for the missing levels, while the label shows only the names returned. For example, with two
     * items the label is name0 + name1 and mDistrictId is empty.
     */
    private void updateArea() {
        if (areaEntities != null) {
            String locate = "";
            if (areaEntities.size() > 0) {
                locate += areaEntities.get(0).getName();
            }
            if (areaEntities.size() > 1) {
                locate += areaEntities.get(1).getName();
            }
            if (areaEntities.size() > 2) {
                locate += areaEntities.get(2).getName();
            }
            tvLocate.setText(locate);
            initClear();

            // City and district are reset before filling, so a shorter list leaves no stale id.
            // mPrId is not reset, so an empty list keeps the previous province id while the label
            // becomes empty.
            mCityId = "";
            mDistrictId = "";
            if (areaEntities.size() > 0) {
                mPrId = areaEntities.get(0).getId() + "";
            }
            if (areaEntities.size() > 1) {
                mCityId = areaEntities.get(1).getId() + "";
            }
            if (areaEntities.size() > 2) {
                mDistrictId = areaEntities.get(2).getId() + "";
            }
        }
    }
}

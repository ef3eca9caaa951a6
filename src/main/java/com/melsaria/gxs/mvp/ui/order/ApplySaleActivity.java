/*
 * Runs the after-sale request form for one order item, keyed by the orderSn and skuId extras of
 * the launching Intent. The presenter first returns item info, which fills the header and sets the
 * count and price that the quantity stepper uses. The user picks a reason from CancelOrderWindow
 * and adds photos through a dialog that opens PictureSelector's album or camera. On submit, photos
 * upload one at a time as Base64 strings, each reply adding its fileId to imgIds. Once the queue
 * drains, submit() sends the form, and a successful result posts ApplySaleSucEntity and closes the
 * screen.
 */
package com.melsaria.gxs.mvp.ui.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.melsaria.gxs.R;
import com.melsaria.gxs.app.tools.BitmapScaleUtil;
import com.melsaria.gxs.di.component.DaggerApplySaleComponent;
import com.melsaria.gxs.di.module.ApplySaleModule;
import com.melsaria.gxs.di.presenter.ApplySalePresenter;
import com.melsaria.gxs.mvp.contract.ApplySaleContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.event.ApplySaleSucEntity;
import com.melsaria.gxs.mvp.model.entity.order.ApplySaleInfoEntity;
import com.melsaria.gxs.mvp.model.entity.order.OrderReasonEntity;
import com.melsaria.gxs.mvp.model.entity.order.OrderSubmitImgEntity;
import com.melsaria.gxs.mvp.ui.View.ApplySaleTakePhotoDialog;
import com.melsaria.gxs.mvp.ui.View.CancelOrderWindow;
import com.melsaria.gxs.mvp.ui.order.adapter.TakePhotoAdapter;
import com.xinhuamm.xinhuasdk.base.activity.HBaseTitleActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader;
import com.xinhuamm.xinhuasdk.utils.HToast;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Serves as the presenter's view, the photo grid's click listener and the reason picker's
 * listener; the presenter answers through the handle* methods.
 */
public class ApplySaleActivity extends HBaseTitleActivity<ApplySalePresenter> implements BaseQuickAdapter.OnItemClickListener, CancelOrderWindow.IDeleteListener, ApplySaleContract.View {

    @BindView(R.id.tvNumDown)
    TextView tvNumDown;
    @BindView(R.id.tvGoodNum)
    TextView tvGoodNum;
    @BindView(R.id.tvNumUp)
    TextView tvNumUp;
    @BindView(R.id.rvTakePhoto)
    RecyclerView rvTakePhoto;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.tvInput)
    EditText tvInput;

    @BindView(R.id.ivGoodImg)
    ImageView ivGoodImg;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.cancelOrder)
    CancelOrderWindow cancelOrder;
    @BindView(R.id.tvTxtNum)
    TextView tvTxtNum;
    @BindView(R.id.tvReasonName)
    TextView tvReasonName;
    @BindView(R.id.tvMaxNum)
    TextView tvMaxNum;
    @BindView(R.id.tvRefundPrice)
    TextView tvRefundPrice;
    /**
     * Items are image paths in grid order; an empty path is the tile that opens the photo dialog.
     */
    TakePhotoAdapter mAdapter;

    ApplySaleTakePhotoDialog takePhotoDialog;
    /**
     * Any value other than TYPE_ALBUM makes selectPicture open the camera.
     */
    public static int TYPE_ALBUM = 0;
    public static int TYPE_CAMERA = 1;
    /**
     * Last PictureSelector result, passed back through selectionMedia so the album reopens with
     * earlier picks selected; each new result replaces it.
     */
    private List<LocalMedia> selectDatas = new ArrayList<>();

    /**
     * Set only by cancelOrder; while null or empty, submit is refused.
     */
    private String reasonId;
    String orderSn;
    /**
     * Falls back to 0 when the Intent carries no skuId extra.
     */
    int skuId;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injection fills mPresenter, which initWidget and the click handlers call.
        DaggerApplySaleComponent
                .builder()
                .appComponent(appComponent)
                .applySaleModule(new ApplySaleModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_apply_sale;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setTitle("申请售后");
        mTitleBar.setLeftBtnOnlyImage(R.drawable.icon_back);
        mTitleBar.setLeftBtnOnClickListen(view -> finish());

        orderSn = getIntent().getStringExtra("orderSn");
        skuId = getIntent().getIntExtra("skuId", 0);

        cancelOrder.setDeleteListener(this);
        tvInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recounts after every edit, pastes and deletions included; e.g. 12 characters
                // show 12/200.
                if (s != null && s.length() > 0) {
                    tvTxtNum.setText(s.length() + "/200");
                } else {
                    tvTxtNum.setText("0/200");
                }
            }
        });
        // Dialog item ids 0, 1 and 2 map to album, camera and close in
        // MyOnDialogItemOnClickListener.
        takePhotoDialog = new ApplySaleTakePhotoDialog(this, R.style.selectorDialog);
        takePhotoDialog.setOnItemClick(new MyOnDialogItemOnClickListener());
        takePhotoDialog.setCancelable(true);
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        rvTakePhoto.setLayoutManager(manager);
        mAdapter = new TakePhotoAdapter();
        mAdapter.setOnItemClickListener(this);
        rvTakePhoto.setAdapter(mAdapter);
        // Seeds the grid with one empty path so there is a tile to tap before any photo exists;
        // onActivityResult later replaces the list.
        if (mAdapter.getItemCount() == 0) {
            mAdapter.addData("");
            mAdapter.notifyDataSetChanged();
        }

        // The reply lands in handleApplySaleInfo, which sets count and price for checkNum.
        mPresenter.getApplySaleInfo(orderSn, skuId);
    }

    /**
     * Maximum return count; 0 until the item info arrives, so every up tap is refused before then.
     */
    int count = 0;
    /**
     * Unit price; the refund shown is the chosen count times this.
     */
    private double price;

    @OnClick({R.id.tvNumDown, R.id.tvNumUp, R.id.btnSubmit, R.id.rlCancelWrapper})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.tvNumDown:
                // The chosen quantity lives only in tvGoodNum's text, which checkNum parses and
                // rewrites.
                checkNum(tvGoodNum.getText() + "", true);
                break;
            case R.id.tvNumUp:
                checkNum(tvGoodNum.getText() + "", false);
                break;
            case R.id.btnSubmit:
                // Reason is checked before description; either failure shows a toast and stops
                // before any upload starts.
                if (TextUtils.isEmpty(reasonId)) {
                    HToast.showShort("请选择退款原因");
                    return;
                }
                if (TextUtils.isEmpty(tvInput.getText())) {
                    HToast.showShort("请描述问题");
                    return;
                }
                // Resets the id list and queues a fresh copy of imgList, so a repeated tap starts
                // again from the first photo and imgList stays unchanged.
                imgIds = "";
                uploadList = new ArrayList<>(imgList);
                submitImg();
                break;
            case R.id.rlCancelWrapper:
                // The list returns in handleReasonData, which opens the picker.
                mPresenter.getReasonData("1");
                break;
        }


    }


    /**
     * Takes the next path off the head of uploadList, a copy of imgList made on each submit tap.
     * An empty path is the add-photo tile, which is only ever appended last, so reaching it (or
     * the end of the list) means every real photo is sent and the request can be submitted.
     * Returns true only when an upload was started; handleSubmitImg continues the chain.
     */
    private boolean submitImg() {
        if (uploadList != null && uploadList.size() > 0) {
            String path = uploadList.remove(0);
            if (TextUtils.isEmpty(path)) {
                submit();
                return false;
            }
            try {
                // This only starts the upload; the reply resumes the chain in handleSubmitImg.
                imageToBase64(path);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // A path that cannot be opened is skipped by recursing to the next one, so the
                // request still goes out.
                return submitImg();
            }
            return true;
        }

        // Reached when the queue is already empty, for example after the last path failed to open,
        // so the form is still sent.
        submit();
        return false;
    }


    @Override
    public void handleReasonData(List<OrderReasonEntity> mReasonList) {
        // A null list leaves the picker closed.
        if (mReasonList!= null){
            cancelOrder.setDatas(mReasonList);
            cancelOrder.showDirect();
        }
    }

    /**
     * Scales the photo via BitmapScaleUtil with 50 and 50, encodes it as JPEG bytes, prefixes a
     * data-URI header and passes the string to the presenter; the file id comes back in
     * handleSubmitImg.
     */
    public void imageToBase64(String path) throws FileNotFoundException {
        // submitImg routes empty paths to submit() itself, so it never reaches this return.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Bitmap bitmap;
        bitmap = BitmapScaleUtil.scaleBitmap(path, 50, 50);

        ByteArrayOutputStream baos = compressImage(bitmap);
        // Only the encoded bytes are needed from here on, so the bitmap's pixels are released now.
        bitmap.recycle();
        byte[] bytes = baos.toByteArray();
        // Base64.DEFAULT inserts line breaks into the encoded text.
        String photoBase64 = "data:image/png;base64," + Base64.encodeToString(bytes, Base64.DEFAULT);
        mPresenter.submitImg(photoBase64);
    }


    /**
     * Quality 100 is the highest JPEG setting, and the whole encoded image is held in memory in
     * the returned stream.
     */
    public ByteArrayOutputStream compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        return baos;
    }


    /**
     * Steps the count in tvGoodNum within 1..count and recomputes the refund with two decimals.
     * E.g. price 12.5 and count 3 with 2 shown: an up tap gives 3 and 37.50, and another gives 4 >
     * 3, so it returns with nothing changed.
     */
    private void checkNum(String strNum, boolean isDown) {
        if (TextUtils.isEmpty(strNum)) {
            return;
        }
        // Any failure to parse the text is swallowed, leaving the views as they were.
        try {
            int num = Integer.parseInt(strNum);
            // At 1 a down tap only greys the button, so the count never drops below 1.
            if (num == 1 && isDown) {
                tvNumDown.setTextColor(Color.parseColor("#cdcdcd"));
                return;
            }
            if (isDown) {
                num = num - 1;
            } else {
                num += 1;
                if (num > count) {
                    return;
                }
            }
            tvGoodNum.setText("" + num);
            DecimalFormat df = new DecimalFormat("0.00");
            double total = num * price;
            String refundPrice = df.format(total);
            tvRefundPrice.setText(refundPrice);
            // Grey at 1 and dark above it, matching whether a down tap can still lower the count.
            if (num == 1) {
                tvNumDown.setTextColor(Color.parseColor("#cdcdcd"));
            } else {
                tvNumDown.setTextColor(Color.parseColor("#666666"));
            }
        } catch (Exception e) {
        }

    }

    /**
     * Ids other than 0, 1 and 2 do nothing; the dialog stays open while the picker runs and
     * onActivityResult closes it.
     */
    class MyOnDialogItemOnClickListener implements ApplySaleTakePhotoDialog.OnDialogItemOnClickListener {
        @Override
        public void onItemClick(int id) {
            switch (id) {
                case 0:
                    selectPicture(TYPE_ALBUM);
                    break;
                case 1:
                    selectPicture(TYPE_CAMERA);
                    break;
                case 2:
                    if (takePhotoDialog.isShowing()) {
                        takePhotoDialog.dismiss();
                    }
                    break;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the empty add tile opens the dialog; taps on a chosen photo do nothing.
        if (TextUtils.isEmpty(mAdapter.getItem(position))) {
            takePhotoDialog.show();


        }
    }


    @Override
    public void handleApplySale(BaseResult mResult) {
        // A failed result leaves the screen open with no message; on success the event goes to any
        // EventBus subscriber before the screen closes.
        if (mResult.success) {
            EventBus.getDefault().post(new ApplySaleSucEntity());
            finish();
            HToast.showShort("申请已提交，等待客服处理");
        }
    }

    @Override
    public void handleApplySaleInfo(ApplySaleInfoEntity mBean) {
        ImageLoader.with(this).load(mBean.skuImgURL).into(ivGoodImg);
        tvTitle.setText(mBean.spuName);
        tvPrice.setText("￥ " + mBean.price);
        if (TextUtils.isEmpty(mBean.skuSpecs)) {
            tvContent.setText("");
        } else {
            tvContent.setText(mBean.skuSpecs);
        }
        tvNum.setText("X " + mBean.count);
        tvMaxNum.setText("最多退货数量为" + mBean.count + "件");
        // Resets the chosen count to 1, so the refund starts at one unit's price.
        tvGoodNum.setText("1");
        count = mBean.count;
        price = mBean.price;

        // Same two-decimal format as checkNum; e.g. a price of 8 shows 8.00.
        DecimalFormat df = new DecimalFormat("0.00");
        String refundPrice = df.format(price);
        tvRefundPrice.setText(refundPrice);
    }

    @Override
    public void handleSubmitImg(OrderSubmitImgEntity bean) {
        // Builds the ids in upload order, comma-separated; e.g. ids 11 then 12 give "11,12".
        if (!TextUtils.isEmpty(imgIds)) {
            imgIds = imgIds + "," + bean.fileId;
        } else {
            imgIds = "" + bean.fileId;
        }
        // Uploads continue until uploadList is drained. With 5 photos there is no empty tile, so
        // the last upload submits from here.
        if (uploadList.size() > 0) {
            submitImg();
        } else {
            submit();
        }
    }

    /**
     * Reads the form straight from the views: returnCount and returnAmount are the shown texts,
     * vouchers is imgIds (empty when no photo was uploaded), and desc is the editor's text.
     */
    private void submit() {
        HToast.showShort("提交信息");
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("skuId", skuId);
        mParams.put("returnCount", tvGoodNum.getText() + "");
        mParams.put("returnAmount", tvRefundPrice.getText());
        mParams.put("vouchers", imgIds);
        mParams.put("reason", reasonId);
        mParams.put("desc", tvInput.getText());
        // The result arrives in handleApplySale.
        mPresenter.applySale(orderSn, mParams);
    }

    /**
     * Called by the reason picker; the entry's reasonId is what submit sends as reason.
     */
    @Override
    public void cancelOrder(String value, OrderReasonEntity key) {
        tvReasonName.setText(key.reasonName);
        reasonId = key.reasonId;
    }

    private void selectPicture(int type) {
        if (type == TYPE_ALBUM) {
            selectPictureFormAlbum();
        } else {
            selectPictureFormCamera();
        }
    }

    /**
     * Multi-select of up to five compressed images, preselecting selectDatas; request code 188 is
     * matched in onActivityResult.
     */
    private void selectPictureFormAlbum() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .maxSelectNum(5)
                .compress(true)
                .selectionMedia(selectDatas)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .withAspectRatio(1, 1)
                .isGif(false)
                .openClickSound(false)
                .forResult(188);
    }


    /**
     * Shares request code 188 with the album, so both results take the same branch.
     */
    private void selectPictureFormCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(false)
                .compress(true)
                .withAspectRatio(1, 1)
                .isGif(true)
                .forResult(188);
    }

    /**
     * Photo paths in grid order. submitImg consumes a copy of this list (uploadList) from the
     * head as uploads proceed.
     */
    ArrayList<String> imgList = new ArrayList<>();

    /**
     * Paths still to upload during a submit, removed from the head one at a time.
     */
    private ArrayList<String> uploadList = new ArrayList<>();

    /**
     * Comma-separated file ids from finished uploads, cleared on each submit tap.
     */
    String imgIds = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // Rebuilds imgList from the compressed paths of the whole selection and
                    // appends the add tile only below five photos. E.g. three picks give [p1, p2,
                    // p3, ""], while five picks leave no tile.
                    selectDatas = PictureSelector.obtainMultipleResult(data);
                    imgList.clear();
                    for (int pos = 0; pos < selectDatas.size(); pos++) {

                        String strPath = selectDatas.get(pos).getCompressPath();
                        imgList.add(strPath);
                    }
                    if (imgList.size() < 5) {
                        imgList.add("");
                    }
                    mAdapter.replaceData(imgList);
                    LocalMedia media = selectDatas.get(0);
                    String strImgPath = media.isCompressed() ? media.getCompressPath() : media.getPath();
                    if (!TextUtils.isEmpty(strImgPath)) {
                    }
                    // The source dialog closes once a result is in.
                    takePhotoDialog.dismiss();
                    break;
            }
        }
    }


    /**
     * These view callbacks are empty, so loading state and presenter messages show nothing on this
     * screen.
     */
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
    public void showNoData(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

}

/*
 * Shows and edits the signed-in user's account profile. On start it asks the presenter for account
 * data, and handleAccountData fills the avatar, nickname, gender, username, mobile and birthday
 * views. Nickname and gender are edited on sub-screens started for result and come back through
 * onActivityResult, keyed by result code. The birthday comes straight from a date picker, and the
 * avatar is picked or taken with PictureSelector, uploaded, and its returned URL is then saved
 * through updateAccountData. Presenter replies land in the handle* callbacks, and logging out
 * clears the global login, posts EventLogin and finishes.
 */
package com.melsaria.gxs.mvp.ui.user;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.melsaria.gxs.R;
import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.app.tools.UpdateAppHttpUtil;
import com.melsaria.gxs.di.component.DaggerSettingComponent;
import com.melsaria.gxs.di.module.SettingModule;
import com.melsaria.gxs.di.presenter.SettingPresenter;
import com.melsaria.gxs.mvp.contract.SettingContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.event.EventLogin;
import com.melsaria.gxs.mvp.model.entity.upload.UploadEntity;
import com.melsaria.gxs.mvp.model.entity.user.AccountEntity;
import com.melsaria.gxs.mvp.ui.View.ApplySaleTakePhotoDialog;
import com.melsaria.gxs.mvp.ui.View.WarmDialog;
import com.melsaria.gxs.mvp.ui.base.BaseToolbarActivity;
import com.melsaria.gxs.mvp.ui.util.ToastUtil;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.widget.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SettingActivity extends BaseToolbarActivity<SettingPresenter> implements SettingContract.View {


    /**
     * onActivityResult tells the returning screens apart by these result codes, because both
     * screens are started with request code 100. SexSelectActivity returns RESULT_SEX.
     */
    public static final int RESULT_NICK = 102;
    public static final int RESULT_SEX = 103;

    /**
     * Choice values for selectPicture, which sends TYPE_ALBUM to the gallery and any other value
     * to the camera. They are mutable statics, not constants.
     */
    public static int TYPE_ALBUM = 0;
    public static int TYPE_CAMERA = 1;

    @BindView(R.id.ivUserHeader)
    CircleImageView ivUserHeader;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvMobile)

    TextView tvMobile;
    @BindView(R.id.tvLoginOut)

    TextView tvLoginOut;

    /**
     * Built once in initWidget and reused. Its item clicks go to MyOnDialogItemOnClickListener,
     * and onActivityResult dismisses it once an image comes back.
     */
    ApplySaleTakePhotoDialog takePhotoDialog;
    /**
     * Logout confirmation, created on the first logout click and reused after that. onStop
     * dismisses it if it is showing.
     */
    WarmDialog dialog;

    /**
     * Builds the Dagger graph with a SettingModule bound to this view and injects mPresenter,
     * which initWidget and the result handlers call.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSettingComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .settingModule(new SettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        mTitleBar.setLeftBtnOnlyImage(R.drawable.icon_left_arrow);
        mTitleBar.setTitle("我的账户");
        mTitleBar.setLeftBtnOnClickListen(view -> finish());
        mViewDivider.setVisibility(View.GONE);
        takePhotoDialog = new ApplySaleTakePhotoDialog(this, R.style.selectorDialog);
        takePhotoDialog.setOnItemClick(new MyOnDialogItemOnClickListener());
        takePhotoDialog.setCancelable(true);
        // The reply arrives in handleAccountData. Until then the views keep their layout defaults
        // and the logout button is not made visible.
        mPresenter.getAccountData();

        // Asks for storage and camera at screen start. onNext gets one combined grant result: when
        // it is granted the picture library's cache directory is cleared, otherwise a toast
        // explains the missing permission.
        RxPermissions rxPermissions = new RxPermissions(this);
        //请求外部存储和相机权限
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(SettingActivity.this);
                        } else {
                            Toast.makeText(SettingActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Single click handler for the eleven rows that SettingActivity_ViewBinding wires up,
     * dispatched on the clicked view's id.
     */
    @OnClick({R.id.rlUserHeaderWrapper, R.id.rlNickNameWrapper, R.id.rlSexWrapper,
            R.id.rlBirthWrapper, R.id.tvLoginOut, R.id.rlAbout, R.id.rlCheckUpdate,
            R.id.rlAddressWrapper, R.id.rlAccountWrapper, R.id.rlRelateWrapper, R.id.rlInviteWrapper})
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.rlUserHeaderWrapper:
                //点击上传头像
                takePhotoDialog.show();
                break;
            case R.id.rlNickNameWrapper:
                //修改昵称
                Intent name_intent = new Intent(this, UpdateNickNameActivity.class);
                // Passes the nickname currently shown under the "name" extra, as a CharSequence
                // rather than a String.
                name_intent.putExtra("name", tvNickName.getText());
                startActivityForResult(name_intent, 100);
                break;
            case R.id.rlSexWrapper:
                //修改性别
                Intent sex_intent = new Intent(this, SexSelectActivity.class);
                // Passes the label shown, for example "男", which SexSelectActivity reads to
                // preselect its tick.
                sex_intent.putExtra("sex", tvSex.getText().toString());
                startActivityForResult(sex_intent, 100);
                break;
            case R.id.rlBirthWrapper:
                // 生日选择
                new DatePickerDialog(this, (view, year, month, day) -> {
                    DatePicker arg0 = view;
                    arg0.getMaxDate();
                    month += 1;
                    tvBirthday.setText(year + "-" + month + "-" + day);
                    mPresenter.updateAccountData("birthday", year + "-" + month + "-" + day);
                }, 2013, 2, 1).show();
                break;
            case R.id.rlAddressWrapper:
                //地址管理
                startActivity(new Intent(this, AddressListActivity.class));
                break;
            case R.id.rlAccountWrapper:
                //账户安全
                startActivity(new Intent(this, AccountSafeActivity.class));
                break;
            case R.id.rlRelateWrapper:
                //绑定第三方账号
                startActivity(new Intent(this, RelateAccountActivity.class));
                break;
            case R.id.rlInviteWrapper:
                //我的邀请人
                startActivity(new Intent(this, MineInviterActivity.class));
                break;
            //关于
            case R.id.rlAbout:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.rlCheckUpdate:
                //检测更新
                new UpdateAppManager
                        .Builder()
                        //必须设置，当前Activity
                        .setActivity(this)
                        //必须设置，实现httpManager接口的对象
                        .setHttpManager(new UpdateAppHttpUtil())
                        //必须设置，更新地址
                        .setUpdateUrl("xxx")
                        //设置主题颜色
                        .setThemeColor(getResources().getColor(R.color.tab_text_focus))
                        .build()
                        //检测是否有新版本
                        .checkNewApp(new UpdateCallback() {
                            /**
                             * 没有新版本
                             */
                            @Override
                            protected void noNewApp() {
                                HToast.showLong("");
                            }

                            @Override
                            protected void onError(String e) {
                                HToast.showShort("");
                            }
                        });

                // Shown right after checkNewApp returns, whichever of the two callbacks later
                // runs.
                HToast.showShort("版本更新");
                break;
            case R.id.tvLoginOut:

                // The listener is attached only when the dialog is first built, so later clicks
                // just show the same instance again.
                if (dialog == null) {
                    dialog = new WarmDialog(this);
                    dialog.setDigViewTxt("确定退出", "", "确定", "取消");
                    dialog.setActionBtnClickListener(new WarmDialog.OnActionBtnClickListener() {
                        @Override
                        public void onSure() {
                            // Clears the global login state and then broadcasts EventLogin, so
                            // subscribers such as onEventMainThread can react before this screen
                            // finishes.
                            GlobalInfo.getInstance().Logout();
                            EventBus.getDefault().post(new EventLogin());
                            finish();
                        }

                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }
                    });
                }

                dialog.show();
                break;
        }
    }

    @Override
    public void handleAccountData(AccountEntity data) {
        // A null response leaves every view untouched and the logout button not made visible.
        if (null != data) {
            tvLoginOut.setVisibility(View.VISIBLE);

            //customerImg
            if (TextUtils.isEmpty(data.customerImg)) {
                //让默认的头像
                ivUserHeader.setImageResource(R.drawable.icon_user_header_default);
            } else {
                ImageLoader.with(this)
                        .load(data.customerImg)
                        .error(R.drawable.icon_user_header_default)
                        .into(ivUserHeader);
            }

            // Each text is replaced only when the server value is non-empty, so the layout text
            // stays otherwise. The mobile number is checked only for null, so an empty string does
            // clear it.
            if (!TextUtils.isEmpty(data.customerNickname)) tvNickName.setText(data.customerNickname);
            setGender(data.gender);
            if (!TextUtils.isEmpty(data.customerUsername)) tvUserName.setText(data.customerUsername);
            if (null != data.mobile) tvMobile.setText(data.mobile);
            if (!TextUtils.isEmpty(data.birthday)) tvBirthday.setText(data.birthday);
        }
    }

    /**
     * Maps the server code to a label: "0" gives "保密", "1" gives "男", and any other non-empty
     * value gives "女". An empty or null code leaves tvSex unchanged. onActivityResult performs the
     * reverse mapping.
     */
    private void setGender(String gender) {
        if (!TextUtils.isEmpty(gender)) {
            if (gender.equals("0")) {
                tvSex.setText("保密");
            } else if (gender.equals("1")) {
                tvSex.setText("男");
            } else {
                tvSex.setText("女");
            }
        }
    }

    private void selectPicture(int number) {
        if (number == TYPE_ALBUM) {
            selectPictureFormAlbum();
        } else {
            selectPictureFormCamera();
        }
    }

    // 选择照片
    private void selectPictureFormAlbum() {
        // Single-image gallery pick, cropped to a 1:1 square under a circular dimmed layer and
        // then compressed. The result comes back to onActivityResult under
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .withAspectRatio(1, 1)
                .isGif(true)// 是否显示gif图片
                .circleDimmedLayer(true)//设置圆形
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    // 拍照
    private void selectPictureFormCamera() {
        // Same crop and compress settings as the gallery path, but the image comes from the
        // camera, and it shares the same request code.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .withAspectRatio(1, 1)
                .isGif(true)// 是否显示gif图片
                .circleDimmedLayer(true)//设置圆形
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is checked only for the picture request. The nickname and sex screens are
        // recognised by their own result codes instead.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Only the first item is used, which matches the SINGLE selection mode. The list
                // must not be empty, because get(0) would throw.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // 压缩过则取压缩路径，否则取原图路径

                String path = "";
                // Takes the compressed file when compression produced one, otherwise the original
                // path.
                if (selectList.get(0).isCompressed()) {
                    path = selectList.get(0).getCompressPath();
                } else {
                    path = selectList.get(0).getPath();
                }
                // The new avatar is shown locally before the upload, so the header changes even if
                // the upload later fails.
                if (!TextUtils.isEmpty(path)) {
                    ImageLoader.with(this).asCircle().load(path).into(ivUserHeader);
                }
                takePhotoDialog.dismiss();
                File file = new File(path);
                showLoading();
                // The reply arrives in handleUploadImgData, which passes the stored file URL on to
                // updateAccountData.
                mPresenter.uploadImgData(file);
            }
        } else if (resultCode == RESULT_NICK) {
            //用户昵称
            String name = data.getStringExtra("name");
            tvNickName.setText(name);
            mPresenter.updateAccountData("customerNickname", name);
        } else if (resultCode == RESULT_SEX) {
            //性别
            String sex = data.getStringExtra("sex");
            tvSex.setText(sex);
            // Reverse of setGender: "保密" becomes "0", "男" becomes "1", and any other label becomes
            // "2". For example, a returned "女" is sent as infoGender "2".
            String gender = "";
            if (sex.equals("保密")) {
                gender = "0";
            } else if (sex.equals("男")) {
                gender = "1";
            } else {
                gender = "2";
            }
            mPresenter.updateAccountData("infoGender", gender);
        }
    }

    /**
     * Dialog positions: 0 opens the gallery, 1 opens the camera, and 2 cancels. Any other position
     * does nothing, and the first two leave the dialog open.
     */
    class MyOnDialogItemOnClickListener implements ApplySaleTakePhotoDialog.OnDialogItemOnClickListener {

        @Override
        public void onItemClick(int clickPosition) {
            switch (clickPosition) {
                case 0:
                    //相册
                    selectPicture(TYPE_ALBUM);
                    break;
                case 1:
                    //相机
                    selectPicture(TYPE_CAMERA);
                    break;
                case 2:
                    //取消
                    if (takePhotoDialog.isShowing())
                        takePhotoDialog.dismiss();
                    break;
            }
        }
    }

    /**
     * Last step of every field update, including the avatar chain. It closes the progress dialog
     * and shows the server's reason only on failure, because the views were already updated
     * optimistically.
     */
    @Override
    public void handleUpdateAccountData(BaseResult<AccountEntity> data) {
        closeDialog();
        if (!data.success) {
            ToastUtil.showToast(this, data.reason);
        }
    }

    @Override
    public void handleUploadImgData(BaseResult<UploadEntity> data) {
        // On success the dialog stays open until handleUpdateAccountData closes it after the URL
        // is saved. On failure it is closed here, since no further call follows.
        if (data.success) {
            UploadEntity entity = data.getData();
            mPresenter.updateAccountData("customerImg", entity.fileUrl);
        } else {
            closeDialog();
            ToastUtil.showToast(this, data.reason);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Any request error closes the progress dialog and shows a generic network-failure toast.
     */
    @Override
    public void handleErrorData(Throwable e) {
        closeDialog();
        ToastUtil.showToast(this, "网络异常");

    }

    /**
     * 退出登录 通知页面关闭（事件驱动方式）
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEventMainThread(EventLogin logout) {
        // Runs on the main thread for every EventLogin. It finishes only when GlobalInfo reports
        // that no user is logged in, so an event posted after a login leaves the screen open.
        if (!GlobalInfo.getInstance().isLogin()) finish();

    }

    /**
     * The remaining view-contract callbacks do nothing here, so presenter calls to them have no
     * visible effect on this screen.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showNoData(String message) {

    }
}

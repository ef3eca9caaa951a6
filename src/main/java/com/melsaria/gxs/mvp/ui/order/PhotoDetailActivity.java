/*
 * Full-screen image browser for a list of image URLs passed in the intent. initBundle reads the
 * URLs and the start index, initWidget builds the adapter and the header animations, and initData
 * loads the URLs into the pager and jumps to the start page. A page change updates the "n/total"
 * counter, and a tap slides the header out or in while swapping it with the counter. A long press
 * requests storage permission and then downloads the current image into the app's SD folder,
 * naming the file by an MD5 of its URL.
 */
package com.melsaria.gxs.mvp.ui.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.photoview.OnViewTapListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.melsaria.gxs.R;
import com.melsaria.gxs.app.device.PageGestureEvent;
import com.melsaria.gxs.mvp.ui.View.PhotoFixedViewPager;
import com.melsaria.gxs.mvp.ui.order.adapter.PhotoDetailAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.FileUtils;
import com.xinhuamm.xinhuasdk.utils.MD5;

import java.io.File;
import java.util.ArrayList;

public class PhotoDetailActivity extends HBaseActivity
        implements ViewPager.OnPageChangeListener, OnViewTapListener,
        PageGestureEvent.GestureOrientationListener, View.OnLongClickListener {
    /**
     * Intent extra keys that initBundle reads. IMGURLS holds a string list and INDEX holds the
     * starting page.
     */
    public static final String IMGURLS = "imageUrls";
    public static final String INDEX = "index";
    public static final String NEWSENTY = "newsEntity";
    protected LinearLayout llheadcontrol;
    @BindView(R.id.prictureBrowseViewPager)
    PhotoFixedViewPager photoViewPager;
    TextView tvPagetitle;
    @BindView(R.id.tvPageNumLeft)
    TextView tvPageNumLeft;
    private PhotoDetailAdapter mAdapter;
    private View ivBack;
    /**
     * Fraction of the pages reached so far, recomputed in onPageSelected.
     */
    float percent = 0.5f;
    long duration = 0, pangeIn;
    private long docId;
    private PageGestureEvent gestureEvent;
    private boolean islauncher = false;
    int comments = 0;
    private Animation animTopOut;
    private Animation animbottomOut;
    private Animation animTopIn;
    private Animation animBottomIn;
    /**
     * hasAnimTitle decides whether a tap toggles the header at all. isShowTitle is the header
     * state that the animation listener reads when an animation starts or ends.
     */
    private boolean hasAnimTitle = false;
    private boolean isShowTitle = true;
    private int mCurIndex = 0;
    private ArrayList<String> mImageUrls = new ArrayList<>();
    private RxPermissions rxPermissions;

    @Override
    protected int getContentView() {
        return R.layout.activity_picture_browse;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            // Values come from the intent's extras rather than the bundle argument. If the URL
            // list is missing, mImageUrls becomes null, and initData checks for that.
            mCurIndex = this.getIntent().getExtras().getInt(PhotoDetailActivity.INDEX);
            mImageUrls = this.getIntent().getExtras().getStringArrayList(IMGURLS);
        }
        return true;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        // The header is looked up by hand instead of being bound. It can be null, which is why
        // every later use checks it.
        llheadcontrol = (LinearLayout) this.findViewById(R.id.llheadcontrol);
        // The animations must exist before a tap can reach onViewTap.
        initAnimation();
        setHasAnimTitle(true);
        mAdapter = new PhotoDetailAdapter(this);
        mAdapter.setLongClickListener(this);
        mAdapter.setOnPhotoTapListener(this);
        photoViewPager.setOnPageChangeListener(this);
        photoViewPager.setAdapter(mAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A nonzero docId switches to gesture handling. Otherwise the URL list is shown with the
        // page counter.
        if (docId != 0) {
            gestureEvent = new PageGestureEvent(this);
            gestureEvent.setGestureOrientationListener(this);

        } else {
            tvPageNumLeft.setVisibility(View.VISIBLE);
            if (mImageUrls != null) {
                mAdapter.setPhotoDatas(mImageUrls);
            }
            // onPageSelected is called directly because setCurrentItem fires no selection event
            // when the target page is already the current one, as with index 0. Without this call
            // the counter would stay empty.
            onPageSelected(mCurIndex);
            photoViewPager.setCurrentItem(mCurIndex);
        }
        // The permission helper is created here and is used by the long-press save.
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any exception from gesture handling or normal dispatch is swallowed, and the event is
        // then reported as not handled.
        try {
            if (docId != 0) {
                gestureEvent.dispatchEvent(ev);
            }
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }

    @OnClick(R.id.ivClose)
    public void onCloseBtn(View view) {
        this.finish();
    }

    public void setHasAnimTitle(boolean hasAnimTitle) {
        this.hasAnimTitle = hasAnimTitle;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positionOffset > 0) {
            // canNext is true only while the pager rests exactly on a page with no partial scroll.
            canNext = false;
        } else {
            canNext = true;
        }
    }

    @Override
    public void onPageSelected(int position) {
        int total = mAdapter.getCount();
        // With a single image, the counter is blank instead of showing "1/1".
        if (total == 1) {
            tvPageNumLeft.setText("");
            return;
        }
        // For example, position 2 of 5 gives a percent of 0.6 and a label of "3/5".
        percent = (float) (position + 1) * 1.0f / total;
        if (total > 0) {
            try {
                SpannableStringBuilder style = new SpannableStringBuilder((position + 1) + "/" + total);
                tvPageNumLeft.setText(style);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onViewTap(View view, float x, float y) {
        // Tapping toggles the header when title animation is enabled.
        if (!hasAnimTitle) {
            return;
        }
        // The state is flipped before the animation starts, so AnimListener already sees the new
        // value.
        isShowTitle = !isShowTitle;

        if (!isShowTitle) {
            if (llheadcontrol != null) {
                // When hiding, the header slides out. The listener then sets it to GONE at the end
                // of the animation and shows the counter.
                llheadcontrol.startAnimation(animTopOut);
            }
        } else {
            if (llheadcontrol != null) {
                llheadcontrol.startAnimation(animTopIn);
            }
            // When showing, the counter is hidden at once, and the listener makes the header
            // visible as soon as the slide-in starts.
            tvPageNumLeft.setVisibility(View.GONE);
        }

    }


    private static final int MSG_DECODE_QR_INFO = 1001;

    /**
     * For MSG_DECODE_QR_INFO, the handler stops once the activity is destroyed. The check applies
     * only from API 17, where isDestroyed exists.
     */
    Handler handle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_DECODE_QR_INFO) {
                if (Build.VERSION.SDK_INT >= 17) {
                    if (PhotoDetailActivity.this == null || PhotoDetailActivity.this.isDestroyed()) {
                        return;
                    }
                }
            }
        }
    };
    /**
     * Written by onPageScrolled from the current scroll offset.
     */
    boolean canNext = true;
    int nextOtype = -1;

    @Override
    public void orientation(boolean isRight) {
        if (isRight && photoViewPager.getCurrentItem() == 0) {
        } else if (!isRight) {
            int currentIndex = photoViewPager.getCurrentItem();
            int total = mAdapter.getCount();
        }
    }

    @Override
    public boolean onLongClick(final View v) {
        // A long press saves the current image, once the storage permission is granted.
        checkSdkWritePermissions();
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    /**
     * 监测申请的android.permission.WRITE_EXTERNAL_STORAGE 权限是否允许了
     */
    private void checkSdkWritePermissions() {
        // The save runs only when the permission is granted. A denial does nothing.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                onSavePicture();
            }
        });
    }

    @SuppressLint("TimberArgCount")
    public void onSavePicture() {
        int index = photoViewPager.getCurrentItem();
        String url = mAdapter.getItemData(index);
        int sign = 0;
        try {
            // Strips anything from '@' onward. For example, "a.jpg@200w" gives sign 5 and becomes
            // "a.jpg". When sign is 0 or -1, the URL is kept whole. The try block covers a null
            // URL.
            sign = url.indexOf("@");
        } catch (Exception e) {
        }
        if (sign != 0 && sign != -1) {
            url = url.substring(0, sign);
        }

        String path = FileUtils.getAppSDRoot(this, true);
        // The file is named from the stripped URL, so saving the same image again targets the same
        // file.
        String saveFollderName = MD5.getMD5(url) + ".jpg";
        if (url.startsWith("https")) {
            url.replace("https", "http");
        }
        // The request is tagged with this activity, so it can be cancelled by that tag, and it is
        // retried up to three times.
        OkGo.<File>get(url)
                .tag(this)
                .retryCount(3)
                .execute(new FileCallback(path, saveFollderName) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        String filePath = path + "/" + saveFollderName;
                        // Asks the media scanner to index the saved file so that it appears in
                        // gallery apps.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(filePath))));
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Loads four slide animations, each with its own listener instance. onViewTap uses only the
     * two top animations.
     */
    private void initAnimation() {
        animTopOut = AnimationUtils.loadAnimation(this, R.anim.photo_push_top_out);
        AnimListener out = new AnimListener();
        animTopOut.setAnimationListener(out);
        animbottomOut = AnimationUtils.loadAnimation(this, R.anim.photo_push_bottom_out);
        AnimListener outBottom = new AnimListener();
        animbottomOut.setAnimationListener(outBottom);
        animTopIn = AnimationUtils.loadAnimation(this, R.anim.photo_push_top_in);
        AnimListener in = new AnimListener();
        animTopIn.setAnimationListener(in);
        animBottomIn = AnimationUtils.loadAnimation(this, R.anim.photo_push_bottom_in);
        AnimListener inBottom = new AnimListener();
        animBottomIn.setAnimationListener(inBottom);
    }

    /**
     * Shows or hides the header at the edges of an animation, based on isShowTitle. It becomes
     * visible at the start of a show and GONE at the end of a hide.
     */
    public class AnimListener implements Animation.AnimationListener {
        @Override
        public void onAnimationEnd(Animation arg0) {
            if (!isShowTitle) {
                if (llheadcontrol != null) {
                    llheadcontrol.setVisibility(View.GONE);
                }
                tvPageNumLeft.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
            if (isShowTitle) {
                if (llheadcontrol != null) {
                    llheadcontrol.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Records the time at which the screen was paused.
        pangeIn = System.currentTimeMillis();
    }

    @Override
    public void onBackPressed() {
        // Back simply finishes the activity.
        this.finish();
    }
}

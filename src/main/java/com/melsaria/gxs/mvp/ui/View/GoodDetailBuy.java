/*
 * Shows a slide-up purchase panel with one GoodBuyChooseItemView per specification group, a
 * quantity stepper, and add-to-cart / buy-now buttons that report through IBuyListener.
 * setDefalutSkuIds then setDatas build the groups and bind the starting SKU's image, stock and
 * price. Each tag click stores that group's choice in the key and values maps, rebuilds the joined
 * spec string and rebinds the matching SKU. show() and hiden() slide rlMainLayout in and out, and
 * AnimListener changes visibility at animation start and end, so parentView only goes GONE once
 * the out animation has finished.
 */
package com.melsaria.gxs.mvp.ui.View;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsaria.gxs.R;
import com.melsaria.gxs.app.tools.ViewConstansPointUtil;
import com.melsaria.gxs.mvp.model.entity.good.GoodChooseEntity;
import com.melsaria.gxs.mvp.model.entity.good.GoodChooseItemEntity;
import com.melsaria.gxs.mvp.model.entity.good.GoodChooseSkuEntity;
import com.melsaria.gxs.mvp.ui.View.tag.GoodBuyChooseItemView;
import com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品详情购买view
 */
public class GoodDetailBuy extends FrameLayout implements View.OnClickListener{

    private Context mContext;
    public static final int DEFULT_FLAG = 0;
    public static final int NEW_FLAG = 1;

    /** 解析后的商品参数 */
    private GoodChooseSkuEntity skuEntity;
    /** 当前item布局中的数据 */
    private List<GoodChooseSkuEntity> skus;
    /** 默认需要选择的sku */
    private ArrayList<Integer> defSkuIds;

    private View parentView;
    private LinearLayout llChooseContainer;
    private RelativeLayout rlMainLayout;
    private IBuyListener listener;
    private Button btnAddMarket,btnBuyNow;
    private Animation animbottomOut, animBottomIn;

    private TextView tvNumDown,tvNum,tvNumUp;
    private View iv_close;

    private TextView tvSelectValue;

    /** 普通数量 **/
    private TextView tvNumCount;
    private ImageView ivGoodImg;
    private TextView tvSkuPrice;

    private boolean isShow = false;
    private String lastContent = null;
    private int limitSendCount = 120;
    private int commentShowFlag = DEFULT_FLAG;
    /**
     * One instance is attached to each animation. It reads isShow, which show() sets to true
     * before the in animation starts and hiden() sets to false before the out animation starts.
     */
    private class AnimListener implements Animation.AnimationListener{

        @Override
        public void onAnimationStart(Animation animation) {
            if(isShow){
                rlMainLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            //界面显示状态，与 isShow相反。
            if(isShow) {
                // Once the in animation ends, isShow goes back to false. From then on show() is
                // gated by parentView being GONE, and isShow() reads parentView rather than this
                // flag.
                isShow = !isShow;
            }else{
                // Reached when the out animation ends, because hiden() cleared isShow. Hiding here
                // rather than in hiden() lets the slide-out play before the overlay disappears,
                // and makes parentView GONE again so show() can run.
                parentView.setVisibility(View.GONE);//该视图必须隐藏
                rlMainLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    public GoodDetailBuy(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public GoodDetailBuy(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public void init(){
        LayoutInflater mInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no root, so the layout root's own params are not applied; addView then
        // attaches it with FrameLayout defaults.
        parentView = mInflater.inflate(R.layout.good_detail_bug_layout, null);
        addView(parentView);
        // initView and the findViewById calls below must run after addView, because findViewById
        // only searches this FrameLayout's children.
        initView();

        // The panel starts hidden and becomes visible only through show().
        parentView.setVisibility(View.GONE);

        llChooseContainer = (LinearLayout)findViewById(R.id.llChooseContainer);
        rlMainLayout = (RelativeLayout) findViewById(R.id.rlMainLayout);
        tvSelectValue = (TextView) findViewById(R.id.tvSelectValue);
        animbottomOut = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_out);
        // setFillAfter keeps the transform of the animation's last frame in place after it ends.
        animbottomOut.setFillAfter(true);
        animbottomOut.setAnimationListener(new AnimListener());

        animBottomIn = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_in);
        animBottomIn.setFillAfter(true);
        animBottomIn.setAnimationListener(new AnimListener());


        GoodDetailBuy obj = this;
        FrameLayout alPhaFrameLayout = (FrameLayout) findViewById(R.id.alPhaFrameLayout);
        // 点击弹窗主体以外的区域时隐藏
        alPhaFrameLayout.setOnTouchListener((v, event) -> {
            // Returning true consumes every touch on the overlay. A press outside rlMainLayout
            // closes the popup, and nothing beneath the overlay receives touches.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN
                    && !ViewConstansPointUtil.checkViewConstansPoint(obj.rlMainLayout, (int) event.getX(), (int) event.getY())) {
                obj.hiden();
            }
            return true;
        });

        btnAddMarket = (Button) findViewById(R.id.btnAddMarket);
        btnAddMarket.setOnClickListener(this);
        btnBuyNow = (Button) findViewById(R.id.btnBuyNow);
        btnBuyNow.setOnClickListener(this);
        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
    }

    private void initView(){
        tvNumDown = (TextView) findViewById(R.id.tvNumDown);
        tvNum = (TextView) findViewById(R.id.tvNum);
        tvNumUp = (TextView) findViewById(R.id.tvNumUp);

         // num already holds 1 here, because its field initializer runs before the constructor
         // body calls init().
         tvNum.setText(""+num);

        tvNumDown.setOnClickListener(this);
        tvNumUp.setOnClickListener(this);

        ivGoodImg = (ImageView) findViewById(R.id.ivGoodImg);
        tvNumCount = (TextView) findViewById(R.id.tvNumCount);
        tvSkuPrice = (TextView) findViewById(R.id.tvSkuPrice);
    }

    /**
     * Quantity last stored by checkNum and passed as an int to bugNow. It starts at 1, and
     * checkNum never lowers it below 1.
     */
    int num = 1;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvNumDown:
                checkNum(""+tvNum.getText(), true);
                // The summary is rebuilt from nameValue (the chosen spec values plus two spaces)
                // and the new count; for example, "红  L  " with 3 gives "红  L  3 件".
                tvSelectValue.setText(nameValue+tvNum.getText()+" 件");
                break;
            case R.id.tvNumUp:
                checkNum(""+tvNum.getText(), false);
                tvSelectValue.setText(nameValue+tvNum.getText()+" 件");
                break;
            case R.id.iv_close:
                hiden();
                break;
            case R.id.btnAddMarket:
                // Add to cart sends the count as the displayed text, while buy now sends the num
                // field. Both send skuEntity, which is null when the current tag combination
                // matched no SKU.
                if(listener != null)listener.addShopCar(skuEntity, tvNum.getText()+"");
                break;
            case R.id.btnBuyNow:
                if(listener != null)listener.bugNow(skuEntity, num);
                break;
            default:
                break;
        }
    }

    /**
     * Parses the shown count and steps it by one; text that does not parse is swallowed by the
     * catch and nothing changes. At 1, a decrement only greys the minus button and returns. For
     * example, 2 down gives 1 and greys the button, and 1 up gives 2 and darkens it.
     */
    private void checkNum(String numStr, boolean down){
        if(TextUtils.isEmpty(numStr)){
            return;
        }
        try {
            int num = Integer.parseInt(numStr);
            if(num == 1 && down){
                tvNumDown.setTextColor(Color.parseColor("#cdcdcd"));
                return;
            }
            if(down){
                num = num -1;
            }else{
                num = num +1;
            }
            tvNum.setText(num+"");
            this.num = num;
            if(num == 1){
                tvNumDown.setTextColor(Color.parseColor("#cdcdcd"));
            }else{
                tvNumDown.setTextColor(Color.parseColor("#666666"));
            }

        }catch (Exception e){

        }
    }

    /**
     * Must be called before setDatas, because setChooseData reads these ids by group index while
     * it builds the tag views.
     */
    public void setDefalutSkuIds(ArrayList<Integer> defSkuIds){
        this.defSkuIds = defSkuIds;
    }

    /**
     * 初始化商品规格数据
     */
    public GoodChooseSkuEntity setDatas(GoodChooseEntity chooseEntity, int skuId) {
        if (chooseEntity == null) {
            return null;
        }
        this.skus = chooseEntity.getSkus();
        setChooseData(chooseEntity.getList());
        // Every SKU whose id equals skuId is bound in turn, so the last match wins. If none
        // matches, skuEntity keeps its previous value, and that value is returned.
        for (int i=0; i<chooseEntity.getSkus().size(); i++) {
            if (chooseEntity.getSkus().get(i).getSkuId() ==  skuId) {
                this.skuEntity = chooseEntity.getSkus().get(i);
                bindSkuData(skuEntity);

            }
        }
        return skuEntity;//解析后的商品参数
    }

    /**
     * 设置标签数据进去
     *
     * @param datas
     */
    private void setChooseData(List<GoodChooseItemEntity> datas) {
        if (datas == null) {
            return;
        }
        // Old tag views and selections are cleared so that a repeated setDatas call starts fresh.
        llChooseContainer.removeAllViews();
        key.clear();
        values.clear();
        GoodBuyChooseItemView view ;
        for (int i = 0; i < datas.size(); i++) {
            view = new GoodBuyChooseItemView(mContext);
            llChooseContainer.addView(view);
            // Each group gets an empty placeholder at its own index, so key and values hold
            // indices 0..n-1 for getNameKey and getNameValue to walk in order.
            key.put(i,"");
            values.put(i,"");
            view.setITagclickListener(new TagNameImpl(i));
            // The default for group i comes from defSkuIds at the same index, or 0 when the list
            // is absent or shorter than the number of groups.
            int temp = 0;
            if (defSkuIds != null && defSkuIds.size() > i) {
                temp = defSkuIds.get(i);
            }
            view.setData(datas.get(i),temp);
        }

    }

    // 只能购买
    public void showOnlyBuy(){
        btnAddMarket.setVisibility(View.GONE);
    }

    /**
     * 只能添加购物车
     */
    public void showAddCart() {
        btnBuyNow.setVisibility(View.GONE);
    }

    private void bindSkuData(GoodChooseSkuEntity skuData) {
        this.skuEntity = skuData;

        ImageLoader.with(mContext).load(skuData.getGoodsImg()).into(ivGoodImg);
        tvNumCount.setText(skuData.getSkuStock()+"");

        // Refreshes the summary from the current nameValue and count along with the SKU's image,
        // stock and price.
        tvSelectValue.setText(nameValue+tvNum.getText()+" 件");

        tvSkuPrice.setText("￥ "+skuData.getRealSellPrice());
    }

    /**
     * Indexed by group position: key holds the chosen tag's key and values holds its display text,
     * both written by TagNameImpl.getName.
     */
    public Map<Integer, String> key = new HashMap<>();
    public Map<Integer, String> values = new HashMap<>();
    private String nameValue = "";
    /**
     * Bound to one group position. Each callback stores that group's choice, then works out the
     * SKU again from every group's choice.
     */
    private class TagNameImpl implements GoodBuyChooseItemView.ITagClickListener{

        private int position = 0 ;
        public TagNameImpl(int position) {
            this.position = position;
        }

        @Override
        public String getName(String key, String values) {

            GoodDetailBuy.this.key.put(position,key);
            GoodDetailBuy.this.values.put(position,values);

            String nameKey = getNameKey();
            String nameValues = getNameValue();
            nameValue = nameValues+"  ";
            tvSelectValue.setText(nameValue+tvNum.getText()+" 件");
            if (skus != null) {
                // skuEntity is cleared first so that an incomplete or unmatched combination leaves
                // it null instead of keeping the previous SKU. Any SKU whose spec value equals the
                // joined key string is then bound.
                skuEntity = null;
                for (int i = 0; i < skus.size(); i++) {
                    GoodChooseSkuEntity entity = skus.get(i);
                    if (entity.getSpecValue().equals(nameKey)) {
                        bindSkuData(entity);
                    }
                }
            }

            System.out.println(nameKey);
            return values;
        }


    }

    /**
     * Joins the keys in index order with commas; for example, {0:"12",1:"34"} gives "12,34", and a
     * group not yet chosen adds its empty placeholder, as in "12,".
     */
    private String getNameKey(){

        int size = key.size();
        String nameKey = "";
        for(int i=0; i<size; i++){
            if(i !=0){
                nameKey=nameKey+","+key.get(i);
            }else{
                nameKey=key.get(i);

            }

        }

        return nameKey;
    }

    /**
     * Same walk as getNameKey but joined with two spaces, for the visible summary rather than for
     * SKU matching.
     */
    private String getNameValue(){

        int size = values.size();
        String nameKey = "";
        for(int i=0; i<size; i++){
            if(i !=0){
                nameKey=nameKey+"  "+values.get(i);
            }else{
                nameKey=values.get(i);

            }

        }

        return nameKey;
    }

    public void show(){
        // The guard keeps a second call while visible from restarting the in animation.
        if(parentView.getVisibility() == View.GONE && !isShow){
            isShow = true;
            // The animation starts before parentView is made visible. onAnimationStart then shows
            // rlMainLayout, because isShow is already true.
            rlMainLayout.startAnimation(animBottomIn);
            parentView.setVisibility(View.VISIBLE);
        }
    }

    public void hiden(){
        isShow=false;
        // Only starts the slide-out; the views are hidden when AnimListener sees the animation
        // end.
        rlMainLayout.startAnimation(animbottomOut);
    }

    /**
     * 返回时若弹窗正在显示则隐藏
     *
     * @return 是否处理了返回
     */
    public boolean back(){
        // For a host's back handling: true means the press was used to close the panel.
        if(parentView.getVisibility() == View.VISIBLE){
            hiden();
            return true;
        }
        return false;
    }

    public boolean isShow(){
        // True from show() until the out animation ends, since parentView stays visible during the
        // slide-out.
        return parentView.getVisibility() == View.VISIBLE;
    }

    public void setIBuyListener(IBuyListener listener){
        this.listener = listener;
    }

    public interface IBuyListener {
        void addShopCar(GoodChooseSkuEntity entity, String num);
        void bugNow(GoodChooseSkuEntity entity, int num);
    }
}

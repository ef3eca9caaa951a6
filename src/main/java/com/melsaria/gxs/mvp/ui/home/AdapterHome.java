/*
 * Builds the scrolling home screen from one HomeEntity and feeds it to a RecyclerView. setEntity
 * scans the entity's floors by template name and flattens them into a sorted countTypes list of
 * row descriptors; the same pass keeps the navigation and ad floors in fields for the header.
 * Adapter position 0 is always the header row, built from the sliders and those two floors, and
 * position p > 0 reads countTypes entry p - 1. Each row's view type picks a holder in
 * onCreateViewHolder and a branch in homeHeaderView. Share buttons go through showShare, which
 * opens the GoodDetailShare dialog and asks the host, via OnShareClick, for the share data that
 * setShareSkuId later hands to the dialog.
 */
package com.melsaria.gxs.mvp.ui.home;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsaria.gxs.R;
import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.app.tools.SharedPreferencesUtil;
import com.melsaria.gxs.mvp.model.entity.good.GoodShareInfoEntity;
import com.melsaria.gxs.mvp.model.entity.home.HomeEntity;
import com.melsaria.gxs.mvp.model.entity.home.HomeFloorsEntity;
import com.melsaria.gxs.mvp.model.entity.home.HomeSlidersEntity;
import com.melsaria.gxs.mvp.ui.View.GoodDetailShare;
import com.melsaria.gxs.mvp.ui.View.banner.BannerViewPagerLooper;
import com.melsaria.gxs.mvp.ui.View.library.views.BannerViewPager;
import com.melsaria.gxs.mvp.ui.View.myView.ViewEarnMoney;
import com.melsaria.gxs.mvp.ui.home.adapter.AdapterGridTimeView;
import com.melsaria.gxs.mvp.ui.home.adapter.AdapterGridView;
import com.melsaria.gxs.mvp.ui.home.adapter.AdapterThemeData;
import com.melsaria.gxs.mvp.ui.home.adapter.AdapterTimeData;
import com.melsaria.gxs.mvp.ui.util.LogUtil;
import com.melsaria.gxs.mvp.ui.util.TimeUtil;
import com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class AdapterHome extends RecyclerView.Adapter<AdapterHome.MyHolderRecycler> {
	/**
	 * Set through setOnShareClick; while it is null, showShare does nothing, so the share buttons
	 * on product rows have no effect.
	 */
	private OnShareClick onShareClick;
	/**
	 * Share dialog supplied by the host; showShare shows it and sets the amount, and setShareSkuId
	 * passes it the share info and sku id.
	 */
	private GoodDetailShare vShares;
	/**
	 * The host gets the sku id plus a callback and is expected to call onBack with the loaded
	 * share info; showShare's callback forwards that result to setShareSkuId.
	 */
	public interface OnShareClick{
		void click(String skuId,OnShareBack onShareBack);
	}
	public interface OnShareBack{
		void onBack(GoodShareInfoEntity entity);
	}

	protected LayoutInflater layoutInflater;
	private Context mContext;
	private ImageView[] mImageView;// 小圆点图片的集合
	private LinearLayout mLineIndicator;// 循环小点的总布局
	/**
	 * Created on the first bind of a rush row and reused on later binds; clearCount cancels it and
	 * sets it to null so the next rush bind starts a new one.
	 */
	private CountDownTimerRush mCountDownTimerRush;

	private AdapterGridView adapterGridView;
	private AdapterGridTimeView adapterGridTimeView;
	private AdapterTimeData mAdapterTimeData;

	/**
	 * Kept for the header row, which reads its sliders on every bind; the floors are already
	 * flattened into countTypes by setEntity.
	 */
	private HomeEntity entity;// 数据源
	/**
	 * Set by setEntity only when a floor with the matching template has non-null adverts; the
	 * header reads this floor and the ad floor, and the hot-items branch checks that its field is
	 * set.
	 */
	private HomeFloorsEntity navHomeFloorsEntity; // 4大金刚
	private HomeFloorsEntity TITLEHomeFloorsEntity; // 轮播上面两部的数据
	private HomeFloorsEntity adSwiperHomeFloorsEntity;
	private HomeFloorsEntity rushGroupBuySwiperHomeFloorsEntity;// 拼团抢购
	private HomeFloorsEntity mostSelectHomeFloorsEntity; // 精选爆款
	private List<HomeFloorsEntity> topicHomeFloorsEntity = new ArrayList<>(); // 热门专题
	private HomeFloorsEntity recommendHomeFloorsEntity; // 推荐产品
	private AdapterThemeData mAdapterThemeData; // 热门专题数据

	/**
	 * Template names compared with each floor's template in setEntity; a floor whose template
	 * matches none of them adds no row.
	 */
	private String NAV = "nav";
	private String TITLE = "ad";
	private String ADSWIPER = "adSwiper";
	private String RUSH_GROUP_BUY = "rush";
	private String MOSTSELECT = "hot";
	private String TOPIC = "topic";
	private String RECOMMEND = "recommend";
	/**
	 * Taken from the first header holder that is bound and then kept, so later header binds
	 * configure that same Banner; getBanner returns it.
	 */
	private Banner vBanner;
	/**
	 * The gallery pager configured last; a gallery bind sets up a pager only when the pager
	 * differs from this one, and setEntity resets it to null so new data is applied.
	 */
	private BannerViewPager viewPager;

	/**
	 * One descriptor per row after the header, in display order once sorted; getItemCount,
	 * getItemViewType and the bind branches all read it with position - 1.
	 */
	private List<CountType> countTypes = new ArrayList<>();

	public AdapterHome(Context mContext,GoodDetailShare vShares) {
		this.mContext = mContext;
		this.vShares = vShares;
		this.layoutInflater = LayoutInflater.from(this.mContext);
	}

	@NonNull
	@Override
	public MyHolderRecycler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		if (viewType == 0) { // 头布局
			LogUtil.i("fff", "头布局：" + viewType);
			return new OnMyHolderRecycler(layoutInflater.inflate(R.layout.adapter_type_header_home, parent, false));
		} else if (viewType == 1) { // 抢购
			LogUtil.i("fff", "抢购：" + viewType);
			return new TwoMyHolderRecycler(layoutInflater.inflate(R.layout.adapter_rush_home, parent, false));
		} else if (viewType == 2) {// 精选爆款
			LogUtil.i("fff", "精选爆款：" + viewType);
			return new ThreeMyHolderRecycler(layoutInflater.inflate(R.layout.adapter_best_select_home, parent, false));
		} else if (viewType == 3) { // 热门专题 水平滚动
			LogUtil.i("fff", "热门专题 水平滚动：" + viewType);
			return new FourMyHolderRecycler(layoutInflater.inflate(R.layout.adapter_hot_topics_home, parent, false));
		} else if (viewType == 4) { // 热门专题 竖直滚动
			LogUtil.i("fff", "热门专题 竖直滚动：" + viewType);
			return new FiveMyHolderRecycler(layoutInflater.inflate(R.layout.adapter_hot_topics_vertical_home, parent, false));
		} else if (viewType == 5) { // 推荐的头
			LogUtil.i("fff", "推荐的头:" + viewType);
			return new SixMyHolderRecycler(layoutInflater.inflate(R.layout.adapter_recommend_title_home, parent, false));
		} else if (viewType == 6) { //推荐项目
			LogUtil.i("fff", "推荐项目:" + viewType);
			return new SevenMyHolderRecycler(layoutInflater.inflate(R.layout.adapter_recommend_home, parent, false));
		} else if (viewType == 7) { // 放大图
			LogUtil.i("fff", "放大图" + viewType);
			return new EightMyHolderRecycler(layoutInflater.inflate(R.layout.adapter_gallery_home, parent, false));
		} else{ // 底部
			return new NineMyHolderRecycler(layoutInflater.inflate(R.layout.adpater_footbar_home, parent, false));
		}
	}

	@Override
	public void onBindViewHolder(MyHolderRecycler holder, int objectc) {
		homeHeaderView(holder, objectc);
	}

	@Override
	public int getItemCount() {
		if (countTypes == null)
			return 0;
		return countAllTypeCount();
	}

	@Override
	public int getItemViewType(int position) {
		if (position == 0) {
			return 0;
		}
		return getType(position - 1);
	}
	/**
	 * Adds one row for the header, except when countTypes is empty, which hides the header too.
	 * For example three hot-item rows plus the footer give four entries and five items. setEntity
	 * always adds a footer when entity and floors are non-null, so the list is empty only before
	 * data arrives or when either is null.
	 */
	private int countAllTypeCount() {
		if (countTypes.size() > 0) {
			return countTypes.size() + 1;
		}
		return 0;
	}

	/**
	 * Takes an index into countTypes that has already been shifted by one from the adapter
	 * position.
	 */
	private int getType(int languaget) {
		return countTypes.get(languaget).type;
	}

	private Object getCountTypeObject (int position){
		return countTypes.get(position).object;
	}
	/**
	 * 按条目类型绑定数据（头布局含导航栏、轮播及轮播上下的图片）
	 * @param holder
	 * @param position
	 */
	private void homeHeaderView(MyHolderRecycler holder, int position) {
		if (getItemViewType(position) == 0) { // 头布局数据
			if (holder instanceof OnMyHolderRecycler) {
				final OnMyHolderRecycler xinHuaHolder = ((OnMyHolderRecycler) holder);
				if (vBanner == null) {
					vBanner = xinHuaHolder.banner;
				}
				// 将我们得到的集合数据循环添加到Banner中
				List<HomeSlidersEntity> imageTitieList;
				if (entity != null) {
					imageTitieList = entity.sliders;
					// Sorting uses HomeSlidersEntity's own ordering and is done before the dots
					// and the banner images are set up, so dot n belongs to image n.
					if (imageTitieList != null && imageTitieList.size() > 0) {
						Collections.sort(imageTitieList);
					}

					// 轮播图的小点
					if (mLineIndicator == null)
						mLineIndicator = xinHuaHolder.lineIndicator; // 得到轮播图的小点的总布局
					if (mLineIndicator != null) {
						// Existing dots are removed first so that rebinding the header does not
						// pile up dots; the array below is rebuilt to match the current slider
						// count.
						mLineIndicator.removeAllViews();
						if (imageTitieList != null && imageTitieList.size() > 0) {
							Collections.sort(imageTitieList);
							// One dot per slider, sized from the x16 and x2 dimensions with an x4
							// left margin; no image is set until onPageSelected runs.
							mImageView = new ImageView[imageTitieList.size()];
							for (int j = 0; j < imageTitieList.size(); j++) {
								ImageView imageView = new ImageView(mContext);
								LinearLayout.LayoutParams imageviParams = new LinearLayout.LayoutParams(
										(int) mContext.getResources().getDimension(R.dimen.x16), (int) mContext.getResources().getDimension(R.dimen.x2));
								imageviParams.setMargins((int) mContext.getResources().getDimension(R.dimen.x4), 0, 0, 0);
								imageView.setLayoutParams(imageviParams);
								mImageView[j] = imageView;

								mLineIndicator.addView(imageView);
							}
						}
					}
					if (vBanner != null) {
						// more 监听滚动
						vBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
							@Override
							public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
							}

							@Override
							public void onPageSelected(int position) {   // 当某张图片被选中的时候回调
								if (mImageView != null) {
									for (int n = 0; n < mImageView.length; n++) {
										if (position == n) {//高亮
											mImageView[n].setImageResource(R.mipmap.ic_banner_point_press);
										} else {//默认
											mImageView[n].setImageResource(R.mipmap.ic_banner_point);

										}
									}
								}
							}

							@Override
							public void onPageScrollStateChanged(int state) {
							}
						});

						// 轮播图片加载
						vBanner.setImageLoader(new ImageLoaderInterface() {
							@Override
							public void displayImage(Context context, Object path, View imageView) {
								if(path instanceof HomeSlidersEntity) {
									final HomeSlidersEntity data = (HomeSlidersEntity) path;
									ImageLoader.with(mContext)
											.load(data.img)
											.placeHolder(R.drawable.default_img_100)
											.into(imageView);
									imageView.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											HomeStartIntent.getInstall().startIntent(mContext,data.action,data.actionparam);
										}
									});
								}
							}

							@Override
							public View createImageView(Context context) {
								ImageView imageView = new ImageView(context);
								// This empty listener stays on the view until displayImage
								// replaces it with the slider's own click handler.
								imageView.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										// 图片点击事件拦截
									}
								});
								return imageView;
							}
						});
						// The banner receives the sorted slider list and turns pages every 5000
						// milliseconds; start begins playback after the loader and listener are
						// set.
						vBanner.setImages(imageTitieList);
						vBanner.setDelayTime(5000);
						// 指示器的位置
						vBanner.setIndicatorGravity(6);
						// 启动
						vBanner.start();
					}

					// gridview 的处理
					GridView vListView = xinHuaHolder.vListView;
					if (navHomeFloorsEntity != null) {
						List<HomeFloorsEntity.Adverts> adverts = navHomeFloorsEntity.adverts;
						// The grid adapter is built only on the first header bind that has
						// navigation data; later binds keep that adapter and the adverts list it
						// was given.
						if (adapterGridView == null) {
							adapterGridView = new AdapterGridView(mContext, adverts, R.layout.item_home_gridview);
							vListView.setAdapter(adapterGridView);
						}
					}
					// 轮播下面两张展示图
					if (TITLEHomeFloorsEntity != null) {
						// Only the first head image is shown and made clickable; any others are
						// ignored.
						if (TITLEHomeFloorsEntity.headImg != null && TITLEHomeFloorsEntity.headImg.size() > 0) {
							String imagurl = TITLEHomeFloorsEntity.headImg.get(0).img;
							ImageLoader.with(mContext)
									.load(imagurl)
									.placeHolder(R.drawable.default_img_100)
									.into(xinHuaHolder.vTopImage);
							xinHuaHolder.vTopImage.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									HomeStartIntent.getInstall().startIntent(mContext,
											TITLEHomeFloorsEntity.headImg.get(0).action,TITLEHomeFloorsEntity.headImg.get(0).actionparam);
								}
							});
						}
						if (TITLEHomeFloorsEntity != null && TITLEHomeFloorsEntity.adverts != null) {
							// Only adverts 0 and 1 are bound, to the left and right images;
							// further adverts are ignored, and with just one advert the right
							// image is left as it was.
							for (int i = 0; i < TITLEHomeFloorsEntity.adverts.size(); i++) {
								String imageUrl = TITLEHomeFloorsEntity.adverts.get(i).img;
								if (i == 0) {
									ImageLoader.with(mContext)
											.load(imageUrl)
											.placeHolder(R.drawable.default_img_100)
											.into(xinHuaHolder.vLeftImage);
									xinHuaHolder.vLeftImage.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											HomeStartIntent.getInstall().startIntent(mContext,
													TITLEHomeFloorsEntity.adverts.get(0).action,
													TITLEHomeFloorsEntity.adverts.get(0).actionparam);
										}
									});
								} else if (i == 1) {
									ImageLoader.with(mContext)
											.load(imageUrl)
											.placeHolder(R.drawable.default_img_100)
											.into(xinHuaHolder.vRightImage);
									xinHuaHolder.vRightImage.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											HomeStartIntent.getInstall().startIntent(mContext,TITLEHomeFloorsEntity.adverts.get(1).action,TITLEHomeFloorsEntity.adverts.get(1).actionparam);
										}
									});
								}
							}
						}
					}
				}
			}
		} else if (getItemViewType(position) == 1) { // 抢购
			if (holder instanceof TwoMyHolderRecycler) {
				TwoMyHolderRecycler twoHolder = (TwoMyHolderRecycler) holder;
				HomeFloorsEntity objectEntity = (HomeFloorsEntity) countTypes.get(position).object;
				TabLayout vTabLayout = twoHolder.vTabLayout;
				RecyclerView vRecual = twoHolder.vRecycler;
				ViewPager pager = twoHolder.viewPager;
				long time;
				if (vRecual != null) {
					if (objectEntity != null) {
						// Remaining time in milliseconds is read from preferences; the timer's
						// onTick writes it back every second, so a timer recreated after
						// clearCount resumes from the last saved value.
						time = SharedPreferencesUtil.getLongForApp(mContext, "home_rush_time");
						if (mCountDownTimerRush == null) {
							mCountDownTimerRush = new CountDownTimerRush(time, 1000, twoHolder.vHour,
									twoHolder.vMinute, twoHolder.vSecond);
							mCountDownTimerRush.start();
						}
						if (objectEntity.adverts != null && objectEntity.adverts.size() > 0) {
							List<HomeFloorsEntity.Adverts> rushGroupBuyAdverts = objectEntity.adverts;
							// The inner adapter and horizontal layout are set only once; every
							// bind still pushes the current adverts through setRushData.
							if (mAdapterTimeData == null) {
								mAdapterTimeData = new AdapterTimeData(mContext);
								vRecual.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
								vRecual.setAdapter(mAdapterTimeData);
							}
							mAdapterTimeData.setRushData(rushGroupBuyAdverts);
						}
					}
				}
			}
		} else if (getItemViewType(position) == 2) { //精选爆款
			if (holder instanceof ThreeMyHolderRecycler) {
				ThreeMyHolderRecycler viewById = (ThreeMyHolderRecycler) holder;
				ViewEarnMoney vEarnMoney = viewById.vEarnMoney;
				// Locates the hot-item block. The first loop leaves headerPosition at k, the index
				// of the first type 2 entry, and headerPosition2 at k + 1; the second loop adds
				// the number of type 2 entries n. With hot entries at indices 2 to 4,
				// headerPosition2 = 3 and headerPosition = 5, which are the adapter positions of
				// the first and last hot rows.
				int headerPosition = 0;
				int headerPosition2 = 1;
				for(int i =0; i < countTypes.size(); i++){
					if(countTypes.get(i).type == 2){
						break;
					}
					headerPosition++;
					headerPosition2++;
				}
				for(int oo = 0; oo < countTypes.size(); oo++){
					if(countTypes.get(oo).type ==2){
						headerPosition++; //精选爆款头上标题的处理
					}
				}
				// Each hot row carries one advert as its object, created by setEntity.
				final CountType countType = countTypes.get(position - 1);
				final HomeFloorsEntity.Adverts adverts = (HomeFloorsEntity.Adverts) countType.object;
				viewById.vMore.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						HomeStartIntent.getInstall().startIntent(mContext,adverts.action,adverts.actionparam);
					}
				});
				// For normal users only the price is shown and the right view is hidden; otherwise
				// the price is passed with "-1" and the commission is shown in the right view.
				if(vEarnMoney != null){
					if(GlobalInfo.getInstance().isNormal()){
						vEarnMoney.setEarnMoney(""+adverts.price,null, "big");
						viewById.vEarnMoneyRight.setVisibility(View.GONE);
					}else{
						vEarnMoney.setEarnMoney(""+adverts.price,"-1", "big");
						viewById.vEarnMoneyRight.setEarnMoney(null, ""+adverts.commision, "big");
						viewById.vEarnMoneyRight.setVisibility(View.VISIBLE);
					}
				}
				if(!TextUtils.isEmpty(adverts.text)){
					viewById.vProduct.setText(adverts.text);
				}
				ImageLoader.with(mContext).load(adverts.img).placeHolder(R.drawable.default_img_400)
						.rectRoundCorner(6, RoundedCornersTransformation.CornerType.TOP).into(viewById.vImageView);
				// The button text and the click below follow the same check: normal users open the
				// product action, others open the share dialog with the sku id and commission.
				if(GlobalInfo.getInstance().isNormal()) {
					viewById.vRush.setText("立即抢购");
				}else{
					viewById.vRush.setText("分享赚");
				}
				viewById.vRush.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if(GlobalInfo.getInstance().isNormal()){
							HomeStartIntent.getInstall().startIntent(mContext,adverts.action,adverts.actionparam);
						}else{
							showShare(""+adverts.skuId, ""+adverts.commision);
						}
					}
				});
				viewById.vAllRelative.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						HomeStartIntent.getInstall().startIntent(mContext,adverts.action,adverts.actionparam);
					}
				});
				if (mostSelectHomeFloorsEntity != null) {
					// Continuing the example, position 5 (last hot row) hides the foot and the
					// title, position 3 (first) shows both and loads the title image, and position
					// 4 shows only the foot. With a single hot row both positions are equal, so
					// the first check wins and that row hides both.
					if(position - headerPosition == 0) {
						viewById.vFoot.setVisibility(View.GONE);
						viewById.vTitleRl.setVisibility(View.GONE);
					}else if(position - headerPosition2 == 0){
						viewById.vFoot.setVisibility(View.VISIBLE);
						viewById.vTitleRl.setVisibility(View.VISIBLE);
						ImageLoader.with(mContext).load(countType.titleImg).into(viewById.vTitle);
					}else {
						viewById.vFoot.setVisibility(View.VISIBLE);
						viewById.vTitleRl.setVisibility(View.GONE);
					}
				}
			}
		}else if (getItemViewType(position) == 3) { //热门专题 水平
			if (holder instanceof FourMyHolderRecycler) {
				// Topic rows carry the whole floor as their object, so its head image, title, more
				// link and adverts are all read from it.
				HomeFloorsEntity objectEntity = (HomeFloorsEntity) countTypes.get(position-1).object;
				FourMyHolderRecycler vMyHolderRecycler= (FourMyHolderRecycler) holder;
				if (objectEntity.headImg != null && objectEntity.headImg.size() > 0) {
					String img = objectEntity.headImg.get(0).img;
					ImageLoader.with(mContext).load(img)
							.placeHolder(R.drawable.default_img_400)
							.rectRoundCorner(6, RoundedCornersTransformation.CornerType.TOP)
							.into(vMyHolderRecycler.imageView);
					vMyHolderRecycler.imageView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							HomeStartIntent.getInstall().startIntent(mContext,
									objectEntity.headImg.get(0).action,objectEntity.headImg.get(0).actionparam);
						}
					});
				}
				ImageLoader.with(mContext)
						.load(objectEntity.titleImg)
						.into(vMyHolderRecycler.vTitleImage);

				vMyHolderRecycler.vMore.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						HomeStartIntent.getInstall().startIntent(mContext,objectEntity.action,objectEntity.actionparam);
					}
				});
				RecyclerView vRecycler = vMyHolderRecycler.vRecycler;
				if (vRecycler != null) {
					List<HomeFloorsEntity.Adverts> adverts = objectEntity.adverts;
					// A new inner adapter and horizontal layout manager are set on every bind of
					// this row, replacing whatever the recycled holder had before.
					AdapterThemeData vThemeData = new AdapterThemeData(mContext);
					vRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
					vRecycler.setAdapter(vThemeData);
					vThemeData.setRushData(adverts);
				}
			}
		}else if (getItemViewType(position) == 4) { // 热门专题 竖直
			if (holder instanceof FiveMyHolderRecycler) {
				FiveMyHolderRecycler viewById  = (FiveMyHolderRecycler) holder;
				ViewEarnMoney viewEarnMoney = viewById.viewEarnMoney;
				// Each row of this type carries one advert; the price and commission rules match
				// the other product rows, except that the commission goes into the same
				// ViewEarnMoney.
				final HomeFloorsEntity.Adverts advertse = (HomeFloorsEntity.Adverts) getCountTypeObject(position-1);
				ImageLoader.with(mContext).load(advertse.img).into(viewById.vImage);
				if(viewEarnMoney != null){
					if(GlobalInfo.getInstance().isNormal()) {
						viewEarnMoney.setEarnMoney("" + advertse.price, null, "big");
					}else {
						viewEarnMoney.setEarnMoney("" + advertse.price, "" + advertse.commision, "big");
					}
				}
				viewById.vProduct.setText(advertse.text);
				viewById.vRootView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						HomeStartIntent.getInstall().startIntent(mContext,advertse.action,advertse.actionparam);
					}
				});
				if(GlobalInfo.getInstance().isNormal()) {
					viewById.vShare.setText("立即购买");
				}else{
					viewById.vShare.setText("分享赚");
				}
				viewById.vShare.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(GlobalInfo.getInstance().isNormal()){
							HomeStartIntent.getInstall().startIntent(mContext,advertse.action,advertse.actionparam);
						}else{
							showShare(""+advertse.skuId, ""+advertse.commision);
						}
					}
				});
			}
		}else if (getItemViewType(position) == 5) { //推荐的头
			if (holder instanceof SixMyHolderRecycler) {
				SixMyHolderRecycler sixMyHolderRecycler = (SixMyHolderRecycler) holder;
				final CountType objectEntity = countTypes.get(position - 1);
				ImageLoader.with(mContext).load(objectEntity.titleImg).into(sixMyHolderRecycler.vTitleImage);
				// setEntity always stores the floor for type 5 rows, so the more link opens the
				// recommend floor's own action.
				if(objectEntity.object instanceof HomeFloorsEntity) {
					final HomeFloorsEntity homeFloorsEntity = (HomeFloorsEntity) objectEntity.object;
					sixMyHolderRecycler.vMore.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							HomeStartIntent.getInstall().startIntent(mContext,homeFloorsEntity.action,homeFloorsEntity.actionparam);
						}
					});
				}
			}
		}else if (getItemViewType(position) == 6) { // 推荐项目
			if (holder instanceof SevenMyHolderRecycler) {
				SevenMyHolderRecycler viewById = (SevenMyHolderRecycler) holder;
				ViewEarnMoney  earnMoney = viewById.earnMoney;
				ViewEarnMoney  earnMoney_right = viewById.vMoneyRight;
				// Each recommend row carries one advert; the money views use the "small" style,
				// with the same normal or commission split as the hot rows.
				final  HomeFloorsEntity.Adverts adverts = (HomeFloorsEntity.Adverts) getCountTypeObject(position - 1);
				if(GlobalInfo.getInstance().isNormal()) {
					earnMoney.setEarnMoney("" + adverts.price, null, "small");
					earnMoney_right.setVisibility(View.GONE);
				}else{
					 earnMoney.setEarnMoney(""+adverts.price,"-1", "small");
					earnMoney_right.setEarnMoney(null, ""+adverts.commision, "small");
					earnMoney_right.setVisibility(View.VISIBLE);
				}
				CountType countType = countTypes.get(position - 1);
				// position - 1 - indexOne is the row's offset within its recommend block, because
				// indexOne is the index of the block's first advert. With the title at index 4 and
				// adverts from index 5, position 7 gives offset 1: right line shown, top line
				// hidden; position 8 gives offset 2: right line hidden, top line shown.
				if((position - 1 - countType.indexOne)%2 == 1) {
					viewById.vRightLine.setVisibility(View.VISIBLE);
				}else{
					viewById.vRightLine.setVisibility(View.GONE);
				}
				if(position - 1 - countType.indexOne == 0 || position -1 -countType.indexOne == 1){
					viewById.vTopLine.setVisibility(View.GONE);
				}else{
					viewById.vTopLine.setVisibility(View.VISIBLE);
				}
				ImageLoader.with(mContext).load(adverts.img)
						.placeHolder(R.drawable.default_img_400)
						.rectRoundCorner(6, RoundedCornersTransformation.CornerType.TOP)
						.into(viewById.imageView);
				if(!TextUtils.isEmpty(adverts.text)){
					viewById.vProduct.setText(adverts.text);
				}
				viewById.vRootView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						HomeStartIntent.getInstall().startIntent(mContext,adverts.action,adverts.actionparam);
					}
				});
				if(GlobalInfo.getInstance().isNormal()) {
					viewById.vShare.setText("立即购买");
				}else{
					viewById.vShare.setText("分享赚");
				}
				viewById.vShare.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if(GlobalInfo.getInstance().isNormal()){
							HomeStartIntent.getInstall().startIntent(mContext,adverts.action,adverts.actionparam);
						}else{
							showShare(""+adverts.skuId, ""+adverts.commision);
						}
					}
				});
			}
		}else if(getItemViewType(position) == 7){ // 放大图
			if (holder instanceof EightMyHolderRecycler) {
				LogUtil.i("fff", "放大图holder" );
				EightMyHolderRecycler vMyHolderRecycler = (EightMyHolderRecycler) holder;
				List<String> banderList = new ArrayList<>();
				HomeFloorsEntity objectEntity = (HomeFloorsEntity) getCountTypeObject(position-1);
				// setEntity creates gallery rows only for floors with non-null adverts, so the
				// list exists here, though it may be empty.
				for(int i = 0; i < objectEntity.adverts.size(); i++){
					banderList.add(objectEntity.adverts.get(i).img);
				}
				ImageLoader.with(mContext).load(objectEntity.titleImg).into(vMyHolderRecycler.titleImage);
				// The pager is configured when this row's pager is not the one last configured, or
				// after new data, and only when there is at least one advert. Other binds only
				// reload the title image.
				if(viewPager != vMyHolderRecycler.vBannerViewviewPager) {
					viewPager = vMyHolderRecycler.vBannerViewviewPager;
					if (viewPager != null && objectEntity.adverts.size() > 0) {
						viewPager.initBanner(objectEntity.adverts,true)
									.addPageMargin(0, 60)
									.addPoint(6)
									.addPointBottom(7)
									.addRoundCorners(12)
									.finishConfig().addBannerListener(new BannerViewPager.OnClickBannerListener() {
									@Override
									public void onBannerClick(int index) {

								}
							});
					}
				}
			}
		} else if(getItemViewType(position) == 8) { // 底部
			if (holder instanceof NineMyHolderRecycler) {
				NineMyHolderRecycler holder1 = (NineMyHolderRecycler) holder;
				// The footer descriptor carries its text in name, set in setEntity.
				CountType countType = countTypes.get(position - 1);
				holder1.vName.setText(countType.name);
			}
		}
	}
	/**
	 * Describes one row: type selects the holder and bind branch, object holds the floor or single
	 * advert, titleImg and name feed titles and the footer, and ordering with orderingChildren
	 * decide the sort; indexOne is filled after sorting for the recommend layout.
	 */
	private class CountType implements Comparable<CountType>{
		public Object object;
		public int type;
		public int count;
		public String titleImg;
		public String name;
		public int ordering;
		public int indexOne;
		public int orderingChildren;
		@Override
		public int compareTo(@NonNull CountType o) {
			int i = ordering - o.ordering;
			if(i == 0){
				return orderingChildren - o.orderingChildren;
			}
			return i;
		}
	}

	/**
	 * 设置数据源
	 * @param entity
	 */
	public void setEntity(HomeEntity entity) {
		// Rebuilds all rows from the entity and refreshes the whole list; fields taken from floors
		// are only overwritten when a matching floor appears, so they keep earlier values
		// otherwise.
		this.entity = entity;
		// Clearing the last configured pager makes the next gallery bind reconfigure its pager
		// with the new adverts.
		viewPager = null;
		if (countTypes != null) {
			countTypes.clear();
		}
		if (entity != null && entity.floors != null) {
			// 取出四大金刚 ，还有下面两张轮询图片的数据
			for (int i = 0; i < entity.floors.size(); i++) {
				HomeFloorsEntity floorsEntity = entity.floors.get(i);
				if (NAV.equals(floorsEntity.template)) {
					if(floorsEntity.adverts != null) {
						navHomeFloorsEntity = floorsEntity; // 4大金刚
					}
				} else if (TITLE.equals(floorsEntity.template)) { // 轮播下面两个图片的信息
					if(floorsEntity.adverts != null) {
						TITLEHomeFloorsEntity = floorsEntity;
					}
				} else if (ADSWIPER.equals(floorsEntity.template)) {//放大图
					if(floorsEntity.adverts != null) {
						adSwiperHomeFloorsEntity = floorsEntity;
						CountType objectCountType = new CountType();
						objectCountType.type = 7;
						objectCountType.object = floorsEntity;
						objectCountType.ordering = floorsEntity.ordering;
						objectCountType.orderingChildren = 0;
						countTypes.add(objectCountType);
					}
				} else if (RUSH_GROUP_BUY.equals(floorsEntity.template)) {//拼团抢购 -

				} else if (MOSTSELECT.equals(floorsEntity.template)) { // 精选爆款
					if(floorsEntity.adverts != null) {
						mostSelectHomeFloorsEntity = floorsEntity;
						// One type 2 row per advert, all sharing the floor's title image and
						// ordering, so after sorting they stay together in advert order.
						for(int n = 0;floorsEntity.adverts != null && n < floorsEntity.adverts.size(); n++){
							CountType objectCountType = new CountType();
							objectCountType.titleImg = floorsEntity.titleImg;
							objectCountType.type = 2;
							objectCountType.object = floorsEntity.adverts.get(n);
							objectCountType.ordering = floorsEntity.ordering;
							objectCountType.orderingChildren = 0;
							countTypes.add(objectCountType);
						}
					}
				} else if (TOPIC.equals(floorsEntity.template)) { // 热门专题
					if(floorsEntity.adverts != null) {
						topicHomeFloorsEntity.add(floorsEntity);
						CountType objectCountType = new CountType();
						objectCountType.object = floorsEntity;
						objectCountType.type = 3;
						objectCountType.ordering = floorsEntity.ordering;
						objectCountType.orderingChildren = 0;
						countTypes.add(objectCountType);
					}
				} else if (RECOMMEND.equals(floorsEntity.template)) {// 推荐

					if(floorsEntity.adverts != null) {
						// A recommend floor adds one title row (type 5) followed by one type 6 row
						// per advert.
						CountType objectCountTypeTitle = new CountType();
						objectCountTypeTitle.titleImg = floorsEntity.titleImg;
						objectCountTypeTitle.type = 5;
						objectCountTypeTitle.object = floorsEntity;
						objectCountTypeTitle.ordering = floorsEntity.ordering;
						objectCountTypeTitle.orderingChildren = 0;
						countTypes.add(objectCountTypeTitle);
						int indexOneSelect = 0;
						for (int k = 0; floorsEntity.adverts != null && k < floorsEntity.adverts.size(); k++) {
							if(k == 0){
								// indexOne is the list size just before the first advert is added,
								// which is that advert's index at insertion time. It is set again
								// after the sort at the end.
								indexOneSelect = countTypes.size();
							}
							CountType objectCountType = new CountType();
							objectCountType.indexOne = indexOneSelect;
							objectCountType.type = 6;
							objectCountType.object = floorsEntity.adverts.get(k);
							objectCountType.ordering = floorsEntity.ordering;
							objectCountType.orderingChildren = 0;
							countTypes.add(objectCountType);
						}
						recommendHomeFloorsEntity = floorsEntity;
					}
				}
			}
			// The footer gets ordering 10000 so that sorting puts it after any floor whose
			// ordering is lower; setting the value after the add is fine because sorting happens
			// next.
			CountType endFooter = new CountType();
			endFooter.type = 8;
			endFooter.name = "我可是有底线的~";
			countTypes.add(endFooter);
			endFooter.ordering = 10000;
			endFooter.orderingChildren = 0;
			Collections.sort(countTypes);// 排序
			// Recomputes indexOne after sorting: each entry gets the index just after the most
			// recent type 5 entry, or 0 before any. For types [7, 5, 6, 6, 8] the values are 0, 2,
			// 2, 2, 2, so both recommend rows see 2, the index of their first advert.
			int indexOneSorted = 0;
			for (int m = 0; m < countTypes.size(); m++) {
				if (countTypes.get(m).type == 5) {
					indexOneSorted = m + 1;
				}
				countTypes.get(m).indexOne = indexOneSorted;
			}
		}
		// Called whether or not the entity had floors, so a null entity empties the list and hides
		// the header.
		notifyDataSetChanged();
	}
	/**
	 * Common base for all row holders, so a single adapter type can return any of them; the
	 * subclasses look up their views once, in their constructors.
	 */
	class MyHolderRecycler extends RecyclerView.ViewHolder {

		public MyHolderRecycler(View itemView) {
			super(itemView);
		}
	}

	class NineMyHolderRecycler extends MyHolderRecycler {
		TextView vName;
		public NineMyHolderRecycler(View itemView) {
			super(itemView);
			vName = (TextView) itemView.findViewById(R.id.afh_name);
		}
	}
	/**
	 * Holds the gallery row's pager and title image; the pager reference is compared with the
	 * adapter's viewPager field to decide whether it needs setting up.
	 */
	class EightMyHolderRecycler extends MyHolderRecycler{
		BannerViewPager vBannerViewviewPager;
		ImageView titleImage;
		public EightMyHolderRecycler(View itemView) {
			super(itemView);
			vBannerViewviewPager = (BannerViewPager) itemView.findViewById(R.id.agh_bannerviewPager);
			titleImage = (ImageView) itemView.findViewById(R.id.agh_imge);
		}
	}
	/**
	 * Views for one recommend product; the two line views are shown or hidden by the block offset
	 * computed in the type 6 branch.
	 */
	class SevenMyHolderRecycler extends MyHolderRecycler{// 推荐项目
		ViewEarnMoney earnMoney;
		TextView vRightLine;
		TextView vTopLine;
		ImageView imageView;
		TextView vProduct;
		RelativeLayout vRootView;
		TextView vShare;
		ViewEarnMoney vMoneyRight;
		public SevenMyHolderRecycler(View itemView) {
			super(itemView);
			earnMoney = (ViewEarnMoney) itemView.findViewById(R.id.arh_earnMoney);
			imageView = (ImageView) itemView.findViewById(R.id.arh_imge);
			vProduct = (TextView) itemView.findViewById(R.id.arh_product);
			vRootView = (RelativeLayout) itemView.findViewById(R.id.arh_root);
			vShare = (TextView) itemView.findViewById(R.id.arh_share);
			vRightLine = (TextView) itemView.findViewById(R.id.arh_right_line);
			vTopLine = (TextView) itemView.findViewById(R.id.arh_topline);
			vMoneyRight = (ViewEarnMoney) itemView.findViewById(R.id.arh_earnMoney_right);
		}
	}
	class SixMyHolderRecycler extends MyHolderRecycler{
		private ImageView vTitleImage;
		private LinearLayout vMore;
		public SixMyHolderRecycler(View itemView) {
			super(itemView);
			vTitleImage = (ImageView) itemView.findViewById(R.id.arth_titleImage);
			vMore = (LinearLayout) itemView.findViewById(R.id.arth_more);
		}
	}
	class FiveMyHolderRecycler extends MyHolderRecycler{ // 热门专题 竖直
		private ViewEarnMoney viewEarnMoney;
		private ImageView vImage;
		private TextView vProduct;
		private RelativeLayout vRootView;
		private TextView vShare;
		public FiveMyHolderRecycler(View itemView) {
			super(itemView);
			viewEarnMoney = (ViewEarnMoney) itemView.findViewById(R.id.ahtvh_earnMoney);
			vImage = (ImageView) itemView.findViewById(R.id.ahtvh_img);
			vProduct = (TextView) itemView.findViewById(R.id.ahtvh_product);
			vRootView = (RelativeLayout) itemView.findViewById(R.id.ahtvh_root);
			vShare = (TextView) itemView.findViewById(R.id.ahtvh_shares);
		}
	}
	class FourMyHolderRecycler extends  MyHolderRecycler{ // 热门专题 水平

		private ImageView imageView;
		private RecyclerView vRecycler;
		private ImageView vTitleImage;
		private LinearLayout vMore;
		public FourMyHolderRecycler(View itemView) {
			super(itemView);
			imageView = (ImageView) itemView.findViewById(R.id.ahth_img);
			vRecycler = (RecyclerView) itemView.findViewById(R.id.ahth_recycler);
			vTitleImage = (ImageView) itemView.findViewById(R.id.ahth_titleImg);
			vMore = (LinearLayout) itemView.findViewById(R.id.ahth_more);
		}
	}
	/**
	 * Views for one hot product; vFoot and vTitleRl are toggled by where the row sits in the hot
	 * block.
	 */
	class ThreeMyHolderRecycler extends MyHolderRecycler{ // 精选爆款

		private ViewEarnMoney vEarnMoney;
		private ViewEarnMoney vEarnMoneyRight;
		private LinearLayout vFoot;
		private ImageView vTitle;
		private RelativeLayout vTitleRl;
		private ImageView vImageView;
		private TextView vProduct;
		private LinearLayout vMore;
		private RelativeLayout vAllRelative;
		private TextView vRush;
		public ThreeMyHolderRecycler(View itemView) {
			super(itemView);
			vEarnMoney = (ViewEarnMoney) itemView.findViewById(R.id.absh_earn_money);
			vEarnMoneyRight = (ViewEarnMoney) itemView.findViewById(R.id.absh_earn_money_right);
			vFoot = (LinearLayout) itemView.findViewById(R.id.absh_foot);
			vTitle = (ImageView) itemView.findViewById(R.id.absh_title);
			vTitleRl = (RelativeLayout) itemView.findViewById(R.id.absh_rltitle);
			vImageView = (ImageView) itemView.findViewById(R.id.absh_img);
			vProduct = (TextView) itemView.findViewById(R.id.absh_product);
			vMore = (LinearLayout) itemView.findViewById(R.id.absh_more);
			vAllRelative = (RelativeLayout) itemView.findViewById(R.id.absh_allRelative);
			vRush = (TextView) itemView.findViewById(R.id.rush);
		}
	}

	/**
	 * 抢购
	 */
	class TwoMyHolderRecycler extends MyHolderRecycler {
		private RecyclerView vRecycler;
		private TextView vHour;
		private TextView vMinute;
		private TextView vSecond;
		private TabLayout vTabLayout;
		private ViewPager viewPager;
		public TwoMyHolderRecycler(View itemView) {
			super(itemView);
			vRecycler = (RecyclerView) itemView.findViewById(R.id.athh_data);
			vHour = (TextView) itemView.findViewById(R.id.arh_hour);
			vMinute = (TextView) itemView.findViewById(R.id.arh_minute);
			vSecond = (TextView) itemView.findViewById(R.id.arh_second);
			vTabLayout = (TabLayout) itemView.findViewById(R.id.arh_tabLayout);
			viewPager = (ViewPager) itemView.findViewById(R.id.arh_viewPager);
		}
	}

	/**
	 * 头布局
	 */
	class OnMyHolderRecycler extends MyHolderRecycler {
		Banner banner;
		LinearLayout lineIndicator;
		GridView vListView;
		ImageView vTopImage;
		ImageView vLeftImage;
		ImageView vRightImage;
		public OnMyHolderRecycler(View itemView) {
			super(itemView);
			banner = (Banner) itemView.findViewById(R.id.athh_banner);
			lineIndicator = (LinearLayout) itemView.findViewById(R.id.ahh_lineIndicator);
			vListView = (GridView) itemView.findViewById(R.id.athh_gridView);
			vTopImage = (ImageView) itemView.findViewById(R.id.athh_topImage);//轮播上面第一个图片
			vLeftImage = (ImageView) itemView.findViewById(R.id.athh_leftImage);// 轮播下面左边的图片
			vRightImage = (ImageView) itemView.findViewById(R.id.athh_rightImage);// 轮播下面右边的图片

		}
	}
	/**
	 * true stops the looper's timer and false restarts it with addStartTimer(5); nothing happens
	 * while vBanner2 is null.
	 */
	public void setBannerTurning(boolean is) {
		if(vBanner2 != null){
			if(is){
				vBanner2.stopTimer();
			}else{
				vBanner2.addStartTimer(5);
			}
		}
	}

	public BannerViewPagerLooper getvBanner(){
		return vBanner2;
	}

	public Banner getBanner() {
		return vBanner;
	}
	private BannerViewPagerLooper vBanner2;
	/**
	 * 倒计时
	 */
	class CountDownTimerRush extends CountDownTimer{
		TextView vHour;
		TextView vMinute;
		TextView vSecond;
		public CountDownTimerRush(long millUntilFinnished, long mCountDownInterval,TextView vHour, TextView vMinute, TextView vSecond) {
			super(millUntilFinnished, mCountDownInterval);
			this.vHour = vHour;
			this.vMinute = vMinute;
			this.vSecond = vSecond;
		}

		@Override
		public void onTick(long mSumTime) {
			// Saving the remaining time on every tick lets a later timer resume from it; the
			// stored value lags the real time by at most one interval.
			SharedPreferencesUtil.saveLongForApp(mContext,"home_rush_time", mSumTime);
			String hour = TimeUtil.getHour(mSumTime);
			vHour.setText(hour);
			String min = TimeUtil.getMinute(mSumTime);
			vMinute.setText(min);
			String sencon = TimeUtil.getSecond(mSumTime);
			vSecond.setText(sencon);
		}

		@Override
		public void onFinish() {
			// Storing 0 means the next timer created for the rush row starts already finished, and
			// the row shows all zeros.
			SharedPreferencesUtil.saveLongForApp(mContext,"home_rush_time", 0L);
			vHour.setText("00");
			vMinute.setText("00");
			vSecond.setText("00");
		}

	}
	/**
	 * Stops the countdown and drops the timer so that the next bind of a rush row creates and
	 * starts a new one from the saved time.
	 */
	public void  clearCount(){
		if(mCountDownTimerRush != null){
			mCountDownTimerRush.cancel();
			mCountDownTimerRush = null;
		}
	}

	public void setOnShareClick(OnShareClick onShareClick) {
		this.onShareClick = onShareClick;
	}
	/**
	 * Runs only when a listener is set: the dialog is shown first, the host is asked for share
	 * data with a callback that passes the result on to setShareSkuId, and the commission is set
	 * as the dialog's amount.
	 */
	private void showShare(final String skuId, final String commission) {
		if(this.onShareClick != null) {
			vShares.show();
			this.onShareClick.click(skuId, new OnShareBack() {
				@Override
				public void onBack(GoodShareInfoEntity entity) {
					setShareSkuId(entity, skuId);
				}
			});
			vShares.setAmount(commission);
		}
	}


	/**
	 * 把商品id设置给分享的对话框
	 * @param entity
	 * @param skuID
	 */
	public void setShareSkuId(GoodShareInfoEntity entity, String skuID) {
		vShares.setSkuId(entity, Integer.parseInt(skuID));
	}
}

/*
 * Shows the signed-in user's browsing trace, which is read from the local GreenDao store using the
 * user id kept in shared preferences, reversed, and listed in a RecyclerView grouped by month-day.
 * In edit mode the user ticks records, and their goods ids collect in mlist while the footer
 * circle mCircle acts as select-all. Deleting removes the ticked records from both the store and
 * the in-memory list. SetTracesListType then reassigns group types and switches between the list
 * and the empty view. A share tap in the adapter asks the presenter for share info, and the answer
 * returns through handleGoodShareData to the callback the adapter supplied.
 */
package com.melsaria.gxs.mvp.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsaria.gxs.BaseApplication;
import com.melsaria.gxs.MainActivity;
import com.melsaria.gxs.R;
import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.app.tools.SharedPreferencesUtil;
import com.melsaria.gxs.di.component.DaggerMineTraceComponet;
import com.melsaria.gxs.di.module.MineTraceModule;
import com.melsaria.gxs.di.presenter.MineTracePresenter;
import com.melsaria.gxs.mvp.contract.MineTraceContact;
import com.melsaria.gxs.mvp.model.entity.event.EventMain;
import com.melsaria.gxs.mvp.model.entity.good.GoodShareInfoEntity;
import com.melsaria.gxs.mvp.model.entity.user.TraceBusinessEntity;
import com.melsaria.gxs.mvp.ui.View.GoodDetailShare;
import com.melsaria.gxs.mvp.ui.View.WarmDialog;
import com.melsaria.gxs.mvp.ui.user.adapter.MineTraceAdapter;
import com.melsaria.gxs.mvp.ui.util.GreenDaoUtil;
import com.melsaria.gxs.mvp.ui.util.ToastUtil;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * MVP view for the trace screen; mPresenter is filled by the injection set up in
 * setupActivityComponent before initWidget uses it.
 */
public class MineTraceActivity extends HBaseActivity<MineTracePresenter> implements MineTraceContact.View{

    @BindView(R.id.tvClearAll)
    TextView tvClearAll;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.rvTraceList)
    RecyclerView rvTraceList;
    /**
     * Bottom bar holding select-all and delete; shown only while edit mode is on.
     */
    @BindView(R.id.rlBottomWrapper)
    View rlBootomWrapper;

    @BindView(R.id.trace_rl_empty)
  RelativeLayout mTraceRlEmpty;//没有记录时的样式
    @BindView(R.id.iv_circle)
  ImageView mCircle;//全选按钮
    @BindView(R.id.fh_Share)
    GoodDetailShare mFhShare;
    /**
     * Goods ids of the ticked records, as strings; its size is compared with list's size to decide
     * whether select-all is lit.
     */
    private List<String> mlist = new ArrayList<>();
    WarmDialog dialog;
    /**
     * Records for the current user in display order. The same object is handed to the adapter, and
     * todelete removes from it in place.
     */
    private List<TraceBusinessEntity> list;
    /**
     * Assigned only when initWidget finds at least one record, so it stays null for an empty
     * trace.
     */
    MineTraceAdapter mAdapter;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the base back handling, resetting every record's selected flag.
        setSelected(false);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        rvTraceList.setLayoutManager(new LinearLayoutManager(this));
        // The user id is stored as an int and turned into a string as the store query key.
        int userInfoEntity = SharedPreferencesUtil.getInt(GlobalInfo.getInstance().app, "user_id");
        list = GreenDaoUtil.getIntance().loadTraceBusinessEntity((BaseApplication) getApplication(),String.valueOf(userInfoEntity));
        if (list != null && list.size() > 0) {
           // Reversed in place so the list shows the opposite of the store's order.
           Collections.reverse(list);

        }
        timelist.clear();
        // False for a null or empty list; then no adapter or listeners are attached and only the
        // empty view is shown.
        boolean setType = SetTracesListType(list);
        if(setType) {
            mAdapter = new MineTraceAdapter(this, list,mFhShare);
            rvTraceList.setAdapter(mAdapter);
            mAdapter.setOnShareClick(new MineTraceAdapter.OnShareClick() {
                @Override
                public void click(String id, MineTraceAdapter.OnShareBack onShareBack) {
                    // Only the most recent tap's callback is kept, and it receives whatever share
                    // result arrives next; parseInt throws NumberFormatException if the id isn't
                    // numeric.
                    mOnShareBack = onShareBack;
                    mPresenter.getShareInfo(GlobalInfo.getInstance().getInvitationCode(),Integer.parseInt(id));

                }
            });
            mAdapter.setOnEditCircleClickListener(new MineTraceAdapter.onEditCircleClickListener() {
                @Override
                public void Onclicked(String id, int position, ImageView circle) {
                    // Toggle: an id already ticked is unticked and every copy of it is removed
                    // from mlist; otherwise the record is ticked and its id added once.
                    if (mlist.contains(String.valueOf(id))) {
                        circle.setSelected(false);
                        list.get(position).setItemSelected(false);
                        Iterator<String> iterator = mlist.iterator();
                        while (iterator.hasNext()) {
                            String next = iterator.next();
                            if (next.equals(String.valueOf(id))) {
                                iterator.remove();
                            }
                        }

                    } else {
                        circle.setSelected(true);
                        list.get(position).setItemSelected(true);
                        mlist.add(String.valueOf(id));
                    }
                    // Select-all lights only when every record is ticked, e.g. 3 ticked of 3
                    // records; 2 of 3 turns it off.
                    if (mlist.size() == list.size()) {
                        mCircle.setSelected(true);
                    } else {
                        mCircle.setSelected(false);
                    }
                }
            });
        }
    }

    //已出现过的日期，首条记录标为"0"，同日期的其余记录标为"1"
    private List<String> timelist = new ArrayList<>();

    /**
     * Walks the list in order, giving type "0" to the first record of each month-day and "1" to
     * the rest; month-days A, A, B, A give 0, 1, 0, 1. It also sets the empty view and header
     * buttons, and returns whether any record remains.
     */
    private boolean SetTracesListType(List<TraceBusinessEntity> list){
        timelist.clear();
        boolean haveRefresh = false;
        if (list !=null&&list.size()>0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                if (!timelist.contains(list.get(i).getMonthDay())){
                    timelist.add(list.get(i).getMonthDay());
                    list.get(i).setType("0");
                }else {
                    list.get(i).setType("1");
                }
            }
            mTraceRlEmpty.setVisibility(View.GONE);
            tvEdit.setVisibility(View.VISIBLE);
            tvClearAll.setVisibility(View.VISIBLE);
            // Both branches hide the bottom bar.
            rlBootomWrapper.setVisibility(View.GONE);
            haveRefresh = true;
        }else {
            haveRefresh = false;
            mTraceRlEmpty.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.GONE);
            tvClearAll.setVisibility(View.GONE);
            rlBootomWrapper.setVisibility(View.GONE);
        }
        return haveRefresh;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_trace;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMineTraceComponet
                .builder()
                .appComponent(appComponent)
                .mineTraceModule(new MineTraceModule(this))
                .build()
                .inject(this);
    }

    /**
     * One handler for six views, dispatched on the clicked view id.
     */
    @OnClick({R.id.tvClearAll, R.id.tvEdit, R.id.tvDelete, R.id.ivBack, R.id.trace_toLook,R.id.trace_allselected})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvClearAll:
                dialog = new WarmDialog(this);
                dialog.setDigViewTxt("确定清空宝贝吗？", "", "确定", "取消");
                dialog.setActionBtnClickListener(new WarmDialog.OnActionBtnClickListener() {
                    @Override
                    public void onSure() {
                        // Wipes every stored trace record at once and switches to the empty view.
                        GreenDaoUtil.getIntance().deleteAllData((BaseApplication) getApplication());
                            mTraceRlEmpty.setVisibility(View.VISIBLE);
                            tvEdit.setVisibility(View.GONE);
                            tvClearAll.setVisibility(View.GONE);
                            rvTraceList.setVisibility(View.GONE);
                        ToastUtil.showBootomToast(MineTraceActivity.this, "删除成功");
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.tvEdit:
                // Ticks never carry over between entering and leaving edit mode.
                mlist.clear();
                // The current mode is read from the button text: "编辑" means not editing yet, and
                // the text flips to "取消" while editing.
                if (tvEdit.getText().toString().equals("编辑")) {
                    rlBootomWrapper.setVisibility(View.VISIBLE);
                    tvEdit.setText("取消");
                    tvClearAll.setVisibility(View.GONE);
                    mAdapter.setTraceData(true, false);
                } else {
                    rlBootomWrapper.setVisibility(View.GONE);
                    tvEdit.setText("编辑");
                    tvClearAll.setVisibility(View.VISIBLE);
                    mCircle.setSelected(false);
                    mAdapter.setTraceData(false, false);
                    // Leaving edit mode also clears every record's selected flag and refreshes the
                    // adapter.
                    setSelected(false);
                }
                break;
            case R.id.tvDelete:
                {
                    dialog = new WarmDialog(this);
                    dialog.setDigViewTxt("确定删除宝贝吗", "", "确定", "取消");
                    dialog.setActionBtnClickListener(new WarmDialog.OnActionBtnClickListener() {
                        @Override
                        public void onSure() {
                            GreenDaoUtil intance = GreenDaoUtil.getIntance();
                            // With select-all on, the whole store is cleared in one call instead
                            // of one delete per ticked id.
                            if (mCircle.isSelected()) {
                                intance.deleteAllData((BaseApplication) getApplication());
                                mTraceRlEmpty.setVisibility(View.VISIBLE);
                                rvTraceList.setVisibility(View.GONE);
                                rlBootomWrapper.setVisibility(View.GONE);
                                tvEdit.setVisibility(View.GONE);
                                tvClearAll.setVisibility(View.GONE);
                               ToastUtil.showBootomToast(MineTraceActivity.this, "删除成功");
                            } else {
                                // Each ticked id goes through todelete, which removes matching
                                // records from both the store and list.
                                int mCount = mlist.size();
                                if (mCount > 0) {
                                    for (int i = 0; i < mCount; i++) {
                                        String s = mlist.get(i);
                                        todelete(s);
                                    }
                                    mlist.clear();
                                    // Types must be recomputed because deleting a group's first
                                    // record would leave that day without a "0"; e.g. types 0, 1
                                    // for one day, delete the first, and the survivor becomes 0.
                                    boolean refresh = SetTracesListType(MineTraceActivity.this.list);
                                    // When nothing is left, SetTracesListType has already shown
                                    // the empty view, so the adapter is not refreshed.
                                    if (refresh){
                                        mAdapter.setTraceData(false, false);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    // Resets the label so the next tap on tvEdit enters edit mode
                                    // again; the bottom bar was hidden by SetTracesListType.
                                    tvEdit.setText("编辑");
                                    ToastUtil.showBootomToast(MineTraceActivity.this, "删除成功");
                                }
                            }
                            // Select-all is turned off after either branch.
                            mCircle.setSelected(false);
                        }

                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }
                    });
                }
                // Shows whichever dialog the delete branch just stored in the shared dialog field.
                dialog.show();
                break;
            case R.id.trace_toLook:
                // Opens the main screen and posts EventMain(1) on the default EventBus for its
                // subscribers.
                startActivity(new Intent(this,MainActivity.class));
                EventMain eventBus = new EventMain(1);
                EventBus.getDefault().post(eventBus);
                break;
            case R.id.trace_allselected:
                // Clearing select-all also empties mlist. Selecting all fills mlist with every
                // record's goods id; delete still relies on mCircle being on to remove everything.
                if(mCircle.isSelected()){
                    mAdapter.setTraceData(true, false);
                    mCircle.setSelected(false);
                    mlist.clear();
                    setSelected(false);
                }else {
                    mAdapter.setTraceData(true, true);
                    mCircle.setSelected(true);
                    mlist.clear();
                    for (TraceBusinessEntity entity : list) {
                        mlist.add(String.valueOf(entity.getGoodsId()));
                    }
                    setSelected(true);
                }
                break;
        }
    }



    /**
     * Removes every record whose goods id equals the given string from the store and from list;
     * the iterator's remove avoids ConcurrentModificationException, and a null list is skipped.
     */
    public void todelete(String goodsId) {
        if (list != null) {
            Iterator<TraceBusinessEntity> iterator = list.iterator();
            while (iterator.hasNext()){
                TraceBusinessEntity next = iterator.next();
                if (next.getGoodsId().equals(goodsId)){
                    GreenDaoUtil.getIntance().deleteData((BaseApplication) getApplication(),next);
                    iterator.remove();
                }
            }
        }
    }
    /**
     * 进行界面编辑，是否全部选中
     */
    public void setSelected(boolean isSelect) {
        // Sets every record's selected flag to isSelect and refreshes the adapter if one exists;
        // mlist is left for callers to manage.
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                if (isSelect) {
                    list.get(i).setItemSelected(true);
                } else {
                    list.get(i).setItemSelected(false);
                }
            }
            if(mAdapter != null)
                mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Callback taken from the latest adapter share tap; handleGoodShareData passes the presenter's
     * result to it.
     */
    private MineTraceAdapter.OnShareBack mOnShareBack;

    /**
     * These contract callbacks are empty, so loading, messages, share errors, launch and finish
     * requests from the presenter change nothing on this screen.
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
    public void handleShareError(Throwable t) {

    }

    @Override
    public void handleGoodShareData(final GoodShareInfoEntity data) {
       // The null check covers a share result that arrives before any share tap has stored a
       // callback.
       if (mOnShareBack !=null) mOnShareBack.onBack (data);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }
}

/*
 * Search page fragment. It reads an optional BeanSearch from its arguments, binds its views, and
 * on every resume reloads the saved history from GoodsSearchManager into the flow layout as
 * tappable tags. The keyboard search action, the search button and each history tag all lead into
 * searchInfo, which rejects empty text, stores the key in history and opens ActivityGoodList with
 * the BeanSearch. The clear button asks for confirmation before it wipes history. mRecordDatas is
 * shared state: refreshRecordData replaces it, and the click handlers read it.
 */
package com.melsaria.gxs.mvp.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.ui.View.FlowLayout;
import com.melsaria.gxs.mvp.ui.View.dialog.AlertDialog;
import com.melsaria.gxs.mvp.ui.View.myView.SearchEditText;
import com.melsaria.gxs.mvp.ui.View.myView.pull.PullRefreshListView;
import com.melsaria.gxs.mvp.ui.base.BaseFragment;
import com.melsaria.gxs.mvp.ui.good.ActivityGoodList;
import com.melsaria.gxs.mvp.ui.search.adapter.SearchThinkAdapter;
import com.melsaria.gxs.mvp.ui.search.bean.BeanSearch;
import com.melsaria.gxs.mvp.ui.util.ToastUtil;

import java.util.List;

public class FragmentSearch extends BaseFragment {
    private PullRefreshListView vListView;
    LinearLayout vClean;
    private LinearLayout vBtnPrevious;
    private SearchEditText vEditText;
    private LinearLayout vSearch;
    private TextView vHistoricalRecord;
    FlowLayout vFlowLayout;


    View vfootView;
    private SearchThinkAdapter mRecordAdapter;
    GoodsSearchManager mGoodsManager;
    List<String> mRecordDatas;

    /**
     * Taken from the arguments when present, otherwise created at the first search. The same
     * object is updated and sent again on each search, so fields the caller set, such as condition
     * or judge, pass through to the goods list unchanged.
     */
    private BeanSearch mBeanSearch;


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void getArgumentData(Bundle bundle) {
        // A missing key gives null, which fails instanceof, so both an absent and a wrongly typed
        // value leave mBeanSearch null.
        if (null != bundle && bundle.getSerializable("data") instanceof BeanSearch) {
            mBeanSearch = (BeanSearch) bundle.getSerializable("data");
        }
        // Every caller gets the one shared manager instance, so history stays the same across
        // screens.
        mGoodsManager = GoodsSearchManager.newInstall();
    }

    @Override
    protected void getViewById(View view) {
        vListView = (PullRefreshListView) view.findViewById(R.id.as_refreshRecyclerView);
        vClean = (LinearLayout) view.findViewById(R.id.fs_clean);
        vBtnPrevious = (LinearLayout) view.findViewById(R.id.btn_previous);
        vEditText = (SearchEditText) view.findViewById(R.id.fs_editText);
        vSearch = (LinearLayout) view.findViewById(R.id.as_search);
        vHistoricalRecord = (TextView) view.findViewById(R.id.ass_historical_record);
        vFlowLayout = (FlowLayout) view.findViewById(R.id.fs_flowlayout);

        // Editor, search-button and clear listeners need the views found above, so this runs only
        // after all findViewById calls.
        editorActionListener();

        initUI();
    }

    //初始化ui
    private void initUI() {
        vListView.setVisibility(View.GONE);
        mRecordAdapter = new SearchThinkAdapter(getContext());

        vListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击的是清除历史纪录
                if (null != mRecordDatas && position == mRecordDatas.size()) {
                    mGoodsManager.cleanHistoryRecord(getContext());
                    refreshRecordData();
                } else if (null != mRecordDatas && position < mRecordDatas.size()) {
                    //点击历史记录直接搜索
                    searchInfo(mRecordDatas.get(position));
                }
            }
        });

        vListView.setAdapter(mRecordAdapter);
        vListView.setEnableRefreshing(false);
        vListView.setEnableLoadMore(false);

        //监听搜索框的变化
        vEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes text made only of spaces behave like an empty box.
                if (s.toString().trim().length() > 0) {
                    if (null != mRecordAdapter) {
                        vListView.setVisibility(View.GONE);
                        mRecordAdapter.setRecordDatas(mRecordDatas);
                    }
                } else {
                    vListView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initFlowLayout() {
        if (vFlowLayout != null) {
            vFlowLayout.removeAllViews();
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The null check sits in the loop condition, so a null list just leaves the layout
        // emptied.
        for (int i = 0; mRecordDatas != null && i < mRecordDatas.size(); i++) {
            final TextView textView = (TextView) inflater.inflate(R.layout.flowlayout_tv, vFlowLayout, false);
            // A final local copy is captured so each tag's click searches its own text rather than
            // a shared loop variable.
            final String record = mRecordDatas.get(i);
            textView.setText(record);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchInfo(record);
                }
            });
            vFlowLayout.addView(textView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes a key saved by searchInfo show up when the user returns
        // from the goods list.
        refreshRecordData();
    }

    @Override
    protected void getData() {
        vBtnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
    }

    //设置搜索框的输入监听
    private void editorActionListener() {
        vEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; any other action returns false so
                // the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String editText = getEditText();
                    searchInfo(editText);
                    return true;
                }
                return false;
            }
        });

        vSearch.setOnClickListener(view ->
        {
            searchInfo(getEditText());
        });

        vClean.setOnClickListener(view -> {
            new AlertDialog.Builder(getContext())
                    .message("确认删除全部历史记录").messageNegative("取消").messagePositive("确定")
                    .build()
                    .setIDialogImgClick1(new AlertDialog.IDialogImgClick1() {
                        @Override
                        public void PositiveClickListener(AlertDialog dialog) {
                            // The dialog is closed first, then history is removed and the tags are
                            // rebuilt from the now empty store.
                            dialog.dismiss();
                            if (mGoodsManager != null) {
                                mGoodsManager.cleanHistoryRecord(getContext());
                                refreshRecordData();
                            }
                        }

                        @Override
                        public void NegativeClickListener(AlertDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .create1()
                    .show();
        });
    }

    //刷新历史数据
    final void refreshRecordData() {
        // This is null when nothing is stored, which hides the clear button and heading; a
        // non-null list shows both.
        mRecordDatas = mGoodsManager.getHistoryRecord(getContext());
        if (null != mRecordDatas) {
            vClean.setVisibility(View.VISIBLE);
            vHistoricalRecord.setVisibility(View.VISIBLE);
        } else {
            vClean.setVisibility(View.INVISIBLE);
            vHistoricalRecord.setVisibility(View.GONE);
        }
        initFlowLayout();
    }

    //直接搜索
    private void searchInfo(String searchKey) {
        // Text from getEditText is already trimmed, so input made only of spaces ends here with a
        // toast. Tag text is passed as stored.
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtil.showToast(getContext(), "搜索不能为空");
            return;
        }
        if (null == mBeanSearch) {
            mBeanSearch = new BeanSearch();
        }
        mBeanSearch.searchKey = searchKey;
        mBeanSearch.isShowSearch = true;
        // The chosen key is written back into the box with the cursor at its end, so a tag tap
        // also fills the search field.
        vEditText.setText(searchKey);
        vEditText.setSelection(searchKey.length());
        // History is saved before the goods list opens, so this key is first in the list when this
        // screen resumes.
        mGoodsManager.saveHistoryRecord(getContext(), searchKey);

        Intent intent = new Intent(getContext(), ActivityGoodList.class);
        intent.putExtra("data", mBeanSearch);
        startActivity(intent);
    }

    //获取搜索框中的内容
    public String getEditText() {
        return vEditText.getText().toString().trim();
    }

    private void addRecordheader() {
        // The footer is inflated only once; the null guard keeps repeat calls from adding a second
        // footer.
        if (vfootView == null) {
            vfootView = View.inflate(getContext(), R.layout.histroy_rec_foot, null);
            vListView.getListView().addFooterView(vfootView);
        }
    }
}

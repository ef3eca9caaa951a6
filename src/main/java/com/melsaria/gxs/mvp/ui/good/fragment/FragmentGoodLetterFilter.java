/*
 * Lists brand names grouped by the first letter of their pinyin, and lets a side letter bar jump
 * the list to a letter. getViewById builds a fixed name list, converts it with filledData into
 * models that carry a sort letter, sorts them with PinyinComparator and hands them to
 * AdapterLetterFilter. initEvents then wires the SideBar, which looks up the touched letter's
 * position in that adapter. The adapter exists before any letter can be touched, because
 * initEvents runs last in getViewById.
 */
package com.melsaria.gxs.mvp.ui.good.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.ui.View.Pinyin.PinyinComparator;
import com.melsaria.gxs.mvp.ui.View.Pinyin.PinyinUtils;
import com.melsaria.gxs.mvp.ui.View.Pinyin.SideBar;
import com.melsaria.gxs.mvp.ui.View.myView.pull.PullRefreshListView;
import com.melsaria.gxs.mvp.ui.base.BaseFragment;
import com.melsaria.gxs.mvp.ui.good.adapter.AdapterLetterFilter;
import com.melsaria.gxs.mvp.ui.good.bean.GoodLetterModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentGoodLetterFilter extends BaseFragment {

    private PullRefreshListView vListView;
    private AdapterLetterFilter mAdapterLetterFilter;
    private SideBar sideBar;

    @Override
    protected void getData() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_good_letter_filter;
    }

    @Override
    protected void getViewById(View view) {
        vListView = (PullRefreshListView) view.findViewById(R.id.fglf_list);
        sideBar = (SideBar) view.findViewById(R.id.sidrbar);
        // Sorting comes after filledData, so the adapter and its section lookup see the sorted
        // order.
        List<GoodLetterModel> list = filledData(createGoodLetterMode());
        Collections.sort(list, new PinyinComparator());
        mAdapterLetterFilter = new AdapterLetterFilter(getContext(), list);
        vListView.setAdapter(mAdapterLetterFilter);
        vListView.setEnableRefreshing(false);
        //  注册事件
        initEvents();
    }

    /**
     * Seven brand models holding only a name; ids stay at the model's default.
     */
    private List<GoodLetterModel> createGoodLetterMode() {
        List<GoodLetterModel> list = new ArrayList<>();
        GoodLetterModel goodLetterModel = new GoodLetterModel();
        goodLetterModel.setName("佰草集");
        GoodLetterModel goodLetterModel2 = new GoodLetterModel();
        goodLetterModel2.setName("芭莱芭秀");
        GoodLetterModel goodLetterModel3 = new GoodLetterModel();
        goodLetterModel3.setName("韩束");
        GoodLetterModel goodLetterModel4 = new GoodLetterModel();
        goodLetterModel4.setName("花印");
        GoodLetterModel goodLetterModel5 = new GoodLetterModel();
        goodLetterModel5.setName("妮维雅");
        GoodLetterModel goodLetterModel6 = new GoodLetterModel();
        goodLetterModel6.setName("欧莱雅");
        GoodLetterModel goodLetterModel7 = new GoodLetterModel();
        goodLetterModel7.setName("元素");
        list.add(goodLetterModel);
        list.add(goodLetterModel2);
        list.add(goodLetterModel3);
        list.add(goodLetterModel4);
        list.add(goodLetterModel5);
        list.add(goodLetterModel6);
        list.add(goodLetterModel7);
        return list;
    }

    private void initEvents() {
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // The 热门 entry of the bar jumps to the top row; every other entry is matched by
                // its first character.
                if (s.equals("热门")) {
                    vListView.getListView().setSelection(0);
                } else {
                    //该字母首次出现的位置
                    int position = mAdapterLetterFilter.getPositionForSection(s.charAt(0));
                    // -1 means no row starts with that letter, so the list stays where it is.
                    // Otherwise the row one past the returned position is selected, e.g. position
                    // 3 selects row 4.
                    if (position != -1) {
                        ListView listView = vListView.getListView();
                        listView.setSelection(position + 1);
                    }
                }
            }
        });

    }

    /**
     * Builds new models rather than editing the input, copying name and id. sortLetters is set
     * from the first pinyin character only when that character is a capital A–Z; names whose
     * pinyin starts with anything else keep no sort letter. Each name must give a non-empty pinyin
     * string, because substring(0, 1) throws on an empty one.
     */
    @SuppressLint("DefaultLocale")
    private List<GoodLetterModel> filledData(List<GoodLetterModel> list) {
        List<GoodLetterModel> listModel = new ArrayList<>();
        List<String> indexString = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            GoodLetterModel goodLetterModel = new GoodLetterModel();
            goodLetterModel.setName(list.get(i).getName());//存放原始数据
            goodLetterModel.setId(list.get(i).getId());
            //汉字转换成拼音
            String pinyinStr = PinyinUtils.getPingYin(list.get(i).getName());
            // toUpperCase here lets a lowercase initial such as b pass the [A-Z] test; the second
            // toUpperCase on the matched letter changes nothing more.
            String sortString = pinyinStr.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                goodLetterModel.setSortLetters(sortString.toUpperCase());
                if (!indexString.contains(sortString)) {
                    indexString.add(sortString);
                }
            }
            listModel.add(goodLetterModel);
        }
        return listModel;
    }

    @Override
    protected void getArgumentData(Bundle bundle) {

    }
}

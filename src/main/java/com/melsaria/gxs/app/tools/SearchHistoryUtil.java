/*
 * Keeps up to ten recent search terms in shared preferences as one comma-separated string.
 * addOne2HisList edits a caller's in-memory list, save writes that list, read parses it back, and
 * clearAll stores an empty string.
 */
package com.melsaria.gxs.app.tools;

import android.content.Context;
import android.text.TextUtils;

import com.xinhuamm.xinhuasdk.utils.DataHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryUtil {
    private SearchHistoryUtil() {
    }

    private static final String prefSearchKey = "searchHistory";

    /***
     *  读取历史查询，返回已保存的历史查询列表
     * @param ctx context
     * @return  历史查询列表
     */
    public static List<String> read(Context ctx) {
        List<String> list;
        String searchHistory = DataHelper.getStringSF(ctx, prefSearchKey);
        if (TextUtils.isEmpty(searchHistory)) {
            return new ArrayList<>();
        } else {
            // Each comma starts a new entry, so a term must not contain one. Only the first ten
            // pieces are kept, each one trimmed.
            String[] histories = searchHistory.split(",");
            int length = histories.length;
            if (length < 10) {
                list = new ArrayList<>();
                for (String history : histories) {
                    list.add(history.trim());
                }

            } else {
                list = new ArrayList<>();
                for (int i = 0; i < 10; i++) {
                    list.add(histories[i].trim());

                }
            }
            return list;
        }
    }

    /**
     * 保存历史查询到sharedPreference中。
     * 保存成功，返回true
     */
    public static boolean save(Context ctx, List<String> list) {

        boolean result = false;
        if (null != list) {
            if (list.size() > 10) {
                // subList is a view of the caller's list and is used here only to build the
                // string.
                list = list.subList(0, 10);
            }
            // toString gives "[a, b]". Removing every bracket leaves "a, b", which read splits and
            // trims back to a and b. Brackets inside terms are removed too, and an empty list
            // stores an empty string.
            String str = list.toString();

            if (str != null && str.contains("[")) {
                str = str.replace("[", "");
                str = str.replace("]", "");
                str = str.trim();
            }
            DataHelper.setStringSF(ctx, prefSearchKey, str);
            result = true;
        }

        return result;
    }


    /**
     * 清空历史查询
     */
    public static boolean clearAll(Context ctx) {

        boolean result = false;
        DataHelper.setStringSF(ctx, prefSearchKey, "");
        result = true;

        return result;
    }


    /**
     * 添加一条搜索记录到历史列表中。
     * 成功添加过，返回一个true；否则返回false
     */
    public static boolean addOne2HisList(String curSearch, List<String> hisList) {
        boolean result = false;
        // Mutates hisList in place. A null or empty term, or one already present by equals,
        // returns false and leaves the list unchanged. Otherwise the term goes to index 0 and the
        // tail is cut back to ten entries.
        if (!TextUtils.isEmpty(curSearch) && null != hisList) {
            //不能存在重复搜索项。
            if (hisList.contains(curSearch)) {
                return false;
            } else {
                //顶到最新位置
                hisList.add(0, curSearch);
                //最多只能保存10条历史搜索
                int count = hisList.size();
                while (count > 10) {
                    hisList.remove(hisList.size() - 1);
                    count--;
                }
                result = true;
            }
        }
        return result;
    }
}

/*
 * Stores the recent search keys for the whole app as one string in shared preferences, with
 * entries joined by a fixed separator and the newest first. saveHistoryRecord puts the new key in
 * front of up to RECORDMAX - 1 older keys, dropping any equal to it. getHistoryRecord splits the
 * string back into at most RECORDMAX entries, and cleanHistoryRecord removes the stored value.
 */
package com.melsaria.gxs.mvp.ui.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.melsaria.gxs.app.tools.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史记录记录管理器
 */

public class GoodsSearchManager {
    /**
     * Upper bound on how many history entries are kept and returned.
     */
    public static final int RECORDMAX = 10;
    private SharedPreferences sharedPreferences;
    private static GoodsSearchManager shopSearchManager;

    /**
     * Lazily creates the single instance; synchronized so that two threads calling at once cannot
     * each create one.
     */
    public static synchronized GoodsSearchManager newInstall() {
        if (null == shopSearchManager) {
            shopSearchManager = new GoodsSearchManager();
        }
        return shopSearchManager;
    }

    private GoodsSearchManager() {
    }

    public void saveHistoryRecord(Context context, String record) {
        String historyRecord = SharedPreferencesUtil.getStringForApp(context, "historyRecord");
        if (null != historyRecord) {
            // History made only of spaces counts as empty; earlier records keep their own spaces.
            if (!TextUtils.isEmpty(historyRecord.replaceAll(" ", ""))) {
                // Example: stored "a", separator, "b" and saving "b" drops the old "b", so the
                // result is "b" followed by the separator and "a". With no stored history, only
                // the new key is written.
                record += switchString(record, historyRecord);
            }
        }
        SharedPreferencesUtil.saveStringForApp(context, "historyRecord", record);
    }

    public List<String> getHistoryRecord(Context context) {
        String historyRecord = SharedPreferencesUtil.getStringForApp(context, "historyRecord");
        // An empty or absent value gives null, not an empty list; callers treat null as having no
        // history.
        if (TextUtils.isEmpty(historyRecord)) {
            return null;
        }
        return splitHistroyRecord(null, historyRecord, RECORDMAX);
    }

    public void cleanHistoryRecord(Context context){
        SharedPreferencesUtil.removeStringForApp(context, "historyRecord");
    }

    private List<String> splitHistroyRecord(String excludeStr, String allHistory, int size) {
        String[] historyRecords = allHistory.split("\u5ad1#");
        List<String> historys = new ArrayList<String>();
        for (String s : historyRecords) {
            // A null excludeStr matches nothing, so all parts are kept up to size. Because
            // String.split drops trailing empty strings, a string ending in the separator adds no
            // blank entry.
            if (!s.equals(excludeStr) && historys.size() < size) {
                historys.add(s);
            }
        }
        return historys;
    }

    private String switchString(String record, String historyRecord) {
        // One slot fewer than RECORDMAX leaves room for the new record placed in front, so the
        // total stays at most RECORDMAX.
        List<String> historys = splitHistroyRecord(record, historyRecord, RECORDMAX - 1);
        StringBuffer value = new StringBuffer();
        for (int i = 0; i < historys.size(); i++) {
            value.append("\u5ad1#" + historys.get(i));
        }
        return value.toString();
    }

}

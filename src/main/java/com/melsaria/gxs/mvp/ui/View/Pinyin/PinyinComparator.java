/*
 * Sort comparator for brand models. A missing or empty sort letter falls into the "#" bucket, and
 * that bucket goes after every other letter.
 */
package com.melsaria.gxs.mvp.ui.View.Pinyin;

import com.melsaria.gxs.mvp.ui.good.bean.GoodLetterModel;

import java.util.Comparator;

/**
 * Orders brands by their sort letter A..Z; entries without a letter (or "#") come last.
 */
public class PinyinComparator implements Comparator<GoodLetterModel> {

    @Override
    public int compare(GoodLetterModel o1, GoodLetterModel o2) {
        String l1 = letterOf(o1);
        String l2 = letterOf(o2);
        // Two "#" entries are equal here, so the two checks below only run when exactly one side
        // is "#".
        if (l1.equals(l2)) {
            return 0;
        }
        if (l1.equals("#")) {
            return 1;
        }
        if (l2.equals("#")) {
            return -1;
        }
        return l1.compareTo(l2);
    }

    private static String letterOf(GoodLetterModel model) {
        String letters = model.getSortLetters();
        return letters == null || letters.length() == 0 ? "#" : letters;
    }
}

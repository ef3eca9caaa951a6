package com.melsaria.gxs.mvp.ui.View.Pinyin;

import android.icu.text.Transliterator;
import android.text.TextUtils;

/**
 * Chinese to pinyin, through ICU's Han-Latin transliteration.
 */
public class PinyinUtils {

    private static Transliterator sTransliterator;

    /**
     * Returns the lower-case pinyin of every Chinese character, without tones or spaces, e.g.
     * "韩束" gives "hanshu". Other characters are kept as they are; null gives "".
     */
    public static String getPingYin(String inputString) {
        if (TextUtils.isEmpty(inputString)) {
            return "";
        }
        StringBuilder output = new StringBuilder();
        for (int i = 0; i < inputString.length(); i++) {
            char c = inputString.charAt(i);
            if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                output.append(transliterator().transliterate(String.valueOf(c)).trim().toLowerCase());
            } else {
                output.append(c);
            }
        }
        return output.toString();
    }

    private static synchronized Transliterator transliterator() {
        if (sTransliterator == null) {
            sTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return sTransliterator;
    }
}

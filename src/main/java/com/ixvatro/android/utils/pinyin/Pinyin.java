package com.ixvatro.android.utils.pinyin;

import android.icu.text.Transliterator;

/**
 * Chinese characters to pinyin, through the platform's ICU transliterator.
 */
public class Pinyin {

    private static Transliterator sTransliterator;

    /**
     * The upper-case pinyin of a Chinese character without tone marks (e.g. '张' gives "ZHANG");
     * any other character is returned as it is.
     */
    public static synchronized String toPinyin(char c) {
        if (Character.UnicodeScript.of(c) != Character.UnicodeScript.HAN) {
            return String.valueOf(c);
        }
        if (sTransliterator == null) {
            sTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");
        }
        return sTransliterator.transliterate(String.valueOf(c));
    }
}

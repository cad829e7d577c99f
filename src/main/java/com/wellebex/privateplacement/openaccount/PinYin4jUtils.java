package com.wellebex.privateplacement.openaccount;

import android.icu.text.Transliterator;

/**
 * Pinyin spellings of Chinese names for search, through the platform's Han-Latin transliterator.
 * Both methods return the spellings comma-separated (one here: the transliterator gives each
 * character its usual reading).
 */
public class PinYin4jUtils {
    private static Transliterator sTransliterator;

    private static synchronized String[] syllables(String text) {
        if (sTransliterator == null) {
            sTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        }
        return sTransliterator.transliterate(text == null ? "" : text).trim().split("\\s+");
    }

    /** Full pinyin without tones or spaces, e.g. 招商银行 -> zhaoshangyinhang. */
    public static String converterToSpell(String chines) {
        StringBuilder sb = new StringBuilder();
        for (String s : syllables(chines)) {
            sb.append(s);
        }
        return sb.toString();
    }

    /** Initials, e.g. 招商银行 -> zsyh. */
    public static String converterToFirstSpell(String chines) {
        StringBuilder sb = new StringBuilder();
        for (String s : syllables(chines)) {
            if (!s.isEmpty()) {
                sb.append(s.charAt(0));
            }
        }
        return sb.toString();
    }
}

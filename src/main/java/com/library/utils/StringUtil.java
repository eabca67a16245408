package com.library.utils;

public class StringUtil {
    /** True for null or for text that is blank once trimmed. */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }
}

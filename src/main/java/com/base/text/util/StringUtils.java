package com.base.text.util;

import android.widget.TextView;

import app.common.AppUtils;

/**
 * Small text helpers: a prefix joined to a value in a TextView, and builder shortcuts.
 */
public class StringUtils {

    /**
     * text must not be null, because the StringBuilder(String) constructor throws on null.
     */
    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    /**
     * Shows the prefix followed by the text, e.g. "¥" and "3.5" give "¥3.5".
     */
    public static void setJoinedText(String prefix, String text, TextView textView) {
        // A null text is appended as the four letters "null".
        textView.setText(builderOf(prefix).append(text).toString());
    }

    /**
     * The value is written in the short price form, so 3 gives "¥3".
     */
    public static void setJoinedText(String prefix, double value, TextView textView) {
        setJoinedText(prefix, AppUtils.formatPriceShort(value), textView);
    }

    /**
     * Appends the text and the suffix to the given builder.
     */
    public static CharSequence format(StringBuilder builder, String text, String suffix) {
        // The given builder is changed in place. The return value is a String of its whole
        // content, not just the added part.
        return builder.append(text).append(suffix).toString();
    }
}

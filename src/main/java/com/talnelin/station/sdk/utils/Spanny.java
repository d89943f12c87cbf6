/*
 * Extends SpannableStringBuilder with chainable append overloads that attach span objects to
 * exactly the text just added. New spans use the current flags, which are SPAN_EXCLUSIVE_EXCLUSIVE
 * unless setFlag changes them for later spans. findAndSpan marks every literal occurrence of a
 * string, and spanText styles a standalone SpannableString.
 */
package com.talnelin.station.sdk.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

public class Spanny extends SpannableStringBuilder {

    public interface GetSpan {
        Object getSpan();
    }

    private int flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;


    public Spanny() {
        super("");
    }

    public Spanny(CharSequence text) {
        super(text);
    }

    public Spanny(CharSequence text, Object what) {
        super(text);
        applySpan(what, 0, text.length());
    }

    /**
     * A single span argument selects the constructor above instead; here every object covers the
     * whole text.
     */
    public Spanny(CharSequence text, Object... what) {
        super(text);
        for (Object o : what) {
            applySpan(o, 0, length());
        }
    }

    public Spanny append(CharSequence text) {
        super.append(text);
        return this;
    }

    /**
     * Starting at length 5 with text "ab", temp ".ab" brings the length to 8, and the span covers
     * 5 to 6, only the dot.
     */
    public Spanny append(CharSequence text, ImageSpan span) {
        // 图片占位字符，由 span 覆盖
        CharSequence temp = "." + text;
        append(temp);
        applySpan(span, length() - temp.length(), length() - temp.length() + 1);
        return this;
    }

    private void applySpan(Object what, int start, int end) {
        setSpan(what, start, end, flags);
    }

    public void setFlag(int flag) {
        flags = flag;
    }

    public Spanny append(CharSequence text, Object what) {
        append(text);
        applySpan(what, length() - text.length(), length());
        return this;
    }

    public Spanny append(CharSequence text, Object... what) {
        append(text);
        for (Object o : what) {
            applySpan(o, length() - text.length(), length());
        }
        return this;
    }

    public Spanny setSpan(Object what, int start, int end) {
        applySpan(what, start, end);
        return this;
    }

    public static SpannableString spanText(CharSequence text, Object what, int start, int end) {
        SpannableString spannedText = new SpannableString(text);
        spannedText.setSpan(what, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannedText;
    }

    /**
     * Matches with indexOf, not as a regular expression, and moves past each hit, so matches never
     * overlap, with GetSpan supplying a new object per match. For "aaa" and "aa", only 0–2 is
     * spanned.
     */
    public Spanny findAndSpan(CharSequence regex, GetSpan getSpan) {
        int position = 0;

        while (position != -1) {
            position = toString().indexOf(regex.toString(), position);

            if (position != -1) {
                setSpan(getSpan.getSpan(), position, position + regex.length());
                position += regex.length();
            }
        }

        return this;
    }
}

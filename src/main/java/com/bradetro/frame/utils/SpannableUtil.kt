/*
 * Applies size, bold or normal style, or foreground color spans to the regex matches of a keyword
 * inside a SpannableString, and can pair each styled range with a click span. Each public
 * changeRich* call forwards to a private toRich* helper, which changes the given span in place and
 * returns that same object, so calls can be chained on one string. The three helpers share the
 * same match loop and differ only in the style span they add.
 */
package com.bradetro.frame.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.annotation.Px

import java.util.regex.Pattern

object SpannableUtil {
    /**
     * Sets an AbsoluteSizeSpan on matches using its single-argument constructor, which takes the
     * size in pixels.
     */
    private fun toRichSize(
        span: SpannableString,
        mSubString: String,
        dpVal: Int,
        isAllShow: Boolean,
        clickSpan: ClickableSpan?
    ): SpannableString {
        try {
            // The keyword must appear as literal text before it is compiled as a regex, so an
            // empty or absent keyword leaves the span unchanged; for example, \d+ does nothing
            // unless the text literally contains \d+.
            if (!span.contains(mSubString) || TextUtils.isEmpty(mSubString)) return span
            // An invalid pattern throws here, and the empty catch returns the span unchanged; an
            // exception inside the loop returns the span with the spans already set on earlier
            // matches.
            val p = Pattern.compile(mSubString)
            val m = p.matcher(span)
            while (m.find()) {
                val start = m.start()
                val end = m.end()
                // Both spans cover the same start-to-end range with exclusive flags, so text
                // inserted later at either edge does not take on the style.
                span.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                span.setSpan(AbsoluteSizeSpan(dpVal), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // With isAllShow false only the first match is styled; with true every
                // non-overlapping match is, e.g. "ab" in "abab" styles 0–2 and 2–4.
                if (!isAllShow) {
                    return span
                }
            }
        } catch (e: Exception) {
        }
        return span
    }

    private fun toRichBold(
        span: SpannableString,
        mSubString: String,
        isBold: Boolean,
        isAllShow: Boolean,
        clickSpan: ClickableSpan?
    ): SpannableString {
        try {
            if (!span.contains(mSubString) || TextUtils.isEmpty(mSubString)) return span
            val p = Pattern.compile(mSubString)
            val m = p.matcher(span)
            while (m.find()) {
                val start = m.start()
                val end = m.end()
                span.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // When isBold is false, a NORMAL StyleSpan is added on top; any earlier bold span
                // is not removed.
                span.setSpan(
                        StyleSpan(if (isBold) Typeface.BOLD else Typeface.NORMAL),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                if (!isAllShow) {
                    return span
                }
            }
        } catch (e: Exception) {
        }
        return span
    }

    private fun toRichColor(
        span: SpannableString,
        mSubString: String,
        colorVal: Int,
        isAllShow: Boolean,
        clickSpan: ClickableSpan?
    ): SpannableString {
        // An empty keyword colors the whole text from 0 to its length and adds no click span; the
        // size and bold helpers instead return the span unchanged for an empty keyword.
        if (mSubString.isEmpty()) {
            span.setSpan(ForegroundColorSpan(colorVal), 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return span
        }
        try {
            if (!span.contains(mSubString) || TextUtils.isEmpty(mSubString)) return span
            val p = Pattern.compile(mSubString)
            val m = p.matcher(span)
            while (m.find()) {
                val start = m.start()
                val end = m.end()
                span.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                span.setSpan(ForegroundColorSpan(colorVal), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (!isAllShow) {
                    return span
                }
            }
        } catch (e: Exception) {
        }
        return span
    }


    /**
     * @param span        SpannableString
     * @param keyword     要匹配的子串(按正则处理)
     * @param size        px
     * @param loop        是否循环处理所有匹配项,默认false
     * 设置指定字符串的字号
     */
    @JvmStatic
    fun changeRichSize(
        span: SpannableString, keyword: String,
        @Px size: Int,
        loop: Boolean = false,
        clickableSpan: ClickableSpan? = null,
    ): SpannableString {
        return toRichSize(span, keyword, size, loop, clickableSpan)
    }

    /**
     * @param span        SpannableString
     * @param keyword     要匹配的子串(按正则处理)
     * @param isBold      是否加粗
     * @param loop        是否循环处理所有匹配项,默认false
     * 设置指定字符串是否加粗
     */
    @JvmStatic
    fun changeRichBold(
        span: SpannableString, keyword: String,
        isBold: Boolean,
        loop: Boolean = false,
        clickableSpan: ClickableSpan? = null,
    ): SpannableString {
        return toRichBold(span, keyword, isBold, loop, clickableSpan)
    }

    /**
     * @param span          SpannableString
     * @param keyword       要匹配的子串(按正则处理),为空时整段着色
     * @param color         着色
     * @param loop          是否循环处理所有匹配项,默认false
     *
     * 设置指定字符串的颜色
     */
    @JvmStatic
    fun changeRichColor(
        span: SpannableString, keyword: String,
        color: Int,
        loop: Boolean = false,
        clickableSpan: ClickableSpan? = null,
    ): SpannableString {
        return toRichColor(span, keyword, color, loop, clickableSpan)
    }


}

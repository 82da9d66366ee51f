package com.bradetro.frame.extend

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import java.util.regex.Pattern

/**
 * Java-facing wrappers; each forwards to the SpannableString extension of the same name and
 * returns the same instance, modified in place.
 */
object SpannableUtil {


    /**
     * 设置字号大小
     *
     * @param span         源Span
     * @param keyword      词条
     * @param size         字体大小
     * @param loop         是否遍历全部匹配项
     * @param clickableSpan ClickableSpan 可以为null
     */
    @JvmStatic
    fun changeRichSize(span: SpannableString, keyword: String, size: Int, loop: Boolean = false,
                       clickableSpan: ClickableSpan? = null): SpannableString {
        // The keyword is compiled as a regex, so metacharacters in it change what is matched.
        return span.toRichSize(keyword, size, loop, clickableSpan)
    }

    /**
     * @param span         源Span
     * @param keyword      词条 多个词 | 分割
     * @param isBold       粗体
     * @param loop         是否遍历全部匹配项
     * @param clickableSpan ClickableSpan 可以为null
     */
    @JvmStatic
    fun changeRichBold(span: SpannableString, keyword: String, isBold: Boolean, loop: Boolean = false,
                       clickableSpan: ClickableSpan? = null): SpannableString {
        // A keyword like "a|b" matches either word because it is used as a regex pattern.
        return span.toRichBold(keyword, isBold, loop, clickableSpan)
    }

    /**
     * @param span         源Span
     * @param keyword      词条
     * @param color        字体颜色
     * @param loop         是否遍历全部匹配项
     * @param clickableSpan ClickableSpan 可以为null
     */
    @JvmStatic
    fun changeRichColor(span: SpannableString, keyword: String, color: Int, loop: Boolean = false,
                        clickableSpan: ClickableSpan? = null): SpannableString {
        // An empty keyword colours the whole text instead of matching nothing.
        return span.toRichColor(keyword, color, loop, clickableSpan)
    }
}

/**
 * 设置字号大小
 *
 * @param keyword      词条
 * @param size         字体大小
 * @param loop         是否遍历全部匹配项
 * @param clickableSpan ClickableSpan  可以为null，如果有则监听处理
 */
fun SpannableString.toRichSize(keyword: String, size: Int, loop: Boolean = false, clickableSpan: ClickableSpan? = null): SpannableString {
    // The contains check is a literal test, so a regex keyword whose text does not literally
    // appear is skipped even if the pattern would match.
    if (!this.contains(keyword) || TextUtils.isEmpty(keyword)) {
        return  this
    }
    try {
        // Invalid patterns throw here and are swallowed below, leaving the text unchanged.
        val p = Pattern.compile(keyword)
        val m = p.matcher(this)
        while (m.find()) {
            val start = m.start()
            val end = m.end()
            // A null clickableSpan is passed straight to setSpan; any exception it causes is
            // swallowed, which also stops the size span from being set.
            this.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            this.setSpan(AbsoluteSizeSpan(size), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Without loop only the first match is styled.
            if (!loop) {
                break
            }
        }
    } catch (e: Exception) {
    }

    return this
}

/**
 * @param keyword      词条 多个词 | 分割
 * @param isBold       粗体
 * @param loop         是否遍历全部匹配项
 * @param clickableSpan ClickableSpan 可以为null
 */
fun SpannableString.toRichBold(keyword: String, isBold: Boolean, loop: Boolean = false,
                               clickableSpan: ClickableSpan? = null): SpannableString {
    // Each word of a "|" list is looked for on its own.
    if (keyword.split("|").none { this.contains(it) } || TextUtils.isEmpty(keyword)) {
        return  this
    }
    try {
        val p = Pattern.compile(keyword)
        val m = p.matcher(this)
        while (m.find()) {
            val start = m.start()
            val end = m.end()
            this.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // isBold false applies an explicit NORMAL style over the match rather than removing
            // existing bold.
            this.setSpan(StyleSpan(if (isBold) Typeface.BOLD else Typeface.NORMAL), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (!loop) {
                break
            }
        }
    } catch (e: Exception) {
    }

    return this
}

/**
 * @param keyword      词条
 * @param color        字体颜色
 * @param loop         是否遍历全部匹配项
 * @param clickableSpan ClickableSpan 可以为null
 */
fun SpannableString.toRichColor(keyword: String, color: Int, loop: Boolean = false,
                                clickableSpan: ClickableSpan? = null): SpannableString {
    // Empty keyword means the whole string is coloured from 0 to length.
    if (keyword.isEmpty()) {
        //无关键词染色整个文字
        this.setSpan(ForegroundColorSpan(color), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    } else if (this.contains(keyword) && !TextUtils.isEmpty(keyword)) {
        try {
            val p = Pattern.compile(keyword)
            val m = p.matcher(this)
            while (m.find()) {
                val start = m.start()
                val end = m.end()
                // Only with a clickable span is the match underlined-style span added; it paints
                // link colour and hides the underline.
                if (clickableSpan != null) {
                    this.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    this.setSpan(
                        object : UnderlineSpan() {
                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                // The link colour is set here, and ForegroundColorSpan below runs
                                // later in span order, so which colour wins depends on span
                                // ordering.
                                ds.color = ds.linkColor
                                ds.isUnderlineText = false
                            }
                        }, start, end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                // Applied to every match whether or not it is clickable.
                this.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (!loop) {
                    break
                }
            }
        } catch (e: Exception) {
        }

    }

    return this
}

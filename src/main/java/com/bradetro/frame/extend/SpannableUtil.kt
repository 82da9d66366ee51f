package com.bradetro.frame.extend

import android.text.SpannableString
import android.text.style.ClickableSpan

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

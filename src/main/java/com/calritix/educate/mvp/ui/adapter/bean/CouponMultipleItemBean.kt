package com.calritix.educate.mvp.ui.adapter.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A row of a coupon-style list: a section title ([TYPE_TITLE], shows [titleContent]) or a card
 * ([TYPE_CONTENT], styled by [status]).
 */
open class CouponMultipleItemBean(override val itemType: Int) : MultiItemEntity {
    /**
     * Read only for TYPE_TITLE rows.
     */
    var titleContent: String? = null
    /**
     * The default status shows a card as usable.
     */
    var status: Int = STATUS_NORMAL

    companion object {
        const val TYPE_TITLE = 1
        const val TYPE_CONTENT = 2

        const val STATUS_VIP = 1
        const val STATUS_NORMAL = 2
        const val STATUS_DISABLE = 3
    }
}

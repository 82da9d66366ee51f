package com.calritix.educate.mvp.ui.adapter.bean

import com.calritix.educate.mvp.model.entity.resp.OrgEvent

/**
 * A row of an organization's event list: a title row has no [event], a content row has one.
 */
class OrgEventMultipleItemBean(itemType: Int, val event: OrgEvent?) : CouponMultipleItemBean(itemType)

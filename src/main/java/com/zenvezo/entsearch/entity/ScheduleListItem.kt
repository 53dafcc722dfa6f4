/*
 * Models the rows of a grouped schedule list, either a date header or a wrapped schedule entry,
 * each reporting a fixed itemType so a multi-type adapter can tell them apart.
 */
package com.zenvezo.entsearch.entity

import com.chad.library.adapter.base.entity.MultiItemEntity as MultiTypeItem

sealed class ScheduleListItem : MultiTypeItem {
    companion object {
        const val TYPE_DATE_HEADER = 1
        const val TYPE_SCHEDULE_ITEM = 2
    }
    
    data class DateHeader(
        val date: String, // 显示的日期文本
        val dateKey: String // 日期键
    ) : ScheduleListItem() {
        override val itemType: Int = TYPE_DATE_HEADER
    }
    
    data class ScheduleData(
        val scheduleItem: ScheduleItem
    ) : ScheduleListItem() {
        override val itemType: Int = TYPE_SCHEDULE_ITEM
    }
}

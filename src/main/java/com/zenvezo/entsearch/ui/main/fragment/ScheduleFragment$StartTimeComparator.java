/*
 * Orders schedule items by their getStartTime values through LongUtils.compareLong, and
 * ScheduleFragment.buildListItems uses it to sort items before grouping them.
 */
package com.zenvezo.entsearch.ui.main.fragment;

import com.zenvezo.entsearch.entity.ScheduleItem;

import java.util.Comparator;

import unnamed.LongUtils;

public final class ScheduleFragment$StartTimeComparator<T> implements Comparator<ScheduleItem> {

    @Override
    public int compare(ScheduleItem o1, ScheduleItem o2) {
        return LongUtils.compareLong(o1.getStartTime(), o2.getStartTime());
    }
}

/*
 * Represents a calendar day as year, 1-based month and day, together with the weekday that starts
 * each week. Week numbers within the month or the year come from how far the first day of that
 * period sits past firstDayOfWeek. plusWeeks can optionally snap to month boundaries while
 * stepping. All date arithmetic is delegated to GregorianDate and DateMath; instances are
 * immutable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SimpleDate {

    public final int year;
    public final int month;
    public final int day;
    public final int firstDayOfWeek;

    public SimpleDate(int firstDayOfWeek) {
        this(new Date(), firstDayOfWeek);
    }

    public SimpleDate(int year, int month, int day, int firstDayOfWeek) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.firstDayOfWeek = firstDayOfWeek;
    }

    @Deprecated
    public SimpleDate(Calendar calendar, int firstDayOfWeek) {
        this.year = calendar.get(Calendar.YEAR);
        // Calendar months count from 0, so 1 is added to match the 1-based months that
        // GregorianDate.of(year, 1, 1) uses elsewhere.
        this.month = calendar.get(Calendar.MONTH) + 1;
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
        this.firstDayOfWeek = firstDayOfWeek;
    }

    public SimpleDate(Date date, int firstDayOfWeek) {
        GregorianDate gregorianDate = GregorianDate.fromDate(date);
        this.year = gregorianDate.getYear();
        this.month = gregorianDate.getMonth();
        this.day = gregorianDate.getDay();
        this.firstDayOfWeek = firstDayOfWeek;
    }

    @Deprecated
    public static SimpleDate fromCalendar(Calendar cal, int firstDayOfWeek) {
        return new SimpleDate(cal, firstDayOfWeek);
    }

    public static SimpleDate of(int year, int month, int day, int firstDayOfWeek) {
        return new SimpleDate(year, month, day, firstDayOfWeek);
    }

    public static SimpleDate fromDate(Date date, int firstDayOfWeek) {
        return new SimpleDate(date, firstDayOfWeek);
    }

    /**
     * Get the number of the week within the month that this day belongs to, counting from 1.
     */
    public int getWeekOfYear() {

        // Check where we are on the first day of the month.
        int monthOffset = GregorianDate.of(year, month, 1).getDayOfWeek() - firstDayOfWeek;
        // Wraps a negative difference by adding 7; for example, an offset of -2 becomes 5, and day
        // 3 then gives ceil((3 + 5) / 7) = 2.
        if (monthOffset < 0) monthOffset += 7;

        return (int) Math.ceil((double) (day + monthOffset) / 7d);
    }

    public int getDay() {
        return day;
    }

    public int getYear() {
        return year;
    }

    public GregorianDate getWeekStart() {
        GregorianDate date = GregorianDate.of(year, month, day);
        // Steps back to the nearest day, on or before this one, whose weekday equals
        // firstDayOfWeek; an offset of 3 subtracts three days and may land in the previous month
        // or year.
        int offset = date.getDayOfWeek() - firstDayOfWeek;
        if (offset < 0) offset += 7;
        return date.plusDays(-offset);
    }

    public int getMonth() {
        return month;
    }

    public String formatKey() {
        // Joins year, month and week-of-month with no separators, so month 3 in week 2 appends
        // "32" to the year.
        return year + "" + month + "" + getWeekOfYear() + "";
    }

    public int getFirstDayOfWeek() {
        return firstDayOfWeek;
    }

    public GregorianDate findMatchingWeek() {
        // Returns the first of the seven days from getWeeks that falls in this date's month, or
        // null when none does.
        for (GregorianDate date : getWeeks()) {
            if (month == date.getMonth()) return date;
        }
        return null;
    }

    public List<GregorianDate> getWeeks() {
        // Builds seven consecutive days, from getWeekStart() through six days after it.
        GregorianDate start = getWeekStart();
        List<GregorianDate> weeks = new ArrayList<>();
        weeks.add(start);
        for (int i = 1; i < 7; i++) {
            weeks.add(start.plusDays(i));
        }
        return weeks;
    }

    public List<GregorianDate> getWeeksInMonth() {
        List<GregorianDate> weeks = getWeeks();
        List<GregorianDate> weeksInMonth = new ArrayList<>();
        for (GregorianDate date : weeks) {
            // Keeps, in order, only those of the seven days that share this date's month, so the
            // list has at most seven entries.
            if (month != date.getMonth()) continue;
            weeksInMonth.add(date);
        }
        return weeksInMonth;
    }

    public int getWeekCount() {
        // Check where we are on the first day of the year.
        int yearDayOfWeekOffset = GregorianDate.of(year, 1, 1).getDayOfWeek() - firstDayOfWeek;
        // Same wrap as in getWeekOfYear, anchored on 1 January; for example, an offset of 4 with
        // day-of-year 10 gives ceil(14 / 7) = 2.
        if (yearDayOfWeekOffset < 0) yearDayOfWeekOffset += 7;

        return (int) Math.ceil((double) (DateMath.dayOfYear(year, month, day) + yearDayOfWeekOffset) / 7d);
    }

    /**
     * @param allowMonthLeap if true, snaps to the start or end of a month whenever another month is entered
     */
    public SimpleDate plusWeeks(int weeks, boolean allowMonthLeap) {
        // Zero weeks returns an equal new instance rather than this one.
        if (weeks == 0) {
            return new SimpleDate(year, month, day, firstDayOfWeek);
        }
        GregorianDate gregorianDate = GregorianDate.of(year, month, day);
        // Month-leap mode walks one week at a time so that each month crossing is seen and snapped
        // before the next step.
        if (allowMonthLeap) {
            SimpleDate date = new SimpleDate(gregorianDate.getYear(), gregorianDate.getMonth(), gregorianDate.getDay(), firstDayOfWeek);
            int month = this.month;
            boolean positive = weeks > 0;
            // Moves weeks toward zero in either direction, so the loop runs |weeks| times.
            for (; weeks != 0; weeks -= (positive) ? 1 : -1) {
                gregorianDate = gregorianDate.plusDays(positive ? 7 : -7);
                date = new SimpleDate(gregorianDate.getYear(), gregorianDate.getMonth(), gregorianDate.getDay(), firstDayOfWeek);
                int dateMonth = date.getMonth();
                if (month != dateMonth) {
                    int weekOfMonth = date.getWeekOfYear();
                    if (positive) {
                        // Snap towards the start of the new month.
                        if (1 == weekOfMonth) {
                            GregorianDate newGregorianDate = date.getWeekStart();
                            date = new SimpleDate(newGregorianDate.getYear(), newGregorianDate.getMonth(), newGregorianDate.getDay(), firstDayOfWeek);
                            dateMonth = date.getMonth();
                        }
                        else {
                            // Otherwise it jumps to day 1 of the new month and continues stepping
                            // from that day.
                            gregorianDate = GregorianDate.of(date.getYear(), date.getMonth(), 1);
                            date = new SimpleDate(gregorianDate.getYear(), gregorianDate.getMonth(), gregorianDate.getDay(), firstDayOfWeek);
                        }
                    }
                    else {
                        // Snap towards the end of the new month.
                        if (DateMath.weekOfYear(date.getYear(), date.getMonth(), firstDayOfWeek) != weekOfMonth) {
                            gregorianDate = GregorianDate.of(date.getYear(), date.getMonth(), DateMath.daysInMonth(date.getYear(), date.getMonth()));
                            date = new SimpleDate(gregorianDate.getYear(), gregorianDate.getMonth(), gregorianDate.getDay(), firstDayOfWeek);
                        }
                        else {
                            GregorianDate newGregorianDate = date.getWeekStart().plusDays(6);
                            date = new SimpleDate(newGregorianDate.getYear(), newGregorianDate.getMonth(), newGregorianDate.getDay(), firstDayOfWeek);
                            dateMonth = date.getMonth();
                        }
                    }
                    month = dateMonth;
                }
            }
            return date;
        }
        else {
            // Without leaping this is a plain shift of 7 * weeks days; for example, -2 weeks
            // subtracts 14 days.
            gregorianDate = gregorianDate.plusDays(7 * weeks);
            return new SimpleDate(gregorianDate.getYear(), gregorianDate.getMonth(), gregorianDate.getDay(), firstDayOfWeek);
        }
    }

    @Override
    public String toString() {
        // The third part is the week within the month, not the day.
        return year + "." + month + "." + getWeekOfYear();
    }
}

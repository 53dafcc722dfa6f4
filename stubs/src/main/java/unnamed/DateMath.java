package unnamed;

import java.time.LocalDate;
import java.time.YearMonth;

/** Stand-in: a calendar widget's date arithmetic under the renamed name the code uses, over java.time. */
public final class DateMath {
    private DateMath() {
    }

    public static int dayOfYear(int year, int month, int day) {
        return LocalDate.of(year, month, day).getDayOfYear();
    }

    public static int daysInMonth(int year, int month) {
        return YearMonth.of(year, month).lengthOfMonth();
    }

    /** The number of weeks (rows) the month spans when weeks start on {@code firstDayOfWeek} (1 Monday .. 7 Sunday). */
    public static int weekOfYear(int year, int month, int firstDayOfWeek) {
        int offset = LocalDate.of(year, month, 1).getDayOfWeek().getValue() - firstDayOfWeek;
        if (offset < 0) {
            offset += 7;
        }
        return (int) Math.ceil((daysInMonth(year, month) + offset) / 7d);
    }
}

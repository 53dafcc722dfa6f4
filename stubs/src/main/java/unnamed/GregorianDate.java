package unnamed;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

/** Stand-in: a calendar widget's local date (a Joda LocalDate kind) under the renamed name the code uses, over java.time.LocalDate; days of week run 1 (Monday) to 7 (Sunday). */
public final class GregorianDate {
    private final LocalDate date;

    private GregorianDate(LocalDate date) {
        this.date = date;
    }

    public static GregorianDate of(int year, int month, int day) {
        return new GregorianDate(LocalDate.of(year, month, day));
    }

    public static GregorianDate fromDate(Date date) {
        return new GregorianDate(date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
    }

    public int getYear() {
        return date.getYear();
    }

    public int getMonth() {
        return date.getMonthValue();
    }

    public int getDay() {
        return date.getDayOfMonth();
    }

    public int getDayOfWeek() {
        return date.getDayOfWeek().getValue();
    }

    public GregorianDate plusDays(int days) {
        return new GregorianDate(date.plusDays(days));
    }
}

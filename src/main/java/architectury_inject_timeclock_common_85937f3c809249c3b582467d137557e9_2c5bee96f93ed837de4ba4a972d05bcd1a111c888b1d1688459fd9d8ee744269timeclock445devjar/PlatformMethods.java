/*
 * Reports the loader target as a fixed string: it always returns "fabric".
 */
package architectury_inject_timeclock_common_85937f3c809249c3b582467d137557e9_2c5bee96f93ed837de4ba4a972d05bcd1a111c888b1d1688459fd9d8ee744269timeclock445devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}

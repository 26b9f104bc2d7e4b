package util;

/**
 * Labels exam options by position: 0 gives "A", 1 "B" and so on.
 */
public class OptionLabelFormatter {

    public static String format(int position) {
        return String.valueOf((char) ('A' + position));
    }
}

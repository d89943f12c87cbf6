package cn.net.talnelin.voice.util;

/**
 * 数字转英文读法，用于英文播报（"you have #conuntSize packages"）
 */
public class NumUtil {
    private static final String[] ONES = {"zero", "one", "two", "three", "four", "five", "six", "seven", "eight",
            "nine", "ten", "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen", "seventeen", "eighteen",
            "nineteen"};
    private static final String[] TENS = {"", "", "twenty", "thirty", "forty", "fifty", "sixty", "seventy", "eighty",
            "ninety"};
    private static final String[] SCALES = {"", " thousand", " million", " billion"};

    /** "23" -> "twenty-three"；不是整数时抛出 NumberFormatException */
    public static String analyze(String num) {
        long n = Long.parseLong(num.trim());
        if (n < 0) {
            return "minus " + analyze(String.valueOf(-n));
        }
        if (n == 0) {
            return ONES[0];
        }
        StringBuilder sb = new StringBuilder();
        for (int i = SCALES.length - 1; i >= 0; i--) {
            long unit = (long) Math.pow(1000, i);
            int group = (int) (n / unit % 1000);
            if (group != 0) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(belowThousand(group)).append(SCALES[i]);
            }
        }
        return sb.toString();
    }

    private static String belowThousand(int n) {
        StringBuilder sb = new StringBuilder();
        if (n >= 100) {
            sb.append(ONES[n / 100]).append(" hundred");
            n %= 100;
            if (n > 0) {
                sb.append(" and ");
            }
        }
        if (n >= 20) {
            sb.append(TENS[n / 10]);
            if (n % 10 > 0) {
                sb.append('-').append(ONES[n % 10]);
            }
        } else if (n > 0 || sb.length() == 0) {
            sb.append(ONES[n]);
        }
        return sb.toString();
    }
}

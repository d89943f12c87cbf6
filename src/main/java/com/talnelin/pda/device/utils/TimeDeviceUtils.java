/*
 * Converts between date strings, Date objects and epoch milliseconds, and builds strings for the
 * current day, a day some number of days back, or a time shifted by some hours. Patterns come from
 * the constants below. Some methods use the shared DateFormat fields, others create a
 * SimpleDateFormat per call, and format and parse go through a per-thread cache keyed by pattern.
 * Most methods report a failed parse by returning an empty string or 0; is6HoursAfter and parse
 * let ParseException reach the caller instead.
 */
package com.talnelin.pda.device.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimeDeviceUtils {

	public static final String CREATE_TIME_FORMAT_STR = "yyyy-MM-dd HH:mm:ss";
	public static final String CREATE_TIME_FORMAT_STR_SSS = "yyyy-MM-dd HH:mm:ss.SSS";

	public static final DateFormat CREATE_TIME_FORMAT = new SimpleDateFormat(
			CREATE_TIME_FORMAT_STR, Locale.CHINA);

	public static final DateFormat CREATE_TIME_FORMAT_SSS = new SimpleDateFormat(
			CREATE_TIME_FORMAT_STR_SSS, Locale.CHINA);
	public static final String QUERY_DATE_FORMAT_STR = "yyyyMMdd";
	public static final DateFormat QUERY_DATE_FORMAT = new SimpleDateFormat(
			QUERY_DATE_FORMAT_STR, Locale.CHINA);
	/**
	 * Same pattern as QUERY_DATE_FORMAT but a separate instance. getPastDate(int) uses this one,
	 * while getPreviousDateValue uses QUERY_DATE_FORMAT.
	 */
	public static final DateFormat CURRENT_DAY_FORMAT = new SimpleDateFormat(
			QUERY_DATE_FORMAT_STR, Locale.CHINA);
	public static final String SHOW_TIME = "yyyy-MM-dd HH:mm:ss";
	public static final DateFormat SHOW_TIME_FORMAT = new SimpleDateFormat(
			SHOW_TIME, Locale.CHINA);
	/**
	 * Holds one ThreadLocal per pattern string, filled lazily by getThreadLocalFormat. Entries are
	 * only ever put, so each distinct pattern passed to format or parse stays cached for the life
	 * of the process.
	 */
	private static Map<String, ThreadLocal<SimpleDateFormat>> sdfCache = new ConcurrentHashMap<>();

	/**
	 * Guards only the creation of new cache entries; lookups of patterns already cached do not
	 * take it.
	 */
	private static final Object lock = new Object();
	public static final String DATE_FORMAT_PATTERN_YMD_HM = "yyyy-MM-dd HH:mm";
	public static final String YEAR_MONTH_DAY = "yyyy-MM-dd";

	/**
	 * Parses frontTime with "yyyy-MM-dd HH:mm:ss" and shifts it by Add hours through
	 * Calendar.HOUR, where negative values go back. The result uses the same pattern, so "...
	 * 08:34:43" with Add 3 gives "... 11:34:43". Null or unparseable input is printed and yields
	 * "".
	 */
	public static String addDateMinut(String frontTime, int Add) {
		DateFormat format = new SimpleDateFormat(SHOW_TIME);  //2019-04-20 08:34:43
		Date fronDate = null;
		try {
			fronDate = format.parse(frontTime);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// parse either returns a Date or throws, so null here means the exception path above was
		// taken.
		if (fronDate == null) {
			return "";
		}
		System.out.println("front:" + format.format(fronDate)); //显示输入的日期
		Calendar cal = Calendar.getInstance();
		cal.setTime(fronDate);
		cal.add(Calendar.HOUR, Add);
		Date newDate = cal.getTime();
		System.out.println("after:" + format.format(newDate));  //显示更新后的日期
		return format.format(newDate);
	}

	/**
	 * Shifts back by substract hours using "yyyy-MM-dd HH:mm", so "... 10:15" with 2 gives "...
	 * 08:15". DateFormat.parse(String) need not consume the whole text, so "... 10:15:30" still
	 * parses and the seconds are dropped.
	 */
	public static String removeDateMinut(String frontTime, int substract) {
		DateFormat format = new SimpleDateFormat(DATE_FORMAT_PATTERN_YMD_HM );  //显示日期格式
		Date fronDate = null;
		try {
			fronDate = format.parse(frontTime);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		if (fronDate == null) {
			return "";
		}
		System.out.println("front:" + format.format(fronDate)); //显示输入的日期
		Calendar cal = Calendar.getInstance();
		cal.setTime(fronDate);
		cal.add(Calendar.HOUR, - substract);
		Date newDate = cal.getTime();
		System.out.println("after:" + format.format(newDate));  //显示更新后的日期
		return format.format(newDate);
	}

	/**
	 * Returns true when startTime is strictly earlier than currentTime, both in "yyyy-MM-dd
	 * HH:mm:ss". Equal times give false, and unparseable input throws ParseException.
	 */
	public static boolean is6HoursAfter(String startTime, String currentTime) throws ParseException {
		DateFormat format= new SimpleDateFormat(SHOW_TIME);//2019-04-20 08:34:43
		Date date1=format.parse(startTime);
		Date date2=format.parse(currentTime);
		return date1.before(date2);
	}


	/**
	 * The first get needs no lock when the pattern is already cached. The second get inside the
	 * lock stops two threads that both missed from installing different ThreadLocals for one
	 * pattern. Each thread then gets its own SimpleDateFormat with Locale.CHINA, created by
	 * initialValue on its first use.
	 */
	private static SimpleDateFormat getThreadLocalFormat(final String pattern) {
		ThreadLocal<SimpleDateFormat> local = sdfCache.get(pattern);
		if (local == null) {
			synchronized (lock) {
				local = sdfCache.get(pattern);
				if (local == null) {
					System.out.println("put new sdf of pattern " + pattern
							+ " to map");
					local = new ThreadLocal<SimpleDateFormat>() {
						@Override
						protected SimpleDateFormat initialValue() {
							return new SimpleDateFormat(pattern, Locale.CHINA);
						}
					};
					sdfCache.put(pattern, local);
				}
			}
		}
		return local.get();
	}

	/**
	 * Returns local midnight of today, in the default time zone, as epoch milliseconds.
	 */
	private static long getTodayStartMillis() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTimeInMillis();
	}

	/**
	 * Parses "yyyy-MM-dd HH:mm:ss" and cuts the last three digits off the millisecond count,
	 * truncating it to whole seconds: 1700000000123 would become "1700000000". Returns "" on any
	 * failure.
	 */
	public static String createTimeToSeconds(String time) {
		String sTime = "";
		try {
			long timeMillis = CREATE_TIME_FORMAT.parse(time).getTime();
			sTime = String.valueOf(timeMillis);
			sTime = sTime.substring(0, sTime.length() - 3);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sTime;
	}

	public static String getDate(String format) {
		return getDate(format, new Date());
	}

	/**
	 * Returns today minus past days as "yyyyMMdd". Calendar is lenient by default, so a
	 * day-of-year below 1 rolls into the previous year: day 3 minus 5 gives day -2, which lands in
	 * late December. A negative past moves forward.
	 */
	public static String getPastDate(int past) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.DAY_OF_YEAR, calendar
				.get(Calendar.DAY_OF_YEAR) - past);
		Date today = calendar.getTime();
		return CURRENT_DAY_FORMAT.format(today);
	}

	/**
	 * Parses a "yyyyMMdd" value and returns the day before in the same pattern. Lenient rollover
	 * turns the first of a month into the last day of the previous month. Returns "" when
	 * dateValue cannot be parsed.
	 */
	public static String getPreviousDateValue(String dateValue) {
		Calendar calendar = Calendar.getInstance();
		Date currentDate = null;
		try {
			currentDate = QUERY_DATE_FORMAT.parse(dateValue);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if (currentDate == null) {
			return "";
		}
		calendar.setTime(currentDate);
		calendar.set(Calendar.DATE, calendar
				.get(Calendar.DATE) - 1);
		return QUERY_DATE_FORMAT.format(calendar.getTime());
	}

	/**
	 * Appends a fixed " 23:59:59" to today's "yyyy-MM-dd", so the result fits the SHOW_TIME
	 * pattern. getTodayStart and getTodayStart2 do the same with midnight, to seconds and to
	 * minutes.
	 */
	public static String getTodayEnd() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		Date date = new Date();
		String to = sdf.format(date);
		StringBuffer sb = new StringBuffer(to);
		sb.append(" 23:59:59");
		return sb.toString();
	}

	public static String getTodayStart() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		Date date = new Date();
		String to = sdf.format(date);
		StringBuffer sb = new StringBuffer(to);
		sb.append(" 00:00:00");
		return sb.toString();
	}
	public static String getTodayStart2() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		Date date = new Date();
		String to = sdf.format(date);
		StringBuffer sb = new StringBuffer(to);
		sb.append(" 00:00");
		return sb.toString();
	}
	/**
	 * hasHours selects "yyyy-MM-dd HH:mm"; otherwise the pattern is "yyyyMMdd".
	 */
	public static long str2Long(String formatStr, boolean hasHours) {
		return str2Long(formatStr, selectPattern(hasHours));
	}

	public static String getDate(String format, Date date) {
		return format(date, format);
	}

	/**
	 * Returns epoch milliseconds, or 0 when parsing fails for any reason, including null text or a
	 * bad pattern. A genuine result of 0 therefore looks the same as a failure.
	 */
	public static long str2Long(String formatStr, String pattern) {
		long time = 0l;
		try {
			SimpleDateFormat simple = new SimpleDateFormat(pattern,
					Locale.CHINA);
			time = simple.parse(formatStr).getTime();
		} catch (Throwable e) {

		}
		return time;
	}

	public static String getPastDate(String format, int past) {
		SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
		return getPastDate(sdf, past);
	}

	/**
	 * Does the same day arithmetic as getPastDate(int), formatted with the caller's formatter.
	 */
	public static String getPastDate(SimpleDateFormat sdf, int past) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.DAY_OF_YEAR, calendar
				.get(Calendar.DAY_OF_YEAR) - past);
		Date today = calendar.getTime();
		return sdf.format(today);
	}

	/**
	 * Moves dateValue back by past days with the same lenient rollover. For example, past 3 from
	 * the 2nd of a month gives day -1, the second-to-last day of the previous month. Returns "" on
	 * a parse failure.
	 */
	public static String getPreviousDateValue(String dateValue, int past) {
		Calendar calendar = Calendar.getInstance();
		Date currentDate = null;
		try {
			currentDate = QUERY_DATE_FORMAT.parse(dateValue);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if (currentDate == null) {
			return "";
		}
		calendar.setTime(currentDate);
		calendar.set(Calendar.DATE, calendar
				.get(Calendar.DATE) - past);
		return QUERY_DATE_FORMAT.format(calendar.getTime());
	}

	private static String selectPattern(boolean hasHours) {
		return hasHours ? DATE_FORMAT_PATTERN_YMD_HM: QUERY_DATE_FORMAT_STR;
	}

	/**
	 * Reuses the calling thread's cached formatter for this pattern, so repeated calls with one
	 * pattern do not allocate new instances.
	 */
	public static String format(Date date, String format) {
		return getThreadLocalFormat(format).format(date);
	}

	public static String formatShowDate(Date date) {
		return SHOW_TIME_FORMAT.format(date);
	}

	public static String getCreateTime() {
		return format(new Date(), CREATE_TIME_FORMAT_STR);
	}

	public static String getCurrentDay() {
		return format(new Date(), QUERY_DATE_FORMAT_STR);
	}


	public static String getFormatTime(Date date) {
		return CREATE_TIME_FORMAT.format(date);
	}

	/**
	 * date must be a decimal millisecond count; otherwise Long.parseLong throws
	 * NumberFormatException, which is not caught here. DateFormat.format(Object) accepts a Number
	 * as epoch milliseconds.
	 */
	public static String getFormatTimeOnDateString(String date) {
		return CREATE_TIME_FORMAT.format(Long.parseLong(date));
	}

	public static String getQueryTime() {
		return format(new Date(), QUERY_DATE_FORMAT_STR);
	}
	public static String getQueryTime2() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		return sdf.format(new Date());
	}

	public static String getStartTime() {
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_PATTERN_YMD_HM, Locale.CHINA);
		return sdf.format(new Date());
	}

	public static String getSysTime() {
		return format(new Date(), SHOW_TIME);
	}

	/**
	 * True when millis falls in the range from local midnight today up to, but not including,
	 * midnight plus 86,400,000 ms. One millisecond before midnight gives a negative difference and
	 * false.
	 */
	public static boolean isToday(long millis) {
		long zero = getTodayStartMillis();
		long positive = millis - zero;
		return positive >= 0l && positive < 24 * 60 * 60 * 1000;
	}

	public static String long2Str(long l, boolean hasHours) {
		return longFormatStr(l, selectPattern(hasHours));
	}

	public static String longFormatStr(long l, String pattern) {
		SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
		return f.format(new Date(l));
	}

	/**
	 * Unlike str2Long, a parse failure throws ParseException instead of returning a default.
	 */
	public static Date parse(String str, String pattern) throws ParseException {
		return getThreadLocalFormat(pattern).parse(str);
	}

}

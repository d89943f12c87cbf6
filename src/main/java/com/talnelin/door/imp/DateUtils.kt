package com.talnelin.door.imp

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Day arithmetic and "yyyy-MM-dd" formatting for the open-door time periods.
 */
object DateUtils {
    fun offsetDay(offset: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, offset)
        return calendar.time
    }

    fun formatDate(date: Date): String {
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
    }
}

/**
 * Reads this text as a date in the given pattern; null when it does not parse.
 */
fun String.parse(pattern: String): Date? {
    return try {
        SimpleDateFormat(pattern, Locale.getDefault()).parse(this)
    } catch (e: Exception) {
        null
    }
}

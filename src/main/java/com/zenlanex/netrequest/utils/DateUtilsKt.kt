/*
 * Turns date-time strings in the "yyyy-MM-dd HH:mm:ss" form into other display forms and answers
 * date questions about them. Most pattern-specific extensions delegate to reformatDate, which
 * yields "" for empty or unparseable input. toMonthDay, toSlashMonthDay, isToday, toShortDate and
 * toHourMinute parse directly and let a parse failure escape as an exception. Year-dependent
 * choices compare against the current year from Calendar.getInstance in the default time zone. The
 * epoch arithmetic helpers work on raw milliseconds with no time zone, so their fields are UTC.
 */
@file:JvmName("DateUtilsKt")

package com.zenlanex.netrequest.utils

import android.text.TextUtils
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Pieces that buildDatePattern joins with a separator; PATTERN_DAT equals buildDatePattern() with
 * its default "-".
 */
const val PATTERN_Y = "yyyy"
const val PATTERN_M = "MM"
const val PATTERN_D = "dd"
const val PATTERN_HOUR = "HH"
const val PATTERN_MIN = "mm"
const val PATTERN_SECOND = "ss"
const val PATTERN_DAT = "yyyy-MM-dd"

/** 时间戳转日期时间 */
fun Long.formatTimestamp(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(this))

/** 月日 */
fun String.toMonthDay(): String {
    // parse(String) throws on text that does not begin with the expected form, so there is no
    // empty-string fallback here.
    val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(this)
    val resultFormat = SimpleDateFormat("MM.dd")
    return resultFormat.format(date)
}

/** 月日（斜杠） */
fun String.toSlashMonthDay(): String {
    val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(this)
    val resultFormat = SimpleDateFormat("MM/dd")
    return resultFormat.format(date)
}

/**
 * 格式化开始结束时间
 *
 * 年相同的策略：1、同年：如果是当年就是MM.dd - MM.dd
 * 2、如果不是当年：那么就 yy.MM.dd - yy.MM.dd
 */
fun String.formatDateRange(endtime: String): String = if (this.toYearString() == endtime.toYearString()) {
    // 同年
    val date: Date = Date()
    val calendar: Calendar = Calendar.getInstance()
    calendar.time = date
    val year: Int = calendar.get(Calendar.YEAR) //获取当前的年
    // Same year as now gives "MM.dd" on both ends, e.g. "03.01-05.02"; otherwise both ends carry a
    // two-digit year, e.g. "23.12.30-24.01.02". If both strings fail to parse, both years are "",
    // so this non-current branch runs and the result is "-".
    if (this.toYearString() == year.toString()) {
        // 当年
        this.toMonthDay() + "-" + endtime.toMonthDay()
    } else {
        // 非当年
        this.toShortYearDate() + "-" + endtime.toShortYearDate()
    }
} else {
    // 非同年
    this.toShortYearDate() + "-" + endtime.toShortYearDate()
}

/** 日期是否是当天 */
fun String.isToday(): Boolean {
    val datePattern = "yyyy-MM-dd HH:mm:ss"
    val dateFormat = SimpleDateFormat(datePattern, Locale.CHINA)
    val toDate = dateFormat.parse(this)

    val currentDate = Date()
    val todayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    val fromDay = todayFormat.format(currentDate)
    // Both sides are day strings in the default time zone, so this compares calendar dates, not a
    // 24-hour window.
    val toDay = todayFormat.format(toDate)

    return fromDay == toDay
}

/**
 * 格式化日期
 *
 * String.reformatDate("yyyy-MM-dd")
 *
 * @param toDateFormat 目标结果
 */
fun String.reformatDate(toDateFormat: String): String {
    return try {
        // The early return leaves the whole function with "", before any parsing.
        if (TextUtils.isEmpty(this)) {
            return ""
        }
        val fromDateFormat = "yyyy-MM-dd HH:mm:ss"
        // parse with a ParsePosition returns null instead of throwing on a mismatch, and
        // formatting that null throws into the catch, giving "". Text after the matched prefix is
        // ignored.
        SimpleDateFormat(toDateFormat, Locale.CHINA).format(SimpleDateFormat(fromDateFormat, Locale.CHINA).parse(this, ParsePosition(0)))
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/** 日期（短） */
fun String.toShortDate(): String {
    val year = this.toYearString()
    val date = Date()
    val cal: Calendar = Calendar.getInstance()
    cal.time = date
    val currentYear: Int = cal.get(Calendar.YEAR) //获取当前的年
    val currentYearString = currentYear.toString()
    val sourceDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(this)

    // With a current year of 2024, "2024-11-06 11:10:00" gives "11.06" and "2023-11-06 11:10:00"
    // gives "23.11.06".
    return if (year == currentYearString) {
        SimpleDateFormat("MM.dd").format(sourceDate)
    } else {
        SimpleDateFormat("yy.MM.dd").format(sourceDate)
    }
}

/** 日期（yy.MM.dd） */
fun String.toShortYearDate(): String = this.reformatDate("yy.MM.dd")

/** 日期（斜杠） */
fun String.toSlashDate(): String = this.reformatDate(buildDatePattern("/"))

/** 日期（斜杠） */
fun String.toSlashDateTime(): String = this.reformatDate(buildDateTimePattern("/"))

/**
 * 常用期格式1
 *
 * "yyyy" + split + "MM" + split + "dd"，dd在这个示例中是不变的
 * @param split 中间的链接符（两处是一样的）
 * @return 日期格式 "yyyy" + split + "MM" + split + "dd"
 */
fun buildDatePattern(split: String = "-"): String = "${PATTERN_Y}$split${PATTERN_M}$split$PATTERN_D"

/**
 * 常用期格式2
 *
 * "yyyy" + split + "MM" + split + "dd" + " HH:mm"，dd在这个示例中是不变的
 * @param split 中间的链接符（两处是一样的）
 * @return 日期格式 "yyyy" + split + "MM" + split + "dd" + " HH:mm"
 */
fun buildDateTimePattern(split: String = "-"): String = "${buildDatePattern(split)} HH:mm"

/**
 * 常用期格式3
 *
 * "yyyy" + split + "MM" + split + "dd" + " HH:mm:ss"，dd在这个示例中是不变的
 * @param split 中间的链接符（两处是一样的）
 * @return 日期格式 "yyyy" + split + "MM" + split + "dd" + " HH:mm:ss"
 */
fun buildDateTimeSecondPattern(split: String = "-"): String = "${buildDatePattern(split)} HH:mm:ss"

/**
 * 日期（中文）
 * @return 类似 2022年11月06日
 */
fun String.toChineseDate(): String = this.reformatDate("yyyy年MM月dd日")

/**
 * 日期（中文）带时间
 * @return 类似 2022年11月06日 11:10
 */
fun String.toChineseDateTime(): String = this.reformatDate("yyyy年MM月dd日 HH:mm")


/** 日期（短） */
fun String.toIsoDate(): String = this.reformatDate(PATTERN_DAT)

/** 日期（短横线） */
fun String.toDashDate(): String = this.reformatDate(buildDatePattern())

/** 日期时间（短横线） */
fun String.toDashDateTime(): String = this.reformatDate(buildDateTimePattern())

/**
 * 比较两个日期是否是同一天（通过斜杠的方式）
 *
 * @param toDate 要比较的日期
 */
fun String.isSameDay(toDate: String): Boolean {
    // Both dates reduce to "yyyy/MM/dd", so times may differ; two unparseable strings both become
    // "" and compare equal.
    val fromDay = this.toSlashDate()
    val toDay = toDate.toSlashDate()
    return fromDay == toDay
}

/** 获取系统设定的时间区域 */
fun getTimeZoneId(): String = TimeZone.getDefault().id

/**
 * 获取昨天的日期
 * 格式 ：2021-10-22
 */
fun getYesterdayDate(): String {
    val calendar = Calendar.getInstance().apply {
        // Calendar.add rolls across month and year boundaries, e.g. 1 March gives the last day of
        // February.
        add(Calendar.DAY_OF_MONTH, -1)
    }
    return SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
}

/**
 * 获取星期
 *
 * @param dayOfWeek 1 代表周日，2 代表周一，...，7 代表周六
 */
fun toChineseWeekday(dayOfWeek: Int): String {
    // Numbers follow Calendar.DAY_OF_WEEK, where SUNDAY is 1 and SATURDAY is 7, which
    // getWeekdayOfCalendar relies on.
    return when (dayOfWeek) {
        1 -> "周日"
        2 -> "周一"
        3 -> "周二"
        4 -> "周三"
        5 -> "周四"
        6 -> "周五"
        7 -> "周六"
        else -> "未知"
    }
}

/**
 * 获取 calendar 的中文星期描述
 *
 * @return 如 周一
 */
fun Calendar.getWeekdayOfCalendar(): String = toChineseWeekday(this[Calendar.DAY_OF_WEEK])

/** 获取1970年1月1日到指定时间的天数 */
fun getDaysSinceEpoch(timestamp: Long): Long {
    val msPerDay: Long = 24L * 60 * 60 * 1000 // 一天的毫秒数
    // Integer division truncates toward zero, so days are counted in UTC; e.g. 90_000_000 ms gives
    // 1.
    return timestamp / msPerDay
}

/** 获取当前是一天中的几点钟 */
fun getHourOfDay(timestamp: Long): Long {
    // Example: 90_000_000 ms is 25 whole hours, minus 1 day × 24, giving hour 1 in UTC.
    val msPerHour: Long = 60L * 60 * 1000 // 一小时的毫秒数
    val msPerDay: Long = 24L * msPerHour // 一天的毫秒数

    // 总小时数扣掉已经过去的整天对应的小时数，得到的是几点钟
    return (timestamp / msPerHour) - (getDaysSinceEpoch(timestamp) * (msPerDay / msPerHour))
}

/** 获取当前是一小时中的几分钟 */
fun getMinuteOfHour(timestamp: Long): Long {
    // Example: 90_125_000 ms is 1502 whole minutes; subtracting 1440 for the day and 60 for hour 1
    // leaves minute 2.
    val msPerMinute: Long = 60L * 1000 // 一分钟的毫秒数
    val msPerHour: Long = 60L * msPerMinute // 一小时的毫秒数

    // 扣掉已经过去了的小时，剩下的时间除以 msPerMinute 就是当前是一小时中第多少分钟
    return (timestamp / msPerMinute) - (getDaysSinceEpoch(timestamp) * 24 * (msPerHour / msPerMinute)) - (getHourOfDay(
        timestamp) * (msPerHour / msPerMinute))
}

/** 获取当前是一分钟中的几秒钟 */
fun getSecondOfMinute(timestamp: Long): Long {
    // Continuing that example, 90_125 whole seconds minus 86_400, 3_600 and 120 leaves second 5; a
    // negative timestamp such as -1000 gives -1.
    val msPerSecond: Long = 1000 // 一秒钟的毫秒数
    val msPerMinute: Long = 60L * msPerSecond // 一分钟的毫秒数
    val msPerHour: Long = 60L * msPerMinute // 一小时的毫秒数

    // 扣掉已经过去了的天、小时和分钟，剩下的秒数就是当前是一分钟中第多少秒钟
    return (timestamp / msPerSecond) - (getDaysSinceEpoch(timestamp) * 24 * (msPerHour / msPerSecond)) - (getHourOfDay(
        timestamp) * (msPerHour / msPerSecond)) - (getMinuteOfHour(timestamp) * (msPerMinute / msPerSecond))
}

/** H */
fun String.toHourString(): String = this.reformatDate("HH")

/** Two digits, e.g. 5 gives "05". */
private fun Int.pad(): String = toString().padStart(2, '0')

/** H:m */
fun String.toHourMinute(): String {
    // 解析时间字符串
    val fromDateFormat = "yyyy-MM-dd HH:mm:ss"
    val dateTime = SimpleDateFormat(fromDateFormat, Locale.CHINA)
    // Date.hours and Date.minutes read the default time zone, as the parser did, so "2022-11-06
    // 09:05:00" gives "09:05".
    val sourceDate = dateTime.parse(this)
    return sourceDate.hours.pad() + ":" + sourceDate.minutes.pad()
}

/** m */
fun String.toMinuteString(): String = this.reformatDate("mm")

/** d */
fun String.toDayString(): String = this.reformatDate("dd")

/** M */
fun String.toMonthString(): String = this.reformatDate("MM")

/** y */
fun String.toYearString(): String = this.reformatDate("yyyy")

/** s */
fun String.toSecondString(): String = this.reformatDate("ss")

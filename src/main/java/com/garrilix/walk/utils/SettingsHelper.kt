/*
 * Keeps one daily calendar reminder in step with an on/off choice. The id of the event it made is
 * stored in KeyValueStore, -1 for none; setReminder first deletes that event and then, when on,
 * inserts a new event and its alert. isReminderOn reads only that stored id, so the state survives
 * restarts.
 */
package com.garrilix.walk.utils

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import unnamed.KeyValueStore
import java.util.Calendar
import java.util.TimeZone

/**
 * The daily sign-in reminder: an event in the user's calendar, repeating every day at 9:00 from
 * tomorrow on. Without the calendar permissions, setting it asks for them and changes nothing.
 */
class SettingsHelper {
    companion object {
        private const val KEY_REMINDER_EVENT = "KEY_SIGN_REMINDER_EVENT"
        private val PERMISSIONS = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

        /**
         * Reads only the stored id, not the calendar itself.
         */
        fun isReminderOn(context: Context): Boolean = KeyValueStore.getLong(KEY_REMINDER_EVENT, -1L) >= 0
    }

    fun setReminder(requestCode: Int, activity: Activity, on: Boolean) {
        // Both permissions are needed; if either is missing, they are requested and nothing
        // changes, so the caller must call again once they are granted.
        if (PERMISSIONS.any { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, requestCode)
            return
        }
        val resolver = activity.contentResolver
        val eventId = KeyValueStore.getLong(KEY_REMINDER_EVENT, -1L)
        // The old event is removed first, so turning the reminder on twice leaves one event, not
        // two.
        if (eventId >= 0) {
            resolver.delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId), null, null)
            KeyValueStore.putLong(KEY_REMINDER_EVENT, -1L)
        }
        if (!on) return
        val start = Calendar.getInstance().apply {
            // Example: called at 22:30 on a Monday, the first event is on Tuesday at 09:00.
            add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 9)
            set(Calendar.MINUTE, 0)
        }
        // The first calendar the provider lists is used; with no rows or a null cursor, id 1 is
        // used instead.
        val calendarId = resolver.query(CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID), null, null, null)
            ?.use { if (it.moveToFirst()) it.getLong(0) else null } ?: 1L
        val event = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, "签到提醒：今天还没签到哦")
            put(CalendarContract.Events.DTSTART, start.timeInMillis)
            // A recurring event takes DURATION rather than DTEND; PT10M means ten minutes.
            put(CalendarContract.Events.DURATION, "PT10M")
            put(CalendarContract.Events.RRULE, "FREQ=DAILY")
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            put(CalendarContract.Events.HAS_ALARM, 1)
        }
        // If the insert fails, no id is stored, so the reminder reads as off.
        val uri = resolver.insert(CalendarContract.Events.CONTENT_URI, event) ?: return
        val id = ContentUris.parseId(uri)
        resolver.insert(CalendarContract.Reminders.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Reminders.EVENT_ID, id)
            // Zero minutes makes the alert fire at the event's start.
            put(CalendarContract.Reminders.MINUTES, 0)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        })
        // The id is stored last, only once the event exists.
        KeyValueStore.putLong(KEY_REMINDER_EVENT, id)
    }
}

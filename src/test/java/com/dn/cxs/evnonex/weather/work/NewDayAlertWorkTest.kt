package com.dn.cxs.evnonex.weather.work

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.mc.cpyr.weather.model.work.NewDayAlertWork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar
import java.util.TimeZone

/** J24: the new-day check is scheduled hourly once the weather loaded; in the morning it wants today's weather stored. */
@RunWith(RobolectricTestRunner::class)
class NewDayAlertWorkTest {

    private val app = RuntimeEnvironment.getApplication()
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /** Runs the check as if the device's clock showed the hour. */
    private fun checkAt(hour: Int): WorkInfo.State {
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+" + (hour - utcHour + 24) % 24 + ":00"))
        val request = OneTimeWorkRequest.from(NewDayAlertWork::class.java)
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request)
        awaitMain("the check") { workManager.getWorkInfoById(request.id).get().state.isFinished }
        return workManager.getWorkInfoById(request.id).get().state
    }

    @Test
    fun theCheckIsScheduledHourlyAndInTheMorningFailsUntilTodaysWeatherIsStored() {
        WeatherWorkScheduler.schedule(app, 1)
        val scheduled = WorkManager.getInstance(app).getWorkInfosForUniqueWork("upt:newday").get()
        assertEquals(1, scheduled.size)

        assertEquals(WorkInfo.State.SUCCEEDED, checkAt(20))
        assertEquals(WorkInfo.State.FAILED, checkAt(8))
        storeWeatherOf(harbin())
        assertEquals(WorkInfo.State.SUCCEEDED, checkAt(8))
    }
}

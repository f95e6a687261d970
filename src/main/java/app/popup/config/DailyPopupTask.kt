/*
 * Decides whether to show a once-a-day evening popup and fills its texts from a remote daily
 * forecast. showIfValid drives the flow: checkShowCondition gates on the hour and a stored day
 * number in MMKV, fetchConfig looks up the device location and then the forecast, and
 * parseResponse sets displayMode and messageText. It tries the status series first and falls back
 * to the temperature series. showMessage and showDetailMessage then turn displayMode and
 * messageText into the button and cancel texts of popupInfo, and canShow reports the flag set at
 * the end. recordTodayShown writes the day number only when the fragment from createFragment
 * renders.
 */
package app.popup.config

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import androidx.fragment.app.Fragment
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import app.popup.core.model.PopupBase
import app.network.client.ApiClient
import app.network.client.ResponseParser
import app.weather.model.DailyApiResponse
import app.weather.model.FloatSeriesB
import app.weather.model.SkyconTrend
import app.weather.model.ValueHolder
import app.weather.model.WeatherTexts
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.vellafen.api.media.LayoutRenderer
import com.tencent.mmkv.MMKV
import com.tz.gg.kits.logs.Log2
import com.tz.gg.feed.pager.NfsConstants
import com.tz.gg.popup.entity.PopupInfo
import com.tz.gg.zz.popup.ui.fingerprint.FingerprintFragment
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 负责拉取当日远程配置、解释数据并决定弹窗内容
 */
class DailyPopupTask : PopupBase() {

    /**
     * Only classifyStatusList and applyPriceRecords change this, and it is never reset between
     * runs. When a run stops before parsing, priority still reflects the mode from the previous
     * run.
     */
    private var displayMode = MODE_NORMAL
    /**
     * Holds either the translated status text or the temperature text, which the two text builders
     * splice into colored strings.
     */
    private var messageText = ByteDecoder.decode(byteArrayOf(), 242)
    /**
     * Reset at the start of every showIfValid and set true only after both popup texts are
     * written.
     */
    private var shown = false

    /**
     * Ignores input and returns the outcome of the most recent showIfValid call.
     */
    override fun canShow(input: Any?): Boolean {
        Log.d(ByteDecoder.decode(byteArrayOf(), 238), StringDecryptor.decrypt2(byteArrayOf(), 23) + shown)
        return shown
    }

    /**
     * The cheap local time check runs before any network call. Returning false at either gate
     * leaves popupInfo texts untouched.
     */
    override suspend fun showIfValid(input: Any?): Boolean {
        shown = false
        if (!checkShowCondition()) {
            return false
        }
        if (!fetchConfig()) {
            return false
        }
        
        // 根据 displayMode 生成显示消息
        showMessage()
        showDetailMessage()
        // Set last so canShow never reports true for a popup whose texts were not filled in this
        // run.
        shown = true
        return true
    }

    companion object {
        // 显示模式常量
        private const val MODE_NORMAL = 0
        /**
         * priority maps the UV mode to the top priority and heavy rain to high. Normal and
         * temperature warning both get normal priority.
         */
        private const val MODE_TEMP_WARNING = 1
        private const val MODE_HEAVY_RAIN = 2
        private const val MODE_UV_WARNING = 3
    }

    /**
     * Returns true only when the status at index 2 matches one of two substrings. A list with
     * fewer than 3 entries, or an empty entry, returns false so the caller falls back to
     * temperatures.
     */
    private fun classifyStatusList(statusList: List<ValueHolder<String>>?): Boolean {
        if (statusList == null || statusList.isEmpty()) {
            Log2.logInfo(
                StringDecryptor.decrypt2(byteArrayOf(), 149),
                StringDecryptor.decrypt2(byteArrayOf(), 153)
            )
            return false
        }
        if (statusList.size < 3) {
            Log2.logInfo(
                ByteDecoder.decode(byteArrayOf(), 221),
                StringDecryptor.decrypt2(byteArrayOf(), 160)
            )
            return false
        }
        // 获取第3个值 (索引2) 作为天气状态
        val weatherStatus = statusList[2].value
        if (TextUtils.isEmpty(weatherStatus)) {
            Log2.logInfo(
                ByteDecoder.decode(byteArrayOf(), 209),
                StringDecryptor.decrypt2(byteArrayOf(), 123)
            )
            return false
        }
        // The translation is stored before matching, so it is still kept when the method returns
        // false.
        messageText = WeatherTexts.translate(weatherStatus!!)
        // The first match wins: a status containing both substrings becomes MODE_UV_WARNING.
        if (weatherStatus.contains(ByteDecoder.decode(byteArrayOf(), 8))) {
            displayMode = MODE_UV_WARNING
            return true
        }
        if (weatherStatus.contains(ByteDecoder.decode(byteArrayOf(), 62))) {
            displayMode = MODE_HEAVY_RAIN
            return true
        }
        // Returning false here makes parseResponse consult the temperature series next.
        displayMode = MODE_NORMAL
        return false
    }

    private suspend fun fetchConfig(): Boolean {
        // Exceptions are caught inside the IO block, so a failed request yields a null body and a
        // null JSON string instead of propagating.
        val ipInfoJson = withContext(Dispatchers.IO) {
            val body = try {
                ApiClient.getInstance().getApiService().getIpInfo(ByteDecoder.decode(byteArrayOf(), 5))
            } catch (e: Exception) {
                e.printStackTrace()
                Log.i(
                    StringDecryptor.decrypt2(byteArrayOf(), 211),
                    ByteDecoder.decode(byteArrayOf(), 199) + e.message
                )
                null
            }
            body?.string()
        }
        val ipInfo = ResponseParser.parse(ipInfoJson)
        // Only status 1 continues. Any other value ends the run before the forecast request.
        if (ipInfo.status != 1) {
            return false
        }

        // The coordinates from the location lookup are sent as their toString forms.
        val forecastJson = withContext(Dispatchers.IO) {
            val body = try {
                ApiClient.getInstance().getConfigService()
                    .getDailyForecast(
                        ipInfo.latitude.toString(),
                        ipInfo.longitude.toString()
                    )
            } catch (e: Exception) {
                e.printStackTrace()
                Log.i(
                    StringDecryptor.decrypt2(byteArrayOf(), 37),
                    StringDecryptor.decrypt2(byteArrayOf(), 21) + e.message
                )
                null
            }
            body?.string()
        }
        // isEmpty covers both a null result from a failed request and an empty body.
        if (TextUtils.isEmpty(forecastJson)) {
            return false
        }

        // Malformed JSON becomes a null response. parseResponse then reaches both classifiers with
        // null lists, and they return false.
        val response = try {
            Gson().fromJson<DailyApiResponse<SkyconTrend>>(
                forecastJson,
                object : TypeToken<DailyApiResponse<SkyconTrend>>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            Log.i(StringDecryptor.decrypt2(byteArrayOf(), 4), e.message.toString())
            null
        }

        return parseResponse(response)
    }

    private fun parseResponse(response: DailyApiResponse<SkyconTrend>?): Boolean {
        val status = response?.result?.daily?.skycon08h20h
        val food = response?.result?.daily?.temperature
        // The status series decides first, and temperatures are only read when it does not produce
        // a warning.
        var result = classifyStatusList(status)
        if (!result) {
            result = applyPriceRecords(food)
        }
        return result
    }

    /**
     * Needs at least 3 entries and compares the min of entry 1 with the min of entry 2. For
     * example, mins 20 and 16 differ by 4, which gives MODE_TEMP_WARNING. Mins 18 and 16 differ by
     * 2, which is under 3, so the method returns false.
     */
    private fun applyPriceRecords(priceRecords: List<FloatSeriesB>?): Boolean {
        if (priceRecords == null || priceRecords.isEmpty()) {
            Log2.logInfo(
                ByteDecoder.decode(byteArrayOf(), 117),
                StringDecryptor.decrypt2(byteArrayOf(), 220)
            )
            return false
        }
        if (priceRecords.size < 3) {
            Log2.logInfo(
                StringDecryptor.decrypt2(byteArrayOf(), 139),
                StringDecryptor.decrypt2(byteArrayOf(), 186)
            )
            return false
        }
        val todayTemp = priceRecords[1].min
        val stats = priceRecords[2]
        val tomorrowTemp = stats.min
        val yesterdayTemp = stats.max
        // If either min is null, this block is skipped and the method logs and returns false.
        if (todayTemp != null && tomorrowTemp != null) {
            if (todayTemp - tomorrowTemp < 3) {
                Log2.logInfo(
                    StringDecryptor.decrypt2(byteArrayOf(), 41),
                    ByteDecoder.decode(byteArrayOf(), 126)
                )
                return false
            }
            displayMode = MODE_TEMP_WARNING
            // With the max of entry 2 present, the text is min, a decoded separator, then max,
            // both truncated to Int, so 16.7 becomes 16.
            messageText = if (yesterdayTemp == null) {
                StringDecryptor.decrypt2(byteArrayOf(), 250) + tomorrowTemp.toInt() + ""
            } else {
                tomorrowTemp.toInt().toString() + StringDecryptor.decrypt2(byteArrayOf(), 54) + yesterdayTemp.toInt() + ""
            }
            return true
        }
        Log2.logInfo(
            ByteDecoder.decode(byteArrayOf(), 112),
            StringDecryptor.decrypt2(byteArrayOf(), 5)
        )
        return false
    }

    /**
     * The day of year is stored in MMKV. This runs only from the wrapped renderer in
     * createFragment, not when the popup is merely prepared.
     */
    private fun recordTodayShown() {
        val now = System.currentTimeMillis()
        val calendar = Calendar.getInstance(Locale.CHINA)
        calendar.timeInMillis = now
        val day = calendar.get(Calendar.DAY_OF_YEAR)
        val mmkv = MMKV.defaultMMKV()
        mmkv.encode(ByteDecoder.decode(byteArrayOf(), 103), day)
    }

    /**
     * Locale.CHINA affects only calendar week rules here. Day and hour come from the device's
     * default time zone.
     */
    private fun checkShowCondition(): Boolean {
        val now = System.currentTimeMillis()
        val calendar = Calendar.getInstance(Locale.CHINA)
        calendar.timeInMillis = now
        val today = calendar.get(Calendar.DAY_OF_YEAR)
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        val allowToday = shouldShowToday(today, currentHour)
        Log2.logInfo(
            StringDecryptor.decrypt2(byteArrayOf(), 73),
            ByteDecoder.decode(byteArrayOf(), 224)
        )
        return allowToday
    }

    /**
     * A missing stored day decodes as -1, so a first run passes. The check needs a different
     * stored day and an hour of 19 or later, so at 20:00 the popup is allowed and at 18:00 it is
     * not.
     */
    private fun shouldShowToday(currentDay: Int, hour: Int): Boolean {
        val defaultMMKV = MMKV.defaultMMKV()
        val lastDay = defaultMMKV.decodeInt(ByteDecoder.decode(byteArrayOf(), 236), -1)
        return lastDay != currentDay && hour >= 19
    }

    override val sortOrder: Int
        get() = 100
    /**
     * Read through the getter each time, so the value follows whatever displayMode the last parse
     * left.
     */
    override val priority: Int
        get() {
            Log2.logDebug(
                StringDecryptor.decrypt2(byteArrayOf(), 69),
                ByteDecoder.decode(byteArrayOf(), 228) + displayMode
            )
            return when (displayMode) {
                MODE_UV_WARNING -> NfsConstants.PRIORITY_TOP
                MODE_HEAVY_RAIN -> NfsConstants.PRIORITY_HIGH
                else -> NfsConstants.PRIORITY_NORMAL
            }
        }

    /**
     * Builds a fresh PopupInfo from positional constructor arguments, then sets selectedIndex
     * after construction.
     */
    override fun buildPopupInfo(): PopupInfo {
        val info = PopupInfo(
            1,
            ByteDecoder.decode(byteArrayOf(), 135),
            ByteDecoder.decode(byteArrayOf(), 226),
            "",
            ByteDecoder.decode(byteArrayOf(), 249),
            StringDecryptor.decrypt2(byteArrayOf(), 118),
            ByteDecoder.decode(byteArrayOf(), 135),
            "",
            ""
        )
        info.selectedIndex = 24
        return info
    }

    override fun createFragment(renderer: LayoutRenderer<Fragment, Boolean>): Fragment {
        // The caller's renderer is wrapped so recordTodayShown runs on every render before the
        // call is forwarded. The forwarded isExpand is always false, whatever value arrives.
        return FingerprintFragment.newInstance(object : LayoutRenderer<Fragment, Boolean> {
            override fun render(fragment: Fragment, isExpand: Boolean) {
                // 先记录当天已展示
                recordTodayShown()
                renderer.render(fragment, false)
            }
        })
    }

    /**
     * Picks the button text by mode. Only the heavy rain and UV modes include messageText, and
     * they color it.
     */
    private fun showMessage() {
        val entity = popupInfo
        val buttonText: CharSequence
        when (this.displayMode) {
            MODE_TEMP_WARNING -> {
                buttonText = StringDecryptor.decrypt2(byteArrayOf(), 245)
            }
            MODE_HEAVY_RAIN, MODE_UV_WARNING -> {
                // This local messageText shadows the field; this.messageText is the stored status
                // text.
                val messageText = ByteDecoder.decode(byteArrayOf(), 248) + this.messageText
                val spannable = SpannableString(messageText)
                // Colors from index 5 to the end of the combined string. Flag 17 is the value of
                // Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor(StringDecryptor.decrypt2(byteArrayOf(), 155))),
                    5, messageText.length, 17
                )
                buttonText = spannable
            }
            else -> {
                buttonText = ByteDecoder.decode(byteArrayOf(), 31)
            }
        }
        entity.buttonText = buttonText
    }

    /**
     * Picks the cancel text by mode. The temperature warning and normal modes embed messageText,
     * while UV and heavy rain use fixed texts.
     */
    private fun showDetailMessage() {
        val entity = popupInfo
        val cancelText: CharSequence
        when (displayMode) {
            MODE_UV_WARNING -> {
                cancelText = ByteDecoder.decode(byteArrayOf(), 3)
            }
            MODE_HEAVY_RAIN -> {
                cancelText = StringDecryptor.decrypt2(byteArrayOf(), 3)
            }
            MODE_TEMP_WARNING -> {
                val str = ByteDecoder.decode(byteArrayOf(), 203) + messageText +
                        StringDecryptor.decrypt2(byteArrayOf(), 133)
                val colorSpan = SpannableString(str)
                // The colored range starts at index 4 and spans messageText.length characters of
                // the combined string.
                colorSpan.setSpan(
                    ForegroundColorSpan(
                        Color.parseColor(StringDecryptor.decrypt2(byteArrayOf(), 166))
                    ), 4, messageText.length + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                cancelText = colorSpan
            }
            else -> {
                val str = StringDecryptor.decrypt2(byteArrayOf(), 211) + this.messageText
                val spannableString = SpannableString(str)
                // Colors from index 6 to the end of the combined string.
                spannableString.setSpan(
                    ForegroundColorSpan(
                        Color.parseColor(StringDecryptor.decrypt2(byteArrayOf(), 144))
                    ), 6, str.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                cancelText = spannableString
            }
        }
        entity.cancelText = cancelText
    }
}

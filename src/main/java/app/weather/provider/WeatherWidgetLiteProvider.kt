/*
 * Weather home-screen widget that schedules updates through WidgetUpdater.enqueueUpdate(context,
 * 60) when the first instance is enabled. It fills every requested widget id with WidgetUpdater's
 * fallback views. Deletion and disabling only defer to the base class.
 */
package app.weather.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import com.dn.cxs.evnonex.weather.widget.WidgetUpdater

class WeatherWidgetLiteProvider: AppWidgetProvider() {

    private val weatherHelper = WidgetUpdater()

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        // The framework may pass null here, and scheduling needs a real context.
        if (context != null) {
            WidgetUpdater.enqueueUpdate(context, 60)
        }
    }


    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        // Each id gets a freshly built view set. These are the fallback views, not the full ones
        // WeatherWidgetProvider uses.
        for (appWidgetId in appWidgetIds) {
            val views = weatherHelper.getFallbackViews(context)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}

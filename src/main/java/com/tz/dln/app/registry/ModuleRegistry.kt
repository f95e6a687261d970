/*
 * Registers the app's tab items with the shared TabManager in a fixed order, creating one new
 * instance for each tab class. The application delegate calls it from onCreateApp, after the base
 * delegate's own setup. All tabs come from the local tabs package except ExtraTab, which is
 * registered the same way.
 */
package com.tz.dln.app.registry

import com.mc.cpyr.appinclude.tabs.TabManager
import com.tz.dln.app.registry.tabs.AnswerTab
import com.tz.dln.app.registry.tabs.AnswerTab2
import com.tz.dln.app.registry.tabs.CalendarTab
import com.tz.dln.app.registry.tabs.CalendarTab2
import com.tz.dln.app.registry.tabs.CameraTab
import com.tz.dln.app.registry.tabs.CameraXTab
import com.tz.dln.app.registry.tabs.CleanTab
import com.tz.dln.app.registry.tabs.CleanTab2
import com.tz.dln.app.registry.tabs.MineTab
import com.tz.dln.app.registry.tabs.MineTab2
import com.tz.dln.app.registry.tabs.MoneyTab
import com.tz.dln.app.registry.tabs.NetworkTab
import com.tz.dln.app.registry.tabs.NewsTab
import com.tz.dln.app.registry.tabs.PhraseTab
import com.tz.dln.app.registry.tabs.PoetryTab
import com.tz.dln.app.registry.tabs.PuzzleTab
import com.tz.dln.app.registry.tabs.VideoTab
import com.tz.dln.app.registry.tabs.VideoTab2
import com.tz.dln.app.registry.tabs.WallpaperTab
import com.tz.dln.app.registry.tabs.WeatherAltTab
import com.tz.dln.app.registry.tabs.WeatherTab
import com.tz.dln.app.registry.tabs.WeatherTab2
import com.tz.dln.app.registry.tabs.WeatherTab3
import com.tz.dln.app.registry.tabs.WifiTab
import lib.tabs.extra.home.page.item.ExtraTab

object ModuleRegistry {

    fun registerTabs() {
        // The order of these calls does not follow tab type. For example, AnswerTab (type 1200) is
        // added before CameraTab (700) and MineTab (202).
        TabManager.getInstance().addTab(AnswerTab())
        TabManager.getInstance().addTab(AnswerTab2())
        TabManager.getInstance().addTab(PoetryTab())
        TabManager.getInstance().addTab(CalendarTab())
        TabManager.getInstance().addTab(CalendarTab2())
        TabManager.getInstance().addTab(CameraTab())
        TabManager.getInstance().addTab(WallpaperTab())
        // Numbered variants are not added in name order. CleanTab2 comes before CleanTab, and
        // WeatherTab3 comes before WeatherTab and WeatherTab2.
        TabManager.getInstance().addTab(CleanTab2())
        TabManager.getInstance().addTab(CleanTab())
        TabManager.getInstance().addTab(MineTab())
        TabManager.getInstance().addTab(PhraseTab())
        TabManager.getInstance().addTab(MoneyTab())
        TabManager.getInstance().addTab(ExtraTab())
        TabManager.getInstance().addTab(PuzzleTab())
        TabManager.getInstance().addTab(VideoTab2())
        TabManager.getInstance().addTab(WeatherTab3())
        TabManager.getInstance().addTab(WeatherTab())
        TabManager.getInstance().addTab(WeatherTab2())
        TabManager.getInstance().addTab(MineTab2())
        TabManager.getInstance().addTab(WifiTab())
        // WifiTab and NetworkTab use the same wifi icon but have types 101 and 100, so they are
        // separate entries.
        TabManager.getInstance().addTab(NetworkTab())
        TabManager.getInstance().addTab(NewsTab())
        TabManager.getInstance().addTab(VideoTab())
        // CameraXTab is registered alongside CameraTab, which always reports isEnabled() as false.
        TabManager.getInstance().addTab(CameraXTab())
        TabManager.getInstance().addTab(WeatherAltTab())
    }
}

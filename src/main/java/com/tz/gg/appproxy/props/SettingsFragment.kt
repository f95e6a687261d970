/*
 * Shows a console page with three config-derived text rows and a checkbox tied to AbMatchCache's
 * reset flag. createBinding inflates the layout and wires the checkbox, and getRecyclerView reads
 * the lateinit mBinding, so it needs createBinding to have run first. Each row's text comes from
 * ConfigItem.fetchText, which reads OnlineConfig.configOrDefault, picks an entry with
 * resolveEntry, and calls formatValue only when both are non-null. In every other case it returns
 * a fixed fallback text. BeanConfigItem fixes that entry to config.userInfo for all three rows.
 */
package com.tz.gg.appproxy.props

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.tz.gg.appproxy.abmatch.AbMatchCache
import com.tz.gg.appproxy.config.AppConfig
import com.tz.gg.appproxy.config.OnlineConfig
import com.tz.gg.appproxy.config.bean.AppProxyConfig
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.appproxy.databinding.SettingsBinding
import com.tz.gg.appproxy.online.OnlineTimeCache
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 控制台设置页，展示配置中的几项数据并提供一个开关
 */
class SettingsFragment : AbsConsoleFragment() {

    companion object {
        /**
         * The arguments Bundle is empty, so the fragment takes no parameters.
         */
        fun newInstance(): SettingsFragment {
            val args = Bundle()
            val fragment = SettingsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    //region 成员变量

    lateinit var mBinding: SettingsBinding

    //endregion

    //region 生命周期函数

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // The layout is not attached to the container here. initView runs only after mBinding is
        // assigned, because it reads it.
        mBinding = SettingsBinding.inflate(inflater, container, false)
        initView()
        return mBinding
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //endregion

    //region 内部方法

    fun initView() {
        with(mBinding) {
            // The checked state is set before the listener is attached, so this initial value does
            // not trigger a write back to AbMatchCache.
            checkBox.isChecked = AbMatchCache.getResetFlag()
            checkBox.setOnCheckedChangeListener(CheckedChangeListener)
        }
    }

    //endregion

    //region 重写方法

    override fun getRecyclerView(): RecyclerView {
        return mBinding.recyclerView
    }

    override suspend fun loadItems(): ArrayList<ConsoleItem> {
        // The capacity of 2 is only a starting size. Three items are added, and the list grows as
        // needed.
        val items = ArrayList<ConsoleItem>(2)
        addItem(items, ChannelItem())
        addItem(items, ValueItem())
        addItem(items, DateItem())
        return items
    }

    //endregion

    //region 私有类

    private class ValueItem : BeanConfigItem(ByteDecoder.decode(byteArrayOf(), 4)) {
        override suspend fun formatValue(
            config: AppConfig,
            entry: AppProxyConfig
        ): CharSequence {
            return "${entry.footer}"
        }
    }

    private class DateItem : BeanConfigItem(StringDecryptor.decrypt(byteArrayOf(), 62)) {
        override suspend fun formatValue(
            config: AppConfig,
            entry: AppProxyConfig
        ): CharSequence {
            // The config and entry are ignored, but this row still shows the fallback text when
            // the config or userInfo is missing. The cached time is passed to Date as epoch
            // milliseconds.
            return formatDate(OnlineTimeCache.getCachedTime()).toString()
        }

        fun formatDate(date: Long): String {
            // A new formatter is built on each call, so no formatter state is shared between
            // calls.
            return SimpleDateFormat(ByteDecoder.decode(byteArrayOf(), 157)).format(Date(date))
        }
    }

    private class ChannelItem : BeanConfigItem(ByteDecoder.decode(byteArrayOf(), 88)) {

        override suspend fun formatValue(
            config: AppConfig,
            entry: AppProxyConfig
        ): CharSequence {
            // Renders the proxy's ready flag as "true" or "false", regardless of the config
            // contents.
            return AppProxy.isStateReady.toString()
        }
    }

    private abstract class BeanConfigItem(label: CharSequence) :
        ConfigItem<AppProxyConfig>(label) {
        override fun resolveEntry(config: AppConfig): AppProxyConfig? {
            return config.userInfo
        }
    }

    private abstract class ConfigItem<F>(label: CharSequence) : StatefulItem(label) {
        override suspend fun fetchText(): CharSequence {
            val config = OnlineConfig.configOrDefault
            if (null == config) {
                return StringDecryptor.decrypt(byteArrayOf(), 8)
            }
            // A null entry gives the second fallback text, which differs from the missing-config
            // text on the line above.
            val entry = resolveEntry(config)
            if (null == entry) {
                return ByteDecoder.decode(byteArrayOf(), 65)
            }
            return formatValue(config, entry)
        }

        abstract fun resolveEntry(config: AppConfig): F?

        abstract suspend fun formatValue(config: AppConfig, entry: F): CharSequence
    }

    private object CheckedChangeListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
            // Each toggle writes the new state straight into AbMatchCache. Nothing in this
            // fragment stores it.
            AbMatchCache.setResetFlag(isChecked)
        }
    }

    //endregion
}

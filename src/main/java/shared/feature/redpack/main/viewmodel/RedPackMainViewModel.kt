package shared.feature.redpack.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.weather.model.data.entity.RedPackItem
import com.dn.vi.app.base.context.AppContextHolder
import com.dn.vi.app.base.data.ValueHolder
import com.google.gson.Gson
import com.mc.cpyr.weather.model.bean.WeatherInfo
import com.mc.cpyr.weather.model.data.repository.WeatherRepository
import com.mc.cpyr.weather.model.redpack.RedPackMainData
import com.mc.cpyr.weather.model.task.TaskModel

/** The red-packet page: today's weather card (the current city's forecast) and the cash tasks. */
class RedPackMainViewModel : ViewModel() {

    private val redPackItem = MediatorLiveData<RedPackItem>().apply {
        addSource(WeatherRepository.getWeatherLiveData()) { holder ->
            if (holder is ValueHolder.Success) holder.data?.let { value = toItem(it) }
        }
    }

    fun getRedPackItem(): LiveData<RedPackItem> = redPackItem

    val tasks = MutableLiveData(loadTasks())

    val mainData = MutableLiveData(mainDataOf(tasks.value.orEmpty()))

    /** A task advanced: the card is completed once every task is done. */
    fun onTasksChanged(list: List<TaskModel.TaskItem>) {
        mainData.value = mainDataOf(list)
    }

    private fun mainDataOf(list: List<TaskModel.TaskItem>) =
        RedPackMainData(list.any { it.isEnabled }, list.all { it.progress >= it.max })

    private fun loadTasks(): List<TaskModel.TaskItem> =
        AppContextHolder.getContext().assets.open(TASKS).reader().use { Gson().fromJson(it, TaskModel::class.java).tasks }

    private fun toItem(info: WeatherInfo): RedPackItem {
        val temperature = info.forecast?.temperature?.firstOrNull()
        return RedPackItem(
            primaryInfo = info.locationName,
            secondaryInfo = info.forecast?.skycon?.firstOrNull()?.value.orEmpty(),
            lowTemperature = temperature?.min?.toInt() ?: 0,
            highTemperature = temperature?.max?.toInt() ?: 0,
            temperature = temperature?.avg?.toInt() ?: 0,
        )
    }

    companion object {
        const val TASKS = "red_pack_tasks.json"
    }
}

class RedPackMainViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = RedPackMainViewModel() as T
}

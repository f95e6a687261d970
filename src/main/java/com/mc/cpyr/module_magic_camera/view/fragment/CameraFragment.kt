/*
 * Shows a two-column staggered grid of CameraInfo items and opens another screen when one is
 * tapped. The activity-scoped ChangeBgMainViewModel publishes a selected item. Each change makes
 * the fragment-scoped ChangeBgSectionViewModel regroup its items for this fragment's source
 * argument, and the resulting list goes to the adapter. A tap, when the fragment is attached and
 * the network is connected, calls TaskDispatcher.dispatch(), reports a stats event with the item's
 * category and routes onward with the type, the tapped position and the current list.
 */
package com.mc.cpyr.module_magic_camera.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dn.vi.app.base.adapter.MultiBindingAdapter as TypedListAdapter
import com.dn.vi.app.base.context.AppContextHolder as AppContext
import com.vellafen.baselib.util.NetworkUtils
import com.mc.cpyr.lib_camera.adapter.CameraItemBinder
import com.mc.cpyr.lib_camera.changebg.ChangeBgMainViewModel
import com.mc.cpyr.lib_camera.changebg.ChangeBgSectionViewModel
import com.mc.cpyr.lib_camera.image.CameraLog
import com.mc.cpyr.lib_camera.info.CameraInfo
import com.mc.cpyr.lib_camera.task.TaskDispatcher
import com.mc.cpyr.lib_camera.widget.SpacingItemDecoration
import com.mc.cpyr.lib_common.base.BaseBindingFragment
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.mc.cpyr.module_magic_camera.databinding.FragmentCameraBinding
import com.tz.gg.appproxy.StatsDispatcher
import com.alibaba.android.arouter.launcher.ARouter as Router
import shaded.strings.codec.runtime.decode.StringDecoder
import shaded.strings.codec.runtime.decode.TPDecryptor

class CameraFragment : BaseBindingFragment<FragmentCameraBinding>() {

    private val adapter = TypedListAdapter()

    /**
     * Scoped to this fragment, so each CameraFragment instance keeps its own item list; lazy
     * creation defers it to first use in initLayout.
     */
    private val cameraViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ChangeBgSectionViewModel::class.java)
    }

    /**
     * Scoped to the activity, so sibling fragments asking for the same class share one instance,
     * and a selection made elsewhere reaches this fragment.
     */
    private val activityViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(ChangeBgMainViewModel::class.java)
    }




    override val viewModel: BaseViewModel
        get() = cameraViewModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCameraBinding {
        return FragmentCameraBinding.inflate(inflater, container, false)
    }

    override fun initLayout() {
        // The non-null assertion throws if the arguments are missing or hold no string under this
        // key, so the fragment must be created with arguments set.
        val source = arguments?.getString(TPDecryptor.decrypt2(byteArrayOf(),161))!!
        // getInt returns 0 for an absent key, and it returns null only when arguments is null,
        // which the line above already rejects; so the later type!! cannot fail once this line is
        // reached.
        val type = arguments?.getInt(StringDecoder.decode(byteArrayOf(),187))
        observeData(source)

        val cameraItemBinder = CameraItemBinder(object : CameraItemBinder.OnItemClickListener {
            override fun onItemClick(view: View, ossPosition: Int, categoryData: String?) {
                CameraLog.logger().log(StringDecoder.decode(byteArrayOf(),161) + ossPosition)
                CameraLog.logger().log(StringDecoder.decode(byteArrayOf(),42) + categoryData)

                // A tap arriving after detachment would reach requireActivity-based state and
                // navigation, so it is dropped here.
                if (!isAdded) {
                    // 如果 Fragment 尚未附加到 Activity，忽略点击事件
                    return
                }

                // When offline, only a short toast is shown, and the stats report and navigation
                // are skipped.
                if (isAdded && !NetworkUtils.isConnected()) {
                    val builder = Toast.makeText(AppContext.getContext(),StringDecoder.decode(byteArrayOf(),230),Toast.LENGTH_SHORT)
                    builder.show()
                    return
                }

                TaskDispatcher.dispatch()

                val eventName = StringDecoder.decode(byteArrayOf(),124)

                val eventParams = mapOf(TPDecryptor.decrypt2(byteArrayOf(),185) to (categoryData ?: ""))
                StatsDispatcher.report(eventName, eventParams)

                // The whole current list is sent with ossPosition, so the target screen reads the
                // tapped item as an index into that list.
                Router.getInstance().build(StringDecoder.decode(byteArrayOf(),19))
                        .withInt(TPDecryptor.decrypt2(byteArrayOf(),188), type!!)
                    .withInt(StringDecoder.decode(byteArrayOf(),188),ossPosition)
                        .withParcelableArrayList(StringDecoder.decode(byteArrayOf(),25),cameraViewModel.items.value as java.util.ArrayList<CameraInfo>)
                        .navigation()
            }
        })
        adapter.register(CameraInfo::class, cameraItemBinder)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Disabling the animator stops change animations on every submitList update.
        binding.recyclerView.itemAnimator = null
        // Keeps a single spacing decoration if initLayout runs again on the same RecyclerView,
        // instead of stacking the spacing.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(SpacingItemDecoration(10))
        }
    }

    private fun observeData(source:String) {
        CameraLog.logger().log(StringDecoder.decode(byteArrayOf(),12) + source)
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // added fresh on each view creation.
        activityViewModel.selectedItem.observe(
            viewLifecycleOwner, { wallItem -> cameraViewModel.groupItemsByType(wallItem, source) }
        )
        cameraViewModel.items.observe(viewLifecycleOwner, { items ->
            adapter.submitList(items)
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    //把自己RecyclerView 滑动到顶部方法
    fun scrollToTop(){
        // This uses binding, so it is valid only while the view exists.
        binding.recyclerView.scrollToPosition(0)
    }
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 207)
            StringDecoder.decode(byteArrayOf(), 187)
        }

        /**
         * key and typeKey name the Bundle entries. initLayout reads its own fixed keys, so callers
         * must pass those same keys for source and type to be found.
         */
        fun newInstance(key: String, source: String, typeKey: String, type: Int): CameraFragment {
            val fragmentCamera = CameraFragment()
            // 设置Fragment的参数
            val args = Bundle()
            args.putString(key, source)
            args.putInt(typeKey, type)
            fragmentCamera.arguments = args
            return fragmentCamera
        }
    }
}

/*
 * Shows a swipeable, multi-type pager of items handed in through the fragment arguments, titles it
 * with the selected item's storage path and, on apply, asks for permissions before opening another
 * routed fragment. initLayout reads modelId, position and models from the arguments, binds models
 * to the ViewPager2 and keeps position in step with the selected page. showModelFragment reads
 * that shared position and modelId to build the route, then places the returned fragment over the
 * activity's content view. The ViewModel is created lazily and exposed to the base class through
 * viewModel.
 */
package com.mc.cpyr.molule_change_background.view.fragment

import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter as Router
import com.dn.vi.app.base.adapter.MultiBindingAdapter as ModelPagerAdapter
import com.dn.vi.app.base.context.AppContextHolder as AppContext
import com.mc.cpyr.lib_camera.adapter.CameraInfoItemBinder
import com.mc.cpyr.lib_camera.adapter.Resolution
import com.mc.cpyr.lib_camera.image.CameraLog as CameraLogger
import com.mc.cpyr.lib_camera.info.CameraInfo
import com.mc.cpyr.lib_camera.task.TaskDispatcher
import com.mc.cpyr.lib_common.base.BaseBindingFragment
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.vellafen.api.filecache.DensityUtils
import com.mc.cpyr.molule_change_background.databinding.ModelShowBinding
import com.mc.cpyr.molule_change_background.vm.model.ModelViewModel
import com.vellafen.openlib.crash.PermissionHelper as PermissionRequester
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

@Route(path = "/change/background/model/show")
class ModelShowFragment : BaseBindingFragment<ModelShowBinding>() {
    private var modelId = 0
    /**
     * Starts as the argument value and is overwritten on each page selection, so showModelFragment
     * acts on the page last selected or, before any swipe, the starting page.
     */
    private var position = 0
    /**
     * Entries are cast to CameraInfo wherever the title or the route extras are read from
     * models[position].
     */
    private var models: List<Any> = arrayListOf()
    private val pagerAdapter = ModelPagerAdapter()
    /**
     * Created on first access of viewModel; NewInstanceFactory builds ModelViewModel through its
     * no-argument constructor.
     */
    private val viewModelLazy by lazy { ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ModelViewModel::class.java) }

    private fun showModelFragment() {
        // navigation() returns the route target as an untyped object, so the result is checked
        // before being used as a Fragment.
        val modelShowFragment: Any? = Router.getInstance()
            .build(StringDecryptor.decrypt(byteArrayOf(), 129))
            .withInt(StringDecryptor.decrypt(byteArrayOf(), 115), modelId)
            .withInt(StringDecryptor.decrypt(byteArrayOf(), 89), position)
            .withString(ByteDecoder.decode(byteArrayOf(), 212), (models[position] as CameraInfo).firmware)
            .withString(ByteDecoder.decode(byteArrayOf(), 199), (models[position] as CameraInfo).storagePath).navigation()
        // A target that is not a Fragment leaves the screen unchanged.
        if (modelShowFragment !is Fragment) {
            return
        }
        val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        // The back stack entry lets Back pop the new fragment and show this one again.
        transaction.addToBackStack(null)
        // Replacing android.R.id.content covers the whole activity content, and the class simple
        // name becomes the fragment tag.
        transaction.replace(android.R.id.content, modelShowFragment, modelShowFragment.javaClass.simpleName)
        transaction.commit()
    }

    override fun initLayout() {
        binding.backButton.setOnClickListener {
            TaskDispatcher.onModelBack()
            requireActivity().finish()
        }
        val arguments = arguments
        // Without arguments the defaults stay (0, 0, empty list), and models[position] below then
        // has no element to read; the !! also requires the list key to be present.
        if (arguments != null) {
            modelId = arguments.getInt(ByteDecoder.decode(byteArrayOf(), 39))
            position = arguments.getInt(StringDecryptor.decrypt(byteArrayOf(), 12))
            models = arguments.getParcelableArrayList<Parcelable>(StringDecryptor.decrypt(byteArrayOf(), 178))!!
        }
        val cameraLogger = CameraLogger
        cameraLogger.logger.log(ByteDecoder.decode(byteArrayOf(), 190) + models.size)
        cameraLogger.logger.log(ByteDecoder.decode(byteArrayOf(), 96) + position)
        cameraLogger.logger.log(ByteDecoder.decode(byteArrayOf(), 217) + modelId)
        binding.titleText.text = (models[position] as CameraInfo).storagePath
        // The binder is registered before items are set so the adapter can map each CameraInfo
        // item to its layout.
        pagerAdapter.register(CameraInfo::class, CameraInfoItemBinder())
        pagerAdapter.items = models
        binding.viewPager.adapter = pagerAdapter
        // One page on each side stays laid out, so the neighbours that peek in are already drawn.
        binding.viewPager.offscreenPageLimit = 1
        // Side padding lets the neighbouring pages peek in at the edges
        val recyclerView = binding.viewPager.getChildAt(0) as RecyclerView
        recyclerView.setPadding(DensityUtils.dpToPx(40f), 0, DensityUtils.dpToPx(40f), 0)
        // Turning off clipping lets those neighbouring pages draw inside the padding.
        recyclerView.clipToPadding = false
        val compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer(MarginPageTransformer(DensityUtils.dpToPx(14f)))
        binding.viewPager.setPageTransformer(compositePageTransformer)
        // Posting waits until the pager has laid out, so the jump to the starting page works; the
        // callback is registered after the jump, so that jump does not trigger onPageSelected, and
        // the title set earlier stands.
        binding.viewPager.post {
            binding.viewPager.setCurrentItem(position, false)
            // Applies the margin transformer to the pages at their initial offsets.
            binding.viewPager.requestTransform()
            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    cameraLogger.logger.log(ByteDecoder.decode(byteArrayOf(), 107) + position)
                    // The qualified name writes the fragment field rather than the shadowing
                    // parameter.
                    this@ModelShowFragment.position = position

                    if (models.get(position) is CameraInfo) {
                        binding.titleText.text = (models.get(position) as CameraInfo).storagePath
                        binding.infoText.visibility = View.VISIBLE
                        binding.applyButton.visibility = View.VISIBLE
                        binding.markImage.visibility = View.VISIBLE
                    } else if (models.get(position) is Resolution) {
                        cameraLogger.logger.log(ByteDecoder.decode(byteArrayOf(), 102) + position)
                        binding.infoText.visibility = View.INVISIBLE
                        binding.applyButton.visibility = View.INVISIBLE
                        binding.markImage.visibility = View.INVISIBLE
                    }
                }
            })
        }
        binding.applyButton.setOnClickListener { view ->
            TaskDispatcher.onModelApply()

            PermissionRequester.request(this@ModelShowFragment, arrayOf<String>()) {
                // The callback receives whether the request was granted.
                if (it) {
                    showModelFragment()
                } else {
                    Toast.makeText(
                        AppContext.getContext(),
                        ByteDecoder.decode(byteArrayOf(), 126), Toast.LENGTH_SHORT
                    ).show()
                    // After the toast, an activity is started from an Intent built with the
                    // decoded action string.
                    var intent = Intent(StringDecryptor.decrypt(byteArrayOf(), 203))
                    startActivity(intent)
                }
            }


        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ModelShowBinding {
        // attachToParent is false because the fragment manager attaches the returned view itself.
        return ModelShowBinding.inflate(inflater, container, false)
    }

    /**
     * Hands the lazily created ModelViewModel to the base class.
     */
    override val viewModel: BaseViewModel
        get() = viewModelLazy
}

package com.mc.cpyr.module_photo.scan

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dn.vi.app.base.AppContext.StoreBuilder
import com.mc.cpyr.lib_camera.CameraFaceDispatch

/**
 * The scan step of a face effect: the photo under a moving scan line, shown until the compressed
 * capture ([CameraFaceDispatch.getResultLiveData]) is ready or has failed; then it closes.
 */
class ScanFragment : StoreBuilder() {

    private var scanAnimator: ObjectAnimator? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        val photo = ImageView(inflater.context)
        photo.scaleType = ImageView.ScaleType.CENTER_CROP
        root.addView(photo, FrameLayout.LayoutParams(-1, -1))
        Glide.with(photo).load(requireArguments().getString(KEY_PATH)).into(photo)
        val line = View(inflater.context)
        line.setBackgroundColor(Color.GREEN)
        root.addView(line, FrameLayout.LayoutParams(-1, 4))
        scanAnimator = ObjectAnimator.ofFloat(line, View.TRANSLATION_Y, 0f, 800f).apply {
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
        }.also { it.start() }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CameraFaceDispatch.getResultLiveData().observe(viewLifecycleOwner) { dismissAllowingStateLoss() }
    }

    override fun onDestroyView() {
        scanAnimator?.cancel()
        scanAnimator = null
        super.onDestroyView()
    }

    companion object {
        private const val KEY_PATH = "path"
        private const val KEY_TYPE = "type"

        fun newInstance(path: String?, type: String): ScanFragment = ScanFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_PATH, path)
                putString(KEY_TYPE, type)
            }
        }
    }
}

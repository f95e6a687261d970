/*
 * Shows a dialog that cannot be dismissed and reports the user's choice through a Boolean
 * callback. onCreate sets the style. onCreateDialog blocks cancel, outside touches and the back
 * key. onCreateView inflates the binding and wires the clicks.
 */
package com.dn.cxs.evnonex.weather.permission

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.evnonex.weather.ResourceIdsBatchB
import com.dn.cxs.evnonex.weather.databinding.TwoTextBinding3 as FragmentPermissionDialogBinding
import com.dn.cxs.evnonex.weather.tracking.WeatherTracker

/**
 * 定位权限引导弹窗，按钮结果通过 btnActionCallback 回调
 */
class PermissionDialog(private val btnActionCallback:(Boolean)->Unit) : DialogFragment() ,View.OnClickListener  {

    /**
     * Set in onCreateView; any access before that throws.
     */
    lateinit var mBinding:FragmentPermissionDialogBinding


    /**
     * Must run after mBinding is assigned. It also records a location-request event each time the
     * view is created.
     */
    fun initView() {
        mBinding.titleText.setOnClickListener(this)
        mBinding.contentText.setOnClickListener(this)
        WeatherTracker.trackLocateReq()
    }

    /**
     * Clicks on any other view are ignored.
     */
    override fun onClick(v: View?) {
        if (v == mBinding.titleText) {
            // The callback runs before the dismissal, so the dialog is still showing while the
            // caller handles the result.
            btnActionCallback.invoke(false)
            // The AllowingStateLoss variant avoids an exception if the host state is already
            // saved.
            dismissAllowingStateLoss()
        } else if (v == mBinding.contentText) {
            btnActionCallback.invoke(true)
            WeatherTracker.trackGuideLocationOpenClick()
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, ResourceIdsBatchB.dialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // Returning true consumes the back key, so back never closes the dialog; other keys return
        // false and pass through.
        dialog.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        // The transparent window background lets the layout's own background and shape show.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = FragmentPermissionDialogBinding.inflate(inflater, container, false)
        initView()
        return mBinding.root
    }
}

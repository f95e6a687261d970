/*
 * Draws a rectangle outline with rounded corners whose stroke is colored by a sweep gradient that
 * turns around the bounds center once every duration milliseconds while running. onBoundsChange
 * rebuilds the inset path, shader and paint in the lazily created SweepRenderer. draw renders at
 * the angle for the current uptime and, while running, schedules invalidateSelf about 60 times a
 * second so draw runs again. start and stop only set or clear the renderer's start time, and stop
 * also cancels any pending frame; nothing is drawn until bounds have been set.
 */
package androidx.appcompat.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.CornerPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.SweepGradient
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import kotlin.math.max

class o00oOoo(
    var strokeWidth: Float,
    var cornerRadius: Float,
    var duration: Long,
    val colors: IntArray
): Drawable(), Animatable {

    /**
     * Created on first use, so whichever of draw, isRunning, a bounds change, start or stop comes
     * first builds the renderer.
     */
    private val renderer: Lazy<SweepRenderer> = lazy {
        SweepRenderer()
    }

    /**
     * For example, a duration of 2000 gives 0.18 degrees per millisecond; duration must be
     * nonzero, since currentAngle also takes elapsed time modulo it.
     */
    private val degreesPerMillis: Float get() = SWEET_DEGREES / duration

    override fun draw(canvas: Canvas) {
        val time = System.currentTimeMillis()
        renderer.value.render(canvas)
        val deltaTime = System.currentTimeMillis() - time
        if (isRunning) {
            // request callback
            val delayMs = (1000/WHAT_FREQUENCY).toLong() - deltaTime
            // At 60 frames per second the budget truncates to 16 ms, so a render taking 3 ms
            // leaves a 13 ms delay, and a slow render still waits at least 1 ms.
            scheduleSelf(invalidateRunnable, SystemClock.uptimeMillis() + max(delayMs, 1L))
        }
    }

    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun isRunning(): Boolean {
        return renderer.value.isRunning()
    }

    private val invalidateRunnable: Runnable = object : Runnable {
        override fun run() {
            invalidateSelf()
        }
    }

    private inner class SweepRenderer: Animatable {

        private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val bounds: Rect = Rect()
        private var path: Path? = null
        private var startTime: Long = 0
        /**
         * Stays 2 until updateBounds replaces it with degreesPerMillis.
         */
        private var speedFactor: Float = 2F // degrees per millisecond

        private val elapsedMillis: Long get() {
            return SystemClock.uptimeMillis() - startTime
        }

        private fun applyRotation(degrees: Float) {

            val shader = paint.shader
            shader?.let {
                val shaderMatrix = Matrix()
                it.getLocalMatrix(shaderMatrix)
                // setRotate replaces the whole matrix, so each frame sets an absolute angle around
                // the inset bounds center rather than adding to the last one.
                shaderMatrix.setRotate(degrees, bounds.centerX().toFloat(), bounds.centerY().toFloat())
                it.setLocalMatrix(shaderMatrix)
            }
        }

        fun render(canvas: Canvas) {
            val mPath: Path = path ?: return
            canvas.save()

            applyRotation(currentAngle())
            canvas.drawPath(mPath, paint)

            canvas.restore()
        }

        override fun isRunning(): Boolean {
            // A start time of 0 marks the renderer as stopped, while uptimeMillis is positive once
            // started.
            return startTime > 0
        }

        override fun start() {
            startTime = SystemClock.uptimeMillis()
        }

        override fun stop() {
            startTime = 0
        }

        /**
         * With duration 2000 and 0.18 degrees per millisecond, 2500 ms after start gives 500 *
         * 0.18 = 90 degrees, wrapping back to 0 every duration.
         */
        fun currentAngle(): Float = (elapsedMillis % (duration)) * speedFactor

        fun updateBounds(bound: Rect) {
            bounds.set(bound)
            val mPath = Path()
            path = mPath

            /**
             * inset by half the stroke width so the stroke is drawn inside the bounds
             */
            bounds.left += (strokeWidth / 2).toInt()
            bounds.top += (strokeWidth / 2).toInt()
            bounds.right -= (strokeWidth / 2).toInt()
            bounds.bottom -= (strokeWidth / 2).toInt()

            mPath.moveTo(bounds.left.toFloat(), bounds.top.toFloat())
            mPath.lineTo(bounds.right.toFloat(), bounds.top.toFloat())
            mPath.lineTo( bounds.right.toFloat(), bounds.bottom.toFloat())
            mPath.lineTo(bounds.left.toFloat(), bounds.bottom.toFloat())
            mPath.close()

            val mShader =
                SweepGradient(bounds.centerX().toFloat(), bounds.centerY().toFloat(), colors, null)

            paint.shader = mShader
            // The rectangle path has sharp corners, and this effect rounds them by cornerRadius
            // when stroked.
            paint.pathEffect = CornerPathEffect(cornerRadius)
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            speedFactor = degreesPerMillis
        }

    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        renderer.value.updateBounds(bounds)
    }

    override fun start() {
        // Starting does not invalidate, so frames are scheduled only once draw next runs.
        if (!isRunning) {
            renderer.value.start()
        }
    }

    override fun stop() {
        if (isRunning) {
            renderer.value.stop()
        }
        unscheduleSelf(invalidateRunnable)
    }

    companion object {
        // 60HZ frequency
        private const val WHAT_FREQUENCY: Float = 60F
        private const val SWEET_DEGREES: Float = 360F
    }

}

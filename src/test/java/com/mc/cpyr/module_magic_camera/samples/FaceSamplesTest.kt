package com.mc.cpyr.module_magic_camera.samples

import android.graphics.Bitmap
import com.mc.cpyr.lib_camera.FaceType
import com.mc.cpyr.lib_camera.info.FaceCapture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The effect samples: the capture's own photo first as the original, then the effect's samples, the first one selected. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.tencent.mm.opensdk"])
class FaceSamplesTest {

    @Test
    fun eachEffectListsTheCaptureThenItsSamples() {
        val photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        val sizes = mapOf(FaceType.AGE_CHANGE to 5, FaceType.BACK_CHILDHOOD to 4, FaceType.SWAP_GENDER to 3, FaceType.CARTOON to 2)
        for ((type, size) in sizes) {
            val samples = FaceSamples.getSamples(FaceCapture("p", photo, "", type))
            assertEquals(type.name, size, samples.size)
            assertSame(photo, samples[0].imageUrl)
            assertTrue(samples[0].itemOptions!!.isOriginal)
            assertFalse(samples[0].isSelected)
            assertTrue(samples[1].isSelected)
            assertTrue(samples.drop(2).none { it.isSelected })
        }
        // Without a photo the original is the placeholder picture; without a capture there are no samples.
        assertTrue(FaceSamples.getSamples(FaceCapture(null, null, null, FaceType.CARTOON))[0].imageUrl.width > 0)
        assertTrue(FaceSamples.getSamples(null).isEmpty())
    }
}

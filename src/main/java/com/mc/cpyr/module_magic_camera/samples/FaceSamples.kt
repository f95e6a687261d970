/*
 * Builds the list of preview templates for a face effect, chosen by the capture's FaceType.
 * getSamples picks one private builder per type and passes it the capture's bitmap. Each builder
 * puts an entry for the user's own photo first, then appends entries decoded from bundled drawable
 * resources. Nothing is cached, so every call decodes fresh bitmaps and returns a new list.
 */
package com.mc.cpyr.module_magic_camera.samples

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.dn.vi.app.base.context.AppContextHolder as AppContext
import com.mc.cpyr.lib_camera.FaceType
import com.mc.cpyr.lib_camera.info.FaceCapture
import com.mc.cpyr.module_magic_camera.ImageResources
import com.mc.cpyr.module_magic_camera.model.CameraTemplate
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

object FaceSamples {
    /**
     * Looked up through the global context holder on every access rather than stored, so the
     * application context must be available there before any builder runs.
     */
    private val resources: Resources
        get() = AppContext.getContext().resources

    /**
     * Returns five templates: the original photo first, then four bundled age samples in a fixed
     * order.
     */
    private fun buildAgeChangeSamples(originalPhoto: Bitmap?): List<CameraTemplate> {
        // With no captured bitmap, the bundled ORIGINAL_PHOTO resource is decoded instead, so the
        // first entry always has an image. For example, a capture whose bitmap is null still
        // yields five entries.
        val photo: Bitmap = originalPhoto ?: BitmapFactory.decodeResource(resources, ImageResources.ORIGINAL_PHOTO)
        // Only the first entry receives these options, which mark it as the original and carry the
        // same photo. The sample entries leave itemOptions at the constructor's default.
        val options: CameraTemplate.SampleItemOptions = CameraTemplate.SampleItemOptions(
            isOriginal = true,
            originalPhoto = photo,
        )
        val list: ArrayList<CameraTemplate> = arrayListOf()
        // The original entry reuses the photo object itself instead of decoding a resource, so it
        // allocates no extra bitmap.
        val template1 = CameraTemplate(photo, ByteDecoder.decode(byteArrayOf(), 30), 0, false, false, itemOptions = options)
        list.add(template1)
        // Only this entry passes true as the fourth argument; the later samples leave it at its
        // default.
        val template2 = CameraTemplate(BitmapFactory.decodeResource(resources, ImageResources.AGE_SAMPLE_1), StringDecryptor.decrypt2(byteArrayOf(), 168), 80, true)
        list.add(template2)
        val template3 = CameraTemplate(BitmapFactory.decodeResource(resources, ImageResources.AGE_SAMPLE_2), ByteDecoder.decode(byteArrayOf(), 235), 70)
        list.add(template3)
        val template4 = CameraTemplate(BitmapFactory.decodeResource(resources, ImageResources.AGE_SAMPLE_3), StringDecryptor.decrypt2(byteArrayOf(), 19), 60)
        list.add(template4)
        val template5 = CameraTemplate(BitmapFactory.decodeResource(resources, ImageResources.AGE_SAMPLE_4), StringDecryptor.decrypt2(byteArrayOf(), 141), 50)
        list.add(template5)
        return list
    }

    /**
     * Same layout as the age builder, with four entries: the original first, then three childhood
     * samples.
     */
    private fun buildBackChildhoodSamples(originalPhoto: Bitmap?): List<CameraTemplate> {
        val photo: Bitmap = originalPhoto ?: BitmapFactory.decodeResource(resources, ImageResources.ORIGINAL_PHOTO)
        val options: CameraTemplate.SampleItemOptions = CameraTemplate.SampleItemOptions(
            isOriginal = true,
            originalPhoto = photo,
        )
        val list: ArrayList<CameraTemplate> = arrayListOf()
        val template1 = CameraTemplate(photo, StringDecryptor.decrypt2(byteArrayOf(), 247), 10, false, false, itemOptions = options)
        list.add(template1)
        val template2 = CameraTemplate(BitmapFactory.decodeResource(resources, ImageResources.CHILDHOOD_SAMPLE_1), ByteDecoder.decode(byteArrayOf(), 214), 10, true)
        list.add(template2)
        val template3 = CameraTemplate(BitmapFactory.decodeResource(resources, ImageResources.CHILDHOOD_SAMPLE_2), ByteDecoder.decode(byteArrayOf(), 124), 20)
        list.add(template3)
        val template4 = CameraTemplate(BitmapFactory.decodeResource(resources, ImageResources.CHILDHOOD_SAMPLE_3), StringDecryptor.decrypt2(byteArrayOf(), 32), 30)
        list.add(template4)
        return list
    }

    /**
     * Three entries: the original first, then two gender samples.
     */
    private fun buildSwapGenderSamples(originalPhoto: Bitmap?): List<CameraTemplate> {
        val photo: Bitmap = originalPhoto ?: BitmapFactory.decodeResource(resources, ImageResources.ORIGINAL_PHOTO)
        val options: CameraTemplate.SampleItemOptions = CameraTemplate.SampleItemOptions(
            isOriginal = true,
            originalPhoto = photo,
        )
        val list: ArrayList<CameraTemplate> = arrayListOf()
        val template1 = CameraTemplate(photo, ByteDecoder.decode(byteArrayOf(), 104), -1, false, false, itemOptions = options)
        list.add(template1)
        val template2 = CameraTemplate(BitmapFactory.decodeResource(resources, ImageResources.GENDER_SAMPLE_1), ByteDecoder.decode(byteArrayOf(), 104), 1, true)
        list.add(template2)
        val template3 = CameraTemplate(BitmapFactory.decodeResource(resources, ImageResources.GENDER_SAMPLE_2), ByteDecoder.decode(byteArrayOf(), 189), 0)
        list.add(template3)
        return list
    }

    /**
     * Two entries: the original and a single cartoon sample.
     */
    private fun buildCartoonSamples(originalPhoto: Bitmap?): List<CameraTemplate> {
        val photo: Bitmap = originalPhoto ?: BitmapFactory.decodeResource(resources, ImageResources.ORIGINAL_PHOTO)
        val options: CameraTemplate.SampleItemOptions = CameraTemplate.SampleItemOptions(
            isOriginal = true,
            originalPhoto = photo,
        )
        val list: ArrayList<CameraTemplate> = arrayListOf()
        val template1 = CameraTemplate(photo, StringDecryptor.decrypt2(byteArrayOf(), 128), 0, false, false, itemOptions = options)
        list.add(template1)
        val template2 = CameraTemplate(BitmapFactory.decodeResource(resources, ImageResources.CARTOON_SAMPLE_1), StringDecryptor.decrypt2(byteArrayOf(), 221), 50, true)
        list.add(template2)
        return list
    }

    // Sample templates for the capture's face effect; empty when there is no capture or the type has no samples.
    fun getSamples(faceCapture: FaceCapture?): List<CameraTemplate> {
        // A null capture returns before any resource is decoded.
        if (faceCapture == null) return arrayListOf()
        // Example: a CARTOON capture with a null bitmap gives two templates, the first built from
        // ORIGINAL_PHOTO and the second from CARTOON_SAMPLE_1. Any other type reaches the else
        // branch and gets an empty list.
        return when (faceCapture.type) {
            FaceType.AGE_CHANGE -> buildAgeChangeSamples(faceCapture.bitmap)
            FaceType.CARTOON -> buildCartoonSamples(faceCapture.bitmap)
            FaceType.SWAP_GENDER -> buildSwapGenderSamples(faceCapture.bitmap)
            FaceType.BACK_CHILDHOOD -> buildBackChildhoodSamples(faceCapture.bitmap)
            else -> arrayListOf()
        }
    }

}

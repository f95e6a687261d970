/*
 * Adapts an IBasicCPUData item from the Baidu mobads SDK into the feed's Article model, so ad
 * items can be shown through the same feed as articles. Builder.build copies the title, click URL,
 * image URLs and type-dependent labels into Article fields. It also keeps the SDK object, so that
 * onAdClick can first notify an optional listener and then hand the click to the SDK.
 */
package com.tz.gg.zz.nfs.ads

import android.view.View
import androidx.core.util.Consumer
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.tz.gg.feed.pager.Article
import shield.text.crypt.codec.strings.StringDecoder
import app.security.decrypt.StringDecryptor

class NativeAdInfo : Article() {
    /**
     * Assigned only inside build, so calling onAdClick on an instance created any other way throws
     * UninitializedPropertyAccessException.
     */
    lateinit var basicData: IBasicCPUData

    var clickUrl: String = ""
    private var clickListener: Consumer<View>? = null
    fun setClickListener(listener: Consumer<View>?) {
        clickListener = listener
    }

    fun onAdClick(view: View?) {
        // The listener, when set, runs before the SDK handles the click; a null listener is
        // skipped.
        clickListener?.accept(view)

        basicData.handleClick(view)
    }

    companion object Builder {
        fun build(data: IBasicCPUData): NativeAdInfo {
            return with(NativeAdInfo()) {
                val self = this
                basicData = data
                clickUrl = data.contentClickUrl
                val images = data.imageUrls
                val smallImages = data.smallImageUrls
                // Image choice example: with five small images, tags holds the first three; with
                // two small images and four large ones, only the first large image is used; with
                // neither, the single thumbUrl is used.
                if (smallImages != null && smallImages.isNotEmpty() && smallImages.size > 2) {
                    self.tags = listOf(smallImages.get(0), smallImages.get(1), smallImages.get(2))
                } else if (images != null && images.isNotEmpty()) {
                    self.tags = listOf(images.get(0))
                } else {
                    self.tags = listOf(data.thumbUrl)
                }
                // The ad title goes into the time field, which NativeAdItem exposes as its
                // description.
                self.time = data.title
                // The type is compared with four decrypted strings in turn; any other type leaves
                // forum and category at their Article defaults.
                when (data.type) {
                    StringDecoder.decode(byteArrayOf(), 8) -> {
                        // A null or empty brand name falls back to a decrypted default label.
                        self.forum = data.brandName?.takeIf { it.isNotEmpty() }
                            ?: StringDecoder.decode(byteArrayOf(), 218)
                        self.formattedTime = StringDecoder.decode(byteArrayOf(), 91)
                        self.category = StringDecryptor.decrypt(byteArrayOf(), 243)
                    }
                    StringDecryptor.decrypt(byteArrayOf(), 69) -> {
                        self.forum = data.author
                        self.formattedTime = data.updateTime
                        self.category = StringDecryptor.decrypt(byteArrayOf(), 128)
                    }
                    StringDecoder.decode(byteArrayOf(), 44) -> {
                        self.forum = data.author
                        self.formattedTime = data.updateTime
                        self.category = StringDecoder.decode(byteArrayOf(), 39)
                    }
                    StringDecoder.decode(byteArrayOf(), 1) -> {
                        self.forum = data.author
                        self.formattedTime = data.updateTime
                        self.category = StringDecryptor.decrypt(byteArrayOf(), 95)
                    }
                    else -> {

                    }
                }
                // Sets formattedTime to empty for every type, replacing whatever value a branch
                // above assigned.
                self.formattedTime = ""
                this
            }
        }
    }

}

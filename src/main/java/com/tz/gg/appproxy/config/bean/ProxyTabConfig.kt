/*
 * Gson model for up to four tab entries, each parsed into a TabItem. TabItem defines equality and
 * hashing over type, sdkType, sdkAppid and sdkCode only, so two items that differ only in
 * promoteId compare equal and share a hash. That also means they collapse into one entry in a
 * HashSet or as map keys.
 */
package com.tz.gg.appproxy.config.bean

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.google.gson.annotations.SerializedName

class ProxyTabConfig {
    companion object Holder {
        // Runs the string decoders once when the class is loaded; the results are not kept.
        init {
            ByteDecoder.decode(byteArrayOf(), 13)
            StringDecryptor.decode(byteArrayOf(), 30)
            StringDecryptor.decode(byteArrayOf(), 29)
            ByteDecoder.decode(byteArrayOf(), 9)
            StringDecryptor.decode(byteArrayOf(), 191)
            StringDecryptor.decode(byteArrayOf(), 39)
        }
    }

    /**
     * Stays null when the JSON has no "tab1" entry, so callers must check for null; the same holds
     * for tab2 to tab4.
     */
    @SerializedName("tab1")
    var tab1: TabItem? = null
        private set

    @SerializedName("tab2")
    var tab2: TabItem? = null
        private set

    @SerializedName("tab3")
    var tab3: TabItem? = null
        private set

    @SerializedName("tab4")
    var tab4: TabItem? = null
        private set

    class TabItem {
        @SerializedName("type")
        var type: String = ""
            private set

        @SerializedName("sdkType")
        var sdkType: String = ""
            private set

        @SerializedName("sdkAppid")
        var sdkAppid: String = ""
            private set

        @SerializedName("sdkCode")
        var sdkCode: String = ""
            private set

        /**
         * Mapped from the key exactly as written in the annotation; equals and hashCode leave this
         * field out.
         */
        @SerializedName("promoteld")
        var promoteId: String = ""
            private set

        /**
         * 重写equals方法，用于对比除 promoteId 外的字段是否相同
         */
        override fun equals(other: Any?): Boolean {
            // For null or any non-TabItem this falls back to identity equality, which cannot hold,
            // so the result is false.
            if (other !is TabItem)
                return super.equals(other)
            return this.type == other.type &&
                    this.sdkType == other.sdkType &&
                    this.sdkAppid == other.sdkAppid &&
                    this.sdkCode == other.sdkCode
        }

        /**
         * 重写hashCode方法，确保相同对象的哈希码相同
         */
        override fun hashCode(): Int {
            // Uses the same four fields as equals, so items that compare equal always hash
            // equally. Example: type "a" with the other three empty gives 97, then 97×31, 97×961
            // and finally 97×29791 = 2889727.
            var result = type.hashCode()
            result = 31 * result + sdkType.hashCode()
            result = 31 * result + sdkAppid.hashCode()
            result = 31 * result + sdkCode.hashCode()
            return result
        }

        /**
         * Unlike equals, the text includes promoteId, so equal items can print differently.
         */
        override fun toString(): String {
            return StringDecryptor.decode(byteArrayOf(), 46) + type +
                    StringDecryptor.decode(byteArrayOf(), 120) + sdkType +
                    ByteDecoder.decode(byteArrayOf(), 148) + sdkAppid +
                    StringDecryptor.decode(byteArrayOf(), 219) + sdkCode +
                    ByteDecoder.decode(byteArrayOf(), 12) + promoteId +
                    ByteDecoder.decode(byteArrayOf(), 235)
        }
    }
}

/*
 * Holds a pair of non-null strings, made Parcelable by hand. writeToParcel writes first and then
 * second, and the private Parcel constructor reads them back in that same order, so the two must
 * change together.
 */
package com.vellafen.api.ad.model

import android.os.Parcel
import android.os.Parcelable
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

data class StringPair(
    val first: String,
    val second: String
) : Parcelable {

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(first)
        parcel.writeString(second)
    }

    override fun toString(): String {
        return StringDecryptor.decrypt(byteArrayOf(), 180) + first +
                ByteDecoder.decrypt(byteArrayOf(), 211) + second + ")"
    }

    /**
     * Android looks the creator up by the CREATOR name. newArray returns null slots.
     */
    companion object CREATOR : Parcelable.Creator<StringPair?> {
        override fun createFromParcel(parcel: Parcel): StringPair {
            return StringPair(parcel)
        }

        override fun newArray(size: Int): Array<StringPair?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * readString()!! throws if the parcel holds null, for example one not written by
     * writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }
}

/*
 * Width and height pair that can be sent through a Parcel and is compared by value.
 */
package com.mc.cpyr.lib_camera.adapter

import android.os.Parcel
import android.os.Parcelable
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

class Resolution(
    val width: Int, val height: Int
) : Parcelable {
    /**
     * Reads width first, then height, matching the order in which writeToParcel writes them.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flag: Int,
    ) = dest.run {
        writeInt(width)
        writeInt(height)
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else (other is Resolution
                && width == other.width
                && height == other.height)
    }

    /**
     * Equal sizes give equal hashes. For example, 1920 by 1080 gives 31*1920+1080 = 60600.
     */
    override fun hashCode(): Int = 31 * width + height

    /**
     * Places width and height between three decoded text pieces.
     */
    override fun toString(): String {
        return ByteDecoder.decode(
            byteArrayOf(), 106
        ) + width + StringDecryptor.decrypt2(
            byteArrayOf(),
            24
        ) + height + StringDecryptor.decrypt2(
            byteArrayOf(),
            19
        )
    }

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that Parcelable requires.
     * newArray returns an array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<Resolution> {
        override fun createFromParcel(source: Parcel): Resolution =
            Resolution(source)

        override fun newArray(size: Int): Array<Resolution?> = arrayOfNulls(size)
    }
}

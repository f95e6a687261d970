/*
 * Holds six strings and a width and height, and lets Android pass them between components as a
 * Parcelable. The parcel constructor must read the six strings and then the two ints in the same
 * order that writeToParcel writes them, or values land in the wrong fields. equals and hashCode
 * both use all eight values, so instances holding the same data count as one key in sets and maps.
 */
package com.mc.cpyr.lib_camera.info

import android.os.Parcel
import android.os.Parcelable
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

class CameraInfo(

    val manufacturer: String,
    private val model: String,
    val firmware:String,
    val storagePath:String,
    val cameraId:String,
    val fileName:String,
    val width:Int,
    val height:Int

) : Parcelable {
    /**
     * Rebuilds an instance from a parcel; each !! throws NullPointerException if a string slot
     * holds null.
     */
    constructor(parcel: Parcel) : this(

        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    /**
     * The constructor above depends on this exact write order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(manufacturer)
        parcel.writeString(model)
        parcel.writeString(firmware)
        parcel.writeString(storagePath)
        parcel.writeString(cameraId)
        parcel.writeString(fileName)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true;
        if (other !is CameraInfo) return false;
        return (    this.manufacturer == other.manufacturer
                && this.model == other.model
                && this.firmware == other.firmware
                && this.storagePath == other.storagePath
                && this.cameraId == other.cameraId
                && this.fileName == other.fileName
                && this.width == other.width
                && this.height == other.height
               );
    }

    /**
     * Folds each field in with the multiplier 31, matching equals so that equal objects get equal
     * hashes; Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = manufacturer.hashCode();
        result = 31 * result +  model.hashCode();
        result = 31 * result +  firmware.hashCode();
        result = 31 * result +  storagePath.hashCode();
        result = 31 * result +  cameraId.hashCode();
        result = 31 * result +  fileName.hashCode();
        result = 31 * result +  width;
        result = 31 * result +  height;
        return result;

    }

    override fun toString(): String {
        // Joins decoded text pieces with the field values in declaration order, with width and
        // height last.
        return StringDecryptor.decode(byteArrayOf(), 5) + manufacturer + ByteDecoder.decode(byteArrayOf(), 191) + model + ByteDecoder.decode(byteArrayOf(), 90) + firmware + StringDecryptor.decode(byteArrayOf(), 246) + storagePath + ByteDecoder.decode(byteArrayOf(), 90) + cameraId + ByteDecoder.decode(byteArrayOf(), 195) + fileName + ByteDecoder.decode(byteArrayOf(), 60) + width + StringDecryptor.decode(byteArrayOf(), 43) + height + StringDecryptor.decode(byteArrayOf(), 147)
    }

    companion object CREATOR : Parcelable.Creator<CameraInfo> {
        override fun createFromParcel(parcel: Parcel): CameraInfo {
            return CameraInfo(parcel)
        }

        /**
         * The slots stay null until the framework fills them.
         */
        override fun newArray(size: Int): Array<CameraInfo?> {
            return arrayOfNulls(size)
        }
    }
}

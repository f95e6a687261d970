/*
 * Carries one captured image's file, media and size metadata plus a mutable selection flag, and
 * implements Parcelable so instances can pass through Android Parcels. writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package com.mc.cpyr.lib_camera.info

data class CaptureInfo(val fileName: String,
              val filePath: String,
              val mimeType: String,
              val displayName: String,
              val title: String,
              val album: String,
              val dateTaken: String,
              val description: String,
              val width: Int,
              val height: Int,
              var selected: Boolean) : android.os.Parcelable {
    /**
     * Reads in writeToParcel's order; the !! throws if a parcel holds a null string.
     */
    constructor(parcel: android.os.Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte()) {
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(fileName)
        parcel.writeString(filePath)
        parcel.writeString(mimeType)
        parcel.writeString(displayName)
        parcel.writeString(title)
        parcel.writeString(album)
        parcel.writeString(dateTaken)
        parcel.writeString(description)
        parcel.writeInt(width)
        parcel.writeInt(height)
        // Stored as a byte, 1 for true and 0 otherwise; the constructor treats any nonzero byte as
        // true.
        parcel.writeByte(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android unparcels via this companion, which must be named CREATOR.
     */
    companion object CREATOR : android.os.Parcelable.Creator<CaptureInfo> {
        override fun createFromParcel(parcel: android.os.Parcel): CaptureInfo {
            return CaptureInfo(parcel)
        }

        override fun newArray(size: Int): Array<CaptureInfo?> {
            return arrayOfNulls(size)
        }
    }

}

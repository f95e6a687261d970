/*
 * Requests, stores and reads back a granted document-tree Uri. requestTreeAccess starts an
 * activity for result with request code 200. The caller then passes the returned Intent to
 * saveTreeUri, which writes the Uri string to private SharedPreferences and takes a persistable
 * read/write grant. hasSavedTreeUri and getSavedTreeUri later read a string from private
 * preferences, whose file name and key each come from their own decoder call.
 */
package app.storage

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.documentfile.provider.DocumentFile
import com.dn.vi.app.base.context.AppContextHolder as AppContext
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

object StorageAccessHelper {

    fun isAndroidROrLater(): Boolean {
        // R is API level 30.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    }

    @SuppressLint("WrongConstant")
    fun requestTreeAccess(activity: Activity) {
        // Only the Uri of this DocumentFile is used, as an intent extra. A null DocumentFile puts
        // a null extra.
        val actualDir = DocumentFile.fromTreeUri(activity, Uri.parse(StringDecryptor.decrypt(byteArrayOf(), 244)))
        val intent =  Intent(StringDecryptor.decrypt(byteArrayOf(), 98))
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
        // Both the intent action and this extra key are decoded at run time.
        intent.putExtra(ByteDecoder.decode(byteArrayOf(), 82), actualDir?.uri)

        // The result arrives in the activity's onActivityResult with request code 200. Its Intent
        // is what saveTreeUri expects.
        activity.startActivityForResult(intent, 200)
    }

    fun hasSavedTreeUri(context: Context): Boolean {
        val sharedPreferences = context.getSharedPreferences(StringDecryptor.decrypt(byteArrayOf(), 54), Context.MODE_PRIVATE)
        val treeUriString = sharedPreferences.getString(ByteDecoder.decode(byteArrayOf(), 7), "")
        // A missing key falls back to "" and counts as no saved Uri, as does an empty stored
        // value.
        return !treeUriString.isNullOrEmpty()
    }

    @SuppressLint("WrongConstant")
    fun saveTreeUri(context: Context?, data: Intent?) {
        // Null input, for example from a cancelled result, is ignored silently.
        if (data == null || context == null) return
        val treeUri: Uri? = data.data
        if (treeUri != null) {
            val sharedPreferences = context.getSharedPreferences(StringDecryptor.decrypt(byteArrayOf(), 38), Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putString(ByteDecoder.decode(byteArrayOf(), 219), treeUri.toString())
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply()
            // Only the read and write bits of the result flags are kept, because those are the
            // modes this call accepts.
            context.contentResolver.takePersistableUriPermission(
                treeUri,
                data.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            )
        }
    }

    fun getSavedTreeUri(): Uri {
        val sharedPreferences = AppContext.getContext().getSharedPreferences(ByteDecoder.decode(byteArrayOf(), 135), Context.MODE_PRIVATE)
        val savedUri = sharedPreferences.getString(ByteDecoder.decode(byteArrayOf(), 128), "")
        // This always returns a parsed Uri, even when nothing was stored, so call hasSavedTreeUri
        // first.
        return Uri.parse(savedUri)
    }

}

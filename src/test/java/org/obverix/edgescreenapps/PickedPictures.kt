package org.obverix.edgescreenapps

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.ByteArrayOutputStream

/** A picture as the gallery hands it back to a pick: its content uri. */
fun pickedPicture(bitmap: Bitmap): Uri {
    val uri = Uri.parse("content://media/external/images/media/${System.nanoTime()}")
    val png = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(uri) { png.inputStream() }
    return uri
}

/**
 * Robolectric's own MediaStore shadow answers getBitmap with a blank 100x100 image; this one reads
 * the picture from the content resolver, as Android does.
 */
@Implements(MediaStore.Images.Media::class)
class DecodingMediaStoreShadow {
    companion object {
        @JvmStatic
        @Implementation
        fun getBitmap(resolver: ContentResolver, uri: Uri): Bitmap =
            resolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
    }
}

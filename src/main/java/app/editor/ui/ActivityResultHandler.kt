/*
 * Handles the result of an activity launched from PhotoFrameEditActivity and branches on the
 * constructor's variant. Variant 0 copies the picked image into a fixed cache file, decodes and
 * rounds it with AppSettings.roundedBitmap, shows it, and resets the shared zoom and rotate
 * matrices and the seek bars. Any other variant sets the frame view's background from an int
 * extra. Both paths act only on RESULT_OK, and they print any exception inside their try instead
 * of rethrowing it.
 */
package app.editor.ui

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Build
import com.ixritro.sceneryphotoeditor.PhotoFrameEditActivity
import com.ixritro.sceneryphotoeditor.R
import java.io.File

/**
 * Activity result callback for [PhotoFrameEditActivity].
 * Variant 0 loads a picked photo; any other variant applies the chosen frame.
 */
class ActivityResultHandler(
    private val activity: PhotoFrameEditActivity,
    private val variant: Int,
) : androidx.activity.result.ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {
        if (variant == 0) {
            val activityResult = result as androidx.activity.result.ActivityResult
            if (activityResult.resultCode == Activity.RESULT_OK) {
                try {
                    // Every pick writes to the same cache path, and FileOutputStream truncates an
                    // existing file, so a new pick replaces the previous copy.
                    val patternFile = File(activity.cacheDir.absolutePath + "/" + "temp.jpg")
                    if (!patternFile.exists()) {
                        patternFile.createNewFile()
                    }
                    // The !! turns a missing Intent or Uri into a NullPointerException before any
                    // editor state is touched, so the catch below leaves the current photo as it
                    // was.
                    val selectedUri = (activityResult.data?.data!!)
                    val inputStream = activity.contentResolver.openInputStream(selectedUri)!!
                    val outputStream = java.io.FileOutputStream(patternFile)
                    // Above SDK 29, Kotlin's copyTo is used; older versions go through
                    // AppSettings.copyStream.
                    inputStream.use {
                        outputStream.use {
                            if (Build.VERSION.SDK_INT > 29) {
                                inputStream.copyTo(outputStream)
                            } else {
                                AppSettings.copyStream(inputStream, outputStream)
                            }
                        }
                    }
                    // The image is decoded from the cached copy, not from the stream, after both
                    // nested use blocks have closed the streams and flushed the file.
                    val bitmap = BitmapFactory.decodeFile(activity.cacheDir.absolutePath + "/" + "temp.jpg")
                    val roundedPhoto = AppSettings.roundedBitmap(bitmap)
                    activity.photoBitmap = roundedPhoto
                    activity.photo.setImageBitmap(roundedPhoto)
                    // Throws while the touch listener is not yet set up, leaving the matrices untouched
                    activity.touch1
                    // Fresh identity matrices discard any earlier pan, zoom or rotation, so the
                    // new photo starts untransformed. currentMatrix is then given to the
                    // ImageView, so the view and the listener's static field refer to the same
                    // instance.
                    ZoomRotateTouchListener.currentMatrix = Matrix()
                    ZoomRotateTouchListener.savedMatrix = Matrix()
                    activity.photo.imageMatrix = ZoomRotateTouchListener.currentMatrix
                    activity.resetSeekBars()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            val activityResult = result as androidx.activity.result.ActivityResult
            if (activityResult.resultCode == Activity.RESULT_OK) {
                try {
                    // The getIntExtra default covers a result Intent that has no frameid extra.
                    // frameId is null only when the Intent itself is null, and the else branch
                    // applies the same default drawable.
                    val frameId = activityResult.data?.getIntExtra("frameid", R.drawable.nature_frame_01)
                    if (frameId != null) {
                        activity.frame.setBackgroundResource(frameId)
                    } else {
                        activity.frame.setBackgroundResource(R.drawable.nature_frame_01)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}

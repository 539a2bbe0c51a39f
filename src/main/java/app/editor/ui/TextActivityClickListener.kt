/*
 * Handles three kinds of click in the text editing screen, picked by dialogType when the listener
 * is built. Type 0 opens a dialog of three alignment buttons, and type 1 opens a dialog of three
 * quote options; each button hands TextActivity and the dialog to TextOptionClickListener with its
 * own option number. Any other type renders the activity's layoutSaving view to a bitmap and
 * writes it as a JPEG to a public pictures folder. It then asks the media scanner to index the
 * file and opens PhotoActivity on the saved path.
 */
package app.editor.ui

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import com.ixritro.sceneryphotoeditor.PhotoActivity
import com.ixritro.sceneryphotoeditor.R
import com.ixritro.sceneryphotoeditor.TextActivity
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class TextActivityClickListener(
    private val activity: TextActivity,
    private val dialogType: Int
) : View.OnClickListener {

    /**
     * Failures in the two dialog branches are swallowed silently, while a failed save shows a
     * toast.
     */
    override fun onClick(view: View) {
        when (dialogType) {
            0 -> {
                try {
                    val builder = AlertDialog.Builder(activity)
                    val inflater = activity.layoutInflater
                    // Inflated with no parent because the AlertDialog supplies the container once
                    // setView is called.
                    val dialogView = inflater.inflate(R.layout.dialog2, null as ViewGroup?)
                    builder.setView(dialogView)

                    // The dialog is created before the listeners so that each of them can be given
                    // it.
                    val dialog = builder.create()
                    val topAlignment = dialogView.findViewById<Button>(R.id.top_alignment)
                    val centerAlignment = dialogView.findViewById<Button>(R.id.center_alignment)
                    val bottomAlignment = dialogView.findViewById<Button>(R.id.bottom_alignment)
                    val closeBtClickId = dialogView.findViewById<ImageView>(R.id.close_dialog1)
                    // The close icon is a square of side thumbHeight / 10, so a thumbHeight of
                    // 1000 gives 100 by 100.
                    closeBtClickId.layoutParams.width = AppSettings.thumbHeight / 10
                    closeBtClickId.layoutParams.height = AppSettings.thumbHeight / 10

                    closeBtClickId.setOnClickListener(DismissClickListener(dialog, 0))
                    // Top, center and bottom map to option numbers 0, 1 and 2, in that order.
                    topAlignment.setOnClickListener(TextOptionClickListener(activity, dialog, 0))
                    centerAlignment.setOnClickListener(TextOptionClickListener(activity, dialog, 1))
                    bottomAlignment.setOnClickListener(TextOptionClickListener(activity, dialog, 2))

                    dialog.show()
                } catch (e: Exception) {
                }
            }
            1 -> {
                try {
                    val builder = AlertDialog.Builder(activity)
                    val inflater = activity.layoutInflater
                    val dialogView = inflater.inflate(R.layout.dialog1, null as ViewGroup?)
                    builder.setView(dialogView)

                    val dialog = builder.create()
                    val noQuote = dialogView.findViewById<Button>(R.id.no_quote)
                    val listQuote = dialogView.findViewById<Button>(R.id.list_quote)
                    val customQuote = dialogView.findViewById<Button>(R.id.custom_quote)
                    val closeBtClickId = dialogView.findViewById<ImageView>(R.id.close_dialog1)
                    closeBtClickId.layoutParams.width = AppSettings.thumbHeight / 10
                    closeBtClickId.layoutParams.height = AppSettings.thumbHeight / 10

                    // DismissClickListener gets 1 here, against 0 in the alignment dialog.
                    closeBtClickId.setOnClickListener(DismissClickListener(dialog, 1))
                    // No quote, list and custom map to option numbers 3, 4 and 5.
                    noQuote.setOnClickListener(TextOptionClickListener(activity, dialog, 3))
                    listQuote.setOnClickListener(TextOptionClickListener(activity, dialog, 4))
                    customQuote.setOnClickListener(TextOptionClickListener(activity, dialog, 5))

                    dialog.show()
                } catch (e: Exception) {
                }
            }
            else -> {
                try {
                    // The bitmap takes the view's current width and height, so it holds the view
                    // exactly as laid out on screen.
                    val relativeLayout = activity.layoutSaving
                    // createBitmap throws when width or height is 0, as before layout; the catch
                    // then ends the save with a message.
                    val b = Bitmap.createBitmap(
                        relativeLayout.width, relativeLayout.height,
                        Bitmap.Config.ARGB_8888
                    )
                    val c = Canvas(b)
                    // Paints the view and its children onto the canvas, filling the bitmap.
                    relativeLayout.draw(c)

                    // Stays empty when no content resolver is available; the broadcast and the
                    // PhotoActivity launch below still run with that empty path.
                    var pathFromUri = ""
                    val outputStream: OutputStream?
                    val generatedFilename = System.currentTimeMillis().toString() + ".jpg"
                    // Android 10+ saves through MediaStore, older versions write the file directly
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val resolver = activity.contentResolver
                        if (resolver != null) {
                            val contentValues = ContentValues()
                            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, generatedFilename)
                            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                            // Files go to a fixed subfolder under Pictures followed by the app
                            // name with spaces removed, so "My App" becomes "MyApp".
                            contentValues.put(
                                MediaStore.MediaColumns.RELATIVE_PATH,
                                Environment.DIRECTORY_PICTURES + "/Acmestudio/"
                                        + activity.resources.getString(R.string.app_name).replace(" ", "").trim()
                            )
                            // If insert returns null, no stream opens and the cast of null to Uri
                            // below throws, so the catch shows the failure toast.
                            val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                            outputStream = imageUri?.let { resolver.openOutputStream(it) }
                            // A null result from getPathFromUri fails the cast to String and also
                            // ends in the toast.
                            pathFromUri = activity.getPathFromUri(imageUri as Uri) as String
                        } else {
                            outputStream = null
                        }
                    } else {
                        val directory = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES + "/Acmestudio/"
                                    + activity.resources.getString(R.string.app_name).replace(" ", "").trim()
                        )
                        // The result of mkdirs is ignored; if the folder is still missing,
                        // FileOutputStream throws and the catch reports it.
                        directory.mkdirs()
                        val file = File(directory, generatedFilename)
                        outputStream = FileOutputStream(file)
                        pathFromUri = file.absolutePath
                    }

                    // use closes the stream even if compress throws; with a null stream nothing is
                    // written, and the steps below still run.
                    outputStream?.use {
                        // Quality 100 is the highest JPEG setting.
                        b.compress(Bitmap.CompressFormat.JPEG, 100, it)
                    }
                    activity.sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://$pathFromUri")
                        )
                    )
                    // PhotoActivity receives the saved file's path under the "path" extra.
                    val gotoPhotoActivity = Intent(activity, PhotoActivity::class.java)
                    gotoPhotoActivity.putExtra("path", pathFromUri)
                    activity.startActivity(gotoPhotoActivity)
                } catch (e: Exception) {
                    // Any exception in the save branch lands here, including a zero-size view or a
                    // failed cast.
                    Toast.makeText(activity, R.string.save_failed, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}

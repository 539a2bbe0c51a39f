/*
 * Handles the buttons of PhotoActivity's result screen, with one listener per button and the
 * action code fixed at construction choosing the branch in onClick. Codes 0 and 1 go through the
 * activity's interstitial ad when one is loaded. Codes 2 to 4 share the image behind
 * activity.getContentUri(), and code 5 sets the file named by the "path" intent extra as the
 * wallpaper. Any other code deletes that path and finishes the activity with a result that reports
 * whether the deletion worked. Every branch reads its data from the activity at click time, not
 * when the listener is built.
 */
package app.editor.ui

import android.app.Activity
import android.app.WallpaperManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.view.View
import android.widget.Toast

import com.ixritro.sceneryphotoeditor.MainActivity
import com.ixritro.sceneryphotoeditor.PhotoActivity

import java.io.File
import java.io.IOException


class PhotoActionListener(val activity: PhotoActivity, action: Int) : View.OnClickListener {
    /**
     * Action code chosen from the companion constants; it is set once in init and never changes
     * afterwards.
     */
    private val action: Int

    init {
        this.action = action
    }

    override fun onClick(v: View) {
        when (action) {
            // Sets the ad flag to true before showing the ad. Without a loaded ad it opens
            // MainActivity directly, and FLAG_ACTIVITY_CLEAR_TOP removes any activities above an
            // existing MainActivity in the task instead of stacking a new one on top.
            HOME -> {
                activity.setShouldShowAd(true)
                if (activity.getInterstitialAd() != null) {
                    activity.showInterstitialAd()
                } else {
                    val startMain: Intent = Intent(
                        activity.getApplicationContext(),
                        MainActivity::class.java
                    )
                    startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    activity.startActivity(startMain)
                }
                return
            }

            // Makes the same ad check as HOME but sets the flag to false. Without a loaded ad the
            // activity simply finishes and returns to the previous screen.
            SHOW_AD_AND_FINISH_GO_BACK -> {
                // back
                activity.setShouldShowAd(false)

                if (activity.getInterstitialAd() != null) {
                    // Show Interstitial ad
                    activity.showInterstitialAd()
                } else {
                    activity.finish()
                }

                return
            }

            WHATSAPP -> {
                var isAppInstalled = false
                try {
                    // getPackageInfo throws NameNotFoundException when the package is absent; this
                    // is how installation is detected here and in the FACEBOOK branch.
                    activity.getPackageManager().getPackageInfo("com.whatsapp", 0)
                    isAppInstalled = true
                } catch (e: PackageManager.NameNotFoundException) {
                    isAppInstalled = false
                }

                if (isAppInstalled) {
                    try {
                        val sendIntent = Intent(Intent.ACTION_SEND)

                        // Limiting the intent to one package sends it straight to that app instead
                        // of showing a chooser.
                        sendIntent.setPackage("com.whatsapp")
                        sendIntent.putExtra(
                            Intent.EXTRA_STREAM, activity.getContentUri()
                        )
                        sendIntent.setType("image/jpg")

                        sendIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            "\n This Photo Created by using \nhttps://play.google.com/store/apps/details?id=" +
                                activity.getPackageName() + "\n\n"
                        )
                        // Grants the receiving app read access to the content URI for this share;
                        // without the grant the target app could not open the image.
                        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        activity.startActivity(sendIntent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    Toast.makeText(
                        activity, "Whatsapp is not installed in your mobile.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return
            }

            FACEBOOK -> {
                var isAppInstalled = false
                try {
                    activity.getPackageManager().getPackageInfo("com.facebook.katana", 0)
                    isAppInstalled = true
                } catch (e: PackageManager.NameNotFoundException) {
                    isAppInstalled = false
                }

                if (isAppInstalled) {
                    try {
                        // Posts PhotoDelayedRunnable with code 0 to the current thread's looper
                        // before the share starts; it runs 3500 ms later.
                        android.os.Handler().postDelayed(
                            PhotoDelayedRunnable(activity, 0),
                            3500
                        )

                        val text =
                            "\n This Photo Created by using \nhttps://play.google.com/store/apps/details?id=" +
                                activity.getPackageName() + "\n #exampleapps"
                        // Puts the text on the clipboard under the label "label" as well as
                        // sending it as EXTRA_TEXT, which leaves it available to paste after the
                        // share.
                        val clipboard: ClipboardManager =
                            activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("label", text)
                        clipboard.setPrimaryClip(clip)

                        val sendIntent = Intent(Intent.ACTION_SEND)
                        sendIntent.putExtra(
                            Intent.EXTRA_STREAM, activity.getContentUri()
                        )
                        sendIntent.setType("image/jpg")
                        sendIntent.setPackage("com.facebook.katana")

                        sendIntent.putExtra(Intent.EXTRA_TEXT, text)

                        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        activity.startActivity(sendIntent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    Toast.makeText(
                        activity, "Facebook is not installed in your mobile.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return
            }

            OTHERS -> {
                try {
                    val share: Intent = Intent()
                    share.setAction(Intent.ACTION_SEND)

                    share.putExtra(Intent.EXTRA_STREAM, activity.getContentUri())

                    share.putExtra(
                        Intent.EXTRA_TEXT,
                        "\n This Photo Created by using \nhttps://play.google.com/store/apps/details?id=" +
                            activity.getPackageName() + "\n\n"
                    )
                    share.setType("image/jpg")
                    // No package is set, so createChooser lets the user pick any app that accepts
                    // image/jpg.
                    activity.startActivity(Intent.createChooser(share, "Send to..."))
                } catch (ignored: Exception) {
                }

                return
            }

            SET_AS_WALLPAPER -> {

                val myWallpaperManager: WallpaperManager = WallpaperManager
                    .getInstance(activity.getApplicationContext())

                try {
                    // decodeFile returns null when the path is missing or is not a decodable
                    // image. Any exception thrown while setting the wallpaper is printed, and the
                    // success toast is then skipped.
                    val savedImage: Bitmap? = BitmapFactory.decodeFile(
                        activity.getIntent()
                            .getStringExtra("path")
                    )

                    myWallpaperManager.setBitmap(savedImage)

                    Toast.makeText(
                        activity, "Set image as wallpaper.",
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                return
            }

            else -> {

                // Reached for every code outside 0 to 5; it deletes whatever "path" names and
                // reports the outcome as the activity result.
                val file: File = File(activity.getIntent().getStringExtra("path"))

                var isFilesDeleted = true
                // A path that does not exist skips the loop and leaves isFilesDeleted true, so the
                // result is still RESULT_OK.
                if (file.exists()) {
                    // walkBottomUp yields children before their directory, so a directory's
                    // contents are removed before the directory itself; for a plain file it yields
                    // only that file.
                    val deleteMatchingFile = file.walkBottomUp()
                    val iterator = deleteMatchingFile.iterator()
                    while (iterator.hasNext()) {
                        val filePath = iterator.next() as File
                        // An entry counts as deleted when delete() succeeds or when the entry no
                        // longer exists.
                        if (filePath.delete() || !filePath.exists()) {
                            // File is deleted
                        } else {
                            // A file that remains makes the result CANCELED instead of OK.
                            isFilesDeleted = false
                        }
                    }
                }

                // Returns the activity's own launching intent with the same path put back, so the
                // result carries the path that was acted on.
                val intent: Intent = activity.getIntent()
                intent.putExtra("path", activity.getIntent().getStringExtra("path"))
                activity.setResult(if (isFilesDeleted) Activity.RESULT_OK else Activity.RESULT_CANCELED, intent)
                activity.finish()
                return
            }
        }
    }

    /**
     * Codes 0 to 5 select the named branches of onClick; any other value, such as 6, selects
     * deletion.
     */
    companion object {
        const val HOME: Int = 0
        const val SHOW_AD_AND_FINISH_GO_BACK: Int = 1
        const val WHATSAPP: Int = 2
        const val FACEBOOK: Int = 3
        const val OTHERS: Int = 4
        const val SET_AS_WALLPAPER: Int = 5
    }
}

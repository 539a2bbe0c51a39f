/*
 * Supplies a grid of frame thumbnails to a RecyclerView from four fixed arrays of drawable
 * resources, picking one array on each call by reading AppSettings.frameMode. getItemCount and
 * onBindViewHolder make that same choice separately, so both the count and the array indexed by
 * position come from the mode current at the time of each call. Each cell is sized from
 * AppSettings.screenWidth. A click on a cell hands its position to OptionClickListener with the
 * code 6.
 */
package app.editor.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.ixritro.sceneryphotoeditor.R

/**
 * Shows one frame set at a time, chosen by AppSettings.frameMode: 1 is scenery, 2 nature, 3
 * love, and any other value falls back to garden.
 */
class FrameAdapter(val navigateToNextScreen: FramesHolder) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Ten resources, used when frameMode is 2 and indexed directly by adapter position.
     */
    @JvmField val natureFrames = arrayOf(
        R.drawable.nature_frame_01, R.drawable.nature_frame_02,
        R.drawable.nature_frame_03, R.drawable.nature_frame_04,
        R.drawable.nature_frame_05, R.drawable.nature_frame_06,
        R.drawable.nature_frame_07, R.drawable.nature_frame_08,
        R.drawable.nature_frame_09, R.drawable.nature_frame_10
    )

    @JvmField val loveFrames = arrayOf(
        R.drawable.love_frame_01, R.drawable.love_frame_02,
        R.drawable.love_frame_03, R.drawable.love_frame_04,
        R.drawable.love_frame_05, R.drawable.love_frame_06,
        R.drawable.love_frame_07, R.drawable.love_frame_08,
        R.drawable.love_frame_09, R.drawable.love_frame_10
    )

    /**
     * Twenty resources, the only set longer than ten, so frameMode 1 yields twenty cells and every
     * other mode yields ten.
     */
    @JvmField val sceneryFrames = arrayOf(
        R.drawable.scenery_frame_01, R.drawable.scenery_frame_02,
        R.drawable.scenery_frame_03, R.drawable.scenery_frame_04,
        R.drawable.scenery_frame_05, R.drawable.scenery_frame_06,
        R.drawable.scenery_frame_07, R.drawable.scenery_frame_08,
        R.drawable.scenery_frame_09, R.drawable.scenery_frame_10,
        R.drawable.scenery_frame_11, R.drawable.scenery_frame_12,
        R.drawable.scenery_frame_13, R.drawable.scenery_frame_14,
        R.drawable.scenery_frame_15, R.drawable.scenery_frame_16,
        R.drawable.scenery_frame_17, R.drawable.scenery_frame_18,
        R.drawable.scenery_frame_19, R.drawable.scenery_frame_20
    )

    @JvmField val gardenFrames = arrayOf(
        R.drawable.garden_frame_01, R.drawable.garden_frame_02,
        R.drawable.garden_frame_03, R.drawable.garden_frame_04,
        R.drawable.garden_frame_05, R.drawable.garden_frame_06,
        R.drawable.garden_frame_07, R.drawable.garden_frame_08,
        R.drawable.garden_frame_09, R.drawable.garden_frame_10
    )

    /**
     * Returns the size of the array the current frameMode selects, using the same 1, 2, 3, else
     * chain as onBindViewHolder.
     */
    override fun getItemCount(): Int {
        AppSettings.preferences
        val frameSet: Int = AppSettings.frameMode
        return if (frameSet == 1) {
            sceneryFrames.size
        } else {
            if (frameSet == 2) {
                natureFrames.size
            } else {
                if (frameSet == 3) {
                    loveFrames.size
                } else gardenFrames.size
            }
        }
    }

    /**
     * Inflates frame_item without attaching it to parent, because RecyclerView attaches item views
     * itself, and passes this adapter to the holder along with the view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.getContext()).inflate(R.layout.frame_item, parent, false)
        return FramesViewHolder(this, view)
    }

    override fun onBindViewHolder(holder_: RecyclerView.ViewHolder, position: Int) {
        val holder: FramesViewHolder = holder_ as FramesViewHolder
        val item: View = holder.itemView
        try {
            val itemContainerB: RelativeLayout = item.findViewById<View>(R.id.frameitem) as RelativeLayout
            val imageView: ImageView = item.findViewById<View>(R.id.frame) as ImageView
            // Width is a little under half the screen width. For a screenWidth of 1080, width is
            // 1080 / 2.1 = 514.28, truncated to 514, and height is 514 * 1.5 = 771.
            val width = (AppSettings.screenWidth / 2.1).toInt()
            val height = (width * 1.5).toInt()

            imageView.setVisibility(View.VISIBLE)
            itemContainerB.getLayoutParams().width = width
            itemContainerB.getLayoutParams().height = height
            // Reads back the height just set, so the image is exactly as tall as its cell, which
            // is 771 in the example above.
            val frameHeight: Int = itemContainerB.getLayoutParams().height

            imageView.getLayoutParams().width = width
            imageView.getLayoutParams().height = frameHeight

            val frameSet: Int = AppSettings.frameMode
            try {
                // Position indexes the chosen array. Any exception here, such as an index outside
                // that array, is caught and leaves this cell without a click listener.
                imageView.setImageResource(
                    if (frameSet == 1) sceneryFrames[position]
                    else if (frameSet == 2) natureFrames[position]
                    else if (frameSet == 3) loveFrames[position]
                    else gardenFrames[position]
                )
                // Passes the holder's owner, the bound position and the code 6 to
                // OptionClickListener.
                item.setOnClickListener(OptionClickListener(holder.owner, position, 6))
            } catch (e: Exception) {
            }
        } catch (e: Exception) {
        }
    }
}

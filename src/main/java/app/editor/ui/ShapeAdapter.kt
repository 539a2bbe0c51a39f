/*
 * Lists eight shape choices as square thumbnails, each built from the same index in three parallel
 * drawable arrays. Binding sizes the row, sets two backgrounds and attaches a MaskClickListener
 * that carries that index's shadow and frame drawables.
 */
package app.editor.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixritro.sceneryphotoeditor.R

class ShapeAdapter(val navigateToNextScreen: CropActivityHolder) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * shapeDrawables, frameDrawables and shadowDrawables are all read with the same position, so
     * all three must keep the same length and order.
     */
    private val shapeDrawables = arrayOf(
        R.drawable.sp_01, R.drawable.sp_02, R.drawable.sp_03, R.drawable.sp_04,
        R.drawable.sp_05, R.drawable.sp_06, R.drawable.sp_07, R.drawable.sp_08
    )

    private val frameDrawables = arrayOf(
        R.drawable.sf_01, R.drawable.sf_02, R.drawable.sf_03, R.drawable.sf_04,
        R.drawable.sf_05, R.drawable.sf_06, R.drawable.sf_07, R.drawable.sf_08
    )

    private val shadowDrawables = arrayOf(
        R.drawable.sh_01, R.drawable.sh_02, R.drawable.sh_03, R.drawable.sh_04,
        R.drawable.sh_05, R.drawable.sh_06, R.drawable.sh_07, R.drawable.sh_08
    )

    /**
     * Only frameDrawables sets the count; a shorter shape or shadow array would throw in
     * onBindViewHolder before its try block is reached.
     */
    override fun getItemCount(): Int {
        return frameDrawables.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CropViewHolder
        val frameDrawable: Int = frameDrawables[position]
        val shapeDrawable: Int = shapeDrawables[position]
        val shadowDrawable: Int = shadowDrawables[position]

        val vals = holder.itemView
        try {
            // The square side is thumbHeight / 5 with integer division, so both 1000 and 1004 give
            // 200.
            val width = (AppSettings.thumbHeight / 5)
            val ivShape = vals.findViewById<View>(R.id.shape) as ImageView
            val ivShapeBorder = vals.findViewById<View>(R.id.shape_border) as ImageView
            val shapeItem = vals.findViewById<View>(R.id.shapeitem) as RelativeLayout

            shapeItem.layoutParams.width = width
            shapeItem.layoutParams.height = width
            ivShape.layoutParams.width = width
            ivShape.layoutParams.height = width
            ivShapeBorder.layoutParams.width = width
            ivShapeBorder.layoutParams.height = width

            // ivShape gets the frame drawable and ivShapeBorder gets the shape drawable at this
            // position.
            ivShape.setBackgroundResource(frameDrawable)
            ivShapeBorder.setBackgroundResource(shapeDrawable)

            val cropActivity = holder.cropOwner
            // The listener receives the shadow and frame drawables; the shape drawable is used
            // only for the thumbnail.
            vals.setOnClickListener(MaskClickListener(cropActivity, shadowDrawable, frameDrawable))
        } catch (e: Exception) {}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vals = LayoutInflater.from(parent.context).inflate(R.layout.shape_item, parent, false)
        return CropViewHolder(this, vals)
    }
}

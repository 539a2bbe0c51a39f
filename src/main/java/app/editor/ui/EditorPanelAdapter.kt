/*
 * Feeds the editor's thumbnail strips from fixed arrays of drawable ids. Each secondary
 * constructor pairs one owner object with one array and sets kind to a value from 0 to 5.
 * onCreateViewHolder and onBindViewHolder both switch on kind to choose the item layout, the
 * holder class, the thumbnail size and the action code passed to OptionClickListener. Binding
 * casts the holder to the class that creation built for the same kind, so the two switches must
 * stay in step. Items are read back through each holder's reference to this adapter.
 */
package app.editor.ui

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixritro.sceneryphotoeditor.R

/**
 * RecyclerView adapter for the editor's thumbnail pickers.
 *
 * [kind] is fixed by the constructor used and selects the item layout,
 * the thumbnail size and the click action of every item.
 */
class EditorPanelAdapter private constructor(
    val context: Context?,
    @JvmField val callback: Any,
    @JvmField val items: Array<Int>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set only by the secondary constructors: FrameLayoutHider gives 0, BgMixOpacityPanel 1,
     * CollageStickerPanel 2, BgActivityHolder 3, EffectActivityHolder 4 and FrameActivityHolder 5.
     * No other shown code assigns it, so it stays fixed for the adapter's life.
     */
    var kind: Int = 0
        private set

    /**
     * This is the only constructor that requires a non-null Context. It uses the 32 portrait
     * backgrounds, and kind 3 gives the large thumbnail size (thumbHeight / 2.1) and click action
     * code 0.
     */
    public constructor(ctx: Context, owner: BgActivityHolder) : this(
        ctx, owner, arrayOf(
            R.drawable.portrait_bg_01, R.drawable.portrait_bg_02, R.drawable.portrait_bg_03,
            R.drawable.portrait_bg_04, R.drawable.portrait_bg_05, R.drawable.portrait_bg_06,
            R.drawable.portrait_bg_07, R.drawable.portrait_bg_08, R.drawable.portrait_bg_09,
            R.drawable.portrait_bg_10, R.drawable.portrait_bg_11, R.drawable.portrait_bg_12,
            R.drawable.portrait_bg_13, R.drawable.portrait_bg_14, R.drawable.portrait_bg_15,
            R.drawable.portrait_bg_16, R.drawable.portrait_bg_17, R.drawable.portrait_bg_18,
            R.drawable.portrait_bg_19, R.drawable.portrait_bg_20, R.drawable.portrait_bg_21,
            R.drawable.portrait_bg_22, R.drawable.portrait_bg_23, R.drawable.portrait_bg_24,
            R.drawable.portrait_bg_25, R.drawable.portrait_bg_26, R.drawable.portrait_bg_27,
            R.drawable.portrait_bg_28, R.drawable.portrait_bg_29, R.drawable.portrait_bg_30,
            R.drawable.portrait_bg_31, R.drawable.portrait_bg_32
        )
    ) {
        kind = 3
    }

    /**
     * The same 32 portrait backgrounds. Kind 1 gives small thumbnails (thumbHeight / 5) and click
     * action code 2.
     */
    public constructor(ctx: Context?, owner: BgMixOpacityPanel) : this(
        ctx, owner, arrayOf(
            R.drawable.portrait_bg_01, R.drawable.portrait_bg_02, R.drawable.portrait_bg_03,
            R.drawable.portrait_bg_04, R.drawable.portrait_bg_05, R.drawable.portrait_bg_06,
            R.drawable.portrait_bg_07, R.drawable.portrait_bg_08, R.drawable.portrait_bg_09,
            R.drawable.portrait_bg_10, R.drawable.portrait_bg_11, R.drawable.portrait_bg_12,
            R.drawable.portrait_bg_13, R.drawable.portrait_bg_14, R.drawable.portrait_bg_15,
            R.drawable.portrait_bg_16, R.drawable.portrait_bg_17, R.drawable.portrait_bg_18,
            R.drawable.portrait_bg_19, R.drawable.portrait_bg_20, R.drawable.portrait_bg_21,
            R.drawable.portrait_bg_22, R.drawable.portrait_bg_23, R.drawable.portrait_bg_24,
            R.drawable.portrait_bg_25, R.drawable.portrait_bg_26, R.drawable.portrait_bg_27,
            R.drawable.portrait_bg_28, R.drawable.portrait_bg_29, R.drawable.portrait_bg_30,
            R.drawable.portrait_bg_31, R.drawable.portrait_bg_32
        )
    ) {
        kind = 1
    }

    /**
     * Uses 20 scenery frames. Kind 5 falls into the else branch of both switches, which gives
     * large thumbnails, a FrameViewHolder and click action code 5.
     */
    public constructor(ctx: Context?, owner: FrameActivityHolder) : this(
        ctx, owner, arrayOf(
            R.drawable.scenery_frame_01, R.drawable.scenery_frame_02, R.drawable.scenery_frame_03,
            R.drawable.scenery_frame_04, R.drawable.scenery_frame_05, R.drawable.scenery_frame_06,
            R.drawable.scenery_frame_07, R.drawable.scenery_frame_08, R.drawable.scenery_frame_09,
            R.drawable.scenery_frame_10, R.drawable.scenery_frame_11, R.drawable.scenery_frame_12,
            R.drawable.scenery_frame_13, R.drawable.scenery_frame_14, R.drawable.scenery_frame_15,
            R.drawable.scenery_frame_16, R.drawable.scenery_frame_17, R.drawable.scenery_frame_18,
            R.drawable.scenery_frame_19, R.drawable.scenery_frame_20
        )
    ) {
        kind = 5
    }

    /**
     * The 32 portrait backgrounds again. Kind 2 gives small thumbnails, a CollageItemHolder and
     * click action code 3.
     */
    public constructor(ctx: Context?, owner: CollageStickerPanel) : this(
        ctx, owner, arrayOf(
            R.drawable.portrait_bg_01, R.drawable.portrait_bg_02, R.drawable.portrait_bg_03,
            R.drawable.portrait_bg_04, R.drawable.portrait_bg_05, R.drawable.portrait_bg_06,
            R.drawable.portrait_bg_07, R.drawable.portrait_bg_08, R.drawable.portrait_bg_09,
            R.drawable.portrait_bg_10, R.drawable.portrait_bg_11, R.drawable.portrait_bg_12,
            R.drawable.portrait_bg_13, R.drawable.portrait_bg_14, R.drawable.portrait_bg_15,
            R.drawable.portrait_bg_16, R.drawable.portrait_bg_17, R.drawable.portrait_bg_18,
            R.drawable.portrait_bg_19, R.drawable.portrait_bg_20, R.drawable.portrait_bg_21,
            R.drawable.portrait_bg_22, R.drawable.portrait_bg_23, R.drawable.portrait_bg_24,
            R.drawable.portrait_bg_25, R.drawable.portrait_bg_26, R.drawable.portrait_bg_27,
            R.drawable.portrait_bg_28, R.drawable.portrait_bg_29, R.drawable.portrait_bg_30,
            R.drawable.portrait_bg_31, R.drawable.portrait_bg_32
        )
    ) {
        kind = 2
    }

    /**
     * Uses 25 effect drawables. Kind 4 is the only kind that inflates effect_item and draws the
     * cached photo under each effect.
     */
    public constructor(ctx: Context?, owner: EffectActivityHolder) : this(
        ctx, owner, arrayOf(
            R.drawable.effect_portrait_01, R.drawable.effect_portrait_02, R.drawable.effect_portrait_03,
            R.drawable.effect_portrait_04, R.drawable.effect_portrait_05, R.drawable.effect_portrait_06,
            R.drawable.effect_portrait_07, R.drawable.effect_portrait_08, R.drawable.effect_portrait_09,
            R.drawable.effect_portrait_10, R.drawable.effect_portrait_11, R.drawable.effect_portrait_12,
            R.drawable.effect_portrait_13, R.drawable.effect_portrait_14, R.drawable.effect_portrait_15,
            R.drawable.effect_portrait_16, R.drawable.effect_portrait_17, R.drawable.effect_portrait_18,
            R.drawable.effect_portrait_19, R.drawable.effect_portrait_20, R.drawable.effect_portrait_21,
            R.drawable.effect_portrait_22, R.drawable.effect_portrait_23, R.drawable.effect_portrait_24,
            R.drawable.effect_portrait_25
        )
    ) {
        kind = 4
    }

    /**
     * The 32 portrait backgrounds with kind 0, which gives small thumbnails, a BgMixItemHolder and
     * click action code 1.
     */
    public constructor(ctx: Context?, owner: FrameLayoutHider) : this(
        ctx, owner, arrayOf(
            R.drawable.portrait_bg_01, R.drawable.portrait_bg_02, R.drawable.portrait_bg_03,
            R.drawable.portrait_bg_04, R.drawable.portrait_bg_05, R.drawable.portrait_bg_06,
            R.drawable.portrait_bg_07, R.drawable.portrait_bg_08, R.drawable.portrait_bg_09,
            R.drawable.portrait_bg_10, R.drawable.portrait_bg_11, R.drawable.portrait_bg_12,
            R.drawable.portrait_bg_13, R.drawable.portrait_bg_14, R.drawable.portrait_bg_15,
            R.drawable.portrait_bg_16, R.drawable.portrait_bg_17, R.drawable.portrait_bg_18,
            R.drawable.portrait_bg_19, R.drawable.portrait_bg_20, R.drawable.portrait_bg_21,
            R.drawable.portrait_bg_22, R.drawable.portrait_bg_23, R.drawable.portrait_bg_24,
            R.drawable.portrait_bg_25, R.drawable.portrait_bg_26, R.drawable.portrait_bg_27,
            R.drawable.portrait_bg_28, R.drawable.portrait_bg_29, R.drawable.portrait_bg_30,
            R.drawable.portrait_bg_31, R.drawable.portrait_bg_32
        )
    ) {
        kind = 0
    }

    /**
     * Every branch returns items.size, so the count is simply the length of the constructor's
     * array: 32, 25 or 20.
     */
    override fun getItemCount(): Int = when (kind) {
        0 -> this.items.size
        1 -> this.items.size
        2 -> this.items.size
        3 -> this.items.size
        4 -> this.items.size
        else -> this.items.size
    }

    /**
     * Sizes each thumbnail from AppSettings.thumbHeight, shows items[position] and installs an
     * OptionClickListener with the adapter, the position and an action code. By kind, the action
     * codes map as 0→1, 1→2, 2→3, 3→0, 4→4 and 5→5. A failed view lookup or cast is swallowed, and
     * the row keeps its inflated or recycled state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            0 -> {
                // This cast succeeds only because onCreateViewHolder builds a BgMixItemHolder for
                // kind 0. If the two switches disagree, this throws a ClassCastException outside
                // the try.
                val vh = holder as BgMixItemHolder
                val adapter = vh.owner
                val itemView = vh.itemView
                try {
                    val frameContainer = itemView.findViewById<View>(R.id.frameitem) as RelativeLayout
                    val frameImage = itemView.findViewById<View>(R.id.frame) as ImageView
                    // Integer division gives a 2:3 thumbnail. For example, a thumbHeight of 1000
                    // gives a width of 200, and 200 × 1.5 gives a height of 300.
                    val thumbWidth = AppSettings.thumbHeight / 5
                    frameContainer.layoutParams.width = thumbWidth
                    val thumbHeight = (thumbWidth * 1.5).toInt()
                    frameContainer.layoutParams.height = thumbHeight
                    frameImage.layoutParams.width = thumbWidth
                    frameImage.layoutParams.height = thumbHeight
                    frameImage.setImageResource(adapter.items[position])
                    // The listener is replaced on every bind, so a recycled row reports its
                    // current position rather than the one it was first bound at.
                    itemView.setOnClickListener(OptionClickListener(adapter, position, 1))
                } catch (_: Exception) {
                }
            }
            1 -> {
                val vh = holder as BgMixSeekHolder
                val adapter = vh.owner
                val itemView = vh.itemView
                try {
                    val frameContainer = itemView.findViewById<View>(R.id.frameitem) as RelativeLayout
                    val frameImage = itemView.findViewById<View>(R.id.frame) as ImageView
                    val thumbWidth = AppSettings.thumbHeight / 5
                    frameContainer.layoutParams.width = thumbWidth
                    val thumbHeight = (thumbWidth * 1.5).toInt()
                    frameContainer.layoutParams.height = thumbHeight
                    frameImage.layoutParams.width = thumbWidth
                    frameImage.layoutParams.height = thumbHeight
                    frameImage.setImageResource(adapter.items[position])
                    // Same layout as kind 0, but action code 2 tells OptionClickListener which
                    // owner's action to run.
                    itemView.setOnClickListener(OptionClickListener(adapter, position, 2))
                } catch (_: Exception) {
                }
            }
            2 -> {
                val vh = holder as CollageItemHolder
                val adapter = vh.owner
                val itemView = vh.itemView
                try {
                    val frameContainer = itemView.findViewById<View>(R.id.frameitem) as RelativeLayout
                    val frameImage = itemView.findViewById<View>(R.id.frame) as ImageView
                    val thumbWidth = AppSettings.thumbHeight / 5
                    frameContainer.layoutParams.width = thumbWidth
                    val thumbHeight = (thumbWidth * 1.5).toInt()
                    frameContainer.layoutParams.height = thumbHeight
                    frameImage.layoutParams.width = thumbWidth
                    frameImage.layoutParams.height = thumbHeight
                    frameImage.setImageResource(adapter.items[position])
                    // Action code 3 for the CollageStickerPanel owner.
                    itemView.setOnClickListener(OptionClickListener(adapter, position, 3))
                } catch (_: Exception) {
                }
            }
            3 -> {
                val vh = holder as OptionViewHolder
                val adapter = vh.adapter
                val itemView = vh.itemView
                try {
                    val frameContainer = itemView.findViewById<View>(R.id.frameitem) as RelativeLayout
                    val frameImage = itemView.findViewById<View>(R.id.frame) as ImageView
                    // Large thumbnails: with a thumbHeight of 1000, 1000 / 2.1 = 476.19 truncates
                    // to 476 wide, and 476 × 1.5 gives 714 tall.
                    val thumbWidth = (AppSettings.thumbHeight / 2.1).toInt()
                    // Set on each bind, so the frame image is shown whatever visibility the
                    // inflated or recycled view had before.
                    frameImage.visibility = View.VISIBLE
                    frameContainer.layoutParams.width = thumbWidth
                    val thumbHeight = (thumbWidth * 1.5).toInt()
                    frameContainer.layoutParams.height = thumbHeight
                    frameImage.layoutParams.width = thumbWidth
                    frameImage.layoutParams.height = thumbHeight
                    frameImage.setImageResource(adapter.items[position])
                    itemView.setOnClickListener(OptionClickListener(adapter, position, 0))
                } catch (_: Exception) {
                }
            }
            4 -> {
                val vh = holder as CategoryItemViewHolder
                val adapter = vh.host
                val itemView = vh.itemView
                // Declared outside the try so the second block can use it. The catch returns, so
                // the view is always assigned when that block runs.
                val photoImage: ImageView
                try {
                    val frameContainer = itemView.findViewById<View>(R.id.frameitem) as RelativeLayout
                    val frameImage = itemView.findViewById<View>(R.id.frame) as ImageView
                    photoImage = itemView.findViewById<View>(R.id.photo) as ImageView
                    val thumbWidth = AppSettings.thumbHeight / 5
                    frameContainer.layoutParams.width = thumbWidth
                    frameContainer.layoutParams.height = (thumbWidth * 1.5).toInt()
                    frameImage.layoutParams.width = thumbWidth
                    frameImage.layoutParams.height = (thumbWidth * 1.5).toInt()
                    photoImage.layoutParams.width = thumbWidth
                    photoImage.layoutParams.height = (thumbWidth * 1.5).toInt()
                    // The effect is set as the background here, unlike the setImageResource calls
                    // in the other kinds.
                    frameImage.setBackgroundResource(adapter.items[position])
                } catch (_: Exception) {
                    // Returning here skips the photo and the click listener, so a row whose views
                    // fail to resolve stays inert.
                    return
                }
                // The cached photo is shown underneath each effect thumbnail
                try {
                    // With a null context the path becomes null/temp_photo1.jpg, because
                    // StringBuilder appends null as text.
                    val cacheDirPath = context?.cacheDir?.absolutePath
                    val resources = context?.resources
                    val photoPath = StringBuilder().append(cacheDirPath).append("/").append("temp_photo1.jpg").toString()
                    // The cached photo is read from disk again on every bind, creating one
                    // BitmapDrawable per bound row.
                    photoImage.background = BitmapDrawable(resources, photoPath)
                    // The listener is installed only if the photo step above completes without
                    // throwing.
                    itemView.setOnClickListener(OptionClickListener(adapter, position, 4))
                } catch (_: Exception) {
                }
            }
            else -> {
                // Reached only by kind 5, the FrameActivityHolder adapter. It mirrors kind 3
                // except for the holder class and action code 5.
                val vh = holder as FrameViewHolder
                val adapter = vh.frameOwner
                val itemView = vh.itemView
                try {
                    val frameContainer = itemView.findViewById<View>(R.id.frameitem) as RelativeLayout
                    val frameImage = itemView.findViewById<View>(R.id.frame) as ImageView
                    val thumbWidth = (AppSettings.thumbHeight / 2.1).toInt()
                    frameImage.visibility = View.VISIBLE
                    frameContainer.layoutParams.width = thumbWidth
                    val thumbHeight = (thumbWidth * 1.5).toInt()
                    frameContainer.layoutParams.height = thumbHeight
                    frameImage.layoutParams.width = thumbWidth
                    frameImage.layoutParams.height = thumbHeight
                    frameImage.setImageResource(adapter.items[position])
                    itemView.setOnClickListener(OptionClickListener(adapter, position, 5))
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * Only kind 4 inflates effect_item, which holds the extra photo view that bind looks up; every
     * other kind inflates frame_item. viewType is ignored, so all rows of one adapter share one
     * holder class, and each holder receives this adapter as its owner.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (kind) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.frame_item, parent, false)
                // Paired with the BgMixItemHolder cast in onBindViewHolder for kind 0.
                BgMixItemHolder(this, view)
            }
            1 -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.frame_item, parent, false)
                BgMixSeekHolder(this, view)
            }
            2 -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.frame_item, parent, false)
                CollageItemHolder(this, view)
            }
            3 -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.frame_item, parent, false)
                OptionViewHolder(this, view)
            }
            4 -> {
                val inflater = LayoutInflater.from(parent.context)
                // effect_item must contain frameitem, frame and photo, or bind returns early for
                // every row.
                val view = inflater.inflate(R.layout.effect_item, parent, false)
                CategoryItemViewHolder(this, view)
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.frame_item, parent, false)
                // Kind 5, and any kind not listed above, gets a FrameViewHolder, which matches the
                // else branch in onBindViewHolder.
                FrameViewHolder(this, view)
            }
        }
    }
}

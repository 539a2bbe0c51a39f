/*
 * Shows either a photo grid or a quote list in one RecyclerView, with the mode fixed by which
 * constructor is called. getItemCount, onCreateViewHolder and onBindViewHolder all branch on that
 * mode, so the list read from AppSettings, the inflated layout and the holder type always agree.
 * Binding sizes and fills each row, then attaches a click listener that carries the row's photo
 * URL or position onward.
 */
package app.editor.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixritro.sceneryphotoeditor.R

/** Adapter for the photo grid (mode 0) and the quote list (mode 1) */
class AlbumQuoteAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Either 0 or 1, set once by the constructor overload and never changed afterwards, so one
     * adapter never mixes rows of both kinds.
     */
    private val mode: Int
    val context: Context?
    val navigator: Any

    /**
     * Passing an AlbumActivityHolder selects the photo grid.
     */
    constructor(context: Context?, navigateToNextScreen: AlbumActivityHolder) : super() {
        mode = 0
        this.context = context
        this.navigator = navigateToNextScreen
    }

    /**
     * Passing a QuoteActivityHolder selects the quote list.
     */
    constructor(context: Context?, navigateToNextScreen: QuoteActivityHolder) : super() {
        mode = 1
        this.context = context
        this.navigator = navigateToNextScreen
    }

    override fun getItemCount(): Int {
        return when (mode) {
            // Mode 0 counts stringList and any other mode counts quotes, the same lists each
            // bind reads.
            0 -> AppSettings.stringList.size
            else -> AppSettings.quotes.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                // onCreateViewHolder builds an EditorViewHolder in mode 0, so this cast matches it.
                holder as EditorViewHolder
                // If stringList shrinks after getItemCount, this index throws and the catch leaves
                // the row unbound.
                val photoUrl = AppSettings.stringList[position]
                val albumActivity = holder.editor
                val vals = holder.itemView

                try {
                    // Cell width is thumbHeight divided by 2.05, truncated, so a thumbHeight of
                    // 1000 gives 487.
                    val width = ((AppSettings.thumbHeight / 2.05).toInt())
                    val relativeLayout = vals.findViewById<View>(R.id.albumitem) as RelativeLayout
                    val ivimage = vals.findViewById<View>(R.id.photo) as ImageView

                    relativeLayout.layoutParams.width = width
                    // Height is 1.675 times the width, truncated, so a width of 487 gives 815; the
                    // image view gets the same size as its container.
                    relativeLayout.layoutParams.height = (width.toDouble() * 1.675).toInt()
                    ivimage.layoutParams.width = width
                    ivimage.layoutParams.height = (width.toDouble() * 1.675).toInt()

                    // A null context on the holder's editor makes !! throw, and the catch then
                    // skips both the image load and the click listener.
                    Glide.with(albumActivity.context!!.applicationContext)
                        .load(photoUrl)
                        .into(ivimage)

                    // The listener is set on every bind because recycled rows must carry the URL
                    // of their new position.
                    vals.setOnClickListener(ActionClickListener(albumActivity, 0, photoUrl))
                } catch (e: Exception) {}
            }

            else -> {
                holder as EditorItemViewHolder
                val vals = holder.itemView

                try {
                    val quoteitem = vals.findViewById<View>(R.id.quoteitem) as RelativeLayout
                    val quote = vals.findViewById<View>(R.id.quote) as TextView

                    // In mode 1 quotes entries must be CharSequence, or the cast throws and
                    // the row keeps its old text.
                    quote.text = AppSettings.quotes[position] as CharSequence

                    val quoteActivity = holder.host
                    // The position is captured at bind time, and 7 is passed through unchanged.
                    vals.setOnClickListener(OptionClickListener(quoteActivity, position, 7))
                } catch (e: Exception) {}
            }
        }
    }

    /**
     * viewType is ignored; the mode alone decides the layout and the holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> {
                val vals = LayoutInflater.from(parent.context).inflate(R.layout.album_item, parent, false)
                EditorViewHolder(this, vals)
            }
            else -> {
                val vals = LayoutInflater.from(parent.context).inflate(R.layout.quote_item, parent, false)
                EditorItemViewHolder(this, vals)
            }
        }
    }
}

/*
 * Feeds a RecyclerView with eight fixed sticker drawables as square ImageViews built in code. Each
 * bind sets the image and a click that sends that resource id to the listener's onStickerSelected.
 * The array fixes both the order and the count, so a new sticker needs only a new id in it.
 */
package app.core.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.sceneryphotoeditor.R;
import com.ixritro.sceneryphotoeditor.ThirdActivity;

/**
 * The sticker picker of ThirdActivity: one image per sticker; a tap hands its drawable id to
 * onStickerSelected.
 */
public final class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final ThirdActivity.SelectionListener listener;
    public final int[] stickerIds = {R.drawable.sh_01, R.drawable.sh_02, R.drawable.sh_03, R.drawable.sh_04,
            R.drawable.sh_05, R.drawable.sh_06, R.drawable.sh_07, R.drawable.sh_08};

    public StickerAdapter(Context context, ThirdActivity.SelectionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        // The cell side is the screen width over six, so a 720 px screen gives 120 px cells
        // whatever the list's own width.
        int size = parent.getResources().getDisplayMetrics().widthPixels / 6;
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new RecyclerView.ViewHolder(image) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Copied into a final local so the click keeps the id of this binding when the holder is
        // reused.
        final int resId = stickerIds[position];
        ((ImageView) holder.itemView).setImageResource(resId);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onStickerSelected(resId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return stickerIds.length;
    }
}

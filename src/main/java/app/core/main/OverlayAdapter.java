/*
 * Feeds a RecyclerView with eight fixed overlay drawables. Each cell is a square ImageView built
 * in code, and binding sets the image and a click that passes that same resource id to the
 * listener. The array order is the on-screen order, and the item count follows the array length,
 * so adding an id adds a cell with no other change.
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
 * The overlay picker of ThirdActivity: one image per overlay; a tap hands its drawable id to
 * onBackgroundSelected.
 */
public final class OverlayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final ThirdActivity.SelectionListener listener;
    public final int[] overlayIds = {R.drawable.effect_portrait_01, R.drawable.effect_portrait_02,
            R.drawable.effect_portrait_03, R.drawable.effect_portrait_04, R.drawable.effect_portrait_05,
            R.drawable.effect_portrait_06, R.drawable.effect_portrait_07, R.drawable.effect_portrait_08};

    public OverlayAdapter(Context context, ThirdActivity.SelectionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        // The cells are square and a sixth of the screen width, not the parent's width: a 1080 px
        // wide screen gives 180 x 180 cells.
        int size = parent.getResources().getDisplayMetrics().widthPixels / 6;
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new RecyclerView.ViewHolder(image) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The id is captured as final so each click reports the item bound here, even after the
        // holder is rebound to another position.
        final int resId = overlayIds[position];
        ((ImageView) holder.itemView).setImageResource(resId);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBackgroundSelected(resId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return overlayIds.length;
    }
}

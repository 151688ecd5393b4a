package app.ui.listener;

import android.view.View;

/**
 * Forwards a click, together with the position given at construction,
 * to an {@link ItemClickCallback}.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final ItemClickCallback listener;
    /**
     * Fixed at construction, so a reused view reports its old position until a new listener is
     * set.
     */
    public final int position;

    public ItemClickListener(ItemClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(position, v);
    }

    public interface ItemClickCallback {

        void onItemClick(int position, View view);
    }
}

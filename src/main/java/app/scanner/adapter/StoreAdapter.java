/*
 * RecyclerView adapter listing self-checkout stores by name and code, and reporting each row's
 * click back with its position and store. Holders are inner classes so they can read the adapter's
 * stores list at click time.
 */
package app.scanner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.screens.StoreFragment;

import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.model.SelfCheckoutEnabledStore;

import java.util.List;

public class StoreAdapter extends RecyclerView.Adapter {

    public List<SelfCheckoutEnabledStore> stores;
    public OnStoreClickListener listener;

    class StoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameView;
        public TextView codeView;
        /**
         * Copied from the adapter when the holder is built, so reassigning the adapter's listener
         * does not reach rows already created.
         */
        public OnStoreClickListener listener;

        public StoreViewHolder(View itemView, OnStoreClickListener listener) {
            super(itemView);
            nameView = itemView.findViewById(R.id.storename);
            codeView = itemView.findViewById(R.id.storecode);
            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time, not bind time, so an item moved since binding
            // still resolves to the store now at that row.
            SelfCheckoutEnabledStore store = stores.get(getAdapterPosition());
            ((StoreFragment) listener).onStoreClicked(view,getAdapterPosition(),store);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return stores != null ? stores.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StoreAdapter.StoreViewHolder viewHolder = (StoreAdapter.StoreViewHolder) holder;
        SelfCheckoutEnabledStore store = stores.get(position);
        // Only name and code are set here; the click handler is attached once in the holder's
        // constructor, not on every bind.
        viewHolder.nameView.setText(store.getName());
        viewHolder.codeView.setText(store.getStoreCode());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_item_view, parent, false);
        StoreAdapter.StoreViewHolder viewHolder = new StoreAdapter.StoreViewHolder(itemView, this.listener);
        return viewHolder;
    }

    /**
     * Clicks reach StoreFragment.onStoreClicked through a cast.
     */
    public interface OnStoreClickListener {
        void onStoreClicked(View view, int position, SelfCheckoutEnabledStore store);

    }

    public StoreAdapter(List<SelfCheckoutEnabledStore> stores,OnStoreClickListener listener){
        this.stores = stores;
        this.listener = listener;
    }
}

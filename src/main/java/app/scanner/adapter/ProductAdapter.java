/*
 * RecyclerView adapter that shows product entities as data-bound product_item_view rows and hands
 * every row the same click handler. Rows whose status equals the failed-status string get the
 * error background, and all others get white. Holders release their binding's observers when
 * detached from the window and call bindIfNeeded again on reattach.
 */
package app.scanner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ProductClickHandler;
import app.databinding.AbstractProductItemBinding;

import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.db.entity.ProductEntity;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter {

    static class ProductViewHolder extends RecyclerView.ViewHolder {
        public AbstractProductItemBinding binding;

        public ProductViewHolder(AbstractProductItemBinding binding) {
            // The binding field is filled by bindIfNeeded, which fetches the binding already
            // attached to the inflated root, the same one created in onCreateViewHolder.
            super(binding.getRoot());
            bindIfNeeded();
        }

        public static AbstractProductItemBinding getBinding(ProductViewHolder holder) {
            return holder.binding;
        }

        public static void rebind(ProductViewHolder holder) {
            // After unbind the field is still non-null, so this returns without creating a new
            // binding.
            holder.bindIfNeeded();
        }

        // Releases the binding's field observers
        public static void unbind(ProductViewHolder holder) {
            ViewDataBinding holderBinding = holder.binding;
            if (holderBinding != null) {
                holderBinding.unbind();
            }
        }

        // Looks up the binding attached to the item view, creating it from the layout tag if needed
        public final void bindIfNeeded() {
            // Only a null field triggers a lookup, so repeated calls keep the first binding.
            if (binding == null) {
                this.binding = DataBindingUtil.bind(this.itemView);
            }
        }
    }
    public List<ProductEntity> products;
    public ProductClickHandler clickListener;

        public ProductAdapter(ProductClickHandler clickListener) {
            this.clickListener = clickListener;
        }

    @Override
    public int getItemCount() {
        // A null list counts as empty; the list is a plain public field, so whoever replaces or
        // edits it must notify the adapter.
        return products != null ? products.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProductViewHolder myViewHolder = (ProductViewHolder) viewHolder;
        ProductEntity product = products.get(position);
        // setProduct is queued, then applied by executePendingBindings at the end of this method,
        // so the row shows the new product before it is measured.
        myViewHolder.binding.setProduct(product);
        // A null status counts as not failed. Any exception is swallowed and the row keeps its
        // previous background, which on a recycled view may still be the error color.
        try {
            Context context = myViewHolder.binding.productLayout.getContext();
            // Both branches set a color, so a recycled row shows its own product's state rather
            // than the previous product's.
            if (context.getString(R.string._status_failed).equals(product.getStatus())) {
                myViewHolder.binding.productLayout.setBackgroundColor(context.getResources().getColor(R.color.error_color));
            }
            else {
                myViewHolder.binding.productLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        } catch (Exception e) {}
        myViewHolder.binding.executePendingBindings();
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        ProductViewHolder myViewHolder = (ProductViewHolder) viewHolder;
        // The static helpers are called through the instance, with the holder passing itself as
        // the argument.
        myViewHolder.unbind(myViewHolder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        ProductViewHolder myViewHolder = (ProductViewHolder) viewHolder;
        myViewHolder.rebind(myViewHolder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        AbstractProductItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()), R.layout.product_item_view, viewGroup, false);
        // Set once per created row, so all rows share the adapter's click handler at creation
        // time; replacing clickListener later only affects rows created afterwards.
        binding.setClickHandler(clickListener);
        return new ProductViewHolder(binding);
    }
}

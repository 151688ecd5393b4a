/*
 * RecyclerView adapter that shows a list of customer orders, one data-bound item_customer_bills
 * row per order. Each row's binding is created once in onCreateViewHolder, kept in its holder and
 * given the order for its position in onBindViewHolder.
 */
package app.scanner.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractItemCustomerBillsBinding;

import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.model.bills.CustomerOrder;

import java.util.List;

public class CustomerBillsAdapter extends RecyclerView.Adapter {
    public List<CustomerOrder> orders;

    @Override
    public int getItemCount() {
        // A null list counts as empty; the list is held by reference, so callers that change it
        // must notify the adapter themselves.
        return orders!=null?orders.size():0;
    }

    public CustomerBillsAdapter(List<CustomerOrder> orders){
        this.orders=orders;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CustomerBillViewHolder.
        CustomerBillViewHolder myViewHolder = (CustomerBillViewHolder)viewHolder;
        CustomerOrder order = orders.get(position);
        myViewHolder.binding.setCustomerOrder(order);
        // Applies the new order now instead of on the next frame, so the row is measured with its
        // real content.
        myViewHolder.binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
     AbstractItemCustomerBillsBinding binding = DataBindingUtil.inflate(
             LayoutInflater.from(viewGroup.getContext()), R.layout.item_customer_bills, viewGroup, false);
        return new CustomerBillViewHolder(binding);
        }

    public static class CustomerBillViewHolder extends RecyclerView.ViewHolder{
        public AbstractItemCustomerBillsBinding binding;

        public CustomerBillViewHolder(AbstractItemCustomerBillsBinding binding){
            // binding.getRoot() is handed to the base class as the item view, so the view and the binding
            // stay paired for the holder's lifetime.
            super(binding.getRoot());
            this.binding=binding;
        }
    }
}

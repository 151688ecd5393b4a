/*
 * Abstract binding for fragment_customer_bills that exposes one RecyclerView, billsList. inflate
 * creates the concrete binding through the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantenor.blupay.blupayconsumer.R;

public abstract class CustomerBillsFragmentBinding extends ViewDataBinding {

    /**
     * The RecyclerView with id customer_bills, stored at slot 1 by the concrete binding.
     */
    public final androidx.recyclerview.widget.RecyclerView billsList;

    public CustomerBillsFragmentBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView billsList) {
        super(bindingComponent, root, localFieldCount);
        this.billsList = billsList;
    }

    /**
     * fragment_customer_bills must resolve to this type. With attachToParent true, the root is
     * added to container.
     */
    public static CustomerBillsFragmentBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.fragment_customer_bills, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

}

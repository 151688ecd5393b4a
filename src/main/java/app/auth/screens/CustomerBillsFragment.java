/*
 * Lists the signed-in customer's past bills. When the view is created, it reads the session token
 * from preferences, attaches an adapter, observes the AuthViewModel result, shows a progress
 * dialog and calls fetchBills with "0" and the token. A customer-bills success turns each order's
 * JSON text bill into just its headerPart string and gives the adapter the new list; every result,
 * errors included, then dismisses the dialog.
 */
package app.auth.screens;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CustomerBillsFragmentBinding;
import app.common.AppUtils;
import app.common.PrefsStore;
import app.scanner.adapter.CustomerBillsAdapter;
import app.viewmodel.AuthViewModel;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import app.shared.core.helper.AppHelper;

import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.model.Result;
import com.lantenor.blupay.blupayconsumer.model.bills.CustomerBillResponse;
import com.lantenor.blupay.blupayconsumer.model.bills.CustomerOrder;

import java.util.ArrayList;
import java.util.List;

public class CustomerBillsFragment extends Fragment {

    public Activity activity;
    public String sessionId;
    public CustomerBillsFragmentBinding binding;
    public ProgressDialog progressDialog;
    public List<CustomerOrder> customerOrders;
    public PrefsStore prefs;
    public CustomerBillsAdapter adapter;
    public AuthViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CustomerBillsFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        activity = getActivity();
        prefs = new PrefsStore(activity);
        sessionId = prefs.getToken();
        // The adapter starts with this empty list and is later pointed at a new list, so
        // reassigning customerOrders afterwards does not change what the adapter shows.
        customerOrders = new ArrayList<>();
        adapter = new CustomerBillsAdapter(customerOrders);
        binding.billsList.setHasFixedSize(true);
        binding.billsList.addItemDecoration(new DividerItemDecoration(binding.billsList.getContext(), RecyclerView.VERTICAL));
        binding.billsList.setAdapter(adapter);
        viewModel = AppHelper.viewModelProvider(this).get(AuthViewModel.class);
        viewModel.getResult().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Result.Success) {
                Result.Success success = (Result.Success) result;
                String successResponseType = success.getType();
                if (successResponseType != null && successResponseType.equals(getString(R.string._type_get_customer_bills))) {
                    CustomerBillResponse response = (CustomerBillResponse) success.getData();
                    customerOrders = response.getCustomerBills();
                    // An empty bill list leaves the adapter untouched, so whatever was shown
                    // before stays.
                    if (customerOrders.size() > 0) {
                        List<CustomerOrder> modifiedOrders = new ArrayList<>();
                        for (int i = 0; i < customerOrders.size(); i++) {
                            CustomerOrder order = customerOrders.get(i);
                            // Each text bill is a JSON object whose headerPart string replaces the
                            // whole text: {"headerPart":"Bill 12",...} becomes "Bill 12". Orders
                            // without a text bill are kept as they are, and orders are changed in
                            // place, so customerOrders holds the same updated objects.
                            if (order.getTextBill() != null) {
                                JsonObject jsonObject = new JsonParser().parse(order.getTextBill()).getAsJsonObject();
                                order.setTextBill(jsonObject.get("headerPart").getAsString());
                            }
                            modifiedOrders.add(order);
                        }
                        adapter.orders = modifiedOrders;
                        adapter.notifyDataSetChanged();
                    }
                }
            }
            // Runs for every result; errors and other result types show nothing besides closing
            // the dialog.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        });
        progressDialog = AppUtils.showProgressDialog(activity);
        viewModel.fetchBills("0", sessionId);
    }
}

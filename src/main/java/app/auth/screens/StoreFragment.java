/*
 * Lists stores read from preferences in a vertical RecyclerView and reacts to taps on them. A tap
 * on a store sends its store code with the stored token to the cart view model for verification.
 * The fragment passes itself to the adapter as its click listener.
 */
package app.auth.screens;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.PrefsStore;
import app.scanner.adapter.StoreAdapter;
import app.viewmodel.CartViewModel;
import app.shared.core.helper.AppHelper;

import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.model.SelfCheckoutEnabledStore;


public class StoreFragment extends Fragment implements StoreAdapter.OnStoreClickListener {
    private RecyclerView storeList;
    private Activity activity;
    private StoreAdapter storeAdapter;
    private PrefsStore  sessionPrefs;
    private CartViewModel storeViewModel;
    public StoreFragment() {
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.store_fragment, container, false);



        activity = getActivity();

        sessionPrefs = new PrefsStore(activity);

        storeViewModel = AppHelper.viewModelProvider(this).get(CartViewModel.class);




        storeList = view.findViewById(R.id.storerecyclerview);

        // The list from preferences is read once, when the view is created, and this fragment
        // receives the adapter's click callbacks.
        storeAdapter = new StoreAdapter(sessionPrefs.getStoresList(), this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity,RecyclerView.VERTICAL,false);

        storeList.setLayoutManager(mLayoutManager);

        storeList.setItemAnimator(new DefaultItemAnimator());

        storeList.setAdapter(storeAdapter);

        return view;

    }

    @Override
    public void onStoreClicked(View view, int position, SelfCheckoutEnabledStore store) {
        // Taps are ignored when the store is null or no token is stored; the token is read again
        // for the call.
        if(null!= store && sessionPrefs.getToken()!=null){

            storeViewModel.verifyStore(store.getStoreCode(),sessionPrefs.getToken());
        }

    }
}

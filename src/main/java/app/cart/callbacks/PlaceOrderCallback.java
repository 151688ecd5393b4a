package app.cart.callbacks;

import app.api.ResponseListener;

import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.model.Result;

public class PlaceOrderCallback implements ResponseListener {

    public final AppRepository repository;

    public PlaceOrderCallback(AppRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onSuccess(Object result) {
        c.d.b.x response = (c.d.b.x) result;

        // Runs on the calling thread. On success the order id is posted for the QR type. Otherwise
        // status_message is posted, or a default failure message when that field is absent.
        if (response.a("status").e().equalsIgnoreCase(repository.getString(R.string._success))) {
            repository.resultLiveData.a(new Result.Success<>(response.a("order_id").e(), repository.getString(R.string._type_place_order_qr)));
        } else {
            repository.resultLiveData.a(new Result.Error(response.a.containsKey("status_message") ? response.a("status_message").e() : repository.getString(R.string._place_order_failed_msg)));
        }
    }

    @Override
    public void onError(String message) {
        repository.resultLiveData.a(new Result.Error(message));
    }
}

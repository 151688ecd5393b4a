/*
 * Handles the feedback dialog's submit button. It reads the comment and star rating. Only when a
 * rating above zero is chosen does it hide the cart layouts, clear the store's cart and build a
 * feedback record for the fragment's order. It then submits that record through the cart view
 * model.
 */
package app.auth.screens;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import app.text.input.helpers.EditTextReader;
import app.common.AppSession;
import app.common.AppUtils;

import com.lantenor.blupay.blupayconsumer.model.CustomerFeedback;

public class FeedbackSubmitListener implements View.OnClickListener {

    public final CartFragment owner;

    public final EditText commentInput;

    public final RatingBar ratingBar;

    public final AlertDialog dialog;

    public FeedbackSubmitListener(final CartFragment owner, final EditText commentInput, final RatingBar ratingBar, final AlertDialog dialog) {
        this.owner = owner;
        this.commentInput = commentInput;
        this.ratingBar = ratingBar;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        final String comment = EditTextReader.read(commentInput);
        final float rating = ratingBar.getRating();
        // A rating of 0 means no star was picked, so the toast is shown and the dialog stays open.
        if (rating > 0) {
            CartFragment.getBinding(owner).layoutProducts.setVisibility(View.GONE);
            CartFragment.getBinding(owner).layoutEmptyCart.setVisibility(View.GONE);
            CartFragment.getBinding(owner).layoutBillSummary.setVisibility(View.GONE);
            owner.resetLayout();
            CartFragment.getCartViewModel(owner).clearCart(AppSession.storeId);
            CustomerFeedback feedback = new CustomerFeedback();
            feedback.setOrderId(Long.valueOf(owner.orderId));
            // The cast drops any fraction, so a rating of 3.5 is sent as 3.
            feedback.setRating((long) rating);
            feedback.setFeedback(comment);
            // The progress dialog is stored on the fragment before this dialog closes and the
            // request starts.
            CartFragment.setProgressDialog(owner, AppUtils.showProgressDialog(CartFragment.getHostActivity(owner)));
            dialog.dismiss();
            CartFragment.getCartViewModel(owner).submitFeedback(feedback, CartFragment.getSessionId(owner));
        } else {
            CartFragment.getToastHelper(owner).showLongToast("Please select a rating !");
        }
    }

}

/*
 * Shows the shopper's cart for the current store and drives it from scanning, through checkout, to
 * a placed order. Products come in from the camera scanner or a manual barcode dialog through
 * addScannedProduct, and every row or button tap calls into CartViewModel. Every answer comes back
 * through one LiveData observer set up in onActivityCreated, which picks a branch by the result's
 * type string. A product-list result chains loadTotalQty and then loadTotalPrice, a final-refresh
 * result switches the screen into bill-summary mode, and a place-order result shows the order's QR
 * code; resetLayout switches back to normal cart mode.
 */
package app.auth.screens;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.databinding.CartFragmentBinding;
import app.common.AppSession;
import app.common.AppUtils;
import app.common.ClickListener;
import app.common.PrefsStore;
import app.common.ProductClickHandler;
import app.common.ToastHelper;
import app.scanner.adapter.ProductAdapter;
import app.viewmodel.CartViewModel;
import app.shared.core.helper.AppHelper;

import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.db.entity.ProductEntity;
import com.lantenor.blupay.blupayconsumer.model.GenericResponse;
import com.lantenor.blupay.blupayconsumer.model.Response;
import com.lantenor.blupay.blupayconsumer.model.Result;
import com.lantenor.blupay.blupayconsumer.ui.ImageShowActivity;
import com.lantenor.blupay.blupayconsumer.ui.ZScannerActivity;

import java.util.ArrayList;
import java.util.List;

public class CartFragment extends Fragment {

    /**
     * Request code for the scanner activity; onActivityResult ignores every other code, including
     * the 113 used for the camera permission request.
     */
    private static final int REQUEST_CODE_SCAN = 111;

    public Activity activity;
    public CartViewModel cartViewModel;
    public String sessionId;
    public int userId, deviceId;
    public CartFragmentBinding binding;
    public ToastHelper toastHelper;
    public InputMethodManager imm;
    /**
     * Shared by every action that waits on the view model: each one replaces it with a new dialog,
     * and the result observer dismisses whichever one is current when any result, success or
     * error, arrives.
     */
    public ProgressDialog progressDialog;
    public Animation slideUpAnimation, slideInAnimation;
    /**
     * Set from the place-order result and sent to ImageShowActivity when the QR image is tapped;
     * null until an order has been placed.
     */
    public String orderId;
    public PrefsStore prefs;
    public Handler handler;
    /**
     * True only while the side panel is open; the auto-close callback checks it, so the callback
     * does nothing once the panel is closed.
     */
    public boolean isPanelReady = false;
    /**
     * Handles taps inside a product row. Every tap first calls resetLayout, so touching any row
     * leaves bill-summary mode and the checkout button shows again.
     */
    public ProductClickHandler onProductActionListener = (ProductClickHandler<ProductEntity>) (product, v) -> {
        int id = v.getId();
        resetLayout();
        if (id == R.id.imageViewProductRemove) {    // remove
            AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
            alert.setMessage("Do you want to Remove ?");
            alert.setCancelable(true);
            // The row's product goes to the Yes listener, so the confirmation acts on the row that
            // was tapped.
            alert.setPositiveButton("Yes", new SkuActionListener(this, product));
            alert.setNegativeButton("No", new DismissClickListener(this));
            alert.create().show();
        } else if (v.getId() == R.id.imageViewProductAddFavourite) { // add favourite

        } else if (v.getId() == R.id.imageViewSimilarProduct) {

        } else if (v.getId() == R.id.imageViewProductPlus) {
            // The row's entity is changed in place and then sent to updateProduct, so the
            // adapter's copy already shows the new quantity.
            int quantity = product.getQuantity();
            quantity++;
            product.setQuantity(quantity);
            cartViewModel.updateProduct(product, AppSession.storeId);
        } else if (v.getId() == R.id.imageViewProductMinus) {
            // Quantity never drops below 1 here: at 3 a tap stores 2 and calls updateProduct, but
            // at 1 the tap does nothing and the view model is not called, so only the remove icon
            // takes the item out.
            int quantity = product.getQuantity();
            if (quantity > 1) {
                quantity--;
                product.setQuantity(quantity);
                cartViewModel.updateProduct(product, AppSession.storeId);
            }
        }
    };
    /**
     * The single click handler for the layout, bound in onCreateView through binding.setModel. It
     * tells views apart by identity against the binding's fields, so a new button needs its own
     * branch here.
     */
    public ClickListener onViewClickListener = (v) -> {
        if (v == binding.imageViewScan || v == binding.buttonScan) {
            // The scanner gets a starting scan count of 0 and hide_multi_scan set to true, under
            // keys read from string resources.
            Bundle extras = new Bundle();
            extras.putInt(getString(R.string._scan_click_count), 0);
            extras.putBoolean(getString(R.string.hide_multi_scan), true);
            // Below API 23 the camera permission is granted at install, so the check runs only
            // from M up. When the permission is missing, the request goes to the host activity
            // with code 113 and the scanner is not started on this tap, so the user has to tap
            // scan again after granting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.CAMERA},
                        113);
            } else {
                Intent scanIntent = new Intent(activity, ZScannerActivity.class).putExtras(extras);
                // start the scanner through the fragment host and wait for its result
                // Throwing here means a scan request is never dropped silently when the fragment
                // has no host.
                // The result comes back through the onActivityResult(int, int, Intent) override below, which only
                // handles REQUEST_CODE_SCAN.
                startActivityForResult(scanIntent, REQUEST_CODE_SCAN);
            }
        } else if (v == binding.buttonManualEntry || v == binding.imageViewManualEntry) {
            // Manual barcode entry: the dialog accepts only letters and digits and stays open
            // until addScannedProduct accepts a non-empty code.
            AlertDialog.Builder alert = new AlertDialog.Builder(activity);
            View view = activity.getLayoutInflater().inflate(R.layout.add_manually_alert_pop_up_view, null);
            alert.setView(view);
            TextView textViewTitle = view.findViewById(R.id.textViewTitle);
            EditText editText = view.findViewById(R.id.editTextAlphaNumeric);
            textViewTitle.setText(getString(R.string.manual_entry));
            editText.setHint(getString(R.string.enter_barcode));
            ImageView imageViewSwitchKeyboard = view.findViewById(R.id.imageViewSwitchKeyboard);
            imageViewSwitchKeyboard.setVisibility(VISIBLE);
            imageViewSwitchKeyboard.setOnClickListener((vv) -> {
                // Flips the keyboard between numeric and text input and shows the icon for the new
                // mode, then moves the cursor to the end of the text already typed.
                if (editText.getInputType() == InputType.TYPE_CLASS_NUMBER) {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT);
                    imageViewSwitchKeyboard.setImageResource(R.drawable.ic_alphabetical);
                } else {
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    imageViewSwitchKeyboard.setImageResource(R.drawable.ic_numeric);
                }
                editText.setSelection(editText.getText().length());
            });
            // Rejects the whole inserted chunk if any character in it is not a letter or digit.
            // Typing or pasting "AB-12" inserts nothing, while "AB12" goes in unchanged, because
            // returning null keeps the source as it is.
            InputFilter filter = (source, start, end, dest, dstart, dend) -> {
                for (int index = start; index < end; index++) {
                    if (!Character.isLetterOrDigit(source.charAt(index))) {
                        return "";
                    }
                }
                return null;
            };
            editText.setFilters(new InputFilter[]{filter});
            // Declares the positive button so the dialog has one. Its default close-on-click is
            // overridden on the shown dialog's button further down.
            alert.setPositiveButton(getString(R.string.submit), (dialog, which) -> {
            });
            alert.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
            final AlertDialog dialog = AppUtils.showDialog(activity, alert, 2);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            editText.setOnEditorActionListener((v1, actionId, event) -> {
                // && binds before ||, so this fires on an Enter key event, or on the IME Done
                // action even when event is null; both run the same add as the Submit button.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                    String code = editText.getText().toString();
                    boolean status = addScannedProduct(code, getString(R.string.manual));
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    if (status) dialog.dismiss();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            });
            // Replaces the button's click after the dialog exists. An empty code then shows a
            // toast and keeps the dialog open; only a true result from addScannedProduct dismisses
            // it.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(vx -> {
                String code = editText.getText().toString();
                boolean status = addScannedProduct(code, getString(R.string.manual));
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                if (status) dialog.dismiss();
            });
        } else if (v == binding.buttonComingSoon) {
            // Every coming-soon control shows the same toast and changes nothing else.
            toastHelper.showLongToastResource(R.string._coming_soon);
        } else if (v == binding.comingSoonOptionOne) {
            toastHelper.showLongToastResource(R.string._coming_soon);
        } else if (v == binding.comingSoonOptionTwo) {
            toastHelper.showLongToastResource(R.string._coming_soon);
        } else if (v == binding.comingSoonOptionThree) {
            toastHelper.showLongToastResource(R.string._coming_soon);
        } else if (v == binding.comingSoonOptionFour) {
            toastHelper.showLongToastResource(R.string._coming_soon);
        } else if (v == binding.comingSoonOptionFive) {
            toastHelper.showLongToastResource(R.string._coming_soon);
        } else if (v == binding.buttonCheckout) {
            // Checkout only shows progress and starts a sync with the last argument true. Any view
            // change waits for the observer, where a final-refresh result opens the bill summary.
            progressDialog = AppUtils.showProgressDialog(activity);
            cartViewModel.syncCart(sessionId, userId, AppSession.storeId, deviceId, AppSession.organizationId, true);
        } else if (v == binding.buttonBackToCart) {
            // Back to cart undoes bill-summary mode through resetLayout and also hides
            // layoutOrderActions, which resetLayout leaves alone.
            resetLayout();
            binding.buttonFeedback.setVisibility(GONE);
            binding.layoutOrderActions.setVisibility(GONE);
            binding.qrHeaderText.setVisibility(GONE);
            binding.imageViewQrCode.setVisibility(GONE);
            binding.buttonBackToCart.setVisibility(GONE);
        } else if (v == binding.buttonPlaceOrder) {
            // A place-order result later carries the order id that becomes the QR code.
            progressDialog = AppUtils.showProgressDialog(activity);
            cartViewModel.placeOrder(AppSession.organizationId, AppSession.storeId, sessionId);
        } else if (v == binding.buttonRefresh) {
            // Sets the refresh indicator by hand because this sync is not started by a swipe; the
            // observer clears it when any result arrives.
            binding.swipeRefreshLayout.setRefreshing(true);
            cartViewModel.syncCart(sessionId, userId, AppSession.storeId, deviceId, AppSession.organizationId, false);
        } else if (v == binding.imageViewPanelToggle) {
            // isPanelReady is set when the panel opens and cleared when it closes. The delayed
            // callback only closes the panel if it is still open, and closing by hand cancels it.
            if (binding.layoutSidePanel.getVisibility() == VISIBLE) {
                // Closing by hand clears every pending message on handler. Only the auto-close
                // callback is ever posted to it, so that callback can no longer fire.
                binding.imageViewPanelToggle.setBackgroundResource(R.drawable.ic_keyboard_arrow_left);
                binding.layoutSidePanel.setVisibility(GONE);
                isPanelReady = false;
                handler.removeCallbacksAndMessages(null);
            } else {
                isPanelReady = true;
                binding.layoutSidePanel.startAnimation(slideInAnimation);
                binding.layoutSidePanel.setVisibility(VISIBLE);
                binding.imageViewPanelToggle.setBackgroundResource(R.drawable.ic_keyboard_arrow_right);
                // 15000 ms is 15 seconds. If the user closes and reopens the panel within that
                // time, the old callback was already removed on close, so only the new 15 seconds
                // count.
                handler.postDelayed(() -> {
                    if (isPanelReady) {
                        binding.imageViewPanelToggle.setBackgroundResource(R.drawable.ic_keyboard_arrow_left);
                        binding.layoutSidePanel.setVisibility(GONE);
                        isPanelReady = false;
                    }
                }, 15000);
            }
        } else if (v == binding.buttonFeedback) {
            // Feedback dialog: the rating bar, its label and the comments box are passed to the
            // listeners that read them.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            View view = activity.getLayoutInflater().inflate(R.layout.activity_feedback, null);
            builder.setView(view);
            TextView textViewFeedBackHeading = view.findViewById(R.id.textViewfeedBackHeading);
            TextView textViewFeedback = view.findViewById(R.id.textViewFeedback);
            RatingBar ratingBarFeedback = view.findViewById(R.id.ratingBarFeedback);
            EditText editTextFeedbackComments = view.findViewById(R.id.editTextFeedbackComments);
            ratingBarFeedback.setOnRatingBarChangeListener(new RatingLabelListener(this, textViewFeedback));
            builder.setPositiveButton("Submit", new NoOpClickListener(this));
            final AlertDialog dialog = AppUtils.showDialog(activity, builder, 1);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            // Not cancelable, so back presses and outside taps leave it open; the dialog reference
            // goes to FeedbackSubmitListener, the only handler here that receives it.
            dialog.setCancelable(false);
            final Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            // Overrides the default positive click on the shown dialog so that a tap does not
            // close it by itself. The NoOpClickListener given to the builder only serves to create
            // the button.
            positiveButton.setOnClickListener(new FeedbackSubmitListener(this, editTextFeedbackComments, ratingBarFeedback, dialog));
        } else if (v == binding.imageViewQrCode) {
            // The QR image is visible only after a place-order result, so orderId is set by the
            // time it can be tapped.
            Intent imageShowIntent = new Intent(getActivity(), ImageShowActivity.class);
            imageShowIntent.putExtra("OrderID", orderId);
            startActivity(imageShowIntent);
        }
    };

    /**
     * Static accessors for the fragment's state, for use by the listener objects this class
     * creates. setProgressDialog also returns the dialog it stores, so the caller can use it in
     * the same expression.
     */
    public static CartFragmentBinding getBinding(CartFragment fragment) {
        return fragment.binding;
    }

    public static CartViewModel getCartViewModel(CartFragment fragment) {
        return fragment.cartViewModel;
    }

    public static Activity getHostActivity(CartFragment fragment) {
        return fragment.activity;
    }

    public static String getSessionId(CartFragment fragment) {
        return fragment.sessionId;
    }

    public static ToastHelper getToastHelper(CartFragment fragment) {
        return fragment.toastHelper;
    }

    public static ProgressDialog setProgressDialog(CartFragment fragment, ProgressDialog progressDialog) {
        fragment.progressDialog = progressDialog;
        return progressDialog;
    }

    /**
     * Returns the screen to normal cart mode. It hides the bill summary, order and QR views, shows
     * checkout and scan, and re-enables manual entry, refresh and pull-to-refresh, which the
     * final-refresh result turned off. The product list, layoutOrderActions and the side panel are
     * left as they are.
     */
    public void resetLayout() {
        binding.layoutBillSummary.setVisibility(GONE);
        binding.buttonCheckout.setVisibility(VISIBLE);
        binding.buttonBackToCart.setVisibility(GONE);
        binding.buttonPlaceOrder.setVisibility(View.GONE);
        binding.buttonFeedback.setVisibility(GONE);
        binding.qrHeaderText.setVisibility(GONE);
        binding.imageViewQrCode.setVisibility(GONE);
        binding.buttonScan.setVisibility(VISIBLE);
        binding.buttonManualEntry.setEnabled(true);
        binding.imageViewManualEntry.setEnabled(true);
        binding.buttonRefresh.setEnabled(true);
        binding.buttonComingSoon.setEnabled(true);
        binding.swipeRefreshLayout.setEnabled(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The click listener is bound first. The side panel starts closed with the left arrow
        // icon, matching isPanelReady being false.
        binding = CartFragmentBinding.inflate(inflater, container, false);
        binding.setModel(onViewClickListener);
        binding.imageViewPanelToggle.setBackgroundResource(R.drawable.ic_keyboard_arrow_left);
        binding.layoutSidePanel.setVisibility(GONE);
        return binding.getRoot();
    }

    /**
     * Returns false with a toast for an empty code. Otherwise it returns true once the product is
     * handed to the view model; true only means the product was sent, because the outcome arrives
     * later through the observer. code must not be null, since length() is called on it.
     */
    public final boolean addScannedProduct(String code, String scanType) {
        if (code.length() == 0) {
            toastHelper.showToastResource(R.string.enter_barcode, Toast.LENGTH_SHORT);
            return false;
        }
        progressDialog = AppUtils.showProgressDialog(activity);
        // The scan sequence numbers items in scan order. The stored value is read and incremented,
        // put on the entity, and saved back after addProduct: with 4 stored, this product gets 5
        // and 5 is stored. An empty-cart result resets it to 0, so the next item gets 1.
        int scnCount = prefs.prefs.getInt(prefs.context.getString(R.string.scn_seq), 0);
        ++scnCount;
        // Builds a placeholder product from the code alone: the code fills the first four fields,
        // the numeric fields start at zero, the status is the pending string and the timestamp is
        // the current time.
        ProductEntity entity = new ProductEntity(code, code,
                code, code, 0D, 0D,
                0D, 1, null, null, 0D,
                null, null, 0F, 0D,
                null, null, AppSession.storeId, null, null, getString(R.string._status_pending),
                AppUtils.getCurrentTimestamp(), null, null, 0L, 0D, 0D,
                scnCount, null, null, null, null, 0, 0, scanType);
        cartViewModel.addProduct(entity, sessionId, userId, deviceId, AppSession.organizationId, AppSession.storeId);
        prefs.setScnSeq(scnCount);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for REQUEST_CODE_SCAN are handled; any other request code falls through
        // with no effect.
        if (requestCode == REQUEST_CODE_SCAN) {
            if (resultCode == Activity.RESULT_OK) {
                // The scanned text is trimmed and passed through AppUtils.removeLineBreaks before
                // use, so " 8901 " is sent as "8901". A missing intent or extra throws on trim;
                // the catch absorbs it and nothing is added.
                try {
                    String scanResult = data.getStringExtra(getString(R.string._scan_result))
                            .trim();
                    scanResult = AppUtils.removeLineBreaks(scanResult);
                    addScannedProduct(scanResult, getString(R.string._scan));
                } catch (Exception ignored) {
                }
            } else if (resultCode == Activity.RESULT_CANCELED && data != null) {
                // A cancelled scan shows the scanner's error text only when the intent carries a
                // non-empty error extra. A plain cancel with no data, or an empty message, shows
                // nothing.
                String error = null;
                if (data.hasExtra(getString(R.string._scan_error_info))) {
                    error = data.getStringExtra(getString(R.string._scan_error_info));
                }
                if (!TextUtils.isEmpty(error)) {
                    toastHelper.showToast(error, Toast.LENGTH_SHORT);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // marks the base lifecycle callback as called
        super.onActivityCreated(savedInstanceState);
        // The adapter gets onProductActionListener, so every row tap reaches that handler; rows
        // are filled only when the observer receives a product list.
        ProductAdapter productAdapter = new ProductAdapter(onProductActionListener);
        binding.recyclerViewProducts.setAdapter(productAdapter);
        binding.recyclerViewProducts.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        binding.recyclerViewProducts.addItemDecoration(new DividerItemDecoration(binding.recyclerViewProducts.getContext(),
                RecyclerView.VERTICAL));
        activity = getActivity();
        prefs = new PrefsStore(activity);
        toastHelper = new ToastHelper(activity);
        imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        slideUpAnimation = AnimationUtils.loadAnimation(getContext(),
                R.anim.bottom_up);
        slideInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.enter_from_right);
        try {
            // User and device ids are stored as strings and default to "0". If any step throws,
            // the later assignments in this block are skipped, and those fields keep 0 or null.
            userId = Integer.parseInt(prefs.prefs.getString(prefs.context.getString(R.string._user_id), "0"));
            sessionId = prefs.getToken();
            deviceId = Integer.parseInt(prefs.prefs.getString(prefs.context.getString(R.string._deviceID), "0"));
        } catch (Exception e) {
        }
        // All calls below go through this view model and answer through its getResult LiveData.
        cartViewModel = AppHelper.viewModelProvider(this).get(CartViewModel.class);
        // Observed with the view lifecycle owner, so results are delivered only while the view
        // exists and the binding is current. The steps after the branches run for every result.
        cartViewModel.getResult().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Result.Success) {
                Result.Success success = (Result.Success) result;
                String successResponseType = success.getType();
                if (successResponseType != null && successResponseType.equals(getString(R.string._type_get_products))) {
                    List<ProductEntity> products = (ArrayList<ProductEntity>) success.getData();
                    if (products != null && products.size() > 0) {
                        productAdapter.products = products;
                        productAdapter.notifyDataSetChanged();
                        binding.layoutProducts.setVisibility(VISIBLE);
                        binding.layoutEmptyCart.setVisibility(GONE);
                    } else {
                        binding.layoutProducts.setVisibility(GONE);
                        binding.layoutEmptyCart.setVisibility(VISIBLE);
                        prefs.setScnSeq(0);
                    }
                    // The totals load in a chain: this asks for the quantity, the quantity result
                    // asks for the price, and the price result ends it, so both totals follow
                    // every product-list reload.
                    cartViewModel.loadTotalQty(AppSession.storeId);
                } else if (successResponseType != null && successResponseType.equals(getString(R.string._type_get_total_price))) {
                    double totalPrice = (double) success.getData();
                    binding.textViewTotalPrice.setText(getString(R.string.rupee_symbol) + AppUtils.formatAmount(totalPrice));
                } else if (successResponseType != null && successResponseType.equals(getString(R.string._type_get_total_qty))) {
                    int totalQty = (int) success.getData();
                    binding.textViewTotalQuantity.setText(Integer.toString(totalQty));
                    cartViewModel.loadTotalPrice(AppSession.storeId);
                } else if (successResponseType != null && successResponseType.equals(getString(R.string._type_final_refresh_cart))) {
                    List<ProductEntity> products = (ArrayList<ProductEntity>) success.getData();
                    if (products != null && products.size() > 0) {
                        productAdapter.products = products;
                        productAdapter.notifyDataSetChanged();
                        binding.layoutProducts.setVisibility(VISIBLE);
                        binding.layoutEmptyCart.setVisibility(GONE);
                        cartViewModel.loadTotalQty(AppSession.storeId);
                        // Net and gross totals come from preferences as strings and are parsed to
                        // doubles. Both keys have to be set before this result arrives, because a
                        // missing key gives null and parseDouble throws on it.
                        binding.textViewAmountToPay.setText(String.format(getString(R.string.total_bill_amount_to_pay),
                                getString(R.string.rupee_symbol) + AppUtils.formatAmount(Double.parseDouble(prefs.prefs.getString(prefs.context.getString(R.string._net_total_key), null)))));
                        binding.textViewTotalBill.setText(String.format(getString(R.string.total_bill_is),
                                getString(R.string.rupee_symbol) + AppUtils.formatAmount(Double.parseDouble(prefs.prefs.getString(prefs.context.getString(R.string._gross_total_key), null)))));
                        binding.textViewTotalSavings.setText(String.format(getString(R.string.total_savings),
                                getString(R.string.rupee_symbol) + AppUtils.formatAmount(AppSession.totalSavings)));
                        binding.layoutBillSummary.startAnimation(slideUpAnimation);
                        binding.layoutBillSummary.setVisibility(VISIBLE);
                        binding.buttonPlaceOrder.setVisibility(VISIBLE);
                        binding.buttonBackToCart.setVisibility(VISIBLE);
                        binding.buttonCheckout.setVisibility(GONE);
                        binding.buttonScan.setVisibility(GONE);
                        // While the bill is shown, scanning and editing are blocked: scan is
                        // hidden, and manual entry, refresh and pull-to-refresh are disabled;
                        // resetLayout undoes each of these.
                        binding.buttonManualEntry.setEnabled(false);
                        binding.imageViewManualEntry.setEnabled(false);
                        binding.buttonRefresh.setEnabled(false);
                        binding.buttonComingSoon.setEnabled(false);
                        binding.swipeRefreshLayout.setEnabled(false);
                    } else {
                        binding.layoutProducts.setVisibility(GONE);
                        binding.layoutEmptyCart.setVisibility(VISIBLE);
                        prefs.setScnSeq(0);
                    }
                } else if (successResponseType != null && successResponseType.equals(getString(R.string._type_place_order_qr))) {
                    // The order id is kept for the QR tap. The QR views are shown only if the
                    // bitmap is built; otherwise a toast appears and the place-order button stays
                    // visible.
                    orderId = (String) success.getData();
                    try {
                        Bitmap qrBitmap = AppHelper.generateQrCode(orderId);
                        binding.imageViewQrCode.setVisibility(VISIBLE);
                        binding.imageViewQrCode.setImageBitmap(qrBitmap);
                        binding.buttonFeedback.setVisibility(VISIBLE);
                        binding.buttonPlaceOrder.setVisibility(GONE);
                        binding.layoutOrderActions.setVisibility(GONE);
                        binding.qrHeaderText.setVisibility(VISIBLE);
                    } catch (Exception e) {
                        toastHelper.showLongToastResource(R.string._error_qr_generation_msg);
                    }
                } else if (successResponseType != null && successResponseType.equals(getString(R.string._type_submit_feedback))) {
                    GenericResponse response = (Response) success.getData();
                    toastHelper.showLongToast(response.getStatusMessage());
                }
            } else {
                // Any result that is not a Success is cast to Result.Error and its message is
                // shown.
                Result.Error error = (Result.Error) result;
                toastHelper.showLongToast(error.getError());
            }
            // Runs after every result, so the refresh indicator and the current progress dialog
            // always close, whichever action started them.
            binding.swipeRefreshLayout.setRefreshing(false);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        });
        // Pull-to-refresh runs the same non-final sync as the refresh button.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            binding.swipeRefreshLayout.setRefreshing(true);
            cartViewModel.syncCart(sessionId, userId, AppSession.storeId, deviceId, AppSession.organizationId, false);
        });
        binding.layoutSidePanel.setVisibility(GONE);
        binding.imageViewPanelToggle.setBackgroundResource(R.drawable.ic_keyboard_arrow_left);
        // Created here on the main thread and used only for the panel auto-close; it has to exist
        // before the panel toggle is tapped.
        handler = new Handler();
        // First load of the cart for the current store; its product-list result starts the totals
        // chain.
        cartViewModel.fetchProducts(AppSession.storeId);
    }
}

/*
 * Concrete cart_fragment binding whose only binding work is wiring clicks. The constructor maps
 * the layout's 42 views into slots, hands them to the abstract parent, clears view tags and
 * registers itself on the root. setModel and invalidateAll set dirty bits in pendingFlags and
 * request a rebind. executeBindings consumes those bits and attaches one shared
 * OnClickListenerImpl, pointing at the current model, to 18 views, or sets null listeners when
 * model is null. Each method here touches pendingFlags under this object's lock, so a bit set
 * while a rebind runs survives for the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantenor.blupay.blupayconsumer.R;

public class CartFragmentBindingImpl extends CartFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 19–41. Slots 0–18, the root and the 18 clickable views, have no entry
     * here, and the constructor clears their tags. The size 42 passed to mapBindings is 19 + 23.
     */
    public static final SparseIntArray sViewsWithIds;
    public final android.widget.RelativeLayout rootLayout;
    /**
     * Created on the first rebind that sees a non-null model and reused afterwards; only its
     * handler is replaced.
     */
    public OnClickListenerImpl onClickListener;
    /**
     * Dirty bits: setModel sets 0x1 and invalidateAll sets 0x2. The initial -1 has every bit set,
     * but the constructor's invalidateAll overwrites it with 0x2.
     */
    public long pendingFlags = -1;

    static {
        // No included layouts, so every slot holds a plain View and none holds a nested binding.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayoutBase, 19);
        sViewsWithIds.put(R.id.textViewTotalItems, 20);
        sViewsWithIds.put(R.id.textViewItemCount, 21);
        sViewsWithIds.put(R.id.textViewTotalPrice, 22);
        sViewsWithIds.put(R.id.relativeLayoutNoItems, 23);
        sViewsWithIds.put(R.id.imageView1, 24);
        sViewsWithIds.put(R.id.textView2, 25);
        sViewsWithIds.put(R.id.textView3, 26);
        sViewsWithIds.put(R.id.linearLayoutItemsShow, 27);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 28);
        sViewsWithIds.put(R.id.recyclerViewScannedProducts, 29);
        sViewsWithIds.put(R.id.linearLayoutFinalTotalShow, 30);
        sViewsWithIds.put(R.id.textViewQRHeader, 31);
        sViewsWithIds.put(R.id.textViewFinalTotalBill, 32);
        sViewsWithIds.put(R.id.textViewFinalDiscDesc, 33);
        sViewsWithIds.put(R.id.textViewFinalNetBill, 34);
        sViewsWithIds.put(R.id.textViewFinalSavings, 35);
        sViewsWithIds.put(R.id.textViewFinalTax, 36);
        sViewsWithIds.put(R.id.textViewAOTCondition, 37);
        sViewsWithIds.put(R.id.checkBoxUseLoyalty, 38);
        sViewsWithIds.put(R.id.textViewPriceCondition, 39);
        sViewsWithIds.put(R.id.tableRow3, 40);
        sViewsWithIds.put(R.id.linearLayoutSideMenu, 41);
    }

    public CartFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a 42-element array with the root at slot 0. For example, slot 38
        // holds the view with id checkBoxUseLoyalty. A slot stays null when its view is not in the
        // inflated layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and handed on to the super constructor.
    private CartFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the parent parameter type at that position; for example,
        // bindings[12] is passed as a TextView into buttonComingSoon. localFieldCount 0 agrees
        // with onFieldChange returning false.
        super(bindingComponent, root, 0,
                (android.widget.Button) bindings[4],
                (android.widget.Button) bindings[9],
                (android.widget.Button) bindings[8],
                (android.widget.Button) bindings[6],
                (android.widget.Button) bindings[7],
                (android.widget.Button) bindings[10],
                (android.widget.Button) bindings[3],
                (android.widget.CheckBox) bindings[38],
                (android.widget.ImageView) bindings[24],
                (android.widget.ImageView) bindings[5],
                (android.widget.LinearLayout) bindings[19],
                (android.widget.LinearLayout) bindings[30],
                (android.widget.LinearLayout) bindings[27],
                (android.widget.LinearLayout) bindings[41],
                (androidx.recyclerview.widget.RecyclerView) bindings[29],
                (android.widget.RelativeLayout) bindings[23],
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[28],
                (android.widget.TableRow) bindings[40],
                (android.widget.TextView) bindings[25],
                (android.widget.TextView) bindings[26],
                (android.widget.TextView) bindings[37],
                (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[16],
                (android.widget.TextView) bindings[33],
                (android.widget.TextView) bindings[34],
                (android.widget.TextView) bindings[35],
                (android.widget.TextView) bindings[36],
                (android.widget.TextView) bindings[32],
                (android.widget.TextView) bindings[18],
                (android.widget.TextView) bindings[15],
                (android.widget.TextView) bindings[21],
                (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[39],
                (android.widget.TextView) bindings[31],
                (android.widget.TextView) bindings[17],
                (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[14],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[20],
                (android.widget.TextView) bindings[22]);
        // Clears the tag on the root and on each of the 18 clickable views, slots 0–18, once
        // mapping is done.
        this.buttonManualEntry.setTag(null);
        this.buttonRefresh.setTag(null);
        this.buttonPlaceOrder.setTag(null);
        this.buttonCheckout.setTag(null);
        this.buttonBackToCart.setTag(null);
        this.buttonFeedback.setTag(null);
        this.buttonScan.setTag(null);
        this.imageViewQrCode.setTag(null);
        // rootLayout is slot 0. The parent constructor has no parameter for it, so it is cast and
        // stored here.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.buttonComingSoon.setTag(null);
        this.imageViewScan.setTag(null);
        this.comingSoonOptionFour.setTag(null);
        this.cartTitleText.setTag(null);
        this.comingSoonOptionThree.setTag(null);
        this.imageViewPanelToggle.setTag(null);
        this.comingSoonOptionFive.setTag(null);
        this.comingSoonOptionOne.setTag(null);
        this.comingSoonOptionTwo.setTag(null);
        this.imageViewManualEntry.setTag(null);
        // Storing this under the dataBinding tag lets DataBindingUtil.getBinding(root) return this
        // binding later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets bit 0x2 so the first executeBindings sets the listeners even if setModel is never
        // called. With a null model, that pass sets null listeners.
        invalidateAll();
    }

    @Override
    public void setModel(app.common.ClickListener model) {
        // The field is written outside the lock and only the dirty bit is set under it.
        // executeBindings reads model after taking the bits.
        this.model = model;
        synchronized (this) {
            pendingFlags |= 0x1L;
        }
        // Notifies property-change listeners with id 3 before scheduling the rebind. The views
        // change only when executeBindings runs.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, so the model can only be set through setModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never requests a rebind here.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, reports pending work.
            if (pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing them. A pending 0x1 is absorbed because 0x2
            // alone already passes the 0x3 test in executeBindings.
            pendingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared together under the lock. A setModel that arrives
            // after this block sets 0x1 again and causes another pass.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        app.common.ClickListener model = this.model;
        OnClickListenerImpl onClickListener1 = null;

        // Example: setModel(m) sets 0x1, and 0x1 & 0x3 is non-zero, so the listener is created
        // once (or reused) and its handler set to m. With a null model the listener stays null.
        if ((dirtyFlags & 0x3L) != 0 && model != null) {
            onClickListener1 = this.onClickListener;
            if (onClickListener1 == null) {
                onClickListener1 = new OnClickListenerImpl();
                this.onClickListener = onClickListener1;
            }
            onClickListener1.handler = model;
        }
        // Also runs for a null model, so every view's listener is removed instead of left pointing
        // at an older handler.
        if ((dirtyFlags & 0x3L) != 0) {
            this.buttonManualEntry.setOnClickListener(onClickListener1);
            this.buttonRefresh.setOnClickListener(onClickListener1);
            this.buttonPlaceOrder.setOnClickListener(onClickListener1);
            this.buttonCheckout.setOnClickListener(onClickListener1);
            this.buttonBackToCart.setOnClickListener(onClickListener1);
            this.buttonFeedback.setOnClickListener(onClickListener1);
            this.buttonScan.setOnClickListener(onClickListener1);
            this.imageViewQrCode.setOnClickListener(onClickListener1);
            this.buttonComingSoon.setOnClickListener(onClickListener1);
            this.imageViewScan.setOnClickListener(onClickListener1);
            this.comingSoonOptionFour.setOnClickListener(onClickListener1);
            this.cartTitleText.setOnClickListener(onClickListener1);
            this.comingSoonOptionThree.setOnClickListener(onClickListener1);
            this.imageViewPanelToggle.setOnClickListener(onClickListener1);
            this.comingSoonOptionFive.setOnClickListener(onClickListener1);
            this.comingSoonOptionOne.setOnClickListener(onClickListener1);
            this.comingSoonOptionTwo.setOnClickListener(onClickListener1);
            this.imageViewManualEntry.setOnClickListener(onClickListener1);
        }
    }

    /**
     * A single listener shared by all 18 clickable views. It holds the current handler, so
     * swapping the model creates no new listener objects.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {

        public app.common.ClickListener handler;

        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view on, so the handler can tell which of the 18 views was
            // pressed. executeBindings sets handler before attaching the listener to any view.
            this.handler.onClick(view);
        }

    }

}

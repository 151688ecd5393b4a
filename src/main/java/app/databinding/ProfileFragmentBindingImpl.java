/*
 * Concrete fragment_profile binding that only performs view lookup. The constructor maps 34 slots,
 * passes slots 1–33 to the abstract parent in its parameter order, keeps the ScrollView root from
 * slot 0 and registers itself on the root. There are no variables or observable fields, so
 * invalidateAll only sets a dirty bit and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantenor.blupay.blupayconsumer.R;

public class ProfileFragmentBindingImpl extends ProfileFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot. The root takes slot 0 and has no entry, so 34 slots hold 33
     * ids plus the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public final android.widget.ScrollView scrollView;
    public long pendingFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tableRow6, 1);
        sViewsWithIds.put(R.id.imageViewProfilePic, 2);
        sViewsWithIds.put(R.id.editTextFirstName, 3);
        sViewsWithIds.put(R.id.editTextLastName, 4);
        // textViewEmail maps to slot 5 and is later cast to EditText, so a view of another type
        // with this id makes the constructor throw ClassCastException.
        sViewsWithIds.put(R.id.textViewEmail, 5);
        sViewsWithIds.put(R.id.textViewRewardPnts, 6);
        sViewsWithIds.put(R.id.tableRow4, 7);
        sViewsWithIds.put(R.id.textViewEnrolNoTitle, 8);
        sViewsWithIds.put(R.id.textViewPhoneNoTitle, 9);
        sViewsWithIds.put(R.id.tableRow1, 10);
        sViewsWithIds.put(R.id.textViewEnrolmentNo, 11);
        sViewsWithIds.put(R.id.textViewPhone, 12);
        sViewsWithIds.put(R.id.tableRowToHide, 13);
        sViewsWithIds.put(R.id.textView50, 14);
        sViewsWithIds.put(R.id.editTextAlternateNo, 15);
        sViewsWithIds.put(R.id.editTextDob, 16);
        // textViewDatePickerIcon (slot 17) becomes dobIconText in the parent.
        sViewsWithIds.put(R.id.textViewDatePickerIcon, 17);
        sViewsWithIds.put(R.id.radioGroup, 18);
        sViewsWithIds.put(R.id.radioButtonMale, 19);
        sViewsWithIds.put(R.id.radioButtonFemale, 20);
        sViewsWithIds.put(R.id.editTextAddress1, 21);
        sViewsWithIds.put(R.id.editTextAddress2, 22);
        sViewsWithIds.put(R.id.tableRow3, 23);
        sViewsWithIds.put(R.id.spinnerAddressState, 24);
        sViewsWithIds.put(R.id.spinnerAddressCity, 25);
        sViewsWithIds.put(R.id.tableRow8, 26);
        sViewsWithIds.put(R.id.editTextAddressState, 27);
        sViewsWithIds.put(R.id.editTextAddressCity, 28);
        sViewsWithIds.put(R.id.tableRow5, 29);
        sViewsWithIds.put(R.id.editTextAddressCountry, 30);
        sViewsWithIds.put(R.id.editTextAddressPincode, 31);
        sViewsWithIds.put(R.id.tableRow2, 32);
        sViewsWithIds.put(R.id.buttonSave, 33);
    }

    public ProfileFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // If a listed id is missing from the inflated layout, its slot stays null and the matching
        // parent field is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and handed on to the super constructor.
    private ProfileFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, bindings[33]
        // (buttonSave) comes first and bindings[6] (textViewRewardPnts) last.
        super(bindingComponent, root, 0,
                (android.widget.Button) bindings[33],
                (android.widget.EditText) bindings[21],
                (android.widget.EditText) bindings[22],
                (android.widget.EditText) bindings[28],
                (android.widget.EditText) bindings[30],
                (android.widget.EditText) bindings[31],
                (android.widget.EditText) bindings[27],
                (android.widget.EditText) bindings[15],
                (android.widget.EditText) bindings[16],
                (android.widget.EditText) bindings[3],
                (android.widget.EditText) bindings[4],
                (android.widget.ImageView) bindings[2],
                (android.widget.RadioButton) bindings[20],
                (android.widget.RadioButton) bindings[19],
                (android.widget.RadioGroup) bindings[18],
                (android.widget.Spinner) bindings[25],
                (android.widget.Spinner) bindings[24],
                (android.widget.TableRow) bindings[10],
                (android.widget.TableRow) bindings[32],
                (android.widget.TableRow) bindings[23],
                (android.widget.TableRow) bindings[7],
                (android.widget.TableRow) bindings[29],
                (android.widget.TableRow) bindings[1],
                (android.widget.TableRow) bindings[26],
                (android.widget.TableRow) bindings[13],
                (android.widget.TextView) bindings[14],
                (android.widget.TextView) bindings[17],
                (android.widget.EditText) bindings[5],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[6]);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Only the root's tag is cleared. Views 1–33 are found by id through sViewsWithIds.
        this.scrollView.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves pendingFlags at 0x2, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views, so clearing the flags is the whole rebind.
            pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted, so setVariable returns false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0 and no observable field is registered, so field changes never
        // request a rebind.
        return false;
    }
}

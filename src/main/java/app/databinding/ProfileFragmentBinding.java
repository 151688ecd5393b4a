/*
 * Typed view holder for the fragment_profile form. The constructor receives the 33 id-mapped views
 * in a fixed order and assigns the form inputs, spinners, two table rows and several labels to
 * public final fields, often under names that differ from the parameter names. There is no model
 * or listener here, so the binding only provides view lookup, and inflate produces the concrete
 * subclass through the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantenor.blupay.blupayconsumer.R;

public abstract class ProfileFragmentBinding extends ViewDataBinding {

    /**
     * saveButton is the Button with id buttonSave, the last slot (33).
     */
    public final android.widget.Button saveButton;
    /**
     * These are EditTexts. cityField and stateField are separate views from citySpinner and
     * stateSpinner, which are Spinners at slots 25 and 24.
     */
    public final android.widget.EditText addressLine1Field;
    public final android.widget.EditText addressLine2Field;
    public final android.widget.EditText cityField;
    public final android.widget.EditText countryField;
    public final android.widget.EditText pincodeField;
    public final android.widget.EditText stateField;
    public final android.widget.EditText alternateNumberField;
    public final android.widget.EditText dobField;
    public final android.widget.EditText firstNameField;
    public final android.widget.EditText lastNameField;
    public final android.widget.ImageView profileImage;
    /**
     * femaleRadioButton is slot 20 and maleRadioButton slot 19.
     */
    public final android.widget.RadioButton femaleRadioButton;
    public final android.widget.RadioButton maleRadioButton;
    public final android.widget.Spinner citySpinner;
    public final android.widget.Spinner stateSpinner;
    /**
     * cityRow is the TableRow with id tableRow8 (slot 26), and stateRow the one with id tableRow3
     * (slot 23).
     */
    public final android.widget.TableRow cityRow;
    public final android.widget.TableRow stateRow;
    /**
     * dobIconText is the view with id textViewDatePickerIcon (slot 17).
     */
    public final android.widget.TextView dobIconText;
    /**
     * emailField comes from the view with id textViewEmail (slot 5). The concrete class casts it
     * to EditText, so that view must be an EditText.
     */
    public final android.widget.EditText emailField;
    public final android.widget.TextView enrolmentNumberText;
    public final android.widget.TextView phoneText;

    /**
     * Parameter order must match the casts in the concrete subclass. For example, the 14th view
     * argument, radioButtonMale, is bindings[19], and emailField arrives as bindings[5]. Adding or
     * moving a parameter shifts every later argument.
     */
    public ProfileFragmentBinding(Object bindingComponent, View root, int localFieldCount, android.widget.Button buttonSave, android.widget.EditText editTextAddress1, android.widget.EditText editTextAddress2, android.widget.EditText editTextAddressCity, android.widget.EditText editTextAddressCountry, android.widget.EditText editTextAddressPincode, android.widget.EditText editTextAddressState, android.widget.EditText editTextAlternateNo, android.widget.EditText editTextDob, android.widget.EditText editTextFirstName, android.widget.EditText editTextLastName, android.widget.ImageView imageViewProfilePic, android.widget.RadioButton radioButtonFemale, android.widget.RadioButton radioButtonMale, android.widget.RadioGroup radioGroup, android.widget.Spinner spinnerAddressCity, android.widget.Spinner spinnerAddressState, android.widget.TableRow tableRow1, android.widget.TableRow tableRow2, android.widget.TableRow tableRow3, android.widget.TableRow tableRow4, android.widget.TableRow tableRow5, android.widget.TableRow tableRow6, android.widget.TableRow tableRow8, android.widget.TableRow tableRowToHide, android.widget.TextView textView50, android.widget.TextView dobIconText, android.widget.EditText emailField, android.widget.TextView textViewEnrolNoTitle, android.widget.TextView enrolmentNumberText, android.widget.TextView phoneText, android.widget.TextView textViewPhoneNoTitle, android.widget.TextView textViewRewardPnts) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = buttonSave;
        this.addressLine1Field = editTextAddress1;
        this.addressLine2Field = editTextAddress2;
        this.cityField = editTextAddressCity;
        this.countryField = editTextAddressCountry;
        this.pincodeField = editTextAddressPincode;
        this.stateField = editTextAddressState;
        this.alternateNumberField = editTextAlternateNo;
        this.dobField = editTextDob;
        this.firstNameField = editTextFirstName;
        this.lastNameField = editTextLastName;
        this.profileImage = imageViewProfilePic;
        this.femaleRadioButton = radioButtonFemale;
        this.maleRadioButton = radioButtonMale;
        this.citySpinner = spinnerAddressCity;
        this.stateSpinner = spinnerAddressState;
        this.cityRow = tableRow8;
        this.stateRow = tableRow3;
        this.dobIconText = dobIconText;
        this.emailField = emailField;
        // enrolmentNumberText is the view with id textViewEnrolmentNo (slot 11), and phoneText the
        // one with id textViewPhone (slot 12).
        this.enrolmentNumberText = enrolmentNumberText;
        this.phoneText = phoneText;
    }

    /**
     * fragment_profile must resolve to this type. With attachToParent true, the root is added to
     * container.
     */
    public static ProfileFragmentBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.fragment_profile, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

}

/*
 * Shows the customer's profile and lets them edit and save it through one view model, whose single
 * result stream carries four reply kinds told apart by a type string: profile, states, cities and
 * update. The form starts read-only. While the button reads Edit, a press fetches states, and the
 * states reply unlocks the fields and fills the state spinner. Helper listener classes in this
 * package receive the fragment and use the static accessors below to read and change its private
 * selection state. Save checks that a state and a city are chosen, copies the form into the
 * profile and address objects and sends an update; a successful update locks the form and reloads
 * the profile.
 */
package app.auth.screens;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.databinding.ProfileFragmentBinding;
import app.common.AppUtils;
import app.common.PrefsStore;
import app.common.ToastHelper;
import app.viewmodel.CustomerViewModel;
import app.shared.core.helper.AppHelper;
import com.google.gson.Gson;

import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.model.AddressBean;
import com.lantenor.blupay.blupayconsumer.model.City;
import com.lantenor.blupay.blupayconsumer.model.CustomerProfile;
import com.lantenor.blupay.blupayconsumer.model.CustomerProfileResponse;
import com.lantenor.blupay.blupayconsumer.model.GenericResponse;
import com.lantenor.blupay.blupayconsumer.model.Result;
import com.lantenor.blupay.blupayconsumer.model.State;
import com.lantenor.blupay.blupayconsumer.model.response.ProfileCitiesResponse;
import com.lantenor.blupay.blupayconsumer.model.response.ProfileStatesResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class ProfileFragment extends Fragment implements View.OnClickListener {
    private PrefsStore sessionPrefs;
    private CustomerViewModel profileViewModel;
    private Activity activity;
    private ToastHelper messageHelper;
    private DatePickerDialog birthDatePicker;
    private String firstName, lastName, phoneNumber, email, alternatePhone;
    private String gender, dateOfBirth;
    private String addressLine1, addressLine2, stateName, cityName, country, pincode;
    private String displayedDate;
    /**
     * State from the last loaded profile's address, kept so the states reply can preselect it in
     * the spinner.
     */
    private State savedState;
    /**
     * Save refuses to send until both this and selectedCity are non-null; both are set through the
     * static setters below.
     */
    private State selectedState; // mutable selected state
    private City selectedCity; // mutable selected city
    /**
     * Latest list from the cities reply; spinner position p maps to cities.get(p - 1) because slot
     * 0 holds the hint, so position 1 picks cities.get(0).
     */
    private List<City> cities;
    /**
     * Latest list from the states reply, offset by one against the state spinner in the same way
     * as cities.
     */
    private List<State> states;
    /**
     * Taken from the last profile reply and reused by Save, which creates a new one only when
     * null, so values the form does not edit keep what was loaded.
     */
    private AddressBean address;
    private CustomerProfile profile;
    ProfileFragmentBinding binding;
    /**
     * Holds the most recently shown dialog; the observer dismisses it after every reply of any
     * type.
     */
    private ProgressDialog progressDialog;
    private Handler handler;
    private String token;

    /**
     * Built by a field initialiser, so it exists before onActivityCreated hands it to the date
     * picker.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new BirthDateListener(this);

    public ProfileFragment() {
    }

    // Accessors used by the helper classes of this screen
    static Activity getHostActivity(ProfileFragment fragment) {
        return fragment.activity;
    }

    static String getToken(ProfileFragment fragment) {
        return fragment.token;
    }

    static CustomerViewModel getProfileViewModel(ProfileFragment fragment) {
        return fragment.profileViewModel;
    }

    static State getSelectedState(ProfileFragment fragment) {
        return fragment.selectedState;
    }

    static List<State> getStates(ProfileFragment fragment) {
        return fragment.states;
    }

    static List<City> getCities(ProfileFragment fragment) {
        return fragment.cities;
    }

    static void setProgressDialog(ProfileFragment fragment, ProgressDialog progressDialog) {
        fragment.progressDialog = progressDialog;
    }

    static void setSelectedState(ProfileFragment fragment, State state) {
        fragment.selectedState = state;
    }

    static void setSelectedCity(ProfileFragment fragment, City city) {
        fragment.selectedCity = city;
    }

    // Shows the progress dialog and requests the cities of the given state
    static void loadCities(ProfileFragment fragment, State state) {
        // The dialog is stored on the fragment so the observer can dismiss it when the cities
        // reply, or an error, arrives.
        fragment.progressDialog = AppUtils.showProgressDialog(fragment.activity);
        // The state must be non-null because its code is read here.
        fragment.profileViewModel.fetchCities(state.getCode(), fragment.token);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ProfileFragmentBinding.inflate(inflater, container, false);
        activity = getActivity();
        messageHelper = new ToastHelper(activity);
        handler = new Handler();
        sessionPrefs = new PrefsStore(activity);
        try {
            // If reading the token throws, token stays null and later requests are sent with null.
            token = sessionPrefs.getToken();
        } catch (Exception e) {
        }
        profileViewModel = AppHelper.viewModelProvider(this).get(CustomerViewModel.class);
        // The task holds this fragment and runs 500 ms later on the queue of the thread that
        // created the handler; by then onActivityCreated has normally registered the observer.
        handler.postDelayed(new ProfileUpdateRunnable(this), 500);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // The date field and icon get this listener only when the states reply arrives and lose it
        // after a successful update, so the picker opens only in edit mode.
        if (v == binding.dobIconText || v == binding.dobField) {
            birthDatePicker.show();
        } else if (v == binding.saveButton) {
            // The button label doubles as the mode flag: text equal to the save string means the
            // form is in edit mode.
            if (binding.saveButton.getText().toString().equals(getString(R.string.save))) {
                alternatePhone = binding.alternateNumberField.getText().toString().trim();

                if (AppUtils.isNetworkConnected(activity)) {
                    // State is checked before city, so with neither chosen only the state message
                    // shows.
                    if (selectedState == null) {
                        messageHelper.showToast("Please Select Your State", Toast.LENGTH_SHORT);
                    } else if (selectedCity == null) {
                        messageHelper.showToast("Please Select Your City", Toast.LENGTH_SHORT);
                    } else {
                        // Code for Save Button
                        firstName = binding.firstNameField.getText().toString().trim();
                        lastName = binding.lastNameField.getText().toString().trim();
                        email = binding.emailField.getText().toString().trim();

                        addressLine1 = binding.addressLine1Field.getText().toString().trim();
                        addressLine2 = binding.addressLine2Field.getText().toString().trim();
                        alternatePhone = binding.alternateNumberField.getText().toString().trim();
                        dateOfBirth = binding.dobField.getText().toString().trim();
                        // Names are read from the spinners' selected items, while the address
                        // below receives the selectedState and selectedCity objects.
                        stateName = binding.stateSpinner.getSelectedItem().toString().trim();
                        cityName = binding.citySpinner.getSelectedItem().toString().trim();
                        country = binding.countryField.getText().toString().trim();
                        pincode = binding.pincodeField.getText().toString().trim();

                        if (binding.maleRadioButton.isChecked()) {
                            gender = getString(R.string.male);
                        } else if (binding.femaleRadioButton.isChecked()) {
                            gender = getString(R.string.female);
                        } else {
                            // Gender is sent as null when neither radio button is checked.
                            gender = null;
                        }
                        progressDialog = AppUtils.showProgressDialog(activity);
                        // A profile reply without a profile leaves it null, so a new one is made.
                        if (profile == null) {
                            profile = new CustomerProfile();
                        }
                        profile.setFirstName(firstName);
                        profile.setLastName(lastName);
                        profile.setEmailId(email);
                        profile.setGender(gender);
                        profile.setDateOfBirth(dateOfBirth);
                        profile.setAlternatePhoneNumberForMDM(alternatePhone);

                        if (address == null) {
                            address = new AddressBean();
                        }
                        address.setAddressField1(addressLine1);
                        address.setAddressField2(addressLine2);
                        address.setPincode(pincode);
                        address.setCity(selectedCity);
                        address.setState(selectedState);
                        profile.setAddress(address);
                        // The reply comes back to the observer with the update type.
                        profileViewModel.updateCustomerProfile(profile, this.token);
                    }
                } else {
                    messageHelper.showToastResource(R.string.no_network, Toast.LENGTH_SHORT);
                }

            } else {
                // Code for Edit Button
                // Edit mode is not entered here; the fields are only unlocked when the states
                // result arrives.
                progressDialog = AppUtils.showProgressDialog(activity);
                profileViewModel.fetchStates(token);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // One observer handles every reply kind, bound to the view lifecycle so it stops when the
        // view is destroyed.
        profileViewModel.getResult().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Result.Success) {
                Result.Success success = (Result.Success) result;
                String type = success.getType();
                if (type != null && type.equals(getString(R.string._type_get_profile))) {
                    // Use the data received from webservice
                    CustomerProfileResponse customerProfileResponse = (CustomerProfileResponse) success.getData();
                    // If the reply holds no profile, the fields keep their earlier values, yet the
                    // form writes below still run.
                    profile = customerProfileResponse.getCustomerProfile();

                    if (profile != null) {
                        firstName = profile.getFirstName();
                        lastName = profile.getLastName();
                        email = profile.getEmailId();
                        phoneNumber = profile.getPhoneNumber1();
                        alternatePhone = profile.getAlternatePhoneNumberForMDM();
                        gender = profile.getGender();

                        address = profile.getAddress();
                        if (address != null) {
                            addressLine1 = address.getAddressField1();
                            addressLine2 = address.getAddressField2();
                            pincode = address.getPincode();
                            // A non-null address is expected to carry both a state and a city,
                            // since their names are read without a check.
                            stateName = address.getState().getName();
                            cityName = address.getCity().getName();
                        }
                        dateOfBirth = profile.getDateOfBirth();
                        if (phoneNumber != null && phoneNumber.length() > 0) {
                            // The prefix comes from a string resource: a number that already
                            // starts with it is shown unchanged, and any other number gets the
                            // prefix added in front.
                            if (phoneNumber.startsWith(getString(R.string.ph_code))) {
                                binding.phoneText.setText(phoneNumber);
                            } else {
                                binding.phoneText.setText(getString(R.string.ph_code) + phoneNumber);
                            }
                        }
                    }

                    binding.emailField.setText(email);
                    binding.enrolmentNumberText.setText(displayedDate);
                    if (firstName != null && firstName.length() > 0) {
                        binding.firstNameField.setText(firstName);
                    }
                    if (lastName != null && lastName.length() > 0) {
                        binding.lastNameField.setText(lastName);
                    }
                    if (addressLine1 != null && addressLine1.length() > 0) {
                        binding.addressLine1Field.setText(addressLine1);
                    }
                    if (addressLine2 != null && addressLine2.length() > 0) {
                        binding.addressLine2Field.setText(addressLine2);
                    }
                    if (alternatePhone != null && alternatePhone.length() > 0) {
                        binding.alternateNumberField.setText(alternatePhone);
                    }
                    if (dateOfBirth != null && dateOfBirth.length() > 0) {
                        binding.dobField.setText(dateOfBirth);
                    }
                    if (stateName != null && stateName.length() > 0) {
                        // The State object itself is kept, not only its name, so the states reply
                        // can match it in the spinner.
                        savedState = profile.getAddress().getState();
                        binding.stateField.setText(savedState.getName());
                    }
                    if (cityName != null && cityName.length() > 0) {
                        binding.cityField.setText(cityName);
                    }
                    // Country is assigned only by Save, so until a save runs the field shows the
                    // default from resources.
                    if (country != null && country.length() > 0) {
                        binding.countryField.setText(country);
                    } else {
                        binding.countryField.setText(getString(R.string.india));
                    }
                    if (pincode != null && pincode.length() > 0) {
                        binding.pincodeField.setText(pincode);
                    }

                    // Gender matches the resource strings ignoring case; a value matching neither
                    // leaves both buttons as they were.
                    if (gender != null && gender.equalsIgnoreCase(getString(R.string.male))) {
                        binding.maleRadioButton.setChecked(true);
                    } else if (gender != null && gender.equalsIgnoreCase(getString(R.string.female))) {
                        binding.femaleRadioButton.setChecked(true);
                    }
                    // The button starts unclickable in onActivityCreated and becomes usable only
                    // once a profile reply arrives.
                    binding.saveButton.setClickable(true);
                } else if (type != null && type.equals(getString(R.string._type_get_profile_states))) {
                    // The states reply is what switches to edit mode: label becomes save, fields
                    // unlock, the city row hides and the state row shows.
                    binding.saveButton.setText(getString(R.string.save));
                    binding.addressLine1Field.setEnabled(true);
                    binding.addressLine2Field.setEnabled(true);
                    binding.cityRow.setVisibility(View.GONE);
                    binding.stateRow.setVisibility(View.VISIBLE);
                    binding.citySpinner.setEnabled(true);
                    binding.stateSpinner.setEnabled(true);
                    binding.pincodeField.setEnabled(true);
                    binding.firstNameField.setEnabled(true);
                    binding.dobIconText.setEnabled(true);
                    binding.dobField.setEnabled(true);
                    // The picker is reachable only from here on; a successful update removes these
                    // listeners again.
                    binding.dobField.setOnClickListener(this);
                    binding.dobIconText.setOnClickListener(this);
                    binding.lastNameField.setEnabled(true);
                    binding.alternateNumberField.setEnabled(true);
                    binding.maleRadioButton.setEnabled(true);
                    binding.femaleRadioButton.setEnabled(true);
                    binding.emailField.setEnabled(true);

                    ProfileStatesResponse statesResponse = (ProfileStatesResponse) success.getData();
                    states = statesResponse.getData();

                    List<String> stateNames = new ArrayList<>();
                    // The hint at index 0 shifts every name by one, matching the position - 1
                    // mapping used by the spinner listeners.
                    stateNames.add("Select a State");
                    for (State state : states) {
                        stateNames.add(state.getName());
                    }

                    ArrayAdapter<String> stateAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, stateNames);

                    // Set layout to use when the list of choices appear
                    stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    // Set Adapter to Spinner
                    binding.stateSpinner.setAdapter(stateAdapter);
                    if (savedState != null) {
                        // Matching is by name: a saved state found at states.get(4) sits at index
                        // 5 in stateNames.
                        binding.stateSpinner.setSelection(stateNames.indexOf(savedState.getName()));
                    }
                } else if (type != null && type.equals(getString(R.string._type_get_profile_cities))) {
                    ProfileCitiesResponse citiesResponse = (ProfileCitiesResponse) success.getData();
                    cities = citiesResponse.getData();

                    List<String> cityNames = new ArrayList<>();
                    // Same layout as states, so spinner position 1 corresponds to cities.get(0).
                    cityNames.add("Select a City");
                    for (City city : cities) {
                        cityNames.add(city.getName());
                    }

                    ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, cityNames);

                    // Set layout to use when the list of choices appear
                    cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    // Set Adapter to Spinner
                    binding.citySpinner.setAdapter(cityAdapter);
                } else if (type != null && type.equalsIgnoreCase(getString(R.string._type_get_profile_update))) {
                    // The status is compared with the success string ignoring case; the status
                    // message is shown either way.
                    GenericResponse response = (GenericResponse) success.getData();
                    Gson gson = new Gson();
                    Log.e("TAG", "onViewCreated: " + gson.toJson(response));
                    messageHelper.showLongToast(response.getStatusMessage());
                    if (response.getStatus().equalsIgnoreCase(getString(R.string._success))) {
                        // Success undoes edit mode field by field, mirroring the states branch
                        // above.
                        binding.saveButton.setText(getString(R.string.edit));
                        binding.addressLine1Field.setEnabled(false);
                        binding.addressLine2Field.setEnabled(false);
                        binding.cityRow.setVisibility(View.VISIBLE);
                        binding.stateRow.setVisibility(View.GONE);
                        binding.citySpinner.setEnabled(false);
                        binding.stateSpinner.setEnabled(false);
                        binding.pincodeField.setEnabled(false);
                        binding.firstNameField.setEnabled(false);
                        binding.dobIconText.setEnabled(false);
                        binding.dobField.setEnabled(false);
                        binding.dobField.setOnClickListener(null);
                        binding.dobIconText.setOnClickListener(null);
                        binding.lastNameField.setEnabled(false);
                        binding.alternateNumberField.setEnabled(false);
                        binding.maleRadioButton.setEnabled(false);
                        binding.femaleRadioButton.setEnabled(false);
                        binding.emailField.setEnabled(false);
                        // Refetching sends a fresh profile reply through this same observer, so
                        // the form shows what was stored.
                        profileViewModel.fetchProfile(token);
                    }
                }

            } else {
                // Any result that is not a Success is cast to Error here.
                Result.Error error = (Result.Error) result;
                messageHelper.showLongToast(error.getError());
            }
            // Runs after every reply, success or error, so whichever dialog was shown last is
            // closed.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        });
        binding.saveButton.setOnClickListener(this);
        binding.profileImage.setOnClickListener(this);
        // Adding zero years leaves today's date in the default time zone; the picker opens on it
        // and setMaxDate below blocks future birth dates.
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.add(Calendar.YEAR, 0);
        birthDatePicker = new DatePickerDialog(activity, AlertDialog.THEME_HOLO_LIGHT, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        try {
            birthDatePicker.setTitle("");
            birthDatePicker.getDatePicker().setMaxDate(calendar.getTimeInMillis());
            // Both buttons use the dialog itself as their click listener; on the positive button a
            // DatePickerDialog reports the chosen date to dateSetListener.
            birthDatePicker.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.set_), birthDatePicker);
            birthDatePicker.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), birthDatePicker);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The spinners get their adapters only when the states and cities replies arrive.
        binding.stateSpinner.setOnItemSelectedListener(new StateSelectionListener(this));
        binding.citySpinner.setOnItemSelectedListener(new CityItemSelectedListener(this));
        binding.saveButton.setClickable(false);
    }
}

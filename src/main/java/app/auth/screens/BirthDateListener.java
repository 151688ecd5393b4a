/*
 * Formats the date picked in a DatePickerDialog as year-month-day text and writes it into the
 * owner fragment's date-of-birth field, padding month and day to two digits.
 */
package app.auth.screens;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public class BirthDateListener implements DatePickerDialog.OnDateSetListener {
    public final ProfileFragment owner;

    public BirthDateListener(ProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        String strYear = String.valueOf(year);
        String strMonth;
        // The picker counts months from 0, so the value is shifted before padding; for example 2
        // becomes 3 and is written as "03".
        monthOfYear++;
        if (monthOfYear < 10) {
            strMonth = "0" + String.valueOf(monthOfYear);
        } else {
            strMonth = String.valueOf(monthOfYear);
        }
        String strDay;
        if (dayOfMonth < 10) {
            strDay = "0" + String.valueOf(dayOfMonth);
        } else {
            strDay = String.valueOf(dayOfMonth);
        }
        owner.binding.dobField.setText(strYear + "-" + strMonth + "-" + strDay);
    }
}

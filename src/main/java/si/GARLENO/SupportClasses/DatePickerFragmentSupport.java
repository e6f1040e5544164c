/*
 * Provides a date-picker dialog fragment from the AndroidX fragment library that opens on a given
 * date, or on today when none is given. newInstance stores the listener on the new fragment but
 * keeps the calendar in a static field. All instances therefore share it, and the latest
 * newInstance call sets the start date for any dialog created afterwards.
 */
package si.GARLENO.SupportClasses;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class DatePickerFragmentSupport extends DialogFragment
{
    private DatePickerDialog.OnDateSetListener _listener;
    private static Calendar _calendar;

    public static DatePickerFragmentSupport newInstance(DatePickerDialog.OnDateSetListener listener, Calendar calendar) {
        DatePickerFragmentSupport date_picker = new DatePickerFragmentSupport();
        date_picker.setListener(listener);
        _calendar = calendar;

        return date_picker;
    }

    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this._listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the given date, or the current date, as the default date in the picker
        final Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, the same base DatePickerDialog expects, so it is passed
        // unchanged.
        final int year = (_calendar != null? _calendar.get(Calendar.YEAR) : c.get(Calendar.YEAR));
        final int month = (_calendar != null? _calendar.get(Calendar.MONTH) : c.get(Calendar.MONTH));
        final int day = (_calendar != null? _calendar.get(Calendar.DAY_OF_MONTH) : c.get(Calendar.DAY_OF_MONTH));
        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getActivity(), _listener, year, month, day);
    }
}

package si.GARLENO.SupportClasses;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment
{
    private DatePickerDialog.OnDateSetListener _listener;
    /**
     * Static, so the date belongs to the class, not to an instance. A later newInstance call
     * changes the default date for every instance of this fragment, and the value can be null.
     */
    private static Calendar _calendar;

    //vrne novo instanco datepickerja
    public static DatePickerFragment newInstance(DatePickerDialog.OnDateSetListener listener, Calendar calendar) {
        DatePickerFragment date_picker = new DatePickerFragment();
        date_picker.setListener(listener);
        // Storing null here makes onCreateDialog fall back to today's date.
        _calendar = calendar;

        return date_picker;
    }

    //nastavimo listener datepickerja
    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this._listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the given date, or the current date, as the default date in the picker
        final Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, which is also what DatePickerDialog expects, so the month
        // is passed on without adjusting it.
        final int year = (_calendar != null? _calendar.get(Calendar.YEAR) : c.get(Calendar.YEAR));
        final int month = (_calendar != null? _calendar.get(Calendar.MONTH) : c.get(Calendar.MONTH));
        final int day = (_calendar != null? _calendar.get(Calendar.DAY_OF_MONTH) : c.get(Calendar.DAY_OF_MONTH));
        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getActivity(), _listener, year, month, day);
    }
}

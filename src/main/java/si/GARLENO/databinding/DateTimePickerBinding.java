/*
 * Binds the date_time_picker layout, a ScrollView root holding a DatePicker, a TimePicker and a
 * Button, to typed final references. Both inflate overloads inflate unattached and pass the root
 * to bind. bind resolves the three children by id in a fixed order and either builds the holder or
 * throws, naming the first absent id.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ScrollView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class DateTimePickerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final Button dateTimeSelected;

  @NonNull
  public final TimePicker timePicker;

  private DateTimePickerBinding(@NonNull ScrollView rootView, @NonNull DatePicker datePicker,
      @NonNull Button dateTimeSelected, @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.dateTimeSelected = dateTimeSelected;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the ScrollView itself is bound and parent only informs
    // layout params. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateTimePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The order is datePicker, dateTimeSelected, timePicker. If only timePicker were absent, the
      // first two lookups succeed and the message names timePicker.
      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.dateTimeSelected;
      Button dateTimeSelected = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeSelected == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // The ScrollView cast happens last, after all children are found. A root of another type
      // throws ClassCastException rather than the missing-view message.
      return new DateTimePickerBinding((ScrollView) rootView, datePicker, dateTimeSelected,
          timePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

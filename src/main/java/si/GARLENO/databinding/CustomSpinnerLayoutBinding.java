/*
 * Binds the custom_spinner_layout layout, whose root is a single CheckedTextView. text1 and
 * getRoot return that same view, and bind only checks for null and casts.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import si.GARLENO.R;

public final class CustomSpinnerLayoutBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private CustomSpinnerLayoutBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the CheckedTextView itself is returned. attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.custom_spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerLayoutBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so this check is the only guard against a holder whose fields
    // are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new CustomSpinnerLayoutBinding((CheckedTextView) rootView, text1);
  }
}

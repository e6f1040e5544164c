/*
 * Binds a layout whose single element is an AutoCompleteTextView. The root and the one exposed
 * view are the same object, so bind has no child lookup that could fail.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import si.GARLENO.R;

public final class AutocompleteTagBinding implements ViewBinding {
  @NonNull
  private final AutoCompleteTextView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final AutoCompleteTextView autoCompleteView;

  private AutocompleteTagBinding(@NonNull AutoCompleteTextView rootView,
      @NonNull AutoCompleteTextView autoCompleteView) {
    this.rootView = rootView;
    this.autoCompleteView = autoCompleteView;
  }

  @Override
  @NonNull
  public AutoCompleteTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AutocompleteTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutocompleteTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.autocomplete_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutocompleteTagBinding bind(@NonNull View rootView) {
    // Null input is the only NullPointerException here. There is no missing-ID case because
    // nothing is searched.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root other than an AutoCompleteTextView throws ClassCastException here.
    AutoCompleteTextView view = (AutoCompleteTextView) rootView;

    return new AutocompleteTagBinding((AutoCompleteTextView) rootView, view);
  }
}

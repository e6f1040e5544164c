/*
 * Wraps the spinner_small_font layout, whose root is a CheckedTextView. The layout's only named
 * view is that root itself. inflate builds the layout detached, adds it to parent when
 * attachToParent is true, and hands it to bind.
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

public final class SpinnerSmallFontBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView spinnerSmallFontTextView;

  private SpinnerSmallFontBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView spinnerSmallFontTextView) {
    this.rootView = rootView;
    this.spinnerSmallFontTextView = spinnerSmallFontTextView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerSmallFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerSmallFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the CheckedTextView root comes back from inflate, not parent.
    View root = inflater.inflate(R.layout.spinner_small_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerSmallFontBinding bind(@NonNull View rootView) {
    // This check is needed because casting null would not throw, and a null root would otherwise
    // reach the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The named field is the root itself, so spinnerSmallFontTextView and getRoot return the same
    // object. A root that is not a CheckedTextView throws a ClassCastException here.
    CheckedTextView spinnerSmallFontTextView = (CheckedTextView) rootView;

    return new SpinnerSmallFontBinding((CheckedTextView) rootView, spinnerSmallFontTextView);
  }
}

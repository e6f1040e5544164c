/*
 * Wraps the white_divider layout and keeps only its root view, since no child ids are looked up.
 * inflate builds the layout detached, adds it to parent when attachToParent is true, and bind
 * stores the root as given.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import si.GARLENO.R;

public final class WhiteDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private WhiteDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WhiteDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhiteDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the divider's own root, so getRoot later gives the
    // divider and not the parent.
    View root = inflater.inflate(R.layout.white_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhiteDividerBinding bind(@NonNull View rootView) {
    // With no cast or child lookup to fail on a null, this check is the only thing that keeps a
    // null root out of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WhiteDividerBinding(rootView);
  }
}

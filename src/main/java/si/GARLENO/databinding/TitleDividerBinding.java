/*
 * Wraps the title_divider layout and keeps only its root view, since no child ids are looked up.
 * inflate builds the layout detached, adds it to parent only when attachToParent is true, and bind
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

public final class TitleDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private TitleDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the divider's own root instead of parent, so bind stores the
    // divider and not the container.
    View root = inflater.inflate(R.layout.title_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleDividerBinding bind(@NonNull View rootView) {
    // There is no cast or lookup to catch a null, so without this check a null root would be
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TitleDividerBinding(rootView);
  }
}

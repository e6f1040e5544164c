/*
 * Wraps a layout with no referenced children and keeps only its root View. inflate creates the
 * view, and bind merely checks it for null, so any view type is accepted.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import si.GARLENO.R;

public final class NormalDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private NormalDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.normal_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalDividerBinding bind(@NonNull View rootView) {
    // The only validation: a null root fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is made, so the root may be any View.
    return new NormalDividerBinding(rootView);
  }
}

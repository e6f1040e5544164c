/*
 * Binds the custom_password layout, whose root view is itself the single EditText, so rootView and
 * customEditText always hold the same object.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import si.GARLENO.R;

public final class CustomPasswordBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText customEditText;

  private CustomPasswordBinding(@NonNull EditText rootView, @NonNull EditText customEditText) {
    this.rootView = rootView;
    this.customEditText = customEditText;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the EditText itself comes back. With attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.custom_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPasswordBinding bind(@NonNull View rootView) {
    // No child lookup happens, so without this check a null root would pass both casts and give a
    // holder of nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an EditText throws ClassCastException.
    EditText customEditText = (EditText) rootView;

    return new CustomPasswordBinding((EditText) rootView, customEditText);
  }
}

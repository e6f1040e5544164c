/*
 * Binds an EditText and an ImageView that are inflated straight into a caller's ViewGroup. The
 * parent itself serves as root, so rootView is typed as plain View. There is no inflate variant
 * without a parent.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class CustomEdittextWithIconBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText edittextWithIconEtControl;

  @NonNull
  public final ImageView edittextWithIconIvIcon;

  private CustomEdittextWithIconBinding(@NonNull View rootView,
      @NonNull EditText edittextWithIconEtControl, @NonNull ImageView edittextWithIconIvIcon) {
    this.rootView = rootView;
    this.edittextWithIconEtControl = edittextWithIconEtControl;
    this.edittextWithIconIvIcon = edittextWithIconIvIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEdittextWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is required, because the inflated views become its children and bind searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent at once, so no addView
    // follows.
    inflater.inflate(R.layout.custom_edittext_with_icon, parent);
    // bind searches parent, where the new views now live.
    return bind(parent);
  }

  @NonNull
  public static CustomEdittextWithIconBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The EditText is checked first, so when both views are missing its ID is the one reported.
      id = R.id.edittext_with_icon_et_control;
      EditText edittextWithIconEtControl = ViewBindings.findChildViewById(rootView, id);
      if (edittextWithIconEtControl == null) {
        break missingId;
      }

      id = R.id.edittext_with_icon_iv_icon;
      ImageView edittextWithIconIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (edittextWithIconIvIcon == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, since through inflate it is the caller's
      // parent.
      return new CustomEdittextWithIconBinding(rootView, edittextWithIconEtControl,
          edittextWithIconIvIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

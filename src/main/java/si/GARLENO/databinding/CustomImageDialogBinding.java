/*
 * Binds the image dialog layout: a root LinearLayout and an ImageView inside it. bind finds the
 * ImageView, uses the root itself for the layout-root field, and throws if the ImageView is
 * absent.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class CustomImageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView customDialogImage;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout customDialogImageLayoutRoot;

  private CustomImageDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView customDialogImage,
      @NonNull LinearLayout customDialogImageLayoutRoot) {
    this.rootView = rootView;
    this.customDialogImage = customDialogImage;
    this.customDialogImageLayoutRoot = customDialogImageLayoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.custom_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomImageDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The ImageView is the only lookup, so its ID is the only one the exception can name.
      id = R.id.custom_dialog_image;
      ImageView customDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (customDialogImage == null) {
        break missingId;
      }

      // Taken by cast, not by lookup, because this field is the root itself. A root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout customDialogImageLayoutRoot = (LinearLayout) rootView;

      return new CustomImageDialogBinding((LinearLayout) rootView, customDialogImage,
          customDialogImageLayoutRoot);
    }
    // Reached only through the break above. getResourceName turns the numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the lv_object_photo layout, rooted in a LinearLayout, to an ImageView and two TextViews.
 * Inflation in either overload ends in bind, which looks the three views up in turn. If one is
 * missing, bind throws a NullPointerException naming the first missing id instead of returning a
 * partly filled binding.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class LvObjectPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be declared on an ImageView in the layout, since bind assigns the lookup result to this
   * type.
   */
  @NonNull
  public final ImageView objectPhoto;

  @NonNull
  public final TextView objectPhotoDtCreation;

  @NonNull
  public final TextView objectPhotoNumber;

  private LvObjectPhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView objectPhoto,
      @NonNull TextView objectPhotoDtCreation, @NonNull TextView objectPhotoNumber) {
    this.rootView = rootView;
    this.objectPhoto = objectPhoto;
    this.objectPhotoDtCreation = objectPhotoDtCreation;
    this.objectPhotoNumber = objectPhotoNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvObjectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvObjectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lv_object_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvObjectPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Checks run objectPhoto, then objectPhotoDtCreation, then objectPhotoNumber. For a layout
    // lacking both TextViews, the message names object_photo_dt_creation.
    missingId: {
      id = R.id.object_photo;
      ImageView objectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (objectPhoto == null) {
        break missingId;
      }

      id = R.id.object_photo_dt_creation;
      TextView objectPhotoDtCreation = ViewBindings.findChildViewById(rootView, id);
      if (objectPhotoDtCreation == null) {
        break missingId;
      }

      id = R.id.object_photo_number;
      TextView objectPhotoNumber = ViewBindings.findChildViewById(rootView, id);
      if (objectPhotoNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LvObjectPhotoBinding((LinearLayout) rootView, objectPhoto, objectPhotoDtCreation,
          objectPhotoNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

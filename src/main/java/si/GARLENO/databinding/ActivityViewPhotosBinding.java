/*
 * Wraps the activity_view_photos layout, whose root FrameLayout is returned by getRoot and also
 * exposed as container. inflate creates the tree and passes it to bind, which checks for null and
 * casts, with no child lookups.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import si.GARLENO.R;

public final class ActivityViewPhotosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Points at the root itself; bind casts rootView once for this field and once for the root.
   */
  @NonNull
  public final FrameLayout container;

  private ActivityViewPhotosBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_view_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewPhotosBinding bind(@NonNull View rootView) {
    // Explicit null check, since the annotation alone does not stop a null argument at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Besides a null root, this cast is the only way bind can fail: a root that is not a
    // FrameLayout throws ClassCastException.
    FrameLayout container = (FrameLayout) rootView;
    return new ActivityViewPhotosBinding((FrameLayout) rootView, container);
  }
}

/*
 * Wraps the title_text_and_image layout, whose root is a TextView. That root is also exposed as
 * aboutTitle. inflate builds the layout detached, optionally adds it to parent, and bind casts the
 * root.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import si.GARLENO.R;

public final class TitleTextAndImageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView aboutTitle;

  private TitleTextAndImageBinding(@NonNull TextView rootView, @NonNull TextView aboutTitle) {
    this.rootView = rootView;
    this.aboutTitle = aboutTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleTextAndImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleTextAndImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the TextView root itself, which is what bind needs
    // to cast.
    View root = inflater.inflate(R.layout.title_text_and_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleTextAndImageBinding bind(@NonNull View rootView) {
    // Casting null to TextView would not throw, so this check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // aboutTitle and getRoot refer to the same TextView. A root of another type throws a
    // ClassCastException here.
    TextView aboutTitle = (TextView) rootView;

    return new TitleTextAndImageBinding((TextView) rootView, aboutTitle);
  }
}

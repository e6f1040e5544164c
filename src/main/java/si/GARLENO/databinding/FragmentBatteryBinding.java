/*
 * Binds the fragment_battery layout, a LinearLayout root with one image view and two text views,
 * all of them required. inflate builds the layout and passes its root to bind. bind finds the
 * three children by id in a fixed order and builds the binding only if all are present. A missing
 * child ends in a NullPointerException that names its id, and the references never change
 * afterwards.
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

public final class FragmentBatteryBinding implements ViewBinding {
  /**
   * Root of the layout, typed LinearLayout by the cast in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView batteryLevelImage;

  @NonNull
  public final TextView batteryLevelText;

  @NonNull
  public final TextView batteryStatusText;

  private FragmentBatteryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView batteryLevelImage, @NonNull TextView batteryLevelText,
      @NonNull TextView batteryStatusText) {
    this.rootView = rootView;
    this.batteryLevelImage = batteryLevelImage;
    this.batteryLevelText = batteryLevelText;
    this.batteryStatusText = batteryStatusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's root, and parent is
    // used only to make its layout parameters. A true attachToParent needs a non-null parent for
    // the addView call.
    View root = inflater.inflate(R.layout.fragment_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatteryBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.batteryLevelImage;
      // If the image is present but batteryLevelText is absent, the break comes at the second
      // check and the message names batteryLevelText.
      ImageView batteryLevelImage = ViewBindings.findChildViewById(rootView, id);
      if (batteryLevelImage == null) {
        break missingId;
      }

      id = R.id.batteryLevelText;
      TextView batteryLevelText = ViewBindings.findChildViewById(rootView, id);
      if (batteryLevelText == null) {
        break missingId;
      }

      id = R.id.batteryStatusText;
      TextView batteryStatusText = ViewBindings.findChildViewById(rootView, id);
      if (batteryStatusText == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentBatteryBinding((LinearLayout) rootView, batteryLevelImage, batteryLevelText,
          batteryStatusText);
    }
    // id still holds the first missing view's id, turned into its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

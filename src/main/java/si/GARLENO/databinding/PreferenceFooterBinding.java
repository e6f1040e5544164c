/*
 * Binds the preference footer layout, a LinearLayout root holding a progress bar and a status text
 * view. inflate builds R.layout.preference_footer and calls bind. bind looks up both children by
 * id and throws a NullPointerException naming the first one absent, so a returned binding always
 * has both fields set.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class PreferenceFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar customPreferenceLayoutProgressBar;

  @NonNull
  public final TextView customPreferenceLayoutProgressStatus;

  private PreferenceFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar customPreferenceLayoutProgressBar,
      @NonNull TextView customPreferenceLayoutProgressStatus) {
    this.rootView = rootView;
    this.customPreferenceLayoutProgressBar = customPreferenceLayoutProgressBar;
    this.customPreferenceLayoutProgressStatus = customPreferenceLayoutProgressStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the returned view is the footer root. It is added to
    // parent afterwards only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.preference_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The progress bar is checked first, so when both views are absent the message names the
      // progress bar id.
      id = R.id.custom_preference_layout_progress_bar;
      ProgressBar customPreferenceLayoutProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customPreferenceLayoutProgressBar == null) {
        break missingId;
      }

      id = R.id.custom_preference_layout_progress_status;
      TextView customPreferenceLayoutProgressStatus = ViewBindings.findChildViewById(rootView, id);
      if (customPreferenceLayoutProgressStatus == null) {
        break missingId;
      }

      // This cast requires the root to be a LinearLayout; any other root type fails here with
      // ClassCastException rather than the missing-view message.
      return new PreferenceFooterBinding((LinearLayout) rootView,
          customPreferenceLayoutProgressBar, customPreferenceLayoutProgressStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

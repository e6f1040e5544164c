/*
 * Binds a FrameLayout whose one required child is the MatchModeView text view. inflate creates the
 * layout and passes the root to bind, which fails with the missing id's name if that child is
 * absent.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class MatchingProgressViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView MatchModeView;

  private MatchingProgressViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView MatchModeView) {
    this.rootView = rootView;
    this.MatchModeView = MatchModeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchingProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchingProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of inflation so that bind receives the FrameLayout root; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.matching_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchingProgressViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // With one child, a break can only mean MatchModeView was not found, and id still holds its id
    // for the message below.
    missingId: {
      id = R.id.MatchModeView;
      TextView MatchModeView = ViewBindings.findChildViewById(rootView, id);
      if (MatchModeView == null) {
        break missingId;
      }

      // Needs the root to be a FrameLayout, or the cast throws ClassCastException.
      return new MatchingProgressViewBinding((FrameLayout) rootView, MatchModeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

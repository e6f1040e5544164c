/*
 * Binds the fragment_view_photos layout, exposing its result ListView and ProgressBar as typed
 * fields. The inflate methods build the tree and delegate to bind. bind looks up the list first
 * and the progress bar second under the given root, and it builds the binding only if both exist.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

/**
 * FragmentViewPhotosBinding Binding for the view photos layout
 * 
 */
public final class FragmentViewPhotosBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires its argument to be a RelativeLayout because of the cast in
   * the return statement.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView searchObjectPhotoLvResults;

  @NonNull
  public final ProgressBar searchObjectPhotoPbProgress;

  private FragmentViewPhotosBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView searchObjectPhotoLvResults,
      @NonNull ProgressBar searchObjectPhotoPbProgress) {
    this.rootView = rootView;
    this.searchObjectPhotoLvResults = searchObjectPhotoLvResults;
    this.searchObjectPhotoPbProgress = searchObjectPhotoPbProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns the layout root itself, which bind needs.
    // Attaching, when requested, is done separately with addView on a parent that must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_view_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewPhotosBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // If both views are absent, only search_object_photo_lv_results is reported, because it is
      // checked first.
      id = R.id.search_object_photo_lv_results;
      ListView searchObjectPhotoLvResults = ViewBindings.findChildViewById(rootView, id);
      if (searchObjectPhotoLvResults == null) {
        break missingId;
      }

      id = R.id.search_object_photo_pb_progress;
      ProgressBar searchObjectPhotoPbProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchObjectPhotoPbProgress == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a wrong root type surfaces as a
      // ClassCastException, not as a missing-view error.
      return new FragmentViewPhotosBinding((RelativeLayout) rootView, searchObjectPhotoLvResults,
          searchObjectPhotoPbProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

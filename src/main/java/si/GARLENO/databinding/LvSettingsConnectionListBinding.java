/*
 * Binds a list row whose root LinearLayout holds a caption, an id and a title text view. inflate
 * creates the row and passes the root to bind. bind finds the three text views by id and then uses
 * the root itself as the row container, so settingsConnectionListLlRowContainer and getRoot()
 * return the same object.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class LvSettingsConnectionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lvSettingsConnectionListTvCaption;

  @NonNull
  public final TextView lvSettingsConnectionListTvId;

  @NonNull
  public final TextView lvSettingsConnectionListTvTitle;

  @NonNull
  public final LinearLayout settingsConnectionListLlRowContainer;

  private LvSettingsConnectionListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lvSettingsConnectionListTvCaption,
      @NonNull TextView lvSettingsConnectionListTvId,
      @NonNull TextView lvSettingsConnectionListTvTitle,
      @NonNull LinearLayout settingsConnectionListLlRowContainer) {
    this.rootView = rootView;
    this.lvSettingsConnectionListTvCaption = lvSettingsConnectionListTvCaption;
    this.lvSettingsConnectionListTvId = lvSettingsConnectionListTvId;
    this.lvSettingsConnectionListTvTitle = lvSettingsConnectionListTvTitle;
    this.settingsConnectionListLlRowContainer = settingsConnectionListLlRowContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the file are not applied and the
   * caller must place getRoot() in a view tree itself.
   */
  @NonNull
  public static LvSettingsConnectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvSettingsConnectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so bind is handed the row's root; when attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.lv_settings_connection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvSettingsConnectionListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Each of the three lookups stores its id before checking, so a break reports the first
    // missing text view. For instance, if only the title is absent, the message names
    // lv_settings_connection_list_tv_title.
    missingId: {
      id = R.id.lv_settings_connection_list_tv_caption;
      TextView lvSettingsConnectionListTvCaption = ViewBindings.findChildViewById(rootView, id);
      if (lvSettingsConnectionListTvCaption == null) {
        break missingId;
      }

      id = R.id.lv_settings_connection_list_tv_id;
      TextView lvSettingsConnectionListTvId = ViewBindings.findChildViewById(rootView, id);
      if (lvSettingsConnectionListTvId == null) {
        break missingId;
      }

      id = R.id.lv_settings_connection_list_tv_title;
      TextView lvSettingsConnectionListTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (lvSettingsConnectionListTvTitle == null) {
        break missingId;
      }

      // The container is not looked up: it is the root cast to LinearLayout, so it can never be
      // missing, and a root of another type throws ClassCastException.
      LinearLayout settingsConnectionListLlRowContainer = (LinearLayout) rootView;

      return new LvSettingsConnectionListBinding((LinearLayout) rootView,
          lvSettingsConnectionListTvCaption, lvSettingsConnectionListTvId,
          lvSettingsConnectionListTvTitle, settingsConnectionListLlRowContainer);
    }
    // Reached only after a break; turns the stored id into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

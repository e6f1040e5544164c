/*
 * Binds the lv_history layout, rooted in a LinearLayout, to a LinearLayout container and two
 * TextViews. The inflate overloads build the tree and pass it to bind, which finds the three views
 * in order. bind constructs the binding only if all three exist; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class LvHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout invOsHistoryLlContainer;

  @NonNull
  public final TextView invOsHistoryTvCode;

  @NonNull
  public final TextView invOsHistoryTvInvName;

  private LvHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout invOsHistoryLlContainer, @NonNull TextView invOsHistoryTvCode,
      @NonNull TextView invOsHistoryTvInvName) {
    this.rootView = rootView;
    this.invOsHistoryLlContainer = invOsHistoryLlContainer;
    this.invOsHistoryTvCode = invOsHistoryTvCode;
    this.invOsHistoryTvInvName = invOsHistoryTvInvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The view is attached below when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lv_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if it is absent the error names inv_os_history_ll_container even when
      // the TextViews are missing too.
      id = R.id.inv_os_history_ll_container;
      LinearLayout invOsHistoryLlContainer = ViewBindings.findChildViewById(rootView, id);
      if (invOsHistoryLlContainer == null) {
        break missingId;
      }

      id = R.id.inv_os_history_tv_code;
      TextView invOsHistoryTvCode = ViewBindings.findChildViewById(rootView, id);
      if (invOsHistoryTvCode == null) {
        break missingId;
      }

      id = R.id.inv_os_history_tv_inv_name;
      TextView invOsHistoryTvInvName = ViewBindings.findChildViewById(rootView, id);
      if (invOsHistoryTvInvName == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new LvHistoryBinding((LinearLayout) rootView, invOsHistoryLlContainer,
          invOsHistoryTvCode, invOsHistoryTvInvName);
    }
    // id still holds the value from the failed lookup here, and getResourceName turns it into a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

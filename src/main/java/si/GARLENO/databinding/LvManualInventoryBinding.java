/*
 * Binds the lv_manual_inventory layout, rooted in a RelativeLayout, to one ImageView and six
 * TextViews. The TextViews include Title and Text pairs for category and location, plus code and
 * title views. Construction goes through bind alone: both inflate overloads inflate the layout and
 * delegate to it. bind returns a binding only after all seven lookups succeed; otherwise it throws
 * a NullPointerException carrying the resource name.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;

public final class LvManualInventoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind assigns the lookup result to an ImageView, so the layout must declare this id on an
   * ImageView or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final ImageView lvManualInventoryIvStatus;

  /**
   * Category and location each come as a Title view and a Text view found under separate ids, and
   * bind requires both of each pair.
   */
  @NonNull
  public final TextView lvManualInventoryTvCategoryText;

  @NonNull
  public final TextView lvManualInventoryTvCategoryTitle;

  @NonNull
  public final TextView lvManualInventoryTvCode;

  @NonNull
  public final TextView lvManualInventoryTvLocationText;

  @NonNull
  public final TextView lvManualInventoryTvLocationTitle;

  @NonNull
  public final TextView lvManualInventoryTvTitle;

  /**
   * Private, so only bind creates instances and every argument has already passed its null check.
   */
  private LvManualInventoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView lvManualInventoryIvStatus,
      @NonNull TextView lvManualInventoryTvCategoryText,
      @NonNull TextView lvManualInventoryTvCategoryTitle,
      @NonNull TextView lvManualInventoryTvCode,
      @NonNull TextView lvManualInventoryTvLocationText,
      @NonNull TextView lvManualInventoryTvLocationTitle,
      @NonNull TextView lvManualInventoryTvTitle) {
    this.rootView = rootView;
    this.lvManualInventoryIvStatus = lvManualInventoryIvStatus;
    this.lvManualInventoryTvCategoryText = lvManualInventoryTvCategoryText;
    this.lvManualInventoryTvCategoryTitle = lvManualInventoryTvCategoryTitle;
    this.lvManualInventoryTvCode = lvManualInventoryTvCode;
    this.lvManualInventoryTvLocationText = lvManualInventoryTvLocationText;
    this.lvManualInventoryTvLocationTitle = lvManualInventoryTvLocationTitle;
    this.lvManualInventoryTvTitle = lvManualInventoryTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvManualInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView with a NullPointerException, so
   * callers that attach must supply the parent.
   */
  @NonNull
  public static LvManualInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the explicit addView below is the single
    // place the view joins the parent.
    View root = inflater.inflate(R.layout.lv_manual_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvManualInventoryBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out with id set to the view just tried. Reaching the end of the
    // block means all seven were found.
    missingId: {
      // The status image is checked first, so a layout missing it reports
      // lv_manual_inventory_iv_status regardless of which TextViews are absent.
      id = R.id.lv_manual_inventory_iv_status;
      ImageView lvManualInventoryIvStatus = ViewBindings.findChildViewById(rootView, id);
      if (lvManualInventoryIvStatus == null) {
        break missingId;
      }

      id = R.id.lv_manual_inventory_tv_category_text;
      TextView lvManualInventoryTvCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (lvManualInventoryTvCategoryText == null) {
        break missingId;
      }

      id = R.id.lv_manual_inventory_tv_category_title;
      TextView lvManualInventoryTvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (lvManualInventoryTvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.lv_manual_inventory_tv_code;
      TextView lvManualInventoryTvCode = ViewBindings.findChildViewById(rootView, id);
      if (lvManualInventoryTvCode == null) {
        break missingId;
      }

      id = R.id.lv_manual_inventory_tv_location_text;
      TextView lvManualInventoryTvLocationText = ViewBindings.findChildViewById(rootView, id);
      if (lvManualInventoryTvLocationText == null) {
        break missingId;
      }

      id = R.id.lv_manual_inventory_tv_location_title;
      TextView lvManualInventoryTvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (lvManualInventoryTvLocationTitle == null) {
        break missingId;
      }

      id = R.id.lv_manual_inventory_tv_title;
      TextView lvManualInventoryTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (lvManualInventoryTvTitle == null) {
        break missingId;
      }

      // Argument order mirrors the constructor. Six TextViews share a type, so a swap would
      // compile yet bind the wrong views.
      return new LvManualInventoryBinding((RelativeLayout) rootView, lvManualInventoryIvStatus,
          lvManualInventoryTvCategoryText, lvManualInventoryTvCategoryTitle,
          lvManualInventoryTvCode, lvManualInventoryTvLocationText,
          lvManualInventoryTvLocationTitle, lvManualInventoryTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

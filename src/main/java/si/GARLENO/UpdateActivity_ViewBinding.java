/*
 * Binds three view fields of UpdateActivity by resource id and clears them again on unbind; the
 * one-argument constructor uses the activity window's decor view as the root to search.
 */
package si.GARLENO;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import si.GARLENO.SettingsViews.SettingsRadioButtonListItem;
import si.GARLENO.SettingsViews.SettingsSelectionItem;

public class UpdateActivity_ViewBinding implements Unbinder {
  private UpdateActivity target;

  public UpdateActivity_ViewBinding(UpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateActivity_ViewBinding(UpdateActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, using the quoted field
    // name in the error.
    target.rbSelectConnection = Utils.findRequiredViewAsType(source, R.id.settings_update_rb_connection_selector, "field 'rbSelectConnection'", SettingsRadioButtonListItem.class);
    target.siRefreshWithoutRoute = Utils.findRequiredViewAsType(source, R.id.settings_update_si_connection_refresh, "field 'siRefreshWithoutRoute'", SettingsSelectionItem.class);
    target.siRefreshPrinterApp = Utils.findRequiredViewAsType(source, R.id.settings_update_si_printer_app_update, "field 'siRefreshPrinterApp'", SettingsSelectionItem.class);
  }

  @Override
  public void unbind() {
    UpdateActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbSelectConnection = null;
    target.siRefreshWithoutRoute = null;
    target.siRefreshPrinterApp = null;
  }
}

/*
 * Binds the language radio-button item of SettingsActivityGeneralUser from a view tree with
 * Butterknife and clears that field again on unbind.
 */
package si.GARLENO;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import si.GARLENO.SettingsViews.SettingsRadioButtonListItem;

public class SettingsActivityGeneralUser_ViewBinding implements Unbinder {
  private SettingsActivityGeneralUser target;

  public SettingsActivityGeneralUser_ViewBinding(SettingsActivityGeneralUser target) {
    // The activity's window decor view serves as the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivityGeneralUser_ViewBinding(SettingsActivityGeneralUser target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the quoted field.
    target.ssiGeneralSettingsLanguage = Utils.findRequiredViewAsType(source, R.id.settings_general_rb_language, "field 'ssiGeneralSettingsLanguage'", SettingsRadioButtonListItem.class);
  }

  @Override
  public void unbind() {
    SettingsActivityGeneralUser target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ssiGeneralSettingsLanguage = null;
  }
}

/*
 * Binds the views of the connection-editing screen into fields of EditConnectionActivity and later
 * clears them. The constructor looks up each view by id under the given root and casts it to the
 * expected settings widget type. unbind sets every field to null so the activity holds no views
 * after teardown. Use is one construction followed by one unbind; a second unbind throws.
 */
package si.GARLENO;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import si.GARLENO.SettingsViews.SettingsCheckBoxItem;
import si.GARLENO.SettingsViews.SettingsInputItem;
import si.GARLENO.SettingsViews.SettingsRadioButtonListItem;
import si.GARLENO.SettingsViews.SettingsSelectionItem;

public class EditConnectionActivity_ViewBinding implements Unbinder {
  private EditConnectionActivity target;

  public EditConnectionActivity_ViewBinding(EditConnectionActivity target) {
    // Uses the window's decor view as the root, so an id anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public EditConnectionActivity_ViewBinding(EditConnectionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field from its string argument, when the id is
    // missing or the view has another type. A layout change therefore fails at bind time instead
    // of leaving a null field to fail later.
    target.iiSettingName = Utils.findRequiredViewAsType(source, R.id.settings_connection_ii_settings_name, "field 'iiSettingName'", SettingsInputItem.class);
    target.cbSecureAccess = Utils.findRequiredViewAsType(source, R.id.settings_connection_cb_secure_access, "field 'cbSecureAccess'", SettingsCheckBoxItem.class);
    target.iiDomainName = Utils.findRequiredViewAsType(source, R.id.settings_connection_ii_webservice_domain_value, "field 'iiDomainName'", SettingsInputItem.class);
    target.iiWebServicePath = Utils.findRequiredViewAsType(source, R.id.settings_connection_ii_webservice_path, "field 'iiWebServicePath'", SettingsInputItem.class);
    target.iiWebServiceName = Utils.findRequiredViewAsType(source, R.id.settings_connection_ii_webservice_name, "field 'iiWebServiceName'", SettingsInputItem.class);
    target.iiWebServiceTimeout = Utils.findRequiredViewAsType(source, R.id.settings_connection_ii_webservice_timeout, "field 'iiWebServiceTimeout'", SettingsInputItem.class);
    target.cbPasswordProtected = Utils.findRequiredViewAsType(source, R.id.settings_connection_cb_password_protected, "field 'cbPasswordProtected'", SettingsCheckBoxItem.class);
    target.iiWebServiceUsername = Utils.findRequiredViewAsType(source, R.id.settings_connection_ii_webservice_username, "field 'iiWebServiceUsername'", SettingsInputItem.class);
    target.iiWebServicePassword = Utils.findRequiredViewAsType(source, R.id.settings_connection_ii_webservice_password, "field 'iiWebServicePassword'", SettingsInputItem.class);
    target.rbTerminal = Utils.findRequiredViewAsType(source, R.id.settings_connection_rb_select_terminal, "field 'rbTerminal'", SettingsRadioButtonListItem.class);
    target.ssiDatabaseOperations = Utils.findRequiredViewAsType(source, R.id.settings_connection_ssi_database_operations, "field 'ssiDatabaseOperations'", SettingsSelectionItem.class);
  }

  @Override
  public void unbind() {
    EditConnectionActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding itself stops referencing the activity.
    this.target = null;

    target.iiSettingName = null;
    target.cbSecureAccess = null;
    target.iiDomainName = null;
    target.iiWebServicePath = null;
    target.iiWebServiceName = null;
    target.iiWebServiceTimeout = null;
    target.cbPasswordProtected = null;
    target.iiWebServiceUsername = null;
    target.iiWebServicePassword = null;
    target.rbTerminal = null;
    target.ssiDatabaseOperations = null;
  }
}

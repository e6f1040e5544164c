/*
 * Holds typed references to the views of the sound settings screen so callers can reach them
 * without repeated id lookups. A caller gets an instance from inflate, which builds the
 * activity_settings_sound tree and hands its root to bind, or from bind alone on an existing tree.
 * bind resolves seven children by id in a fixed order and stops at the first absent one. An
 * instance therefore exists only when all seven were found and the root is a ScrollView.
 */
package si.GARLENO.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.GARLENO.R;
import si.GARLENO.SettingsViews.SettingsCheckBoxItem;
import si.GARLENO.SettingsViews.SettingsRingtoneItem;

public final class ActivitySettingsSoundBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ScrollView rather than
   * plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SettingsRingtoneItem idPrefGeneralSoundSettingsRingtoneError;

  @NonNull
  public final SettingsRingtoneItem idPrefGeneralSoundSettingsRingtoneNotification;

  @NonNull
  public final SettingsRingtoneItem idPrefGeneralSoundSettingsRingtoneWarning;

  @NonNull
  public final SettingsCheckBoxItem settingsSoundEnabled;

  @NonNull
  public final SettingsCheckBoxItem settingsSoundSystemDefault;

  @NonNull
  public final TextView settingsSoundTitle;

  @NonNull
  public final SettingsCheckBoxItem settingsVibrateEnabled;

  private ActivitySettingsSoundBinding(@NonNull ScrollView rootView,
      @NonNull SettingsRingtoneItem idPrefGeneralSoundSettingsRingtoneError,
      @NonNull SettingsRingtoneItem idPrefGeneralSoundSettingsRingtoneNotification,
      @NonNull SettingsRingtoneItem idPrefGeneralSoundSettingsRingtoneWarning,
      @NonNull SettingsCheckBoxItem settingsSoundEnabled,
      @NonNull SettingsCheckBoxItem settingsSoundSystemDefault,
      @NonNull TextView settingsSoundTitle,
      @NonNull SettingsCheckBoxItem settingsVibrateEnabled) {
    this.rootView = rootView;
    this.idPrefGeneralSoundSettingsRingtoneError = idPrefGeneralSoundSettingsRingtoneError;
    this.idPrefGeneralSoundSettingsRingtoneNotification = idPrefGeneralSoundSettingsRingtoneNotification;
    this.idPrefGeneralSoundSettingsRingtoneWarning = idPrefGeneralSoundSettingsRingtoneWarning;
    this.settingsSoundEnabled = settingsSoundEnabled;
    this.settingsSoundSystemDefault = settingsSoundSystemDefault;
    this.settingsSoundTitle = settingsSoundTitle;
    this.settingsVibrateEnabled = settingsVibrateEnabled;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater uses parent only to build layout
    // parameters and addView below does the attaching; a true attachToParent needs a non-null
    // parent, or addView is called on null.
    View root = inflater.inflate(R.layout.activity_settings_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsSoundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing view; the step
    // order decides which id is reported, e.g. with both the title and the vibrate box absent, the
    // title's id is named.
    missingId: {
      id = R.id.id_pref_general_sound_settings_ringtone_error;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing carries this id.
      SettingsRingtoneItem idPrefGeneralSoundSettingsRingtoneError = ViewBindings.findChildViewById(rootView, id);
      if (idPrefGeneralSoundSettingsRingtoneError == null) {
        break missingId;
      }

      id = R.id.id_pref_general_sound_settings_ringtone_notification;
      SettingsRingtoneItem idPrefGeneralSoundSettingsRingtoneNotification = ViewBindings.findChildViewById(rootView, id);
      if (idPrefGeneralSoundSettingsRingtoneNotification == null) {
        break missingId;
      }

      id = R.id.id_pref_general_sound_settings_ringtone_warning;
      SettingsRingtoneItem idPrefGeneralSoundSettingsRingtoneWarning = ViewBindings.findChildViewById(rootView, id);
      if (idPrefGeneralSoundSettingsRingtoneWarning == null) {
        break missingId;
      }

      id = R.id.settings_sound_enabled;
      SettingsCheckBoxItem settingsSoundEnabled = ViewBindings.findChildViewById(rootView, id);
      if (settingsSoundEnabled == null) {
        break missingId;
      }

      id = R.id.settings_sound_system_default;
      SettingsCheckBoxItem settingsSoundSystemDefault = ViewBindings.findChildViewById(rootView, id);
      if (settingsSoundSystemDefault == null) {
        break missingId;
      }

      id = R.id.settings_sound_title;
      TextView settingsSoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsSoundTitle == null) {
        break missingId;
      }

      id = R.id.settings_vibrate_enabled;
      SettingsCheckBoxItem settingsVibrateEnabled = ViewBindings.findChildViewById(rootView, id);
      if (settingsVibrateEnabled == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ScrollView, even when all
      // seven children were found.
      return new ActivitySettingsSoundBinding((ScrollView) rootView,
          idPrefGeneralSoundSettingsRingtoneError, idPrefGeneralSoundSettingsRingtoneNotification,
          idPrefGeneralSoundSettingsRingtoneWarning, settingsSoundEnabled,
          settingsSoundSystemDefault, settingsSoundTitle, settingsVibrateEnabled);
    }
    // getResourceName turns the numeric id into its package:type/entry name, giving a message such
    // as "Missing required view with ID: package:id/settings_sound_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

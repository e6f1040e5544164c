/*
 * Lets the user choose one of the saved connection settings, stored in preferences as a set of
 * JSON strings. Loading parses them with Gson, rewrites known web service domains to HTTPS (saving
 * the list back when anything changed), sorts them by setting id, binds them to a spinner and
 * reselects the setting named in "settings_name". Each selection copies the chosen setting into
 * flat preference keys read elsewhere and asks the hosting LoginViewPagerActivity to refresh its
 * user list. With no settings saved it moves to the login page and, on the first run only, also
 * opens LoginWelcomeScreen.
 */
package si.GARLENO;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Set;

import si.GARLENO.CustomViews.CustomSpinner;
import si.GARLENO.Domain.ConnectionSettingsValues;
import si.GARLENO.SupportClasses.CommonFunctions;

public class LoginSelectSettingsFragmentPage extends Fragment
{
    private CustomSpinner csConnectionsSpinner;
    /**
     * Mirrors the spinner's selection; it keeps its old value when the list turns out empty,
     * because that branch does not reassign it.
     */
    public ConnectionSettingsValues SelectedConnectionSettings;

    public LoginSelectSettingsFragmentPage(){}

    public static LoginSelectSettingsFragmentPage newInstance() {
        return new LoginSelectSettingsFragmentPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.page_login_select_settings, container, false);

        csConnectionsSpinner = ((CustomSpinner) rootView.findViewById(R.id.spnConnections));

        ImageButton loginButton = ((ImageButton) rootView.findViewById(R.id.login_btn_switch_settings_page));
        ImageButton welcomeButton = ((ImageButton) rootView.findViewById(R.id.login_btn_login_page));

        loginButton.setColorFilter(Color.argb(255, 255, 255, 255)); // White Tint
        welcomeButton.setColorFilter(Color.argb(255, 255, 255, 255)); // White Tint

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        csConnectionsSpinner.SpinnerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {
                // Also fires for the initial selection after an adapter is set. Preferences are
                // written before the activity refreshes users, so code that reads them during that
                // refresh sees the new connection.
                SelectedConnectionSettings = (ConnectionSettingsValues) csConnectionsSpinner.SpinnerView.getSelectedItem();
                updateConnectionPreferences();

                int numberOfItems = 0;
                if (csConnectionsSpinner.SpinnerView != null)
                {
                    // The item count is passed along so the activity knows how many connections
                    // exist.
                    numberOfItems = csConnectionsSpinner.SpinnerView.getAdapter().getCount();
                }
                ((LoginViewPagerActivity)getActivity()).refreshUsersSpinner(SelectedConnectionSettings, numberOfItems);

                // Remembered by name so refreshConnectionSettingsList can reselect this setting
                // the next time the list is loaded.
                CommonFunctions.PreferencesPutString(getActivity(), "settings_name" , SelectedConnectionSettings.get_settingName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list is loaded here rather than in onCreateView because loading reads preferences
        // through getActivity() and may cast it to LoginViewPagerActivity.
        refreshConnectionSettingsList();
    }

    public void NotifyDBOrSettingsChanged()
    {
        // After a reload the count is 0 when no adapter is set, which happens when the saved list
        // is empty.
        refreshConnectionSettingsList();

        int numberOfItems = 0;
        if (csConnectionsSpinner.SpinnerView != null && csConnectionsSpinner.SpinnerView.getAdapter() != null)
        {
            numberOfItems = csConnectionsSpinner.SpinnerView.getAdapter().getCount();
        }
        ((LoginViewPagerActivity)getActivity()).refreshUsersSpinner(SelectedConnectionSettings, numberOfItems);
    }

    private ArrayList getConnectionSettingsList()
    {
        ArrayList<ConnectionSettingsValues> connectionSettingsList = new ArrayList<ConnectionSettingsValues>();
        Gson gson = new Gson();
        // A missing preference yields an empty list. The set has no defined order, hence the sort
        // below: ids 3, 1, 2 are shown as 1, 2, 3.
        Set<String> json = new CommonFunctions().PreferencesGetStringSet(getActivity(), "connection_settings_list", null);
        if (json != null)
        {
            connectionSettingsList.clear();
            for (String settingJson : json)
            {
                connectionSettingsList.add(gson.fromJson(settingJson, ConnectionSettingsValues.class));
            }
        }
        doHttpsUpgradeDatabaseConnectionIfExists(connectionSettingsList);

        Collections.sort(connectionSettingsList, (o1, o2) -> o1.get_settingId() > o2.get_settingId() ? 1 : -1);
        return connectionSettingsList;
    }

    private void doHttpsUpgradeDatabaseConnectionIfExists(ArrayList<ConnectionSettingsValues> connectionSettingsList)
    {
        // Rewrite known web service domains to HTTPS and save the list if anything matched
        if (connectionSettingsList != null)
        {
            // Four prefixes are checked on the lowercased domain: the main host with no scheme or
            // with http, and the dev host with no scheme or with http. All four become the main
            // host over https, and the whole stored value ends up lowercased. Values already
            // starting with https match none of them, so later loads leave them alone.
            boolean doUpgrade = false;
            for (int i = 0; i < connectionSettingsList.size(); i++)
            {
                if (connectionSettingsList.get(i) != null && connectionSettingsList.get(i).get_webServiceDomain() != null)
                {
                    if (connectionSettingsList.get(i).get_webServiceDomain().toLowerCase(Locale.US).startsWith("www.sync-service.example"))
                    {
                        doUpgrade = true;
                        connectionSettingsList.get(i).set_webServiceDomain(connectionSettingsList.get(i).get_webServiceDomain().toLowerCase(Locale.US).replaceFirst("www.sync-service.example", "https://www.sync-service.example"));
                    }
                    else if (connectionSettingsList.get(i).get_webServiceDomain().toLowerCase(Locale.US).startsWith("http://www.sync-service.example"))
                    {
                        doUpgrade = true;
                        connectionSettingsList.get(i).set_webServiceDomain(connectionSettingsList.get(i).get_webServiceDomain().toLowerCase(Locale.US).replaceFirst("http://www.sync-service.example", "https://www.sync-service.example"));
                    }
                    else if (connectionSettingsList.get(i).get_webServiceDomain().toLowerCase(Locale.US).startsWith("dev.sync-service.example"))
                    {
                        doUpgrade = true;
                        connectionSettingsList.get(i).set_webServiceDomain(connectionSettingsList.get(i).get_webServiceDomain().toLowerCase(Locale.US).replaceFirst("dev.sync-service.example", "https://www.sync-service.example"));
                    }
                    else if (connectionSettingsList.get(i).get_webServiceDomain().toLowerCase(Locale.US).startsWith("http://dev.sync-service.example"))
                    {
                        doUpgrade = true;
                        connectionSettingsList.get(i).set_webServiceDomain(connectionSettingsList.get(i).get_webServiceDomain().toLowerCase(Locale.US).replaceFirst("http://dev.sync-service.example", "https://www.sync-service.example"));
                    }
                }
            }

            // The list is saved back only when at least one entry changed.
            if (doUpgrade)
            {
                CommonFunctions.updateConnectionSettingsListToPreference(getActivity(), connectionSettingsList);
            }
        }
    }

    public void refreshConnectionSettingsList()
    {
        int i;
        ArrayList connectionSettings = getConnectionSettingsList();
        if (connectionSettings.size() > 0)
        {
            ArrayAdapter<ConnectionSettingsValues> arrayAdapter = new ArrayAdapter<ConnectionSettingsValues>(getActivity(), android.R.layout.simple_spinner_item, connectionSettings)
            {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    return setCentered(super.getView(position, convertView, parent));
                }

                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    return setCentered(super.getDropDownView(position, convertView, parent));
                }
            };
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Setting an adapter resets the selection, and the item-selected listener will later
            // fire for it as well.
            csConnectionsSpinner.SpinnerView.setAdapter(arrayAdapter);

            if (csConnectionsSpinner.SpinnerView != null && csConnectionsSpinner.SpinnerView.getAdapter().getCount() > 0)
            {
                // If no item matches the remembered name, or none is remembered, the spinner keeps
                // its default selection.
                String currentSettingName = CommonFunctions.PreferencesGetString(getActivity(), "settings_name", null);
                if (currentSettingName != null)
                {

                    for (i = 0; i < csConnectionsSpinner.SpinnerView.getAdapter().getCount(); i++)
                    {
                        ConnectionSettingsValues connectionSetting = (ConnectionSettingsValues)csConnectionsSpinner.SpinnerView.getAdapter().getItem(i);
                        if (connectionSetting.get_settingName().equals(currentSettingName))
                        {
                            csConnectionsSpinner.SpinnerView.setSelection(i);
                            break;
                        }
                    }
                }
            }

            // Read here directly so the connection preferences are current without waiting for the
            // selection listener.
            SelectedConnectionSettings = (ConnectionSettingsValues)csConnectionsSpinner.SpinnerView.getSelectedItem();
            updateConnectionPreferences();
        }
        else
        {
            // Only the presence of "first_time_welcome" is checked; the stored false is never
            // read, so the welcome screen opens once.
            if (!CommonFunctions.PreferenceExists(getActivity(), "first_time_welcome"))
            {
                ((LoginViewPagerActivity)getActivity()).JumpToLoginScreen(null);
                CommonFunctions.PreferencesPutBoolean(getActivity(), "first_time_welcome", false);
                // Clearing the adapter leaves the spinner blank instead of showing stale entries.
                csConnectionsSpinner.SpinnerView.setAdapter(null);
                Intent myIntent = new Intent(getActivity(), LoginWelcomeScreen.class);
                startActivity(myIntent);
            }
            else
            {
                ((LoginViewPagerActivity)getActivity()).JumpToLoginScreen(null);
                csConnectionsSpinner.SpinnerView.setAdapter(null);
            }
        }
    }

    private void updateConnectionPreferences()
    {
        // Flat keys read elsewhere: the timeout and terminal index are stored as strings, and
        // fillUsersObsolete parses "terminalIdx" back to an int. "selected_database" is the
        // setting name plus ".db", the file name fillUsersSpinner builds for the same connection.
        if (SelectedConnectionSettings != null)
        {
            CommonFunctions.PreferencesPutInt(getActivity(), "selected_connection_settings_id", SelectedConnectionSettings.get_settingId());
            CommonFunctions.PreferencesPutString(getActivity(), "selected_connection_settings_title", SelectedConnectionSettings.get_settingTitle());

            CommonFunctions.PreferencesPutBoolean(getActivity(), "secure_webservice_access", SelectedConnectionSettings.is_secureConnection());
            CommonFunctions.PreferencesPutString(getActivity(), "web_service_domain", SelectedConnectionSettings.get_webServiceDomain());
            CommonFunctions.PreferencesPutString(getActivity(), "web_service_path", SelectedConnectionSettings.get_webServicePath());
            CommonFunctions.PreferencesPutString(getActivity(), "web_service_name", SelectedConnectionSettings.get_webServiceName());
            CommonFunctions.PreferencesPutString(getActivity(), "web_service_timeout", String.valueOf(SelectedConnectionSettings.get_webServiceTimeout()));

            CommonFunctions.PreferencesPutBoolean(getActivity(), "password_protected_access", SelectedConnectionSettings.is_accessWithPassword());
            CommonFunctions.PreferencesPutString(getActivity(), "web_service_user", SelectedConnectionSettings.get_userName());
            CommonFunctions.PreferencesPutString(getActivity(), "web_service_pass", SelectedConnectionSettings.get_userPassword());

            CommonFunctions.PreferencesPutString(getActivity(), "terminalIdx",String.valueOf(SelectedConnectionSettings.get_terminalIdx()));
            CommonFunctions.PreferencesPutString(getActivity(), "selected_database", SelectedConnectionSettings.get_settingName()  + ".db");
        }
    }

    /**
     * Relies on android.R.id.text1 in the platform simple_spinner rows used by this adapter.
     */
    private View setCentered(View view) {
        ((TextView)view.findViewById(android.R.id.text1)).setGravity(Gravity.CENTER);
        return view;
    }
}

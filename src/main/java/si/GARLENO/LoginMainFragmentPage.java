/*
 * Shows the login page: a spinner of users read from a per-connection SQLite database, a password
 * field and a version label. The hosting code calls fillUsersSpinner with the chosen connection
 * settings, which opens a DbComm, loads that terminal's users and only then wires the login
 * button. Pressing login, or Enter or Done in the password field, runs mandatoryVersionCheck
 * first; onLoginClicked then compares the password's MD5 with the stored digest and, if the
 * database is permissible for this package, starts MainMenuActivity with the user. The db field
 * and the remembered connection settings persist across calls to fillUsersSpinner.
 */
package si.GARLENO;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import si.GARLENO.CustomViews.CustomEditText;
import si.GARLENO.CustomViews.CustomSpinner;
import si.GARLENO.Database.DbComm;
import si.GARLENO.Domain.ConnectionSettingsValues;
import si.GARLENO.Domain.User;
import si.GARLENO.SupportClasses.CommonFunctions;
import si.GARLENO.SupportClasses.MandatoryUpdater;

public class LoginMainFragmentPage extends Fragment {
    /**
     * Stays null until a fill method finds the database file on disk; once created it is kept and
     * reused by later fills instead of being rebuilt.
     */
    private DbComm db;
    private List<User> userList;
    private CustomSpinner csUsersSpinner;
    private CustomEditText etPassword;
    private Button btnLogin;
    /**
     * Set by fillSpinner to the spinner's current selection and again by onLoginClicked, which
     * passes it to MainMenuActivity as the "USER" extra.
     */
    public User SelectedUser;
    /**
     * Kept so the database reset dialog on the version label can refill the user spinner for the
     * same connection.
     */
    private ConnectionSettingsValues mSelectedConnectionSettings;

    private TextView tvVersion;

    public LoginMainFragmentPage() {

    }

    public static LoginMainFragmentPage newInstance() {
        return new LoginMainFragmentPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.page_login, container, false);

        csUsersSpinner = ((CustomSpinner) rootView.findViewById(R.id.spnLoginName));
        etPassword = ((CustomEditText) rootView.findViewById(R.id.etPassword));
        btnLogin = ((Button) rootView.findViewById(R.id.btnLogin));
        tvVersion = ((TextView) rootView.findViewById(R.id.tvVersion));

        // These two buttons are only tinted here; this class sets no click handlers on them.
        ImageButton loginButton = ((ImageButton) rootView.findViewById(R.id.login_btn_switch_settings_page));
        ImageButton welcomeButton = ((ImageButton) rootView.findViewById(R.id.login_btn_login_page));

        loginButton.setColorFilter(Color.argb(255, 255, 255, 255)); // White Tint
        welcomeButton.setColorFilter(Color.argb(255, 255, 255, 255)); // White Tint

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try
        {
            // The label shows the package versionName prefixed with "v"; the string resource is
            // the fallback when the package manager is null or the package lookup throws
            // NameNotFoundException.
            PackageManager pkManager=getActivity().getPackageManager();
            String pkName=getActivity().getPackageName();
            if(pkManager!=null){
                PackageInfo pkInfo=pkManager.getPackageInfo(pkName, 0);
                tvVersion.setText(String.format("v%s", pkInfo.versionName));
            }
            else{
                tvVersion.setText(getString(R.string.appVersionName));
            }
        }
        catch(PackageManager.NameNotFoundException e)
        {
            tvVersion.setText(getString(R.string.appVersionName));
        }

        etPassword.EditTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        etPassword.EditTextView.setHint(R.string.login_password_hint);
        // A hardware Enter (IME_NULL with an ACTION_DOWN of KEYCODE_ENTER) or the Done action goes
        // through loginClicked, so the keyboard path gets the same mandatory-version check as the
        // button. Returning true consumes every editor action, including ones that trigger
        // nothing.
        etPassword.EditTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                if ((actionId == EditorInfo.IME_NULL && keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    loginClicked.onClick(etPassword.EditTextView);
                }
                return true;
            }
        });

        // A long press on the version label opens a reset dialog when the MD5 of the typed
        // password equals one of two fixed digests; the field is cleared first. Returning false
        // reports the long press as not handled.
        tvVersion.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                if (etPassword != null && etPassword.EditTextView.getText() != null && new CommonFunctions().getMd5(etPassword.EditTextView.getText().toString()).equals("A14EDCABEC92294F1EB1F3E5791CCABF") || (new CommonFunctions().getMd5(etPassword.EditTextView.getText().toString()).equals("B26875EC27F8D4FD40D41FBAAFB6346E")))
                {
                    etPassword.EditTextView.setText(null);

                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                    alertDialog.setTitle("GOD Mode!");
                    alertDialog.setMessage("You'll lose all data");
                    alertDialog.setCancelable(true);
                    alertDialog.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The file comes from the "selected_database" preference, which the
                            // settings page writes as the setting name plus ".db"; on a successful
                            // delete the user spinner is refilled from the remembered connection
                            // settings, otherwise a failure toast is shown.
                            String selectedDatabase = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("selected_database", "");
                            String dbFileName = DbComm.getDatabasePath_v2(getActivity().getApplicationContext(), selectedDatabase);
                            if (dbFileName != null)
                            {
                                File file = new File(dbFileName);
                                boolean deleted = file.delete();
                                if(deleted) {
                                    Toast.makeText(getActivity(), getString(R.string.login_database_deleted), Toast.LENGTH_SHORT).show();
                                    fillUsersSpinner(mSelectedConnectionSettings);
                                } else {
                                    Toast.makeText(getActivity(), getString(R.string.login_database_not_deleted), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                    alertDialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {}
                    });
                    alertDialog.show();
                }
                return false;
            }
        });
    }
    /**
     * Checks whether the installed version matches the mandatory version.
     * Otherwise warns about unsent data or starts downloading the update.
     * @return true if the login may proceed
     */
    private boolean mandatoryVersionCheck(final View v) {
        if (MandatoryUpdater.IsMandatoryEqualToCurrentVersion(getActivity())) {
            return true;
        } else {
            final DbComm dbComm = db;
            // With unsent heads, the update is postponed: acknowledging the warning calls
            // onLoginClicked directly, so login proceeds without passing this check again. With
            // none, the download starts from the "mandatory_version_uri" preference, which may be
            // null if never stored.
            if (dbComm != null && dbComm.getAllUnsentHeadsHumanReadable_v2(null, getActivity()).size() > 0) {
                new AlertDialog.Builder(v.getContext())
                        .setTitle(getString(R.string.mandatory_updater_software_update))
                        .setMessage(getString(R.string.mandatory_updater_new_version_warning))
                        .setNeutralButton(getString(R.string.understand), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) { onLoginClicked(v); }
                        })
                        .show();
            } else {
                String url = CommonFunctions.PreferencesGetString(getActivity(), "mandatory_version_uri", null);
                MandatoryUpdater.setDownloadEnvironment(url, getActivity(), v);
            }
        }
        // False on both non-matching branches, so loginClicked never logs in immediately; any
        // login then happens only through the dialog callback.
        return false;
    }

    public void onLoginClicked(View view) {
        // Login needs a selected user; otherwise a long toast asks for one and nothing else
        // happens.
        if (csUsersSpinner.SpinnerView != null && csUsersSpinner.SpinnerView.getSelectedItem() != null) {
            SelectedUser = (User) csUsersSpinner.SpinnerView.getSelectedItem();
            String password;
            if (etPassword.EditTextView.getText() != null) {
                password = etPassword.EditTextView.getText().toString();
            } else {
                // A null text is treated as an empty password, which allowLogin accepts only for
                // users with no stored password.
                password = "";
            }

            if (allowLogin(SelectedUser, password)) {
                // When the database is not permissible, users with unsent heads may still enter
                // the main menu after acknowledging a warning; without unsent heads the login is
                // refused with an OK-only dialog.
                if (isDatabasePermissible()) {
                    Intent intent = new Intent(getActivity(), MainMenuActivity.class);
                    intent.putExtra("USER", SelectedUser);
                    startActivity(intent);
                } else {
                    final DbComm dbComm = db;
                    if (dbComm.getAllUnsentHeadsHumanReadable_v2(null, getActivity()).size() > 0) {
                        new AlertDialog.Builder(view.getContext())
                                .setTitle(getString(R.string.login_database_not_compatible_title))
                                .setMessage(getString(R.string.login_database_not_compatible_message_warning))
                                .setNeutralButton(getString(R.string.understand), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        Intent intent = new Intent(getActivity(), MainMenuActivity.class);
                                        intent.putExtra("USER", SelectedUser);
                                        startActivity(intent);
                                    }
                                })
                                .show();
                    } else {
                        new AlertDialog.Builder(view.getContext())
                                .setTitle(getString(R.string.login_database_not_compatible_title))
                                .setMessage(getString(R.string.login_database_not_compatible_message))
                                .setPositiveButton(getString(R.string.ok), null)
                                .show();
                    }
                }
            } else {
                // A wrong password clears the field so the next attempt starts empty.
                etPassword.EditTextView.setText("");
                Toast.makeText(getActivity(), getResources().getString(R.string.login_password_incorrect), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.login_select_user), Toast.LENGTH_LONG).show();
        }
    }

    public void fillUsersSpinner(ConnectionSettingsValues currentConnectionSettingsValues)
    {
            // The spinner is emptied before anything else, so users from the previous connection
            // never remain visible, even when a later check returns early.
            mSelectedConnectionSettings = currentConnectionSettingsValues;

            csUsersSpinner.SpinnerView.setAdapter(null);
            fillSpinner(csUsersSpinner.SpinnerView, new ArrayList<User>());

            if (getActivity() != null)
            {
                if (mSelectedConnectionSettings != null)
                {
                    int terminalID = mSelectedConnectionSettings.get_terminalIdx();
                    // A terminal index of -1 means the connection has no terminal; the spinner
                    // stays empty and a toast says so.
                    if (terminalID != -1)
                    {
                        if (db != null)
                        {
                            // removeReference does not reassign the field, so db is still non-null
                            // afterwards and the existing DbComm is reused. The file-existence
                            // check below therefore runs only on the first fill, while db is still
                            // null.
                            db.removeReference();
                        }
                        if (db == null)
                        {
                            // For a setting named "Shop" this is <external
                            // files>/databases/Shop.db, the same name the settings page stores in
                            // "selected_database".
                            String currentDatabaseName = mSelectedConnectionSettings.get_settingName() + ".db";
                            String dbFile = new File(getActivity().getExternalFilesDir(null), "databases").getPath() + "/" + currentDatabaseName;
                            if(!new File(dbFile).exists()) {
                                Toast.makeText(getActivity(), getString(R.string.login_no_database_message), Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                db = new DbComm(getActivity());
                            }
                        }

                        userList = db.getAllUsersForTerminal(mSelectedConnectionSettings.get_terminalIdx());
                        if (userList.size() > 0)
                        {
                            // The login button's listener is attached only when the terminal has
                            // at least one user; an empty list leaves the button without this
                            // handler.
                            btnLogin.setOnClickListener(loginClicked);
                            fillSpinner(csUsersSpinner.SpinnerView, userList);
                        }
                        else
                        {
                            fillSpinner(csUsersSpinner.SpinnerView, new ArrayList<>());
                        }
                    }
                    else
                    {
                        fillSpinner(csUsersSpinner.SpinnerView, new ArrayList<User>());
                        Toast.makeText(getActivity(), getString(R.string.noSelectedTerminalMsg), Toast.LENGTH_LONG).show();
                    }

                }
                else
                {
                    // Without connection settings the older single-database path is used.
                    fillUsersObsolete();
                }
            }
    }

    /**
     * Older path: reads the terminal from the "terminalIdx" preference string (default "-1") and
     * always uses the fixed database file mobos.db. Unlike fillUsersSpinner, removeReference runs
     * after db is guaranteed to exist.
     */
    protected void fillUsersObsolete()
    {
        try
        {
            fillSpinner(csUsersSpinner.SpinnerView, new ArrayList<>());
            if(getActivity()!=null)
            {
                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getActivity());
                String terminalId = settings.getString("terminalIdx","-1");
                if(!terminalId.equals("-1"))
                {
                    if (db == null)
                    {
                        String dbFile = new File(getActivity().getExternalFilesDir(null), "databases").getPath() + "/mobos.db";
                        if(!new File(dbFile).exists()) {
                            Toast.makeText(getActivity(), getString(R.string.login_no_database_message), Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            db = new DbComm(getActivity());
                        }
                    }
                    db.removeReference();
                    // Integer.parseInt throws on a non-numeric preference; the catch below turns
                    // that into a toast.
                    userList = db.getAllUsersForTerminal(Integer.parseInt(terminalId));
                    if(userList.size()>0)
                    {
                        btnLogin.setOnClickListener(loginClicked);
                        fillSpinner(csUsersSpinner.SpinnerView, userList);
                    }
                    else
                    {
                        fillSpinner(csUsersSpinner.SpinnerView, new ArrayList<>());
                    }
                }
                else
                {
                    fillSpinner(csUsersSpinner.SpinnerView, new ArrayList<User>());
                    Toast.makeText(getActivity(), getString(R.string.noSelectedTerminalMsg), Toast.LENGTH_LONG).show();
                }
            }

        } catch (Exception e) {
            // Any exception ends here, shown as a long toast with the exception message appended
            // to the resource text.
            Toast.makeText(getActivity(), getString(R.string.login_error_fill_users_spinner) + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A stored password is an MD5 digest: it is uppercased and compared with getMd5 of the typed
     * text, the same case the version-label check compares against. A user with a null or empty
     * stored password is admitted only with an empty typed password.
     */
    private boolean allowLogin(User user, String password) {
        if (user.get_password() != null && !user.get_password().isEmpty()) {
            String dbPassword = user.get_password().toUpperCase();
            String pass = new CommonFunctions().getMd5(password);
            return dbPassword.equals(pass);
        }
        return password == null || password.isEmpty();
    }

    private boolean isDatabasePermissible() {
        // A null or empty package name counts as not permissible and leads to the
        // incompatible-database dialogs in onLoginClicked.
        final String packageName = getActivity().getPackageName();
        if (packageName != null && !packageName.isEmpty()) {
            return db.isDatabasePermissible(packageName);
        }
        return false;
    }

    private void fillSpinner(Spinner spinner, List<User> list) {
        // Does nothing once the fragment is detached, since the adapter needs the activity as its
        // context.
        if (getActivity() == null) { return; }

        ArrayAdapter<User> arrayAdapter = new ArrayAdapter<User>(getActivity(), android.R.layout.simple_spinner_item, list) {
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
        spinner.setAdapter(arrayAdapter);

        // A non-empty list updates SelectedUser to whatever the spinner reports after the new
        // adapter is set; an empty list leaves SelectedUser as it was.
        if (list.size() > 0) {
            SelectedUser = (User) spinner.getSelectedItem();
        }
    }

    private View setCentered(View view) {
        ((TextView)view.findViewById(android.R.id.text1)).setGravity(Gravity.CENTER);
        return view;
    }

    /**
     * Shared handler for the login button and the password field's Enter/Done action;
     * onLoginClicked runs only when the installed version already equals the mandatory one.
     */
    private View.OnClickListener loginClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mandatoryVersionCheck(v)) {
                onLoginClicked(v);
            }
        }
    };

}

/*
 * The launcher screen, built on a two-page ViewPager: page 0 is LoginMainFragmentPage and page 1
 * is LoginSelectSettingsFragmentPage. The adapter's instantiateItem stores whichever fragment
 * instance the pager actually uses, fresh or restored, in loginPage and selectSettingsPage. The
 * activity routes calls to them: refreshUsersSpinner goes to the login page, and change notices on
 * restart go to the selection page. The Jump methods ignore their View argument.
 */
package si.GARLENO;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import si.GARLENO.Domain.ConnectionSettingsValues;
import si.GARLENO.SupportClasses.IFC;
import si.GARLENO.databinding.LoginViewPagerActivityBinding;

/**
 * The launcher: a ViewPager with the login page (0) and the connection selection page (1).
 */
public class LoginViewPagerActivity extends AppCompatActivity {

    private ViewPager vpLogin;
    private LoginMainFragmentPage loginPage;
    private LoginSelectSettingsFragmentPage selectSettingsPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginViewPagerActivityBinding binding = LoginViewPagerActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Set before the pages exist: the selection page jumps to the login page from its
        // onActivityCreated when there is no connection set.
        vpLogin = binding.loginViewPager;
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps the off-screen page from being resumed; only
        // the visible page reaches onResume.
        vpLogin.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gives the selection page; getCount limits positions to
                // 0 and 1.
                return position == 0 ? LoginMainFragmentPage.newInstance() : LoginSelectSettingsFragmentPage.newInstance();
            }

            // The pager gives back the pages the fragment manager restored, if any.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // getItem runs only when no fragment is stored for this position, so the fields
                // must be set here rather than in getItem; otherwise, after a restore, they would
                // point at fragments that are never shown.
                Fragment page = (Fragment) super.instantiateItem(container, position);
                if (position == 0) {
                    loginPage = (LoginMainFragmentPage) page;
                } else {
                    selectSettingsPage = (LoginSelectSettingsFragmentPage) page;
                }
                return page;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
    }

    /**
     * Back from another screen (welcome, settings, main menu): the connection sets or the
     * database may have changed.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // isAdded skips a page that was stored but is no longer attached.
        if (selectSettingsPage != null && selectSettingsPage.isAdded()) {
            selectSettingsPage.NotifyDBOrSettingsChanged();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.login_view_pager, menu);
        return true;
    }

    /**
     * Settings: back from them, onRestart shows the changed connection sets.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            startActivityForResult(new Intent(this, SettingsActivityMain.class), IFC.ACTIVITY_RESULT.MAIN_SETTINGS);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void refreshUsersSpinner(ConnectionSettingsValues connectionSettingsValues, int numberOfItems) {
        // The spinner is filled only when the login page has been stored and is attached;
        // otherwise the call has no effect.
        if (loginPage != null && loginPage.isAdded()) {
            loginPage.fillUsersSpinner(connectionSettingsValues);
        }
    }

    public void JumpToLoginScreen(View v) {
        // Index 0 is the login page, as getItem defines.
        vpLogin.setCurrentItem(0);
    }

    public void JumpToSettingsScreen(View v) {
        vpLogin.setCurrentItem(1);
    }
}

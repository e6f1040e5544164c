/*
 * Lets the user narrow a manual inventory list by item, location, category, processing status and
 * two include-sub flags, then returns the chosen FilterParameters to the calling activity. The
 * activity only hosts FilterFragment and routes the clear and home menu items. The fragment keeps
 * the selection in its current code and title fields and takes new picks from SearchSubject
 * through onActivityResult. It stores the two include-sub flags in default shared preferences.
 * Every change builds a FilterParameters through getFilterWithValues and starts a background count
 * through DbComm, and the result is shown as a live number until the search button sends that same
 * object back.
 */
package si.GARLENO;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import si.GARLENO.Database.DbComm;
import si.GARLENO.Domain.FilterParameters;
import si.GARLENO.Domain.MyFilter;
import si.GARLENO.Domain.MyMenu;
import si.GARLENO.Domain.MySubject;

/**
 * Expects the starting intent to carry the "MYMENU" and "FILTERPARAMETERS" extras, which the
 * fragment reads. On search, the result intent carries the edited "FILTERPARAMETERS" with
 * RESULT_OK.
 */
public class ManualInventoryFilter extends AppCompatActivity {

    public ManualInventoryFilter() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_inventory_filter);

        // The fragment is added only on first creation. After recreation the FragmentManager
        // restores it under the same tag, and adding it again would stack a second copy in the
        // container.
        if (savedInstanceState == null) {

            FilterFragment filterFragment = new FilterFragment();
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction()
                    .add(R.id.container, filterFragment, "MANUALINVENTORYFILTER")
                    .commit();
        }

        // Shows the up arrow, which onOptionsItemSelected handles as back.
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.manual_inventory_filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Finds the fragment by the tag it was added with in onCreate. A null result just skips
        // clearing, and this item still falls through to the superclass call.
        if (id == R.id.action_clear) {
            FragmentManager fm = getSupportFragmentManager();
            FilterFragment filterFragment = (FilterFragment) fm.findFragmentByTag("MANUALINVENTORYFILTER");
            if (filterFragment != null) {
                filterFragment.clearValues();
            }
        } else if (id == android.R.id.home) {
            // Up behaves exactly like back, so the activity closes without setting a result.
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Retained fragment: its fields outlive configuration changes while its views are rebuilt.
     * onCreateView relies on this to keep the user's edits.
     */
    public static class FilterFragment extends Fragment {

        private TextView etItemCode;
        private TextView etLocationCode;
        private TextView etCategoryCode;
        private ImageButton ibItemClear;
        private ImageButton ibLocationClear;
        private ImageButton ibCategoryClear;
        private HorizontalScrollView hsvItemCode;
        private HorizontalScrollView hsvLocationCode;
        private HorizontalScrollView hsvCategoryCode;
        private TextView tvFilterResultCount;
        private RadioGroup rgStatus;
        private RadioButton rbStatusAll;
        private RadioButton rbStatusProcessed;
        private RadioButton rbStatusNotProcessed;
        private CheckBox cbIncludeSubLocations;
        private CheckBox cbIncludeSubCategories;
        private ProgressBar pbProgress;
        private Button btnSearch;

        /**
         * Parameters received from the intent, later replaced by clearValues. They supply the firm
         * for every built filter and the status shown when controls are first filled.
         */
        private FilterParameters filterParams;
        /**
         * Supplies the firm for the SearchSubject filters, which is separate from the firm taken
         * from filterParams.
         */
        private MyMenu myMenu;
        /**
         * Null means nothing is chosen, which is the state after a clear. A search result that
         * lacks a code or title stores an empty string instead.
         */
        private String currentAssetCode;
        private String currentLocationCode;
        private String currentCategoryCode;
        private String currentAssetTitle;
        private String currentLocationTitle;
        private String currentCategoryTitle;

        /**
         * Assigned in onActivityCreated and reassigned by every background count.
         */
        private DbComm db;

        public FilterFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_manual_inventory_filter, container, false);

            // myMenu is read again on every view creation. filterParams and the current fields are
            // loaded only while filterParams is still null, which is the first creation of this
            // retained instance. After a rotation the user's picks survive instead of being reset
            // to the intent values.
            Bundle extras = getActivity().getIntent().getExtras();
            myMenu = null;
            if (extras != null) {
                myMenu = (MyMenu) extras.getSerializable("MYMENU");
                if (filterParams == null) {
                    filterParams = (FilterParameters) extras.getSerializable("FILTERPARAMETERS");

                    currentAssetCode = filterParams.get_itemCode();
                    currentLocationCode = filterParams.get_locationCode();
                    currentCategoryCode = filterParams.get_categoryCode();
                    currentAssetTitle = filterParams.get_itemTitle();
                    currentLocationTitle = filterParams.get_locationTitle();
                    currentCategoryTitle = filterParams.get_categoryTitle();
                }
            }

            return rootView;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Needed so that the filterParams null check in onCreateView means first creation.
            setRetainInstance(true);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            etItemCode = (TextView) view.findViewById(R.id.manual_inventory_filter_et_item_code);
            ibItemClear = (ImageButton) view.findViewById(R.id.manual_inventory_filter_ib_item_clear);
            etLocationCode = (TextView) view.findViewById(R.id.manual_inventory_filter_et_location_code);
            ibLocationClear = (ImageButton) view.findViewById(R.id.manual_inventory_filter_ib_location_clear);
            etCategoryCode = (TextView) view.findViewById(R.id.manual_inventory_filter_et_category_code);
            ibCategoryClear = (ImageButton) view.findViewById(R.id.manual_inventory_filter_ib_category_clear);
            hsvItemCode = (HorizontalScrollView) view.findViewById(R.id.manual_inventory_filter_hsv_item_code);
            hsvLocationCode = (HorizontalScrollView) view.findViewById(R.id.manual_inventory_filter_hsv_location_code);
            hsvCategoryCode = (HorizontalScrollView) view.findViewById(R.id.manual_inventory_filter_hsv_category_code);
            tvFilterResultCount = (TextView) view.findViewById(R.id.manual_inventory_filter_tv_result_count);
            rgStatus = (RadioGroup) view.findViewById(R.id.manual_inventory_filter_rg_status);
            rbStatusAll = (RadioButton) view.findViewById(R.id.manual_inventory_filter_rb_status_all);
            rbStatusProcessed = (RadioButton) view.findViewById(R.id.manual_inventory_filter_rb_status_processed);
            rbStatusNotProcessed = (RadioButton) view.findViewById(R.id.manual_inventory_filter_rb_status_not_processed);
            cbIncludeSubLocations = (CheckBox) view.findViewById(R.id.manual_inventory_filter_cb_location_include_sub_locations);
            cbIncludeSubCategories = (CheckBox) view.findViewById(R.id.manual_inventory_filter_cb_category_include_sub_categories);
            pbProgress = (ProgressBar) view.findViewById(R.id.manual_inventory_filter_pb_progress);
            btnSearch = (Button) view.findViewById(R.id.manual_inventory_filter_btn_search);

            // The checkboxes start from the stored preferences, not from the incoming
            // FilterParameters. The last state chosen on this screen therefore carries over
            // between visits.
            cbIncludeSubLocations.setChecked(PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .getBoolean(("manual_inventory_include_sub_locations"), false));

            cbIncludeSubCategories.setChecked(PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .getBoolean(("manual_inventory_include_sub_categories"), false));
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            db = new DbComm(getActivity());
            // Each clear button returns one criterion to the null state, empties its text, scrolls
            // it back to the start and recounts.
            ibItemClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    etItemCode.setText("");
                    currentAssetCode = null;
                    currentAssetTitle = null;

                    hsvItemCode.scrollTo(0, 0);

                    getCountAssetsByFilter();
                }
            });
            ibLocationClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    etLocationCode.setText("");
                    currentLocationCode = null;
                    currentLocationTitle = null;

                    hsvLocationCode.scrollTo(0, 0);

                    getCountAssetsByFilter();
                }
            });
            ibCategoryClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    etCategoryCode.setText("");
                    currentCategoryCode = null;
                    currentCategoryTitle = null;

                    hsvCategoryCode.scrollTo(0, 0);

                    getCountAssetsByFilter();
                }
            });

            // Each text field opens SearchSubject with the firm from myMenu, a fixed type value
            // and the current code as the starting search text. The request code (19 item, 12
            // location, 11 category) tells onActivityResult which field to fill.
            etItemCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyFilter filter = new MyFilter();
                    filter.set_firm(myMenu.get_firm());
                    filter.set_type(1012);
                    filter.set_searchText((currentAssetCode != null) ? currentAssetCode : "");

                    Intent intent = new Intent(getActivity(), SearchSubject.class);
                    intent.putExtra("MYFILTER", filter);
                    startActivityForResult(intent, 19);
                }
            });
            etLocationCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyFilter filter = new MyFilter();
                    filter.set_firm(myMenu.get_firm());
                    filter.set_type(1002);
                    filter.set_searchText((currentLocationCode != null) ? currentLocationCode : "");

                    Intent intent = new Intent(getActivity(), SearchSubject.class);
                    intent.putExtra("MYFILTER", filter);
                    startActivityForResult(intent, 12);
                }
            });
            etCategoryCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyFilter filter = new MyFilter();
                    filter.set_firm(myMenu.get_firm());
                    filter.set_type(1005);
                    filter.set_searchText((currentCategoryCode != null) ? currentCategoryCode : "");

                    Intent intent = new Intent(getActivity(), SearchSubject.class);
                    intent.putExtra("MYFILTER", filter);
                    startActivityForResult(intent, 11);
                }
            });
            // Fires on user taps. It also fires when fillControlValues checks a different button,
            // so that call can start an extra count.
            rgStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    getCountAssetsByFilter();
                }
            });

            // Builds the result from the current fields, the preferences and the radio state, not
            // from filterParams. Values the user never touched therefore come from what
            // onCreateView loaded.
            btnSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FilterParameters filterParamsNew = getFilterWithValues();

                    Intent data = new Intent();
                    data.putExtra("FILTERPARAMETERS", filterParamsNew);
                    getActivity().setResult(Activity.RESULT_OK, data);

                    getActivity().finish();
                }
            });

            cbIncludeSubLocations.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preference is written before recounting because getFilterWithValues
                    // reads the flag from preferences, not from the checkbox. apply updates the
                    // in-memory values at once, so the count that follows already sees the new
                    // state. The write is skipped when the stored value already matches.
                    if (PreferenceManager.getDefaultSharedPreferences(getActivity())
                            .getBoolean(("manual_inventory_include_sub_locations"), false)
                            != cbIncludeSubLocations.isChecked()) {
                        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                                .putBoolean("manual_inventory_include_sub_locations", cbIncludeSubLocations.isChecked())
                                .apply();
                    }
                    getCountAssetsByFilter();
                }
            });
            // Same handling as the sub-locations box, for the sub-categories preference key.
            cbIncludeSubCategories.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PreferenceManager.getDefaultSharedPreferences(getActivity())
                            .getBoolean(("manual_inventory_include_sub_categories"), false)
                            != cbIncludeSubCategories.isChecked()) {
                        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                                .putBoolean("manual_inventory_include_sub_categories", cbIncludeSubCategories.isChecked())
                                .apply();
                    }
                    getCountAssetsByFilter();
                }
            });

            // The radio buttons have not been set from the parameters yet. For that reason the
            // built object's status is replaced by the one in filterParams before the controls are
            // filled. Codes and titles come from the current fields, which hold either the intent
            // values or edits kept across a rotation.
            FilterParameters shownParams = getFilterWithValues();
            shownParams.set_obdelano(filterParams.get_obdelano());
            fillControlValues(shownParams);
            // Shows the initial count. fillControlValues above may already have queued one through
            // the radio listener.
            getCountAssetsByFilter();
        }

        /**
         * Fills the field that matches the request code from the returned "SUBJECT", always as
         * "code - title" with missing parts left blank, so a subject with neither part shows " -
         * ". Any exception, such as a null data intent with RESULT_OK or a wrong extra type, ends
         * as a toast showing its message.
         */
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            try {
                if (resultCode == Activity.RESULT_OK && data.getExtras() != null) {
                    if (requestCode == 19) {
                        MySubject subject = (MySubject) data.getExtras().getSerializable("SUBJECT");
                        if (subject != null) {
                            hsvItemCode.scrollTo(0, 0);
                            etItemCode.setText(((subject.get_code() != null) ? subject.get_code() : "")
                                    + " - " + ((subject.get_title() != null) ? subject.get_title() : ""));
                            currentAssetCode = (subject.get_code() != null) ? subject.get_code() : "";
                            currentAssetTitle = (subject.get_title() != null) ? subject.get_title() : "";
                        }
                    } else if (requestCode == 11) {
                        MySubject subject = (MySubject) data.getExtras().getSerializable("SUBJECT");
                        if (subject != null) {
                            hsvCategoryCode.scrollTo(0, 0);
                            etCategoryCode.setText(((subject.get_code() != null) ? subject.get_code() : "")
                                    + " - " + ((subject.get_title() != null) ? subject.get_title() : ""));
                            currentCategoryCode = (subject.get_code() != null) ? subject.get_code() : "";
                            currentCategoryTitle = (subject.get_title() != null) ? subject.get_title() : "";
                        }
                    } else if (requestCode == 12) {
                        MySubject subject = (MySubject) data.getExtras().getSerializable("SUBJECT");
                        if (subject != null) {
                            hsvLocationCode.scrollTo(0, 0);
                            etLocationCode.setText(((subject.get_code() != null) ? subject.get_code() : "")
                                    + " - " + ((subject.get_title() != null) ? subject.get_title() : ""));
                            currentLocationCode = (subject.get_code() != null) ? subject.get_code() : "";
                            currentLocationTitle = (subject.get_title() != null) ? subject.get_title() : "";
                        }
                    }
                }
                // Recounts after every return, including a cancel or an unknown request code.
                getCountAssetsByFilter();
            } catch (Exception ex) {
                Toast.makeText(getActivity(), ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Creates a new object each call, so the returned result and queued counts never share
         * state with filterParams or with each other.
         */
        private FilterParameters getFilterWithValues() {
            FilterParameters filter = new FilterParameters();
            filter.set_firm(filterParams.get_firm());
            filter.set_itemCode(currentAssetCode);
            filter.set_itemTitle(currentAssetTitle);
            filter.set_locationCode(currentLocationCode);
            filter.set_locationTitle(currentLocationTitle);
            filter.set_categoryCode(currentCategoryCode);
            filter.set_categoryTitle(currentCategoryTitle);
            // The flags come from preferences, which the checkbox listeners and clearValues keep
            // equal to the boxes.
            filter.set_include_sub_locations(PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .getBoolean("manual_inventory_include_sub_locations", false));
            filter.set_include_sub_categories(PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .getBoolean("manual_inventory_include_sub_categories", false));

            // Not processed maps to false and processed maps to true. Anything else, including
            // "all" or no button checked, maps to null.
            if (rbStatusNotProcessed.isChecked()) {
                filter.set_obdelano(false);
            } else if (rbStatusProcessed.isChecked()) {
                filter.set_obdelano(true);
            } else {
                filter.set_obdelano(null);
            }

            return filter;
        }

        /**
         * Counts matching assets off the main thread and shows the number. execute runs these
         * tasks one at a time on the serial executor, so counts finish in the order they were
         * started and the last requested count is shown last.
         */
        private class AsyncGetCountAssetByFilter extends AsyncTask<FilterParameters, Integer, Integer> {

            @Override
            protected Integer doInBackground(FilterParameters... filterParameters) {
                try {
                    db = new DbComm(getActivity());
                    int count = db.getCountAssetByFilter(filterParameters[0]);
                    return count;
                } catch (Exception e) {
                    Log.e("AsyncGetCountAssetByFil", "Error i AsyncGetCountAssetByFilter" + e.getMessage());
                    // A failed count is logged and returns 0, so the screen shows 0 rather than an
                    // error.
                    return 0;
                }
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
            }

            @Override
            protected void onPostExecute(Integer result) {
                // Runs on the main thread, so the views can be updated here. It hides the progress
                // bar that getCountAssetsByFilter made visible.
                tvFilterResultCount.setText(String.valueOf(result));
                pbProgress.setVisibility(View.GONE);
            }
        }

        /**
         * Shows the progress bar and takes a snapshot of the filter on the main thread before the
         * task starts. The background work then reads neither the views nor the current fields.
         */
        private void getCountAssetsByFilter() {
            pbProgress.setVisibility(View.VISIBLE);

            FilterParameters filterParameters = getFilterWithValues();
            new AsyncGetCountAssetByFilter().execute(filterParameters);
        }

        /**
         * Called by the activity's clear menu item. It replaces filterParams with a fresh
         * FilterParameters that carries only the firm, so a later onActivityCreated also starts
         * from that cleared state.
         */
        public void clearValues() {
            FilterParameters filterParamsNew = new FilterParameters();
            filterParamsNew.set_firm(filterParams.get_firm());

            filterParams = filterParamsNew;
            fillControlValues(filterParams);

            // fillControlValues above may change the radio selection and fire a count while the
            // old codes are still set. The count at the end runs after these fields are nulled
            // and, because tasks run serially, its number replaces the earlier one.
            currentLocationCode = null;
            currentCategoryCode = null;
            currentAssetCode = null;
            currentLocationTitle = null;
            currentCategoryTitle = null;
            currentAssetTitle = null;

            // setChecked does not call the click listeners registered above, so the stored
            // preferences are written here as well.
            cbIncludeSubLocations.setChecked(false);
            cbIncludeSubCategories.setChecked(false);
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                    .putBoolean("manual_inventory_include_sub_locations", false)
                    .putBoolean("manual_inventory_include_sub_categories", false)
                    .apply();

            // The final count reflects the fully cleared state, both in the fields and in the
            // preferences.
            getCountAssetsByFilter();
        }

        /**
         * Writes each pair as the code, then " - " when either part is present, then the title.
         * For example, code "A1" with a null title shows "A1 - ", and both null give an empty
         * field. Status true checks processed, false checks not processed, and null checks all.
         */
        private void fillControlValues(FilterParameters filterParamsNew) {
            String tmpStr = ((filterParamsNew.get_itemCode() != null) ? filterParamsNew.get_itemCode() : "");
            tmpStr += ((filterParamsNew.get_itemCode() != null || filterParamsNew.get_itemTitle() != null) ? " - " : "");
            tmpStr += (filterParamsNew.get_itemTitle() != null) ? filterParamsNew.get_itemTitle() : "";
            etItemCode.setText(tmpStr);

            tmpStr = ((filterParamsNew.get_locationCode() != null) ? filterParamsNew.get_locationCode() : "");
            tmpStr += ((filterParamsNew.get_locationCode() != null || filterParamsNew.get_locationTitle() != null) ? " - " : "");
            tmpStr += (filterParamsNew.get_locationTitle() != null) ? filterParamsNew.get_locationTitle() : "";
            etLocationCode.setText(tmpStr);

            tmpStr = ((filterParamsNew.get_categoryCode() != null) ? filterParamsNew.get_categoryCode() : "");
            tmpStr += ((filterParamsNew.get_categoryCode() != null || filterParamsNew.get_categoryTitle() != null) ? " - " : "");
            tmpStr += (filterParamsNew.get_categoryTitle() != null) ? filterParamsNew.get_categoryTitle() : "";
            etCategoryCode.setText(tmpStr);

            if (filterParamsNew.get_obdelano() != null) {
                if (filterParamsNew.get_obdelano()) {
                    rbStatusProcessed.setChecked(true);
                } else {
                    rbStatusNotProcessed.setChecked(true);
                }
            } else {
                rbStatusAll.setChecked(true);
            }
            // Returns each scroll view to the start so the beginning of the new text stays
            // visible.
            hsvItemCode.scrollTo(0, 0);
            hsvLocationCode.scrollTo(0, 0);
            hsvCategoryCode.scrollTo(0, 0);
        }
    }
}

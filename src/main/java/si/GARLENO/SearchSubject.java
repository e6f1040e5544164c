/*
 * Lets the user search a list of subjects and pick one. The activity hosts a retained fragment
 * that reads an optional MyFilter from the launching intent, loads matching subjects from DbComm
 * on an AsyncTask and shows them with a result counter. Each search button click builds a new
 * MyFilter from the search text and both sort spinners and starts a new query; text edits, spinner
 * choices and the Enter key all funnel into that same click. Input listeners are attached only
 * after a load finishes, and clicks are ignored until onResume has run. Tapping a row returns that
 * subject to the caller as the activity result.
 */
package si.GARLENO;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import si.GARLENO.Database.DbComm;
import si.GARLENO.Domain.MyFilter;
import si.GARLENO.Domain.MySubject;
import si.GARLENO.Domain.SortValue;

/**
 * Hosts the search fragment and sends the action bar's up button through normal back handling.
 */
public class SearchSubject extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_subject);
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores it, and adding again would put a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new PlaceholderFragment())
                    .commit();
        }

        //nastavljanje home gumba da povratni gumb v glavi deluje
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme provides no action bar, so the up arrow
        // is enabled only when one exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search_subject, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed here with no further action.
            return true;
        }

        // handle home button
        if (id == android.R.id.home) {
            // Up behaves exactly like the back key, so the caller regains control the same way in
            // both cases.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment {
        private ListView lvSubjectList;
        private ImageButton btnSearch;
        private EditText etSearchValue;
        private TextView twResultCounter;
        private Spinner spnSortValues;
        private Spinner spnSortAscDesc;
        private DbComm db;
        private ProgressBar pbProgress;
        private ArrayAdapter<MySubject> listAdapter;
        private List<MySubject> subjectList;
        /**
         * Current query; null when the activity starts without extras, and replaced by a new
         * MyFilter on every accepted search click.
         */
        private MyFilter filter;

        /**
         * Stays false until onResume, so search clicks raised while widgets are filled from the
         * intent and wired up do not start queries.
         */
        private boolean afterInitialLoad = false;

        /**
         * Cleared for every new view set in onViewCreated, so onPostExecute attaches the input
         * listeners exactly once per set of views.
         */
        private boolean eventsConnected = false;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // A retained instance keeps fields such as filter across configuration changes while
            // its views are rebuilt, which is why onViewCreated fetches every widget again and
            // resets eventsConnected.
            setRetainInstance(true);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            //pridobi filter
            Bundle extras = this.getActivity().getIntent().getExtras();
            // Without extras, filter keeps its current value, which is null on first creation.
            if (extras != null) {
                //obstaja, dobi filter - aktivnost lahko odprta brez filtra, se pravi, da je cel list
                filter = (MyFilter) extras.getSerializable("MYFILTER");
            }

            //poračunaj Title bar text
            if (filter != null) {
                // The title changes only for filter types 1002 and 1005; any other type, or no
                // filter, leaves the current title in place.
                if (filter.get_type() == 1002) {
                    getActivity().setTitle(R.string.title_activity_search_location);

                } else if (filter.get_type() == 1005) {
                    getActivity().setTitle(R.string.title_activity_search_category);
                }
            }

            // attachToRoot is false because the fragment manager attaches the returned view to the
            // container itself.
            return inflater.inflate(R.layout.fragment_search_subject, container, false);
        }

        /**
         * Copies the saved view's text into the target when a saved view is given and returns the
         * target either way; with a null saved view the target is returned unchanged.
         */
        private TextView restoreTextView(TextView textViewToRestore, TextView textViewSaved) {
            if (textViewSaved != null) {
                textViewToRestore.setText(textViewSaved.getText());
            }

            return textViewToRestore;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            //#region Elementi na View-u
            lvSubjectList = (ListView) view.findViewById(R.id.search_subject_lv_results);
            // These references belong to the current view set and are replaced after each view
            // recreation.
            btnSearch = (ImageButton) view.findViewById(R.id.search_subject_ib_search);
            etSearchValue = (EditText) view.findViewById(R.id.search_subject_et_search_value);
            twResultCounter = (TextView) view.findViewById(R.id.search_subject_counter);

            spnSortValues = (Spinner) view.findViewById(R.id.search_subject_sort_spn_values);
            spnSortAscDesc = (Spinner) view.findViewById(R.id.search_subject_sort_spn_asc_desc);
            pbProgress = (ProgressBar) view.findViewById(R.id.search_subject_pb_progress);
            // Freshly inflated views carry no listeners, so the flag is cleared and the next
            // finished load attaches them again.
            eventsConnected = false;

            //#endregion
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            // Cleared here and set again in onResume, so the setText and spinner setup below
            // cannot trigger a search through the button.
            afterInitialLoad = false;

            //Create new db connection
            db = new DbComm(getActivity());


            //#region Dodaj enkrat podatke v list view
            if (subjectList == null) {
                // With a filter, its search text prefills the box, with null treated as an empty
                // string; selecting all lets the first keystroke replace it.
                if (filter != null) {
                    //Nastavi filter string v edit text
                    etSearchValue.setText(filter.get_searchText() != null ? filter.get_searchText() : "");
                }
                //Vse označi
                etSearchValue.selectAll();
                // The progress bar is shown before the task starts and hidden in onPostExecute
                // whether or not rows came back.
                pbProgress.setVisibility(View.VISIBLE);
                //Pridobivanje podatkov
                new AsyncGetSubjectList().execute(filter);
            }
            //#endregion

            //Sort values spinner
            List<SortValue> sortValues = new ArrayList<SortValue>();
            // Each SortValue pairs a key carried in the filter with the localized label shown in
            // the spinner; Code is first and so is the initial selection.
            sortValues.add(new SortValue("Code", getResources().getString(R.string.subject_sort_code)));
            sortValues.add(new SortValue("Name_full", getResources().getString(R.string.subject_sort_title)));

            ArrayAdapter<SortValue> adptSortValues = new ArrayAdapter<SortValue>(getActivity(),
                    android.R.layout.simple_spinner_item, sortValues);

            adptSortValues.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnSortValues.setAdapter(adptSortValues);

            //Sort ASC DESC spinner
            List<SortValue> sortAscDesc = new ArrayList<SortValue>();
            // Direction choices follow the same pattern; ASC is first and so is selected
            // initially.
            sortAscDesc.add(new SortValue("ASC", getResources().getString(R.string.subject_sort_order_asc)));
            sortAscDesc.add(new SortValue("DESC", getResources().getString(R.string.subject_sort_order_desc)));

            ArrayAdapter<SortValue> adptSortAscDesc = new ArrayAdapter<SortValue>(getActivity(),
                    android.R.layout.simple_spinner_item, sortAscDesc);

            adptSortAscDesc.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnSortAscDesc.setAdapter(adptSortAscDesc);

            //#region Listenerji

            lvSubjectList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Delegates to onLvSubjectItemsClick, which sends the tapped subject back to
                    // the caller.
                    onLvSubjectItemsClick(adapterView, view, i, l);
                }
            });

            btnSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks before onResume do nothing, so events raised while widgets are filled
                    // and listeners attached do not start extra queries.
                    if (afterInitialLoad) {
                        filter = new MyFilter(filter);
                        // Text and both sort choices are read from the widgets on every click; a
                        // spinner with no selection stores null in the filter.
                        filter.set_searchText(etSearchValue.getText() != null ? etSearchValue.getText().toString() : "");
                        filter.set_columnOrder(spnSortValues.getSelectedItem() != null ? (SortValue) spnSortValues.getSelectedItem() : null);
                        filter.set_ascDescOrder(spnSortAscDesc.getSelectedItem() != null ? (SortValue) spnSortAscDesc.getSelectedItem() : null);

                        // The bar stays visible until this task's onPostExecute hides it.
                        pbProgress.setVisibility(View.VISIBLE);

                        //Pridobivanje podatkov
                        new AsyncGetSubjectList().execute(filter);
                    }
                }
            });

            //endregion


        }

        @Override
        public void onResume() {
            super.onResume();

            afterInitialLoad = true;//from resume on, every user action will issue the query, up to now, it was just filling widgets with intent data...
        }

        private void onLvSubjectItemsClick(AdapterView<?> adapterView, View view, int i, long l) {
            // getItemAtPosition reads through the list's adapter, so position i yields the subject
            // that SubjectArrayAdapter drew in that row.
            MySubject subject = (MySubject) lvSubjectList.getItemAtPosition(i);

            // getActivity is null once the fragment is detached, in which case the tap is dropped.
            if (subject != null && getActivity() != null) {
                //now send back to parent as good result
                Intent intent = new Intent();
                // The subject is returned under the key SUBJECT with RESULT_OK, and finish hands
                // control back to the caller.
                intent.putExtra("SUBJECT", subject);
                getActivity().setResult(RESULT_OK, intent);
                getActivity().finish();
            }

        }

        /*
         Helper classe za populiranje lista lokacij
         Asynchronous calls!
         */
        private class AsyncGetSubjectList extends AsyncTask<MyFilter, Integer, List<MySubject>> {

            //Gets your data on the background
            @Override
            protected List<MySubject> doInBackground(MyFilter... filter) {
                // The varargs array holds the single filter passed to execute; only its first
                // element is handed to the query.
                if (filter != null) {
                    try {
                        // A new DbComm is created on the worker thread and stored in the
                        // fragment's db field.
                        db = new DbComm(getActivity());
                        return db.getSubjectList(filter[0]);
                    } catch (Exception ex) {
                        // Any failure is logged and falls through to an empty list, so the screen
                        // shows zero results and hides the progress bar instead of crashing.
                        Log.e("AsyncGetSubjectList", "Error in AsyncGetSubjectList" + ex.getMessage());
                    }
                }
                // An empty list rather than null lets onPostExecute still replace the adapter and
                // update the counter.
                return new ArrayList<>();
            }

            //Show your data on the UI thread that you received from the background thread
            @Override
            protected void onPostExecute(List<MySubject> subjects) {

                //Connect events only once for each newly created set of views
                if (!eventsConnected) {
                    //Connect events
                    ConnectEvents();
                    // Listeners are attached only after the first load finishes, so the initial
                    // results are on screen before user input can start another search.
                    eventsConnected = true;
                }

                // A new adapter is built for each result set; when the fragment is detached the
                // list is left alone but the progress bar is still hidden.
                if (subjects != null && getActivity() != null) {
                    listAdapter = new SubjectArrayAdapter(getActivity(), subjects);
                    lvSubjectList.setAdapter(listAdapter);
                    //update counter
                    twResultCounter.setText(getResources().getString(R.string.ItemCount) + Integer.toString(subjects.size()));
                }
                // Runs for every result, including the empty list from a failed query.
                pbProgress.setVisibility(View.GONE);
            }

            /**
             * Routes each input event to btnSearch.performClick, so one click handler builds the
             * filter and starts the query; eventsConnected limits this to one call per view set.
             */
            private void ConnectEvents() {
                //Kliči pritisk button-a za iskanje stvari
                etSearchValue.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Fires after every edit, so each typed or deleted character starts a
                        // separate query once afterInitialLoad is true.
                        btnSearch.performClick();
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                });

                spnSortValues.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        //Klikne na button

                        btnSearch.performClick();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });

                spnSortAscDesc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        //Klikne na button
                        btnSearch.performClick();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });

                // region Bind OnKeyListener to SearchValue EditText control
                etSearchValue.setOnKeyListener(new View.OnKeyListener() {

                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // If the event is a key-down event on the "enter" button
                        if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                                (keyCode == KeyEvent.KEYCODE_ENTER)) {
                            // Only a key-down Enter searches; returning true consumes it so the
                            // field does not handle it as well, while other keys and the key-up
                            // pass through.
                            btnSearch.performClick();
                            return true;
                        }
                        return false;
                    }
                });
                //endregion
            }

            @Override
            protected void onProgressUpdate(Integer... progress) {
            }

        }
    }

    /**
     * Draws each subject as its code and title plus up to five extra fields; an extra field is
     * shown only when one of its two codes is in the visible list for the subject's firm and its
     * text is non-empty. Rows are recycled through SubjectViewHolder stored as the view tag.
     */
    private static class SubjectArrayAdapter extends ArrayAdapter<MySubject> {
        private LayoutInflater inflater;
        private Map<String, String> locationCustomFieldNames = new HashMap<>();
        /**
         * Visible field codes for the row being bound; reloaded from DbComm on each getView when
         * the subject's type is 1002 or 1012.
         */
        private List<String> locationVisibleCustomFields = new ArrayList<>();
        /**
         * Created on the first getView and reused for all later rows.
         */
        DbComm db;

        public SubjectArrayAdapter(Context context, List<MySubject> objects) {
            super(context, R.layout.lv_search_subject, R.id.search_subject_subject_code, objects);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tvScCode;
            TextView tvScNameFull;
            TextView tvCustomField1;
            TextView tvCustomField2;
            TextView tvCustomField3;
            TextView tvCustomField4;
            TextView tvCustomField5;


            // create new view
            if (convertView == null) {
                // Define a new layout to be inflated
                convertView = inflater.inflate(R.layout.lv_search_subject, parent, false);
                tvScCode = (TextView) convertView.findViewById(R.id.search_subject_subject_code);
                tvScNameFull = (TextView) convertView.findViewById(R.id.search_subject_subject_title);

                tvCustomField1 = (TextView) convertView.findViewById(R.id.search_subject_subject_custom_field_1);
                tvCustomField2 = (TextView) convertView.findViewById(R.id.search_subject_subject_custom_field_2);
                tvCustomField3 = (TextView) convertView.findViewById(R.id.search_subject_subject_custom_field_3);
                tvCustomField4 = (TextView) convertView.findViewById(R.id.search_subject_subject_custom_field_4);
                tvCustomField5 = (TextView) convertView.findViewById(R.id.search_subject_subject_custom_field_5);

                // The holder caches all seven lookups so recycled rows skip findViewById.
                SubjectViewHolder tagHolder = new SubjectViewHolder();
                tagHolder.setTvScCode(tvScCode);
                tagHolder.setTvScNameFull(tvScNameFull);

                tagHolder.setTvCustomField1(tvCustomField1);
                tagHolder.setTvCustomField2(tvCustomField2);
                tagHolder.setTvCustomField3(tvCustomField3);
                tagHolder.settvCustomField4(tvCustomField4);
                tagHolder.setTvCustomField5(tvCustomField5);

                convertView.setTag(tagHolder);
            } else {
                // View is recycled, reuse its cached views but populate new data
                SubjectViewHolder tagHolder = (SubjectViewHolder) convertView.getTag();
                // A recycled view always carries a holder, because every row inflated in the
                // branch above gets one as its tag.
                tvScCode = tagHolder.getTvScCode();
                tvScNameFull = tagHolder.getTvScNameFull();

                tvCustomField1 = tagHolder.getTvCustomField1();
                tvCustomField2 = tagHolder.getTvCustomField2();
                tvCustomField3 = tagHolder.getTvCustomField3();
                tvCustomField4 = tagHolder.gettvCustomField4();
                tvCustomField5 = tagHolder.getTvCustomField5();
            }

            MySubject subject = getItem(position);

            //nastavi listo custom fields
            if (db == null) {
                db = new DbComm(getContext());
            }
            // The visible-field query runs on the UI thread for each row being bound, keyed by the
            // subject's firm; types 1002 and 1012 read different field sets.
            if(subject.get_type()==1002){
                locationVisibleCustomFields = db.getVisibleLocationCustomFields(subject.get_firm());
            } else if(subject.get_type()==1012){
                locationVisibleCustomFields = db.getVisibleInventoryCustomFields(subject.get_firm());
            }

            tvScCode.setText(subject.get_code() != null ? subject.get_code() : "");
            tvScNameFull.setText(subject.get_title() != null ? subject.get_title() : "");
            //apply visibility custom field texts
            if ((locationVisibleCustomFields.contains("21011") || locationVisibleCustomFields.contains("21001")) && subject.get_customField1() != null && !subject.get_customField1().equals("")) {
                // Field 1 shows when code 21011 or 21001 is listed and its text is non-null and
                // non-empty; for example, with the list holding 21001 and text A, the view shows
                // A.
                tvCustomField1.setText(subject.get_customField1());
                tvCustomField1.setVisibility(View.VISIBLE);
            } else {
                // Text and visibility are both reset, because a recycled view may still show the
                // previous row's value.
                tvCustomField1.setText("");
                tvCustomField1.setVisibility(View.GONE);
            }

            // Fields 2 to 5 use the same rule with the code pairs 21012/21002 up to 21015/21005.
            if ((locationVisibleCustomFields.contains("21012") || locationVisibleCustomFields.contains("21002")) && subject.get_customField2() != null && !subject.get_customField2().equals("")) {
                tvCustomField2.setText(subject.get_customField2());
                tvCustomField2.setVisibility(View.VISIBLE);
            } else {
                tvCustomField2.setText("");
                tvCustomField2.setVisibility(View.GONE);
            }

            if ((locationVisibleCustomFields.contains("21013") || locationVisibleCustomFields.contains("21003")) && subject.get_customField3() != null && !subject.get_customField3().equals("")) {
                tvCustomField3.setText(subject.get_customField3());
                tvCustomField3.setVisibility(View.VISIBLE);
            } else {
                tvCustomField3.setText("");
                tvCustomField3.setVisibility(View.GONE);
            }

            if ((locationVisibleCustomFields.contains("21014") || locationVisibleCustomFields.contains("21004")) && subject.get_customField4() != null && !subject.get_customField4().equals("")) {
                tvCustomField4.setText(subject.get_customField4());
                tvCustomField4.setVisibility(View.VISIBLE);
            } else {
                tvCustomField4.setText("");
                tvCustomField4.setVisibility(View.GONE);
            }

            if ((locationVisibleCustomFields.contains("21015") || locationVisibleCustomFields.contains("21005")) && subject.get_customField5() != null && !subject.get_customField5().equals("")) {
                tvCustomField5.setText(subject.get_customField5());
                tvCustomField5.setVisibility(View.VISIBLE);
            } else {
                tvCustomField5.setText("");
                tvCustomField5.setVisibility(View.GONE);
            }

            // The same view is returned whether newly inflated or recycled.
            return convertView;
        }
    }

    /**
     * Holder for one row's seven text views, kept as the row's tag; getView fills it through the
     * no-argument constructor and setters.
     */
    private static class SubjectViewHolder {

        private TextView tvScCode;
        private TextView tvScNameFull;

        private TextView tvCustomField1;
        private TextView tvCustomField2;
        private TextView tvCustomField3;
        private TextView tvCustomField4;
        private TextView tvCustomField5;

        public SubjectViewHolder() {
        }

        /**
         * Sets all seven views at once; getView does not use this form.
         */
        public SubjectViewHolder(TextView tvScCode, TextView tvScNameFull, TextView tvCustomField1, TextView tvCustomField2, TextView tvCustomField3, TextView tvCustomField4, TextView tvCustomField5) {
            this.tvScCode = tvScCode;
            this.tvScNameFull = tvScNameFull;
            this.tvCustomField1 = tvCustomField1;
            this.tvCustomField2 = tvCustomField2;
            this.tvCustomField3 = tvCustomField3;
            this.tvCustomField4 = tvCustomField4;
            this.tvCustomField5 = tvCustomField5;
        }

        public TextView getTvScCode() {
            return tvScCode;
        }

        public void setTvScCode(TextView tvScCode) {
            this.tvScCode = tvScCode;
        }

        public TextView getTvScNameFull() {
            return tvScNameFull;
        }

        public void setTvScNameFull(TextView tvScNameFull) {
            this.tvScNameFull = tvScNameFull;
        }

        public TextView getTvCustomField1() {
            return tvCustomField1;
        }

        public void setTvCustomField1(TextView tvCustomField1) {
            this.tvCustomField1 = tvCustomField1;
        }

        public TextView getTvCustomField2() {
            return tvCustomField2;
        }

        public void setTvCustomField2(TextView tvCustomField2) {
            this.tvCustomField2 = tvCustomField2;
        }

        public TextView getTvCustomField3() {
            return tvCustomField3;
        }

        public void setTvCustomField3(TextView tvCustomField3) {
            this.tvCustomField3 = tvCustomField3;
        }

        /**
         * getView calls this getter and settvCustomField4, spelled with a lowercase tv, for field
         * 4.
         */
        public TextView gettvCustomField4() {
            return tvCustomField4;
        }

        public void settvCustomField4(TextView tvCustomField4) {
            this.tvCustomField4 = tvCustomField4;
        }

        public TextView getTvCustomField5() {
            return tvCustomField5;
        }

        public void setTvCustomField5(TextView tvCustomField5) {
            this.tvCustomField5 = tvCustomField5;
        }
    }
}

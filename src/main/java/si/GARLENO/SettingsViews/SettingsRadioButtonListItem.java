/*
 * Shows a setting row that opens a single-choice list and stores the chosen option's key as a
 * string preference. Options are (key, label) pairs, built from XML entries and values arrays or
 * passed to setOptions. After inflation, onFinishInflate shows the XML value, builds the options
 * and calls updateValueFromPreferences, which maps the stored key to its label. A short tap
 * flashes the background and calls performClick. That method runs the optional runnable, then
 * shows either a no-options message or a list dialog whose selection updates the row, notifies the
 * SelectListener and persists the key.
 */
package si.GARLENO.SettingsViews;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import si.GARLENO.Adapter.RadioButtonOptionsAdapter;
import si.GARLENO.R;
import si.GARLENO.SupportClasses.AlertDialogWithAdapter;
import si.GARLENO.SupportClasses.CommonFunctions;

public class SettingsRadioButtonListItem extends LinearLayout {
    private String mTitle;
    private String mValue;
    /**
     * Key of the current choice; it comes from XML and is replaced by the selected pair's first
     * element.
     */
    private String mKey;
    private int mValueVisibility;
    private Drawable mIcon;
    private TextView mSettingTitle;
    private TextView mSettingValue;
    private ImageButton mButtonIcon;
    private String mPreferenceName;
    private SelectListener mListener;
    private long startClickTime;
    private static final int MAX_CLICK_DURATION = 200;

    private Context mContext;
    /**
     * Each pair holds the stored key first and the shown label second.
     */
    List<Pair<String,String>> options = new ArrayList<>();
    String[] entries;
    String[] values;

    Runnable onClickRunnable = null;

    public SettingsRadioButtonListItem(Context context) {
        super(context);
        mContext = context;
        initializeViews(context);
        // Inflation does not call onFinishInflate on this view, so it is called here. No arrays
        // are read on this path, so options stay empty until setOptions.
        onFinishInflate();
    }

    public SettingsRadioButtonListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingsRadioButtonListItem);
        mPreferenceName =  String.valueOf(ta.getText(5));
        mTitle = String.valueOf(ta.getText(6));
        mValue = String.valueOf(ta.getText(7));
        mKey = String.valueOf(ta.getText(4));
        mValueVisibility = ta.getInt(8,GONE);
        // Optional icon; when absent the layout's own icon is left unchanged.
        mIcon = ta.getDrawable(3);

        int entriesArrayResourceID = ta.getResourceId(1, 0);
        int valuesArrayResourceID = ta.getResourceId(2, 0);

        if(entriesArrayResourceID != 0) {
            entries = getResources().getStringArray(entriesArrayResourceID);
        }
        if(entriesArrayResourceID != 0) {
            values = getResources().getStringArray(valuesArrayResourceID);
        }

        ta.recycle();

        initializeViews(context);
    }

    public SettingsRadioButtonListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingsRadioButtonListItem);
        mPreferenceName =  String.valueOf(ta.getText(5));
        mTitle = String.valueOf(ta.getText(6));
        mValue = String.valueOf(ta.getText(7));
        mKey = String.valueOf(ta.getText(4));
        mValueVisibility = ta.getInt(8,GONE);
        mIcon = ta.getDrawable(3);

        int entriesArrayResourceID = ta.getResourceId(1, 0);
        int valuesArrayResourceID = ta.getResourceId(2, 0);

        if(entriesArrayResourceID != 0) {
            entries = getResources().getStringArray(entriesArrayResourceID);
        }
        if(entriesArrayResourceID != 0) {
            values = getResources().getStringArray(valuesArrayResourceID);
        }

        ta.recycle();

        initializeViews(context);
    }

    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            inflater.inflate(R.layout.setting_radiobutton_list_view, this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();


        mSettingTitle = findViewById(R.id.setting_radiobutton_list_view_title);
        mSettingValue = findViewById(R.id.setting_radiobutton_list_view_value);
        mButtonIcon = findViewById(R.id.setting_selection_view_btn_icon);

        // Only replaces the button image when an icon attribute was given.
        if(mIcon != null){
            mButtonIcon.setImageDrawable(mIcon);
        }

        mSettingTitle.setText(mTitle);
        mSettingTitle.setText(mTitle);

        if(mValue == null || mValue.isEmpty()  || mValue.equals("null")){
            mSettingValue.setVisibility(GONE);
        }
        else{
            mSettingValue.setVisibility(mValueVisibility);
            mSettingValue.setText(mValue);
        }


        // Cleared first so options are rebuilt rather than appended if this runs again.
        options.clear();

        if(entries != null){
            for (int i = 0; i < entries.length; i++) {
                // Pairs entries by index with values, so values must be at least as long as
                // entries; e.g. values {"1","2"} and entries {"Low","High"} give ("1","Low") and
                // ("2","High").
                options.add(new Pair<>(values[i] ,entries[i]));
            }
        }

        // Runs after the options are built so the stored key can be mapped to its label, replacing
        // the XML value on screen.
        updateValueFromPreferences();

        setOnTouchListener((v, event) -> {
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN: {
                    startClickTime = Calendar.getInstance().getTimeInMillis();
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                    if(clickDuration < MAX_CLICK_DURATION) {

                        TypedValue typedValue = new TypedValue();
                        Resources.Theme theme = mContext.getTheme();
                        theme.resolveAttribute(R.attr.preferenceSettingsBackGroundColor, typedValue, true);
                        int startColor = typedValue.data;
                        theme.resolveAttribute(R.attr.preferenceSettingsClickColor, typedValue, true);
                        int endColor = typedValue.data;
                        // Goes from the click color back to the background color over 250 ms.
                        ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), endColor, startColor);
                        colorAnimator.setDuration(250);
                        colorAnimator.addUpdateListener((animator) -> v.setBackgroundColor((int)animator.getAnimatedValue()));
                        colorAnimator.start();
                        // Under 200 ms between down and up counts as a tap; the listener returns
                        // true, so this call is the only route to click handling from touch.
                        v.performClick();
                    }
                    break;
                }
            }
            return true;
        });

    }

    @Override public boolean performClick() {

        // The runnable runs before any dialog, so it can act on the click even when the option
        // list opens afterwards.
        if(onClickRunnable!=null){
            onClickRunnable.run();
        }

        if(options != null){
            // With no options, the message appears only when no runnable is set; with a runnable,
            // that runnable alone handles the click.
            if(options.size()==0){
                if(onClickRunnable == null){
                    new AlertDialog.Builder(mContext)
                            .setMessage(getResources().getString(R.string.settings_no_options_available_title))
                            .setCancelable(true)
                            .setNegativeButton(getResources().getString(R.string.ok),null)
                            .create()
                            .show();
                }
            }
            else{

                AlertDialogWithAdapter alertDialogWithAdapterAdapter = new AlertDialogWithAdapter();
                RadioButtonOptionsAdapter listAdapter = new RadioButtonOptionsAdapter(mContext,options);
                // The cast requires mContext to be an Activity, else it throws ClassCastException.
                AlertDialog message = alertDialogWithAdapterAdapter.getAlertWithMessage(mTitle, (Activity) mContext,null ,null ,0 ,listAdapter );
                listAdapter.setListeners(new RadioButtonOptionsAdapter.OnTargetSelectionChangedListener() {
                    @Override
                    public void onTargetSelectionChanged(Pair<String,String> key) {
                        // The list closes on the first pick; the label is shown while the key goes
                        // to mKey and to preferences.
                        message.dismiss();
                        mSettingValue.setText(key.second);
                        mSettingValue.setVisibility(mValueVisibility);
                        mKey = key.first;
                        mValue = key.second;
                        if(mListener != null){
                            // The listener is notified before the preference write, so it cannot
                            // read the new stored key yet.
                            mListener.onSelected(key);
                        }
                        if(mPreferenceName != null && !mPreferenceName.isEmpty() && !mPreferenceName.equals("null")){
                            CommonFunctions.PreferencesPutString(mContext,mPreferenceName,key.first);
                        }
                    }
                });
                message.show();
            }
        }
        return super.performClick();


    }

    private void updateValueFromPreferences() {
        // When nothing is stored, the default is the not-selected text, which normally matches no
        // option and so shows that text.
        String key = CommonFunctions.PreferencesGetString(mContext,mPreferenceName,getResources().getString(R.string.settings_value_not_selected));
        if(key == null || key.isEmpty() || key.equals("null")){
            // A null or "null" key hides the value line; an empty key leaves the line and its text
            // unchanged.
            if(key == null || key.equals("null")){
                mSettingValue.setVisibility(GONE);
            }
        }
        else{
            mSettingValue.setVisibility(mValueVisibility);
            // Without options the raw stored key is shown as is.
            if (options != null && options.size() == 0) {
                mSettingValue.setText(key);
            } else {
                boolean selected = false;
                // The loop does not stop on a match, so with duplicate keys the last matching
                // label wins. For example, stored "2" with ("1","Low"), ("2","High") shows "High".
                for (Pair<String,String> string : options) {
                    if (string.first.equals(key)) {
                        mSettingValue.setText(string.second.toString());
                        selected = true;
                    }
                }
                // A stored key not found among the options shows the not-selected text rather than
                // the raw key.
                if (!selected) {
                    mSettingValue.setText(getResources().getString(R.string.settings_value_not_selected));
                }
            }
        }
    }

    public void setTitle(String title){
        mSettingTitle.setText(title);
    }

    public String getTitle(){
        return mSettingTitle.getText().toString();
    }

    /**
     * Updates only the display and mValue; mKey and preferences stay unchanged.
     */
    public void setValue(String value){
        mSettingValue.setText(value);
        mValue = value;
        mSettingValue.setVisibility(mValueVisibility);
    }

    public String getValue(){
        // Returns mValue, not the displayed text; updateValueFromPreferences changes only the
        // display, so the two can differ.
        return mValue;
    }

    public void setKey(String key){
        this.mKey = key;
    }

    public String getKey(){
        return mKey;
    }

    public void setValueVisibility(int visibility){
        mSettingValue.setVisibility(visibility);
    }

    public int getValueVisibility(){
        return mSettingValue.getVisibility();
    }

    public String getPreferenceName() {
        return mPreferenceName;
    }

    public void setPreferenceName(String preferenceName) {
        mPreferenceName = preferenceName;
    }

    /**
     * Returns the live list, so changes made through it change the options directly.
     */
    public List<Pair<String, String>> getOptions() {
        return options;
    }

    /**
     * The list is kept by reference, and null becomes an empty list, so options is never null.
     * Call after inflation, because the refresh writes to the value view.
     */
    public void setOptions(List<Pair<String, String>> pairs){
        if(pairs == null){
            pairs = new ArrayList<>();
        }
        this.options = pairs;
        updateValueFromPreferences();
    }

    public void setRunnableMethod(Runnable method){
        this.onClickRunnable = method;
    }

    public void setSelectListener(SelectListener selectListener){
        mListener = selectListener;
    }

    /**
     * Receives the chosen pair, with the key first and the label second.
     */
    public interface SelectListener {
        void onSelected(Pair<String,String> value);
    }
}

/*
 * Shows one checkbox setting whose checked state is kept in a named boolean preference through
 * CommonFunctions. Constructors read the title, preference name and default state from XML
 * attributes and inflate the row layout into this LinearLayout. onFinishInflate then finds the
 * title and box, sets the box from the stored preference if one exists, and wires the click
 * handler.
 */
package si.GARLENO.SettingsViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import si.GARLENO.R;
import si.GARLENO.SupportClasses.CommonFunctions;

public class SettingsCheckBoxItem extends LinearLayout {
    private Context mContext;
    private String mTitle;
    private boolean mCheckBoxValue;
    private TextView mSettingTitle;
    private CheckBox mCheckBox;
    private String mPreferenceName;
    Runnable onClickRunnable = null;

    public SettingsCheckBoxItem(Context context) {
        super(context);
        mContext = context;
        initializeViews(context);
        // Views built in code get no onFinishInflate from an inflater, so it is called here;
        // without it mCheckBox stays null. No attributes are read on this path, so the box starts
        // unchecked.
        onFinishInflate();
    }

    public SettingsCheckBoxItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingsCheckBoxItem);
        // getText returns null for an absent attribute and String.valueOf turns that into the text
        // "null", which is why later checks test for that string.
        mPreferenceName =  String.valueOf(ta.getText(2));
        mTitle = String.valueOf(ta.getText(3));
        mCheckBoxValue = ta.getBoolean(1,false);
        ta.recycle();

        initializeViews(context);
    }

    public SettingsCheckBoxItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingsCheckBoxItem);
        mPreferenceName =  String.valueOf(ta.getText(2));
        mTitle = String.valueOf(ta.getText(3));
        mCheckBoxValue = ta.getBoolean(1,false);
        ta.recycle();

        initializeViews(context);
    }

    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            inflater.inflate(R.layout.setting_checkbox_view, this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mSettingTitle = findViewById(R.id.setting_checkbox_title);
        mCheckBox = findViewById(R.id.setting_checkbox_cb);

        // A stored value wins over the XML default. For example, default true and stored false
        // shows the box unchecked.
        if(mPreferenceName != null && !mPreferenceName.equals("null") && CommonFunctions.PreferenceExists(mContext, mPreferenceName)){
            mCheckBox.setChecked(CommonFunctions.PreferencesGetBoolean(mContext,mPreferenceName,mCheckBoxValue));
        }
        else{
            mCheckBox.setChecked(mCheckBoxValue);
        }

        mSettingTitle.setText(mTitle);

        mCheckBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickRunnable != null){
                    onClickRunnable.run();
                }
                if(mPreferenceName != null && !mPreferenceName.isEmpty() && !mPreferenceName.equals("null")){
                    CommonFunctions.PreferencesPutBoolean(mContext,mPreferenceName,mCheckBox.isChecked());
                }
            }
        });

    }

    public void setTitle(String title){
        mSettingTitle.setText(title);
    }

    public String getTitle(){
        return mSettingTitle.getText().toString();
    }

    /**
     * Setting the state in code fires no OnClickListener, so no preference is written and the
     * runnable does not run.
     */
    public void setChecked(boolean checkBoxValue){
        mCheckBox.setChecked(checkBoxValue);
    }

    public Boolean getChecked(){
        return mCheckBox.isChecked();
    }

    public void setRunnableMethod(Runnable method){
        this.onClickRunnable = method;
    }
}

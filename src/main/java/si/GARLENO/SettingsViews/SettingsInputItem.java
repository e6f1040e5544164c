/*
 * Shows a setting row with a title, an optional value line and an optional navigator icon; tapping
 * it opens a text-entry dialog. The entered value is shown in the row and written as a string
 * preference under the configured name. XML attributes give the initial title, value, visibilities
 * and input type, and a stored preference overrides the XML value in onFinishInflate. A touch
 * listener tells short taps from longer presses, flashes the background and calls performClick,
 * which builds and shows the dialog.
 */
package si.GARLENO.SettingsViews;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.Calendar;

import si.GARLENO.R;
import si.GARLENO.SupportClasses.CommonFunctions;

public class SettingsInputItem extends LinearLayout {
    private String mTitle;
    private String mValue;
    private int mValueVisibility;
    private int mNavigatorVisibility;
    private TextView mSettingTitle;
    private TextView mSettingValue;
    private String mPreferenceName;
    private ImageButton mSettingIcon;
    private long startClickTime;
    /**
     * Upper bound in milliseconds between touch down and up for a press to count as a tap.
     */
    private static final int MAX_CLICK_DURATION = 200;
    /**
     * Raw input type passed to EditText.setInputType; 0 means the EditText keeps its default type.
     */
    private int inputType;

    Runnable onClickRunnable = null;
    Context mContext;

    public SettingsInputItem(Context context) {
        super(context);
        mContext = context;
        initializeViews(context);
        // Inflating the row layout does not call onFinishInflate on this view, so it is called
        // here to look up the children and attach the touch listener.
        onFinishInflate();
    }

    public SettingsInputItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingsInputItem);
        mPreferenceName =  String.valueOf(ta.getText(3));
        mTitle = String.valueOf(ta.getText(4));
        mValue = String.valueOf(ta.getText(5));
        // The raw int goes straight to setVisibility, so attribute values must match View.VISIBLE,
        // INVISIBLE or GONE; a missing attribute hides the icon.
        mNavigatorVisibility = ta.getInt(2,GONE);
        mValueVisibility = ta.getInt(6,GONE);
        inputType = ta.getInt(0, 0);
        ta.recycle();

        initializeViews(context);
    }

    public SettingsInputItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingsInputItem);
        mPreferenceName =  String.valueOf(ta.getText(3));
        mTitle = String.valueOf(ta.getText(4));
        mValue = String.valueOf(ta.getText(5));
        mNavigatorVisibility = ta.getInt(2,GONE);
        mValueVisibility = ta.getInt(6,GONE);
        inputType = ta.getInt(0, 0);
        ta.recycle();

        initializeViews(context);
    }

    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            inflater.inflate(R.layout.setting_input_view, this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();


        mSettingTitle = findViewById(R.id.setting_input_view_title);
        mSettingValue = findViewById(R.id.setting_input_view_value);
        mSettingIcon = findViewById(R.id.setting_input_view_btn_icon);

        String temp = "";

        // An empty stored string leaves the XML value in place. For example, XML "abc" with stored
        // "xyz" shows "xyz", while stored "" still shows "abc".
        if(mPreferenceName != null && !mPreferenceName.equals("null") && CommonFunctions.PreferenceExists(mContext,mPreferenceName)){
            temp = CommonFunctions.PreferencesGetString(mContext,mPreferenceName,"");
        }
        if(!temp.equals("")){
            mValue = temp;
        }

        mSettingTitle.setText(mTitle);

        // With no value the value line is hidden whatever mValueVisibility says, so an empty row
        // never shows a blank line.
        if(mValue == null || mValue.isEmpty() || mValue.equals("null")){
            mSettingValue.setVisibility(GONE);
        }
        else{
            mSettingValue.setVisibility(mValueVisibility);
            mSettingValue.setText(mValue);
        }
        mSettingIcon.setVisibility(mNavigatorVisibility);


        // Returning true consumes every event, so a tap only reaches click handling through the
        // explicit performClick call below.
        setOnTouchListener((v, event) -> {
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN: {
                    startClickTime = Calendar.getInstance().getTimeInMillis();
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    // Example: down at 1000 ms and up at 1150 ms gives 150, a tap; up at 1250 ms
                    // gives 250, which is ignored.
                    long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                    if(clickDuration < MAX_CLICK_DURATION) {

                        TypedValue typedValue = new TypedValue();
                        Resources.Theme theme = mContext.getTheme();
                        theme.resolveAttribute(R.attr.preferenceSettingsBackGroundColor, typedValue, true);
                        // typedValue is reused, so the background color must be copied out before
                        // the second resolveAttribute overwrites data.
                        int startColor = typedValue.data;
                        theme.resolveAttribute(R.attr.preferenceSettingsClickColor, typedValue, true);
                        int endColor = typedValue.data;
                        // Animates from the click color back to the background color over 250 ms,
                        // leaving the row at its normal color.
                        ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), endColor, startColor);
                        colorAnimator.setDuration(250);
                        colorAnimator.addUpdateListener((animator) -> v.setBackgroundColor((int)animator.getAnimatedValue()));
                        colorAnimator.start();
                            v.performClick();
                    }
                    break;
                }
            }
            return true;
        });

    }

    @Override public boolean performClick() {


        EditText input = new EditText(mContext);

        // setCancelable(false) stops the back key and outside touches from closing the dialog, so
        // only its buttons close it.
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setTitle(mTitle)
                .setMessage("")
                .setCancelable(false)
                .setView(input)
                .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Trimmed input replaces the shown value even when empty, but an empty
                        // result is not stored, so the previous preference stays. The runnable
                        // runs after the preference write.
                        mValue = input.getText().toString().trim();
                        mSettingValue.setText(mValue);
                        if(!mValue.isEmpty() && !mValue.equals("null") && mPreferenceName != null && !mPreferenceName.equals("null")){
                            CommonFunctions.PreferencesPutString(mContext,mPreferenceName,mValue);
                        }
                        if(onClickRunnable !=null){
                            onClickRunnable.run();
                        }
                        mSettingValue.setVisibility(mValueVisibility);
                    }
                })
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Canceled.
                    }
                })
                .create();

        if(inputType != 0){
            input.setInputType(inputType);
        }

        // Pre-filling and selecting all lets the first keystroke replace the current value.
        if(mValue != null && !mValue.isEmpty() && !mValue.equals("null")){
            input.setText(mValue);
            input.selectAll();
        }

        input.setOnEditorActionListener((v, actionId, event) -> {
            // Enter or the IME Done action presses OK; returning false keeps the editor's default
            // handling.
            if ((event != null && (KeyEvent.KEYCODE_ENTER == event.getKeyCode())) || actionId == EditorInfo.IME_ACTION_DONE) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            }
            return false;
        });
        dialog.show();
        // Set after show so the keyboard opens with the dialog.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        return super.performClick();


    }

    public void setTitle(String title){
        mSettingTitle.setText(title);
    }

    public String getTitle(){
        return mSettingTitle.getText().toString();
    }

    /**
     * Updates only the display and mValue; no preference is written.
     */
    public void setValue(String value){
        mSettingValue.setText(value);
        mValue = value;
        mSettingValue.setVisibility(mValueVisibility);
    }

    /**
     * Returns the displayed text, which after OK is the trimmed input.
     */
    public String getValue(){
        return mSettingValue.getText().toString();
    }

    public void setValueVisibility(int visibility){
        mSettingValue.setVisibility(visibility);
    }

    public int getValueVisibility(){
        return mSettingValue.getVisibility();
    }

    public void setNavigatorVisibility(int visibility){
        mSettingIcon.setVisibility(visibility);
    }

    public int getNavigatorVisibility(){
        return mSettingIcon.getVisibility();
    }

    public String getPreferenceName() {
        return mPreferenceName;
    }

    public void setPreferenceName(String preferenceName) {
        mPreferenceName = preferenceName;
    }

    public void setRunnableMethod(Runnable method){
        this.onClickRunnable = method;
    }

}

package si.GARLENO.SettingsViews;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

import si.GARLENO.R;
import si.GARLENO.SupportClasses.CommonFunctions;

/**
 * Settings row with a title, an optional value and an optional navigator icon. A short tap runs
 * the click handling.
 */
public class SettingsSelectionItem extends LinearLayout {
    Runnable onClickRunnable = null;

    private static final int MAX_CLICK_DURATION = 200;
    private long startClickTime;

    private Context mContext;

    private String mTitle;
    private String mValue;
    private String mPreferenceName; // Name of the used preference.
    private Drawable mIcon;         // Icon for the setting item (On ImageButton)

    private int mValueVisibility; // Defines is value is visible or not
    private int mNavigatorVisibility; // Defines is Navigator is visible or not

    private TextView mSettingTitle; // TextView that displays setting title
    private TextView mSettingValue; // TextView that displays setting value
    private ImageButton mSettingNavigator; // ImageButton that displays setting icon


    public SettingsSelectionItem(Context context) {
        super(context);
        mContext = context;

        initializeViews(context);
        onFinishInflate();
    }

    public SettingsSelectionItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingsSelectionItem);
        // Missing attributes become the literal text "null" through String.valueOf, which is why
        // the checks below compare against "null".
        mPreferenceName = String.valueOf(a.getText(R.styleable.SettingsSelectionItem_si_settings_selection_item_preference_name));
        mTitle = String.valueOf(a.getText(R.styleable.SettingsSelectionItem_si_settings_selection_item_title));
        mValue = String.valueOf(a.getText(R.styleable.SettingsSelectionItem_si_settings_selection_item_value));
        mNavigatorVisibility = a.getInt(R.styleable.SettingsSelectionItem_si_settings_selection_item_navigator_visibility, View.GONE);
        mValueVisibility = a.getInt(R.styleable.SettingsSelectionItem_si_settings_selection_item_value_visibility, View.GONE);
        // The icon may be null when the attribute is absent. The layout's own image is then kept.
        mIcon = a.getDrawable(R.styleable.SettingsSelectionItem_si_settings_selection_item_icon);
        a.recycle();

        initializeViews(context);
    }

    public SettingsSelectionItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mContext = context;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingsSelectionItem);
        mPreferenceName = String.valueOf(a.getText(R.styleable.SettingsSelectionItem_si_settings_selection_item_preference_name));
        mTitle = String.valueOf(a.getText(R.styleable.SettingsSelectionItem_si_settings_selection_item_title));
        mValue = String.valueOf(a.getText(R.styleable.SettingsSelectionItem_si_settings_selection_item_value));
        mNavigatorVisibility = a.getInt(R.styleable.SettingsSelectionItem_si_settings_selection_item_navigator_visibility, View.GONE);
        mValueVisibility = a.getInt(R.styleable.SettingsSelectionItem_si_settings_selection_item_value_visibility, View.GONE);
        mIcon = a.getDrawable(R.styleable.SettingsSelectionItem_si_settings_selection_item_icon);
        a.recycle();

        initializeViews(context);
    }

    /**
     * Inflates the view in the layout.
     *
     * @param context
     *           the current context for the view.
     */
    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            inflater.inflate(R.layout.setting_selection_view, this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mSettingTitle = findViewById(R.id.setting_selection_view_title);
        mSettingValue = findViewById(R.id.setting_selection_view_value);
        mSettingNavigator = findViewById(R.id.setting_selection_view_btn_icon);


        if(mIcon != null) {
            mSettingNavigator.setImageDrawable(mIcon);
        }

        mSettingTitle.setText(mTitle);

        // This text and visibility are set first, then the visibility is overridden by
        // mValueVisibility just below.
        if(mValue != null && !mValue.equals("null")) {
            mSettingValue.setText(mValue);
            mSettingValue.setVisibility(View.VISIBLE);
        } else {
            mSettingValue.setText("");
            mSettingValue.setVisibility(View.GONE);
        }

        mSettingNavigator.setVisibility(mNavigatorVisibility);
        // The XML visibility attribute wins over the value check above, so a value can be visible
        // yet empty, or set yet hidden.
        mSettingValue.setVisibility(mValueVisibility);

        // A stored preference replaces the XML value text, but only if the key really exists. An
        // empty default is used only as a fallback inside the read.
        if(mPreferenceName != null && !mPreferenceName.equals("null") && CommonFunctions.PreferenceExists(mContext, mPreferenceName)) { mSettingValue.setText(CommonFunctions.PreferencesGetString(mContext, mPreferenceName, "")); }

        this.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startClickTime = Calendar.getInstance().getTimeInMillis();
                    break;
                case MotionEvent.ACTION_UP:
                    long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                    // Presses of 200 ms or longer are ignored, so a long hold does not click.
                    if (clickDuration < MAX_CLICK_DURATION) {

                        TypedValue typedValue = new TypedValue();
                        Resources.Theme theme = mContext.getTheme();
                        theme.resolveAttribute(R.attr.preferenceSettingsBackGroundColor, typedValue, true);
                        int color_from = typedValue.data;
                        theme.resolveAttribute(R.attr.preferenceSettingsClickColor, typedValue, true);
                        int color_to = typedValue.data;

                        // The background fades from the click colour back to the normal colour
                        // over 250 ms.
                        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), color_to, color_from);
                        colorAnimation.setDuration(250); // milliseconds
                        colorAnimation.addUpdateListener(animator -> view.setBackgroundColor((int) animator.getAnimatedValue()));
                        colorAnimation.start();

                        view.performClick();

                    }
                    break;
            }
            // All touch events are consumed, so only a tap under the threshold reaches
            // performClick.
            return true;
        });
    }

    @Override
    public boolean performClick() {
        // Calls the super implementation, which generates an AccessibilityEvent
        // and calls the onClick() listener on the view, if any
        if (onClickRunnable != null) {
            // The runnable runs before the standard click handling and any attached
            // OnClickListener.
            onClickRunnable.run();
        }

        return super.performClick();
    }

    /**
     * Sets the title for the setting item.
     *
     * @param title
     *            title for the setting
     */
    public void setTitle(String title) {
        mSettingTitle.setText(title);
    }

    /**
     * @return Returns the title
     */
    public String getTitle() {
        return mSettingTitle.getText().toString();
    }

    /**
     * Sets the value for the setting item.
     * This value is not the same that's in Shared Preferences under given
     * preference name.
     *
     * @param value
     *            value for the setting
     */
    public void setValue(String value) {
        mSettingValue.setText(value);
        // The stored field is updated along with the text, and the visibility is reapplied from
        // the XML setting.
        mValue = value;
        mSettingValue.setVisibility(mValueVisibility);
    }

    /**
     * @return Returns the value for the setting item.
     * This value is not the same that's in Shared Preferences under given
     * preference name.
     */
    public String getValue() {
        return mSettingValue.getText().toString();
    }

    /**
     * Sets the visibility of the value element
     *
     * @param visibility
     *           value that specifies visibility of the value element.
     *           (e.g.: View.VISIBLE, View.INVISIBLE or View.GONE)
     */
    public void setValueVisibility(int visibility) {
        mSettingValue.setVisibility(visibility);
    }

    /**
     * @return Returns the visibility of the value element
     */
    public int getValueVisibility() {
        return mSettingValue.getVisibility();
    }

    /**
     * Sets the visibility of the navigator element
     *
     * @param visibility
     *           value that specifies visibility of the navigator element.
     *           (e.g.: View.VISIBLE, View.INVISIBLE or View.GONE)
     */
    public void setNavigatorVisibility(int visibility) {
        mSettingNavigator.setVisibility(visibility);
    }

    /**
     * @return Returns the visibility of the navigator element
     */
    public int getNavigatorVisibility() {
        return mSettingNavigator.getVisibility();
    }

    /**
     * @return Returns the name of the Shared Preference, that is saved locally.
     */
    public String getPreferenceName() {
        return mPreferenceName;
    }

    /**
     * Sets the name of the Shared Preference, that is saved locally.
     *
     * @param pName
     *            name of the preference
     */
    public void setPreferenceName(String pName) {
        mPreferenceName = pName;
    }

    public void setRunnableMethod(Runnable onClickRunnable) {
        this.onClickRunnable = onClickRunnable;
    }
}

package si.GARLENO.SettingsViews;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Calendar;

import si.GARLENO.R;
import si.GARLENO.SupportClasses.CommonFunctions;

/**
 * Settings row that opens RingtoneSelectActivity on a short tap and stores the chosen ringtone
 * path under mPreferenceName.
 */
public class SettingsRingtoneItem extends LinearLayout {
    Runnable onClickRunnable = null;

    private static final int MAX_CLICK_DURATION = 200;
    private long startClickTime;

    private Context mContext;

    private String mTitle;
    private String mValue;
    private String mPreferenceName; // Name of the used preference.

    private int mValueVisibility; // Defines is value is visible or not

    private TextView mSettingTitle; // TextView that displays setting title
    private TextView mSettingValue; // TextView that displays setting value

    public SettingsRingtoneItem(Context context) {
        super(context);
        mContext = context;

        initializeViews(context);
        onFinishInflate();
    }

    public SettingsRingtoneItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingsRingtoneItem);
        // String.valueOf turns a missing attribute into the text "null", not a null reference, so
        // the preference name can be "null".
        mPreferenceName = String.valueOf(a.getText(R.styleable.SettingsRingtoneItem_si_settings_ringtone_item_preference_name));
        mTitle = String.valueOf(a.getText(R.styleable.SettingsRingtoneItem_si_settings_ringtone_item_title));
        mValue = String.valueOf(a.getText(R.styleable.SettingsRingtoneItem_si_settings_ringtone_item_value));
        // The value text stays hidden unless the XML asks otherwise, because the default is
        // View.GONE.
        mValueVisibility = a.getInt(R.styleable.SettingsRingtoneItem_si_settings_ringtone_item_value_visibility, View.GONE);
        a.recycle();

        initializeViews(context);
    }

    public SettingsRingtoneItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mContext = context;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingsRingtoneItem);
        mPreferenceName = String.valueOf(a.getText(R.styleable.SettingsRingtoneItem_si_settings_ringtone_item_preference_name));
        mTitle = String.valueOf(a.getText(R.styleable.SettingsRingtoneItem_si_settings_ringtone_item_title));
        mValue = String.valueOf(a.getText(R.styleable.SettingsRingtoneItem_si_settings_ringtone_item_value));
        mValueVisibility = a.getInt(R.styleable.SettingsRingtoneItem_si_settings_ringtone_item_value_visibility, View.GONE);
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
            inflater.inflate(R.layout.setting_ringtone_view, this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The child views exist only after inflation, so they are looked up here and not in the
        // constructors. The setters below fail if called earlier.
        mSettingTitle = findViewById(R.id.setting_ringtone_view_title);
        mSettingValue = findViewById(R.id.setting_ringtone_view_value);


        mSettingTitle.setText(mTitle);
        // The shown value comes from the stored preference, falling back to the "not selected"
        // string. The XML value attribute is never displayed.
        mSettingValue.setText(CommonFunctions.PreferencesGetString(mContext, mPreferenceName, getResources().getString(R.string.settings_value_not_selected)));
        mSettingValue.setVisibility(mValueVisibility);


        this.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The press start time is kept so that ACTION_UP can tell a tap from a long
                    // press.
                    startClickTime = Calendar.getInstance().getTimeInMillis();
                    break;
                case MotionEvent.ACTION_UP:
                    long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                    // Only a press shorter than 200 ms counts as a click. A longer hold gives no
                    // flash and no click.
                    if (clickDuration < MAX_CLICK_DURATION) {

                        TypedValue typedValue = new TypedValue();
                        Resources.Theme theme = mContext.getTheme();
                        theme.resolveAttribute(R.attr.preferenceSettingsBackGroundColor, typedValue, true);
                        int color_from = typedValue.data;
                        theme.resolveAttribute(R.attr.preferenceSettingsClickColor, typedValue, true);
                        int color_to = typedValue.data;

                        // The animation runs from the click colour back to the normal background,
                        // so the row flashes and then settles over 250 ms.
                        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), color_to, color_from);
                        colorAnimation.setDuration(250); // milliseconds
                        colorAnimation.addUpdateListener(animator -> view.setBackgroundColor((int) animator.getAnimatedValue()));
                        colorAnimation.start();

                        view.performClick();

                    }
                    break;
            }
            // Returning true consumes every touch event, so clicks reach performClick only through
            // this listener.
            return true;
        });
    }

    @Override
    public boolean performClick() {
        // Calls the super implementation, which generates an AccessibilityEvent
        // and calls the onClick() listener on the view, if any
        if (onClickRunnable != null) {
            onClickRunnable.run();
        }

        // The receiver is registered before the activity starts so the selection broadcast cannot
        // arrive unheard. It is not exported, so only this app can deliver it.
        Intent ringtoneSelectIntent = new Intent(mContext, RingtoneSelectActivity.class);

        ContextCompat.registerReceiver(mContext, mMessageReceiver, new IntentFilter("si.GARLENO.SelectedFromList"), ContextCompat.RECEIVER_NOT_EXPORTED);
        mContext.startActivity(ringtoneSelectIntent);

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

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver unregisters on its first broadcast. Each click registers it again, so
            // it handles one reply per click.
            mContext.unregisterReceiver(mMessageReceiver);
            if(intent.hasExtra("SELECTED_URI")) {
                Uri uri = intent.getParcelableExtra("SELECTED_URI");
                // Only the URI path is shown and saved, not the full URI string.
                mSettingValue.setText(uri.getPath());
                CommonFunctions.PreferencesPutString(mContext, mPreferenceName, uri.getPath());
            }
        }
    };
}

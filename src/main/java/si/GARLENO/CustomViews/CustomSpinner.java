/*
 * Compound view that pairs an icon with a Spinner inside this LinearLayout. The attribute
 * constructors read an optional icon drawable and inflate the child layout into this view.
 * onFinishInflate then looks up the Spinner and the icon view and applies the icon if one was
 * given. The one-argument constructor calls onFinishInflate itself, because no XML inflation will.
 * SpinnerView and setIcon work only after that lookup.
 */
package si.GARLENO.CustomViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import si.GARLENO.R;

public class CustomSpinner extends LinearLayout {

    private Context mContext;
    /**
     * Public handle to the inner Spinner; it is null before onFinishInflate.
     */
    public Spinner SpinnerView;
    private ImageView mImageView;
    private Drawable mIcon;

    public CustomSpinner(Context context) {
        super(context);
        this.mContext = context;
        initializeViews(context);
        // Runs the child lookups for a view built in code; mIcon is null here, so no icon is
        // applied.
        onFinishInflate();
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CustomSpinner);

        // Index 0 is the icon's position in the CustomSpinner styleable array, and it is the only
        // attribute read.
        mIcon = a.getDrawable(0);
        // Recycled after the read, since a TypedArray must not be used once recycled.
        a.recycle();

        initializeViews(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CustomSpinner);

        mIcon = a.getDrawable(0);
        a.recycle();

        initializeViews(context);
    }

    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            inflater.inflate(R.layout.custom_spinner_with_icon, this);
        }
    }

    @Override
    protected void onFinishInflate() {
        // SpinnerView and the icon view stay null until this runs.
        super.onFinishInflate();

        SpinnerView = (Spinner) findViewById(R.id.spinner_with_icon_sp_control);
        mImageView = (ImageView) findViewById(R.id.spinner_with_icon_iv_icon);

        // When no icon attribute is given, the icon view keeps whatever image the inflated layout
        // gave it.
        if (mIcon != null) {
            mImageView.setImageDrawable(mIcon);
        }
    }

    /**
     * Sets the icon image; it needs onFinishInflate to have run first.
     */
    public void setIcon(Drawable iconDrawable) {
        mImageView.setImageDrawable(iconDrawable);
    }
}

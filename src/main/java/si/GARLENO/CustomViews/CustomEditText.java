/*
 * Compound view that shows an icon beside a text field inside this LinearLayout. The attribute
 * constructors read an optional icon, an input type and IME options from XML, then inflate the
 * child layout into this view. onFinishInflate then finds the two children and applies the stored
 * values to them. The one-argument constructor calls onFinishInflate itself, because a view built
 * in code is never finished by XML inflation. EditTextView and setIcon can be used only after that
 * step has run.
 */
package si.GARLENO.CustomViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import si.GARLENO.R;

public class CustomEditText extends LinearLayout {

    private Context mContext;
    /**
     * Public handle to the inner EditText; it is null until onFinishInflate has looked it up.
     */
    public EditText EditTextView;
    private ImageView mImageView;
    private Drawable mIcon;
    private int mImeOptions;
    private int mInputType;

    public CustomEditText(Context context) {
        super(context);
        this.mContext = context;
        initializeViews(context);
        // Without this call a view created in code would never look up its children, and
        // EditTextView would stay null. The stored values are still at their defaults here, so no
        // icon is set and the input type is left alone.
        onFinishInflate();
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CustomEditText);

        // Attributes are read by position in the CustomEditText styleable array, so these indexes
        // must match the order of its declaration.
        mIcon = a.getDrawable(2);
        // The default 0 equals InputType.TYPE_NULL, which onFinishInflate treats as keeping the
        // input type set in the layout.
        mInputType = a.getInt(0, 0x00000000);
        mImeOptions = a.getInt(1, 0x00000000);
        // Recycled only after all three reads, because a recycled TypedArray must not be read
        // again.
        a.recycle();

        initializeViews(context);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CustomEditText);

        mIcon = a.getDrawable(2);
        mInputType = a.getInt(0, 0x00000000);
        mImeOptions = a.getInt(1, 0x00000000);
        a.recycle();

        initializeViews(context);
    }

    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            inflater.inflate(R.layout.custom_edittext_with_icon, this);
        }
    }

    @Override
    protected void onFinishInflate() {
        // Children are looked up here because they only exist once inflation has finished.
        super.onFinishInflate();

        EditTextView = (EditText) findViewById(R.id.edittext_with_icon_et_control);
        mImageView = (ImageView) findViewById(R.id.edittext_with_icon_iv_icon);

        if (mIcon != null) {
            mImageView.setImageDrawable(mIcon);
        }

        // IME options are applied in every case, so a missing attribute sets them to 0 rather than
        // leaving the layout's value.
        EditTextView.setImeOptions(mImeOptions);
        // Example: an input type of 0 is skipped, so the layout's type stays; any other value
        // replaces it.
        if (mInputType != InputType.TYPE_NULL) {
            EditTextView.setInputType(mInputType);
        }
    }

    /**
     * Sets the icon image; it needs onFinishInflate to have run first.
     */
    public void setIcon(Drawable iconDrawable) {
        mImageView.setImageDrawable(iconDrawable);
    }
}

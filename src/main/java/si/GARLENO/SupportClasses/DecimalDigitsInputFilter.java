/*
 * Validates each edit as a whole, by testing the text it would leave against a pattern fixed in
 * the constructor.
 */
package si.GARLENO.SupportClasses;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Lets through only text that stays a decimal number with at most digitsBeforeZero digits before
 * the separator (dot or comma) and at most digitsAfterZero digits after it.
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final Pattern mPattern;

    public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
        mPattern = Pattern.compile("[0-9]{0," + digitsBeforeZero + "}([.,][0-9]{0," + digitsAfterZero + "})?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        // Returning null keeps the edit and an empty string drops it. With 3 and 2, typing 4 after
        // "12.3" gives "12.34" and is kept, while "12.345" or "1234" is refused. Empty text and a
        // lone separator also match.
        return mPattern.matcher(result).matches() ? null : "";
    }
}

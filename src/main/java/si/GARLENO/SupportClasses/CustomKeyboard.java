/*
 * Shows a dialog with an on-screen numeric keypad for entering an amount and passes the confirmed
 * value to an OnPositiveClickListener. The constructor inflates the keypad layout, builds a
 * separate AlertDialog around it and wires each key to append its label to the text field; show()
 * displays that inner dialog, not this one. A startInput flag, true until the first key press,
 * lets the first digit or separator replace a preset amount from setStartAmount instead of
 * appending to it. On OK the text is parsed and cut to two decimals.
 */
package si.GARLENO.SupportClasses;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import java.math.BigDecimal;

import si.GARLENO.R;

public class CustomKeyboard extends AlertDialog
{
    /**
     * Receives the amount on OK, and is called only when the field is not empty.
     */
    private OnPositiveClickListener mListenerClick;

    private ImageButton ib_back;
    private EditText et_value;

    private Button btn_value_1;
    private Button btn_value_2;
    private Button btn_value_3;

    private Button btn_value_4;
    private Button btn_value_5;
    private Button btn_value_6;

    private Button btn_value_7;
    private Button btn_value_8;
    private Button btn_value_9;

    private Button btn_value_0;
    private Button btn_value_decimal_separator;

    /**
     * True until the first digit or separator key is pressed. While it is true, clearValue empties
     * the field, so a preset amount is replaced rather than extended. Nothing sets it back to
     * true.
     */
    private boolean startInput = true;

    /**
     * The dialog that is actually shown. This AlertDialog itself only gets the context and cancel
     * flag, and its own content is never set.
     */
    private AlertDialog dialog;

    public CustomKeyboard(String title, Context context, boolean cancelable,  OnPositiveClickListener clickListener)
    {
        super(context,cancelable,null);
        mListenerClick = clickListener;
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
        // Casting the context to Activity means the keyboard must be created with an Activity
        // context; any other context makes the cast throw ClassCastException.
        final View dialoglayout = inflater.inflate(R.layout.alert_box_numeric_keyboard, (ViewGroup)((Activity)context).findViewById(R.id.alert_box_numeric_keyboard_root));
        this.ib_back = (ImageButton)dialoglayout.findViewById(R.id.alert_box_numeric_keyboard_ib_clear);
        this.et_value = (EditText)dialoglayout.findViewById(R.id.alert_box_numeric_keyboard_et_value);

        this.btn_value_1 = (Button)dialoglayout.findViewById(R.id.alert_box_numeric_keyboard_value_1);
        this.btn_value_2 = (Button)dialoglayout.findViewById(R.id.alert_box_numeric_keyboard_value_2);
        this.btn_value_3 = (Button)dialoglayout.findViewById(R.id.alert_box_numeric_keyboard_value_3);

        this.btn_value_4 = (Button)dialoglayout.findViewById(R.id.alert_box_numeric_keyboard_value_4);
        this.btn_value_5 = (Button)dialoglayout.findViewById(R.id.alert_box_numeric_keyboard_value_5);
        this.btn_value_6 = (Button)dialoglayout.findViewById(R.id.alert_box_numeric_keyboard_value_6);

        this.btn_value_7 = (Button)dialoglayout.findViewById(R.id.alert_box_numeric_keyboard_value_7);
        this.btn_value_8 = (Button)dialoglayout.findViewById(R.id.alert_box_numeric_keyboard_value_8);
        this.btn_value_9 = (Button)dialoglayout.findViewById(R.id.alert_box_numeric_keyboard_value_9);

        this.btn_value_0 = (Button)dialoglayout.findViewById(R.id.alert_box_numeric_keyboard_value_0);
        this.btn_value_decimal_separator = (Button)dialoglayout.findViewById(R.id.alert_box_numeric_keyboard_value_decimal_separator);

        AlertDialog.Builder keyBuilder = new AlertDialog.Builder(context);
        keyBuilder.setCancelable(cancelable);
        keyBuilder.setView(dialoglayout);
        keyBuilder.setTitle(title);
        keyBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                // An empty field sends nothing and the dialog just closes. Otherwise the text is
                // parsed and truncated toward zero to scale 2, e.g. "12.5" gives 12.50 and 1.239
                // would give 1.23.
                if(et_value.getText().toString().length() != 0)
                    mListenerClick.onPositiveClickListener(new BigDecimal(et_value.getText().toString()).setScale(2,BigDecimal.ROUND_DOWN));
            }
        });
        keyBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            // Cancel only closes the dialog, and the listener is not called.
            public void onClick(DialogInterface dialog, int which) {}
        });

        dialog =keyBuilder.create();

        //FUNKCIONALNOST NA GUMBIH
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a DEL key press to the field, which removes the character before the
                // cursor or the selected text, so a fully selected start amount goes at once. It
                // leaves startInput unchanged.
                et_value.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });

        // The keys add text with append, which also passes through the field's input filters, so
        // this DecimalDigitsInputFilter(18,2) governs keypad input as well as typed input.
        et_value.setFilters(new InputFilter[] {new DecimalDigitsInputFilter(18,2)});

        //GUMB1
        btn_value_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clearValue must run before setStartInputToFalse, because it empties the field
                // only while the flag is still true. With a start amount of 25.00, pressing 7
                // leaves "7", not "25.007"; later presses just append.
                clearValue();
                setStartInputToFalse();
                    et_value.append(btn_value_1.getText());
            }
        });

        //GUMB2
        btn_value_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearValue();
                setStartInputToFalse();
                    et_value.append(btn_value_2.getText());
                }
        });

        //GUMB3
        btn_value_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearValue();
                setStartInputToFalse();
                    et_value.append(btn_value_3.getText());
                }
        });

        //GUMB4
        btn_value_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearValue();
                setStartInputToFalse();
                    et_value.append(btn_value_4.getText());
                }
        });

        //GUMB5
        btn_value_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearValue();
                setStartInputToFalse();
                    et_value.append(btn_value_5.getText());
                }
        });

        //GUMB6
        btn_value_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearValue();
                setStartInputToFalse();
                    et_value.append(btn_value_6.getText());
                }
        });

        //GUMB7
        btn_value_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearValue();
                setStartInputToFalse();
                et_value.append(btn_value_7.getText());
            }
        });

        //GUMB8
        btn_value_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearValue();
                setStartInputToFalse();
                    et_value.append(btn_value_8.getText());
                }
        });

        //GUMB9
        btn_value_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    clearValue();
                    setStartInputToFalse();
                    et_value.append(btn_value_9.getText());
                }
        });

        //GUMB0
        btn_value_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearValue();
                setStartInputToFalse();
                et_value.append(btn_value_0.getText());
                }
        });

        //GUMBdec
        btn_value_decimal_separator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first press or on an empty field, the separator clears the start amount
                // and puts a leading zero in front, so the text becomes "0." instead of ".".
                if(startInput || et_value.length() == 0) {
                    clearValue();
                    setStartInputToFalse();
                    et_value.append(btn_value_0.getText());
                }
                // After the first press the separator is appended to whatever is there, e.g. "12"
                // becomes "12.".
                et_value.append(btn_value_decimal_separator.getText());
                }
        });
    }

    //PRIKAŽI ALERTBOX
    @Override
    public void show()
    {
        // Shows the inner dialog, then hides the system soft keyboard for its window so that input
        // comes only from the keypad buttons.
        dialog.show();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Callback for the confirmed amount, which always has scale 2.
     */
    public interface OnPositiveClickListener
    {
        public void onPositiveClickListener(BigDecimal value);
    }

    /**
     * One-way switch: once any key has been pressed, the flag stays false for the life of this
     * keyboard.
     */
    public void setStartInputToFalse(){
        if(startInput)
        startInput = false;
    }

    /**
     * Empties the field only before the first key press; after that it does nothing.
     */
    public void clearValue() {
        if(startInput)  et_value.setText("");
    }


    /**
     * Shows the preset amount in plain notation, with no exponent (1E+3 shows as 1000), and
     * selects all of it. Called before any key press, startInput is still true, so the first key
     * replaces it. A null amount leaves the field unchanged.
     */
    public void setStartAmount(BigDecimal startAmount) {
        if(startAmount != null && et_value != null && et_value.getText() != null){
            et_value.setText(startAmount.toPlainString());
            et_value.selectAll();
        }
    }
}

/*
 * Collects a hand-drawn signature plus a typed name and note and returns them to the calling
 * activity as its result. The activity only hosts PlaceholderFragment, which inflates the form,
 * puts a SignatureView into llCsSignature and wires four buttons: accept, clear, cancel and
 * refuse. Accept and refuse both build their result through resultIntent, so name and note go back
 * either way; only accept adds the PNG bytes, and cancel returns no data at all. SignatureView
 * keeps finished strokes in an off-screen bitmap, which getImageBytes compresses.
 */
package si.GARLENO;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.io.ByteArrayOutputStream;

import si.GARLENO.SupportClasses.IFC;

/**
 * Captures the signature of the person who confirms an inventory (ManualInventory, request
 * IFC.ACTIVITY_RESULT.CAPTURE_SIGNATURE). Returns the drawing as PNG bytes in SIGNATURE with
 * SIGNATURE_NAME and SIGNATURE_NOTE, or SIGNATURE_MESSAGE "signature_refused" when the person
 * refuses to sign.
 */
public class CaptureSignature extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_signature);
        // This runs only on first creation; on recreation the fragment manager restores the tagged
        // fragment, and a second add would put two forms in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new PlaceholderFragment(), IFC.FRAGMENTS.CAPTURE_SIGNATURE)
                    .commit();
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like back, which finishes without setResult, so the caller receives
        // RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class PlaceholderFragment extends Fragment {
        private EditText etName;
        private EditText etNote;
        private SignatureView signatureView;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_capture_signature, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            etName = (EditText) view.findViewById(R.id.etCsNameContainerGetName);
            etNote = (EditText) view.findViewById(R.id.etCsNoteContainer);
            // The drawing view is created in code and given MATCH_PARENT in both directions so it
            // fills llCsSignature. Its bitmap exists only after onSizeChanged reports a nonzero
            // size.
            signatureView = new SignatureView(getActivity());
            ((LinearLayout) view.findViewById(R.id.llCsSignature)).addView(signatureView,
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

            ((Button) view.findViewById(R.id.btnCsGetsign)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty drawing is no signature: the person is asked to sign first.
                    if (signatureView.isEmpty()) {
                        Toast.makeText(getActivity(), getString(R.string.layout_signature_please_sign), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent data = resultIntent();
                    data.putExtra(IFC.EXTRAKEYS.SIGNATURE, signatureView.getImageBytes());
                    finishWith(Activity.RESULT_OK, data);
                }
            });
            ((Button) view.findViewById(R.id.btnCsClear)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    signatureView.clear();
                }
            });
            ((Button) view.findViewById(R.id.btnCsCancel)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing null data means the caller gets neither the name, the note nor the
                    // signature.
                    finishWith(Activity.RESULT_CANCELED, null);
                }
            });
            ((Button) view.findViewById(R.id.btnCsNoSign)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A refusal still returns RESULT_OK, so the caller can tell it apart from an
                    // accepted signature only by the SIGNATURE_MESSAGE extra, not by the result
                    // code.
                    Intent data = resultIntent();
                    data.putExtra(IFC.EXTRAKEYS.SIGNATURE_MESSAGE, IFC.CAPTURE_SIGNATURE.SIGNATURE_REFUSED);
                    finishWith(Activity.RESULT_OK, data);
                }
            });
        }

        /**
         * Reads both fields at click time, so an empty field goes back as an empty string.
         */
        private Intent resultIntent() {
            Intent data = new Intent();
            data.putExtra(IFC.EXTRAKEYS.SIGNATURE_NAME, etName.getText().toString());
            data.putExtra(IFC.EXTRAKEYS.SIGNATURE_NOTE, etNote.getText().toString());
            return data;
        }

        private void finishWith(int resultCode, Intent data) {
            getActivity().setResult(resultCode, data);
            getActivity().finish();
        }
    }

    /**
     * Draws the finger's path in black on a white bitmap of the view's size.
     */
    public static class SignatureView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        /**
         * canvas draws into bitmap; both stay null until onSizeChanged receives a nonzero size.
         */
        private Bitmap bitmap;
        private Canvas canvas;
        /**
         * Stays true until a stroke is completed with ACTION_UP and is set back by clear; a stroke
         * still in progress does not count.
         */
        private boolean empty = true;

        public SignatureView(Context context) {
            super(context);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            // The stroke is 4 dp wide: on a screen with density 2.0, 4 * 2.0 gives 8 pixels.
            paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // Each new size allocates a fresh bitmap, and clear() paints it white, so anything
            // drawn before the resize is lost.
            if (w > 0 && h > 0) {
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
                clear();
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // moveTo followed by lineTo to the same point makes a zero-length segment,
                    // which the round cap draws as a dot, so a single tap still leaves a mark.
                    path.moveTo(x, y);
                    path.lineTo(x, y);
                    break;
                case MotionEvent.ACTION_MOVE:
                    path.lineTo(x, y);
                    break;
                case MotionEvent.ACTION_UP:
                    path.lineTo(x, y);
                    // Each finished stroke is drawn into the bitmap and the path is emptied, so
                    // the path only ever holds the stroke in progress.
                    if (canvas != null) {
                        canvas.drawPath(path, paint);
                    }
                    path.reset();
                    empty = false;
                    break;
                default:
                    // Other actions, such as ACTION_CANCEL, are not consumed and leave the current
                    // path as it is.
                    return false;
            }
            invalidate();
            return true;
        }

        @Override
        protected void onDraw(Canvas c) {
            if (bitmap != null) {
                c.drawBitmap(bitmap, 0, 0, null);
            }
            // The live path is drawn over the bitmap so the stroke in progress shows while the
            // finger is still moving.
            c.drawPath(path, paint);
        }

        public void clear() {
            path.reset();
            if (canvas != null) {
                // Opaque white fill, so the exported PNG has a white background rather than a
                // transparent one.
                canvas.drawColor(Color.WHITE);
            }
            empty = true;
            invalidate();
        }

        public boolean isEmpty() {
            return empty;
        }

        public byte[] getImageBytes() {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            return bos.toByteArray();
        }
    }
}

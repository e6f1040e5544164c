package si.GARLENO.FiscalSI;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import si.GARLENO.R;
import si.GARLENO.SupportClasses.IFC;

/**
 * Form for registering or closing a business premise. Which action is taken depends on
 * cbClosingTag, and that checkbox is only ever set from the starting action. The host activity
 * must implement OnFragmentInteractionListener.
 */
public class BusinessPremiseFragment extends Fragment {
    @InjectView(R.id.business_premise_btn_send_business_premise) Button btnSendBusinessPremise;
    @InjectView(R.id.business_premise_til_business_premise_id) TextInputLayout tilBusinessPremiseId;
    @InjectView(R.id.business_premise_cb_bp_identifier) CheckBox cbBpIdentifier;
    @InjectView(R.id.business_premise_ll_real_estate_bp) LinearLayout llRealEstateBp;
    @InjectView(R.id.business_premise_til_cadastral_number) TextInputLayout tilCadastralNumber;
    @InjectView(R.id.business_premise_til_building_number) TextInputLayout tilBuildingNumber;
    @InjectView(R.id.business_premise_til_building_section_number) TextInputLayout tilBuildingSectionNumber;
    @InjectView(R.id.business_premise_til_street) TextInputLayout tilStreet;
    @InjectView(R.id.business_premise_til_house_number) TextInputLayout tilHouseNumber;
    @InjectView(R.id.business_premise_til_house_number_additional) TextInputLayout tilHouseNumberAdditional;
    @InjectView(R.id.business_premise_til_community) TextInputLayout tilCommunity;
    @InjectView(R.id.business_premise_til_city) TextInputLayout tilCity;
    @InjectView(R.id.business_premise_til_postal_code) TextInputLayout tilPostalCode;
    @InjectView(R.id.business_premise_spn_premise_type) Spinner spnPremiseType;
    @InjectView(R.id.business_premise_til_validity_date) TextInputLayout tilValidityDate;
    @InjectView(R.id.business_premise_cb_closing_tag) CheckBox cbClosingTag;
    @InjectView(R.id.business_premise_til_special_notes) TextInputLayout tilSpecialNotes;

    private OnFragmentInteractionListener mListener;

    private String mCurrentBp;
    private IFC.FISCAL_SI_BUSINESS_PREMISE_ACTION mAction;
    /**
     * Fixed pattern and Locale.US, so the text written into the validity date field can be parsed
     * back unchanged by the date picker. SimpleDateFormat is not thread-safe, so use it only on
     * the UI thread.
     */
    final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param currentBp Business premise.
     * @param action Business premise action.
     * @return A new instance of fragment BusinessPremiseFragment.
     */
    public static BusinessPremiseFragment newInstance(String currentBp, IFC.FISCAL_SI_BUSINESS_PREMISE_ACTION action) {
        // The arguments bundle survives fragment recreation, which plain fields would not.
        // onCreate reads these same two keys back.
        BusinessPremiseFragment fragment = new BusinessPremiseFragment();
        Bundle args = new Bundle();
        args.putString("CURRENT_BUSINESS_PREMISE", currentBp);
        args.putSerializable("BUSINESS_PREMISE_ACTION", action);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fragment constructor.
     */
    public BusinessPremiseFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments win over the activity intent. If no arguments were set, the same keys are read
        // from the intent. If neither is present, mCurrentBp and mAction stay null.
        Bundle extras = getArguments();
        if (extras != null) {
            mCurrentBp = extras.getString("CURRENT_BUSINESS_PREMISE");
            mAction = (IFC.FISCAL_SI_BUSINESS_PREMISE_ACTION) extras.get("BUSINESS_PREMISE_ACTION");
        } else {
            extras = getActivity().getIntent().getExtras();
            if (extras != null) {
                mCurrentBp = extras.getString("CURRENT_BUSINESS_PREMISE");
                mAction = (IFC.FISCAL_SI_BUSINESS_PREMISE_ACTION) extras.get("BUSINESS_PREMISE_ACTION");
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_business_premise, container, false);
        // Must run before any listener is attached, because every @InjectView field is null until
        // injection.
        ButterKnife.inject(this, v);

        // Add event listener for Send Business premise button click.
        btnSendBusinessPremise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSendBusinessPremiseClick();
            }
        });

        // Add change listener for BP identifier checkbox change action.
        cbBpIdentifier.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onCbBpIdentifierCheckedChange(isChecked);
            }
        });

        // Add click listener for validity date input click.
        if (tilValidityDate.getEditText() != null) {
        tilValidityDate.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onValidityDateClick();
            }
        });
        }

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the injected views exist. Adapters are set before starting
        // values, though neither step depends on the other.
        setAdapterValues();
        setStartingValues();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails early at attach time, so the later success callback can cast nothing.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a success dialog answered after detach does not call into a gone activity.
        // The callback checks for null.
        mListener = null;
    }

    /**
     * Sets adapter values to spinners.
     */
    private void setAdapterValues() {
        // Initialize list.
        List<PremiseType> premiseList = new LinkedList<>();
        // Order here is the order shown in the spinner. The first entry, A, is selected by
        // default.
        premiseList.add(new PremiseType(FiscalSchemaSI.OtherPremiseType.A));
        premiseList.add(new PremiseType(FiscalSchemaSI.OtherPremiseType.B));
        premiseList.add(new PremiseType(FiscalSchemaSI.OtherPremiseType.C));
        
        // Set premise type array adapter.
        ArrayAdapter<PremiseType> spnAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, premiseList);
        spnPremiseType.setAdapter(spnAdapter);
    }

    /**
     * Sets starting values of input fields.
     */
    private void setStartingValues() {

        // Prepare active BP property.
        if (mCurrentBp != null && !mCurrentBp.isEmpty()) {
            // Only non-empty values prefill the ID. A null or empty value leaves the field as
            // inflated.
            tilBusinessPremiseId.getEditText().setText(mCurrentBp);
        }

        // Prepare closing tag checkbox.
        if (mAction != null && mAction == IFC.FISCAL_SI_BUSINESS_PREMISE_ACTION.CLOSING) {
            // The checkbox is the only source of the closing action at send time. Setting it here,
            // before it is hidden, is what makes CLOSING take effect.
            cbClosingTag.setChecked(true);
            btnSendBusinessPremise.setText(getString(R.string.business_premise_btn_send_business_premise_close));
        }

        // Closing tag checkbox is hidden.
        cbClosingTag.setVisibility(View.GONE);

        // Set starting date for validity date.
        if (tilValidityDate.getEditText() != null) {
            // Defaults to today, so the mandatory validity date passes validation unless the user
            // clears it.
            Calendar newDate = Calendar.getInstance();
            tilValidityDate.getEditText().setText(DATE_FORMAT.format(newDate.getTime()));
        }
    }

    /**
     * Switches between premise type and real estate identification of the BP.
     */
    private void onCbBpIdentifierCheckedChange(boolean isChecked) {
        // Toggles which block validation and getBusinessPremise use. The flag is read again from
        // the checkbox at send time, not from visibility.
        if (isChecked) {
            // BP is identified by premise type.
            llRealEstateBp.setVisibility(View.GONE);
            spnPremiseType.setVisibility(View.VISIBLE);
        } else {
            // BP is identified by real estate.
            llRealEstateBp.setVisibility(View.VISIBLE);
            spnPremiseType.setVisibility(View.GONE);
        }
    }

    /**
     * Starts validity date picker dialog.
     */
    private void onValidityDateClick() {
        // Create DatePickerDialog's on date set listener.
        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Create new calendar value for validity date.
                Calendar newDate = Calendar.getInstance();
                // monthOfYear is zero-based, matching Calendar. For example, (2024, 0, 5) formats
                // as "2024-01-05".
                newDate.set(year, monthOfYear, dayOfMonth);
                tilValidityDate.getEditText().setText(DATE_FORMAT.format(newDate.getTime()));
            }
        };

        // Create date picker dialog and show it to user.
        Calendar oldDate = Calendar.getInstance();
        // Opens the picker on the date already in the field. If the field is empty or unparseable,
        // it falls back to today and the parse error is only logged.
        if (!tilValidityDate.getEditText().getText().toString().isEmpty()) {
            try {
                oldDate.setTime(DATE_FORMAT.parse(tilValidityDate.getEditText().getText().toString()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), onDateSetListener, oldDate.get(Calendar.YEAR), oldDate.get(Calendar.MONTH), oldDate.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Called on Send business premise button click.
     */
    private void onSendBusinessPremiseClick() {
        // Verify required fields before starting async task.
        if (isValidBusinessPremise()) {
            // Set parameter values.
            final String actionMessage;
            final IFC.FISCAL_SI_BUSINESS_PREMISE_ACTION finishAction;
            // actionMessage and finishAction are final so the async callback can capture them. The
            // callback reports the action that was active when Send was pressed.
            if (cbClosingTag.isChecked()) {
                finishAction = IFC.FISCAL_SI_BUSINESS_PREMISE_ACTION.CLOSING;
                actionMessage = getString(R.string.business_premise_on_finish_action_close);
            } else {
                finishAction = IFC.FISCAL_SI_BUSINESS_PREMISE_ACTION.OPENING;
                actionMessage = getString(R.string.business_premise_on_finish_action_register);
            }

            // Create new send SendBusinessPremiseListener object for callback method.
            FiscalSI.SendBusinessPremise.SendBusinessPremiseListener sendListener = new FiscalSI.SendBusinessPremise.SendBusinessPremiseListener() {
                @Override
                public void onSendBusinessPremiseFinish(FiscalSchemaSI.BusinessPremiseResponse businessPremiseResponse) {
                    // Activity finished.
                    if (businessPremiseResponse.Error != null) {
                        // Show message to user about unsuccessful end of operation.
                        AlertDialog.Builder alrtDialog = new AlertDialog.Builder(getActivity());
                        alrtDialog.setTitle(String.format(getString(R.string.business_premise_on_finish_error_title), actionMessage));
                        alrtDialog.setMessage(String.format(getString(R.string.business_premise_on_finish_error_message), businessPremiseResponse.Error.ErrorMessage));
                        alrtDialog.setPositiveButton(R.string.ok, null);
                        alrtDialog.show();
                    } else {
                        // Show message to user about successful end of operation.
                        AlertDialog.Builder alrtDialog = new AlertDialog.Builder(getActivity());
                        alrtDialog.setTitle(String.format(getString(R.string.business_premise_on_finish_success_title), actionMessage));
                        alrtDialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (mListener != null) {
                                    // The ID is read from the field when OK is pressed, not when
                                    // the request was sent.
                                    mListener.onSendBusinessPremiseSuccess(tilBusinessPremiseId.getEditText().getText().toString(), finishAction);
                                }
                            }
                        });
                        alrtDialog.show();
                    }
                }
            };

            // Start asynchronous task to send registered or closed business premise.
            ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getString(R.string.business_premise_sending_dialog_message));

            FiscalSI.SendBusinessPremise sendBusinessPremise = new FiscalSI.SendBusinessPremise(getActivity(), sendListener,
                    progressDialog);
            // Built on the UI thread before execute, so the task gets a snapshot and never touches
            // the views.
            sendBusinessPremise.execute(new FiscalSchemaSI.BusinessPremiseType[] { getBusinessPremise() });
        }
    }

    /**
     * Verify data in required fields.
     * @return true if all fields are filled.
     */
    private boolean isValidBusinessPremise() {
        // Every check runs without short-circuiting, so all blank fields are flagged at once
        // instead of only the first.
        boolean valid = true;

        // Check business premise ID.
        if (setTilBlankError(tilBusinessPremiseId)) {
            valid = false;
        }

        // Real-estate fields are required only when the premise is identified by real estate. The
        // additional house number and special notes are never required.
        if (!cbBpIdentifier.isChecked()) {
            // Check cadastral number.
            if (setTilBlankError(tilCadastralNumber)) {
                valid = false;
            }
            // Check building number.
            if (setTilBlankError(tilBuildingNumber)) {
                valid = false;
            }
            // Check building section number.
            if (setTilBlankError(tilBuildingSectionNumber)) {
                valid = false;
            }
            // Check street.
            if (setTilBlankError(tilStreet)) {
                valid = false;
            }
            // Check house number.
            if (setTilBlankError(tilHouseNumber)) {
                valid = false;
            }
            // Check community.
            if (setTilBlankError(tilCommunity)) {
                valid = false;
            }
            // Check city.
            if (setTilBlankError(tilCity)) {
                valid = false;
            }
            // Check postal code.
            if (setTilBlankError(tilPostalCode)) {
                valid = false;
            }
        }

        // Check validity date.
        if (setTilBlankError(tilValidityDate)) {
            valid = false;
        }

        return valid;
    }

    /**
     * Sets error message to TextInputLayout if field is blank.
     * @param control TextInputLayout control to check.
     * @return true if field is blank.
     */
    private boolean setTilBlankError(TextInputLayout control) {
        // A layout without an EditText counts as not blank, so it never blocks sending.
        boolean blank = true;

        if (control.getEditText() != null) {
            if (control.getEditText().getText().toString().isEmpty()) {
                control.setError(getString(R.string.business_premise_til_error_mandatory_data));
                control.setErrorEnabled(true);
            } else {
                control.setErrorEnabled(false);
                blank = false;
            }
        } else {
            blank = false;
        }

        return blank;
    }

    /**
     * Returns BusinessPremiseType object from user interface.
     * @return BP object.
     */
    private FiscalSchemaSI.BusinessPremiseType getBusinessPremise() {
        FiscalSchemaSI.BusinessPremiseType bp = new FiscalSchemaSI.BusinessPremiseType();

        // Get value from business premise ID.
        bp.BusinessPremiseID = tilBusinessPremiseId.getEditText().getText().toString();

        if (cbBpIdentifier.isChecked()) {
            // Create BpIdentifier object and add business premise identified by premise type.
            bp.BPIdentifier = new FiscalSchemaSI.BPIdentifierType();
            bp.BPIdentifier.PremiseType = ((PremiseType) spnPremiseType.getSelectedItem()).get_premiseType();
        } else {
            // Create BpIdentifier object and add business premise identified by real estate.
            bp.BPIdentifier = new FiscalSchemaSI.BPIdentifierType();
            bp.BPIdentifier.RealEstateBP = new FiscalSchemaSI.RealEstateBPType();

            // Add property id.
            bp.BPIdentifier.RealEstateBP.PropertyID = new FiscalSchemaSI.PropertyIDType();
            // Validation only rejects empty text. Non-numeric or out-of-int-range input here
            // throws NumberFormatException.
            bp.BPIdentifier.RealEstateBP.PropertyID.CadastralNumber = Integer.parseInt(tilCadastralNumber.getEditText().getText().toString());
            bp.BPIdentifier.RealEstateBP.PropertyID.BuildingNumber = Integer.parseInt(tilBuildingNumber.getEditText().getText().toString());
            bp.BPIdentifier.RealEstateBP.PropertyID.BuildingSectionNumber = Integer.parseInt(tilBuildingSectionNumber.getEditText().getText().toString());

            // Add address object.
            bp.BPIdentifier.RealEstateBP.Address = new FiscalSchemaSI.AddressType();
            bp.BPIdentifier.RealEstateBP.Address.Street = tilStreet.getEditText().getText().toString();
            bp.BPIdentifier.RealEstateBP.Address.HouseNumber = tilHouseNumber.getEditText().getText().toString();
            // Optional values are left null when empty rather than sent as "".
            if (!tilHouseNumberAdditional.getEditText().getText().toString().isEmpty()) {
                bp.BPIdentifier.RealEstateBP.Address.HouseNumberAdditional = tilHouseNumberAdditional.getEditText().getText().toString();
            }
            bp.BPIdentifier.RealEstateBP.Address.Community = tilCommunity.getEditText().getText().toString();
            bp.BPIdentifier.RealEstateBP.Address.City = tilCity.getEditText().getText().toString();
            bp.BPIdentifier.RealEstateBP.Address.PostalCode = tilPostalCode.getEditText().getText().toString();
        }

        // Get value from validity date.
        bp.ValidityDate = tilValidityDate.getEditText().getText().toString();

        // Get value from closing tag checkbox.
        if (cbClosingTag.isChecked()) {
            // ClosingTag stays null when opening. Z is set only when closing.
            bp.ClosingTag = FiscalSchemaSI.ClosingTagType.Z;
        }

        // Set SoftwareSupplier.
        bp.SoftwareSupplier = UtilFiscalSI.getGARLENOAsSoftwareSupplierType();

        // Set special notes.
        if (!tilSpecialNotes.getEditText().getText().toString().isEmpty()) {
            bp.SpecialNotes = tilSpecialNotes.getEditText().getText().toString();
        }

        return bp;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onSendBusinessPremiseSuccess(String businessPremiseId, IFC.FISCAL_SI_BUSINESS_PREMISE_ACTION action);
    }

    /**
     * Class for storing values of BP premise type.
     */
    private class PremiseType {
        /**
         * Wraps the enum so toString() can supply the spinner label without changing the enum.
         */
        FiscalSchemaSI.OtherPremiseType _premiseType;

        public PremiseType(FiscalSchemaSI.OtherPremiseType premiseType) {
            _premiseType = premiseType;
        }

        @Override
        public String toString() {
            // Anything other than A or B is labelled as C.
            return _premiseType == FiscalSchemaSI.OtherPremiseType.A ? "A - premi\u010den objekt (prevozno sredstvo, premi\u010dna stojnica" :
            _premiseType == FiscalSchemaSI.OtherPremiseType.B ? "B - objekt na stalni lokaciji (stojnica, kiosk)" :
                    "C - posamezna elektronska naprava za izdajo ra\u010dunov";
        }

        public FiscalSchemaSI.OtherPremiseType get_premiseType() {
            return _premiseType;
        }
    }
}

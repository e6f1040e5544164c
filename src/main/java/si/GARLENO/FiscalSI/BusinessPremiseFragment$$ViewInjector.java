/*
 * Binds the business premise form's widgets from the fragment_business_premise layout to the
 * fields of BusinessPremiseFragment, and later clears them again. For each field, inject looks up
 * the view by its resource id with a required lookup, casts it to the field's declared widget type
 * and assigns it straight to the target's package-private field. The fragment's onCreateView runs
 * this injection on the freshly inflated view before attaching its click and checked-change
 * listeners, so those listeners depend on every field being set first. reset nulls the same
 * seventeen fields.
 */
package si.GARLENO.FiscalSI;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.ButterKnife;

import si.GARLENO.R;

/**
 * The type bound lets this injector fill any subclass of BusinessPremiseFragment, since it only
 * touches fields declared on that class.
 */
public class BusinessPremiseFragment$$ViewInjector<T extends BusinessPremiseFragment> implements ButterKnife.Injector<T>
{
    /**
     * Performs view injection for the given target.
     * @param finder Interface for finding views.
     * @param target Target object.
     * @param source Source object.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source)
    {
        // A required lookup means the layout must contain every one of these ids; the quoted field
        // name only serves to identify the field in the failure message.
        View view = (View)finder.findRequiredView(source, R.id.business_premise_btn_send_business_premise, "field 'btnSendBusinessPremise'");
        // castView turns the found View into the field's widget type, so a layout widget of a
        // different class than the field fails here instead of at a later use.
        target.btnSendBusinessPremise = ((Button)finder.castView(view, R.id.business_premise_btn_send_business_premise, "field 'btnSendBusinessPremise'"));
        
        // Later lookups reuse the same local view variable; only the field assignment keeps each
        // result.
        view = (View)finder.findRequiredView(source, R.id.business_premise_til_business_premise_id, "field 'tilBusinessPremiseId'");
        target.tilBusinessPremiseId = ((TextInputLayout)finder.castView(view, R.id.business_premise_til_business_premise_id, "field 'tilBusinessPremiseId'"));
        
        view = (View)finder.findRequiredView(source, R.id.business_premise_cb_bp_identifier, "field 'cbBpIdentifier'");
        target.cbBpIdentifier = ((CheckBox)finder.castView(view, R.id.business_premise_cb_bp_identifier, "field 'cbBpIdentifier'"));
        
        // This container holds the real estate inputs that the fragment shows or hides as a group
        // when the identifier checkbox changes.
        view = (View)finder.findRequiredView(source, R.id.business_premise_ll_real_estate_bp, "field 'llRealEstateBp'");
        target.llRealEstateBp = ((LinearLayout)finder.castView(view, R.id.business_premise_ll_real_estate_bp, "field 'llRealEstateBp'"));
        
        view = (View)finder.findRequiredView(source, R.id.business_premise_til_cadastral_number, "field 'tilCadastralNumber'");
        target.tilCadastralNumber = ((TextInputLayout)finder.castView(view, R.id.business_premise_til_cadastral_number, "field 'tilCadastralNumber'"));
        
        view = (View)finder.findRequiredView(source, R.id.business_premise_til_building_number, "field 'tilBuildingNumber'");
        target.tilBuildingNumber = ((TextInputLayout)finder.castView(view, R.id.business_premise_til_building_number, "field 'tilBuildingNumber'"));
        
        view = (View)finder.findRequiredView(source, R.id.business_premise_til_building_section_number, "field 'tilBuildingSectionNumber'");
        target.tilBuildingSectionNumber = ((TextInputLayout)finder.castView(view, R.id.business_premise_til_building_section_number, "field 'tilBuildingSectionNumber'"));
        
        view = (View)finder.findRequiredView(source, R.id.business_premise_til_street, "field 'tilStreet'");
        target.tilStreet = ((TextInputLayout)finder.castView(view, R.id.business_premise_til_street, "field 'tilStreet'"));
        
        view = (View)finder.findRequiredView(source, R.id.business_premise_til_house_number, "field 'tilHouseNumber'");
        target.tilHouseNumber = ((TextInputLayout)finder.castView(view, R.id.business_premise_til_house_number, "field 'tilHouseNumber'"));
        
        view = (View)finder.findRequiredView(source, R.id.business_premise_til_house_number_additional, "field 'tilHouseNumberAdditional'");
        target.tilHouseNumberAdditional = ((TextInputLayout)finder.castView(view, R.id.business_premise_til_house_number_additional, "field 'tilHouseNumberAdditional'"));
        
        view = (View)finder.findRequiredView(source, R.id.business_premise_til_community, "field 'tilCommunity'");
        target.tilCommunity = ((TextInputLayout)finder.castView(view, R.id.business_premise_til_community, "field 'tilCommunity'"));
        
        view = (View)finder.findRequiredView(source, R.id.business_premise_til_city, "field 'tilCity'");
        target.tilCity = ((TextInputLayout)finder.castView(view, R.id.business_premise_til_city, "field 'tilCity'"));
        
        view = (View)finder.findRequiredView(source, R.id.business_premise_til_postal_code, "field 'tilPostalCode'");
        target.tilPostalCode = ((TextInputLayout)finder.castView(view, R.id.business_premise_til_postal_code, "field 'tilPostalCode'"));
        
        // The spinner is bound here but gets its adapter only later in onActivityCreated, so it
        // has no items right after injection.
        view = (View)finder.findRequiredView(source, R.id.business_premise_spn_premise_type, "field 'spnPremiseType'");
        target.spnPremiseType = ((Spinner)finder.castView(view, R.id.business_premise_spn_premise_type, "field 'spnPremiseType'"));
        
        view = (View)finder.findRequiredView(source, R.id.business_premise_til_validity_date, "field 'tilValidityDate'");
        target.tilValidityDate = ((TextInputLayout)finder.castView(view, R.id.business_premise_til_validity_date, "field 'tilValidityDate'"));
        
        // The closing tag checkbox is still a required view even though the fragment hides it
        // after setup; its checked state still decides between opening and closing.
        view = (View)finder.findRequiredView(source, R.id.business_premise_cb_closing_tag, "field 'cbClosingTag'");
        target.cbClosingTag = ((CheckBox)finder.castView(view, R.id.business_premise_cb_closing_tag, "field 'cbClosingTag'"));
        
        view = (View)finder.findRequiredView(source, R.id.business_premise_til_special_notes, "field 'tilSpecialNotes'");
        target.tilSpecialNotes = ((TextInputLayout)finder.castView(view, R.id.business_premise_til_special_notes, "field 'tilSpecialNotes'"));
    }

    /**
     * Prepares target object for garbage collection.
     * @param target Target object.
     */
    @Override
    public void reset(T target)
    {
        // Clearing the fields drops the fragment's references to the widgets, so a view hierarchy
        // that is no longer shown is not kept alive through the fragment.
        target.btnSendBusinessPremise = null;
        target.tilBusinessPremiseId = null;
        target.cbBpIdentifier = null;
        target.llRealEstateBp = null;
        target.tilCadastralNumber = null;
        target.tilBuildingNumber = null;
        target.tilBuildingSectionNumber = null;
        target.tilStreet = null;
        target.tilHouseNumber = null;
        target.tilHouseNumberAdditional = null;
        target.tilCommunity = null;
        target.tilCity = null;
        target.tilPostalCode = null;
        target.spnPremiseType = null;
        target.tilValidityDate = null;
        target.cbClosingTag = null;
        // Every field that inject assigns is cleared here as well; a new bound field needs a
        // matching line in both methods.
        target.tilSpecialNotes = null;
    }
}

/*
 * Turns domain documents into the signed JSON tokens the fiscal service accepts, and keeps the
 * related settings and derived codes. getInvoiceType maps a Document, its fiscal head and the
 * certificate data onto an InvoiceType, and stores the computed ZOI back on the document. The
 * getJsonToken methods wrap a premise, invoice or invoice list in its request and token types and
 * sign the Gson output through SecuritySI. The certificate alias and business premise id live in
 * default SharedPreferences, and isCertDataValid needs both to be set. setPrintCode builds a digit
 * string from the ZOI, the company tax number and the issue time, fetching certificate data
 * asynchronously when it has none.
 */
package si.GARLENO.FiscalSI;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import si.GARLENO.Domain.Document;
import si.GARLENO.Domain.HeadFiscalSi;
import si.GARLENO.Domain.Position;
import si.GARLENO.Domain.User;
import si.GARLENO.SupportClasses.CommonFunctions;

public class UtilFiscalSI {

    /**
     * Each request gets a fresh HeaderType, is wrapped in its token type, serialized with Gson and
     * signed; senders treat a null result as failure to build the token.
     */
    public static String getJsonTokenForPremise(FiscalSchemaSI.BusinessPremiseType premise, FiscalSchemaSI.CertData certData) {

        String result;

        FiscalSchemaSI.BusinessPremiseRequest bpRequest = new FiscalSchemaSI.BusinessPremiseRequest();
        bpRequest.Header = new FiscalSchemaSI.HeaderType();

        bpRequest.BusinessPremise = premise;

        FiscalSchemaSI.BusinessPremiseRequestToken requestToken = new FiscalSchemaSI.BusinessPremiseRequestToken(bpRequest);

        Gson gson = new Gson();
        String payload = gson.toJson(requestToken);

        result = SecuritySI.getSignedToken(payload, certData);

        return result;
    }

    public static String getJsonTokenForInvoice(FiscalSchemaSI.InvoiceType invoice, FiscalSchemaSI.CertData certData) {

        String result;

        FiscalSchemaSI.InvoiceRequest invoiceRequest = new FiscalSchemaSI.InvoiceRequest();
        invoiceRequest.Header = new FiscalSchemaSI.HeaderType();

        invoiceRequest.Invoice = invoice;

        FiscalSchemaSI.InvoiceRequestToken invoiceTokenRequest = new FiscalSchemaSI.InvoiceRequestToken(invoiceRequest);

        Gson gson = new Gson();
        String payload = gson.toJson(invoiceTokenRequest);

        result = SecuritySI.getSignedToken(payload, certData);

        return result;
    }

    /**
     * Same steps as the single invoice version, but the InvoiceList is wrapped in the batch
     * request and token types.
     */
    public static String getJsonTokenForInvoiceBatch(FiscalSchemaSI.InvoiceList invoiceList, FiscalSchemaSI.CertData certData) {

        String result;

        FiscalSchemaSI.InvoiceListRequest invoiceRequest = new FiscalSchemaSI.InvoiceListRequest();
        invoiceRequest.Header = new FiscalSchemaSI.HeaderType();

        invoiceRequest.InvoiceList = invoiceList;

        FiscalSchemaSI.InvoiceListRequestToken invoiceTokenRequest = new FiscalSchemaSI.InvoiceListRequestToken(invoiceRequest);

        Gson gson = new Gson();
        String payload = gson.toJson(invoiceTokenRequest);

        result = SecuritySI.getSignedToken(payload, certData);

        return result;
    }

    public static String getFiscalCertificateAlias(Context context) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);

        return settings.getString("pref_fiscal_si_p_certificate_alias", "");
    }

    /**
     * Null is stored as an empty string, which matches the getter's default, so a cleared value
     * and a value never set look the same to isCertDataValid.
     */
    public static void setFiscalCertificateAlias(String value, Context context) {
        if (value == null) value = "";

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);

        settings.edit().putString("pref_fiscal_si_p_certificate_alias", value).apply();
    }

    public static String getBusinessPremiseId(Context context) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);

        return settings.getString("pref_fiscal_si_p_business_premise_id", "");
    }

    /**
     * Null becomes an empty string here too, and isCertDataValid then reports the settings as
     * incomplete.
     */
    public static void setBusinessPremiseId(String value, Context context) {
        if (value == null) value = "";

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);

        settings.edit().putString("pref_fiscal_si_p_business_premise_id", value).apply();
    }

    /**
     * Returns a new one-element list on each call, so callers may change it without affecting
     * later calls.
     */
    public static List<FiscalSchemaSI.SoftwareSupplierType> getGARLENOAsSoftwareSupplierType() {

        List<FiscalSchemaSI.SoftwareSupplierType> sstList = new ArrayList<>();
        FiscalSchemaSI.SoftwareSupplierType sst = new FiscalSchemaSI.SoftwareSupplierType(77661362);

        sstList.add(sst);

        return sstList;
    }

    /**
     * Returns null unless the document, its head, its price sums, its fiscal head and certData are
     * all present. Otherwise it fills the invoice from the fiscal head and price sums, and it may
     * also change the document by storing a newly computed ZOI on it.
     */
    public static FiscalSchemaSI.InvoiceType getInvoiceType(Document document, User user, FiscalSchemaSI.CertData certData) {

        FiscalSchemaSI.InvoiceType invoice = null;

        if (document != null && document.get_head() != null && document.get_head().getPriceSumValues() != null && document.get_headFiscalSi() != null && certData != null) {

            invoice = new FiscalSchemaSI.InvoiceType();

            invoice.TaxNumber = certData.get_tax_number();
            invoice.setIssueDateTime(document.get_headFiscalSi().get_issueDT());
            invoice.NumberingStructure = FiscalSchemaSI.NumberingStructureType.B;

            FiscalSchemaSI.IdentifierType identifierType = new FiscalSchemaSI.IdentifierType();
            identifierType.BusinessPremiseID = document.get_headFiscalSi().get_businessPremise();
            identifierType.ElectronicDeviceID = document.get_headFiscalSi().get_electronicDevice();
            identifierType.InvoiceNumber = document.get_headFiscalSi().get_invoiceNumber();

            invoice.InvoiceIdentifier = identifierType;

            // The customer VAT number is set only when the tax number is present and not empty, so
            // an empty string never reaches the request.
            if (document.get_head().get_customer() != null && document.get_head().get_customer().get_taxNumber() != null && !document.get_head().get_customer().get_taxNumber().isEmpty())
                invoice.CustomerVATNumber = document.get_head().get_customer().get_taxNumber();

            // Adds up the negative position totals: positions at -5 and -3 give -8. ReturnsAmount
            // stays null when no position is negative, and PaymentAmount then equals
            // InvoiceAmount.
            BigDecimal returnsAmount = null;
            if (document.get_positions() != null) {
                for (Position currPos : document.get_positions()) {

                    if (currPos.getPriceCalculatedValues() != null && currPos.getPriceCalculatedValues().get_totalPriceForPay() != null && currPos.getPriceCalculatedValues().get_totalPriceForPay().compareTo(BigDecimal.ZERO) < 0) {

                        if (returnsAmount == null) returnsAmount = BigDecimal.ZERO;
                        returnsAmount = returnsAmount.add(currPos.getPriceCalculatedValues().get_totalPriceForPay());
                    }
                }
            }

            invoice.InvoiceAmount = document.get_head().getPriceSumValues().get_sumPriceForPay();
            invoice.ReturnsAmount = returnsAmount;

            BigDecimal paymentAmount = document.get_head().getPriceSumValues().get_sumPriceForPay();
            if (invoice.ReturnsAmount != null) paymentAmount = paymentAmount.subtract(invoice.ReturnsAmount);
            invoice.PaymentAmount = paymentAmount;

            // Builds a single seller entry with one VAT line per tax rate key. Rates 22 and 9.5
            // give two lines, and each taxable amount is looked up in taxBaseValues by the same
            // rate key, so a missing key leaves TaxableAmount null.
            if (document.get_head().getPriceSumValues().get_taxValues().size() > 0) {

                FiscalSchemaSI.TaxesPerSellerType currSeller = new FiscalSchemaSI.TaxesPerSellerType();

                for (Map.Entry<BigDecimal, BigDecimal> entry : document.get_head().getPriceSumValues().get_taxValues().entrySet()) {

                    if (currSeller.VAT == null) currSeller.VAT = new ArrayList<>();

                    FiscalSchemaSI.VATType currVat = new FiscalSchemaSI.VATType();
                    currVat.TaxRate = entry.getKey();
                    currVat.TaxableAmount = document.get_head().getPriceSumValues().get_taxBaseValues().get(entry.getKey());
                    currVat.TaxAmount = entry.getValue();

                    currSeller.VAT.add(currVat);
                }

                List<FiscalSchemaSI.TaxesPerSellerType> taxesPerSellerTypeList = new ArrayList<>();
                taxesPerSellerTypeList.add(currSeller);
                invoice.TaxesPerSeller = taxesPerSellerTypeList;
            }

            // An operator tax number of "0" marks a foreign operator. Any other non-empty
            // all-digit value is sent as an integer, and anything else leaves both fields unset.
            if (user != null && user.get_taxNumber() != null) {
                if (user.get_taxNumber().equals("0")) invoice.ForeignOperator = true;
                else if (!user.get_taxNumber().isEmpty() && TextUtils.isDigitsOnly(user.get_taxNumber())) invoice.OperatorTaxNumber = Integer.parseInt(user.get_taxNumber());
            }

            // A ZOI already on the fiscal head is reused, so building the same document again
            // keeps the same protected id. Only when none exists is it calculated from the
            // invoice, with its identifier, amounts and tax data already filled in, and saved on
            // the head.
            if (document.get_headFiscalSi().get_zoi() != null) {
               invoice.ProtectedID = document.get_headFiscalSi().get_zoi();
            }
            else {

                invoice.ProtectedID = SecuritySI.calculateZOI(invoice, certData);

                document.get_headFiscalSi().set_zoi(invoice.ProtectedID);
            }

            invoice.SubsequentSubmit = document.get_headFiscalSi().get_subsequentSubmit();

            invoice.ReferenceSalesBook = null;
            invoice.SpecialNotes = null;
        }

        return invoice;
    }

    /**
     * When the head has no company tax number and no certificate data is passed, the certificate
     * data is loaded by an asynchronous task and the print code is set later in its callback, so
     * the caller cannot rely on it right after this returns. In every other case the code is
     * calculated before this method returns.
     */
    public static void setPrintCode(final HeadFiscalSi headFiscalSi, FiscalSchemaSI.CertData certificateData, Context context) {

        if (headFiscalSi != null) {

            if (headFiscalSi.get_companyTaxNumber() == null && certificateData == null) {

                SecuritySI.GetCertData.GetCertDataListener listener = new SecuritySI.GetCertData.GetCertDataListener() {
                    @Override
                    public void onCertDataReceived(FiscalSchemaSI.CertData certData) {
                        UtilFiscalSI.calculatePrintCode(headFiscalSi, certData);
                    }
                };

                SecuritySI.GetCertData atGetCertData = new SecuritySI.GetCertData(context, listener);

                atGetCertData.execute();
            } else calculatePrintCode(headFiscalSi, certificateData);
        }
    }

    /**
     * Certificate data, when present, overwrites the company tax number. Without a ZOI, an issue
     * time and a tax number nothing is set. Any exception, for example from a non-hex ZOI or a
     * non-digit tax number, is logged and leaves the print code unchanged.
     */
    private static void calculatePrintCode(HeadFiscalSi headFiscalSi, FiscalSchemaSI.CertData certData) {

        try {

            if (headFiscalSi != null && certData != null)
                headFiscalSi.set_companyTaxNumber(String.valueOf(certData.get_tax_number()));

            if (headFiscalSi != null && headFiscalSi.get_zoi() != null && headFiscalSi.get_issueDT() != null && headFiscalSi.get_companyTaxNumber() != null) {

                StringBuilder data = new StringBuilder();

                // The hex ZOI is converted to decimal and left-padded to 39 characters; format
                // pads with spaces, which replace turns into zeros. Hex "ff" becomes 36 zeros
                // followed by 255.
                String decimalZOI = String.format("%1$39s", new BigInteger(headFiscalSi.get_zoi(), 16).toString()).replace(' ', '0');

                data.append(decimalZOI);

                data.append(headFiscalSi.get_companyTaxNumber());

                data.append(new SimpleDateFormat("yyMMddHHmmss", Locale.US).format(headFiscalSi.get_issueDT()));

                // The check digit is the sum of all digits modulo 10: digits that add up to 187
                // get a trailing 7. Every character must be a digit or parseInt throws.
                int sum = 0;

                for (int i = 0; i < data.length(); i++) {
                    sum += Integer.parseInt(String.valueOf(data.charAt(i)));
                }

                data.append(String.valueOf(sum % 10));

                headFiscalSi.set_printCode(data.toString());
            }
        } catch (Exception e) {

            CommonFunctions.crashlyticsLog(e, "fiscalSiCalcPrintCode");
        }
    }

    /**
     * Checks only that both preference values are non-empty, not that the certificate or premise
     * actually exists.
     */
    public static boolean isCertDataValid(Context context) {

        return !getFiscalCertificateAlias(context).isEmpty() && !getBusinessPremiseId(context).isEmpty();
    }

    /**
     * Accepts exactly "0" or exactly eight digits. "1234567" fails on length and "1234567A" fails
     * the digit test.
     */
    public static boolean isUserTaxNumberValid(String taxNumber) {

        return taxNumber != null && !taxNumber.trim().isEmpty() && (taxNumber.equals("0") || (taxNumber.length() == 8 && TextUtils.isDigitsOnly(taxNumber)));
    }
}

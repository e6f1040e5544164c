/*
 * Looks up an EU VAT number through the VIES checkVat SOAP service with ksoap2 and turns a valid
 * answer into a Customer. getCustomer builds one request with the country code and the bare
 * number, sends it synchronously over HTTP, and reads the reply by position. It returns null for
 * an invalid number, a transport error or any other exception, so callers cannot tell these cases
 * apart.
 */
package si.GARLENO.Database;

import android.util.Log;

import java.util.Vector;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpResponseException;
import org.ksoap2.transport.HttpTransportSE;

import si.GARLENO.Domain.Customer;
import si.GARLENO.SupportClasses.CommonFunctions;

public class CheckVatService {

	/**
	 * The request element is created in this namespace.
	 */
	public final String 		NAMESPACE = "urn:ec.europa.eu:taxud:vies:services:checkVat:types";

    public Customer getCustomer(String vatPrefix, String vatNumber){
        String 		methodName = "checkVat", soapAction = "", sURL = "http://ec.europa.eu/taxation_customs/vies/services/checkVatService";
        SoapObject 	request = new SoapObject(NAMESPACE, methodName);

        SoapSerializationEnvelope soapenvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapenvelope.setOutputSoapObject(request);
        // These envelope flags decide how ksoap2 writes the two string parameters into the request
        // body.
        soapenvelope.dotNet=true;
        soapenvelope.implicitTypes = false;

        PropertyInfo pValue = new PropertyInfo();
        pValue.setName("countryCode");
        pValue.setValue(vatPrefix);
        pValue.setType(PropertyInfo.STRING_CLASS);
        request.addProperty(pValue);

        // The service expects the VAT number without the country prefix
        vatNumber = vatNumber.toUpperCase().replace(vatPrefix.toUpperCase(), "");
        // Both sides are upper-cased before the replace, so vatNumber "si12345678" with prefix
        // "SI" becomes "12345678".
        pValue = new PropertyInfo();
        pValue.setName("vatNumber");
        pValue.setValue(vatNumber);
        pValue.setType(PropertyInfo.STRING_CLASS);
        request.addProperty(pValue);

        try {
            HttpTransportSE transport = new HttpTransportSE(sURL);
            transport.call(soapAction, soapenvelope);
            // The reply is read as an ordered Vector rather than by element names, so the indexes
            // below depend on the order of the fields in the reply.
            Vector response= (Vector) soapenvelope.getResponse();

            // Entry 3 is parsed with Boolean.valueOf, which gives true only for "true" in any
            // letter case, so any other text counts as invalid.
            if (false == Boolean.valueOf(response.get(3).toString())) {
                return null;
            } else {
                Customer cust 		= new Customer();
                // Entries 0 and 1 are joined back into one tax number, so "SI" and "12345678" give
                // "SI12345678"; entry 4 fills both the code and the full name.
                cust.set_taxNumber(response.get(0).toString() + response.get(1).toString());
                cust.set_code(response.get(4).toString());
                cust.set_name_full(cust.get_code());
                cust.set_address(response.get(5).toString());
                return cust;
            }

        } catch (HttpResponseException e){
            Log.e("VatService.getCustomer", "Check connection: " + e.getMessage());
        } catch (Exception e){
            CommonFunctions.crashlyticsLog(e, "VatService.getCustomer");
        }

		// Reached only after one of the catch blocks has logged the failure.
		return null;
	}

}

/*
 * Plain data classes that model request and response messages, their headers, identifiers, tax
 * breakdowns and references, plus the certificate details used for signing. Field names match
 * message field names, so a serializer working by field name produces matching keys. Each Token
 * class wraps one request or response under a field of the same name, which gives an outer object
 * keyed by that name. Date setters turn a Date into a fixed string pattern using Locale.US and the
 * default time zone, so callers should use the setter rather than writing the string field
 * directly. CertData is filled by SecuritySI.getCertData and then read by the signing methods.
 */
package si.GARLENO.FiscalSI;

import androidx.annotation.NonNull;

import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.PrivateKey;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class FiscalSchemaSI {

	/**
	 * Holds what signing needs from one keystore entry: the alias, the first certificate's subject
	 * and issuer names and serial, the private key, and a tax number read from the subject.
	 * _tax_number stays 0 when no matching subject field is found.
	 */
	public static class CertData {
		private String _alias;
		private String _subjectName;
		private String _issuerName;
		private BigInteger _serial;
		private int _tax_number;

		public String get_alias() {
			return _alias;
		}

		public void set_alias(String _alias) {
			this._alias = _alias;
		}

		public String get_subjectName() {
			return _subjectName;
		}

		public void set_subjectName(String _subjectName) {
			this._subjectName = _subjectName;
		}

		public String get_issuerName() {
			return _issuerName;
		}

		public void set_issuerName(String _issuerName) {
			this._issuerName = _issuerName;
		}

		public BigInteger get_serial() {
			return _serial;
		}

		public void set_serial(BigInteger _serial) {
			this._serial = _serial;
		}

		public int get_tax_number() {
			return _tax_number;
		}

		public void set_tax_number(int _tax_number) {
			this._tax_number = _tax_number;
		}

		public PrivateKey get_privateKey() {
			return _privateKey;
		}

		public void set_privateKey(PrivateKey _privateKey) {
			this._privateKey = _privateKey;
		}

		/**
		 * Set from the KeyChain lookup; getCertData returns null rather than a CertData whose key
		 * is missing.
		 */
		private PrivateKey _privateKey;
	}

	public static class Token {
		public Token(String value) {
			token = value;
		}

		public String toString() {
			return new GsonBuilder().disableHtmlEscaping().create().toJson(this);
		}

		public String token;
	}

	public static class ErrorType {
		public String ErrorCode;
		public String ErrorMessage;

		public ErrorType() {

		}

		/**
		 * Builds a locally created error: ErrorCode is always the literal Custom, and ErrorMessage
		 * carries the given text.
		 */
		public ErrorType(String message) {
			this.ErrorCode = "Custom";
			this.ErrorMessage = message;
		}
	}

	public static class SoftwareSupplierType {
		/**
		 * Boxed so the field can be null, although the constructor always sets it from an int.
		 */
		public Integer TaxNumber;
		public String NameForeign;

		/**
		 * NameForeign is left null, so only the tax number identifies the supplier.
		 */
		public SoftwareSupplierType(int TaxNumber) {
			this.TaxNumber = TaxNumber;
			this.NameForeign = null;
		}
	}

	public enum ClosingTagType {
		Z
	}

	public static class AddressType {
		public String Street;
		public String HouseNumber;
		public String HouseNumberAdditional;
		public String Community;
		public String City;
		public String PostalCode;
	}

	public static class PropertyIDType {
		public int CadastralNumber;
		public int BuildingNumber;
		public int BuildingSectionNumber;
	}

	public static class RealEstateBPType {
		public PropertyIDType PropertyID;
		public AddressType Address;
	}

	public enum OtherPremiseType {
		A, B, C
	}

	public static class BPIdentifierType {
		public RealEstateBPType RealEstateBP;
		public OtherPremiseType PremiseType;
	}

    /**
     * ValidityDate is a string that setValidityDate fills in the yyyy-MM-dd pattern. TaxNumber is
     * an int, so it is 0 when unset rather than null.
     */
    public static class BusinessPremiseType {
        public int TaxNumber;
        public List<SoftwareSupplierType> SoftwareSupplier;
        public String BusinessPremiseID;
        public String ValidityDate;
        public BPIdentifierType BPIdentifier;
        public String SpecialNotes;
        public ClosingTagType ClosingTag;

        /**
         * Formats in the device's default time zone, so the calendar day written is the local one.
         */
        public void setValidityDate(Date validityDate) {
            this.ValidityDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(validityDate);
        }
    }

	public static class BusinessPremiseResponse {
		public HeaderResponseType Header;
		public ErrorType Error;
	}

	public static class BusinessPremiseResponseToken {
		public BusinessPremiseResponse BusinessPremiseResponse;

		public BusinessPremiseResponseToken(BusinessPremiseResponse businessPremiseResponse) {
			this.BusinessPremiseResponse = businessPremiseResponse;
		}
	}

	public static class BusinessPremiseRequest {
		public HeaderType Header;
		public BusinessPremiseType BusinessPremise;
	}

	public static class BusinessPremiseRequestToken {
		public BusinessPremiseRequest BusinessPremiseRequest;

		public BusinessPremiseRequestToken(BusinessPremiseRequest businessPremiseRequest) {
			this.BusinessPremiseRequest = businessPremiseRequest;
		}
	}
	public static class SalesBookTypeReferenceInvoice {
		public String ReferenceInvoiceIssueDateTime;
		public IdentifierType ReferenceInvoiceIdentifier;

		/**
		 * Keeps the time to the second with a literal T and no zone offset, in the
		 * yyyy-MM-dd'T'HH:mm:ss pattern.
		 */
		public void setReferenceInvoiceIssueDateTime(Date referenceInvoiceIssueDateTime) {
			this.ReferenceInvoiceIssueDateTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(referenceInvoiceIssueDateTime);
		}
	}

	public static class SalesBookTypeReferenceSalesBook {
		public String ReferenceSalesBookIssueDate;
		public SalesBookIdentifierType ReferenceSalesBookIdentifier;

		/**
		 * Date only, yyyy-MM-dd, whereas the invoice reference setters keep the time part.
		 */
		public void setReferenceSalesBookIssueDate(Date referenceSalesBookIssueDate) {
			this.ReferenceSalesBookIssueDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(referenceSalesBookIssueDate);
		}
	}

	public static class SalesBookIdentifierType {
		public String SerialNumber;
		public String InvoiceNumber;
		public String SetNumber;
	}

    /**
     * Sales-book counterpart of InvoiceType, identified by serial, invoice and set numbers.
     * Amounts are BigDecimal, so a scale such as 12.50 is kept, and IssueDate holds a date without
     * time.
     */
    public static class SalesBookType {
        public SalesBookIdentifierType SalesBookIdentifier;
        public List<TaxesPerSellerType> TaxesPerSeller;
        public BigDecimal ReturnsAmount;
        public BigDecimal PaymentAmount;
        public String CustomerVATNumber;
        public BigDecimal InvoiceAmount;
        public String IssueDate;
        public int TaxNumber;
        public List<SalesBookTypeReferenceInvoice> ReferenceInvoice;
        public String BusinessPremiseID;
        public List<SalesBookTypeReferenceSalesBook> ReferenceSalesBook;
        public String SpecialNotes;

        public void setIssueDate(Date issueDate) {
            this.IssueDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(issueDate);
        }
    }

	/**
	 * One entry of a list response, holding a record number together with the ids returned for it.
	 */
	static class RecordReply {
		public int RecordNumber;
		public String UniqueInvoiceID;
		public String ProtectedID;
	}

	static class InvoiceListReply {
		public LinkedList<RecordReply> RecordReply;
	}

	static class RecordInfo {
		public RecordInfo(int recordNumber, InvoiceType invoice) {
			RecordNumber = recordNumber;
			Invoice = invoice;
		}

		public int RecordNumber;
		public InvoiceType Invoice;
	}

	static class InvoiceList {
		/**
		 * Starts as an empty list so records can be appended without a null check; if it is never
		 * filled it is still present and serialises as an empty array.
		 */
		public LinkedList<RecordInfo> RecordInfo = new LinkedList<>();
	}

	static class InvoiceListResponse {
		public HeaderResponseType Header;
		public ErrorType Error;
		public LinkedList<RecordReply> RecordReply;
	}

	static class InvoiceListResponseToken {
		public InvoiceListResponseToken(InvoiceListResponse invoiceListResponse) {
			this.InvoiceListResponse = invoiceListResponse;
		}

		public InvoiceListResponse InvoiceListResponse;
	}

	static class InvoiceListRequest {
		public HeaderType Header;
		public InvoiceList InvoiceList;
	}

	static class InvoiceListRequestToken {
		public InvoiceListRequestToken(InvoiceListRequest invoiceListRequest) {
			this.InvoiceListRequest = invoiceListRequest;
		}

		public InvoiceListRequest InvoiceListRequest;
	}

	public static class InvoiceTypeReferenceSalesBook {
		public String ReferenceSalesBookIssueDate;
		public SalesBookIdentifierType ReferenceSalesBookIdentifier;

		/**
		 * Keeps the time part, yyyy-MM-dd'T'HH:mm:ss, unlike the sales-book reference class of the
		 * same shape, which formats the date only.
		 */
		public void setReferenceSalesBookIssueDate(Date referenceSalesBookIssueDate) {
				this.ReferenceSalesBookIssueDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(referenceSalesBookIssueDate);
		}
	}

	public static class InvoiceTypeReferenceInvoice {
		public String ReferenceInvoiceIssueDateTime;
		public IdentifierType ReferenceInvoiceIdentifier;

		/**
		 * The only setter here that accepts null: a null date clears the field instead of being
		 * formatted.
		 */
		public void setReferenceInvoiceIssueDateTime(Date referenceInvoiceIssueDateTime) {
			if (referenceInvoiceIssueDateTime != null) {
				this.ReferenceInvoiceIssueDateTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(referenceInvoiceIssueDateTime);
			} else {
				this.ReferenceInvoiceIssueDateTime = null;
			}
		}
	}

	public static class FlatRateCompensationType {
		public BigDecimal FlatRateRate;
		public BigDecimal FlatRateAmount;
		public BigDecimal FlatRateTaxableAmount;
	}

	public static class VATType {
		public BigDecimal TaxAmount;
		public BigDecimal TaxRate;
		public BigDecimal TaxableAmount;
	}

	/**
	 * One seller's share of the amounts. VAT and FlatRateCompensation are lists so that several
	 * rates can be given, and SellerTaxNumber is boxed so it can be left null.
	 */
	public static class TaxesPerSellerType {
		public Integer SellerTaxNumber;
		public BigDecimal ExemptVATTaxableAmount;
		public BigDecimal ReverseVATTaxableAmount;
		public List<FlatRateCompensationType> FlatRateCompensation;
		public BigDecimal OtherTaxesAmount;
		public List<VATType> VAT;
		public BigDecimal SpecialTaxRulesAmount;
		public BigDecimal NontaxableAmount;
	}

	public static class IdentifierType implements Serializable {
		public String BusinessPremiseID;
		public String ElectronicDeviceID;
		public String InvoiceNumber;
	}

    public enum NumberingStructureType {
        B, C
    }

    /**
     * calculateZOI reads TaxNumber, IssueDateTime, the three InvoiceIdentifier parts and
     * InvoiceAmount, so all of these must be set before calling it. The Integer and Boolean fields
     * can stay null, while the int TaxNumber is 0 when unset.
     */
    public static class InvoiceType {
        public String ProtectedID;
        public IdentifierType InvoiceIdentifier;
        public String IssueDateTime;
        public NumberingStructureType NumberingStructure;
        public String CustomerVATNumber;
        public int TaxNumber;
        public Integer OperatorTaxNumber;
        public String SpecialNotes;
        public List<TaxesPerSellerType> TaxesPerSeller;
        public BigDecimal InvoiceAmount;
        public BigDecimal PaymentAmount;
        public BigDecimal ReturnsAmount;
        public List<InvoiceTypeReferenceInvoice> ReferenceInvoice;
        public List<InvoiceTypeReferenceSalesBook> ReferenceSalesBook;
        public Boolean ForeignOperator;
        public Boolean SubsequentSubmit;

        /**
         * Writes the yyyy-MM-dd'T'HH:mm:ss pattern that calculateZOI parses back; a string written
         * by hand in another pattern makes that parse fail.
         */
        public void setIssueDateTime(Date issueDateTime) {
            this.IssueDateTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(issueDateTime);
        }
    }

    public static class InvoiceResponse {
        public HeaderResponseType Header;
        public ErrorType Error;
        public String UniqueInvoiceID;
    }

 	public static class InvoiceResponseToken {
		public InvoiceResponse InvoiceResponse;

		public InvoiceResponseToken(InvoiceResponse invoiceResponse) {
			this.InvoiceResponse = invoiceResponse;
		}
	}

	public static class InvoiceRequest {
        public HeaderType Header;
        public InvoiceType Invoice;
    }

    public static class InvoiceRequestToken {
		public InvoiceRequest InvoiceRequest;

		public InvoiceRequestToken(InvoiceRequest invoiceRequest) {
			this.InvoiceRequest = invoiceRequest;
		}
	}

	public static class HeaderResponseType {
		public String MessageID;
		public String DateTime;
	}

	/**
	 * Each new header gets a fresh random UUID as MessageID and the creation time as DateTime, so
	 * a header reused across requests repeats both values.
	 */
	public static class HeaderType {
		public String MessageID = UUID.randomUUID().toString();
		public String DateTime;

		public void setDateTime(@NonNull Date dateTime) {
			this.DateTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(dateTime);
		}

        public HeaderType() {
            setDateTime(Calendar.getInstance().getTime());
        }
	}
}

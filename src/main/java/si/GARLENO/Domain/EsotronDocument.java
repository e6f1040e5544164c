/*
 * Models one document as five separately held sections: common header data, waste details, and the
 * customer, transport and storage parties. The outer object creates each section once, when it is
 * constructed, and exposes the sections only through getters. Callers fill and read the document
 * by fetching a section and calling its setters in place. Every section class and the outer class
 * implement Serializable, so the whole tree can be serialized together. Apart from the date in the
 * common section, every value is stored and returned exactly as given, with no parsing or
 * validation.
 */
package si.GARLENO.Domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Every section class is a static nested class, so a section can be created and serialized without
 * an outer document instance.
 */
public class EsotronDocument implements Serializable {

	/**
	 * Each section is created eagerly, so the getters below never return null, even on a freshly
	 * constructed document whose fields are all still unset.
	 */
	private CommonData _common = new CommonData();
	private WasteData _waste = new WasteData();
	private CustomerData _customer = new CustomerData();
	private TransportData _transport = new TransportData();
	private StorageData _storage = new StorageData();

	/**
	 * Returns the live section object rather than a copy; values set through it change this
	 * document directly, and there is no setter to swap the section out.
	 */
	public CommonData get_common() {
		return _common;
	}

	public WasteData get_waste() {
		return _waste;
	}

	public CustomerData get_customer() {
		return _customer;
	}

	public TransportData get_transport() {
		return _transport;
	}

	public StorageData get_storage() {
		return _storage;
	}

	/**
	 * Header values for the document. Unlike the other sections, it protects its date by copying
	 * it on the way in and on the way out.
	 */
	public static class CommonData implements Serializable {

		private String _documentNumber;
		/**
		 * Held as a private copy, so a Date passed to the setter or returned by the getter can be
		 * changed by the caller without touching this value.
		 */
		private Date _documentDate;
		private String _documentsNote;

		public String get_documentNumber() {
			return _documentNumber;
		}

		/**
		 * Accepts null or any text; the number is not checked for format or uniqueness here.
		 */
		public void set_documentNumber(String _documentNumber) {
			this._documentNumber = _documentNumber;
		}

		/**
		 * Builds a new Date from the stored milliseconds. If the setter has never run, the field
		 * is null and this call throws NullPointerException, so the date must be set before it is
		 * read.
		 */
		public Date get_documentDate() {
			return new Date(_documentDate.getTime());
		}

		/**
		 * Copies the argument's time into a new Date, so a null argument throws
		 * NullPointerException and the field cannot be cleared back to null through this setter.
		 */
		public void set_documentDate(Date _documentDate) {
			this._documentDate = new Date(_documentDate.getTime());
		}

		public String get_documentsNote() {
			return _documentsNote;
		}

		public void set_documentsNote(String _documentsNote) {
			this._documentsNote = _documentsNote;
		}

	}

	/**
	 * Describes the waste itself. The two quantities are BigDecimal, which keeps exact decimal
	 * amounts; everything else, dates included, is a string.
	 */
	public static class WasteData implements Serializable {
		/**
		 * The full name is kept apart from the code below, and nothing here derives one from the
		 * other.
		 */
		private String _waste_NameFull;
		// ewc/klasifikacijska številka odpadka
		private String _waste_Code;
		// šifra kvalifikacije odpadka
		private String _waste_QList;
		// količina odpadka
		private BigDecimal _waste_Amount1;
		// količina embalaže
		private BigDecimal _waste_Amount2;
		// agregatno stanje
		private String _waste_State;
		// dokument izvora odpadka
		private String _waste_ReportNumber;
		/**
		 * Stored as a string, unlike the Date in CommonData, so it is neither copied nor parsed;
		 * its format is whatever the caller supplies.
		 */
		private String _waste_ReportDate;
		/**
		 * Free text like the other string fields; no set of allowed values is enforced here.
		 */
		private String _waste_TransportMethod;
		// opombe
		private String _waste_Note;
		// vrsta embalaze
		private String _package_NameFull;
		/**
		 * Separate from the customer section's destination location; the two are not kept in sync.
		 */
		private String _waste_Destination;

		public String get_waste_NameFull() {
			return _waste_NameFull;
		}

		public void set_waste_NameFull(String _waste_NameFull) {
			this._waste_NameFull = _waste_NameFull;
		}

		public String get_waste_Code() {
			return _waste_Code;
		}

		public void set_waste_Code(String _waste_Code) {
			this._waste_Code = _waste_Code;
		}

		public String get_waste_QList() {
			return _waste_QList;
		}

		public void set_waste_QList(String _waste_QList) {
			this._waste_QList = _waste_QList;
		}

		/**
		 * Returns the stored BigDecimal itself; because BigDecimal is immutable, sharing it cannot
		 * alter this field. Returns null until a value is set.
		 */
		public BigDecimal get_waste_Amount1() {
			return _waste_Amount1;
		}

		public void set_waste_Amount1(BigDecimal _waste_Amount1) {
			this._waste_Amount1 = _waste_Amount1;
		}

		/**
		 * Kept independently of the first amount; no sum or ratio of the two is computed here.
		 */
		public BigDecimal get_waste_Amount2() {
			return _waste_Amount2;
		}

		public void set_waste_Amount2(BigDecimal _waste_Amount2) {
			this._waste_Amount2 = _waste_Amount2;
		}

		public String get_waste_State() {
			return _waste_State;
		}

		public void set_waste_State(String _waste_State) {
			this._waste_State = _waste_State;
		}

		public String get_waste_ReportNumber() {
			return _waste_ReportNumber;
		}

		public void set_waste_ReportNumber(String _waste_ReportNumber) {
			this._waste_ReportNumber = _waste_ReportNumber;
		}

		public String get_waste_ReportDate() {
			return _waste_ReportDate;
		}

		public void set_waste_ReportDate(String _waste_ReportDate) {
			this._waste_ReportDate = _waste_ReportDate;
		}

		public String get_waste_TransportMethod() {
			return _waste_TransportMethod;
		}

		public void set_waste_TransportMethod(String _waste_TransportMethod) {
			this._waste_TransportMethod = _waste_TransportMethod;
		}

		public String get_waste_Note() {
			return _waste_Note;
		}

		public void set_waste_Note(String _waste_Note) {
			this._waste_Note = _waste_Note;
		}

		public String get_package_NameFull() {
			return _package_NameFull;
		}

		public void set_package_NameFull(String _package_NameFull) {
			this._package_NameFull = _package_NameFull;
		}

		public String get_waste_Destination() {
			return _waste_Destination;
		}

		public void set_waste_Destination(String _waste_Destination) {
			this._waste_Destination = _waste_Destination;
		}

	}

	/**
	 * Holds the customer party's identity, address and contact data, along with its license and
	 * waste entries, all as strings.
	 */
	public static class CustomerData implements Serializable {

		/**
		 * Registration and tax numbers are strings, so leading zeros and any letters survive
		 * unchanged.
		 */
		private String _companyRegNumber;
		private String _nameFull;
		/**
		 * The payer's name is a separate field from _nameFull, so it can differ from the customer
		 * name. It stays null unless set explicitly, and nothing here falls back to _nameFull.
		 */
		private String _nameFullPayer;
		private String _taxNumber;
		private String _county;
		private String _city;
		private String _post;
		private String _address;
		// kontaktni podatki
		private String _phone;
		private String _fax;
		private String _email;
		private String _contactPerson;
		private String _contactPersonMobile;
		/**
		 * Manufacturer, owner and operator are three independent strings; the code does not
		 * require them to differ from each other or to match the customer name.
		 */
		private String _manufacturer;
		private String _owner;
		private String _operator;
		/**
		 * Stored and returned unchanged like the other strings; nothing ties it to the waste
		 * section's code.
		 */
		private String _waste_R9;
		private String _licenseGenerator;
		/**
		 * License dates in this section and the other party sections are strings, so no date
		 * handling or validation happens here.
		 */
		private String _licenseGeneratorDate;
		private String _waste_D;
		private String _destinationLocation;

		public String get_companyRegNumber() {
			return _companyRegNumber;
		}

		public void set_companyRegNumber(String _companyRegNumber) {
			this._companyRegNumber = _companyRegNumber;
		}

		public String get_taxNumber() {
			return _taxNumber;
		}

		public void set_taxNumber(String _taxNumber) {
			this._taxNumber = _taxNumber;
		}

		public String get_nameFull() {
			return _nameFull;
		}

		public void set_nameFull(String _nameFull) {
			this._nameFull = _nameFull;
		}

		public String get_nameFullPayer() {
			return _nameFullPayer;
		}

		public void set_nameFullPayer(String _nameFullPayer) {
			this._nameFullPayer = _nameFullPayer;
		}

		public String get_county() {
			return _county;
		}

		public void set_county(String _county) {
			this._county = _county;
		}

		public String get_city() {
			return _city;
		}

		public void set_city(String _city) {
			this._city = _city;
		}

		public String get_post() {
			return _post;
		}

		public void set_post(String _post) {
			this._post = _post;
		}

		public String get_address() {
			return _address;
		}

		public void set_address(String _address) {
			this._address = _address;
		}

		public String get_phone() {
			return _phone;
		}

		public void set_phone(String _phone) {
			this._phone = _phone;
		}

		public String get_fax() {
			return _fax;
		}

		public void set_fax(String _fax) {
			this._fax = _fax;
		}

		public String get_email() {
			return _email;
		}

		public void set_email(String _email) {
			this._email = _email;
		}

		public String get_manufacturer() {
			return _manufacturer;
		}

		public void set_manufacturer(String _manufacturer) {
			this._manufacturer = _manufacturer;
		}

		public String get_owner() {
			return _owner;
		}

		public void set_owner(String _owner) {
			this._owner = _owner;
		}

		public String get_operator() {
			return _operator;
		}

		public void set_operator(String _operator) {
			this._operator = _operator;
		}

		public String get_waste_R9() {
			return _waste_R9;
		}

		public void set_waste_R9(String _waste_R9) {
			this._waste_R9 = _waste_R9;
		}

		public String get_licenseGenerator() {
			return _licenseGenerator;
		}

		public void set_licenseGenerator(String _licenseGenerator) {
			this._licenseGenerator = _licenseGenerator;
		}

		public String get_licenseGeneratorDate() {
			return _licenseGeneratorDate;
		}

		public void set_licenseGeneratorDate(String _licenseGeneratorDate) {
			this._licenseGeneratorDate = _licenseGeneratorDate;
		}

		public String get_contactPerson() {
			return _contactPerson;
		}

		public void set_contactPerson(String _contactPerson) {
			this._contactPerson = _contactPerson;
		}

		public String get_contactPersonMobile() {
			return _contactPersonMobile;
		}

		public void set_contactPersonMobile(String _contactPersonMobile) {
			this._contactPersonMobile = _contactPersonMobile;
		}

		public String get_waste_D() {
			return _waste_D;
		}

		public void set_waste_D(String _waste_D) {
			this._waste_D = _waste_D;
		}

		public String get_destinationLocation() {
			return _destinationLocation;
		}

		public void set_destinationLocation(String _destinationLocation) {
			this._destinationLocation = _destinationLocation;
		}

	}

	/**
	 * Carrier section with the same identity and contact layout as the customer, plus vehicle,
	 * route and transport-license fields. The shared field names are separate fields in each
	 * section, so a registration number set here does not appear in the customer or storage
	 * section.
	 */
	public static class TransportData implements Serializable {

		private String _companyRegNumber;
		private String _nameFull;
		private String _taxNumber;
		private String _county;
		private String _city;
		private String _post;
		private String _address;
		// kontaktni podatki
		private String _phone;
		private String _fax;
		private String _email;
		// vrsta vozila
		private String _transportVehicle;
		// registrska stevilka vozila
		private String _licensePlate;
		/**
		 * The route and the loading, via and unloading locations are four independent strings;
		 * nothing checks that the route matches the locations.
		 */
		private String _vehicleRoute;
		private String _loadingLocation;
		private String _via;
		private String _unloadingLocation;
		// avtorizacija za transport
		private String _licenseTransport;
		private String _licenseTransportDate;
		// kontaktna oseba podjetja
		private String _contactPerson;
		/**
		 * The mobile number is a separate field from _phone, and neither falls back to the other.
		 */
		private String _contactPersonMobile;

		public String get_companyRegNumber() {
			return _companyRegNumber;
		}

		public void set_companyRegNumber(String _companyRegNumber) {
			this._companyRegNumber = _companyRegNumber;
		}

		public String get_taxNumber() {
			return _taxNumber;
		}

		public void set_taxNumber(String _taxNumber) {
			this._taxNumber = _taxNumber;
		}

		public String get_nameFull() {
			return _nameFull;
		}

		public void set_nameFull(String _nameFull) {
			this._nameFull = _nameFull;
		}

		public String get_county() {
			return _county;
		}

		public void set_county(String _county) {
			this._county = _county;
		}

		public String get_city() {
			return _city;
		}

		public void set_city(String _city) {
			this._city = _city;
		}

		public String get_post() {
			return _post;
		}

		public void set_post(String _post) {
			this._post = _post;
		}

		public String get_address() {
			return _address;
		}

		public void set_address(String _address) {
			this._address = _address;
		}

		public String get_phone() {
			return _phone;
		}

		public void set_phone(String _phone) {
			this._phone = _phone;
		}

		public String get_fax() {
			return _fax;
		}

		public void set_fax(String _fax) {
			this._fax = _fax;
		}

		public String get_email() {
			return _email;
		}

		public void set_email(String _email) {
			this._email = _email;
		}

		public String get_transportVehicle() {
			return _transportVehicle;
		}

		public void set_transportVehicle(String _transportVehicle) {
			this._transportVehicle = _transportVehicle;
		}

		public String get_licensePlate() {
			return _licensePlate;
		}

		public void set_licensePlate(String _licensePlate) {
			this._licensePlate = _licensePlate;
		}

		public String get_vehicleRoute() {
			return _vehicleRoute;
		}

		public void set_vehicleRoute(String _vehicleRoute) {
			this._vehicleRoute = _vehicleRoute;
		}

		public String get_loadingLocation() {
			return _loadingLocation;
		}

		public void set_loadingLocation(String _loadingLocation) {
			this._loadingLocation = _loadingLocation;
		}

		public String get_via() {
			return _via;
		}

		public void set_via(String _via) {
			this._via = _via;
		}

		public String get_unloadingLocation() {
			return _unloadingLocation;
		}

		public void set_unloadingLocation(String _unloadingLocation) {
			this._unloadingLocation = _unloadingLocation;
		}

		/**
		 * The transport license and its date are stored as two separate strings, and either may be
		 * set without the other.
		 */
		public String get_licenseTransport() {
			return _licenseTransport;
		}

		public void set_licenseTransport(String _licenseTransport) {
			this._licenseTransport = _licenseTransport;
		}

		public String get_licenseTransportDate() {
			return _licenseTransportDate;
		}

		public void set_licenseTransportDate(String _licenseTransportDate) {
			this._licenseTransportDate = _licenseTransportDate;
		}

		public String get_contactPerson() {
			return _contactPerson;
		}

		public void set_contactPerson(String _contactPerson) {
			this._contactPerson = _contactPerson;
		}

		public String get_contactPersonMobile() {
			return _contactPersonMobile;
		}

		public void set_contactPersonMobile(String _contactPersonMobile) {
			this._contactPersonMobile = _contactPersonMobile;
		}

	}

	/**
	 * Storage party section, again with its own copies of the identity and contact fields, plus
	 * its storage license and the storage, treatment and disposal plant entries.
	 */
	public static class StorageData implements Serializable {
		private String _companyRegNumber;
		// licenca za skladisce
		private String _licenseStorage;
		private String _licenseStorageDate;
		private String _nameFull;
		private String _taxNumber;
		private String _county;
		private String _city;
		private String _post;
		private String _address;
		// kontaktni podatki
		private String _phone;
		private String _fax;
		private String _email;
		private String _contactPerson;
		private String _contactPersonMobile;
		/**
		 * The three plant fields are independent strings, and any of them may be left null.
		 */
		private String _wasteStoragePlant;
		private String _wasteTreatmentPlant;
		private String _wasteDisposalPlant;
		/**
		 * These statement fields hold their own vehicle type and licence plate, separate from
		 * TransportData's vehicle and plate; setting one pair leaves the other unchanged.
		 */
		private String _statementTransportVehicle;
		private String _statementLicencePlate;

		public String get_taxNumber() {
			return _taxNumber;
		}

		public void set_taxNumber(String _taxNumber) {
			this._taxNumber = _taxNumber;
		}

		public String get_companyRegNumber() {
			return _companyRegNumber;
		}

		public void set_companyRegNumber(String _companyRegNumber) {
			this._companyRegNumber = _companyRegNumber;
		}

		public String get_nameFull() {
			return _nameFull;
		}

		public void set_nameFull(String _nameFull) {
			this._nameFull = _nameFull;
		}

		public String get_county() {
			return _county;
		}

		public void set_county(String _county) {
			this._county = _county;
		}

		public String get_city() {
			return _city;
		}

		public void set_city(String _city) {
			this._city = _city;
		}

		public String get_post() {
			return _post;
		}

		public void set_post(String _post) {
			this._post = _post;
		}

		public String get_address() {
			return _address;
		}

		public void set_address(String _address) {
			this._address = _address;
		}

		public String get_phone() {
			return _phone;
		}

		public void set_phone(String _phone) {
			this._phone = _phone;
		}

		public String get_fax() {
			return _fax;
		}

		public void set_fax(String _fax) {
			this._fax = _fax;
		}

		public String get_email() {
			return _email;
		}

		public void set_email(String _email) {
			this._email = _email;
		}

		public String get_licenseStorage() {
			return _licenseStorage;
		}

		public void set_licenseStorage(String _licenseStorage) {
			this._licenseStorage = _licenseStorage;
		}

		public String get_licenseStorageDate() {
			return _licenseStorageDate;
		}

		public void set_licenseStorageDate(String _licenseStorageDate) {
			this._licenseStorageDate = _licenseStorageDate;
		}

		public String get_contactPerson() {
			return _contactPerson;
		}

		public void set_contactPerson(String _contactPerson) {
			this._contactPerson = _contactPerson;
		}

		public String get_contactPersonMobile() {
			return _contactPersonMobile;
		}

		public void set_contactPersonMobile(String _contactPersonMobile) {
			this._contactPersonMobile = _contactPersonMobile;
		}

		public String get_wasteStoragePlant() {
			return _wasteStoragePlant;
		}

		public void set_wasteStoragePlant(String _wasteStoragePlant) {
			this._wasteStoragePlant = _wasteStoragePlant;
		}

		public String get_wasteTreatmentPlant() {
			return _wasteTreatmentPlant;
		}

		public void set_wasteTreatmentPlant(String _wasteTreatmentPlant) {
			this._wasteTreatmentPlant = _wasteTreatmentPlant;
		}

		public String get_wasteDisposalPlant() {
			return _wasteDisposalPlant;
		}

		public void set_wasteDisposalPlant(String _wasteDisposalPlant) {
			this._wasteDisposalPlant = _wasteDisposalPlant;
		}

		public String get_statementTransportVehicle() {
			return _statementTransportVehicle;
		}

		public void set_statementTransportVehicle(
				String _statementTransportVehicle) {
			this._statementTransportVehicle = _statementTransportVehicle;
		}

		public String get_statementLicencePlate() {
			return _statementLicencePlate;
		}

		public void set_statementLicencePlate(String _statementLicencePlate) {
			this._statementLicencePlate = _statementLicencePlate;
		}

	}

}

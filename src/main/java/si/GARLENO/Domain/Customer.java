/*
 * Serializable customer record with contact, tax, warehouse, status and assortment data, each set
 * through plain accessors. Identity does not come from equals or hashCode: isContainedInList
 * treats two customers as the same when code, firm and type all match. toString returns the full
 * name, so any list view that calls toString shows the name. The no-argument constructor sets code
 * and name to empty strings, and every other reference field stays null until it is set.
 */
package si.GARLENO.Domain;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class Customer implements Serializable {

    private String _code;

    private Assortment _mandatoryAssortment;

    public String get_contract()
    {
        return _contract;
    }

    public void set_contract(final String _contract)
    {
        this._contract = _contract;
    }

    private String _contract;

    private Assortment _defaultAssortment;

    public Assortment get_mandatoryAssortment()
    {
        return _mandatoryAssortment;
    }

    public void set_mandatoryAssortment(final Assortment _mandatoryAssortment)
    {
        this._mandatoryAssortment = _mandatoryAssortment;
    }

    public String get_assortmentName()
    {
        return _assortmentName;
    }

    public void set_assortmentName(final String _assortmentName)
    {
        this._assortmentName = _assortmentName;
    }

    private String _assortmentName;

    public boolean is_visited()
    {
        return _visited;
    }

    public void set_visited(final boolean _visited)
    {
        this._visited = _visited;
    }

    private boolean _visited;

    public String get_country()
    {
        return _country;
    }

    public void set_country(final String _country)
    {
        this._country = _country;
    }

    public int get_warehouse()
    {
        return _warehouse;
    }

    public void set_warehouse(final int _warehouse)
    {
        this._warehouse = _warehouse;
    }

    public String get_phone()
    {
        return _phone;
    }

    public void set_phone(final String _phone)
    {
        this._phone = _phone;
    }

    public String get_contactPerson()
    {
        return _contactPerson;
    }

    public void set_contactPerson(final String _contactPerson)
    {
        this._contactPerson = _contactPerson;
    }

    public boolean is_blocked()
    {
        return _blocked;
    }

    public void set_blocked(final boolean _blocked)
    {
        this._blocked = _blocked;
    }

    /**
     * Boxed, so it stays null until set_dueDuration is called, unlike the int fields, which start
     * at 0.
     */
    private Integer _dueDuration;

    public String get_address()
    {
        return _address;
    }

    public void set_address(final String _address)
    {
        this._address = _address;
    }

    public String get_city()
    {
        return _city;
    }

    public void set_city(final String city)
    {
        this._city = city;
    }

    public String get_taxNumber()
    {
        return _taxNumber;
    }

    public void set_taxNumber(final String _taxNumber)
    {
        this._taxNumber = _taxNumber;
    }

    public Assortment get_defaultAssortment()
    {
        return _defaultAssortment;
    }

    public void set_defaultAssortment(final Assortment _defaultAssortment)
    {
        this._defaultAssortment = _defaultAssortment;
    }

    private boolean _blocked;

    private String _contactPerson;

    private String _phone;

    private int _warehouse;

    private String _country;

    public int get_status() {
        return _status;
    }

    public void set_status(final int status) {
        this._status = status;
    }

    private int _status;

    private String _city;

    private String _taxNumber;

    private String _address;

    private String _linkToUpper;

    public String get_name_full()
    {
        return _name_full;
    }

    public void set_name_full(final String _name_full)
    {
        this._name_full = _name_full;
    }

    private String _name_full;

    /**
     * _firm and _type are boxed. isContainedInList compares them with Objects.equals, so two nulls
     * match and a null never matches a number.
     */
    private Integer _firm;

    private Integer _type;

    /**
     * Only code and full name are set. A null code here makes isContainedInList throw on its first
     * comparison.
     */
    public Customer(String code, String name)
    {
        _code = code;
        _name_full = name;
    }

    public Customer()
    {
        // Empty strings instead of null keep _code.equals in isContainedInList from throwing, and
        // they give toString an empty name on a fresh object.
        _code = "";
        _name_full = "";
    }

    public Integer get_dueDuration()
    {
        return _dueDuration;
    }

    public void set_dueDuration(final Integer _dueDuration)
    {
        this._dueDuration = _dueDuration;
    }

    public String get_code() {
        return _code;
    }

    public void set_code(final String code) {
        this._code = code;
    }

    public Integer get_firm() {
        return _firm;
    }

    public void set_firm(final Integer firm) {
        this._firm = firm;
    }

    public Integer get_type() {
        return _type;
    }

    public void set_type(final Integer type) {
        this._type = type;
    }

    @Override
    public String toString() {
        return _name_full;
    }

    /**
     * Linear scan that returns true on the first entry matching code, firm and type; the name and
     * all other fields are ignored. For example, code "C1", firm 1 and type null matches an entry
     * with "C1", 1 and null, but not one with type 2. An empty list returns false, and a null list
     * throws.
     */
    public boolean isContainedInList(List<Customer> context) {
        for (Customer customer : context)
            if (_code.equals(customer.get_code())
                    && Objects.equals(_firm, customer.get_firm())
                    && Objects.equals(_type, customer.get_type()))
                return true;
        return false;
    }

    public String get_linkToUpper()
    {
        return _linkToUpper;
    }

    public void set_linkToUpper(final String _linkToUpper)
    {
        this._linkToUpper = _linkToUpper;
    }
}

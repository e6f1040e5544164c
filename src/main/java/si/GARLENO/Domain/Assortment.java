/*
 * Holds an assortment's code, firm and type behind getters with no setters; because it is
 * Serializable, it can be passed whole in an Intent extra or a Bundle.
 */
package si.GARLENO.Domain;

import java.io.Serializable;

/**
 * Assortment held by a customer (mandatory or default) and by a filter; identified by code,
 * firm and type.
 */
public class Assortment implements Serializable {

    private String _code;
    private int _firm;
    private int _type;

    public String get_code() {
        return _code;
    }

    public int get_firm() {
        return _firm;
    }

    public int get_type() {
        return _type;
    }
}

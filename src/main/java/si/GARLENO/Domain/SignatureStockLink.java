/*
 * Pairs a signature id with an int _sidd, both 0 until set, and checks neither against anything.
 */
package si.GARLENO.Domain;

import java.io.Serializable;

public class SignatureStockLink implements Serializable {

    private int _idSignature;
    private int _sidd;

    public int get_idSignature() {
        return _idSignature;
    }

    public void set_idSignature(int value) {
        this._idSignature = value;
    }

    public int get_sidd() {
        return _sidd;
    }

    public void set_sidd(int value) {
        this._sidd = value;
    }
}

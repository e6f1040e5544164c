/*
 * Holds one replacement line, pairing a product with an issue position and a receive position
 * under a position number, together with a total difference. All state goes through plain setters
 * with no checks, so the references and the difference stay null and the number stays zero until a
 * caller sets them.
 */
package si.GARLENO.Domain;

import java.math.BigDecimal;

public class ReplacementPosition {

    //region Private fields
    private int _postition;
    private Product _product;
    private Position _issuePosition;
    private Position _receivePosition;
    private BigDecimal _totalDifference;
    //endregion

    //region Getter and Setter
    public void set_totalDifference(BigDecimal _totalDifference) {
        // The difference is stored exactly as given; nothing in this class derives it from the two
        // positions.
        this._totalDifference = _totalDifference;
    }

    public Product get_product() {
        return _product;
    }

    public void set_product(Product _product) {
        this._product = _product;
    }

    public int get_postition() {
        return _postition;
    }

    public void set_postition(int _postition) {
        this._postition = _postition;
    }

    public Position get_receivePosition() {
        return _receivePosition;
    }

    public void set_receivePosition(Position _receivePosition) {
        this._receivePosition = _receivePosition;
    }

    public Position get_issuePosition() {
        return _issuePosition;
    }

    public void set_issuePosition(Position _issuePosition) {
        this._issuePosition = _issuePosition;
    }

    public BigDecimal get_totalDifference() {
        return _totalDifference;
    }
    //endregion
}

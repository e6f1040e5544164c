/*
 * Holds the result of a credit check for a customer: an error flag and message, a limit reason, a
 * payment method, a limit amount, the current debt and an unpaid document head. Two static helpers
 * turn incoming text names into the enums and fall back to a default for any name they do not
 * recognize. getMessage turns a limit reason into a localized string through an Android Context.
 * Each field is set through its own setter, and nothing here validates the fields or ties them
 * together.
 */
package si.GARLENO.Domain;

import android.content.Context;

import java.math.BigDecimal;

import si.GARLENO.R;

public class CreditPolicyInfo {
    public boolean is_error() {
        return _error;
    }

    public void set_error(boolean _error) {
        this._error = _error;
    }

    public String get_errorMessage() {
        return _errorMessage;
    }

    public void set_errorMessage(String _errorMessage) {
        this._errorMessage = _errorMessage;
    }

    public enum enumLimitReason {
        LIMIT,
        PAYMENT_OVERDUE,
        PAYMENT_IS_LATE,
        CUSTOMER_CASH_ONLY,
        GENERAL_BLOCKADE,
        NONE
    }

    /**
     * Matches exact, case-sensitive names such as "PaymentOverDue". Any other text, for example
     * "paymentoverdue", falls through to NONE. A null name throws NullPointerException, because a
     * switch on a String calls hashCode.
     */
    public static enumLimitReason getEnumLimitReasonByName(String name) {
        switch (name) {
            case "Limit":
                return enumLimitReason.LIMIT;
            case "PaymentOverDue":
                return enumLimitReason.PAYMENT_OVERDUE;
            case "PaymentIsLate":
                return enumLimitReason.PAYMENT_IS_LATE;
            case "CustomerCashOnly":
                return enumLimitReason.CUSTOMER_CASH_ONLY;
            case "GeneralBlockade":
                return enumLimitReason.GENERAL_BLOCKADE;
            case "None":
                return enumLimitReason.NONE;
        }
        return enumLimitReason.NONE;
    }

    public enum enumPayMethod {
        CASH_AND_DELAYED_PAYMENT,
        CASH_ONLY,
        SALE_BAN
    }

    /**
     * An unknown name defaults to CASH_AND_DELAYED_PAYMENT, so "Cash" maps there rather than to
     * CASH_ONLY. A null name throws, as in getEnumLimitReasonByName.
     */
    public static enumPayMethod getEnumPayMethodByName(String name) {
        switch (name) {
            case "CashAndDelayedPayment":
                return enumPayMethod.CASH_AND_DELAYED_PAYMENT;
            case "CashOnly":
                return enumPayMethod.CASH_ONLY;
            case "SaleBan":
                return enumPayMethod.SALE_BAN;
        }
        return enumPayMethod.CASH_AND_DELAYED_PAYMENT;
    }

    public enumLimitReason get_reason() {
        return _reason;
    }

    public void set_reason(enumLimitReason _reason) {
        this._reason = _reason;
    }

    public enumPayMethod get_method() {
        return _method;
    }

    public void set_method(enumPayMethod _method) {
        this._method = _method;
    }

    public BigDecimal get_limit() {
        return _limit;
    }

    public void set_limit(BigDecimal _limit) {
        this._limit = _limit;
    }

    private boolean _error;
    private String _errorMessage;
    private enumLimitReason _reason;
    private enumPayMethod _method;
    /**
     * Limit and current debt are stored as given, and nothing in this class compares the debt
     * against the limit.
     */
    private BigDecimal _limit;

    public BigDecimal get_currentDebt() {
        return _currentDebt;
    }

    public void set_currentDebt(BigDecimal _currentDebt) {
        this._currentDebt = _currentDebt;
    }

    private BigDecimal _currentDebt;

    public String get_unpaidDocHead() {
        return _unpaidDocHead;
    }

    public void set_unpaidDocHead(String _unpaidDocHead) {
        this._unpaidDocHead = _unpaidDocHead;
    }

    private String _unpaidDocHead;

    /**
     * The switch reads the reason from the parameter, not from the _reason field, so callers pass
     * get_reason() or another value explicitly. A null reason throws NullPointerException in the
     * switch.
     */
    public String getMessage(CreditPolicyInfo.enumLimitReason enumLimitReason, Context context) {
        switch (enumLimitReason) {
            case LIMIT:
                return context.getString(R.string.credit_policy_info_get_message_limit);
            case PAYMENT_OVERDUE:
                return context.getString(R.string.credit_policy_info_get_message_payment_overdue);
            case PAYMENT_IS_LATE:
                return context.getString(R.string.credit_policy_info_get_message_payment_is_late);
            case CUSTOMER_CASH_ONLY:
                return context.getString(R.string.credit_policy_info_get_message_customer_cash_only);
            case GENERAL_BLOCKADE:
                return context.getString(R.string.credit_policy_info_get_message_general_blockade);

        }
        // Reached for NONE, the only enum constant without a case above.
        return "/";
    }
}

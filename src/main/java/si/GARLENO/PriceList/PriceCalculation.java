/*
 * Computes per-line prices, discounts and tax for a list of Position objects and rolls them up
 * into the PriceSumValues held by a Head. getPositionPrices chooses a calculation by version
 * number: 303 runs the SAP path, and every other number runs the Pantheon path. Each path first
 * fills a fresh PriceCalculatedValues on every position through a per-position helper. It then
 * groups the results by tax rate into the maps of a new PriceSumValues and totals them. The SAP
 * path also groups positions by product code and reprices a repeated product as one merged
 * quantity, so rounding is settled once per product and the remainder goes onto the position with
 * the largest amount. roundAwayFromZero is a public rounding helper used by getSapPositionPrices.
 */
package si.GARLENO.PriceList;

import android.content.Context;
import android.util.Log;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import si.GARLENO.Domain.Head;
import si.GARLENO.Domain.Position;
import si.GARLENO.Domain.PriceCalculatedValues;
import si.GARLENO.Domain.PriceSumValues;
import si.GARLENO.Domain.Product;
import si.GARLENO.SupportClasses.CommonFunctions;

import static java.math.BigDecimal.ONE;
import static java.math.BigDecimal.ROUND_HALF_UP;
import static java.math.BigDecimal.ZERO;
import static java.math.RoundingMode.HALF_UP;

/**
 * Holds no fields, so every method works only on the list, position and Head it is given.
 */
public class PriceCalculation {

    /**
     * Fills the price values of every position in positionList and the sums of head in place,
     * choosing the calculation by version. Only version 303 passes its method's boolean back;
     * every other version returns true.
     */
    public boolean getPositionPrices(List<Position> positionList, Head head, int version, Context context) {

        boolean result = true;

        Boolean test = false;
        if (test)
        {
            if (positionList == null)
                positionList = new ArrayList<Position>();
            positionList.clear();

            Position tmp = new Position();
            tmp.set_code("");
            tmp.set_price2(BigDecimal.valueOf(24.8));
            tmp.set_amount1(BigDecimal.valueOf(333));
            tmp.set_discount(BigDecimal.valueOf(15));
            tmp.set_sAPDiscountType("ZK01");
            tmp.set_discount2(BigDecimal.valueOf(0));
            tmp.set_sAPDiscount2Type("");
            tmp.set_discount3(BigDecimal.valueOf(2.7323));
            tmp.set_sAPDiscount3Type("ZAP4");
            tmp.set_product(new Product());
            tmp.get_product().set_code("53157");
            tmp.get_product().set_tax(BigDecimal.valueOf(9.5));
            positionList.add(tmp);

            Position tmp1 = new Position();
            tmp1.set_code("");
            tmp1.set_price2(BigDecimal.valueOf(18.99));
            tmp1.set_amount1(BigDecimal.valueOf(243));
            tmp1.set_discount(BigDecimal.valueOf(16));
            tmp1.set_sAPDiscountType("ZK01");
            tmp1.set_discount2(BigDecimal.valueOf(0));
            tmp1.set_sAPDiscount2Type("");
            tmp1.set_discount3(BigDecimal.valueOf(2.265));
            tmp1.set_sAPDiscount3Type("ZAP4");
            tmp1.set_product(new Product());
            tmp1.get_product().set_code("53185");
            tmp1.get_product().set_tax(BigDecimal.valueOf(9.5));
            positionList.add(tmp1);

            Position tmp2 = new Position();
            tmp2.set_code("");
            tmp2.set_price2(BigDecimal.valueOf(0.8706));
            tmp2.set_amount1(BigDecimal.valueOf(45));
            tmp2.set_discount(BigDecimal.valueOf(0));
            tmp2.set_sAPDiscountType("ZK01");
            tmp2.set_discount2(BigDecimal.valueOf(0));
            tmp2.set_sAPDiscount2Type("");
            tmp2.set_discount3(BigDecimal.valueOf(0));
            tmp2.set_sAPDiscount3Type("");
            tmp2.set_product(new Product());
            tmp2.get_product().set_code("124664");
            tmp2.get_product().set_tax(BigDecimal.valueOf(9.5));
            positionList.add(tmp2);

            Position tmp3 = new Position();
            tmp3.set_code("");
            tmp3.set_price2(BigDecimal.valueOf(10.5));
            tmp3.set_amount1(BigDecimal.valueOf(207));
            tmp3.set_discount(BigDecimal.valueOf(7));
            tmp3.set_sAPDiscountType("ZK01");
            tmp3.set_discount2(BigDecimal.valueOf(0));
            tmp3.set_sAPDiscount2Type("");
            tmp3.set_discount3(BigDecimal.valueOf(0));
            tmp3.set_sAPDiscount3Type("");
            tmp3.set_product(new Product());
            tmp3.get_product().set_code("1002712");
            tmp3.get_product().set_tax(BigDecimal.valueOf(9.5));
            positionList.add(tmp3);
        }

        // Version 300 and any unknown version reach getPantheonPriceList through getSimplePrices,
        // 301 calls it directly, and 303 runs getSapPositionPrices_v2.
        switch (version)
        {
            case 300:
                getSimplePrices(positionList, head);
                break;

            case 301:
                getPantheonPriceList(positionList, head);
                break;

            case 303:
                result = getSapPositionPrices_v2(positionList, head);
                break;

            default:
                getSimplePrices(positionList, head);
                break;
        }
        return result;
    }

    /**
     * Recomputes a single position without touching any Head sums. Only version 303 runs the SAP
     * per-position calculation, which replaces the position's PriceCalculatedValues and returns
     * the same object; for every other version the position comes back unchanged.
     */
    public Position getSinglePositionPrices(Position position, Head head, int version, Context context) {

        switch (version)
        {
            case 303: // SapPrice
                position = getSapCalculatedPriceValuesForPosition(position);
                break;

            default:
                break;
        }

        return position;
    }


    /**
     * Pantheon path: replaces each position's PriceCalculatedValues, then builds a new
     * PriceSumValues from them and stores it on head. It keeps the tax and the discounted tax base
     * for each tax rate, and the undiscounted total (sumBrutPrice) over all positions, so the
     * discount falls out as the difference between the two totals.
     */
    private boolean getPantheonPriceList(List<Position> positionList, Head head) {
        try {
            // The per-position pass must run first, because the summing loop below reads
            // getPriceCalculatedValues from each position.
            for (int i = 0; i < positionList.size(); i++) {
                Position position = getPantheonCalculatedPriceValuesForPosition(positionList.get(i));
                positionList.set(i, position);
            }

            int maxAmountForPayOnPosition = -1;
            // Sums are gathered in a new object and handed to head only at the end, so a failure
            // part way through leaves head's previous sums in place.
            PriceSumValues priceSumValues = new PriceSumValues();

            for (int i = 0; i < positionList.size(); i++) {
                PriceCalculatedValues positionPriceValues = positionList.get(i).getPriceCalculatedValues();

                // Tax rates are HashMap keys of type BigDecimal, whose equals also compares scale:
                // a product tax of 9.5 and one of 9.50 land in two separate entries. The first
                // position with a rate seeds the entry, and later ones add to it.
                if (priceSumValues.get_taxValues().containsKey(positionPriceValues.get_tax())) {
                    BigDecimal tempTaxSum = priceSumValues.get_taxValues().get(positionPriceValues.get_tax()).add(positionPriceValues.get_taxSum());
                    priceSumValues.get_taxValues().put(positionPriceValues.get_tax(), tempTaxSum);
                }
                else
                    priceSumValues.get_taxValues().put(positionPriceValues.get_tax(), positionPriceValues.get_taxSum());

                if (priceSumValues.get_taxBaseValues().containsKey(positionPriceValues.get_tax())) {
                    BigDecimal tempTaxBaseSum = priceSumValues.get_taxBaseValues().get(positionPriceValues.get_tax()).add(positionPriceValues.get_totalTaxBase());
                    priceSumValues.get_taxBaseValues().put(positionPriceValues.get_tax(), tempTaxBaseSum);
                }
                else
                    priceSumValues.get_taxBaseValues().put(positionPriceValues.get_tax(), positionPriceValues.get_totalTaxBase());

                // In this path totalPrice is PR00Sum, the amount times the unit price before the
                // ZK01 discount, so sumBrutPrice is the undiscounted total.
                priceSumValues.set_sumBrutPrice(priceSumValues.get_sumBrutPrice().add(positionPriceValues.get_totalPrice()));

                // Tracks the index with the largest totalPrice. compareTo must return 1, so on a
                // tie the earlier position keeps the place.
                if (maxAmountForPayOnPosition == -1)
                    maxAmountForPayOnPosition = i;
                else {
                    if (positionPriceValues.get_totalPrice().compareTo(positionList.get(maxAmountForPayOnPosition).getPriceCalculatedValues().get_totalPrice()) == 1)
                        maxAmountForPayOnPosition = i;
                }


            }

            // sumTaxBase is rebuilt from zero as the sum of the per-rate bases, which are the
            // rounded totalTaxBase values of the positions.
            Set<BigDecimal> TaxKeys = priceSumValues.get_taxBaseValues().keySet();
            priceSumValues.set_sumTaxBase(ZERO);
            for (BigDecimal key : TaxKeys) {
                priceSumValues.set_sumTaxBase(priceSumValues.get_sumTaxBase().add(priceSumValues.get_taxBaseValues().get(key)));
            }

            TaxKeys = priceSumValues.get_taxValues().keySet();
            // SUM the values for Tax
            head.getPriceSumValues().set_sumTax(ZERO);
            for (BigDecimal key : TaxKeys) {
                priceSumValues.set_sumTax(priceSumValues.get_sumTax().add(priceSumValues.get_taxValues().get(key)));
            }

            TaxKeys = priceSumValues.get_taxValues().keySet();
            // Gross value per tax rate (base + tax)
            priceSumValues.get_taxBrutValues().clear();
            // Each rate's gross value is its base plus its tax, and the map is cleared first so it
            // holds only the rates found in this list.
            for (BigDecimal key : TaxKeys) {
                priceSumValues.get_taxBrutValues().put(key, priceSumValues.get_taxBaseValues().get(key).add(priceSumValues.get_taxValues().get(key)));
            }

            // The discount is the gap between the undiscounted total and the taxed base, and the
            // amount to pay works out to base plus tax. Example: sumBrutPrice 30.00, sumTaxBase
            // 25.50 and sumTax 2.42 give sumDiscount 4.50 and sumPriceForPay 30.00 − 4.50 + 2.42 =
            // 27.92.
            priceSumValues.set_sumDiscount(priceSumValues.get_sumBrutPrice().subtract(priceSumValues.get_sumTaxBase()));
            priceSumValues.set_sumPriceForPay(priceSumValues.get_sumBrutPrice().subtract(priceSumValues.get_sumDiscount()).add(priceSumValues.get_sumTax()));

            head.setPriceSumValues(priceSumValues);
        }
        catch (Exception ex) {
            // Any exception is reported through CommonFunctions.crashlyticsLogWarning with its
            // message, or with its toString when the message is null, and is not rethrown.
            CommonFunctions.crashlyticsLogWarning("getPantheonPriceList", (ex.getMessage() != null ? ex.getMessage() :ex.toString()));
        }

        return false;
    }

    /**
     * SAP calculation that works from line totals: PR00Sum comes from price1, the unit price PR00
     * is derived from it, and each discount is a percentage or fixed amount of what the earlier
     * ones leave. Repeated products are then recomputed over their summed amount. The results are
     * written to new PriceCalculatedValues objects and to head's sums. Returns true on success, or
     * false after logging any exception.
     */
    private boolean getSapPositionPrices(List<Position> positionList, Head head)
    {

        BigDecimal tempAmount, ZK01Sum, ZAPSum, Skupaj, SkupajPopust, PR00Sum, ZAP4Sum;

        try {
            Skupaj = new BigDecimal("0");
            SkupajPopust = new BigDecimal("0");
            // head gets fresh sums before any work, so after an exception it holds whatever
            // per-rate entries were added up to that point, possibly none.
            head.setPriceSumValues(new PriceSumValues());

            // An empty list skips straight to the totals, which then come out as zero over empty
            // maps.
            if (positionList.size() > 0) {
                HashMap<String, PositionDetails> posDetailsDict = new HashMap<String, PositionDetails>();
                HashMap<Integer, PositionPriceValues> posPriceValuesDict = new HashMap<Integer, PositionPriceValues>();
                PositionDetails posDet;
                PositionPriceValues posPriceVal, tempPosPriceVal, maxAmountPosPriceVal;
                BigDecimal decimal = ZERO;

                // First pass groups positions by product code. The first occurrence creates a
                // PositionDetails; each later one marks the group as serials, adds its index and
                // amount, and may take over as the largest-amount position.
                for (int i = 0; i < positionList.size(); i++) {
                    if (posDetailsDict.containsKey(positionList.get(i).get_product().get_code())) // if the product alredy exist in the dictionary
                    {
                        posDet = posDetailsDict.get(positionList.get(i).get_product().get_code());
                        posDet.set_serials(true);
                        posDet.get_serialsTableIds().add(i);
                        tempAmount = positionList.get(i).get_amount1();
                        posDet.set_sumAmount(posDet.get_sumAmount().add(tempAmount));
                        // Only a strictly larger amount moves the max, so with equal amounts the
                        // earliest position stays the one that absorbs the group's rounding.
                        if (posDet.get_maxAmount().compareTo(tempAmount) == -1) {
                            posDet.set_maxAmount(tempAmount);
                            posDet.set_maxAmountPositionId(i);
                        }
                        posDetailsDict.put(positionList.get(i).get_product().get_code(), posDet);
                    } else {
                        posDet = new PositionDetails();
                        posDet.set_code(positionList.get(i).get_product().get_code());
                        posDet.get_serialsTableIds().add(i);
                        tempAmount = positionList.get(i).get_amount1();
                        posDet.set_sumAmount(posDet.get_sumAmount().add(tempAmount));
                        posDet.set_maxAmount(tempAmount);
                        posDet.set_maxAmountPositionId(i);

                        posDetailsDict.put(positionList.get(i).get_product().get_code(), posDet);
                    }
                }

                // Second pass computes each position on its own and keeps the result in
                // posPriceValuesDict under its list index, where the group pass and the write-out
                // pass look it up.
                for (int i = 0; i < positionList.size(); i++) {
                    posPriceVal = new PositionPriceValues();

                    posPriceVal.set_amount(positionList.get(i).get_amount1());

                    // PR00Sum comes from the line total in price1. roundAwayFromZero with 4
                    // decimals returns the value as given, because its factor 0.0001 is below the
                    // 0.001 cut-off.
                    if (positionList.get(i).get_price1() != null)
                        posPriceVal.set_PR00Sum(roundAwayFromZero(positionList.get(i).get_price1(), 4));
                    else
                        posPriceVal.set_PR00(ZERO);

                    // The unit price is the line total divided by the absolute amount at scale 10.
                    // equals is scale-sensitive, so only an amount of ZERO at scale 0 takes the
                    // zero branch; an amount such as 0.00 reaches the division and throws, and the
                    // catch below turns that into false.
                    posPriceVal.set_PR00(!positionList.get(i).get_amount1().equals(ZERO) ?
                            posPriceVal.get_PR00Sum().divide(positionList.get(i).get_amount1().abs(), 10, ROUND_HALF_UP) : ZERO);

                    posPriceVal.set_ZK01(positionList.get(i).get_discount());
                    posPriceVal.set_ZAP(positionList.get(i).get_discount2());
                    posPriceVal.set_ZAPType((positionList.get(i).get_sAPDiscount2Type() != null) ?
                            positionList.get(i).get_sAPDiscount2Type().toUpperCase() : null);
                    posPriceVal.set_ZAP4(positionList.get(i).get_discount3());
                    posPriceVal.set_tax(positionList.get(i).get_product().get_tax());

                    if (posPriceVal.get_PR00() != null && posPriceVal.get_amount() != null)
                        posPriceVal.set_PR00Sum(posPriceVal.get_PR00().multiply(posPriceVal.get_amount()));

                    if (posPriceVal.get_ZAP4() != null && posPriceVal.get_amount() != null)
                        posPriceVal.set_ZAP4Sum(posPriceVal.get_ZAP4().multiply(posPriceVal.get_amount()));

                    // ZAP1 is a percentage of the total after ZAP4, rounded to 2 decimals; ZAP2 is
                    // a fixed amount per unit times the amount. Any other type, or a zero ZAP,
                    // leaves ZAPSum as PositionPriceValues starts it.
                    if (posPriceVal.get_ZAP() != null && !posPriceVal.get_ZAP().equals(ZERO)) {
                        if (posPriceVal.get_ZAPType() != null && posPriceVal.get_ZAPType().equals("ZAP1") &&
                                posPriceVal.get_PR00Sum() != null && posPriceVal.get_ZAP4Sum() != null && posPriceVal.get_ZAP() != null)
                            posPriceVal.set_ZAPSum(roundAwayFromZero(posPriceVal.get_PR00Sum().subtract(posPriceVal.get_ZAP4Sum()).multiply(posPriceVal.get_ZAP().divide(BigDecimal.valueOf(100), 10, ROUND_HALF_UP)), 2));
                        else if (posPriceVal.get_ZAPType() != null && posPriceVal.get_ZAPType().equals("ZAP2") &&
                                posPriceVal.get_ZAP() != null && posPriceVal.get_amount() != null)
                            posPriceVal.set_ZAPSum(posPriceVal.get_ZAP().multiply(posPriceVal.get_amount()));
                    }

                    // ZK01 is a percentage of PR00Sum less ZAP4Sum and ZAPSum. Example: 1000.00 −
                    // 100.00 − 0 at ZK01 15 gives 135.00.
                    if (posPriceVal.get_PR00Sum() != null && posPriceVal.get_ZAP4Sum() != null && posPriceVal.get_ZAPSum() != null && posPriceVal.get_ZK01() != null)
                        posPriceVal.set_ZK01Sum(roundAwayFromZero(posPriceVal.get_PR00Sum().subtract(posPriceVal.get_ZAP4Sum()).subtract(posPriceVal.get_ZAPSum()).multiply(posPriceVal.get_ZK01().divide(BigDecimal.valueOf(100), 10, ROUND_HALF_UP)), 2));

                    // Tax is charged on what remains after all three discounts. In the example
                    // above, with ZAPSum 0, 765.00 at 9.5 gives 72.675, which rounds away from
                    // zero to 72.68.
                    if (posPriceVal.get_PR00Sum() != null && posPriceVal.get_ZAP4Sum() != null && posPriceVal.get_ZAPSum() != null && posPriceVal.get_ZAPSum() != null && posPriceVal.get_ZK01Sum() != null && posPriceVal.get_tax() != null)
                        posPriceVal.set_taxSum(roundAwayFromZero(posPriceVal.get_PR00Sum().subtract(posPriceVal.get_ZAP4Sum()).subtract(posPriceVal.get_ZAPSum()).subtract(posPriceVal.get_ZK01Sum()).multiply(posPriceVal.get_tax().divide(BigDecimal.valueOf(100), 10, ROUND_HALF_UP)), 2));

                    posPriceValuesDict.put(i, posPriceVal);
                }

                // Group pass: for each product seen more than once, ZAP and ZK01 are recomputed
                // over the summed amount using the rates of the largest-amount position. That
                // position receives the group figure minus what the other positions already carry,
                // so the group adds up to the merged result.
                for (Map.Entry<String, PositionDetails> entry : posDetailsDict.entrySet()) /// KORREECT POPUSTS
                {
                    PositionDetails keyValue = entry.getValue();
                    if (keyValue.get_serials() != null && keyValue.get_serials()) {
                        maxAmountPosPriceVal = posPriceValuesDict.get(keyValue.get_maxAmountPositionId());

                        PR00Sum = ZERO;
                        ZAPSum = ZERO;
                        ZAP4Sum = ZERO;
                        ZK01Sum = ZERO;

                        // The group's PR00Sum and ZAP4Sum use the max position's unit values times
                        // the group's summed amount.
                        if (maxAmountPosPriceVal.get_PR00() != null && keyValue.get_sumAmount() != null)
                            PR00Sum = maxAmountPosPriceVal.get_PR00().multiply(keyValue.get_sumAmount());
                        if (maxAmountPosPriceVal.get_ZAP4() != null && keyValue.get_sumAmount() != null)
                            ZAP4Sum = maxAmountPosPriceVal.get_ZAP4().multiply(keyValue.get_sumAmount());

                        if (maxAmountPosPriceVal.get_ZAP4() != null && !maxAmountPosPriceVal.get_ZAP4().equals(ZERO)) {
                            if (maxAmountPosPriceVal.get_ZAPType() != null && maxAmountPosPriceVal.get_ZAP() != null && maxAmountPosPriceVal.get_ZAPType().equals("ZAP1"))
                                ZAPSum = roundAwayFromZero(PR00Sum.subtract(ZAP4Sum).multiply(maxAmountPosPriceVal.get_ZAP().divide(BigDecimal.valueOf(100), 10, ROUND_HALF_UP)), 2);
                            else if (maxAmountPosPriceVal.get_ZAP() != null && maxAmountPosPriceVal.get_ZAPType() != null && keyValue.get_sumAmount() != null && maxAmountPosPriceVal.get_ZAPType().equals("ZAP2"))
                                ZAPSum = maxAmountPosPriceVal.get_ZAP().multiply(keyValue.get_sumAmount());
                        }

                        if (PR00Sum != null && ZAP4Sum != null && ZAPSum != null && maxAmountPosPriceVal.get_ZK01() != null)
                            ZK01Sum = roundAwayFromZero(PR00Sum.subtract(ZAP4Sum).subtract(ZAPSum).multiply(maxAmountPosPriceVal.get_ZK01().divide(BigDecimal.valueOf(100), 10, ROUND_HALF_UP)), 2);

                        // Subtracting each other member's ZK01Sum (when its ZK01 is non-zero) and
                        // its ZAP1 ZAPSum leaves the max position with the remainder of the group
                        // figure.
                        for (int i : keyValue.get_serialsTableIds()) {
                            if (i != keyValue.get_maxAmountPositionId()) {
                                tempPosPriceVal = posPriceValuesDict.get(i);


                                if (ZK01Sum != null && tempPosPriceVal.get_ZK01Sum() != null && tempPosPriceVal.get_ZK01() != null && !tempPosPriceVal.get_ZK01().equals(ZERO))
                                    ZK01Sum = ZK01Sum.subtract(tempPosPriceVal.get_ZK01Sum());
                                if (ZAPSum != null && tempPosPriceVal.get_ZAPSum() != null && tempPosPriceVal.get_ZAPType() != null && tempPosPriceVal.get_ZAPType().equals("ZAP1") && tempPosPriceVal.get_ZAP() != null && !tempPosPriceVal.get_ZAP().equals(ZERO))
                                    ZAPSum = ZAPSum.subtract(tempPosPriceVal.get_ZAPSum());
                            }
                        }

                        if (maxAmountPosPriceVal.get_ZAPType() != null && maxAmountPosPriceVal.get_ZAPType().equals("ZAP1"))
                            maxAmountPosPriceVal.set_ZAPSum(ZAPSum);
                        maxAmountPosPriceVal.set_ZK01Sum(ZK01Sum);
                        posPriceValuesDict.put(keyValue.get_maxAmountPositionId(), maxAmountPosPriceVal);
                    }
                }

                // Write-out pass: each position gets a new PriceCalculatedValues. unitPrice is set
                // only inside the ZAP1 branch, while totalPrice and totalTaxBase are set whenever
                // the sums they need are present.
                for (int i = 0; i< positionList.size(); i++) {

                    posPriceVal = posPriceValuesDict.get(i);

                    positionList.get(i).setPriceCalculatedValues(new PriceCalculatedValues());

                    if ("ZAP1".equals(posPriceVal.get_ZAPType()))
                    {
                        //  Cena na enoto = cena na enoto - dodatni popust (cena - ZAP4)
                        if (posPriceVal.get_PR00() != null && posPriceVal.get_ZAP4() != null && posPriceVal.get_ZAP() != null) {
                            positionList.get(i).getPriceCalculatedValues().set_unitPrice(roundAwayFromZero(posPriceVal.get_PR00().subtract(posPriceVal.get_ZAP4()).multiply(BigDecimal.ONE.subtract(posPriceVal.get_ZAP().divide(BigDecimal.valueOf(100), 10, ROUND_HALF_UP))), 4));
                        } else if ("ZAP2".equals(posPriceVal.get_ZAPType())) {
                            if (posPriceVal.get_PR00() != null && posPriceVal.get_ZAP4() != null && posPriceVal.get_ZAP() != null)
                                positionList.get(i).getPriceCalculatedValues().set_unitPrice(roundAwayFromZero(posPriceVal.get_PR00().subtract(posPriceVal.get_ZAP4().subtract(posPriceVal.get_ZAP())), 4));
                            else if (posPriceVal.get_PR00() != null && posPriceVal.get_ZAP4() != null)
                                positionList.get(i).getPriceCalculatedValues().set_unitPrice(roundAwayFromZero(posPriceVal.get_PR00().subtract(posPriceVal.get_ZAP4()), 4));
                        }
                    }

                    if (posPriceVal.get_PR00Sum() != null && posPriceVal.get_ZAP4Sum() != null && posPriceVal.get_ZAPSum() != null) {
                        positionList.get(i).getPriceCalculatedValues().set_totalPrice(roundAwayFromZero(posPriceVal.get_PR00Sum().subtract(posPriceVal.get_ZAP4Sum()).subtract(posPriceVal.get_ZAPSum()), 2));
                    }



                    if (posPriceVal.get_PR00Sum() != null && posPriceVal.get_ZAP4Sum() != null && posPriceVal.get_ZAP4Sum() != null && posPriceVal.get_ZK01Sum() != null) {
                        positionList.get(i).getPriceCalculatedValues().set_totalTaxBase(roundAwayFromZero(posPriceVal.get_PR00Sum().subtract(posPriceVal.get_ZAP4Sum()).subtract(posPriceVal.get_ZAP4Sum()).subtract(posPriceVal.get_ZK01Sum()), 2));
                    }

                    // ADD the sums TO sum
                    if (posPriceVal.get_PR00Sum() != null && posPriceVal.get_ZAP4Sum() != null && posPriceVal.get_ZAPSum() != null && posPriceVal.get_ZK01Sum() != null)
                        Skupaj = Skupaj.add(posPriceVal.get_PR00Sum().subtract(posPriceVal.get_ZAP4Sum()).subtract(posPriceVal.get_ZAPSum()).subtract(posPriceVal.get_ZK01Sum()));
                    // SkupajPopust collects every ZK01Sum and later becomes head's sumDiscount.
                    if (SkupajPopust != null && posPriceVal.get_ZK01Sum() != null)
                        SkupajPopust = SkupajPopust.add(posPriceVal.get_ZK01Sum());

                    // Head's per-rate maps are keyed by the product's tax, with the same
                    // scale-sensitive BigDecimal keys; the base added is PR00Sum less ZAP4Sum,
                    // ZAPSum and ZK01Sum.
                    BigDecimal davcnaStopnja = positionList.get(i).get_product().get_tax();
                    if (head.getPriceSumValues().get_taxBaseValues().containsKey(davcnaStopnja)) {
                        if (posPriceVal.get_PR00Sum() != null && posPriceVal.get_ZAP4Sum() != null && posPriceVal.get_ZAPSum() != null && posPriceVal.get_ZK01Sum() != null)
                            head.getPriceSumValues().get_taxBaseValues().put(davcnaStopnja, head.getPriceSumValues().get_taxBaseValues().get(davcnaStopnja).add(posPriceVal.get_PR00Sum().subtract(posPriceVal.get_ZAP4Sum()).subtract(posPriceVal.get_ZAPSum()).subtract(posPriceVal.get_ZK01Sum())));
                    } else {
                        if (posPriceVal.get_PR00Sum() != null && posPriceVal.get_ZAP4Sum() != null && posPriceVal.get_ZAPSum() != null && posPriceVal.get_ZK01Sum() != null)
                            head.getPriceSumValues().get_taxBaseValues().put(davcnaStopnja, posPriceVal.get_PR00Sum().subtract(posPriceVal.get_ZAP4Sum()).subtract(posPriceVal.get_ZAPSum()).subtract(posPriceVal.get_ZK01Sum()));
                    }
                    if (head.getPriceSumValues().get_taxValues().containsKey(davcnaStopnja))
                        head.getPriceSumValues().get_taxValues().put(davcnaStopnja, head.getPriceSumValues().get_taxValues().get(davcnaStopnja).add(posPriceVal.get_taxSum()));
                    else
                        head.getPriceSumValues().get_taxValues().put(davcnaStopnja, posPriceVal.get_taxSum());

                }
            }

            // Totals are rebuilt from zero over the per-rate maps filled above.
            Set<BigDecimal> keys = head.getPriceSumValues().get_taxBaseValues().keySet();
            // SUM the values for Base
            head.getPriceSumValues().set_sumTaxBase(ZERO);
            for (BigDecimal key : keys) {
                head.getPriceSumValues().set_sumTaxBase(head.getPriceSumValues().get_sumTaxBase().add(head.getPriceSumValues().get_taxBaseValues().get(key)));
            }

            keys = head.getPriceSumValues().get_taxValues().keySet();
            // SUM the values for Tax
            head.getPriceSumValues().set_sumTax(ZERO);
            for (BigDecimal key : keys) {
                head.getPriceSumValues().set_sumTax(head.getPriceSumValues().get_sumTax().add(head.getPriceSumValues().get_taxValues().get(key)));
            }

            // Here the amount to pay is base plus tax, and the discount is the ZK01 total instead
            // of a difference of sums.
            head.getPriceSumValues().set_sumPriceForPay(head.getPriceSumValues().get_sumTaxBase().add(head.getPriceSumValues().get_sumTax()));
            head.getPriceSumValues().set_sumDiscount(SkupajPopust);
            return true;

        }
        catch (Exception ex)
        {
            // Prints the stack trace, writes to the Android log and reports failure; head keeps
            // the partial sums described at the start.
            ex.printStackTrace();
            Log.e("getSapPositionPrices", "error:" + ex.toString() + " " + ex.getMessage());
            return false;
        }
    }

    /**
     * SAP path: per-position values come from getSapCalculatedPriceValuesForPosition, and products
     * that occur more than once are repriced as one merged position. head then receives a new
     * PriceSumValues with per-rate maps, totals and a one-step correction that makes
     * sumPriceForPay − sumTax equal sumTaxBase. Returns true whenever it completes; exceptions are
     * not caught here.
     */
    private boolean getSapPositionPrices_v2(List<Position> positionList, Head head) {

        // With no positions nothing is computed and head keeps its current sums.
        if (positionList.size() > 0) {
            HashMap<String, PositionDetails> posDetailsDict = new HashMap<String, PositionDetails>();
            PositionDetails posDet;
            BigDecimal tempAmount;
            BigDecimal decimal = ZERO;
            PriceSumValues priceSumValues;

            // FIND MAXIMUM AMONT FOR THE SAME PRODUCT IN LIST
            for (int i = 0; i < positionList.size(); i++)
            {
                // Groups by product code. For a repeated product, each later position's amount is
                // added to the merged position's amount1, so the merged position ends up with the
                // whole quantity at the first position's prices and discounts.
                if (posDetailsDict.containsKey(positionList.get(i).get_product().get_code())) // if the product alredy exist in the dictionary
                {
                    posDet = posDetailsDict.get(positionList.get(i).get_product().get_code());
                    posDet.set_serials(true);
                    posDet.get_serialsTableIds().add(i);
                    tempAmount = positionList.get(i).get_amount1();
                    posDet.get_mergedPosition().set_amount1(posDet.get_mergedPosition().get_amount1().add(tempAmount));
                    // Only a strictly larger amount moves the max, so with equal amounts the
                    // earliest index stays the max position.
                    if (posDet.get_maxAmount().compareTo(tempAmount) == -1) {
                        posDet.set_maxAmount(tempAmount);
                        posDet.set_maxAmountPositionId(i);
                    }
                    posDetailsDict.put(positionList.get(i).get_product().get_code(), posDet);
                } else {
                    posDet = new PositionDetails();
                    // The merged position copies its price and discount fields from the first
                    // occurrence. getSapCalculatedPriceValuesForPosition reads only amount1,
                    // price2, discount, discount2, discount3, sAPDiscount2Type and the product's
                    // tax.
                    Position mergedPosition = new Position();
                    mergedPosition.set_code(positionList.get(i).get_product().get_code());
                    mergedPosition.set_amount1(positionList.get(i).get_amount1());
                    mergedPosition.set_price1(positionList.get(i).get_price1());
                    mergedPosition.set_price2(positionList.get(i).get_price2());
                    mergedPosition.set_discount3(positionList.get(i).get_discount3());
                    mergedPosition.set_discount(positionList.get(i).get_discount());
                    mergedPosition.set_discount2(positionList.get(i).get_discount2());
                    mergedPosition.set_sAPDiscount2Type(positionList.get(i).get_sAPDiscount2Type());
                    mergedPosition.set_printAmountTax(positionList.get(i).get_printAmountTax());
                    mergedPosition.set_product(positionList.get(i).get_product());
                    posDet.set_mergedPosition(mergedPosition);
                    posDet.get_serialsTableIds().add(i);
                    tempAmount = positionList.get(i).get_amount1();
                    posDet.set_sumAmount(posDet.get_sumAmount().add(tempAmount));
                    posDet.set_maxAmount(tempAmount);
                    posDet.set_maxAmountPositionId(i);
                    posDetailsDict.put(positionList.get(i).get_product().get_code(), posDet);
                }
            }

            /////////////////////////////////////////
            // CALCULATE PRICES FOR WHOLE LIST
            for (int i = 0; i < positionList.size(); i++) {
                // Every position is priced on its own first, because the group pass below
                // overwrites some of these values on the max positions.
                Position position = getSapCalculatedPriceValuesForPosition(positionList.get(i));
                positionList.set(i, position);
            }

            /////////////////////////////////////////
            // SUBTRACT MAX POPUSTS FOR SAME PRODUCT AMOUNT
            for (Map.Entry<String, PositionDetails> entry : posDetailsDict.entrySet())
            {
                PositionDetails keyValue = entry.getValue();
                if (keyValue.get_serials() != null && keyValue.get_serials()) {

                    // Pricing the merged position sets only the merged position's own
                    // PriceCalculatedValues; the list positions are not touched by this call.
                    Position mergedPosition = getSapCalculatedPriceValuesForPosition(keyValue.get_mergedPosition());

                    BigDecimal ZK01Sum        = mergedPosition.getPriceCalculatedValues().get_ZK01Sum();
                    BigDecimal ZAPSum         = mergedPosition.getPriceCalculatedValues().get_ZAPSum();
                    BigDecimal TaxSum         = mergedPosition.getPriceCalculatedValues().get_taxSum();
                    BigDecimal TotalTaxBase   = mergedPosition.getPriceCalculatedValues().get_totalTaxBase();

                    // The max position takes the merged figure minus every other group member's
                    // figure, so the group's ZK01Sum, taxSum and totalTaxBase match one line for
                    // the whole quantity. Example: two positions of amount 1 at unit price 0.25
                    // with ZK01 5 each get ZK01Sum 0.0125 → 0.01. The merged amount 2 gives 0.025
                    // → 0.03, so the first position, the max on the tie, ends with 0.03 − 0.01 =
                    // 0.02.
                    for (int i : keyValue.get_serialsTableIds()) {

                        if (i != keyValue.get_maxAmountPositionId()) {
                            PriceCalculatedValues tempPosPriceVal = positionList.get(i).getPriceCalculatedValues();

                            if (ZK01Sum != null && tempPosPriceVal.get_ZK01Sum() != null)
                                ZK01Sum = ZK01Sum.subtract(tempPosPriceVal.get_ZK01Sum());
                            // ZAPSum is moved onto the max position only for a ZAP1 percentage
                            // with a non-zero rate; ZAP2 sums are a fixed amount per unit times
                            // the amount and stay as computed per position.
                            if (ZAPSum != null && tempPosPriceVal.get_ZAPSum() != null
                                    && tempPosPriceVal.get_ZAPType() != null && tempPosPriceVal.get_ZAPType().equals("ZAP1")
                                    && tempPosPriceVal.get_ZAP() != null && !tempPosPriceVal.get_ZAP().equals(ZERO))
                                ZAPSum = ZAPSum.subtract(tempPosPriceVal.get_ZAPSum());
                            if (TaxSum != null && tempPosPriceVal.get_taxSum() != null)
                                TaxSum = TaxSum.subtract(tempPosPriceVal.get_taxSum());
                            if (TotalTaxBase != null && tempPosPriceVal.get_totalTaxBase() != null)
                                TotalTaxBase = TotalTaxBase.subtract(tempPosPriceVal.get_totalTaxBase());
                        }
                    }

                    // totalPrice and unitPrice of the max position keep their per-position values;
                    // only ZK01Sum, taxSum, totalTaxBase and, for ZAP1, ZAPSum are replaced.
                    Position maxAmountPosition = positionList.get(keyValue.get_maxAmountPositionId());

                    if (maxAmountPosition.getPriceCalculatedValues().get_ZAPType() != null && maxAmountPosition.getPriceCalculatedValues().get_ZAPType().equals("ZAP1"))
                        maxAmountPosition.getPriceCalculatedValues().set_ZAPSum(ZAPSum);

                    maxAmountPosition.getPriceCalculatedValues().set_ZK01Sum(ZK01Sum);
                    maxAmountPosition.getPriceCalculatedValues().set_taxSum(TaxSum);
                    maxAmountPosition.getPriceCalculatedValues().set_totalTaxBase(TotalTaxBase);

                    positionList.set(keyValue.get_maxAmountPositionId(), maxAmountPosition);
                }
            }

            /////////////////////////////////////////
            // CALCULATE SUMS FOR HEAD POSITION
            int maxAmountForPayOnPosition = -1;
            // Head totals are built in a new PriceSumValues that replaces head's at the end.
            priceSumValues = new PriceSumValues();

            for (int i = 0; i < positionList.size(); i++) {
                PriceCalculatedValues positionPriceValues = positionList.get(i).getPriceCalculatedValues();

                // sumDiscount is the total of ZK01Sum, and sumBrutPrice is the total of
                // totalPrice, which in this path is after ZAP4 and ZAP but before ZK01.
                priceSumValues.set_sumDiscount(priceSumValues.get_sumDiscount().add(positionPriceValues.get_ZK01Sum()));
                priceSumValues.set_sumBrutPrice(priceSumValues.get_sumBrutPrice().add(positionPriceValues.get_totalPrice()));

                if (priceSumValues.get_taxValues().containsKey(positionPriceValues.get_tax())) {
                    BigDecimal tempTaxSum = priceSumValues.get_taxValues().get(positionPriceValues.get_tax()).add(positionPriceValues.get_taxSum());
                    priceSumValues.get_taxValues().put(positionPriceValues.get_tax(), tempTaxSum);
                }
                else
                    priceSumValues.get_taxValues().put(positionPriceValues.get_tax(), positionPriceValues.get_taxSum());

                if (priceSumValues.get_taxBaseValues().containsKey(positionPriceValues.get_tax())) {
                    BigDecimal tempTaxBaseSum = priceSumValues.get_taxBaseValues().get(positionPriceValues.get_tax()).add(positionPriceValues.get_totalTaxBase());
                    priceSumValues.get_taxBaseValues().put(positionPriceValues.get_tax(), tempTaxBaseSum);
                }
                else
                    priceSumValues.get_taxBaseValues().put(positionPriceValues.get_tax(), positionPriceValues.get_totalTaxBase());

                // Both branches store the rate's current base plus its current tax, so after the
                // loop each entry equals that rate's final base plus tax.
                if (priceSumValues.get_taxBrutValues().containsKey(positionPriceValues.get_tax()))
                {
                    BigDecimal tempTaxBrutSum = priceSumValues.get_taxBaseValues().get(positionPriceValues.get_tax()).add(priceSumValues.get_taxValues().get(positionPriceValues.get_tax()));
                    priceSumValues.get_taxBrutValues().put(positionPriceValues.get_tax(), tempTaxBrutSum);
                }
                else
                    priceSumValues.get_taxBrutValues().put(positionPriceValues.get_tax(), priceSumValues.get_taxBaseValues().get(positionPriceValues.get_tax()).add(priceSumValues.get_taxValues().get(positionPriceValues.get_tax())));

                // Index of the position with the largest totalPrice, earliest on a tie; it
                // receives any rounding difference found below.
                if (maxAmountForPayOnPosition == -1)
                    maxAmountForPayOnPosition = i;
                else {
                    if (positionPriceValues.get_totalPrice().compareTo(positionList.get(maxAmountForPayOnPosition).getPriceCalculatedValues().get_totalPrice()) == 1)
                        maxAmountForPayOnPosition = i;
                }
            }

            // sumTaxBase is the total of the per-rate bases, and sumTax below is the total of the
            // per-rate taxes.
            Set<BigDecimal> TaxKeys = priceSumValues.get_taxBaseValues().keySet();
            priceSumValues.set_sumTaxBase(ZERO);
            for (BigDecimal key : TaxKeys) {
                priceSumValues.set_sumTaxBase(priceSumValues.get_sumTaxBase().add(priceSumValues.get_taxBaseValues().get(key)));
            }

            TaxKeys = priceSumValues.get_taxValues().keySet();
            // SUM the values for Tax
            head.getPriceSumValues().set_sumTax(ZERO);
            for (BigDecimal key : TaxKeys) {
                priceSumValues.set_sumTax(priceSumValues.get_sumTax().add(priceSumValues.get_taxValues().get(key)));
            }

            // The amount to pay is totalPrice less the ZK01 discount, plus tax.
            priceSumValues.set_sumPriceForPay(priceSumValues.get_sumBrutPrice().subtract(priceSumValues.get_sumDiscount()).add(priceSumValues.get_sumTax()));

            // Correct half amount difference
            if (priceSumValues.get_sumPriceForPay().subtract(priceSumValues.get_sumTax()).compareTo(priceSumValues.get_sumTaxBase()) != 0) {
                // diff is pay − tax − base, that is sumBrutPrice − sumDiscount − sumTaxBase. For
                // example, 9.97 against a base of 9.98 gives −0.01, which is added to the
                // largest-paying position's totalPrice and totalTaxBase and to its rate's base
                // entry.
                BigDecimal diff = priceSumValues.get_sumPriceForPay().subtract(priceSumValues.get_sumTax()).subtract(priceSumValues.get_sumTaxBase());
                PriceCalculatedValues positionPriceValues = positionList.get(maxAmountForPayOnPosition).getPriceCalculatedValues();
                positionPriceValues.set_totalPrice(positionPriceValues.get_totalPrice().add(diff));
                positionPriceValues.set_totalTaxBase(positionPriceValues.get_totalTaxBase().add(diff));
                positionList.get(maxAmountForPayOnPosition).setPriceCalculatedValues(positionPriceValues);

                if (priceSumValues.get_taxBaseValues() != null && priceSumValues.get_taxBaseValues().containsKey(positionPriceValues.get_tax())) {
                    BigDecimal oldTaxSum = priceSumValues.get_taxBaseValues().get(positionPriceValues.get_tax());
                    priceSumValues.get_taxBaseValues().put(positionPriceValues.get_tax(), oldTaxSum.add(diff));
                }

                // sumTaxBase is then set to pay − tax, so the head totals agree after the
                // correction.
                priceSumValues.set_sumTaxBase(priceSumValues.get_sumPriceForPay().subtract(priceSumValues.get_sumTax()));
            }

            // Replaces head's sums as a whole.
            head.setPriceSumValues(priceSumValues);

        }
        return true;
    }

    /**
     * SAP per-position pricing on unit prices: each discount is worked out per unit, rounded to 4
     * decimals, then multiplied by the amount and rounded to 2. Discounts apply in the order ZAP4
     * (fixed per unit), ZAP (ZAP2 fixed per unit, or ZAP1 percentage), then ZK01 percentage; tax
     * is a percentage of what ZK01 leaves. Example: price2 24.8, amount 333, ZAP4 2.7323, no ZAP,
     * ZK01 15 and tax 9.5 give unitPrice 22.0677, totalPrice 7348.54, ZK01Sum 1102.30, taxSum
     * 593.41, totalTaxBase 6246.24 and totalPriceForPay 6839.65.
     */
    private Position getSapCalculatedPriceValuesForPosition(Position position) {

        PriceCalculatedValues posPriceVal = new PriceCalculatedValues();

        // amount1 must be non-null, because PR00Sum and totalPrice are multiplied by it without a
        // check.
        posPriceVal.set_amount(position.get_amount1());
        posPriceVal.set_ZAP4(position.get_discount3());
        posPriceVal.set_ZK01(position.get_discount());
        posPriceVal.set_ZAP(position.get_discount2());
        posPriceVal.set_ZAPType((position.get_sAPDiscount2Type() != null) ? position.get_sAPDiscount2Type().toUpperCase() : null);
        posPriceVal.set_tax(position.get_product().get_tax());

        // Without price2 the unit price is zero, and ZAP4 and a ZAP2 amount are zeroed too, so
        // fixed per-unit discounts cannot push the unit price below zero; a ZAP1 percentage of
        // zero is zero anyway.
        if (position.get_price2() != null)
            posPriceVal.set_PR00(position.get_price2().setScale(4, RoundingMode.HALF_UP));
        else
        {
            posPriceVal.set_PR00(ZERO);
            if (posPriceVal.get_ZAP4() != null)
                posPriceVal.set_ZAP4(ZERO);
            if (posPriceVal.get_ZAPType() != null && posPriceVal.get_ZAPType().equals("ZAP2"))
                posPriceVal.set_ZAP(ZERO);
        }

        // PR00Sum is the undiscounted line total at scale 4 and does not feed totalPrice, which is
        // built from unitPrice.
        posPriceVal.set_PR00Sum(posPriceVal.get_PR00().multiply(posPriceVal.get_amount()).setScale(4, RoundingMode.HALF_UP));

        if (posPriceVal.get_ZAP4() != null && posPriceVal.get_amount() != null)
            posPriceVal.set_ZAP4Sum(posPriceVal.get_ZAP4().multiply(posPriceVal.get_amount()));

        // ZAP4 is taken off per unit before any percentage, so ZAP1 and ZK01 work on the price
        // after it.
        if (posPriceVal.get_ZAP4() != null)
            posPriceVal.set_unitPrice(posPriceVal.get_PR00().subtract(posPriceVal.get_ZAP4()));
        else
            posPriceVal.set_unitPrice(posPriceVal.get_PR00());

        if (posPriceVal.get_ZAP() != null)
        {
            // Both tests read the upper-cased ZAP type; a ZAP with no type applies no ZAP
            // discount.
            if ("ZAP2".equals(posPriceVal.get_ZAPType()))
            {
                // ZAP2: the fixed per-unit amount times the amount, rounded to 2 decimals, and the
                // unit price drops by the same per-unit amount.
                BigDecimal zapSum = posPriceVal.get_ZAP().multiply(posPriceVal.get_amount()).setScale(2, RoundingMode.HALF_UP);
                posPriceVal.set_ZAPSum(zapSum);
                posPriceVal.set_unitPrice(posPriceVal.get_unitPrice().subtract(posPriceVal.get_ZAP()));
            }
            else if ("ZAP1".equals(posPriceVal.get_ZAPType()))
            {
                // Dividing by 100 without a MathContext gives an exact result, which always exists
                // for division by 100, so it raises no ArithmeticException. The per-unit ZAP1
                // amount is rounded to 4 decimals before it is multiplied out: 22.0677 at 10 gives
                // 2.20677 → 2.2068 off the unit price, and ZAPSum is 2.2068 × amount.
                BigDecimal zapPercent = posPriceVal.get_ZAP().divide(BigDecimal.valueOf(100));
                BigDecimal unitPrice = posPriceVal.get_unitPrice();
                BigDecimal zapUnitAmount = unitPrice.multiply(zapPercent).setScale(4, ROUND_HALF_UP);
                posPriceVal.set_unitPrice(posPriceVal.get_unitPrice().subtract(zapUnitAmount));
                BigDecimal zapSum = zapUnitAmount.multiply(posPriceVal.get_amount()).setScale(2, RoundingMode.HALF_UP);
                posPriceVal.set_ZAPSum(zapSum);
            }
        }

        // totalPrice is the unit price after ZAP4 and ZAP times the amount, rounded to 2 decimals;
        // ZK01 is not part of it.
        posPriceVal.set_totalPrice(posPriceVal.get_unitPrice().multiply(posPriceVal.get_amount()).setScale(2, RoundingMode.HALF_UP));

        // With ZK01 null or zero, the tax base per unit is the unit price itself and ZK01Sum is
        // not set here. Otherwise, for example, 22.0677 at 15 gives 3.310155 → 3.3102 per unit, a
        // base of 18.7575, and ZK01Sum 3.3102 × 333 = 1102.2966 → 1102.30.
        if (posPriceVal.get_ZK01() == null || posPriceVal.get_ZK01().equals(ZERO))
        {
            posPriceVal.set_taxBaseUnitPrice(posPriceVal.get_unitPrice());
        } else {
            BigDecimal zk01Percent = posPriceVal.get_ZK01().divide(BigDecimal.valueOf(100));
            BigDecimal zk01UnitAmount = posPriceVal.get_unitPrice().multiply(zk01Percent).setScale(4, RoundingMode.HALF_UP);
            posPriceVal.set_taxBaseUnitPrice(posPriceVal.get_unitPrice().subtract(zk01UnitAmount));
            BigDecimal zk01Sum = zk01UnitAmount.multiply(posPriceVal.get_amount()).setScale(2, RoundingMode.HALF_UP);
            posPriceVal.set_ZK01Sum(zk01Sum);
        }

        // A null or zero tax rate leaves taxSum as PriceCalculatedValues starts it. Otherwise the
        // tax per unit on the tax base is rounded to 4 decimals and multiplied out to 2: 18.7575 ×
        // 0.095 = 1.7819625 → 1.7820, × 333 = 593.41.
        if (posPriceVal.get_tax() == null || posPriceVal.get_tax().equals(ZERO)) {

        } else {
            BigDecimal taxPercent = posPriceVal.get_tax().divide(BigDecimal.valueOf(100));
            BigDecimal taxUnitAmount = posPriceVal.get_taxBaseUnitPrice().multiply(taxPercent).setScale(4, RoundingMode.HALF_UP);
            BigDecimal taxSum = taxUnitAmount.multiply(posPriceVal.get_amount()).setScale(2, RoundingMode.HALF_UP);
            posPriceVal.set_taxSum(taxSum);
        }

        // totalTaxBase is totalPrice less the rounded ZK01Sum, not the per-unit tax base times the
        // amount, so totalTaxBase = totalPrice − ZK01Sum holds for every position this method
        // prices.
        posPriceVal.set_totalTaxBase(posPriceVal.get_totalPrice().subtract(posPriceVal.get_ZK01Sum()));
        posPriceVal.set_totalPriceForPay(posPriceVal.get_totalTaxBase().add(posPriceVal.get_taxSum()));
        // The object passed in is modified and also returned, so callers may use either.
        position.setPriceCalculatedValues(posPriceVal);

        return position;
    }

    /**
     * Pantheon per-position pricing: a null amount, price, discount or tax counts as zero, and
     * ZK01 is the only discount applied. The taxed base is the exact amount × price × (1 − ZK01
     * share), rounded once at the end. Example: price 10, amount 3, ZK01 15 and tax 9.5 give
     * PR00Sum and totalPrice 30.00, ZK01Sum 4.50, totalTaxBase 25.50, taxSum 2.42,
     * unitPriceWithTax 10.95 and totalPriceForPay 27.92.
     */
    private Position getPantheonCalculatedPriceValuesForPosition(Position position) {

        int MPCPriceDecimalsNumber = 2; // decimalne cene z DDV

        PriceCalculatedValues posPriceVal = new PriceCalculatedValues();

        // The amount is set to scale 6 and the price to scale 4 before any multiplication. The
        // product itself must not be null, because its code and tax are read directly.
        posPriceVal.set_amount(position.get_amount1() != null ? position.get_amount1().setScale(6, RoundingMode.HALF_UP) : ZERO);
        posPriceVal.set_code(position.get_product().get_code());
        posPriceVal.set_PR00(position.get_price2() != null ? position.get_price2().setScale(4, RoundingMode.HALF_UP) : ZERO);
        posPriceVal.set_ZK01(position.get_discount() != null ? position.get_discount() : ZERO);
        posPriceVal.set_tax(position.get_product().get_tax() != null ? position.get_product().get_tax() : ZERO);

        posPriceVal.set_unitPrice(posPriceVal.get_PR00());

        posPriceVal.set_PR00Sum(posPriceVal.get_amount().multiply(posPriceVal.get_PR00()));

        if (posPriceVal.get_ZK01() == null || posPriceVal.get_ZK01().equals(ZERO))
        {
            posPriceVal.set_taxBaseUnitPrice(posPriceVal.get_unitPrice());
            posPriceVal.set_totalTaxBase(posPriceVal.get_amount().multiply(posPriceVal.get_PR00()));
            BigDecimal zk01Sum = ZERO;
            posPriceVal.set_ZK01Sum(zk01Sum);
        } else {
            // The discount share is rounded to 4 decimals, so a ZK01 of 12.345 counts as 0.1235
            // both for ZK01Sum and for the taxed base.
            BigDecimal zk01Percent = posPriceVal.get_ZK01().divide(new BigDecimal("100"), 4, HALF_UP);
            BigDecimal zk01UnitAmount = posPriceVal.get_unitPrice().multiply(zk01Percent).setScale(4, HALF_UP);
            posPriceVal.set_taxBaseUnitPrice(posPriceVal.get_unitPrice().subtract(zk01UnitAmount));
            // The taxed base comes from the exact product, not from taxBaseUnitPrice, and stays
            // unrounded until the tax is taken from it.
            posPriceVal.set_totalTaxBase(posPriceVal.get_amount().multiply(posPriceVal.get_PR00()).multiply(ONE.subtract(zk01Percent)));
            // ZK01Sum comes from the rounded per-unit discount, so PR00Sum − ZK01Sum may differ
            // from totalTaxBase by a cent.
            BigDecimal zk01Sum = zk01UnitAmount.multiply(posPriceVal.get_amount()).setScale(MPCPriceDecimalsNumber, HALF_UP);
            posPriceVal.set_ZK01Sum(zk01Sum);
        }

        // With no tax, the unit price with tax is just the price rounded to 2 decimals, and taxSum
        // is not set here.
        if (posPriceVal.get_tax() == null || posPriceVal.get_tax().equals(ZERO)) {
            posPriceVal.set_unitPriceWithTax(posPriceVal.get_PR00().setScale(2, HALF_UP));
        } else {
            // The tax share is rounded to 4 decimals, and taxSum uses the unrounded base: 25.5 ×
            // 0.0950 = 2.4225 → 2.42.
            BigDecimal taxPercent = posPriceVal.get_tax().divide(new BigDecimal("100"), 4, HALF_UP);
            BigDecimal taxSum = posPriceVal.get_totalTaxBase().multiply(taxPercent).setScale(MPCPriceDecimalsNumber, HALF_UP);
            posPriceVal.set_taxSum(taxSum);

            // For example, 10.0000 × 1.0950 = 10.95.
            posPriceVal.set_unitPriceWithTax(posPriceVal.get_PR00().multiply(ONE.add(taxPercent)).setScale(2, HALF_UP));

        }

        // The base and PR00Sum are rounded to 2 decimals only now, after the tax has been taken
        // from the unrounded base.
        posPriceVal.set_totalTaxBase(posPriceVal.get_totalTaxBase().setScale(MPCPriceDecimalsNumber, HALF_UP));

        posPriceVal.set_PR00Sum(posPriceVal.get_PR00Sum().setScale(MPCPriceDecimalsNumber, HALF_UP));

        // totalPrice here is the undiscounted total; the list sum treats its gap to totalTaxBase
        // as the discount.
        posPriceVal.set_totalPrice(posPriceVal.get_PR00Sum());

        // In the example, 25.50 + 2.42 = 27.92.
        posPriceVal.set_totalPriceForPay(posPriceVal.get_totalTaxBase().add(posPriceVal.get_taxSum()));

        position.setPriceCalculatedValues(posPriceVal);

        return position;
    }

    private void getSimplePrices(List<Position> positionList, Head head) {

        // Version 300 and unknown versions share the Pantheon path, so head's sums are filled the
        // same way as for 301.
        getPantheonPriceList(positionList, head);
    }

    /**
     * Rounds to nOfDecimals places, with halves going away from zero. It returns the value
     * unchanged when nOfDecimals is zero or negative, when nNum equals ZERO, or when nOfDecimals
     * is 4 or more, because a factor of 0.0001 or smaller falls below the 0.001 cut-off. A rounded
     * result carries scale 10, not nOfDecimals.
     */
    public BigDecimal roundAwayFromZero(BigDecimal nNum, int nOfDecimals) {

        BigDecimal value;
        BigDecimal nPredZnak;
        BigDecimal nFaktor = ZERO;

        // nFaktor is 10^-nOfDecimals, built by repeated division at scale 10; for example, 2 gives
        // 0.0100000000.
        if (nOfDecimals > 0) {
            nFaktor = ONE;
            for (int i = 0; i < nOfDecimals; i++) {
                nFaktor = nFaktor.divide(BigDecimal.TEN, 10, ROUND_HALF_UP);
            }
        }

        // The comparison with ZERO uses equals, which is scale-sensitive, so 0.00 takes the
        // rounding branch and still comes out as zero.
        if (nFaktor.equals(ZERO) ||
                nNum.equals(ZERO) ||
                nFaktor.compareTo(BigDecimal.valueOf(0.001)) == -1)
        {
            value = nNum;
        }
        else
        {
            // Working on the absolute value and restoring the sign afterwards is what sends halves
            // away from zero: −2.345 at 2 decimals becomes 2.345, then 234.5 + 0.5 = 235.0,
            // floored to 235, times 0.01 gives 2.35, and the sign makes it −2.35.
            if (nNum.compareTo(ZERO) == -1) {
                nNum = nNum.multiply(BigDecimal.valueOf(-1));
                nPredZnak = BigDecimal.valueOf(-1);
            }
            else {
                nPredZnak = ONE;
            }
            // scale up, add half, cut to a whole number, scale back and restore the sign
            value = (nNum.divide(nFaktor, 10, ROUND_HALF_UP).add(BigDecimal.valueOf(0.5))).setScale(0, BigDecimal.ROUND_FLOOR).multiply(nFaktor).multiply(nPredZnak);
        }

        return value;
    }

}

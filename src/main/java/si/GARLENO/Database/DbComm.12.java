package si.GARLENO.Database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;
import java.util.List;
import si.GARLENO.Domain.FilterParameters;
import si.GARLENO.SupportClasses.CommonFunctions;

/**
 * Counts stock records against the local SQLite database. The context field must be set before
 * use, because it is passed to DatabaseHelper to obtain the database.
 */
public class DbComm {

    Context context;

    /**
     * Returns the number of stock rows that match the filter. Returns 0 when the filter is null,
     * when no database is returned, or when any exception is thrown, so a real count of zero
     * cannot be told apart from a failure.
     */
    public int getCountAssetByFilter(FilterParameters filter)
    {
        List<String> qWhere = new ArrayList<>();
        List<String> aTmp = new ArrayList<>();
        Cursor cursor = null;

        try{
            if (filter != null) {

                SQLiteDatabase db = null;
                // A writable handle is requested even though the query only reads. Access goes
                // through the shared DatabaseHelper instance for this context.
                db = DatabaseHelper.getInstance(this.context).getWritableDatabase();

                if (db != null) {

                    // Only the first matching combination of item, location and category filters is applied
                    if (((filter.get_itemCode() != null && !filter.get_itemCode().isEmpty()) ||
                            (filter.get_itemTitle() != null && !filter.get_itemTitle().isEmpty())) &&
                            ((filter.get_locationCode() != null && !filter.get_locationCode().isEmpty()) ||
                            (filter.get_locationTitle() != null && !filter.get_locationTitle().isEmpty())) &&
                            ((filter.get_categoryCode() != null && !filter.get_categoryCode().isEmpty()) ||
                            (filter.get_categoryTitle() != null && !filter.get_categoryTitle().isEmpty()))) {

                        // In each group a non-empty code wins and the title is ignored, even when
                        // both are set.
                        if (filter.get_itemCode() != null && !filter.get_itemCode().isEmpty()) {
                            // The search text is wrapped as '%'||?||'%', so it matches anywhere in
                            // the code. Any % or _ inside the text still acts as a LIKE wildcard.
                            // For example, "12" matches "A120" and "X12".
                            aTmp.add(" Inventory.Code like '%'||?||'%' AND Inventory.Firm = " + String.valueOf(filter.get_firm()) + " AND Inventory.Type IN " + String.format("(%s, %s)",String.valueOf(1012),String.valueOf(1022)));
                            qWhere.add(filter.get_itemCode());
                        } else if (filter.get_itemTitle() != null && !filter.get_itemTitle().isEmpty()) {
                            aTmp.add(" Inventory.Name_full like '%'||?||'%' AND Inventory.Firm = " + String.valueOf(filter.get_firm()) + " AND Inventory.Type IN " + String.format("(%s, %s)",String.valueOf(1012),String.valueOf(1022)));
                            qWhere.add(filter.get_itemTitle());
                        }

                        if (filter.get_locationCode() != null && !filter.get_locationCode().isEmpty()) {
                            aTmp.add(" Locations.Code like '%'||?||'%' AND Locations.Firm = " + String.valueOf(filter.get_firm()) + " AND Locations.Type = " + String.valueOf(1002));
                            qWhere.add(filter.get_locationCode());
                        } else if (filter.get_locationTitle() != null && !filter.get_locationTitle().isEmpty()) {
                            aTmp.add(" Locations.Name_full like '%'||?||'%' AND Locations.Firm = " + String.valueOf(filter.get_firm()) + " AND Locations.Type = " + String.valueOf(1002));
                            qWhere.add(filter.get_locationTitle());
                        }

                        if (filter.get_categoryCode() != null && !filter.get_categoryCode().isEmpty()) {
                            aTmp.add(" Customer.Code like '%'||?||'%' AND Customer.Firm = " + String.valueOf(filter.get_firm()) + " AND Customer.Type = " + String.valueOf(1005));
                            qWhere.add(filter.get_categoryCode());
                        } else if (filter.get_categoryTitle() != null && !filter.get_categoryTitle().isEmpty()) {
                            aTmp.add(" Customer.Name_full like '%'||?||'%' AND Customer.Firm = " + String.valueOf(filter.get_firm()) + " AND Customer.Type = " + String.valueOf(1005));
                            qWhere.add(filter.get_categoryTitle());
                        }

                    } else if (((filter.get_itemCode() != null && !filter.get_itemCode().isEmpty()) ||
                            (filter.get_itemTitle() != null && !filter.get_itemTitle().isEmpty())) &&
                            ((filter.get_locationCode() != null && !filter.get_locationCode().isEmpty()) ||
                            (filter.get_locationTitle() != null && !filter.get_locationTitle().isEmpty()))) {

                        if (filter.get_itemCode() != null && !filter.get_itemCode().isEmpty()) {
                            aTmp.add(" Inventory.Code like '%'||?||'%' AND Inventory.Firm = " + String.valueOf(filter.get_firm()) + " AND Inventory.Type IN " + String.format("(%s, %s)",String.valueOf(1012),String.valueOf(1022)));
                            qWhere.add(filter.get_itemCode());
                        } else if (filter.get_itemTitle() != null && !filter.get_itemTitle().isEmpty()) {
                            aTmp.add(" Inventory.Name_full like '%'||?||'%' AND Inventory.Firm = " + String.valueOf(filter.get_firm()) + " AND Inventory.Type IN " + String.format("(%s, %s)",String.valueOf(1012),String.valueOf(1022)));
                            qWhere.add(filter.get_itemTitle());
                        }

                        if (filter.get_locationCode() != null && !filter.get_locationCode().isEmpty()) {
                            aTmp.add(" Locations.Code like '%'||?||'%' AND Locations.Firm = " + String.valueOf(filter.get_firm()) + " AND Locations.Type = " + String.valueOf(1002));
                            qWhere.add(filter.get_locationCode());
                        } else if (filter.get_locationTitle() != null && !filter.get_locationTitle().isEmpty()) {
                            aTmp.add(" Locations.Name_full like '%'||?||'%' AND Locations.Firm = " + String.valueOf(filter.get_firm()) + " AND Locations.Type = " + String.valueOf(1002));
                            qWhere.add(filter.get_locationTitle());
                        }

                    } else if (((filter.get_itemCode() != null && !filter.get_itemCode().isEmpty()) ||
                            (filter.get_itemTitle() != null && !filter.get_itemTitle().isEmpty())) &&
                            ((filter.get_categoryCode() != null && !filter.get_categoryCode().isEmpty()) ||
                            (filter.get_categoryTitle() != null && !filter.get_categoryTitle().isEmpty()))) {

                        if (filter.get_itemCode() != null && !filter.get_itemCode().isEmpty()) {
                            aTmp.add(" Inventory.Code like '%'||?||'%' AND Inventory.Firm = " + String.valueOf(filter.get_firm()) + " AND Inventory.Type IN " + String.format("(%s, %s)",String.valueOf(1012),String.valueOf(1022)));
                            qWhere.add(filter.get_itemCode());
                        } else if (filter.get_itemTitle() != null && !filter.get_itemTitle().isEmpty()) {
                            aTmp.add(" Inventory.Name_full like '%'||?||'%' AND Inventory.Firm = " + String.valueOf(filter.get_firm()) + " AND Inventory.Type IN " + String.format("(%s, %s)",String.valueOf(1012),String.valueOf(1022)));
                            qWhere.add(filter.get_itemTitle());
                        }

                        if (filter.get_categoryCode() != null && !filter.get_categoryCode().isEmpty()) {
                            aTmp.add(" Customer.Code like '%'||?||'%' AND Customer.Firm = " + String.valueOf(filter.get_firm()) + " AND Customer.Type = " + String.valueOf(1005));
                            qWhere.add(filter.get_categoryCode());
                        } else if (filter.get_categoryTitle() != null && !filter.get_categoryTitle().isEmpty()) {
                            aTmp.add(" Customer.Name_full like '%'||?||'%' AND Customer.Firm = " + String.valueOf(filter.get_firm()) + " AND Customer.Type = " + String.valueOf(1005));
                            qWhere.add(filter.get_categoryTitle());
                        }

                    } else if (((filter.get_locationCode() != null && !filter.get_locationCode().isEmpty()) ||
                            (filter.get_locationTitle() != null && !filter.get_locationTitle().isEmpty())) &&
                            ((filter.get_categoryCode() != null && !filter.get_categoryCode().isEmpty()) ||
                            (filter.get_categoryTitle() != null && !filter.get_categoryTitle().isEmpty()))) {

                        if (filter.get_locationCode() != null && !filter.get_locationCode().isEmpty()) {
                            aTmp.add(" Locations.Code like '%'||?||'%' AND Locations.Firm = " + String.valueOf(filter.get_firm()) + " AND Locations.Type = " + String.valueOf(1002));
                            qWhere.add(filter.get_locationCode());
                        } else if (filter.get_locationTitle() != null && !filter.get_locationTitle().isEmpty()) {
                            aTmp.add(" Locations.Name_full like '%'||?||'%' AND Locations.Firm = " + String.valueOf(filter.get_firm()) + " AND Locations.Type = " + String.valueOf(1002));
                            qWhere.add(filter.get_locationTitle());
                        }

                        if (filter.get_categoryCode() != null && !filter.get_categoryCode().isEmpty()) {
                            aTmp.add(" Customer.Code like '%'||?||'%' AND Customer.Firm = " + String.valueOf(filter.get_firm()) + " AND Customer.Type = " + String.valueOf(1005));
                            qWhere.add(filter.get_categoryCode());
                        } else if (filter.get_categoryTitle() != null && !filter.get_categoryTitle().isEmpty()) {
                            aTmp.add(" Customer.Name_full like '%'||?||'%' AND Customer.Firm = " + String.valueOf(filter.get_firm()) + " AND Customer.Type = " + String.valueOf(1005));
                            qWhere.add(filter.get_categoryTitle());
                        }

                    } else if ((filter.get_itemCode() != null && !filter.get_itemCode().isEmpty())) {
                        aTmp.add(" Inventory.Code like '%'||?||'%' AND Inventory.Firm = " + String.valueOf(filter.get_firm()) + " AND Inventory.Type IN " + String.format("(%s, %s)",String.valueOf(1012),String.valueOf(1022)));
                        qWhere.add(filter.get_itemCode());
                    } else if ((filter.get_itemTitle() != null && !filter.get_itemTitle().isEmpty())) {
                        aTmp.add(" Inventory.Name_full like '%'||?||'%' AND Inventory.Firm = " + String.valueOf(filter.get_firm()) + " AND Inventory.Type IN " + String.format("(%s, %s)",String.valueOf(1012),String.valueOf(1022)));
                        qWhere.add(filter.get_itemTitle());
                    } else if ((filter.get_locationCode() != null && !filter.get_locationCode().isEmpty())) {
                        aTmp.add(" Locations.Code like '%'||?||'%' AND Locations.Firm = " + String.valueOf(filter.get_firm()) + " AND Locations.Type = " + String.valueOf(1002));
                        qWhere.add(filter.get_locationCode());
                    } else if ((filter.get_locationTitle() != null && !filter.get_locationTitle().isEmpty())) {
                        aTmp.add(" Locations.Name_full like '%'||?||'%' AND Locations.Firm = " + String.valueOf(filter.get_firm()) + " AND Locations.Type = " + String.valueOf(1002));
                        qWhere.add(filter.get_locationTitle());
                    } else if ((filter.get_categoryCode() != null && !filter.get_categoryCode().isEmpty())) {
                        aTmp.add(" Customer.Code like '%'||?||'%' AND Customer.Firm = " + String.valueOf(filter.get_firm()) + " AND Customer.Type = " + String.valueOf(1005));
                        qWhere.add(filter.get_categoryCode());
                    } else if ((filter.get_categoryTitle() != null && !filter.get_categoryTitle().isEmpty())) {
                        aTmp.add(" Customer.Name_full like '%'||?||'%' AND Customer.Firm = " + String.valueOf(filter.get_firm()) + " AND Customer.Type = " + String.valueOf(1005));
                        qWhere.add(filter.get_categoryTitle());
                    }

                    // A null value leaves status unfiltered. True keeps rows with status 2 and
                    // false keeps rows with status 1.
                    if (filter.get_obdelano() != null) {
                        if (filter.get_obdelano())
                            aTmp.add(" Stock.Status = 2");
                        else
                            aTmp.add(" Stock.Status = 1");
                    }

                    // The firm is concatenated into the SQL rather than bound, so it adds no entry
                    // to qWhere. Because this condition is always added, the WHERE clause is never
                    // empty and the firm limit applies even when no text field is set.
                    aTmp.add(" Stock.ObjectFirm =  " + filter.get_firm());

                    // If aTmp were empty, the query would run with no WHERE at all and count every
                    // stock row.
                    String whereClause = aTmp.size() > 0 ? " WHERE " + join(aTmp, " AND ") : "";

                    if (aTmp.size() < 1)
                        return 0;

                    // Every "?" in the joined WHERE text is bound by position from qWhere, so each
                    // aTmp entry with a placeholder must be added together with its value and in
                    // the same order: item, then location, then category. Status and firm
                    // conditions carry no placeholder and add no value.
                    cursor = db.rawQuery("SELECT COUNT(Stock.Sidd) FROM Stock " +
                            " LEFT JOIN Inventory ON Inventory.Code = Stock.ObjectCode AND Inventory.Firm = Stock.ObjectFirm AND Inventory.Type = Stock.ObjectType" +
                            " LEFT JOIN Locations ON Locations.Code = Stock.LocCode AND Locations.Firm = Stock.LocFirm AND Locations.Type = Stock.LocType" +
                            " LEFT JOIN Customer ON Customer.Code = Stock.OwnCode AND Customer.Firm = Stock.OwnFirm AND Customer.Type = Stock.OwnType" +
                            " LEFT JOIN Barcode ON Barcode.Code = Stock.ObjectCode AND Barcode.Firm = Stock.ObjectFirm AND Barcode.Type = Stock.ObjectType AND Barcode.BcType = " + String.valueOf(10116) +
                            " LEFT JOIN Txt ON Txt.Tidd = Stock.Tidd "+ whereClause
                            , qWhere.toArray(new String[0]));

                    // COUNT without GROUP BY returns exactly one row, so only the first row is
                    // read.
                    Integer count = 0;
                    while (cursor.moveToNext()){
                        count = cursor.getInt(0);
                        break;
                    }
                    return count;
                }
            }
        }
        catch(Exception e){
            // Failures are logged under the method name and then fall through to the final return
            // of 0 instead of propagating to the caller.
            CommonFunctions.crashlyticsLog(e,"getCountAssetByFilter");
        }
        finally {
            // Runs on every path, including the early returns inside the try, so the cursor is
            // closed whether the count succeeds or fails. It is still null when the query was
            // never reached.
            closeCursor(cursor);
        }

        // Reached when the filter is null, the database is null, or an exception was caught.
        return 0;
    }

}

package si.GARLENO.Database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;
import java.util.List;

import si.GARLENO.Domain.Asset;
import si.GARLENO.Domain.FilterParameters;
import si.GARLENO.Domain.Inventory;
import si.GARLENO.Domain.Location;
import si.GARLENO.Domain.MyFilter;
import si.GARLENO.Domain.MySubject;
import si.GARLENO.SupportClasses.CommonFunctions;

public class DbComm {
    Context context;

    // getFilteredInventoryStatus(): prikazi artikle v inventuri glede na parametre; ob napaki vrne null
    public ArrayList<Asset> getFilteredInventoryStatus(FilterParameters _filterParameters, MyFilter _filterOption){
        ArrayList<Asset> areas = new ArrayList<>();

        List<String> conditions = new ArrayList<String>();

        String condition = "";

        // The include flags are unboxed by the ternaries that build the location and category
        // conditions, so a null here is replaced by false first; without this those ternaries
        // would throw on unboxing.
        Boolean include_sub_categories = _filterParameters.get_include_sub_categories();
        if (include_sub_categories==null)
            _filterParameters.set_include_sub_categories(false);

        Boolean include_sub_locations = _filterParameters.get_include_sub_locations();
        if (include_sub_locations==null)
            _filterParameters.set_include_sub_locations(false);

        Cursor cursor = null;

        if (_filterParameters !=null) {
            try {
                SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
                if (db == null) return areas;

                // user input is put into SQL literals, so single quotes are doubled
                if (
                        (
                                ((_filterParameters.get_itemCode()!=null && !_filterParameters.get_itemCode().isEmpty()) || (_filterParameters.get_itemTitle()!=null  && !_filterParameters.get_itemTitle().isEmpty()))
                                        &&
                                        ((_filterParameters.get_locationCode()!=null && !_filterParameters.get_locationCode().isEmpty()) || (_filterParameters.get_locationTitle()!=null  && !_filterParameters.get_locationTitle().isEmpty()))
                        )
                                &&
                                ((_filterParameters.get_categoryCode()!=null && !_filterParameters.get_categoryCode().isEmpty()) || (_filterParameters.get_categoryTitle()!=null  && !_filterParameters.get_categoryTitle().isEmpty()))
                ) {
                    // vsi HKZ
                    if (_filterParameters.get_itemCode()!=null && !_filterParameters.get_itemCode().isEmpty()) { // 1 koda
                        // Item matching is always a substring LIKE, for code and title alike, and
                        // it is limited to the current firm and to inventory types 1012 and 1022.
                        conditions.add(" Inventory.Code like '%" + _filterParameters.get_itemCode().replace("'", "''") + "%' AND Inventory.Firm = " + String.valueOf(_filterParameters.get_firm())+ " AND Inventory.Type IN "+String.format("(%s, %s)", String.valueOf(1012), String.valueOf(1022)));
                    }
                    else if (_filterParameters.get_itemTitle()!=null && !_filterParameters.get_itemTitle().isEmpty()) {
                        conditions.add(" Inventory.Name_full like '%" + _filterParameters.get_itemTitle().replace("'", "''") + "%' AND Inventory.Firm = " + String.valueOf(_filterParameters.get_firm())+ " AND Inventory.Type IN "+String.format("(%s, %s)", String.valueOf(1012), String.valueOf(1022)));
                    }
                    if (_filterParameters.get_locationCode()!=null && !_filterParameters.get_locationCode().isEmpty()) { // 2 koda
                        // With sub-locations included, the location code is matched as a substring
                        // with LIKE, so "A1" also matches "A10" and "XA1". Without them, the code
                        // must match exactly. The location type is fixed to 1002.
                        conditions.add((_filterParameters.get_include_sub_locations() ? " Locations.Code like '%"+_filterParameters.get_locationCode().replace("'", "''")+"%'" : " Locations.Code = '"+_filterParameters.get_locationCode().replace("'", "''")+"'")+" AND Locations.Firm = "+String.valueOf(_filterParameters.get_firm()) + " AND Locations.Type = "+String.valueOf(1002));
                    }
                    else if (_filterParameters.get_locationTitle()!=null && !_filterParameters.get_locationTitle().isEmpty()) {
                        conditions.add((_filterParameters.get_include_sub_locations() ? " Locations.Name_full like '%"+_filterParameters.get_locationTitle().replace("'", "''")+"%'" : " Locations.Name_full = '"+_filterParameters.get_locationTitle().replace("'", "''")+"'")+" AND Locations.Firm = "+String.valueOf(_filterParameters.get_firm()) + " AND Locations.Type = "+String.valueOf(1002));
                    }
                    if (_filterParameters.get_categoryCode()!=null && !_filterParameters.get_categoryCode().isEmpty()) { // 3 koda
                        // Categories are matched against the Customer table. The include flag
                        // switches between a substring LIKE and an exact match, as it does for
                        // locations, and the type is fixed to 1005.
                        conditions.add((_filterParameters.get_include_sub_categories() ? " Customer.Code like '%"+_filterParameters.get_categoryCode().replace("'", "''")+"%'" : " Customer.Code = '"+_filterParameters.get_categoryCode().replace("'", "''")+"'")+" AND Customer.Firm = "+String.valueOf(_filterParameters.get_firm()) + " AND Customer.Type = "+String.valueOf(1005));
                    }
                    else if (_filterParameters.get_categoryTitle()!=null && !_filterParameters.get_categoryTitle().isEmpty()) {
                        conditions.add((_filterParameters.get_include_sub_categories() ? " Customer.Name_full like '%"+_filterParameters.get_categoryTitle().replace("'", "''")+"%'" : " Customer.Name_full = '"+_filterParameters.get_categoryTitle().replace("'", "''")+"'")+" AND Customer.Firm = "+String.valueOf(_filterParameters.get_firm()) + " AND Customer.Type = "+String.valueOf(1005));
                    }

                }
                else if (
                        (
                                ((_filterParameters.get_itemCode()!=null && !_filterParameters.get_itemCode().isEmpty()) || (_filterParameters.get_itemTitle()!=null  && !_filterParameters.get_itemTitle().isEmpty()))
                                        &&
                                        ((_filterParameters.get_locationCode()!=null && !_filterParameters.get_locationCode().isEmpty()) || (_filterParameters.get_locationTitle()!=null  && !_filterParameters.get_locationTitle().isEmpty()))
                        )){
                    // art HKZ
                    if (_filterParameters.get_itemCode()!=null && !_filterParameters.get_itemCode().isEmpty()) { // 1 koda
                        conditions.add(" Inventory.Code like '%" + _filterParameters.get_itemCode().replace("'", "''") + "%' AND Inventory.Firm = " + String.valueOf(_filterParameters.get_firm())+ " AND Inventory.Type IN "+String.format("(%s, %s)", String.valueOf(1012), String.valueOf(1022)));
                    }
                    else if (_filterParameters.get_itemTitle()!=null && !_filterParameters.get_itemTitle().isEmpty()) {
                        conditions.add(" Inventory.Name_full like '%" + _filterParameters.get_itemTitle().replace("'", "''") + "%' AND Inventory.Firm = " + String.valueOf(_filterParameters.get_firm())+ " AND Inventory.Type IN "+String.format("(%s, %s)", String.valueOf(1012), String.valueOf(1022)));
                    }
                    if (_filterParameters.get_locationCode()!=null && !_filterParameters.get_locationCode().isEmpty()) { // 2 koda
                        conditions.add((_filterParameters.get_include_sub_locations() ? " Locations.Code like '%"+_filterParameters.get_locationCode().replace("'", "''")+"%'" : " Locations.Code = '"+_filterParameters.get_locationCode().replace("'", "''")+"'")+" AND Locations.Firm = "+String.valueOf(_filterParameters.get_firm()) + " AND Locations.Type = "+String.valueOf(1002));
                    }
                    else if (_filterParameters.get_locationTitle()!=null && !_filterParameters.get_locationTitle().isEmpty()) {
                        conditions.add((_filterParameters.get_include_sub_locations() ? " Locations.Name_full like '%"+_filterParameters.get_locationTitle().replace("'", "''")+"%'" : " Locations.Name_full = '"+_filterParameters.get_locationTitle().replace("'", "''")+"'")+" AND Locations.Firm = "+String.valueOf(_filterParameters.get_firm()) + " AND Locations.Type = "+String.valueOf(1002));
                    }
                }
                else if (
                        (
                                ((_filterParameters.get_itemCode()!=null && !_filterParameters.get_itemCode().isEmpty()) || (_filterParameters.get_itemTitle()!=null  && !_filterParameters.get_itemTitle().isEmpty()))
                                        &&
                                        ((_filterParameters.get_categoryCode()!=null && !_filterParameters.get_categoryCode().isEmpty()) || (_filterParameters.get_categoryTitle()!=null  && !_filterParameters.get_categoryTitle().isEmpty()))
                        )){
                    // art KZ
                    if (_filterParameters.get_itemCode()!=null && !_filterParameters.get_itemCode().isEmpty()) { // 1 koda
                        conditions.add(" Inventory.Code like '%" + _filterParameters.get_itemCode().replace("'", "''") + "%' AND Inventory.Firm = " + String.valueOf(_filterParameters.get_firm())+ " AND Inventory.Type IN "+String.format("(%s, %s)", String.valueOf(1012), String.valueOf(1022)));
                    }
                    else if (_filterParameters.get_itemTitle()!=null && !_filterParameters.get_itemTitle().isEmpty()) {
                        conditions.add(" Inventory.Name_full like '%" + _filterParameters.get_itemTitle().replace("'", "''") + "%' AND Inventory.Firm = " + String.valueOf(_filterParameters.get_firm())+ " AND Inventory.Type IN "+String.format("(%s, %s)", String.valueOf(1012), String.valueOf(1022)));
                    }
                    if (_filterParameters.get_categoryCode()!=null && !_filterParameters.get_categoryCode().isEmpty()) { // 3 koda
                        conditions.add((_filterParameters.get_include_sub_categories() ? " Customer.Code like '%"+_filterParameters.get_categoryCode().replace("'", "''")+"%'" : " Customer.Code = '"+_filterParameters.get_categoryCode().replace("'", "''")+"'")+" AND Customer.Firm = "+String.valueOf(_filterParameters.get_firm()) + " AND Customer.Type = "+String.valueOf(1005));
                    }
                    else if (_filterParameters.get_categoryTitle()!=null && !_filterParameters.get_categoryTitle().isEmpty()) {
                        conditions.add((_filterParameters.get_include_sub_categories() ? " Customer.Name_full like '%"+_filterParameters.get_categoryTitle().replace("'", "''")+"%'" : " Customer.Name_full = '"+_filterParameters.get_categoryTitle().replace("'", "''")+"'")+" AND Customer.Firm = "+String.valueOf(_filterParameters.get_firm()) + " AND Customer.Type = "+String.valueOf(1005));
                    }
                }
                else if (
                        (
                                ((_filterParameters.get_locationCode()!=null && !_filterParameters.get_locationCode().isEmpty()) || (_filterParameters.get_locationTitle()!=null  && !_filterParameters.get_locationTitle().isEmpty()))
                                        &&
                                        ((_filterParameters.get_categoryCode()!=null && !_filterParameters.get_categoryCode().isEmpty()) || (_filterParameters.get_categoryTitle()!=null  && !_filterParameters.get_categoryTitle().isEmpty()))
                        )){
                    // loc KZ
                    if (_filterParameters.get_locationCode()!=null && !_filterParameters.get_locationCode().isEmpty()) { // 2 koda
                        conditions.add((_filterParameters.get_include_sub_locations() ? " Locations.Code like '%"+_filterParameters.get_locationCode().replace("'", "''")+"%'" : " Locations.Code = '"+_filterParameters.get_locationCode().replace("'", "''")+"'")+" AND Locations.Firm = "+String.valueOf(_filterParameters.get_firm()) + " AND Locations.Type = "+String.valueOf(1002));
                    }
                    else if (_filterParameters.get_locationTitle()!=null && !_filterParameters.get_locationTitle().isEmpty()) {
                        conditions.add((_filterParameters.get_include_sub_locations() ? " Locations.Name_full like '%"+_filterParameters.get_locationTitle().replace("'", "''")+"%'" : " Locations.Name_full = '"+_filterParameters.get_locationTitle().replace("'", "''")+"'")+" AND Locations.Firm = "+String.valueOf(_filterParameters.get_firm()) + " AND Locations.Type = "+String.valueOf(1002));
                    }
                    if (_filterParameters.get_categoryCode()!=null && !_filterParameters.get_categoryCode().isEmpty()) { // 3 koda
                        conditions.add((_filterParameters.get_include_sub_categories() ? " Customer.Code like '%"+_filterParameters.get_categoryCode().replace("'", "''")+"%'" : " Customer.Code = '"+_filterParameters.get_categoryCode().replace("'", "''")+"'")+" AND Customer.Firm = "+String.valueOf(_filterParameters.get_firm()) + " AND Customer.Type = "+String.valueOf(1005));
                    }
                    else if (_filterParameters.get_categoryTitle()!=null && !_filterParameters.get_categoryTitle().isEmpty()) {
                        conditions.add((_filterParameters.get_include_sub_categories() ? " Customer.Name_full like '%"+_filterParameters.get_categoryTitle().replace("'", "''")+"%'" : " Customer.Name_full = '"+_filterParameters.get_categoryTitle().replace("'", "''")+"'")+" AND Customer.Firm = "+String.valueOf(_filterParameters.get_firm()) + " AND Customer.Type = "+String.valueOf(1005));
                    }
                }
                else if (_filterParameters.get_itemCode()!=null && !_filterParameters.get_itemCode().isEmpty()) {
                    // artikel koda
                    conditions.add(" Inventory.Code like '%" + _filterParameters.get_itemCode().replace("'", "''") + "%' AND Inventory.Firm = " + String.valueOf(_filterParameters.get_firm())+ " AND Inventory.Type IN "+String.format("(%s, %s)", String.valueOf(1012), String.valueOf(1022)));
                }
                else if (_filterParameters.get_itemTitle()!=null  && !_filterParameters.get_itemTitle().isEmpty()) {
                    // artikel naslov
                    conditions.add(" Inventory.Name_full like '%" + _filterParameters.get_itemTitle().replace("'", "''") + "%' AND Inventory.Firm = " + String.valueOf(_filterParameters.get_firm())+ " AND Inventory.Type IN "+String.format("(%s, %s)", String.valueOf(1012), String.valueOf(1022)));
                }
                else if (_filterParameters.get_locationCode()!=null  && !_filterParameters.get_locationCode().isEmpty()) {
                    // loc koda
                    conditions.add((_filterParameters.get_include_sub_locations() ? " Locations.Code like '%"+_filterParameters.get_locationCode().replace("'", "''")+"%'" : " Locations.Code = '"+_filterParameters.get_locationCode().replace("'", "''")+"'")+" AND Locations.Firm = "+String.valueOf(_filterParameters.get_firm()) + " AND Locations.Type = "+String.valueOf(1002));
                }
                else if (_filterParameters.get_locationTitle()!=null  && !_filterParameters.get_locationTitle().isEmpty()) {
                    // loc naslov
                    conditions.add((_filterParameters.get_include_sub_locations() ? " Locations.Name_full like '%"+_filterParameters.get_locationTitle().replace("'", "''")+"%'" : " Locations.Name_full = '"+_filterParameters.get_locationTitle().replace("'", "''")+"'")+" AND Locations.Firm = "+String.valueOf(_filterParameters.get_firm()) + " AND Locations.Type = "+String.valueOf(1002));
                }
                else if (_filterParameters.get_categoryCode()!=null  && !_filterParameters.get_categoryCode().isEmpty()) {
                    // cat koda
                    conditions.add((_filterParameters.get_include_sub_categories() ? " Customer.Code like '%"+_filterParameters.get_categoryCode().replace("'", "''")+"%'" : " Customer.Code = '"+_filterParameters.get_categoryCode().replace("'", "''")+"'")+" AND Customer.Firm = "+String.valueOf(_filterParameters.get_firm()) + " AND Customer.Type = "+String.valueOf(1005));
                }
                else if (_filterParameters.get_categoryTitle()!=null  && !_filterParameters.get_categoryTitle().isEmpty()) {
                    // cat naslov
                    conditions.add((_filterParameters.get_include_sub_categories() ? " Customer.Name_full like '%"+_filterParameters.get_categoryTitle().replace("'", "''")+"%'" : " Customer.Name_full = '"+_filterParameters.get_categoryTitle().replace("'", "''")+"'")+" AND Customer.Firm = "+String.valueOf(_filterParameters.get_firm()) + " AND Customer.Type = "+String.valueOf(1005));
                }

                // A null flag adds no status filter. True keeps only rows with status 2 and false
                // keeps only rows with status 1.
                if (_filterParameters.get_obdelano()!=null) {
                    if (_filterParameters.get_obdelano()) { // ne / da - bilo je obdelano
                        conditions.add(" Stock.Status = 2");
                    }
                    else {
                        conditions.add(" Stock.Status = 1");
                    }
                }

                // The firm condition is added in every case, so the WHERE clause always limits
                // Stock rows to the requested firm, even when no search field is filled in.
                conditions.add(" Stock.ObjectFirm =  "+_filterParameters.get_firm());

                String order = " ORDER BY %s %s ";
                if (conditions.size() > 0) {
                    condition = " WHERE " + join(conditions, " AND ");
                }

                // Without a column order the list sorts by InventoryCode, and without a direction
                // it sorts ASC. The chosen values are placed straight into the SQL text.
                order = String.format(order, (_filterOption.get_columnOrder()!=null ? _filterOption.get_columnOrder().get_column() : "InventoryCode"), (_filterOption.get_ascDescOrder()!=null ? _filterOption.get_ascDescOrder().get_column() : "ASC"));

                if (conditions.size()<1) return areas;

                // Only the LIMIT caps the result at 1000 rows, so callers never see more than that
                // many assets even when more Stock rows match.
                cursor = db.rawQuery("SELECT Stock.Sidd, Inventory.Code as InventoryCode, Inventory.Name_full as InventoryName, Inventory.Type as InventoryType, Locations.Code as LocCode, Locations.Name_full as LocName, Locations.Type as LocType, Customer.Code as OwnCode, Customer.Name_full as OwnName, Barcode.Barcode, Txt.Txt, Inventory.for_remove, Inventory.bad_sticker, Inventory.by_pcs, Stock.Status as Status, Stock.ObjectAmount1, Stock.ObjectAmount2, " +
                        "Locations.CustomField1 AS '21011', " +
                        "Locations.CustomField2 AS '21012', " +
                        "Locations.CustomField3 AS '21013', " +
                        "Locations.CustomField4 AS '21014', " +
                        "Locations.CustomField5 AS '21015' " +
                        " FROM Stock " +
                        " LEFT JOIN Inventory ON Inventory.Code = Stock.ObjectCode AND Inventory.Firm = Stock.ObjectFirm AND Inventory.Type = Stock.ObjectType" +
                        " LEFT JOIN Locations ON Locations.Code = Stock.LocCode AND Locations.Firm = Stock.LocFirm AND Locations.Type = Stock.LocType" +
                        " LEFT JOIN Customer ON Customer.Code = Stock.OwnCode AND Customer.Firm = Stock.OwnFirm AND Customer.Type = Stock.OwnType" +
                        " LEFT JOIN Barcode ON Barcode.Code = Stock.ObjectCode AND Barcode.Firm = Stock.ObjectFirm AND Barcode.Type = Stock.ObjectType AND Barcode.BcType = "+String.valueOf(10116) +
                        " LEFT JOIN Txt ON Txt.Tidd = Stock.Tidd "+condition+order+" LIMIT 1000", null);

                // An empty result skips the loop, and the method returns an empty list rather than
                // null.
                if (cursor.moveToFirst()) {
                    do {
                        Asset area = new Asset();

                        area.set_sidd(cursor.getInt(cursor.getColumnIndex("SIdd")));

                        Inventory inventory = new Inventory();
                        inventory.set_code(cursor.getString(cursor.getColumnIndex("InventoryCode")));
                        // The firm comes from the filter and not from the row, which is consistent
                        // because the WHERE clause already limits Stock.ObjectFirm to that firm.
                        inventory.set_firm(_filterParameters.get_firm());
                        inventory.set_nameFull(cursor.getString(cursor.getColumnIndex("InventoryName")));

                        // A NULL type means no Inventory row matched through the LEFT JOIN, and it
                        // then falls back to 1012.
                        if (cursor.isNull(cursor.getColumnIndex("InventoryType"))) {
                            inventory.set_type(1012);
                        }
                        else {
                            inventory.set_type(cursor.getInt(cursor.getColumnIndex("InventoryType")));
                        }
                        // A NULL flag from an unmatched join is read as 0 by getInt and so becomes
                        // false.
                        inventory.set_forRemove(cursor.getInt(cursor.getColumnIndex("for_remove")) == 1);
                        inventory.set_badSticker(cursor.getInt(cursor.getColumnIndex("bad_sticker")) == 1);
                        inventory.set_byPcs(cursor.getInt(cursor.getColumnIndex("by_pcs")) == 1);

                        area.set_inventory(inventory);

                        Location location = new Location();
                        location.set_code(cursor.getString(cursor.getColumnIndex("LocCode")));
                        location.set_firm(_filterParameters.get_firm());
                        location.set_title(cursor.getString(cursor.getColumnIndex("LocName")));
                        // When no location matched, the type falls back to 1002, the same type
                        // used in the location filter.
                        if (cursor.isNull(cursor.getColumnIndex("LocType"))) {
                            location.set_type(1002);
                        }
                        else {
                            location.set_type(cursor.getInt(cursor.getColumnIndex("LocType")));
                        }
                        // Each custom field is set only when its aliased column is present in the
                        // cursor.
                        if (cursor.getColumnIndex("21011")>-1) {location.set_customField1(cursor.getString(cursor.getColumnIndex("21011")));}
                        if (cursor.getColumnIndex("21012")>-1) {location.set_customField2(cursor.getString(cursor.getColumnIndex("21012")));}
                        if (cursor.getColumnIndex("21013")>-1) {location.set_customField3(cursor.getString(cursor.getColumnIndex("21013")));}
                        if (cursor.getColumnIndex("21014")>-1) {location.set_customField4(cursor.getString(cursor.getColumnIndex("21014")));}
                        if (cursor.getColumnIndex("21015")>-1) {location.set_customField5(cursor.getString(cursor.getColumnIndex("21015")));}

                        area.set_location(location);

                        MySubject owner = new MySubject();
                        owner.set_code(cursor.getString(cursor.getColumnIndex("OwnCode")));
                        owner.set_firm(_filterParameters.get_firm());
                        owner.set_title(cursor.getString(cursor.getColumnIndex("OwnName")));
                        // The owner type is always set to 1005, the Customer type used by the
                        // category filter, whatever the row holds.
                        owner.set_type(1005);

                        area.set_owner(owner);

                        area.set_barcode(cursor.getString(cursor.getColumnIndex("BarCode")));

                        area.set_note(cursor.getString(cursor.getColumnIndex("Txt")));

                        area.set_status(cursor.getInt(cursor.getColumnIndex("Status")));
                        // ObjectAmount1 holds the stock amount and ObjectAmount2 the amount marked
                        // for removal. A NULL amount is read as 0.
                        area.set_amount(cursor.getInt(cursor.getColumnIndex("ObjectAmount1")));
                        area.set_forRemoveAmount(cursor.getInt(cursor.getColumnIndex("ObjectAmount2")));

                        areas.add(area);

                    } while (cursor.moveToNext());
                }

            }
            catch (final Exception e) {
                // On any failure the method returns null, unlike the empty list it returns when
                // nothing matches, so callers have to handle both results.
                CommonFunctions.crashlyticsLog(e,"getFilteredInventoryStatus");
                return null;
            }
            finally {
                // The cursor is closed on every path, including the exception path, and
                // closeCursor is given null when the query was never run.
                closeCursor(cursor);
            }
        }

        return areas;
    }

}

/*
 * Calls DbComm directly on the test database, installed again before each test. The tests cover
 * code look-up, processing, filtering, editing, tag pairing, change tracking, signatures, photos
 * and users. setUp fixes the firm and user that every look-up passes through menu. The private
 * helpers rebuild the objects the screens pass in, so DbComm gets the same shapes the app gives
 * it, and scan also asserts that a code matches exactly one row.
 */
package si.GARLENO.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import si.GARLENO.Domain.Asset;
import si.GARLENO.Domain.BarcodeScanInfo;
import si.GARLENO.Domain.DbReturnObject;
import si.GARLENO.Domain.FilterParameters;
import si.GARLENO.Domain.InvStock;
import si.GARLENO.Domain.Inventory;
import si.GARLENO.Domain.InventoryDocument;
import si.GARLENO.Domain.InventorySignature;
import si.GARLENO.Domain.Location;
import si.GARLENO.Domain.MyFilter;
import si.GARLENO.Domain.MyMenu;
import si.GARLENO.Domain.MySubject;
import si.GARLENO.Domain.ObjectPhoto;
import si.GARLENO.Domain.SignatureParameters;
import si.GARLENO.Domain.User;
import si.GARLENO.SupportClasses.CommonFunctions;
import si.GARLENO.TestDatabase;

/** The DbComm rules the inventory jobs rest on, on the database built from stubs/server (see seed.sql). */
@RunWith(RobolectricTestRunner.class)
public class DbCommTest {
    /**
     * The RFID tag that the seed data places on OS-0001, as the look-ups below show.
     */
    private static final String TAG1 = "300833B2DDD9014000000001";
    private Context ctx;
    private DbComm db;
    private MyMenu menu;

    @Before
    public void setUp() throws Exception {
        ctx = RuntimeEnvironment.getApplication();
        TestDatabase.install(ctx);
        db = new DbComm(ctx);
        menu = new MyMenu();
        // Firm 1 and user 1 are the context for every getInputCodeInfo and small asset look-up
        // made through menu.
        menu.set_firm(1);
        menu.set_userIdx(1);
    }

    @Test
    public void scannedCodeIsALocationAnAssetByTagOrBarcodeASmallAssetOrUnknown() {
        BarcodeScanInfo location = scan("A1");
        // Type 1002 marks a location, and a location scan also brings its first custom field.
        assertEquals(1002, (int) location.get_assetType());
        assertEquals("Office A1", location.get_nameFull());
        assertEquals("1", location.get_customField1());

        BarcodeScanInfo byCode = scan("OS-0003");
        // An asset found by its code still reports its barcode, so scans by code, tag or barcode
        // all lead to the same row.
        assertEquals(1012, (int) byCode.get_assetType());
        assertEquals(3, (int) byCode.get_sidd());
        assertEquals("3830000000035", byCode.get_barCode());
        BarcodeScanInfo byTag = scan(TAG1);
        assertEquals("OS-0001", byTag.get_code());
        assertEquals("3830000000011", byTag.get_barCode());
        assertEquals("Scratch on the lid", byTag.get_note());
        assertEquals("OS-0002", scan("3830000000028").get_code());
        assertEquals("A1", db.getLocationForStockSidd(1).get_code());
        assertEquals("Notebooks", db.getCategoryForStockSidd(1).get_title());

        // a small asset is not found by the first look-up, then by the second, on or off the location
        assertEquals(0, db.getInputCodeInfo("DI-0001", 1, menu).size());
        // getInputSmallAssetInfo returns the stock row on the given location (SIdd 6 on A1). When
        // the item has no stock there, it returns one entry with SIdd -1.
        assertEquals(6, (int) db.getInputSmallAssetInfo("DI-0001", 1, menu, location("A1")).get(0).get_sidd());
        assertEquals(-1, (int) db.getInputSmallAssetInfo("DI-0001", 1, menu, location("B2")).get(0).get_sidd());

        // An unknown code gives empty lists from both look-ups, which is the case the screen turns
        // into a new asset.
        assertEquals(0, db.getInputCodeInfo("XYZ-1", 1, menu).size());
        assertEquals(0, db.getInputSmallAssetInfo("XYZ-1", 1, menu, location("A1")).size());
    }

    @Test
    public void processingMovesTheAssetMarksItAndCountsInTheActiveRound() {
        Asset asset = scannedAsset(TAG1);
        Location a10 = location("A10");
        asset.set_location(a10);                      // scanned on A10, automatic move
        // Before the update the asset is not processed on A10; after one update and one count it
        // is.
        assertFalse(db.checkIfAssetAlreadyProcessedOnCurrentLocation(asset));
        assertTrue(db.updateAssetLocationAndStatus(asset));
        db.countUpProcessedCounter(asset);
        assertTrue(db.checkIfAssetAlreadyProcessedOnCurrentLocation(asset));
        // A second scan of the same asset writes again and raises its processed counter to 2.
        db.updateAssetLocationAndStatus(asset);
        db.countUpProcessedCounter(asset);

        assertEquals("A10", db.getLocationForStockSidd(1).get_code());
        // The counter list holds all, processed and not processed: A10 now has two assets, one of
        // them processed.
        assertEquals(Arrays.asList(2, 1, 1), db.getInventoryAssetCounter(1, a10));
        InvStock stock = db.getStockChangesList().get(0);
        assertEquals(2, stock.get_status());
        assertEquals(2, stock.get_processedCounter());
        // Processing stamps the stock change with round 2 and keeps the note found by the scan.
        assertEquals(2, stock.get_inventoryRoundId());
        assertEquals("Scratch on the lid", stock.get_note());

        // a small asset not yet on this location gets a new stock row; its counter stays
        BarcodeScanInfo info = db.getInputSmallAssetInfo("DI-0001", 1, menu, a10).get(0);
        Asset small = scannedAsset(info);
        small.set_location(a10);
        small.set_amount(3);
        assertTrue(db.updateAssetLocationAndStatus(small));
        db.countUpProcessedCounter(small);
        // The small asset had SIdd -1 on A10, so the update inserts a row and writes the new SIdd
        // 8 back into the asset.
        assertEquals(8, small.get_sidd());
        // The new row counts on A10, which now has 3 in all, 2 processed and 1 not.
        assertEquals(Arrays.asList(3, 2, 1), db.getInventoryAssetCounter(1, a10));
        assertEquals(0, db.getStockChangesList().get(1).get_processedCounter());
    }

    @Test
    public void filterListAndCountMatchLocationsAndCategoriesExactlyUnlessSubLevelsAreIncluded() {
        FilterParameters filter = new FilterParameters();
        filter.set_firm(1);
        filter.set_locationCode("A1");                // not A1-01 nor A10
        assertList(filter, "DI-0001", "OS-0001", "OS-0002");
        filter.set_include_sub_locations(true);       // A1, A1-01 and A10
        assertList(filter, "DI-0001", "OS-0001", "OS-0002", "OS-0003", "OS-0004");
        // With set_obdelano(true), only OS-0004 remains of the five.
        filter.set_obdelano(true);
        assertList(filter, "OS-0004");
        filter.set_obdelano(false);
        filter.set_categoryCode("IT");                // not IT-NB
        assertList(filter, "OS-0002");
        filter.set_include_sub_categories(true);
        // Including sub-categories adds OS-0001, which sits in IT-NB.
        assertList(filter, "OS-0001", "OS-0002");

        // The first listed asset comes with its barcode and its location's title filled in.
        Asset first = db.getFilteredInventoryStatus(filter, new MyFilter()).get(0);
        assertEquals("3830000000011", first.get_barcode());
        assertEquals("Office A1", first.get_location().get_title());
        // A null location counts over the whole firm: 7 assets, 1 processed, 6 not.
        assertEquals(Arrays.asList(7, 1, 6), db.getInventoryAssetCounter(1, null));
    }

    @Test
    public void subjectSearchAndCustomFields() {
        // A location search for "A1" also returns A1-01 and A10, so it is not an exact code match.
        assertEquals(Arrays.asList("A1", "A1-01", "A10"), codes(subjects(1002, "A1")));
        assertEquals("Office", subjects(1002, "A10").get(0).get_customField2());
        assertEquals(Arrays.asList("IT", "IT-NB"), codes(subjects(1005, "IT")));
        assertEquals(7, subjects(1012, "").size());   // fixed and small assets
        // "Proj" is not part of any code, yet it finds OS-0005, so the search looks beyond codes.
        assertEquals(Arrays.asList("OS-0005"), codes(subjects(1012, "Proj")));

        // Visible custom fields come back as their ids in text form, separately for assets and for
        // locations.
        assertEquals(Arrays.asList("21001", "21002"), db.getVisibleAssetCustomFields(1));
        assertEquals(Arrays.asList("21011", "21012"), db.getVisibleLocationCustomFields(1));
        assertEquals("Supplier", db.getCustomFieldNamesForAsset(1).get("21002"));
        // Names are keyed by field id, and an asset's values are keyed by the same id.
        assertEquals("Office Tech Ltd", db.getCustomFieldsForAsset("OS-0001", 1).get("21002"));
        assertEquals("Room type", db.getCustomFieldNamesForLocation(1).get("21012"));
        MyFilter notes = new MyFilter();
        notes.set_firm(1);
        assertEquals(Arrays.asList("Damaged", "Label missing", "Not in use"), db.getNotesFromVariable(notes));
    }

    @Test
    public void newAssetIsStoredUnlessItsCodeOrBarcodeIsTaken() {
        // A new asset with a fresh code and barcode is stored and can be scanned at once.
        assertTrue(db.insertNewAsset(newAsset("OS-0100", "3830000001001")).is_success());
        BarcodeScanInfo found = scan("3830000001001");
        assertEquals("OS-0100", found.get_code());
        // It gets the next stock id, 8, on its location B2, with the status 1 it was given.
        assertEquals(8, (int) found.get_sidd());
        assertEquals("B2", db.getLocationForStockSidd(8).get_code());
        assertEquals(1, scan("OS-0100").get_status().intValue());
        assertTrue(db.getInventoryChangesList().get(0).get_newProduct());
        // The one insert adds two entries to the barcode changes.
        assertEquals(2, db.getBarcodeChangesList().size());

        // A taken code or barcode is refused with the error text SAMECODE or SAMEBARCODE, and
        // nothing of the refused asset is stored.
        assertEquals("SAMECODE", db.insertNewAsset(newAsset("OS-0001", "3830000001002")).get_errorText());
        assertEquals("SAMEBARCODE", db.insertNewAsset(newAsset("OS-0101", "3830000000011")).get_errorText());
        assertEquals(0, db.getInputCodeInfo("OS-0101", 1, menu).size());
    }

    @Test
    public void editingAnAssetChangesItsBarcodeFlagsNoteLocationAndStatus() {
        FilterParameters filter = new FilterParameters();
        filter.set_firm(1);
        filter.set_itemCode("OS-0002");
        // current is the stored state and changed is the edited one; updateAssetData gets both.
        Asset current = db.getFilteredInventoryStatus(filter, new MyFilter()).get(0);
        Asset changed = scannedAsset("3830000000028");
        changed.set_barcode("3830000009999");
        changed.get_inventory().set_forRemove(true);
        changed.set_note("Broken stand");
        changed.set_location(location("A10"));
        changed.set_status(2);
        assertTrue(db.updateAssetData(changed, current));

        BarcodeScanInfo edited = scan("3830000009999");
        assertEquals("OS-0002", edited.get_code());
        assertTrue(edited.is_forRemove());
        assertEquals("Broken stand", edited.get_note());
        assertEquals(2, edited.get_status().intValue());
        assertEquals("A10", db.getLocationForStockSidd(2).get_code());
        // The old barcode no longer finds anything once it has been replaced.
        assertEquals(0, db.getInputCodeInfo("3830000000028", 1, menu).size());
        assertTrue(db.getInventoryChangesList().get(0).get_forRemove());

        changed.set_sidd(99);                         // no such stock row: nothing is written
        changed.set_barcode("3830000008888");
        // An unknown SIdd makes the update return false, and the new barcode is not stored either.
        assertFalse(db.updateAssetData(changed, current));
        assertEquals(0, db.getInputCodeInfo("3830000008888", 1, menu).size());
    }

    @Test
    public void rfidTagIsPairedOrSwitchedFromItsPreviousAsset() {
        String newTag = "300833B2DDD9014000000099";
        // TAG1 is taken and the new tag is free.
        assertTrue(db.checkIfRFIDExists(TAG1));
        assertFalse(db.checkIfRFIDExists(newTag));
        db.updateBarcode("OS-0003", newTag);
        assertEquals("OS-0003", scan(newTag).get_code());
        // getRFIDTagFromCode reads back the tag now paired with OS-0003.
        assertEquals(newTag, db.getRFIDTagFromCode(scannedAsset(newTag)));

        // TAG1 is on OS-0001; the user confirms moving it to OS-0005 (PairingBarcodeWithRFID)
        MySubject previous = db.getCurrentCodeWithRfid(TAG1);
        assertEquals("Notebook 14 inch", previous.get_title());
        // The tag is taken off its current asset before updateBarcode gives it to OS-0005.
        db.switchRfidTags(previous.get_code(), TAG1);
        db.updateBarcode("OS-0005", TAG1);
        assertEquals("OS-0005", scan(TAG1).get_code());
        assertEquals("OS-0001", scan("OS-0001").get_code());   // its own code is its tag again
        // There are three barcode changes: two come from the updateBarcode calls and one from the
        // switch.
        assertEquals(3, db.getBarcodeChangesList().size());
    }

    @Test
    public void pendingChangesAreCollectedResetAfterSendingAndSeenAfterARestart() throws Exception {
        InventoryDocument none = db.getInventoryChanges();
        assertEquals(0, none.get_invStock().size());
        // getInventoryChangesStatus is true while nothing is waiting to be sent.
        assertTrue(CommonFunctions.getInventoryChangesStatus(ctx));

        Asset asset = scannedAsset("OS-0003");
        db.updateAssetLocationAndStatus(asset);
        db.updateBarcode("OS-0003", "300833B2DDD9014000000077");
        db.insertNewAsset(newAsset("OS-0100", "3830000001001"));
        TestDatabase.forgetDbComm();                  // the app is started again
        db = new DbComm(ctx);
        // The pending changes are still seen after the restart, so the flag is false.
        assertFalse(CommonFunctions.getInventoryChangesStatus(ctx));
        InventoryDocument changes = db.getInventoryChanges();
        // There are two stock changes (OS-0003 and the new asset's row), three barcode changes
        // (the tag plus the new asset's two) and one new inventory item.
        assertEquals(2, changes.get_invStock().size());
        assertEquals(3, changes.get_invBarCode().size());
        assertEquals(1, changes.get_invInventory().size());

        // After a successful send every pending list is empty and the flag is true again, while
        // OS-0003 keeps its processed status 2.
        assertTrue(db.updateChangesAfterSuccessfulInvOSSending());
        InventoryDocument after = db.getInventoryChanges();
        assertEquals(0, after.get_invStock().size() + after.get_invBarCode().size() + after.get_invInventory().size());
        assertTrue(CommonFunctions.getInventoryChangesStatus(ctx));
        assertEquals(2, scan("3830000000035").get_status().intValue());
    }

    @Test
    public void signatureIsStoredWithItsStockLinksAndParameters() {
        InventorySignature signature = new InventorySignature();
        signature.set_signature(new byte[]{1, 2, 3});
        signature.set_firm(1);
        signature.set_userIdx(2);
        signature.set_name("Ana Novak");
        SignatureParameters params = new SignatureParameters();
        params.set_firm(1);
        params.set_locationCode("A1");
        params.set_inventoryStatus(-1);
        // Links the signature to stock rows 1 and 2 under parameters for location A1.
        assertTrue(db.insertSignatureAndStockLink(signature, Arrays.asList(1, 2), params, ctx));

        InventorySignature stored = db.getAllInventorySignatureList().get(0);
        assertEquals("Ana Novak", stored.get_name());
        assertEquals(3, stored.get_signature().length);
        // Each link carries the id of the stored signature; the second link is for SIdd 2.
        assertEquals(stored.get_id(), db.getAllSignatureStockLinkList().get(1).get_idSignature());
        assertEquals(2, db.getAllSignatureStockLinkList().get(1).get_sidd());
        assertEquals("A1", db.getAllSignatureParametersList().get(0).get_locationCode());
        List<InvStock> stock = db.getStockChangesList();
        assertEquals(2, stock.size());
        // Both linked stock rows become changes with the signing user 2 and round 2.
        assertEquals(2, stock.get(0).get_userIdx());
        assertEquals(2, stock.get(0).get_inventoryRoundId());

        db.updateChangesAfterSuccessfulInvOSSending();
        // Sending clears the signature and its links.
        assertEquals(0, db.getAllInventorySignatureList().size() + db.getAllSignatureStockLinkList().size());
    }

    @Test
    public void photosAreStoredListedDeletedAndSentInBatches() {
        Asset asset = scannedAsset(TAG1);
        assertTrue(db.insertPicture(new byte[]{1}, asset, 1));
        assertTrue(db.insertPicture(new byte[]{2, 2}, asset, 1));
        // An empty picture is refused.
        assertFalse(db.insertPicture(new byte[0], asset, 1));
        List<ObjectPhoto> photos = db.getObjectPhotoList("OS-0001", 1, 1012);
        assertEquals(2, photos.size());
        assertTrue(db.deleteObjectPhoto(photos.get(0).get_id()));
        assertEquals(1, db.getObjectPhotoList("OS-0001", 1, 1012).size());

        // Two pictures were stored and one deleted, so one remains to send.
        assertEquals(1, db.getAllToSendPhotoCount());
        // prepareNewObjectPhotoList(10, 100) gathers the pending photos under 100, which
        // getObjectPhotoList(100) then returns.
        assertTrue(db.prepareNewObjectPhotoList(10, 100));
        assertEquals(1, db.getObjectPhotoList(100).get(0).get_terminalIdx());
        // A failed send returns the batch to the pending count; a successful send of batch 101
        // leaves none.
        db.failSendObjectPhoto(100);
        assertEquals(1, db.getAllToSendPhotoCount());
        db.prepareNewObjectPhotoList(10, 101);
        db.successfulSendObjectPhoto(101);
        assertEquals(0, db.getAllToSendPhotoCount());
    }

    @Test
    public void usersOfATerminalAndTheSchemaCheck() throws Exception {
        List<User> users = db.getAllUsersForTerminal(TestDatabase.TERMINAL_IDX);
        assertEquals(2, users.size());
        assertEquals("anna", users.get(0).get_userName());
        // The stored password is uppercased and compared with getMd5 of "1234".
        assertEquals(new CommonFunctions().getMd5("1234"), users.get(0).get_password().toUpperCase());
        assertEquals("cene", db.getAllUsersForTerminal(2).get(0).get_userName());
        assertEquals(0, db.getAllUsersForTerminal(3).size());

        assertTrue(db.isDatabasePermissible(ctx.getPackageName()));
        // The cached DbComm is dropped so that the database file can be opened and changed
        // directly.
        TestDatabase.forgetDbComm();
        SQLiteDatabase file = SQLiteDatabase.openDatabase(DbComm.getDatabasePath_v2(ctx, TestDatabase.SETTING_NAME + ".db"), null, 0);
        file.execSQL("DROP TABLE InventorySignatureParameters");
        file.close();
        // Dropping one table is enough for a new DbComm to reject the database.
        assertFalse(new DbComm(ctx).isDatabasePermissible(ctx.getPackageName()));
    }

    private BarcodeScanInfo scan(String code) {
        List<BarcodeScanInfo> found = db.getInputCodeInfo(code, 1, menu);
        // Passing the code as the message names the code when it does not match exactly one row.
        assertEquals(code, 1, found.size());
        return found.get(0);
    }

    /**
     * Builds a Location from a scanned location code, with its code, firm and type, and its full
     * name as title.
     */
    private Location location(String code) {
        BarcodeScanInfo info = scan(code);
        Location location = new Location();
        location.set_code(info.get_code());
        location.set_firm(info.get_firm());
        location.set_type(info.get_type());
        location.set_title(info.get_nameFull());
        return location;
    }

    private Asset scannedAsset(String code) {
        return scannedAsset(scan(code));
    }

    /** As AutomaticInventory.updateAssetInfo builds the asset of a scan. */
    private Asset scannedAsset(BarcodeScanInfo info) {
        Asset asset = new Asset();
        asset.set_sidd(info.get_sidd());
        Inventory inventory = new Inventory();
        inventory.set_code(info.get_code());
        inventory.set_firm(info.get_firm());
        inventory.set_type(info.get_type());
        inventory.set_nameFull(info.get_nameFull());
        inventory.set_byPcs(info.is_byPcs());
        inventory.set_badSticker(info.is_badSticker());
        inventory.set_forRemove(info.is_forRemove());
        asset.set_inventory(inventory);
        asset.set_status(info.get_status());
        asset.set_userIdx(menu.get_userIdx());
        asset.set_barcode(info.get_barCode());
        // Location and category come from the stock row, so the asset starts on its stored
        // location, and tests then set a new one for a move.
        asset.set_location(db.getLocationForStockSidd(asset.get_sidd()));
        asset.set_owner(db.getCategoryForStockSidd(asset.get_sidd()));
        asset.set_processType(info.get_processType());
        // A null note is not copied, so the asset keeps its own default.
        if (info.get_note() != null) asset.set_note(info.get_note());
        return asset;
    }

    /**
     * Builds a new fixed asset of type 1012 in firm 1, on B2, in category IT, with status 1;
     * set_newInventory(1) is what makes the change list report it as a new product.
     */
    private Asset newAsset(String code, String barcode) {
        Asset asset = new Asset();
        Inventory inventory = new Inventory();
        inventory.set_code(code);
        inventory.set_firm(1);
        inventory.set_type(1012);
        inventory.set_nameFull("Printer");
        inventory.set_newInventory(1);
        asset.set_inventory(inventory);
        asset.set_barcode(barcode);
        asset.set_location(location("B2"));
        MySubject owner = new MySubject();
        owner.set_code("IT");
        owner.set_firm(1);
        owner.set_type(1005);
        asset.set_owner(owner);
        asset.set_status(1);
        asset.set_userIdx(1);
        return asset;
    }

    private void assertList(FilterParameters filter, String... codes) {
        List<String> listed = new ArrayList<>();
        for (Asset asset : db.getFilteredInventoryStatus(filter, new MyFilter())) listed.add(asset.get_inventory().get_code());
        assertEquals(Arrays.asList(codes), listed);
        // Also checks that the count for the same filter agrees with the list's length.
        assertEquals(codes.length, db.getCountAssetByFilter(filter));
    }

    /**
     * The type picks the kind of subject: 1002 for locations, 1005 for categories and 1012 for
     * assets, as the test above shows.
     */
    private List<MySubject> subjects(int type, String text) {
        MyFilter filter = new MyFilter();
        filter.set_firm(1);
        filter.set_type(type);
        filter.set_searchText(text);
        return db.getSubjectList(filter);
    }

    private static List<String> codes(List<MySubject> subjects) {
        List<String> codes = new ArrayList<>();
        for (MySubject subject : subjects) codes.add(subject.get_code());
        return codes;
    }
}

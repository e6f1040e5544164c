-- Stands in for the sync server's terminal database: the tables and columns that the asset-management
-- queries in si.GARLENO.Database.DbComm read and write. The server builds
-- <externalFilesDir>/databases/<settingName>.db from this file and seed.sql; the app never creates tables.
-- Column names are declared in the exact case the code reads them (cursor look-ups are case-sensitive,
-- and SQLite reports a plain column under its declared name); keys, flags and types are INTEGER, because
-- the app binds every value as a string. Dates are TEXT "yyyy-MM-dd HH:mm:ss".
-- Types has no Firm column and Settings no Status column: the custom-field queries name both unqualified.

PRAGMA user_version = 1;

-- users of the terminal (Password: MD5 of the password, hex; the login compares it upper-cased)
CREATE TABLE Users (UserIdx INTEGER, UserName TEXT, Password TEXT, Firm INTEGER);

-- 10103 user on a terminal; 21001-21005 / 21011-21015 asset / location custom field shown (IValue 1)
CREATE TABLE Settings (SettIdd INTEGER, Firm INTEGER, Sett_Type INTEGER, IValue INTEGER, CValue TEXT,
    TerminalIdx INTEGER, UserIdx INTEGER);

-- titles of the custom fields 21001-21005 (asset) and 21011-21015 (location)
CREATE TABLE Types (Type INTEGER, DocumentTitle TEXT, Status INTEGER);

-- Type 1 current year (Firm -1), Type 10134 note templates
CREATE TABLE Variable (Type INTEGER, Firm INTEGER, Name TEXT, CValue TEXT, IValue INTEGER, Status INTEGER);

-- Type 1002 location, 1006 root location
CREATE TABLE Locations (Code TEXT, Firm INTEGER, Type INTEGER, Name_full TEXT,
    CustomField1 TEXT, CustomField2 TEXT, CustomField3 TEXT, CustomField4 TEXT, CustomField5 TEXT);

-- Type 1005 categories (owners)
CREATE TABLE Customer (Code TEXT, Firm INTEGER, Type INTEGER, Name_full TEXT,
    CustomField1 TEXT, CustomField2 TEXT, CustomField3 TEXT, CustomField4 TEXT, CustomField5 TEXT);

-- Type 1012 fixed asset, 1022 small asset; Change not NULL = changed on the terminal, New 1 = added there
CREATE TABLE Inventory (Code TEXT, Firm INTEGER, Type INTEGER, Status INTEGER, Name_full TEXT, Change TEXT,
    New INTEGER, by_pcs INTEGER, bad_sticker INTEGER, for_remove INTEGER,
    CustomField1 TEXT, CustomField2 TEXT, CustomField3 TEXT, CustomField4 TEXT, CustomField5 TEXT);

-- written by the terminal for a new asset
CREATE TABLE Object (Code TEXT, Firm INTEGER, Type INTEGER, Name TEXT, Name_ASCII TEXT, Status INTEGER);

-- codes that a scan finds: BcType 10116 primary barcode, 2 RFID tag, NULL the object's own code;
-- Status 2 = changed on the terminal
CREATE TABLE Barcode (BIdd INTEGER, Code TEXT, Firm INTEGER, Type INTEGER, BarCode TEXT, BcType INTEGER,
    Status INTEGER);

-- earlier RFID tags of an object
CREATE TABLE RfidHistory (Code TEXT, Type INTEGER, Firm INTEGER, BarCode TEXT, BIdd INTEGER, BcType INTEGER,
    Status INTEGER, Name_full TEXT);

-- an asset on a location: Status 1 not processed, 2 processed; MWrite1 process type;
-- MWrite2 1 = changed on the terminal; Tidd -> Txt
CREATE TABLE Stock (SIdd INTEGER PRIMARY KEY, LocCode TEXT, LocFirm INTEGER, LocType INTEGER,
    OwnCode TEXT, OwnFirm INTEGER, OwnType INTEGER, ObjectCode TEXT, ObjectFirm INTEGER, ObjectType INTEGER,
    ObjectAmount1 NUMERIC, ObjectAmount2 NUMERIC, ObjectSerial TEXT, Status INTEGER, ProcessedCounter INTEGER,
    MWrite1 INTEGER, MWrite2 INTEGER, InsertDateTime TEXT, ChangeDateTime TEXT, UserIdx INTEGER, Tidd INTEGER,
    InventoryRoundId INTEGER);

-- notes of stock rows
CREATE TABLE Txt (Tidd INTEGER, Txt TEXT, Change TEXT, Status INTEGER);

-- Status 1 = active round
CREATE TABLE InventoryRound (Id INTEGER, Firm INTEGER, Status INTEGER);

-- written on the terminal; IsSent NULL/0 to send, 1 sent, 100+ batch being sent
CREATE TABLE ObjectPhoto (Id INTEGER PRIMARY KEY, Code TEXT, Firm INTEGER, Type INTEGER, DTCreation TEXT,
    TerminalIdx INTEGER, UserIdx INTEGER, BinaryData BLOB, IsSent INTEGER);

CREATE TABLE InventorySignature (Id INTEGER PRIMARY KEY, DTCreation TEXT, Firm INTEGER, UserIdx INTEGER,
    Name TEXT, BinaryData BLOB, Note TEXT, IsSent INTEGER);

CREATE TABLE InventorySignatureStockLink (IdSignature INTEGER, Sidd INTEGER, IsSent INTEGER);

CREATE TABLE InventorySignatureParameters (IdSignature INTEGER, Firm INTEGER, SubjectCode TEXT,
    LocationCode TEXT, ObjectCode TEXT, InventoryStatus INTEGER, IsSent INTEGER);

CREATE TABLE WrongLocationRfid (Code TEXT, Firm INTEGER, Type INTEGER, LocCode TEXT, LocFirm INTEGER,
    LocType INTEGER, UserIdx INTEGER, Timestamp TEXT, Rssi INTEGER);

-- Stands in for the sync server's data for terminal 1 (firm 1), loaded after schema.sql.
-- Users: anna / 1234 and bor / abcd on terminal 1, cene / 0000 on terminal 2.
-- Locations: root HQ (1006); A1, its sub-location A1-01, A10 (a code that A1 prefixes, not a sub-location), B2.
-- Categories: IT, its sub-category IT-NB, FUR.
-- Fixed assets OS-0001..OS-0005 (1012), small assets DI-0001, DI-0002 (1022); OS-0004 already processed.

INSERT INTO Users (UserIdx, UserName, Password, Firm) VALUES
    (1, 'anna', '81DC9BDB52D04DC20036DBD8313ED055', 1),
    (2, 'bor',  'E2FC714C4727EE9395F324CD2E7F331F', 1),
    (3, 'cene', '4A7D1ED414474E4033AC29CCB8653D9B', 1);

INSERT INTO Settings (SettIdd, Firm, Sett_Type, IValue, CValue, TerminalIdx, UserIdx) VALUES
    (1, 1, 10103, NULL, NULL, 1, 1),
    (2, 1, 10103, NULL, NULL, 1, 2),
    (3, 1, 10103, NULL, NULL, 2, 3),
    (4, 1, 21001, 1, NULL, NULL, NULL),
    (5, 1, 21002, 1, NULL, NULL, NULL),
    (6, 1, 21003, 0, NULL, NULL, NULL),
    (7, 1, 21011, 1, NULL, NULL, NULL),
    (8, 1, 21012, 1, NULL, NULL, NULL),
    (9, 1, 21013, 0, NULL, NULL, NULL);

INSERT INTO Types (Type, DocumentTitle, Status) VALUES
    (21001, 'Serial number', 1),
    (21002, 'Supplier', 1),
    (21003, 'Cost centre', 1),
    (21011, 'Floor', 1),
    (21012, 'Room type', 1),
    (21013, 'Area', 1);

INSERT INTO Variable (Type, Firm, Name, CValue, IValue, Status) VALUES
    (1, -1, 'Current year', '2025', 1, 1),
    (10134, 1, 'Note 1', 'Damaged', NULL, 1),
    (10134, 1, 'Note 2', 'Label missing', NULL, 1),
    (10134, 1, 'Note 3', 'Not in use', NULL, 1),
    (10134, 1, 'Note 4', 'Old note, no longer offered', NULL, 0);

INSERT INTO Locations (Code, Firm, Type, Name_full, CustomField1, CustomField2, CustomField3) VALUES
    ('HQ', 1, 1006, 'Head office', NULL, NULL, NULL),
    ('A1', 1, 1002, 'Office A1', '1', 'Office', '24'),
    ('A1-01', 1, 1002, 'Office A1 cabinet', '1', 'Storage', '3'),
    ('A10', 1, 1002, 'Office A10', '2', 'Office', '30'),
    ('B2', 1, 1002, 'Meeting room B2', '0', 'Meeting room', '40');

INSERT INTO Customer (Code, Firm, Type, Name_full) VALUES
    ('IT', 1, 1005, 'IT equipment'),
    ('IT-NB', 1, 1005, 'Notebooks'),
    ('FUR', 1, 1005, 'Furniture');

INSERT INTO Inventory (Code, Firm, Type, Status, Name_full, Change, New, by_pcs, bad_sticker, for_remove,
                       CustomField1, CustomField2, CustomField3) VALUES
    ('OS-0001', 1, 1012, 1, 'Notebook 14 inch', NULL, 0, 0, 0, 0, 'SN-NB-7781', 'Office Tech Ltd', 'CC-100'),
    ('OS-0002', 1, 1012, 1, 'Monitor 24 inch', NULL, 0, 0, 0, 0, 'SN-MO-2291', 'Office Tech Ltd', 'CC-100'),
    ('OS-0003', 1, 1012, 1, 'Office desk', NULL, 0, 0, 0, 0, NULL, 'Wood Works', 'CC-200'),
    ('OS-0004', 1, 1012, 1, 'Office chair', NULL, 0, 0, 0, 0, NULL, 'Wood Works', 'CC-200'),
    ('OS-0005', 1, 1012, 1, 'Projector', NULL, 0, 0, 0, 0, 'SN-PR-0042', 'Office Tech Ltd', 'CC-100'),
    ('DI-0001', 1, 1022, 1, 'Stapler', NULL, 0, 1, 0, 0, NULL, NULL, NULL),
    ('DI-0002', 1, 1022, 1, 'Whiteboard marker set', NULL, 0, 1, 0, 0, NULL, NULL, NULL);

INSERT INTO Barcode (BIdd, Code, Firm, Type, BarCode, BcType, Status) VALUES
    (1, 'HQ', 1, 1006, 'HQ', NULL, 1),
    (2, 'A1', 1, 1002, 'A1', NULL, 1),
    (3, 'A1-01', 1, 1002, 'A1-01', NULL, 1),
    (4, 'A10', 1, 1002, 'A10', NULL, 1),
    (5, 'B2', 1, 1002, 'B2', NULL, 1),
    (6, 'OS-0001', 1, 1012, '300833B2DDD9014000000001', 2, 1),
    (7, 'OS-0001', 1, 1012, '3830000000011', 10116, 1),
    (8, 'OS-0002', 1, 1012, '300833B2DDD9014000000002', 2, 1),
    (9, 'OS-0002', 1, 1012, '3830000000028', 10116, 1),
    (10, 'OS-0003', 1, 1012, 'OS-0003', NULL, 1),
    (11, 'OS-0003', 1, 1012, '3830000000035', 10116, 1),
    (12, 'OS-0004', 1, 1012, 'OS-0004', NULL, 1),
    (13, 'OS-0005', 1, 1012, 'OS-0005', NULL, 1),
    (14, 'DI-0001', 1, 1022, 'DI-0001', NULL, 1),
    (15, 'DI-0002', 1, 1022, 'DI-0002', NULL, 1);

INSERT INTO RfidHistory (Code, Type, Firm, BarCode, BIdd, BcType, Status, Name_full) VALUES
    ('OS-0002', 1012, 1, '300833B2DDD9013999999999', 8, 2, 1, 'Monitor 24 inch');

INSERT INTO Txt (Tidd, Txt, Change, Status) VALUES
    (1, 'Scratch on the lid', '2025-01-15 09:30:00', 1);

INSERT INTO InventoryRound (Id, Firm, Status) VALUES
    (1, 1, 0),
    (2, 1, 1);

INSERT INTO Stock (SIdd, LocCode, LocFirm, LocType, OwnCode, OwnFirm, OwnType, ObjectCode, ObjectFirm, ObjectType,
                   ObjectAmount1, ObjectAmount2, Status, MWrite1, InsertDateTime, ChangeDateTime, UserIdx, Tidd,
                   InventoryRoundId) VALUES
    (1, 'A1', 1, 1002, 'IT-NB', 1, 1005, 'OS-0001', 1, 1012, 1, 0, 1, NULL, '2024-03-01 08:00:00', '2024-03-01 08:00:00', NULL, 1, NULL),
    (2, 'A1', 1, 1002, 'IT', 1, 1005, 'OS-0002', 1, 1012, 1, 0, 1, NULL, '2024-03-01 08:00:00', '2024-03-01 08:00:00', NULL, NULL, NULL),
    (3, 'A10', 1, 1002, 'FUR', 1, 1005, 'OS-0003', 1, 1012, 1, 0, 1, NULL, '2024-03-01 08:00:00', '2024-03-01 08:00:00', NULL, NULL, NULL),
    (4, 'A1-01', 1, 1002, 'FUR', 1, 1005, 'OS-0004', 1, 1012, 1, 0, 2, 2, '2024-03-01 08:00:00', '2025-01-15 09:30:00', 1, NULL, 2),
    (5, 'B2', 1, 1002, 'IT', 1, 1005, 'OS-0005', 1, 1012, 1, 0, 1, NULL, '2024-03-01 08:00:00', '2024-03-01 08:00:00', NULL, NULL, NULL),
    (6, 'A1', 1, 1002, 'FUR', 1, 1005, 'DI-0001', 1, 1022, 5, 0, 1, NULL, '2024-03-01 08:00:00', '2024-03-01 08:00:00', NULL, NULL, NULL),
    (7, 'B2', 1, 1002, 'IT', 1, 1005, 'DI-0002', 1, 1022, 10, 0, 1, NULL, '2024-03-01 08:00:00', '2024-03-01 08:00:00', NULL, NULL, NULL);

-- Sample static data (see README): stands in for the game's data export, which can't be had.
-- A few rows in each table of eve/schema.sql, consistent with each other and with the sample
-- API pages in stubs/eveapi.

INSERT INTO eveGraphics VALUES (1, 'Generic icon', '07_15');
INSERT INTO eveGraphics VALUES (2, 'Ship icon', '09_05');
INSERT INTO eveGraphics VALUES (3, 'Module icon', '13_01');
INSERT INTO eveGraphics VALUES (4, 'Charge icon', '13_02');
INSERT INTO eveGraphics VALUES (5, 'Race icon', '01_01');
INSERT INTO eveGraphics VALUES (6, 'Attribute icon', '22_14');
INSERT INTO eveGraphics VALUES (7, 'Station icon', '06_03');

INSERT INTO eveUnits VALUES (1, 'Length', 'Meter', 'm');
INSERT INTO eveUnits VALUES (104, 'MegaWatts', 'Powergrid', 'MW');
INSERT INTO eveUnits VALUES (106, 'teraflops', 'CPU', 'tf');
INSERT INTO eveUnits VALUES (113, 'Hitpoints', 'Hit points', 'HP');
INSERT INTO eveUnits VALUES (116, 'typeID', 'An item type', NULL);
INSERT INTO eveUnits VALUES (140, 'Level', 'A skill level', NULL);

INSERT INTO invCategories VALUES (0, '#System', 'Not published', 1, 0);
INSERT INTO invCategories VALUES (2, 'Celestial', 'Things in space', 1, 1);
INSERT INTO invCategories VALUES (3, 'Station', 'Stations', 7, 1);
INSERT INTO invCategories VALUES (4, 'Material', 'Raw materials', 1, 1);
INSERT INTO invCategories VALUES (6, 'Ship', 'Ships', 2, 1);
INSERT INTO invCategories VALUES (7, 'Module', 'Ship modules', 3, 1);
INSERT INTO invCategories VALUES (8, 'Charge', 'Ammunition', 4, 1);
INSERT INTO invCategories VALUES (16, 'Skill', 'Skills', 1, 1);
INSERT INTO invCategories VALUES (20, 'Implant', 'Implants', 1, 1);

INSERT INTO invGroups VALUES (5, 2, 'Solar System', '', 1, 0, 0, 0);
INSERT INTO invGroups VALUES (12, 2, 'Cargo Container', 'Containers that float in space', 1, 1, 0, 1);
INSERT INTO invGroups VALUES (340, 2, 'Secure Cargo Container', 'Containers with a password', 1, 1, 0, 1);
INSERT INTO invGroups VALUES (15, 3, 'Station', '', 7, 0, 0, 0);
INSERT INTO invGroups VALUES (18, 4, 'Mineral', 'Refined ore', 1, 0, 1, 0);
INSERT INTO invGroups VALUES (25, 6, 'Frigate', 'Small ships', 2, 1, 1, 0);
INSERT INTO invGroups VALUES (26, 6, 'Cruiser', 'Medium ships', 2, 1, 1, 0);
INSERT INTO invGroups VALUES (74, 7, 'Hybrid Weapon', 'Railguns and blasters', 3, 1, 1, 0);
INSERT INTO invGroups VALUES (38, 7, 'Shield Extender', 'More shield', 3, 1, 1, 0);
INSERT INTO invGroups VALUES (85, 8, 'Hybrid Charge', 'Ammunition for hybrid weapons', 4, 1, 1, 0);
INSERT INTO invGroups VALUES (300, 20, 'Cyberimplant', 'Attribute implants', 1, 1, 0, 0);

INSERT INTO invMarketGroups VALUES (4, NULL, 'Ships', 'All ships', 2, 0);
INSERT INTO invMarketGroups VALUES (61, 4, 'Frigates', 'Small ships', 2, 0);
INSERT INTO invMarketGroups VALUES (64, 61, 'Caldari', 'Caldari frigates', 2, 1);
INSERT INTO invMarketGroups VALUES (9, NULL, 'Ship Equipment', 'Modules', 3, 0);
INSERT INTO invMarketGroups VALUES (10, 9, 'Turrets', 'Turrets and bays', 3, 1);
INSERT INTO invMarketGroups VALUES (11, NULL, 'Ammunition', 'Charges', 4, 1);

INSERT INTO invTypes VALUES (5, 5, 'Solar System', '', 1, 0, NULL);
INSERT INTO invTypes VALUES (1529, 15, 'Caldari Logistics Station', 'A trade hub.', 7, 1, NULL);
INSERT INTO invTypes VALUES (34, 18, 'Tritanium', 'The most common mineral.', 1, 0, NULL);
INSERT INTO invTypes VALUES (603, 25, 'Sparrowhawk', 'A sturdy Caldari frigate.', 2, 1, 64);
INSERT INTO invTypes VALUES (605, 25, 'Wren', 'A fast Caldari frigate.', 2, 1, 64);
INSERT INTO invTypes VALUES (620, 26, 'Albatross', 'A Caldari cruiser.', 2, 1, NULL);
INSERT INTO invTypes VALUES (561, 74, 'Light Railgun I', 'A small railgun.', 3, 0, 10);
INSERT INTO invTypes VALUES (3831, 38, 'Small Shield Extender I', 'Adds shield hit points.', 3, 0, NULL);
INSERT INTO invTypes VALUES (230, 85, 'Antimatter Charge S', 'Hybrid ammunition.', 4, 0, 11);
INSERT INTO invTypes VALUES (3293, 12, 'Small Cargo Container', 'A small container.', 1, 0, NULL);
INSERT INTO invTypes VALUES (3465, 340, 'Small Secure Container', 'A small locked container.', 1, 0, NULL);
INSERT INTO invTypes VALUES (9941, 300, 'Memory Augmentation - Basic', 'Adds 3 to memory.', 1, 0, NULL);
INSERT INTO invTypes VALUES (9899, 300, 'Ocular Filter - Basic', 'Adds 3 to perception.', 1, 0, NULL);

INSERT INTO invMetaGroups VALUES (1, 'Tech I', 'Basic technology', 1);
INSERT INTO invMetaGroups VALUES (2, 'Tech II', 'Advanced technology', 1);

INSERT INTO invFlags VALUES (0, 'None', 'None', 'None');
INSERT INTO invFlags VALUES (4, 'Hangar', 'Hangar', 'Station');
INSERT INTO invFlags VALUES (5, 'Cargo', 'Cargo', 'Ship');
INSERT INTO invFlags VALUES (19, 'MedSlot0', 'Medium power slot 1', 'Ship');
INSERT INTO invFlags VALUES (27, 'HiSlot0', 'High power slot 1', 'Ship');

INSERT INTO dgmAttributeCategories VALUES (1, 'Fitting', 'Fitting capabilities');
INSERT INTO dgmAttributeCategories VALUES (2, 'Shield', 'Shield attributes');
INSERT INTO dgmAttributeCategories VALUES (7, 'Miscellaneous', 'Other attributes');
INSERT INTO dgmAttributeCategories VALUES (8, 'Required Skills', 'Skills needed to use the item');
INSERT INTO dgmAttributeCategories VALUES (9, 'NULL', 'Not shown');

INSERT INTO dgmAttributeTypes VALUES (50, 'cpu', 'CPU needed', 6, 'CPU usage', 106, 1);
INSERT INTO dgmAttributeTypes VALUES (30, 'power', 'Powergrid needed', 6, 'Powergrid usage', 104, 1);
INSERT INTO dgmAttributeTypes VALUES (54, 'maxRange', 'Optimal range', 6, 'Optimal Range', 1, 7);
INSERT INTO dgmAttributeTypes VALUES (263, 'shieldCapacity', 'Shield hit points', 6, 'Shield Capacity', 113, 2);
INSERT INTO dgmAttributeTypes VALUES (182, 'requiredSkill1', 'First skill needed', 6, 'Primary Skill required', 116, 8);
INSERT INTO dgmAttributeTypes VALUES (277, 'requiredSkill1Level', 'Level of the first skill', 6, 'Required Level', 140, 8);
INSERT INTO dgmAttributeTypes VALUES (183, 'requiredSkill2', 'Second skill needed', 6, 'Secondary Skill required', 116, 8);
INSERT INTO dgmAttributeTypes VALUES (278, 'requiredSkill2Level', 'Level of the second skill', 6, 'Required Level', 140, 8);
INSERT INTO dgmAttributeTypes VALUES (9, 'hp', 'Structure hit points', 6, 'Structure', 113, 9);

INSERT INTO dgmTypeAttributes VALUES (561, 50, 10, NULL);
INSERT INTO dgmTypeAttributes VALUES (561, 30, NULL, 1.5);
INSERT INTO dgmTypeAttributes VALUES (561, 54, NULL, 3600.0);
INSERT INTO dgmTypeAttributes VALUES (561, 182, 3301, NULL);
INSERT INTO dgmTypeAttributes VALUES (561, 277, 1, NULL);
INSERT INTO dgmTypeAttributes VALUES (561, 183, 3300, NULL);
INSERT INTO dgmTypeAttributes VALUES (561, 278, 2, NULL);
INSERT INTO dgmTypeAttributes VALUES (603, 263, NULL, 350.0);
INSERT INTO dgmTypeAttributes VALUES (603, 182, 3330, NULL);
INSERT INTO dgmTypeAttributes VALUES (603, 277, 1, NULL);
INSERT INTO dgmTypeAttributes VALUES (603, 9, 300, NULL);

INSERT INTO chrRaces VALUES (1, 'Caldari', 'A proud people of corporations.', 5, 'Founded on the tenets of patriotism.');
INSERT INTO chrRaces VALUES (2, 'Minmatar', 'A tribal people of engineers.', 5, 'Breakers of chains.');

INSERT INTO chrFactions VALUES (500001, 'Caldari State', 'The state of the Caldari megacorporations.', 1, 3, 2);
INSERT INTO chrFactions VALUES (500002, 'Minmatar Republic', 'The republic of the Minmatar tribes.', 2, 1, 1);
INSERT INTO chrFactions VALUES (500010, 'Free Traders Union', 'Traders of both peoples.', 3, 0, 0);

INSERT INTO eveNames VALUES (1000125, 'Korsai Shipyards');
INSERT INTO eveNames VALUES (1000126, 'Vellen Logistics');
INSERT INTO eveNames VALUES (1000130, 'Brutor Mining Collective');
INSERT INTO eveNames VALUES (3008416, 'Haras Kenno');
INSERT INTO eveNames VALUES (3008417, 'Ilsa Morrow');
INSERT INTO eveNames VALUES (3008418, 'Tovik Ran');
INSERT INTO eveNames VALUES (3008419, 'Pell Ardo');

INSERT INTO crpNPCCorporations VALUES (1000125, 500001, 2, 1);
INSERT INTO crpNPCCorporations VALUES (1000126, 500001, 1, 1);
INSERT INTO crpNPCCorporations VALUES (1000130, 500002, 1, 1);

INSERT INTO crpNPCDivisions VALUES (22, 'Distribution', 'Moves goods around.', 'Chief Distribution Officer');
INSERT INTO crpNPCDivisions VALUES (23, 'Mining', 'Digs for ore.', 'Chief Mining Officer');
INSERT INTO crpNPCDivisions VALUES (24, 'Security', 'Keeps the peace.', 'Chief Security Officer');

INSERT INTO crpNPCCorporationDivisions VALUES (1000125, 22, 3);
INSERT INTO crpNPCCorporationDivisions VALUES (1000125, 24, 2);
INSERT INTO crpNPCCorporationDivisions VALUES (1000126, 22, 1);
INSERT INTO crpNPCCorporationDivisions VALUES (1000130, 23, 2);

INSERT INTO agtAgentTypes VALUES (2, 'BasicAgent');
INSERT INTO agtAgentTypes VALUES (4, 'ResearchAgent');

INSERT INTO agtAgents VALUES (3008416, 22, 1000125, 60000004, 1, 10, 2);
INSERT INTO agtAgents VALUES (3008417, 24, 1000125, 60000004, 2, -5, 2);
INSERT INTO agtAgents VALUES (3008418, 22, 1000126, 60000007, 3, 0, 4);
INSERT INTO agtAgents VALUES (3008419, 22, 1000125, NULL, 1, 0, 2);

INSERT INTO mapUniverse VALUES (9);

INSERT INTO mapRegions VALUES (10000002, 'Tessera Reach', 500001);
INSERT INTO mapRegions VALUES (10000030, 'Hollow Expanse', 500002);
INSERT INTO mapRegionJumps VALUES (10000002, 10000030);

INSERT INTO mapConstellations VALUES (20000020, 10000002, 'Kiran', 500001);
INSERT INTO mapConstellations VALUES (20000021, 10000002, 'Olvet', 500001);
INSERT INTO mapConstellations VALUES (20000367, 10000030, 'Hest', 500002);

INSERT INTO mapSolarSystems VALUES (30000142, 10000002, 20000020, 'Aurel', 500001);
INSERT INTO mapSolarSystems VALUES (30000144, 10000002, 20000020, 'Brisk', 500001);
INSERT INTO mapSolarSystems VALUES (30000150, 10000002, 20000021, 'Cadmus', 500001);
INSERT INTO mapSolarSystems VALUES (30002510, 10000030, 20000367, 'Dorne', 500002);

INSERT INTO staStations VALUES (60000004, 1, 10000, 0.5, 0.05, 4, 30000142, 20000020, 10000002, 'Aurel IV - Korsai Shipyards Assembly Plant');
INSERT INTO staStations VALUES (60000007, 1, 8000, 0.5, 0.05, 4, 30000144, 20000020, 10000002, 'Brisk II - Vellen Logistics Warehouse');
INSERT INTO staStations VALUES (60004588, 0, 5000, 0.3, 0.1, 4, 30002510, 20000367, 10000030, 'Dorne VI - Brutor Mining Collective Refinery');

INSERT INTO mapDenormalize VALUES (30000142, 5, 'Aurel');
INSERT INTO mapDenormalize VALUES (30000144, 5, 'Brisk');
INSERT INTO mapDenormalize VALUES (30000150, 5, 'Cadmus');
INSERT INTO mapDenormalize VALUES (30002510, 5, 'Dorne');
INSERT INTO mapDenormalize VALUES (60000004, 1529, 'Aurel IV - Korsai Shipyards Assembly Plant');
INSERT INTO mapDenormalize VALUES (60000007, 1529, 'Brisk II - Vellen Logistics Warehouse');
INSERT INTO mapDenormalize VALUES (60004588, 1529, 'Dorne VI - Brutor Mining Collective Refinery');

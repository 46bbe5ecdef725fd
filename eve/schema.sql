-- Schema of the game's static data that org.belrerex.eve.datas reads: each table and column its
-- SQL uses, typed as the code reads it.

CREATE TABLE eveGraphics (graphicID INTEGER PRIMARY KEY, description TEXT, icon TEXT);
CREATE TABLE eveUnits (unitID INTEGER PRIMARY KEY, unitName TEXT, description TEXT, displayName TEXT);
CREATE TABLE eveNames (itemID INTEGER PRIMARY KEY, itemName TEXT);

CREATE TABLE invCategories (categoryID INTEGER PRIMARY KEY, categoryName TEXT, description TEXT, graphicID INTEGER, published INTEGER);
CREATE TABLE invGroups (groupID INTEGER PRIMARY KEY, categoryID INTEGER, groupName TEXT, description TEXT, graphicID INTEGER, allowManufacture INTEGER, allowRecycler INTEGER, anchorable INTEGER);
CREATE TABLE invMarketGroups (marketGroupID INTEGER PRIMARY KEY, parentGroupID INTEGER, marketGroupName TEXT, description TEXT, graphicID INTEGER, hasTypes INTEGER);
CREATE TABLE invTypes (typeID INTEGER PRIMARY KEY, groupID INTEGER, typeName TEXT, description TEXT, graphicID INTEGER, raceID INTEGER, marketGroupID INTEGER);
CREATE TABLE invMetaGroups (metaGroupID INTEGER PRIMARY KEY, metaGroupName TEXT, description TEXT, graphicID INTEGER);
CREATE TABLE invFlags (flagID INTEGER PRIMARY KEY, flagName TEXT, flagText TEXT, flagType TEXT);

CREATE TABLE dgmAttributeCategories (categoryID INTEGER PRIMARY KEY, categoryName TEXT, categoryDescription TEXT);
CREATE TABLE dgmAttributeTypes (attributeID INTEGER PRIMARY KEY, attributeName TEXT, description TEXT, graphicID INTEGER, displayName TEXT, unitID INTEGER, categoryID INTEGER);
CREATE TABLE dgmTypeAttributes (typeID INTEGER, attributeID INTEGER, valueInt INTEGER, valueFloat REAL, PRIMARY KEY (typeID, attributeID));

CREATE TABLE chrRaces (raceID INTEGER PRIMARY KEY, raceName TEXT, description TEXT, graphicID INTEGER, shortDescription TEXT);
CREATE TABLE chrFactions (factionID INTEGER PRIMARY KEY, factionName TEXT, description TEXT, raceIDs INTEGER, stationCount INTEGER, stationSystemCount INTEGER);
CREATE TABLE crpNPCCorporations (corporationID INTEGER PRIMARY KEY, factionID INTEGER, stationCount INTEGER, stationSystemCount INTEGER);
CREATE TABLE crpNPCDivisions (divisionID INTEGER PRIMARY KEY, divisionName TEXT, description TEXT, leaderType TEXT);
CREATE TABLE crpNPCCorporationDivisions (corporationID INTEGER, divisionID INTEGER, size INTEGER, PRIMARY KEY (corporationID, divisionID));
CREATE TABLE agtAgentTypes (agentTypeID INTEGER PRIMARY KEY, agentType TEXT);
CREATE TABLE agtAgents (agentID INTEGER PRIMARY KEY, divisionID INTEGER, corporationID INTEGER, stationID INTEGER, level INTEGER, quality INTEGER, agentTypeID INTEGER);

CREATE TABLE mapUniverse (universeID INTEGER PRIMARY KEY);
CREATE TABLE mapRegions (regionID INTEGER PRIMARY KEY, regionName TEXT, factionID INTEGER);
CREATE TABLE mapRegionJumps (fromRegionID INTEGER, toRegionID INTEGER, PRIMARY KEY (fromRegionID, toRegionID));
CREATE TABLE mapConstellations (constellationID INTEGER PRIMARY KEY, regionID INTEGER, constellationName TEXT, factionID INTEGER);
CREATE TABLE mapSolarSystems (solarSystemID INTEGER PRIMARY KEY, regionID INTEGER, constellationID INTEGER, solarSystemName TEXT, factionID INTEGER);
CREATE TABLE mapDenormalize (itemID INTEGER PRIMARY KEY, typeID INTEGER, itemName TEXT);
CREATE TABLE staStations (stationID INTEGER PRIMARY KEY, security INTEGER, officeRentalCost INTEGER, reprocessingEfficiency REAL, reprocessingStationsTake REAL, reprocessingHangarFlag INTEGER, solarSystemID INTEGER, constellationID INTEGER, regionID INTEGER, stationName TEXT);

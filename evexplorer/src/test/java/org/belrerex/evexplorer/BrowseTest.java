/*
 * Walks the static data branches of the main tree on the sample database with no account saved:
 * universe, NPC, skill tree, certificates, market and item types. Each check looks at a node's
 * children in order, or at the panel the node shows, with its tabs, rows and text. One frame is
 * built before all tests and shared, and the helpers pass it to Gui with the path of node names.
 * The last test inserts rows into the open database, so any later read of that type sees them.
 */
package org.belrerex.evexplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Statement;
import java.util.List;

import org.belrerex.eve.datas.EveDB;
import org.belrerex.eve.datas.SampleDatabase;
import org.belrerex.evexplorer.containers.PanelAgent;
import org.belrerex.evexplorer.containers.PanelCertificate;
import org.belrerex.evexplorer.containers.PanelConstellation;
import org.belrerex.evexplorer.containers.PanelFaction;
import org.belrerex.evexplorer.containers.PanelInvCategory;
import org.belrerex.evexplorer.containers.PanelInvGroup;
import org.belrerex.evexplorer.containers.PanelNPCCorporation;
import org.belrerex.evexplorer.containers.PanelNPCCorporationDivision;
import org.belrerex.evexplorer.containers.PanelRace;
import org.belrerex.evexplorer.containers.PanelRegion;
import org.belrerex.evexplorer.containers.PanelSkill;
import org.belrerex.evexplorer.containers.PanelSolarSystem;
import org.belrerex.evexplorer.containers.PanelStation;
import org.belrerex.evexplorer.containers.PanelUniverse;
import org.belrerex.evexplorer.containers.invtype.PanelInvType;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The static data branches of the tree, without an account, and the panel each node shows.
 */
public class BrowseTest {

    private static FrameMain frame;

    @BeforeClass
    public static void openMainWindow() throws Exception {
        Gui.clearPreferences();
        SampleDatabase.open();
        // The frame is created inside Gui.run and kept in a static field, so every test reads the
        // same tree.
        Gui.run(() -> frame = new FrameMain());
    }

    private static Object node(String... path) throws Exception {
        return Gui.node(frame, path);
    }

    private static List<String> children(Object node) throws Exception {
        return Gui.children(frame, node);
    }

    private static <T> T shows(Class<T> panel, String... path) throws Exception {
        return Gui.shows(frame, panel, path);
    }

    @Test
    public void universeRegionsConstellationsJumpsSystemsStationsAndAgents() throws Exception {
        // The universe panel lists the two sample regions.
        assertEquals(2, Gui.rows(shows(PanelUniverse.class, "New Eden")));
        shows(PanelRegion.class, "New Eden", "Tessera Reach");
        // A region node has three fixed children: its constellations and the regions it has jumps
        // to and from.
        assertEquals(List.of("Constellations", "Jumps to", "Jumps from"), children(node("New Eden", "Tessera Reach")));
        assertEquals(List.of("Hollow Expanse"), children(node("New Eden", "Tessera Reach", "Jumps to")));
        // Jumps are one-way in the sample data: the first region jumps to the second but has none
        // from any region, which the second region's Jumps from branch confirms.
        assertEquals(List.of(), children(node("New Eden", "Tessera Reach", "Jumps from")));
        assertEquals(List.of("Tessera Reach"), children(node("New Eden", "Hollow Expanse", "Jumps from")));
        assertEquals(2, Gui.rows(shows(PanelRegion.class, "New Eden", "Tessera Reach", "Constellations")));
        assertEquals(2, Gui.rows(shows(PanelConstellation.class, "New Eden", "Tessera Reach", "Constellations", "Kiran")));
        shows(PanelSolarSystem.class, "New Eden", "Tessera Reach", "Constellations", "Kiran", "Aurel");
        String station = "Aurel IV - Korsai Shipyards Assembly Plant";
        PanelStation panel = shows(PanelStation.class, "New Eden", "Tessera Reach", "Constellations", "Kiran", "Aurel", station);
        assertEquals(2, Gui.rows(panel));
        // The expected text is built with the same label and number format as the panel, so the
        // check holds whatever the locale; 0.05 is the sample station's reprocessing take.
        String take = String.format(EveXplorer.getString("label_reprocessingstationstake"), EveXplorer.getNumberFormatDouble().format(0.05));
        assertTrue(Gui.text(panel), Gui.text(panel).contains(take));
        // agents by level, then quality
        assertEquals(List.of("Haras Kenno", "Ilsa Morrow"), children(node("New Eden", "Tessera Reach", "Constellations", "Kiran", "Aurel", station)));
        PanelAgent agent = shows(PanelAgent.class, "New Eden", "Tessera Reach", "Constellations", "Kiran", "Aurel", station, "Ilsa Morrow");
        // The location line names the station, solar system and region, and skips the
        // constellation.
        assertTrue(Gui.text(agent), Gui.text(agent).contains("Location: " + station + ", Aurel, Tessera Reach"));
    }

    @Test
    public void npcRacesFactionsCorporationsDivisionsAndAgents() throws Exception {
        shows(PanelRace.class, "NPC", "Caldari");
        // a faction belongs to each race its raceIDs bits name
        assertEquals(List.of("Caldari State", "Free Traders Union"), children(node("NPC", "Caldari")));
        // The union also appears under Minmatar, so one faction can sit under two races, and its
        // panel then says several races instead of naming one.
        assertEquals(List.of("Free Traders Union", "Minmatar Republic"), children(node("NPC", "Minmatar")));
        PanelFaction union = shows(PanelFaction.class, "NPC", "Caldari", "Free Traders Union");
        assertTrue(Gui.text(union).contains("Race: Several races"));
        assertTrue(Gui.text(shows(PanelFaction.class, "NPC", "Caldari", "Caldari State")).contains("Race: Caldari"));
        // the agent without a station is left out
        assertEquals(2, Gui.rows(shows(PanelNPCCorporation.class, "NPC", "Caldari", "Caldari State", "Korsai Shipyards")));
        // Divisions are children of the corporation, and agents hang below their division.
        assertEquals(List.of("Distribution", "Security"), children(node("NPC", "Caldari", "Caldari State", "Korsai Shipyards")));
        assertEquals(1, Gui.rows(shows(PanelNPCCorporationDivision.class, "NPC", "Caldari", "Caldari State", "Korsai Shipyards", "Security")));
        shows(PanelAgent.class, "NPC", "Caldari", "Caldari State", "Korsai Shipyards", "Distribution", "Haras Kenno");
    }

    @Test
    public void skillTreeGroupsSkillsAndRequiredSkills() throws Exception {
        // Skill groups come in the order the skill tree gives, not in alphabetical order.
        assertEquals(List.of("Learning", "Spaceship Command", "Gunnery"), children(node("Skill tree")));
        PanelSkill logic = shows(PanelSkill.class, "Skill tree", "Learning", "Logic");
        assertEquals(List.of("Description", "Required skills"), Gui.tabs(logic));
        // A skill's children are its required skills, each named with its required level.
        assertEquals(List.of("Analytical Mind level 4"), children(node("Skill tree", "Learning", "Logic")));
        PanelSkill required = shows(PanelSkill.class, "Skill tree", "Learning", "Logic", "Analytical Mind level 4");
        assertTrue(Gui.text(required).contains("<h1>Analytical Mind</h1>"));
        // Required skills nest: the required skill's own requirement appears below it, one level
        // deeper.
        assertEquals(List.of("Learning level 1"), children(node("Skill tree", "Learning", "Logic", "Analytical Mind level 4")));
    }

    @Test
    public void certificateTreeCategoriesClassesCertificatesAndRequirements() throws Exception {
        String[] standard = {"Certificates", "Core", "Core Competency", "Core Competency Grade 2"};
        PanelCertificate certificate = shows(PanelCertificate.class, standard);
        assertEquals(List.of("Description", "Required skills", "Required certificates"), Gui.tabs(certificate));
        // The two requirement branches come in the reverse of the panel's tab order.
        assertEquals(List.of("Required certificates", "Required skills"), children(node(standard)));
        String[] requiredCerts = {"Certificates", "Core", "Core Competency", "Core Competency Grade 2", "Required certificates"};
        // Both required certificates sit under this branch, even the frigate pilot one, which
        // belongs to another category.
        assertEquals(List.of("Core Competency Grade 1", "Caldari Frigate Pilot Grade 1"), children(node(requiredCerts)));
        String[] frigatePilot = {"Certificates", "Core", "Core Competency", "Core Competency Grade 2", "Required certificates", "Caldari Frigate Pilot Grade 1"};
        assertEquals(List.of("Description", "Required skills", "Required certificates"), Gui.tabs(shows(PanelCertificate.class, frigatePilot)));
        shows(PanelSkill.class, "Certificates", "Core", "Core Competency", "Core Competency Grade 2", "Required skills", "Instant Recall level 2");
    }

    @Test
    public void marketGroupsSubGroupsAndTypes() throws Exception {
        // Only the top-level market groups sit directly under Market.
        assertEquals(List.of("Ammunition", "Ship Equipment", "Ships"), children(node("Market")));
        // a group lists either its sub-groups or its types
        assertEquals(List.of("Frigates"), children(node("Market", "Ships")));
        // The race sub-group of Frigates lists the ship types as its children.
        assertEquals(List.of("Sparrowhawk", "Wren"), children(node("Market", "Ships", "Frigates", "Caldari")));
        PanelInvType ship = shows(PanelInvType.class, "Market", "Ships", "Frigates", "Caldari", "Sparrowhawk");
        // A ship shows a Shield tab where the railgun below shows Fitting and Miscellaneous, so
        // the tabs depend on the type.
        assertEquals(List.of("Description", "Shield", "Required skills", "Attributes"), Gui.tabs(ship));
        assertTrue(Gui.text(ship).contains("Race: Caldari"));
        assertEquals(List.of("Caldari Frigate level 1"), children(node("Market", "Ships", "Frigates", "Caldari", "Sparrowhawk")));
    }

    @Test
    public void itemTypesByCategoryAndGroup() throws Exception {
        // published categories but Skill
        assertEquals(List.of("Celestial", "Charge", "Implant", "Material", "Module", "Ship", "Station"), children(node("Item types")));
        shows(PanelInvCategory.class, "Item types", "Module");
        shows(PanelInvGroup.class, "Item types", "Module", "Hybrid Weapon");
        PanelInvType railgun = shows(PanelInvType.class, "Item types", "Module", "Hybrid Weapon", "Light Railgun I");
        assertEquals(List.of("Description", "Fitting", "Miscellaneous", "Required skills", "Attributes"), Gui.tabs(railgun));
        // The power need is shown with its unit, here 1.5 MW.
        assertTrue(Gui.text(railgun).contains("1.5 MW"));
        // skills paired with their levels in attribute name order
        assertEquals(List.of("Small Hybrid Turret level 1", "Gunnery level 2"), children(node("Item types", "Module", "Hybrid Weapon", "Light Railgun I")));
        // a first skill that the skill tree does not hold is left out, and the second keeps its own level
        try (Statement stmt = EveDB.getConn().createStatement()) {
            // The statement goes straight through EveDB's connection and is not removed
            // afterwards, so the added requirements stay for the rest of the run.
            stmt.executeUpdate("INSERT INTO dgmTypeAttributes VALUES (605, 182, 99999, NULL), (605, 277, 5, NULL), (605, 183, 3330, NULL), (605, 278, 2, NULL)");
        }
        // Only the second requirement shows, with its own level 2 and not the 5 paired with the
        // dropped first one.
        assertEquals(List.of("Caldari Frigate level 2"), children(node("Item types", "Ship", "Frigate", "Wren")));
        // attributes of category 9 are left out
        PanelInvType ship = shows(PanelInvType.class, "Item types", "Ship", "Frigate", "Sparrowhawk");
        // Index 3 is the Attributes tab, given the four tabs this ship shows under Market; three
        // attribute rows remain.
        assertEquals(3, Gui.rows(ship.getComponentAt(3)));
    }
}

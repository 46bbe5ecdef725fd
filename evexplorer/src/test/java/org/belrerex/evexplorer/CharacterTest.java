/*
 * Starts the whole program through its main method with one saved account and a new sample
 * database under the program's own database name. It then checks the branches that account brings:
 * characters with their attributes, skills, certificates, implants, assets, kill log, wallet,
 * transactions and market orders, plus the alliances and the search box. Setup runs once, and
 * every test reads the one frame that Gui.frame returns after start-up. The search test turns on a
 * preference and sets it back to no at its end.
 */
package org.belrerex.evexplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.belrerex.eve.datas.SampleDatabase;
import org.belrerex.evexplorer.containers.PanelAcquiredCertificates;
import org.belrerex.evexplorer.containers.PanelAcquiredCertificatesCategory;
import org.belrerex.evexplorer.containers.PanelAlliance;
import org.belrerex.evexplorer.containers.PanelAlliances;
import org.belrerex.evexplorer.containers.PanelAssetItems;
import org.belrerex.evexplorer.containers.PanelCertificate;
import org.belrerex.evexplorer.containers.PanelCharacter;
import org.belrerex.evexplorer.containers.PanelCorporation;
import org.belrerex.evexplorer.containers.PanelKill;
import org.belrerex.evexplorer.containers.PanelKillLog;
import org.belrerex.evexplorer.containers.PanelLearnedSkillGroup;
import org.belrerex.evexplorer.containers.PanelLearnedSkills;
import org.belrerex.evexplorer.containers.PanelOrders;
import org.belrerex.evexplorer.containers.PanelSkill;
import org.belrerex.evexplorer.containers.PanelTransactions;
import org.belrerex.evexplorer.containers.PanelWalletJournal;
import org.belrerex.evexplorer.containers.invtype.PanelInvType;
import org.belrerex.evexplorer.containers.invtype.PanelOwnedContainer;
import org.belrerex.evexplorer.containers.invtype.PanelOwnedShip;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The branches that a saved account brings into the tree, read at the start of the program.
 */
public class CharacterTest {

    private static final String ALERON = "Aleron Vask";
    private static final String AUREL_IV = "Aurel IV - Korsai Shipyards Assembly Plant";
    private static FrameMain frame;

    @BeforeClass
    public static void startWithASavedAccount() throws Exception {
        Gui.clearPreferences();
        Gui.saveSampleAccount();
        // The database is written to the name the program opens, so main opens this filled copy.
        SampleDatabase.create(new File(EveXplorer.getDatabaseName()), true);
        Gui.finish(Gui.start(() -> EveXplorer.main(new String[0])));
        // The frame is fetched only after the start-up handed to Gui.finish has returned.
        frame = Gui.frame();
    }

    private static <T> T shows(Class<T> panel, String... path) throws Exception {
        return Gui.shows(frame, panel, path);
    }

    private static List<String> children(String... path) throws Exception {
        return Gui.children(frame, Gui.node(frame, path));
    }

    @Test
    public void characterWithPortraitAttributesTrainingQueueAndCorporation() throws Exception {
        PanelCharacter aleron = shows(PanelCharacter.class, "Characters", ALERON);
        assertEquals(List.of("Description", "Learning", "Corporation"), Gui.tabs(aleron));
        // The first label found carries the character's portrait icon.
        assertNotNull(Gui.find(aleron, JLabel.class).getIcon());
        String text = Gui.text(aleron);
        // base, with implant, then with the skills and the Learning bonus (level 3: 6%)
        assertTrue(text, text.contains("Memory: 8 (11 with implant, 13.78 effective)"));
        // Intelligence has no implant, so the first two figures match; 11.66 / 1.06 = 11, so the
        // skills add 4.
        assertTrue(text, text.contains("Intelligence: 7 (7 with implant, 11.66 effective)"));
        // The clone's 100000 SP is below the 119239 total skill points checked in the skills test,
        // hence too small.
        assertTrue(text, text.contains("Clone: Clone Grade Beta (100000 SP), too small"));
        assertTrue(text, text.contains("Training: Caldari Frigate level 4"));
        assertTrue(text, text.contains("Queued: Instant Recall level 3"));
        assertTrue(text, text.contains("<h1>Meridian Salvage Works [MSW]</h1>"));

        String mirela = Gui.text(shows(PanelCharacter.class, "Characters", "Mirela Tosk"));
        assertTrue(mirela, mirela.contains("No skill in training"));
        assertFalse(mirela, mirela.contains("Queued"));
        // The newline right after the SP count shows that no too-small note follows for this
        // character.
        assertTrue(mirela, mirela.contains("Clone: Clone Grade Alpha (900000 SP)\n"));
    }

    @Test
    public void learnedSkillsGroupedBySkillGroup() throws Exception {
        String text = Gui.text(shows(PanelLearnedSkills.class, "Characters", ALERON, "Skills"));
        assertTrue(text, text.contains("Skills: 6") && text.contains("Total skill points: 119239"));
        // Learned skill groups come in name order here, unlike the skill tree's own order.
        assertEquals(List.of("Gunnery", "Learning", "Spaceship Command"), children("Characters", ALERON, "Skills"));
        assertEquals(3, Gui.rows(shows(PanelLearnedSkillGroup.class, "Characters", ALERON, "Skills", "Learning")));
        PanelSkill skill = shows(PanelSkill.class, "Characters", ALERON, "Skills", "Learning", "Analytical Mind level 4");
        assertTrue(Gui.text(skill).contains("Skill points: 45255"));
    }

    @Test
    public void acquiredCertificatesGroupedByCategory() throws Exception {
        assertEquals(2, Gui.rows(shows(PanelAcquiredCertificates.class, "Characters", ALERON, "Certificates")));
        assertEquals(List.of("Core", "Spaceship Command"), children("Characters", ALERON, "Certificates"));
        assertEquals(1, Gui.rows(shows(PanelAcquiredCertificatesCategory.class, "Characters", ALERON, "Certificates", "Core")));
        shows(PanelCertificate.class, "Characters", ALERON, "Certificates", "Core", "Core Competency Grade 1");
    }

    @Test
    public void implantsShowTheirItemType() throws Exception {
        assertEquals(List.of("No implant", "No implant", "Memory Augmentation - Basic", "Ocular Filter - Basic", "No implant"),
                children("Characters", ALERON, "Implants"));
        PanelInvType implant = shows(PanelInvType.class, "Characters", ALERON, "Implants", "Memory Augmentation - Basic");
        assertTrue(Gui.text(implant).contains("<h1>Memory Augmentation - Basic</h1>"));
    }

    @Test
    public void assetsByLocationWithShipAndContainer() throws Exception {
        // every item, contents included
        assertEquals(8, Gui.rows(shows(PanelAssetItems.class, "Characters", ALERON, "Assets")));
        // Assets are split by location, with the station names as children.
        assertEquals(List.of(AUREL_IV, "Brisk II - Vellen Logistics Warehouse"), children("Characters", ALERON, "Assets"));
        // The first location holds 6 of the 8 items, counting what sits inside the ship and the
        // container.
        assertEquals(6, Gui.rows(shows(PanelAssetItems.class, "Characters", ALERON, "Assets", AUREL_IV)));
        PanelOwnedShip ship = shows(PanelOwnedShip.class, "Characters", ALERON, "Assets", AUREL_IV, "Sparrowhawk");
        List<String> tabs = Gui.tabs(ship);
        // The ship's last two tabs are its fitted modules and its cargo, checked from the end
        // because the tabs before them depend on the type.
        assertEquals(List.of("Fitted", "Cargo"), tabs.subList(tabs.size() - 2, tabs.size()));
        assertEquals(2, Gui.rows(ship.getComponentAt(tabs.size() - 2)));
        assertEquals(1, Gui.rows(ship.getComponentAt(tabs.size() - 1)));
        PanelOwnedContainer container = shows(PanelOwnedContainer.class, "Characters", ALERON, "Assets", AUREL_IV, "Small Secure Container");
        // The container's last tab lists its one item, which is also reachable below it as a child
        // node.
        assertEquals(1, Gui.rows(container.getComponentAt(container.getTabCount() - 1)));
        shows(PanelInvType.class, "Characters", ALERON, "Assets", AUREL_IV, "Small Secure Container", "Tritanium");
    }

    @Test
    public void killLogAndAKillWithAttackersAndDroppedItems() throws Exception {
        assertEquals(1, Gui.rows(shows(PanelKillLog.class, "Characters", ALERON, "Kill log")));
        String kill = children("Characters", ALERON, "Kill log").get(0);
        // A kill node's name ends with the name of the other character in the kill.
        assertTrue(kill, kill.endsWith(" Hadrik Loon"));
        PanelKill panel = shows(PanelKill.class, "Characters", ALERON, "Kill log", kill);
        assertEquals(List.of("Kill", "Attackers", "Dropped items"), Gui.tabs(panel));
        assertEquals(3, Gui.rows(panel.getComponentAt(1)));
        // The sample kill has three attackers and three dropped items.
        assertEquals(3, Gui.rows(panel.getComponentAt(2)));
    }

    @Test
    public void walletJournalWithRefTypes() throws Exception {
        PanelWalletJournal journal = shows(PanelWalletJournal.class, "Characters", ALERON, "Wallet journal");
        JTable table = Gui.find(journal, JTable.class);
        assertEquals(3, table.getRowCount());
        assertEquals("Market Transaction", table.getValueAt(0, 2));
        // The third column shows ref type names, not raw IDs.
        assertEquals("Bounty Prizes", table.getValueAt(2, 2));
    }

    @Test
    public void transactionsAllSellAndBuy() throws Exception {
        assertEquals(3, Gui.rows(shows(PanelTransactions.class, "Characters", ALERON, "Transactions")));
        assertEquals(1, Gui.rows(shows(PanelTransactions.class, "Characters", ALERON, "Transactions", "Sell")));
        List<String> sold = children("Characters", ALERON, "Transactions", "Sell");
        assertEquals(1, sold.size());
        // The sell node's name ends with the quantity and the item type.
        assertTrue(sold.get(0), sold.get(0).endsWith(" 100 Antimatter Charge S"));
        assertEquals(2, Gui.rows(shows(PanelTransactions.class, "Characters", ALERON, "Transactions", "Buy")));
    }

    @Test
    public void marketOrdersAllSellAndBuy() throws Exception {
        PanelOrders all = shows(PanelOrders.class, "Characters", ALERON, "Market orders");
        assertEquals(3, Gui.rows(all));
        // sell: 12.50 for 250 left; buy: escrow of both buy orders
        assertTrue(Gui.text(all), Gui.text(all).contains("1 sell orders - 3,125 ISK on sale"));
        // 12.50 x 250 = 3,125, written with the grouping separator.
        assertTrue(Gui.text(all), Gui.text(all).contains("2,600 ISK in escrow"));
        assertEquals(1, Gui.rows(shows(PanelOrders.class, "Characters", ALERON, "Market orders", "Sell")));
        assertEquals(2, Gui.rows(shows(PanelOrders.class, "Characters", ALERON, "Market orders", "Buy")));
    }

    @Test
    public void alliancesAnAllianceAndItsCorporations() throws Exception {
        assertEquals(2, Gui.rows(shows(PanelAlliances.class, "Alliances")));
        // Alliances are named with their ticker in brackets.
        assertEquals(List.of("Ashen Vanguard [ASHV]", "Silent Meridian [SMRD]"), children("Alliances"));
        PanelAlliance alliance = shows(PanelAlliance.class, "Alliances", "Silent Meridian [SMRD]");
        assertTrue(Gui.text(alliance).contains("Executor: Meridian Salvage Works"));
        // The executor corporation comes first among the alliance's corporations here.
        assertEquals(List.of("Meridian Salvage Works", "Meridian Couriers"), children("Alliances", "Silent Meridian [SMRD]"));
        PanelCorporation corporation = shows(PanelCorporation.class, "Alliances", "Silent Meridian [SMRD]", "Meridian Couriers");
        assertTrue(Gui.text(corporation).contains("<h2>Silent Meridian [SMRD]</h2>"));
    }

    @Test
    public void searchFindsCharactersAndAlliancesOrTheirCorporations() throws Exception {
        JTextField text = Gui.find(frame, JTextField.class);
        JSplitPane split = Gui.find(frame, JSplitPane.class);
        Gui.run(() -> text.setText("meridian"));
        // keyReleased is called directly, as typing the text would, before search is pressed.
        frame.keyReleased(null);
        Gui.press(frame, "search");
        JTable results = Gui.find((java.awt.Container) split.getLeftComponent(), JTable.class);
        // With corporations off, the word matches only the alliance; the results table sits in the
        // left part of the split pane.
        assertEquals(1, results.getRowCount());
        assertEquals("Silent Meridian [SMRD]", results.getValueAt(0, 0));

        EveXplorer.setPreference("searchCorporations", "yes");
        Gui.press(frame, "search");
        results = Gui.find((java.awt.Container) split.getLeftComponent(), JTable.class);
        // With searchCorporations set to yes, the alliance's two corporations join it for three
        // rows, the executor second.
        assertEquals(3, results.getRowCount());
        assertEquals("Meridian Salvage Works", results.getValueAt(1, 0));
        // Setting the preference back keeps later searches to characters and alliances.
        EveXplorer.setPreference("searchCorporations", "no");

        Gui.run(() -> text.setText("vask"));
        Gui.press(frame, "search");
        results = Gui.find((java.awt.Container) split.getLeftComponent(), JTable.class);
        assertEquals(ALERON, results.getValueAt(0, 0));
        JTable found = results;
        Gui.run(() -> found.setRowSelectionInterval(0, 0));
        // Selecting a result row shows its panel in the detail area at once.
        assertTrue(Gui.detail(frame) instanceof PanelCharacter);
        Gui.press(frame, "searchstop");
        // searchstop removes the results table, so no JTable is left in the left component.
        assertNull(Gui.find((java.awt.Container) split.getLeftComponent(), JTable.class));
    }
}

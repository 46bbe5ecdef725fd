/*
 * Serves the main navigation tree as a Swing TreeModel whose nodes are computed on request rather
 * than stored. The root and the fixed first-level headings are localized label strings, alongside
 * the map universe object. getChild and getChildCount resolve a parent first by reference identity
 * against those label fields, then by a chain of instanceof tests, and both methods must list the
 * same children in the same order. Small inner wrapper classes pair a character, region or
 * certificate with a display label so one data object can appear under several headings. Lookup
 * failures are reported in dialogs and turned into a null child or a zero count, and the model
 * never fires change events.
 */
package org.belrerex.evexplorer.models;

import be.fomp.jeve.core.exceptions.JEveConfigurationException;
import be.fomp.jeve.core.exceptions.JEveConnectionException;
import be.fomp.jeve.core.exceptions.JEveParseException;

import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.belrerex.eve.api.Account;
import org.belrerex.eve.api.Alliance;
import org.belrerex.eve.api.AssetItem;
import org.belrerex.eve.api.Certificate;
import org.belrerex.eve.api.CertificateCategory;
import org.belrerex.eve.api.CertificateClass;
import org.belrerex.eve.api.Character;
import org.belrerex.eve.api.Corporation;
import org.belrerex.eve.api.Eve;
import org.belrerex.eve.api.RequiredCertificate;
import org.belrerex.eve.api.RequiredSkill;
import org.belrerex.eve.api.Skill;
import org.belrerex.eve.api.SkillGroup;
import org.belrerex.eve.datas.InvCategory;
import org.belrerex.eve.datas.InvGroup;
import org.belrerex.eve.datas.InvMarketGroup;
import org.belrerex.eve.datas.InvType;
import org.belrerex.eve.datas.agtAgent;
import org.belrerex.eve.datas.chrFaction;
import org.belrerex.eve.datas.chrRace;
import org.belrerex.eve.datas.crpNPCCorporation;
import org.belrerex.eve.datas.crpNPCCorporationDivision;
import org.belrerex.eve.datas.mapConstellation;
import org.belrerex.eve.datas.mapRegion;
import org.belrerex.eve.datas.mapSolarSystem;
import org.belrerex.eve.datas.mapUniverse;
import org.belrerex.eve.datas.staStation;
import org.belrerex.evexplorer.EveXplorer;
import org.belrerex.evexplorer.FrameBugReport;

public class ModelMainTree implements TreeModel {

    /**
     * Parents are matched with == against these exact String objects, so only the instances held
     * here and placed into firstLevel are recognized; an equal string built elsewhere is not.
     */
    private final String root = EveXplorer.getString("framemain_title"),
            node_characters = EveXplorer.getString("node_characters"),
            node_skills = EveXplorer.getString("node_skills"),
    node_alliances = EveXplorer.getString("node_alliances"),
            node_invtypes = EveXplorer.getString("node_invtypes"),
            node_invmarket = EveXplorer.getString("node_invmarket"),
            node_npc = EveXplorer.getString("node_npc"),
            node_certificates = EveXplorer.getString("node_certificates"),
            node_cert_requiredskills = EveXplorer.getString("node_cert_requiredskills"),
            node_cert_requiredcerts = EveXplorer.getString("node_cert_requiredcerts");

    /**
     * Children of the root, in display order; mixes label strings with the mapUniverse object.
     */
    private final List<Object> firstLevel;
    /**
     * Loaded once in the constructor and never refreshed, so later data changes do not show until
     * a new model is built.
     */
    private List<SkillGroup> skillTree;
    private List<CertificateCategory> certificateTree;
    private mapUniverse universe;
    private List<InvCategory> invCategories;
    private List<InvMarketGroup> invMarketGroups;
    private List<chrRace> races;
    /**
     * Lazily filled by getCharacters; stays null until the characters heading is first expanded or
     * counted.
     */
    private List<Character> characters;

    /**
     * Loads every top-level data set eagerly, so any API or database failure here propagates to
     * the caller instead of being shown in a dialog as the tree methods do.
     */
    public ModelMainTree() throws JEveConfigurationException, JEveConnectionException, JEveParseException, SQLException {
        firstLevel = new LinkedList<Object>();
        Eve eve = Eve.getInstance();
        skillTree = eve.getSkillTree(true);
        certificateTree = eve.getCertificateTree();
        // The characters and alliances headings exist only when at least one account is
        // configured. This is what keeps the alliance branches, which read account 0, from running
        // against an empty account list.
        if (!EveXplorer.getAccounts().isEmpty()) {
            firstLevel.add(node_characters);
            firstLevel.add(node_alliances);
        }
        universe = mapUniverse.read();

        // The universe object itself is the child here, not a label, so its branch is reached
        // through the instanceof mapUniverse test.
        firstLevel.add(universe);
        firstLevel.add(node_npc);
        firstLevel.add(node_skills);
        firstLevel.add(node_certificates);
        firstLevel.add(node_invmarket);
        firstLevel.add(node_invtypes);

        // Market groups load only their top level; deeper levels come from each InvMarketGroup as
        // the tree expands.
        invCategories = InvCategory.findAll();
        invMarketGroups = InvMarketGroup.findTopGroups();
        races = chrRace.findAll();
    }

    /**
     * Collects the characters of all accounts on first call and caches the list, so accounts added
     * afterwards are not picked up. With no accounts the result is an empty list.
     */
    private List<Character> getCharacters() throws JEveConnectionException, JEveParseException, JEveConfigurationException {
        if (characters == null) {
            characters = new LinkedList<Character>();
            for (Account account : EveXplorer.getAccounts()) {
                characters.addAll(account.getCharacters());
            }
        }
        return characters;
    }

    @Override
    public Object getRoot() {
        // The root is the localized window title string, which is why getChild compares the parent
        // with this field by identity.
        return root;
    }

    /**
     * Dispatches on the parent: first the label strings by identity, then object types in a fixed
     * order, returning the first match. A type that matches several instanceof tests takes the
     * earliest branch, and getChildCount relies on the same precedence. An index past the end
     * raises an exception that lands in the final catch and yields null.
     */
    @Override
    public Object getChild(Object parent, int index) {
        try {
            if (parent == root) {
                return firstLevel.get(index);
            }
            if (parent == node_skills) {
                return skillTree.get(index);
            }
            if (parent == node_certificates) {
                return certificateTree.get(index);
            }
            if (parent == node_alliances) {
                // Only the first account's alliance list is used, fetched again on each call
                // rather than cached here.
                return EveXplorer.getAccounts().get(0).getAllianceList(false).get(index);
            }
            if (parent == node_characters) {
                return getCharacters().get(index);
            }
            if (parent == node_invtypes) {
                return invCategories.get(index);
            }
            if (parent == node_invmarket) {
                return invMarketGroups.get(index);
            }
            if (parent == node_npc) {
                return races.get(index);
            }
            // node_map
            if (parent instanceof mapUniverse) {
                return ((mapUniverse) parent).getRegion(index);
            }
            // A region always has exactly three synthetic children, matching the fixed count of 3
            // in getChildCount: index 0 constellations, 1 jumps to, 2 jumps from.
            if (parent instanceof mapRegion) {
                switch (index) {
                    case 0:
                        // Each call builds a new wrapper, so the same logical node is a different
                        // object on every request.
                        return new ConstellationsNode((mapRegion) parent);
                    case 1:
                        return new JumpToNode((mapRegion) parent);
                    case 2:
                        return new JumpFromNode((mapRegion) parent);
                    default:
                        return null;
                }
            }
            if (parent instanceof ConstellationsNode) {
                return ((ConstellationsNode) parent).getRegion().getConstellation(index);
            }
            if (parent instanceof mapConstellation) {
                return ((mapConstellation) parent).getSolarSystem(index);
            }
            if (parent instanceof mapSolarSystem) {
                return ((mapSolarSystem) parent).getStation(index);
            }
            if (parent instanceof JumpFromNode) {
                // Jump entries are unwrapped to the region at the other end, so expanding it
                // reopens that region's own three-child layout.
                return ((JumpFromNode) parent).getRegion().getJumpFrom().get(index).getFrom();
            }
            if (parent instanceof JumpToNode) {
                return ((JumpToNode) parent).getRegion().getJumpTo().get(index).getTo();
            }
            // skills
            if (parent instanceof SkillGroup) {
                return ((SkillGroup) parent).getSkills().get(index);
            }
            if (parent instanceof Skill) {
                return ((Skill) parent).getRequiredSkills().get(index);
            }
            // certificate tree
            if (parent instanceof CertificateCategory) {
                return ((CertificateCategory) parent).getClasses().get(index);
            }
            if (parent instanceof CertificateClass) {
                return ((CertificateClass) parent).getCertificates().get(index);
            }
            if (parent instanceof InvType) {
                return ((InvType) parent).getRequiredSkills().get(index);
            }
            if (parent instanceof Character.LearnedSkill) {
                // A learned skill shows the prerequisite skills of its underlying Skill, not
                // anything specific to the character.
                return ((Character.LearnedSkill) parent).getSkill().getRequiredSkills().get(index);
            }
            if (parent instanceof RequiredSkill) {
                return ((RequiredSkill) parent).getSkill().getRequiredSkills().get(index);
            }
            if (parent instanceof Alliance) {
                // Alliance members are unwrapped to their Corporation, which isLeaf always reports
                // as a leaf.
                return ((Alliance) parent).getCorporations().get(index).getCorporation();
            }
            // character
            if (parent instanceof Character) {
                // The index order here fixes the menu order. For a limited API key getChildCount
                // reports only 3, so just indices 0 to 2 (skills, certificates, attribute
                // enhancers) are ever requested.
                Character character = (Character) parent;
                switch (index) {
                    case 0:
                        return new GroupedSkillNode(character);
                    case 1:
                        return new GroupedCertificateNode(character);
                    case 2:
                        return new AttributeEnhancerNode(character);
                    case 3:
                        return new AssetListNode(character);
                    case 4:
                        return new KillLogNode(character);
                    case 5:
                        return new WalletJournalNode(character);
                    case 6:
                        return new TransactionsNode(character);
                    case 7:
                        return new CharacterMarketOrdersNode(character);
                    default:
                        return null;
                }
            }
            if (parent instanceof Character.GroupedLearnedSkills) {
                return ((Character.GroupedLearnedSkills) parent).get(index);
            }
            if (parent instanceof Character.GroupedCertificates) {
                return ((Character.GroupedCertificates) parent).get(index);
            }
            if (parent instanceof GroupedSkillNode) {
                // Indexes into the map's values by position; this matches getChildCount only while
                // the map and its iteration order stay unchanged between the two calls.
                return ((GroupedSkillNode) parent).getCharacter().getGroupedSkills().values().toArray()[index];
            }
            if (parent instanceof GroupedCertificateNode) {
                return ((GroupedCertificateNode) parent).getCharacter().getGroupedCertificates().values().toArray()[index];
            }
            // attribute enhancer
            if (parent instanceof AttributeEnhancerNode) {
                // Five fixed slots, one per attribute. A missing bonus is replaced by the
                // localized no-implant label string, which has no branch of its own and so gets a
                // child count of 0.
                Character character = ((AttributeEnhancerNode) parent).getCharacter();
                switch (index) {
                    case 0:
                        return (character.getIntelligenceBonus() != null ? character.getIntelligenceBonus() : EveXplorer.getString("label_noimplant"));
                    case 1:
                        return (character.getCharismaBonus() != null ? character.getCharismaBonus() : EveXplorer.getString("label_noimplant"));
                    case 2:
                        return (character.getMemoryBonus() != null ? character.getMemoryBonus() : EveXplorer.getString("label_noimplant"));
                    case 3:
                        return (character.getPerceptionBonus() != null ? character.getPerceptionBonus() : EveXplorer.getString("label_noimplant"));
                    case 4:
                        return (character.getWillpowerBonus() != null ? character.getWillpowerBonus() : EveXplorer.getString("label_noimplant"));
                    default:
                        return null;
                }
            }
            // inventory
            if (parent instanceof InvMarketGroup) {
                InvMarketGroup group = (InvMarketGroup) parent;
                // A market group lists either its item types or its subgroups, never both;
                // hasTypes picks which, and getChildCount uses the same test so counts and
                // children agree.
                if (group.hasTypes()) {
                    return group.getType(index);
                } else {
                    return group.getSubGroup(index);
                }
            }
            if (parent instanceof InvGroup) {
                return ((InvGroup) parent).getType(index);
            }
            if (parent instanceof InvCategory) {
                return ((InvCategory) parent).getGroup(index);
            }
            // races
            if (parent instanceof chrRace) {
                return ((chrRace) parent).getFaction(index);
            }
            // factions
            if (parent instanceof chrFaction) {
                return ((chrFaction) parent).getNPCCorporation(index);
            }
            // corporations
            if (parent instanceof crpNPCCorporation) {
                return ((crpNPCCorporation) parent).getNPCCorporationDivision(index);
            }
            // divisions
            if (parent instanceof crpNPCCorporationDivision) {
                return ((crpNPCCorporationDivision) parent).getAgent(index);
            }
            if (parent instanceof staStation) {
                return ((staStation) parent).getAgent(index);
            }
            // certificates
            if (parent instanceof Certificate) {
                // Both certificate forms expand into two CertificateNode headings, distinguished
                // only by which label field they carry; the identity check on that label later
                // selects the list to show.
                switch (index) {
                    case 0: // required certificates
                        return new CertificateNode((Certificate) parent, node_cert_requiredcerts);
                    case 1: // required skills
                        return new CertificateNode((Certificate) parent, node_cert_requiredskills);
                    default:
                        return null;
                }
            }
            // A required certificate is unwrapped to its Certificate so it expands with the same
            // two headings as a certificate reached from the class list.
            if (parent instanceof RequiredCertificate) {
                switch (index) {
                    case 0: // required certificates
                        return new CertificateNode(((RequiredCertificate) parent).getCertificate(), node_cert_requiredcerts);
                    case 1: // required skills
                        return new CertificateNode(((RequiredCertificate) parent).getCertificate(), node_cert_requiredskills);
                    default:
                        return null;
                }
            }
            // transactions
            if (parent instanceof TransactionsNode) {
                // The labels "sell" and "buy" act both as the filter passed to
                // getTransactionsByType and as the suffix of the resource key used for display.
                switch (index) {
                    case 0:
                        return new TransactionsFiltered(((TransactionsNode) parent).getCharacter(), "sell");
                    case 1:
                        return new TransactionsFiltered(((TransactionsNode) parent).getCharacter(), "buy");
                    default:
                        return null;
                }
            }
            if (parent instanceof CharacterMarketOrdersNode) {
                switch (index) {
                    case 0:
                        // Builds the sell and buy children; CharacterMarketOrdersFilteredNode has
                        // no branch in getChildCount, so those children show a count of 0.
                        return new CharacterMarketOrdersFilteredNode(((CharacterMarketOrdersNode) parent).getCharacter(), "sell");
                    case 1:
                        return new CharacterMarketOrdersFilteredNode(((CharacterMarketOrdersNode) parent).getCharacter(), "buy");
                    default:
                        return null;
                }
            }
            if (parent instanceof CertificateNode) {
                CertificateNode node = (CertificateNode) parent;
                // Compared by identity with the label fields; a CertificateNode created with any
                // other string has no children.
                if (node.getNode() == node_cert_requiredcerts) {
                    return node.getCertificate().getRequiredCertificate().get(index);
                }
                if (node.getNode() == node_cert_requiredskills) {
                    return node.getCertificate().getRequiredSkills().get(index);
                }
                return null;
            }
            if (parent instanceof AssetListNode) {
                // Same positional map indexing as the grouped skills, so it depends on a stable
                // map iteration order.
                return ((AssetListNode) parent).getCharacter().getGroupedAssets().values().toArray()[index];
            }
            if (parent instanceof Character.GroupedAssets) {
                return ((Character.GroupedAssets) parent).get(index);
            }
            if (parent instanceof AssetItem) {
                return ((AssetItem) parent).getAssets().get(index);
            }
            if (parent instanceof KillLogNode) {
                return ((KillLogNode) parent).getCharacter().getKillLog().get(index);
            }
            if (parent instanceof TransactionsFiltered) {
                TransactionsFiltered filtered = (TransactionsFiltered) parent;
                // Reads the label field directly; e.g. label "buy" returns the character's buy
                // transactions at the given index.
                return filtered.getCharacter().getTransactionsByType(filtered.label).get(index);
            }
        } catch (JEveConfigurationException e) {
            // Each handler shows its own dialog and then falls through to return null, so the tree
            // simply shows no child at that index.
            JOptionPane.showMessageDialog(null, EveXplorer.getString("error_apidownload_message"), EveXplorer.getString("error_apidownload_title"), JOptionPane.ERROR_MESSAGE);
        } catch (JEveConnectionException e) {
            JOptionPane.showMessageDialog(null, EveXplorer.getString("error_apiconnect_message"), EveXplorer.getString("error_apidownload_title"), JOptionPane.ERROR_MESSAGE);
        } catch (JEveParseException e) {
            // The exception text is matched for two known API messages and passed into the
            // formatted dialog text; any other parse failure falls into the generic branch.
            if (e.getMessage().contains("retry after")) {
                JOptionPane.showMessageDialog(null, String.format(EveXplorer.getString("label_error_retryafter"), e.getMessage()), EveXplorer.getString("error_apidownload_title"), JOptionPane.ERROR_MESSAGE);
            } else if (e.getMessage().contains("Current security level not high enough")) {
                JOptionPane.showMessageDialog(null, String.format(EveXplorer.getString("label_error_apikey"), e.getMessage()), EveXplorer.getString("error_apidownload_title"), JOptionPane.ERROR_MESSAGE);
            } else {
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, EveXplorer.getString("error_apidownload_message"), EveXplorer.getString("error_apidownload_title"), JOptionPane.ERROR_MESSAGE);
                // Only the unrecognized parse failure clears the cache folder, so the next request
                // has to fetch fresh data instead of reusing what failed to parse.
                EveXplorer.deleteCacheFolder();
            }
        } catch (SQLException e) {
            e.printStackTrace();
            // The database name is formatted into the message so the user can see which file could
            // not be read.
            JOptionPane.showMessageDialog(null, String.format(EveXplorer.getString("error_database"), EveXplorer.getDatabaseName()), EveXplorer.getString("error_database_title"), JOptionPane.ERROR_MESSAGE);
        } catch (Exception e) {
            // Any other exception, including an index out of range or a null from a data getter,
            // opens the bug report window.
            new FrameBugReport(null, e);
        }
        // Reached after any handled failure or when no branch matches the parent.
        return null;
    }

    /**
     * Mirrors getChild branch by branch; each count must equal the number of indices getChild can
     * serve for that parent, or the tree asks for children that do not exist.
     */
    @Override
    public int getChildCount(Object parent) {
        try {
            if (parent == root) {
                return firstLevel.size();
            }
            if (parent == node_skills) {
                return skillTree.size();
            }
            if (parent == node_certificates) {
                return certificateTree.size();
            }
            if (parent == node_alliances) {
                return EveXplorer.getAccounts().get(0).getAllianceList(false).size();
            }
            if (parent == node_characters) {
                return getCharacters().size();
            }
            if (parent == node_invmarket) {
                return invMarketGroups.size();
            }
            if (parent == node_invtypes) {
                return invCategories.size();
            }
            if (parent == node_npc) {
                return races.size();
            }
            // node_map
            if (parent instanceof mapUniverse) {
                return ((mapUniverse) parent).getRegionCount();
            }
            if (parent instanceof mapRegion) {
                // Fixed at 3 to match the constellations, jumps-to and jumps-from cases in
                // getChild.
                return 3;
            }
            if (parent instanceof ConstellationsNode) {
                return ((ConstellationsNode) parent).getRegion().getConstellationCount();
            }
            if (parent instanceof mapConstellation) {
                return ((mapConstellation) parent).getSolarSystemCount();
            }
            if (parent instanceof mapSolarSystem) {
                return ((mapSolarSystem) parent).getStationCount();
            }
            if (parent instanceof JumpFromNode) {
                return ((JumpFromNode) parent).getRegion().getJumpFrom().size();
            }
            if (parent instanceof JumpToNode) {
                return ((JumpToNode) parent).getRegion().getJumpTo().size();
            }
            // skills
            if (parent instanceof SkillGroup) {
                return ((SkillGroup) parent).getSkills().size();
            }
            if (parent instanceof Skill) {
                return ((Skill) parent).getRequiredSkills().size();
            }
            if (parent instanceof CertificateCategory) {
                return ((CertificateCategory) parent).getClasses().size();
            }
            if (parent instanceof CertificateClass) {
                return ((CertificateClass) parent).getCertificates().size();
            }
            if (parent instanceof InvType) {
                return ((InvType) parent).getRequiredSkills().size();
            }
            if (parent instanceof Character.LearnedSkill) {
                return ((Character.LearnedSkill) parent).getSkill().getRequiredSkills().size();
            }
            if (parent instanceof RequiredSkill) {
                return ((RequiredSkill) parent).getSkill().getRequiredSkills().size();
            }
            if (parent instanceof Alliance) {
                return ((Alliance) parent).getCorporations().size();
            }
            // character
            if (parent instanceof Character) {
                Character character = (Character) parent;
                // A limited API key exposes only the first three character sections; a full key
                // exposes all eight cases of getChild.
                if (character.getApi().isLimited()) {
                    return 3;
                } else {
                    return 8;
                }
            }
            if (parent instanceof Character.GroupedLearnedSkills) {
                return ((Character.GroupedLearnedSkills) parent).size();
            }
            if (parent instanceof Character.GroupedCertificates) {
                return ((Character.GroupedCertificates) parent).size();
            }
            if (parent instanceof GroupedSkillNode) {
                return ((GroupedSkillNode) parent).getCharacter().getGroupedSkills().size();
            }
            if (parent instanceof GroupedCertificateNode) {
                return ((GroupedCertificateNode) parent).getCharacter().getGroupedCertificates().size();
            }
            if (parent instanceof AttributeEnhancerNode) {
                // One child per attribute: intelligence, charisma, memory, perception, willpower.
                return 5;
            }
            if (parent instanceof InvMarketGroup) {
                InvMarketGroup group = (InvMarketGroup) parent;
                if (group.hasTypes()) {
                    return group.getTypeCount();
                } else {
                    return group.getSubGroupCount();
                }
            }
            if (parent instanceof InvGroup) {
                return ((InvGroup) parent).getTypeCount();
            }
            if (parent instanceof InvCategory) {
                return ((InvCategory) parent).getGroupCount();
            }
            // races
            if (parent instanceof chrRace) {
                return ((chrRace) parent).getFactionCount();
            }
            // factions
            if (parent instanceof chrFaction) {
                return ((chrFaction) parent).getNPCCorporationCount();
            }
            // corporations
            if (parent instanceof crpNPCCorporation) {
                return ((crpNPCCorporation) parent).getNPCCorporationDivisionCount();
            }
            // divisions
            if (parent instanceof crpNPCCorporationDivision) {
                return ((crpNPCCorporationDivision) parent).getAgentCount();
            }
            if (parent instanceof staStation) {
                return ((staStation) parent).getAgentCount();
            }
            // certificates
            if (parent instanceof Certificate) {
                // Both certificate forms always report two headings, whether or not the lists
                // under them are empty.
                return 2; // required certs, required skills
            }
            if (parent instanceof RequiredCertificate) {
                return 2; // required certs, required skills
            }
            if (parent instanceof TransactionsNode) {
                return 2;
            }
            if (parent instanceof CharacterMarketOrdersNode) {
                return 2;
            }
            if (parent instanceof CertificateNode) {
                CertificateNode node = (CertificateNode) parent;
                if (node.getNode() == node_cert_requiredcerts) {
                    return node.getCertificate().getRequiredCertificate().size();
                }
                if (node.getNode() == node_cert_requiredskills) {
                    return node.getCertificate().getRequiredSkills().size();
                }
                // An unknown label gives zero children, matching the null that getChild returns
                // for it.
                return 0;
            }
            if (parent instanceof AssetListNode) {
                return ((AssetListNode) parent).getCharacter().getGroupedAssets().size();
            }
            if (parent instanceof Character.GroupedAssets) {
                return ((Character.GroupedAssets) parent).size();
            }
            if (parent instanceof AssetItem) {
                return ((AssetItem) parent).getAssets().size();
            }
            if (parent instanceof KillLogNode) {
                return ((KillLogNode) parent).getCharacter().getKillLog().size();
            }
            if (parent instanceof TransactionsFiltered) {
                TransactionsFiltered filtered = (TransactionsFiltered) parent;
                // Must call getTransactionsByType with the same label as getChild so the count and
                // the indexed list come from the same filter.
                return filtered.getCharacter().getTransactionsByType(filtered.label).size();
            }
        } catch (JEveConfigurationException e) {
            JOptionPane.showMessageDialog(null, EveXplorer.getString("error_apidownload_message"), EveXplorer.getString("error_apidownload_title"), JOptionPane.ERROR_MESSAGE);
        } catch (JEveConnectionException e) {
            JOptionPane.showMessageDialog(null, EveXplorer.getString("error_apiconnect_message"), EveXplorer.getString("error_apidownload_title"), JOptionPane.ERROR_MESSAGE);
        } catch (JEveParseException e) {
            if (e.getMessage().contains("retry after")) {
                JOptionPane.showMessageDialog(null, String.format(EveXplorer.getString("label_error_retryafter"), e.getMessage()), EveXplorer.getString("error_apidownload_title"), JOptionPane.ERROR_MESSAGE);
            } else if (e.getMessage().contains("Current security level not high enough")) {
                JOptionPane.showMessageDialog(null, String.format(EveXplorer.getString("label_error_apikey"), e.getMessage()), EveXplorer.getString("error_apidownload_title"), JOptionPane.ERROR_MESSAGE);
            } else {
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, EveXplorer.getString("error_apidownload_message"), EveXplorer.getString("error_apidownload_title"), JOptionPane.ERROR_MESSAGE);
                EveXplorer.deleteCacheFolder();
            }
        } catch (SQLException e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, String.format(EveXplorer.getString("error_database"), EveXplorer.getDatabaseName()), EveXplorer.getString("error_database_title"), JOptionPane.ERROR_MESSAGE);
        } catch (Exception e) {
            new FrameBugReport(null, e);
        }
        // Parents with no matching branch, such as strings, agents, stations' agents or
        // market-order filter nodes, report zero children.
        return 0;
    }

    /**
     * Marks as leaves only the types tested here: objects whose child lists are empty, plus
     * corporations, agents and the wallet journal node. Everything else, including a character
     * heading with an empty kill log, is drawn as expandable and shows no children when opened.
     * Failures while checking are ignored and the node is treated as non-leaf.
     */
    @Override
    public boolean isLeaf(Object parent) {
        try {
            if (parent instanceof Skill) {
                return ((Skill) parent).getRequiredSkills().isEmpty();
            }
            if (parent instanceof RequiredSkill) {
                return ((RequiredSkill) parent).getSkill().getRequiredSkills().isEmpty();
            }
            if (parent instanceof Character.LearnedSkill) {
                return ((Character.LearnedSkill) parent).getSkill().getRequiredSkills().isEmpty();
            }
            if (parent instanceof InvType) {
                return ((InvType) parent).getRequiredSkills().isEmpty();
            }
            if (parent instanceof AssetItem) {
                return ((AssetItem) parent).getAssets().isEmpty();
            }
            if (parent instanceof mapSolarSystem) {
                // A solar system with no stations becomes a leaf, matching its zero count from
                // getChildCount.
                return ((mapSolarSystem) parent).getStationCount() == 0;
            }
            if (parent instanceof Corporation) {
                return true;
            }
            if (parent instanceof agtAgent) {
                return true;
            }
            if (parent instanceof WalletJournalNode) {
                // Always a leaf; getChild and getChildCount have no branch for this node, so it
                // displays only its label.
                return true;
            }
        } catch (SQLException e) {
        } catch (JEveConfigurationException e) {
        } catch (JEveConnectionException e) {
        } catch (JEveParseException e) {
        }
        // Reached when no test matches or a lookup threw; the node is shown as expandable.
        return false;
    }

    /**
     * Edits are ignored, so the tree is read-only through this model.
     */
    @Override
    public void valueForPathChanged(TreePath path, Object newValue) {
    }

    /**
     * Always answers 0 whatever the child, so anything relying on this lookup sees every child at
     * index 0.
     */
    @Override
    public int getIndexOfChild(Object parent, Object child) {
        return 0;
    }

    /**
     * Listeners are not stored, so the model never notifies the tree of changes; a fresh model is
     * needed to show new data.
     */
    @Override
    public void addTreeModelListener(TreeModelListener l) {
    }

    @Override
    public void removeTreeModelListener(TreeModelListener l) {
    }

    /**
     * Groups a character's assets under one heading; its children come from the character's
     * grouped asset map.
     */
    public class AssetListNode {

        private Character character;

        public Character getCharacter() {
            return character;
        }

        public AssetListNode(Character character) {
            this.character = character;
        }

        @Override
        public String toString() {
            return EveXplorer.getString("node_char_assetlist");
        }
    }

    /**
     * Holds a certificate and one of the two requirement label fields; the label is both the
     * display text and, by identity, the selector for which requirement list getChild and
     * getChildCount use.
     */
    public class CertificateNode {

        private Certificate certificate;
        private String node;

        public Certificate getCertificate() {
            return certificate;
        }

        public String getNode() {
            return node;
        }

        public CertificateNode(Certificate certificate, String node) {
            this.certificate = certificate;
            this.node = node;
        }

        @Override
        public String toString() {
            return node;
        }
    }

    public class SolarSystemsNode {

        private mapRegion region;

        public mapRegion getRegion() {
            return region;
        }

        public SolarSystemsNode(mapRegion region) {
            this.region = region;
        }

        @Override
        public String toString() {
            return EveXplorer.getString("node_map_solarsystems");
        }
    }

    /**
     * Heading under a region whose children are the regions found at the from end of its jump-from
     * entries.
     */
    public class JumpFromNode {

        private mapRegion region;

        public mapRegion getRegion() {
            return region;
        }

        public JumpFromNode(mapRegion region) {
            this.region = region;
        }

        @Override
        public String toString() {
            return EveXplorer.getString("node_map_jumpfrom");
        }
    }

    /**
     * Heading under a region whose children are the regions found at the to end of its jump-to
     * entries.
     */
    public class JumpToNode {

        private mapRegion region;

        public mapRegion getRegion() {
            return region;
        }

        public JumpToNode(mapRegion region) {
            this.region = region;
        }

        @Override
        public String toString() {
            return EveXplorer.getString("node_map_jumpto");
        }
    }

    /**
     * Heading under a region listing that region's constellations by index.
     */
    public class ConstellationsNode {

        private mapRegion region;

        public mapRegion getRegion() {
            return region;
        }

        public ConstellationsNode(mapRegion region) {
            this.region = region;
        }

        @Override
        public String toString() {
            return EveXplorer.getString("node_map_constellations");
        }
    }

    /**
     * Heading whose children are the character's skill groups, taken by position from the grouped
     * skills map.
     */
    public class GroupedSkillNode {

        private Character character;

        public Character getCharacter() {
            return character;
        }

        public GroupedSkillNode(Character character) {
            this.character = character;
        }

        @Override
        public String toString() {
            return EveXplorer.getString("node_char_learnedskill");
        }
    }

    /**
     * Heading that always has two children, filtered views of the character's transactions for
     * "sell" and "buy".
     */
    public class TransactionsNode {

        private Character character;

        public Character getCharacter() {
            return character;
        }

        public TransactionsNode(Character character) {
            this.character = character;
        }

        @Override
        public String toString() {
            return EveXplorer.getString("node_char_transactions");
        }
    }

    public class TransactionsFiltered {

        private Character character;
        private String label;

        public Character getCharacter() {
            return character;
        }

        public String getLabel() {
            return label;
        }

        public TransactionsFiltered(Character character, String label) {
            this.character = character;
            this.label = label;
        }

        @Override
        public String toString() {
            // The key is built from the label, e.g. "sell" looks up "node_sell".
            return EveXplorer.getString("node_" + label);
        }
    }

    public class CharacterMarketOrdersNode {

        private Character character;

        public Character getCharacter() {
            return character;
        }

        public CharacterMarketOrdersNode(Character character) {
            this.character = character;
        }

        @Override
        public String toString() {
            return EveXplorer.getString("node_char_orders");
        }
    }

    /**
     * Child of CharacterMarketOrdersNode carrying the character and the "sell" or "buy" label.
     */
    public class CharacterMarketOrdersFilteredNode {

        /**
         * Carries no children of its own in this model; its label picks both the display key and
         * the order side.
         */
        private Character character;
        private String label;

        public Character getCharacter() {
            return character;
        }

        public String getLabel() {
            return label;
        }

        public CharacterMarketOrdersFilteredNode(Character character, String label) {
            this.character = character;
            this.label = label;
        }

        @Override
        public String toString() {
            return EveXplorer.getString("node_" + label);
        }
    }

    /**
     * A character section that isLeaf always reports as a leaf; it carries the character for code
     * that acts on the selected node.
     */
    public class WalletJournalNode {

        private Character character;

        public Character getCharacter() {
            return character;
        }

        public WalletJournalNode(Character character) {
            this.character = character;
        }

        @Override
        public String toString() {
            return EveXplorer.getString("node_char_walletjournal");
        }
    }

    /**
     * Heading whose children are the character's certificate groups, taken by position from the
     * grouped certificates map.
     */
    public class GroupedCertificateNode {

        private Character character;

        public Character getCharacter() {
            return character;
        }

        public GroupedCertificateNode(Character character) {
            this.character = character;
        }

        @Override
        public String toString() {
            return EveXplorer.getString("node_char_certificates");
        }
    }

    /**
     * Heading with five fixed children, one per attribute bonus or the no-implant label.
     */
    public class AttributeEnhancerNode {

        private Character character;

        public Character getCharacter() {
            return character;
        }

        public AttributeEnhancerNode(Character character) {
            this.character = character;
        }

        @Override
        public String toString() {
            return EveXplorer.getString("node_char_attributes_enhancer");
        }
    }

    /**
     * Heading whose children are the entries of the character's kill log, fetched on each getChild
     * and getChildCount call.
     */
    public class KillLogNode {

        private Character character;

        public Character getCharacter() {
            return character;
        }

        public KillLogNode(Character character) {
            this.character = character;
        }

        @Override
        public String toString() {
            return EveXplorer.getString("node_char_killlog");
        }
    }
}

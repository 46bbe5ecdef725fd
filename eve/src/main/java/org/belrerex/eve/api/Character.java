/*
 * Builds an in-memory view of one character from API XML. The constructor downloads the character
 * sheet once and fills identity, clone, balance, attributes, implants, skills, titles and
 * certificates, grouping skills and certificates into TreeMaps as it goes. Wallet transactions,
 * journal, market orders, assets and kill log are fetched only on first request through the full
 * API and kept in fields, together with the cachedUntil date of each response. Those getters
 * return null when the API is limited, and the by-type and grouped-asset methods call them to
 * trigger the download. The skill queue and skill in training are fetched anew on every call.
 */
package org.belrerex.eve.api;

import be.fomp.jeve.core.exceptions.JEveConfigurationException;
import be.fomp.jeve.core.exceptions.JEveConnectionException;
import be.fomp.jeve.core.exceptions.JEveParseException;
import be.fomp.jeve.core.util.Parser;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.xpath.XPath;
import org.belrerex.eve.datas.mapDenormalize;

/**
 * An Eve character.
 */
public class Character {

    /**
     * Supplies the credentials (getID, getKey) for every request and, through isLimited, decides
     * whether the full-API getters below fetch anything at all.
     */
    private API api;
    private long ID;
    private String name;
    private String race;
    private String bloodline;
    private String gender;
    private Corporation corporation;
    private String cloneName;
    private long cloneSkillPoints;
    private double balance;
    private AttributeEnhancer perceptionBonus;
    private AttributeEnhancer intelligenceBonus;
    private AttributeEnhancer memoryBonus;
    private AttributeEnhancer charismaBonus;
    private AttributeEnhancer willpowerBonus;
    private long intelligence;
    private long memory;
    private long charisma;
    private long perception;
    private long willpower;
    /**
     * Filled only by the constructor from the skills rowset; each LearnedSkill here is also added
     * to its group in groupedSkills, so both views hold the same objects.
     */
    private List<LearnedSkill> skills = new LinkedList<LearnedSkill>();
    /**
     * TreeMap without a comparator, so SkillGroup keys are ordered by their natural ordering and
     * must be Comparable, or the first put throws ClassCastException.
     */
    private Map<SkillGroup, GroupedLearnedSkills> groupedSkills = new TreeMap<SkillGroup, GroupedLearnedSkills>();
    private List<String> titles = new LinkedList<String>();
    private List<Certificate> certificates = new LinkedList<Certificate>();
    private Map<CertificateCategory, GroupedCertificates> groupedCertificates = new TreeMap<CertificateCategory, GroupedCertificates>();
    /**
     * Stays null until getAssetList loads it; null is the not-loaded-yet marker that getAssetList
     * and getGroupedAssets test.
     */
    private List<AssetItem> assets;
    /**
     * Filled alongside assets in getAssetList and keyed by item location; it stays empty when the
     * API is limited or before the asset list is loaded.
     */
    private Map<mapDenormalize, GroupedAssets> groupedAssets = new TreeMap<mapDenormalize, GroupedAssets>();
    /**
     * Like assets, these lists are null until their getter first loads them, and are then returned
     * from memory on every later call with no refresh.
     */
    private List<Transaction> transactions;
    private List<JournalEntry> journal;
    private List<Kill> killLog;
    private List<Order> marketOrders;
    /**
     * Each date comes from the cachedUntil element of the matching response and is null until that
     * list has been loaded.
     */
    private Date transactionCachedUntil;
    private Date marketOrdersCachedUntil;
    private Date walletJournalCachedUntil;
    private Date assetListCachedUntil;
    private Date killLogCachedUntil;

    /**
     * Gets data for a character.
     * @param api The API this character corresponds to
     * @param ID The ID of the character
     * @throws JEveConnectionException
     * @throws JEveParseException
     * @throws JEveConfigurationException
     */

    Character(API api, long ID, Corporation corporation) throws JEveConnectionException, JEveParseException, JEveConfigurationException {
        // ID must be set here, before the corporation is built, because the Corporation
        // constructor compares its CEO candidate's getID against the sheet's ceoID.
        this.api = api;
        this.ID = ID;
        // The sheet is read only here; every field set by this constructor comes from its result
        // element and is never refreshed afterwards.
        Document document =  api.getLimitedAPI().getCharacterSheet(api.getID(), api.getKey(), this.ID);
        Element result = document.getRootElement().getChild("result");

        name = result.getChildText("name");
        race = result.getChildText("race");
        bloodline = result.getChildText("bloodLine");
        gender = result.getChildText("gender");
        cloneName = result.getChildText("cloneName");
        // Long.parseLong and Double.parseDouble throw NumberFormatException when a child is
        // missing or not numeric, which aborts construction.
        cloneSkillPoints = Long.parseLong(result.getChildText("cloneSkillPoints"));
        balance = Double.parseDouble(result.getChildText("balance"));

        // Only the five known bonus element names are recognized: any other child is ignored, and
        // a bonus absent from the sheet leaves its field null. The attributeEnhancers element
        // itself must be present, since getChildren is called on it directly.
        Element attributeEnhancers = result.getChild("attributeEnhancers");

        for (Element child : (List<Element>)attributeEnhancers.getChildren()) {
            if (child.getName().equals("perceptionBonus")) {
                perceptionBonus = new AttributeEnhancer(child.getChildText("augmentatorName"), Long.parseLong(child.getChildText("augmentatorValue")));
            } else if (child.getName().equals("intelligenceBonus")) {
                intelligenceBonus = new AttributeEnhancer(child.getChildText("augmentatorName"), Long.parseLong(child.getChildText("augmentatorValue")));
            } else if (child.getName().equals("memoryBonus")) {
                memoryBonus = new AttributeEnhancer(child.getChildText("augmentatorName"), Long.parseLong(child.getChildText("augmentatorValue")));
            } else if (child.getName().equals("charismaBonus")) {
                charismaBonus = new AttributeEnhancer(child.getChildText("augmentatorName"), Long.parseLong(child.getChildText("augmentatorValue")));
            } else if (child.getName().equals("willpowerBonus")) {
                willpowerBonus = new AttributeEnhancer(child.getChildText("augmentatorName"), Long.parseLong(child.getChildText("augmentatorValue")));
            }
        }

        // Base attribute values; all five children must be present and numeric.
        Element attributes = result.getChild("attributes");
        intelligence = Long.parseLong(attributes.getChildText("intelligence"));
        memory = Long.parseLong(attributes.getChildText("memory"));
        charisma = Long.parseLong(attributes.getChildText("charisma"));
        this.perception = Long.parseLong(attributes.getChildText("perception"));
        willpower = Long.parseLong(attributes.getChildText("willpower"));

        // An existing Corporation is reused only when its ID equals the sheet's corporationID. For
        // example, a corporation with ID 42 passed for a sheet that says 42 is kept, while any
        // other value, or null, causes a new corporation sheet request.
        long corporationID = Long.parseLong(result.getChildText("corporationID"));
        if (corporation != null && corporationID == corporation.getID()) {
            this.corporation = corporation;
        } else {
            // The new Corporation receives this character as its CEO candidate and no alliance; it
            // keeps the character as CEO only when the sheet's ceoID matches this character's ID.
            this.corporation = new Corporation(api, corporationID, result.getChildText("corporationName"), api.getLimitedAPI().getCorporationSheet(api.getID(), api.getKey(), ID), this, null);
        }

        // Rowsets are dispatched on their name attribute and rowsets with other names are skipped;
        // each rowset must carry a name attribute, because equals is called on its value.
        List<Element> rowsets = result.getChildren("rowset");

        for (Element rowsetElement : rowsets) {
            if (rowsetElement.getAttributeValue("name").equals("skills")) {
                List rows = rowsetElement.getChildren("row");
                for(Object obj : rows) {
                    Element rowElement = (Element)obj;
                    // Each row builds a LearnedSkill, which resolves the skill type through the
                    // Eve singleton before the skill's group can be read.
                    LearnedSkill skill = new LearnedSkill(rowElement);

                    SkillGroup skillGroup = skill.getSkill().getGroup();
                    skills.add(skill);
                    // The group list is created the first time a skill group appears and reused
                    // afterwards; put is repeated for existing groups, which only rewrites the
                    // same mapping. Three rows of one group, for example, give one map entry
                    // holding three skills in row order.
                    GroupedLearnedSkills group = groupedSkills.get(skillGroup);
                    if (group == null) {
                        group = new GroupedLearnedSkills(skillGroup);
                    }
                    group.add(skill);
                    groupedSkills.put(skillGroup, group);
                }
            } else if (rowsetElement.getAttributeValue("name").equals("corporationTitles")) {
                List rows = rowsetElement.getChildren("row");
                for(Object obj : rows) {
                     Element rowElement = (Element)obj;
                     // Only the titleName attribute is kept; duplicates are stored as they appear.
                     titles.add(rowElement.getAttributeValue("titleName"));
                }
            } else if (rowsetElement.getAttributeValue("name").equals("certificates")) {
                List rows = rowsetElement.getChildren("row");
                for(Object obj : rows) {
                     Element rowElement = (Element)obj;
                     // Certificates are looked up by ID through the Eve singleton and grouped by
                     // the category of their certificate class, using the same create-or-reuse
                     // pattern as skills.
                     Certificate certificate = Eve.getInstance().getCertificate(Long.parseLong(rowElement.getAttributeValue("certificateID")));
                     certificates.add(certificate);
                     CertificateCategory category = certificate.getCertificateClass().getCertificateCategory();
                     GroupedCertificates group = groupedCertificates.get(category);
                     if (group == null) {
                        group = new GroupedCertificates(category);
                     }
                     group.add(certificate);
                     groupedCertificates.put(category, group);
                }
            }
        }
    }

    public List<Certificate> getCertificates() {
        return certificates;
    }

    /**
     * Gets the skill the character is currently training.
     * @return The skill(s) the character is currently training.
     * @throws JEveConnectionException
     * @throws JEveParseException
     * @throws JEveConfigurationException
     */

    public SkillInTraining getSkillInTraining() throws JEveConnectionException, JEveParseException, JEveConfigurationException {
        // Not cached: each call issues a new request and builds a new object.
        Document document =  api.getLimitedAPI().getSkillInTraining(api.getID(), api.getKey(), getID());
        Element result = document.getRootElement().getChild("result");
        // Returns null unless the skillInTraining flag text is exactly "1"; only then is the
        // result parsed into a SkillInTraining.
        if (result.getChildText("skillInTraining").equals("1")) {
            return new SkillInTraining(result);
        }
        return null;
    }

    /**
     * Gets the queued skill the character is about to train.
     * @return The queued skill(s) the character is about to train.
     * @throws JEveConnectionException
     * @throws JEveParseException
     * @throws JEveConfigurationException
     */

    public Set<SkillInQueue> getSkillQueue() throws JEveConnectionException, JEveParseException, JEveConfigurationException {
        Document document =  api.getLimitedAPI().getSkillQueue(api.getID(), api.getKey(), getID());
        Element result = document.getRootElement().getChild("result");
        Element rowset = result.getChild("rowset");
        // A TreeSet orders entries by SkillInQueue's natural ordering and drops any entry that
        // compares equal to one already present; a new set is built on every call.
        Set<SkillInQueue> queue = new TreeSet<SkillInQueue>();

        List rows = rowset.getChildren("row");
        for(Object obj : rows) {
            Element rowElement = (Element)obj;
            queue.add(new SkillInQueue(rowElement));
        }

        return queue;
    }

    /**
     * Loads the asset list on first use so the grouping exists; with a limited API the load
     * returns null without touching assets, so the empty map is returned and each call tries
     * again.
     */
    public Map<mapDenormalize, GroupedAssets> getGroupedAssets() throws JEveConnectionException, JEveParseException, SQLException {
        if (assets == null) {
            getAssetList();
        }
        return groupedAssets;
    }

    public List<AssetItem> getAssetList() throws JEveConnectionException, JEveParseException, SQLException {
        // With a limited API nothing is fetched and assets stays null.
        if (api.isLimited()) {
            return null;
        }
        if (assets == null) {
            assets = new LinkedList<AssetItem>();
            Document document =  api.getFullAPI().getAssetList(api.getID(), api.getKey(), ID);
            try {
                // The first cachedUntil element anywhere in the response is parsed; if the XPath
                // expression cannot be created, the current time is used. This date is set before
                // the rows are read because each new GroupedAssets copies it.
                assetListCachedUntil = Parser.parseDate(((Element)XPath.newInstance("//cachedUntil").selectNodes(document).get(0)).getValue());
            } catch (JDOMException e) {
                assetListCachedUntil = new Date();
            }
            Element result = document.getRootElement().getChild("result");
            Element rowset = result.getChild("rowset");

            List rows = rowset.getChildren("row");
            for(Object obj : rows) {
                Element rowElement = (Element)obj;
                AssetItem item = new AssetItem(rowElement, null);
                assets.add(item);
                mapDenormalize location = item.getLocation();
                // Items whose location is null are kept in assets but left out of groupedAssets,
                // so the grouped view can hold fewer items than the list.
                if (location != null) {
                    GroupedAssets group = groupedAssets.get(location);
                    if (group == null) {
                        group = new GroupedAssets(location, assetListCachedUntil);
                    }
                    group.add(item);
                    groupedAssets.put(location, group);
                }
            }
        }
        return assets;
    }

    public List<Kill> getKillLog() throws JEveConnectionException, JEveParseException, SQLException, JEveConfigurationException {
        if (api.isLimited()) {
            return null;
        }
        // The first call fetches the kill log through the full API and parses each row into a
        // Kill; later calls return the same list.
        if (killLog == null) {
            killLog = new LinkedList<Kill>();
            Document document =  api.getFullAPI().getKillLog(api.getID(), api.getKey(), ID, 0L);
            Element result = document.getRootElement().getChild("result");
            Element rowset = result.getChild("rowset");

            List rows = rowset.getChildren("row");
            for(Object obj : rows) {
                Element rowElement = (Element)obj;
                killLog.add(new Kill(api, rowElement));
            }
            try {
                killLogCachedUntil = Parser.parseDate(((Element)XPath.newInstance("//cachedUntil").selectNodes(document).get(0)).getValue());
            } catch (JDOMException e) {
                killLogCachedUntil = new Date();
            }
        }
        return killLog;
    }

    public List<Order> getMarketOrdersByType(String orderType) throws JEveConnectionException, JEveParseException, SQLException, JEveConfigurationException {
        // Loads all orders on first use; a null result from getMarketOrders means the API is
        // limited, and null is returned rather than an empty list.
        if (marketOrders == null) {
            marketOrders = getMarketOrders();
            if (marketOrders == null) {
                return null;
            }
        }
        List<Order> orders = new ArrayList<Order>();
        for (Order order : marketOrders) {
            // Matching uses the exact strings "buy" (bid orders) and "sell" (non-bid orders); any
            // other orderType gives an empty list. Each call builds a new ArrayList and leaves the
            // stored orders untouched.
            if (orderType.equals("buy")) {
                if (order.isBid()) {
                    orders.add(order);
                }
            } else if (orderType.equals("sell")) {
                if (!order.isBid()) {
                    orders.add(order);
                }
            }
        }
        return orders;
    }

    public List<Order> getMarketOrders() throws JEveConnectionException, JEveParseException, SQLException, JEveConfigurationException {
        if (api.isLimited()) {
            return null;
        }
        if (marketOrders == null) {
            // Rows are collected in a local list and published to marketOrders only after parsing
            // and the date lookup finish, so an exception leaves marketOrders null and the next
            // call repeats the request.
            List<Order> loaded = new LinkedList<Order>();
            Document document =  api.getFullAPI().getMarketOrders(api.getID(), api.getKey(), ID);
            Element result = document.getRootElement().getChild("result");
            Element rowset = result.getChild("rowset");

            List rows = rowset.getChildren("row");
            for(Object obj : rows) {
                Element rowElement = (Element)obj;
                loaded.add(new Order(api, rowElement));
            }
            try {
                marketOrdersCachedUntil = Parser.parseDate(((Element)XPath.newInstance("//cachedUntil").selectNodes(document).get(0)).getValue());
            } catch (JDOMException e) {
                marketOrdersCachedUntil = new Date();
            }
            marketOrders = loaded;
        }
        return marketOrders;
    }

    public List<Transaction> getTransactionsByType(String transactionType) throws JEveConnectionException, JEveParseException, SQLException {
        // Loads transactions on first use and returns null when the API is limited.
        if (transactions == null) {
            transactions = getTransactions();
            if (transactions == null) {
                return null;
            }
        }
        List<Transaction> trans = new ArrayList<Transaction>();
        for (Transaction transaction : transactions) {
            // Filters by exact equality with each transaction's getTransactionType; a type that
            // matches nothing gives an empty new ArrayList.
            if (transaction.getTransactionType().equals(transactionType)) {
                trans.add(transaction);
            }
        }
        return trans;
    }

    public List<Transaction> getTransactions() throws JEveConnectionException, JEveParseException, SQLException {
        if (api.isLimited()) {
            return null;
        }
        // Fetches wallet transactions once through the full API; later calls return the stored
        // list.
        if (transactions == null) {
            transactions = new LinkedList<Transaction>();
            Document document =  api.getFullAPI().getWalletTransactions(api.getID(), api.getKey(), ID, 0L);
            Element result = document.getRootElement().getChild("result");
            Element rowset = result.getChild("rowset");

            List rows = rowset.getChildren("row");
            for(Object obj : rows) {
                Element rowElement = (Element)obj;
                transactions.add(new Transaction(rowElement));
            }
            try {
                transactionCachedUntil = Parser.parseDate(((Element)XPath.newInstance("//cachedUntil").selectNodes(document).get(0)).getValue());
            } catch (JDOMException e) {
                transactionCachedUntil = new Date();
            }
        }
        return transactions;
    }

    public List<JournalEntry> getWalletJournal() throws JEveConnectionException, JEveParseException, JEveConfigurationException {
        if (api.isLimited()) {
            return null;
        }
        if (journal == null) {
            // As with market orders, the entries are built in a local list and stored only at the
            // end, so a failed load leaves journal null and the next call retries.
            List<JournalEntry> loaded = new LinkedList<JournalEntry>();
            Document document =  api.getFullAPI().getWalletJournal(api.getID(), api.getKey(), ID, 0L);
            Element result = document.getRootElement().getChild("result");
            Element rowset = result.getChild("rowset");

            List rows = rowset.getChildren("row");
            for(Object obj : rows) {
                Element rowElement = (Element)obj;
                loaded.add(new JournalEntry(rowElement));
            }
            try {
                walletJournalCachedUntil = Parser.parseDate(((Element)XPath.newInstance("//cachedUntil").selectNodes(document).get(0)).getValue());
            } catch (JDOMException e) {
                walletJournalCachedUntil = new Date();
            }
            journal = loaded;
        }
        return journal;
    }

    /**
     * These cachedUntil getters return null until the matching list has been loaded at least once.
     */
    public Date getAssetListCachedUntil() {
        return assetListCachedUntil;
    }

    public Date getTransactionCachedUntil() {
        return transactionCachedUntil;
    }

    public Date getWalletJournalCachedUntil() {
        return walletJournalCachedUntil;
    }

    public Date getKillLogCachedUntil() {
        return killLogCachedUntil;
    }

    public Date getMarketOrdersCachedUntil() {
        return marketOrdersCachedUntil;
    }

    /**
     * Returns the map held in the field rather than a copy, so changes made by callers are visible
     * through this character.
     */
    public Map<SkillGroup, GroupedLearnedSkills> getGroupedSkills() {
        return groupedSkills;
    }

    public Map<CertificateCategory, GroupedCertificates> getGroupedCertificates() {
        return groupedCertificates;
    }

    public List<LearnedSkill> getSkills() {
        return skills;
    }

    public List<String> getTitles() {
        return titles;
    }

    /**
     * Get the character's ID.
     * @return The character's ID
     */

    public long getID() {
        return ID;
    }

    /**
     * Get the character's corporation membership.
     * @return the character's corporation
     */

    public Corporation getCorporation() {
        return corporation;
    }

    /**
     * Get the character's name.
     * @return The character's name
     */

    public String getName() {
        return name;
    }

    /**
     * Get the amount of ISK owned by this character.
     * @return Amount of ISK owned by this character
     */

    public double getBalance() {
        return balance;
    }

    /**
     * Gets the API  this character corresponds to.
     * @return The API this character corresponds to
     */

    public API getApi() {
        return api;
    }

    public String getBloodline() {
        return bloodline;
    }

    public long getCharisma() {
        return charisma;
    }

    public AttributeEnhancer getCharismaBonus() {
        return charismaBonus;
    }

    public String getCloneName() {
        return cloneName;
    }

    public long getCloneSkillPoints() {
        return cloneSkillPoints;
    }

    public String getGender() {
        return gender;
    }

    public long getIntelligence() {
        return intelligence;
    }

    public AttributeEnhancer getIntelligenceBonus() {
        return intelligenceBonus;
    }

    public long getMemory() {
        return memory;
    }

    public AttributeEnhancer getMemoryBonus() {
        return memoryBonus;
    }

    public long getPerception() {
        return perception;
    }

    public AttributeEnhancer getPerceptionBonus() {
        return perceptionBonus;
    }

    public String getRace() {
        return race;
    }

    public long getWillpower() {
        return willpower;
    }

    public AttributeEnhancer getWillpowerBonus() {
        return willpowerBonus;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Inner, non-static class, so each instance is tied to an enclosing Character; it holds one
     * skills row: the resolved Skill, its skill points and its trained level.
     */
    public class LearnedSkill {

        private Skill skill;
        private long SP;
        private long level;

        public LearnedSkill(Element row) throws JEveConfigurationException, JEveConnectionException, JEveParseException {
            // The typeID, skillpoints and level attributes must all be present and numeric, or
            // parsing throws NumberFormatException.
            skill = Eve.getInstance().getSkill(Long.parseLong(row.getAttributeValue("typeID")));
            SP = Long.parseLong(row.getAttributeValue("skillpoints"));
            level = Long.parseLong(row.getAttributeValue("level"));
        }

        @Override
        public String toString() {
            // A skill at level 4, for example, renders as the skill's own text followed by " level
            // 4".
            return skill.toString()+" level "+level;
        }

        public long getSP() {
            return SP;
        }

        public long getLevel() {
            return level;
        }

        public Skill getSkill() {
            return skill;
        }
    }

    /**
     * LinkedList of the learned skills of one SkillGroup, labeled by that group and filled by the
     * Character constructor in row order.
     */
    public class GroupedLearnedSkills extends LinkedList<LearnedSkill> {
        private SkillGroup group;

        public GroupedLearnedSkills(SkillGroup group) {
            super();
            this.group = group;
        }

        public SkillGroup getGroup() {
            return group;
        }

        @Override
        public String toString() {
            return group.toString();
        }
    }

    /**
     * Certificate counterpart of GroupedLearnedSkills, keyed and labeled by CertificateCategory.
     */
    public class GroupedCertificates extends LinkedList<Certificate> {
        private CertificateCategory category;

        public GroupedCertificates(CertificateCategory category) {
            super();
            this.category = category;
        }

        public CertificateCategory getCategory() {
            return category;
        }

        @Override
        public String toString() {
            return category.toString();
        }
    }

    /**
     * LinkedList of the assets that share one location, created and filled by getAssetList.
     */
    public class GroupedAssets extends LinkedList<AssetItem> {
        private mapDenormalize location;
        private Date cachedUntil;

        public GroupedAssets(mapDenormalize location, Date cachedUntil) {
            super();
            this.location = location;
            // Every group from one load receives the same assetListCachedUntil date, set before
            // the rows were read.
            this.cachedUntil = cachedUntil;
        }

        public Date getCachedUntil() {
            return cachedUntil;
        }

        public mapDenormalize getLocation() {
            return location;
        }
        @Override
        public String toString() {
            return location.toString();
        }
    }
}

package org.belrerex.eve.api;

import be.fomp.jeve.core.api.StandardAPI;
import be.fomp.jeve.core.api.connectors.JEveConnectionFactory;
import be.fomp.jeve.core.exceptions.JEveConfigurationException;
import be.fomp.jeve.core.exceptions.JEveConnectionException;
import be.fomp.jeve.core.exceptions.JEveParseException;

import java.awt.Image;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.xpath.XPath;

/**
 * Class containing all the static data from eveAPI
 */
public class Eve {

	private StandardAPI standardAPI;
	private List<SkillGroup> skillTree;
	private List<CertificateCategory> certificateTree;
	private Map<Long, Skill> allSkills;
	private Map<Long, Certificate> allCertificate;
	private Collection<RefType> refTypes;
	private Map<Long, RefType> allRefTypes;
	/**
	 * The one shared instance, created on the first call to getInstance and then reused along with
	 * every tree it has cached.
	 */
	private static Eve singleton;

	/**
	 * Get the unique instance
	 * @throws JEveConfigurationException
	 */
	public static Eve getInstance() throws JEveConfigurationException {
		// Only the first call builds the instance and its API connection; every later call returns
		// that same object.
		if (singleton == null) {
			singleton = new Eve();
		}
		return singleton;
	}

	/**
	 *
	 * @param size of the wanted picture
	 * @param characterID character id of which we want the picture
	 * @return an image corresponding to the character
	 * @throws JEveConnectionException
	 * @throws JEveParseException
	 */
	public Image getPortrait(int size, long characterID) throws JEveConnectionException, JEveParseException {
		return standardAPI.getPortrait(size, characterID);
	}

	/**
	 * Returns the skill corresponding to the given id
	 */
	public Skill getSkill(long skillID) throws JEveConnectionException, JEveParseException {
		// The skill map is filled only as a side effect of loading the full skill tree, so the
		// first lookup costs one API call. An unknown ID returns null.
		if (allSkills == null) {
			this.getSkillTree(true);
		}
		return allSkills.get(skillID);
	}

	/**
	 * Returns the certificate corresponding to the given id
	 */
	public Certificate getCertificate(long certificateID) throws JEveConnectionException, JEveParseException {
		// The certificate map is filled by getCertificateTree. An unknown ID returns null.
		if (allCertificate == null) {
			this.getCertificateTree();
		}
		return allCertificate.get(certificateID);
	}

	/**
	 * Private, so instances come only from getInstance. Throws if the jEve connection factory
	 * cannot be configured.
	 */
	private Eve() throws JEveConfigurationException {
		standardAPI = JEveConnectionFactory.createFactory().getStandardConnection();
	}

	/**
	 * @return the list of all {@link CertificateCategory} and certificates of the eve universe
	 * @throws JEveConnectionException
	 * @throws JEveParseException
	 */
	public List<CertificateCategory> getCertificateTree() throws JEveConnectionException, JEveParseException {
		// Loaded once and cached, so later calls return the same list without contacting the API.
		if (certificateTree == null) {
			Document document = standardAPI.getCertificateTree();
			certificateTree = new ArrayList<CertificateCategory>();
			allCertificate = new Hashtable<Long, Certificate>();
			try {
				XPath x;
				x = XPath.newInstance("/eveapi/result/rowset/row");
				@SuppressWarnings("unchecked") // there is no "correct" cast
				List<Element> l = x.selectNodes(document);
				for (Element groupElem : l) {
					CertificateCategory group = new CertificateCategory(groupElem);
					certificateTree.add(group);
					for (CertificateClass c : group.getClasses()) {
						for (Certificate certificate : c.getCertificates()) {
							allCertificate.put(certificate.getID(), certificate);
						}
					}
				}

				// Map all the required certificates requirements
				for (Certificate certificate : allCertificate.values()) {
					// Links are resolved only after every certificate is in the map, because a
					// requirement may name a certificate from a later category. An ID that is not
					// in the map leaves the certificate null.
					for (RequiredCertificate rc : certificate.getRequiredCertificate()) {
						rc.setCertificate(allCertificate.get(rc.getID()));
					}
				}

			} catch (JDOMException e1) {
				// The tree is reset so that the next call loads it again instead of returning a
				// partly built list.
				certificateTree = null;
				throw new JEveParseException();
			}
		}
		return certificateTree;
	}

	/**
	 * Get the ref type referenced by the given id
	 * @throws JEveConnectionException
	 * @throws JEveParseException
	 */
	public RefType getRefType(long refTypeID) throws JEveConnectionException, JEveParseException {
		// The first lookup loads the full ref type list.
		if (allRefTypes == null) {
			getRefTypes(true);
		}
		return allRefTypes.get(refTypeID);
	}

	/**
	 * A collection of all refTypes returned with the API
	 * @throws JEveConnectionException
	 * @throws JEveParseException
	 */
	public Collection<RefType> getRefTypes(boolean full) throws JEveConnectionException, JEveParseException {
		// Cached after the first call, so the full flag only matters then. Later calls return the
		// cached collection whatever they pass.
		if (refTypes == null) {
			Document document = standardAPI.getRefTypes(full);
			refTypes = new ArrayList<RefType>();
			// A TreeMap keeps the ref types ordered by ID.
			allRefTypes = new TreeMap<Long, RefType>();
			try {
				XPath x;
				x = XPath.newInstance("/eveapi/result/rowset/row");
				@SuppressWarnings("unchecked") // there is no "correct" cast
				List<Element> l = x.selectNodes(document);
				for (Element refTypeElement : l) {
					RefType refType = new RefType(refTypeElement);
					refTypes.add(refType);
					allRefTypes.put(refType.getID(), refType);
				}
			} catch (JDOMException e1) {
				refTypes = null;
				throw new JEveParseException();
			}
		}
		return refTypes;
	}

	/**
	 * @return the list of all {@link SkillGroup} and skills of the eve universe
	 * @throws JEveConnectionException
	 * @throws JEveParseException
	 */
	public List<SkillGroup> getSkillTree(boolean full) throws JEveConnectionException, JEveParseException {
		// Cached after the first call, so the full flag only matters then.
		if (skillTree == null) {
			Document document = standardAPI.getSkillTree(full);
			skillTree = new ArrayList<SkillGroup>();
			allSkills = new Hashtable<Long, Skill>();
			try {
				XPath x;
				x = XPath.newInstance("/eveapi/result/rowset/row");
				@SuppressWarnings("unchecked") // there is no "correct" cast
				List<Element> l = x.selectNodes(document);
				for (Element skillGroupElement : l) {
					SkillGroup skillGroup = new SkillGroup(skillGroupElement);
					skillTree.add(skillGroup);
					for (Skill skill : skillGroup.getSkills()) {
						allSkills.put(skill.getID(), skill);
					}
				}
				// Map all the required skill requirements
				for (SkillGroup skillGroup : skillTree) {
					for (Skill skill : skillGroup.getSkills()) {
						for (RequiredSkill rs : skill.getRequiredSkills()) {
							rs.setSkill(allSkills.get(rs.getID()));
						}
					}
				}

			} catch (JDOMException e1) {
				skillTree = null;
				throw new JEveParseException();
			}
		}
		return skillTree;
	}

	/**
	 * Each call builds a new API object, and new connections, for the given key.
	 */
	public Account getAccount(long userID, String apiKey, boolean fullAccess) throws JEveConfigurationException {
		API api = new API(userID, apiKey, standardAPI);

		if (fullAccess) {
			api.setFullAPI(JEveConnectionFactory.createFactory().getFullConnection());
		}
		api.setLimitedAPI(JEveConnectionFactory.createFactory().getLimitedConnection());

		return new Account(api);
	}

	/**
	 * Maps each returned name to its character ID, both as strings. It is empty when no rows come
	 * back, and a repeated name keeps the last row.
	 */
	public Map<String, String> getCharacterID(String name) throws JEveConnectionException, JEveParseException {
		try {
			Document characterIDs = standardAPI.getCharacterID(name);
			Map<String, String> result = new HashMap<String, String>();
			XPath x = XPath.newInstance("/eveapi/result/rowset/row");
			for (Element elem : (List<Element>) x.selectNodes(characterIDs)) {
				result.put(elem.getAttributeValue("name"), elem.getAttributeValue("characterID"));
			}
			return result;
		} catch (JDOMException e1) {
			throw new JEveParseException();
		}
	}
}

/*
 * Runs the application's main window: a left pane with a search box above either the explorer tree
 * or a search-result table, and a right detail pane that is rebuilt each time a tree node or
 * result row is selected. Both selection listeners pass the chosen object to displayValue, which
 * picks a detail panel from the object's runtime type. Searching walks parts of the tree model,
 * adds matches from the static data classes, and replaces the tree with a result table; the stop
 * button or an empty query puts the tree back. Window size, state and divider position are read
 * from EveXplorer preferences in the constructor and written back in windowClosing.
 */
package org.belrerex.evexplorer;

import be.fomp.jeve.core.exceptions.JEveConfigurationException;
import be.fomp.jeve.core.exceptions.JEveConnectionException;
import be.fomp.jeve.core.exceptions.JEveParseException;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.SplashScreen;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeModel;

import org.belrerex.eve.api.Alliance;
import org.belrerex.eve.api.AssetItem;
import org.belrerex.eve.api.AttributeEnhancer;
import org.belrerex.eve.api.Certificate;
import org.belrerex.eve.api.Character;
import org.belrerex.eve.api.Character.GroupedAssets;
import org.belrerex.eve.api.Character.GroupedCertificates;
import org.belrerex.eve.api.Character.GroupedLearnedSkills;
import org.belrerex.eve.api.Character.LearnedSkill;
import org.belrerex.eve.api.Corporation;
import org.belrerex.eve.api.Kill;
import org.belrerex.eve.api.RequiredCertificate;
import org.belrerex.eve.api.RequiredSkill;
import org.belrerex.eve.api.Skill;
import org.belrerex.eve.api.SkillGroup;
import org.belrerex.eve.datas.InvCategory;
import org.belrerex.eve.datas.InvGroup;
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
import org.belrerex.evexplorer.containers.PanelAbout;
import org.belrerex.evexplorer.containers.PanelAcquiredCertificates;
import org.belrerex.evexplorer.containers.PanelAcquiredCertificatesCategory;
import org.belrerex.evexplorer.containers.PanelAgent;
import org.belrerex.evexplorer.containers.PanelAlliance;
import org.belrerex.evexplorer.containers.PanelAlliances;
import org.belrerex.evexplorer.containers.PanelAssetItems;
import org.belrerex.evexplorer.containers.PanelCertificate;
import org.belrerex.evexplorer.containers.PanelCharacter;
import org.belrerex.evexplorer.containers.PanelConstellation;
import org.belrerex.evexplorer.containers.PanelCorporation;
import org.belrerex.evexplorer.containers.PanelFaction;
import org.belrerex.evexplorer.containers.PanelInvCategory;
import org.belrerex.evexplorer.containers.PanelInvGroup;
import org.belrerex.evexplorer.containers.PanelKill;
import org.belrerex.evexplorer.containers.PanelKillLog;
import org.belrerex.evexplorer.containers.PanelLearnedSkillGroup;
import org.belrerex.evexplorer.containers.PanelLearnedSkills;
import org.belrerex.evexplorer.containers.PanelNPCCorporation;
import org.belrerex.evexplorer.containers.PanelNPCCorporationDivision;
import org.belrerex.evexplorer.containers.PanelOrders;
import org.belrerex.evexplorer.containers.PanelRace;
import org.belrerex.evexplorer.containers.PanelRegion;
import org.belrerex.evexplorer.containers.PanelSkill;
import org.belrerex.evexplorer.containers.PanelSolarSystem;
import org.belrerex.evexplorer.containers.PanelStation;
import org.belrerex.evexplorer.containers.PanelTransactions;
import org.belrerex.evexplorer.containers.PanelUniverse;
import org.belrerex.evexplorer.containers.PanelWalletJournal;
import org.belrerex.evexplorer.containers.invtype.PanelInvType;
import org.belrerex.evexplorer.containers.invtype.PanelOwnedContainer;
import org.belrerex.evexplorer.containers.invtype.PanelOwnedShip;
import org.belrerex.evexplorer.models.ModelMainTree;
import org.belrerex.evexplorer.models.ModelSearchResultTable;

/**
 * Registers itself as the listener for the tree, the window, the toolbar and search buttons, the
 * result table's selection, and the search field's focus and keys, so every UI event is routed
 * through the methods below.
 */
public class FrameMain extends JFrame implements TreeExpansionListener, TreeWillExpandListener, WindowListener, ActionListener, TreeSelectionListener, ListSelectionListener, FocusListener, KeyListener
{
	/**
	 * Preference keys for the saved window width, height, extended state and divider position; the
	 * constructor reads them and windowClosing writes them.
	 */
	private static final String PREF_WIDTH = "frameMain.width";
	private static final String PREF_HEIGHT = "frameMain.height";
	private static final String PREF_STATE = "frameMain.state";
	private static final String SPLIT_LOCATION = "frameMain.splitlocation"; 	

	private JTree treeExplorer = new JTree();
	/**
	 * Holds exactly one child at a time, the current detail panel, laid out with constraintsForm.
	 */
	private JPanel panelDetail = new JPanel(new GridBagLayout());
	private JTextField textSearch = new JTextField();
	private JButton buttonSearch, buttonSearchStop;
	/**
	 * Its content is rebuilt on demand: createPanelTree fills it with the search row and the tree,
	 * and search fills it with the search row, a stop button and the result table.
	 */
	private JPanel panelTree = new JPanel(new GridBagLayout());
	private JTable tableSearchResult = new JTable();
	/**
	 * Tree pane on the left, detail pane on the right; both panels are fields, so they exist
	 * before the split pane is built from them.
	 */
	private JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, panelTree, panelDetail); 

	/**
	 * Shared by every detail panel: a single cell at 0,0 with weight 1.0 both ways and BOTH fill,
	 * so the panel takes the whole detail area.
	 */
	private GridBagConstraints constraintsForm = new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, Insets.NONE, 0, 0);

	/**
	 * Building the tree model can fail with API or database errors, and those are passed to the
	 * caller instead of being handled here.
	 */
	public FrameMain() throws JEveConfigurationException, JEveConnectionException, JEveParseException, SQLException
	{
		super(String.format(EveXplorer.getString("framemain_title"), EveXplorer.getString("version")));
		treeExplorer.setModel(new ModelMainTree());
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setContentPane(createComponents());
		setIconImage(EveXplorer.getImage("evexplorerlogo"));
		setPreferredSize(new Dimension(EveXplorer.getPreference(PREF_WIDTH, 1000), EveXplorer.getPreference(PREF_HEIGHT, 700)));
		setExtendedState(EveXplorer.getPreference(PREF_STATE, NORMAL));
		addWindowListener(this);
		// pack must run before the divider check below, because getWidth is only meaningful once
		// the frame has been sized.
		pack();
		
		// The saved divider position must leave at least 100 pixels on each side, otherwise 300 is
		// used; for example, with a frame 1000 wide, a saved 950 is outside 100..900 and becomes
		// 300.
		int pref = EveXplorer.getPreference(SPLIT_LOCATION, 300);
		if ((pref < 100) || (pref > getWidth() - 100))
			pref = 300;
		splitPane.setDividerLocation(pref);
		
		setVisible(true);

		// on ferme al slash screen au pire des cas
		SplashScreen splash = SplashScreen.getSplashScreen();
		if (splash != null)
			splash.close();
	}

	/**
	 * Builds the toolbar and the split pane, wires the tree, buttons, search field and result
	 * table to this frame's listener methods, and returns the root panel used as the content pane.
	 */
	private Container createComponents()
	{
		JPanel panel = new JPanel(new GridBagLayout());
		JToolBar toolbar =  new JToolBar();
		
		treeExplorer.setRootVisible(false);
		treeExplorer.addTreeSelectionListener(this);
		treeExplorer.addTreeWillExpandListener(this);
		treeExplorer.addTreeExpansionListener(this);
		treeExplorer.setEditable(false);
		// With the root hidden, root handles are needed so the top-level children can still be
		// expanded.
		treeExplorer.setShowsRootHandles(true);
		
		JButton buttonOptions = new JButton(EveXplorer.getIcon("keys"));
		buttonOptions.setToolTipText(EveXplorer.getString("button_options"));
		buttonOptions.addActionListener(this);
		// Each button's action command is the string actionPerformed compares against to choose
		// what to do.
		buttonOptions.setActionCommand("options");
		
		JButton buttonAbout = new JButton(EveXplorer.getIcon("about"));
		buttonAbout.setToolTipText(EveXplorer.getString("button_about"));
		buttonAbout.addActionListener(this);
		buttonAbout.setActionCommand("about");
		
		JButton buttonSearchOptions = new JButton(EveXplorer.getIcon("search"));
		buttonSearchOptions.setToolTipText(EveXplorer.getString("button_searchoptions"));
		buttonSearchOptions.addActionListener(this);
		buttonSearchOptions.setActionCommand("searchoptions");

		toolbar.add(buttonOptions);
		toolbar.add(buttonSearchOptions);
		toolbar.add(buttonAbout);

		panel.add(toolbar, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.NONE, 0, 0));
		panel.add(splitPane, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.NONE, 0, 0));

		textSearch.addFocusListener(this);
		textSearch.addKeyListener(this);
		buttonSearch = new JButton(EveXplorer.getIcon("find"));
		buttonSearch.setToolTipText(EveXplorer.getString("label_search"));
		buttonSearch.setActionCommand("search");
		buttonSearch.addActionListener(this);
		// Starts disabled because the field is empty; keyReleased turns it on once the trimmed
		// text is non-empty.
		buttonSearch.setEnabled(false);
		buttonSearchStop = new JButton(EveXplorer.getIcon("stop"));
		buttonSearchStop.setActionCommand("searchstop");
		buttonSearchStop.addActionListener(this);
		tableSearchResult.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Selection changes in the result table go to valueChanged(ListSelectionEvent), which
		// shows the chosen object in the detail pane.
		tableSearchResult.getSelectionModel().addListSelectionListener(this);

		// The about panel fills the detail pane until the first selection replaces it.
		panelDetail.add(new PanelAbout(), constraintsForm);
		createPanelTree();
		return panel;
	}
	
	/**
	 * Restores the tree view, dropping the stop button and the result table if a search had
	 * replaced them; it is called at startup, on stop, for an empty query and after a failed
	 * search.
	 */
	private void createPanelTree()
	{
		// Hiding the panel before removeAll and showing it again after the adds gets it laid out
		// anew with its new children.
		panelTree.setVisible(false);
		panelTree.removeAll();
		
		panelTree.add(textSearch, new GridBagConstraints(0, 0, 1, 1, 0.5, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT, 0, 0));
		panelTree.add(buttonSearch, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT, 0, 0));
		panelTree.add(new JScrollPane(treeExplorer), new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTBOTTOM, 0, 0));

		panelTree.setVisible(true);
	}

	/**
	 * Depth-first walk that adds to result every descendant of node whose text contains the
	 * current query, ignoring case.
	 */
	private void recursiveSearch(TreeModel model, Object node, Collection<Object> result)
	{
		// The subtrees of these node types are not entered; a node of these types can still be
		// matched by its parent's loop, only its children are not visited.
		if ((node instanceof Skill) || (node instanceof Certificate) || (node instanceof ModelMainTree.GroupedSkillNode) || (node instanceof ModelMainTree.AssetListNode) || (node instanceof ModelMainTree.KillLogNode) || (node instanceof GroupedCertificates) || (node instanceof AttributeEnhancer) || (node instanceof RequiredCertificate) || (node instanceof RequiredSkill))
			return;
		
		// The query is read again from the field on each call; within a single search it is the
		// same trimmed, lower-cased text that search uses.
		String search = textSearch.getText().trim().toLowerCase();
		int child = model.getChildCount(node);
		for (int n = 0; n < child; n++)
		{
			Object nodeChild = model.getChild(node, n);
			// Labels (Strings), AttributeEnhancer, SkillGroup, GroupedCertificates and any class
			// whose simple name ends in "Node" are never added as matches, though the walk below
			// still goes into their children. A child whose toString is "Rifter" matches the query
			// "rif" because both sides are lower-cased.
			if (!(nodeChild instanceof String) && !(nodeChild instanceof AttributeEnhancer) && !(nodeChild instanceof SkillGroup) && !(nodeChild instanceof GroupedCertificates) && !nodeChild.getClass().getSimpleName().endsWith("Node"))
				if (nodeChild.toString().toLowerCase().contains(search))
					result.add(nodeChild);
			// Recursion happens whether or not the child matched, so matches deeper down are found
			// under a non-matching parent.
			recursiveSearch(model, nodeChild, result);
		}
	}

	/**
	 * Builds the result list in a fixed order, first tree matches and then database matches, and
	 * swaps the tree for the result table; exceptions propagate to the caller before the cursor is
	 * reset.
	 */
	private void search() throws SQLException, JEveConnectionException, JEveParseException, JEveConfigurationException
	{
		String search = textSearch.getText().toLowerCase().trim();
		// A blank or all-space query shows the tree again instead of searching.
		if (search.length() == 0)
		{
			createPanelTree();
			return;
		}

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		List<Object> result = new ArrayList<Object>();
		
		TreeModel model = treeExplorer.getModel();
		Object root = model.getRoot();
		
		// Which top-level children of the root are searched depends on whether any account is
		// configured: indexes 0, 4 and 5, plus 1 when corporations are searched, with accounts, or
		// 2 and 3 without any account.
		if (!EveXplorer.getAccounts().isEmpty())
		{
			recursiveSearch(model, model.getChild(root, 0), result);
			
			// The searchCorporations preference defaults to "no"; in that case only alliance names
			// are matched, taken from the first account's alliance list, instead of walking the
			// corporations subtree.
			if (EveXplorer.getPreference("searchCorporations", "no").equals("yes"))
				recursiveSearch(model, model.getChild(root, 1), result); // corporations
			else
			{
				List<Alliance> alliances = EveXplorer.getAccounts().get(0).getAllianceList(true);
				for (Alliance alliance: alliances)
					if (alliance.toString().toLowerCase().contains(search))
						result.add(alliance);
			}

			recursiveSearch(model, model.getChild(root, 4), result);
			recursiveSearch(model, model.getChild(root, 5), result);
		}
		else // no account
		{
			recursiveSearch(model, model.getChild(root, 2), result);
			recursiveSearch(model, model.getChild(root, 3), result);
		}
		
		// Each data class appends its own matches for the query to the same list, so the table
		// lists them in this call order, after the tree matches.
		chrRace.searchString(search, result);
		chrFaction.searchString(search, result);
		InvType.searchString(search, result);
		crpNPCCorporation.searchString(search, result);
		mapRegion.searchString(search, result);
		mapConstellation.searchString(search, result);
		mapSolarSystem.searchString(search, result);
		staStation.searchString(search, result);
		agtAgent.searchString(search, result);
		
		// The result table spans three columns so it sits under the search field, the search
		// button and the stop button.
		tableSearchResult.setModel(new ModelSearchResultTable(result));
		panelTree.setVisible(false);
		panelTree.removeAll();
		panelTree.add(textSearch, new GridBagConstraints(0, 0, 1, 1, 0.5, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT, 0, 0));
		panelTree.add(buttonSearch, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT, 0, 0));
		panelTree.add(buttonSearchStop, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTRIGHT, 0, 0));
		panelTree.add(new JScrollPane(tableSearchResult), new GridBagConstraints(0, 1, 3, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, Insets.TOPLEFTBOTTOM, 0, 0));
		panelTree.setVisible(true);
		
		setCursor(Cursor.getDefaultCursor());
		System.gc();
	}
	
	///////////////
	// listeners
	///////////////

	@Override
	public void valueChanged(TreeSelectionEvent e)
	{
		// Shows the object at the end of the selected path.
		displayValue(e.getPath().getLastPathComponent());
	}

	/**
	 * Replaces the detail pane's content with a panel chosen by the node's runtime type; the first
	 * matching test wins, and an object matching none of them leaves the pane empty. API, database
	 * and reflection errors are caught here and reported in dialogs or a bug-report frame.
	 */
	public void displayValue(Object node)
	{
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		panelDetail.setVisible(false);
		panelDetail.removeAll();
		try
		{
			// A plain Skill, like a RequiredSkill's skill, is shown with null as the second
			// argument; only a LearnedSkill passes itself there.
			if (node instanceof Skill)
				panelDetail.add(new PanelSkill((Skill) node, null), constraintsForm);
			else if (node instanceof RequiredSkill)
				panelDetail.add(new PanelSkill(((RequiredSkill) node).getSkill(), null), constraintsForm);
			else if (node instanceof Alliance)
				panelDetail.add(new PanelAlliance((Alliance) node), constraintsForm);
			else if (node instanceof Corporation)
				panelDetail.add(new PanelCorporation((Corporation) node), constraintsForm);
			else if (node instanceof LearnedSkill)
			{
				LearnedSkill learned = (LearnedSkill) node;
				panelDetail.add(new PanelSkill(learned.getSkill(), learned), constraintsForm);
			}
			else if (node instanceof GroupedLearnedSkills)
				panelDetail.add(new PanelLearnedSkillGroup((GroupedLearnedSkills) node), constraintsForm);
			else if (node instanceof Character)
				panelDetail.add(new PanelCharacter((Character) node), constraintsForm);
			else if (node instanceof AttributeEnhancer)
				panelDetail.add(new PanelInvType(((AttributeEnhancer) node).getName()), constraintsForm);
			else if (node instanceof ModelMainTree.GroupedSkillNode)
				panelDetail.add(new PanelLearnedSkills ((ModelMainTree.GroupedSkillNode) node), constraintsForm);
			else if (node instanceof InvType)
			{
				PanelInvType panelInv = null;
				InvType invType = (InvType) node;
				try
				{
					// The panel class is looked up from the item's group name: a group named G
					// gives the class org.belrerex.evexplorer.containers.invtype.PanelG, built
					// with its InvType constructor.
					String panelName = "org.belrerex.evexplorer.containers.invtype.Panel" + invType.getGroup().getName();
					Class<?> classPanelInvType = Class.forName(panelName);
					// An exception thrown inside that constructor arrives wrapped in
					// InvocationTargetException and is handled by the outer catch, which reports
					// its cause.
					panelInv = (PanelInvType) classPanelInvType.getConstructor(InvType.class).newInstance(invType);
				}
				catch (ClassNotFoundException | NoSuchMethodException e)
				{
				}
				
				// When no class exists for that group name, or it has no InvType constructor, the
				// generic PanelInvType is used.
				if (panelInv == null)
					panelInv = new PanelInvType(invType);
				panelDetail.add(panelInv, constraintsForm);
			}
			else if (node instanceof InvCategory)
				panelDetail.add(new PanelInvCategory((InvCategory) node), constraintsForm);
			else if (node instanceof InvGroup)
				panelDetail.add(new PanelInvGroup((InvGroup) node), constraintsForm);
			else if (node instanceof agtAgent)
				panelDetail.add(new PanelAgent((agtAgent) node), constraintsForm);
			else if (node instanceof chrRace)
				panelDetail.add(new PanelRace((chrRace) node), constraintsForm);
			else if (node instanceof chrFaction)
				panelDetail.add(new PanelFaction((chrFaction) node), constraintsForm);
			else if (node instanceof crpNPCCorporation)
				panelDetail.add(new PanelNPCCorporation((crpNPCCorporation) node), constraintsForm);
			else if (node instanceof crpNPCCorporationDivision)
				panelDetail.add(new PanelNPCCorporationDivision((crpNPCCorporationDivision) node), constraintsForm);
			else if (node instanceof Certificate)
				panelDetail.add(new PanelCertificate((Certificate) node), constraintsForm);
			else if (node instanceof RequiredCertificate)
				panelDetail.add(new PanelCertificate(((RequiredCertificate) node).getCertificate()), constraintsForm);
			else if (node instanceof ModelMainTree.GroupedCertificateNode)
				panelDetail.add(new PanelAcquiredCertificates((ModelMainTree.GroupedCertificateNode) node), constraintsForm);
			else if (node instanceof GroupedCertificates)
				panelDetail.add(new PanelAcquiredCertificatesCategory((GroupedCertificates) node), constraintsForm);
			else if (node instanceof AssetItem)
			{
				InvType type = ((AssetItem) node).getType();
				// An asset with a null type adds no panel. Items in the Ship category get the
				// owned-ship panel, items in the Cargo Container or Secure Cargo Container groups
				// get the owned-container panel, and anything else gets the generic type panel.
				if (type != null)
					if (type.getGroup().getCategory().getName().equals("Ship"))
						panelDetail.add(new PanelOwnedShip(type, (AssetItem) node), constraintsForm);
					else if (type.getGroup().getName().equals("Cargo Container") || type.getGroup().getName().equals("Secure Cargo Container"))
						panelDetail.add(new PanelOwnedContainer(type, (AssetItem) node), constraintsForm);
					else
						panelDetail.add(new PanelInvType(type), constraintsForm);
			}
			else if (node instanceof GroupedAssets)
			{
				GroupedAssets group = (GroupedAssets) node;
				// List panels receive both the data and its cached-until value taken from the same
				// source, the group or the character.
				panelDetail.add(new PanelAssetItems(group, group.getCachedUntil()), constraintsForm);
			}
			else if (node instanceof ModelMainTree.AssetListNode)
			{
				Character character = ((ModelMainTree.AssetListNode) node).getCharacter();
				panelDetail.add(new PanelAssetItems(character.getAssetList(), character.getAssetListCachedUntil()), constraintsForm);
			}
			else if (node instanceof ModelMainTree.TransactionsNode)
			{
				Character character = ((ModelMainTree.TransactionsNode) node).getCharacter();
				panelDetail.add(new PanelTransactions(character.getTransactions(), character.getTransactionCachedUntil()), constraintsForm);
			}
			else if (node instanceof ModelMainTree.TransactionsFiltered)
			{
				ModelMainTree.TransactionsFiltered filtered = (ModelMainTree.TransactionsFiltered) node;
				Character character = filtered.getCharacter();
				// The filtered node's label selects which subset of the character's transactions
				// is listed; the filtered market-orders node below works the same way.
				panelDetail.add(new PanelTransactions(character.getTransactionsByType(filtered.getLabel()), character.getTransactionCachedUntil()), constraintsForm);
			}
			else if (node instanceof ModelMainTree.WalletJournalNode)
			{
				Character character = ((ModelMainTree.WalletJournalNode) node).getCharacter();
				panelDetail.add(new PanelWalletJournal(character.getWalletJournal(), character.getWalletJournalCachedUntil()), constraintsForm);
			}
			else if (node instanceof ModelMainTree.KillLogNode)
			{
				Character character = ((ModelMainTree.KillLogNode) node).getCharacter();
				panelDetail.add(new PanelKillLog(character.getKillLog(), character.getKillLogCachedUntil()), constraintsForm);
			}
			else if (node instanceof ModelMainTree.CharacterMarketOrdersNode)
			{
				Character character = ((ModelMainTree.CharacterMarketOrdersNode) node).getCharacter();
				panelDetail.add(new PanelOrders(character.getMarketOrders(), character.getMarketOrdersCachedUntil()), constraintsForm);
			}
			else if (node instanceof ModelMainTree.CharacterMarketOrdersFilteredNode)
			{
				ModelMainTree.CharacterMarketOrdersFilteredNode ordersFiltered = (ModelMainTree.CharacterMarketOrdersFilteredNode) node;
				Character character = ordersFiltered.getCharacter();
				panelDetail.add(new PanelOrders(character.getMarketOrdersByType(ordersFiltered.getLabel()), character.getMarketOrdersCachedUntil()), constraintsForm);
			}
			else if (node instanceof Kill)
				panelDetail.add(new PanelKill((Kill) node), constraintsForm);
			else if (node instanceof staStation)
				panelDetail.add(new PanelStation((staStation) node), constraintsForm);
			else if (node instanceof mapUniverse)
				panelDetail.add(new PanelUniverse((mapUniverse) node), constraintsForm);
			else if (node instanceof mapRegion)
				panelDetail.add(new PanelRegion((mapRegion) node), constraintsForm);
			else if (node instanceof mapConstellation)
				panelDetail.add(new PanelConstellation((mapConstellation) node), constraintsForm);
			else if (node instanceof mapSolarSystem)
				panelDetail.add(new PanelSolarSystem((mapSolarSystem) node), constraintsForm);
			else if (node instanceof ModelMainTree.ConstellationsNode)
				panelDetail.add(new PanelRegion(((ModelMainTree.ConstellationsNode) node).getRegion()), constraintsForm);
			else if ((node instanceof String) && node.equals(EveXplorer.getString("node_alliances")))
				panelDetail.add(new PanelAlliances(), constraintsForm);
			// Reached only when no exception was thrown, after the new panel has been added.
			panelDetail.setVisible(true);
		}
		catch (JEveConfigurationException e)
		{
			JOptionPane.showMessageDialog(null, EveXplorer.getString("error_apidownload_message"), EveXplorer.getString("error_apidownload_title"), JOptionPane.ERROR_MESSAGE);
		}
		catch (JEveConnectionException e)
		{
			JOptionPane.showMessageDialog(null, EveXplorer.getString("error_apiconnect_message"), EveXplorer.getString("error_apidownload_title"), JOptionPane.ERROR_MESSAGE);
		}
		catch (JEveParseException e)
		{
			// The parse error's message text selects the dialog: an API retry delay or an
			// access-level message is shown with the message inserted, and any other parse error
			// also deletes the cache folder.
			if (e.getMessage().contains("retry after"))
				JOptionPane.showMessageDialog(null, String.format(EveXplorer.getString("label_error_retryafter"), e.getMessage()), EveXplorer.getString("error_apidownload_title"), JOptionPane.ERROR_MESSAGE);
			else if (e.getMessage().contains("Current security level not high enough"))
				JOptionPane.showMessageDialog(null, String.format(EveXplorer.getString("label_error_apikey"), e.getMessage()), EveXplorer.getString("error_apidownload_title"), JOptionPane.ERROR_MESSAGE);
			else
			{
				e.printStackTrace();
				JOptionPane.showMessageDialog(null, EveXplorer.getString("error_apidownload_message"), EveXplorer.getString("error_apidownload_title"), JOptionPane.ERROR_MESSAGE);
				EveXplorer.deleteCacheFolder();
			}
		}
		catch (SQLException e)
		{
			e.printStackTrace();
			// The database name is placed into the error message through String.format.
			JOptionPane.showMessageDialog(null, String.format(EveXplorer.getString("error_database"), EveXplorer.getDatabaseName()), EveXplorer.getString("error_database_title"), JOptionPane.ERROR_MESSAGE);
		}
		catch (InvocationTargetException e)
		{
			// The wrapped cause, not the reflection wrapper, is printed and sent to the bug
			// report.
			e.getCause().printStackTrace();
			new FrameBugReport(null, e.getCause());
		}
		catch (Exception e)
		{
			new FrameBugReport(null, e);
		}

		// Runs after the try block on both success and handled errors.
		setCursor(Cursor.getDefaultCursor());
	}
	
	/////////////
	// listener
	/////////////
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		// Dispatches on the action commands given to the buttons in createComponents.
		if (e.getActionCommand().equals("options"))
		{
			// After the accounts frame is created, a new tree model is built and installed; errors
			// while building it are shown in dialogs, and a parse error also deletes the cache
			// folder.
			new FrameAccounts(this);
			try
			{
				treeExplorer.setModel(new ModelMainTree());
			}
			catch (JEveConfigurationException excep)
			{
				JOptionPane.showMessageDialog(null, EveXplorer.getString("error_apidownload_message"), EveXplorer.getString("error_apidownload_title"), JOptionPane.ERROR_MESSAGE);
			}
			catch (JEveConnectionException excep)
			{
				JOptionPane.showMessageDialog(null, EveXplorer.getString("error_apiconnect_message"), EveXplorer.getString("error_apidownload_title"), JOptionPane.ERROR_MESSAGE);
			}
			catch (JEveParseException excep)
			{
				JOptionPane.showMessageDialog(null, EveXplorer.getString("error_apidownload_message"), EveXplorer.getString("error_apidownload_title"), JOptionPane.ERROR_MESSAGE);
				excep.printStackTrace();
				EveXplorer.deleteCacheFolder();
			}
			catch (SQLException eSql)
			{
				eSql.printStackTrace();
				JOptionPane.showMessageDialog(null, String.format(EveXplorer.getString("error_database"), EveXplorer.getDatabaseName()), EveXplorer.getString("error_database_title"), JOptionPane.ERROR_MESSAGE);
			}
		}
		else if (e.getActionCommand().equals("about"))
			new FrameAbout(this);
		else if (e.getActionCommand().equals("searchoptions"))
			new FrameSearchOptions(this);
		else if (e.getActionCommand().equals("search"))
		{
			try
			{
				search();
			}
			catch (Exception excep)
			{
				excep.printStackTrace();
				// Any failure while searching returns to the tree view, with the default cursor.
				setCursor(Cursor.getDefaultCursor());
				createPanelTree();
			}
		}
		else if (e.getActionCommand().equals("searchstop"))
			createPanelTree();
	}

	@Override
	public void windowOpened(WindowEvent arg0)
	{
	}

	@Override
	public void windowClosing(WindowEvent arg0)
	{
		// Width and height are saved only in the normal state, so closing while maximized keeps
		// the last normal size; the state and the divider position are always saved.
		if (getExtendedState() == JFrame.NORMAL)
		{
			EveXplorer.setPreference(PREF_WIDTH, getWidth());
			EveXplorer.setPreference(PREF_HEIGHT, getHeight());
		}

		EveXplorer.setPreference(PREF_STATE, getExtendedState());
		EveXplorer.setPreference(SPLIT_LOCATION, splitPane.getDividerLocation());
	}

	@Override
	public void windowClosed(WindowEvent arg0)
	{
	}

	@Override
	public void windowIconified(WindowEvent arg0)
	{
	}

	@Override
	public void windowDeiconified(WindowEvent arg0)
	{
	}

	@Override
	public void windowActivated(WindowEvent arg0)
	{
	}

	@Override
	public void windowDeactivated(WindowEvent arg0)
	{
	}

	@Override
	public void treeWillExpand(TreeExpansionEvent arg0) throws ExpandVetoException
	{
		// The wait cursor stays while the model loads the node's children and treeExpanded puts
		// the default cursor back; repaint requests a redraw after the cursor change.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		repaint();
	}

	@Override
	public void treeWillCollapse(TreeExpansionEvent arg0) throws ExpandVetoException
	{
	}

	@Override
	public void treeExpanded(TreeExpansionEvent arg0)
	{
		setCursor(Cursor.getDefaultCursor());
	}

	@Override
	public void treeCollapsed(TreeExpansionEvent arg0)
	{
	}

	@Override
	public void valueChanged(ListSelectionEvent e)
	{
		// Intermediate events fired while the user is still dragging the selection are ignored;
		// only the final one shows a value.
		if (e.getValueIsAdjusting() == false)
		{
			ListSelectionModel model = (ListSelectionModel) e.getSource();
			// A minimum index of -1 means the selection was cleared, so nothing is shown.
			if (model.getMinSelectionIndex() >= 0)
			{
				// Column -1 is passed to the search-result model, and whatever object it returns
				// for that row is handed to displayValue.
				Object result = tableSearchResult.getModel().getValueAt(model.getMinSelectionIndex(), -1); 
				displayValue(result);
			}
		}
	}

	@Override
	public void focusGained(FocusEvent e)
	{
		// Selecting all text on focus means the next keystroke replaces the previous query.
		textSearch.setSelectionStart(0);
		textSearch.setSelectionEnd(textSearch.getText().length());
	}

	@Override
	public void focusLost(FocusEvent e)
	{
	}

	@Override
	public void keyTyped(KeyEvent e)
	{
	}

	@Override
	public void keyPressed(KeyEvent e)
	{
	}

	/**
	 * The search button is enabled only while the trimmed text is non-empty, so a field holding
	 * only spaces leaves it disabled.
	 */
	@Override
	public void keyReleased(KeyEvent e)
	{
		// the text field already holds the typed character once the key is released
		buttonSearch.setEnabled(textSearch.getText().trim().length() > 0);
	}
}

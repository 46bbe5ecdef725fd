/*
 * Shared margins for GridBagConstraints: each constant puts a 5-pixel gap on the sides its name
 * lists and 0 on the others.
 */
package org.belrerex.evexplorer;

public class Insets {
	private final static int GAP = 5;
	/**
	 * java.awt.Insets is mutable, so changing one of these objects changes every layout that uses
	 * it.
	 */
	public final static java.awt.Insets NONE = new java.awt.Insets(0, 0, 0, 0);
	public final static java.awt.Insets ALL = new java.awt.Insets(GAP, GAP, GAP, GAP);
	public final static java.awt.Insets TOPLEFTRIGHT = new java.awt.Insets(GAP, GAP, 0, GAP);
	public final static java.awt.Insets TOPLEFT = new java.awt.Insets(GAP, GAP, 0, 0);
	public final static java.awt.Insets TOPLEFTBOTTOM = new java.awt.Insets(GAP, GAP, GAP, 0);
}

/*
 * Lists required certificates as rows of certificate class, certificate name and level icon. The
 * list is held as given and read on every JTable call, and each cell is derived afresh from the
 * RequiredCertificate at that row, so nothing is cached between calls.
 */
package org.belrerex.evexplorer.models;

import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.table.AbstractTableModel;

import org.belrerex.eve.api.RequiredCertificate;
import org.belrerex.evexplorer.EveXplorer;

/**
 * Model for RequiredCertificate table
 * 
 */
public class ModelRequiredCertificatesTable extends AbstractTableModel {

    /**
     * Required certificates
     */
    private List<RequiredCertificate> certificates;
    /**
     * Columns names
     */
    private String[] columns = {EveXplorer.getString("column_class"),
        EveXplorer.getString("column_skill"),
        EveXplorer.getString("column_level")};

    /**
     * Constructor
     * 
     * @param certificates
     */
    public ModelRequiredCertificatesTable(List<RequiredCertificate> certificates) {
        this.certificates = certificates;
    }

    public int getRowCount() {
        return certificates.size();
    }

    public int getColumnCount() {
        return columns.length;
    }

    @Override
    public String getColumnName(int columnIndex) {
        return columns[columnIndex];
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        switch (columnIndex){
            // The level column is typed ImageIcon so JTable's default renderer paints the icon
            // rather than its text.
            case 2: return ImageIcon.class;
            default: return String.class;
        }
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        RequiredCertificate certificate = certificates.get(rowIndex);
        switch (columnIndex) {
            case 0:
                // The class column reads through the certificate to its class, so both must be
                // non-null for toString to succeed.
                return certificate.getCertificate().getCertificateClass().toString();
            case 1:
                return certificate.getCertificate().toString();
            case 2:
                // Certificate levels share the skill-level icon keys: level 2 becomes
                // "skillstatus_at2".
                return EveXplorer.getIcon("skillstatus_at" + certificate.getLevel());
        }
        // Return null if error
        return null;
    }
}

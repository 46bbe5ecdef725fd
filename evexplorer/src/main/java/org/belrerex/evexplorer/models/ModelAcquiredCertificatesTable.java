/*
 * Table model of acquired certificates, one row per Certificate in the given list. It shows the
 * category, class and certificate as text, plus the grade as an icon. Rows are read straight from
 * the list passed in, and the getColumnClass value for column 3 makes the table render the grade
 * as an image instead of text.
 */
package org.belrerex.evexplorer.models;

import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.table.AbstractTableModel;

import org.belrerex.eve.api.Certificate;
import org.belrerex.evexplorer.EveXplorer;

public class ModelAcquiredCertificatesTable extends AbstractTableModel {

    /**
     * The list is held by reference; its size is the row count.
     */
    private List<Certificate> certs;

    private String[] columns = {
            EveXplorer.getString("column_category"),
            EveXplorer.getString("column_class"),
            EveXplorer.getString("column_cert"),
            EveXplorer.getString("column_grade")};

    public ModelAcquiredCertificatesTable(List<Certificate> certs) {
        this.certs = certs;
    }

    /* (non-Javadoc)
     * @see javax.swing.table.TableModel#getRowCount()
     */
    public int getRowCount() {
        return certs.size();
    }

    /* (non-Javadoc)
     * @see javax.swing.table.TableModel#getColumnCount()
     */
    public int getColumnCount() {
        return columns.length;
    }

    /* (non-Javadoc)
     * @see javax.swing.table.AbstractTableModel#getColumnName(int)
     */
    @Override
    public String getColumnName(int column) {
        return columns[column];
    }

    /* (non-Javadoc)
     * @see javax.swing.table.TableModel#getColumnClass(int)
     */
    @Override
    public Class<?> getColumnClass(int column) {
        switch (column) {
        // Declaring the grade column as ImageIcon lets JTable's default renderer draw the icon;
        // every other column is String.
        case 3: return ImageIcon.class;
        }
        return String.class;
    }

    /* (non-Javadoc)
     * @see javax.swing.table.TableModel#getValueAt(int, int)
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        Certificate cert = certs.get(rowIndex);
        switch (columnIndex) {
        // The category is reached through the certificate's class, so each certificate is expected
        // to have a class with a category.
        case 0: return cert.getCertificateClass().getCertificateCategory().toString();
        case 1: return cert.getCertificateClass().toString();
        case 2: return cert.toString();
        // The icon key is built by appending the grade, so grade 3 looks up "skillstatus_at3".
        case 3: return EveXplorer.getIcon("skillstatus_at"+cert.getGrade());
        }
        // Any column beyond 3 gives null.
        return null;
    }

}

/*
 * Reads meta group rows from the sample SQLite database, which SampleDatabase.open builds once
 * before the tests and hands to EveDB. It checks a known row and its linked graphic, and null for
 * a missing ID.
 */
package org.belrerex.eve.datas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.Test;

public class InvMetaGroupTest {

    @BeforeClass
    public static void openDatabase() throws Exception {
        SampleDatabase.open();
    }

    @Test
    public void readsAMetaGroupRowByIDAndNullForAnUnknownOne() throws Exception {
        InvMetaGroup techTwo = InvMetaGroup.read(2);
        assertEquals("Tech II", techTwo.toString());
        assertEquals("Advanced technology", techTwo.getDescription());
        assertEquals("Generic icon", techTwo.getGraphic().getDescription());
        assertNull(InvMetaGroup.read(99));
    }
}

/*
 * Checks the object graphs that Eve builds from the sample API pages. Skill groups and certificate
 * categories must point back to the same instances that Eve's ID lookups return, and so must the
 * requirements inside them. The name-to-ID lookup and a character's standings, read through an
 * account, are checked too. Each test fetches the instance from Eve.getInstance itself, so the
 * tests share whatever state that instance holds.
 */
package org.belrerex.eve.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class EveTest {

    @Test
    public void skillTreeLinksEachRequiredSkillToItsSkill() throws Exception {
        Eve eve = Eve.getInstance();
        List<SkillGroup> tree = eve.getSkillTree(true);
        assertEquals(3, tree.size());
        int links = 0;
        for (SkillGroup group : tree) {
            for (Skill skill : group.getSkills()) {
                // assertSame rather than assertEquals, because a skill must be the very object the
                // lookup by ID returns; links built from two separate reads would fail here.
                assertSame(group, skill.getGroup());
                assertSame(skill, eve.getSkill(skill.getID()));
                for (RequiredSkill required : skill.getRequiredSkills()) {
                    assertSame(eve.getSkill(required.getID()), required.getSkill());
                    // Counts every required-skill link across all groups; the sample data gives 13
                    // in all, so a dropped or duplicated link changes the total.
                    links++;
                }
            }
        }
        assertEquals(13, links);
        Skill logic = eve.getSkill(12376);
        // A required skill prints as the skill's name, the word level, and the required level.
        assertEquals("Analytical Mind level 4", logic.getRequiredSkills().get(0).toString());
        assertEquals("intelligence", logic.getPrimaryAttribute());
    }

    @Test
    public void certificateTreeLinksRequiredCertificatesAcrossCategories() throws Exception {
        Eve eve = Eve.getInstance();
        List<CertificateCategory> tree = eve.getCertificateTree();
        assertEquals("Core", tree.get(0).getName());
        Certificate standard = eve.getCertificate(2);
        assertEquals("Core Competency Grade 2", standard.toString());
        assertSame(eve.getSkill(3378), standard.getRequiredSkills().get(0).getSkill());
        // the second requirement lies in a later category
        assertSame(eve.getCertificate(20), standard.getRequiredCertificate().get(1).getCertificate());
        // The certificate's class leads back to the second category, the same object the tree list
        // holds at index 1.
        assertSame(tree.get(1), eve.getCertificate(20).getCertificateClass().getCertificateCategory());
    }

    @Test
    public void characterIDAnswersOnlyTheNamesAsked() throws Exception {
        Map<String, String> expected = new HashMap<String, String>();
        expected.put("Aleron Vask", "90000001");
        expected.put("Hadrik Loon", "90000003");
        // getCharacterID takes one comma-separated string and answers a map from each name found
        // to its ID as a string; names not asked for stay out of the map.
        assertEquals(expected, Eve.getInstance().getCharacterID("Aleron Vask, Hadrik Loon"));
        // An unknown name gives an empty map, not an entry with an empty ID.
        assertEquals(0, Eve.getInstance().getCharacterID("Nobody").size());
    }

    @Test
    public void standingsOfACharacterToAndFromOthers() throws Exception {
        Account account = Eve.getInstance().getAccount(1234567, "any key", true);
        Standings standings = new Standings(account.getApi(), 90000001);
        assertEquals(2, standings.getToCharacters().size());
        // The first of the two standings toward characters is the -10.0 one, so this assertion
        // depends on the order in which the collection iterates.
        Standings.Standing enemy = standings.getToCharacters().iterator().next();
        assertEquals("Hadrik Loon", enemy.getName());
        assertEquals(-10.0, enemy.getStanding(), 0.0);
        assertEquals("Ashen Fleet Industries", standings.getToCorporation().iterator().next().getName());
        assertEquals("Haras Kenno", standings.getFromAgents().iterator().next().getName());
        assertEquals(2, standings.getFromNPCCorporation().size());
        // A delta of 0.0 demands the exact parsed value, not a rounded one.
        assertEquals(0.8, standings.getFromFactions().iterator().next().getStanding(), 0.0);
    }
}

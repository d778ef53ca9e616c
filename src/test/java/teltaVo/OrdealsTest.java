/*
 * Each test plays one ordeal of the shipped dungeon by setting up the player, entering the
 * ordeal's room through the fixture's from helper, and pressing buttons or filling fields in the
 * window that ordeal(partie) returns. Outcomes are read back from the player, the rooms and the
 * game's command lock. Every player starts at 3 lives and a score of 50, so each reward or loss
 * shows as a difference from those numbers. Swing components are only changed inside edt
 * runnables, and click is used to press buttons, so all widget work stays on the event thread.
 */
package teltaVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static teltaVo.GameFixture.click;
import static teltaVo.GameFixture.edt;
import static teltaVo.GameFixture.find;
import static teltaVo.GameFixture.from;
import static teltaVo.GameFixture.ordeal;
import static teltaVo.GameFixture.room;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import lorbeDor.OrdealFrame;

import org.junit.Test;

/**
 * Each ordeal of the shipped dungeon, met by walking into its room and played through the buttons
 * of its window.
 */
public class OrdealsTest extends InAGame {

    @Test
    public void aFightWonGivesTheWholeReward() {
        // A mace with weapon power 10 and weight 1 is added to the inventory and wielded before
        // entering, so one turn of the fight is enough.
        Item masse = new Item("masse", "plus forte que le rat");
        masse.setWeigth(1);
        masse.setPowerWeapon(10);
        joueur.getInventory().add(masse);
        joueur.changeWeapon(masse);
        from(partie, "hall", 7, 3, "go east");
        OrdealFrame fenetre = ordeal(partie);
        // The open ordeal window locks the game's commands until the ordeal ends.
        assertTrue(partie.isLockCommand());

        // the weapon alone takes the rat's 10 points in one turn; it hits 5 at most
        click(fenetre, "Lancer l'épreuve");
        assertEquals("couloir", joueur.getCurrentRoom().getName());
        assertFalse(joueur.getCurrentRoom().isOrdealActivate());
        // A win adds one life (3 to 4), 5 base strength (50 to 55), 100 points (50 to 150) and the
        // small key as the newest inventory item.
        assertEquals(4, joueur.getLifeNumber());
        assertEquals(55, joueur.getBaseStrengthLevel());
        assertEquals(50 + 100, joueur.getScore().getValue());
        assertEquals("petite cle", ((Item) joueur.getInventory().lastElement()).getName());
    }

    @Test
    public void aFightLostSendsThePlayerBack() {
        // with no energy at all, the first blow of the rat ends the fight
        joueur = new Player("Junit", 50, 0, 50, 50);
        partie.setPlayer(joueur);
        from(partie, "hall", 7, 3, "go east");
        click(ordeal(partie), "Lancer l'épreuve");
        // A lost fight puts the player back in the hall with the corridor ordeal still active.
        assertEquals("hall", joueur.getCurrentRoom().getName());
        assertTrue(room(partie, "couloir").isOrdealActivate());
        // After the loss, the Abandonner button of the window is disabled.
        assertFalse(GameFixture.button(ordeal(partie), "Abandonner").isEnabled());
    }

    @Test
    public void aFightLostInTheTurnTheMonsterFallsGivesNothing() {
        // no energy, and a weapon that takes the rat's 10 points in one blow
        joueur = new Player("Junit", 50, 0, 50, 50);
        partie.setPlayer(joueur);
        Item masse = new Item("masse", "plus forte que le rat");
        masse.setWeigth(1);
        masse.setPowerWeapon(10);
        joueur.getInventory().add(masse);
        joueur.changeWeapon(masse);
        // Holds the score read just before the last launch, so the final check shows that the
        // losing fight added nothing.
        long points = 0;
        // a hit of 0 takes no life: the same fight again, as the close timer would allow it, until
        // the rat has hit
        while (joueur.getLifeNumber() == 3) {
            // Between rounds, any window left open is disposed and the command lock is released,
            // so from can enter the corridor again.
            edt(new Runnable() {
                public void run() {
                    if (ordeal(partie) != null) {
                        ordeal(partie).dispose();
                    }
                    partie.setLockCommand(false);
                }
            });
            from(partie, "hall", 7, 3, "go east");
            points = joueur.getScore().getValue();
            click(ordeal(partie), "Lancer l'épreuve");
        }
        // One life is lost (3 to 2), the mace stays the only item, and the corridor ordeal stays
        // active.
        assertEquals(2, joueur.getLifeNumber());
        assertEquals(points, joueur.getScore().getValue());
        assertEquals(1, joueur.getInventory().size());
        assertEquals("hall", joueur.getCurrentRoom().getName());
        assertTrue(room(partie, "couloir").isOrdealActivate());
    }

    @Test
    public void aSkillOrdealWonAddsItsBonusesToTheBaseSkills() {
        // All three requirements of the library ordeal are set to 0, so that the player's skills
        // meet them.
        SkillOrdeal epreuve = (SkillOrdeal) room(partie, "bibliotheque").getOrdeal();
        epreuve.setStrengthLevel(0);
        epreuve.setDexterityLevel(0);
        epreuve.setIntelligenceLevel(0);
        // a skill of 0 meets a requirement of 0
        joueur.setIntelligenceLevel(0);
        // The sword lying at (5, 5) in the hall is wielded to check that its bonus is kept out of
        // the base skills.
        Item epee = room(partie, "hall").getItemPosition(5, 5);
        joueur.getInventory().add(epee);
        joueur.changeWeapon(epee);
        from(partie, "observatoire", 0, 3, "go west");
        click(ordeal(partie), "Lancer l'épreuve");
        assertFalse(room(partie, "bibliotheque").isOrdealActivate());
        // The win adds 5 to base dexterity (50 to 55) and 100 points.
        assertEquals(55, joueur.getBaseDexterityLevel());
        // the sword's strength does not become the player's own
        assertEquals(50, joueur.getBaseStrengthLevel());
        assertEquals(50 + 100, joueur.getScore().getValue());
    }

    /**
     * Types the answer into the window's text field on the event thread, then presses Valider.
     */
    private void answer(final String reponse) {
        final OrdealFrame fenetre = ordeal(partie);
        edt(new Runnable() {
            public void run() {
                ((JTextField) find(fenetre, JTextField.class, null)).setText(reponse);
            }
        });
        click(fenetre, "Valider");
    }

    @Test
    public void aQuestionIsWonByItsAnswer() {
        from(partie, "couloir", 3, 7, "go south");
        answer("Peigne");
        assertFalse(room(partie, "cuisine").isOrdealActivate());
        assertEquals(55, joueur.getBaseIntelligenceLevel());
        // The right answer adds 5 intelligence and 90 points and leaves the life count at 3.
        assertEquals(50 + 90, joueur.getScore().getValue());
        assertEquals(3, joueur.getLifeNumber());
    }

    @Test
    public void aQuestionIsLostAfterThreeWrongAnswers() {
        from(partie, "couloir", 3, 7, "go south");
        answer("fourchette");
        answer("couteau");
        // After two wrong answers the player is still in the kitchen; the third wrong answer sends
        // them back to the corridor.
        assertEquals("cuisine", joueur.getCurrentRoom().getName());
        answer("cuillere");
        assertEquals("couloir", joueur.getCurrentRoom().getName());
        assertEquals(2, joueur.getLifeNumber());
        assertTrue(room(partie, "cuisine").isOrdealActivate());
    }

    /**
     * Returns the drop-down list of answers from the window that is open now.
     */
    private JComboBox choices() {
        return (JComboBox) find(ordeal(partie), JComboBox.class, null);
    }

    private void choose(final String choix) {
        edt(new Runnable() {
            public void run() {
                choices().setSelectedItem(choix);
            }
        });
        click(ordeal(partie), "Valider");
    }

    @Test
    public void aQcmOffersTheAnswerOnceAmongTheWrongOnes() {
        from(partie, "bibliotheque", 7, 3, "go east");
        JComboBox choix = choices();
        // The list holds 4 answers, and the loop counts the right one to check that it appears
        // exactly once.
        assertEquals(4, choix.getItemCount());
        int fois = 0;
        for (int i = 0; i < choix.getItemCount(); i++) {
            if ("Mercure".equals(choix.getItemAt(i))) {
                fois++;
            }
        }
        assertEquals(1, fois);
        choose("Mercure");
        assertFalse(room(partie, "observatoire").isOrdealActivate());
        // Picking the right answer adds 150 points and leaves the player in the observatory.
        assertEquals(50 + 150, joueur.getScore().getValue());
        assertEquals("observatoire", joueur.getCurrentRoom().getName());
    }

    @Test
    public void aQcmIsLostByOneWrongChoice() {
        from(partie, "bibliotheque", 7, 3, "go east");
        choose("Mars");
        assertEquals("bibliotheque", joueur.getCurrentRoom().getName());
        assertEquals(2, joueur.getLifeNumber());
        assertTrue(room(partie, "observatoire").isOrdealActivate());
    }

    @Test
    public void givingUpCostsALife() {
        from(partie, "bibliotheque", 7, 3, "go east");
        click(ordeal(partie), "Abandonner");
        assertEquals("bibliotheque", joueur.getCurrentRoom().getName());
        assertEquals(2, joueur.getLifeNumber());
        // Giving up ends the ordeal: the player is back in the library, one life is gone, the
        // window is closed and commands are unlocked.
        assertFalse(partie.isLockCommand());
        assertTrue(ordeal(partie) == null);
    }
}

/*
 * Each test starts a game for player "Fin" in a copy named junitEnd, drives it to a win or a loss,
 * then reads that copy's high score file back as text.
 */
package lorbeDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static teltaVo.GameFixture.click;
import static teltaVo.GameFixture.edt;
import static teltaVo.GameFixture.find;
import static teltaVo.GameFixture.from;
import static teltaVo.GameFixture.room;
import static teltaVo.GameFixture.shown;

import java.io.File;
import java.io.IOException;

import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import teltaVo.FileContentLoader;
import teltaVo.Game;
import teltaVo.GameFixture;
import teltaVo.Player;

/**
 * Winning and dying, in a copy of the shipped dungeon, since both write its high scores.
 */
public class EndOfGameTest {

    private File dossier;
    private Game partie;

    @Before
    public void setUp() throws IOException {
        // The copy must exist before startGame loads "junitEnd" by name; Files.copy refuses
        // existing targets, so a folder left by an interrupted run makes setUp throw.
        dossier = GameFixture.copyDungeon("junitEnd");
        partie = GameFixture.startGame("junitEnd", new Player("Fin", 50, 50, 50, 50));
    }

    @After
    public void tearDown() {
        GameFixture.closeAll();
        // Windows are disposed before the folder is deleted, and deleting it lets the next test
        // copy fresh files.
        GameFixture.delete(dossier);
    }

    /**
     * A single recorded game reads back as one line, for example "Fin : 50\n" for player Fin with
     * 50 points.
     */
    private String scores() {
        return new FileContentLoader("maps/junitEnd/highScore.sco").loadContent();
    }

    @Test
    public void reachingTheFinalRoomWinsAndTheNextGameGetsANewWindow() {
        GameFrame fenetre = partie.getFenetre();
        // With the observatoire ordeal off, the move north from (3, 0) must end in the victory
        // window, record Fin with 50 points and hide the game window.
        room(partie, "observatoire").setIsOrdealActivate(false);
        from(partie, "observatoire", 3, 0, "@go north");
        WinnerFrame fin = (WinnerFrame) shown(WinnerFrame.class);
        assertEquals("Zork 2 : Victoire", fin.getTitle());
        assertEquals("Fin : 50\n", scores());
        assertTrue(!fenetre.isShowing());

        // After "Menu principal" the game holds no window, and a new game from the main menu must
        // get a different GameFrame and the name typed in the character window.
        click(fin, "Menu principal");
        assertNull(partie.getFenetre());
        click(shown(MainMenuFrame.class), "Nouvelle partie");
        final CreatPersoFrame creation = (CreatPersoFrame) shown(CreatPersoFrame.class);
        edt(new Runnable() {
            public void run() {
                ((JTextField) find(creation, JTextField.class, null)).setText("Suivant");
            }
        });
        click(creation, "Commencer");
        assertNotSame(fenetre, partie.getFenetre());
        assertTrue(partie.getFenetre().isShowing());
        assertEquals("Suivant", partie.getPlayer().getName());
    }

    @Test
    public void losingTheLastLifeEndsTheGameAndItsScoreIsShown() throws Exception {
        // With one life left and 30 points, the move east from couloir's cell (7, 3), its ordeal
        // off and the room marked visited, must end in defeat and record the 30 points.
        partie.getPlayer().setLifeNumber(1);
        partie.getPlayer().getScore().setValue(30);
        room(partie, "couloir").setIsOrdealActivate(false);
        room(partie, "couloir").setIsVisited(true);
        from(partie, "couloir", 7, 3, "@go east");
        assertEquals("Zork 2 : Défaite", ((WinnerFrame) shown(WinnerFrame.class)).getTitle());
        assertEquals("Fin : 30\n", scores());

        // The "best score" command opens the best score window, and choosing junitEnd in its combo
        // box must show the same line.
        GameFixture.command(partie, "best score");
        final BestScoreFrame meilleurs = (BestScoreFrame) shown(BestScoreFrame.class);
        edt(new Runnable() {
            public void run() {
                ((JComboBox) find(meilleurs, JComboBox.class, null)).setSelectedItem("junitEnd");
            }
        });
        assertEquals("Fin : 30\n", ((JTextArea) find(meilleurs, JTextArea.class, null)).getText());
    }

    @Test
    public void runningOutOfEnergyOnTheLastLifeEndsTheGame() throws Exception {
        // With one life and energy 10, the "kill" command alone must end the game in defeat with a
        // score of 0.
        partie.getPlayer().setLifeNumber(1);
        partie.getPlayer().setEnergyLevel(10);
        GameFixture.command(partie, "kill");
        assertEquals("Zork 2 : Défaite", ((WinnerFrame) shown(WinnerFrame.class)).getTitle());
        assertEquals("Fin : 0\n", scores());
    }
}

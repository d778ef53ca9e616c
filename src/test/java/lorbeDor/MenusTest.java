/*
 * Drives the main menu as Zork2 leaves it: a new game with a named player, the help and about
 * windows, and a game saved from inside a game then loaded back from a fresh menu. menu() builds
 * the Game and issues its commands on the event thread, then returns the newest main menu on
 * screen. The loaded game is compared field by field with what was set up before saving, and
 * tearDown disposes every window and removes the save file.
 */
package lorbeDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static teltaVo.GameFixture.click;
import static teltaVo.GameFixture.command;
import static teltaVo.GameFixture.edt;
import static teltaVo.GameFixture.find;
import static teltaVo.GameFixture.from;
import static teltaVo.GameFixture.room;
import static teltaVo.GameFixture.shown;

import java.awt.Color;
import java.io.File;

import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

import teltaVo.Game;
import teltaVo.GameFixture;
import teltaVo.Item;
import teltaVo.Player;

public class MenusTest {

    /**
     * Deleted after every test, so a save left by one run cannot satisfy the existence check of
     * the next.
     */
    private File sauvegarde = new File("sauvegardes/hantedDungeon_JunitMenus.sz2");

    @After
    public void tearDown() {
        GameFixture.closeAll();
        sauvegarde.delete();
    }

    /** A game at its main menu, as Zork2 leaves it. */
    private MainMenuFrame menu(final Game[] partie) {
        // "changeislocked" is issued before "launchMainMenu", in the same order startGame uses,
        // and the one-cell array carries the new Game out of the Runnable.
        edt(new Runnable() {
            public void run() {
                partie[0] = new Game();
                partie[0].executeCommand("changeislocked");
                partie[0].executeCommand("launchMainMenu");
            }
        });
        return (MainMenuFrame) shown(MainMenuFrame.class);
    }

    @Test
    public void aNewGamePutsTheNamedPlayerInTheFirstRoom() {
        Game[] partie = new Game[1];
        click(menu(partie), "Nouvelle partie");
        final CreatPersoFrame creation = (CreatPersoFrame) shown(CreatPersoFrame.class);
        edt(new Runnable() {
            public void run() {
                ((JTextField) find(creation, JTextField.class, null)).setText("Nouveau");
            }
        });
        // Before starting, the character window's RoomView is white; after "Commencer" the named
        // player stands in the game's first room, the game window shows and the character window
        // is gone.
        assertEquals(Color.white, find(creation, RoomView.class, null).getBackground());
        click(creation, "Commencer");
        assertEquals("Nouveau", partie[0].getPlayer().getName());
        assertSame(partie[0].getFirstRoom(), partie[0].getPlayer().getCurrentRoom());
        assertTrue(partie[0].getFenetre().isShowing());
        assertFalse(creation.isShowing());
    }

    @Test
    public void helpAndAboutOpenFromTheMenu() {
        Game[] partie = new Game[1];
        MainMenuFrame menu = menu(partie);
        click(menu, "Aide");
        HelpFrame aide = (HelpFrame) shown(HelpFrame.class);
        // The help text must start with "AIDE", and "A propos" from the same menu must show an
        // AboutSoftFrame.
        assertTrue(((JTextArea) find(aide, JTextArea.class, null)).getText().startsWith("AIDE"));
        click(menu, "A propos");
        assertNotNull(shown(AboutSoftFrame.class));
    }

    @Test
    public void aGameSavedInTheGameIsLoadedBackFromTheMenu() {
        Game premiere = GameFixture.startGame("hantedDungeon", new Player("JunitMenus", 50, 50, 50, 50));
        Player joueur = premiere.getPlayer();
        // Before saving, the key at hall (2, 5) and the sword at (5, 5) go into the inventory and
        // off the floor, the sword is wielded, couloir's ordeal is turned off, and the player
        // enters couloir going east from hall (7, 3) and then steps south.
        Item cle = room(premiere, "hall").getItemPosition(2, 5);
        final Item epee = room(premiere, "hall").getItemPosition(5, 5);
        joueur.getInventory().add(cle);
        joueur.getInventory().add(epee);
        room(premiere, "hall").setItemPosition(null, 2, 5);
        room(premiere, "hall").setItemPosition(null, 5, 5);
        joueur.changeWeapon(epee);
        // the dungeon's items file holds no "Ultimate": it is left out on load
        joueur.getInventory().add(new Item("Ultimate", "L'arme ultime"));
        room(premiere, "couloir").setIsOrdealActivate(false);
        from(premiere, "hall", 7, 3, "@go east");
        command(premiere, "@go south");

        click(premiere.getFenetre().zoneCommande, "Sauver");
        SaveGameFrame sauver = (SaveGameFrame) shown(SaveGameFrame.class);
        // no name: the game's own, "<dungeon>_<player>", which keeps its capitals
        click(sauver, "Sauver");
        assertTrue(sauvegarde.exists());

        Game[] partie = new Game[1];
        // A new Game's menu loads the save by selecting its name in the list and clicking
        // "Charger".
        click(menu(partie), "Charger une partie");
        final LoadGameFrame charger = (LoadGameFrame) shown(LoadGameFrame.class);
        edt(new Runnable() {
            public void run() {
                ((JList) find(charger, JList.class, null)).setSelectedValue("hantedDungeon_JunitMenus", false);
            }
        });
        click(charger, "Charger");

        // Expected after loading: couloir entered from hall, cell (3, 4), 50 points, two items
        // with no null left by the dropped one, the sword wielded and the same object as inventory
        // entry 1, strength and energy 55 for a player built with 50s, couloir visited with its
        // ordeal off, cuisine unvisited, the key's cell empty, the statue still at (1, 1) and the
        // north door still closed.
        Player charge = partie[0].getPlayer();
        assertTrue(partie[0].getFenetre().isShowing());
        assertEquals("hantedDungeon", partie[0].getDungeonName());
        assertEquals("JunitMenus", charge.getName());
        assertEquals("couloir", charge.getCurrentRoom().getName());
        assertEquals("hall", charge.getLastRoom().getName());
        assertEquals(3, charge.getPosX());
        assertEquals(4, charge.getPosY());
        assertEquals(50, charge.getScore().getValue());
        assertEquals(2, charge.getInventory().size());
        assertFalse(charge.getInventory().contains(null));
        assertEquals("epee", charge.getCurrentWeapon().getName());
        assertSame(charge.getCurrentWeapon(), charge.getInventory().get(1));
        assertEquals(55, charge.getStrengthLevel());
        assertEquals(55, charge.getCurrentEnergy());
        assertTrue(room(partie[0], "couloir").isVisited());
        assertFalse(room(partie[0], "couloir").isOrdealActivate());
        assertFalse(room(partie[0], "cuisine").isVisited());
        assertEquals(null, room(partie[0], "hall").getItemPosition(2, 5));
        assertEquals("statue", room(partie[0], "hall").getItemPosition(1, 1).getName());
        assertFalse(room(partie[0], "hall").getDoorNorth().doorIsOpen());
    }
}

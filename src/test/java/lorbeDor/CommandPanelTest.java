/*
 * Drives the game window's command panel, zoneCommande, in the game that InAGame provides,
 * checking the player's cell after a move button is clicked or held down, and checking that the
 * door button opens a locked door with a key from the inventory.
 */
package lorbeDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static teltaVo.GameFixture.click;
import static teltaVo.GameFixture.edt;
import static teltaVo.GameFixture.from;
import static teltaVo.GameFixture.room;

import javax.swing.ButtonModel;

import org.junit.Test;

import teltaVo.GameFixture;
import teltaVo.InAGame;
import teltaVo.Item;

public class CommandPanelTest extends InAGame {

    @Test
    public void aMoveButtonMovesThePlayerOneCell() {
        // Move buttons take no focus, and one click north leaves the player on (3, 2) while one
        // more click east raises x to 4.
        assertFalse(GameFixture.button(partie.getFenetre().zoneCommande, "Nord").isFocusable());
        click(partie.getFenetre().zoneCommande, "Nord");
        assertEquals(3, joueur.getPosX());
        assertEquals(2, joueur.getPosY());
        click(partie.getFenetre().zoneCommande, "Est");
        assertEquals(4, joueur.getPosX());
    }

    /**
     * Arms before pressing, and on release clears armed before pressed, so a default button model
     * fires no click and only the held state moves the player.
     */
    private void press(final ButtonModel model, final boolean pressed) {
        edt(new Runnable() {
            public void run() {
                model.setArmed(pressed);
                model.setPressed(pressed);
            }
        });
    }

    @Test
    public void aMoveButtonHeldDownRepeatsItsMove() throws InterruptedException {
        ButtonModel sud = GameFixture.button(partie.getFenetre().zoneCommande, "Sud").getModel();
        press(sud, true);
        // Held about 900 ms, south must reach row 5 or beyond; 500 ms after release the row must
        // not change.
        Thread.sleep(900);
        press(sud, false);
        int y = joueur.getPosY();
        assertTrue("moved to row " + y, y >= 5);
        Thread.sleep(500);
        assertEquals(y, joueur.getPosY());
    }

    @Test
    public void theDoorButtonOpensALockedDoorWithItsKey() {
        // With the hall's key from cell (2, 5) carried, "Porte" after going north from (3, 1)
        // opens the north door and uses up the key.
        Item cle = room(partie, "hall").getItemPosition(2, 5);
        joueur.getInventory().add(cle);
        from(partie, "hall", 3, 1, "@go north");
        click(partie.getFenetre().zoneCommande, "Porte");
        assertTrue(room(partie, "hall").getDoorNorth().doorIsOpen());
        assertFalse(joueur.getInventory().contains(cle));
    }
}

/*
 * These tests send the game's key commands (strings starting with @) from known positions and then
 * check the player, the inventory, the rooms and the window's item lists. They cover taking and
 * dropping items, wielding a weapon, opening chests and doors, and falling into pits. Where a test
 * has to walk into a room whose ordeal would open a window, it switches that ordeal off first.
 */
package teltaVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static teltaVo.GameFixture.command;
import static teltaVo.GameFixture.from;
import static teltaVo.GameFixture.room;

import org.junit.Test;

/**
 * The rules of the game's commands, as the keys send them: items, chests, weapons, doors and pits.
 */
public class PlayTest extends InAGame {

    /**
     * Superclass field initializers run first, so partie is already set when this field is built.
     */
    private Room hall = room(partie, "hall");

    private void select(final Item objet) {
        GameFixture.edt(new Runnable() {
            public void run() {
                partie.getFenetre().inventaire.setSelectedItem(objet);
            }
        });
    }

    @Test
    public void itemsAreTakenAndDroppedWhereThePlayerStands() {
        Item cle = hall.getItemPosition(2, 5);
        from(partie, "hall", 2, 4, "@go south");
        // Standing on (2, 5), the key there shows as the window's usable item.
        assertSame(cle, partie.getFenetre().usableItem.getSelectedItem());
        command(partie, "@take");
        assertTrue(joueur.getInventory().contains(cle));
        assertNull(hall.getItemPosition(2, 5));

        command(partie, "@go north");
        command(partie, "@drop");
        assertFalse(joueur.getInventory().contains(cle));
        // @drop leaves the key on the player's current tile, (2, 4).
        assertSame(cle, hall.getItemPosition(2, 4));

        // the anvil weighs more than the player can carry; the statue cannot be walked over
        from(partie, "hall", 6, 2, "@go north");
        command(partie, "@take");
        assertEquals(0, joueur.getInventory().size());
        from(partie, "hall", 2, 1, "@go west");
        // Going west from (2, 1) leaves x at 2, because the statue blocks that tile.
        assertEquals(2, joueur.getPosX());
    }

    @Test
    public void aWeaponInHandAddsItsBonusesUntilItIsPutAway() {
        from(partie, "hall", 5, 4, "@go south");
        command(partie, "@take");
        Item epee = (Item) joueur.getInventory().get(0);
        select(epee);
        command(partie, "@weapon");
        assertSame(epee, joueur.getCurrentWeapon());
        // With the sword in hand, strength, energy level and current energy all read 55, which is
        // 5 above the base of 50.
        assertEquals(55, joueur.getStrengthLevel());
        assertEquals(55, joueur.getEnergyLevel());
        assertEquals(55, joueur.getCurrentEnergy());
        // the sword's energy is part of the current energy: at 0 a life goes
        joueur.setCurrentEnergy(0);
        // Setting current energy to 0 costs one life (3 to 2) and refills current energy to 55,
        // the sword included.
        assertEquals(2, joueur.getLifeNumber());
        assertEquals(55, joueur.getCurrentEnergy());
        command(partie, "@weapon");
        assertNull(joueur.getCurrentWeapon());
        assertEquals(50, joueur.getStrengthLevel());
        assertEquals(50, joueur.getCurrentEnergy());
    }

    @Test
    public void aLockedChestOpensWithItsKeyAndGivesItsItem() {
        // The kitchen ordeal is switched off so that entering the kitchen opens no window.
        room(partie, "cuisine").setIsOrdealActivate(false);
        Chest coffre = room(partie, "cuisine").getChest();
        from(partie, "cuisine", 4, 3, "@go south");
        command(partie, "@open chest");
        // Without the key, the chest stays shut.
        assertFalse(coffre.isOpen());

        // The key is the first item of the corridor ordeal's reward.
        Item petiteCle = (Item) room(partie, "couloir").getOrdeal().getRecompense().getItem().get(0);
        joueur.getInventory().add(petiteCle);
        command(partie, "@open chest");
        assertTrue(coffre.isOpen());
        // Opening the chest uses up the key.
        assertFalse(joueur.getInventory().contains(petiteCle));
        command(partie, "@take");
        assertTrue(((Item) joueur.getInventory().get(0)).isMap());
        // @take moves the map out of the chest, leaving the chest empty.
        assertNull(coffre.getItem());
    }

    @Test
    public void blockedAndLockedDoorsKeepThePlayerIn() {
        // The west door at (0, 3) and the north door at (3, 0) both stay closed, and the player
        // stays in the hall.
        from(partie, "hall", 0, 3, "@go west");
        command(partie, "@open door");
        assertSame(hall, joueur.getCurrentRoom());
        assertFalse(hall.getDoorWest().doorIsOpen());

        from(partie, "hall", 3, 0, "@go north");
        command(partie, "@open door");
        assertSame(hall, joueur.getCurrentRoom());
        assertFalse(hall.getDoorNorth().doorIsOpen());

        room(partie, "couloir").setIsOrdealActivate(false);
        from(partie, "hall", 7, 2, "@go east");
        assertEquals("couloir", joueur.getCurrentRoom().getName());
        // With the corridor ordeal off, going east from (7, 2) enters the corridor at x 3 and adds
        // no points.
        assertEquals(3, joueur.getPosX());
        assertEquals(50, joueur.getScore().getValue());
    }

    @Test
    public void aPitCostsALifeAndSendsThePlayerBack() {
        room(partie, "couloir").setIsOrdealActivate(false);
        room(partie, "couloir").setIsVisited(true);
        // A step east from (7, 3) in the corridor costs one life (3 to 2) and leaves the player in
        // the corridor.
        from(partie, "couloir", 7, 3, "@go east");
        assertEquals("couloir", joueur.getCurrentRoom().getName());
        assertEquals(2, joueur.getLifeNumber());
    }
}

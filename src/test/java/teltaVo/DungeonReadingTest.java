/*
 * Reads dungeons from folders under maps: the shipped hantedDungeon is checked for rooms, doors,
 * keys, items, a chest and each ordeal type, while the folder junitReading is written file by file
 * to check that an incomplete or inconsistent dungeon is refused and that blank lines inside an
 * item block are skipped. tearDown deletes that folder after every test, and delete copes with a
 * folder never created because listFiles then gives null.
 */
package teltaVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.After;
import org.junit.Test;

public class DungeonReadingTest {

    /**
     * Tests that write here call mkdirs first, since FileWriter does not create missing parent
     * folders.
     */
    private File dossier = new File("maps/junitReading");

    @After
    public void tearDown() {
        GameFixture.delete(dossier);
    }

    private void write(String name, String text) throws IOException {
        FileWriter writer = new FileWriter(new File(dossier, name));
        writer.write(text);
        writer.close();
    }

    @Test
    public void theShippedDungeonIsReadWhole() {
        // Seven rooms, hall first and sortie final; hall and couloir are linked both ways by an
        // open door; the locked north door names its key, while the closed west door carries
        // "no_key"; oubliette has no door.
        DungeonFileReader reader = new DungeonFileReader("hantedDungeon");
        assertTrue(reader.readDungeonFile());
        assertEquals(7, reader.getListRooms().size());
        Room hall = reader.getFirstRoom();
        assertEquals("hall", hall.getName());
        assertEquals("sortie", reader.getFinalRoom().getName());

        Room couloir = (Room) reader.getListRooms().get("couloir");
        assertSame(couloir, hall.getDoorEast().getDestination());
        assertTrue(hall.getDoorEast().doorIsOpen());
        assertSame(hall, couloir.getDoorWest().getDestination());
        assertEquals("vieille cle", hall.getDoorNorth().getKey());
        assertFalse(hall.getDoorNorth().doorIsOpen());
        assertEquals("no_key", hall.getDoorWest().getKey());
        assertFalse(hall.getDoorWest().doorIsOpen());
        assertFalse(((Room) reader.getListRooms().get("oubliette")).haveDoor());
        assertTrue(reader.getFinalRoom().haveDoor());

        // items stand at "name,y,x": the key on column 2, row 5
        assertEquals("vieille cle", hall.getItemPosition(2, 5).getName());
        // isItemOnPosition takes the same column-then-row order, so the swapped cell (5, 2) is
        // empty; the cell (1, 1) cannot be entered.
        assertTrue(hall.isItemOnPosition(2, 5));
        assertFalse(hall.isItemOnPosition(5, 2));
        assertTrue(hall.getItemPosition(5, 5).isWeapon());
        assertFalse(hall.canGoToPosition(1, 1));

        // The cuisine chest stands at x 5, closed, holding a map; its key name, "petite cle", is
        // also the first reward item of couloir's ordeal.
        Chest coffre = ((Room) reader.getListRooms().get("cuisine")).getChest();
        assertEquals(5, coffre.getPosX());
        assertEquals("petite cle", coffre.getKey());
        assertFalse(coffre.isOpen());
        assertTrue(coffre.getItem().isMap());

        assertTrue(couloir.getOrdeal() instanceof FightOrdeal);
        assertTrue(((Room) reader.getListRooms().get("cuisine")).getOrdeal() instanceof WithoutQCM);
        assertTrue(((Room) reader.getListRooms().get("bibliotheque")).getOrdeal() instanceof SkillOrdeal);
        // Each ordeal type appears once here; the three QCM choices are the wrong answers, and
        // doOrdeal adds the right one, for four in the combo box.
        WithQCM qcm = (WithQCM) ((Room) reader.getListRooms().get("observatoire")).getOrdeal();
        assertEquals(3, qcm.getAnswerChoice().size());
        assertEquals("petite cle", ((Item) couloir.getOrdeal().getRecompense().getItem().get(0)).getName());
    }

    @Test
    public void aDungeonThatCannotBeReadWholeIsRefused() throws IOException {
        // Three refusals: dungeon.zdj missing, a door naming the undefined room "nulle part", and
        // FinalRoom naming the undefined room "b", after which getFinalRoom stays null.
        dossier.mkdirs();
        write("items.zit", "<ITEMFILE>\n</ITEMFILE>\n");
        write("ordeal.zor", "<ORDEALFILE>\n</ORDEALFILE>\n");
        // no dungeon.zdj yet
        assertFalse(new DungeonFileReader("junitReading").readDungeonFile());

        write("dungeon.zdj", "<DUNGEONFILE>\nFirstRoom = \"a\"\nFinalRoom = \"a\"\n<ROOM>\nName = \"a\"\n"
                + "Description = \"une salle\"\nDoorNorth = \"nulle part\"\n</ROOM>\n</DUNGEONFILE>\n");
        assertFalse(new DungeonFileReader("junitReading").readDungeonFile());

        write("dungeon.zdj", "<DUNGEONFILE>\nFirstRoom = \"a\"\nFinalRoom = \"b\"\n<ROOM>\nName = \"a\"\n"
                + "Description = \"une salle\"\n</ROOM>\n</DUNGEONFILE>\n");
        DungeonFileReader reader = new DungeonFileReader("junitReading");
        assertFalse(reader.readDungeonFile());
        assertNull(reader.getFinalRoom());
    }

    @Test
    public void blankLinesInsideAnItemLoseNoField() throws IOException {
        dossier.mkdirs();
        // Empty and space-only lines fall between the fields and a comment line follows the block,
        // yet name, description, weight 3 and value 7 must all be read.
        write("items.zit", "<ITEMFILE>\n<ITEM>\nName = \"pierre\"\n\nDescription = \"une pierre\"\n\n\n"
                + "Weigth = \"3\"\n   \nValue = \"7\"\n</ITEM>\n\n<!-- fin -->\n</ITEMFILE>\n");
        ItemFileReader reader = new ItemFileReader("junitReading");
        assertTrue(reader.readItemFile());
        Item pierre = (Item) reader.getLesItems().get("pierre");
        assertEquals("une pierre", pierre.getDescription());
        assertEquals(3, pierre.getWeigth());
        assertEquals(7, pierre.getValue());
    }
}

package teltaVo;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Reads back a game saved by DungeonFileSaving in sauvegardes/<save>.sz2: the dungeon it names,
 * read again from its files, then the player and the rooms he visited as they were saved.
 */
public class DungeonFileLoading {

    private String save;

    private String dungeonName;

    private Hashtable listRooms;

    private Room firstRoom;

    private Room finalRoom;

    private Player player;

    public DungeonFileLoading(String save) {
        this.save = save;
    }

    /**
     * @return false if the save, or the dungeon it names, cannot be read
     */
    public boolean readDungeonFileSave() {
        try {
            // A save without </PLAYER> makes nextElement throw, and the catch below returns false.
            Enumeration lines = DungeonFileReader.readLines(saveFile()).elements();
            // the lines of <PLAYER>, keys in lower case, and the names of his items
            Hashtable values = new Hashtable();
            Vector inventory = new Vector();
            String line = "";
            while (!line.equalsIgnoreCase("</PLAYER>")) {
                line = (String) lines.nextElement();
                // Only lines with a key before an '=' count; tags and other lines are skipped.
                if (line.indexOf('=') > 0) {
                    String key = DungeonFileReader.key(line);
                    // Item lines repeat, one per item, so they go in a Vector. The other keys
                    // appear once.
                    if (key.equalsIgnoreCase("Item")) {
                        inventory.addElement(DungeonFileReader.value(line));
                    } else {
                        // Keys are lower-cased so they read the same whatever their case in the
                        // file.
                        values.put(key.toLowerCase(), DungeonFileReader.value(line));
                    }
                }
            }

            dungeonName = (String) values.get("dungeon");
            // The dungeon is read again from its own files, and the save only changes what
            // follows.
            DungeonFileReader reader = new DungeonFileReader(dungeonName);
            if (!reader.readDungeonFile()) {
                return false;
            }
            listRooms = reader.getListRooms();
            firstRoom = reader.getFirstRoom();
            finalRoom = reader.getFinalRoom();
            Hashtable items = reader.getLesItems();

            // This uses the Player constructor order: strength, energy, intelligence, dexterity.
            player = new Player((String) values.get("name"), number(values, "strength"),
                    number(values, "startenergy"), number(values, "intelligence"),
                    number(values, "dexterity"));
            player.setLifeNumber(number(values, "lifenumber"));
            Enumeration names = inventory.elements();
            // an item the dungeon's items file does not hold, such as "god"'s, is left out
            while (names.hasMoreElements()) {
                Object item = items.get(names.nextElement());
                if (item != null) {
                    player.getInventory().addElement(item);
                }
            }
            // the weapon before the energy, since it raises the energy the player may have
            if (values.containsKey("currentweapon")) {
                player.setCurrentWeapon((Item) items.get(values.get("currentweapon")));
            }
            player.setCurrentEnergy(number(values, "energyat"));
            player.setPosX(number(values, "posx"));
            player.setPosY(number(values, "posy"));
            // The score is read as a long; the other numbers are read as ints.
            player.setScore(new Score(Long.parseLong((String) values.get("score"))));
            // A room name the dungeon does not hold gives null, and a null current room makes the
            // method return false.
            player.setCurrentRoom((Room) listRooms.get(values.get("currentroom")));
            player.setLastRoom((Room) listRooms.get(values.get("lastroom")));

            // the visited rooms: their doors, chest, floor and ordeal as they were saved
            Room room = null;
            // Lines before the first Name have no room, so the catch returns false, as it does for
            // a Name the dungeon does not hold.
            while (lines.hasMoreElements()) {
                line = (String) lines.nextElement();
                if (line.indexOf('=') > 0) {
                    String key = DungeonFileReader.key(line);
                    String value = DungeonFileReader.value(line);
                    if (key.equalsIgnoreCase("Name")) {
                        room = (Room) listRooms.get(value);
                        room.setIsVisited(true);
                        // The 8 by 8 floor and the chest are emptied first, so only what the save
                        // lists is put back.
                        room.setItemPosition(new Item[8][8]);
                        if (room.getChest() != null) {
                            room.getChest().setItem(null);
                        }
                    } else if (key.equalsIgnoreCase("OrdealActivate")) {
                        room.setIsOrdealActivate(Boolean.valueOf(value).booleanValue());
                    } else {
                        reader.readRoomLine(room, key, value);
                    }
                }
            }
            return player.getCurrentRoom() != null;
        } catch (Exception e) {
            // no such save, a line missing or a number that does not read
            System.out.println("impossible de lire la sauvegarde " + save + " : " + e);
            return false;
        }
    }

    /**
     * Commands are lower-cased, so a save whose name differs only in case is found too.
     */
    private File saveFile() {
        // The exact name is tried first. The scan stops as soon as a matching file exists.
        File file = new File("sauvegardes/" + save + ".sz2");
        String[] names = new File("sauvegardes").list();
        for (int i = 0; !file.exists() && names != null && i < names.length; i++) {
            if (names[i].equalsIgnoreCase(save + ".sz2")) {
                file = new File("sauvegardes", names[i]);
            }
        }
        return file;
    }

    private static int number(Hashtable values, String key) {
        return Integer.parseInt((String) values.get(key));
    }

    public Hashtable getListRooms() {
        return listRooms;
    }

    public Player getPlayer() {
        return player;
    }

    public Room getFirstRoom() {
        return firstRoom;
    }

    public Room getFinalRoom() {
        return finalRoom;
    }

    public String getDungeonName() {
        return dungeonName;
    }
}

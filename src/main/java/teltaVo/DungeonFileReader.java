package teltaVo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Reads a whole dungeon from maps/<dungeon>/: its items (items.zit), its ordeals (ordeal.zor) and
 * its rooms (dungeon.zdj).
 */
public class DungeonFileReader {

    /** the four sides of a room, as they are written after "Door" in the file */
    private static final String[] SIDES = {"North", "South", "East", "West"};

    private String nameDungeon;

    /** List cles:nom de la salle valeurs:Room */
    private Hashtable listRooms = new Hashtable();

    private Hashtable lesItems;

    private Hashtable lesOrdeals;

    private Room firstRoom;

    private Room finalRoom;

    public DungeonFileReader(String dungeon) {
        nameDungeon = dungeon;
    }

    /**
     * Reads the item, ordeal and room files of the dungeon.
     *
     * @return false if any of them cannot be read, or names a room that is not in the file
     */
    public boolean readDungeonFile() {
        try {
            // Items come first, then ordeals, which take the items, then rooms, which look up
            // both.
            ItemFileReader itemReader = new ItemFileReader(nameDungeon);
            if (!itemReader.readItemFile()) {
                return false;
            }
            lesItems = itemReader.getLesItems();
            OrdealFileReader ordealReader = new OrdealFileReader(nameDungeon, lesItems);
            if (!ordealReader.readOrdealFile()) {
                return false;
            }
            lesOrdeals = ordealReader.getLesOrdeals();

            String first = null;
            String last = null;
            Room room = null;
            Enumeration e = readLines(new File("maps/" + nameDungeon + "/dungeon.zdj")).elements();
            while (e.hasMoreElements()) {
                String line = (String) e.nextElement();
                // A room is built between <ROOM> and </ROOM>. Lines outside them only give
                // FirstRoom and FinalRoom, and other keys there are ignored.
                if (line.equalsIgnoreCase("<ROOM>")) {
                    room = new Room();
                } else if (line.equalsIgnoreCase("</ROOM>")) {
                    // Rooms are kept by name, so a second room with the same name replaces the
                    // first.
                    listRooms.put(room.getName(), room);
                    room = null;
                } else if (line.indexOf('=') > 0) {
                    String key = key(line);
                    if (room != null) {
                        readRoomLine(room, key, value(line));
                    } else if (key.equalsIgnoreCase("FirstRoom")) {
                        first = value(line);
                    } else if (key.equalsIgnoreCase("FinalRoom")) {
                        last = value(line);
                    }
                }
            }

            // the doors are joined to their rooms once every room is known
            Enumeration rooms = listRooms.elements();
            // A door may lead to a room written later in the file. A destination that is not in
            // the file makes the whole read fail.
            while (rooms.hasMoreElements()) {
                room = (Room) rooms.nextElement();
                for (int i = 0; i < SIDES.length; i++) {
                    Door door = door(room, SIDES[i]);
                    if (door != null) {
                        door.setDestination((Room) listRooms.get(door.getDestinationName()));
                        if (door.getDestination() == null) {
                            return false;
                        }
                        door.checkAndSetImgDoor(SIDES[i]);
                    }
                }
            }
            firstRoom = (Room) listRooms.get(first);
            finalRoom = (Room) listRooms.get(last);
            // Both rooms must be in the file for the dungeon to count as read.
            return firstRoom != null && finalRoom != null;
        } catch (Exception e) {
            // a missing file, a missing value or a number that does not read
            System.out.println("impossible de lire le donjon " + nameDungeon + " : " + e);
            return false;
        }
    }

    /**
     * Sets on the room what one of its lines says. DungeonFileLoading uses it again for the rooms
     * of a save.
     */
    void readRoomLine(Room room, String key, String value) {
        if (key.equalsIgnoreCase("Name")) {
            room.setRoomName(value);
        } else if (key.equalsIgnoreCase("Description")) {
            // The ¤ character in a description stands for a line break.
            room.setRoomDescription(value.replace('\u00a4', '\n'));
        } else if (key.equalsIgnoreCase("Ordeal")) {
            // Ordeals are looked up by their lower-cased name.
            room.setOrdeal((Ordeal) lesOrdeals.get(value.toLowerCase()));
        } else if (key.equalsIgnoreCase("Chest")) {
            // In "x,y", the first number is posX and the second is posY.
            StringTokenizer st = new StringTokenizer(value, ",");
            Chest chest = new Chest();
            chest.setPosX(Integer.parseInt(st.nextToken().trim()));
            chest.setPosY(Integer.parseInt(st.nextToken().trim()));
            room.setChest(chest);
        } else if (key.equalsIgnoreCase("ChestKey")) {
            room.getChest().setKey(value);
        } else if (key.equalsIgnoreCase("itemInChest")) {
            room.getChest().setItem((Item) lesItems.get(value));
        } else if (key.equalsIgnoreCase("chestIsOpen")) {
            room.getChest().setIsOpen(Boolean.valueOf(value).booleanValue());
        } else if (key.equalsIgnoreCase("item")) {
            // "name,y,x": the row first, then the column
            StringTokenizer st = new StringTokenizer(value, ",");
            // For example, "sword,2,5" puts the item at x = 5, y = 2.
            Item item = (Item) lesItems.get(st.nextToken().trim());
            int y = Integer.parseInt(st.nextToken().trim());
            room.setItemPosition(item, Integer.parseInt(st.nextToken().trim()), y);
        } else {
            for (int i = 0; i < SIDES.length; i++) {
                // The whole key is compared, so "DoorNorthKey" does not match "DoorNorth". A Key
                // or Open line needs its Door line before it.
                if (key.equalsIgnoreCase("Door" + SIDES[i])) {
                    setDoor(room, SIDES[i], new Door(value));
                } else if (key.equalsIgnoreCase("Door" + SIDES[i] + "Key")) {
                    door(room, SIDES[i]).setKey(value);
                } else if (key.equalsIgnoreCase("Door" + SIDES[i] + "Open")) {
                    door(room, SIDES[i]).setIsOpen(Boolean.valueOf(value).booleanValue());
                }
            }
        }
    }

    /**
     * Any side but North, South or East gives the west door.
     */
    private static Door door(Room room, String side) {
        if (side.equals("North")) {
            return room.getDoorNorth();
        } else if (side.equals("South")) {
            return room.getDoorSouth();
        } else if (side.equals("East")) {
            return room.getDoorEast();
        }
        return room.getDoorWest();
    }

    private static void setDoor(Room room, String side, Door door) {
        if (side.equals("North")) {
            room.setDoorNorth(door);
        } else if (side.equals("South")) {
            room.setDoorSouth(door);
        } else if (side.equals("East")) {
            room.setDoorEast(door);
        } else {
            room.setDoorWest(door);
        }
    }

    /**
     * @return the lines of the file, trimmed, without the blank lines and the <!-- --> comments
     */
    static Vector readLines(File file) throws IOException {
        Vector lines = new Vector();
        BufferedReader in = new BufferedReader(new FileReader(file));
        boolean comment = false;
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            line = line.trim();
            // A comment runs from a line starting with "<!--" to a line ending with "-->", and
            // both are dropped; they may be the same line. A line with "<!--" anywhere but its
            // start is kept whole.
            if (line.startsWith("<!--")) {
                comment = true;
            }
            // Blank lines are dropped.
            if (!comment && line.length() > 0) {
                lines.addElement(line);
            }
            if (comment && line.endsWith("-->")) {
                comment = false;
            }
        }
        in.close();
        return lines;
    }

    /** the key of a line key = "value", before the '=' */
    static String key(String line) {
        // This takes the text before the first '=', trimmed. Callers check that the '=' is past
        // the start.
        return line.substring(0, line.indexOf('=')).trim();
    }

    /** the value of a line key = "value", up to the next '"' */
    static String value(String line) {
        // For example, Name = "Hall" gives Hall, and x = 3 gives 3. The value stops at its next
        // '"', and an empty "" makes nextToken throw.
        return new StringTokenizer(line.substring(line.indexOf('=') + 1).trim(), "\"").nextToken().trim();
    }

    /**
     * @return the names of the dungeons: the folders of maps/
     */
    public static Vector listDungeons() {
        Vector dungeons = new Vector();
        // listFiles gives null when maps/ is missing, and the list is then empty.
        File[] files = new File("maps").listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            // Only folders are dungeons; files in maps/ are skipped.
            if (files[i].isDirectory()) {
                dungeons.addElement(files[i].getName());
            }
        }
        // Sorting makes the dungeons appear in name order in every box.
        Collections.sort(dungeons);
        return dungeons;
    }

    public Room getFirstRoom() {
        return firstRoom;
    }

    public Room getFinalRoom() {
        return finalRoom;
    }

    public Hashtable getListRooms() {
        return listRooms;
    }

    public Hashtable getLesItems() {
        return lesItems;
    }
}

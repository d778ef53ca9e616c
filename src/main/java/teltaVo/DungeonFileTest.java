/*
 * Loads the dungeon named "hantedDungeon" through DungeonFileReader and, only when the read
 * reports success, prints the room count, each room's name, description, ordeal name and chest,
 * then the first and final rooms.
 */
package teltaVo;

import java.util.Enumeration;

public class DungeonFileTest {
	
	public static void main (String args[]) {
        DungeonFileReader dungeon=new DungeonFileReader("hantedDungeon");
        if (dungeon.readDungeonFile())
        {
        	System.out.println ("#############################################");
        	System.out.println ("########## Debut de lecture donjon ##########");
        	System.out.println ("#############################################");
        	System.out.println (dungeon.getListRooms().size());
    		Enumeration i = dungeon.getListRooms().elements();
    		while (i.hasMoreElements())
    		{
    			Room room = (Room) i.nextElement();
        		System.out.println ("# Name: "+room.getName());
        		System.out.println ("# Description"+room.getDescription());
        		if (room.getOrdeal() != null)
        			System.out.println (room.getOrdeal().getName());
        		// Chest does not override toString, so this prints the default class-name-and-hash
        		// text, not the chest's contents.
        		if (room.getChest()!=null)
        			System.out.println(room.getChest().toString());
    			
    		}
    		System.out.println ("#############################################");
    		System.out.println ("FirstRoom : "+dungeon.getFirstRoom().getName());
    		System.out.println ("FinalRoom : "+dungeon.getFinalRoom().getName());
        }
		// The closing banner prints whether or not the read succeeded, so it alone does not show
		// that anything was loaded.
		System.out.println ("#############################################");
    	System.out.println ("########### Fin de lecture donjon ###########");
    	System.out.println ("#############################################");
				 
	}
}

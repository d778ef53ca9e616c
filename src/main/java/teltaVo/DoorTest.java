/*
 * Builds a Door with the no-argument constructor and prints its fields three times: fresh, after
 * every setter, and after checkAndSetImgDoor.
 */
package teltaVo;

public class DoorTest {
	
	
	public DoorTest(){
		Door porte = new Door();
		Room destination = new Room("room","description");
		// This first print shows a null destination name, no destination, key "no_key", no image
		// and an open door.
		printDoor(porte);
		
		System.out.println("destination name = coucou");
		porte.setDestinationName("coucou");

		System.out.println("destination = room");
		porte.setDestination(destination);
		
		System.out.println("cle = truc");
		porte.setKey("truc");
		
		System.out.println("is open = false");
		porte.setIsOpen(false);
		
		System.out.println("image ='images/imgDefault/item.gif'");
		// Since imgDoor is now non-null, checkAndSetImgDoor("west") keeps this image, so the third
		// print matches the second.
		porte.setImgDoor("images/imgDefault/item.gif");
		printDoor(porte);
		
		System.out.println("met la porte a l'ouest");
		porte.checkAndSetImgDoor("west");
		printDoor(porte);
	}
	
	private void printDoor(Door porte){
		System.out.println("---------------------------------------------");
		System.out.println("destination name:" + porte.getDestinationName());
		if (porte.getDestination() != null)
			System.out.println("destination :" + porte.getDestination().toString());
		else 
			System.out.println("no destination");
		System.out.println("cle :" + porte.getKey());
		
		if (porte.getImgDoor()!= null)
			System.out.println("image :" + porte.getImgDoor().toString());
		else
			System.out.println("no image");
		System.out.println("is open :" + porte.doorIsOpen());
		// With key "truc" and the door closed this still prints true; CanBeOpen returns false only
		// for a closed door whose key is "no_key".
		System.out.println("can be open :" + porte.CanBeOpen());
		System.out.println("---------------------------------------------");
	}

    public static void main (String args[])
    {
        new DoorTest();
    }
}

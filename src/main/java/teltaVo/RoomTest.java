/*
 * Console check for Room. It prints a freshly built room, fills every field through the setters,
 * and prints the room again so the two states can be compared by eye. print shows the optional
 * parts (chest, doors, the item at cell 1,1 and the ordeal) only when they are set.
 */
package teltaVo;

public class RoomTest
{

	public RoomTest(){
		System.out.println("Class de test de la class Room");
		// The default constructor leaves name and description null, so the first print shows null
		// for both, ordeal active true and visited false.
		Room test = new Room();
		print(test);
		test.setChest(new Chest());
		test.setDoorEast(new Door());
		test.setDoorNorth(new Door());
		test.setDoorSouth(new Door());
		test.setDoorWest(new Door());
		test.setIsOrdealActivate(false);
		test.setIsVisited(true);
		// Placed at cell (1,1), the only cell that print looks at.
		test.setItemPosition(new Item("l'item","desc"),1,1);
		test.setOrdeal(new FightOrdeal());
		test.setRoomDescription("description de la room");
		test.setRoomName("nom de la room");
		print(test);
		System.out.println("Fin du test de la class room");
	}

	/**
	 * Wall and floor images are printed without a null check, because both constructors always set
	 * them.
	 */
	private void print(final Room salle){
		System.out.println("**************************************************");
		System.out.print("description :");
		System.out.println(salle.getDescription());
		System.out.print("name :");
		System.out.println(salle.getName());
		System.out.print("ordeal activate :");
		System.out.println(salle.isOrdealActivate());
		System.out.print("is visited :");
		System.out.println(salle.isVisited());
		if(salle.getChest() != null){
			System.out.print("coffre :");
			System.out.println(salle.getChest());
		}
		if(salle.getDoorEast() != null){
			System.out.print("porte e :");
			System.out.println(salle.getDoorEast());
		}
		if(salle.getDoorNorth() != null){
			System.out.print("porte n :");
			System.out.println(salle.getDoorNorth());
		}
		if(salle.getDoorSouth() != null){
			System.out.print("porte s :");
			System.out.println(salle.getDoorSouth());
		}
		if(salle.getDoorWest() != null){
			System.out.print("porte w :");
			System.out.println(salle.getDoorWest());
		}
		System.out.print("back wall :");
		System.out.println(salle.getImgBackWall());
		System.out.print("floor :");
		System.out.println(salle.getImgFloor());
		System.out.print("front wall :");
		System.out.println(salle.getImgFrontWall());
		System.out.print("left wall :");
		System.out.println(salle.getImgLeftWall());
		System.out.print("right wall :");
		System.out.println(salle.getImgRightWall());
		if(salle.isItemOnPosition(1,1)){
			System.out.print("item at 1,1 :");
			System.out.println(salle.getItemPosition(1,1));
		}
		if(salle.getOrdeal() != null){
			System.out.print("ordeal :");
			System.out.println(salle.getOrdeal());
		}
	}

	public static void main(String[] args) {
		new RoomTest();
	}
}

/*
 * Console check for Player: prints a default player, then sets each property through its setter
 * and prints again. The output shows the base stats next to the weapon-adjusted ones and the door
 * direction worked out from the position. Exceptions are only printed.
 */
package teltaVo;

import java.util.Vector;

public class PlayerTest {

	/**
	 * PlayerTest constructor.
	 */
	public PlayerTest() {

		System.out.println("Class de test de la Class Player");

		Player test = new Player();
		// A default player stands at (4,4) with no room, and no door tile matches, so
		// getCardinalPosition never reads the room and prints ' '. The stats and the life number
		// print 0, since this constructor leaves them unset.
		this.print(test);

		Room salle = new Room();
		salle.setDoorWest(new Door());

		test.setCurrentRoom(salle);
		Item item =new Item("arme","desc");
		item.setPowerWeapon(12);
		test.setCurrentWeapon(item);
		test.setDexterityLevel(45);
		try
		{
			// Sets the base energy and raises current energy to the weapon-adjusted level, capped
			// at 100; a rise triggers no life check.
			test.setEnergyLevel(50);
		}
		catch(PlayerIsDeadException _exception)
		{
			_exception.printStackTrace();
		}
		// Capped at getEnergyLevel(), which is 50 plus the weapon's energy bonus, at most 100; a
		// rise never calls checkLoseLife.
		test.setCurrentEnergy(80);
		test.setImgPlayer("images/ihms/paramitem/z2pitem.jpg");
		test.setIntelligenceLevel(12);
		// The weapon stays equipped but is not in this empty inventory, so poid prints 0.
		test.setInventory(new Vector());
		test.setLastRoom(new Room());
		try
		{
			// Raising the life count from 0 skips the energy refill; anything above 6 would be
			// clamped to 6.
			test.setLifeNumber(6);
		} catch (PlayerIsDeadException e1) {

				e1.printStackTrace();
		}
		test.setName("player");
		// Position (0,2) with the west door set above makes getCardinalPosition print 'w'.
		test.setPosX(0);
		test.setPosY(2);
		test.setScore(new Score (60L));
		test.setStrengthLevel(46);



		this.print(test);

		System.out.println("Fin du test de la class Player");
	}

	private void print(Player player)
	{
		System.out.println("*******************************************");
		System.out.print("name :");System.out.println(player.getName());
		System.out.print("base strength :");System.out.println(player.getBaseStrengthLevel());
		System.out.print("base dexterity :");System.out.println(player.getBaseDexterityLevel());
		System.out.print("base intel :");System.out.println(player.getBaseIntelligenceLevel());
		System.out.print("base energy :");System.out.println(player.getBaseEnergyLevel());
		System.out.print("strength :");System.out.println(player.getStrengthLevel());
		System.out.print("dexterity :");System.out.println(player.getDexterityLevel());
		System.out.print("intel :");System.out.println(player.getIntelligenceLevel());
		System.out.print("energy :");System.out.println(player.getEnergyLevel());
		System.out.print("current energy");System.out.println(player.getCurrentEnergy());
		System.out.print("life number :");System.out.println(player.getLifeNumber());
		System.out.print("max weight :");System.out.println(player.getMaxWeight());
		System.out.print("poid :");System.out.println(player.getPoid());
		System.out.print("score :");System.out.println(player.getScore().getValue());
		System.out.print("posX :");System.out.println(player.getPosX());
		System.out.print("posY :");System.out.println(player.getPosY());
		System.out.print("cardinal position :");System.out.println(player.getCardinalPosition());
		if (player.getCurrentRoom()!=null)
		{
			System.out.print("current room :");System.out.println(player.getCurrentRoom());
		}
		if (player.getLastRoom()!=null)
		{
			System.out.print("last room :");System.out.println(player.getLastRoom());
		}
		if(player.getCurrentWeapon()!=null)
		{
			System.out.print("current weapon :");System.out.println(player.getCurrentWeapon());
		}
		if(player.getImgPlayer()!=null)
		{
			System.out.print("image :");System.out.println(player.getImgPlayer());
		}
		System.out.print("inventory :");System.out.println(player.getInventory());


	}

	public static void main(String[] args) {
		new PlayerTest();
	}

}

package teltaVo;

import java.awt.Image;
import java.awt.Toolkit;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Holds one player's stats, lives, energy, inventory and position on the room's 8x8 grid (x and y
 * from 0 to 7).
 */
public class Player
{
	private String name;

	private int strengthLevel;

	private int dexterityLevel;

	private int intelligenceLevel;

	private int energyLevel;

	/**
	 * Kept at most getEnergyLevel() by setCurrentEnergy; there is no lower bound.
	 */
	private int currentEnergy;

	/**
	 * Capped at 6 by setLifeNumber; a value of 0 or less makes it throw.
	 */
	private int lifeNumber;

	private int posX;

	private int posY;

	private Score score;

	private Room currentRoom;
	private Room lastRoom;

	private Item currentWeapon;

	private Vector inventory;

	private Image imgPlayer;


	/**Player constructor
	 *
	 */
	public Player()
	{
		// This constructor sets no stats, lives or energy, so they all stay 0.
		super();
		this.setScore(new Score());
		this.setPosX(4);
		this.setPosY(4);
		this.setInventory(new Vector());
		this.setImgPlayer(Toolkit.getDefaultToolkit().getImage("imgDefault/perso.gif"));
	}


	/**player constructor
	 * @param pName : the player name
	 * @param pStrength : the strength level (0 <= sttrengthLevel <= 100)
	 * @param pEnergy : the energy level (0 <= enrgyLevel <= 100)
	 * @param pInteli : the intelligence level (0 <= inteLlevel <= 100)
	 * @param pDexterity : the dexterity level (0 <= dexterityLevel <= 100)
	 */
	public Player(String pName,int pStrength,int pEnergy,int pInteli,int pDexterity)
	{
		super();
		this.setName(pName);
		this.setDexterityLevel(pDexterity);
		this.setIntelligenceLevel(pInteli);
		this.setStrengthLevel(pStrength);
		try
		{
			// The catch exists only because the setter declares the checked exception; a value of
			// 3 never reaches the throw.
			this.setLifeNumber(3);
		}
		catch(PlayerIsDeadException _exeption)
		{
				System.out.println("Player Constuctor error : default life number<0 ");
		}
		try {
			// Values outside 0..100 are ignored and leave energy at 0. setCurrentEnergy catches
			// the death exception itself, so this catch is never entered.
			this.setEnergyLevel(pEnergy);
		} catch (PlayerIsDeadException _exeption) {

			System.out.println("Player Constuctor error : default energy level<0 ");
		}
		this.setScore(new Score());
		this.setPosX(4);
		this.setPosY(4);
		this.setInventory(new Vector());
		this.setImgPlayer(Toolkit.getDefaultToolkit().getImage("imgDefault/perso.gif"));
	}

	/**Return the suggestion char of the player position
	 * @return the char 'n'=north 's'=south 'w'=west 'e'=est ' '=centre
	 */
	public char getCardinalPosition()
	{
		// ' ' means no door. The room is only read on the eight door tiles, so elsewhere a null
		// room does no harm.
		char lCardinalPosition=' ';
		//west
		if(this.getPosX()==0 && (this.getPosY()==2 || this.getPosY()==3) && currentRoom.getDoorWest()!=null)
		{
			lCardinalPosition='w';
		}
		//est
		if(this.getPosX()==7 && (this.getPosY()==2 || this.getPosY()==3) && currentRoom.getDoorEast()!=null)
		{
			lCardinalPosition='e';
		}
		//north
		if(this.getPosY()==0 && (this.getPosX()==3 || this.getPosX()==4) && currentRoom.getDoorNorth()!=null)
		{
			lCardinalPosition='n';
		}
		//south
		if(this.getPosY()==7 && (this.getPosX()==3 || this.getPosX()==4)&& currentRoom.getDoorSouth()!=null)
		{
			lCardinalPosition='s';
		}
		return lCardinalPosition;
	}
	/**
	 * True when the chest is within one tile, diagonals and the chest's own tile included. For
	 * example, player (4,4) and chest (5,3) give dX=1, dY=1, so true.
	 */
	public boolean isNearChest()
	{
		boolean lIsNearChest =false;
		Chest lChest=this.getCurrentRoom().getChest();
		if (lChest != null)
		{
			int dX=Math.abs(this.getPosX()-lChest.getPosX());
			int dY=Math.abs(this.getPosY()-lChest.getPosY());
			if (dX<=1 && dY<=1){
				lIsNearChest=true;
			}
		}
		return lIsNearChest;
	}
	/**Test if an item is near Player
	 * @return true if an item lies on the player position
	 */
	public boolean isNearItem()
	{
		boolean lIsNearItem =false;
		if (this.getCurrentRoom().getItemPosition(this.getPosX(),this.getPosY())!=null)
		{
			lIsNearItem=true;
		}
		return lIsNearItem;
	}

	/**Return true if the player can weared item
	 * @param pItem : the item to wear
	 * @return true/false
	 */
	public boolean canWearItem(Item pItem)
	{
		boolean lCanWear=false;
		// Items of weight 0 or less are refused. The limit is twice the weapon-boosted strength:
		// strength 46 gives 92, so a load of 80 leaves room for 12.
		if (pItem.getWeigth() >0 && this.getMaxWeight()>=this.getPoid()+pItem.getWeigth())
		{
			lCanWear = true;
		}
		return lCanWear;
	}

	/**Player drop Item Method
	 * @param pItem : the item dropped
	 */
	public void dropItem(Item pItem)
	{
		// Uses the player's tile if it is free. Otherwise it scans squares of growing radius, row
		// by row from top left, and takes the first free tile that is not under the chest. Radius
		// 7 reaches every tile from any start; if none is free, the item stays in the inventory.
		if (pItem != null && inventory.contains(pItem))
		{
			boolean bfind = false;
		    /**add the item to the current room*/
			if (this.getCurrentRoom().getItemPosition(this.getPosX(), this.getPosY())==null)
			{
				// The weapon is cleared so its bonuses stop counting once it leaves the inventory.
				this.inventory.remove(pItem);
				if (this.getCurrentWeapon()==pItem)
				{
					this.setCurrentWeapon(null);
				}//end if current weapon==pItem
				this.getCurrentRoom().setItemPosition(pItem, this.getPosX(), this.getPosY());
			}//end if
			else
			{
				/**else search a position where no item*/
				int distance=1;
				/**initialy we search near the player and after going far*/
				while(bfind==false && distance<8)
				{
					// Each pass scans the whole (2d+1) square, so tiles near the centre are
					// checked again.
					for(int j=this.getPosY()-distance;j<this.getPosY()+distance+1;j++)
					{
						for(int i=this.getPosX()-distance;i<this.getPosX()+distance+1;i++)
						{
							// Skips coordinates outside the 8x8 grid.
							if(i>=0 && i<8 && j>=0 && j<8 )/*if the position exist*/
							{
								if(bfind==false && this.getCurrentRoom().getItemPosition(i, j)==null)/*no item on this position*/
								{
									if (this.getCurrentRoom().getChest()!= null)
									{
										if (!(this.getCurrentRoom().getChest().getPosX()==i && this.getCurrentRoom().getChest().getPosY()==j))
										{
											this.inventory.remove(pItem);
											if(this.getCurrentWeapon()==pItem)
											{
												this.setCurrentWeapon(null);
											}//end if
											this.getCurrentRoom().setItemPosition(pItem, i, j);
											bfind=true;
										}//end if is there a chest Pos
									}//!= null
									else
									{
										this.inventory.remove(pItem);
										if(this.getCurrentWeapon()==pItem)
										{
											this.setCurrentWeapon(null);
										}//end if
										this.getCurrentRoom().setItemPosition(pItem, i, j);
										bfind=true;
									}//end else
								}//end if item null
							}//end if i j in the room
						}//end for i
					}//end for j
					distance++;
				}//end while

			}//end else
		}//end if pItem !=null
	}//end public void dropItem(Item pItem)

	/**Player instance take the item and add him to inventory
	 * @param pItem : the item taken
	 */
	public void takeItem(Item pItem)
	{
		// Both removals compare by identity, so only this exact instance is taken off the tile or
		// out of the chest.
		if(this.canWearItem(pItem))
		{
		/**select the current room*/
		Room lCurrentRoom=this.getCurrentRoom();
		/**add the item to the list*/
		this.getInventory().add(pItem);
		/**delete the item for the room*/
		if(lCurrentRoom.getItemPosition(this.getPosX(), this.getPosY())!=null && lCurrentRoom.getItemPosition(this.getPosX(), this.getPosY())==pItem)
			{
				lCurrentRoom.setItemPosition(null, this.getPosX(), this.getPosY());
			}
		if (lCurrentRoom.getChest()!=null && lCurrentRoom.getChest().getItem()!=null && lCurrentRoom.getChest().getItem()==pItem)
		{
			lCurrentRoom.getChest().setItem(null);
		}
		}
	}

	/**the plaer change the current weapon
	 * @param pItem : the new weapon
	 */
	public void changeWeapon(Item pItem)
	{
		// The weapon is set before energy is added, so the cap in setCurrentEnergy already
		// includes this weapon's bonus. For example, level 50 and bonus 10 allow current energy up
		// to 60.
		if(pItem.isWeapon())
		{
			this.setCurrentWeapon(pItem);
			this.setCurrentEnergy(this.currentEnergy+pItem.getEnergyAdd());
		}
	}


	/** open a door
	 * @param pDoor : the door to open
	 * @return true if the door has been opened by this call
	 */
	public boolean openADoor(Door pDoor)
	{
		boolean doorIsOpen = false;
		/**if door not open*/
		if(!pDoor.doorIsOpen())
			{
				// Keys are matched by item name against the door's key string.
				String keyName= pDoor.getKey();
				/**enumeration of the inventory*/
				Enumeration lInventory = this.getInventory().elements();
				while(lInventory.hasMoreElements())
				{
				/** while the enumeration has element */
					Item lItem = (Item)lInventory.nextElement();
					// The open-door check means only the first matching key is used up.
					if(lItem.getName().equals(keyName) && !pDoor.doorIsOpen())
					{
						pDoor.setIsOpen(true);
						doorIsOpen=true;
						getInventory().remove(lItem);
						if(lItem==this.getCurrentWeapon())
						{
							this.setCurrentWeapon(null);
						}//end if
					}//end if
				}//end while
			}//end if door not open
			return doorIsOpen;
	}//end openADoor method


	/**open the chest of the current room, the player must have the correct key
	 * @throws PlayerNotHaveKeyException Player does not have the correct key
	 */
	public void openChest()
		throws PlayerNotHaveKeyException
	{
		// Does nothing away from the chest. It throws only when no key matched and the chest is
		// still closed, so an open chest never throws.
		if(this.isNearChest())
		{
			boolean chestIsOpen = false;
			String keyName= this.getCurrentRoom().getChest().getKey();
			/**enumeration of the inventory*/
			Enumeration lInventory = this.getInventory().elements();
			while(lInventory.hasMoreElements())
			{
				/** while the enumeration has element */
				Item lItem = (Item)lInventory.nextElement();
				if(lItem.getName().equals(keyName) && !(this.getCurrentRoom().getChest().isOpen()))
				{
					this.getCurrentRoom().getChest().setIsOpen(true);
					this.getInventory().remove(lItem);
					chestIsOpen=true;
					if(lItem==this.getCurrentWeapon())
					{
						this.setCurrentWeapon(null);
					}//end if
				}//end if
			}//end while
			if (!chestIsOpen && !(this.getCurrentRoom().getChest().isOpen()))
			{
				throw new PlayerNotHaveKeyException();
			}
		}//end if nearChest
	}//end public void openChest throws PlayerNotHaveKeyException



	/**verify if the player loses a life
	 * @return true if a life has been lost
	 * @throws PlayerIsDeadException
	 */
	public boolean checkLoseLife()
		throws PlayerIsDeadException
	{
		boolean lLoseLife=false;
		// Current energy already holds the weapon's energy bonus. Losing a life refills energy,
		// and the throw comes when the count reaches 0.
		if(this.currentEnergy<= 0)
		{
			lLoseLife=true;
			this.setLifeNumber(this.getLifeNumber()-1);

		}
		return lLoseLife;
	}

    /**
     * @return true if dropping the current weapon would leave no energy
     */
    public boolean dropWeaponKill()
    {
    	boolean lDrop=false;
		int weaponEnergy=0;
         if(currentWeapon!=null)
    		 weaponEnergy=currentWeapon.getEnergyAdd();
    	// For example, current energy 8 and a weapon bonus of 10 give -2, so this returns true.
    	if((this.getCurrentEnergy()-weaponEnergy)<=0)
    	{
    		lDrop=true;
    	}
    	return lDrop;
    }

	public Room getCurrentRoom() {
		return currentRoom;
	}

	public Item getCurrentWeapon() {
		return currentWeapon;
	}

	/**
	 * @return dexterity level including the current weapon bonus, at most 100
	 */
	public int getDexterityLevel() {
		// Capped at 100 only; negative bonuses can push the result below 0.
		int dexterity = dexterityLevel;
		if (this.getCurrentWeapon() != null)
		{
			dexterity = dexterity + this.getCurrentWeapon().getDexterityAdd();
		}//end if
		if (dexterity >100)
		{
			dexterity = 100;
		}
		return dexterity;
	}

	/**Return the original playar dexterity score
	 * @return primary dexterity level
	 */
	public int getBaseDexterityLevel()
	{
		return dexterityLevel;
	}

	/**
	 * @return energy level including the current weapon bonus, at most 100
	 */
	public int getEnergyLevel() {
		int energy = energyLevel;
		if (this.getCurrentWeapon() != null)
		{
			energy = energy + this.getCurrentWeapon().getEnergyAdd();
		}//end if
		if (energy >100)
		{
			energy = 100;
		}
		return energy;
	}

	/**Return the original playar energy score
	 * @return int base energy level
	 */
	public int getBaseEnergyLevel()
	{
		return energyLevel;
	}

	public Image getImgPlayer() {
		return imgPlayer;
	}

	/**
	 * @return intelligence level including the current weapon bonus, at most 100
	 */
	public int getIntelligenceLevel() {
		int intelligence = intelligenceLevel;
		if (this.getCurrentWeapon() != null)
		{
			intelligence = intelligence + this.getCurrentWeapon().getIntelligenceAdd();
		}//end if
		if (intelligence >100)
		{
			intelligence = 100;
		}
		return intelligence;
	}

	/**Return the original playar intelligence score
	 * @return primary intelligence score
	 */
	public int getBaseIntelligenceLevel()
	{
		return intelligenceLevel;
	}

	public Vector getInventory() {
		return inventory;
	}

	public Room getLastRoom() {
		return lastRoom;
	}

	public int getLifeNumber() {
		return lifeNumber;
	}

	public String getName() {
		return name;
	}

	public int getPosX() {
		return posX;
	}

	public int getPosY() {
		return posY;
	}

	public Score getScore() {
		return score;
	}

	/**
	 * @return strength level including the current weapon bonus, at most 100
	 */
	public int getStrengthLevel() {
		int strength = strengthLevel;
		if (this.getCurrentWeapon() != null)
		{
			strength = strength + this.getCurrentWeapon().getStrengthAdd();
		}//end if
		if (strength >100)
		{
			strength = 100;
		}
		return strength;
	}

	/**Return the original playar strength score
	 * @return primary strength score
	 */
	public int getBaseStrengthLevel()
	{
		return strengthLevel;
	}

	public int getMaxWeight() {
		// Uses the weapon-boosted strength, so changing weapon changes how much can be carried.
		return this.getStrengthLevel()*2;
	}

	/**
	 * @return total weight of the inventory
	 */
    public int getPoid() {
		// Sums all item weights; an empty inventory gives 0.
		int lTotal=0;
		Enumeration e= this.inventory.elements();
		while(e.hasMoreElements())
		{
			Item item= (Item)e.nextElement();
			lTotal+=item.getWeigth();
		}
		return lTotal;
	}

	public int getCurrentEnergy() {
		return currentEnergy;
	}

	public void setCurrentRoom(Room room) {
		currentRoom = room;
	}

	public void setCurrentWeapon(Item item) {
		currentWeapon = item;
	}

	public void setDexterityLevel(int i) {
		// Out-of-range values are ignored silently, and the old value stays.
		if (i >=0 && i <=100)
		{
			dexterityLevel = i;
		}
	}

	public void setEnergyLevel(int i)
		throws PlayerIsDeadException {
		if (i >=0 && i <=100)
		{
			// Also resets current energy. Lowering the level lowers current energy and so can cost
			// a life.
			energyLevel = i;
			this.setCurrentEnergy(energyLevel);
		}
	}

	public void setImgPlayer(Image image) {
		imgPlayer = image;
	}

	public void setImgPlayer(String file) {
		imgPlayer = Toolkit.getDefaultToolkit().getImage(file);
	}

	public void setIntelligenceLevel(int i) {
		if (i >=0 && i <=100)
		{
			intelligenceLevel = i;
		}
	}

	public void setInventory(Vector vector) {
		inventory = vector;
	}

	public void setLastRoom(Room room) {
		lastRoom = room;
	}

	public void setLifeNumber(int i)
			throws PlayerIsDeadException {
		/**if the life number goes down the energy is restored, if it goes to 0 the player is dead gameover*/
		if(i<lifeNumber)
		{
			// Energy is refilled before the new count is stored, and only when lives go down.
			this.setCurrentEnergy(this.getEnergyLevel());
		}//end if lifeNumber go to down
		lifeNumber = i;
		// The value is stored before the throw, so a dead player keeps a count of 0 or less.
		if (lifeNumber<=0)
		{
			throw new PlayerIsDeadException();
		}//end if lifeNumber <=0
		// The cap is applied after the death check: 9 is stored as 6.
		if(lifeNumber>6)
		{
			lifeNumber=6;
		}//end if
	}

	public void setName(String string) {
		name = string;
	}

	public void setPosX(int i) {
		posX = i;
	}

	public void setPosY(int i) {
		posY = i;
	}

	public void setScore(Score score) {
		this.score = score;
	}

	public void setStrengthLevel(int i) {
		if (i >=0 && i <=100)
		{
			strengthLevel = i;
		}
	}
	/**Set the current player energy level
	 * @param pEnergyLevel : current energy level, at most the player's energy level.
	 */
	public void setCurrentEnergy(int pEnergyLevel) {
		// Clamped to the weapon-inclusive energy level. Only a decrease checks for a lost life,
		// and the death exception is swallowed here, so callers never see it.
		boolean energyDown=false;
		if (pEnergyLevel < currentEnergy)
		{
			energyDown=true;
		}
		if (pEnergyLevel <= this.getEnergyLevel())
			this.currentEnergy = pEnergyLevel;
		else
			this.currentEnergy = this.getEnergyLevel();
		if(energyDown)
			try
			{
				this.checkLoseLife();
			}
			catch(PlayerIsDeadException _exception)
			{

			}
	}

}

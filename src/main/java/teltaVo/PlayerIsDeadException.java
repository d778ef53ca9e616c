package teltaVo;

/**
 * Checked exception thrown by setLifeNumber when lives reach zero or below.
 */
public class PlayerIsDeadException extends Exception 
{
	/**
	 * PlayerIsDead Constructor
	 * this exception is the player is dead and the life number go to less than 1
	 * 
	 */
	public PlayerIsDeadException() {
		super("Le joueur est mort");
		
	}

}

/*
 * A checked exception with a fixed message; Player.openChest throws it when no key matches.
 */
package teltaVo;

public class PlayerNotHaveKeyException extends Exception 
{
	public PlayerNotHaveKeyException()
	{
		super("le player n'a pas la cl\u00e9e");
	}
}

/*
 * Throws a PlayerIsDeadException from a private helper, and the constructor catches it and prints
 * the stack trace; main only builds one instance.
 */
package teltaVo;

public class PlayerIsDeadExceptionTest {
	
	public PlayerIsDeadExceptionTest() {
		super();
		
		try
		{
			throwException();
		}
		catch(PlayerIsDeadException _exception)
		{
			_exception.printStackTrace();
		}
	}
	private void throwException()
		throws PlayerIsDeadException
	{
		throw new PlayerIsDeadException();
	}

	public static void main(String[] args) {
		new PlayerIsDeadExceptionTest();
	}

}

/*
 * A private helper throws PlayerNotHaveKeyException, and the constructor catches it and prints its
 * stack trace; main only builds one instance.
 */
package teltaVo;

public class PlayerNotHaveKeyExceptionTest {

	public PlayerNotHaveKeyExceptionTest() {
		super();
		try {
			throwException();
		} catch (PlayerNotHaveKeyException _exception) {
			_exception.printStackTrace();
		}
	}

	private void throwException() throws PlayerNotHaveKeyException {
		throw new PlayerNotHaveKeyException();
	}

	public static void main(String[] args) {
		new PlayerNotHaveKeyExceptionTest();
	}

}

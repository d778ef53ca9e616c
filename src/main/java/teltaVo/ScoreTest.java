/*
 * Console check for Score. It prints a new score, which starts at 0, then prints it after
 * setValue(5000), which is accepted because the value is not negative.
 */
package teltaVo;

public class ScoreTest
{

	public ScoreTest(){
		System.out.println("Class de test de la class Score");
		Score test = new Score();
		print(test);
		test.setValue(5000);
		print(test);
		System.out.println("Fin du test de la class Score");
	}

	private void print(final Score test){
		System.out.println("****************************************");
		System.out.println(test.getValue());
	}

	public static void main(String[] args) {
		new ScoreTest();
	}
}

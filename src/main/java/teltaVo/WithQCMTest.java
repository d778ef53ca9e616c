/*
 * Exercises WithQCM from the console: it builds one with the no-argument constructor and prints
 * its fields. It then fills in the answer, six wrong choices, description, name, question and a
 * reward, and prints again so the two dumps can be compared. The main method only runs the
 * constructor.
 */
package teltaVo;

import java.util.Vector;

public class WithQCMTest {
	
	public WithQCMTest(){
		System.out.println("Class de test de la class WithQCM");
		WithQCM test = new WithQCM();
		print(test);
		
		test.setAnswer("bonne reponse");
		Vector vect = new Vector();
		vect.addElement("mauvaise rep1");
		vect.addElement("mauvaise rep2");
		vect.addElement("mauvaise rep3");
		vect.addElement("mauvaise rep4");
		vect.addElement("mauvaise rep5");
		vect.addElement("mauvaise rep6");
		test.setAnswerChoice(vect);
		test.setDescription("desc");
		test.setName("ordeal name");
		test.setQuestion("comment ca va ?");
		test.setRecompense(new Reward());
		
		print(test);
		
		System.out.println("Fin du test de WithQCM");
	}
	
	private void print(WithQCM test){
		System.out.println("****************************************");
		System.out.print("description :");
		System.out.println(test.getName());
		System.out.print("description :");
		System.out.println(test.getDescription());
		System.out.print("description :");
		System.out.println(test.getQuestion());
		System.out.print("description :");
		System.out.println(test.getAnswer());
		System.out.print("description :");
		System.out.println(test.getAnswerChoice());
		// The reward line is skipped while no reward is set, as in the first dump.
		if(test.getRecompense()!=null){
			System.out.print("description :");
			System.out.println(test.getRecompense());
		}
	}
	
	public static void main(String args[]) {
		new WithQCMTest();
	}

}

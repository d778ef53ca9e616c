/*
 * Exercises WithoutQCM from the console without opening any window. It prints a fresh instance,
 * sets the answer, try count, description, name, question and a reward through the setters, then
 * prints again. Setting the count to 2 directly only checks the accessor; no ordeal is run.
 */
package teltaVo;

public class WithoutQCMTest {
	
	public WithoutQCMTest(){
		System.out.println("Class de test de la class WithoutQCM");
		WithoutQCM test = new WithoutQCM();
		print(test);
		
		test.setAnswer("coucou");
		
		test.setAnswerNumber(2);
		test.setDescription("desc");
		test.setName("ordeal name");
		test.setQuestion("question!!!");
		test.setRecompense(new Reward());
		
		print(test);
		
		System.out.println("Fin du test de WithoutQCM");
	}
	
	private void print(WithoutQCM test){
		System.out.println("**************************************");
		System.out.print("nom :");
		System.out.println(test.getName());
		System.out.print("Description :");
		System.out.println(test.getDescription());
		System.out.print("question :");
		System.out.println(test.getQuestion());
		System.out.print("answer :");
		System.out.println(test.getAnswer());
		System.out.print("answer number :");
		System.out.println(test.getAnswerNumber());
		// The reward is printed only once one is set.
		if(test.getRecompense()!=null){
			System.out.print("reward :");
			System.out.println(test.getRecompense());
		}
	}
	
	public static void main(String args[]) {
		new WithoutQCMTest();
	}

}

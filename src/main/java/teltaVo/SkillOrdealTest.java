/*
 * Console check for SkillOrdeal. It prints an ordeal built with the no-argument constructor, sets
 * its name, description, three required levels and a reward, then prints it again. No window
 * opens, because doOrdeal is never called.
 */
package teltaVo;

public class SkillOrdealTest
{

	public SkillOrdealTest(){
		System.out.println("Class de test de la class SkillOrdeal");
		SkillOrdeal test = new SkillOrdeal();
		print(test);
		test.setDescription("desc");
		test.setDexterityLevel(45);
		test.setIntelligenceLevel(32);
		test.setName("le nom");
		// Setting an empty Reward makes the second print include the reward line, which print
		// shows only when a reward is set.
		test.setRecompense(new Reward());
		test.setStrengthLevel(12);
		print(test);
		System.out.println("Fin du test de SkillOrdeal");
	}

	private void print(final SkillOrdeal test){
		System.out.println("****************************************");
		System.out.print("name :");
		System.out.println(test.getName());
		System.out.print("description :");
		System.out.println(test.getDescription());
		System.out.print("strength :");
		System.out.println(test.getStrengthLevel());
		System.out.print("dexteriy :");
		System.out.println(test.getDexterityLevel());
		System.out.print("intell :");
		System.out.println(test.getIntelligenceLevel());
		if(test.getRecompense() != null){
			System.out.print("reward :");
			System.out.println(test.getRecompense());
		}
	}

	public static void main(String[] args) {
		new SkillOrdealTest();
	}
}

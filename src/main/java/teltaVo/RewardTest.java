/*
 * Console check for Reward: prints the defaults, sets each bonus, adds one item, then prints
 * again.
 */
package teltaVo;

public class RewardTest 
{

	public RewardTest() 
	{
		System.out.println("Class de test de la class Reward");

		// A fresh Reward prints zeros and an empty item list.
		Reward test = new Reward();
		this.print(test);
		
		test.setDexterityBonus(45);
		test.setEnergyBonus(43);
		test.setIntelligenceBonus(12);
		// getItem returns the reward's own Vector, so this add changes the reward; setItem then
		// stores that same Vector back.
		test.getItem().add(new Item("l'item","desc"));
		test.setItem(test.getItem());
		test.setLifeBonus(3);
		test.setScore(9222);
		test.setStrengthBonus(15);
		

		this.print(test);

		System.out.println("Fin du test de la class Reward");
	}
	private void print(Reward reward)
	{
		System.out.println("***********************************************");
		System.out.print("strength :");System.out.println(reward.getStrengthBonus());
		System.out.print("dexterity :");System.out.println(reward.getDexterityBonus());
		System.out.print("intell :");System.out.println(reward.getIntelligenceBonus());
		System.out.print("energy :");System.out.println(reward.getEnergyBonus());
		System.out.print("life :");System.out.println(reward.getLifeBonus());
		System.out.print("score :");System.out.println(reward.getScore());
		System.out.print("item :");
		// The list is null only after setItem(null); by default it is an empty Vector.
		if (reward.getItem()!=null)
		{
			System.out.println(reward.getItem());
		}
	}

	public static void main(String[] args) 
	{
		new RewardTest();
	}

}

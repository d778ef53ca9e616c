/*
 * Exercises FightOrdeal's accessors without starting a window or a fight. It prints a
 * default-constructed instance, fills every field through the setters, and prints the instance
 * again.
 */
package teltaVo;

/**
 * test de la classe FightOrdeal
 */
public class FightOrdealTest {

    public FightOrdealTest() {
        System.out.println("Class de test de la classe FightOrdeal");
        // The first print shows whatever the default constructor leaves, and the reward line
        // appears only when getRecompense returns non-null.
        FightOrdeal test = new FightOrdeal();
        print(test);
        // Current energy is set apart from monster energy, so 50 and 60 print side by side; only
        // doOrdeal copies one into the other.
        test.setCurrentMonsterEnergy(50);
        test.setDescription("ma description");
        test.setMonsterEnergy(60);
        test.setMonsterFightsCapacity(12);
        test.setMonsterName("le monstre");
        test.setName("l'ordeal");
        test.setRecompense(new Reward());
        print(test);
        System.out.println("Fin du test de la class FightOrdeal");
    }
    
    private void print (FightOrdeal ordeal){
        System.out.print("ordeal name :");
        System.out.println(ordeal.getName());
        System.out.print("ordeal description :");
        System.out.println(ordeal.getDescription());
        System.out.print("monster name :");
        System.out.println(ordeal.getMonsterName());
        System.out.print("monster energy :");
        System.out.println(ordeal.getMonsterEnergy());
        System.out.print("monster current energy :");
        System.out.println(ordeal.getCurrentMonsterEnergy());
        System.out.print("monster fight capacity :");
        System.out.println(ordeal.getMonsterFightCapacity());
        if (ordeal.getRecompense()!=null){
            System.out.print("ordeal reward :");
            System.out.println(ordeal.getRecompense().toString());
        }
    }
    public static void main(String[] args) {
        new FightOrdealTest();
    }
}

/*
 * Manual check of Item's accessors. It builds an item from a name and description and prints it.
 * It then sets every field through its setter and prints again, so the two dumps show the values
 * before and after.
 */
package teltaVo;

import javax.swing.ImageIcon;

public class ItemTest {

  public ItemTest() {

    System.out.println("Class de test de la class Item");

    Item test = new Item("nom 1","description 1");

    print(test);

    test.setDescription("la description");
    test.setDexterityAdd(10);
    test.setEnergyAdd(12);
    // A no-argument ImageIcon holds no image, so getImage gives null, and print skips the image
    // line.
    ImageIcon icon = new ImageIcon();
    test.setImage(icon.getImage());
    test.setIntelligenceAdd(31);
    test.setIsMap(true);
    test.setName("l'item");
    test.setPowerWeapon(45);
    test.setStrengthAdd(24);
    test.setValue(4500);
    test.setWeigth(8);

    print(test);

    System.out.println("Fin du test de la class Item");

  }

  private void print(Item item) {
    System.out.println("****************************************");
    System.out.print("nom :");
    System.out.println(item.getName());
    System.out.print("description :");
    System.out.println(item.getDescription());
    System.out.print("strength :");
    System.out.println(item.getStrengthAdd());
    System.out.print("dexterity :");
    System.out.println(item.getDexterityAdd());
    System.out.print("intel :");
    System.out.println(item.getIntelligenceAdd());
    System.out.print("energy :");
    System.out.println(item.getEnergyAdd());
    System.out.print("power :");
    System.out.println(item.getPowerWeapon());
    System.out.print("value :");
    System.out.println(item.getValue());
    System.out.print("weigth :");
    System.out.println(item.getWeigth());
    // The image may be null, as in the second dump, so it is printed only when present.
    if (item.getImage() != null) {
      System.out.print("image :");
      System.out.println(item.getImage().toString());
    }
    System.out.print("is map :");
    System.out.println(item.isMap());
    System.out.print("weapon :");
    // No setter for the weapon flag is called here, so this shows whatever Item derives or
    // defaults.
    System.out.println(item.isWeapon());
  }

  public static void main ( String[] args ) {
    new ItemTest();
  }
}

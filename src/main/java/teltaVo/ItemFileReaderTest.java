/*
 * Manual check of ItemFileReader: it loads the hantedDungeon item file and, only when the load
 * succeeds, prints each item's fields between banner lines. The items come from a Hashtable
 * enumeration, so their print order is not the file order.
 */
package teltaVo;

import java.util.Enumeration;
import java.util.Hashtable;

public class ItemFileReaderTest {

  public ItemFileReaderTest() { }

  public static void main ( String[] args ) {
    Item essai;
    // This empty table is replaced by the reader's own table once the load succeeds.
    Hashtable tableItem = new Hashtable();
    ItemFileReader listItem = new ItemFileReader("hantedDungeon");

    // When readItemFile returns false, it has already shown its error dialog, and nothing is
    // printed.
    if (listItem.readItemFile()) {
      tableItem = listItem.getLesItems();
      System.out.println("#############################################");

      System.out.println("########## Debut de lecture item ############");
      System.out.println("#############################################");

      Enumeration e = tableItem.elements();
      
      while (e.hasMoreElements()) {
        essai = (Item)e.nextElement();
        // The description can span several output lines, because the loader turns its line-break
        // markers into newlines.
        System.out.println("# Description" + essai.getDescription());
        System.out.println("# Name: " + essai.getName());
        System.out.println("# Weight:" + Integer.toString(essai.getWeigth()));
        System.out.println("# Value:" + Integer.toString(essai.getValue()));
        System.out.println("# Energy:" + Integer.toString(essai.getEnergyAdd()));
        System.out.println("# Intelligence:" + Integer.toString(essai.getIntelligenceAdd()));
        System.out.println("# Strength:" + Integer.toString(essai.getStrengthAdd()));
        System.out.println("# Dexterity:" + Integer.toString(essai.getDexterityAdd()));
        System.out.println("# IsMap: " + Boolean.toString(essai.isMap()));
        System.out.println("# Power Weapon " + Integer.toString(essai.getPowerWeapon()));
        System.out.println("#############################################");
      }

      System.out.println("########### Fin de lecture item #############");
      System.out.println("#############################################");
    }
  }
}

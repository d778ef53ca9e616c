/*
 * Loads the item definitions for one dungeon from maps/<dungeon>/items.zit into a table keyed by
 * item name. readItemFile skips to the <ITEMFILE> marker and gathers the non-blank lines of each
 * <ITEM>…</ITEM> block. It then parses them as key="value" pairs in two passes: first Name and
 * Description, which together decide whether an Item is built, then the optional attributes.
 * getLesItems hands out the same table that readItemFile and addItem fill, so it holds file items
 * only after readItemFile has run.
 */
package teltaVo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JOptionPane;

public class ItemFileReader {

  /**
   * Shared by readItemFile, addItem and getLesItems; the caller gets this very table, so later
   * puts show up in it.
   */
  private Hashtable lesItems = new Hashtable();
  private String nameDungeon;
                                
  public ItemFileReader(String nameDungeon) {
      this.nameDungeon = nameDungeon;
  }
       
  public boolean readItemFile() {
      try {
        // The path is relative to the working directory: for "hantedDungeon" it opens
        // maps/hantedDungeon/items.zit. A missing file raises FileNotFoundException, an
        // IOException, so it ends in the catch below.
        FileReader fileReader = new FileReader("maps/" + nameDungeon + "/items.zit");
        BufferedReader bufferedReader = new BufferedReader(fileReader);
        String fileLine;
        // Every line before the opening marker, matched in any case, is discarded.
        do {
          fileLine = bufferedReader.readLine().trim();
          if (fileLine.equalsIgnoreCase("<ITEMFILE>"))
            break;
        } while (!fileLine.equalsIgnoreCase("<ITEMFILE>"));
  
          fileLine = bufferedReader.readLine().trim();
  
          // fileLine.equals(null) is always false for a non-null string, so only </ITEMFILE>
          // ends this loop, whether it follows an item or the lines skipped after one.
          while (!fileLine.equalsIgnoreCase("</ITEMFILE>") && !fileLine.equals(null)) {
            // Lines between one </ITEM> and the next <ITEM> are skipped.
            while (!fileLine.equalsIgnoreCase("<ITEM>") && !fileLine.equalsIgnoreCase("</ITEMFILE>"))
              fileLine = bufferedReader.readLine().trim();
            if (fileLine.equalsIgnoreCase("</ITEMFILE>"))
              break;
  
            Vector itemLines = new Vector();
            fileLine = bufferedReader.readLine().trim();

            while (!fileLine.equalsIgnoreCase("</ITEMFILE>") && !fileLine.equalsIgnoreCase("</ITEM>") && !fileLine.equals(null)) {
              // A comment that starts on this line is read through, line by line, until a line
              // ending with "-->".
              if (fileLine.startsWith("<!--")) {
                while (!fileLine.endsWith("-->"))
                  fileLine = bufferedReader.readLine().trim();
              }
              if (!fileLine.equalsIgnoreCase(""))
                itemLines.addElement(fileLine);
              fileLine = bufferedReader.readLine().trim();
            }
            String name = new String();
            String description = new String();
            int nameDone = 0;
            int descriptionDone = 0;
            String line;
            String variable;
            String info;
            StringTokenizer st;
            Enumeration e = itemLines.elements();
            while (e.hasMoreElements()) {
              line = (String)e.nextElement();
              // Example: the line Name = "Old Key" splits on '=' into "Name" and "\"Old Key\"",
              // and the quote tokenizer below reduces the value to Old Key. Text after a second
              // '=' in the line is not read.
              st = new StringTokenizer(line,"=");
              variable = st.nextToken().trim();
              if (variable.equalsIgnoreCase("Name")) {
                info = st.nextToken().trim();
                name = new StringTokenizer(info,"\"").nextToken().trim();
                nameDone = 1;
              }
              else if (variable.equalsIgnoreCase("Description")) {
                info = st.nextToken().trim();
                // '\u00A4' marks a line break in the item file
                description = new StringTokenizer(info,"\"").nextToken().trim().replace('\u00A4','\n');
                descriptionDone = 1;
              }
            }
            // A block lacking either Name or Description is dropped without notice; if a key
            // repeats, its last value wins.
            if (nameDone != 0 && descriptionDone != 0) {
              Item item = new Item(name,description);
              item.setDescription(item.getDescription().replace('\u00A4','\t'));
              // The second pass walks the same lines to set the optional attributes. Unknown keys
              // are ignored, and absent ones are not set here.
              e = itemLines.elements();
              while (e.hasMoreElements()) {
                line = (String)e.nextElement();
                st = new StringTokenizer(line,"=");
                variable = st.nextToken().trim();
                if (variable.equalsIgnoreCase("Weigth")) {
                  info = st.nextToken().trim();
                  // A value that is not an integer makes parseInt throw NumberFormatException,
                  // which the IOException catch does not handle.
                  item.setWeigth(Integer.parseInt(new StringTokenizer(info,"\"").nextToken().trim()));
                }
                else if (variable.equalsIgnoreCase("Value")) {
                  info = st.nextToken().trim();
                  item.setValue(Integer.parseInt(new StringTokenizer(info,"\"").nextToken().trim()));
                }
                else if (variable.equalsIgnoreCase("EnergyAdd")) {
                  info = st.nextToken().trim();
                  item.setEnergyAdd(Integer.parseInt(new StringTokenizer(info,"\"").nextToken().trim()));
                }
                else if (variable.equalsIgnoreCase("IntelligenceAdd")) {
                  info = st.nextToken().trim();
                  item.setIntelligenceAdd(Integer.parseInt(new StringTokenizer(info,"\"").nextToken().trim()));
                }
                else if (variable.equalsIgnoreCase("DexterityAdd")) {
                  info = st.nextToken().trim();
                  item.setDexterityAdd(Integer.parseInt(new StringTokenizer(info,"\"").nextToken().trim()));
                }
                else if (variable.equalsIgnoreCase("StrengthAdd")) {
                  info = st.nextToken().trim();
                  item.setStrengthAdd(Integer.parseInt(new StringTokenizer(info,"\"").nextToken().trim()));
                }
                else if (variable.equalsIgnoreCase("Image")) {
                  info = st.nextToken().trim();
                  item.setImage(new StringTokenizer(info,"\"").nextToken().trim());
                }
                else if (variable.equalsIgnoreCase("IsMap")) {
                  info = st.nextToken().trim();
                  info = new StringTokenizer(info,"\"").nextToken().trim();
                  // Only "true", in any case, sets the flag; any other value leaves it as the
                  // constructor set it.
                  if (info.equalsIgnoreCase("true"))
                    item.setIsMap(true);
                }
                else if (variable.equalsIgnoreCase("powerWeapon")) {
                  info = st.nextToken().trim();
                  item.setPowerWeapon(Integer.parseInt(new StringTokenizer(info,"\"").nextToken().trim()));
                }
              }
              // The item is keyed by its name, so a later item with the same name replaces the
              // earlier one.
              lesItems.put(item.getName(),item);
            }  
            // This reads the line after </ITEM>, and the outer loop then checks it for the end
            // marker.
            fileLine = bufferedReader.readLine().trim();
          }
        bufferedReader.close();
        return true;
      } catch (IOException e) {
        JOptionPane.showMessageDialog(null, e + "\n Pour continuer : press [ENTER]" );
        return false;
      }
    }
  
    public Hashtable getLesItems() {
      return lesItems;
    }

    /**
     * Uses the same name key as the file loader, so it replaces any item of that name.
     */
    public void addItem(Item item) {
      lesItems.put(item.getName(),item);
    }

}

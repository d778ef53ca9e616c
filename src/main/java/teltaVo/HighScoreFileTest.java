/*
 * Runs HighScoreFile against the dungeon folder "naheulbeuk". It prints the stored scores in
 * sorted order, writes two new entries, reports for each whether it made the list, and then prints
 * the file again.
 */
package teltaVo;

import java.util.Enumeration;
import java.util.Vector;

/**
 * test de la classe HighScoreFile
 * 
 */
public class HighScoreFileTest {

    /**
     * programme principal
     * @param args
     *            parametre de programme
     */
    public static void main(String[] args) {
        HighScoreFile test = new HighScoreFile("naheulbeuk");
        Vector testVector = test.readScore();
        for (Enumeration e = testVector.elements(); e.hasMoreElements();) {
            System.out.println(e.nextElement().toString());
        }
        // writeScore returns false only when the new entry sorts last and the merged list holds
        // more than 10 entries; the file keeps only the top 10.
        if (test.writeScore("classe de test",13546))
            System.out.println("c'est bien un high score");
        else System.out.println("ce n'est pas un high score");
        if (test.writeScore("classe de test2",510))
            System.out.println("c'est bien un high score");
        else System.out.println("ce n'est pas un high score");
        testVector = test.readScore();
        for (Enumeration e = testVector.elements(); e.hasMoreElements();) {
            System.out.println(e.nextElement().toString());
        }
    }
}

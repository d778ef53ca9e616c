package teltaVo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * classe de manipulation d'un fichier contenent des high scores.
 *  
 */
public class HighScoreFile {

    /**
     * nom du donjon
     */
    private String dungeonName;

    /**
     * constructeur.
     * 
     * @param dungeonName
     *            nonm du donjon
     */
    public HighScoreFile(String dungeonName) {
        this.dungeonName = dungeonName;
    }

    /**
     * methode permettant de lire le contennu du fichier des highScore
     * 
     * @return un vecteur de chaines contenant au plus les 11 premiers scores
     *         du fichier, tries.
     */
    @SuppressWarnings("unchecked")
    public Vector readScore() {
        // Reads "maps/<dungeon>/highScore.sco". Each line is expected as "name : value". At most
        // 11 lines are kept, while index runs from 0 to 10.
        Vector vector = new Vector(0, 1);
        String lu = "";
        try {
            FileReader reader = new FileReader("maps/" + dungeonName
                    + "/highScore.sco");
            BufferedReader buf = new BufferedReader(reader);
            int index = 0;
            lu = buf.readLine();
            while (lu != null && index <= 10) {
                index++;
                vector.add(lu);
                lu = buf.readLine();
            }
            reader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // A missing file gives a single placeholder entry. It has no ':' value, so it
            // parses as that name with 0.
            vector.add("pas de high score");
        } catch (IOException e) {
            e.printStackTrace();
        }
        int index;
        HighScore[] tab = new HighScore[vector.size()];

        index = 0;

        for (Enumeration t = vector.elements(); t.hasMoreElements();) {
            lu = (String) t.nextElement();
            // The name is taken up to the first ':', so a name that contains ':' breaks the parse.
            // A value that is not a number throws NumberFormatException.
            StringTokenizer tokenizer = new StringTokenizer(lu, ":");
            String nom = new String();
            int valeur = 0;
            if (tokenizer.hasMoreTokens())
                nom = tokenizer.nextToken();
            if (tokenizer.hasMoreTokens())
                valeur = Integer.parseInt(tokenizer.nextToken().trim());
            tab[index] = new HighScore(nom, valeur);
            index++;
        }
        return sort(tab);
    }

    /**
     * permet l'ecriture d'un nouveau score.
     * 
     * @param name
     *            nom pour le score
     * @param score
     *            valeur du score
     * @return vrai si felicitation sinon faux
     */
    @SuppressWarnings("unchecked")
    public boolean writeScore(String name, long score) {
        // Reads the kept scores, adds the new one, re-sorts, and then writes back only the top 10.
        boolean result = true;
        Vector vector = readScore();
        // The long score is later parsed back as an int, so values outside the int range throw
        // NumberFormatException.
        vector.add(name + " : " + score);
        String lu;
        int index;
        HighScore[] tab = new HighScore[vector.size()];

        index = 0;

        for (Enumeration t = vector.elements(); t.hasMoreElements();) {
            lu = (String) t.nextElement();
            StringTokenizer tokenizer = new StringTokenizer(lu, ":");
            String nom = new String();
            int valeur = 0;
            if (tokenizer.hasMoreTokens())
                nom = tokenizer.nextToken();
            if (tokenizer.hasMoreTokens())
                valeur = Integer.parseInt(tokenizer.nextToken().trim());
            tab[index] = new HighScore(nom, valeur);
            index++;
        }
        vector = sort(tab);

        // The new score loses only if it sorts to the very end of a list with more than 10
        // entries. Because the sort keeps ties in order, a new score equal to the last kept one
        // stays behind it. The string comparison matches only if the name has no spaces at either
        // end, since toString trims it.
        if (vector.lastElement().equals(name + " : " + score)
                && vector.size() > 10)
            result = false;

        try {
            PrintWriter writer = new PrintWriter(new BufferedWriter(
                    new FileWriter("maps/" + dungeonName + "/highScore.sco")));

            // Caps the file at 10 lines even though readScore accepts 11.
            int written = 0;
            for (Enumeration t = vector.elements(); t.hasMoreElements()
                    && written < 10;) {
                written++;
                writer.println(t.nextElement().toString());
            }
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * tri le tableau entré en parametre de maniere decroissante.
     * 
     * @param tab
     *            le tableau à trier
     * @return un vecteur des scores triés sous forme de chaines
     */
    private Vector sort(HighScore[] tab) {
        // Bubble sort in descending order of value. It sorts tab in place, and because it swaps
        // only on a strict '<', equal scores keep their input order.
        boolean again = true;
        Vector vector = new Vector(0, 1);
        while (again) {
            again = false;
            for (int index = 0; index < tab.length - 1; index++)
                if (tab[index].getValeur() < tab[index + 1].getValeur()) {
                    HighScore tmp = tab[index + 1];
                    tab[index + 1] = tab[index];
                    tab[index] = tmp;
                    again = true;
                }
        }
        for (int index = 0; index < tab.length; index++)
            vector.add(tab[index].toString());

        return vector;
    }

    /**
     * classe permettant une manipulation simple d'un score.
     */
    class HighScore {

        /**
         * nom du score
         */
        private String name;

        /**
         * valeur du score
         */
        private int valeur;

        /**
         * constructeur.
         * 
         * @param name
         *            nom du score
         * @param valeur
         *            valeur du score
         */
        public HighScore(String name, int valeur) {
            setName(name);
            setValeur(valeur);
        }

        public HighScore() {
        }

        public String getName() {
            return name;
        }

        public int getValeur() {
            return valeur;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValeur(int valeur) {
            this.valeur = valeur;
        }

        public String toString() {
            // This text is the format the file is read back from, so it must stay "name : value".
            return getName().trim() + " : " + valeur;
        }
    }
}

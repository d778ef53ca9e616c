package teltaVo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * classe permettant de charger le contenue de fichier et de le ranger dans une
 * chaine de caractere
 * 
 */
public class FileContentLoader {

    /**
     * nom du fichier
     */
    private String fichier;

    /**
     * constructeur
     * 
     * @param fichier
     *            nom du fichier
     */
    public FileContentLoader(String fichier) {
        this.fichier = fichier;
    }

    /**
     * charge le contenue de fichier et renvoi la chaine
     * 
     * @return la chaine avec le contenue
     */
    public String loadContent() {
        // Returns the file's text with "\n" after every line, the last one included. If reading
        // fails, the message is printed and whatever was read so far is returned, which may be
        // empty.
        String ret = new String("");
        try {
            FileReader fr = new FileReader(fichier);
            BufferedReader stream = new BufferedReader(fr);
            String tmp = stream.readLine();
            while (tmp != null) {
                ret = ret + tmp + "\n";
                tmp = stream.readLine();
            }
            fr.close();
            // en cas de problème au niveau du fichier
        } catch (IOException e) {
            System.out.println("impossible de lire le fichier");
        }
        return ret;
    }
}

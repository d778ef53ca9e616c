/*
 * Runs a console check of ordeal loading for one fixed dungeon folder. Items are read first
 * because the ordeal reader needs the loaded item table to resolve reward item names. When both
 * reads succeed, it prints every ordeal key, then each ordeal's common fields, its reward if one
 * is present, and the fields of its concrete type. If either read fails, nothing is printed.
 */
package teltaVo;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Prints the ordeals read from a dungeon.
 *
 */

public class OrdealFileReaderTest {

    public static void main(String[] args) {
	String nameDungeon = new String("jemapaeldonjon");
	ItemFileReader itemRead = new ItemFileReader(nameDungeon);

	Hashtable tableItems;
	// If readItemFile returns false, the ordeal file is never opened and nothing is printed.
	if (itemRead.readItemFile()) {
	    tableItems = itemRead.getLesItems();

	    //On cree un nouvel objet OrdealFileReader et on charge le fichier ordeal.zor

	    OrdealFileReader ordRead = new OrdealFileReader(nameDungeon,
		    tableItems);
	    // readOrdealFile shows an error dialog and returns false when an IOException occurs, so
	    // this whole block is skipped.
	    if (ordRead.readOrdealFile()) {

		//On recupere la Hashtable de Ordeal
		Hashtable tableOrdeals = ordRead.getLesOrdeals();
		// Keys are ordeal names lowercased by addOrdeal, so two ordeals whose names differ only in
		// case share one key and the later one replaces the earlier; the count printed below
		// counts these keys.
		Enumeration e = tableOrdeals.keys();
		while (e.hasMoreElements()) {
		    System.out.println(e.nextElement());
		}

		//On fait un petit test... On affiche toutes les descriptions
		//des Ordeals !!!(could to modify for diagnotic)

		System.out
			.println("#############################################");
		System.out.println("########## Debut de lecture Ordeal ##########");
		System.out.println("nbr d'\u00e9preuves : " + tableOrdeals.size());
		e = tableOrdeals.elements();
		while (e.hasMoreElements()) {
		    Ordeal essai = (Ordeal) e.nextElement();

		    System.out
			    .println("#############################################");
		    System.out.println("# Description : "
			    + essai.getDescription());
		    System.out.println("# Name: " + essai.getName());
		    //reward diagnotistic
		    if (essai.getRecompense() != null) {
			Reward rec = essai.getRecompense();
			System.out.println("\u00a4\u00a4\u00a4\u00a4\u00a4\u00a4\u00a4\u00a4\u00a4\u00a4\u00a4\u00a4\u00a4\u00a4\u00a4");
			System.out.println("# Energy: "
				+ Integer.toString(rec.getEnergyBonus()));
			System.out.println("# Score: "
				+ Integer.toString(rec.getScore()));
			System.out.println("# Vie : "
				+ Integer.toString(rec.getLifeBonus()));
			System.out.println("# Intelligence: "
				+ Integer.toString(rec.getIntelligenceBonus()));
			System.out.println("# Strength: "
				+ Integer.toString(rec.getStrengthBonus()));
			System.out.println("# Dexterity: "
				+ Integer.toString(rec.getDexterityBonus()));
			// A reward keeps only those items whose names are in the item table and whose weight
			// is above zero, so this count can be lower than the number of item lines in the file.
			System.out.println(rec.getItem().size());
			Enumeration l = rec.getItem().elements();
			while (l.hasMoreElements()) {
			    Item it = (Item) l.nextElement();
			    System.out.println("# Item Kdo : " + it.getName());
			}
			System.out.println("\u00a4\u00a4\u00a4\u00a4\u00a4\u00a4\u00a4\u00a4\u00a4\u00a4\u00a4\u00a4\u00a4\u00a4\u00a4");
		    }

		    /////////////////////////////////////////////////
		    // testing box for ordeal'classes type
		    // FightOrdeal diagnotistic
		    if (essai.getClass() == FightOrdeal.class) {
			FightOrdeal tmp = (FightOrdeal) essai;
			System.out.println("# Energy du monstre : "
				+ tmp.getMonsterEnergy());
			System.out.println("# Name du monster : "
				+ tmp.getMonsterName());
			System.out.println("# Capacit\u00e9 du monstre : "
				+ tmp.getMonsterFightCapacity());
		    }
		    // SkillOrdeal diagnotistic
		    else if (essai.getClass() == SkillOrdeal.class) {
			SkillOrdeal tmp = (SkillOrdeal) essai;
			System.out.println("# Dexterite skill : "
				+ tmp.getDexterityLevel());
			System.out.println("# Clever skill : "
				+ tmp.getIntelligenceLevel());
			System.out.println("# Force skill : "
				+ tmp.getStrengthLevel());
		    }
		    // ordeal without QCM diagnotistic
		    else if (essai.getClass() == WithoutQCM.class) {
			WithoutQCM tmp = (WithoutQCM) essai;

			System.out.println("# Question : " + tmp.getQuestion());
			System.out.println("# Answer : " + tmp.getAnswer());
			System.out.println("# AnswerNumber : "
				+ tmp.getAnswerNumber());
		    }
		    // ordeal with QCM diagnotistic
		    else if (essai.getClass() == WithQCM.class) {
			WithQCM tmp = (WithQCM) essai;
			System.out.println("# Question : " + tmp.getQuestion());
			System.out.println("# Answer : " + tmp.getAnswer());
			// Choices are listed in the order their choice lines appeared in the file, since the
			// reader appends each one.
			Enumeration k = tmp.getAnswerChoice().elements();
			while (k.hasMoreElements()) {
			    System.out.println("# Choice : "
				    + k.nextElement());
			}
		    }
		    // ////////////////////////////////////////////
		}
		System.out.println("########### Fin de lecture Ordeal #############");
		System.out.println("#############################################");

	    }
	}
    } // main
}

package teltaVo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Allow to use detail of ordeal.
 */

public class OrdealFileReader {

    /** @supplierCardinality 0..* */
    private Hashtable lesOrdeals; // List cles:nameOrdeal valeurs:Ordeal

    /**
     * Items read earlier, looked up by their exact name when a reward names an item.
     */
    private Hashtable itemLoad;

    private String nameDungeon;

    /**
     * Constructor
     *
     * @param str
     *            Name of the dungeon
     * @param itemLoad
     *            The items already loaded
     */
    public OrdealFileReader(String str, Hashtable itemLoad) {
	// Starts empty; it fills only through addOrdeal, so a second read adds to or overwrites
	// earlier entries.
	lesOrdeals = new Hashtable();
	nameDungeon = str;
	this.itemLoad = itemLoad;
    }

    /**
     * Builds a reward from its attribute lines.
     *
     * @pre { vector can to have only the reward's item that we have loaded}
     * @post {name item in vector is in itemLoad}
     *
     */
    private Reward createReward(Vector attributs) {
	// Any bonus missing from the reward block stays 0.
	int strBonus = 0;
	int intBonus = 0;
	int lifBonus = 0;
	int dexBonus = 0;
	int eneBonus = 0;
	int score = 0;
	// l'item est la reference d'un item ou non
	Vector listItems = new Vector();
	// Each line is key="value"; the key is matched ignoring case and the value is the text before
	// the next quote. A line without '=' or with an empty value throws NoSuchElementException, and
	// a value that is not a number throws NumberFormatException.
	Enumeration lines = attributs.elements();
	while (lines.hasMoreElements()) {
	    String s = (String) lines.nextElement();
	    StringTokenizer st = new StringTokenizer(s, "=");
	    s = st.nextToken().trim();
	    if (s.equalsIgnoreCase("energyBonus")) {
		s = st.nextToken().trim();
		StringTokenizer sl = new StringTokenizer(s, "\"");
		eneBonus = Integer.parseInt(sl.nextToken().trim());
		continue;
	    }
	    if (s.equalsIgnoreCase("StrengthBonus")) {
		s = st.nextToken().trim();
		StringTokenizer sl = new StringTokenizer(s, "\"");
		strBonus = Integer.parseInt(sl.nextToken().trim());
		continue;
	    }
	    if (s.equalsIgnoreCase("IntelligenceBonus")) {
		s = st.nextToken().trim();
		StringTokenizer sl = new StringTokenizer(s, "\"");
		intBonus = Integer.parseInt(sl.nextToken().trim());
		continue;
	    }
	    if (s.equalsIgnoreCase("dexterityBonus")) {
		s = st.nextToken().trim();
		StringTokenizer sl = new StringTokenizer(s, "\"");
		dexBonus = Integer.parseInt(sl.nextToken().trim());
		continue;
	    }
	    if (s.equalsIgnoreCase("score")) {
		s = st.nextToken().trim();
		StringTokenizer sl = new StringTokenizer(s, "\"");
		score = Integer.parseInt(sl.nextToken().trim());
		continue;
	    }
	    if (s.equalsIgnoreCase("lifeBonus")) {
		s = st.nextToken().trim();
		StringTokenizer sl = new StringTokenizer(s, "\"");
		lifBonus = Integer.parseInt(sl.nextToken().trim());
		continue;
	    }
	    // pre : name item is the name of treasure's game
	    // post : the name item in vector item must be identical to name of a
	    // item class of treasure
	    if (s.equalsIgnoreCase("item")) {
		s = st.nextToken().trim();
		StringTokenizer sl = new StringTokenizer(s, "\"");
		s = sl.nextToken().trim();
		// An item name not found in itemLoad is dropped without a message, and so is an item whose
		// weight is 0 or less.
		if (itemLoad.containsKey(s)) {
		    Item it = (Item) itemLoad.get(s);
		    if (it.getWeigth() > 0) {
			listItems.addElement(it);
		    }
		}
	    }
	}
	// Keys that are not known are ignored, so a reward with no known keys still gives a reward
	// with all zeros and no items.
	Reward reward = new Reward();
	reward.setDexterityBonus(dexBonus);
	reward.setEnergyBonus(eneBonus);
	reward.setIntelligenceBonus(intBonus);
	reward.setLifeBonus(lifBonus);
	reward.setStrengthBonus(strBonus);
	reward.setScore(score);
	reward.setItem(listItems);
	return reward;
    }

    /**
     * Create the fightOrdeal.
     *
     * @param name
     *            The name of the puzzle.
     * @param description
     *            The description of the puzzle.
     * @param attribut
     *            The attributs of the fightOrdeal.
     */
    private void createFightOrdeal(String name, String description,
	    Vector attribut) {
	// Walks every collected line, including the opening tag and the Name and Description lines;
	// they match no key here and are skipped.
	FightOrdeal fightOrd = new FightOrdeal(name, description);
	Enumeration lines = attribut.elements();
	// Cette boucle analyse les attributs d'un monstre Ordeal1
	while (lines.hasMoreElements()) {
	    String s = (String) lines.nextElement();

	    //pre : possible to have </REWARD> with ENTER OR nothing after '>'
	    if (s.trim().equalsIgnoreCase("<REWARD>")) {
		Vector rewardAtt = new Vector();
		boolean atLessAnElement = false;
		// Lines up to </REWARD> are taken as reward attributes. If </REWARD> is missing,
		// nextElement throws NoSuchElementException because the ordeal's lines run out.
		s = (String) lines.nextElement();
		s = s.trim();
		// Only the first reward line is trimmed before this check; later lines were already
		// trimmed when the file was read.
		while (!s.equalsIgnoreCase("</REWARD>")) {
		    rewardAtt.addElement(s);
		    s = (String) lines.nextElement();
		    atLessAnElement = true;
		}
		// An empty <REWARD></REWARD> block leaves the ordeal with no reward, not a zero reward.
		if (atLessAnElement) {
		    Reward reward = createReward(rewardAtt);
		    fightOrd.setRecompense(reward);
		}
		continue;
	    }

	    StringTokenizer st = new StringTokenizer(s, "=");
	    s = st.nextToken().trim();
	    if (s.equalsIgnoreCase("MonsterEnergy")) {
		s = st.nextToken().trim();
		StringTokenizer sl = new StringTokenizer(s, "\"");
		int integer = Integer.parseInt(sl.nextToken().trim());
		fightOrd.setMonsterEnergy(integer);
		continue;
	    }
	    if (s.equalsIgnoreCase("MonsterName")) {
		s = st.nextToken().trim();
		StringTokenizer sl = new StringTokenizer(s, "\"");
		fightOrd.setMonsterName(sl.nextToken().trim());
		continue;
	    }
	    if (s.equalsIgnoreCase("MonsterFightCapacity")) {
		s = st.nextToken().trim();
		StringTokenizer sl = new StringTokenizer(s, "\"");
		int integer = Integer.parseInt(sl.nextToken().trim());
		fightOrd.setMonsterFightsCapacity(integer);
		continue;
	    }
	}
	// A later ordeal with the same name, ignoring case, replaces this one in the table.
	addOrdeal(fightOrd);// createFight
    }

    /**
     * Create the skillOrdeal.
     *
     * @param name
     *            The name of the puzzle.
     * @param description
     *            The description of the puzzle.
     * @param attribut
     *            The attributs of the skillOrdeal.
     */
    private void createSkillOrdeal(String name, String description,
	    Vector attribut) {
	// Same line rules as createFightOrdeal: reward block first, then key="value" pairs; unknown
	// keys are ignored.
	SkillOrdeal skillOrd = new SkillOrdeal(name, description);
	Enumeration lines = attribut.elements();
	// Cette boucle analyse les attributs de l'epreuve
	while (lines.hasMoreElements()) {
	    String s = (String) lines.nextElement();
	    //pre : possible to have </REWARD> with ENTER OR nothing after '>'
	    if (s.trim().equalsIgnoreCase("<REWARD>")) {
		Vector rewardAtt = new Vector();
		boolean atLessAnElement = false;
		s = (String) lines.nextElement();
		s = s.trim();
		while (!s.equalsIgnoreCase("</REWARD>")) {
		    rewardAtt.addElement(s);
		    s = (String) lines.nextElement();
		    atLessAnElement = true;
		}
		if (atLessAnElement) {
		    Reward reward = createReward(rewardAtt);
		    skillOrd.setRecompense(reward);
		}
		continue;
	    }
	    StringTokenizer st = new StringTokenizer(s, "=");
	    s = st.nextToken().trim();

	    if (s.equalsIgnoreCase("dexterityLevel")) {
		s = st.nextToken().trim();
		StringTokenizer sl = new StringTokenizer(s, "\"");
		int integer = Integer.parseInt(sl.nextToken().trim());
		skillOrd.setDexterityLevel(integer);
		continue;
	    }
	    if (s.equalsIgnoreCase("intelligenceLevel")) {
		s = st.nextToken().trim();
		StringTokenizer sl = new StringTokenizer(s, "\"");
		int integer = Integer.parseInt(sl.nextToken().trim());
		skillOrd.setIntelligenceLevel(integer);
		continue;
	    }
	    if (s.equalsIgnoreCase("StrengthLevel")) {
		s = st.nextToken().trim();
		StringTokenizer sl = new StringTokenizer(s, "\"");
		int integer = Integer.parseInt(sl.nextToken().trim());
		skillOrd.setStrengthLevel(integer);
		continue;
	    }
	}
	addOrdeal(skillOrd);// createSkill
    }

    /**
     * Create the ordeal without QCM.
     *
     * @param name
     *            The name of the puzzle.
     * @param description
     *            The description of the puzzle.
     * @param attribut
     *            The attributs of the puzzle withoutQCM.
     */
    private void createQuestionOrdeal(String name, String description,
	    Vector attribut) {
	// The text of answer and question is cut at the first quote, so neither can contain a double
	// quote.
	WithoutQCM questionOrd = new WithoutQCM(name, description);
	Enumeration lines = attribut.elements();
	//pre : possible to have </REWARD> with ENTER OR nothing after '>'
	// Cette boucle analyse les attributs de l'epreuve
	while (lines.hasMoreElements()) {
	    String s = (String) lines.nextElement();
	    if (s.trim().equalsIgnoreCase("<REWARD>")) {
		Vector rewardAtt = new Vector();
		boolean atLessAnElement = false;
		s = (String) lines.nextElement();
		s = s.trim();
		while (!s.equalsIgnoreCase("</REWARD>")) {
		    rewardAtt.addElement(s);
		    s = (String) lines.nextElement();
		    atLessAnElement = true;
		}
		if (atLessAnElement) {
		    Reward reward = createReward(rewardAtt);
		    questionOrd.setRecompense(reward);
		}
		continue;
	    }
	    StringTokenizer st = new StringTokenizer(s, "=");
	    s = st.nextToken().trim();

	    if (s.equalsIgnoreCase("answer")) {
		s = st.nextToken().trim();
		StringTokenizer sl = new StringTokenizer(s, "\"");
		questionOrd.setAnswer(sl.nextToken().trim());
		continue;
	    }
	    if (s.equalsIgnoreCase("question")) {
		s = st.nextToken().trim();
		StringTokenizer sl = new StringTokenizer(s, "\"");
		questionOrd.setQuestion(sl.nextToken().trim());
		continue;
	    }
	}
	addOrdeal(questionOrd);
    }

    /**
     * Create the ordeal with QCM.
     *
     * @param name
     *            The name of the puzzle.
     * @param description
     *            The description of the puzzle.
     * @param attribut
     *            The attributs of the puzzle withQCM.
     */
    private void createQCMOrdeal(String name, String description, Vector attribut) {
	// Same reward handling as the other ordeal types, except the first reward line is not trimmed
	// here; the reader already trims every line, so the result is the same.
	WithQCM qCMOrd = new WithQCM(name, description);
	Enumeration lines = attribut.elements();
	// Cette boucle analyse les attributs de l'epreuve
	while (lines.hasMoreElements()) {
	    String s = (String) lines.nextElement();
	    //pre : possible to have </REWARD> with ENTER OR nothing after '>'
	    if (s.trim().equalsIgnoreCase("<REWARD>")) {
		Vector rewardAtt = new Vector();
		boolean atLessAnElement = false;
		s = (String) lines.nextElement();
		while (!s.equalsIgnoreCase("</REWARD>")) {
		    rewardAtt.addElement(s);
		    s = (String) lines.nextElement();
		    atLessAnElement = true;
		}
		if (atLessAnElement) {
		    Reward reward = createReward(rewardAtt);
		    qCMOrd.setRecompense(reward);
		}
		continue;
	    }
	    StringTokenizer st = new StringTokenizer(s, "=");
	    s = st.nextToken().trim();

	    if (s.equalsIgnoreCase("answer")) {
		s = st.nextToken().trim();
		StringTokenizer sl = new StringTokenizer(s, "\"");
		qCMOrd.setAnswer(sl.nextToken().trim());
		continue;
	    }
	    if (s.equalsIgnoreCase("question")) {
		s = st.nextToken().trim();
		StringTokenizer sl = new StringTokenizer(s, "\"");
		s = sl.nextToken().trim();
		qCMOrd.setQuestion(s);
		continue;
	    }
	    if (s.equalsIgnoreCase("choice")) {
		s = st.nextToken().trim();
		StringTokenizer sl = new StringTokenizer(s, "\"");
		s = sl.nextToken().trim();
		// Choices are appended in file order, and every choice line adds one entry, duplicates
		// included.
		qCMOrd.getAnswerChoice().addElement(s);
		continue;
	    }
	}
	addOrdeal(qCMOrd);
    }

    /**
     * This method allow to read and load the ordeal file. For each ordeal
     * found in the file we create an Ordeal object and add it to the list.
     * If an IOException is caught, it returns "false", otherwise "true".
     *
     * @pre { name map is a string, and can't to be empty. }
     * @post { maybe loading }
     *
     */
    public boolean readOrdealFile() {
	// Set once </ORDEALFILE> has been read, so the outer loop stops without reading past it.
	boolean endAppear;
	try {
	    FileReader inReader = new FileReader("maps/" + nameDungeon
		    + "/ordeal.zor");
	    BufferedReader in = new BufferedReader(inReader);
	    endAppear = false;
	    String s;
	    //SEARCH FOR <ORDEALFILE> TAG
	    do {
		// readLine returns null at end of file, so a file without <ORDEALFILE> makes trim throw
		// NullPointerException, which IOException does not catch.
		s = in.readLine().trim();
	    } while (!s.equalsIgnoreCase("<ORDEALFILE>"));
	    s = in.readLine().trim();
	    //SEARCH FOR TYPE ORDEAL
	    while (!s.equalsIgnoreCase("</ORDEALFILE>") && !s.equals(null)) {
		// Skips lines until one of the four opening tags or </ORDEALFILE>. Text between blocks is
		// ignored.
		while (!(s.equalsIgnoreCase("<QCM>")
			|| s.equalsIgnoreCase("</ORDEALFILE>")
			|| s.equals(null) || s
			.equalsIgnoreCase("<fightordeal>"))
			&& !(s.equalsIgnoreCase("<Question>") || s
				.equalsIgnoreCase("<skillordeal>"))) {
		    s = in.readLine().trim();
		}// end while
		if (s.equalsIgnoreCase("</ORDEALFILE>") || s.equals(null)) {
		    endAppear = true;
		}
		if (endAppear == false) {
		    // Holds the opening tag at index 0 and then the non-empty lines of the block; the type
		    // is chosen later from index 0.
		    Vector vectElement = new Vector(); // to sort elem
		    vectElement.addElement(s);
		    s = in.readLine().trim();
		    // Cherche le fin de type ordeal
		    while (!s.equalsIgnoreCase("</ORDEALFILE>")
			    && !s.equalsIgnoreCase("</FIGHTORDEAL>")
			    && !s.equalsIgnoreCase("</SKILLORDEAL>")
			    && !s.equalsIgnoreCase("</QUESTION>")
			    && !s.equalsIgnoreCase("</QCM>") && !s.equals(null)) {
			// A comment is dropped up to the line ending with "-->", which can be the same line; a
			// comment never closed reaches end of file.
			if (s.startsWith("<!--")) {
			    while (!s.endsWith("-->"))
				s = in.readLine().trim();
			} else {
			    // Lines are compared with their trimmed form, so lines holding only spaces are
			    // also skipped.
			    if (!s.equalsIgnoreCase("")) { // skip empty lines
				vectElement.addElement(s);
			    }
			}
			s = in.readLine().trim();
		    }// end while

		    // the end of the ordeal file has been reached
		    if (s.equalsIgnoreCase("</ORDEALFILE>") || s.equals(null)) {
			endAppear = true;
		    }
		    //name and description, and whether they are present
		    String name = new String();
		    // The last Name or Description line in a block wins.
		    String description = new String();
		    boolean presenceName = false;
		    boolean presenceDescription = false;

		    /**
		     * READS NAME AND DESCRIPTION
		     */
		    Enumeration e = vectElement.elements();
		    while (e.hasMoreElements()) {
			s = (String) e.nextElement();
			StringTokenizer st = new StringTokenizer(s, "=");
			s = st.nextToken().trim();
			if (s.equalsIgnoreCase("Name")) {
			    s = st.nextToken().trim();
			    StringTokenizer sl = new StringTokenizer(s, "\"");
			    name = sl.nextToken().trim();
			    presenceName = true;
			    continue;
			}
			if (s.equalsIgnoreCase("Description")) {
			    s = st.nextToken().trim();
			    StringTokenizer sl = new StringTokenizer(s, "\"");
			    description = sl.nextToken().trim();
			    description = description.replace('\u00a4', '\n');
			    presenceDescription = true;
			    continue;
			}
		    }// end while

		    /**
		     * After search the type question and the vector of attribut
		     * call create of the ordeal
		     */
		    if (presenceName && presenceDescription) {
			s = (String) vectElement.elementAt(0);
			s = s.trim();
			if (s.equalsIgnoreCase("<QCM>")) {
			    createQCMOrdeal(name, description, vectElement);
			} else if (s.equalsIgnoreCase("<Question>")) {
			    createQuestionOrdeal(name, description, vectElement);
			} else if (s.equalsIgnoreCase("<fightOrdeal>")) {
			    createFightOrdeal(name, description, vectElement);
			} else if (s.equalsIgnoreCase("<skillOrdeal>")) {
			    createSkillOrdeal(name, description, vectElement);
			}
		    }
		}
		// Reads the line after the closing tag so the search for the next opening tag starts past
		// it.
		if (!endAppear) {
		    s = in.readLine().trim();
		}
	    }// end while
	    in.close();
	    return true;
	} catch (IOException e) {
	    // Only I/O errors end here; the user sees the message and the method returns false, but
	    // ordeals read before the error stay in the table.
	    JOptionPane.showMessageDialog(null, e + "\n Pour continuer : "
		    + "press [ENTER]");
	    return false;
	}
    }

    /**
     * Returns the live table, so changes made by the caller show up here too.
     */
    public Hashtable getLesOrdeals() {
	return lesOrdeals;
    }

    public void addOrdeal(Ordeal ordeal) {
	// The name is lower-cased so that lookups ignore case; an ordeal with the same name replaces
	// the earlier one.
	lesOrdeals.put(ordeal.getName().toLowerCase(), ordeal);
    }
} // end class

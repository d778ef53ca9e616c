package teltaVo;

import lorbeDor.CloseTimer;
import lorbeDor.OrdealFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Question a choix multiple : les choix du fichier sont les mauvaises reponses, la bonne est
 * placee au hasard parmi elles. Le joueur n'a qu'un essai.
 */
public class WithQCM extends QuestionOrdeal {

	/** les mauvaises reponses */
	private Vector answerChoice = new Vector();

	private JComboBox choix;

	private OrdealFrame fenetre;

	private JButton valider;

	private JButton abandonner;

	// methode de construction
	public WithQCM(String name, String description) {
		setName(name);
		setDescription(description);
		setAnswer("");
		setQuestion("");
	}

	public WithQCM() {
		setName(name);
		setDescription(description);
	}

	public Vector getAnswerChoice() {
		return answerChoice;
	}

	public void setAnswerChoice(Vector answerChoice) {
		this.answerChoice = answerChoice;
	}

	/**
	 * @param res
	 *            : si vrai l'ordeal est reussi et donne une recompense au joueur sinon le joueur
	 *            perd une vie
	 */
	public void ordealSuccess(boolean res) {
		// All controls are disabled first, so a second click cannot answer or abandon twice.
		valider.setEnabled(false);
		abandonner.setEnabled(false);
		choix.setEnabled(false);
		if (res) {
			// The room's ordeal is switched off before the reward, so it does not start again in
			// that room.
			fenetre.getPartie().getPlayer().getCurrentRoom().setIsOrdealActivate(false);
			appReward();
			// Only a win closes the window here; a loss closes it through loseOrdeal.
			new CloseTimer(fenetre);
		} else {
			loseOrdeal(fenetre);
		}
	}

	public void doOrdeal(Game p) {
		// The choices are a copy, so the stored wrong answers never get the right one added, even
		// when the ordeal is run again.
		Vector choices = new Vector(answerChoice);
		// The index can be 0 to size inclusive, so the right answer can also come last. For
		// example, 3 wrong answers give 4 choices and an index from 0 to 3.
		choices.insertElementAt(getAnswer(), new Random().nextInt(choices.size() + 1));
		choix = new JComboBox(choices);
		valider = new JButton("Valider");
		abandonner = new JButton("Abandonner");

		fenetre = new OrdealFrame(p, p.getFenetre(), "withqcm");

		JPanel panel = fenetre.getPanelCote();
		panel.add(new JLabel());
		panel.add(new JLabel("     Votre reponse :     ", SwingConstants.CENTER));
		panel.add(choix);
		panel.add(new JLabel());
		panel.add(valider);
		panel.add(new JLabel());
		panel.add(abandonner);
		valider.addActionListener(new ValiderListener());
		abandonner.addActionListener(new AbandonnerListener());

		String enonce = "______________________________________________\n" + getDescription() + "\n"
				+ getQuestion() + " ?\n" + "______________________________________________\n";
		fenetre.getViewArea().setText("EPREUVE DE QCM :\n" + enonce);
		p.executeCommand("#EPREUVE DE QCM :\n" + enonce);
		fenetre.setSize(330, 590);
		fenetre.setVisible(true);
	}

	/**
	 * ajoute toute la recompense au joueur : il n'a eu qu'un essai
	 */
	public void appReward() {
		// One try, so the full score is given: score / 1.
		giveReward(fenetre.getPartie(), 1);
	}

	private class ValiderListener implements ActionListener {
		public void actionPerformed(ActionEvent arg0) {
			String reponse = (String) choix.getSelectedItem();
			// The selection is compared with the answer exactly, case and spaces included.
			boolean bonne = getAnswer().equals(reponse);
			String text = reponse + "\nVotre reponse est " + (bonne ? "bonne" : "mauvaise") + ".\n";
			fenetre.getViewArea().append(text);
			fenetre.getPartie().executeCommand("#" + text);
			ordealSuccess(bonne);
		}
	}

	private class AbandonnerListener implements ActionListener {
		public void actionPerformed(ActionEvent arg0) {
			abandon(fenetre);
		}
	}
}

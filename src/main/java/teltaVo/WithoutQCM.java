/*
 * Runs a free-text question ordeal. doOrdeal opens an OrdealFrame with an answer field and Valider
 * and Abandonner buttons, writes the description and question, and resets the try counter. Each
 * submission goes through ValiderListener, which compares the typed text with the stored answer
 * and either ends the ordeal through ordealSuccess or counts a failed try. ordealSuccess,
 * appReward and both listeners use the frame and widgets that doOrdeal creates, so doOrdeal must
 * run first.
 */
package teltaVo;

import lorbeDor.CloseTimer;
import lorbeDor.OrdealFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * definit un particulier ordeal
 * 
 */
public class WithoutQCM extends QuestionOrdeal {
	/**
	 * Count of wrong answers already given in the current ordeal; doOrdeal sets it to 0 and
	 * ValiderListener never raises it past 2.
	 */
	private int answerNumber;

	private JTextField text;

	private OrdealFrame fenetre;

	private JButton valider;

	private JButton abandonner;

	// methode de construction
	public WithoutQCM(String name, String description) {
		setName(name);
		setDescription(description);
		setAnswer("");
		setQuestion("");

	}

	public WithoutQCM() {

		setName(name);
		setDescription(description);

	}

	/**
	 * @return le nombre de questionOrdeal repondu
	 */

	public int getAnswerNumber() {
		return answerNumber;
	}

	public void setAnswerNumber(int i) {
		answerNumber = i;
	}

	/**
	 * @param res
	 *            : si vrai l'ordeal est reussi et donne une recompense à la
	 *            joueur sinon le joueur perd une vie
	 */

	public void ordealSuccess(boolean res) {
		Game p = fenetre.getPartie();
		// On both outcomes the side panel, buttons and field are disabled, so no further answer
		// can be submitted.
		fenetre.getPanelCote().setEnabled(false);
		if (res) {

			// supprime l'ordeal
			p.getPlayer().getCurrentRoom().setIsOrdealActivate(false);
			// ajout de la recompense
			appReward();
			
			valider.setEnabled(false);
			abandonner.setEnabled(false);
			text.setEditable(false);
			// ferme la fenetre apres un delai
			new CloseTimer(fenetre);

		} else {
				valider.setEnabled(false);
				abandonner.setEnabled(false);
				text.setEditable(false);
				loseOrdeal(fenetre);
		}
	}
	
	
	  public void doOrdeal (Game p) { 
		  text = new JTextField();
		  
		  valider = new JButton("Valider"); 
		  abandonner = new JButton("Abandonner");
		  
		  fenetre = new OrdealFrame(p,p.getFenetre(),"withoutqcm");
		  
		  JPanel panel = fenetre.getPanelCote();
		  
		  panel.add(new JLabel());
		  panel.add(new JLabel("     Votre reponse :     ",SwingConstants.CENTER));
		  panel.add(text);
		  panel.add(new JLabel());
		  panel.add(valider);
		  panel.add(new JLabel());
		  panel.add(abandonner);
		  
		  fenetre.setPanelCote(panel);
		  text.addActionListener(new ValiderListener());
		  valider.addActionListener(new ValiderListener());
		  abandonner.addActionListener(new AbandonnerListener());
		  // Each call to doOrdeal starts again with three tries.
		  answerNumber = 0;
		
		  fenetre.getViewArea().setText("EPREUVE DE QUESTION :\n");
		  // Each text shown in the view area is also passed to the game with a leading #.
		  p.executeCommand("#EPREUVE DE QUESTION :\n");
		  fenetre.getViewArea().append("______________________________________________\n" 
				  	+ getDescription() + "\n" +
				   getQuestion() + " ?\n" + "______________________________________________\n" );
		  p.executeCommand("#______________________________________________\n" 
				  	+ getDescription() + "\n" +
				   getQuestion() + " ?\n" + "______________________________________________\n" );
			fenetre.setSize(330,590); 
		  fenetre.setVisible(true);    
	  }
	 
	/**
	 * ajoute la recompense à la joueur
	 */

	public void appReward() {
		// The try index is passed on one-based: a right answer on the first try gives 1, on the
		// third gives 3.
		giveReward(fenetre.getPartie(), answerNumber + 1);

	}

	private class ValiderListener implements ActionListener {
		public void actionPerformed(ActionEvent arg0) {
			// Both sides are trimmed and compared ignoring case, so " Paris " matches "paris".
			if (text.getText().trim().equalsIgnoreCase((getAnswer()).trim())) {
				fenetre.getViewArea().append(text.getText()+"\nVotre reponse est bonne.\n");
				
				fenetre.getPartie().executeCommand("#"+text.getText()+"\nVotre reponse est bonne.\n");
				
				ordealSuccess(true);

			} else {
				fenetre.getViewArea().append(text.getText()+"\nVotre reponse est mauvaise.\nIl vous reste "+ (2 - answerNumber) + " chances.\n");
				
				fenetre.getPartie().executeCommand("#"+text.getText()+"\nVotre reponse est mauvaise.\nIl vous reste "+ (2 - answerNumber) + " chances.\n");
				text.setText("");
				
				// Trace: the first wrong answer reports 2 chances and moves the count to 1. The
				// second reports 1 and moves it to 2. The third reports 0 and fails the ordeal.
				if (answerNumber >= 2) {
					
					ordealSuccess(false);
				} else {
					answerNumber++;
					
				}

			}

		}

	}

	private class AbandonnerListener implements ActionListener {
		public void actionPerformed(ActionEvent arg0) {
			abandon(fenetre);
		}

	}

}

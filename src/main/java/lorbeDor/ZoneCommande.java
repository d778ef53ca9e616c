package lorbeDor;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import teltaVo.Game;

/**
 * Boutons des commandes du jeu. Un bouton de deplacement maintenu enfonce repete son deplacement.
 * Les boutons ne prennent pas le focus, pour que les fleches du clavier restent au jeu.
 */
public class ZoneCommande extends JPanel implements ActionListener {

	private GameFrame fenetre;
	// repeats the move of the button held down
	private KeyTimer timer;

	public ZoneCommande(GameFrame fenetre) {
		// The 15 buttons fill the 5 rows of 3 in the order they are added. Nord sits in the middle
		// of row 1, Ouest and Est at the ends of row 2, and Sud in the middle of row 3, so the
		// moves form a cross.
		super(new GridLayout(5, 3));
		this.fenetre = fenetre;
		// One timer serves all four move buttons, so only one move repeats at a time.
		timer = new KeyTimer(200, fenetre.getGame(), "");
		timer.addActionListener(new StopListener());
		setBackground(new Color(255,255,206));

		addButton("Porte", "@open door");
		addMove("Nord", "@go north");
		addButton("Coffre", "@open chest");
		addMove("Ouest", "@go west");
		addButton("Prendre", "@take");
		addMove("Est", "@go east");
		addButton("Poser", "@drop");
		addMove("Sud", "@go south");
		addButton("Arme", "@weapon");
		addButton("Décrire", "@description");
		// These two commands are markers read by actionPerformed, not game commands, so their text
		// must match the strings there.
		addButton("Sauver", "launchSaveGame");
		addButton("Charger", "launchLoadGameGame");
		addButton("Scores", "best score");
		addButton("Aide", "help");
		addButton("Quitter", "exit");
	}

	private JButton newButton(String label, String commande) {
		JButton bouton = new JButton(label);
		bouton.setActionCommand(commande);
		// With no margin, the labels fit the narrow cells.
		bouton.setMargin(new Insets(0, 0, 0, 0));
		bouton.setFocusable(false);
		add(bouton);
		return bouton;
	}

	private void addButton(String label, String commande) {
		newButton(label, commande).addActionListener(this);
	}

	private void addMove(String label, String commande) {
		JButton bouton = newButton(label, commande);
		// A move button has no ActionListener. The press already moves once through MoveListener,
		// and a click would move a second time.
		bouton.getModel().addChangeListener(new MoveListener(bouton.getModel(), commande));
	}

	/**
	 * Runs the command of the button; the save and load buttons open their windows.
	 */
	public void actionPerformed(ActionEvent e) {
		Game partie = fenetre.getGame();
		if (e.getActionCommand().equals("launchSaveGame")) {
			partie.launchSaveGame();
		} else if (e.getActionCommand().equals("launchLoadGameGame")) {
			// This is paired with the changeIsLocked LoadGameFrame makes when it closes. Saving
			// does not lock.
			partie.changeIsLocked();
			partie.launchLoadGameGame();
		} else {
			partie.executeCommand(e.getActionCommand());
		}
	}

	/**
	 * An ordeal disables the game window and an end of game disposes it: the release of the
	 * button then never comes, so the repeat stops there.
	 */
	private class StopListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (!fenetre.isEnabled() || !fenetre.isDisplayable()) {
				timer.stop();
			}
		}
	}

	/**
	 * Moves once when the button is pressed, then again at each tick of the timer until it is
	 * released.
	 */
	private class MoveListener implements ChangeListener {
		private ButtonModel model;
		private String commande;

		MoveListener(ButtonModel model, String commande) {
			this.model = model;
			this.commande = commande;
		}

		public void stateChanged(ChangeEvent e) {
			// While another move repeats, pressing this button does nothing.
			if (model.isPressed() && !timer.isRunning()) {
				timer.setCommande(commande);
				fenetre.getGame().executeCommand(commande);
				timer.start();
			} else if (!model.isPressed() && timer.isRunning() && timer.getCommande().equals(commande)) {
				timer.stop();
			}
		}
	}
}

/*
 * End-of-game window, built and shown by its constructor. It writes the player's score to the high
 * score file of the current dungeon, then shows a win or death message and the scores of that
 * file. Menu principal disposes the window, clears the game window held by Game and returns to the
 * main menu. Quitter sends "exit -f" to Game, and closing the window ends the application.
 */
package lorbeDor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import teltaVo.Game;
import teltaVo.HighScoreFile;
import teltaVo.Player;

/**
 * Fin de la partie, gagnee ou perdue : le score du joueur est inscrit dans les meilleurs scores
 * du donjon, qui sont montres.
 */
public class WinnerFrame extends JFrame
{
	private Game partie;

	public WinnerFrame(Game partie, boolean gagne)
	{
		this.partie = partie;
		Player joueur = partie.getPlayer();
		long score = joueur.getScore().getValue();
		HighScoreFile fichier = new HighScoreFile(partie.getDungeonName());
		// The boolean from writeScore chooses which of the two messages below is shown.
		boolean meilleur = fichier.writeScore(joueur.getName(), score);

		JTextArea texte = new JTextArea();
		texte.setEditable(false);
		texte.setBackground(new Color(255, 255, 206));
		if (gagne) {
			setTitle("Zork 2 : Victoire");
			texte.append("Bravo " + joueur.getName() + ", vous avez trouvé la sortie !\n");
		} else {
			setTitle("Zork 2 : Défaite");
			texte.append(joueur.getName() + ", vous êtes mort.\n");
		}
		texte.append("Votre score : " + score + "\n");
		if (meilleur) {
			texte.append("Votre score entre dans les meilleurs scores.\n");
		} else {
			texte.append("Votre score n'entre pas dans les meilleurs scores.\n");
		}
		texte.append("\nMeilleurs scores :\n");
		// The list is read after writeScore, so it shows the file as it stands after this game.
		Enumeration e = fichier.readScore().elements();
		while (e.hasMoreElements()) {
			texte.append(e.nextElement() + "\n");
		}

		JButton menu = new JButton("Menu principal");
		menu.addActionListener(new ListenerMenu());
		JButton quitter = new JButton("Quitter");
		quitter.addActionListener(new ListenerQuitter());
		JPanel bas = new JPanel(new FlowLayout(FlowLayout.CENTER));
		bas.setBackground(new Color(255, 255, 206));
		bas.add(menu);
		bas.add(quitter);
		setIconImage(Toolkit.getDefaultToolkit().getImage("images/imgDefault/iconeZ2.gif"));
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(new JScrollPane(texte), BorderLayout.CENTER);
		getContentPane().add(bas, BorderLayout.SOUTH);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setSize(350, 400);
		setLocationRelativeTo(null);
		// Shown from the constructor, so creating a WinnerFrame is enough to display it.
		setVisible(true);
	}

	private class ListenerMenu implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			dispose();
			// the next game gets a new window
			partie.setFenetre(null);
			// changeIsLocked comes before launchMainMenu, as in the other frames that go back to
			// the menu.
			partie.changeIsLocked();
			partie.launchMainMenu();
		}
	}

	private class ListenerQuitter implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// "exit -f", unlike the plain "exit" sent by the main menu and the command buttons.
			partie.executeCommand("exit -f");
		}
	}
}

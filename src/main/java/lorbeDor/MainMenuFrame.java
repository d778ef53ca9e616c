/*
 * Main menu in which all six buttons share this frame as their listener and are told apart by
 * their label, which is also their action command. Nouvelle partie and Charger call changeIsLocked
 * and then open another window through Game. Scores, help and quitting are sent to Game as text
 * commands. "A propos" opens an AboutSoftFrame owned by this frame. Closing the window ends the
 * application.
 */
package lorbeDor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import teltaVo.Game;

/**
 * Menu principal : nouvelle partie, charger une partie, meilleurs scores, aide, a propos, quitter.
 * Construit cache, Game.launchMainMenu l'affiche.
 */
public class MainMenuFrame extends JFrame implements ActionListener
{
	private Game partie;

	public MainMenuFrame(Game partie)
	{
		this.partie = partie;
		setTitle("Zork 2 : Menu principal");
		setIconImage(Toolkit.getDefaultToolkit().getImage("images/imgDefault/iconeZ2.gif"));
		getContentPane().setLayout(new BorderLayout());
		getContentPane().setBackground(new Color(255, 255, 206));
		// The image path is relative, so it is resolved from the working directory the game is
		// started in.
		getContentPane().add(new JLabel(new ImageIcon("images/ihms/zork2play.jpg")), BorderLayout.NORTH);

		JPanel boutons = new JPanel(new GridLayout(6, 1, 5, 5));
		boutons.setBackground(new Color(255, 255, 206));
		// These labels are also the strings matched in actionPerformed, so renaming one here needs
		// the same change there.
		String[] labels = {"Nouvelle partie", "Charger une partie", "Meilleurs scores", "Aide", "A propos", "Quitter"};
		for (int i = 0; i < labels.length; i++) {
			JButton bouton = new JButton(labels[i]);
			bouton.addActionListener(this);
			boutons.add(bouton);
		}
		getContentPane().add(boutons, BorderLayout.CENTER);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setSize(300, 330);
		setResizable(false);
		setLocationRelativeTo(null);
	}

	public void actionPerformed(ActionEvent e)
	{
		String commande = e.getActionCommand();
		// Compared on the label text; "Quitter", being matched by none of the tests, reaches the
		// final else and sends "exit".
		if (commande.equals("Nouvelle partie")) {
			partie.changeIsLocked();
			partie.launchCreatPerso();
		} else if (commande.equals("Charger une partie")) {
			partie.changeIsLocked();
			partie.launchLoadGameMenu();
		} else if (commande.equals("Meilleurs scores")) {
			partie.executeCommand("best score");
		} else if (commande.equals("Aide")) {
			partie.executeCommand("help");
		} else if (commande.equals("A propos")) {
			new AboutSoftFrame(this);
		} else {
			partie.executeCommand("exit");
		}
	}
}

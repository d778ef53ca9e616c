/*
 * Asks for a save name and sends it to Game as an "@save <name>" command, followed by a
 * confirmation message command. Pressing Enter in the field and pressing Sauver each run a
 * ListenerSauver, which then clears the field and hides the dialog.
 */
package lorbeDor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

import teltaVo.Game;

/**
 * Sauvegarde de la partie sous le nom donne ; sans nom, le jeu prend son nom par defaut (donjon
 * et joueur).
 */
public class SaveGameFrame extends JDialog
{
	private Game partie;
	private JTextField nom;

	public SaveGameFrame(Game partie, GameFrame fenetre)
	{
		super(fenetre);
		this.partie = partie;
		setTitle("Zork 2 : Sauvegarder la partie");
		nom = new JTextField();
		// Enter in the text field triggers the same save as the button.
		nom.addActionListener(new ListenerSauver());
		JButton sauver = new JButton("Sauver");
		sauver.addActionListener(new ListenerSauver());
		getContentPane().setLayout(new BorderLayout(5, 5));
		getContentPane().setBackground(new Color(255, 255, 206));
		getContentPane().add(new JLabel("Nom de la sauvegarde :"), BorderLayout.NORTH);
		getContentPane().add(nom, BorderLayout.CENTER);
		getContentPane().add(sauver, BorderLayout.SOUTH);
		setSize(300, 110);
		setLocationRelativeTo(fenetre);
	}

	private class ListenerSauver implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// An empty field sends "@save " with nothing after it, which the class comment says
			// leads the game to use its default name.
			partie.executeCommand("@save " + nom.getText());
			// A second command, starting with '#', carries the confirmation text; it is sent
			// whatever the result of the save.
			partie.executeCommand("#Partie sauvegardée");
			// Cleared because the dialog is only hidden, so its next showing starts empty.
			nom.setText("");
			setVisible(false);
		}
	}
}

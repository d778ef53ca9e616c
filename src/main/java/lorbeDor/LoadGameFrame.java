/*
 * Lists the .sz2 files of sauvegardes/ by name and hands the chosen one to Game as an "@load
 * <name>" command. Whether the dialog was opened from the main menu is fixed when it is built,
 * from the type of its owner. That flag decides the order of calls when Charger or Retour is
 * pressed. The constructor leaves the list empty; only refresh fills it.
 */
package lorbeDor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import teltaVo.Game;

/**
 * Liste des parties sauvegardees dans sauvegardes/ ; charge celle qui est choisie, depuis le menu
 * principal (owner est alors le MainMenuFrame) ou depuis le jeu.
 */
public class LoadGameFrame extends JDialog
{
	private Game partie;
	private JList sauvegardes;
	private boolean depuisMenu;

	public LoadGameFrame(JFrame owner, Game partie)
	{
		super(owner);
		this.partie = partie;
		// Decides, in ListenerCharger, whether launchGame comes before the load, and in
		// ListenerRetour whether the main menu is shown again.
		depuisMenu = owner instanceof MainMenuFrame;
		setTitle("Zork 2 : Charger une partie");
		sauvegardes = new JList();
		JButton charger = new JButton("Charger");
		charger.addActionListener(new ListenerCharger());
		JButton retour = new JButton("Retour");
		retour.addActionListener(new ListenerRetour());
		JPanel bas = new JPanel(new FlowLayout(FlowLayout.CENTER));
		bas.setBackground(new Color(255, 255, 206));
		bas.add(charger);
		bas.add(retour);
		getContentPane().setLayout(new BorderLayout(5, 5));
		getContentPane().setBackground(new Color(255, 255, 206));
		getContentPane().add(new JLabel("Parties sauvegardées :"), BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(sauvegardes), BorderLayout.CENTER);
		getContentPane().add(bas, BorderLayout.SOUTH);
		setSize(300, 300);
		setLocationRelativeTo(owner);
	}

	/**
	 * Lit de nouveau la liste des sauvegardes, leurs noms sans ".sz2"
	 */
	public void refresh()
	{
		// File.list returns null when the folder is missing or cannot be read; an empty array then
		// gives an empty list.
		String[] noms = new File("sauvegardes").list();
		if (noms == null) {
			noms = new String[0];
		}
		// Sorted by full file name using String order, so uppercase names come before lowercase
		// ones.
		Arrays.sort(noms);
		Vector liste = new Vector();
		for (int i = 0; i < noms.length; i++) {
			if (noms[i].endsWith(".sz2")) {
				// Drops the four characters of ".sz2", so "partie1.sz2" becomes "partie1"; the
				// test is case-sensitive, so "x.SZ2" is not listed.
				liste.addElement(noms[i].substring(0, noms[i].length() - 4));
			}
		}
		sauvegardes.setListData(liste);
	}

	private class ListenerCharger implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			String nom = (String) sauvegardes.getSelectedValue();
			if (nom == null) {
				JOptionPane.showMessageDialog(LoadGameFrame.this, "Choisissez une partie à charger");
			} else if (depuisMenu) {
				setVisible(false);
				partie.changeIsLocked();
				partie.launchGame();
				partie.executeCommand("@load " + nom);
			} else {
				// From the game the load runs first, and changeIsLocked follows it.
				setVisible(false);
				partie.executeCommand("@load " + nom);
				partie.changeIsLocked();
			}
		}
	}

	private class ListenerRetour implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			setVisible(false);
			partie.changeIsLocked();
			// From the game, Retour only hides the dialog and leaves the game window as it was.
			if (depuisMenu) {
				partie.launchMainMenu();
			}
		}
	}
}

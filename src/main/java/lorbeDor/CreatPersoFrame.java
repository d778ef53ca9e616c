/*
 * Collects a name, four values from 1 to 100 and a dungeon, previews the first room of the chosen
 * dungeon, and starts the game through the shared Game. showFirstRoom loads the preview when the
 * frame is built and again at each change of dungeon. A dungeon whose files do not read leaves the
 * previous room in view. Commencer builds the Player, asks Game to load the dungeon, and launches
 * the game only if the player then has a current room. Retour hides the frame and goes back to the
 * main menu.
 */
package lorbeDor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

import teltaVo.DungeonFileReader;
import teltaVo.Game;
import teltaVo.Player;

/**
 * Creation du personnage : son nom, ses competences et son energie (de 1 a 100) et le donjon,
 * dont la premiere salle est montree.
 */
public class CreatPersoFrame extends JFrame
{
	private Game partie;
	private JTextField nom;
	private JSpinner force;
	private JSpinner dexterite;
	private JSpinner intelligence;
	private JSpinner energie;
	private JComboBox donjons;
	private RoomView apercu;

	public CreatPersoFrame(Game partie, JFrame menu)
	{
		this.partie = partie;
		setTitle("Zork 2 : Création du personnage");
		setIconImage(Toolkit.getDefaultToolkit().getImage("images/imgDefault/iconeZ2.gif"));
		nom = new JTextField();
		// Each spinner starts at 50 and moves in whole steps between 1 and 100, so valeur always
		// reads an Integer in that range.
		force = new JSpinner(new SpinnerNumberModel(50, 1, 100, 1));
		dexterite = new JSpinner(new SpinnerNumberModel(50, 1, 100, 1));
		intelligence = new JSpinner(new SpinnerNumberModel(50, 1, 100, 1));
		energie = new JSpinner(new SpinnerNumberModel(50, 1, 100, 1));
		// The selected folder name is passed unchanged both to DungeonFileReader for the preview
		// and to Game when the game starts.
		donjons = new JComboBox(DungeonFileReader.listDungeons());
		donjons.addActionListener(new ListenerDonjon());
		apercu = new RoomView();
		apercu.setPreferredSize(new Dimension(500, 500));
		JButton commencer = new JButton("Commencer");
		commencer.addActionListener(new ListenerCommencer());
		JButton retour = new JButton("Retour");
		retour.addActionListener(new ListenerRetour());

		// Eight rows of two: six label and field pairs, then the two buttons, filled left to
		// right.
		JPanel champs = new JPanel(new GridLayout(8, 2, 5, 5));
		champs.setBackground(new Color(255, 255, 206));
		champs.add(new JLabel("Nom"));
		champs.add(nom);
		champs.add(new JLabel("Force"));
		champs.add(force);
		champs.add(new JLabel("Dextérité"));
		champs.add(dexterite);
		champs.add(new JLabel("Intelligence"));
		champs.add(intelligence);
		champs.add(new JLabel("Energie"));
		champs.add(energie);
		champs.add(new JLabel("Donjon"));
		champs.add(donjons);
		champs.add(commencer);
		champs.add(retour);
		JPanel gauche = new JPanel(new BorderLayout());
		gauche.setBackground(new Color(255, 255, 206));
		gauche.add(champs, BorderLayout.NORTH);

		getContentPane().setLayout(new BorderLayout(10, 10));
		getContentPane().setBackground(new Color(255, 255, 206));
		getContentPane().add(gauche, BorderLayout.WEST);
		getContentPane().add(apercu, BorderLayout.CENTER);
		// The preview is filled before the frame is packed and placed; if no dungeon is listed, it
		// stays without a room.
		showFirstRoom();
		pack();
		setResizable(false);
		setLocationRelativeTo(menu);
	}

	// montre la premiere salle du donjon choisi
	private void showFirstRoom()
	{
		if (donjons.getSelectedItem() != null) {
			DungeonFileReader reader = new DungeonFileReader((String) donjons.getSelectedItem());
			// readDungeonFile returns false when a file does not read, when a door names an
			// unknown room, or when the first or final room is missing; the preview is then left
			// unchanged.
			if (reader.readDungeonFile()) {
				apercu.setSalle(reader.getFirstRoom());
				apercu.repaint();
			}
		}
	}

	private int valeur(JSpinner spinner)
	{
		// The model was built from int values, so getValue returns an Integer.
		return ((Integer) spinner.getValue()).intValue();
	}

	private class ListenerDonjon implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			showFirstRoom();
		}
	}

	private class ListenerCommencer implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// A blank or whitespace-only name is refused before anything in the game is changed.
			if (nom.getText().trim().length() == 0) {
				JOptionPane.showMessageDialog(CreatPersoFrame.this, "Donnez un nom à votre personnage");
			} else {
				// The Player constructor takes name, strength, energy, intelligence, dexterity,
				// which is not the order of the form; DungeonFileLoading passes its values in this
				// same order.
				partie.setPlayer(new Player(nom.getText().trim(), valeur(force), valeur(energie),
						valeur(intelligence), valeur(dexterite)));
				partie.loadDungeonFromFile((String) donjons.getSelectedItem());
				// The game is launched only when the load gave the player a current room;
				// otherwise nothing more happens here and this frame stays as it is.
				if (partie.getPlayer().getCurrentRoom() != null) {
					// Each way out of this frame calls changeIsLocked once, matching the call
					// MainMenuFrame makes before opening it.
					partie.changeIsLocked();
					partie.launchGame();
				}
			}
		}
	}

	private class ListenerRetour implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// Only hidden, so the values typed stay in the fields if this frame is shown again.
			setVisible(false);
			partie.changeIsLocked();
			partie.launchMainMenu();
		}
	}
}

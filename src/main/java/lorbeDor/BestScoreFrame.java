/*
 * Shows the high scores of one dungeon in a read-only text area, and reloads them through lire()
 * whenever the combo box selection changes or the window is shown. The combo box is filled only
 * once, when the frame is built, from the dungeon folders. A dungeon added later therefore appears
 * only in a new frame. Closing the window or pressing Retour only hides the frame, so the same
 * instance can be shown again and will reread its scores at that point.
 */
package lorbeDor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Enumeration;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import teltaVo.DungeonFileReader;
import teltaVo.HighScoreFile;

/**
 * Meilleurs scores du donjon choisi, lus de nouveau chaque fois que la fenetre est montree ou
 * qu'un autre donjon est choisi.
 */
public class BestScoreFrame extends JFrame
{
	private JComboBox donjons;
	private JTextArea scores;

	public BestScoreFrame()
	{
		setTitle("Zork 2 : Meilleurs scores");
		// listDungeons gives the folder names sorted; with no folder under maps/ the box is empty
		// and lire shows nothing.
		donjons = new JComboBox(DungeonFileReader.listDungeons());
		donjons.addActionListener(new ListenerLire());
		scores = new JTextArea();
		scores.setEditable(false);
		scores.setBackground(new Color(255, 255, 206));
		JButton retour = new JButton("Retour");
		retour.addActionListener(new ListenerRetour());
		getContentPane().setLayout(new BorderLayout(5, 5));
		getContentPane().add(donjons, BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(scores), BorderLayout.CENTER);
		getContentPane().add(retour, BorderLayout.SOUTH);
		// The shown listener refreshes the scores each time the frame reappears; without it a
		// reopened frame would keep the text of its last display.
		addComponentListener(new ListenerMontre());
		setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
		setSize(300, 350);
		setLocationRelativeTo(null);
	}

	// lit les scores du donjon choisi
	private void lire()
	{
		// Cleared first so that the scores of a previously chosen dungeon never stay, even when
		// nothing is selected.
		scores.setText("");
		if (donjons.getSelectedItem() != null) {
			// Each element of the vector returned by readScore is appended on its own line, in the
			// vector's order.
			Enumeration e = new HighScoreFile((String) donjons.getSelectedItem()).readScore().elements();
			while (e.hasMoreElements()) {
				scores.append(e.nextElement() + "\n");
			}
		}
	}

	private class ListenerLire implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			lire();
		}
	}

	private class ListenerMontre extends ComponentAdapter
	{
		public void componentShown(ComponentEvent e)
		{
			lire();
		}
	}

	private class ListenerRetour implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			setVisible(false);
		}
	}
}

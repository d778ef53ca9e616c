/*
 * A Swing timer that fires six seconds after creation and then gives control back to the main game
 * window. When it fires, it closes an OrdealFrame, unlocks commands, re-enables and shows the game
 * window, and repaints that window's three drawing zones.
 */
package lorbeDor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

public class CloseTimer extends Timer
{
	private OrdealFrame fenetre;

	public CloseTimer(OrdealFrame fenetre)
	{
		// 6000 ms delay; the listener is added after super because, as an inner class, it needs
		// this.
		super(6000,null);
		this.fenetre = fenetre;
		addActionListener(new CloseListener());
		// Starts at construction, so the caller only has to create the timer.
		start();
	}
	public class CloseListener implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
        {
          // The ordeal window is disposed before commands are unlocked and the game window is
          // re-enabled.
          fenetre.dispose();
          fenetre.getPartie().setLockCommand(false);
		  fenetre.getPartie().getFenetre().setEnabled(true);
		  fenetre.getPartie().getFenetre().show();
		  fenetre.getPartie().getFenetre().zoneJeu.repaint();
		  fenetre.getPartie().getFenetre().zonePersonnage.repaint();
		  fenetre.getPartie().getFenetre().miniMap.repaint();
		  // Stopping here turns the repeating Swing timer into a single shot.
		  stop();
        }
	}
}

/*
 * A Swing timer that sends the game two commands every time it fires: "#from timer", then its
 * current command string. The listener reads commande at firing time, so setCommande changes what
 * later firings send. The timer is not started here; the caller starts and stops it.
 */
package lorbeDor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

import teltaVo.Game;

public class KeyTimer extends Timer 
{
	private String commande;

	public KeyTimer(int i, Game game, String commande)
	{
		// The delay is i milliseconds; the listener is added after super because the inner class
		// needs this.
		super(i,null);
		this.commande = commande;
		addActionListener(new TimerListener(game));
	}
	public String getCommande()
	{
		return commande;
	}
	public void setCommande(String commande)
	{
		this.commande = commande;
	}
	class TimerListener implements ActionListener
	{
		private Game partie;
		public TimerListener(Game partie)
		{
			this.partie = partie;
		}
		public void actionPerformed(ActionEvent event)
		{
			// Both commands are sent in this order on every firing.
			partie.executeCommand("#from timer");
			partie.executeCommand(commande);
		} 
	}
}

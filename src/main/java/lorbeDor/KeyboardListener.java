/*
 * Turns key presses into text commands for the shared Game. The arrow keys send moves to the
 * north, south, east and west. D and C open a door or a chest, Space sends "@take", W "@weapon", B
 * "@drop" and Escape "@exit". F5 and F8 quick-save and quick-load, and any other key is ignored.
 */
package lorbeDor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import teltaVo.Game;

public class KeyboardListener extends KeyAdapter 
{
	private Game partie;

	public KeyboardListener(Game partie)
	{
		this.partie = partie;
	}
	/**
	 * Matches key codes rather than typed characters, so D works with or without Shift; while a
	 * key is held, auto-repeat sends the command again on each repeated press.
	 */
	public void keyPressed(KeyEvent e) 
	{
		switch(e.getKeyCode())
		{	
			case KeyEvent.VK_UP :
				partie.executeCommand("@go north");
				break;
			case KeyEvent.VK_DOWN :
				partie.executeCommand("@go south");
				break;
			case KeyEvent.VK_RIGHT :
				partie.executeCommand("@go east");
				break;
			case KeyEvent.VK_LEFT :
				partie.executeCommand("@go west");
				break;
			case KeyEvent.VK_D :
				partie.executeCommand("@open door");
				break;
			case KeyEvent.VK_C :
				partie.executeCommand("@open chest");
				break;
			case KeyEvent.VK_SPACE :
				partie.executeCommand("@take");
				break;
			case KeyEvent.VK_W :
				partie.executeCommand("@weapon");
				break;
			case KeyEvent.VK_B :
				partie.executeCommand("@drop");
				break;
			case KeyEvent.VK_ESCAPE :
				partie.executeCommand("@exit");
				break;
			case KeyEvent.VK_F5 :
				// The save name is the player's name plus "_quicksave", so F8 loads what F5 wrote
				// for the same name; a player named Bob saves to and loads from "Bob_quicksave".
				// The message command is sent after the save or load command.
				partie.executeCommand("@save " + partie.getPlayer().getName() + "_quicksave");
				partie.executeCommand("#Sauvegarde rapide effectuée");
				break;
			case KeyEvent.VK_F8 :
				partie.executeCommand("@load " + partie.getPlayer().getName() + "_quicksave");
				partie.executeCommand("#Chargement rapide effectuée");
				break;
		}		
	}
}

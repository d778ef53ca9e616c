/*
 * Builds the main game window: a game view, minimap, character panel, command panel, inventory and
 * usable-item lists, a scrolling message area and a one-line console. Lines typed in the console,
 * and keys pressed while one of the four drawing zones has focus, go to the shared Game as
 * commands. updateInventaire refills the inventory list from a player's inventory. The zone and
 * widget fields are public so other classes can reach them, as CloseTimer does to repaint zoneJeu,
 * zonePersonnage and miniMap.
 */
package lorbeDor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import teltaVo.Game;
import teltaVo.Player;

public class GameFrame extends JFrame
{
    public ZoneJeu zoneJeu;
    public MiniMap miniMap;
    public ZoneCommande zoneCommande;
    public ZonePersonnage zonePersonnage;
    public JTextArea viewArea;
    public JTextField console;
	public JComboBox inventaire;
    public JComboBox usableItem;
    
    /**
     * Game that receives every console and keyboard command; it is assigned before any zone that
     * receives this frame is built.
     */
    private Game game;
    /**
     * A single listener instance is shared by all four drawing zones.
     */
    private KeyboardListener keyboardListener;


    public GameFrame(Game partie)
    {
        game = partie;
		setTitle("Zork 2 ..:: Projet de programmation 2002/2003 IUT de Vannes::..");
		setIconImage(Toolkit.getDefaultToolkit().getImage("images/imgDefault/iconeZ2.gif"));
		zoneJeu = new ZoneJeu(this);
		miniMap = new MiniMap(this);
		zoneCommande = new ZoneCommande(this);
		zonePersonnage = new ZonePersonnage(this);
		viewArea = new JTextArea("");
		console = new JTextField();
		inventaire = new JComboBox();
        usableItem = new JComboBox();
		JLabel invLabel = new JLabel("Inventaire",SwingConstants.CENTER);
		JLabel usableLabel = new JLabel("Objets accessibles",SwingConstants.CENTER);
		JScrollPane panel = new JScrollPane(viewArea);
		// Installs a fresh vertical scrollbar on the message area's scroll pane.
		panel.setVerticalScrollBar(panel.createVerticalScrollBar());
		Panel zoom = new Panel(new BorderLayout());
		Panel art = new Panel(new BorderLayout());
		// Read-only, because output is written to the message area by code and the console is the
		// only input field.
		viewArea.setEditable(false);
		viewArea.setBackground(new Color(204,204,204));
        viewArea.setAutoscrolls(true);
        inventaire.addActionListener(new ListenerInventaire());
		usableItem.addActionListener(new ListenerUsableItems());
        console.addActionListener(new ListenerConsole());
        
        // The bounds form a 500-wide left column (game view 500 high, messages from y = 500 to
        // 660, console from 660 to 680) and a 200-wide right column starting at x = 500; the combo
        // boxes are 203 wide.
        zoneJeu.setBounds(0,0,500,500);
        miniMap.setBounds(500,0,200,200);
        invLabel.setBounds(500,200, 200, 20);
        inventaire.setBounds(500,220, 203, 20);
        zonePersonnage.setBounds(500,240,200,200);
        usableLabel.setBounds(500,440, 200, 20);
		usableItem.setBounds(500,460, 203, 20);
        zoneCommande.setBounds(500,480,200,200);
        panel.setBounds(0,500, 500, 160);
		console.setBounds(0,660, 500 , 20);
        setSize(700,701);
        getContentPane().add(usableItem);
        getContentPane().add(inventaire);
        getContentPane().add(zoneJeu);
        getContentPane().add(miniMap);
        getContentPane().add(zonePersonnage);
        getContentPane().add(zoneCommande);
        getContentPane().add(panel);
		getContentPane().add(invLabel);
		getContentPane().add(usableLabel);
		getContentPane().add(console);
		// Keys pressed on any of the four zones produce the same commands, whichever zone has
		// focus.
		keyboardListener = new KeyboardListener(game);
		zoneCommande.addKeyListener(keyboardListener);
		zoneJeu.addKeyListener(keyboardListener);
		zonePersonnage.addKeyListener(keyboardListener);
		miniMap.addKeyListener(keyboardListener);
		getContentPane().add(new JLabel());
        // Filled once at construction, so the Game must already have a player when this frame is
        // built.
        updateInventaire(game.getPlayer());
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setResizable(false);
		setVisible(true);
    }

    public Game getGame()
    {
        return game;
    }

    public void setGame(Game game)
	{
        this.game = game;
    }
    
    /**
     * Clears the combo box first so repeated calls do not pile up entries, then adds each
     * inventory element in enumeration order; each entry shows its toString.
     */
    public void updateInventaire(Player joueur)
	{
		inventaire.removeAllItems();
		Enumeration e = joueur.getInventory().elements();
        while(e.hasMoreElements())
		{
            inventaire.addItem(e.nextElement());
        }
    }
	private class ListenerInventaire implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
		}
	}
    private class ListenerUsableItems implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
		}
	}
    /**
     * Sends the console text to the game as a command when Enter is pressed.
     */
    private class ListenerConsole implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            String commande = console.getText();
            // The field is cleared before the command runs, so it is already empty even if
            // executeCommand throws; an empty line is still passed on.
            console.setText("");
            game.executeCommand(commande);
        }
    }
}

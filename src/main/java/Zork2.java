/*
 * Shows a disabled splash window while the game is built, then hands control to the game and
 * closes the splash. The splash holds a banner image, a red caption and an animated progress bar.
 * The window is sized from the banner icon and centred on the point (512, 384). A "-dev" argument
 * anywhere on the command line turns on developer mode before the first commands run.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import teltaVo.Game;

public class Zork2
{
    public static void main(String args[])
    {
        JFrame fenetreLoading = new JFrame("Chargement du projet Zork 2");
        JLabel image = new JLabel(new ImageIcon("images/ihms/zork2.jpg"));
        JLabel text = new JLabel("Chargement de Zork 2", SwingConstants.CENTER);
            text.setForeground(Color.red);
        JLabel progbar = new JLabel(new ImageIcon("images/ihms/loader/progbar.gif"));
        JPanel panelSouth = new JPanel(new BorderLayout());
            panelSouth.setBackground(new Color(255,255,206));
            panelSouth.add(text,BorderLayout.NORTH);
            panelSouth.add(progbar,BorderLayout.SOUTH);
        fenetreLoading.getContentPane().setLayout(new BorderLayout());
        fenetreLoading.getContentPane().add(image,BorderLayout.CENTER);
        fenetreLoading.getContentPane().add(panelSouth, BorderLayout.SOUTH);
        Image icone = Toolkit.getDefaultToolkit().getImage("images/ihms/iconeZ2.gif");
        // Adds 4 pixels of width and 55 of height to the banner size to make room for the borders
        // and the south panel; a 400 by 300 banner gives a 404 by 355 window.
        fenetreLoading.setSize(image.getIcon().getIconWidth() + 4 , image.getIcon().getIconHeight() + 55);
        fenetreLoading.setIconImage(icone);
        // Disabled so clicks on the splash are ignored while loading goes on.
        fenetreLoading.setEnabled(false);
        fenetreLoading.setLocation(512-fenetreLoading.getWidth()/2, 384 - fenetreLoading.getHeight()/2);
        fenetreLoading.setVisible(true);
        // The Game is constructed only after the splash is visible, so the splash stays on screen
        // during that work.
        Game partie = new Game();
        // Every argument is checked, so the flag may appear at any position, and repeating it
        // changes nothing.
        for(int i=0; i < args.length; i++)
            if(args[i].equals("-dev"))
                partie.setIsDeveloppeur(true);
        // These two commands run in this order, and the splash is disposed only after
        // launchMainMenu returns.
        partie.executeCommand("changeislocked");
        partie.executeCommand("launchMainMenu");
        System.gc();
        fenetreLoading.dispose();
    }
}

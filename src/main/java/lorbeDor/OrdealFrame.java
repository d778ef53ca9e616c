/*
 * Builds the window shown for one challenge, chosen by the epreuve string. It disables the calling
 * frame and picks a banner image and title suffix. It then lays out a scrolling text area above a
 * character zone that has a side panel. The text area, side panel and zone are left for callers to
 * fill through the getters.
 */
package lorbeDor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import teltaVo.Game;

/**
 * Frame utilise pour les epreuve
 */

public class OrdealFrame extends JFrame{

	private JTextArea viewArea;
	private JPanel panelCote;
	private JFrame previousFrame;
	private ZonePersonnage zone;
	private Game partie;

	public OrdealFrame(Game partie,JFrame previousFrame,String epreuve){
		this.partie = partie;
		
		this.previousFrame = previousFrame;
		// The caller frame stops taking input while this window is up; nothing in this class
		// enables it again.
		this.previousFrame.setEnabled(false);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().setBackground(new Color(255,255,206));
		
		setIconImage(Toolkit.getDefaultToolkit().getImage("images/imgDefault/iconeZ2.gif"));

		// Closing this window ends the whole application, not just the challenge.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		//initialiser suivant les epreuves
		String imagePath = new String();
		String titre = new String();
		
		// The recognised values are fight, skill, withqcm and withoutqcm; any other value leaves
		// the image path and title suffix at their initial values.
		if(epreuve == "fight"){
			imagePath = "images/ihms/frameordeal/fight.jpg";
			titre = "Epreuve de combat";
		}else if(epreuve == "skill"){
			imagePath = "images/ihms/frameordeal/skill.jpg";
			titre = "Epreuve de compétence";
		}else if(epreuve == "withqcm"){
			imagePath = "images/ihms/frameordeal/qcm.jpg";
			titre = "Enigme de type QCM";
		}else if(epreuve == "withoutqcm"){
			imagePath = "images/ihms/frameordeal/question.jpg";
			titre = "Enigme";
		}

		setTitle("Zork 2 : " + titre);
		
		JLabel label = new JLabel(new ImageIcon(imagePath));
		getContentPane().add(label, BorderLayout.NORTH);

		// Two equal rows: the text above, and below it the character zone with the side panel to
		// its east.
		JPanel panel = new JPanel(new GridLayout(2,1));
		JPanel panel1 = new JPanel(new BorderLayout(5,1));

		// Seven equal rows, empty when the constructor ends and reached through getPanelCote.
		panelCote = new JPanel(new GridLayout(7,1));

		viewArea = new JTextArea();
		viewArea.setLineWrap(true);
		viewArea.setEditable(false);
		viewArea.setBackground(new Color(255,255,206));
		viewArea.setWrapStyleWord(true);
		JScrollPane pane = new JScrollPane(viewArea);
		
		// The character zone is built from the game's main window, fetched through getFenetre.
		zone = new ZonePersonnage(this.partie.getFenetre());
		zone.setBackground(new Color(255,255,206));
		
		panelCote.setSize(50,200);

		panel1.add(panelCote, BorderLayout.EAST);
		panel1.add(zone,BorderLayout.CENTER);
		
		panel.add(pane);
		panel.add(panel1);
		
		panelCote.setBackground(new Color(255,255,206));
		panel.setBackground(new Color(255,255,206));
		panel1.setBackground(new Color(255,255,206));

		getContentPane().add(panel, BorderLayout.CENTER);
		setResizable(false);
	}


	public JTextArea getViewArea() {
		return viewArea;
	}

	public void setViewArea(JTextArea viewArea) {
		this.viewArea = viewArea;
	}

	public JPanel getPanelCote() {
		return panelCote;
	}

	public void setPanelCote(JPanel panelCote) {
		this.panelCote = panelCote;
	}

	public JFrame getPreviousFrame() {
		return previousFrame;
	}


	public void setPreviousFrame(JFrame previousFrame) {
		this.previousFrame = previousFrame;
	}


	public Game getPartie() {
		return partie;
	}


	public void setPartie(Game partie) {
		this.partie = partie;
	}


	public ZonePersonnage getZone() {
		return zone;
	}


	public void setZone(ZonePersonnage zone) {
		this.zone = zone;
	}
}

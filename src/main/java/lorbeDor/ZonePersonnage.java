package lorbeDor;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

import teltaVo.Player;

/**
 * Affichage des caracteristiques du joueur, en double buffering comme la minimap
 */
public class ZonePersonnage extends Canvas {

	private GameFrame fenetre;
	private Image bufferImage;

	public ZonePersonnage(GameFrame fenetre) {
		this.fenetre = fenetre;
		setBackground(new Color(255,255,206));
		setVisible(true);
	}

	/**
	 * Affiche le nom, les vies, l'energie, les competences (avec le bonus de l'arme), l'arme, la
	 * charge et le score du joueur
	 */
	public void paint(Graphics g) {
		// The buffer is made again when the canvas changes size, as it does inside OrdealFrame.
		if (bufferImage == null || bufferImage.getWidth(this) != getWidth()
				|| bufferImage.getHeight(this) != getHeight()) {
			// The buffer has the canvas's size, so each paint covers all of it.
			bufferImage = createImage(getWidth(), getHeight());
		}
		Graphics buffer = bufferImage.getGraphics();
		buffer.setColor(getBackground());
		buffer.fillRect(0, 0, getWidth(), getHeight());
		buffer.setColor(Color.black);
		// The size minus one keeps the right and bottom edges of the border inside the canvas.
		buffer.drawRect(0, 0, getWidth() - 1, getHeight() - 1);

		Player joueur = fenetre.getGame().getPlayer();
		// This is shown when the player holds no weapon.
		String arme = "aucune";
		if (joueur.getCurrentWeapon() != null) {
			arme = joueur.getCurrentWeapon().getName();
		}
		String[] lignes = {
			"Nom : " + joueur.getName(),
			"Vies : " + joueur.getLifeNumber(),
			"Energie : " + joueur.getCurrentEnergy() + " / " + joueur.getEnergyLevel(),
			"Force : " + joueur.getStrengthLevel(),
			"Dextérité : " + joueur.getDexterityLevel(),
			"Intelligence : " + joueur.getIntelligenceLevel(),
			"Arme : " + arme,
			"Charge : " + joueur.getPoid() + " / " + joueur.getMaxWeight(),
			"Score : " + joueur.getScore().getValue()
		};
		buffer.setFont(new Font("Arial", Font.PLAIN, 12));
		for (int i = 0; i < lignes.length; i++) {
			// Lines are drawn every 20 pixels from y = 20, so the 9 lines end at y = 180.
			buffer.drawString(lignes[i], 10, 20 + i * 20);
		}
		// The buffer's Graphics is made anew at each paint and released here.
		buffer.dispose();
		g.drawImage(bufferImage, 0, 0, this);
	}

	/**
	 * Calls paint directly so the canvas is not cleared first.
	 */
	public void update(Graphics g) {
		paint(g);
	}
}

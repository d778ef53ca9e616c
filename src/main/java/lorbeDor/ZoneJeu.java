package lorbeDor;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;

import teltaVo.Chest;
import teltaVo.Item;
import teltaVo.Player;
import teltaVo.Room;

/**
 * Cadre dans lequel se deroule le jeu (en 3D)
 */
public class ZoneJeu extends Canvas{

	private GameFrame fenetre;
	private Image joueur;
	private Image roseVent;
	private Image zork2;
	private Image epe;
	private Image bufferImage;
	private static final int DECALAGE_X = 3;	//déclage d'affichage en x
	private static final int DECALAGE_Y = 70;	//decalagae d'affichage en y
	private static final int TAILLE_CASEX = 44;	//taille en x d'une case dans images
	private static final int TAILLE_CASEY = 35;	//taille en y d'une case dans images
	private static final int TAILLEX_MUR_N = 354;	//taille en x du mur du fond
	private static final int TAILLEY_MUR_N = 66; 	// taille en y du mur du fond
	private static final int TAILLEX_MUR_E = 141; //taille en x du mur laterale
	private static final int TAILLEY_MUR_E = 345; //taille en y du mur laterale
	private static final int TAILLEX_SOL = 494;
	private static final int TAILLEY_SOL = 280;
	private static final int DECALAGE_HAUT = 138;
	private int oldX;	//ancienne position enregistrée du joueur
	private int oldY; 	//ancienne position enregistrée du joueur

	public ZoneJeu(GameFrame fenetre){
		this.fenetre = fenetre;
		init();
	}

	/**
	 * Leaves fenetre null, so paint and the move methods throw until a GameFrame is given.
	 */
	public ZoneJeu(){
		init();
	}


	/**
	 * Initialisation de l'affichage
	 */
	private void init(){
		setBackground(new Color(255,255,206));

		roseVent = Toolkit.getDefaultToolkit().getImage("images/imgDefault/RoseVents2.gif");
		zork2 = Toolkit.getDefaultToolkit().getImage("images/ihms/zork2play.jpg");
		epe = Toolkit.getDefaultToolkit().getImage("images/imgDefault/epe.gif");
		joueur = Toolkit.getDefaultToolkit().getImage("images/imgDefault/merlin.gif");

		// Both start from DECALAGE_X; each move method records the player's cell in them.
		oldX = DECALAGE_X;
		oldY = DECALAGE_X;

		setVisible(true);
	}


	/**
	 * Affichage de la ZoneDeJeu
	 * On utilise le double buffering
	 */
	public void paint(Graphics g){
		// The buffer keeps the canvas size of the first paint and is reused each frame.
		if(this.bufferImage == null){
			this.bufferImage = this.createImage(this.getWidth(),this.getHeight());
		}

		Graphics buffer = this.bufferImage.getGraphics();

		Player joueur = fenetre.getGame().getPlayer();
		Room salle = joueur.getCurrentRoom();
		int x = joueur.getPosX();
		int y = joueur.getPosY();

		// Decided once per frame so the sword is drawn only over the player's cell.
		boolean isArmee;

		if(joueur.getCurrentWeapon() != null){
			isArmee = true;
		}else{
			isArmee = false;
		}

		//On affiche les differentes parties graphiques de la salle courrante
		buffer.drawImage(roseVent,10,10, this);

		buffer.drawImage(zork2,120,433,this); 

		buffer.drawImage(salle.getImgFloor(),DECALAGE_X,DECALAGE_Y + TAILLEY_MUR_N,this);

		buffer.setColor(getBackground());
		// Fills the back wall area with the background colour so the parts of the wall image that
		// are not painted over show no old pixels.
		buffer.fillRect(DECALAGE_X + TAILLEX_MUR_E - 1,DECALAGE_Y,TAILLEX_MUR_N,TAILLEY_MUR_N);
		buffer.drawImage(salle.getImgBackWall(),DECALAGE_X + TAILLEX_MUR_E - 1,DECALAGE_Y,this);

		if(salle.getDoorNorth() != null){
			buffer.drawImage(salle.getDoorNorth().getImgDoor(),TAILLEX_MUR_N - 77,DECALAGE_Y,this); 
		}

		//Mur gauche
		buffer.drawImage(salle.getImgLeftWall(),DECALAGE_X,DECALAGE_Y,this); 

		if(salle.getDoorWest() != null){
			buffer.drawImage(salle.getDoorWest().getImgDoor(),71,145,this);
		}

		//placement des objets
		Item[][] tabTmp = salle.getItemPosition();
		for(int i=0;i<tabTmp.length;i++){
			for(int j=0;j<tabTmp[i].length;j++){

				// A chest hides any item in its own cell; the player is drawn afterwards, so it
				// appears on top of both.
				Chest coffre = salle.getChest();
				if(coffre != null){
					if(coffre.getPosX() == i && coffre.getPosY() == j){
						if(salle.getChest().isOpen()){
							buffer.drawImage(coffre.getImgChestOpen(),i*TAILLE_CASEX + DECALAGE_HAUT - j*18 + DECALAGE_X - 8, j*TAILLE_CASEY + 25 + DECALAGE_Y, TAILLE_CASEX, 67, this);
						}else{
							buffer.drawImage(coffre.getImgChestClose(),i*TAILLE_CASEX + DECALAGE_HAUT - j*18 + DECALAGE_X - 8, j*TAILLE_CASEY + 25 + DECALAGE_Y, TAILLE_CASEX, 67, this);
						}
					}else if(tabTmp[i][j] != null){
						buffer.drawImage(tabTmp[i][j].getImage(),i*TAILLE_CASEX + DECALAGE_HAUT - j*18 + DECALAGE_X - 8, j*TAILLE_CASEY + 25 + DECALAGE_Y, TAILLE_CASEX, 67, this);
					}
				}else if(tabTmp[i][j] != null){
					buffer.drawImage(tabTmp[i][j].getImage(),i*TAILLE_CASEX + DECALAGE_HAUT - j*18 + DECALAGE_X - 8, j*TAILLE_CASEY + 25 + DECALAGE_Y, TAILLE_CASEX, 67, this);
				}

				//on affiche le joueur
				if(i == x && j == y){
					// Same projection as the items: player (0,0) is drawn at (133, 95).
					buffer.drawImage(this.joueur,x * TAILLE_CASEX + DECALAGE_HAUT - y * 18 + DECALAGE_X -8,
							y * TAILLE_CASEY + 25 + DECALAGE_Y,
							this);
					
					if(isArmee){
						buffer.drawImage(epe,x * TAILLE_CASEX + DECALAGE_HAUT - y * 18 + DECALAGE_X -8,
								y * TAILLE_CASEY + 25 + DECALAGE_Y,
								this);
					}
				}
			}
		}

		// Drawn after the items so the right and front walls cover objects that reach past the
		// floor.
		buffer.drawImage(salle.getImgRightWall(),
				TAILLEX_MUR_N + DECALAGE_X,
				DECALAGE_Y,
				this);

		if(salle.getDoorEast() != null){
			buffer.drawImage(salle.getDoorEast().getImgDoor(),
					425,
					145, this);
		}

		buffer.drawImage(salle.getImgFrontWall(),
				DECALAGE_X,
				DECALAGE_Y + TAILLEY_SOL,
				this);

		if(salle.getDoorSouth() != null){
			buffer.drawImage(salle.getDoorSouth().getImgDoor(),
					139,
					350, this);
		}

		buffer.dispose();
		g.drawImage(bufferImage,0,0,this);
	}

	/**
	 * Calls paint directly so the canvas is not cleared first.
	 */
	public void update(Graphics g){
		paint(g);
	}

	/**
	 * Only asks for a repaint of the old cell and the cell above, 43x67 pixels each; the player's
	 * position itself is not changed here.
	 */
	public void movePlayerNorth(){
		Player joueur = fenetre.getGame().getPlayer();
		int x = joueur.getPosX();
		int y = joueur.getPosY();
		oldX = x;
		oldY = y;

		//On teste si le mouvement est en dehors de la pièce
		if(!(y - 1 < 0)){	
			if(!(y - 1 >= 8)){

				// The repaint areas use oldX and oldY, the player's cell before the move.
				repaint(oldX * TAILLE_CASEX + DECALAGE_HAUT - oldY * 18 + DECALAGE_X,
						oldY * TAILLE_CASEY + 25 + DECALAGE_Y,
						43,67);

				repaint(oldX * TAILLE_CASEX + DECALAGE_HAUT - (oldY-1) * 18 + DECALAGE_X,
						(oldY-1) * TAILLE_CASEY + 25 + DECALAGE_Y,
						43,67);
			}
		}
	}

	public void movePlayerSouth(){
		Player joueur = fenetre.getGame().getPlayer();
		int x = joueur.getPosX();
		int y = joueur.getPosY();
		oldX = x;
		oldY = y;

		//On teste si le mouvement est en dehors de la pièce
		if(!(y + 1 <= 0)){	
			if(!(y + 1 >= 8)){
				repaint(oldX * TAILLE_CASEX + DECALAGE_HAUT - oldY * 18 + DECALAGE_X,
						oldY * TAILLE_CASEY + 25 + DECALAGE_Y,
						43,67);

				repaint(oldX * TAILLE_CASEX + DECALAGE_HAUT - (oldY+1) * 18 + DECALAGE_X,
						(oldY+1) * TAILLE_CASEY + 25 + DECALAGE_Y,
						43,67);
			}
		}
	}

	public void movePlayerEast(){
		Player joueur = fenetre.getGame().getPlayer();
		int x = joueur.getPosX();
		int y = joueur.getPosY();
		oldX = x;
		oldY = y;

		//On teste si le mouvement est en dehors de la pièce
		if(!(x + 1 <= 0)){	
			if(!(x + 1 >= 8)){
				repaint(oldX * TAILLE_CASEX + DECALAGE_HAUT - oldY * 18 + DECALAGE_X,
						oldY * TAILLE_CASEY + 25 + DECALAGE_Y,
						43,67);

				repaint((oldX+1) * TAILLE_CASEX + DECALAGE_HAUT - oldY * 18 + DECALAGE_X,
						oldY * TAILLE_CASEY + 25 + DECALAGE_Y,
						43,67);
			}
		}
	}


	public void movePlayerWest(){
		Player joueur = fenetre.getGame().getPlayer();
		int x = joueur.getPosX();
		int y = joueur.getPosY();
		oldX = x;
		oldY = y;

		//On teste si le mouvement est en dehors de la pièce
		if(!(x - 1 < 0)){	
			if(!(x - 1 >= 8)){
				repaint(oldX * TAILLE_CASEX + DECALAGE_HAUT - oldY * 18 + DECALAGE_X,
						oldY * TAILLE_CASEY + 25 + DECALAGE_Y,
						43,67);

				repaint((oldX-1) * TAILLE_CASEX + DECALAGE_HAUT - oldY * 18 + DECALAGE_X,
						oldY * TAILLE_CASEY + 25 + DECALAGE_Y,
						43,67);
			}
		}	
	}
}

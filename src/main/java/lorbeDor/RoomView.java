/*
 * Paints the room set by setSalle as a fixed pseudo-3D scene. Floor, walls, doors and items are
 * layered back to front in an off-screen image, which is then copied to the screen. setSalle must
 * be called before the first paint, because paint reads the room without a check.
 */
package lorbeDor;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;

import teltaVo.Chest;
import teltaVo.Item;
import teltaVo.Room;

/**
 * Cadre dans lequel se deroule le jeu (en 3D)
 */
public class RoomView extends Canvas{

	private Image roseVent;
	private Image zork2;
	private Image bufferImage;
	private Room salle;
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

	public RoomView(){
		init();
	}

	/**
	 * Initialisation de l'affichage
	 */
	private void init(){
		setBackground(Color.white);

		roseVent = Toolkit.getDefaultToolkit().getImage("images/imgDefault/RoseVents2.gif");
		zork2 = Toolkit.getDefaultToolkit().getImage("images/imgDefault/zork2.gif");

		setVisible(true);
	}


	 public void paint(Graphics g){
		 if(bufferImage == null){
			 bufferImage = createImage(getWidth(),getHeight());
		 }

		 Graphics buffer = bufferImage.getGraphics();

		 buffer.drawImage(roseVent,10,10, this);

		 buffer.drawImage(zork2,120,433,this); 

		 // The floor starts below the back-wall band, at y = 70 + 66 = 136.
		 buffer.drawImage(salle.getImgFloor(),DECALAGE_X,DECALAGE_Y + TAILLEY_MUR_N,this);

		 // The buffer is reused and never cleared, so the back-wall band is filled with the
		 // background colour before the wall image is drawn, wiping what the previous room left
		 // there.
		 buffer.setColor(getBackground());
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

				 Chest coffre = salle.getChest();
				 if(coffre != null){
					 // A chest cell shows the chest image, open or closed, in place of any item
					 // stored at the same cell.
					 if(coffre.getPosX() == i && coffre.getPosY() == j){
						 if(salle.getChest().isOpen()){
							 // Cell (i, j) maps to x = 44i - 18j + 133 and y = 35j + 95, so lower
							 // rows shift left like a perspective floor; cell (2, 1) lands at
							 // (203, 130) and is scaled to 44 by 67.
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
			 }
		 }

		 // The right wall, east door, front wall and south door are drawn after the items, so they
		 // overlap anything standing near those edges.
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
	  * Calling paint directly skips Canvas's default background clear, so the buffered frame
	  * replaces the old one without a blank flash.
	  */
	 public void update(Graphics g){
		 paint(g);
	 }


	 public Room getSalle() {
		 return salle;
	 }

	 public void setSalle(Room salle) {
		 this.salle = salle;
	 }
}

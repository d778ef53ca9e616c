/*
 * Draws a small top-down map of the player's current room in the middle of the canvas. It also
 * draws each room directly north, south, east or west of it that has been visited, or every such
 * neighbour when any inventory item is a map. paint reads the game state through fenetre on each
 * call, renders into an off-screen image and copies that image to the screen in one step. drawRoom
 * lays out each room as an 8 by 8 grid of marks and then adds its doors.
 */
package lorbeDor;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.util.Enumeration;
import java.util.Vector;

import teltaVo.Item;
import teltaVo.Player;
import teltaVo.Room;

/**
 * Affichage de la minimap
 */

public class MiniMap extends Canvas {

	private GameFrame fenetre;
	/**
	 * Side of each room square in pixels; neighbours are centred this plus 4 pixels from the
	 * middle, leaving a 4-pixel gap between squares.
	 */
	private final int LARGEUR_SALLE = 60;
	private Image bufferImage;
	private Image roseVent;
	private Image fond;

	public MiniMap(GameFrame fenetre) {
		this.fenetre = fenetre;
		init();
	}

	public MiniMap() {
		init();
	}

	private void init(){

		roseVent = Toolkit.getDefaultToolkit().getImage("images/imgDefault/RoseVents.gif");
		fond = Toolkit.getDefaultToolkit().getImage("images/imgDefault/FondMiniMap.jpg");
		
		setBackground(Color.lightGray);
		setVisible(true);
	}

	/**
	 * Affiche la minimap en double buffering
	 */
	public void paint(Graphics g){
		// The off-screen image is created on the first paint with the canvas size at that moment
		// and reused afterwards.
		if(this.bufferImage == null){
			this.bufferImage = this.createImage(this.getWidth(),this.getHeight());
		}

		Graphics buffer = this.bufferImage.getGraphics();
		
		// Set when any inventory item is a map; a single such item reveals every neighbour,
		// visited or not.
		boolean haveMap = false;

		int milieuX = this.getWidth() / 2;
		int milieuY = this.getHeight() / 2;

		buffer.drawImage(fond,1, 1,this);

		buffer.drawRect(0,0,getWidth()-1,getHeight()-1);
		
		buffer.drawImage(roseVent,10,10,this);

		Player joueur = fenetre.getGame().getPlayer();
		Room salle = joueur.getCurrentRoom();

		drawRoom(buffer,milieuX,milieuY,salle);
		Vector items = joueur.getInventory();
		Enumeration e = items.elements();
		
		//on parcours l'inventaire
		while(e.hasMoreElements()){
			Item tmp = (Item)e.nextElement();
			if(tmp.isMap()){
				haveMap = true;
			}
		}
			
			
		
		// With a 200 by 200 canvas the centre is (100, 100), so the north neighbour is centred at
		// (100, 36) and the east one at (164, 100).
		if(salle.getDoorNorth() != null && (salle.getDoorNorth().getDestination().isVisited() || haveMap)){
			drawRoom(buffer,milieuX,milieuY - LARGEUR_SALLE - 4,salle.getDoorNorth().getDestination());
		}
		if(salle.getDoorSouth() != null && (salle.getDoorSouth().getDestination().isVisited() || haveMap)){
			drawRoom(buffer,milieuX,milieuY + LARGEUR_SALLE + 4,salle.getDoorSouth().getDestination());
		}
		if(salle.getDoorEast() != null && (salle.getDoorEast().getDestination().isVisited() || haveMap)){
			drawRoom(buffer,milieuX + LARGEUR_SALLE + 4,milieuY,salle.getDoorEast().getDestination());
		}
		if(salle.getDoorWest() != null&& (salle.getDoorWest().getDestination().isVisited() || haveMap)){
			drawRoom(buffer,milieuX - LARGEUR_SALLE - 4,milieuY,salle.getDoorWest().getDestination());
		}
		// The finished image is copied in a single call, so half-drawn frames never reach the
		// screen.
		buffer.dispose();
		g.drawImage(this.bufferImage,0,0,this);
	}

	/**
	 * dessine une salle
	 * @param g
	 */
	private void drawRoom(Graphics g,int milieuX,int milieuY, Room salle){

		g.setColor(Color.white);
		// The square is centred on (milieuX, milieuY): its top-left corner is 30 pixels up and
		// left of the centre.
		g.fillRect(milieuX - LARGEUR_SALLE / 2   ,
				milieuY - LARGEUR_SALLE / 2,
				LARGEUR_SALLE,LARGEUR_SALLE);

		g.setColor(Color.black);
		g.drawRect(milieuX - LARGEUR_SALLE / 2,
				milieuY - LARGEUR_SALLE / 2,
				LARGEUR_SALLE,LARGEUR_SALLE);
		
		// Cell (x, y) is a 6-pixel square whose corner is 7x+3 and 7y+3 pixels inside the room
		// square, so cell 7 ends at 52 pixels, within the 60-pixel side.
		for(int y=0;y<8;y++){
			for(int x=0;x<8;x++){
				// Occupied cells whose item couldBeCross are light grey; other occupied cells are
				// black.
				if(salle.getItemPosition(x,y) != null){
					if(salle.getItemPosition(x,y).couldBeCross()){
						g.setColor(Color.lightGray);
						g.fillRect(milieuX - LARGEUR_SALLE / 2   +x*7 + 3,
								milieuY - LARGEUR_SALLE / 2 + y*7 + 3,
								6,6);
					}else{
						g.setColor(Color.black);
						g.fillRect(milieuX - LARGEUR_SALLE / 2   +x*7 + 3,
								milieuY - LARGEUR_SALLE / 2 + y*7 + 3,
								6,6);
					}
				}
				// The chest mark is drawn after the item mark, so it covers the item on a shared
				// cell; it is cyan when open and blue when closed.
				if(salle.getChest() != null){
					if(salle.getChest().getPosX() == x && salle.getChest().getPosY() == y){
						if(salle.getChest().isOpen()){
							g.setColor(Color.cyan);
							g.fillRect(milieuX - LARGEUR_SALLE / 2  +x*7 + 3,
									milieuY - LARGEUR_SALLE / 2 +y*7 + 3,
									6,6);
						}else{
							g.setColor(Color.blue);
							g.fillRect(milieuX - LARGEUR_SALLE / 2  +x*7 + 3,
									milieuY - LARGEUR_SALLE / 2 +y*7 + 3,
									6,6);
						}
					}
				}
				//On verifie si la salle est la même que celle du joueur et que les positions de la cases sont identiques
				if(fenetre.getGame().getPlayer().getPosX() == x && fenetre.getGame().getPlayer().getPosY() == y && getWidth()/2 == milieuX && getHeight()/2 == milieuY){
					// Only the room centred on the canvas, the current one, passes the centre
					// test, so the cursor never appears in a neighbour.
					drawPlayer(g,milieuX - LARGEUR_SALLE / 2  +x*7 + 3,milieuY - LARGEUR_SALLE / 2 +y*7 + 3);
				}
			}
		}
		
		
		
		// Open doors are brown (128, 64, 0) and closed ones red, whatever the state of the room
		// they lead to.
		if(salle.getDoorNorth() != null){
			if(salle.getDoorNorth().doorIsOpen()){
				drawNorthDoor(g,milieuX,milieuY,new Color(128,64,0));
			}else{
				drawNorthDoor(g,milieuX,milieuY,Color.red);
			}
		}

		if(salle.getDoorSouth() != null){
			if(salle.getDoorSouth().doorIsOpen()){
				drawSouthDoor(g,milieuX,milieuY,new Color(128,64,0));
			}else{
				drawSouthDoor(g,milieuX,milieuY,Color.red);
			}
		}


		if(salle.getDoorEast() != null){
			if(salle.getDoorEast().doorIsOpen()){
				drawEastDoor(g,milieuX,milieuY,new Color(128,64,0));
			}else{
				drawEastDoor(g,milieuX,milieuY,Color.red);
			}
		}

		if(salle.getDoorWest() != null){
			if(salle.getDoorWest().doorIsOpen()){
				drawWestDoor(g,milieuX,milieuY,new Color(128,64,0));
			}else{
				drawWestDoor(g,milieuX,milieuY,Color.red);
			}
		}
	}

	/**
	 * Dessine une porte, marron si ouverte, rouge si fermée
	 */
	private void drawWestDoor(Graphics g,int milieuX,int milieuY,Color couleur){
		g.setColor(couleur);
		// The 4 by 16 bar straddles the room's left edge, 2 pixels either side of milieuX - 30,
		// starting 14 pixels above the centre.
		g.fillRect(milieuX - LARGEUR_SALLE/2 - 2,milieuY - 7 * 2,4,16);
	}

	private void drawEastDoor(Graphics g,int milieuX,int milieuY,Color couleur){
		g.setColor(couleur);
		g.fillRect(milieuX + LARGEUR_SALLE/2 - 2,milieuY - 7 * 2,4,16);
	}

	private void drawNorthDoor(Graphics g,int milieuX,int milieuY,Color couleur){
		g.setColor(couleur);
		g.fillRect(milieuX - 7,milieuY - LARGEUR_SALLE/2 - 2,16,4);
	}

	private void drawSouthDoor(Graphics g,int milieuX,int milieuY, Color couleur){
		g.setColor(couleur);
		g.fillRect(milieuX - 7,milieuY + LARGEUR_SALLE/2 - 2,16,4);
	}

	/**
	 * Dessine le curseur
	 */
	private void drawPlayer(Graphics g,int posX,int posY){
		g.setColor(Color.BLACK);
		// A stick figure about 6 by 7 pixels inside the cell: body, arms at posY+2, then two legs.
		g.drawLine(posX + 3,posY,posX + 3 ,posY + 4);
        g.drawLine(posX + 1,posY + 2,posX + 5 ,posY + 2);
        g.drawLine(posX + 1,posY + 6,posX + 2 ,posY + 5);
        g.drawLine(posX + 5,posY + 6,posX + 4 ,posY + 5);
	}
}

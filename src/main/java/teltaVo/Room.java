/*
 * Models one room of the game as an 8 by 8 grid of cells that may hold items, plus up to four
 * doors, an optional chest, an optional ordeal and the images used to draw its walls and floor.
 * Movement checks go through canGoToPosition, which rejects cells outside the grid, the chest's
 * cell and cells whose item cannot be crossed. centerPlayer builds on it to place a player near
 * the middle. The visited and ordeal-active flags are plain state that callers read and flip; a
 * new room starts unvisited with its ordeal active.
 */
package teltaVo;

import java.awt.Image;
import java.awt.Toolkit;

public class Room
{

	/* static */
	public static final String IMG_WALL_FRONT_DEFAULT =
		"images/imgDefault/frontWall.gif";
	/**
	 * The side-wall image, which both constructors use for the left and the right wall.
	 */
	public static final String IMG_WALL_NEXT_DEFAULT =
		"images/imgDefault/rightWall.gif";
	public static final String IMG_FLOOR_DEFAULT =
		"images/imgDefault/floor.gif";

	/* utilisation memoire */
	private String name;
	private String description;
	/**
	 * Indexed [x][y], each from 0 to 7; a null cell is empty. Both constructors allocate 8 rows of
	 * 8, and canGoToPosition hard-codes that size.
	 */
	private Item[][] itemPosition;
	private Door doorWest;
	private Door doorEast;
	private Door doorNorth;
	private Door doorSouth;
	private Ordeal ordeal;
	private Chest chest;

	/* pour l'affichage graphique */
	private Image imgRightWall;
	private Image imgLeftWall;
	private Image imgFrontWall;
	private Image imgBackWall;
	private Image imgFloor;

	/* divers */
	private boolean isVisited;

	/* divers */
	private boolean isOrdealActivate;

	/* constructeur par defaut */
	public Room() {
		// Back and front walls share the front image, and left and right walls share the side
		// image. Toolkit.getImage returns at once without reading the file, so a bad path only
		// shows when the image is drawn.
		imgRightWall =
			Toolkit.getDefaultToolkit().getImage(IMG_WALL_NEXT_DEFAULT);
		imgBackWall =
			Toolkit.getDefaultToolkit().getImage(IMG_WALL_FRONT_DEFAULT);
		imgFrontWall =
			Toolkit.getDefaultToolkit().getImage(IMG_WALL_FRONT_DEFAULT);
		imgLeftWall =
			Toolkit.getDefaultToolkit().getImage(IMG_WALL_NEXT_DEFAULT);
		imgFloor = Toolkit.getDefaultToolkit().getImage(IMG_FLOOR_DEFAULT);
		this.isVisited = false;
		this.isOrdealActivate = true;
		/* Init de la tab des item par case */
		itemPosition = new Item[8][];
		for(int i = 0;i < 8;i++) itemPosition[i] = new Item[8];
	}

	/* constructeur avec les param de base */
	public Room(final String name,final String description) {
		this.name = name;
		this.description = description;
		imgRightWall =
			Toolkit.getDefaultToolkit().getImage(IMG_WALL_NEXT_DEFAULT);
		imgBackWall =
			Toolkit.getDefaultToolkit().getImage(IMG_WALL_FRONT_DEFAULT);
		imgFrontWall =
			Toolkit.getDefaultToolkit().getImage(IMG_WALL_FRONT_DEFAULT);
		imgLeftWall =
			Toolkit.getDefaultToolkit().getImage(IMG_WALL_NEXT_DEFAULT);
		imgFloor = Toolkit.getDefaultToolkit().getImage(IMG_FLOOR_DEFAULT);
		this.isVisited = false;
		this.isOrdealActivate = true;
		/* Init de la tab des item par case */
		itemPosition = new Item[8][];
		for(int i = 0;i < 8;i++) itemPosition[i] = new Item[8];
	}

	/* savoir si il y a une porte a la west */
	public boolean westDoorExist() {
		boolean existe = true;
		if(doorWest == null) {
			existe = false;
		}
		return existe;
	}

	/* savoir si il y a une porte a la east */
	public boolean eastDoorExist() {
		boolean existe = true;
		if(doorEast == null) {
			existe = false;
		}
		return existe;
	}

	/* savoir si il y a une porte a la south */
	public boolean southDoorExist() {
		boolean existe = true;
		if(doorSouth == null) {
			existe = false;
		}
		return existe;
	}

	/* savoir si il y a une porte a la north */
	public boolean northDoorExist() {
		boolean existe = true;
		if(doorNorth == null) {
			existe = false;
		}
		return existe;
	}

	/* savoir si il y a une porte */
	public boolean haveDoor() {
		// Gives the same answer as countDoor() > 0.
		boolean b = false;
		if(northDoorExist()) b = true;
		if(southDoorExist()) b = true;
		if(eastDoorExist()) b = true;
		if(westDoorExist()) b = true;
		return b;
	}

	/*
	 * savoir s'il n'y a pas d'item qui bloque une position, ou si il n'y a pas
	 * le coffre
	 */
	public boolean canGoToPosition(final int x,final int y) {
		// Bounds are checked first so the array access below never leaves the grid; for example
		// (8, 0) or (-1, 3) returns false without touching itemPosition. Inside the grid, the
		// chest's cell is blocked, and a cell with an item is blocked unless that item's
		// couldBeCross() is true.
		boolean b = true;
		if(x < 8 && x >= 0 && y < 8 && y >= 0) {
			if(chest != null) {
				if(chest.getPosX() == x && chest.getPosY() == y) b = false;
			}
			if(this.itemPosition[x][y] != null
				&& !this.itemPosition[x][y].couldBeCross()) b = false;
		} else
			b = false;
		return b;
	}

	/* savoir si il y a un objet a un position dans la salle */
	public boolean isItemOnPosition(final int x,final int y) {
		// Unlike canGoToPosition, there is no bounds check here, so x and y must be in 0 to 7 or
		// the array access throws.
		boolean b = true;
		if(itemPosition[x][y] == null) b = false;
		return b;
	}

	/* mettre un joueur au centre de la salle , ou sinon autour */
	public void centerPlayer(final Player joueur) {
		/* centre */
		if(canGoToPosition(3,3)) {
			joueur.setPosX(3);
			joueur.setPosY(3);
		} else {
			// When (3,3) is blocked the search widens: pass w = 0 scans the 3 by 3 square with x
			// and y in 2..4, and pass w = 1 scans the 5 by 5 square in 1..5, rows (y) outer and
			// columns (x) inner. The first free cell wins; with only (3,3) blocked the player
			// lands at (2,2). If nothing in 1..5 is free, the player's position is left unchanged.
			boolean ok = false;
			for(int w = 0;ok == false && w < 2;w++) {
				for(int i = 2 - w;i <= 4 + w;i++) {
					for(int j = 2 - w;j <= 4 + w;j++) {
						// Arguments are (x, y) = (j, i). Once ok is set, later free cells are
						// ignored, but the loops still run to the end of the current pass.
						if(canGoToPosition(j,i)) {
							if(ok == false) {
								joueur.setPosX(j);
								joueur.setPosY(i);
								ok = true;
							}
						}
					}
				}
			}
		}
	}

	/* compter le nombre de porte */
	public int countDoor() {
		// Counts the non-null door fields through the getters, giving 0 to 4.
		int nb = 0;
		if(this.getDoorEast() != null) nb++;
		if(this.getDoorNorth() != null) nb++;
		if(this.getDoorSouth() != null) nb++;
		if(this.getDoorWest() != null) nb++;
		return nb;
	}

	/* getter */
	public boolean isVisited() {
		return isVisited;
	}

	public Chest getChest() {
		return chest;
	}

	public Door getDoorEast() {
		return doorEast;
	}

	public Door getDoorNorth() {
		return doorNorth;
	}

	public Door getDoorSouth() {
		return doorSouth;
	}

	public Door getDoorWest() {
		return doorWest;
	}

	public Image getImgBackWall() {
		return imgBackWall;
	}

	public Image getImgFloor() {
		return imgFloor;
	}

	public Image getImgFrontWall() {
		return imgFrontWall;
	}

	public Image getImgLeftWall() {
		return imgLeftWall;
	}

	public Image getImgRightWall() {
		return imgRightWall;
	}

	/**
	 * Returns the grid itself, so changes the caller makes to it change this room.
	 */
	public Item[][] getItemPosition() {
		return itemPosition;
	}

	/**
	 * Indices are [x][y] and must be in range, because nothing checks them.
	 */
	public Item getItemPosition(final int i,final int j) {
		return itemPosition[i][j];
	}

	public Ordeal getOrdeal() {
		return ordeal;
	}

	public boolean isOrdealActivate() {
		return this.isOrdealActivate;
	}

	public String getDescription() {
		return description;
	}

	public String getName() {
		return name;
	}

	/* setter */
	public void setChest(final Chest chest) {
		this.chest = chest;
	}

	public void setDoorEast(final Door doorEast) {
		this.doorEast = doorEast;
	}

	public void setDoorNorth(final Door doorNorth) {
		this.doorNorth = doorNorth;
	}

	public void setDoorSouth(final Door doorSouth) {
		this.doorSouth = doorSouth;
	}

	public void setDoorWest(final Door doorWest) {
		this.doorWest = doorWest;
	}

	/**
	 * The String setters load the image from the given path with the AWT toolkit; the Image
	 * overloads further down store an image that is already built.
	 */
	public void setImgBackWall(final String imgBackWall) {
		this.imgBackWall = Toolkit.getDefaultToolkit().getImage(imgBackWall);
	}

	public void setImgFloor(final String imgFloor) {
		this.imgFloor = Toolkit.getDefaultToolkit().getImage(imgFloor);
	}

	public void setImgFrontWall(final String imgFrontWall) {
		this.imgFrontWall = Toolkit.getDefaultToolkit().getImage(imgFrontWall);
	}

	public void setImgLeftWall(final String imgLeftWall) {
		this.imgLeftWall = Toolkit.getDefaultToolkit().getImage(imgLeftWall);
	}

	public void setImgRightWall(final String imgRightWall) {
		this.imgRightWall = Toolkit.getDefaultToolkit().getImage(imgRightWall);
	}

	/**
	 * Writes only when j is below the number of rows and i is below the length of row 0; otherwise
	 * the call is silently ignored.
	 */
	public void setItemPosition(final Item item,final int i,final int j) {
		if(j < itemPosition.length && i < itemPosition[0].length) this
			.itemPosition[i][j] = item;
	}

	public void setOrdeal(final Ordeal ordeal) {
		this.ordeal = ordeal;
	}

	public void setRoomDescription(final String description) {
		this.description = description;
	}

	public void setRoomName(final String name) {
		this.name = name;
	}

	public void setImgBackWall(final Image imgBackWall) {
		this.imgBackWall = imgBackWall;
	}

	public void setImgFloor(final Image imgFloor) {
		this.imgFloor = imgFloor;
	}

	public void setImgFrontWall(final Image imgFrontWall) {
		this.imgFrontWall = imgFrontWall;
	}

	public void setImgLeftWall(final Image imgLeftWall) {
		this.imgLeftWall = imgLeftWall;
	}

	public void setImgRightWall(final Image imgRightWall) {
		this.imgRightWall = imgRightWall;
	}

	public void setIsVisited(final boolean isVisited) {
		this.isVisited = isVisited;
	}

	public void setIsOrdealActivate(final boolean b) {
		this.isOrdealActivate = b;
	}

	/**
	 * Replaces the whole grid. canGoToPosition and centerPlayer still index up to 7, so the new
	 * grid needs at least 8 by 8 cells.
	 */
	public void setItemPosition(final Item[][] itemPosition) {
		this.itemPosition = itemPosition;
	}
}

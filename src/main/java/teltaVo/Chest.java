package teltaVo;

import java.awt.Image;
import java.awt.Toolkit;

/** Un coffre n'est pas n?cessairement li? ? une cl?, un objet. */
public class Chest {

	/** Image du coffre par defaut pour ouvert.*/
	public static String IMG_OPEN_CHEST_DEFAULT_PATH= "images/imgDefault/chestOpen.gif";
	/** Image du coffre par defaut pour ferm?.*/
	public static String IMG_CLOSE_CHEST_DEFAULT_PATH= "images/imgDefault/chestClose.gif";

	/** Nom de la clef ? chercher dans l'inventaire du joueur pour d?verouiller le coffre.
	 * Si "no_key" cela signifie que ce coffre est d?j? d?verrouill?.*/
	private String Key;
	// (Key = "no_key")      =>       (isOpen = true)

	private Item item;

	/** Contient l'image du coffre ouvert.*/
	private Image imgChestOpen;
	/** Contient l'image du coffre ferm?.*/
	private Image imgChestClose;
	// si le coffre est ouvert ou non
	private boolean isOpen;
	
	/**
	 * A new chest sits at column 4, row 4 until setPosX/setPosY move it.
	 */
	private int posX=4;
	private int posY=4;

	/**
	 * Constructeur par d?faut, sans arguments.
	 * Aucun param?tres en sortie.
	 * <b>V?rifie l'intariant d'objet en fin de m?thode.</b>
	 */
	public Chest() {
		// A chest built without arguments has no key and starts open, matching the rule noted on
		// the Key field.
		Key="no_key";
		isOpen=true;
		// Toolkit.getImage takes a path relative to the working directory. It returns at once and
		// loads the image later, so a wrong path does not fail here.
		imgChestOpen=Toolkit.getDefaultToolkit().getImage(IMG_OPEN_CHEST_DEFAULT_PATH);
		imgChestClose=Toolkit.getDefaultToolkit().getImage(IMG_CLOSE_CHEST_DEFAULT_PATH);
		invariant();
	}

	/**
	 * Effectue une restitution sur demande.
	 * Travaille sur les variable de l'objet sur lequel la m?thode s'applique.
	 * Aucun param?tres d'entr?es.
	 * Tout les param?tres de sortie sont list?s :
	 * @return boolean, avec pour signification "true" si le coffre est ouvert.
	 * <b>V?rifie l'intariant d'objet en fin de m?thode.</b>
	 */
	public boolean isOpen() {
		invariant();
		return isOpen;
	}

	/**
	 * Effectue une restitution sur demande.
	 * Travaille sur les variable de l'objet sur lequel la m?thode s'applique.
	 * Aucun param?tres d'entr?es.
	 * Tout les param?tres de sortie sont list?s :
	 * @return Item, de contenu un objet contenu dans un inventaire ou sur une chambre.
	 * <b>V?rifie l'intariant d'objet en fin de m?thode.</b>
	 */
	public Item getItem() {
		invariant();
		return item;
	}

	/**
	 * Effectue une restitution sur demande.
	 * Travaille sur les variable de l'objet sur lequel la m?thode s'applique.
	 * Aucun param?tres d'entr?es.
	 * Tout les param?tres de sortie sont list?s :
	 * @return String, nom de la cl?.
	 * <b>V?rifie l'intariant d'objet en fin de m?thode.</b>
	 */
	public String getKey() {
		invariant();
		return Key;
	}

	/**
	 * Effectue une restitution sur demande.
	 * Travaille sur les variable de l'objet sur lequel la m?thode s'applique.
	 * Aucun param?tres d'entr?es.
	 * Tout les param?tres de sortie sont list?s :
	 * @return int, repr?sentant l'abcisse sur lequel se positionne le coffre.
	 * <b>V?rifie l'intariant d'objet en fin de m?thode.</b>
	 */
	public int getPosX() {
		invariant();
		return posX;
	}
	/**
	 * Effectue une restitution sur demande.
	 * Travaille sur les variable de l'objet sur lequel la m?thode s'applique.
	 * Aucun param?tres d'entr?es.
	 * Tout les param?tres de sortie sont list?s :
	 * @return int, repr?sentant l'ordon?e sur lequel se positionne le coffre.
	 * <b>V?rifie l'intariant d'objet en fin de m?thode.</b>
	 */
	public int getPosY() {
		invariant();
		return posY;
	}

	/**
	 * Effectue une restitution sur demande.
	 * Travaille sur les variable de l'objet sur lequel la m?thode s'applique.
	 * Aucun param?tres d'entr?es.
	 * Tout les param?tres de sortie sont list?s :
	 * @return Image, repr?sentant le coffre ferm?.
	 * <b>V?rifie l'intariant d'objet en fin de m?thode.</b>
	 */
	public Image getImgChestClose() {
		invariant();
		return imgChestClose;
	}
	/**
	 * Effectue une restitution sur demande.
	 * Travaille sur les variable de l'objet sur lequel la m?thode s'applique.
	 * Aucun param?tres d'entr?es.
	 * Tout les param?tres de sortie sont list?s :
	 * @return Image, repr?sentant le coffre ouvert.
	 * <b>V?rifie l'intariant d'objet en fin de m?thode.</b>
	 */
	public Image getImgChestOpen() {
		invariant();
		return imgChestOpen;
	}
	/**
	 * Effectue une restitution sur demande.
	 * Travaille sur les variable de l'objet sur lequel la m?thode s'applique.
	 * Tout les param?tres d'entr?e sont list?s :
	 * @param b "true" si le coffre est ouvert.
	 * Aucun param?tres en sortie.
	 * <b>V?rifie l'intariant d'objet en fin de m?thode.</b>
	 */
	public void setIsOpen(boolean b) {
		// This changes only the open state, and setKey changes only the key. The caller must keep
		// "no_key" and an open chest consistent, since neither setter checks the other field.
		isOpen=b;
		invariant();
	}

	/**
	 * Effectue une restitution sur demande.
	 * Travaille sur les variable de l'objet sur lequel la m?thode s'applique.
	 * Tout les param?tres d'entr?e sont list?s :
	 * @param i Item ajout? au coffre.
	 * Aucun param?tres en sortie.
	 * <b>V?rifie l'intariant d'objet en fin de m?thode.</b>
	 */
	public void setItem(Item i) {
		// A null item is accepted and means the chest is empty. The save writer and ChestTest both
		// check for null before using it.
		item=i;
		invariant();
	}

	/**
	 * Effectue une restitution sur demande.
	 * Travaille sur les variable de l'objet sur lequel la m?thode s'applique.
	 * Tout les param?tres d'entr?e sont list?s :
	 * @param s Nom de la cl? ? stocker.
	 * Aucun param?tres en sortie.
	 * <b>V?rifie l'intariant d'objet en fin de m?thode.</b>
	 */
	public void setKey(String s) {
		// Any string is stored as is, including "no_key", which marks the chest as unlocked.
		Key=s;
		invariant();
	}

	/**
	 * Effectue une restitution sur demande.
	 * Travaille sur les variable de l'objet sur lequel la m?thode s'applique.
	 * Tout les param?tres d'entr?e sont list?s :
	 * @param x Abcisse du coffre ? enregistrer.
	 * Aucun param?tres en sortie.
	 * <b>V?rifie l'intariant d'objet en fin de m?thode.</b>
	 */
	public void setPosX(int x) {
		posX=x;
		invariant();
	}

	/**
	 * Effectue une restitution sur demande.
	 * Travaille sur les variable de l'objet sur lequel la m?thode s'applique.
	 * Tout les param?tres d'entr?e sont list?s :
	 * @param y Ordon?e du coffre ? enregistrer.
	 * Aucun param?tres en sortie.
	 * <b>V?rifie l'intariant d'objet en fin de m?thode.</b>
	 */
	public void setPosY(int y) {
		posY=y;
		invariant();
	}

	/**
	 * Effectue une restitution sur demande.
	 * Travaille sur les variable de l'objet sur lequel la m?thode s'applique.
	 * Tout les param?tres d'entr?e sont list?s :
	 * @param ima Image du coffre ferm?.
	 * Aucun param?tres en sortie.
	 * <b>V?rifie l'intariant d'objet en fin de m?thode.</b>
	 */
	public void setImgChestClose(Image ima) {
		imgChestClose=ima;
		invariant();
	}
	/**
	 * Effectue une restitution sur demande.
	 * Travaille sur les variable de l'objet sur lequel la m?thode s'applique.
	 * Tout les param?tres d'entr?e sont list?s :
	 * @param fileName Chemin de l'image du coffre ferm?.
	 * Aucun param?tres en sortie.
	 * <b>V?rifie l'intariant d'objet en fin de m?thode.</b>
	 */
	public void setImgChestClose(String fileName) {
		// Each call makes a new Toolkit image from the path. Nothing checks that the file exists.
		imgChestClose=Toolkit.getDefaultToolkit().getImage(fileName);
		invariant();
	}
	/**
	 * Effectue une restitution sur demande.
	 * Travaille sur les variable de l'objet sur lequel la m?thode s'applique.
	 * Tout les param?tres d'entr?e sont list?s :
	 * @param fileName Chemin de l'image du coffre ouvert.
	 * Aucun param?tres en sortie.
	 * <b>V?rifie l'intariant d'objet en fin de m?thode.</b>
	 */
	public void setImgChestOpen(String fileName) {
		imgChestOpen=Toolkit.getDefaultToolkit().getImage(fileName);
		invariant();
	}
	/**
	 * Effectue une restitution sur demande.
	 * Travaille sur les variable de l'objet sur lequel la m?thode s'applique.
	 * Tout les param?tres d'entr?e sont list?s :
	 * @param ima Image du coffre ouvert.
	 * Aucun param?tres en sortie.
	 * <b>V?rifie l'intariant d'objet en fin de m?thode.</b>
	 */
	public void setImgChestOpen(Image ima) {
		imgChestOpen=ima;
		invariant();
	}

	/**
	 * Point de v?rification de la conformit? de l'objet, vide pour l'instant.
	 * Travaille sur les variable de l'objet sur lequel la m?thode s'applique.
	 * Aucun param?tres d'entr?e.
	 * Aucun param?tres en sortie.
	 * TODO completer la liste de s?m?antiques.
	 */
	private void invariant()
	{
		/* A completer si il y a des tests ? effectuer.
		 * A completer si le coffre est ouvert, alors l'image doit en consequence et son etat par defaut est ouvert.
		 */
	}

}

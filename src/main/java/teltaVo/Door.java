package teltaVo;

import java.awt.Image;
import java.awt.Toolkit;

public class Door {



	/** Nom de la clé permettant d'ouvrir la porte, "no_key" si aucune.*/
	// verrouillée= key!="nokey"
	private String key="no_key";

	/** Porte liée a une destination de type Room.
	 * Cette destination est passée sous forme d'un nom de pièce,
	 * celle ci sera recherchée dans la ListRooms du zork en cours.*/
	private String destinationName;
	// verrouillée= destination!=null
	private Room destination;
	
	private Image imgDoor;

	/** Contient l'image de la porte par defaut si aucune image n'a été donnée a la porte.*/
	public static final String IMG_NEXT_DOOR_DEFAULT_PATH="images/imgDefault/Door_E.gif";
	/** Contient l'image de la porte par defaut si aucune image n'a été donnée a la porte.*/
	public static final String IMG_FRONT_DOOR_DEFAULT_PATH="images/imgDefault/Door.gif";
	// a true si la porte est ouverte
	private boolean isOpen;
	

	/**
	 * Constructeur.
	 * Constructeur de l'objet Door, toutes les valeurs sont initialisées.
	 * Le constructeur de destinationName ou de destination n'est jamais générique,
	 * cela signifie que l'un des deux doit etre créé apres avoir créé l'objet door.
	 * Aucun paramètres d'entrée.
	 * Aucun paramètres en sortie.
	 */
	public Door() {
		// The key starts as "no_key", so a new door is both open and unlocked. Its destination is
		// set later by name or by Room.
		isOpen=true;
		invariant();
	}

	/**
	 * Constructeur.
	 * Réalise l'initialisation de l'objet, destinationName passe à laDestination.
	 * Ce nom sera recherchée dans la listRoom du zork courant.
	 * Un seul paramètre en entré :
	 * @param laDestination, nom de la pièce où la porte s'ouvre.
	 * Aucun paramètres en sortie.
	 */
	public Door(String laDestination) {		
		destinationName=laDestination;
		isOpen=true;
		invariant();
	}


	/**
	 * Constructeur d'initialisation.
	 * Contient un paramètre unique, laDestination, une instance de l'objet Room.
	 * Constructeur d'initialisation qui ecrase destination avec le parametres.
	 * La pièce spécifiée est considérée comme une destination valide.
	 * @param laDestination, instance de la pièce de destination.
	 */
	public Door(Room laDestination) {
		destination=laDestination;
		isOpen=true;
		invariant();
	}

	/** Cette méthode ne vérifie pas les clés.
	 * Une porte fermée sans clé ("no_key") ne peut pas être ouverte.
	 * nom de la méthode:											CanBeOpen
	 * Aucun paramètres d'entrée.
	 * Retourne un boolean, "true" si possibilité d'ouverture.
	 */
	public boolean CanBeOpen() {
		boolean ret=true;
		// The result is false only for a closed door with key "no_key". Every other door reports
		// true, since keys are not checked here. The match ignores case, and a null key would
		// throw here.
		if (getKey().equalsIgnoreCase("no_key") && isOpen==false)
			ret=false;
		invariant();
		return ret;
	}

	/**
	 * Assesseur, retourne une information stockée dans via un objet Door.
	 * Aucun paramètres d'entrée.
	 * @return String, donne destinationName
	 */
	public String getDestinationName() {
		invariant();
		return destinationName;
	}

	/**
	 * Assesseur, retourne une information stockée dans via un objet Door.
	 * Aucun paramètres d'entrée.
	 * @return boolean, donne isOpen
	 */
	public boolean doorIsOpen() {
		invariant();
		return isOpen;
	}

	/**
	 * Assesseur, retourne une information stockée dans via un objet Door.
	 * Aucun paramètres d'entrée.
	 * @return String, donne key
	 */
	public String getKey() {
		invariant();
		return key;
	}

	/**
	 * Assesseur, retourne une information stockée dans via un objet Door.
	 * Aucun paramètres d'entrée.
	 * @return Room, donne la pièce de destination liée à cette porte.
	 */
	public Room getDestination() {
		invariant();
		return destination;
	}
	/**
	 * Assesseur, retourne une information stockée dans via un objet Door.
	 * Aucun paramètres d'entrée.
	 * @return Image, donne l'image de la porte.
	 */
	public Image getImgDoor() {
		invariant();
		return imgDoor;
	}

	/**
	 * Mutateur, réalise la manipulation de données sed door.
	 * Attends en paramètre une string :
	 * @param destination nom de la nouvelle pièce de destination.
	 * TODO Retourner une erreur si ne parviens pas à valider destionNameDoor.
	 */
	public void setDestinationName(String destination) {
		destinationName=destination;
		invariant();
	}

	/**
	 * Mutateur, réalise la manipulation de données sed door.
	 * Attends en paramètre un boolean :
	 * @param isO  "true" si la porte est ouverte.
	 */
	public void setIsOpen(boolean isO) {
		isOpen=isO;
		invariant();
	}

	/**
	 * Mutateur, réalise la manipulation de données sed door.
	 * Attends en paramètre une string :
	 * @param k nom de la clé pour ouvrir cette porte.
	 */
	public void setKey(String k) {
		key=k;
		invariant();
	}

	/**
	 * Mutateur, réalise la manipulation de données sed door.
	 * Attends en paramètre d'entrée un objet Room :
	 * @param laDestination instance d'un objet Room.
	 */
	public void setDestination(Room laDestination) {
		destination=laDestination;
		invariant();
	}
	/**
	 * Mutateur, réalise la manipulation de données sed door.
	 * Attends en paramètre une String :
	 * @param image String contenant le chemin d'acces de l'image.
	 */
	public void setImgDoor(String image) {
		imgDoor=Toolkit.getDefaultToolkit().getImage(image);
		invariant();
	}
	/**
	 * Mutateur, réalise la manipulation de données sed door.
	 * Attends en paramètre une Image :
	 * @param image Image de la porte a placer.
	 */
	public void setImgDoor(Image image) {
		imgDoor=image;
		invariant();
	}
	/**
	 * Mutateur, réalise la manipulation de données sed door.
	 * Attends en paramètre une String :
	 * @param Orientation orientation where est placée la porte.
	 */
	public void checkAndSetImgDoor(String Orientation) {
		// This only fills in a default image. An image already set is never replaced.
		if (imgDoor==null){
			// East and west doors get the side view, north and south the front view. The match
			// ignores case. Any other orientation leaves the image null.
			if (Orientation.equalsIgnoreCase("east") || Orientation.equalsIgnoreCase("west"))
				setImgDoor(IMG_NEXT_DOOR_DEFAULT_PATH);
			else if (Orientation.equalsIgnoreCase("north") || Orientation.equalsIgnoreCase("south") )
				setImgDoor(IMG_FRONT_DOOR_DEFAULT_PATH);
		}
		invariant();
	}

	/**
	 * Point de vérification de la conformité de l'objet, vide pour l'instant.
	 * Travaille sur les variable de l'objet sur lequel la méthode s'applique.
	 * Aucun paramètres d'entrée.
	 * Aucun paramètres en sortie.
	 */
	private void invariant()
	{
		
	}

}

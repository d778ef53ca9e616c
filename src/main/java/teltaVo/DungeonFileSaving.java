package teltaVo;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;

/**Cette classe ecrit les fichiers de sauvegarde de type ".sz2" d'une partie en cours.
 */
public class DungeonFileSaving {

	//Nom du fichier de sauvegarde a ecrire
	private String name;
	/** Game a sauvegargé*/	
	private Game game;

	private PrintWriter out ;
	
	public DungeonFileSaving(Game game, String nameSaving){
		this.name=nameSaving;
		this.game = game;
	}
	
	public boolean writeDungeonFile(){
		boolean ret=false;
		try { 
			// The file goes in "sauvegardes/" relative to the working directory. If that folder is
			// missing, FileWriter throws and the method returns false.
			out = new PrintWriter( new BufferedWriter(new FileWriter("sauvegardes/" + name+".sz2")));
			//Ecriture de l'entete
			out.println("<!-- Backup Zork 2");
			out.println("Build by Zork2, used only on the game : Zork 2");
			out.println("Authors : DUPONT Jean, MARTIN Paul");
			out.println("-->");
			out.println("<Z2SAVING>");

			//Ecritre de la partie <PLAYER>
			out.println("\t\tDungeon = \"" + game.getDungeonName() + "\"");
			out.println("\t<PLAYER>"); 
			out.println("\t\tName = \""+ game.getPlayer().getName()+"\"");
			out.println("\t\tStrength = \""+ game.getPlayer().getBaseStrengthLevel()+"\"");
			out.println("\t\tDexterity = \""+ game.getPlayer().getBaseDexterityLevel()+"\"");
			out.println("\t\tIntelligence = \""+ game.getPlayer().getBaseIntelligenceLevel()+"\"");
			out.println("\t\tStartEnergy = \""+ game.getPlayer().getBaseEnergyLevel()+"\"");
			out.println("\t\tLifeNumber = \""+ game.getPlayer().getLifeNumber()+"\"");
			out.println("\t\tEnergyAt = \""+ game.getPlayer().getCurrentEnergy()+"\"");
			out.println("\t\tposY = \""+ game.getPlayer().getPosY()+"\"");
			out.println("\t\tposX = \""+ game.getPlayer().getPosX()+"\"");
			out.println("\t\tScore = \""+ game.getPlayer().getScore().getValue()+"\"");
			
			if (game.getPlayer().getLastRoom() != null) 
				out.println("\t\tLastRoom = \""+ game.getPlayer().getLastRoom().getName()+"\"");
			
			if (game.getPlayer().getCurrentRoom() != null)
				out.println("\t\tCurrentRoom = \""+ game.getPlayer().getCurrentRoom().getName()+"\"");
			
			if (game.getPlayer().getCurrentWeapon() != null) 
				out.println("\t\tCurrentWeapon = \""+ game.getPlayer().getCurrentWeapon().getName()+"\"");
			
				// One Item line is written per inventory entry, by name only. Duplicate items give
				// duplicate lines.
				Enumeration e = game.getPlayer().getInventory().elements();
				while (e.hasMoreElements())
				{
					Item item = (Item) e.nextElement();
					out.println("\t\tItem = \""+ item.getName()+"\"");
				}
			
			out.println("\t</PLAYER>");

			//Ecriture de la partie <ROOM>
			Enumeration i = game.getListRoom().elements();
			while (i.hasMoreElements()) 
			{
				Room laRoom = (Room) i.nextElement();
				// Only visited rooms are written. Rooms not yet entered keep whatever state they
				// have when the dungeon is loaded.
				if (laRoom.isVisited())
				{
					out.println("\t<ROOM>");
					out.println("\t\tName = \""+ laRoom.getName()+"\"");
					//Ecriture des Portes de la room
					if(laRoom.getDoorSouth() != null)
						out.println("\t\tDoorSouthOpen = \""+ laRoom.getDoorSouth().doorIsOpen()+"\"");
					if(laRoom.getDoorNorth() != null)
						out.println("\t\tDoorNorthOpen = \""+ laRoom.getDoorNorth().doorIsOpen()+"\"");
					if(laRoom.getDoorWest() != null)
						out.println("\t\tDoorWestOpen = \""+ laRoom.getDoorWest().doorIsOpen()+"\"");
					if(laRoom.getDoorEast() != null)
						out.println("\t\tDoorEastOpen = \""+ laRoom.getDoorEast().doorIsOpen()+"\"");
					//Ecriture de item dans le chest de la room
					if(laRoom.getChest()!= null)
					{
						if(laRoom.getChest().getItem() != null)
							out.println("\t\titemInChest = \""+ laRoom.getChest().getItem().getName()+"\"");
						if (laRoom.getChest().isOpen() == false)
							out.println("\t\tchestIsOpen = \"false\"");
						else 
							out.println("\t\tchestIsOpen = \"true\"");
					}
					//Ecritre des items de la Room
					for(int m=0; m<8;m++)
						for(int n=0; n<8;n++)
							if(laRoom.getItemPosition(n,m) != null && !laRoom.getItemPosition(n,m).equals(""))
								out.println("\t\titem = \""+ laRoom.getItemPosition(n,m).getName()+","+m+","+n+"\"");
					//Echritre de la derniere partie
					if(laRoom.getOrdeal() != null)
						out.println("\t\tOrdealActivate = \""+ laRoom.isOrdealActivate()+"\"");
					out.println("\t</ROOM>");
				}
			}
			out.println("</Z2SAVING>");

			// The writer is closed only on this path. If an exception is thrown, the PrintWriter
			// is left open. A PrintWriter keeps its write errors to itself until checkError.
			out.close();
			ret=!out.checkError();
		} 
		catch (IOException e)
		{ 
			System.out.println("Le fichier ne peut \u00eatre cr\u00e9er");
			ret = false;
		}
		return ret;
	}
}

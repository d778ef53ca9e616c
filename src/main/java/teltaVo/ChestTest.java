/*
 * Drives a Chest by hand as a console check: it prints the state the constructor gives, then
 * changes every settable property through its setters and prints again for comparison.
 */
package teltaVo;

public class ChestTest {
	public ChestTest(){
		Chest coffre = new Chest();
		System.out.println("coffre apres constructeur");
		printChest(coffre);
		// The default constructor leaves the chest open with key "no_key" at position 4,4; these
		// steps make it a closed chest with a named key at 3,3.
		coffre.setIsOpen(false);
		System.out.println("on met is open a false");
		coffre.setItem(new Item("item test","l'item de test"));
		System.out.println("on ajoute l'objet 'item test'");
		coffre.setKey("la cle du coffre");
		System.out.println("on ajoute le cle 'la cle du coffre'");
		coffre.setPosX(3);
		System.out.println("on met la pos x a 3");
		coffre.setPosY(3);
		System.out.println("on met la pos y a 3");
		coffre.setImgChestClose("images/ihms/about/z2.jpg");
		System.out.println("on met une image close contenue dans 'images/ihms/about/z2.jpg'");
		coffre.setImgChestOpen("images/ihms/about/z2.jpg");
		System.out.println("on met une image open contenue dans 'images/ihms/about/z2.jpg'");
		printChest(coffre);
	}
	
	private void printChest(Chest coffre){
		// A new Chest has no item, so this guard keeps the first print from dereferencing null.
		if (coffre.getItem() != null)
			System.out.println("item :" + coffre.getItem().toString());
		System.out.println( "cle :" + coffre.getKey());
		System.out.println( "pos x:" + coffre.getPosX());
		System.out.println( "pos y:" + coffre.getPosY());
		System.out.println( "image close :" + coffre.getImgChestClose().toString());
		System.out.println( "image open :" + coffre.getImgChestOpen().toString());
		System.out.println( "is open:" + coffre.isOpen());	
	}

    public static void main (String args[])
    {
        new ChestTest();
    }
}

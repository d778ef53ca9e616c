package teltaVo;

import java.awt.Image;
import java.awt.Toolkit;

/**
 * les differents items contenue dans le donjon.
 *  
 */
public class Item {

    /**
     * chemin vers l'image d'un item par defaut
     */
    private final static String IMG_ITEM_DEFAULT = "images/imgDefault/item.gif";

    /**
     * nom de l'item
     */
    private String name;

    /**
     * Description de l'item
     */
    private String description;

    /**
     * valeur d'echange
     */
    private int value;

    /**
     * poid de l'item 0 signifie qu'il n'est pas transportable, tout doit etre positif.
     */
    private int weigth;

    /**
     * modificateur d'energie pour le joueur.
     */
    private int energyAdd;

    /**
     * modificateur de la force pour le joueur.
     */
    private int strengthAdd;

    /**
     * modificateur de la dexterité pour le joueur.
     */
    private int dexterityAdd;

    /**
     * modificateur de l'intelligence pour le joueur.
     */
    private int intelligenceAdd;

    /**
     * puissance de l'item en tant qu'arme 0 signifie que ce n'en est pas une
     */
    private int powerWeapon;

    /**
     * image de l'item
     */
    private Image image;

    /**
     * boolean permettant de savoir si c'est une carte ou pas
     */
    private boolean isMap;

    /**
     * constructeur.
     * 
     * @param itName
     *            nom de l'item
     * @param itDescription
     *            description de l'item
     */
    public Item(String itName, String itDescription) {
        // powerWeapon is not set here and stays 0, so a new item is not a weapon. Weight 0 also
        // makes it non-transportable until setWeigth is called.
        name = itName;
        description = itDescription;
        isMap = false;
        strengthAdd = 0;
        dexterityAdd = 0;
        intelligenceAdd = 0;
        energyAdd = 0;
        value = 0;
        weigth = 0;
        // Every item starts with the default image. The path is given to Toolkit, which may load
        // the image later.
        setImage(IMG_ITEM_DEFAULT);
    }

    /**
     * dit si l'item est transportable (poid non nul).
     * 
     * @return vrai si le poid n'est pas nul sinon faux
     */
    public boolean couldBeCross() {

        // Only weight 0 marks an item as non-transportable; the field comment says weights must
        // not be negative.
        boolean ret = true;
        if (weigth == 0)
            ret = false;
        return ret;
    }

    /**
     * dit si l'item peut être une arme et le joueur l'utiliser comme tel.
     * 
     * @return vrai si c'est une arme sinon faux
     */
    public boolean isWeapon() {

        boolean ret = false;
        // Only a power above 0 counts as a weapon; 0 or less is not a weapon.
        if (powerWeapon > 0)
            ret = true;
        return ret;
    }

    /**
     * transforme en chaine de caractere pour affichage
     * 
     * @see Object#toString()
     */
    public String toString() {

        String poid;
        String attaque;
        String ret;

        // Shown as name, then " poid:" weight, and " force:" power only for weapons.
        poid = " poid:" + this.getWeigth();
        attaque = "";
        if (isWeapon())
            attaque = " force:" + this.getPowerWeapon();
        ret = this.getName() + poid + attaque;
        return ret;
    }

    public int getDexterityAdd() {
        return dexterityAdd;
    }

    public int getEnergyAdd() {
        return energyAdd;
    }

    public Image getImage() {
        return image;
    }

    public int getIntelligenceAdd() {
        return intelligenceAdd;
    }

    public boolean isMap() {
        return isMap;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public int getWeigth() {
        return weigth;
    }

    public int getStrengthAdd() {
        return strengthAdd;
    }

    public int getPowerWeapon() {
        return powerWeapon;
    }

    public void setDexterityAdd(int dexterityAdd) {
        this.dexterityAdd = dexterityAdd;
    }

    public void setEnergyAdd(int energyAdd) {
        this.energyAdd = energyAdd;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    /**
     * Loads from a file path through the default Toolkit. A bad path is not reported here.
     */
    public void setImage(String image) {
        this.image = Toolkit.getDefaultToolkit().getImage(image);
    }

    public void setIntelligenceAdd(int intelligenceAdd) {
        this.intelligenceAdd = intelligenceAdd;
    }

    public void setIsMap(boolean isMap) {
        this.isMap = isMap;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setWeigth(int weigth) {
        this.weigth = weigth;
    }

    public void setStrengthAdd(int strengthAdd) {
        this.strengthAdd = strengthAdd;
    }

    public void setPowerWeapon(int powerWeapon) {
        this.powerWeapon = powerWeapon;
    }
}

package teltaVo;

import java.util.Vector;

/**
 * Holds what one reward grants: score, stat bonuses, extra lives, energy and items. Nothing is
 * range-checked here, and every number starts at 0.
 */
public class Reward {
	/*attributs */
	private int score = 0;	
	private int strengthBonus = 0;
	private int dexterityBonus = 0;	
	private int intelligenceBonus = 0;	
	private int lifeBonus = 0;
	private int energyBonus = 0;
	/**
	 * Each Reward starts with its own empty Vector. setItem stores the caller's vector itself, so
	 * later changes to it show up here, and null is accepted.
	 */
	private Vector item = new Vector();

	

	/**
	 * @return Returns the dexterityBonus.
	 */
	public int getDexterityBonus() {
		return this.dexterityBonus;
	}
	/**
	 * @return Returns the energyBonus.
	 */
	public int getEnergyBonus() {
		return this.energyBonus;
	}
	/**
	 * @return Returns the intelligenceBonus.
	 */
	public int getIntelligenceBonus() {	
		return this.intelligenceBonus;
	}
	/**
	 * @return Returns the item.
	 */
	public Vector getItem() {	
		return this.item;
	}
	/**
	 * @return Returns the lifeBonus.
	 */
	public int getLifeBonus() {
		return this.lifeBonus;
	}
	/**
	 * @return Returns the score.
	 */
	public int getScore() {
		return this.score;
	}
	/**
	 * @return Returns the strengthBonus.
	 */
	public int getStrengthBonus() {
		return this.strengthBonus;
	}
	/**
	 * @param pDexterityBonus The dexterityBonus to set.
	 */
	public void setDexterityBonus(int pDexterityBonus) {
		this.dexterityBonus = pDexterityBonus;
	}
	/**
	 * @param pEnergyBonus The energyBonus to set.
	 */
	public void setEnergyBonus(int pEnergyBonus) {
		this.energyBonus = pEnergyBonus;
	}
	/**
	 * @param pIntelligenceBonus The intelligenceBonus to set.
	 */
	public void setIntelligenceBonus(int pIntelligenceBonus) {
		this.intelligenceBonus = pIntelligenceBonus;
	}
	/**
	 * @param pItem The item to set.
	 */
	public void setItem(Vector pItem) {
		this.item = pItem;
	}
	/**
	 * @param pLifeBonus The lifeBonus to set.
	 */
	public void setLifeBonus(int pLifeBonus) {	
		this.lifeBonus = pLifeBonus;
	}
	/**
	 * @param pScore The score to set.
	 */
	public void setScore(int pScore) {
		this.score = pScore;
	}
	/**
	 * @param pStrengthBonus The strengthBonus to set.
	 */
	public void setStrengthBonus(int pStrengthBonus) {	
		this.strengthBonus = pStrengthBonus;
	}
}

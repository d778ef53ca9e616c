/*
 * Runs a skill trial. doOrdeal opens a side window that states the required strength, dexterity
 * and intelligence, and its two buttons feed SkillOrdealListener. A roll draws one random value
 * per skill from the player's current levels, and all three must reach the requirements.
 * ordealSuccess then either turns off the current room's ordeal and applies the reward through
 * appReward, or sends the player back to the last room and takes a life. Abandoning also sends the
 * player back and takes a life. The window and buttons are fields set by doOrdeal, so
 * ordealSuccess, appReward and the listener need doOrdeal to have run first.
 */
package teltaVo;

import lorbeDor.CloseTimer;
import lorbeDor.OrdealFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class SkillOrdeal extends Ordeal
{

	/* niveau de competences */
	private int strengthLevel;
	private int dexterityLevel;
	private int intelligenceLevel;

	/* pour l'interface graphique */
	private OrdealFrame fenetre;

	/**
	 * Both buttons are created in doOrdeal and disabled once a result is known, so a second roll
	 * can't follow.
	 */
	private JButton bouton;
	private JButton abandonner;

	/* constructeur */
	public SkillOrdeal(final String name,final String description){
		this.setName(name);
		this.setDescription(description);
		this.setDexterityLevel(0);
		this.setDexterityLevel(0);
		this.setDexterityLevel(0);
	}

	/* constructeur par defaut */
	public SkillOrdeal(){
		this.setName(name);
		this.setDescription(description);
	}

	/* getter */
	public int getDexterityLevel()
	{
		return dexterityLevel;
	}

	public int getIntelligenceLevel()
	{
		return intelligenceLevel;
	}

	public int getStrengthLevel()
	{
		return strengthLevel;
	}

	/* setter */
	public void setDexterityLevel(final int dexterityLevel)
	{
		this.dexterityLevel = dexterityLevel;
	}

	public void setIntelligenceLevel(final int intelligenceLevel)
	{
		this.intelligenceLevel = intelligenceLevel;
	}

	public void setStrengthLevel(final int strengthLevel)
	{
		this.strengthLevel = strengthLevel;
	}

	/* appel a la fin de l'ordeal, selon qu'il est reussi ou perdu */
	public void ordealSuccess(final boolean EtatOrdeal){
		// On success the room's ordeal flag is cleared before the reward is applied, and the
		// window is handed to a CloseTimer.
		Game partie = fenetre.getPartie();
		if(EtatOrdeal){
			partie.getPlayer().getCurrentRoom().setIsOrdealActivate(false); 
			this.appReward();

			bouton.setEnabled(false);
			abandonner.setEnabled(false);

			new CloseTimer(fenetre);
		} else {
			/* en cas d'echec */
			partie.getPlayer().setCurrentRoom(partie.getPlayer().getLastRoom());
			partie.getPlayer().getCurrentRoom().centerPlayer(partie.getPlayer());
			partie.executeCommand("#Vous avez perdu une vie car vous avez perdu l'\u00e9preuve\n");

			bouton.setEnabled(false);
			abandonner.setEnabled(false);

			// The timer is kept so it can be stopped when losing the life kills the player; in
			// that case the window is disposed at once and the game's PlayerIsDead is called.
			CloseTimer timer = new CloseTimer(fenetre);
			try{
				partie.getPlayer().setLifeNumber(partie.getPlayer().getLifeNumber() - 1);
			} catch(PlayerIsDeadException e){
				timer.stop();
				this.fenetre.dispose();
				partie.PlayerIsDead();
			}
		}
	}

	/**
	 * Builds the trial window. The empty JLabels pad the side panel's layout between the prompt
	 * and the two buttons. The requirement text goes both to the window's view area and to the
	 * game through executeCommand with a leading "#", as every message in this class does.
	 */
	public void doOrdeal(final Game partie){
		/*creation de la fenetre*/
		bouton = new JButton("Lancer l'\u00e9preuve");
		abandonner = new JButton("Abandonner");
		fenetre = new OrdealFrame(partie,partie.getFenetre(),"skill");
		JPanel panel = fenetre.getPanelCote();
		panel.add(new JLabel());
		panel.add(new JLabel("cliquez pour",JLabel.CENTER));
		panel.add(new JLabel("commencer l'\u00e9preuve",JLabel.CENTER));
		panel.add(bouton);
		panel.add(new JLabel());
		panel.add(new JLabel());
		panel.add(abandonner);
		fenetre.setPanelCote(panel);

		// Index 1 makes the button roll and index 2 makes it abandon; the listener's switch relies
		// on these two values.
		bouton.addActionListener(new SkillOrdealListener(1));
		abandonner.addActionListener(new SkillOrdealListener(2));

		fenetre.getViewArea().setText("EPREUVE DE COMPETENCES :\n");
		partie.executeCommand("#EPREUVE DE COMPETENCES :\n");
		fenetre.getViewArea().append(this.getDescription());
		String strenghtAdd = "\n\t-  " + this.getStrengthLevel() + " en force et";
		String dexteAdd = "\n\t-  " + this.getDexterityLevel() + " en dexterit\u00e9e et";
		String intelAdd = "\n\t-  " + this.getIntelligenceLevel() + " en intelligence";
		String descAdd = "\n"
			+ "______________________________________________\n"
			+ "Vous devez obtenir un minimum de :"
			+ strenghtAdd + dexteAdd + intelAdd
			+ "\nLors d'un lanc\u00e9 al\u00e9atoire en fonction de vos comp\u00e9tences\n"
			+ "______________________________________________\n";

		fenetre.getViewArea().append(descAdd);
		partie.executeCommand("#\n"
			+ "______________________________________________\n"
			+ "Vous devez obtenir un minimum de :"
			+ strenghtAdd + dexteAdd + intelAdd
			+ "\nLors d'un lanc\u00e9 al\u00e9atoire en fonction de vos comp\u00e9tences\n"
			+ "______________________________________________\n");
		fenetre.setSize(338,590);
		fenetre.setVisible(true);
	}

	/**
	 * Does nothing when the ordeal has no reward.
	 */
	public void appReward() {
		Game partie = fenetre.getPartie();
		Player joueur = partie.getPlayer(); 
		Reward recompense = this.getRecompense();
		if(recompense != null){
			/* ajout des competences et de l'energie */
			joueur.setStrengthLevel(joueur.getBaseStrengthLevel() + recompense.getStrengthBonus());
			partie.executeCommand("#Vous avez gagn\u00e9 " + recompense.getStrengthBonus() + " en force.\n");
			joueur.setDexterityLevel(joueur.getBaseDexterityLevel() + recompense.getDexterityBonus());
			partie.executeCommand("#Vous avez gagn\u00e9 " + recompense.getDexterityBonus() + " en dexterit\u00e9e.\n");
			joueur.setIntelligenceLevel(joueur.getBaseIntelligenceLevel() + recompense.getIntelligenceBonus());
			partie.executeCommand("#Vous avez gagn\u00e9 " + recompense.getIntelligenceBonus() + " en intelligence.\n");
			joueur.setCurrentEnergy(joueur.getCurrentEnergy() + recompense.getEnergyBonus());
			partie.executeCommand("#Vous avez gagn\u00e9 " + recompense.getEnergyBonus() + " en energie.\n");
			/*ajout du score*/
			joueur.getScore().addPoint(this.getRecompense().getScore());
			partie.executeCommand("#Vous avez gagn\u00e9 " + this.getRecompense().getScore() + " points.\n");
			partie.executeCommand("#Vous avez gagn\u00e9 " + this.getRecompense().getLifeBonus() + " vie(s).\n");

			// Each reward item is first added to the inventory and then dropped again if the
			// player can't wear it.
			Enumeration e = recompense.getItem().elements();
			while(e.hasMoreElements()){
				Item objet = (Item)e.nextElement();
				joueur.getInventory().add(objet);
				/*si le perso ne peut pas porter l'item*/
				if(!joueur.canWearItem(objet)){
					joueur.dropItem(objet);
				}
			}
			/*actualise l'afficheur items*/
			partie.getFenetre().updateInventaire(partie.getPlayer());
			// The life bonus is applied after the inventory display is refreshed. setLifeNumber
			// may throw PlayerIsDeadException, which is passed on to the game's PlayerIsDead.
			try{
				joueur.setLifeNumber(joueur.getLifeNumber() + recompense.getLifeBonus());
			} catch(PlayerIsDeadException e1){
				partie.PlayerIsDead();
			}
			partie.getFenetre().miniMap.repaint();
			partie.getFenetre().zonePersonnage.repaint();
		}
	}

	/**
	 * ecouteur des boutons lancer et abandonner de l'epreuve
	 */
	public class SkillOrdealListener implements ActionListener
	{
		/**
		 * 1 rolls, 2 abandons; any other value makes actionPerformed do nothing.
		 */
		private int index;

		/* constructeur */
		public SkillOrdealListener(final int i){
			this.index = i;
		}

		/* En cas d'action */
		public void actionPerformed(final ActionEvent evenement){
			Game partie = fenetre.getPartie();
			switch(index){
			case 1:
				boolean success = true;
				Random rand = new Random();
				// Each roll is uniform from 0 to the player's level, both ends included, so a
				// level equal to the requirement can pass. For example, strength 10 against a
				// requirement of 12 can never pass.
				int valStrength = rand.nextInt(partie.getPlayer().getStrengthLevel() + 1);
				String strengthSummary = "";
				int valDexte = rand.nextInt(partie.getPlayer().getDexterityLevel() + 1);
				String dexteSummary = "";
				int valIntel = rand.nextInt(partie.getPlayer().getIntelligenceLevel() + 1);
				String intelSummary = "";
				/*verification de la competence a lancer*/

				/*force*/
				if(valStrength < SkillOrdeal.this.getStrengthLevel()){
					success = false;
					strengthSummary = "\n\t-Vous n'avez obtenu que "
						+ valStrength + " sur " + SkillOrdeal.this.getStrengthLevel()
						+ " requis.";
				} else {
					strengthSummary = "\n\t-Vous avez obtenu "
						+ valStrength + " sur " + SkillOrdeal.this.getStrengthLevel()
						+ " requis.";
				}
				/*dexterite*/
				if(valDexte < SkillOrdeal.this.getDexterityLevel()){
					success = false;
					dexteSummary = "\n\t-Vous n'avez obtenu que "
						+ valDexte + " sur " + SkillOrdeal.this.getDexterityLevel()
						+ " requis.";
				} else {
					dexteSummary = "\n\t-Vous avez obtenu "
						+ valDexte + " sur " + SkillOrdeal.this.getDexterityLevel()
						+ " requis.";
				}
				/*intelligence*/
				if(valIntel < SkillOrdeal.this.getIntelligenceLevel()){
					success = false;
					intelSummary = "\n\t-Vous n'avez obtenu que "
						+ valIntel + " sur " + SkillOrdeal.this.getIntelligenceLevel()
						+ " requis.";
				} else {
					intelSummary = "\n\t-Vous avez obtenu "
						+ valIntel + " sur " + SkillOrdeal.this.getIntelligenceLevel()
						+ " requis.";
				}
				/*resultat de l'ordeal*/
				String result;
				// success stays true only if none of the three checks failed.
				if(success){
					result = "\nR\u00e9sultat de l'\u00e9preuve :"
						+ strengthSummary + dexteSummary + intelSummary
						+ "\nL'\u00e9preuve est un succes";
				} else {
					result = "\nR\u00e9sultat de l'\u00e9preuve :"
						+ strengthSummary + dexteSummary + intelSummary
						+ "\nL'\u00e9preuve est perdu";
				}
				fenetre.getViewArea().append(result);
				partie.executeCommand("#" + result);
				/*appel de la fonction de fin d'epreuve*/
				ordealSuccess(success);
				break;
			case 2:
				// Unlike the failure path in ordealSuccess, abandoning unlocks commands,
				// re-enables the main window and disposes the trial window directly. The life is
				// taken last, so PlayerIsDead runs after the window is gone.
				partie.getPlayer().setCurrentRoom(partie.getPlayer().getLastRoom());
				partie.getPlayer().getCurrentRoom().centerPlayer(partie.getPlayer());

				partie.executeCommand("#Vous avez perdu une vie car vous avez abandonner l'\u00e9preuve\n");
				partie.setLockCommand(false);
				partie.getFenetre().setEnabled(true);
				fenetre.dispose();
				partie.getFenetre().zonePersonnage.repaint();
				partie.getFenetre().zoneJeu.repaint();
				try{
					partie.getPlayer().setLifeNumber(partie.getPlayer().getLifeNumber() - 1);
				} catch(PlayerIsDeadException e){
					partie.PlayerIsDead();
				}
				break;
			default:
				/*si on arrive ici c'est qu'il y a un probleme d'index*/
			}
		}
	}
}

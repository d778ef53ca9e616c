package teltaVo;

import lorbeDor.CloseTimer;
import lorbeDor.OrdealFrame;

import java.util.Enumeration;

/**
 * Epreuve ou le joueur doit trouver la reponse a une question. Ce qu'elle rapporte, ce que coute
 * une defaite ou un abandon est le meme pour WithoutQCM et WithQCM.
 */
public abstract class QuestionOrdeal extends Ordeal {

	protected String question;

	protected String answer;

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	/**
	 * ajoute la recompense au joueur, le score divise par le nombre d'essais
	 */
	protected void giveReward(Game partie, int essais) {
		// The reward is optional: with no Reward this method changes nothing, not even the
		// windows.
		Player p = partie.getPlayer();
		Reward r = getRecompense();
		if (r != null) {

			// Strength, dexterity and intelligence are set from the base level plus the bonus.
			// Energy is added to the current value.
			p.setStrengthLevel(p.getBaseStrengthLevel()
					+ r.getStrengthBonus());
			partie.executeCommand("#Vous avez gagné "
					+ r.getStrengthBonus() + " en force.\n");
			p.setDexterityLevel(p.getBaseDexterityLevel()
					+ r.getDexterityBonus());
			partie.executeCommand("#Vous avez gagné "
					+ r.getDexterityBonus() + " en dexteritée.\n");
			p.setIntelligenceLevel(p.getBaseIntelligenceLevel()
					+ r.getIntelligenceBonus());
			partie.executeCommand("#Vous avez gagné "
					+ r.getIntelligenceBonus() + " en intelligence.\n");
			p.setCurrentEnergy(p.getCurrentEnergy()
					+ r.getEnergyBonus());
			partie.executeCommand("#Vous avez gagné "
					+ r.getEnergyBonus() + " en energie.\n");
			// Integer division, so essais must be at least 1 (0 throws ArithmeticException). For
			// example, 10 points over 3 tries gives 3.
			p.getScore().addPoint(getRecompense().getScore() / essais);
			partie.executeCommand("#Vous avez gagné "
					+ (getRecompense().getScore() / essais) + " points.\n");
			partie.executeCommand("#Vous avez gagné "+getRecompense().getLifeBonus()+" vie(s).\n");
			// Every item goes into the inventory first and is dropped again if the player cannot
			// wear it.
			Enumeration e = r.getItem().elements();
			while (e.hasMoreElements()) {
				Item i = (Item) e.nextElement();
				p.getInventory().add(i);
				if(!p.canWearItem(i))
				{
					p.dropItem(i);
				}
			}

			partie.getFenetre().updateInventaire(partie.getPlayer());
			// Lives are changed after the other rewards and the inventory refresh, so those stay
			// applied if a negative life bonus kills the player.
			try {
				p.setLifeNumber(p.getLifeNumber()
						+ r.getLifeBonus());
			} catch (PlayerIsDeadException e1) {
				partie.PlayerIsDead();
			}
			partie.getFenetre().miniMap.repaint();
			partie.getFenetre().zonePersonnage.repaint();
		}
	}

	/**
	 * epreuve perdue : le joueur retourne dans la salle precedente et perd une vie, la fenetre se
	 * ferme apres un delai
	 */
	protected void loseOrdeal(OrdealFrame fenetre) {
		Game p = fenetre.getPartie();
		p.getPlayer().setCurrentRoom(p.getPlayer().getLastRoom());
		p.getPlayer().getCurrentRoom().centerPlayer(p.getPlayer());
		p.executeCommand("#Vous avez perdu une vie car vous avez perdu l'épreuve\n");
		// The timer is created before the life is taken so that a death can stop it. Otherwise it
		// would later close a window that is already disposed.
		CloseTimer close = new CloseTimer(fenetre);
		try {
			p.getPlayer().setLifeNumber(p.getPlayer().getLifeNumber() - 1);
		} catch (PlayerIsDeadException e) {
			// On death the ordeal window goes before PlayerIsDead runs.
			close.stop();
			fenetre.dispose();
			p.PlayerIsDead();
		}
	}

	/**
	 * abandon : le joueur retourne dans la salle precedente et perd une vie, la fenetre se ferme
	 */
	protected void abandon(OrdealFrame fenetre) {
		Game p = fenetre.getPartie();
		p.getPlayer().setCurrentRoom(p.getPlayer().getLastRoom());
		p.getPlayer().getCurrentRoom().centerPlayer(p.getPlayer());
		p.executeCommand("#Vous avez perdu une vie car vous avez abandonner l'épreuve\n");
		// Commands and the main window are unlocked before the ordeal window is disposed, so the
		// game can still be played after the abandon.
		p.setLockCommand(false);
		p.getFenetre().setEnabled(true);
		fenetre.dispose();
		p.getFenetre().zoneJeu.repaint();
		p.getFenetre().zonePersonnage.repaint();
		// The life is taken last, so a death is handled once the ordeal window is already closed.
		try {
			p.getPlayer().setLifeNumber(p.getPlayer().getLifeNumber() - 1);
		} catch (PlayerIsDeadException exception) {
			p.PlayerIsDead();
		}
	}
}

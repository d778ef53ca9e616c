/*
 * Runs a turn-based fight between the player and one monster in its own OrdealFrame window.
 * doOrdeal builds the window, prints the monster's stats and resets the turn count and the
 * monster's current energy. After that, each click on the first button plays one turn in the inner
 * listener, and the second button abandons the fight. A turn that ends the fight calls
 * ordealSuccess: on a win it clears the room's ordeal flag and hands out the reward through
 * appReward, and on a loss it sends the player back to the previous room. The window, both buttons
 * and numberOfTurn are shared by these steps, so doOrdeal must run first.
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

/**
 * epreuve de combat
 * @see Ordeal
 */
public class FightOrdeal extends Ordeal {

    /**
     * fenetre pour l'epreuve
     */
    private OrdealFrame fenetre;

    /**
     * nom du monstre
     */
    private String monsterName;

    /**
     * energie du monstre
     */
    private int monsterEnergy;

    /**
     * energie actuelle du monstre
     */
    private int currentMonsterEnergy;

    /**
     * capacite du monstre au combat
     */
    private int monsterFightsCapacity;

    /**
     * bouton pour commencer
     */
    private JButton bouton;

    /**
     * bouton pour abandonner
     */
    private JButton abandonner;

    /**
     * nombre de tours de combats
     */
    private int numberOfTurn;

    /**
     * constructeur de FightOrdeal
     * 
     * @param name
     *            nom de l'epreuve
     * @param description
     *            description de l'epreuve
     * @see Ordeal
     */
    public FightOrdeal(String name, String description) {
        setName(name);
        setDescription(description);

        invariant();
    }

    /**
     * constructeur de FightOrdeal par defaut
     */
    public FightOrdeal() {
        setName(name);
        setDescription(description);

        invariant();
    }

    /**
     * renvoi l'energie du monstre
     * 
     * @return l'energie du monstre
     */
    public int getMonsterEnergy() {
        invariant();
        return monsterEnergy;
    }

    /**
     * renvoi la capacité d'attaque du monstre
     * 
     * @return la capacité d'attaque du monstre
     */
    public int getMonsterFightCapacity() {
        invariant();
        return monsterFightsCapacity;
    }

    /**
     * renvoi le nom du monstre
     * 
     * @return le nom du monstre
     */
    public String getMonsterName() {
        invariant();
        return monsterName;
    }

    /**
     * setteur pour l'energie du monstre
     * 
     * @param monsterEnergy
     *            nouvelle energie du monstre
     */
    public void setMonsterEnergy(int monsterEnergy) {
        // Only the starting energy changes here; currentMonsterEnergy keeps its value until
        // doOrdeal copies this one into it.
        this.monsterEnergy = monsterEnergy;
        invariant();
    }

    /**
     * setteur pour la capacité d'attaque du monstre
     * 
     * @param monsterFightsCapacity
     *            nouvelle capacité d'attaque du monstre
     */
    public void setMonsterFightsCapacity(int monsterFightsCapacity) {
        this.monsterFightsCapacity = monsterFightsCapacity;
        invariant();
    }

    /**
     * setteur pour le nom du monstre
     * 
     * @param monsterName
     *            nouveau nom du monstre
     */
    public void setMonsterName(String monsterName) {
        this.monsterName = monsterName;
        invariant();
    }

    /**
     * renvoi l'energie actuelle du monstre
     * 
     * @return l'energie actuelle du monstre
     */
    public int getCurrentMonsterEnergy() {
        invariant();
        return currentMonsterEnergy;
    }

    /**
     * setteur pour l'energie actuelle du monstre
     * 
     * @param energy
     *            energie actuelle du monstre
     */
    public void setCurrentMonsterEnergy(int energy) {
        // No bound is applied, so a fight turn can store a value below zero because the listener
        // subtracts the full attack.
        currentMonsterEnergy = energy;
        invariant();
    }

    /**
     * termine l'epreuve et distribue la reward
     * 
     * @param success
     *            est-ce un succes ?
     */
    public void ordealSuccess(boolean success) {
        // The game is reached through the window, so fenetre must already have been built by
        // doOrdeal.
        Game partie = fenetre.getPartie();
        if (success) {
            // Only the win branch clears the room's ordeal flag; after a loss the flag is left as
            // it was.
            partie.getPlayer().getCurrentRoom().setIsOrdealActivate(false);
            appReward();

            bouton.setEnabled(false);
            abandonner.setEnabled(false);
            // The buttons are disabled before the CloseTimer is created on the window, so no
            // further turn or abandon can be triggered while it runs.
            new CloseTimer(fenetre);
        } else {
            partie.getPlayer().setCurrentRoom(
                    partie.getPlayer().getLastRoom());
            partie.getPlayer().getCurrentRoom()
                    .centerPlayer(partie.getPlayer());
            partie
                    .executeCommand("#Vous avez perdu une vie car vous vous etes fait battre par le monstre\n");
            bouton.setEnabled(false);
            abandonner.setEnabled(false);
            CloseTimer closer = new CloseTimer(fenetre);
            // The life count is read as it stands here; at zero or below the timer is stopped and
            // the window disposed at once, before the game's death handling runs.
            if (partie.getPlayer().getLifeNumber() <= 0) {
                closer.stop();
                fenetre.dispose();
                partie.PlayerIsDead();

            }

        }
        invariant();
    }

    /**
     * distribu la reward
     */
    public void appReward() {
        Game partie = fenetre.getPartie();
        Player joueur = partie.getPlayer();
        Reward recompense = getRecompense();
        if (recompense != null) {
            // Each stat is rebuilt from its base value plus the bonus, not from its current value,
            // while energy is added to its current value. Example: base strength 40, current 55
            // and bonus 5 give 45.
            joueur.setStrengthLevel(joueur.getBaseStrengthLevel()
                    + recompense.getStrengthBonus());
            partie.executeCommand("#Vous avez gagné "
                    + recompense.getStrengthBonus() + " en force.\n");
            joueur.setDexterityLevel(joueur.getBaseDexterityLevel()
                    + recompense.getDexterityBonus());
            partie.executeCommand("#Vous avez gagné "
                    + recompense.getDexterityBonus() + " en dexteritée.\n");
            joueur.setIntelligenceLevel(joueur.getBaseIntelligenceLevel()
                    + recompense.getIntelligenceBonus());
            partie.executeCommand("#Vous avez gagné "
                    + recompense.getIntelligenceBonus() + " en intelligence.\n");
            joueur.setCurrentEnergy(joueur.getCurrentEnergy()
                    + recompense.getEnergyBonus());
            partie.executeCommand("#Vous avez gagné "
                    + recompense.getEnergyBonus() + " en energie.\n");

            // Integer division spreads the score over the turns played, so 100 points over 3 turns
            // gives 33. From the listener numberOfTurn is at least 1, because it is incremented
            // before a turn can end the fight.
            joueur.getScore().addPoint(getRecompense().getScore()/numberOfTurn);
            partie.executeCommand("#Vous avez gagné "
                    + getRecompense().getScore()/numberOfTurn + " points.\n");

            partie.executeCommand("#Vous avez gagné "
                    + getRecompense().getLifeBonus() + " vie(s).\n");
            // If setLifeNumber throws PlayerIsDeadException, the game's death handling runs
            // instead.
            try {
                joueur.setLifeNumber(joueur.getLifeNumber() + recompense.getLifeBonus());
            } catch (PlayerIsDeadException e1) {
                partie.PlayerIsDead();
            }

            // distribution des objets
            Enumeration e = recompense.getItem().elements();
            // Each reward item goes into the inventory first and is dropped again when canWearItem
            // returns false for it.
            while (e.hasMoreElements()) {
                Item objet = (Item) e.nextElement();
                joueur.getInventory().add(objet);
                if (!joueur.canWearItem(objet))
                    joueur.dropItem(objet);
            }
            // The main window's inventory, mini map and character zone are refreshed so they show
            // the new stats and items.
            partie.getFenetre().updateInventaire(partie.getPlayer());
            partie.getFenetre().miniMap.repaint();
            partie.getFenetre().zonePersonnage.repaint();
        }

        invariant();
    }

    /**
     * lance un epreuve de combat
     * 
     * @param partie
     *            la partie en cours
     */
    public void doOrdeal(Game partie) {
        // Each call makes new buttons and a new window and replaces the fields, so the listeners
        // and ordealSuccess act on the latest window.
        bouton = new JButton("Lancer l'épreuve");
        abandonner = new JButton("Abandonner");
        fenetre = new OrdealFrame(partie, partie.getFenetre(), "fight");
        JPanel panel = fenetre.getPanelCote();
        // The empty labels are spacers that separate the text, the start button and the abandon
        // button in the side panel.
        panel.add(new JLabel());
        panel.add(new JLabel("cliquez pour", JLabel.CENTER));
        panel.add(new JLabel("commencer l'épreuve", JLabel.CENTER));
        panel.add(bouton);
        panel.add(new JLabel());
        panel.add(new JLabel());
        panel.add(abandonner);
        fenetre.setPanelCote(panel);
        // Index 1 selects the turn branch of the listener and index 2 the abandon branch.
        bouton.addActionListener(new FightOrdealListener(fenetre, 1));
        abandonner
                .addActionListener(new FightOrdealListener(fenetre, 2));

        fenetre.getViewArea().setText("EPREUVE DE COMBAT :\n");

        // Every message is written twice: once appended to the ordeal window's view area and once
        // passed to the game's executeCommand with a leading '#'.
        fenetre
                .getViewArea()
                .append(
                        "_____________________________________________\n");
        partie.executeCommand("#_____________________________________________\n");
        fenetre.getViewArea().append(
                "Vous devez affronter " + getMonsterName() + "\n");
        partie.executeCommand("#Vous devez affronter " + getMonsterName()
                + "\n");
        fenetre.getViewArea().append(
                "qui a " + getMonsterEnergy() + " points de vie\n");
        partie.executeCommand("#qui a " + getMonsterEnergy()
                + " points de vie\n");
        fenetre.getViewArea().append(
                "et une capacitée de combat de "
                        + getMonsterFightCapacity() + " points\n");
        partie.executeCommand("#et une capacitée de combat de "
                + getMonsterFightCapacity() + " points\n");
        fenetre
                .getViewArea()
                .append(
                        "_____________________________________________\n");
        partie.executeCommand("#_____________________________________________\n");
        fenetre.getViewArea().append(getDescription() + "\n");
        partie.executeCommand("#" + getDescription() + "\n");
        // Resetting here makes each run start with the monster at full energy and the turn count
        // at zero, whatever a previous run left behind.
        currentMonsterEnergy = getMonsterEnergy();
        numberOfTurn = 0;
        fenetre.setSize(338, 582);

        fenetre.setVisible(true);

        invariant();
    }

    /**
     * ecouteur d'action pour les boutons de l'interface
     * 
     */
    private class FightOrdealListener implements ActionListener {

        /**
         * fenetre parent
         */
        private OrdealFrame fenetre;

        /**
         * bouton qui va servir dans l'interface
         */
        private int index;

        /**
         * constructeur des ecouteurs d'action de l'interface
         * 
         * @param fenetre
         *            la fenetre parent
         * @param index
         *            le bouton qui va servir
         */
        public FightOrdealListener(OrdealFrame fenetre, int index) {
            this.fenetre = fenetre;
            this.index = index;
        }

        /**
         * methode appeler lors d'une action
         */
        public void actionPerformed(ActionEvent e) {
            // The game is reached through the window given at construction, not through the outer
            // class's field.
            Game partie = fenetre.getPartie();
            switch (index) {
            // le bouton lancer l'épreuve
            case 1: {

                JButton bouton = (JButton) e.getSource();
                // Only the first click renames the button; later clicks leave the text 'Etape
                // suivante' unchanged.
                if (bouton.getText().equalsIgnoreCase("Lancer l'épreuve")) {
                    bouton.setText("Etape suivante");
                }
                // The turn is counted before its outcome is known, so appReward's division never
                // sees zero on this path.
                numberOfTurn++;
                Player joueur = partie.getPlayer();
                Item arme = joueur.getCurrentWeapon();
                boolean critique = false;
                // The player's attack is a random value from 0 to strength/10, plus the weapon's
                // power when one is held. Example: strength 45 gives 45/10 = 4, so 0 to 4, and a
                // weapon of power 3 makes the range 3 to 7.
                int attaque = joueur.getStrengthLevel() / 10;
                Random rand = new Random();
                attaque = rand.nextInt(attaque + 1);
                if (arme != null)
                    attaque += arme.getPowerWeapon();
                // A critical hit needs three draws from 0 to 100 to fall below strength, then
                // intelligence, then dexterity. It triples the whole attack, weapon included, so 7
                // becomes 21.
                if (rand.nextInt(100 + 1) < joueur.getStrengthLevel()) {
                    if (rand.nextInt(100 + 1) < joueur.getIntelligenceLevel()) {
                        if (rand.nextInt(100 + 1) < joueur.getDexterityLevel()) {
                            critique = true;
                            attaque = attaque * 3;
                        }
                    }
                }
                // The monster's hit is drawn from 0 to its fight capacity inclusive, so a capacity
                // of 0 always gives 0.
                int attaqueMonstre = rand
                        .nextInt(getMonsterFightCapacity() + 1);

                fenetre
                        .getViewArea()
                        .append(
                                "_____________________________________________\n");
                partie.executeCommand("#_____________________________________________\n");
                fenetre.getViewArea().append(
                        "Le monstre vous frappe de " + attaqueMonstre + "\n");
                partie.executeCommand("#Le monstre vous frappe de "
                        + attaqueMonstre + "\n");
                if (critique) {
                    fenetre.getViewArea().append("COUP CRITIQUE\n");
                    partie.executeCommand("#COUP CRITIQUE\n");
                }
                fenetre.getViewArea().append(
                        "Vous frappez le monstre de " + attaque + "\n");
                partie.executeCommand("#Vous frappez le monstre de " + attaque
                        + "\n");
                // The clamp at zero only affects the message. The stored energy below loses the
                // full attack, so a monster at 5 hit for 8 shows 0 but stores -3.
                int tmp = getCurrentMonsterEnergy() - attaque;
                if (tmp < 0)
                    tmp = 0;
                fenetre.getViewArea().append(
                        "Le monstre n'a plus que " + tmp + " points de vie\n");
                partie.executeCommand("#Le monstre n'a plus que " + tmp
                        + " points de vie\n");
                fenetre
                        .getViewArea()
                        .append(
                                "_____________________________________________\n");
                partie.executeCommand("#_____________________________________________\n");

                // test stays true only when neither side is beaten, so the plain damage branch
                // runs just while the fight goes on.
                boolean test = true;
                // The player's loss is checked first; the monster's loss only when the player
                // still stands. The checks use the values from before this turn's damage.
                if (joueur.getCurrentEnergy() - attaqueMonstre <= 0) {
                    // Both sides still take their damage before ordealSuccess runs, so the
                    // repainted zone shows the final values.
                    joueur.setCurrentEnergy(joueur.getCurrentEnergy()
                            - attaqueMonstre);
                    setCurrentMonsterEnergy(getCurrentMonsterEnergy()
                            - attaque);
                    fenetre.getZone().repaint();
                    ordealSuccess(false);
                    test = false;
                } else if (getCurrentMonsterEnergy() - attaque <= 0) {
                    // This is reached only when the player survives the hit. Example: player
                    // energy 10, monster hit 4, monster energy 6 and attack 6 end in a win.
                    joueur.setCurrentEnergy(joueur.getCurrentEnergy()
                            - attaqueMonstre);
                    setCurrentMonsterEnergy(getCurrentMonsterEnergy()
                            - attaque);
                    fenetre.getZone().repaint();
                    ordealSuccess(true);
                    test = false;
                }
                if (test) {
                    joueur.setCurrentEnergy(joueur.getCurrentEnergy()
                            - attaqueMonstre);
                    setCurrentMonsterEnergy(getCurrentMonsterEnergy()
                            - attaque);
                    fenetre.getZone().repaint();
                }

                break;
            }// le bouton abandonner
            case 2: {
                // Abandoning sends the player back to the previous room and centers them there,
                // then unlocks commands and re-enables the main window before this window is
                // closed.
                partie.getPlayer().setCurrentRoom(
                        partie.getPlayer().getLastRoom());
                partie.getPlayer().getCurrentRoom().centerPlayer(
                        partie.getPlayer());
                partie
                        .executeCommand("#Vous avez perdu une vie car vous avez abandonner l'épreuve\n");
                partie.setLockCommand(false);
                partie.getFenetre().setEnabled(true);
                fenetre.dispose();
                partie.getFenetre().zonePersonnage.repaint();
                partie.getFenetre().zoneJeu.repaint();
                // One life is taken; if setLifeNumber throws PlayerIsDeadException, the game's
                // death handling runs.
                try {
                    partie.getPlayer().setLifeNumber(
                            partie.getPlayer().getLifeNumber() - 1);
                } catch (PlayerIsDeadException ex) {
                    partie.PlayerIsDead();
                }

            }
            default:
                ;
            }
        }
    }

    /**
     * invariant de type
     */
    private void invariant() {
    }

}

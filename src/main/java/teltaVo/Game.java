/*
 * Runs a tile-based dungeon game that is driven by text commands. It owns the player, the room
 * table, the first and final rooms and every secondary window. executeCommand prints '#' messages,
 * and echoes other commands or silences them with an '@' prefix, before testing the trimmed,
 * lowercased text against a series of independent if checks. A move either steps within the
 * current room or, when the player faces the matching cardinal side, crosses that door into
 * changeRoom, which scores the visit, punishes doorless rooms, and ends the game or starts an
 * ordeal. isLocked lets only one launch method open a frame until changeIsLocked clears it, and
 * most command paths need launchGame to have created the main frame first.
 */
package teltaVo;

import lorbeDor.BestScoreFrame;
import lorbeDor.CreatPersoFrame;
import lorbeDor.GameFrame;
import lorbeDor.HelpFrame;
import lorbeDor.ItemViewFrame;
import lorbeDor.LoadGameFrame;
import lorbeDor.MainMenuFrame;
import lorbeDor.SaveGameFrame;
import lorbeDor.WinnerFrame;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class Game {
    private Room firstRoom; // premiere chambre du donjon
    private Room finalRoom; // derniere chambre du donjon
    /**
     * Created eagerly so loadDungeonFromFile can place it in the first room; a successful "load"
     * command replaces it with the loaded player.
     */
    private Player player = new Player();
    /**
     * Raw table taken as is from the dungeon reader or the save loader; this class only stores and
     * returns it.
     */
    private Hashtable listRoom; // liste de toutes les chambres du donjon
    /**
     * Stays null until launchGame or setFenetre assigns it; most command handlers use it without a
     * null check.
     */
    private GameFrame fenetre; // fenetre du jeu
    /**
     * Set by every launch method except launchSaveGame and cleared only by changeIsLocked, which
     * the "changeislocked" command also reaches.
     */
    private boolean isLocked = false; // a true si l'interface est deja allumé (donc si on ne doit pas en allumer une autre
    private boolean isDeveloppeur; // a true si il faut afficher les messages pour le developpeur
    /**
     * Checked only in the default branch of executeCommand, so '#' messages still print while
     * every real command is ignored.
     */
    private boolean lockCommand; // s'il n'est pas pas false la zone de saisie est inactive
    /**
     * Turned on by the "cheat" command and required by "life" and "god"; nothing in this class
     * turns it back off.
     */
    private boolean cheat;
    private HelpFrame helpFrame;
    private MainMenuFrame mainMenuFrame;
    private javax.swing.JDialog fenetreLoading;
    private ItemViewFrame itemViewFrame;
    private CreatPersoFrame creatPersoFrame;
    /**
     * Two separate load frames are kept because each one gets a different owner: the game frame
     * for this one and the main menu for loadGameFrameMenu.
     */
    private LoadGameFrame loadGameFrameGame;
    private LoadGameFrame loadGameFrameMenu;
    /**
     * Set by loadDungeonFromFile or a successful load, and used as the prefix of the default save
     * and load name.
     */
    private String dungeonName;
    private BestScoreFrame bestScore;
    private SaveGameFrame saveFrame;

    /** Constructeur
     *
     *
     */
    public Game() {
        // The help frame is built and hidden here, so the "help" command can show it without a
        // null check.
        this.setIsDeveloppeur(false);
        lockCommand = false;
        helpFrame = new HelpFrame(this);
        helpFrame.hide();

        // fenetre is still null at this point, so the loading dialog is created without an owner
        // frame.
        fenetreLoading = new javax.swing.JDialog(fenetre, "Chargement du projet Zork 2");

        javax.swing.JLabel image = new javax.swing.JLabel(new javax.swing.ImageIcon("images/imgDefault/zork2.gif"));
        javax.swing.JLabel text = new javax.swing.JLabel("Chargement de Zork 2", javax.swing.JLabel.CENTER);
        text.setForeground(java.awt.Color.red);
        javax.swing.JPanel panelSouth = new javax.swing.JPanel(new java.awt.BorderLayout());
        panelSouth.add(text, java.awt.BorderLayout.NORTH);
        javax.swing.JLabel progbar = new javax.swing.JLabel(new javax.swing.ImageIcon("images/imgDefault/progbar.gif"));
        panelSouth.add(progbar, java.awt.BorderLayout.SOUTH);

        java.awt.Toolkit.getDefaultToolkit().getImage("images/imgDefault/iconeZ2.gif");
        fenetreLoading.getContentPane().setLayout(new java.awt.BorderLayout());
        fenetreLoading.getContentPane().add(image, java.awt.BorderLayout.CENTER);
        fenetreLoading.getContentPane().add(panelSouth, java.awt.BorderLayout.SOUTH);
        // Sizes the dialog to the picture plus 4 pixels of width and 55 pixels of height for the
        // text and progress strip; a 300x200 image gives a 304x255 dialog.
        fenetreLoading.setSize(image.getIcon().getIconWidth() + 4, image.getIcon().getIconHeight() + 55);
        fenetreLoading.setEnabled(false);
        // Centres the dialog on the point (512, 384), the middle of a 1024x768 screen; a 304x255
        // dialog lands at (360, 257) because 255/2 truncates to 127.
        fenetreLoading.setLocation(512 - fenetreLoading.getWidth() / 2, 384 - fenetreLoading.getHeight() / 2);
        fenetreLoading.setVisible(true);

        fenetreLoading.hide();
        // Built last and kept non-null for the life of the game, because launchMainMenu shows it
        // and launchCreatPerso and launchLoadGameMenu pass it on without checking.
        mainMenuFrame = new MainMenuFrame(this);
    }


    /** Execution des commandes: voici les commandes
	 *
	 *   #text :   affiche le text et renvoie a la ligne
	 *
	 *   @commande : execute la commande de maniere silencieuse c'est a dire en ne l'affichant pas dans la fenetre de texte
	 *         (sauf en mode developpeur).
	 *         cela sert pour les methodes qui generent du text pour ne pas noyer l'utilisateur sous des fentes d'informations
	 *         a chaque fois qu'il appuie sur une touche.
	 *   go ...     : deplacer le joueur(avec le lieu)
	 *   exit       : quitte le programme apres confirmation
	 *   exit -f    : quitte le programme sans confirmer
	 *   hide all   : cache la fenetre d'aide au jeu, le menu principal et les autres fenetres secondaires
	 *   high score : affiche les meilleurs scores
	 *
	 */
    public void executeCommand(String com) {
        // Dispatches on the first character, so an empty command string throws
        // StringIndexOutOfBoundsException here.
        switch (com.charAt(0)) {
        // cas d'un vrai message
        case '#': {
                // Blanks the '#' and trims, so "#Bonjour\n" prints as "Bonjour" with exactly one
                // newline; the trim also removes the caller's trailing newline before one is
                // appended.
                char[] text = com.toCharArray();
                text[0] = ' ';
                com = new String(text);
                com = com.trim();
                // Message lines need the main frame and ignore lockCommand, which is why
                // changeRoom and the door handlers report through '#'.
                fenetre.viewArea.append(com + "\n");
                break;
            }
        // commande reelle
        default:
            if (!lockCommand) {
                // Door failure text gathers here and is appended only after every test has run, so
                // it follows any echoed command.
                String textAdd = new String("");

                // With no main frame nothing is echoed and a leading '@' is kept, so "@hide all"
                // would then match no test.
                if (fenetre != null) {
                    // Developer mode trims first and echoes even '@' commands before removing the
                    // marker, so hidden calls such as "@noweapon" show up in the text area.
                    if (isDeveloppeur) {
                        com = com.trim();
                        fenetre.viewArea.append( com + "\n");
                        if (com.charAt(0) == '@') {
                            char[] text = com.toCharArray();
                            text[0] = ' ';
                            com = new String(text);
                        }
                    } else {
                        // In normal mode the '@' test runs before trimming, so only a command
                        // whose very first character is '@' is kept silent.
                        if (com.charAt(0) != '@') {
                            fenetre.viewArea.append(com+"\n");
                        } else {
                            char[] text = com.toCharArray();
                            text[0] = ' ';
                            com = new String(text);
                        }
                    }
                }


                com = com.trim();
                // Lowercasing changes the file name in "save" and "load": "save MaPartie" writes
                // under "mapartie".
                com = com.toLowerCase();
                // affichage du best score
                if (com.equalsIgnoreCase("best score")) {
                    // Created on first use and reused afterwards; "high score" below does exactly
                    // the same.
                    if (bestScore == null) {
                        bestScore = new BestScoreFrame();
                        bestScore.hide();

                    }
                    bestScore.show();
                }
                // Affichage de l'aide
                if (com.equalsIgnoreCase("help")) {
                    helpFrame.show();
                }
                // Each window is checked for null because most of them are created only when first
                // launched, and "hide all" can arrive before that.
                if (com.equalsIgnoreCase("hide all")) {
                    if (helpFrame != null) {
                        helpFrame.hide();
                    }
                    if (mainMenuFrame != null) {
                        mainMenuFrame.hide();
                    }
                    if (fenetreLoading != null) {
                        fenetreLoading.hide();
                    }
                    if (itemViewFrame != null) {
                        itemViewFrame.hide();
                    }
                    if (creatPersoFrame != null) {
                        creatPersoFrame.hide();
                    }
                    if (bestScore != null) {
                        bestScore.hide();
                    }

                    if (loadGameFrameGame != null) {
                        loadGameFrameGame.hide();
                    }
                    if (loadGameFrameMenu != null) {
                        loadGameFrameMenu.hide();
                    }
                    if (saveFrame != null) {
                        saveFrame.hide();
                    }
                }
                if (com.equalsIgnoreCase("exit")) {
                    // Exits only when the user answers Yes; closing the dialog or answering No
                    // leaves the game running.
                    int tmp = javax.swing.JOptionPane.showConfirmDialog(null, "Voulez vous réellement quitter ?", "Quitter ?", javax.swing.JOptionPane.YES_NO_OPTION);
                    if (tmp == javax.swing.JOptionPane.YES_OPTION) {
                        System.exit(0);
                    }
                }
                if (com.equalsIgnoreCase("exit -f")) {
                    System.exit(0);
                }
                if (com.equalsIgnoreCase("changeislocked")) {
                    this.changeIsLocked();
                }
                if (com.equalsIgnoreCase("launchmainmenu")) {
                    this.launchMainMenu();
                }
                if (com.equalsIgnoreCase("cheat")) {
                    // Turning on cheats also renames the player, which changes the default save
                    // name built further down.
                    player.setName("Tricheur");
                    cheat = true;
                }
                if (com.equalsIgnoreCase("life") && cheat) {
                    try {
                        // Sets the life count straight to 6; a PlayerIsDeadException from the
                        // setter is ignored.
                        player.setLifeNumber(6);
                    } catch (PlayerIsDeadException e) {}
                }
                if (com.equalsIgnoreCase("god") && cheat) {
                    player.setStrengthLevel(100);
                    player.setDexterityLevel(100);
                    player.setIntelligenceLevel(100);
                    // Refills current energy to the maximum after the three stats are raised to
                    // 100.
                    player.setCurrentEnergy(player.getEnergyLevel());
                    // The weapon is only added to the inventory, not equipped; the player must
                    // still select it and use "weapon".
                    Item ultime = new Item("Ultimate", "L'arme ultime");
                    ultime.setPowerWeapon(99999);
                    player.getInventory().addElement(ultime);
                    fenetre.updateInventaire(player);

                }
                // Refuses to move while the carried weight is over the maximum. Facing 'n' tries
                // the north door and enters changeRoom through it when it is open; otherwise the
                // player steps one tile up, from (3,5) to (3,4), if the room allows that tile.
                if (com.equalsIgnoreCase("go north")) {
                    if (this.getPlayer().getPoid() <= this.getPlayer().getMaxWeight()) {
                        if (player.getCardinalPosition() == 'n') {
                            if (player.getCurrentRoom().getDoorNorth().doorIsOpen()) {

                                player.setLastRoom(player.getCurrentRoom());
                                player.setCurrentRoom(player.getCurrentRoom().getDoorNorth().getDestination());
                                this.changeRoom();
                            } else {
                                // A door whose key is "no_key" cannot be opened at all; any other
                                // key value is the name of the item needed to unlock it.
                                if (player.getCurrentRoom().getDoorNorth().getKey().equalsIgnoreCase("no_key")) {
                                    textAdd = "impossible de passer par la porte elle est bloquée.\n";
                                } else {
                                    textAdd = "impossible de passer par la porte elle est fermée a clé.\n" +
                                              "Il faut l'objet " + player.getCurrentRoom().getDoorNorth().getKey() +
                                              " pour l'ouvrire.\n";
                                }
                            }
                        } else {
                            if (player.getCurrentRoom().canGoToPosition(player.getPosX(), player.getPosY() - 1)) {
                                player.setPosY(player.getPosY() - 1);
                                fenetre.zoneJeu.repaint();
                                fenetre.miniMap.repaint();
                            }

                        }
                        // Runs after every move attempt that passes the weight check, even a
                        // failed one, so the takeable list always matches the current tile.
                        checkUsableItem();
                    } else {
                        // Reports through a '#' message, so the text is printed right away instead
                        // of being queued in textAdd.
                        this.executeCommand("#Impossible de bouger vous portez une charge trop lourde\n");
                    }
                }
                // Mirrors "go north", using the south door when facing 's' and otherwise stepping
                // one tile down by raising y, from (3,5) to (3,6).
                if (com.equalsIgnoreCase("go south")) {
                    if (this.getPlayer().getPoid() <= this.getPlayer().getMaxWeight()) {
                        if (player.getCardinalPosition() == 's') {
                            if (player.getCurrentRoom().getDoorSouth().doorIsOpen()) {
                                player.setLastRoom(player.getCurrentRoom());
                                player.setCurrentRoom(player.getCurrentRoom().getDoorSouth().getDestination());
                                this.changeRoom();
                            } else {
                                if (player.getCurrentRoom().getDoorSouth().getKey().equalsIgnoreCase("no_key")) {
                                    textAdd = "impossible de passer par la porte elle est bloquée.\n";
                                } else {
                                    textAdd = "impossible de passer par la porte elle est fermée a clé.\n" +
                                              "Il faut l'objet " + player.getCurrentRoom().getDoorSouth().getKey() +
                                              " pour l'ouvrire.\n";
                                }
                            }
                        } else {
                            if (player.getCurrentRoom().canGoToPosition(player.getPosX(), player.getPosY() + 1)) {
                                player.setPosY(player.getPosY() + 1);
                                fenetre.zoneJeu.repaint();
                                fenetre.miniMap.repaint();
                            }

                        }
                        checkUsableItem();
                    } else {
                        this.executeCommand("#Impossible de bouger vous portez une charge trop lourde\n");
                    }

                }
                // Mirrors "go north", using the east door when facing 'e' and otherwise stepping
                // one tile right, from (3,5) to (4,5).
                if (com.equalsIgnoreCase("go east")) {
                    if (this.getPlayer().getPoid() <= this.getPlayer().getMaxWeight()) {

                        if (player.getCardinalPosition() == 'e') {
                            if (player.getCurrentRoom().getDoorEast().doorIsOpen()) {
                                player.setLastRoom(player.getCurrentRoom());
                                player.setCurrentRoom(player.getCurrentRoom().getDoorEast().getDestination());
                                this.changeRoom();
                            } else {
                                if (player.getCurrentRoom().getDoorEast().getKey().equalsIgnoreCase("no_key")) {
                                    textAdd = "impossible de passer par la porte elle est bloquée.\n";
                                } else {
                                    textAdd = "impossible de passer par la porte elle est fermée a clé.\n" +
                                              "Il faut l'objet " + player.getCurrentRoom().getDoorEast().getKey() +
                                              " pour l'ouvrire.\n";
                                }
                            }
                        } else {
                            if (player.getCurrentRoom().canGoToPosition(player.getPosX() + 1, player.getPosY())) {
                                player.setPosX(player.getPosX() + 1);
                                fenetre.zoneJeu.repaint();
                                fenetre.miniMap.repaint();
                            }

                        }
                        checkUsableItem();
                    } else {
                        this.executeCommand("#Impossible de bouger vous portez une charge trop lourde\n");
                    }
                }
                // Mirrors "go north", using the west door when facing 'w' and otherwise stepping
                // one tile left, from (3,5) to (2,5).
                if (com.equalsIgnoreCase("go west")) {
                    if (this.getPlayer().getPoid() <= this.getPlayer().getMaxWeight()) {

                        if (player.getCardinalPosition() == 'w') {
                            if (player.getCurrentRoom().getDoorWest().doorIsOpen()) {
                                player.setLastRoom(player.getCurrentRoom());
                                player.setCurrentRoom(player.getCurrentRoom().getDoorWest().getDestination());
                                this.changeRoom();
                            } else {
                                if (player.getCurrentRoom().getDoorWest().getKey().equalsIgnoreCase("no_key")) {
                                    textAdd = "impossible de passer par la porte elle est bloquée.\n";
                                } else {
                                    textAdd = "impossible de passer par la porte elle est fermée a clé.\n" +
                                              "Il faut l'objet " + player.getCurrentRoom().getDoorWest().getKey() +
                                              " pour l'ouvrire.\n";
                                }
                            }
                        } else {
                            if (player.getCurrentRoom().canGoToPosition(player.getPosX() - 1, player.getPosY())) {
                                player.setPosX(player.getPosX() - 1);
                                fenetre.zoneJeu.repaint();
                                fenetre.miniMap.repaint();
                            }

                        }
                        checkUsableItem();
                    } else {
                        this.executeCommand("#Impossible de bouger vous portez une charge trop lourde\n");
                    }
                }

                if (com.equalsIgnoreCase("take")) {
                    this.take();
                }
                if (com.equalsIgnoreCase("drop")) {
                    this.drop();
                }
                if (com.equalsIgnoreCase("open chest")) {
                    this.openChest();
                }
                if (com.equalsIgnoreCase("open door")) {
                    this.openDoor();

                }
                if (com.equalsIgnoreCase("weapon")) {
                    this.weapon();
                }
                if (com.equalsIgnoreCase("noweapon")) {
                    this.noWeapon();
                }
                if (com.equalsIgnoreCase("description")) {
                    // Uses the item view frame, which launchGame creates, so this command needs
                    // launchGame to have run.
                    Item objet = (Item) fenetre.inventaire.getSelectedItem();
                    if (objet != null) {
                        itemViewFrame.affiche(objet);
                    }
                }
                if (com.equalsIgnoreCase("clear")) {
                    fenetre.viewArea.setText("");

                }
                if (com.equalsIgnoreCase("kill")) {
                    // Takes 10 energy, but the game ends here only if the life count has already
                    // dropped to zero or below; how energy affects lives is left to Player.
                    player.setCurrentEnergy(player.getCurrentEnergy() - 10);
                    this.getFenetre().zonePersonnage.repaint();
                    if (player.getLifeNumber() <= 0) {
                        this.PlayerIsDead();
                    }
                }
                if (com.equalsIgnoreCase("high score")) {
                    if (bestScore == null) {
                        bestScore = new BestScoreFrame();
                        bestScore.hide();
                    }
                    bestScore.show();
                }


                // Splits on spaces: "save partie1" gives com2 = {"save", "partie1"}, words after
                // the second are dropped, and a command that is empty after trimming, such as a
                // lone '@', makes nextToken throw NoSuchElementException.
                StringTokenizer st = new StringTokenizer(com, " ");
                String[] com2 = new String[2];
                com2[0] = st.nextToken();
                if (st.hasMoreElements()) {
                    com2[1] = st.nextToken();
                }

                if (com2[0].equalsIgnoreCase("save")) {
                    if (com2[1] == null) {
                        // The default name joins the dungeon and player names, so dungeon
                        // "donjon1" and player "Hero" give "donjon1_Hero"; unlike a typed name, it
                        // is not lowercased.
                        com2[1] = this.dungeonName + "_" + player.getName();
                    }
                    DungeonFileSaving saver = new DungeonFileSaving(this, com2[1]);
                    saver.writeDungeonFile();
                }

                if (com2[0].equalsIgnoreCase("load")) {
                    if (com2[1] == null) {
                        com2[1] = this.dungeonName + "_" + player.getName();
                    }
                    // A successful load replaces the player, the room table, the dungeon name and
                    // the first and final rooms together, so the new rooms and the player's current
                    // room stay consistent. The main frame must already exist, since it is redrawn
                    // straight away.
                    DungeonFileLoading loader = new DungeonFileLoading(com2[1]);
                    if (loader.readDungeonFileSave()) {
                        listRoom = loader.getListRooms();
                        dungeonName = loader.getDungeonName();
                        player = loader.getPlayer();
                        finalRoom = loader.getFinalRoom();
                        firstRoom = loader.getFirstRoom();
                        this.getFenetre().zoneJeu.repaint();
                        this.getFenetre().miniMap.repaint();
                        this.getFenetre().updateInventaire(player);
                        this.getFenetre().zonePersonnage.repaint();
                        this.checkUsableItem();
                    } else {
                        // A failed load only prints to the console and leaves the current game
                        // state untouched.
                        System.out.println("impossible de charger le donjon");
                    }
                }

                if (fenetre != null) {
                    // Appended last, so a door message comes after any command echo.
                    fenetre.viewArea.append(textAdd);

                }
            }
            break;
        }
    }

    // cherche les objets que le joueur peut prendre (coffre ouvert proche, objet a sa position)
    // et les met dans la liste usableItem
    private void checkUsableItem() {
        // Collects candidates before the on-screen list is touched, so the list is cleared and
        // refilled in a single pass.
        Vector item = new Vector(0, 1);
        if (player.isNearChest()) {
            Chest coffre = player.getCurrentRoom().getChest();
            if (coffre.isOpen()) {
                if (coffre.getItem() != null) {
                    // Only the item in an open chest next to the player is offered, and only if
                    // its weight is above zero.
                    if (coffre.getItem().getWeigth() > 0) {
                        item.addElement(coffre.getItem());
                    }
                }
            }
        }

        if (player.isNearItem()) {
            // An item lying on the player's exact tile is offered as well.
            item.addElement(player.getCurrentRoom().getItemPosition(player.getPosX(), player.getPosY()));
        }


        // Clears the list on every call, so an item that was taken or left behind disappears from
        // it.
        fenetre.usableItem.removeAllItems();
        // affiche tous les objets utilisables dans la liste deroulante
        Enumeration e = item.elements();
        while (e.hasMoreElements()) {
            Item tmp = (Item) e.nextElement();
            // Null entries are skipped, for example when getItemPosition returns null.
            if (tmp != null) {
                fenetre.usableItem.addItem(tmp);
            }
        }
    }

    // change de chambre du donjon
    private void changeRoom() {
        // Prints through '#' so the room description appears even while lockCommand is set.
        this.executeCommand("#__________________________________________________________\n" +
                            this.player.getCurrentRoom().getDescription() +
                            "\n__________________________________________________________\n");
        // oubliettes
        if (!player.getCurrentRoom().haveDoor()) {
            // A room with no door is a trap: it costs a life and sends the player back to the room
            // they came from.
            this.executeCommand("#Vous etes tombé dans une oubliette.\nVous perdez une vie.");
            try {
                player.setLifeNumber(player.getLifeNumber() - 1);
            } catch (PlayerIsDeadException e) {
                // Losing the last life raises the exception, and that switches to the death
                // screen.
                this.PlayerIsDead();
            }
            player.setCurrentRoom(player.getLastRoom());
            fenetre.zonePersonnage.repaint();
        }

        // A first visit earns 50 points and every later entry loses 10. After a trap the player is
        // back in an already visited room, so the trap also costs 10 points.
        if (!player.getCurrentRoom().isVisited()) {
            player.getCurrentRoom().setIsVisited(true);
            player.getScore().addPoint(50L);
        } else {
            player.getScore().addPoint(-10L);
        }
        player.getCurrentRoom().centerPlayer(player);
        this.fenetre.zonePersonnage.repaint();
        fenetre.zoneJeu.repaint();
        fenetre.miniMap.repaint();
        // Reaching the final room wins at once, so an ordeal in that room never starts.
        if (player.getCurrentRoom() == this.getFinalRoom()) {
            this.PlayerWin();
        } else {
            if (player.getCurrentRoom().getOrdeal() != null && player.getCurrentRoom().isOrdealActivate()) {
                // Commands are locked before the ordeal starts. The lock stays on until someone
                // calls setLockCommand(false), or until PlayerIsDead or PlayerWin clears it.
                lockCommand = true;
                player.getCurrentRoom().getOrdeal().doOrdeal(this);
            }
        }
    }

    /** charge le donjon dont le nom est dungeon
	 */
    public void loadDungeonFromFile(String dungeon) {
        DungeonFileReader reader = new DungeonFileReader(dungeon);
        // On failure an error dialog is shown and the room fields stay as they were.
        if (reader.readDungeonFile()) {
            dungeonName = dungeon;
            this.setFirstRoom(reader.getFirstRoom());
            this.setFinalRoom(reader.getFinalRoom());
            player.setCurrentRoom(this.getFirstRoom());
            // The first room is marked visited up front, so coming back to it later costs 10
            // points and earns no 50-point bonus.
            this.getFirstRoom().setIsVisited(true);
            player.getCurrentRoom().centerPlayer(player);
            // Setting the last room to the first room gives the trap handling in changeRoom a room
            // to return to on the very first move.
            player.setLastRoom(this.getFirstRoom());
            listRoom = reader.getListRooms();
        } else {
            javax.swing.JOptionPane.showMessageDialog(null, "impossible de lire le donjon", "erreur", javax.swing.JOptionPane.ERROR_MESSAGE);
        }
    }

    // enleve l'arme courante
    private void noWeapon() {
        Item weapon = player.getCurrentWeapon();
        if (weapon != null) {
            // dropWeaponKill runs before the weapon is cleared, and a true result is reported as a
            // lost life.
            if (player.dropWeaponKill()) {
                this.executeCommand("#Vous avez perdu une vie car vous avez enlever un objet qui vous maintenait en vie.\n");
            }
            player.setCurrentWeapon(null);
            // Takes away the energy the weapon added; the death check follows, so a weapon that
            // was keeping the player alive can end the game.
            player.setCurrentEnergy(player.getCurrentEnergy() - weapon.getEnergyAdd());
            fenetre.zonePersonnage.repaint();
            fenetre.zoneJeu.repaint();
            if (player.getLifeNumber() <= 0) {
                this.PlayerIsDead();
            }
        }
    }

    // change l'arme courante par celle selectionnée dans l'inventaire (ou l'enleve si c'est deja l'arme courante)
    private void weapon() {
        Item weapon = (Item) fenetre.inventaire.getSelectedItem();
        if (weapon != null) {
            // Choosing a different item first unequips the current weapon with a silent
            // "@noweapon", so its energy bonus is removed before the new one is applied. Choosing
            // the equipped weapon again only unequips it, which makes this command a toggle.
            if (!weapon.equals(player.getCurrentWeapon())) {
                this.executeCommand("@noweapon");
                player.changeWeapon(weapon);
                fenetre.zonePersonnage.repaint();
                fenetre.zoneJeu.repaint();
            } else {
                this.executeCommand("@noweapon");
            }
        }
    }

    // ouvre la porte choisie en allant regardé la position cardinale
    private void openDoor() {
        // The placeholder Door is never used: ok stays false unless the cardinal position is e, n,
        // s or w, and the method then does nothing.
        Door porte = new Door();
        boolean ok = false;
        switch (player.getCardinalPosition()) {
        case 'e':
            porte = player.getCurrentRoom().getDoorEast();
            ok = true;
            break;
        case 'n':
            porte = player.getCurrentRoom().getDoorNorth();
            ok = true;
            break;
        case 's':
            porte = player.getCurrentRoom().getDoorSouth();
            ok = true;
            break;
        case 'w':
            porte = player.getCurrentRoom().getDoorWest();
            ok = true;
            break;
        }
        if (ok) {
            // openADoor returns false both for doors that are already open and for doors it cannot
            // open, so the door state is read again to pick the right message.
            if (player.openADoor(porte)) {
                this.executeCommand("#Vous avez reussi a ouvrir la porte");
            } else {
                if (porte.doorIsOpen()) {
                    this.executeCommand("#Cette porte est deja ouverte");
                } else {
                    if (porte.getKey().equalsIgnoreCase("no_key")) {
                        this.executeCommand("#Cette porte est bloquée");
                    } else {
                        this.executeCommand("#Impossible d'ouvrir la porte vous n'avez pas la clé");
                    }
                }
            }
            fenetre.updateInventaire(player);
            fenetre.miniMap.repaint();
            fenetre.zonePersonnage.repaint();
        }
    }

    // ouvre le coffre
    private void openChest() {
        try {
            player.openChest();
        } catch (PlayerNotHaveKeyException e) {
            // Guards against rooms with no chest before reading the key name.
            if (player.getCurrentRoom().getChest() != null) {
                if (player.getCurrentRoom().getChest().getKey().equalsIgnoreCase("no_key")) {
                    this.executeCommand("#Ce coffre est bloqué : Vous ne pouvez pas l'ouvrir");
                } else {
                    this.executeCommand("#vous n'avez pas la bonne clé, il vous faut l'objet " + player.getCurrentRoom().getChest().getKey());
                }
            }
        }
        // The view is refreshed even when opening failed. Recomputing the usable items makes the
        // item of a newly opened chest takeable.
        fenetre.zoneJeu.repaint();
        fenetre.zonePersonnage.repaint();
        fenetre.updateInventaire(player);
        fenetre.miniMap.repaint();
        this.checkUsableItem();
    }

    // enleve l'objet indiqué  selectionné dans l'inventaire
    private void drop() {
        if (this.getFenetre().inventaire.getSelectedItem() != null) {
            Item selected = (Item) this.getFenetre().inventaire.getSelectedItem();
            // When the item being dropped is equipped, the silent "@weapon" goes to weapon().
            // There it matches the current weapon and leads to "@noweapon", so the energy bonus is
            // removed before the item leaves the inventory.
            if (selected == player.getCurrentWeapon()) {
                this.executeCommand("@weapon");
            }
            player.dropItem(selected);
            fenetre.updateInventaire(player);
            fenetre.zonePersonnage.repaint();
            fenetre.miniMap.repaint();
            this.checkUsableItem();
            fenetre.zoneJeu.repaint();
        }
    }

    // prend l'objet selecionné dans la liste des objets utilisable
    private void take() {
        if (this.getFenetre().usableItem.getSelectedItem() != null) {
            Item selected = (Item) this.getFenetre().usableItem.getSelectedItem();
            // canWearItem decides whether the item may be taken; when it refuses, the inventory
            // stays unchanged.
            if (!player.canWearItem(selected)) {
                this.executeCommand("#Impossible de prendre cet objet il est trop lourd");
            } else {
                player.takeItem(selected);
                fenetre.updateInventaire(player);
                fenetre.zonePersonnage.repaint();
                fenetre.miniMap.repaint();
                // The list is recomputed so the item just taken no longer appears as usable.
                this.checkUsableItem();
                fenetre.zoneJeu.repaint();
            }
        }
    }

    // fin du jeu, le joueur est mort (mais pas fin du programme)
    public void PlayerIsDead() {
        // Closes the main frame and clears the command lock, so a lock left by an ordeal does not
        // carry over; WinnerFrame gets false for a loss.
        fenetre.dispose();
        lockCommand = false;
        new WinnerFrame(this, false);
    }

    /** fin du jeu et le joueur est le gagnant
	 *
	 */
    public void PlayerWin() {
        // Same shutdown as PlayerIsDead, except WinnerFrame gets true for a win.
        fenetre.dispose();
        lockCommand = false;
        new WinnerFrame(this, true);
    }

    /** lance la premiere frame du jeu: le menu principal
	 *
	 */
    public void launchMainMenu() {
        String textAdd = "";
        // Shows the menu only when no other frame holds the lock, and keeps the lock set until
        // changeIsLocked runs.
        if (!isLocked) {
            isLocked = true;
            // textAdd is built here and in the other launch methods, but only launchGame appends
            // it to the text area.
            if (isDeveloppeur) {

                textAdd = textAdd + new String("change IHM status->ok\n");
            }
            mainMenuFrame.show();
            if (isDeveloppeur) {
                textAdd = textAdd + new String("launching frame->ok\n");
            }
        } else {

            if (isDeveloppeur) {
                // Writes straight to the main frame, so this developer message needs fenetre to be
                // non-null.
                fenetre.viewArea.append("impossible de lancer la frame : une frame est deja lancée\n");
            }
        }
    }

    /** lance la frame permettant de cree les differents personages
	 *
	 */
    public void launchCreatPerso() {
        String textAdd = "";
        if (!isLocked) {
            isLocked = true;
            if (isDeveloppeur) {

                textAdd = textAdd + new String("change IHM status->ok\n");
            }
            // Created on first use with the main menu as its owner, then reused on later calls.
            if (creatPersoFrame == null) {
                creatPersoFrame = new CreatPersoFrame(this, mainMenuFrame);
                creatPersoFrame.hide();
            }
            creatPersoFrame.show();
            if (isDeveloppeur) {
                textAdd = textAdd + new String("launching frame->ok\n");
            }
        } else {

            if (isDeveloppeur) {
                textAdd = textAdd + new String("impossible de lancer la frame : une frame est deja lancée\n");
            }
        }
    }

    /** lance la frame permetant de sauver la partie
	 *
	 */
    public void launchSaveGame() {
        // Unlike the other launch methods, this one neither checks nor sets isLocked, so the save
        // frame can open while another frame holds the lock.
        String textAdd = "";
        if (isDeveloppeur) {
            textAdd = textAdd + "change IHM status->ok\n";
        }
        // The save frame is tied to the main game frame and can only open once that frame exists.
        if (fenetre != null) {
            if (saveFrame == null) {
                saveFrame = new SaveGameFrame(this, fenetre);
                saveFrame.hide();
            }
            saveFrame.show();
            if (isDeveloppeur) {
                textAdd = textAdd + new String("launching frame->ok\n");
            }
        } else {
            if (isDeveloppeur) {
                textAdd = textAdd + new String("launching frame->error\nGame's main frame must be loaded to run this frame");
            }
        }
    }

    /** lance la frame permettant de lire les jeux sauvegardé lorsque le jeu est lancé
	 *
	 */
    public void launchLoadGameGame() {
        String textAdd = "";
        if (!isLocked) {
            isLocked = true;
            textAdd = textAdd + new String("change IHM status->ok\n");
            if (loadGameFrameGame == null) {
                loadGameFrameGame = new LoadGameFrame(this.getFenetre(), this);
                loadGameFrameGame.hide();
            }
            // refresh runs on every launch, not only at creation, so the list of saved games is
            // reread each time the frame opens.
            loadGameFrameGame.refresh();
            loadGameFrameGame.show();
            if (fenetre != null) {
                textAdd = textAdd + new String("launching frame->ok\n");
            }
        } else {

            if (isDeveloppeur) {
                textAdd = textAdd + new String("impossible de lancer la frame : une frame est deja lancée\n");
            }
        }
    }

    /** lance la frame permettant de lire les jeux sauvegardé depuis le  menu
	 *
	 */
    public void launchLoadGameMenu() {
        String textAdd = "";
        if (!isLocked) {
            isLocked = true;
            textAdd = textAdd + new String("change IHM status->ok\n");
            if (loadGameFrameMenu == null) {
                // Owned by the main menu so games can be loaded before any game frame exists.
                loadGameFrameMenu = new LoadGameFrame(mainMenuFrame, this);
                loadGameFrameMenu.hide();
            }
            loadGameFrameMenu.refresh();
            loadGameFrameMenu.show();
            if (fenetre != null) {
                textAdd = textAdd + new String("launching frame->ok\n");
            }
        } else {

            if (isDeveloppeur) {
                textAdd = textAdd + new String("impossible de lancer la frame : une frame est deja lancée\n");
            }
        }
    }

    /** lance la frame principal du jeu
	 */
    public void launchGame() {
        String textAdd = "";
        if (!isLocked) {
            isLocked = true;
            if (isDeveloppeur) {

                textAdd = textAdd + new String("change IHM status->ok\n");
            }
            // The game frame is built once and reused; the item view frame is rebuilt on every
            // successful launch.
            if (fenetre == null) {
                fenetre = new GameFrame(this);
            }
            itemViewFrame = new ItemViewFrame(fenetre);
            // Hides the menu, the loading dialog and the other secondary windows without echoing
            // the command, because fenetre now exists and the '@' is stripped.
            this.executeCommand("@hide all");
            // Gives the play area keyboard focus as soon as the frame is up.
            fenetre.zoneJeu.requestFocus();

            if (isDeveloppeur) {
                textAdd = textAdd + new String("launching frame->ok\n");
            }
        } else {

            if (isDeveloppeur) {
                textAdd = textAdd + new String("impossible de lancer la frame : une frame est deja lancée\n");
            }
        }
        fenetre.viewArea.append(textAdd);
    }

    // libere le verrou des frames pour pouvoir en lancer une autre
    public void changeIsLocked() {
        String textAdd = "";
        // Cleared without condition, so the next launch method can open its frame even if the
        // previous one is still visible.
        isLocked = false;
        if (fenetre != null) {
            if (isDeveloppeur) {
                textAdd = textAdd + new String("change IHM status->ok\n");
            }
            fenetre.viewArea.append(textAdd);

        }
    }

    public Room getFinalRoom() { return finalRoom; }

    public Room getFirstRoom() { return firstRoom; }

    public Hashtable getListRoom() { return listRoom; }

    public Player getPlayer() { return player; }

    public void setFinalRoom(Room finalRoom1) { finalRoom = finalRoom1; }

    public void setFirstRoom(Room firstRoom1) { firstRoom = firstRoom1; }

    public void setListRoom(Hashtable listRoom1) { listRoom = listRoom1; }

    public void setPlayer(Player player1) { player = player1; }

    public boolean isDeveloppeur() { return isDeveloppeur; }

    public void setIsDeveloppeur(boolean isDevel) { isDeveloppeur = isDevel; }

    public GameFrame getFenetre() { return this.fenetre; }

    /**
     * A frame assigned here is reused by launchGame, which only builds a new one when this field
     * is null.
     */
    public void setFenetre(GameFrame fen) { this.fenetre = fen; }

    public boolean isLockCommand() { return this.lockCommand; }

    /**
     * Besides PlayerIsDead and PlayerWin, this is the only way to clear the lock that changeRoom
     * sets before an ordeal.
     */
    public void setLockCommand(boolean b) { this.lockCommand = b; }

    public javax.swing.JDialog getFenetreLoading() { return this.fenetreLoading; }

    public void setFenetreLoading(javax.swing.JDialog dialog) { this.fenetreLoading = dialog; }

    public String getDungeonName() { return this.dungeonName; }

    /**
     * Changes the prefix of the default save and load name used when "save" or "load" is given no
     * name.
     */
    public void setDungeonName(String string) { this.dungeonName = string; }
}

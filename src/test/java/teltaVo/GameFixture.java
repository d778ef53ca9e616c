package teltaVo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import lorbeDor.OrdealFrame;

/**
 * What the tests share: a game started as the character window starts it, the player led through
 * a door, the windows and buttons found on screen, and dungeon folders of their own.
 */
public final class GameFixture {

    private GameFixture() {
    }

    /** Runs the action on Swing's event thread, as a click would, and waits for it. */
    public static void edt(Runnable action) {
        try {
            SwingUtilities.invokeAndWait(action);
        } catch (Exception e) {
            // invokeAndWait wraps what the action threw. The cause is unwrapped, so a failing
            // assert shows its own message. It must not be called from the event thread itself.
            throw new AssertionError(e.getCause() != null ? e.getCause() : e);
        }
    }

    /** A new game in the game window, started as CreatPersoFrame's "Commencer" starts it. */
    public static Game startGame(final String dungeon, final Player joueur) {
        final Game[] partie = new Game[1];
        edt(new Runnable() {
            public void run() {
                // The player is set before the dungeon is loaded and the game is unlocked before
                // launch, in the order "Commencer" uses.
                partie[0] = new Game();
                partie[0].setPlayer(joueur);
                partie[0].loadDungeonFromFile(dungeon);
                partie[0].changeIsLocked();
                partie[0].launchGame();
            }
        });
        return partie[0];
    }

    public static Room room(Game partie, String name) {
        return (Room) partie.getListRoom().get(name);
    }

    /** Puts the player on the cell (x, y) of the room, then runs the command (a move). */
    public static void from(final Game partie, final String room, final int x, final int y, final String command) {
        edt(new Runnable() {
            public void run() {
                Player joueur = partie.getPlayer();
                // The player is placed directly, without passing any door, so only the given
                // command is tested.
                joueur.setCurrentRoom(room(partie, room));
                joueur.setPosX(x);
                joueur.setPosY(y);
                partie.executeCommand(command);
            }
        });
    }

    public static void command(final Game partie, final String command) {
        edt(new Runnable() {
            public void run() {
                partie.executeCommand(command);
            }
        });
    }

    public static void click(final Container container, final String label) {
        final JButton bouton = button(container, label);
        if (bouton == null) {
            throw new AssertionError("no button " + label);
        }
        edt(new Runnable() {
            public void run() {
                // doClick(0) fires at once, without the visible pressed delay.
                bouton.doClick(0);
            }
        });
    }

    public static JButton button(Container container, String label) {
        return (JButton) find(container, JButton.class, label);
    }

    /** The first component of that type in the container (with that text, for a button). */
    public static Component find(Container container, Class type, String label) {
        Component[] components = container.getComponents();
        for (int i = 0; i < components.length; i++) {
            if (type.isInstance(components[i])
                    && (label == null || label.equals(((JButton) components[i]).getText()))) {
                return components[i];
            }
            if (components[i] instanceof Container) {
                // The search is depth first, in the containers' component order.
                Component found = find((Container) components[i], type, label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The window of that type on screen, the newest if there are several. */
    public static Window shown(Class type) {
        // An empty task on the event thread lets pending events finish first, so windows opened by
        // earlier actions are already showing.
        edt(new Runnable() {
            public void run() {
            }
        });
        Window[] windows = Window.getWindows();
        for (int i = windows.length - 1; i >= 0; i--) {
            if (type.isInstance(windows[i]) && windows[i].isShowing()) {
                return windows[i];
            }
        }
        return null;
    }

    /** The ordeal window that the game opened. */
    public static OrdealFrame ordeal(Game partie) {
        // Unlike shown, this does not wait for the event thread first.
        Window[] windows = Window.getWindows();
        for (int i = windows.length - 1; i >= 0; i--) {
            if (windows[i] instanceof OrdealFrame && windows[i].isShowing()
                    && ((OrdealFrame) windows[i]).getPartie() == partie) {
                return (OrdealFrame) windows[i];
            }
        }
        return null;
    }

    public static void closeAll() {
        edt(new Runnable() {
            public void run() {
                Window[] windows = Window.getWindows();
                for (int i = 0; i < windows.length; i++) {
                    // Every window is disposed, so windows left by one test cannot be found by the
                    // next.
                    windows[i].dispose();
                }
            }
        });
    }

    /** A copy of the shipped dungeon under maps/, for a test that writes its high scores. */
    public static File copyDungeon(String name) throws IOException {
        File copie = new File("maps/" + name);
        copie.mkdirs();
        File[] files = new File("maps/hantedDungeon").listFiles();
        for (int i = 0; i < files.length; i++) {
            // Files.copy fails if a file is already there, so a folder left by an earlier run
            // makes the copy fail. Only the top-level files are copied.
            Files.copy(files[i].toPath(), new File(copie, files[i].getName()).toPath());
        }
        return copie;
    }

    public static void delete(File file) {
        // listFiles gives null for a plain file or a missing path, so these are just deleted.
        File[] files = file.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            delete(files[i]);
        }
        file.delete();
    }
}

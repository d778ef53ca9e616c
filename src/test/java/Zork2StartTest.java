/*
 * Starting the program through Zork2.main must put a main menu window on screen whose "Nouvelle
 * partie" button is enabled, and every window is disposed after the test.
 */
import static org.junit.Assert.assertTrue;

import java.awt.Window;

import lorbeDor.MainMenuFrame;

import org.junit.After;
import org.junit.Test;

import teltaVo.GameFixture;

public class Zork2StartTest {

    @After
    public void tearDown() {
        GameFixture.closeAll();
    }

    @Test
    public void theStartOpensTheMainMenu() {
        Zork2.main(new String[0]);
        Window menu = GameFixture.shown(MainMenuFrame.class);
        assertTrue(menu != null);
        assertTrue(GameFixture.button(((MainMenuFrame) menu).getContentPane(), "Nouvelle partie").isEnabled());
    }
}

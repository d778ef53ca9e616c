package teltaVo;

import org.junit.After;

/**
 * A test that plays in the shipped dungeon, in a game of its own, started as a player starts it.
 */
public abstract class InAGame {

    /**
     * JUnit builds a new instance for every test, so each test gets a fresh game and player.
     */
    protected Game partie = GameFixture.startGame("hantedDungeon", new Player("Junit", 50, 50, 50, 50));
    protected Player joueur = partie.getPlayer();

    @After
    public void closeWindows() {
        GameFixture.closeAll();
    }
}

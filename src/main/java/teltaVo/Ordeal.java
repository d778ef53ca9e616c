/*
 * Abstract base for a trial in the game. It holds a name, a description and a Reward. Subclasses
 * define how the trial runs against a Game, how success is recorded and how the reward is applied.
 */
package teltaVo;

public abstract class Ordeal {

  protected String name;
  protected String description;
  protected Reward recompense;

  public abstract void ordealSuccess(boolean success);
  public abstract void doOrdeal(Game game);
  public abstract void appReward();

  public String getDescription() {
    return description; }
  public String getName() {
    return name; }
  public Reward getRecompense() {
    return recompense; }

  public void setDescription(String description) {
    this.description = description; }
  public void setName(String name) {
    this.name = name; }
  public void setRecompense(Reward recompense) {
    this.recompense = recompense; }
}

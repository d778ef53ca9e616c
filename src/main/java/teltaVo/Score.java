package teltaVo;

/**
 * Holds a score that never goes below zero.
 */
public class Score
{

	/* score actuel represente par un long */
	private long value;

	/* contructeur par defaut */
	public Score(){
		value = 0;
	}

	/* contructeur */
	public Score(final long value){
		this.value = value;
	}

	/* ajouter des points */
	public void addPoint(final long addScore){
		/* se charge de verifier que le score n'est pas negatif */
		this.setValue(this.value + addScore);
	}

	/* getter */
	public long getValue()
	{
		return value;
	}

	/* setter */
	public void setValue(final long value)
	{
		// Negative values are silently ignored, and that includes a long that overflowed during
		// addPoint.
		if(value >= 0)this.value = value;
	}
}

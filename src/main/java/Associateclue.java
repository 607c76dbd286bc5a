import java.io.Serializable;

// A block that a clue sets along with it: the main option of the clue
// against option optidx of category catidx, set to status boolopt.

public class Associateclue implements Serializable
{
	int catidx;
	int optidx;
	int boolopt;

	/**
	 * Arguments are stored as given, with no range check.
	 */
	Associateclue(int catidx, int optidx, int boolopt)
	{
		this.catidx=catidx;
		this.optidx=optidx;
		this.boolopt=boolopt;
	}

	public int get_assoc_boolopt()
	{
		return boolopt;
	}
}

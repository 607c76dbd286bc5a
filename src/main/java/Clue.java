import java.io.Serializable;
import java.util.Vector;

// One clue from the clue builder: a main option (Category 1 / Option 1),
// IS or IS NOT, and the compared options joined by AND or OR. Option 2
// is the first compared option, the extra rows follow it in the same lists.

public class Clue implements Serializable
{
	/**
	 * Everything held here is serializable (Strings, Vectors, Integers, Associateclue), so a whole
	 * clue can be written out as an object.
	 */
	String maincat1_name;
	int maincat1_idx;
	String mainopt1_name;
	int mainopt1_idx;

	/**
	 * The four lists run in parallel: entry j of each describes the same compared option, so they
	 * must always grow and shrink together.
	 */
	Vector<String> addt_catname=new Vector<String>();
	Vector<Integer> addt_catidx=new Vector<Integer>();
	Vector<String> addt_optname=new Vector<String>();
	Vector<Integer> addt_optidx=new Vector<Integer>();

	int and_or;                   //0 blank, 1 AND, 2 OR
	int boolopt;                  //0 IS, 1 IS NOT
	boolean pending=false;        //an OR clue across categories waits for the solver

	Vector<Associateclue> assoc_clues=new Vector<Associateclue>();

	public void setcategory1(String catname, int catidx, String optname, int optidx)
	{
		maincat1_name=catname;
		maincat1_idx=catidx;
		mainopt1_name=optname;
		mainopt1_idx=optidx;
	}

	/**
	 * Option 2 is only the first extra entry, at index 0 of the four lists.
	 */
	public void setcategory2(String catname, int catidx, String optname, int optidx)
	{
		setaddit_cat(catname,catidx,optname,optidx);
	}

	public void setaddit_cat(String catname, int catidx, String optname, int optidx)
	{
		addt_catname.add(catname);
		addt_catidx.add(catidx);
		addt_optname.add(optname);
		addt_optidx.add(optidx);
	}

	/**
	 * j must be valid in all four lists; the later entries shift down by one.
	 */
	public void deleteaddit_cat(int j)
	{
		addt_catname.removeElementAt(j);
		addt_catidx.removeElementAt(j);
		addt_optname.removeElementAt(j);
		addt_optidx.removeElementAt(j);
	}

	public void setand_or(int andor)
	{
		and_or=andor;
	}

	public int getand_or()
	{
		return and_or;
	}

	public void setbooleanoption(int option)
	{
		boolopt=option;
	}

	public int getbooleanoption()
	{
		return boolopt;
	}

	public void add_associate_clue(int catidx, int optidx, int boolopt)
	{
		assoc_clues.add(new Associateclue(catidx,optidx,boolopt));
	}
}

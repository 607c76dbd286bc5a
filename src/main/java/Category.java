// A category of the puzzle (e.g. Pet) with its id and the names of its options.

public class Category
{
	String cat_name;
	String[] options;
	int id;

	Category(int opt_num)
	{
		options=new String[opt_num];
	}

	public void setCat_name(String name)
	{
		cat_name=name;
	}

	public void setoptions(String[] optionnames)
	{
		// Replaces the array made by the constructor, so its length need not match opt_num.
		options=optionnames;
	}

	public void setid(int catid)
	{
		id=catid;
	}

	public int getid()
	{
		return id;
	}

	public String getOpt_name(int idx)
	{
		return options[idx];
	}
}

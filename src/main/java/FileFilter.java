import java.io.File;

// Lets the file chooser show folders and saved grids (.lps files).

public class FileFilter extends javax.swing.filechooser.FileFilter
{
	public boolean accept(File file)
	{
		// Folders pass so the user can move between them; the extension check ignores case, so
		// "A.LPS" is shown too.
		return file.isDirectory() || file.getName().toLowerCase().endsWith(".lps");
	}

	public String getDescription()
	{
		return "Logic Puzzle Solver grids (*.lps)";
	}
}

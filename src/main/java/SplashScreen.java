/*
 * Starts the program on the Swing event thread with a home window whose two buttons lead to
 * asknewgrid and askloadgrid. asknewgrid collects the counts and names through repeated input
 * dialogs (asknumber, asknames) and passes them to newgrid, which builds a UserControls and a
 * Maingrid from them. askloadgrid picks a .lps file, and loadgrid reads it line by line: the
 * counts, the names, the statuses of each region's blocks, the clue bank lines, then a number that
 * says whether serialized clues sit in a second file named after it. Both paths end in showgrid,
 * which shows the grid and hides this window.
 */
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

// The home page and the start of the program: New Grid asks for the
// categories and options and opens a grid, Load Grid opens a saved grid.

public class SplashScreen extends JFrame
{
	SplashScreen myhomescreen;        // the home page, where a grid goes back to
	/**
	 * Set only by newgrid; loadgrid builds its own UserControls for the loaded grid and leaves
	 * this field as it was.
	 */
	UserControls usercontrols;        // clue builder of the grid being built

	JButton newgridbut=new JButton("New Grid");
	JButton loadgridbut=new JButton("Load Grid");

	SplashScreen()
	{
		myhomescreen=this;
		setTitle("Logic Puzzle Solver");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		JLabel title=new JLabel("Logic Puzzle Solver",SwingConstants.CENTER);
		title.setFont(new Font("Tahoma",Font.BOLD,20));
		// Three equal rows, 10 pixels apart: the title, then the two buttons.
		JPanel panel=new JPanel(new GridLayout(3,1,10,10));
		panel.add(title);
		panel.add(newgridbut);
		panel.add(loadgridbut);
		add(panel);

		newgridbut.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
				asknewgrid();
			}
		});
		loadgridbut.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
				askloadgrid();
			}
		});
		setSize(400,250);
		setLocationRelativeTo(null);
	}

	/**
	 * The home page is built and shown on the event thread, as Swing components are meant to be.
	 */
	public static void main(String[] args)
	{
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				new SplashScreen().setVisible(true);
			}
		});
	}

	// asks for the counts and the names; Cancel on any question drops the new grid
	Maingrid asknewgrid()
	{
		// asknumber gives -1 only for Cancel and otherwise a number of at least 2, so the test
		// below catches just Cancel.
		int numcat=asknumber("Number of categories:");
		if (numcat<0) return null;
		int numopt=asknumber("Number of options in each category:");
		if (numopt<0) return null;

		// asknames returns exactly numopt names for every category, so all option arrays have one
		// length, which newgrid relies on when it takes options[0].length as the option count.
		String[] categories=new String[numcat];
		String[][] options=new String[numcat][];
		for (int i=0;i<numcat;i++)
		{
			String[] name=asknames("Name of category "+(i+1)+":",1);
			if (name==null) return null;
			categories[i]=name[0];
			options[i]=asknames("The "+numopt+" options of "+categories[i]+", separated by commas:",numopt);
			if (options[i]==null) return null;
		}
		return newgrid(categories,options);
	}

	int asknumber(String question)
	{
		while (true)
		{
			// A null answer means Cancel; anything else loops until it parses.
			String answer=JOptionPane.showInputDialog(this,question);
			if (answer==null) return -1;
			try
			{
				int number=Integer.parseInt(answer.trim());
				// "three" fails to parse and "1" parses but is below 2; both fall through to the
				// message and the same question again.
				if (number>=2) return number;
			}
			catch (NumberFormatException e)
			{
			}
			JOptionPane.showMessageDialog(this,"Please enter a whole number of 2 or more.");
		}
	}

	// asks until count names, none of them empty, are given
	String[] asknames(String question, int count)
	{
		while (true)
		{
			String answer=JOptionPane.showInputDialog(this,question);
			if (answer==null) return null;
			// The limit -1 keeps trailing empty pieces, so "cat,dog," gives three names, the last
			// empty, which then fails the empty check instead of passing as two.
			String[] names=answer.split(",",-1);
			boolean ok=(names.length==count);
			// Every piece is trimmed before it is checked, so "Ann, Bob,Cy" yields Ann, Bob and
			// Cy.
			for (int i=0;i<names.length;i++)
			{
				names[i]=names[i].trim();
				if (names[i].isEmpty()) ok=false;
			}
			if (ok) return names;
			JOptionPane.showMessageDialog(this,count==1 ? "Please enter a name." : "Please enter "+count+" names, separated by commas.");
		}
	}

	// builds the grid for these names, shows it and hides the home page
	Maingrid newgrid(String[] categories, String[][] options)
	{
		usercontrols=new UserControls(categories,options);
		// The option count comes from the first category; asknewgrid and loadgrid both give every
		// category that many names.
		Maingrid grid=new Maingrid(categories.length,options[0].length,this);
		grid.setcategories(categories);
		grid.initializeComponents();
		grid.generategrid(options);
		showgrid(grid);
		return grid;
	}

	void showgrid(Maingrid grid)
	{
		grid.setVisible(true);
		setVisible(false);
	}

	void askloadgrid()
	{
		JFileChooser fc=new JFileChooser();
		// The chooser opens in the working folder and lists only folders and .lps files.
		fc.setCurrentDirectory(new File("."));
		fc.setFileFilter(new FileFilter());
		if (fc.showOpenDialog(this)!=JFileChooser.APPROVE_OPTION) return;
		try
		{
			// Any failure while reading, such as a number that won't parse, a file that ends early
			// or a missing _cluedata file, lands in the catch, and the home page stays up because
			// showgrid is never reached.
			loadgrid(fc.getSelectedFile());
		}
		catch (Exception e)
		{
			JOptionPane.showMessageDialog(this,"Could not read the grid file: "+fc.getSelectedFile());
		}
	}

	// reads a grid in the order Maingrid.writetoFile writes it, and its clues
	// from the file beside it, then shows it
	Maingrid loadgrid(File file) throws IOException, ClassNotFoundException
	{
		// The reader is closed in the finally below, whether the load succeeds or throws.
		BufferedReader in=new BufferedReader(new FileReader(file));
		try
		{
			// Line one is the number of categories and line two the options per category; the
			// category names follow, then the option names category by category.
			int numcat=Integer.parseInt(in.readLine().trim());
			int numopt=Integer.parseInt(in.readLine().trim());
			String[] categories=new String[numcat];
			for (int i=0;i<numcat;i++)
			{
				categories[i]=in.readLine();
			}
			String[][] options=new String[numcat][numopt];
			for (int i=0;i<numcat;i++)
			{
				for (int j=0;j<numopt;j++)
				{
					options[i][j]=in.readLine();
				}
			}

			// the same triangle as Maingrid's first constructor: row r holds numcat-1-r regions
			gridblock[][] regions=new gridblock[numcat-1][];
			for (int r=0;r<numcat-1;r++)
			{
				regions[r]=new gridblock[numcat-1-r];
				for (int j=0;j<regions[r].length;j++)
				{
					// Each region needs numopt lines of numopt space-separated statuses (1 false,
					// 2 true, 3 blank), one line per block row; 3 categories of 4 options give 3
					// regions and so 12 status lines.
					regions[r][j]=new gridblock(numopt,r,j,r+1,numcat-r);
					for (int k=0;k<numopt;k++)
					{
						String[] statuses=in.readLine().trim().split(" ");
						for (int l=0;l<numopt;l++)
						{
							regions[r][j].myblocks[k][l].setblock(Integer.parseInt(statuses[l]));
						}
					}
				}
			}

			UserControls userc=new UserControls(categories,options);
			// A count line, then that many clue bank lines, each added as it stands.
			int banksize=Integer.parseInt(in.readLine().trim());
			for (int i=0;i<banksize;i++)
			{
				userc.cluebank.add(in.readLine());
			}

			// The list stays empty unless the next number is above 0; in that case one serialized
			// List of clues is read from the path plus "_cluedata", which works because Clue and
			// Associateclue are Serializable.
			List list=new ArrayList();
			if (Integer.parseInt(in.readLine().trim())>0)
			{
				ObjectInputStream cluein=new ObjectInputStream(new FileInputStream(file.getPath()+"_cluedata"));
				list=(List)cluein.readObject();
				cluein.close();
			}

			// The grid gets the regions read above and the loaded clues before generategrid, and
			// is then shown in place of this window.
			Maingrid grid=new Maingrid(numcat,numopt,regions,categories,userc,this);
			grid.setclues(list);
			grid.generategrid(options);
			showgrid(grid);
			return grid;
		}
		finally
		{
			in.close();
		}
	}
}

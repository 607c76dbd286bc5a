import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.Border;

// This is the main class for a puzzle grid. It holds all the functionality
// to display the puzzle grid and its affiliated gui components, it controls
// all the grids methods such as loading, saving, solving step by step
// or all at once.  It also holds the controls for entering clues.

public class Maingrid extends JFrame
{
	gridblock gridregions[][];        // holds all grid region objects
	String optionnames[][];
	UserControls usercontrols;       // holds control window

	int rowcounter=0;
	int xpos;		           //position of each block within grid...eg. 1 of 10,2 of 11
	int ypos;
	int width;                        //width of the grid
	int hieght;                       //height of the grid
	int numofcat;                     //the number of categories
	int numofopt;                     //number of options per category
	String[] categorynames;           //names of the different categories

	globals Globals=new globals();

	GridBagLayout buttongridbag=new GridBagLayout();
	GridBagConstraints button_constr=new GridBagConstraints();

	GridBagLayout v_lbls_gridbag=new GridBagLayout();
	GridBagConstraints v_lbls_constr=new GridBagConstraints();

	GridBagLayout horz_lbls_gridbag=new GridBagLayout();
	GridBagConstraints horz_lbls_constr=new GridBagConstraints();

	GridBagLayout this_gridbag=new GridBagLayout();
	GridBagConstraints this_constr=new GridBagConstraints();

	JPanel buttonpanel=new JPanel();
	JPanel horiz_lbls_panel=new JPanel();
	JPanel vert_lbls_panel=new JPanel();
	JPanel controlbut_panel=new JPanel();

	JButton stepsolvebut=new JButton("Step Solve >>");
	JButton resetbut=new JButton("Reset Grid");
	JButton undobut=new JButton("Undo");
	JButton redobut=new JButton("Redo");
	JButton allsolve=new JButton("All Solve");
	JButton savebut=new JButton("Save Grid to File");
	JButton exit_homebut=new JButton("Go Back to HomePage");

	JFileChooser filechooser;
	FileFilter filefilter;
	File defaultfile;
	Writer output;

	Vector<gridaction> undostack=new Vector<gridaction>();
	Vector<gridaction> redostack=new Vector<gridaction>();

	Vector<Clue> clues=new Vector<Clue>();

	JCheckBox autocompletecb;

	SplashScreen myhomescreen;
	SplashScreen thisgridscreen;

	boolean conflictexists=false;

	int optrowidx,optcolidx,cat1idx,cat2idx;

	Maingrid(int numcat, int numopt, SplashScreen gridscreen)
	{
		myhomescreen=gridscreen.myhomescreen;
		usercontrols=gridscreen.usercontrols;
		thisgridscreen=gridscreen;

		setLayout(null);
		setTitle("Logic Puzzle Solver");
		numofcat=numcat;
		numofopt=numopt;
		categorynames=new String[numofcat];             //construct an array object for the category names
		rowcounter=0;
		// Regions form a triangle: row r has numofcat-1-r regions. With 4 categories that is rows
		// of 3, 2 and 1, which is 6 regions, one per category pair.
		gridregions=new gridblock[numofcat-1][];         //construct an array object for the gridblocks  (must add either a 2d array of gridblock objects or another array object)
		for (int i=numofcat-1;i>0;i--)
		{
			gridregions[rowcounter]=new gridblock[i];
			for (int j=0;j<gridregions[rowcounter].length;j++)
			{
				// The last two arguments are categories rowcounter+1 and i+1, so each row pairs
				// one category with every later one, starting from the highest.
				gridregions[rowcounter][j]=new gridblock(numofopt,rowcounter,j,rowcounter+1,i+1);
			}
			rowcounter++;
		}
	}

	Maingrid(int numcat, int numopt, gridblock[][] ingridregions, String categorys[], UserControls userc,SplashScreen homescreen)
	{
		myhomescreen=homescreen;
		numofcat=numcat;
		numofopt=numopt;
		gridregions=ingridregions;

		categorynames=new String[categorys.length];
		for (int i=0;i<categorys.length;i++)
		{
			categorynames[i]=categorys[i];
		}
		usercontrols=userc;
		initializeComponents();
	}

	private class Addcluebuthandler implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			Clue a_clue=new Clue();

			String main_cat1_name=(String)usercontrols.Cat1_dropd.getSelectedItem();
			// The category lists start with a placeholder entry, so one is subtracted to get the
			// category id; the option lists have none, so their indexes are used as is.
			int main_cat1idx=usercontrols.Cat1_dropd.getSelectedIndex()-1;
			String main_cat2_name=(String)usercontrols.cat2dropd.getSelectedItem();
			int main_cat2idx=usercontrols.cat2dropd.getSelectedIndex()-1;
			String opt1name=(String)usercontrols.Opt1dropd.getSelectedItem();
			int opt1idx=usercontrols.Opt1dropd.getSelectedIndex();
			String opt2name=(String)usercontrols.opt2dropd.getSelectedItem();
			int opt2idx=usercontrols.opt2dropd.getSelectedIndex();

			a_clue.setcategory1(main_cat1_name,main_cat1idx,opt1name,opt1idx);
			a_clue.setcategory2(main_cat2_name,main_cat2idx,opt2name,opt2idx);
			a_clue.setand_or(usercontrols.andordropd.getSelectedIndex());
			a_clue.setbooleanoption(usercontrols.booloptdropd.getSelectedIndex());

			int numof_addtcats=usercontrols.additional_cats.size();

			boolean samecategory=true;


			if (numof_addtcats>0)
			{
				int curr_cat_idx=main_cat2idx;

				JComboBox combobx;

				for (int i=0;i<numof_addtcats;i++) {

					combobx=usercontrols.additional_cats.elementAt(i);

					// Index 0 is the placeholder, so unfilled extra rows add nothing to the clue.
					if (combobx.getSelectedIndex() != 0)  // if the selected index is not "select" the add a category
																			// at filter only those that have catgegories (not blank)
					{
						String catname = (String) usercontrols.additional_cats.elementAt(i).getSelectedItem();

						int catidx = usercontrols.additional_cats.elementAt(i).getSelectedIndex() - 1;

						if (curr_cat_idx != catidx)   //new category choosen
						{
							samecategory = false;
						}

						String optname = (String) usercontrols.additional_opts.elementAt(i).getSelectedItem();
						int optidx = usercontrols.additional_opts.elementAt(i).getSelectedIndex();

						a_clue.setaddit_cat(catname, catidx, optname, optidx);
					}
				}
				// if we have a or, with a false option
				// then mark that we found a pending clue
				if (a_clue.getand_or()==2 && a_clue.getbooleanoption()==0)
				{
						a_clue.pending=true;
						// When every extra option lies in one category, each option of that
						// category not named in the clue can be marked at once as an associated
						// false, so the clue is no longer pending.
						if (samecategory)
						{
							boolean found=false;
							a_clue.pending=false;

							// add clues to the set the other blocks within a category to false
							for (int optionidx=0;optionidx<numofopt;optionidx++)          // get list current choice from the comparison category
							{
								found=false;
								for (int j=0;j<a_clue.addt_catidx.size();j++)
								{
									if (a_clue.addt_optidx.elementAt(j)==optionidx)
									{
										found=true;
									}
								}
								if (!found)
								{
									// Associated clues always use the category of the first extra
									// option, which matches the others only because samecategory
									// held.
									a_clue.add_associate_clue(a_clue.addt_catidx.elementAt(0),optionidx,1);
								}
							}
						}

				}
				else  //mark pending to false
				{
					a_clue.pending=false;
				}
			}

			if (usercontrols.addcluetocluebank())
			{
				clues.add(a_clue);
				usercontrols.resetusercontrolpanel();
			}
		}
	}

	private class Allsolvebuthandler implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			solvepuzzle();
		}
	}

	// assuming we know something about pending clues  call checkpendingclues()
	// checkpendingclues() will rid of options that have already come through
	// on a single clue, and set trues for options that have come through
	// on the other options.
	public boolean checkpendingclues()
	{
		Clue aclue;
		boolean modified=false;
		for (int i=0;i<clues.size();i++)
		{
			aclue=clues.elementAt(i);
			if (aclue.pending )
			{
				int maincat1=aclue.maincat1_idx;	// the two comparison categories
				int opt1idx=aclue.mainopt1_idx;
				int status=0;			//pull the status and store it in this anyway
											//this will tell us if we know something so that
											//we aren't doing operations on the grid

				if (aclue.addt_catidx.size()==1)	//if there is only one additional category
				{

					boolean trueblockfound=false;
					int addcatidx=aclue.addt_catidx.lastElement();
					int addoptidx=aclue.addt_optidx.lastElement();

					// Scans both the row and the column through the candidate block; a true
					// anywhere else there means the pending option cannot also be true.
					for (int j=0;j<numofopt;j++)
					{
						status=getblockstatus(maincat1,j,addcatidx,addoptidx);
						if (status==2 && j!=opt1idx)
						{
							trueblockfound=true;
						}
						status=getblockstatus(maincat1,opt1idx,addcatidx,j);
						if (status==2 && j!=addoptidx)
						{
							trueblockfound=true;
						}
					}
					// if we found the truth in some other block then
					// when have a conflict
					if (trueblockfound)
					{
						showMessage("Pending Clue Conflict found");
					}
					else
					{
						setblockstatus(maincat1,opt1idx, addcatidx,addoptidx, 2);
						modified=true;
						aclue.pending=false;
					}

				}
				else if (aclue.addt_catidx.size()>1)			//if there is more than one additional category
				{
					// check to see if we get any avail information (if the condition hasn't been met yet)
					int size=aclue.addt_catidx.size();
					// size shrinks as options are deleted, but j still advances, so the option
					// that slides into a deleted slot is skipped until the next call.
					for (int j=0;j<size;j++)		// check each condition in the pending clue
					{
						int addcatidx=aclue.addt_catidx.elementAt(j);
						int addoptidx=aclue.addt_optidx.elementAt(j);

						status=getblockstatus(maincat1,opt1idx,addcatidx,addoptidx);
						if (status==1)		//we know 1 of them is false
						{
							aclue.deleteaddit_cat(j);      //delete that additional category at that index
							modified=true;
							size--;
						}
						if (status==2)      // we know 1 of them is true
						{
							aclue.pending=false;
						}
					}
				}

			} //end if pending
		}
		return modified;
	}

	private class Deletecluebuthandler implements   ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			if ((clues.size()>0)&&(usercontrols.cluebank.getSelectedIndex()!=-1))
			{
				// The clue list and the clue bank must stay in step by index, so the same selected
				// index is removed from both.
				clues.remove(usercontrols.cluebank.getSelectedIndex());
				int indx=usercontrols.cluebank.getSelectedIndex();
				usercontrols.cluebank.remove(indx);
			}
		}
	}

	private class ExitbutHandler implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
		    gotohomescreen();
		}
	}   //end exitbutHandler()

	/**
	 * Looks up a block by category and option indexes in either order, because each category pair
	 * is stored once, with the lower id as the first side. Returns 0 when no region matches, such
	 * as when both categories are the same.
	 */
	public int getblockstatus(int cat1idx, int opt1idx,int cat2idx, int opt2idx)
	{
		int blockstatus=0;
		for (int i=0;i<gridregions.length;i++)
		{
			for (int j=0;j<gridregions[i].length;j++)
			{
				int cid1=gridregions[i][j].cat1.getid();
				int cid2=gridregions[i][j].cat2.getid();
				if ((cat1idx==cid1)&&(cat2idx==cid2) )
				{

					blockstatus=gridregions[i][j].getblockstatus(opt1idx,opt2idx);
				}
				// A reversed pair swaps the option indexes so they still point at row and column
				// of the stored region.
				if ((cat2idx==cid1)&&(cat1idx==cid2))
				{

					blockstatus=gridregions[i][j].getblockstatus(opt2idx,opt1idx);
				}
			}
		}
		return blockstatus;
	}

	// updates all the regions in the grid and check to
	// see if any of them are completed
	public boolean gridcomplete()
	{
		boolean complete=true;
		for (int i=0;i<(numofcat-1);i++)
		{
			for (int j=0;j<gridregions[i].length;j++)
			{
				if (!(gridregions[i][j].iscomplete())) complete=false;
			}
		}
		return complete;
	}

	private class Gridbuthandler implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			undobut.setEnabled(true);

			((Block)(event.getSource())).block_click();

			Block ablock = (Block)(event.getSource());

			int ridx1=ablock.regionidx1;
			int ridx2=ablock.regionidx2;
			int bidx1=ablock.index1;
			int bidx2=ablock.index2;
			int currbstatus=ablock.status;

			// The recorded status is read after block_click, so it is the new state; redo
			// reapplies it while undo always restores blank.
			undostack.add(new gridaction(currbstatus,ridx1,ridx2,bidx1,bidx2,ablock.comp_or_user));
			// A new click starts a new history, so nothing undone before it can be redone.
			redostack.clear();
			redobut.setEnabled(false);
		}
	}

	public void initializeComponents()
	{

 		setLayout(null);
 		width=1260;
 		hieght=870;


 		BufferedImage image= null;
 		try
 		{
 			image= ImageIO.read(getClass().getResource("question-mark-red.jpg"));
 		}
 			catch(IOException e)
 			{
 				e.printStackTrace();
 			}
 		setIconImage(image);

 		setTitle("Logic Puzzle Solver");
 		setSize(width,hieght);

 		vert_lbls_panel.setBackground(Color.WHITE);
 		vert_lbls_panel.setLayout(v_lbls_gridbag);
 		Dimension vert_panel_d=new Dimension(80,Globals.offset*(numofcat-1)*numofopt);
 		vert_lbls_panel.setPreferredSize(vert_panel_d);
 		v_lbls_constr.weighty=.5;
 		v_lbls_constr.anchor=GridBagConstraints.WEST;

 		buttonpanel.setOpaque(false);

 		buttonpanel.setLayout(buttongridbag);

 		Dimension button_panel_d=new Dimension ((numofopt)*Globals.offset*(numofcat-1),(numofopt)*Globals.offset*(numofcat-1));
 		buttonpanel.setPreferredSize(button_panel_d);

 		Dimension horiz_panel_d=new Dimension (((Globals.offset*(numofcat-1))*numofopt)+50,100);
 		horiz_lbls_panel.setPreferredSize(horiz_panel_d);
 		horiz_lbls_panel.setBackground(Color.WHITE);

 		// Construct all the handler objects
 		Stepsolvebuthandler stephandler= new Stepsolvebuthandler( );
 		Resetbuthandler resetbuthandler= new Resetbuthandler();
 		Undobuthandler undobuthandler=	new Undobuthandler();
 		Redobuthandler redobuthandler=	new Redobuthandler();
 		SavebutHandler savebuthandler=	new SavebutHandler();
 		ExitbutHandler exitbuthandler=	new ExitbutHandler();
 		Addcluebuthandler addcluebuthandler=    new Addcluebuthandler();
 		Deletecluebuthandler deletecluebuthandler=new Deletecluebuthandler();
 		Allsolvebuthandler allsolvebuthandler=new Allsolvebuthandler();
 		Submitcluebuthandler submitbuthandler=new Submitcluebuthandler();
 		// Add listeners to the components

 		usercontrols.deleteclue.addActionListener(deletecluebuthandler);
 		usercontrols.Applybut.addActionListener(submitbuthandler);
 		stepsolvebut.addActionListener(stephandler);
 		Dimension component_d=new Dimension(120,20);
 		Dimension component_d2=new Dimension(60,50);

 		stepsolvebut.setPreferredSize(component_d);
 		resetbut.addActionListener(resetbuthandler);
 		Dimension componentsize=component_d.getSize();
 		Dimension componentsize2=component_d2.getSize();

 		Dimension panelsize=new Dimension(150,400);

 		controlbut_panel.setBounds(650,370,panelsize.width+5,panelsize.height);

 		Border bevel=BorderFactory.createRaisedBevelBorder();
 		controlbut_panel.setBorder(bevel);


 		undobut.setBounds(0,200,componentsize2.width,componentsize2.height);
 		undobut.addActionListener(undobuthandler);
 		undobut.setEnabled(false);

 		redobut.setBounds(60,200,componentsize2.width,componentsize2.height);
 		redobut.addActionListener(redobuthandler);
 		redobut.setEnabled(false);

 		Dimension d2=exit_homebut.getPreferredSize();
 		exit_homebut.setBounds(650,575,d2.width,d2.height);
 		exit_homebut.addActionListener(exitbuthandler);

 		stepsolvebut.setBounds(0,0,componentsize.width,componentsize.height);

 		resetbut.setBounds(650,620,d2.width,d2.height);

 		savebut.setBounds(650,550,d2.width,d2.height);
 		savebut.addActionListener(savebuthandler);

 		allsolve.addActionListener(allsolvebuthandler);
 		allsolve.setBounds(0,300,componentsize.width,componentsize.height);

 		controlbut_panel.add(stepsolvebut);
 		controlbut_panel.add(undobut);
 		controlbut_panel.add(redobut);
 		controlbut_panel.add(allsolve);

 		add(resetbut);
 		add(savebut);
 		add(exit_homebut);

 		filechooser=new JFileChooser();

 		Dimension size=usercontrols.getPreferredSize();
 		usercontrols.setBounds(838,20,size.width,size.height);

 		add(controlbut_panel);
 		add(usercontrols);

 		usercontrols.addcluebut.addActionListener(addcluebuthandler);

 		filefilter=new FileFilter();
 		defaultfile=new File("grid.lps");
    }

	void generategrid(String[][] options)
	{
		optionnames=options;
		xpos=0;
		ypos=35;

		int cat1index=0;
		// Columns run from the last category downward, so column j of each row holds category
		// numofcat-1-j; stepsolve relies on this layout.
		int cat2index=numofcat-1;
		int xposlbl=60;
		int yposlbl=20;

		Diagonallabel[] diag_lbls=new Diagonallabel[(numofcat-1)*numofopt];
		JLabel[] cat_lbls=new JLabel[(numofcat-1)*numofopt];

		Gridbuthandler gridbuthandler=new Gridbuthandler();
		int vert_lbl_counter=0;
		int horz_lbl_counter=0;

		for (int i=0;i<numofcat-1;i++)                                      //for each region
		{
			for (int j=0;j<gridregions[i].length;j++)                  //for each block within a region
			{
				gridregions[i][j].cat1.setCat_name(categorynames[cat1index]);
				gridregions[i][j].cat1.setoptions(options[cat1index]);
				gridregions[i][j].cat1.setid(cat1index);

				gridregions[i][j].cat2.setCat_name(categorynames[cat2index]);
				gridregions[i][j].cat2.setoptions(options[cat2index]);
				gridregions[i][j].cat2.setid(cat2index);
				for (int k=0;k<numofopt;k++)
				{
					for (int l=0;l<numofopt;l++)
					{
						gridregions[i][j].myblocks[k][l].addActionListener(gridbuthandler);
						gridregions[i][j].myblocks[k][l].setoptionnames(gridregions[i][j].cat1.getOpt_name(k),gridregions[i][j].cat2.getOpt_name(l));
					}
				}
				// Only the top row has every second category, so it alone supplies the diagonal
				// labels across the top.
				if (i==0)   //load the horizontal catagory labels
				{
					for (int k=0;k<numofopt;k++)
					{
						diag_lbls[horz_lbl_counter]=new Diagonallabel(gridregions[i][j].cat2.getOpt_name(k));
						diag_lbls[horz_lbl_counter].setLocation(xposlbl,yposlbl);
						diag_lbls[horz_lbl_counter].setSize(Globals.textbx_width,60);

						add(diag_lbls[horz_lbl_counter]);
						diag_lbls[horz_lbl_counter].repaint();
						xposlbl+=Globals.offset;
						horz_lbl_counter++;
					}
				}
				// The first column of each row carries that row's first category, so vertical
				// labels come from it once per row.
				if (j==0)   //load the vertical category labels
				{
					for (int k=0;k<numofopt;k++)
					{
					     cat_lbls[vert_lbl_counter]=new JLabel(gridregions[i][j].cat1.getOpt_name(k));
					     cat_lbls[vert_lbl_counter].setSize(40,10);

					     v_lbls_constr.gridx=0;
					     v_lbls_constr.gridy=vert_lbl_counter;
					     v_lbls_gridbag.setConstraints(cat_lbls[vert_lbl_counter],v_lbls_constr);
						 vert_lbls_panel.add(cat_lbls[vert_lbl_counter]);
						 vert_lbl_counter++;
					}
				}

				button_constr.gridx=xpos;
				button_constr.gridy=ypos;

				buttongridbag.setConstraints(gridregions[i][j],button_constr);
				buttonpanel.add(gridregions[i][j]);

				xpos++;
				cat2index--;
			}                                                       //end number of blocks in a region
			cat2index=numofcat-1;
			cat1index++;
			xpos=0;
			ypos++;
		}                                                            //end number of regions

		add(vert_lbls_panel);
 		Dimension size=vert_lbls_panel.getPreferredSize();
 		vert_lbls_panel.setBounds(0,65,size.width,size.height);


		add(buttonpanel);
		size=buttonpanel.getPreferredSize();
		buttonpanel.setBounds(85,65,size.width,size.height);
		buttonpanel.repaint();

		repaint();
	}                                                                //end generategrid()

	// go back to home screen
	void gotohomescreen()
	{
		int choice = JOptionPane.showConfirmDialog(this, "Would you like to save the current grid before exiting?");

		switch (choice) {
	      case JOptionPane.YES_OPTION:    //saves
							saveFile();
							// The grid is hidden even if saving failed or was declined.
							setVisible(false);
							myhomescreen.setVisible(true);
							break;
	      case JOptionPane.NO_OPTION:   //exit w/o saving

							setVisible(false);
							myhomescreen.setVisible(true);
							break;
	      case JOptionPane.CANCEL_OPTION:   //disregard


							break;
	     default:
				break;
	    }
	}     //end gotohomescreen()


	// Sees if the grid is empty;
	public boolean isgridclear()
	{
		boolean clear=true;
		for (int i=0;i<(numofcat-1);i++)
		{
			for (int j=0;j<gridregions[i].length;j++)
			{
				if (!(gridregions[i][j].isclear())) clear=false;
			}
		}
		return clear;
	}

	// updates the grid on some obvious truth
	// completes the grid on a single region
	public void obvioustruthcomplete(gridblock region)
	{
		int length=region.myblocks[0].length;       //get row length or column height;

		int falsecounter1=0;
		int falsecounter2=0;
		int blankrowindex1=-1;
		int blankcolindex2=-1;

		int truecount1=0;
		int truecount2=0;

		// Each pass of i looks at row i and column i together; the counters are reset at the end
		// of the pass so rows never mix.
		for (int i=0;i<length;i++)
		{
			for (int j=0;j<length;j++)
			{
				// Only the last blank seen is kept; that is enough because the rules below fire
				// only when exactly one blank remains.
				if (region.myblocks[i][j].getblocknum()==3) //if there is a blank
					blankcolindex2=j;
				if (region.myblocks[j][i].getblocknum()==3)
					blankrowindex1=j;

				if (region.myblocks[i][j].getblocknum()==1)  //if false
					falsecounter1++;
				if (region.myblocks[j][i].getblocknum()==1)
					falsecounter2++;

				if (region.myblocks[i][j].getblocknum()==2) //if true
					truecount1++;
				if (region.myblocks[j][i].getblocknum()==2)
					truecount2++;
			}                              ///end for j
			if ((falsecounter1==(length-1))&&(blankcolindex2!=-1)) //if number of falses=(length-1) then the remaining spot is true
				{
					region.myblocks[i][blankcolindex2].setblock(2);

				}
			if ((falsecounter2==(length-1))&&(blankrowindex1!=-1))
				{
					region.myblocks[blankrowindex1][i].setblock(2);
				}

			if ((truecount1==1)&&(falsecounter1==(length-2))&&(blankcolindex2!=-1)   ) //if there is one true and length-2 false, then other spaces are false
				{
					region.myblocks[i][blankcolindex2].setblock(1);  //set the remaining blocks to "false"
				}
			if ((truecount2==1)&&(falsecounter2==(length-2))&&(blankrowindex1!=-1))
				{
					region.myblocks[blankrowindex1][i].setblock(1);
				}

			falsecounter1=0;    //reset the counters each time though
			falsecounter2=0;
			blankrowindex1=-1;
			blankcolindex2=-1;
			truecount1=0;
			truecount2=0;
		}
	}

	private class Redobuthandler implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			if (!redostack.isEmpty())
			{
				gridaction action= redostack.remove(redostack.size()-1);

				if (redostack.size()==0)
				{
					redobut.setEnabled(false);
				}
				undostack.add(action);

				undobut.setEnabled(true);
				int regionidx1=action.regionidx1;
				int regionidx2=action.regionidx2;
				int blockidx1=action.blockidx1;
				int blockidx2=action.blockidx2;
				int status=action.status;
				boolean cmporuser=action.comporuser;

				gridregions[regionidx1][regionidx2].myblocks[blockidx1][blockidx2].setblock(status);
                gridregions[regionidx1][regionidx2].myblocks[blockidx1][blockidx2].comp_or_user=cmporuser;
			}
			else
			{
				redobut.setEnabled(false);
			}
		}
	}

	public void removeconflictborders(Block block1, Block block2, Block keyblock)
	{
		keyblock.setBorder(BorderFactory.createEmptyBorder());
		block1.setBorder(BorderFactory.createEmptyBorder());
        block2.setBorder(BorderFactory.createEmptyBorder());
        keyblock.repaint();
        block1.repaint();
        block2.repaint();
	}

	private class Resetbuthandler implements ActionListener
    {
        //set all to blank
        public void actionPerformed(ActionEvent event)
        {
            for (int i=0;i<numofcat-1;i++)
            {
            	for (int j=0;j<gridregions[i].length;j++)
                {
                	gridregions[i][j].reset();
                }
			}
			redostack.clear();
			redobut.setEnabled(false);
			undostack.clear();
			undobut.setEnabled(false);
         }
    }
    private class SavebutHandler implements ActionListener
    {
        public void actionPerformed(ActionEvent event)
        {
            saveFile();
 		}
    }

    boolean saveFile()
	{
		// construct a JFileChooser so the user can choose where to save file
		JFileChooser fc = new JFileChooser();
		fc.setCurrentDirectory(new File("."));
		fc.setFileFilter(filefilter);
		fc.setSelectedFile(defaultfile);
		// show file chooser dialog
		int result = fc.showSaveDialog(this);
		// Cancelling counts as success so callers like the exit path carry on, while declining an
		// overwrite returns false.
		if (result == JFileChooser.CANCEL_OPTION)   //if cancel
		    return true;
	    else if (result == JFileChooser.APPROVE_OPTION)
		{
		    defaultfile = fc.getSelectedFile();
			if (defaultfile.exists())
			{
				int response = JOptionPane.showConfirmDialog(null,
										"Overwrite existing grid file with file name:  " + defaultfile.getName(),
                                        "Confirm Overwrite",
                                        JOptionPane.OK_CANCEL_OPTION,
                                        JOptionPane.QUESTION_MESSAGE);

				if (response == JOptionPane.CANCEL_OPTION)
				    return false;
			}

			return writetoFile(defaultfile);
		}  //end if
		else
		    return false;
	}

	public void setcategories(String[] categories)
	{
		for (int i=0;i<categories.length;i++)
		{
			categorynames[i]=categories[i];
		}
	}

	public void setclues(List list)
	{
		for (int i=0;i<list.size();i++)
		{
			clues.add((Clue)(list.get(i)));
		}
	}

	public void setUsercontrols(UserControls usersc)
	{
		usercontrols=usersc;
	}

	/**
	 * Same lookup as getblockstatus, but writes; a category pair with no region is silently left
	 * unchanged.
	 */
	public void setblockstatus(int cat1idx, int opt1idx, int cat2idx, int opt2idx, int status)
	{
		for (int i=0;i<gridregions.length;i++)
		{
			for (int j=0;j<gridregions[i].length;j++)
			{
				int cid1=gridregions[i][j].cat1.getid();
				int cid2=gridregions[i][j].cat2.getid();

				if ((cat1idx==cid1)&&(cat2idx==cid2) )
				{
					gridregions[i][j].getblock(opt1idx,opt2idx).setblock(status);
				}
				if ((cat2idx==cid1)&&(cat1idx==cid2))
				{

					gridregions[i][j].getblock(opt2idx,opt1idx).setblock(status);
				}
			}
		}
	}

	////error displays here......
	public void showMessage(String message)
	{
		JOptionPane.showMessageDialog(this,message);
	}

	public void showmismatchpair(Block blk1, Block blk2, Block keyblk)
	{
		String msg="MISMATCH\n";
		if (keyblk.getblocknum()==2)
		{
			msg+=keyblk.cat1optname+" is "+keyblk.cat2optname+"\n";
		}
		else if (keyblk.getblocknum()==1)
		{
			msg+=" "+keyblk.cat1optname+" is NOT "+keyblk.cat2optname+"\n";
		}

		if (blk1.getblocknum()==2)
		{
			msg+=blk1.cat1optname+" is "+ blk1.cat2optname;
		}
		else if (blk1.getblocknum()==1)
		{
			msg+=blk1.cat1optname+" is NOT "+ blk1.cat2optname;
		}
		msg+="\n";

		if (blk2.getblocknum()==2)
		{
			msg+=blk2.cat1optname+" is "+ blk2.cat2optname;
		}
		else if (blk2.getblocknum()==1)
		{
			msg+=blk2.cat1optname+" is NOT "+ blk2.cat2optname;
		}

		//set the boards to be red so we know what part of the grid has the conflict
		blk1.setBorder(BorderFactory.createLineBorder(Color.RED,2));
		blk2.setBorder(BorderFactory.createLineBorder(Color.RED,2));
		keyblk.setBorder(BorderFactory.createLineBorder(Color.RED,2));

		blk1.repaint();
		blk2.repaint();
		keyblk.repaint();

		JOptionPane.showMessageDialog(this,msg);

		// Pushing the shared loop fields past their limits makes every enclosing loop in stepsolve
		// end after the current step.
		optcolidx=numofopt;  //stop the loops
		optrowidx=numofopt;
		cat1idx=numofcat;
		cat2idx=numofcat;
		conflictexists=true;
	}

	public void showstepsolvemsg(Block block1, Block block2, Block keyblock)
	{
		String msg="";

		if (keyblock.getblocknum()==2)
		{
			msg+=keyblock.cat1optname+" is "+keyblock.cat2optname+" therefore, \n";

			if (block1.getblocknum()==2)
			{
				msg+="Since "+ block1.cat1optname+" is "+block1.cat2optname+"\n";
				msg+=block2.cat1optname+" is "+ block2.cat2optname;
			}
			else if (block1.getblocknum()==1)
			{
				msg+="Since "+ block1.cat1optname+" is NOT "+block1.cat2optname+"\n";
				msg+=block2.cat1optname+" is NOT "+ block2.cat2optname;
			}
			else if (block2.getblocknum()==2)
			{
				msg+="Since "+ block2.cat1optname+" is "+block2.cat2optname+"\n";
				msg+=block1.cat1optname+" is "+ block1.cat2optname;
			}
			else if (block2.getblocknum()==1)
			{
				msg+="Since "+ block2.cat1optname+" is NOT "+block2.cat2optname+"\n";
				msg+=block1.cat1optname+" is NOT "+ block1.cat2optname;
			}
		}
		else if (keyblock.getblocknum()==1)
		{
			msg+=keyblock.cat1optname+" is NOT "+keyblock.cat2optname+" therefore, \n";

			if (block1.getblocknum()==2)
			{
				msg+="Since "+ block1.cat1optname+" is "+block1.cat2optname+"\n";
				msg+=block2.cat1optname+" is NOT "+ block2.cat2optname;
			}
			else if (block2.getblocknum()==2)
			{
				msg+="Since "+ block2.cat1optname+" is "+block2.cat2optname+"\n";
				msg+=block1.cat1optname+" is NOT "+ block1.cat2optname;
			}
		}

		JOptionPane.showMessageDialog(this,msg);
	}

	public void solvepuzzle()
	{
		boolean finished=false;
		// Repeats until a full step changes nothing; a conflict still returns true if earlier
		// steps in that pass changed blocks, so the loop ends only on a quiet pass.
		while (!finished)
		{
			for (int i=0;i<numofcat-1;i++)
			{
				for (int j=0;j<gridregions[i].length;j++)
				{
					gridregions[i][j].autocomplete();
				}
			}
			if ( stepsolve())
			{
				finished=false;
			}
			else
			{
				finished=true;
			}
		}
		if (gridcomplete())
		{
			JOptionPane.showMessageDialog(this,"Congratulations! Puzzle Solved!");
		}
		else
		{
			JOptionPane.showMessageDialog(this,"Puzzle Not Completely Solved.  ");
		}
	}

	/**
	 * Runs one propagation pass over every region and returns true if any block changed, so
	 * solvepuzzle can loop until a pass changes nothing. Block status values used here are 1 for
	 * false, 2 for true and 3 for blank.
	 */
	public boolean stepsolve()
	{
		int length=numofcat-1;           //gets the number of regions

		conflictexists=false;

		boolean modified=false;

		// cat1idx, cat2idx, optrowidx and optcolidx are fields, not locals, because
		// showmismatchpair pushes them past their limits to end every loop once a conflict is
		// shown.
		for (cat1idx=0;cat1idx<length;cat1idx++)
		{
			int gridregionrowlength= gridregions[cat1idx].length;
			for (cat2idx=0;cat2idx<gridregionrowlength;cat2idx++)  //loop through row blocks in a given same category row
			{
				for (optrowidx=0;optrowidx<numofopt;optrowidx++)
				{
					for (optcolidx=0;optcolidx<numofopt;optcolidx++)
					{

						Block keyblock=gridregions[cat1idx][cat2idx].myblocks[optrowidx][optcolidx];
						// Maps the column index of a region back to the row holding the same
						// category as its first side. With 4 categories, length is 3, so cat2idx 0
						// (category 3) gives row 3-0=3... row indices run 0..2, so the result is
						// used only for i below cat2idx, where the region exists.
						int cat2rowidx=length-cat2idx;
						// Column within an earlier row that pairs with this row's first category.
						// With 4 categories and cat1idx 1, column 3-1=2 holds category 1 in rows
						// above.
						int cat1colidx=length-cat1idx;

						String cat1optname=gridregions[cat1idx][cat2idx].cat1.getOpt_name(optrowidx);
						String cat2optname=gridregions[cat1idx][cat2idx].cat2.getOpt_name(optcolidx);

						//see if we know we are in true block
						if (gridregions[cat1idx][cat2idx].myblocks[optrowidx][optcolidx].getblocknum()==2)
						{
							// When this block is true, any option linked to one side must be
							// linked the same way to the other side, so each pair of matching
							// blocks to the left must agree.
							for (int i=0;i<cat2idx;i++)      // check all the blocks to the left
							{
								for(int j=0;j<numofopt;j++)    //check all blocks within a row
								{
								    if (!conflictexists)          //couldn't get out of nested loops
								    {
										Block block1=gridregions[cat1idx][i].myblocks[optrowidx][j];
										Block block2=gridregions[cat2rowidx][i].myblocks[optcolidx][j];

										removeconflictborders(block1,block2,keyblock);

										int cat1blockstatus= gridregions[cat1idx][i].myblocks[optrowidx][j].getblocknum();
										int cat2blockstatus= gridregions[cat2rowidx][i].myblocks[optcolidx][j].getblocknum();

										String cat2optname2=gridregions[cat2rowidx][i].cat2.getOpt_name(j);
										String cat1rowname=gridregions[cat1idx][i].cat1.getOpt_name(optrowidx);
										// Two known blocks that disagree while the key block is
										// true is a contradiction; showmismatchpair also sets
										// conflictexists, which stops every later step.
										if ((cat1blockstatus!=3)&&(cat2blockstatus!=3)&&(cat1blockstatus!=cat2blockstatus)){

								       	   showmismatchpair(block1,block2,keyblock);
								        }

								        if (!conflictexists)
								        {
									  		// Exactly one of the pair is known, so the blank one
									  		// is copied from the known one; if both are blank
									  		// nothing can be inferred.
									  		if ((cat1blockstatus==3)&&(cat2blockstatus!=3))
											{
												//report in  a message
												showstepsolvemsg(block1,block2,keyblock);
												block1.setblock(cat2blockstatus);
												modified=true;
											}
											else if ((cat1blockstatus!=3)&&(cat2blockstatus==3))
											{

												showstepsolvemsg(block1,block2,keyblock);
												block2.setblock(cat1blockstatus);
												modified=true;
											}
										}
									}         //end check for conflict between 2 sets of blocks
								}                                         //end checking all blocks along a row
							}             //end for the number of blocks to the left in the same category row

							// check all the blocks to the top
							if (!conflictexists)
							{
								for (int i=0;i<cat1idx;i++)
								{
									for (int j=0;j<numofopt&&!conflictexists;j++)
									{
										int cat1blockstatus=gridregions[i][cat1colidx].myblocks[j][optrowidx].getblocknum();
										int cat2blockstatus= gridregions[i][cat2idx].myblocks[j][optcolidx].getblocknum();

										Block block1=gridregions[i][cat1colidx].myblocks[j][optrowidx];
										Block block2= gridregions[i][cat2idx].myblocks[j][optcolidx];

										// Only a true against a false counts as a mismatch here;
										// status 0 from an unset block would not trigger it.
										if (((cat1blockstatus==1)&&(cat2blockstatus==2))||((cat1blockstatus==2)&&(cat2blockstatus==1)) )
										{
											showmismatchpair(block1,block2,keyblock);
										}

										if (!conflictexists)
										{
											if ((cat1blockstatus==3)&&(cat2blockstatus!=3))
											{
												showstepsolvemsg(block1,block2,keyblock);
												gridregions[i][cat1colidx].myblocks[j][optrowidx].setblock(cat2blockstatus);
												modified=true;
											}
											else if ((cat1blockstatus!=3)&&(cat2blockstatus==3))
											{
												showstepsolvemsg(block1,block2,keyblock);
												gridregions[i][cat2idx].myblocks[j][optcolidx].setblock(cat1blockstatus);
												modified=true;
											}
										}
									}                      //end checking all column blocks
								}                                   //end checking all the blocks to the top
							}             //end scatter truth pt. 1
						}                 //past if pt 1

						//if we know we are in a false block
						if (!conflictexists)
						{
							// When this block is false, the two options cannot both be linked to
							// the same third option, so a true on one side forces a false on the
							// other.
							if (gridregions[cat1idx][cat2idx].myblocks[optrowidx][optcolidx].getblocknum()==1)
							{
								//check all the blocks to the left
								for (int i=0;i<cat2idx;i++)
								{
									for(int j=0;j<numofopt;j++)
									{
										if (!conflictexists)
										{
											int cat1blockstatus= gridregions[cat1idx][i].myblocks[optrowidx][j].getblocknum();
											int cat2blockstatus= gridregions[cat2rowidx][i].myblocks[optcolidx][j].getblocknum();

											Block block1=gridregions[cat1idx][i].myblocks[optrowidx][j];
											Block block2= gridregions[cat2rowidx][i].myblocks[optcolidx][j];

											removeconflictborders(block1,block2,keyblock);

											// Both sides true for the same third option would link
											// the two options, contradicting the false key block.
											if ((cat2blockstatus==2)&&(cat1blockstatus==2))
											{
												showmismatchpair(block1,block2,keyblock);
											}

											if (!conflictexists)
											{
												if ((cat1blockstatus==3)&&(cat2blockstatus==2))
												{
													showstepsolvemsg(block1,block2,keyblock);
													gridregions[cat1idx][i].myblocks[optrowidx][j].setblock(1);
													modified=true;
		   										}
			   									else if ((cat1blockstatus==2)&&(cat2blockstatus==3))
												{
													showstepsolvemsg(block1,block2,keyblock);
													gridregions[cat2rowidx][i].myblocks[optcolidx][j].setblock(1);
													modified=true;
												}
											}
										}
									}                                  //end checking all blocks along a row
								}                                      //end checking all blocks to the left

								//check all blocks to the top
								if (!conflictexists)
								{
									for (int i=0;i<cat1idx;i++)
									{
										for (int j=0;j<numofopt;j++)
										{
											int cat1blockstatus=gridregions[i][cat1colidx].myblocks[j][optrowidx].getblocknum();
											int cat2blockstatus= gridregions[i][cat2idx].myblocks[j][optcolidx].getblocknum();

											Block block1=gridregions[i][cat1colidx].myblocks[j][optrowidx];
											Block block2= gridregions[i][cat2idx].myblocks[j][optcolidx];

											removeconflictborders(block1,block2,keyblock);

											if ((cat1blockstatus==3)&&(cat2blockstatus==2))
											{
												showstepsolvemsg(block1,block2,keyblock);
												gridregions[i][cat1colidx].myblocks[j][optrowidx].setblock(1);
												modified=true;
											}
											else if ((cat1blockstatus==2)&&(cat2blockstatus==3))
											{
												showstepsolvemsg(block1,block2,keyblock);
												gridregions[i][cat2idx].myblocks[j][optcolidx].setblock(1);
												modified=true;
											}
										}
									}
								}
							}    //end last check on the row and column (false)
						}        //end isfalse...no conflict check
					}	        //end numofopt of block rows
				}               //end numofopt of block columns
				// Row and column counting runs only after all cross-region deductions for this
				// region and only while no conflict is showing.
				if (!conflictexists)
				{
					obvioustruthcomplete(gridregions[cat1idx][cat2idx]);            //check block for obvious truth
				}
			}               //end height of block
		}         //end length of region

		// Pending clues are checked after the whole grid pass so they see every deduction from it;
		// either source of change keeps solvepuzzle looping.
		boolean modified2=checkpendingclues();

		if (modified||modified2)
		 return true;
		else return false;
	}

	private class Stepsolvebuthandler implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			stepsolve();
		}
	}

	//take the Vector of clues from the user application
	//and apply them to the grid
	private class Submitcluebuthandler implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			int choice=0;

			if (clues.size()>0)
			{
				if (!isgridclear())
	     		{
		    		 choice=JOptionPane.showConfirmDialog(buttonpanel, "Selections in the grid have been previously made, applying clues could result in modifiying existing selections, Would you like to proceed anyway?");
		     	}
				// Zero is YES_OPTION; an empty grid skips the question and leaves choice at 0, so
				// the clues are applied without asking.
				if (choice==0)
				{
					Clue aclue;
					for (int i=0;i<clues.size();i++)
					{
						aclue=clues.elementAt(i);
						// Associated clues carry their own status and are applied instead of the
						// clue's main option.
						if (aclue.assoc_clues.size()>0)
						{
							for (int j=0;j<aclue.assoc_clues.size();j++)
							{
								int assoc_catidx=aclue.assoc_clues.elementAt(j).catidx;
								int assoc_optidx=aclue.assoc_clues.elementAt(j).optidx;
								int status=aclue.assoc_clues.elementAt(j).get_assoc_boolopt();

								setblockstatus(aclue.maincat1_idx, aclue.mainopt1_idx, assoc_catidx, assoc_optidx, status);
							}
						}
						else if (!(aclue.pending))
						{
							int bool_choice=aclue.boolopt;
							int maincat1idx=aclue.maincat1_idx;
							int mainopt1idx=aclue.mainopt1_idx;
							// Reading element 0 here means a clue with no extra options throws
							// before the size check below.
							int addcatidx=aclue.addt_catidx.elementAt(0);
							int addoptidx=aclue.addt_optidx.elementAt(0);

							if (aclue.addt_catname.size()>0)
							{
								for (int j=0;j<aclue.addt_catname.size();j++)
								{
									addcatidx=aclue.addt_catidx.elementAt(j);
									addoptidx=aclue.addt_optidx.elementAt(j);

					     	   		if (bool_choice==0)
					     	   		{
										setblockstatus(maincat1idx,  mainopt1idx,addcatidx,addoptidx,2);

									}
									else
									{
										setblockstatus(maincat1idx,  mainopt1idx,addcatidx,addoptidx,1);
									}
								}
							}
						}
					}
				}
			}
			else
			{
				showMessage("No Clues Have Been Entered");
			}
		}
	}

	private class Undobuthandler implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			if (!undostack.isEmpty())
			{
				gridaction action=undostack.remove(undostack.size()-1);
				if (undostack.size()==0)     //if before it was empty then set enabled to false
				{
					undobut.setEnabled(false);
				}
				redostack.add(action);
				redobut.setEnabled(true);
				int regionidx1=action.regionidx1;
				int regionidx2=action.regionidx2;
				int blockidx1=action.blockidx1;
				int blockidx2=action.blockidx2;
				// Undo always restores a blank computer-set block, not the state before the click.
				gridregions[regionidx1][regionidx2].myblocks[blockidx1][blockidx2].setblock(3);
				gridregions[regionidx1][regionidx2].myblocks[blockidx1][blockidx2].comp_or_user=true;
			}
			else
			{
				undobut.setEnabled(false);
			}
		}
	}

	public boolean writetoFile(File file)
	{
		try
		{
		    // Text layout: the counts, category names, option names, one line per row of each
		    // region's blocks, then the clue bank and the clue count. The clue objects go to a
		    // separate file named after the file with "_cluedata" added.
		    output= new BufferedWriter(new FileWriter(file));
		    output.write(Integer.toString(numofcat)+"\n"+Integer.toString(numofopt)+"\n");
		    // categorynames and optionnames hold one entry per category, each optionnames row
		    // numofopt names.
		    for (int i=0;i<numofcat;i++)
		    {
		    	output.write(categorynames[i]+"\n");
		    }
		    for (int i=0;i<numofcat;i++)
		    {
				for (int j=0;j<numofopt;j++)
				{
		  			output.write(optionnames[i][j]+"\n");
		      	}
		    }

			for (int i=0;i<(numofcat-1);i++)
			{
			    for (int j=0;j<gridregions[i].length;j++)
			    {
			    	for (int k=0;k<numofopt;k++)
			    	{
					   	for (int l=0;l<numofopt;l++)
					   	{
					   		if (l!=0) output.write(" ");
		    				output.write(Integer.toString(gridregions[i][j].myblocks[k][l].getblocknum()));
		    			}
		    			output.write("\n");
		    		}
		    	}
		    }

		   	output.write(Integer.toString(usercontrols.cluebank.getItemCount()));
		   	output.write("\n");
		   	if (usercontrols.cluebank.getItemCount()>0)
		   	{
				int count=usercontrols.cluebank.getItemCount();
				for (int i=0;i<count; i++)
				{
					output.write(usercontrols.cluebank.getItem(i));
					output.write("\n");
				}
			}
			output.write(Integer.toString(clues.size()));
			output.close();

		}
		catch (IOException e)
		{
		    JOptionPane.showMessageDialog(this, "File does not exist: "+file);
		}

		//Convert the vector to a list and write the list to file.
		List cluelist=new ArrayList();

		for (int i=0;i<clues.size();i++)
		{
			cluelist.add(clues.elementAt(i));
		}

		FileOutputStream outstream_file=null;
		ObjectOutputStream outstream_obj=null;
		// The clue data is written beside the chosen file.
		String cluefile=file.getPath()+"_cluedata";

		try
		{
			outstream_file= new FileOutputStream(cluefile);
			outstream_obj= new ObjectOutputStream(outstream_file);
			outstream_obj.writeObject(cluelist);
			outstream_obj.close();
			outstream_file.close();
		}
		catch (IOException e)
		{
			showMessage("Error Writing clues to file");
		}
		// Returns true even when either write failed; failures show only a message.
		return true;
	}
}   //end class

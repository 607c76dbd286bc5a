import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;

// One square of a grid region. It holds its status (1 false, 2 true,
// 3 blank), its place in the region and the region's place in the grid,
// and the two option names it crosses.

public class Block extends JButton
{
	int index1;                      //row within its region
	int index2;                      //column within its region
	int regionidx1;                  //the region's place in gridregions
	int regionidx2;
	int status=3;                    //a new block is blank
	boolean comp_or_user=true;       //true when the computer set it, false when the user did
	String cat1optname;
	String cat2optname;

	Block(int row, int col, int regionidx1, int regionidx2)
	{
		index1=row;
		index2=col;
		this.regionidx1=regionidx1;
		this.regionidx2=regionidx2;
		// No margin, so the X or O still fits inside a small square.
		setMargin(new Insets(0,0,0,0));
		setFocusPainted(false);
		// no border, as gridblock.reset and Maingrid.removeconflictborders leave it;
		// the square's outline is drawn by paintComponent
		setBorder(BorderFactory.createEmptyBorder());
		setBackground(Color.WHITE);
		// The look and feel's pressed and rollover fill is turned off, while setOpaque(true) keeps
		// the white background painted behind the text.
		setContentAreaFilled(false);
		setOpaque(true);
	}

	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		g.setColor(Color.LIGHT_GRAY);
		// Width and height less one, so the right and bottom edges of the outline fall inside the
		// button.
		g.drawRect(0,0,getWidth()-1,getHeight()-1);
	}

	public int getidx1()
	{
		return index1;
	}

	public int getidx2()
	{
		return index2;
	}

	public int getblocknum()
	{
		return status;
	}

	// sets the status and shows it: X for false, O for true, nothing for blank
	public void setblock(int newstatus)
	{
		// No range check: any status other than 1 or 2 is stored as given and shows as blank.
		status=newstatus;
		if (status==1) setText("X");
		else if (status==2) setText("O");
		else setText("");
	}

	public void setoptionnames(String opt1name, String opt2name)
	{
		cat1optname=opt1name;
		cat2optname=opt2name;
	}

	// a user's click: blank, false, true, blank
	public void block_click()
	{
		if (status==3) setblock(1);
		else if (status==1) setblock(2);
		else setblock(3);
		// Every click marks the block as the user's, even one that goes back to blank.
		comp_or_user=false;
	}
}

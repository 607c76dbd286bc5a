/*
 * Drives the clue builder of a fresh 3 x 3 grid (categories A, B, C with options a1 to c3) the way
 * a user would: Gui.clue fills the main boxes, Gui.row adds an extra compared row, and every click
 * runs on the event thread. The tests check the clue bank text, the Clue objects in the grid's
 * clues list, which boxes are enabled, and, after Apply, block statuses read through Gui.status (1
 * false, 2 true, 3 blank). Gui's timer closes each dialog, records its text in Gui.messages and
 * answers confirms with Gui.answer.
 */
import static org.junit.Assert.*;

import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JOptionPane;

import org.junit.Before;
import org.junit.Test;

public class ClueTest
{
	SplashScreen home;
	Maingrid g;
	UserControls uc;

	@Before
	public void setup() throws Exception
	{
		// Clears the messages, inputs and answer that earlier tests left behind.
		Gui.reset();
		home=Gui.edt(() -> new SplashScreen());
		g=Gui.grid(home,3,3);
		uc=g.usercontrols;
	}

	@Test
	public void addclue() throws Exception
	{
		// Category 0 option 0, IS, category 1 option 1, no AND/OR: the clue a1 IS b2.
		Gui.clue(uc,0,0,0,1,1,0);
		Gui.click(uc.addcluebut);
		// A clue's bank text ends in a space.
		assertEquals(Arrays.asList("a1 IS b2 "),Arrays.asList(uc.cluebank.getItems()));
		assertEquals(1,g.clues.size());
		Clue c=g.clues.get(0);
		assertEquals(0,c.maincat1_idx);
		assertEquals(0,c.mainopt1_idx);
		assertEquals(Arrays.asList(1),c.addt_catidx);
		assertEquals(Arrays.asList(1),c.addt_optidx);
		// Gui.clue selects category i at index i+1, so index 0 here means no category is chosen
		// after the clue is added.
		assertEquals(0,uc.Cat1_dropd.getSelectedIndex());
	}

	@Test
	public void applyclues() throws Exception
	{
		Gui.clue(uc,0,0,0,1,1,1);        // a1 IS b2 AND c3
		Gui.row(uc,2,2);
		Gui.click(uc.addcluebut);
		Gui.clue(uc,0,1,1,2,2,0);        // a2 IS NOT c3
		Gui.click(uc.addcluebut);
		Gui.clue(uc,1,2,0,2,0,2);        // b3 IS c1 OR c2
		Gui.row(uc,2,1);
		Gui.click(uc.addcluebut);
		Gui.clue(uc,0,2,0,1,0,2);        // a3 IS b1 OR c1
		Gui.row(uc,2,0);
		Gui.click(uc.addcluebut);
		assertEquals("a1 IS b2 AND c3 ",uc.cluebank.getItem(0));
		Gui.click(uc.Applybut);
		// The AND clue makes both a1-b2 and a1-c3 true.
		assertEquals(2,Gui.status(g,0,0,1,1));
		assertEquals(2,Gui.status(g,0,0,2,2));
		assertEquals(1,Gui.status(g,0,1,2,2));
		// b3 IS c1 OR c2 names two options of one category, so b3-c3 is ruled out while b3-c1
		// stays blank.
		assertEquals(1,Gui.status(g,1,2,2,2));
		assertEquals(3,Gui.status(g,1,2,2,0));
		// a3 IS b1 OR c1 spans two categories, so it sets no block and waits as pending.
		assertEquals(3,Gui.status(g,0,2,1,0));
		assertEquals(3,Gui.status(g,0,2,2,0));
		assertTrue(g.clues.get(3).pending);
	}

	@Test
	public void applywithnocluesoronamarkedgriddeclined() throws Exception
	{
		Gui.click(uc.Applybut);
		assertEquals(Arrays.asList("No Clues Have Been Entered"),Gui.messages);
		Gui.clue(uc,0,0,0,1,1,0);
		Gui.click(uc.addcluebut);
		// Region [0][0] is A x C, so this single click puts the user's X on a2-c2.
		Gui.click(g.gridregions[0][0].myblocks[1][1]);
		// With a user's mark on the grid, Apply asks first; NO leaves a1-b2 blank and the X in
		// place, YES applies the clue.
		Gui.answer=JOptionPane.NO_OPTION;
		Gui.click(uc.Applybut);
		assertEquals(3,Gui.status(g,0,0,1,1));
		assertEquals(1,Gui.status(g,0,1,2,1));
		Gui.answer=JOptionPane.YES_OPTION;
		Gui.click(uc.Applybut);
		assertEquals(2,Gui.status(g,0,0,1,1));
	}

	@Test
	public void deleteclue() throws Exception
	{
		Gui.clue(uc,0,0,0,1,1,0);
		Gui.click(uc.addcluebut);
		Gui.clue(uc,0,1,0,1,2,0);
		Gui.click(uc.addcluebut);
		// Deleting the selected first line removes its Clue as well, leaving a2 IS b3 with option
		// index 1.
		uc.cluebank.select(0);
		Gui.click(uc.deleteclue);
		assertEquals(Arrays.asList("a2 IS b3 "),Arrays.asList(uc.cluebank.getItems()));
		assertEquals(1,g.clues.size());
		assertEquals(1,g.clues.get(0).mainopt1_idx);
	}

	@Test
	public void addcluewithnothingselectedaddsnothing() throws Exception
	{
		Gui.click(uc.addcluebut);
		assertTrue(Gui.messages.get(0).startsWith("All Clue drop down boxes must have a value selected"));
		assertEquals(0,g.clues.size());
		assertEquals(0,uc.cluebank.getItemCount());
		Gui.clue(uc,0,0,0,1,1,0);
		Gui.click(uc.addcluebut);
		assertEquals(1,g.clues.size());
		assertEquals(1,uc.cluebank.getItemCount());
	}

	@Test
	public void addcategorywithoutandorleavesandoropen() throws Exception
	{
		// The AND/OR box is blank here, so Add Category is refused and the box stays open;
		// choosing OR lets the row in.
		Gui.clue(uc,0,0,0,1,1,0);
		Gui.click(uc.addcatbut);
		assertTrue(Gui.messages.get(0).startsWith("Before adding an additional category"));
		assertEquals(0,uc.additional_cats.size());
		assertTrue(uc.andordropd.isEnabled());
		Gui.select(uc.andordropd,2);
		Gui.click(uc.addcatbut);
		assertEquals(1,uc.additional_cats.size());
	}

	/**
	 * The delete button of extra row row.
	 */
	JButton del(int row)
	{
		return uc.additional_delete.get(row);
	}

	@Test
	public void onlythenewestextrarowislive() throws Exception
	{
		// The first extra row is b2; the second is chosen below as category index 3 (C) and option
		// c1.
		Gui.clue(uc,0,0,0,1,0,2);        // a1 IS b1 OR b2 OR c1
		Gui.row(uc,1,1);
		Gui.click(uc.addcatbut);
		// the new row is laid out at once, so a user can reach its boxes
		assertTrue(Gui.edt(() -> uc.additional_cats.get(1).getWidth()>0));
		Gui.select(uc.additional_cats.get(1),3);
		Gui.select(uc.additional_opts.get(1),0);
		// Once a newer row exists, the earlier row's boxes and delete button are locked.
		assertFalse(uc.additional_cats.get(0).isEnabled() || uc.additional_opts.get(0).isEnabled() || del(0).isEnabled());
		assertTrue(del(1).isEnabled());
		Gui.click(del(1));
		assertEquals(1,uc.additional_cats.size());
		// Deleting the newest row unlocks the one before it with its choice b2 kept; deleting the
		// last row unlocks the main category box.
		assertTrue(uc.additional_cats.get(0).isEnabled() && del(0).isEnabled());
		assertEquals("b2",uc.additional_opts.get(0).getSelectedItem());
		Gui.click(del(0));
		assertEquals(0,uc.additional_cats.size());
		assertTrue(uc.Cat1_dropd.isEnabled());
	}

	@Test
	public void sixextrarowsatmost() throws Exception
	{
		// Four categories of three options leave room for seven compared options: the main one
		// plus six extra rows.
		g=Gui.grid(home,4,3);
		uc=g.usercontrols;
		Gui.clue(uc,0,0,0,1,0,2);        // a1 IS b1 OR ...
		int[][] rows={{1,1},{1,2},{2,0},{2,1},{2,2},{3,0}};
		for (int[] r : rows) Gui.row(uc,r[0],r[1]);
		Gui.click(uc.addcatbut);
		assertEquals("No more than six additional categorys may be added to a clue",Gui.messages.get(0));
		assertEquals(6,uc.additional_cats.size());
		Gui.click(uc.addcluebut);
		assertEquals("a1 IS b1 OR b2 OR b3 OR c1 OR c2 OR c3 OR d1 ",uc.cluebank.getItem(0));
		// The main compared option b1 plus the six extra rows.
		assertEquals(7,g.clues.get(0).addt_optidx.size());
	}
}

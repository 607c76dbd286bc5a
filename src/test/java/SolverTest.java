/*
 * Builds a small 3 x 3 puzzle through the clue builder and checks the solver: a full solve against
 * its one answer, a single explained step, a mismatch marked with red borders, a pending OR clue
 * being settled, and a step on a grid with more regions than options.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.util.Arrays;

import javax.swing.border.LineBorder;

import org.junit.Before;
import org.junit.Test;

public class SolverTest
{
	SplashScreen home;
	Maingrid g;
	UserControls uc;

	@Before
	public void setup() throws Exception
	{
		Gui.reset();
		home=Gui.edt(() -> new SplashScreen());
		g=Gui.grid(home,3,3);
		uc=g.usercontrols;
	}

	// a1 IS b1, a2 IS NOT b2, a2 IS c3, b2 IS c1
	void puzzle() throws Exception
	{
		// Each row is category 1, option 1, IS (0) or IS NOT (1), category 2 and option 2, always
		// with a blank AND/OR.
		int[][] clues={{0,0,0,1,0},{0,1,1,1,1},{0,1,0,2,2},{1,1,0,2,0}};
		for (int[] c : clues)
		{
			Gui.clue(uc,c[0],c[1],c[2],c[3],c[4],0);
			Gui.click(uc.addcluebut);
		}
		Gui.click(uc.Applybut);
	}

	@Test
	public void allsolvesolvesthepuzzle() throws Exception
	{
		puzzle();
		Gui.click(g.allsolve);
		assertEquals("Congratulations! Puzzle Solved!",Gui.messages.get(Gui.messages.size()-1));
		// a1 b1 c2, a2 b3 c3, a3 b2 c1
		int[][] answer={{0,1},{2,2},{1,0}};
		// Each a-option has exactly one true block in A x B and in A x C, and every other block is
		// false.
		for (int a=0;a<3;a++)
			for (int o=0;o<3;o++)
			{
				assertEquals(o==answer[a][0] ? 2 : 1,Gui.status(g,0,a,1,o));
				assertEquals(o==answer[a][1] ? 2 : 1,Gui.status(g,0,a,2,o));
			}
		// B x C follows from the answer: b1-c2, b3-c3 and b2-c1.
		assertEquals(2,Gui.status(g,1,0,2,1));
		assertEquals(2,Gui.status(g,1,2,2,2));
		assertEquals(2,Gui.status(g,1,1,2,0));
	}

	@Test
	public void stepsolveexplainsadeduction() throws Exception
	{
		puzzle();
		// A single step reports its deduction in a message and leaves the grid unfinished.
		assertTrue(Gui.edt(() -> g.stepsolve()));
		assertTrue(Gui.messages.get(0).contains(" therefore, \nSince "));
		assertFalse(g.gridcomplete());
	}

	@Test
	public void mismatchabovethekeyblockstopsthestep() throws Exception
	{
		// With a1 ruled out of b2, b3 and c1, a1 must be b1; yet b1 is made true with c1, which a1
		// is not.
		Gui.click(g.gridregions[0][1].myblocks[0][1]);     // a1-b2 X
		Gui.click(g.gridregions[0][1].myblocks[0][2]);     // a1-b3 X
		Gui.click(g.gridregions[0][0].myblocks[0][0]);     // a1-c1 X
		Gui.click(g.gridregions[1][0].myblocks[0][0]);     // b1-c1 O
		Gui.click(g.gridregions[1][0].myblocks[0][0]);
		Gui.click(g.stepsolvebut);
		assertTrue(Gui.messages.get(Gui.messages.size()-1).startsWith("MISMATCH\n"));
		// The three blocks of the clash, b1-c1, a1-b1 and a1-c1, all get red borders.
		assertEquals(Color.RED,((LineBorder)g.gridregions[1][0].myblocks[0][0].getBorder()).getLineColor());
		assertEquals(Color.RED,((LineBorder)g.gridregions[0][1].myblocks[0][0].getBorder()).getLineColor());
		assertEquals(Color.RED,((LineBorder)g.gridregions[0][0].myblocks[0][0].getBorder()).getLineColor());
	}

	@Test
	public void pendingorclueresolves() throws Exception
	{
		// Once a1 IS b1 rules out b2, the OR can only mean c2: the clue stops pending, a single
		// option index 1 is left, and a1-c2 turns true.
		Gui.clue(uc,0,0,0,1,1,2);        // a1 IS b2 OR c2
		Gui.row(uc,2,1);
		Gui.click(uc.addcluebut);
		Gui.clue(uc,0,0,0,1,0,0);        // a1 IS b1
		Gui.click(uc.addcluebut);
		Gui.clue(uc,1,0,0,2,1,0);        // b1 IS c2
		Gui.click(uc.addcluebut);
		Gui.click(uc.Applybut);
		Gui.click(g.allsolve);
		assertFalse(Gui.messages.contains("Pending Clue Conflict found"));
		assertFalse(g.clues.get(0).pending);
		assertEquals(Arrays.asList(1),g.clues.get(0).addt_optidx);
		assertEquals(2,Gui.status(g,0,0,2,1));
	}

	@Test
	public void stepsolvewithmoreregionsthanoptions() throws Exception
	{
		// Five categories of two options give four regions in the first row; [0][3] is A x B, and
		// making a1-b1 true lets one step rule out a1-b2.
		g=Gui.grid(home,5,2);
		Gui.click(g.gridregions[0][3].myblocks[0][0]);
		Gui.click(g.gridregions[0][3].myblocks[0][0]);
		Gui.click(g.stepsolvebut);
		assertEquals(1,Gui.status(g,0,0,1,1));
	}
}

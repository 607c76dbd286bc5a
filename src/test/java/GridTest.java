import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class GridTest
{
	Maingrid g;
	gridblock ab;           // region A x B of a 3 x 3 grid: rows a1..a3, columns b1..b3

	@Before
	public void setup() throws Exception
	{
		Gui.reset();
		g=Gui.grid(Gui.edt(() -> new SplashScreen()),3,3);
		ab=g.gridregions[0][1];
	}

	void clicks(int row, int col, int times) throws Exception
	{
		for (int i=0;i<times;i++) Gui.click(ab.myblocks[row][col]);
	}

	@Test
	public void clickscycleandfollowtherowandcolumnrules() throws Exception
	{
		clicks(0,0,1);
		// The first click on a blank block sets it false.
		assertEquals(1,ab.getblockstatus(0,0));
		assertFalse(ab.myblocks[0][0].comp_or_user);
		clicks(0,0,1);
		assertEquals(2,ab.getblockstatus(0,0));
		// Three clicks bring a block back to blank.
		clicks(2,2,3);
		assertEquals(3,ab.getblockstatus(2,2));
		// a second true in row a1, and in column b1, goes back to blank
		clicks(0,1,2);
		assertEquals(3,ab.getblockstatus(0,1));
		clicks(1,0,2);
		assertEquals(3,ab.getblockstatus(1,0));
		// the last blank of row a2 set false, with no true in the row, becomes true
		clicks(1,0,1);
		clicks(1,1,1);
		clicks(1,2,1);
		assertEquals(2,ab.getblockstatus(1,2));
	}

	@Test
	public void undothenredo() throws Exception
	{
		clicks(0,0,1);
		assertTrue(g.undobut.isEnabled());
		Gui.click(g.undobut);
		assertEquals(3,ab.getblockstatus(0,0));
		// Undo also brings back the computer flag, not just the status.
		assertTrue(ab.myblocks[0][0].comp_or_user);
		assertFalse(g.undobut.isEnabled());
		assertTrue(g.redobut.isEnabled());
		Gui.click(g.redobut);
		assertEquals(1,ab.getblockstatus(0,0));
		assertFalse(ab.myblocks[0][0].comp_or_user);
		// Redoing the only undone step empties the redo stack.
		assertFalse(g.redobut.isEnabled());
		assertTrue(g.undobut.isEnabled());
	}

	@Test
	public void resetblanksthegridandclearsthestacks() throws Exception
	{
		clicks(0,0,2);
		// Region [1][0] is B x C.
		Gui.click(g.gridregions[1][0].myblocks[2][1]);
		Gui.click(g.undobut);
		Gui.click(g.resetbut);
		assertTrue(g.isgridclear());
		// Reset hands every block back to the computer.
		assertTrue(ab.myblocks[0][0].comp_or_user);
		assertTrue(g.undostack.isEmpty() && g.redostack.isEmpty());
		assertFalse(g.undobut.isEnabled() || g.redobut.isEnabled());
	}
}

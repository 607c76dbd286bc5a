/*
 * Saves a 3 x 4 grid carrying clues, applied marks and user clicks into a temporary folder through
 * writetoFile, loads it back with loadgrid, and compares names, every block status, the clue bank
 * and the Clue objects. The second test leaves a grid for the home page with Gui.answer set to NO
 * for any confirm it shows.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JOptionPane;

import org.junit.Before;
import org.junit.Test;

public class SaveLoadTest
{
	SplashScreen home;
	Maingrid g;

	@Before
	public void setup() throws Exception
	{
		Gui.reset();
		home=Gui.edt(() -> new SplashScreen());
		g=Gui.grid(home,3,4);
	}

	@Test
	public void saveandloadagain() throws Exception
	{
		UserControls uc=g.usercontrols;
		Gui.clue(uc,0,0,0,1,1,0);        // a1 IS b2
		Gui.click(uc.addcluebut);
		// A cross-category OR clue that stays pending, so it must come back through the _cluedata
		// file.
		Gui.clue(uc,1,3,0,2,0,2);        // b4 IS c1 OR a2
		Gui.row(uc,0,1);
		Gui.click(uc.addcluebut);
		Gui.click(uc.Applybut);
		// Region [1][0] is B x C, so this puts the user's X on b3-c4.
		Gui.click(g.gridregions[1][0].myblocks[2][3]);
		Gui.click(g.gridregions[0][0].myblocks[3][3]);

		File dir=Files.createTempDirectory("grids").toFile();
		File file=new File(dir,"mine.lps");
		assertTrue(Gui.edt(() -> g.writetoFile(file)));
		Maingrid l=Gui.edt(() -> home.loadgrid(file));

		assertTrue(l.isVisible() && !home.isVisible());
		assertEquals(Arrays.asList("A","B","C"),Arrays.asList(l.categorynames));
		assertArrayEquals(g.optionnames,l.optionnames);
		// The 3 regions of the triangle, each 4 x 4.
		for (int r=0;r<2;r++)
			for (int j=0;j<2-r;j++)
				for (int k=0;k<4;k++)
					for (int m=0;m<4;m++)
						assertEquals(g.gridregions[r][j].getblockstatus(k,m),l.gridregions[r][j].getblockstatus(k,m));
		assertEquals(2,l.getblockstatus(0,0,1,1));
		assertEquals(1,l.getblockstatus(1,2,2,3));
		assertEquals(Arrays.asList(uc.cluebank.getItems()),Arrays.asList(l.usercontrols.cluebank.getItems()));
		assertEquals(2,l.clues.size());
		// Extra options keep their order: c1 before a2.
		assertEquals(Arrays.asList(2,0),l.clues.get(1).addt_catidx);
		assertEquals(Arrays.asList(0,1),l.clues.get(1).addt_optidx);
		assertTrue(l.clues.get(1).pending);
	}

	@Test
	public void gobackwithoutsaving() throws Exception
	{
		Gui.answer=JOptionPane.NO_OPTION;
		Gui.click(g.exit_homebut);
		assertTrue(home.isVisible() && !g.isVisible());
	}
}

/*
 * Checks that New Grid lays regions out as a triangle with the right category on each side, and
 * that its dialogs keep asking until the answers fit. checkgrid works out from the names alone the
 * expected region categories and label order and compares them with the built Maingrid. Dialog
 * answers are queued in Gui.inputs, and Gui's timer hands them out one per dialog.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;

import org.junit.Before;
import org.junit.Test;

public class NewGridTest
{
	SplashScreen home;

	@Before
	public void setup() throws Exception
	{
		Gui.reset();
		home=Gui.edt(() -> new SplashScreen());
	}

	// the grid as New Grid lays it out: rows of regions, the category of each side, the labels
	void checkgrid(Maingrid g, String[] cats, String[][] opts)
	{
		// For A, B, C: row 0 holds A x C then A x B, row 1 holds B x C; the row labels read
		// a-options then b-options, the slanted labels c-options then b-options.
		int n=cats.length;
		assertEquals(n-1,g.gridregions.length);
		List<String> across=new ArrayList<String>();
		List<String> down=new ArrayList<String>();
		for (int r=0;r<n-1;r++)
		{
			assertEquals(n-1-r,g.gridregions[r].length);
			for (int j=0;j<n-1-r;j++)
			{
				assertEquals(cats[r],g.gridregions[r][j].cat1.cat_name);
				assertEquals(cats[n-1-j],g.gridregions[r][j].cat2.cat_name);
			}
			down.addAll(Arrays.asList(opts[r]));
			across.addAll(Arrays.asList(opts[n-1-r]));
		}
		List<String> diag=new ArrayList<String>();
		// The slanted column labels sit directly in the content pane, the row labels in their own
		// panel.
		for (Component c : g.getContentPane().getComponents())
			if (c instanceof Diagonallabel) diag.add(((Diagonallabel)c).getText());
		List<String> rows=new ArrayList<String>();
		for (Component c : g.vert_lbls_panel.getComponents()) rows.add(((JLabel)c).getText());
		assertEquals(across,diag);
		assertEquals(down,rows);
		assertTrue(g.isVisible() && !home.isVisible());
		// the whole clue builder shows in the window
		assertTrue(g.usercontrols.getX()+g.usercontrols.getWidth()<=g.getWidth());
		assertTrue(g.usercontrols.getY()+g.usercontrols.getHeight()<=g.getHeight());
	}

	@Test
	public void newgridasksuntiltheanswersfit() throws Exception
	{
		// "three" is refused, 3 and 3 pass, the empty category name is refused, "Ann, Bob,Cy" is
		// trimmed, and "cat,dog" is refused as two names for three options, so three error
		// messages appear in that order.
		Gui.inputs.addAll(Arrays.asList("three","3","3","","Name","Ann, Bob,Cy","Pet","cat,dog","cat,dog,eel","Hue","red,tan,sky"));
		Maingrid g=Gui.edt(() -> home.asknewgrid());
		List<String> errors=new ArrayList<String>();
		for (String m : Gui.messages) if (m.startsWith("Please")) errors.add(m);
		assertEquals(Arrays.asList("Please enter a whole number of 2 or more.","Please enter a name.","Please enter 3 names, separated by commas."),errors);
		checkgrid(g,new String[]{"Name","Pet","Hue"},new String[][]{{"Ann","Bob","Cy"},{"cat","dog","eel"},{"red","tan","sky"}});
	}

	@Test
	public void newgridwithmorecategoriesthanoptions() throws Exception
	{
		// Four categories give region rows of 3, 2 and 1, more than the three options.
		String[] cats={"A","B","C","D"};
		String[][] opts={{"a1","a2","a3"},{"b1","b2","b3"},{"c1","c2","c3"},{"d1","d2","d3"}};
		checkgrid(Gui.edt(() -> home.newgrid(cats,opts)),cats,opts);
	}

	@Test
	public void cancelleavesthehomepage() throws Exception
	{
		// A null answer to the option count acts as Cancel: asknumber returns -1 and no grid is
		// built.
		Gui.inputs.addAll(Arrays.asList("3",null));
		assertNull(Gui.edt(() -> home.asknewgrid()));
	}
}

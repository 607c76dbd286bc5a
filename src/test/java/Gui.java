import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

// Test helper: runs steps on the event thread, closes the JOptionPane dialogs
// that the program pops (recording their text, answering confirms and input
// dialogs), and builds grids and clues the way a user does.

public class Gui
{
	/**
	 * Synchronized because messages are added on the event thread and read on the test thread.
	 */
	static List<String> messages=Collections.synchronizedList(new ArrayList<String>());
	static LinkedList<String> inputs=new LinkedList<String>();
	static int answer=JOptionPane.YES_OPTION;
	static Timer closer;

	static void reset()
	{
		messages.clear();
		inputs.clear();
		answer=JOptionPane.YES_OPTION;
		// One timer is made and shared by all tests; reset only clears the recorded state.
		if (closer==null)
		{
			// A Swing Timer fires on the event thread. It keeps firing while a modal dialog pumps
			// events, so dialogs opened inside an edt step are closed while that step waits.
			closer=new Timer(20,e -> closedialogs());
			closer.start();
		}
	}

	static void closedialogs()
	{
		for (Window w : Window.getWindows())
		{
			JOptionPane pane=w instanceof JDialog && w.isShowing() ? find(w) : null;
			if (pane!=null)
			{
				// The message is recorded before the dialog closes; String.valueOf also covers a
				// message that isn't a String.
				messages.add(String.valueOf(pane.getMessage()));
				// poll gives null once the queue is empty, and a null input comes back from
				// showInputDialog just as Cancel does.
				if (pane.getWantsInput()) pane.setInputValue(inputs.poll());
				// Setting a value closes the dialog. YES_OPTION and OK_OPTION are both 0, so the
				// default also confirms input dialogs.
				pane.setValue(answer);
			}
		}
	}

	static JOptionPane find(Container c)
	{
		for (Component child : c.getComponents())
		{
			if (child instanceof JOptionPane) return (JOptionPane)child;
			JOptionPane pane=child instanceof Container ? find((Container)child) : null;
			if (pane!=null) return pane;
		}
		return null;
	}

	interface Step<T> { T run() throws Exception; }

	static <T> T edt(Step<T> step) throws Exception
	{
		List<T> result=new ArrayList<T>();
		List<Exception> error=new ArrayList<Exception>();
		SwingUtilities.invokeAndWait(() -> {
			// An exception from the step is carried back and rethrown on the test thread.
			try { result.add(step.run()); } catch (Exception e) { error.add(e); }
		});
		if (!error.isEmpty()) throw error.get(0);
		return result.get(0);
	}

	static void click(AbstractButton b) throws Exception
	{
		// A delay of 0 makes the click without holding the button pressed.
		edt(() -> { b.doClick(0); return null; });
	}

	static void select(JComboBox box, int idx) throws Exception
	{
		edt(() -> { box.setSelectedIndex(idx); return null; });
	}

	// names category i "A","B",... and its options "a1","a2",...
	static Maingrid grid(SplashScreen home, int numcat, int numopt) throws Exception
	{
		String[] cats=new String[numcat];
		String[][] opts=new String[numcat][numopt];
		for (int i=0;i<numcat;i++)
		{
			cats[i]=""+(char)('A'+i);
			for (int j=0;j<numopt;j++) opts[i][j]=""+(char)('a'+i)+(j+1);
		}
		return edt(() -> home.newgrid(cats,opts));
	}

	// fills the builder's main boxes: cat1/opt1 IS (bool 0) or IS NOT (1) cat2/opt2, andor 0 blank, 1 AND, 2 OR
	static void clue(UserControls uc, int cat1, int opt1, int bool, int cat2, int opt2, int andor) throws Exception
	{
		// Category boxes have one leading entry before the categories, so category i is at index
		// i+1; option boxes don't.
		select(uc.Cat1_dropd,cat1+1);
		select(uc.Opt1dropd,opt1);
		select(uc.cat2dropd,cat2+1);
		select(uc.opt2dropd,opt2);
		select(uc.booloptdropd,bool);
		select(uc.andordropd,andor);
	}

	// Add Category, then the new row's category and option
	static void row(UserControls uc, int cat, int opt) throws Exception
	{
		click(uc.addcatbut);
		select(uc.additional_cats.lastElement(),cat+1);
		select(uc.additional_opts.lastElement(),opt);
	}

	static int status(Maingrid g, int cat1, int opt1, int cat2, int opt2)
	{
		return g.getblockstatus(cat1,opt1,cat2,opt2);
	}
}
